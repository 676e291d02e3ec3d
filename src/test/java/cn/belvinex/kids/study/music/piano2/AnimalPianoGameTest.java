/*
 * Presses three keys of the animal piano, checking that each plays one note and lifts only its own
 * animal above the resting y of 218. Each animal lands back after a second. The background song
 * keeps playing throughout, and the test quits to menu page 4.
 */
package cn.belvinex.kids.study.music.piano2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class AnimalPianoGameTest {
    @Test
    public void eachKeyPlaysItsNoteAndMakesItsAnimalHopThenQuit() {
        Phone phone = Child.game(4, 600, 96, Screen0.class);
        PianoStage2 piano = Child.game(phone).stagePiano2;
        for (int key : new int[] {0, 5, 7}) {
            int notes = Music.played();
            // Screen y 556 is near the lower end of the white key.
            phone.tap(Child.centre(phone, piano.whileactorlist.get(key)).x, 556);
            assertEquals(notes + 1, Music.played());
            phone.waitMs(200);
            for (int i = 0; i < 8; i++) {
                float y = piano.pianoAnimalList.get(i).getY();
                // After 200 ms the pressed key's animal is more than 20 above 218, and every other
                // animal is exactly at 218.
                assertTrue("animal " + i + " at " + y, i == key ? y > 218 + 20 : y == 218);
            }
            phone.waitMs(1000);
            assertEquals(218, piano.pianoAnimalList.get(key).getY(), 0.01);
        }
        assertTrue(Child.game(phone).musicsong.isPlaying());
        Music.leave(phone, 973, 51);
    }
}
