package cn.belvinex.kids.study.tangrams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class TangramsGameTest {
    /** Level 17, then on from the fish dialog to level 0 and to level 1; back; music off and on; quit. */
    @Test
    public void aChildPlacesEveryPieceGoesOnFromTheFishAndLeavesForTheMenu() {
        Phone phone = Child.game(3, 600, 96, TangramsScreenHome.class);
        BaseTangramsStage g = Child.game(phone).stageBaseTangrams;
        Child.tap(phone, g.k_numList.get(17));
        phone.waitForScreen(TangramsScreen17.class, 2000);
        TangramsScreen17 s17 = (TangramsScreen17) g.s17;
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
        Phone phone = Child.game(3, 600, 96, TangramsScreenHome.class);
        BaseTangramsStage g = Child.game(phone).stageBaseTangrams;
        Child.tap(phone, g.k_numList.get(1));
        phone.waitForScreen(TangramsScreen1.class, 2000);
        TangramsScreen1 s1 = (TangramsScreen1) g.s1;
        Image twin = s1.imagelist.get(2), other = s1.imagelist.get(7), outline = s1.imagelistc.get(2);
        Child.drag(phone, other, outline.getX() + 50, 576 - outline.getY() - 50);
        Child.drag(phone, twin, outline.getX() + 50, 576 - outline.getY() - 50);
        phone.waitMs(1100);
        assertEquals(1, s1.successCount);
        assertTrue("the refused twin stays loose", twin.getListeners().size > 0);

        phone.tap(30, 35);
        phone.waitForScreen(TangramsScreenHome.class, 2000);
        Child.tap(phone, g.k_numList.get(1));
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
}
