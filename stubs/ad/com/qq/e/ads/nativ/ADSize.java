// Stands in for the Tencent GDT ad SDK class ADSize; it is not the SDK.
package com.qq.e.ads.nativ;

/** The size in pixels asked for an ad. */
public class ADSize {

    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
