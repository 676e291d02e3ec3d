/*
 * Tests the four tabs of the addition and subtraction game: two tables driven by an arrow button
 * and a left column, and two three-choice quizzes. Each test opens the game from the menu and
 * reads the current Screen's public counters directly. assertShown waits for the answer image and
 * counts the item images shown with it. Several waits give the game's animations time to finish
 * before the next tap.
 */
package cn.belvinex.kids.study.math.baseoperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

/** 10内加减 (menu page 0, third tile): addition and subtraction tables, addition and subtraction quizzes. */
@RunWith(RobolectricTestRunner.class)
public class BaseOperationGameTest {
    /**
     * The image drawn once per counted item.
     */
    private static final String ITEM = "data/math/f2.png";

    /**
     * Page 0, tile at (600, 96).
     */
    private static Phone open() {
        return Child.game(0, 600, 96, Screen0.class);
    }

    private static BaseOperationGameStage stage(Phone phone) {
        return Child.game(phone).stageOperationGame;
    }

    /** The answer image shows at the end of the equation, the items of both numbers beside it. */
    private static void assertShown(Phone phone, BaseOperationGameStage game, int result, int items) {
        // The answer images are indexed from 0, so the answer value n uses index n - 1.
        Actor answer = game.mathimagelsitresult.get(result - 1);
        // The answer is put on the stage after an animation, so the test waits up to 8 s for it.
        phone.waitFor("the answer " + result, 8000, () -> answer.getStage() != null);
        assertEquals(530, answer.getX(), 0);
        assertEquals(items, Child.find(phone, ITEM).size());
    }

    @Test
    public void theAdditionTableCountsUpAndFromTheLeftColumn() {
        Phone phone = open();
        BaseOperationGameStage game = stage(phone);
        Screen0 s0 = (Screen0) Child.game(phone).getScreen();
        // The table starts at 1 + 1, answer 2 with two items; the arrow raises the answer to 3.
        assertShown(phone, game, 2, 2);
        Child.tap(phone, game.mathoperationjia1);
        assertEquals(3, s0.result);
        assertShown(phone, game, 3, 3);
        // Index 4 of the left column sets jia1 to 5 and resets jia2 to 1, giving an answer of 6
        // with six items.
        Child.tap(phone, game.mathimagelsitother.get(4));
        assertEquals(5, s0.jia1);
        assertEquals(1, s0.jia2);
        assertShown(phone, game, 6, 6);
    }

    @Test
    public void theSubtractionTableCountsDownAndFromTheLeftColumn() {
        Phone phone = open();
        BaseOperationGameStage game = stage(phone);
        Screen1 s1 = (Screen1) Child.tab(phone, "data/k2.png", Screen1.class);
        // The subtraction table starts with an answer of 8; the arrow raises jia2 to 2, making the
        // answer 7.
        assertEquals(8, s1.result);
        Child.tap(phone, game.mathoperationjian1);
        assertEquals(2, s1.jia2);
        assertEquals(7, s1.result);
        phone.waitMs(6000);
        // Left column index 4 makes jia1 5, and the answer becomes 4, so jia2 is back at 1.
        Child.tap(phone, game.mathimagelsitother.get(4));
        assertEquals(5, s1.jia1);
        assertEquals(4, s1.result);
        phone.waitMs(6000);
        // After the wait the game is still on the subtraction tab, with answer 4 at x 530.
        assertSame(s1, Child.game(phone).getScreen());
        assertEquals(530, game.mathimagelsitresult.get(3).getX(), 0);
    }

    @Test
    public void bothTablesWrapAround() {
        Phone phone = open();
        BaseOperationGameStage game = stage(phone);
        Screen0 s0 = (Screen0) Child.game(phone).getScreen();
        // Left column index 8 sets jia1 to 9; eight arrow taps raise jia2 from 1 to 9, and one
        // more wraps both numbers to 1.
        Child.tap(phone, game.mathimagelsitother.get(8));
        for (int i = 0; i < 8; i++) {
            Child.tap(phone, game.mathoperationjia1);
        }
        assertEquals(9, s0.jia1);
        assertEquals(9, s0.jia2);
        Child.tap(phone, game.mathoperationjia1);
        assertEquals(1, s0.jia1);
        assertEquals(1, s0.jia2);
        Screen1 s1 = (Screen1) Child.tab(phone, "data/k2.png", Screen1.class);
        for (int i = 0; i < 8; i++) {
            Child.tap(phone, game.mathoperationjian1);
        }
        assertEquals(8, s1.jia1);
        assertEquals(1, s1.jia2);
        // Index 1 makes the row 2 - 1; the next arrow tap wraps to 9 - 1 instead of growing jia2.
        Child.tap(phone, game.mathimagelsitother.get(1));
        assertEquals(2, s1.jia1);
        Child.tap(phone, game.mathoperationjian1);
        assertEquals(9, s1.jia1);
        assertEquals(1, s1.jia2);
    }

    @Test
    public void theAdditionQuizTakesTheRightAnswerOfThree() {
        Phone phone = open();
        BaseOperationGameStage game = stage(phone);
        Screen2 s2 = (Screen2) Child.tab(phone, "data/k3.png", Screen2.class);
        for (int q = 1; q <= 2; q++) {
            // In the quiz, result indexes the right answer image at jia1 + jia2 + 1; result1 and
            // result2 index the two wrong choices, which must not score.
            assertEquals(s2.jia1 + s2.jia2 + 1, s2.result);
            Child.tap(phone, game.mathimagelsitresult.get(s2.result1));
            Child.tap(phone, game.mathimagelsitresult.get(s2.result2));
            assertEquals(q - 1, s2.successCount);
            Child.tap(phone, game.mathimagelsitresult.get(s2.result));
            int done = q;
            phone.waitFor("a star", 2000, () -> s2.successCount == done);
            // After a star, jia1 + jia2 + 2 item images are on screen; the 1700 ms wait lets the
            // next question come.
            assertEquals(s2.jia1 + s2.jia2 + 2, Child.find(phone, ITEM).size());
            phone.waitMs(1700);
        }
        assertEquals(2, s2.successCount);
    }

    @Test
    public void theSubtractionQuizTakesTheRightAnswerOfThree() {
        Phone phone = open();
        BaseOperationGameStage game = stage(phone);
        Screen3 s3 = (Screen3) Child.tab(phone, "data/k4.png", Screen3.class);
        for (int q = 1; q <= 2; q++) {
            // In the subtraction quiz the right image index is jia1 - jia2 - 1, and result1 is a
            // wrong choice.
            assertEquals(s3.jia1 - s3.jia2 - 1, s3.result);
            Child.tap(phone, game.mathimagelsitresult.get(s3.result1));
            assertEquals(q - 1, s3.successCount);
            Child.tap(phone, game.mathimagelsitresult.get(s3.result));
            int done = q;
            phone.waitFor("a star", 3000, () -> s3.successCount == done);
            phone.waitMs(1700);
        }
    }

    @Test
    public void musicToggleAndHomeButtonBackToMenuPageZero() {
        Phone phone = open();
        Child.musicOffOn(phone);
        // After the music is turned off and on, the home button returns to menu page 0, where
        // "10内加减" must be found.
        Child.leave(phone, "data/k13.png", 0, "10内加减");
    }
}
