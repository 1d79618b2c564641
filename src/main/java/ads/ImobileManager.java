/*
 * Runs i-mobile full-screen spots through AdSlot. init only stores the media and publisher IDs,
 * which create passes when it registers a spot, so init must come first. For each spot, one
 * UI-thread task registers it, sets a listener and wraps it in a slot. The listener forwards the
 * ready, close and failure events to the slot looked up by spot ID. The lifecycle methods stop,
 * start and release all spots through the SDK's static calls.
 */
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
    private final Map<String, AdSlot> spots = new HashMap<>();

    public static synchronized ImobileManager getInstance() {
        if (instance == null) {
            instance = new ImobileManager();
        }
        return instance;
    }

    public void init(String mediaID, String publisherID) {
        this.mediaID = mediaID;
        this.publisherID = publisherID;
    }

    public void create(String spotID, boolean autoReload) {
        // If no activity is current, the task is dropped and the spot is never created, so show
        // later reports a failure for it.
        AdmobManager.runOnUiThread(() -> {
            ImobileSdkAd.registerSpotFullScreen(SmartApplication.getInstance().getActivity(), publisherID, mediaID, spotID);
            ImobileSdkAd.setImobileSdkAdListener(spotID, new ImobileSdkAdListener() {
                @Override
                public void onAdReadyCompleted() {
                    spots.get(spotID).loaded();
                }

                @Override
                public void onAdCloseCompleted() {
                    spots.get(spotID).closed();
                }

                @Override
                public void onFailed(FailNotificationReason reason) {
                    spots.get(spotID).failed();
                }
            });
            // Building the slot calls ImobileSdkAd.start for the spot at once.
            spots.put(spotID, new AdSlot(false, () -> ImobileSdkAd.start(spotID), activity -> ImobileSdkAd.showAd(activity, spotID)));
        });
    }

    public void show(String spotID, boolean autoReload) {
        // An unknown spot is reported as failed here because AdSlot.show ignores a null slot; the
        // flag is read directly since there is no slot to ask.
        if (!spots.containsKey(spotID) && CommonFunction.getInstance().getInterstitialCallback()) {
            CommonFunction.onAdsInterstitialFailed();
        }
        AdSlot.show(spots.get(spotID), autoReload);
    }

    public boolean isReady(String spotID) {
        return AdSlot.isReady(spots.get(spotID));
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
