// Stand-in for the fluct SDK (not served here): an interstitial.
package jp.fluct.fluctsdk;

import android.app.Activity;

public class FluctInterstitial extends FluctAd {
    public interface Listener {
        void onLoaded(String groupId, String unitId);

        void onDismissed(String groupId, String unitId);
    }

    public FluctInterstitial(String groupId, String unitId, Activity activity) {
        super(groupId, unitId);
    }

    /**
     * A load always succeeds and a show dismisses at once, whereas fluct can fail and shows an ad.
     */
    public void setListener(Listener listener) {
        onLoad = () -> listener.onLoaded(groupId, unitId);
        onShow = () -> listener.onDismissed(groupId, unitId);
    }
}
