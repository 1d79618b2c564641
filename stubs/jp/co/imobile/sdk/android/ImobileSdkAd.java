// Stand-in for the i-mobile ads SDK (not served here): spots kept in memory, loads on the main thread.
package jp.co.imobile.sdk.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ImobileSdkAd {
    private static final Set<String> registered = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<>();
    private static boolean stopped = false;

    public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
        registered.add(spotId);
    }

    public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
        listeners.put(spotId, listener);
    }

    public static void start(String spotId) {
        ImobileSdkAdListener listener = listeners.get(spotId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registered.contains(spotId)) {
                ready.add(spotId);
                listener.onAdReadyCompleted();
            } else {
                listener.onFailed(FailNotificationReason.PARAM);
            }
        });
    }

    public static boolean isShowAd(String spotId) {
        return !stopped && ready.contains(spotId);
    }

    /**
     * Showing a ready spot raises onAdCloseCompleted at once on the caller's thread with nothing
     * on screen, where the SDK first displays an ad.
     */
    public static void showAd(Activity activity, String spotId) {
        if (isShowAd(spotId) && ready.remove(spotId)) {
            listeners.get(spotId).onAdCloseCompleted();
        } else {
            listeners.get(spotId).onFailed(FailNotificationReason.AD_NOT_READY);
        }
    }

    /**
     * Stopping here only blocks isShowAd, and ready spots stay ready.
     */
    public static void stopAll() {
        stopped = true;
    }

    public static void startAll() {
        stopped = false;
    }

    public static void activityDestroy() {
        registered.clear();
        ready.clear();
    }
}
