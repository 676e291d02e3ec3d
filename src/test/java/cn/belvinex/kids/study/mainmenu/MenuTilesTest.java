/*
 * Checks every tile of menu pages 0 to 4 through one walk routine fed with Tile records. Each
 * record names the tile's screen point, the Studygame field it should fill, and the first Screen
 * class to wait for. It also names the image of the game's home button and the gravity the banner
 * ad must use. Fields are read by reflection before and after each tap, so a new stage object
 * proves the game was built afresh. A tile with a null field must leave the menu on the same page.
 */
package cn.belvinex.kids.study.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.FrameLayout;
import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.android.AndroidLauncherAd;
import cn.belvinex.studygameios.Studygame;
import com.badlogic.gdx.Screen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

/** Every game tile of menu pages 0 to 4 opens its game with its banner ad; leaving it reopens that page. */
@RunWith(RobolectricTestRunner.class)
public class MenuTilesTest {
    /**
     * K13 is the home button image most games share; QUIT is shared by several puzzle games.
     */
    static final String K13 = "data/k13.png", QUIT = "data/puzzle/quit.png";
    /**
     * Gravity values compared with the layout gravity of the banner ad view.
     */
    static final int B = Gravity.BOTTOM, T = Gravity.TOP;

    /** A tile at screen (x, y): the Studygame field it fills, the game's first screen, its way home, the ad's side. */
    record Tile(float x, float y, String field, Class<? extends Screen> first, String home, int ad) {
    }

    /**
     * Short factory for Tile, to keep the tile tables on one line each.
     */
    static Tile tile(float x, float y, String field, Class<? extends Screen> first, String home, int ad) {
        return new Tile(x, y, field, first, home, ad);
    }

    @Test
    public void page0MathTiles() throws Exception {
        // The (800, 96) tile has a null field: it opens no game, and walk only checks that the
        // menu stays on page 0.
        walk(0, tile(200, 96, "stageCountonebyoneGame", cn.belvinex.kids.study.math.countonebyone.Screen0.class, K13, B),
                tile(400, 96, "stageBigSmallOrderGame", cn.belvinex.kids.study.math.bigsmallorder.Screen0.class, K13, B),
                tile(600, 96, "stageOperationGame", cn.belvinex.kids.study.math.baseoperation.Screen0.class, K13, B),
                tile(800, 96, null, null, null, 0),
                tile(200, 296, "stageOutFood", cn.belvinex.kids.study.math.sameshape.StudyOutFoodScreen.class, "data/math/quit.png", B),
                tile(400, 296, "stageMathTrainGame", cn.belvinex.kids.study.math.train.Screen0.class, K13, B),
                tile(600, 296, "stageMathWriteGame2", cn.belvinex.kids.study.math.write.Screen02.class, K13, B),
                tile(800, 296, "stageMathBalanceGame", cn.belvinex.kids.study.math.balance.Screen0.class, K13, B));
    }

    @Test
    public void page1ShapeColourTiles() throws Exception {
        walk(1, tile(200, 96, "stageShapeColorGame", cn.belvinex.kids.study.shapecolor.Screen0.class, K13, B),
                tile(400, 96, "stagereversethinkGame", cn.belvinex.kids.study.reversethink.Screen2.class, K13, B),
                tile(600, 96, "stageGetSquareGame", cn.belvinex.kids.study.shapecolor.square.Screen1.class, "data/square/quit.png", B),
                tile(800, 96, null, null, null, 0));
    }

    @Test
    public void page2AnimalFruitTiles() throws Exception {
        // Here the fruit game's ad sits at the top; the other games on this page use the bottom.
        walk(2, tile(200, 96, "stageFruit2Game", cn.belvinex.kids.study.animalfruit.fruit.Screen0.class, K13, T),
                tile(400, 96, "stageAnimal", cn.belvinex.kids.study.animal2.Screen0.class, K13, B),
                tile(600, 96, "stageFruitTureoverGame", cn.belvinex.kids.study.animalfruit.fruitTureOver.Screen1.class, "data/fruit2/quit.png", B),
                tile(800, 96, null, null, null, 0));
    }

    @Test
    public void page3PuzzleTiles() throws Exception {
        walk(3, tile(200, 96, "stagePuzzleSimple3Game", cn.belvinex.kids.study.puzzle.simple3.homeScreen.class, "data/puzzle/quit3.png", B),
                tile(400, 96, "stagePuzzleNumber", cn.belvinex.kids.study.puzzle.number.Screen0.class, "data/puzzle/quit5.png", B),
                tile(600, 96, "stageBaseTangrams", cn.belvinex.kids.study.tangrams.TangramsScreenHome.class, QUIT, B),
                tile(800, 96, "stagePuzzleFruit", cn.belvinex.kids.study.puzzle.fruit.ScreenHome.class, QUIT, B),
                tile(200, 296, "stageSwapPuzzle", cn.belvinex.kids.study.puzzle.swap.ScreenHome.class, QUIT, B),
                tile(400, 296, "stagePlane", cn.belvinex.kids.study.puzzle.plane.Screen0.class, QUIT, B),
                tile(600, 296, null, null, null, 0));
    }

    @Test
    public void page4MusicTiles() throws Exception {
        walk(4, tile(200, 96, "stageAbc", cn.belvinex.kids.study.music.abc.Screen0.class, "data/music/exit.png", B),
                tile(400, 96, "stageGuzhen", cn.belvinex.kids.study.music.guzhen.Screen0.class, "data/music/close.png", B),
                tile(600, 96, "stagePiano2", cn.belvinex.kids.study.music.piano2.Screen0.class, "data/music/quit2.png", T),
                tile(800, 96, "stagePiano", cn.belvinex.kids.study.music.piano.Screen0.class, K13, T),
                tile(200, 296, "stageWbBlockPuzzle", cn.belvinex.kids.study.music.whileblackBlock.Screen0.class, K13, T),
                tile(400, 296, "stageXylo", cn.belvinex.kids.study.music.xylo.Screen0.class, K13, B),
                tile(600, 296, null, null, null, 0));
    }

    /** From the app's start to the menu page, then taps each tile, checks the game and the ad, and goes home. */
    private static void walk(int page, Tile... tiles) throws Exception {
        Phone phone = Child.menu();
        for (int i = 0; i < page; i++) {
            // Taps the right arrow area once for each page to move past.
            phone.tap(980, 500);
        }
        Studygame game = Child.game(phone);
        // The banner ad view belongs to the front activity, which must be AndroidLauncherAd; the
        // cast fails the test otherwise.
        AndroidLauncherAd launcher = (AndroidLauncherAd) phone.front();
        for (Tile t : tiles) {
            // Studygame.getField finds only public fields, so each field named in a Tile must be
            // public. The value is read before the tap so that a reused stage fails the check
            // below.
            Object before = t.field == null ? null : Studygame.class.getField(t.field).get(game);
            phone.tap(t.x, t.y);
            if (t.field == null) {
                // Waits long enough for a screen change to happen if the tile did start one.
                phone.waitMs(500);
                assertTrue("made tile does nothing", game.getScreen() instanceof Screen0);
                assertEquals(page, game.menuguan);
                continue;
            }
            phone.waitForScreen(t.first, Child.LOAD_MS);
            Object stage = Studygame.class.getField(t.field).get(game);
            assertTrue(t.field + " gets a new stage", stage != null && stage != before);
            assertTrue("banner ad shown for " + t.field, launcher.nativeExpressADView.isShown());
            // The ad's FrameLayout parameters must carry the tile's gravity and a left margin of
            // 300 for every game.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) launcher.nativeExpressADView.getLayoutParams();
            assertEquals(t.ad, lp.gravity);
            assertEquals(300, lp.leftMargin);
            // Child.leave presses the game's home button and expects the same menu page with its
            // banner image.
            Child.leave(phone, t.home, page, MenuTest.BANNER[page]);
            // Leaving the game hides the banner ad again.
            assertFalse(launcher.nativeExpressADView.isShown());
        }
    }
}
