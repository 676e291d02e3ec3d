package cn.belvinex.kids.study.math.train;

import static org.junit.Assert.assertEquals;

import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.music.guzhen.XY;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MathTrainGameTest {
    /** Waits for the stars to fade, then drags the wagon list2[i] by its centre so that its corner lands dx, dy from its slot. */
    private static void dragWagon(Phone phone, Screen0 s, int i, float dx, float dy) {
        phone.waitMs(1000);
        Image wagon = s.game.image2List.get(s.list2.get(i));
        XY home = s.xylist.get(s.list2.get(i));
        Vector2 c = Child.centre(phone, wagon);
        phone.drag(c.x, c.y, c.x + home.getX() + dx - wagon.getX(), c.y - (home.getY() + dy - wagon.getY()));
    }

    @Test
    public void threeMissingWagonsGoHomeRoundAfterRoundThenMusicAndMenu() {
        Phone phone = Child.game(0, 400, 296, Screen0.class);
        MathTrainGameStage stage = Child.game(phone).stageMathTrainGame;
        Screen0 s = (Screen0) stage.screen0;
        Image first = stage.image2List.get(s.list2.get(0));
        assertEquals(200, first.getX(), 0);
        assertEquals(250, first.getY(), 0);

        // A wrong slot sends the wagon back to its place in the tray.
        dragWagon(phone, s, 0, 100, 0);
        assertEquals(200, first.getX(), 0);
        assertEquals(250, first.getY(), 0);
        assertEquals(0, s.successCount);

        List<Integer> round1 = new ArrayList<>(s.list2);
        for (int i = 0; i < 3; i++) {
            dragWagon(phone, s, i, 30, -30);
            XY home = s.xylist.get(round1.get(i));
            Image wagon = stage.image2List.get(round1.get(i));
            assertEquals(home.getX(), wagon.getX(), 0);
            assertEquals(home.getY(), wagon.getY(), 0);
            assertEquals(i + 1, s.successCount);
        }
        // The wagon that went wrong first is as large as the others in its slot.
        assertEquals(stage.image2List.get(round1.get(1)).getScaleX(), first.getScaleX(), 0);
        // After the third, a new round pulls three wagons to the tray.
        phone.waitFor("a new round", 3000, () -> s.successCount == 0);
        for (int i = 0; i < 3; i++) {
            assertEquals(200 + 150 * i, stage.image2List.get(s.list2.get(i)).getX(), 0);
            assertEquals(250, stage.image2List.get(s.list2.get(i)).getY(), 0);
        }
        dragWagon(phone, s, 2, 0, 0);
        assertEquals(1, s.successCount);

        Child.musicOffOn(phone);
        Child.leave(phone, 969, 528, 0, "data/trainmath_logo.png");
    }

    @Test
    public void aWagonAlreadyHomeCountsOnce() {
        Phone phone = Child.game(0, 400, 296, Screen0.class);
        MathTrainGameStage stage = Child.game(phone).stageMathTrainGame;
        Screen0 s = (Screen0) stage.screen0;
        dragWagon(phone, s, 0, 0, 0);
        Image wagon = stage.image2List.get(s.list2.get(0));
        phone.waitMs(1000);
        Child.tap(phone, wagon);
        Child.tap(phone, wagon);
        assertEquals(1, s.successCount);
    }
}
