// Stands in for the Tencent GDT ad SDK class NativeExpressADView; it is not the SDK.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A blank placeholder banner: a light strip with the word AD, as high as the asked size.
 * destroy() empties it and drops a pending render report.
 */
public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.GRAY);
        ad.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, adSize.height));
    }

    /** Reports onRenderSuccess and onADExposure on a later pass of the main looper. */
    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(NativeExpressADView.this);
                listener.onADExposure(NativeExpressADView.this);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
