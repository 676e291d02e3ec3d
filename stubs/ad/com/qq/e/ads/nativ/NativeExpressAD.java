// Stands in for the Tencent GDT ad SDK class NativeExpressAD; it is not the SDK.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves blank placeholder banner ads of the asked size.
 */
public class NativeExpressAD {

    private final Context context;
    private final ADSize adSize;
    private final NativeExpressADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.listener = listener;
    }

    /**
     * The ads come on a later pass of the main looper, never from inside this call: the caller sets
     * up what onADLoaded reads only after it.
     */
    public void loadAD(final int count) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<NativeExpressADView> ads = new ArrayList<NativeExpressADView>();
                for (int i = 0; i < count; i++) {
                    ads.add(new NativeExpressADView(context, adSize, listener));
                }
                if (ads.isEmpty()) {
                    listener.onNoAD(new AdError(5004, "no ad"));
                } else {
                    listener.onADLoaded(ads);
                }
            }
        });
    }

    public interface NativeExpressADListener {

        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> ads);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);
    }
}
