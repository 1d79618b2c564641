/*
 * Keeps every fluct ad, interstitial or video, in one map of AdSlot objects by unit ID. The
 * manager itself is the listener for all of them and dispatches each SDK event to the slot for the
 * event's unit ID. The video's unit ID is stored separately so that showVideo and isVideoReady can
 * find its slot. Each ad object is bound to the activity current when it is created, and its first
 * load starts as soon as its slot is built.
 */
package ads;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.SmartApplication;

import java.util.HashMap;
import java.util.Map;

import jp.fluct.fluctsdk.FluctInterstitial;
import jp.fluct.fluctsdk.FluctRewardedVideo;

// Interstitials and the one video by unit id (one format a unit). init has nothing to set up.
public class FluctManager implements FluctInterstitial.Listener, FluctRewardedVideo.Listener {
    private static FluctManager instance = null;

    private Map<String, AdSlot> units = new HashMap<>();
    private String videoUnitID;

    public static synchronized FluctManager getInstance() {
        if (instance == null) {
            instance = new FluctManager();
        }
        return instance;
    }

    public void init() {
    }

    public void createInterstitial(String groupID, String unitID, boolean autoReload) {
        FluctInterstitial interstitial = new FluctInterstitial(groupID, unitID, SmartApplication.getInstance().getActivity());
        interstitial.setListener(this);
        // The lambda ignores the activity AdSlot passes, because the interstitial was bound to an
        // activity when it was created.
        units.put(unitID, new AdSlot(false, interstitial::loadAd, activity -> interstitial.show()));
    }

    public void showInterstitial(String unitID, boolean autoReload) {
        AdSlot.show(units.get(unitID), autoReload);
    }

    public boolean isInterstitialReady(String unitID) {
        return AdSlot.isReady(units.get(unitID));
    }

    public void createVideo(String groupID, String unitID) {
        FluctRewardedVideo video = FluctRewardedVideo.getInstance(groupID, unitID, SmartApplication.getInstance().getActivity());
        video.setListener(this);
        // A second createVideo replaces videoUnitID, so show and readiness then refer to the newer
        // unit.
        videoUnitID = unitID;
        units.put(unitID, new AdSlot(true, video::loadAd, activity -> video.show()));
    }

    public void showVideo() {
        // false means no load follows a close; only a failed show loads the video again.
        AdSlot.show(units.get(videoUnitID), false);
    }

    public boolean isVideoReady() {
        return AdSlot.isReady(units.get(videoUnitID));
    }

    @Override
    public void onLoaded(String groupId, String unitId) {
        // Marks the unit's slot ready and reports a ready event of the slot's own type.
        units.get(unitId).loaded();
    }

    @Override
    public void onShouldReward(String groupId, String unitId) {
        // For a video slot the null interstitial branch is never taken, so only the reward is
        // reported.
        units.get(unitId).report(null, CommonFunction::onAdsVideoReward);
    }

    @Override
    public void onDismissed(String groupId, String unitId) {
        units.get(unitId).closed();
    }

    @Override
    public void onClosed(String groupId, String unitId) {
        // Both the dismiss and the close events end a show through closed, which unlocks the
        // session and reloads if the show asked for that.
        units.get(unitId).closed();
    }
}
