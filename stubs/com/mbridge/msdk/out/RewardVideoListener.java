// Stand-in for the Mintegral SDK (not served here).
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onVideoLoadSuccess();

    void onAdClose(RewardInfo info);

    void onShowFail(String error);
}
