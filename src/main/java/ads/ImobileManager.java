package ads;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.SmartApplication;

import java.util.HashMap;
import java.util.Map;

import jp.co.imobile.sdk.android.FailNotificationReason;
import jp.co.imobile.sdk.android.ImobileSdkAd;
import jp.co.imobile.sdk.android.ImobileSdkAdListener;

/** Full-screen i-mobile spots by spot ID, reported to the engine as interstitials. */
public class ImobileManager {
    private static ImobileManager instance = null;

    private String mediaID = null;
    private String publisherID = null;
    private final Map<String, Boolean> autoReloads = new HashMap<>();
    private String shownSpotID = null;

    public static synchronized ImobileManager getInstance() {
        if (instance == null) {
            instance = new ImobileManager();
        }
        return instance;
    }

    private void ended(Runnable event) {
        shownSpotID = null;
        AdmobManager.interstitialEvent(event);
        CommonFunction.getInstance().setAppSessionLock(false);
    }

    private ImobileSdkAdListener listener(String spotID) {
        return new ImobileSdkAdListener() {
            @Override
            public void onAdReadyCompleted() {
                AdmobManager.interstitialEvent(CommonFunction::onAdsInterstitialReady);
            }

            @Override
            public void onAdCloseCompleted() {
                ended(CommonFunction::onAdsInterstitialDidClose);
                if (autoReloads.get(spotID)) {
                    ImobileSdkAd.start(spotID);
                }
            }

            @Override
            public void onFailed(FailNotificationReason reason) {
                if (spotID.equals(shownSpotID)) {
                    ended(CommonFunction::onAdsInterstitialFailed);
                }
            }
        };
    }

    public void init(String mediaID, String publisherID) {
        this.mediaID = mediaID;
        this.publisherID = publisherID;
    }

    public void create(String spotID, boolean autoReload) {
        autoReloads.put(spotID, autoReload);
        AdmobManager.runOnUiThread(() -> {
            ImobileSdkAd.registerSpotFullScreen(SmartApplication.getInstance().getActivity(), publisherID, mediaID, spotID);
            ImobileSdkAd.setImobileSdkAdListener(spotID, listener(spotID));
            ImobileSdkAd.start(spotID);
        });
    }

    public void show(String spotID, boolean autoReload) {
        if (!isReady(spotID)) {
            AdmobManager.interstitialEvent(CommonFunction::onAdsInterstitialFailed);
            return;
        }
        autoReloads.put(spotID, autoReload);
        shownSpotID = spotID;
        CommonFunction.getInstance().setAppSessionLock(true);
        AdmobManager.interstitialEvent(CommonFunction::onAdsInterstitialWillStart);
        AdmobManager.runOnUiThread(() -> ImobileSdkAd.showAd(SmartApplication.getInstance().getActivity(), spotID));
    }

    public boolean isReady(String spotID) {
        return autoReloads.containsKey(spotID) && shownSpotID == null && ImobileSdkAd.isShowAd(spotID);
    }

    public void onPause() {
        ImobileSdkAd.stopAll();
    }

    public void onResume() {
        ImobileSdkAd.startAll();
    }

    public void onDestroy() {
        ImobileSdkAd.activityDestroy();
    }
}
