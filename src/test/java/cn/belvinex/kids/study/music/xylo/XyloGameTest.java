/*
 * Plays the xylophone screen through its four tabs: free play and three guided songs. It checks
 * the played-sound count, the completion label that shows a song's name and its percentage, and
 * the private songindex. It also reads rowList and tgroup by reflection. Music.set jumps a song
 * close to its end, so the last note, the reward and the restart can be tested without playing the
 * whole song. A last test shows that a bar reached by sliding is released when the finger lifts.
 */
package cn.belvinex.kids.study.music.xylo;

import static org.junit.Assert.assertEquals;

import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.music.Music;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class XyloGameTest {
    /** Tabs k1 to k4: free play, then the three songs. */
    private static final float[] TAB_Y = {48, 144, 240, 336};
    /**
     * These are the label prefixes. Free play shows its text alone, and each song adds its integer
     * percentage and a per-cent sign.
     */
    private static final String[] SONG = {"自由模式", "小毛驴完成度：", "小星星完成度：", "一分钱完成度："};
    /**
     * These are the note counts of the songs. The first entry belongs to free play and is never
     * used as a divisor.
     */
    private static final int[] LENGTH = {0, 54, 42, 43};

    @Test
    public void freePlayAndTheGuidedSongsCountTheirCompletion() {
        Phone phone = Child.game(4, 400, 296, Screen0.class);
        XyloStage xylo = Child.game(phone).stageXylo;
        for (int bar : new int[] {0, 3}) {
            int notes = Music.played();
            bar(phone, xylo, bar);
            assertEquals(notes + 1, Music.played());
            Child.actor(phone, SONG[0]);
        }
        // The songs start with notes 1, 1 and 5: bars 0, 0 and 4.
        int[] first = {0, 0, 0, 4};
        for (int tab = 1; tab <= 3; tab++) {
            phone.tap(967, TAB_Y[tab]);
            phone.waitMs(500);
            int notes = Music.played();
            // Two bars past the expected one is a wrong bar. It still sounds, but the label stays
            // at 0%.
            bar(phone, xylo, first[tab] + 2);
            assertEquals(notes + 1, Music.played());
            Child.actor(phone, SONG[tab] + "0%");
            bar(phone, xylo, first[tab]);
            assertEquals(notes + 2, Music.played());
            // One correct note gives 100 / length in integer division: 54 gives 1, while 42 and 43
            // give 2.
            Child.actor(phone, SONG[tab] + 100 / LENGTH[tab] + "%");
        }
        // The music button starts the background song, which the game stopped, and pauses it again.
        phone.waitMs(1000);
        Child.musicOnOff(phone);
        Music.leave(phone, 969, 528);
    }

    @Test
    public void theLastNoteMakesItAHundredPercentWithTheRewardAndTheSongStartsAgain() {
        Phone phone = Child.game(4, 400, 296, Screen0.class);
        XyloStage xylo = Child.game(phone).stageXylo;
        // The songs end with notes 1, 1 and 2.
        int[] last = {0, 0, 0, 1};
        for (int tab = 1; tab <= 3; tab++) {
            phone.tap(967, TAB_Y[tab]);
            phone.waitMs(500);
            Screen song = ((Game) phone.game()).getScreen();
            // This sets the index to the song's last note, for example 53 for a song of 54 notes.
            Music.set(song, "songindex", LENGTH[tab] - 1);
            int notes = Music.played();
            bar(phone, xylo, last[tab]);
            // The last bar plays its own note and the reward, so the count rises by two.
            assertEquals("the bar and the reward", notes + 2, Music.played());
            Child.actor(phone, SONG[tab] + "100%");
            assertEquals(0, songindex(song));
            // After the restart, the first row of the song shows 9 notes again.
            assertEquals("the first row of notes again", 9, ((List<?>) Music.field(song, "rowList")).size());
        }
    }

    @Test
    public void aSongLeftNearItsEndAndTakenUpAgainGoesOnToItsEnd() {
        Phone phone = Child.game(4, 400, 296, Screen0.class);
        XyloStage xylo = Child.game(phone).stageXylo;
        phone.tap(967, TAB_Y[2]);
        phone.waitMs(500);
        Screen song = ((Game) phone.game()).getScreen();
        // The song is left at index 40; switching to free play and back must keep that position.
        Music.set(song, "songindex", 40);
        phone.tap(967, TAB_Y[0]);
        phone.waitMs(500);
        phone.tap(967, TAB_Y[2]);
        phone.waitMs(500);
        // The label shows how far the song is, 40 of 42 notes.
        Child.actor(phone, SONG[2] + "95%");
        // The last row of 小星星 (notes 37 to 42) shows its two notes left, 2 and 1.
        assertEquals(2, ((Group) Music.field(song, "tgroup")).getChildren().size);
        bar(phone, xylo, 1);
        // The correct bar moves the index from 40 to 41.
        assertEquals(41, songindex(song));
        bar(phone, xylo, 0);
        Child.actor(phone, SONG[2] + "100%");
    }

    @Test
    public void aBarReachedBySlidingIsReleasedWhenTheFingerLiftsAndSoundsOnTheNextSlide() {
        Phone phone = Child.game(4, 400, 296, Screen0.class);
        List<XyloActor> bars = Child.game(phone).stageXylo.xyloactorlist;
        // Both drags end at bar 2 at the height of bar 3's centre. The first drag slides onto bar
        // 2 and lifts there, and the second slides from bar 3 onto bar 2, so it must sound both
        // bars.
        Vector2 start = Child.centre(phone, bars.get(3));
        Child.drag(phone, bars.get(0), Child.centre(phone, bars.get(2)).x, start.y);
        phone.waitMs(700);
        int notes = Music.played();
        Child.drag(phone, bars.get(3), Child.centre(phone, bars.get(2)).x, start.y);
        assertEquals("bar 3, then bar 2", notes + 2, Music.played());
    }

    /** Taps bar i, then waits for its stars to leave the bars. */
    private static void bar(Phone phone, XyloStage xylo, int i) {
        // The wait of 700 ms lets the stars of the last bar clear, so they cannot catch the next
        // tap.
        Child.tap(phone, xylo.xyloactorlist.get(i));
        phone.waitMs(700);
    }

    private static int songindex(Screen song) {
        return (Integer) Music.field(song, "songindex");
    }
}
