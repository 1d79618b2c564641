// Stand-in for the Mintegral SDK (not served here).
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.RewardInfo;

public interface NewInterstitialListener {
    void onResourceLoadSuccess();

    void onAdClose(RewardInfo info);

    void onShowFail(String error);
}
