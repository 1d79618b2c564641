// Stand-in for the nend SDK (not served here): an interstitial video.
package net.nend.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class NendAdInterstitialVideo {
    private NendAdVideoListener listener;

    public NendAdInterstitialVideo(int spotId, String apiKey) {
    }

    public void setAdListener(NendAdVideoListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(this));
    }

    /**
     * Nothing is shown and the ad closes at once, whereas nend plays a video first.
     */
    public void showAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onClosed(this));
    }

    public void releaseAd() {
        listener = null;
    }
}
