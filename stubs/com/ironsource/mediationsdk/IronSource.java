// Stand-in for the IronSource mediation SDK (not served here): an SDK of its own, with no network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    /** What setNetworkData was given, by network key, and the consent last set. */
    public static final Map<String, JSONObject> networkData = new HashMap<>();
    public static Boolean consent = null;

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean initialized = false;
    private static boolean interstitialReady = false;
    private static boolean rewardedReady = false;
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoManualListener rewardedListener;

    /**
     * Initialization is ready at once, whatever the app key and with no network, whereas the SDK
     * initializes against that key over the network before it reports completion.
     */
    public static void init(Activity activity, String appKey, InitializationListener listener) {
        initialized = true;
        main.post(listener::onInitializationComplete);
    }

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setNetworkData(String network, JSONObject data) {
        networkData.put(network, data);
    }

    /**
     * These lifecycle hooks are empty here, whereas the SDK uses them to follow the activity's
     * pause and resume.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    /**
     * The size is ignored here, unlike the SDK, which lays the banner out at that size.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        if (banner == null) {
            return;
        }
        main.post(() -> {
            if (initialized) {
                banner.listener.onAdLoaded(new AdInfo());
            } else {
                banner.listener.onAdLoadFailed(new IronSourceError(508, "not initialized"));
            }
        });
    }

    /**
     * This does nothing here, while the SDK tears the banner down.
     */
    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    public static void loadInterstitial() {
        final LevelPlayInterstitialListener listener = interstitialListener;
        main.post(() -> {
            interstitialReady = initialized;
            if (initialized) {
                listener.onAdReady(new AdInfo());
            } else {
                listener.onAdLoadFailed(new IronSourceError(508, "not initialized"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placement) {
        final LevelPlayInterstitialListener listener = interstitialListener;
        final boolean ready = interstitialReady;
        interstitialReady = false;
        main.post(() -> {
            if (!ready) {
                listener.onAdShowFailed(new IronSourceError(509, "no ad ready"), new AdInfo());
                return;
            }
            listener.onAdOpened(new AdInfo());
            listener.onAdShowSucceeded(new AdInfo());
            listener.onAdClosed(new AdInfo());
        });
    }

    public static void loadRewardedVideo() {
        final LevelPlayRewardedVideoManualListener listener = rewardedListener;
        main.post(() -> {
            rewardedReady = initialized;
            if (initialized) {
                listener.onAdReady(new AdInfo());
            } else {
                listener.onAdLoadFailed(new IronSourceError(508, "not initialized"));
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedReady;
    }

    /**
     * After any load that succeeded, the reward is always granted with nothing shown, whereas the
     * SDK grants it only when the user watches the video through.
     */
    public static void showRewardedVideo(String placement) {
        final LevelPlayRewardedVideoManualListener listener = rewardedListener;
        final boolean ready = rewardedReady;
        rewardedReady = false;
        main.post(() -> {
            if (!ready) {
                listener.onAdShowFailed(new IronSourceError(509, "no ad ready"), new AdInfo());
                return;
            }
            listener.onAdOpened(new AdInfo());
            listener.onAdRewarded(new Placement(placement), new AdInfo());
            listener.onAdClosed(new AdInfo());
        });
    }
}
