/*
 * Drives SplashActivity under Robolectric through the Phone helper. It covers the agreement dialog
 * on first launch, the policy text overlay opened from that dialog's message, the phone-state
 * permission path to the app's settings page, the timed hand-off to AndroidLauncherAd, and the
 * "load_ad_only" panel chosen by intent extras. All tests share one preferences file that holds
 * both "isFirstUse" and "has_ad". A test skips the dialog by writing isFirstUse=false before
 * launch, and gets a stored ad by writing has_ad=true. Time moves only through waitMs, waitFor and
 * frame, so the asserts placed around each wait pin down the splash's delays.
 */
package cn.belvinex.kids.study.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.qq.e.comm.util.AdError;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void firstLaunchShowsTheAgreementDialog() {
        // The preferences start empty, so this launch takes the first-use path and the agreement
        // dialog covers the splash.
        Phone phone = Phone.start();
        assertTrue(phone.front() instanceof SplashActivity);
        AgreementDialog dialog = (AgreementDialog) phone.dialog();
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.tv_dialog_ok)).getText().toString());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.tv_dialog_no)).getText().toString());
        assertTrue(dialog.findViewById(R.id.tv_dialog_ok).isShown());
        assertTrue(dialog.findViewById(R.id.tv_dialog_no).isShown());
        // 不同意 closes the app without storing anything: the next launch asks again.
        phone.click("tv_dialog_no");
        // No front activity means the splash finished and nothing replaced it.
        assertNull(phone.front());
        // The key is absent rather than set to true, so the relaunch on the same phone shows the
        // dialog again.
        assertFalse(prefs().contains("isFirstUse"));
        phone.launch();
        assertTrue(phone.dialog() instanceof AgreementDialog);
        // 同意 stores the consent and goes on to the launcher.
        phone.click("tv_dialog_ok");
        assertNull(phone.dialog());
        // The default of true makes this fail if the key was never written; only a stored false
        // passes.
        assertFalse(prefs().getBoolean("isFirstUse", true));
        // The launcher follows after a delay, so waitFor polls for up to 2500 ms instead of
        // checking at once.
        phone.waitFor("the launcher", 2500, () -> phone.front() instanceof AndroidLauncherAd);
    }

    @Test
    public void theTitlesInTheMessageOpenTheirTextsAndBackReturnsToTheDialog() {
        Phone phone = Phone.start();
        SplashActivity splash = (SplashActivity) phone.front();
        // The two titles are spans inside the message text, not separate views, so the tap has to
        // land on screen coordinates over the word.
        tapText(phone, "《用户协议》");
        assertNull(phone.dialog());
        // The dialog is gone while the text overlay shows; backbutton hides the overlay and brings
        // the same kind of dialog back.
        assertTrue(splash.yingsi_html.isShown());
        assertTrue(splash.yingsi_html.getText().toString().startsWith("用户协议"));
        phone.click("backbutton");
        assertFalse(splash.yingsi_html.isShown());
        assertFalse(splash.backbutton.isShown());
        assertTrue(phone.dialog() instanceof AgreementDialog);
        tapText(phone, "《隐私政策》");
        assertNull(phone.dialog());
        String text = splash.yingsi_html.getText().toString();
        // Both texts open the same TextView, so a line found only in the policy text tells the two
        // documents apart beyond their headings.
        assertTrue(text.startsWith("隐私政策") && text.contains("APP名称：儿童早教学习乐园"));
        phone.click("backbutton");
        assertFalse(splash.yingsi_html.isShown());
        assertTrue(phone.dialog() instanceof AgreementDialog);
    }

    @Test
    public void deniedPhoneStateShowsTheToastAndOpensSettingsAndComingBackGoesOn() {
        // The phone is built by hand so that grantPermissions can be cleared before the splash
        // launches.
        Phone phone = new Phone();
        phone.grantPermissions = false;
        phone.launch();
        phone.click("tv_dialog_ok");
        // Consent without READ_PHONE_STATE produces this toast instead of the launcher.
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        // outside holds intents aimed at other apps; the first one opens this package's details
        // page in the system settings.
        Intent settings = phone.outside.get(0);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:cn.belvinex.kids.study.android", settings.getDataString());
        // The splash is still in front after 2500 ms, so a missing permission holds back the
        // launcher's usual 2 s delay.
        phone.waitMs(2500);
        assertTrue(phone.front() instanceof SplashActivity);
        // The user comes back from the settings screen.
        phone.controller().pause().stop();
        phone.controller().restart().resume();
        phone.waitFor("the launcher", 2500, () -> phone.front() instanceof AndroidLauncherAd);
    }

    @Test
    public void withNoAdStoredTheLauncherOpensAfterTwoSeconds() {
        // commit writes synchronously, so the value is stored before the activity reads it.
        prefs().edit().putBoolean("isFirstUse", false).commit();
        // With the permission already granted, the splash asks for nothing, which the check on the
        // last requested permission confirms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Phone phone = Phone.start();
        assertNull(phone.dialog());
        assertNull(shadowOf(phone.front()).getLastRequestedPermission());
        phone.waitMs(1000);
        phone.back(); // the back key is swallowed while the splash waits
        // Timing check: 1000 + 900 = 1900 ms with the splash still up and not finishing, then the
        // launcher within 200 ms more, so the no-ad delay falls between 1.9 and 2.1 s and the back
        // key did not cut it short.
        phone.waitMs(900);
        assertTrue(phone.front() instanceof SplashActivity);
        assertFalse(phone.front().isFinishing());
        phone.waitFor("the launcher", 200, () -> phone.front() instanceof AndroidLauncherAd);
    }

    @Test
    public void anAdStoredByAnEarlierRunIsShownAndDismissedIntoTheLauncher() {
        // The first run has no stored ad; it reaches the launcher, which stores has_ad.
        prefs().edit().putBoolean("isFirstUse", false).commit();
        Phone phone = Phone.start();
        phone.waitFor("the launcher", 2500, () -> phone.front() instanceof AndroidLauncherAd);
        // The ad switch (ad~1) stores has_ad; the user leaves and starts the app again.
        phone.waitFor("has_ad stored", 2000, () -> prefs().getBoolean("has_ad", false));
        // Back on the launcher opens an AlertDialog whose positive button quits, leaving no front
        // activity.
        phone.back();
        ((android.app.AlertDialog) phone.dialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        phone.frame();
        assertNull(phone.front());
        // A relaunch on the same phone keeps the preferences, so has_ad is now true and the splash
        // puts an ad view in splash_container.
        phone.launch();
        phone.frame();
        SplashActivity splash = (SplashActivity) phone.front();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        assertTrue(container.getChildAt(0).isShown());
        // With an ad showing, the same splash outlasts the 2 s no-ad delay and leaves within the
        // following second.
        phone.waitMs(2500);
        assertSame(splash, phone.front());
        phone.waitFor("the launcher", 1000, () -> phone.front() instanceof AndroidLauncherAd);
    }

    @Test
    public void theLoadOnlyPanelDisplaysRefreshesAndCloses() {
        // has_ad=true is what lets the load-only panel report a loaded ad.
        prefs().edit().putBoolean("isFirstUse", false).putBoolean("has_ad", true).commit();
        // load_ad_only shows the load panel instead of the ad, and custom_skip_btn makes skip_view
        // count down.
        Phone phone = launch(new Intent().putExtra("load_ad_only", true).putExtra("custom_skip_btn", true));
        SplashActivity splash = (SplashActivity) phone.front();
        TextView status = splash.findViewById(R.id.splash_load_ad_status);
        assertTrue(splash.findViewById(R.id.splash_load_ad_only).isShown());
        assertEquals("加载成功,广告将在:30分0秒后过期，请在此之前展示(showAd)", status.getText().toString());
        // Refresh resets the status and disables display until the next frame finishes the load.
        splash.findViewById(R.id.splash_load_ad_refresh).performClick();
        assertEquals("广告加载中…", status.getText().toString());
        assertFalse(splash.findViewById(R.id.splash_load_ad_display).isEnabled());
        phone.frame();
        assertTrue(splash.findViewById(R.id.splash_load_ad_display).isEnabled());
        phone.click("splash_load_ad_display");
        assertFalse(splash.findViewById(R.id.splash_load_ad_only).isShown());
        TextView skip = splash.findViewById(R.id.skip_view);
        // The skip label starts at 3 and drops by one each second: 3 right away, 2 after 1000 ms.
        assertEquals("点击跳过 3", skip.getText().toString());
        phone.waitMs(1000);
        assertEquals("点击跳过 2", skip.getText().toString());
        phone.waitFor("the launcher", 2500, () -> phone.front() instanceof AndroidLauncherAd);
        // Another start: close leaves at once.
        Phone again = launch(new Intent().putExtra("load_ad_only", true));
        again.click("splash_load_ad_close");
        assertNull(again.front());
    }

    @Test
    public void withoutAnAdRefreshDoesNothingAndACallerThatAsksForNoLauncherGetsNone() {
        prefs().edit().putBoolean("isFirstUse", false).commit();
        // has_ad stays unset, so refresh loads nothing. need_start_demo_list=false means that
        // after about 2 s the splash finishes with no launcher after it.
        Phone phone = launch(new Intent().putExtra("load_ad_only", true).putExtra("need_start_demo_list", false));
        SplashActivity splash = (SplashActivity) phone.front();
        phone.click("splash_load_ad_refresh");
        assertSame(splash, phone.front());
        phone.waitMs(2100);
        assertTrue(splash.isFinishing());
        assertNull(phone.front());
    }

    @Test
    public void theLoadOnlyPanelWaitsForTheAdAndLetsBackThrough() {
        prefs().edit().putBoolean("isFirstUse", false).putBoolean("has_ad", true).commit();
        Intent intent = new Intent().putExtra("load_ad_only", true).putExtra("custom_skip_btn", true);
        // Built without Phone, so no frames run: the status stays "loading", display stays
        // disabled, and the ad callbacks are called by hand.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TextView status = splash.findViewById(R.id.splash_load_ad_status);
        assertEquals("广告加载中…", status.getText().toString());
        assertFalse(splash.findViewById(R.id.splash_load_ad_display).isEnabled());
        // A failure before display only reports; the tick rounds to whole seconds.
        splash.onNoAD(new AdError(5004, "x"));
        assertEquals("LoadSplashADFail, eCode=5004, errorMsg=x", status.getText().toString());
        // Rounding check: 4499 ms shows 4 and 4500 ms shows 5, so the tick rounds half up to whole
        // seconds.
        splash.onADTick(4499);
        assertEquals("点击跳过 4", ((TextView) splash.findViewById(R.id.skip_view)).getText().toString());
        splash.onADTick(4500);
        assertEquals("点击跳过 5", ((TextView) splash.findViewById(R.id.skip_view)).getText().toString());
        // onKeyDown returns true for HOME, so the splash consumes it.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        // A full BACK press, down then up, goes through dispatchKeyEvent and finishes the splash.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAnAdTheSplashStaysTwoSecondsAndADismissWhilePausedLeavesOnReturn() {
        // has_ad is true, but the immediate onNoAD plays a failed load, which falls back to the
        // same 1.9–2.1 s window as the no-ad case.
        prefs().edit().putBoolean("isFirstUse", false).putBoolean("has_ad", true).commit();
        Phone phone = Phone.start();
        SplashActivity splash = (SplashActivity) phone.front();
        splash.onNoAD(new AdError(5004, "x"));
        phone.waitMs(1900);
        assertSame(splash, phone.front());
        phone.waitFor("the launcher", 200, () -> phone.front() instanceof AndroidLauncherAd);

        // An ad clicked opens its page over the splash; the dismiss waits for the return.
        Phone again = launch(new Intent());
        again.controller().pause();
        again.waitMs(3500);
        assertFalse(again.front().isFinishing());
        again.controller().resume();
        again.frame();
        assertTrue(again.front() instanceof AndroidLauncherAd);
    }

    /**
     * Robolectric gives each test a fresh application, so this file is empty unless the test
     * writes to it first.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
    }

    /** Starts the splash as another app would, with extras, on a new phone. */
    private static Phone launch(Intent extras) {
        Phone phone = new Phone();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtras(extras);
        // The controller is pushed onto phone.stack so that phone.front() returns this splash;
        // frame then runs the work posted during setup.
        phone.stack.add(Robolectric.buildActivity(SplashActivity.class, intent).setup());
        phone.frame();
        return phone;
    }

    /** Taps the middle of a word in the dialog's message. */
    private static void tapText(Phone phone, String word) {
        TextView content = phone.dialog().findViewById(R.id.content);
        Layout layout = content.getLayout();
        // Example: for "《用户协议》" (6 chars) the offset is its index + 3, which is inside the word
        // rather than on a bracket edge.
        int offset = content.getText().toString().indexOf(word) + word.length() / 2;
        int line = layout.getLineForOffset(offset);
        int[] at = new int[2];
        content.getLocationInWindow(at);
        // x adds the window position, the left padding and the glyph's horizontal position; y adds
        // the window position, the top padding and the middle of the line's top and bottom.
        phone.tap(at[0] + content.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset),
                at[1] + content.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
    }
}
