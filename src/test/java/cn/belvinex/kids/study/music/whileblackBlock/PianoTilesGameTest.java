/*
 * Plays each of the five piano-tiles tunes by finding the black block of the lowest visible row
 * through bottomBlack. It checks that only that block plays a note and advances the screen's
 * private index, read through Music.field. A white block in the same row and the black blocks of
 * higher rows do neither. A second test runs tune 2 to its end and checks that the reward sound
 * plays and the tune restarts.
 */
package cn.belvinex.kids.study.music.whileblackBlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.music.Music;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PianoTilesGameTest {
    @Test
    public void eachTuneGoesOnOnlyWithTheBlackBlockOfTheBottomRow() {
        Phone phone = Child.game(4, 200, 296, Screen0.class);
        BaseWbBlockPuzzleStage tiles = Child.game(phone).stageWbBlockPuzzle;
        // Tabs k1 to k4, then the k1 image at (919, 96) for the fifth tune.
        float[] tabY = {48, 144, 240, 336, 432};
        Class<?>[] screens = {Screen0.class, Screen1.class, Screen2.class, Screen3.class, Screen4.class};
        for (int tab = 0; tab < 5; tab++) {
            // Tune 0 is already open when the test starts, so only the other tunes need their tab
            // tapped.
            if (tab > 0) {
                phone.tap(967, tabY[tab]);
                phone.waitForScreen(screens[tab], 1000);
            }
            Screen tune = ((Game) phone.game()).getScreen();
            int notes = Music.played();
            Image black = bottomBlack(tiles);
            float blackX = Child.centre(phone, black).x;
            // A white block of the same row: nothing happens.
            phone.tap(blackX < 400 ? blackX + 180 : blackX - 180, Child.centre(phone, black).y);
            assertEquals(notes, Music.played());
            assertEquals(0, index(tune));
            // The black blocks of the rows above it on the screen: nothing happens either.
            for (Image b : new Image[] {tiles.b1, tiles.b2, tiles.b3, tiles.b4, tiles.b5}) {
                // A centre at screen y 0 or above the screen is skipped, so only blocks that can
                // be seen are tapped.
                if (b != black && Child.centre(phone, b).y > 0) {
                    Child.tap(phone, b);
                }
            }
            assertEquals(notes, Music.played());
            assertEquals(0, index(tune));
            // Each correct tap plays one note and moves index on by one. The 200 ms wait lets the
            // rows shift before bottomBlack looks again.
            for (int n = 1; n <= 2; n++) {
                Child.tap(phone, bottomBlack(tiles));
                phone.waitMs(200);
                assertEquals(notes + n, Music.played());
                assertEquals(n, index(tune));
            }
        }
        // The fifth tune's button also toggles the background music, which was playing.
        assertFalse(Child.game(phone).musicsong.isPlaying());
        Music.leave(phone, 969, 528);
    }

    @Test
    public void aFinishedTuneGivesTheRewardAndStartsAgain() {
        Phone phone = Child.game(4, 200, 296, Screen0.class);
        BaseWbBlockPuzzleStage tiles = Child.game(phone).stageWbBlockPuzzle;
        phone.tap(967, 240);
        phone.waitForScreen(Screen2.class, 1000);
        Screen tune = ((Game) phone.game()).getScreen();
        int notes = Music.played();
        // Tune 2 has 34 notes. Taps 1 to 33 advance index to 33, and the 34th tap plays its note
        // and the reward, 35 sounds in all, then resets index to 0.
        for (int n = 1; n < 34; n++) {
            Child.tap(phone, bottomBlack(tiles));
            phone.waitMs(150);
            assertEquals(n, index(tune));
        }
        Child.tap(phone, bottomBlack(tiles));
        assertEquals("34 notes and the reward", notes + 35, Music.played());
        assertEquals(0, index(tune));
        phone.waitMs(150);
        // The next correct tap starts the tune again at index 1.
        Child.tap(phone, bottomBlack(tiles));
        assertEquals(1, index(tune));
    }

    /** The black block of the lowest row on the screen. */
    static Image bottomBlack(BaseWbBlockPuzzleStage tiles) {
        // Stage y grows upward, so the smallest y is the lowest row. A y of -1 or less counts as
        // off the stage, and the method returns null if every block is off.
        Image bottom = null;
        for (Image b : new Image[] {tiles.b1, tiles.b2, tiles.b3, tiles.b4, tiles.b5}) {
            float y = b.localToStageCoordinates(new Vector2()).y;
            if (y > -1 && (bottom == null || y < bottom.localToStageCoordinates(new Vector2()).y)) {
                bottom = b;
            }
        }
        return bottom;
    }

    /**
     * Reads the private field index of the tune's screen by reflection.
     */
    static int index(Screen tune) {
        return (Integer) Music.field(tune, "index");
    }
}
