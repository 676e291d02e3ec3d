/*
 * Runs the ABC song screen on a simulated clock, timing the letters as they fly from off-stage
 * into their slots while the song plays. It then stops the song, which sends the letters away,
 * starts it again, and leaves through the exit to menu page 4.
 */
package cn.belvinex.kids.study.music.abc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.music.Music;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class AbcSongGameTest {
    @Test
    public void theSongPlaysWithTheLettersFlyingInStopAndPlayThenExit() {
        Phone phone = Child.game(4, 200, 96, Screen0.class);
        AbcStage abc = Child.game(phone).stageAbc;
        assertTrue(abc.abc.isPlaying());
        Image a = abc.abcList.get(0), b = abc.abcList.get(1);
        // Each letter starts at x 1125 and waits there until its moment in the song.
        assertEquals(1125, a.getX(), 0.01);
        // A lands in its slot (80, 460) about 13.6 s into the song, B 0.6 s later at (190, 460).
        phone.waitMs(13_800);
        assertEquals(80, a.getX(), 0.01);
        assertEquals(460, a.getY(), 0.01);
        assertTrue("B still on its way", b.getX() > 190);
        // The extra 600 ms brings the total to about 14.4 s, by which time B has reached its slot.
        phone.waitMs(600);
        assertEquals(190, b.getX(), 0.01);

        Child.tap(phone, "data/music/stop.png");
        assertFalse(abc.abc.isPlaying());
        // The wait of 1.1 s lets the letters fly back out after the stop.
        phone.waitMs(1100);
        assertEquals("the letters leave", 1125, a.getX(), 0.01);
        Child.tap(phone, "data/music/play.png");
        assertTrue(abc.abc.isPlaying());
        // The stop image reappears after play, so the button toggles between the two images.
        Child.actor(phone, "data/music/stop.png");

        Music.leave(phone, Child.centre(phone, abc.exit).x, Child.centre(phone, abc.exit).y);
    }
}
