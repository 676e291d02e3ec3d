/*
 * Drives the main menu through Child and Phone with simulated taps, reading the Studygame's fields
 * to check state. The first test pages through the menu with the arrow buttons and leaves to the
 * home screen. The second opens the rating dialog from the last page and rates with a long press;
 * phone.outside records the launched market intent. The third wraps the game's StartEvent in a
 * recording proxy and counts rating and interstitial calls over repeated home and menu visits.
 */
package cn.belvinex.kids.study.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.HC;
import cn.belvinex.kids.study.StartEvent;
import cn.belvinex.studygameios.Studygame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Indexed by menu page, 0 to 5; each entry is an image the test expects to find on that page.
     */
    static final String[] BANNER = {"data/menu/bg1.png", "data/menu/bg3.png", "data/menu/bg2.png",
            "data/menu/button_pintu.png", "data/menu/button_yinyue.png", "data/menu/button_fumu.png"};

    @Test
    public void arrowsPageThroughTheSixPagesAndTheLeftArrowOnPage0GoesHome() {
        Phone phone = Child.menu();
        Studygame game = Child.game(phone);
        // The right arrow at (942, 516) is tapped six times, but the page stops at 5, so the sixth
        // tap leaves menuguan at 5 and min(page, 5) gives the expected page.
        for (int page = 1; page <= 6; page++) {
            phone.tap(942, 516);
            int shown = Math.min(page, 5);
            assertEquals(shown, game.menuguan);
            Child.actor(phone, BANNER[shown]);
        }
        // The left arrow at (82, 516) walks back from page 4 to page 0, one page per tap.
        for (int page = 4; page >= 0; page--) {
            phone.tap(82, 516);
            assertEquals(page, game.menuguan);
            Child.actor(phone, BANNER[page]);
        }
        // The current home stage is kept so that leaving page 0 can be shown to build a new one.
        Object home = game.stagebegin;
        phone.tap(82, 516);
        phone.waitForScreen(cn.belvinex.kids.study.home.Screen0.class, Child.LOAD_MS);
        assertNotSame(home, game.stagebegin);
        Child.actor(phone, "data/bg_home_button.png");
    }

    @Test
    public void parentsPageGoodTileOpensTheRatingDialogAHoldRatesAndCloseHidesIt() {
        Phone phone = Child.menu();
        BaseMenuGame2Stage menu = Child.game(phone).stagehome;
        for (int i = 0; i < 5; i++) {
            phone.tap(942, 516);
        }
        // Five right-arrow taps above reach the last page; the button's screen centre is taken
        // once and hit-tested after each step.
        Vector2 button = Child.centre(phone, menu.pingfeng_02);
        phone.tap(400, 96);
        // The tile at (400, 96) must not bring up the dialog that holds pingfeng_02; the tile at
        // (200, 96) must.
        assertTrue("制作中 opens nothing", hit(phone, button) != menu.pingfeng_02);
        phone.tap(200, 96);
        assertSame(menu.pingfeng_02, hit(phone, button));
        phone.tap(button.x, button.y);
        // A plain tap on the button must launch no intent; only the press held for 1100 ms before
        // release rates.
        assertTrue("a short tap does not rate", phone.outside.isEmpty());
        phone.press(button.x, button.y);
        phone.waitMs(1100);
        phone.release(button.x, button.y);
        assertEquals(1, phone.outside.size());
        Intent market = phone.outside.get(0);
        // Rating launches one market intent with the app's package id, and the dialog then closes
        // until the tile is tapped again.
        assertEquals("market://details?id=cn.belvinex.kids.study.android", market.getDataString());
        assertTrue(hit(phone, button) != menu.pingfeng_02);
        phone.tap(200, 96);
        assertSame(menu.pingfeng_02, hit(phone, button));
        // The close button hides the dialog without launching a second intent.
        Child.tap(phone, menu.xuanguan_close);
        assertTrue(hit(phone, button) != menu.pingfeng_02);
        assertEquals(1, phone.outside.size());
    }

    @Test
    public void theRatingCallComesOnceAfterEnoughMenuVisitsAndAnInterstitialAfterThat() {
        Phone phone = Child.menu();
        Studygame game = Child.game(phone);
        List<String> calls = new ArrayList<>();
        StartEvent se = game.se;
        // The proxy forwards every StartEvent call to the real object and records only rateAppSelf
        // and setchaping, so the game behaves as before while the test sees these calls.
        game.se = (StartEvent) Proxy.newProxyInstance(StartEvent.class.getClassLoader(), new Class<?>[] {StartEvent.class},
                (proxy, m, args) -> {
                    if (m.getName().matches("rateAppSelf|setchaping")) {
                        calls.add(m.getName());
                    }
                    return m.invoke(se, args);
                });
        // Each pass goes home with the left arrow and back with the home button; visits run from 2
        // to twice HC.howMayCountIsToAd. For example, with a value of 3 there are passes for
        // visits 2 to 6: the rating is expected by visit 3, and only setchaping over visits 4 to
        // 6.
        for (int visit = 2; visit <= 2 * HC.howMayCountIsToAd; visit++) {
            phone.tap(82, 516);
            phone.waitForScreen(cn.belvinex.kids.study.home.Screen0.class, Child.LOAD_MS);
            Child.tap(phone, "data/bg_home_button.png");
            phone.waitForScreen(Screen0.class, Child.LOAD_MS);
            if (visit == HC.howMayCountIsToAd) {
                assertEquals(List.of("rateAppSelf"), calls);
                // Rating once stores firstRate as true in the "game" preferences.
                assertTrue(Gdx.app.getPreferences("game").getBoolean("firstRate", false));
                calls.clear();
            }
        }
        // After the rating only one interstitial call is made, and intoAppCount is back at 0.
        assertEquals(List.of("setchaping"), calls);
        assertEquals(0, game.intoAppCount);
    }

    /**
     * Converts a screen point to stage coordinates and returns the topmost touchable actor there,
     * or null.
     */
    private static Actor hit(Phone phone, Vector2 screen) {
        Vector2 v = phone.inputStage().screenToStageCoordinates(new Vector2(screen));
        return phone.inputStage().hit(v.x, v.y, true);
    }
}
