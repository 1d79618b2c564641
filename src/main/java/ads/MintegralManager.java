/*
 * Drives Mintegral banners, one interstitial and one rewarded video. Banners are keyed by the
 * engine's banner type, each with a BannerContainer, as in the other banner managers. The
 * interstitial and the video are AdSlot fields, and the SDK listeners, set before each slot is
 * built, report into them. init starts the SDK with the app ID and key on the application context.
 * The lifecycle methods reach only the banners.
 */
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
    /**
     * A second createInterstitial replaces this slot, and because the listeners read the field,
     * any handler's events then reach the newest slot.
     */
    private AdSlot interstitial;
    private AdSlot video;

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
        // DEV_SET_TYPE takes the size from the truncated design width and height instead of a
        // preset size.
        banner.init(new BannerSize(BannerSize.DEV_SET_TYPE, (int) designWidth, (int) designHeight), placementID, unitID);
        // The banner starts loading when it is created, before it is placed anywhere.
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
        MBNewInterstitialHandler handler = new MBNewInterstitialHandler(SmartApplication.getInstance(), placementID, unitID);
        handler.setInterstitialVideoListener(new NewInterstitialListener() {
            @Override
            public void onResourceLoadSuccess() {
                // The listener is set before the slot exists and reads the field each time an
                // event arrives.
                interstitial.loaded();
            }

            @Override
            public void onAdClose(RewardInfo info) {
                interstitial.closed();
            }

            @Override
            public void onShowFail(String error) {
                interstitial.failed();
            }
        });
        // Building the slot starts the first load; the activity from AdSlot is unused because the
        // handler was made with the application context.
        interstitial = new AdSlot(false, handler::load, activity -> handler.show());
    }

    public void showInterstitial(boolean autoReload) {
        AdSlot.show(interstitial, autoReload);
    }

    public boolean isInterstitialReady() {
        return AdSlot.isReady(interstitial);
    }

    // The video loads again after each close.
    public void createVideo(String unitID, String placementID) {
        MBRewardVideoHandler handler = new MBRewardVideoHandler(SmartApplication.getInstance(), placementID, unitID);
        handler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onVideoLoadSuccess() {
                video.loaded();
            }

            @Override
            public void onAdClose(RewardInfo info) {
                // The reward is reported only for a complete view, and before closed, so the
                // engine gets the reward ahead of the close event and the reload.
                if (info.isCompleteView()) {
                    video.report(null, CommonFunction::onAdsVideoReward);
                }
                video.closed();
            }

            @Override
            public void onShowFail(String error) {
                video.failed();
            }
        });
        video = new AdSlot(true, handler::load, activity -> handler.show());
    }

    public void showVideo() {
        AdSlot.show(video, true);
    }

    public boolean isVideoReady() {
        return AdSlot.isReady(video);
    }

    /**
     * Only the banners follow the lifecycle; the interstitial and the video are left alone.
     */
    public void onPause() {
        for (MBBannerView banner : banners.values()) { banner.onPause(); }
    }

    public void onResume() {
        for (MBBannerView banner : banners.values()) { banner.onResume(); }
    }

    public void onDestroy() {
        // hideBanner posts each container's removal and release is called on each banner in the
        // same pass; the maps are cleared after the loop so that keySet is not changed while it is
        // being iterated.
        for (int bannerType : banners.keySet()) {
            hideBanner(bannerType);
            banners.get(bannerType).release();
        }
        banners.clear();
        containers.clear();
    }
}
