// Stand-in for Google's UMP consent SDK (not served here).
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    /** The status, as the SDK numbers it: 0 unknown, 2 required until a form obtains it, 3 obtained. */
    public static int status = 0;

    public interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }

    public interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(FormError error); }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status != 3) {
                status = 2;
            }
            success.onConsentInfoUpdateSuccess();
        });
    }
}
