/*
 * Tests the four tabs of the size-and-order game, each opened from menu page 0, tile (400, 96).
 * Each test reads the current Screen's public fields to learn the right answer, tries a wrong
 * answer that must not score, and then a right one. It waits between rounds for the next question.
 * The third tab also checks that a tap during the star animation after a finished row adds no
 * star.
 */
package cn.belvinex.kids.study.math.bigsmallorder;

import static org.junit.Assert.assertEquals;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

/** 大小排序 (menu page 0, second tile): biggest/smallest, > or <, 1-9 in order, fewer/same/more. */
@RunWith(RobolectricTestRunner.class)
public class BigSmallOrderGameTest {
    private static Phone open() {
        return Child.game(0, 400, 96, Screen0.class);
    }

    private static BigSmallOrderGameStage stage(Phone phone) {
        return Child.game(phone).stageBigSmallOrderGame;
    }

    @Test
    public void tapTheBiggestThenTheSmallestOfThree() {
        Phone phone = open();
        BigSmallOrderGameStage game = stage(phone);
        Screen0 s0 = (Screen0) Child.game(phone).getScreen();
        // The number n uses image index n - 1. Tapping the value in list2 at index 1 must not
        // score; the one at index 2 scores the first star.
        Child.tap(phone, game.math2ImageList.get(s0.list2.get(1) - 1));
        assertEquals(0, s0.successCount);
        Child.tap(phone, game.math2ImageList.get(s0.list2.get(2) - 1));
        assertEquals(1, s0.successCount);
        phone.waitMs(1700);
        // In the next question the value at index 2 no longer scores, but the one at index 0 does.
        Child.tap(phone, game.math2ImageList.get(s0.list2.get(2) - 1));
        assertEquals(1, s0.successCount);
        Child.tap(phone, game.math2ImageList.get(s0.list2.get(0) - 1));
        assertEquals(2, s0.successCount);
    }

    @Test
    public void dragTheRightSignIntoTheSlot() {
        Phone phone = open();
        BigSmallOrderGameStage game = stage(phone);
        Screen1 s1 = (Screen1) Child.tab(phone, "data/k2.png", Screen1.class);
        // The wrong sign dropped in the slot at (400, 400) goes back to x 500; phone.frame() lets
        // its move-back run before the check.
        Child.dropAt(phone, game.mathxiaoyu, 400, 400);
        phone.frame();
        assertEquals(500, game.mathxiaoyu.getX(), 0);
        assertEquals(0, s1.successCount);
        Child.dropAt(phone, game.mathdayu, 400, 400);
        phone.frame();
        assertEquals(1, s1.successCount);
        phone.waitMs(1700);
        // A drop away from the slot, at (600, 200), returns the sign to x 300 without scoring.
        Child.dropAt(phone, game.mathdayu, 600, 200);
        assertEquals(300, game.mathdayu.getX(), 0);
        Child.dropAt(phone, game.mathxiaoyu, 400, 400);
        phone.frame();
        assertEquals(2, s1.successCount);
    }

    @Test
    public void tapOneToNineInTheOrderAsked() {
        Phone phone = open();
        BigSmallOrderGameStage game = stage(phone);
        Screen2 s2 = (Screen2) Child.tab(phone, "data/k3.png", Screen2.class);
        // isorder 0 asks for 1 to 9 going up; any other value asks for 9 down to 1, as the label
        // text shows.
        boolean up = s2.isorder == 0;
        assertEquals(up ? "从小到大点击数字" : "从大到小点击数字", Child.text(s2.label2));
        // Tapping 5 out of turn leaves guan at the first expected index, 0 going up or 8 going
        // down.
        Child.tap(phone, game.math2ImageList.get(4));
        assertEquals(up ? 0 : 8, s2.guan);
        for (int i = 0; i < 9; i++) {
            Child.tap(phone, game.math2ImageList.get(up ? i : 8 - i));
        }
        assertEquals(1, s2.successCount);
    }

    @Test
    public void aDescendingRowScoresOnceThoughTheOneIsTappedAgainDuringTheStar() {
        Phone phone = open();
        BigSmallOrderGameStage game = stage(phone);
        Screen2 s2 = (Screen2) Child.tab(phone, "data/k3.png", Screen2.class);
        // Reopens the tab up to 40 times until a descending round is dealt.
        for (int i = 0; i < 40 && s2.isorder != 1; i++) {
            Child.tab(phone, "data/k3.png", Screen2.class);
        }
        for (int i = 8; i >= 0; i--) {
            Child.tap(phone, game.math2ImageList.get(i));
        }
        assertEquals(1, s2.successCount);
        // The 1 is tapped again during the star animation; the count must stay at 1.
        phone.waitMs(1000);
        Child.tap(phone, game.math2ImageList.get(0));
        assertEquals(1, s2.successCount);
    }

    @Test
    public void findTheGroupWithFewerAsManyOrMoreBlocks() {
        Phone phone = open();
        BigSmallOrderGameStage game = stage(phone);
        Screen3 s3 = (Screen3) Child.tab(phone, "data/k4.png", Screen3.class);
        for (int round = 1; round <= 2; round++) {
            // shangindex decides both rows: n blocks of the first image and 3n of the second.
            int n = s3.shangindex;
            assertEquals(n, Child.find(phone, "data/math/mathyellowsquare.jpg").size());
            assertEquals(3 * n, Child.find(phone, "data/math/mathyellowsquare2.jpg").size());
            Actor[] squares = {game.mathsquarexia1, game.mathsquarexia2, game.mathsquarexia3};
            // (correctSquare + 1) % 3 is always a different square from the right one, so that tap
            // must not score.
            Child.tap(phone, squares[(s3.correctSquare + 1) % 3]);
            assertEquals(round - 1, s3.successCount);
            Child.tap(phone, squares[s3.correctSquare]);
            assertEquals(round, s3.successCount);
            phone.waitMs(1700);
        }
    }

    @Test
    public void musicToggleAndHomeButtonBackToMenuPageZero() {
        Phone phone = open();
        Child.musicOffOn(phone);
        Child.leave(phone, "data/k13.png", 0, "大小排序");
    }
}
