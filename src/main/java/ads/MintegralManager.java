package ads;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.SmartApplication;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import java.util.HashMap;
import java.util.Map;

public class MintegralManager {
    private static MintegralManager instance = null;

    private Map<Integer, MBBannerView> banners = new HashMap<>();
    private Map<Integer, BannerContainer> containers = new HashMap<>();
    private MBNewInterstitialHandler interstitial;
    private boolean reload;
    private MBRewardVideoHandler video;

    public static synchronized MintegralManager getInstance() {
        if (instance == null) {
            instance = new MintegralManager();
        }
        return instance;
    }

    public void init(String appID, String appKey) {
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        sdk.init(sdk.getMBConfigurationMap(appID, appKey), SmartApplication.getInstance());
    }

    public void createBanner(int bannerType, String unitID, String placementID, float baseWidth, float baseHeight, float designWidth, float designHeight, float alignScaleX, float alignScaleY, float offsetX, float offsetY) {
        MBBannerView banner = new MBBannerView(SmartApplication.getInstance());
        banner.init(new BannerSize(BannerSize.DEV_SET_TYPE, (int) designWidth, (int) designHeight), placementID, unitID);
        banner.load();
        banners.put(bannerType, banner);
        containers.put(bannerType, new BannerContainer(baseWidth, baseHeight, designWidth, designHeight, alignScaleX, alignScaleY, offsetX, offsetY));
    }

    public void showBanner(int bannerType) {
        if (banners.containsKey(bannerType)) { containers.get(bannerType).show(banners.get(bannerType)); }
    }

    public void hideBanner(int bannerType) {
        if (banners.containsKey(bannerType)) { containers.get(bannerType).hide(); }
    }

    public void createInterstitial(String unitID, String placementID, boolean autoReload) {
        reload = autoReload;
        interstitial = new MBNewInterstitialHandler(SmartApplication.getInstance(), placementID, unitID);
        interstitial.setInterstitialVideoListener(new NewInterstitialListener() {
            @Override
            public void onResourceLoadSuccess() {
                if (CommonFunction.getInstance().getInterstitialCallback()) { CommonFunction.onAdsInterstitialReady(); }
            }

            @Override
            public void onAdClose(RewardInfo info) {
                if (CommonFunction.getInstance().getInterstitialCallback()) { CommonFunction.onAdsInterstitialDidClose(); }
                CommonFunction.getInstance().setAppSessionLock(false);
                if (reload) { interstitial.load(); }
            }

            @Override
            public void onShowFail(String error) {
                if (CommonFunction.getInstance().getInterstitialCallback()) { CommonFunction.onAdsInterstitialFailed(); }
                CommonFunction.getInstance().setAppSessionLock(false);
            }
        });
        interstitial.load();
    }

    public void showInterstitial(boolean autoReload) {
        reload = autoReload;
        if (isInterstitialReady()) {
            CommonFunction.getInstance().setAppSessionLock(true);
            if (CommonFunction.getInstance().getInterstitialCallback()) { CommonFunction.onAdsInterstitialWillStart(); }
            interstitial.show();
        } else if (CommonFunction.getInstance().getInterstitialCallback()) {
            CommonFunction.onAdsInterstitialFailed();
        }
    }

    public boolean isInterstitialReady() { return interstitial != null && interstitial.isReady(); }

    public void createVideo(String unitID, String placementID) {
        video = new MBRewardVideoHandler(SmartApplication.getInstance(), placementID, unitID);
        video.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onVideoLoadSuccess() {
                if (CommonFunction.getInstance().getVideoCallback()) { CommonFunction.onAdsVideoReady(); }
            }

            @Override
            public void onAdClose(RewardInfo info) {
                if (info.isCompleteView() && CommonFunction.getInstance().getVideoCallback()) { CommonFunction.onAdsVideoReward(); }
                if (CommonFunction.getInstance().getVideoCallback()) { CommonFunction.onAdsVideoDidClose(); }
                CommonFunction.getInstance().setAppSessionLock(false);
                video.load();
            }

            @Override
            public void onShowFail(String error) {
                if (CommonFunction.getInstance().getVideoCallback()) { CommonFunction.onAdsVideoFailed(); }
                CommonFunction.getInstance().setAppSessionLock(false);
            }
        });
        video.load();
    }

    public void showVideo() {
        if (isVideoReady()) {
            CommonFunction.getInstance().setAppSessionLock(true);
            if (CommonFunction.getInstance().getVideoCallback()) { CommonFunction.onAdsVideoWillStart(); }
            video.show();
        } else if (CommonFunction.getInstance().getVideoCallback()) {
            CommonFunction.onAdsVideoFailed();
        }
    }

    public boolean isVideoReady() { return video != null && video.isReady(); }

    public void onPause() {
        for (MBBannerView banner : banners.values()) { banner.onPause(); }
    }

    public void onResume() {
        for (MBBannerView banner : banners.values()) { banner.onResume(); }
    }

    public void onDestroy() {
        for (int bannerType : banners.keySet()) {
            hideBanner(bannerType);
            banners.get(bannerType).release();
        }
        banners.clear();
        containers.clear();
    }
}
