/*
 * Checks the zither screen by counting played sounds through Music.played and by testing whether
 * string actors carry actions, which are their vibration. It covers a single tap on one string and
 * a downward sweep that plucks two strings. It then closes back to menu page 4.
 */
package cn.belvinex.kids.study.music.guzhen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class GuzhenGameTest {
    @Test
    public void aTapOrASweepPlaysTheStringsAndCloseGoesBackToTheMenu() {
        Phone phone = Child.game(4, 400, 96, Screen0.class);
        GuzhenStage zither = Child.game(phone).stageGuzhen;
        // The zither screen keeps the background song off.
        assertFalse(Child.game(phone).musicsong.isPlaying());

        int before = Music.played();
        Child.tap(phone, zither.guzhen_xian.get(2));
        assertEquals(before + 1, Music.played());
        assertTrue(vibrates(zither, 2));
        assertFalse(vibrates(zither, 0));
        phone.waitMs(1000);

        // A sweep down over the strings' rows at y 276 and 247 (stage of 800x480) plucks strings 0 and 1.
        before = Music.played();
        // Stage y maps to screen y as 576 - y * 1.2. The drag therefore runs from stage y 290 to
        // 240, passing the rows at 276 and 247.
        phone.drag(384, 576 - 290 * 1.2f, 384, 576 - 240 * 1.2f);
        // The test asks for at least two sounds, so extra sounds during the sweep do not fail it.
        assertTrue(Music.played() >= before + 2);
        assertTrue(vibrates(zither, 0) && vibrates(zither, 1));
        assertFalse(vibrates(zither, 3) || vibrates(zither, 4));

        Music.leave(phone, 41, 76);
    }

    /** A plucked string and its partner (i + 5) shake for a moment. */
    private static boolean vibrates(GuzhenStage zither, int i) {
        // Both the string and its partner i + 5 must have actions running.
        return zither.guzhen_xian.get(i).hasActions() && zither.guzhen_xian.get(i + 5).hasActions();
    }
}
