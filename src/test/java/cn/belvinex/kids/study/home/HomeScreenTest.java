/*
 * Checks the home screen: the song plays, the version label shows, fireworks start after a delay,
 * and the start button opens the main menu. The bottom buttons open the privacy and agreement
 * texts in the Android TextView overlay, and the mail button sends a mail chooser out of the app
 * while the game stays on the home screen.
 */
package cn.belvinex.kids.study.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import cn.belvinex.kids.study.Child;
import cn.belvinex.kids.study.android.R;
import cn.belvinex.studygameios.Studygame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void homePlaysMusicShowsVersionAndFireworksThenStartOpensTheMenu() {
        Phone phone = Child.home();
        Studygame game = Child.game(phone);
        assertTrue(game.musicsong.isPlaying());
        // The label's text must equal the app's R.string.ver.
        assertEquals(phone.front().getString(R.string.ver), Child.text(Child.actor(phone, phone.front().getString(R.string.ver))));
        // There are no stars at first; after 1100 ms there are 80.
        assertTrue(Child.find(phone, "data/xingxing.png").isEmpty());
        phone.waitMs(1100);
        assertEquals("two bursts of 40 stars", 80, Child.find(phone, "data/xingxing.png").size());
        Child.tap(phone, "data/bg_home_button.png");
        phone.waitForScreen(cn.belvinex.kids.study.mainmenu.Screen0.class, Child.LOAD_MS);
        assertTrue(game.stagehome != null);
        assertEquals(0, game.menuguan);
        Child.actor(phone, "data/menu/bg1.png");
        assertTrue(game.musicsong.isPlaying());
    }

    @Test
    public void privacyAndAgreementOpenTheTextOverlayAndMailOpensTheMailApp() {
        Phone phone = Child.home();
        TextView text = phone.front().findViewById(R.id.yinsi_html);
        assertFalse(text.isShown());
        Child.tap(phone, "shouye_buttom_privacy.png");
        assertTrue(text.isShown());
        assertTrue(text.getText().toString().startsWith("隐私政策"));
        phone.click("backbutton");
        // Back hides the overlay with GONE, so it takes up no layout space.
        assertEquals(View.GONE, text.getVisibility());
        Child.tap(phone, "shouye_buttom_agreement.png");
        assertTrue(text.isShown());
        assertTrue(text.getText().toString().startsWith("用户协议"));
        phone.click("backbutton");
        // No outside intent has been sent yet, so the single one found after the mail tap comes
        // from that tap.
        assertTrue(phone.outside.isEmpty());
        Child.tap(phone, "mail.png");
        assertEquals(1, phone.outside.size());
        // The outgoing intent is a chooser that wraps the mail intent under EXTRA_INTENT.
        Intent mail = phone.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // Sending mail leaves the game on the home screen.
        assertTrue(Child.game(phone).getScreen() instanceof Screen0);
    }
}
