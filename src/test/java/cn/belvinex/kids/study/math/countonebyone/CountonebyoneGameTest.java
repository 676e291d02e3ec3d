/*
 * Tests the counting game, opened from menu page 0, tile (200, 96), across its four tabs. The tabs
 * step through numbers 1 to 10, drag biscuits into a box, count falling blocks and count flowers.
 * The counts() helper replaces a screen's Random so that the coming round counts are known. Those
 * tests then check that a second drop or tap during the star animation does not score again. The
 * final test fills the star bar to eight and checks that it empties.
 */
package cn.belvinex.kids.study.math.countonebyone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

/** 数一数 (menu page 0, first tile): learn 1-10, drag biscuits, count falling blocks, count flowers. */
@RunWith(RobolectricTestRunner.class)
public class CountonebyoneGameTest {
    /**
     * One biscuit image is shown per unit of the current number.
     */
    private static final String BISCUIT = "data/math/mathpinggang.png";

    private static Phone open() {
        return Child.game(0, 200, 96, Screen0.class);
    }

    private static CountonebyoneGameStage stage(Phone phone) {
        return Child.game(phone).stageCountonebyoneGame;
    }

    /** Gives these values in turn, so that the test knows the counts to come. */
    private static Random counts(int... values) {
        // Overrides nextInt(bound) only and ignores the bound, cycling through the given values:
        // counts(1, 2) yields 1, 2, 1, 2 and so on.
        return new Random() {
            int k;

            @Override
            public int nextInt(int bound) {
                return values[k++ % values.length];
            }
        };
    }

    @Test
    public void theArrowsStepThroughOneToTenAndWrapAround() {
        Phone phone = open();
        Screen0 s0 = (Screen0) Child.game(phone).getScreen();
        CountonebyoneGameStage game = stage(phone);
        // guan 0 shows the number 1 with one biscuit; guan + 1 is always the count shown.
        assertEquals(0, s0.guan);
        assertEquals(1, Child.find(phone, BISCUIT).size());
        Child.tap(phone, game.up2);
        assertEquals(1, s0.guan);
        assertEquals(2, Child.find(phone, BISCUIT).size());
        Child.actor(phone, "data/math/m2.png");
        // up1 steps back and wraps: two taps from guan 1 go to 0, then 9, showing 10 biscuits.
        Child.tap(phone, game.up1);
        Child.tap(phone, game.up1);
        assertEquals(9, s0.guan);
        assertEquals(10, Child.find(phone, BISCUIT).size());
        Child.actor(phone, "data/math/m10.png");
        // up2 steps forward and wraps from 9 back to 0.
        Child.tap(phone, game.up2);
        assertEquals(0, s0.guan);
    }

    @Test
    public void dragAsManyBiscuitsAsTheNumberToTheLeft() {
        Phone phone = open();
        CountonebyoneGameStage game = stage(phone);
        Screen1 s1 = (Screen1) Child.tab(phone, "data/k2.png", Screen1.class);
        // The round asks for guan + 1 biscuits.
        int n = s1.guan + 1;
        Actor first = game.bingganImageList.get(0);
        Vector2 home = new Vector2(first.getX(), first.getY());
        // A drop at (800, 300), outside the box, sends the biscuit back to where it started and
        // adds nothing to havelist.
        Child.drag(phone, first, 800, 300);
        assertEquals(home, new Vector2(first.getX(), first.getY()));
        assertTrue(s1.havelist.isEmpty());
        for (int i = 0; i < n; i++) {
            // A drop at (300, 300) lands in the box: havelist grows by one and the biscuit stays
            // left of x 600.
            Child.drag(phone, game.bingganImageList.get(i), 300, 300);
            assertEquals(i + 1, s1.havelist.size());
            assertTrue(game.bingganImageList.get(i).getX() < 600);
        }
        // havelist empties when the next round starts, which comes after the star.
        phone.waitFor("the next round", 4000, () -> s1.havelist.isEmpty());
        assertEquals(1, s1.successCount);
    }

    @Test
    public void aBiscuitDroppedWhileTheStarFliesScoresNoSecondStar() {
        Phone phone = open();
        CountonebyoneGameStage game = stage(phone);
        ((Screen1) game.s1).random = counts(1, 2);
        // The screen's random was set to counts(1, 2) before the tab opened, so this round has
        // guan 1 and needs two biscuits; the next round gets guan 2.
        Screen1 s1 = (Screen1) Child.tab(phone, "data/k2.png", Screen1.class);
        Child.drag(phone, game.bingganImageList.get(0), 300, 300);
        Child.drag(phone, game.bingganImageList.get(1), 300, 300);
        phone.waitFor("a star", 1000, () -> s1.successCount == 1);
        // A third biscuit dropped while the star flies must not score, and the next round has guan
        // 2.
        Child.drag(phone, game.bingganImageList.get(2), 300, 300);
        phone.waitMs(2000);
        assertEquals(1, s1.successCount);
        assertEquals(2, s1.guan);
    }

    @Test
    public void countTheFallingBlocksAndDragTheirNumberIntoTheBox() {
        Phone phone = open();
        CountonebyoneGameStage game = stage(phone);
        Screen2 s2 = (Screen2) Child.tab(phone, "data/k3.png", Screen2.class);
        int n = s2.guan;
        // Waits 3 s for the blocks to fall, then expects n blocks, each landed below y 400.
        phone.waitMs(3000);
        assertEquals(n, Child.find(phone, "data/math/mathyellowsquare.jpg").size());
        for (int i = 0; i < n; i++) {
            assertTrue("block " + i + " landed", game.p2ImageList.get(i).getY() < 400);
        }
        // n % 9 is the image index of the number n + 1, so it is always a wrong answer; n = 9
        // gives index 0, the number 1.
        Actor wrong = game.math2ImageList.get(n % 9);
        Vector2 home = new Vector2(wrong.getX(), wrong.getY());
        // The box sits at (600, 176); a wrong number dropped there returns home, and the number n
        // at index n - 1 scores.
        Child.drag(phone, wrong, 600, 176);
        assertEquals(home, new Vector2(wrong.getX(), wrong.getY()));
        Child.drag(phone, game.math2ImageList.get(n - 1), 600, 176);
        phone.waitFor("a star", 4000, () -> s2.successCount == 1);
        phone.waitMs(3000);
        // After the star a new round deals guan blocks.
        assertEquals(s2.guan, Child.find(phone, "data/math/mathyellowsquare.jpg").size());
    }

    @Test
    public void aNumberDroppedWhileTheStarFliesScoresNoSecondStar() {
        Phone phone = open();
        CountonebyoneGameStage game = stage(phone);
        ((Screen2) game.s2).random = counts(2, 3);
        // With counts(2, 3), the first round has guan 2, answered by image index 1; the drop of
        // index 2 during the star must not score, and the next round has guan 3.
        Screen2 s2 = (Screen2) Child.tab(phone, "data/k3.png", Screen2.class);
        Child.drag(phone, game.math2ImageList.get(1), 600, 176);
        phone.waitFor("a star", 2000, () -> s2.successCount == 1);
        Child.drag(phone, game.math2ImageList.get(2), 600, 176);
        phone.waitMs(2000);
        assertEquals(1, s2.successCount);
        assertEquals(3, s2.guan);
    }

    @Test
    public void countTheFlowersAndTapTheirNumber() {
        Phone phone = open();
        CountonebyoneGameStage game = stage(phone);
        Screen3 s3 = (Screen3) Child.tab(phone, "data/k4.png", Screen3.class);
        int n = s3.guan;
        phone.waitMs(1200);
        assertEquals(n, Child.find(phone, "data/math/f1.png").size());
        // asklist holds the number choices; the first one that is not n is used as the wrong tap.
        int wrong = s3.asklist.get(s3.asklist.get(0) == n ? 1 : 0);
        Child.tap(phone, game.math2ImageList.get(wrong - 1));
        assertEquals(0, s3.successCount);
        Child.tap(phone, game.math2ImageList.get(n - 1));
        assertEquals(1, s3.successCount);
        phone.waitMs(2000);
        assertEquals(s3.guan, Child.find(phone, "data/math/f1.png").size());
    }

    @Test
    public void theStarBarEmptiesAfterEightStars() {
        Phone phone = open();
        CountonebyoneGameStage game = stage(phone);
        Screen3 s3 = (Screen3) Child.tab(phone, "data/k4.png", Screen3.class);
        for (int star = 1; star <= 8; star++) {
            // Each round waits 1200 ms for the flowers and 1600 ms for the star to finish.
            phone.waitMs(1200);
            Child.tap(phone, game.math2ImageList.get(s3.guan - 1));
            assertEquals(star, s3.successCount);
            phone.waitMs(1600);
        }
        // The eighth star empties the bar, setting successCount to 0 and putting the eighth star
        // at z index 0.
        assertEquals(0, s3.successCount);
        assertEquals(0, game.daxinxinlist.get(7).getZIndex());
    }

    @Test
    public void musicToggleAndHomeButtonBackToMenuPageZero() {
        Phone phone = open();
        Child.musicOffOn(phone);
        // The home button must return to menu page 0, where "数一数" is found.
        Child.leave(phone, "data/k13.png", 0, "数一数");
    }
}
