/*
 * Robolectric tests that drive AndroidLauncherAd through the Phone harness. They cover the remote
 * ad switch and its stored copy, the banner's places and close button, the home screen's policy
 * page, mail, store links and exit prompt, and text drawing by getFontPixmap. The switch is read
 * on launcher threads, so the tests join those threads with switchRead before checking HC.has_ad,
 * which is static and shared between tests.
 */
package cn.belvinex.kids.study.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.HC;
import cn.belvinex.kids.study.freefont.FreePaint;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.qq.e.ads.nativ.NativeExpressADView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherAdTest {
    @Test
    public void theAdSwitchReadAtTheStartTurnsAdsOn() throws Exception {
        // Cleared first so the assertion shows that the start-up read set it, not a value left by
        // an earlier test.
        HC.has_ad = null;
        launcher();
        switchRead();
        assertEquals("1", HC.has_ad);
        // The switch value is also stored as has_ad in the "isFirstUse" preferences.
        assertTrue(hasAdStored());
    }

    @Test
    public void eachSwitchReplySetsOrClearsAdsAndNoAnswerChangesNothing() throws Exception {
        AndroidLauncherAd launcher = launcher();
        // Each pair is a switch reply and the has_ad expected after it, with null standing for no
        // connection. Traced: "ad~0" gives "0", "ad~2" gives "1", the offline step keeps "1", and
        // "ad~3" gives "0".
        String[][] replies = {{"ad~0", "0"}, {"ad~2", "1"}, {null, "1"}, {"ad~3", "0"}};
        try {
            for (String[] reply : replies) {
                // The offline step leaves phone.adswitch at the previous reply; only phone.offline
                // is cleared after each read.
                System.setProperty(reply[0] == null ? "phone.offline" : "phone.adswitch",
                        reply[0] == null ? "true" : reply[0]);
                launcher.getIsToShowAd();
                switchRead();
                System.clearProperty("phone.offline");
                assertEquals(reply[0], reply[1], HC.has_ad);
                // The stored flag is true only where the expected has_ad is "1".
                assertEquals(reply[0], "1".equals(reply[1]), hasAdStored());
            }
        } finally {
            // Runs even when an assertion fails, so no later test inherits these JVM-wide
            // properties.
            System.clearProperty("phone.adswitch");
            System.clearProperty("phone.offline");
        }
    }

    @Test
    public void theBannerShowsAtTheTopAndItsCloseButtonTakesItAway() throws Exception {
        HC.has_ad = null;
        Phone phone = Phone.start();
        phone.click("tv_dialog_ok");
        phone.waitFor("the launcher", 2500, () -> phone.front() instanceof AndroidLauncherAd);
        AndroidLauncherAd launcher = (AndroidLauncherAd) phone.front();
        switchRead();
        // Placed after the switch read, so ads are on when the banner is asked to show.
        launcher.startEvent.setADLayoutParamsTop();
        phone.frame();
        NativeExpressADView ad = launcher.nativeExpressADView;
        assertSame(launcher.frame, ad.getParent());
        assertTrue(ad.isShown());
        assertPlaced(ad, Gravity.TOP, 0);
        // At the top the banner starts at the left edge and is 600 pixels narrower than the
        // screen, with the close button 200 pixels in.
        assertEquals(Phone.WIDTH - 600, ad.getLayoutParams().width);
        assertTrue(launcher.closeadview.isShown());
        assertPlaced(launcher.closeadview, Gravity.TOP, 200);
        int[] at = new int[2];
        launcher.closeadview.getLocationInWindow(at);
        // Taps the close button's centre: its window position plus half its size.
        phone.tap(at[0] + launcher.closeadview.getWidth() / 2f, at[1] + launcher.closeadview.getHeight() / 2f);
        assertNull(ad.getParent());
        assertNull(launcher.closeadview.getParent());
    }

    @Test
    public void theBannerTakesEachPlaceAndShowsOnlyWhileTheSwitchIsOn() throws Exception {
        Phone phone = Phone.start();
        phone.click("tv_dialog_ok");
        phone.waitFor("the launcher", 2500, () -> phone.front() instanceof AndroidLauncherAd);
        AndroidLauncherAd launcher = (AndroidLauncherAd) phone.front();
        switchRead();
        Runnable[] calls = {launcher.startEvent::setADLayoutParamsTopM150, launcher.startEvent::setADLayoutParamsBottom,
                launcher.startEvent::setADLayoutParamsBottomM150};
        // Each row is the gravity and left margin expected after the call at the same index; the
        // close button keeps the same gravity at margin 200.
        int[][] places = {{Gravity.TOP, 300}, {Gravity.BOTTOM, 0}, {Gravity.BOTTOM, 300}};
        NativeExpressADView before = null;
        for (int i = 0; i < calls.length; i++) {
            calls[i].run();
            phone.frame();
            NativeExpressADView ad = launcher.nativeExpressADView;
            // Each call builds a new banner view, and the one before it is expected to be emptied.
            assertNotSame(before, ad);
            assertTrue(ad.isShown());
            assertPlaced(ad, places[i][0], places[i][1]);
            assertPlaced(launcher.closeadview, places[i][0], 200);
            assertTrue(before == null || before.getChildCount() == 0); // the one before is destroyed
            before = ad;
        }
        // Hiding keeps the same view but makes both the banner and its close button invisible.
        launcher.startEvent.setADLayoutParamsNo();
        phone.frame();
        assertSame(before, launcher.nativeExpressADView);
        assertFalse(before.isShown());
        assertFalse(launcher.closeadview.isShown());
        // With the switch off, a new banner is still made but never attached to the frame.
        HC.has_ad = "0";
        launcher.startEvent.setADLayoutParamsBottom();
        phone.frame();
        assertNotSame(before, launcher.nativeExpressADView);
        assertNull(launcher.nativeExpressADView.getParent());
    }

    @Test
    public void theHomeScreenOpensThePolicyMailAndStoreAndBackAsksBeforeLeaving() {
        Phone phone = Child.home();
        AndroidLauncherAd launcher = (AndroidLauncherAd) phone.front();
        // The privacy button opens the policy text with a back button above it, as the last two
        // children of the frame.
        Child.tap(phone, "shouye_buttom_privacy.png");
        assertTrue(launcher.yingsi_html.isShown());
        assertTrue(launcher.yingsi_html.getText().toString().startsWith("隐私政策"));
        assertTrue(launcher.backbutton.isShown());
        assertSame(launcher.backbutton, launcher.frame.getChildAt(launcher.frame.getChildCount() - 1));
        assertSame(launcher.yingsi_html, launcher.frame.getChildAt(launcher.frame.getChildCount() - 2));
        phone.click("backbutton");
        assertFalse(launcher.yingsi_html.isShown());
        assertFalse(launcher.backbutton.isShown());

        Child.tap(phone, "mail.png");
        // phone.outside holds the intents sent out of the app in order: the mail chooser, then the
        // two market links.
        Intent chooser = phone.outside.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("儿童早教学习乐园APP反馈建议", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // rateApp opens this app's own market page; link opens the given package's page, kept out
        // of history.
        launcher.startEvent.rateApp();
        phone.frame();
        launcher.startEvent.link("x.y");
        phone.frame();
        assertEquals("market://details?id=cn.belvinex.kids.study.android", phone.outside.get(1).getDataString());
        assertEquals("market://details?id=x.y", phone.outside.get(2).getDataString());
        assertTrue((phone.outside.get(2).getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        // Back asks before leaving: the negative button keeps the launcher, and the positive one
        // closes it, leaving nothing in front.
        phone.back();
        AlertDialog ask = (AlertDialog) phone.dialog();
        assertEquals("是否要退出儿童早教学习乐园",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        phone.frame();
        assertNull(phone.dialog());
        assertSame(launcher, phone.front());
        phone.back();
        ((AlertDialog) phone.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        phone.frame();
        assertNull(phone.front());
    }

    @Test
    public void getFontPixmapDrawsTheTextInItsMeasuredSizeAndColours() throws Exception {
        AndroidLauncherAd launcher = launcher();
        FreePaint paint = new FreePaint();
        paint.setTextSize(40);
        paint.setColor(new Color(1, 0.5f, 0, 1));
        Paint measure = new Paint();
        measure.setTextSize(40);
        Paint.FontMetrics fm = measure.getFontMetrics();
        // The pixmap is the measured text width by the ascent-to-descent height. The paint colour
        // (1, 0.5, 0) shows as 0xFF7F00FF, since 0.5 × 255 truncates to 127 = 0x7F.
        Pixmap text = launcher.getFontPixmap("Abc", paint);
        assertEquals((int) measure.measureText("Abc"), text.getWidth());
        assertEquals((int) (fm.descent - fm.ascent), text.getHeight());
        assertTrue(count(text, 0xFF7F00FF) > 0);
        // Empty text yields a square as wide and tall as the text size, 40 by 40.
        Pixmap empty = launcher.getFontPixmap("", paint);
        assertEquals(40, empty.getWidth());
        assertEquals(40, empty.getHeight());
        // The anonymous subclass supplies an outline, because FreePaint has no setters for one.
        FreePaint outlined = new FreePaint() {
            @Override
            public Color getStrokeColor() {
                return Color.BLUE;
            }

            @Override
            public float getStrokeWidth() {
                return 6;
            }
        };
        outlined.setTextSize(40);
        Pixmap both = launcher.getFontPixmap("Abc", outlined);
        // The outline goes under the fill: both colours show.
        assertTrue(count(both, 0x0000FFFF) > 0);
        assertTrue(count(both, 0xFFFFFFFF) > 0);
        // The plain paint draws no blue, so the blue in the outlined pixmap comes from the
        // outline.
        assertEquals(0, count(text, 0x0000FFFF));
    }

    private static AndroidLauncherAd launcher() {
        // With first use marked done, the launcher comes up without the consent dialog being
        // clicked.
        prefs().edit().putBoolean("isFirstUse", false).commit();
        Phone phone = Phone.start();
        phone.waitFor("the launcher", 2500, () -> phone.front() instanceof AndroidLauncherAd);
        return (AndroidLauncherAd) phone.front();
    }

    /** Waits for the threads of AndroidLauncherAd.getIsToShowAd to end. */
    private static void switchRead() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Threads are picked by their class being nested in AndroidLauncherAd, and each is
            // waited on for at most 5 seconds.
            if (t.getClass().getEnclosingClass() == AndroidLauncherAd.class) {
                t.join(5000);
            }
        }
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
    }

    private static boolean hasAdStored() {
        return prefs().getBoolean("has_ad", false);
    }

    private static void assertPlaced(View v, int gravity, int leftMargin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
        assertEquals(gravity, lp.gravity);
        assertEquals(leftMargin, lp.leftMargin);
    }

    /**
     * Counts only pixels exactly equal to the RGBA8888 value, so anti-aliased edge pixels in other
     * shades are left out.
     */
    private static int count(Pixmap p, int rgba) {
        int n = 0;
        for (int x = 0; x < p.getWidth(); x++) {
            for (int y = 0; y < p.getHeight(); y++) {
                n += p.getPixel(x, y) == rgba ? 1 : 0;
            }
        }
        return n;
    }
}
