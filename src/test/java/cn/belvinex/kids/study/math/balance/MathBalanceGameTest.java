/*
 * Plays the balance game, page 0 tile (800, 296), whose four tabs each pose an equation over four
 * numbered cards. order() searches all placements of the four cards for one that balances the
 * tab's equation, or one that does not. place() drags a card onto a slot, and successCount is read
 * by reflection from the current tab's screen. The tests check that a balanced equation scores one
 * star and a single sound. They also check that a card dropped on a taken slot goes back, and that
 * a wrong equation sends all cards home with an error label on top.
 */
package cn.belvinex.kids.study.math.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.music.Music;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MathBalanceGameTest {
    /**
     * The x of slots 0 to 3; every slot lies at y 335, as the tests assert.
     */
    private static final float[] SLOT = {5, 265, 515, 765};

    /** Opens tab 0..3 with the side bar and returns its screen. */
    private static Object tab(Phone phone, MathBalanceGameStage game, int tab) {
        // The side bar buttons sit at x 967, one every 96 pixels: y 48, 144, 240 and 336 for tabs
        // 0 to 3.
        phone.tap(967, 48 + 96 * tab);
        Object s = new Object[] {game.s0, game.s1, game.s2, game.s3}[tab];
        assertSame(s, Child.game(phone).getScreen());
        return s;
    }

    /** The tiles in the order to place on slots 0..3: one that balances the tab's equation, or one that does not. */
    private static Image[] order(MathBalanceGameStage game, int tab, boolean balanced) {
        for (int p = 0; p < 256; p++) {
            // p holds four 2-bit card indices, one per slot; for example, p = 228 (binary
            // 11100100) gives o = {0, 1, 2, 3}.
            int[] o = {p & 3, p >> 2 & 3, p >> 4 & 3, p >> 6 & 3};
            int[] v = new int[4];
            for (int k = 0; k < 4; k++) {
                // Each card's name is its number.
                v[k] = Integer.parseInt(game.math3ImageList.get(o[k]).getName());
            }
            // The tabs: a+b=c+d, a-b=c-d, a-b=c+d, a+b=c-d.
            int left = tab == 0 || tab == 3 ? v[0] + v[1] : v[0] - v[1];
            int right = tab == 0 || tab == 2 ? v[2] + v[3] : v[2] - v[3];
            // The mask is 15 only when all four indices differ, so o is a permutation; o = {0, 0,
            // 2, 3} gives 13 and is skipped. The balanced flag chooses whether the sums must be
            // equal or unequal.
            if ((1 << o[0] | 1 << o[1] | 1 << o[2] | 1 << o[3]) == 15 && (left == right) == balanced) {
                return new Image[] {game.math3ImageList.get(o[0]), game.math3ImageList.get(o[1]),
                        game.math3ImageList.get(o[2]), game.math3ImageList.get(o[3])};
            }
        }
        // Fails the test when no permutation fits, for example when every order of the dealt
        // numbers balances.
        throw new AssertionError("no such order");
    }

    /** Drags a card by its centre so that its corner lands near the slot's. */
    private static void place(Phone phone, Image card, int slot) {
        Vector2 c = Child.centre(phone, card);
        // Moves the card's corner to 12 units inside the slot's corner, at x SLOT + 12 and y 323.
        // The screen y grows downward, so the stage offset is subtracted, and the game then snaps
        // the card to the slot.
        phone.drag(c.x, c.y, c.x + SLOT[slot] + 12 - card.getX(), c.y - (335 - 12 - card.getY()));
    }

    private static int successCount(Object screen) {
        try {
            // The screens are held as Object, so the field is looked up on the screen's own class;
            // any lookup failure fails the test.
            return screen.getClass().getDeclaredField("successCount").getInt(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachTabBalancedEquationEarnsAStarThenMusicAndMenu() {
        Phone phone = Child.game(0, 800, 296, Screen0.class);
        MathBalanceGameStage game = Child.game(phone).stageMathBalanceGame;
        for (int t = 0; t < 4; t++) {
            Object s = tab(phone, game, t);
            Image[] cards = order(game, t, true);
            for (int k = 0; k < 4; k++) {
                place(phone, cards[k], k);
                assertEquals("tab " + t, SLOT[k], cards[k].getX(), 0);
                assertEquals("tab " + t, 335, cards[k].getY(), 0);
            }
            assertEquals("tab " + t, 1, successCount(s));
            // A new equation is dealt once all four cards are back on the row at y 135; the first
            // star then sits at (5, 540).
            phone.waitFor("a new equation on tab " + t, 3000, () -> game.math3ImageList.stream().allMatch(c -> c.getY() == 135));
            assertEquals(5, game.daxinxinlist.get(0).getX(), 0);
            assertEquals(540, game.daxinxinlist.get(0).getY(), 0);
        }
        Child.musicOffOn(phone);
        Child.leave(phone, 969, 528, 0, "data/balance_math_logo.png");
    }

    @Test
    public void eachTabBalancedEquationPlaysOneSoundAndScoresOnceThoughACardIsDroppedAgain() {
        Phone phone = Child.game(0, 800, 296, Screen0.class);
        MathBalanceGameStage game = Child.game(phone).stageMathBalanceGame;
        for (int t = 0; t < 4; t++) {
            Object s = tab(phone, game, t);
            Image[] cards = order(game, t, true);
            for (int k = 0; k < 3; k++) {
                place(phone, cards[k], k);
            }
            // The sound counter is read just before the last card, so only sounds from completing
            // the equation count.
            int sounds = Music.played();
            place(phone, cards[3], 3);
            assertEquals("tab " + t, 1, Music.played() - sounds);
            // Dropping the last card on its slot again must not score a second star.
            place(phone, cards[3], 3);
            assertEquals("tab " + t, 1, successCount(s));
        }
    }

    @Test
    public void eachTabTakenSlotSendsTheCardBackAndAWrongEquationResets() {
        Phone phone = Child.game(0, 800, 296, Screen0.class);
        MathBalanceGameStage game = Child.game(phone).stageMathBalanceGame;
        for (int t = 0; t < 4; t++) {
            Object s = tab(phone, game, t);
            Image[] cards = order(game, t, false);
            Vector2[] home = new Vector2[4];
            for (int k = 0; k < 4; k++) {
                home[k] = new Vector2(cards[k].getX(), cards[k].getY());
            }
            place(phone, cards[0], 0);
            // Slot 0 is taken, so the second card must return to where it started.
            place(phone, cards[1], 0);
            assertEquals("tab " + t, SLOT[0], cards[0].getX(), 0);
            assertEquals("tab " + t, home[1], new Vector2(cards[1].getX(), cards[1].getY()));
            for (int k = 1; k < 4; k++) {
                place(phone, cards[k], k);
            }
            for (int k = 0; k < 4; k++) {
                assertEquals("tab " + t + " card " + k, home[k], new Vector2(cards[k].getX(), cards[k].getY()));
            }
            assertEquals(0, successCount(s));
            Actor error = Child.actor(phone, "错误！两边等式不相等");
            // The error label must be the last child of its parent, so it draws above the cards.
            assertEquals("the error shows on tab " + t, error.getParent().getChildren().size - 1, error.getZIndex());
        }
    }
}
