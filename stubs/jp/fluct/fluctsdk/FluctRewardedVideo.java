// Stand-in for the fluct SDK (not served here): a rewarded video.
package jp.fluct.fluctsdk;

import android.app.Activity;

public class FluctRewardedVideo extends FluctAd {
    public interface Listener {
        void onLoaded(String groupId, String unitId);

        void onShouldReward(String groupId, String unitId);

        void onClosed(String groupId, String unitId);
    }

    private FluctRewardedVideo(String groupId, String unitId) {
        super(groupId, unitId);
    }

    public static FluctRewardedVideo getInstance(String groupId, String unitId, Activity activity) {
        return new FluctRewardedVideo(groupId, unitId);
    }

    /**
     * Each show grants the reward and closes at once with no video played, and loads never fail,
     * unlike fluct.
     */
    public void setListener(Listener listener) {
        onLoad = () -> listener.onLoaded(groupId, unitId);
        onShow = () -> {
            listener.onShouldReward(groupId, unitId);
            listener.onClosed(groupId, unitId);
        };
    }
}
