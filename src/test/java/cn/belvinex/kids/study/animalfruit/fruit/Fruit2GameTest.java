/*
 * Checks the fruit game on menu page 2. Its browse arrows wrap over 19 fruits (indices 0–18). The
 * other parts are a find-the-pairs board, drag-to-shadow matching and feeding a bear. Each test
 * reads the screen's list2/list3 fields and the stage's fruitImageList and fruitStringList to know
 * the right answer, then checks the success counters, the star count and the reset that follows.
 */
package cn.belvinex.kids.study.animalfruit.fruit;

import static org.junit.Assert.assertEquals;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

/** 认识水果 (menu page 2, tile at stage (110,400)): browse, find two pairs, shadows and feeding the bear. */
@RunWith(RobolectricTestRunner.class)
public class Fruit2GameTest {
    private static Phone open() {
        return Child.game(2, 200, 96, Screen0.class);
    }

    private static Fruit2GameStage stage(Phone phone) {
        return Child.game(phone).stageFruit2Game;
    }

    @Test
    public void theArrowsStepOneFruitATapAndWrapAlsoAfterComingBackToTheTab() {
        Phone phone = open();
        Fruit2GameStage fruit = stage(phone);
        Screen0 browse = (Screen0) fruit.s0;
        Child.actor(phone, "香蕉");
        // up2 steps forward and up1 steps back; from 1, two steps back wrap to 18.
        Child.tap(phone, fruit.up2);
        assertEquals(1, browse.guan);
        Child.actor(phone, "苹果");
        Child.tap(phone, fruit.up1);
        Child.tap(phone, fruit.up1);
        assertEquals(18, browse.guan);
        Child.actor(phone, "龙眼");
        Child.tap(phone, "data/k2.png");
        phone.waitMs(300); // the side bar's arrow slides over k1 meanwhile
        Child.tap(phone, "data/k1.png");
        phone.waitForScreen(Screen0.class, 1000);
        // stage.clear() in createSubject cancels the touch of stacked listeners, so they are counted too
        assertEquals(1, fruit.up2.getListeners().size);
        Child.tap(phone, fruit.up2);
        // After re-entering the tab, from 18, up2 wraps forward to 0 and up1 wraps back to 18, and
        // each tap moves by exactly one.
        assertEquals(0, browse.guan);
        Child.tap(phone, fruit.up1);
        assertEquals(18, browse.guan);
    }

    @Test
    public void findingBothPairsGivesAStarAndANewBoard() {
        Phone phone = open();
        Fruit2GameStage fruit = stage(phone);
        Screen1 pairs = (Screen1) fruit.s1;
        Child.tap(phone, "data/k2.png");
        phone.waitMs(5800);
        // The prompt names the fruits at list2[0] and list2[1]; list2[2] is a fruit that is not
        // asked for.
        Child.actor(phone, "找出两个" + fruit.fruitStringList.get(pairs.list2.get(0)) + ",两个"
                + fruit.fruitStringList.get(pairs.list2.get(1)));
        for (Image tile : fruit.fruitImageList) {
            // Tiles of the unasked fruit score nothing when tapped.
            if (tile.getName().equals("" + pairs.list2.get(2))) {
                Child.tap(phone, tile);
            }
        }
        assertEquals(0, pairs.success);
        for (Image tile : new java.util.ArrayList<>(pairs.fruitList3)) {
            int name = Integer.parseInt(tile.getName());
            if (name == pairs.list2.get(0) || name == pairs.list2.get(1)) {
                Child.tap(phone, tile);
            }
        }
        // Two pairs of two tiles make success 4 and earn one star; 1700 ms later the board is new
        // and success is back to 0.
        assertEquals(4, pairs.success);
        assertEquals(1, pairs.successCount);
        phone.waitMs(1700);
        assertEquals(0, pairs.success);
    }

    @Test
    public void eachFruitIsTakenOnlyOnItsOwnShadowAndFiveGiveAStar() {
        Phone phone = open();
        Fruit2GameStage fruit = stage(phone);
        Screen2 shadows = (Screen2) fruit.s2;
        Child.tap(phone, "data/k3.png");
        phone.waitMs(1500);
        Image first = fruit.fruitImageList.get(shadows.list2.get(0));
        // Slot j's shadow sits at (j·180 + 5, 5). (185, 5) is slot 1, the wrong one for the first
        // fruit, so it returns to its start at x = list3[0]·180 + 5, y = 245.
        Child.dropAt(phone, first, 185, 5);
        assertEquals(0, shadows.success);
        assertEquals(shadows.list3.get(0) * 180 + 5, first.getX(), 0);
        assertEquals(245, first.getY(), 0);
        for (int j = 0; j < 5; j++) {
            Child.dropAt(phone, fruit.fruitImageList.get(shadows.list2.get(j)), j * 180 + 5, 5);
        }
        assertEquals(5, shadows.success);
        assertEquals(1, shadows.successCount);
        phone.waitMs(1700);
        assertEquals(0, shadows.success);
    }

    @Test
    public void theBearEatsOnlyTheThreeFruitsItAsksFor() {
        Phone phone = open();
        Fruit2GameStage fruit = stage(phone);
        Screen3 bear = (Screen3) fruit.s3;
        Child.tap(phone, "data/k4.png");
        phone.waitForScreen(Screen3.class, 1000);
        Image other = fruit.fruitImageList.get(bear.list2.get(3));
        // (610, 60) is on the bear.
        Child.dropAt(phone, other, 610, 60);
        assertEquals(0, bear.success);
        // Refused fruits return to their start spot, laid out three per row, so x is list3 % 3 ·
        // 180 + 5.
        assertEquals(bear.list3.get(3) % 3 * 180 + 5, other.getX(), 0);
        for (int i = 0; i < 3; i++) {
            Child.dropAt(phone, fruit.fruitImageList.get(bear.list2.get(i)), 610, 60);
        }
        assertEquals(3, bear.success);
        assertEquals(1, bear.successCount);
        phone.waitMs(1700);
        assertEquals(0, bear.success);
    }

    @Test
    public void aFruitDroppedOnTheBearAgainWhileBeingEatenCountsOnce() {
        Phone phone = open();
        Fruit2GameStage fruit = stage(phone);
        Screen3 bear = (Screen3) fruit.s3;
        Child.tap(phone, "data/k4.png");
        phone.waitForScreen(Screen3.class, 1000);
        Image first = fruit.fruitImageList.get(bear.list2.get(0));
        Child.dropAt(phone, first, 610, 60);
        // The eating animation lasts 0.5 s; the fruit is grabbed again and dropped on the bear meanwhile.
        Child.dropAt(phone, first, 610, 60);
        // The second drop lands during the eating animation and is not counted again.
        assertEquals(1, bear.success);
    }

    @Test
    public void theMusicButtonPausesAndResumesTheSongAndHomeReopensMenuPage2() {
        Phone phone = open();
        Child.musicOffOn(phone);
        Child.leave(phone, "data/k13.png", 2, "认识动物 ");
    }
}
