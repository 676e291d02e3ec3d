package cn.belvinex.kids.study.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void firstLaunchShowsTheAgreementDialog() {
        Phone phone = Phone.start();
        assertTrue(phone.front() instanceof SplashActivity);
        AgreementDialog dialog = (AgreementDialog) phone.dialog();
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.tv_dialog_ok)).getText().toString());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.tv_dialog_no)).getText().toString());
        assertTrue(dialog.findViewById(R.id.tv_dialog_ok).isShown());
        assertTrue(dialog.findViewById(R.id.tv_dialog_no).isShown());
    }
}
