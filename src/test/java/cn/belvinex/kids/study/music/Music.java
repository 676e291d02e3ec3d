package cn.belvinex.kids.study.music;

import android.media.SoundPool;
import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.Gdx;
import java.lang.reflect.Field;
import java.util.List;
import org.robolectric.shadow.api.Shadow;
import phone.Phone;

/** What the music games' tests share: the notes played so far, the screens' fields, the way back to the menu's page 4. */
public final class Music {
    private Music() {
    }

    /** How many sounds have been played: each goes through libGDX's SoundPool, whose shadow records it. */
    public static int played() {
        try {
            Field pool = Gdx.audio.getClass().getDeclaredField("soundPool");
            pool.setAccessible(true);
            Object shadow = Shadow.extract((SoundPool) pool.get(Gdx.audio));
            Field plays = shadow.getClass().getDeclaredField("playedSounds");
            plays.setAccessible(true);
            return ((List<?>) plays.get(shadow)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A field of the game's own state, read by name as the screens keep it. */
    public static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Object owner, String name, int value) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.setInt(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the game's way out and checks that the menu reopens on its music page, 4. */
    public static void leave(Phone phone, float x, float y) {
        Child.leave(phone, x, y, 4, "data/music/music_xylo_logo.png");
    }
}
