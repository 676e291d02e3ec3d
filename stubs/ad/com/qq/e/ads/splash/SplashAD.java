// Stands in for the Tencent GDT ad SDK class SplashAD; it is not the SDK.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Serves a blank placeholder splash ad through the listener, always on a later pass of the main
 * looper: onADLoaded, then on showing onADPresent, onADExposure, a tick a second and onADDismissed
 * after SHOW_MILLIS. It stops once the activity it was made for is finishing.
 */
public class SplashAD {

    /** The ad stays valid this long after it has loaded (compared with elapsed realtime). */
    static final long EXPIRE_MILLIS = 30 * 60 * 1000;
    static final long SHOW_MILLIS = 3000;

    private final Context context;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!gone()) {
                    listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MILLIS);
                    show(container);
                }
            }
        });
    }

    public void fetchAdOnly() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!gone()) {
                    listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MILLIS);
                }
            }
        });
    }

    public void showAd(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                show(container);
            }
        });
    }

    /** The placeholder ad has no bidding level. */
    public String getECPMLevel() {
        return null;
    }

    private void show(ViewGroup container) {
        if (gone()) {
            return;
        }
        TextView ad = new TextView(container.getContext());
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.GRAY);
        ad.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        tick(SHOW_MILLIS);
    }

    private void tick(final long millisLeft) {
        if (gone()) {
            return;
        }
        if (millisLeft <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(millisLeft);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(millisLeft - 1000);
            }
        }, 1000);
    }

    private boolean gone() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
