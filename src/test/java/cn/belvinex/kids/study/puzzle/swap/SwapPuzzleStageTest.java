/*
 * Tests play the 4x4 swap puzzle through a simulated phone. picture opens a thumbnail's Screen0,
 * and swap drags the piece in one slot onto another slot. solve puts, slot by slot, the piece
 * whose original position matches that slot, using swap. The tests cover auto and manual shuffle,
 * the status texts, the help image's draw order, moving to the next picture with a wrap from 17 to
 * 0, and leaving for the menu.
 */
package cn.belvinex.kids.study.puzzle.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class SwapPuzzleStageTest {
    static Screen0 picture(Phone phone, String thumb) {
        Child.tap(phone, "data/puzzle/" + thumb);
        phone.waitForScreen(Screen0.class, 2000);
        return (Screen0) Child.game(phone).stageSwapPuzzle.screen0;
    }

    /** Drags the piece at slot `from` onto slot `to`. */
    static void swap(Phone phone, Screen0 s, int from, int to) {
        // The drag goes 50 px into the target slot from its corner, with y flipped from 576.
        Child.drag(phone, s.XYlistTemp.get(from).getImage(), s.xyArray.get(to).x + 50, 576 - s.xyArray.get(to).y - 50);
    }

    /** Drags, slot by slot, the piece that belongs there onto it. */
    static void solve(Phone phone, Screen0 s) {
        // This is a selection sort over 16 slots. For each slot i, it searches the later slots for
        // the piece whose original x and y equal slot i's position, and swaps that piece in. Each
        // swap fixes slot i, and no earlier slot is touched again.
        for (int i = 0; i < 16; i++) {
            for (int j = i + 1; j < 16; j++) {
                Puzzle p = s.XYlistTemp.get(j);
                if (p.getOrx() == s.xyArray.get(i).x && p.getOry() == s.xyArray.get(i).y) {
                    swap(phone, s, j, i);
                }
            }
        }
    }

    static String status(Screen0 s) {
        return s.label.getText().toString();
    }

    @Test
    public void autoShuffleSolveHelpNextBackAndQuitToMenuPage3() {
        Phone phone = Child.game(3, 200, 296, ScreenHome.class);
        Screen0 s = picture(phone, "m3.jpg");
        assertEquals(3, Child.game(phone).stageSwapPuzzle.guan);
        // Auto shuffle is tapped again until slot 0 no longer holds its own piece, so the later
        // solve has at least one swap to do.
        do {
            Child.tap(phone, "data/puzzle/puzzle_autobutton.png");
        } while (s.XYlistTemp.get(0).getOrx() == s.xyArray.get(0).x && s.XYlistTemp.get(0).getOry() == s.xyArray.get(0).y);
        assertEquals("状态：自动打乱已完成，请拼图", status(s));
        Actor help = Child.actor(phone, "data/puzzle/puzzle_helpbutton.png");
        Vector2 c = Child.centre(phone, help);
        // While help is held down, rightImage is the last actor on the input stage, so it is drawn
        // over the puzzle. After release it is the first actor and sits behind everything.
        touch(phone, MotionEvent.ACTION_DOWN, c);
        assertEquals(s.rightImage, phone.inputStage().getActors().peek());
        touch(phone, MotionEvent.ACTION_UP, c);
        assertEquals(s.rightImage, phone.inputStage().getActors().first());
        solve(phone, s);
        assertEquals(16, s.successCount);
        assertEquals("状态：拼图已完成，请选择下一个拼图或是返回", status(s));

        Child.tap(phone, "data/puzzle/puzzle_nextbutton.png");
        phone.waitForScreen(Screen0.class, 2000);
        assertEquals(4, Child.game(phone).stageSwapPuzzle.guan);
        Child.actor(phone, "data/puzzle/p4.jpg");
        // Setting guan to 17 directly lets the next tap test the wrap to level 0, which shows
        // p0.jpg.
        Child.game(phone).stageSwapPuzzle.guan = 17;
        Child.tap(phone, "data/puzzle/puzzle_nextbutton.png");
        phone.waitForScreen(Screen0.class, 2000);
        assertEquals(0, Child.game(phone).stageSwapPuzzle.guan);
        Child.actor(phone, "data/puzzle/p0.jpg");

        Child.tap(phone, "data/puzzle/puzzle_backbutton.png");
        phone.waitForScreen(ScreenHome.class, 2000);
        Child.leave(phone, "data/puzzle/quit.png", 3, "data/puzzle_manual_logo.png");
    }

    @Test
    public void manualShuffleIsRefusedWhileSolvedAndCountsOnlyAfterStop() {
        Phone phone = Child.game(3, 200, 296, ScreenHome.class);
        Screen0 s = picture(phone, "a0.jpg");
        Child.actor(phone, "data/puzzle/b0.jpg");
        Child.tap(phone, "data/puzzle/puzzle_manualbutton.png");
        assertEquals("状态：请手动拖拉打乱拼图后，点停止打乱按钮", status(s));
        // Stopping a manual shuffle while the picture is still whole is refused, and
        // manualShuffleDone stays false.
        Child.tap(phone, "data/puzzle/puzzle_stopmanualbutton.png");
        assertEquals("状态：手动打乱失败，拼图还是完整的，请再打乱", status(s));
        assertFalse(s.manualShuffleDone);

        // Swapping two slots and then swapping them back leaves the picture whole, so the refusal
        // text stays.
        swap(phone, s, 0, 5);
        swap(phone, s, 5, 0);
        assertEquals("状态：手动打乱失败，拼图还是完整的，请再打乱", status(s));
        // A single swap leaves the picture broken, so the stop is accepted. Swapping back then
        // completes all 16 pieces.
        swap(phone, s, 0, 5);
        Child.tap(phone, "data/puzzle/puzzle_stopmanualbutton.png");
        assertEquals("状态：手动打乱已完成，请拼图", status(s));
        assertTrue(s.manualShuffleDone);
        swap(phone, s, 5, 0);
        assertEquals(16, s.successCount);
        assertEquals("状态：拼图已完成，请选择下一个拼图或是返回", status(s));
    }

    /**
     * Down and event time are both now. The event is recycled after dispatch, and one frame then
     * runs so that the stage handles the touch before the test reads it.
     */
    static void touch(Phone phone, int action, Vector2 at) {
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, at.x, at.y, 0);
        phone.front().dispatchTouchEvent(e);
        e.recycle();
        phone.frame();
    }
}
