package cn.belvinex.kids.study.puzzle.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PuzzleNumberGameTest {
    private static final int TL = 0, TR = 1, BL = 2, BR = 3;

    /** A taken cell refuses a tile; the minuend on the right is wrong and resets; the right sums earn a star; quit. */
    @Test
    public void aChildFillsTheSumsWrongThenRightAndLeavesForTheMenu() {
        Phone phone = Child.game(3, 400, 96, Screen0.class);
        PuzzleNumberStage g = Child.game(phone).stagePuzzleNumber;
        Screen0 s = (Screen0) g.s0;
        Actor a = g.numlist1.get(s.jia1), b = g.numlist1.get(s.jia2);
        Actor c = g.numlist2.get(s.jian1), d = g.numlist2.get(s.jian2);

        put(phone, a, TL);
        put(phone, b, TR);
        put(phone, c, TL);
        assertEquals("a taken cell sends the tile home", 880f, c.getX(), 0);
        put(phone, d, BL);
        put(phone, c, BR);
        assertTrue("the cross on the subtraction", above(g.error2, g.bg));
        phone.waitMs(2200);
        for (Actor t : new Actor[] {a, b, c, d}) {
            assertEquals("wrong resets every tile", 880f, t.getX(), 0);
        }
        assertEquals(0, s.successCount);

        put(phone, b, TL);
        put(phone, a, TR);
        put(phone, c, BL);
        put(phone, d, BR);
        assertTrue("ticks on both rows", above(g.right, g.bg) && above(g.right2, g.bg));
        assertEquals(1, s.successCount);
        phone.waitMs(1700);
        assertTrue("the star stays in the bar", above(g.daxinxinlist.get(0), g.bg));
        assertEquals("a new sum", 4, s.notsuccessCount);

        Child.leave(phone, "data/puzzle/quit5.png", 3, "拖拉拼图");
    }

    /** A wrong tile dropped again while the cross flies restarts the cross: the tiles go home 2 s after the second try. */
    @Test
    public void aSecondWrongTryWhileTheCrossFliesResetsTheTilesOnlyAfterItsOwnCross() {
        Phone phone = Child.game(3, 400, 96, Screen0.class);
        PuzzleNumberStage g = Child.game(phone).stagePuzzleNumber;
        Screen0 s = (Screen0) g.s0;
        Actor c = g.numlist2.get(s.jian1);
        put(phone, g.numlist1.get(s.jia1), TL);
        put(phone, g.numlist1.get(s.jia2), TR);
        put(phone, g.numlist2.get(s.jian2), BL);
        put(phone, c, BR);
        phone.waitMs(1000);
        put(phone, c, BR);
        phone.waitMs(1500);
        assertEquals("the tile waits for the second cross", 290f, c.getX(), 0);
        phone.waitMs(700);
        assertEquals("then goes home", 880f, c.getX(), 0);
    }

    /** The eighth star fills the bar: the next sum starts an empty bar, and the one after earns its first star. */
    @Test
    public void theBarOfEightStarsEmptiesAndFillsAgain() {
        Phone phone = Child.game(3, 400, 96, Screen0.class);
        PuzzleNumberStage g = Child.game(phone).stagePuzzleNumber;
        Screen0 s = (Screen0) g.s0;
        s.successCount = 7;
        solveRight(phone, g, s);
        for (Actor star : g.daxinxinlist) {
            assertTrue("an empty bar", star.getZIndex() < g.bg.getZIndex());
        }
        solveRight(phone, g, s);
        assertEquals(1, s.successCount);
        assertTrue(above(g.daxinxinlist.get(0), g.bg));
    }

    /** A solved tile dragged out and dropped back while the star flies scores the sum only once. */
    @Test
    public void aTileDroppedAgainDuringTheStarDoesNotScoreTheSumTwice() {
        Phone phone = Child.game(3, 400, 96, Screen0.class);
        PuzzleNumberStage g = Child.game(phone).stagePuzzleNumber;
        Screen0 s = (Screen0) g.s0;
        Actor b = g.numlist1.get(s.jia2);
        put(phone, g.numlist1.get(s.jia1), TL);
        put(phone, b, TR);
        put(phone, g.numlist2.get(s.jian1), BL);
        put(phone, g.numlist2.get(s.jian2), BR);
        assertEquals(1, s.successCount);
        phone.waitMs(1000); // the burst is over, the star still flies
        put(phone, b, TR);
        phone.waitMs(1700);
        assertEquals(1, s.successCount);
        assertEquals("a new sum", 4, s.notsuccessCount);
    }

    private static void solveRight(Phone phone, PuzzleNumberStage g, Screen0 s) {
        put(phone, g.numlist1.get(s.jia1), TL);
        put(phone, g.numlist1.get(s.jia2), TR);
        put(phone, g.numlist2.get(s.jian1), BL);
        put(phone, g.numlist2.get(s.jian2), BR);
        phone.waitMs(1700);
    }

    /** Drags a tile onto a cell: TL/TR the addition, BL/BR the subtraction. */
    private static void put(Phone phone, Actor tile, int cell) {
        Child.drag(phone, tile, 20 + (cell % 2) * 270 + 65, 576 - (cell < 2 ? 310 : 130) - 65);
    }

    private static boolean above(Actor a, Actor b) {
        return a.getStage() != null && a.getZIndex() > b.getZIndex();
    }
}
