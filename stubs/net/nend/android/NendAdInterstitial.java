// Stand-in for the nend SDK (not served here): interstitials.
package net.nend.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class NendAdInterstitial {
    public enum NendAdInterstitialStatusCode { SUCCESS }

    public enum NendAdInterstitialClickType { CLOSE }

    public interface OnCompletionListener {
        void onCompletion(NendAdInterstitialStatusCode status);
    }

    public interface OnClickListener {
        void onClick(NendAdInterstitialClickType type);
    }

    private static OnCompletionListener listener;
    private static boolean loaded;

    public static void setListener(OnCompletionListener completionListener) {
        listener = completionListener;
    }

    /**
     * The key and spot are ignored and every load succeeds, whereas nend requests an ad for that
     * spot.
     */
    public static void loadAd(String apiKey, int spotId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onCompletion(NendAdInterstitialStatusCode.SUCCESS);
        });
    }

    public static void showAd(Activity activity, OnClickListener clickListener) {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> clickListener.onClick(NendAdInterstitialClickType.CLOSE));
        }
    }
}
