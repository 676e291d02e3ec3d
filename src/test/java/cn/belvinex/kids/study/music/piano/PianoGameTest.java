package cn.belvinex.kids.study.music.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.music.Music;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PianoGameTest {
    /** The song tabs k1 to k4: screen y of their centres. */
    private static final int[] TAB_Y = {48, 144, 240, 336};

    @Test
    public void eachTabGuidesItsSongTheMarkedKeyMovesOnAndOtherKeysOnlySound() {
        Phone phone = Child.game(4, 800, 96, Screen0.class);
        PianoStage piano = Child.game(phone).stagePiano;
        assertFalse(Child.game(phone).musicsong.isPlaying());
        Class<?>[] screens = {Screen0.class, Screen1.class, Screen2.class, Screen3.class};
        for (int tab = 3; tab >= 0; tab--) {
            phone.waitMs(1000); // the stars of the last key fly over the tabs for up to 1 s
            phone.tap(967, TAB_Y[tab]);
            phone.waitForScreen(screens[tab], 1000);
            Screen song = screen(phone);
            int marked = markedKey(piano);
            int wrong = marked == 11 ? 10 : marked + 1;
            int notes = Music.played();
            key(phone, piano, wrong);
            assertEquals(notes + 1, Music.played());
            assertEquals(0, songindex(song));
            assertEquals(marked, markedKey(piano));
            key(phone, piano, marked);
            assertEquals(notes + 2, Music.played());
            assertEquals(1, songindex(song));
        }
        // The music button starts the background song, which the game stopped, and pauses it again.
        phone.waitMs(1000);
        Child.musicOnOff(phone);
        Music.leave(phone, 969, 528);
    }

    @Test
    public void theLastNoteOfEachSongGivesTheRewardAndTheSongStartsAgain() {
        Phone phone = Child.game(4, 800, 96, Screen0.class);
        PianoStage piano = Child.game(phone).stagePiano;
        int[] length = {54, 34, 42, 43};
        int[] firstKey = {2, 6, 2, 6};
        int[] lastKey = {2, 2, 2, 3};
        for (int tab = 0; tab < 4; tab++) {
            phone.tap(967, TAB_Y[tab]);
            phone.waitMs(500);
            Music.set(screen(phone), "songindex", length[tab] - 1);
            // The chosen tab, tapped left of its arrow, shows its song again, marking the last note.
            phone.tap(920, TAB_Y[tab]);
            phone.waitMs(500);
            int notes = Music.played();
            assertEquals(lastKey[tab], markedKey(piano));
            key(phone, piano, lastKey[tab]);
            assertEquals("the key and the reward", notes + 2, Music.played());
            assertEquals(0, songindex(screen(phone)));
            assertEquals(firstKey[tab], markedKey(piano));
            phone.waitMs(1000);
        }
    }

    private static Screen screen(Phone phone) {
        return ((Game) phone.game()).getScreen();
    }

    /** The key the raised number marks: number n - 1 in zlist stands for key n + 1. */
    static int markedKey(PianoStage piano) {
        int marked = -1;
        for (int i = 0; i < piano.zlist.size(); i++) {
            if (piano.zlist.get(i).getZIndex() > piano.bg.getZIndex()) {
                assertEquals("one number is raised", -1, marked);
                marked = i + 2;
            }
        }
        return marked;
    }

    /** Presses white key i near its lower end, below the black keys. */
    static void key(Phone phone, PianoStage piano, int i) {
        phone.tap(Child.centre(phone, piano.whileactorlist.get(i)).x, 556);
    }

    static int songindex(Screen song) {
        return (Integer) Music.field(song, "songindex");
    }
}
