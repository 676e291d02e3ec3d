/*
 * Tests play the falling-square game through a simulated phone and its box2d bodies. dropOnto
 * polls until a chosen bar passes under the square and then calls land, which taps the background
 * and waits until physics reports isover. The tests check state, the star count and the level
 * after hits and misses. They also check that the fish dialog comes to the top after a miss and
 * restarts the fall, and that levels and stars wrap.
 */
package cn.belvinex.kids.study.shapecolor.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

/** 接方块 (menu page 1, third tile): drop the falling square onto the bar of its colour. */
@RunWith(RobolectricTestRunner.class)
public class GetSquareGameTest {
    private Phone phone;
    private GetSquareGameStage game;
    private Screen1 s;

    /**
     * The game is opened from menu page 1 by a tap at (600, 96), and it starts on Screen1.
     */
    private void open() {
        phone = Child.game(1, 600, 96, Screen1.class);
        game = Child.game(phone).stageGetSquareGame;
        s = (Screen1) game.s0;
    }

    /** Waits until one of the bars (1-4) will be under the square when it lands, taps the background, lets it land. */
    private void dropOnto(int... bars) {
        phone.waitFor("bar in place", 13000, () -> {
            for (int bar : bars) {
                // Bar numbers 1 to 4 map to body1 through body4.
                Body body = new Body[] {s.physics.body1, s.physics.body2, s.physics.body3, s.physics.body4}[bar - 1];
                if (body.getPosition().x > 54 && body.getPosition().x < 58) {
                    return true;
                }
            }
            return false;
        });
        land();
    }

    /** Taps the background and lets the square land. */
    private void land() {
        // The square is released by a tap at (300, 300), and the extra 1200 ms lets the result
        // show.
        phone.tap(300, 300);
        phone.waitFor("the square lands", 3000, () -> s.physics.isover);
        phone.waitMs(1200);
    }

    /**
     * The root's last child is drawn on top, and the miss checks compare it with the fish dialog.
     */
    private Actor top() {
        SnapshotArray<Actor> actors = s.stage.getRoot().getChildren();
        return actors.get(actors.size - 1);
    }

    @Test
    public void aSquareOnItsColourEarnsAStarAndAMissShowsTheFish() {
        open();
        // Landing on bar 1 gives state 1, the first star and level 1.
        dropOnto(1);
        assertEquals(1, s.state);
        assertEquals(1, s.successCount);
        assertEquals(1, s.guan);

        // Bars 1, 3 and 4 are all wrong here, so whichever of them arrives first produces a miss:
        // state 2 with no new star.
        dropOnto(1, 3, 4);
        assertEquals(2, s.state);
        assertEquals(1, s.successCount);
        assertSame(game.fish_dialog2, top());
        // While the fish dialog is shown, a tap on the background does not release a new square.
        phone.tap(300, 300);
        assertTrue(s.physics.isover);
        // Tapping the fish restarts the fall.
        Child.tap(phone, game.fish_dialog2);
        assertFalse(s.physics.isover);
        dropOnto(3);
        assertEquals(1, s.state);
        assertEquals(2, s.successCount);
        // This hit is on bar 3 and brings guan to 3.
        assertEquals(3, s.guan);

        Child.leave(phone, 969, 48, 1, "接方块");
    }

    @Test
    public void aSquareBetweenTheBarsLandsOnTheFloorAndIsAMissToo() {
        open();
        // A wide gap under the square (x 48.8 to 58.8) for the whole fall.
        s.physics.body1.setTransform(0, 10, 0);
        s.physics.body2.setTransform(22, 10, 0);
        s.physics.body3.setTransform(78, 10, 0);
        s.physics.body4.setTransform(100, 10, 0);
        land();
        assertEquals(2, s.state);
        assertSame(game.fish_dialog2, top());
        Child.tap(phone, game.fish_dialog2);
        assertFalse(s.physics.isover);
        // After tapping the fish, a hit on bar 2 counts as the first star.
        dropOnto(2);
        assertEquals(1, s.state);
        assertEquals(1, s.successCount);

        // The bars stand still and the square passes its own bar 1 px to the right: a miss as well.
        s.physics.linearVelocity = 0;
        for (Body bar : new Body[] {s.physics.body1, s.physics.body2, s.physics.body3, s.physics.body4}) {
            bar.setLinearVelocity(0, 0);
        }
        s.physics.body1.setTransform(0, 10, 0);
        s.physics.body2.setTransform(78, 10, 0);
        s.physics.body3.setTransform(28.7f, 10, 0);
        s.physics.body4.setTransform(100, 10, 0);
        land();
        assertEquals(2, s.state);
        assertEquals(1, s.successCount);
        assertSame(game.fish_dialog2, top());
    }

    @Test
    public void theLastLevelWrapsToTheFirstAndTheNinthStarStartsANewRow() {
        open();
        // Level 3 with 8 stars starts this test. A hit on bar 4 wraps guan to 0 and restarts the
        // star count at 1.
        s.guan = 3;
        s.successCount = 8;
        dropOnto(4);
        assertEquals(1, s.state);
        assertEquals(0, s.guan);
        assertEquals(1, s.successCount);
    }
}
