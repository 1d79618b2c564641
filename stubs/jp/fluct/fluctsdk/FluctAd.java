// Stand-in for the fluct SDK (not served here): loads and shows.
package jp.fluct.fluctsdk;

import android.os.Handler;
import android.os.Looper;

abstract class FluctAd {
    final String groupId;
    final String unitId;
    Runnable onLoad;
    Runnable onShow;

    FluctAd(String groupId, String unitId) {
        this.groupId = groupId;
        this.unitId = unitId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(onLoad);
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(onShow);
    }
}
