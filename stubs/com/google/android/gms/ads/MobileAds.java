// Stand-in for the Google Mobile Ads SDK (not served here): ads load once initialize has run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean initialized = false;

    public static void initialize(Context context) {
        initialized = true;
    }
}
