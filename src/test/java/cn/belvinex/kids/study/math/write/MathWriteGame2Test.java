/*
 * Steps the number-tracing screen through a simulated phone. It checks the green paint in the
 * screen's pixmap, the erase button, and the wrap-around of the page index guan over the 20 number
 * pages. It also checks the listener count on the four buttons, the outline button, music and the
 * way back to menu page 0.
 */
package cn.belvinex.kids.study.math.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MathWriteGame2Test {
    /**
     * These are the screen y values of the four side buttons, which are all tapped at x 967.
     */
    private static final float PREVIOUS = 48, NEXT = 144, ERASE = 240, OUTLINE = 336;

    @Test
    public void tracesStepsThroughOneToTwentyErasesHidesOutlineThenMusicAndMenu() {
        Phone phone = Child.game(0, 600, 296, Screen02.class);
        MathWriteGame2Stage game = Child.game(phone).stageMathWriteGame2;
        Screen02 s = (Screen02) game.screen0;
        Child.actor(phone, "data/math/math1.png");

        // A finger stroke paints green along its whole path on the left half.
        phone.drag(150, 300, 300, 300);
        // rgba8888 packs the colour into the same int form that getPixel returns, so the two
        // compare directly.
        int green = Color.rgba8888(Color.GREEN);
        for (int x = 150; x <= 300; x += 25) {
            assertEquals("pixel at " + x, green, s.pixmap.getPixel(x, 300));
        }
        phone.tap(967, ERASE);
        // Erasing leaves the pixel at 0, and the page index stays where it was.
        assertEquals(0, s.pixmap.getPixel(225, 300));
        assertEquals(0, s.guan);

        // Previous wraps from 1 to 20; every press of next is one step, however many came before.
        phone.tap(967, PREVIOUS);
        // guan counts from 0, so page 1 is 0 and page 20 is 19.
        assertEquals(19, s.guan);
        Child.actor(phone, "data/math/math20.png");
        // From 19, the first press of next wraps to 0 and the next three presses give 1, 2 and 3,
        // which shows math4.
        for (int i = 0; i < 4; i++) {
            phone.tap(967, NEXT);
            assertEquals(i, s.guan);
        }
        Child.actor(phone, "data/math/math4.png");
        for (Image b : new Image[] {game.fruit_a, game.fruit_b, game.fruit_c, game.fruit_d}) {
            // After all that stepping, each button still has exactly one listener.
            assertEquals(1, b.getListeners().size);
        }

        phone.tap(967, OUTLINE);
        // The outline image moves to index 0 of the root, so it is drawn first and sits under
        // everything else.
        assertSame(game.image2List.get(3), s.stage.getRoot().getChildren().get(0));

        Child.musicOffOn(phone);
        Child.leave(phone, 969, 528, 0, "data/writemath_logo.png");
    }
}
