// Stands in for the Tencent GDT ad SDK class GDTAdSdk; it is not the SDK.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    /** The placeholder ads need no set-up and no network. */
    public static void init(Context context, String appId) {
    }
}
