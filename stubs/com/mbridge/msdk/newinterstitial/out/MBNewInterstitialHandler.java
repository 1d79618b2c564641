// Stand-in for the Mintegral SDK (not served here): plays as its rewarded video does.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

/**
 * Unlike Mintegral's class, this one is built on the rewarded-video handler and shares its load
 * and show behaviour.
 */
public class MBNewInterstitialHandler extends MBRewardVideoHandler {
    public MBNewInterstitialHandler(Context context, String placementId, String unitId) { super(context, placementId, unitId); }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        setRewardVideoListener(new RewardVideoListener() {
            public void onVideoLoadSuccess() { listener.onResourceLoadSuccess(); }
            public void onAdClose(RewardInfo info) { listener.onAdClose(info); }
            public void onShowFail(String error) { listener.onShowFail(error); }
        });
    }
}
