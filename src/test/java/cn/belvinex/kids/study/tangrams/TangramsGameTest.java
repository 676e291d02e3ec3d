package cn.belvinex.kids.study.tangrams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.music.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class TangramsGameTest {
    private Phone phone;
    private BaseTangramsStage g;

    /** Opens the tangram game and its level n from the level choice; returns the level's screen. */
    private <T> T level(int n, Class<T> screen) {
        phone = Child.game(3, 600, 96, TangramsScreenHome.class);
        g = Child.game(phone).stageBaseTangrams;
        Child.tap(phone, g.levelButtonList.get(n));
        phone.waitForScreen(screen, 2000);
        return screen.cast(Child.game(phone).getScreen());
    }

    /** Level 17, then on from the fish dialog to level 0 and to level 1; back; music off and on; quit. */
    @Test
    public void aChildPlacesEveryPieceGoesOnFromTheFishAndLeavesForTheMenu() {
        TangramsScreen17 s17 = level(17, TangramsScreen17.class);
        solve(phone, s17.imagelist, s17.imagelistc, s17.dialogImage);
        assertEquals(10, s17.successCount);
        Child.tap(phone, s17.dialogImage);
        phone.waitForScreen(TangramsScreen0.class, 2000);
        TangramsScreen0 s0 = (TangramsScreen0) g.s0;
        solve(phone, s0.imagelist, s0.imagelistc, s0.dialogImage);
        assertEquals(5, s0.successCount);
        Child.tap(phone, s0.dialogImage);
        phone.waitForScreen(TangramsScreen1.class, 2000);

        Child.musicOffOn(phone);

        phone.tap(30, 35); // the back bar, at its left end
        phone.waitForScreen(TangramsScreenHome.class, 2000);
        Child.leave(phone, "data/puzzle/quit.png", 3, "拖拉拼图");
    }

    /**
     * Level 1's twin pieces share two outlines: a taken one refuses the other twin. Back to the level
     * choice mid-level and in again: the level counts each piece once, whatever was done before.
     */
    @Test
    public void aTakenTwinOutlineRefusesAndALevelLeftHalfDoneCountsEachPieceOnce() {
        TangramsScreen1 s1 = level(1, TangramsScreen1.class);
        Image twin = s1.imagelist.get(2), other = s1.imagelist.get(7), outline = s1.imagelistc.get(2);
        Child.drag(phone, other, outline.getX() + 50, 576 - outline.getY() - 50);
        Child.drag(phone, twin, outline.getX() + 50, 576 - outline.getY() - 50);
        phone.waitMs(1100);
        assertEquals(1, s1.successCount);
        assertTrue("the refused twin stays loose", twin.getListeners().size > 0);

        phone.tap(30, 35);
        phone.waitForScreen(TangramsScreenHome.class, 2000);
        Child.tap(phone, g.levelButtonList.get(1));
        phone.waitForScreen(TangramsScreen1.class, 2000);
        solve(phone, s1.imagelist, s1.imagelistc, s1.dialogImage);
        assertEquals(8, s1.successCount);
    }

    /** Drags each piece onto its outline, and waits for the fish dialog. */
    private static void solve(Phone phone, List<Image> pieces, List<Image> outlines, Actor fish) {
        for (int i = 0; i < pieces.size(); i++) {
            Image o = outlines.get(i);
            Child.drag(phone, pieces.get(i), o.getX() + 50, 576 - o.getY() - 50);
        }
        phone.waitMs(1100);
        assertTrue("the fish dialog", fish.getStage() != null);
    }

    /**
     * Level 17 with two fingers: one drags a piece onto its outline while the other holds another
     * piece by its corner. The dragged piece keeps its own grab point and snaps.
     */
    @Test
    public void aPieceDraggedWhileAnotherFingerHoldsAnotherPieceStillSnaps() {
        TangramsScreen17 s17 = level(17, TangramsScreen17.class);
        Image piece = s17.imagelist.get(0), held = s17.imagelist.get(3), outline = s17.imagelistc.get(0);
        Vector2 a = Child.centre(phone, piece);
        float bx = held.getX() + 3, by = 576 - held.getY() - 3;
        float tx = outline.getX() + piece.getWidth() / 2, ty = 576 - outline.getY() - piece.getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        fingers(phone, down, MotionEvent.ACTION_DOWN, a.x, a.y);
        fingers(phone, down, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, a.x, a.y, bx, by);
        for (int i = 1; i <= 10; i++) {
            fingers(phone, down, MotionEvent.ACTION_MOVE, a.x + (tx - a.x) * i / 10, a.y + (ty - a.y) * i / 10, bx, by);
        }
        fingers(phone, down, MotionEvent.ACTION_POINTER_UP, tx, ty, bx, by);
        fingers(phone, down, MotionEvent.ACTION_UP, bx, by);
        phone.waitMs(1100);
        assertEquals(1, s17.successCount);
        assertEquals(outline.getX(), piece.getX(), 0.5f);
        assertEquals(outline.getY(), piece.getY(), 0.5f);
    }

    /** One touch event with a finger at each (x, y) pair, ids 0, 1, ... (ACTION_UP: finger 1 alone); then a frame. */
    private static void fingers(Phone phone, long down, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = action == MotionEvent.ACTION_UP ? 1 : i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        phone.front().dispatchTouchEvent(e);
        e.recycle();
        phone.frame();
    }

    /** Level 2's last piece, the eighth of the shared pieces, dropped onto a free slot: the success sound plays, as for every other piece. */
    @Test
    public void theLastSharedPieceOfLevel2PlaysTheSuccessSound() {
        TangramsScreen2 s2 = level(2, TangramsScreen2.class);
        Image slot = s2.imagelistc.get(5);
        int sounds = Music.played();
        Child.drag(phone, s2.imagelist.get(12), slot.getX() + 50, 576 - slot.getY() - 50);
        assertEquals(sounds + 1, Music.played());
        phone.waitMs(1100);
        assertEquals(1, s2.successCount);
    }
}
