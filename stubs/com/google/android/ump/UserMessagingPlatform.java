// Stand-in for Google's UMP consent SDK (not served here): a status in memory, no network.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    // A required form is answered at once.
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ConsentInformation.status == 2) {
                ConsentInformation.status = 3;
            }
            listener.onConsentFormDismissed(null);
        });
    }
}
