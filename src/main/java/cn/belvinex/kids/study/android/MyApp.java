/*
 * Initializes the native ad SDK with the app id once when the process starts, before any activity
 * requests ads.
 */
package cn.belvinex.kids.study.android;

import android.app.Application;

import com.qq.e.comm.managers.GDTAdSdk;

public class MyApp extends Application {

    public static boolean isad = false;

    @Override
    public void onCreate() {
        super.onCreate();
        GDTAdSdk.init(this, AndroidLauncherAd.gdt_appid);
    }

    public static void init() {
    }
}
