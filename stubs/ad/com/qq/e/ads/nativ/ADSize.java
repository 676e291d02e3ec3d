// Stands in for the Tencent GDT ad SDK class ADSize; it is not the SDK.
package com.qq.e.ads.nativ;

/** The size in pixels asked for an ad; the app's layout params give the banner its width. */
public class ADSize {

    final int height;

    public ADSize(int width, int height) {
        this.height = height;
    }
}
