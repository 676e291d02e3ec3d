/*
 * Plays the 12-card memory game of 6 fruit pairs. The partner helper finds a card's match by equal
 * cover names. The open helper treats a card as face up when its cover's z-index is below the
 * background's. The main test checks that a match stays open, that a mismatch turns back, and that
 * a full board gives a star and a fresh closed board. The other tests cover the otherwise
 * unreachable Screen0 board and the quit button.
 */
package cn.belvinex.kids.study.animalfruit.fruitTureOver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

/** 水果翻翻看 (menu page 2, tile at stage (510,400)): the memory game of 6 pairs. */
@RunWith(RobolectricTestRunner.class)
public class FruitTureoverGameTest {
    private static Phone open() {
        return Child.game(2, 600, 96, Screen1.class);
    }

    /** A card is open when its cover has gone behind the background. */
    private static boolean open(FruitTureoverGameStage cards, int i) {
        return cards.fruitbacklist.get(i).getZIndex() < cards.bg.getZIndex();
    }

    private static int partner(List<Image> covers, int i) {
        for (int j = 0; j < covers.size(); j++) {
            if (j != i && covers.get(j).getName().equals(covers.get(i).getName())) {
                return j;
            }
        }
        throw new AssertionError("no partner for card " + i);
    }

    @Test
    public void aMatchStaysOpenAMismatchTurnsBackAndAFullBoardGivesANewOne() {
        Phone phone = open();
        FruitTureoverGameStage cards = Child.game(phone).stageFruitTureoverGame;
        Screen1 board = (Screen1) cards.screen;
        List<Image> covers = cards.fruitbacklist;
        // Picks card 1 or 2, whichever is not card 0's partner, to make a sure mismatch.
        int other = partner(covers, 0) == 1 ? 2 : 1;
        Child.tap(phone, covers.get(0));
        Child.tap(phone, covers.get(other));
        assertTrue(open(cards, 0) && open(cards, other));
        // Likewise picks card 3 or 4; this tap comes while the mismatched two are still open, and
        // it is ignored.
        int third = partner(covers, 0) == 3 ? 4 : 3;
        Child.tap(phone, covers.get(third));
        assertFalse(open(cards, third));
        // After 400 ms the mismatched pair has turned back, and guan is unchanged.
        phone.waitMs(400);
        assertFalse(open(cards, 0) || open(cards, other));
        assertEquals(0, board.guan);
        // Each still-closed card is opened together with its partner, waiting 1100 ms per pair so
        // each match settles.
        for (int i = 0; i < 12; i++) {
            if (!open(cards, i)) {
                int j = partner(covers, i);
                Child.tap(phone, covers.get(i));
                Child.tap(phone, covers.get(j));
                phone.waitMs(1100);
                assertTrue(open(cards, i) && open(cards, j));
            }
        }
        // Six matched pairs give one star; 600 ms later a new board has every card closed.
        assertEquals(1, board.successCount);
        phone.waitMs(600);
        assertEquals(0, board.guan);
        for (int i = 0; i < 12; i++) {
            assertFalse(open(cards, i));
        }
    }

    /** The 10 by 12 board of Screen0, which no menu opens, shows its cells. */
    @Test
    public void theBoardScreenShowsItsCells() {
        Phone phone = open();
        // Screen0 is built here and set directly, because no menu opens it.
        Screen0 board = new Screen0(Child.game(phone).stageFruitTureoverGame);
        Child.game(phone).setScreen(board);
        phone.waitMs(100);
        assertNotNull(board.stage.getRoot().findActor("55"));
    }

    @Test
    public void quitReturnsToMenuPage2() {
        Phone phone = open();
        Child.leave(phone, "data/fruit2/quit.png", 2, "认识水果 ");
    }
}
