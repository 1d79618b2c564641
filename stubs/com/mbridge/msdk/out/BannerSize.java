// Stand-in for the Mintegral SDK (not served here).
package com.mbridge.msdk.out;

public class BannerSize {
    public static final int DEV_SET_TYPE = 5;

    public BannerSize(int type, int width, int height) { }
}
