// Stands in for the Tencent GDT ad SDK class GDTAdSdk; it is not the SDK.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    /** What the last init call was given; nothing else happens (no network). */
    public static Context context;
    public static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.context = context;
        GDTAdSdk.appId = appId;
    }
}
