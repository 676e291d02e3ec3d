/*
 * Starts the app on a Robolectric phone and confirms its opening dialog. It then waits for the
 * loading screen, with AndroidLauncherAd as the front activity, and finally for the home Screen0
 * and its home button image.
 */
package cn.belvinex.kids.study.home;

import static org.junit.Assert.assertTrue;

import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.android.AndroidLauncherAd;
import cn.belvinex.studygameios.LoadSreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theAppStartsThroughTheLoadingScreenToTheHomeScreen() {
        Phone phone = Phone.start();
        phone.click("tv_dialog_ok");
        phone.waitForScreen(LoadSreen.class, 5000);
        assertTrue(phone.front() instanceof AndroidLauncherAd);
        phone.waitForScreen(Screen0.class, Child.LOAD_MS);
        Child.actor(phone, "data/bg_home_button.png");
    }
}
