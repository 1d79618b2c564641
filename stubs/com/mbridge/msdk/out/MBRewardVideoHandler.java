// Stand-in for the Mintegral SDK (not served here): answers on the main thread, loads only after init.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MBRewardVideoHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) { }

    public void setRewardVideoListener(RewardVideoListener listener) { this.listener = listener; }

    public boolean isReady() { return ready; }

    /**
     * Before the SDK is initialized, a load stays silent here, whereas Mintegral reports a load
     * failure.
     */
    public void load() {
        main.post(() -> {
            ready = MBridgeSDKFactory.getMBridgeSDK().configuration != null;
            if (ready) { listener.onVideoLoadSuccess(); }
        });
    }

    public void show() {
        main.post(() -> {
            if (ready) {
                ready = false;
                listener.onAdClose(new RewardInfo(true));
            } else {
                listener.onShowFail("not ready");
            }
        });
    }
}
