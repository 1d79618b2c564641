/*
 * Adapts the Google Mobile Ads SDK to the engine. Each interstitial unit and the single rewarded
 * video sit in an AdSlot whose load callback starts an SDK load on the UI thread, and the SDK's
 * load and full-screen callbacks feed back into that slot. The loaded ad objects are kept beside
 * the slots because each load produces a new object, and that object is the one shown. Banners go
 * through BannerContainer, and their maps are filled only inside posted UI-thread tasks. Loads and
 * banner work are dropped when no activity is current.
 */
package ads;

import android.app.Activity;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.SmartApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

/** Interstitials by unit ID, one rewarded video and banners by type. */
public class AdmobManager {
    private static AdmobManager instance = null;

    private final Map<String, AdSlot> interstitials = new HashMap<>();
    private final Map<String, InterstitialAd> loaded = new HashMap<>();
    private AdSlot video = null;
    private RewardedAd rewardedAd = null;
    private final Map<Integer, AdView> banners = new HashMap<>();
    private final Map<Integer, BannerContainer> containers = new HashMap<>();

    public static synchronized AdmobManager getInstance() {
        if (instance == null) {
            instance = new AdmobManager();
        }
        return instance;
    }

    /**
     * Drops the task without queueing it when SmartApplication has no current activity;
     * ImobileManager uses this as well.
     */
    static void runOnUiThread(Runnable task) {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            activity.runOnUiThread(task);
        }
    }

    /**
     * Routes one ad object's dismiss and show-failure callbacks to the slot's closed and failed,
     * which update the slot's state and decide on a reload.
     */
    private static FullScreenContentCallback end(AdSlot slot) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                slot.closed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                slot.failed();
            }
        };
    }

    public void init() {
        MobileAds.initialize(SmartApplication.getInstance());
    }

    public void createInterstitial(String unitID, boolean autoReload) {
        // The load callback looks the slot up by unitID instead of capturing it, because the
        // AdSlot constructor starts the load before put stores the slot.
        interstitials.put(unitID, new AdSlot(false, () -> runOnUiThread(() -> InterstitialAd.load(SmartApplication.getInstance(), unitID,
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Each newly loaded ad object gets its own full-screen callback before it
                        // is stored.
                        ad.setFullScreenContentCallback(end(interstitials.get(unitID)));
                        loaded.put(unitID, ad);
                        interstitials.get(unitID).loaded();
                    }
                })), activity -> loaded.get(unitID).show(activity)));
    }

    public void showInterstitial(String unitID, boolean autoReload) {
        AdSlot.show(interstitials.get(unitID), autoReload);
    }

    public boolean isInterstitialReady(String unitID) {
        return AdSlot.isReady(interstitials.get(unitID));
    }

    // The video loads again after each close.
    public void createVideo(String unitID) {
        // The load callback reads the video field, since the slot does not exist until the
        // constructor returns.
        video = new AdSlot(true, () -> runOnUiThread(() -> RewardedAd.load(SmartApplication.getInstance(), unitID,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        ad.setFullScreenContentCallback(end(video));
                        rewardedAd = ad;
                        video.loaded();
                    }
                })), activity -> rewardedAd.show(activity, reward -> video.report(null, CommonFunction::onAdsVideoReward)));
    }

    public void showVideo() {
        AdSlot.show(video, true);
    }

    public boolean isVideoReady() {
        return AdSlot.isReady(video);
    }

    public void createBanner(int bannerType, String unitID, float baseWidth, float baseHeight, float designWidth, float designHeight, float alignScaleX, float alignScaleY, float offsetX, float offsetY) {
        runOnUiThread(() -> {
            AdView view = new AdView(SmartApplication.getInstance().getActivity());
            // The size is the design size truncated to whole units; BannerContainer later scales
            // the view within its frame.
            view.setAdSize(new AdSize((int) designWidth, (int) designHeight));
            view.setAdUnitId(unitID);
            view.loadAd(new AdRequest.Builder().build());
            // The maps are filled inside the posted task, so if no activity was current, nothing
            // is stored and later show and hide calls for the type do nothing.
            banners.put(bannerType, view);
            containers.put(bannerType, new BannerContainer(baseWidth, baseHeight, designWidth, designHeight, alignScaleX, alignScaleY, offsetX, offsetY));
        });
    }

    public void showBanner(int bannerType) {
        runOnUiThread(() -> {
            if (containers.containsKey(bannerType)) {
                // The lookup happens inside the task, after any createBanner task posted earlier
                // for the type has run.
                containers.get(bannerType).show(banners.get(bannerType));
            }
        });
    }

    public void hideBanner(int bannerType) {
        runOnUiThread(() -> {
            if (containers.containsKey(bannerType)) {
                containers.get(bannerType).hide();
            }
        });
    }

    public void onPause() {
        // The lifecycle methods act on the banners directly rather than through runOnUiThread.
        banners.values().forEach(AdView::pause);
    }

    public void onResume() {
        banners.values().forEach(AdView::resume);
    }

    /**
     * After this, show and hide do nothing for any type until that type is created again.
     */
    public void onDestroy() {
        banners.values().forEach(AdView::destroy);
        banners.clear();
        containers.clear();
    }
}
