/*
 * Plays the food-sharing screen through a simulated phone by dropping food actors at points over
 * three plates. Each test then reads the screen's fruitList and its per-plate counts in
 * howManyFruitInDeskList. One test covers a full equal share, after which the counts clear and the
 * food is dealt again. It also checks that a plate refuses more than its share. A second test
 * checks that a placed food stays put, and a third covers the back button. Each test opens its own
 * phone, so no state carries from one test to the next.
 */
package cn.belvinex.kids.study.math.sameshape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

/** Share food (menu page 0, fruitshape tile): share 3, 6 or 9 foods equally onto 3 plates. */
@RunWith(RobolectricTestRunner.class)
public class StudyOutFoodGameTest {
    /** Lower-left corners that land on plate 0, 1 and 2. */
    private static final float[] PLATE_X = {200, 450, 700};

    /**
     * Opens the game from menu page 0 and returns once StudyOutFoodScreen is showing.
     */
    private static Phone open() {
        return Child.game(0, 200, 296, StudyOutFoodScreen.class);
    }

    /**
     * Takes a snapshot of the actor's corner, so that an equals check can show that a drop was
     * undone or ignored.
     */
    private static Vector2 at(Actor a) {
        return new Vector2(a.getX(), a.getY());
    }

    @Test
    public void shareTheFoodEquallyOntoThreePlates() {
        Phone phone = open();
        StudyOutFoodScreen screen = (StudyOutFoodScreen) Child.game(phone).getScreen();
        List<? extends Actor> food = screen.fruitList;
        // The share per plate is whatNumber + 1, and the three plates together hold the whole
        // list; for example, whatNumber 2 gives 3 each and 9 foods.
        int each = screen.whatNumber + 1;
        Actor first = food.get(0);
        assertEquals(3 * each, food.size());
        for (int i = 0; i < each; i++) {
            Child.dropAt(phone, food.get(i), PLATE_X[0], 250);
        }
        // Food number each is the first one not yet placed. Plate 0 is already full, so this food
        // must spring back, and the second drop at y 30 lands on no plate.
        Actor extra = food.get(each);
        Vector2 home = at(extra);
        Child.dropAt(phone, extra, PLATE_X[0], 250);
        assertEquals(home, at(extra));
        Child.dropAt(phone, extra, PLATE_X[1], 30);
        assertEquals(home, at(extra));
        assertEquals(Arrays.asList(each, 0, 0), screen.howManyFruitInDeskList);
        // i / each picks the plate. With each 3, i runs from 3 to 7 and lands on plates 1, 1, 1, 2
        // and 2, which leaves plate 2 one short.
        for (int i = each; i < 3 * each - 1; i++) {
            Child.dropAt(phone, food.get(i), PLATE_X[i / each], 250);
        }
        assertEquals(Arrays.asList(each, each, each - 1), screen.howManyFruitInDeskList);
        // The last food completes the share, so the counts reset and a new list of food actors
        // replaces the old one, sized from the current whatNumber.
        Child.dropAt(phone, food.get(3 * each - 1), PLATE_X[2], 250);
        assertEquals(Arrays.asList(0, 0, 0), screen.howManyFruitInDeskList);
        assertNotSame(first, screen.fruitList.get(0));
        assertEquals(3 * (screen.whatNumber + 1), screen.fruitList.size());
    }

    @Test
    public void aFoodOnAPlateStaysThereAndCountsOnce() {
        Phone phone = open();
        StudyOutFoodScreen screen = (StudyOutFoodScreen) Child.game(phone).getScreen();
        Actor food = screen.fruitList.get(0);
        Child.dropAt(phone, food, PLATE_X[0], 250);
        Vector2 placed = at(food);
        // Dragging a placed food to another plate must leave both its position and the counts
        // unchanged.
        Child.dropAt(phone, food, PLATE_X[1], 250);
        assertEquals(placed, at(food));
        assertEquals(Arrays.asList(1, 0, 0), screen.howManyFruitInDeskList);
    }

    @Test
    public void theBackButtonReturnsToMenuPageZero() {
        Phone phone = open();
        Child.leave(phone, "data/math/quit.png", 0, "data/fruitshape_logo.png");
    }
}
