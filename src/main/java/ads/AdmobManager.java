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

/** Loaded interstitials by unit ID, one rewarded video and banners by type. A loaded ad shows once. */
public class AdmobManager {
    private static AdmobManager instance = null;

    private final Map<String, InterstitialAd> interstitials = new HashMap<>();
    private final Map<String, Boolean> autoReloads = new HashMap<>();
    private String videoUnitID = null;
    private RewardedAd video = null;
    private final Map<Integer, AdView> banners = new HashMap<>();
    private final Map<Integer, BannerContainer> containers = new HashMap<>();

    public static synchronized AdmobManager getInstance() {
        if (instance == null) {
            instance = new AdmobManager();
        }
        return instance;
    }

    static void runOnUiThread(Runnable task) {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            activity.runOnUiThread(task);
        }
    }

    static void interstitialEvent(Runnable event) {
        if (CommonFunction.getInstance().getInterstitialCallback()) {
            event.run();
        }
    }

    private static void videoEvent(Runnable event) {
        if (CommonFunction.getInstance().getVideoCallback()) {
            event.run();
        }
    }

    private FullScreenContentCallback interstitialEnd(String unitID) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialEvent(CommonFunction::onAdsInterstitialDidClose);
                CommonFunction.getInstance().setAppSessionLock(false);
                if (autoReloads.get(unitID)) {
                    loadInterstitial(unitID);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                interstitialEvent(CommonFunction::onAdsInterstitialFailed);
                CommonFunction.getInstance().setAppSessionLock(false);
            }
        };
    }

    private final FullScreenContentCallback videoEnd = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            videoEvent(CommonFunction::onAdsVideoDidClose);
            CommonFunction.getInstance().setAppSessionLock(false);
            loadVideo();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            videoEvent(CommonFunction::onAdsVideoFailed);
            CommonFunction.getInstance().setAppSessionLock(false);
            loadVideo();
        }
    };

    private void loadInterstitial(String unitID) {
        runOnUiThread(() -> InterstitialAd.load(SmartApplication.getInstance(), unitID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setFullScreenContentCallback(interstitialEnd(unitID));
                interstitials.put(unitID, ad);
                interstitialEvent(CommonFunction::onAdsInterstitialReady);
            }
        }));
    }

    private void loadVideo() {
        runOnUiThread(() -> RewardedAd.load(SmartApplication.getInstance(), videoUnitID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                ad.setFullScreenContentCallback(videoEnd);
                video = ad;
                videoEvent(CommonFunction::onAdsVideoReady);
            }
        }));
    }

    public void init() {
        MobileAds.initialize(SmartApplication.getInstance());
    }

    public void createInterstitial(String unitID, boolean autoReload) {
        autoReloads.put(unitID, autoReload);
        loadInterstitial(unitID);
    }

    public void showInterstitial(String unitID, boolean autoReload) {
        InterstitialAd ad = interstitials.remove(unitID);
        if (ad == null) {
            interstitialEvent(CommonFunction::onAdsInterstitialFailed);
            return;
        }
        autoReloads.put(unitID, autoReload);
        CommonFunction.getInstance().setAppSessionLock(true);
        interstitialEvent(CommonFunction::onAdsInterstitialWillStart);
        runOnUiThread(() -> ad.show(SmartApplication.getInstance().getActivity()));
    }

    public boolean isInterstitialReady(String unitID) {
        return interstitials.containsKey(unitID);
    }

    public void createVideo(String unitID) {
        videoUnitID = unitID;
        loadVideo();
    }

    public void showVideo() {
        RewardedAd ad = video;
        video = null;
        if (ad == null) {
            videoEvent(CommonFunction::onAdsVideoFailed);
            return;
        }
        CommonFunction.getInstance().setAppSessionLock(true);
        videoEvent(CommonFunction::onAdsVideoWillStart);
        runOnUiThread(() -> ad.show(SmartApplication.getInstance().getActivity(), reward -> videoEvent(CommonFunction::onAdsVideoReward)));
    }

    public boolean isVideoReady() {
        return video != null;
    }

    public void createBanner(int bannerType, String unitID, float baseWidth, float baseHeight, float designWidth, float designHeight, float alignScaleX, float alignScaleY, float offsetX, float offsetY) {
        runOnUiThread(() -> {
            AdView view = new AdView(SmartApplication.getInstance().getActivity());
            view.setAdSize(new AdSize((int) designWidth, (int) designHeight));
            view.setAdUnitId(unitID);
            view.loadAd(new AdRequest.Builder().build());
            banners.put(bannerType, view);
            containers.put(bannerType, new BannerContainer(baseWidth, baseHeight, designWidth, designHeight, alignScaleX, alignScaleY, offsetX, offsetY));
        });
    }

    public void showBanner(int bannerType) {
        runOnUiThread(() -> {
            if (containers.containsKey(bannerType)) {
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
        banners.values().forEach(AdView::pause);
    }

    public void onResume() {
        banners.values().forEach(AdView::resume);
    }

    public void onDestroy() {
        banners.values().forEach(AdView::destroy);
        banners.clear();
        containers.clear();
    }
}
