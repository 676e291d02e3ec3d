/*
 * Tests play the four colour tabs through a simulated phone and read the screens' own fields to
 * find the right answers. open starts on the addition screen and, given a tab y, switches to
 * another tab. lines collects the stage's colour lines of one width. startX reads a line's private
 * start by reflection, and script makes a Random that replays given numbers. Each test taps or
 * drags right and wrong answers and checks the level, the score or the question that follows.
 */
package cn.belvinex.kids.study.reversethink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

/** 颜色加减 (menu page 1, second tile): colour addition, subtraction, same colour and the odd one out. */
@RunWith(RobolectricTestRunner.class)
public class ReversethinkGameTest {
    private Phone phone;
    private reversethinkGameStage game;

    /**
     * A tabY of 0 stays on the addition screen, Screen2. Any other value taps the tab at x 967 and
     * waits for the given screen.
     */
    private void open(float tabY, Class<?> screen) {
        phone = Child.game(1, 400, 96, Screen2.class);
        game = Child.game(phone).stagereversethinkGame;
        if (tabY > 0) {
            phone.tap(967, tabY);
            phone.waitForScreen(screen, 2000);
        }
    }

    /** The colour lines of that width on the stage, in the order they were added. */
    private List<ActorLine3> lines(int width) {
        List<ActorLine3> found = new ArrayList<>();
        for (Actor a : game.stage.getActors()) {
            if (a instanceof ActorLine3 && ((ActorLine3) a).widthw == width) {
                found.add((ActorLine3) a);
            }
        }
        return found;
    }

    /**
     * startX is private, so it is read by reflection, and a failed lookup fails the test as an
     * AssertionError.
     */
    private static float startX(ActorLine3 line) {
        try {
            Field f = ActorLine3.class.getDeclaredField("startX");
            f.setAccessible(true);
            return f.getFloat(line);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Random numbers in the order given, over and over. */
    private static Random script(int... values) {
        return new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                return values[next++ % values.length];
            }
        };
    }

    /** The candidate under frame1 uses colours a and b alone; the other two each use another colour. */
    private void assertOnlyFrame1IsTheSum(Screen2 s2) {
        List<Color> ab = Arrays.asList(ActorLine3.clist[s2.index], ActorLine3.clist[s2.indexa]);
        // Twelve 75-wide cells make three candidates of four cells each, and the first four cells
        // are the one under frame1.
        List<ActorLine3> cells = lines(75);
        assertEquals(12, cells.size());
        for (int c = 0; c < 12; c++) {
            ActorLine3 cell = cells.get(c);
            if (c < 4) {
                assertTrue(ab.contains(cell.cc));
                // c / 2 * 2 maps cells 0-1 to cell 0 and cells 2-3 to cell 2, so both pairs of the
                // sum must start at frame1's x.
                assertEquals(game.frame1.getX(), startX(cells.get(c / 2 * 2)), 0.01f);
            }
        }
        // Cells 4-7 and 8-11 each need at least one cell whose colour is neither a nor b.
        for (int k = 4; k < 12; k += 4) {
            boolean other = false;
            for (int c = k; c < k + 4; c++) {
                other |= !ab.contains(cells.get(c).cc);
            }
            assertTrue("candidate " + k / 4 + " uses another colour", other);
        }
    }

    @Test
    public void colourAdditionTakesTheFrameUnderTheSumInEveryLayout() {
        open(0, null);
        Screen2 s2 = (Screen2) game.s0;
        assertEquals(1, s2.guan);
        assertOnlyFrame1IsTheSum(s2);
        // frame2 is a wrong answer, so the level stays at 1.
        Child.tap(phone, game.frame2);
        assertEquals(1, s2.guan);
        int[][] rounds = {{2, 7}, {7, 2}, {7, 2}, {2, 7}};
        for (int[] r : rounds) {
            // operands, then two wrong colours' places in the other eight, then the answer's slot
            s2.random = script(r[0], r[1], 0, 5, 2);
            Child.tap(phone, game.frame1);
            assertEquals(r[0], s2.index);
            assertEquals(r[1], s2.indexa);
            assertOnlyFrame1IsTheSum(s2);
        }
        // The start level of 1 plus four right answers gives level 5.
        assertEquals(5, s2.guan);
    }

    @Test
    public void colourSubtractionTakesTheFrameUnderTheDifference() {
        open(144, Screen3.class);
        Screen3 s3 = (Screen3) game.s1;
        for (int round = 1; round <= 2; round++) {
            assertEquals(round, s3.guan);
            // The first 150-wide line is the difference. It has the colour at index and starts at
            // frame1's x.
            ActorLine3 answer = lines(150).get(0);
            assertEquals(ActorLine3.clist[s3.index], answer.cc);
            assertEquals(startX(answer), game.frame1.getX(), 0.01f);
            // frame3 and frame4 are wrong answers and leave the level unchanged.
            Child.tap(phone, game.frame3);
            Child.tap(phone, game.frame4);
            assertEquals(round, s3.guan);
            Child.tap(phone, game.frame1);
        }
    }

    @Test
    public void itemsDraggedOntoTheirColourEndTheRound() {
        open(240, Screen4.class);
        Screen4 s4 = (Screen4) game.s2;
        Image a = game.colorImageList.get(s4.colorA);
        Image b = game.colorImageList.get(s4.colorB);
        Image c = game.colorImageList.get(s4.colorC);
        float bx = b.getX();
        // An item's corner must land near its frame's: frames at x 110, 410, 710, y 120.
        Child.drag(phone, b, 134, 432);
        // The rejected item keeps its x and goes back to y 420.
        assertEquals(bx, b.getX(), 0.01f);
        assertEquals(420, b.getY(), 0.01f);
        // a goes to the first frame and b to the second, which scores 2 and snaps a's x to 110.
        Child.drag(phone, a, 134, 432);
        Child.drag(phone, b, 434, 432);
        phone.waitMs(1100);
        assertEquals(2, s4.successCount);
        assertEquals(110, a.getX(), 0.01f);
        // The third right item ends the round: the score resets to 0, and the new colour-A item
        // waits at y 420 on the stage.
        Child.drag(phone, c, 734, 432);
        phone.waitMs(1100);
        assertEquals(0, s4.successCount);
        Image next = game.colorImageList.get(s4.colorA);
        assertEquals(420, next.getY(), 0.01f);
        assertSame(game.stage, next.getStage());
    }

    @Test
    public void theOddOneOutDiffersFromTheCentreInRowAndColumn() {
        open(336, Screen1.class);
        Screen1 s1 = (Screen1) game.s3;
        for (int round = 0; round < 2; round++) {
            List<Image> rightOnes = s1.rlist2;
            // The centre tile is at the random row and column and sits at x 400.
            Image centre = game.k_num2Array[s1.randomRow][s1.randomCol];
            assertEquals(400, centre.getX(), 0.01f);
            Image right = null;
            Image wrong = null;
            for (int r = 0; r < 5; r++) {
                for (int c = 0; c < 5; c++) {
                    Image i = game.k_num2Array[r][c];
                    if (i != centre && i.getStage() == game.stage) {
                        // Only shown tiles are checked. A shown tile must be in rlist2 exactly
                        // when it shares neither a row nor a column with the centre.
                        boolean differs = r != s1.randomRow && c != s1.randomCol;
                        assertEquals(differs, rightOnes.contains(i));
                        if (differs) {
                            right = i;
                        } else {
                            wrong = i;
                        }
                    }
                }
            }
            // A wrong tap keeps the same rlist2 list. A right tap replaces that list, which starts
            // a new round.
            Child.tap(phone, wrong);
            assertSame(rightOnes, s1.rlist2);
            Child.tap(phone, right);
            assertNotSame(rightOnes, s1.rlist2);
        }
    }

    /** The three wrong choices come from the eight tiles in the centre's row and column: the first and the last too. */
    @Test
    public void theOddOneOutsWrongChoicesReachTheFirstAndLastNeighbour() {
        open(336, Screen1.class);
        Screen1 s1 = (Screen1) game.s3;
        boolean first = false;
        boolean last = false;
        // createSubject is called 60 times in a row, and each time the test records whether
        // rlist1's first or eighth tile was put on the stage.
        for (int round = 0; round < 60; round++) {
            s1.createSubject();
            first |= s1.rlist1.get(0).getStage() == game.stage;
            last |= s1.rlist1.get(7).getStage() == game.stage;
        }
        assertTrue("the first neighbour is offered", first);
        assertTrue("the last neighbour is offered", last);
    }

    @Test
    public void theMusicButtonTogglesAndHomeReturnsToMenuPageOne() {
        open(0, null);
        Child.musicOffOn(phone);
        // Tapping (969, 528) leaves for menu page 1, where the game's title 颜色加减 is shown.
        Child.leave(phone, 969, 528, 1, "颜色加减");
    }
}
