/*
 * Tests play the drag puzzle at 3x3 and 4x4 through a simulated phone, starting from the picture
 * menu. Tapping a thumbnail opens Screen0, and the shared solve helper drops each screen's loose
 * pieces onto their cells. Tapping four.png switches to Screen1 on the same level, guan. The tests
 * check that guan moves on and wraps after the last picture, and that the help toggle's state
 * carries over to the next level.
 */
package cn.belvinex.kids.study.puzzle.simple3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PuzzleSimple3GameTest {
    /** Picks the last picture, solves it 3x3 (wrapping to the first), solves that 4x4, uses help, back and quit. */
    @Test
    public void aChildSolvesTheThreeAndTheFourPuzzleAndLeavesForTheMenu() {
        Phone phone = Child.game(3, 200, 96, homeScreen.class);
        PuzzleSimple3GameStage g = Child.game(phone).stagePuzzleSimple3Game;
        Child.tap(phone, "data/puzzle/a6.jpg");
        phone.waitForScreen(Screen0.class, 3000);
        Screen0 s0 = (Screen0) g.s0;
        // Tapping a6.jpg selects level 17, which the wrap check below treats as the last picture.
        assertEquals(17, g.guan);
        solve(phone, s0.trlist, s0.list2, 3, () -> s0.successCount);
        // Solving level 17 wraps guan to 0.
        assertEquals("after the last picture comes the first", 0, g.guan);
        // The next picture's first piece must already sit on the 3x3 screen's stage.
        assertSame(s0.stage, g.pplist.get(0).getStage());

        Child.tap(phone, "data/puzzle/four.png");
        phone.waitForScreen(Screen1.class, 3000);
        Screen1 s1 = (Screen1) g.s1;
        assertEquals(16, s1.trlist.size());
        solve(phone, s1.trlist, s1.list2, 4, () -> s1.successCount);
        assertEquals(1, g.guan);

        // The first help tap clears all 16 guide tiles, and the second tap brings them back.
        Child.tap(phone, "data/puzzle/help.png");
        assertEquals(0, s1.tr2group.getChildren().size);
        Child.tap(phone, "data/puzzle/help.png");
        assertEquals(16, s1.tr2group.getChildren().size);

        Child.tap(phone, "data/puzzle/back.png");
        phone.waitForScreen(homeScreen.class, 1000);
        Child.leave(phone, "data/puzzle/quit3.png", 3, "拖拉拼图");
    }

    /** Help turned off stays off on the next level, in the 3x3 and in the 4x4 puzzle. */
    @Test
    public void helpTurnedOffShowsNoHintsOnTheNextLevel() {
        Phone phone = Child.game(3, 200, 96, homeScreen.class);
        PuzzleSimple3GameStage g = Child.game(phone).stagePuzzleSimple3Game;
        Child.tap(phone, "data/puzzle/m0.jpg");
        phone.waitForScreen(Screen0.class, 3000);
        Screen0 s0 = (Screen0) g.s0;
        // One help tap here turns help off, the same way the first tap does in the test above.
        Child.tap(phone, "data/puzzle/help.png");
        solve(phone, s0.trlist, s0.list2, 3, () -> s0.successCount);
        // m0.jpg opens level 0, so solving it moves guan to 1.
        assertEquals(1, g.guan);
        assertEquals("no hints while help is off", 0, s0.tr2group.getChildren().size);

        Child.tap(phone, "data/puzzle/four.png");
        phone.waitForScreen(Screen1.class, 3000);
        Screen1 s1 = (Screen1) g.s1;
        Child.tap(phone, "data/puzzle/help.png");
        solve(phone, s1.trlist, s1.list2, 4, () -> s1.successCount);
        assertEquals(2, g.guan);
        assertEquals("no guide tiles while help is off", 0, s1.tr2group.getChildren().size);
    }

    /** Waits for the four loose pieces, drops the first one wrong, then each onto its cell. */
    private static void solve(Phone phone, List<Image> pieces, List<Integer> loose, int n,
            IntSupplier placed) {
        // The pieces fly in by actions, so dragging starts only when no piece has an action left,
        // or the drops could miss moving targets.
        phone.waitFor("pieces in", 8000, () -> pieces.stream().allMatch(p -> p.getActions().isEmpty()));
        // The cell pitch is 400/n plus a 3-px gap, and half is half a cell: for n = 3 that is
        // 136.33 px and 66.67 px, and for n = 4 it is 103 px and 50 px.
        float cell = 400f / n + 3, half = 200f / n;
        // The loop works on a copy of list2, so changes the screen makes to list2 while pieces are
        // placed do not affect the iteration.
        List<Integer> ids = new ArrayList<>(loose);
        Image first = pieces.get(ids.get(0));
        // x 560 lies right of the board for both sizes, because the 3x3 board ends near 100 + 3 *
        // 136.33 = 509. The first piece is therefore off every cell.
        Child.drag(phone, first, 560, 300);
        assertEquals("a wrong drop is not placed", 0, placed.getAsInt());
        // After the wrong drop, the piece still has listeners and can be dragged again.
        assertTrue(first.getListeners().size > 0);
        for (int i : ids) {
            // Piece i belongs at column i % n and row i / n. For n = 3 and i = 5 that is column 2,
            // row 1, which gives a drag to (439.3, 273).
            Child.drag(phone, pieces.get(i), 100 + (i % n) * cell + half, 576 - (100 + (i / n) * cell + half));
        }
        phone.waitMs(1500);
    }
}
