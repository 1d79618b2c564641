/*
 * Countdown used by InterstitialSlot.scheduleShow to show an interstitial for the given placement
 * once the delay, 100 ms there, has passed.
 */
package ads;

import android.os.CountDownTimer;

import com.ironsource.mediationsdk.IronSource;

class InterstitialShowTimer extends CountDownTimer {
    final AdManager.InterstitialSlot slot;
    final String placement;

    InterstitialShowTimer(final AdManager.InterstitialSlot interstitialSlot, final long millisInFuture, final long countDownInterval, final String placement) {
        super(millisInFuture, countDownInterval);
        this.slot = interstitialSlot;
        this.placement = placement;
    }

    /**
     * Runs on the thread that started the timer, which is the UI thread in scheduleShow.
     */
    public void onFinish() {
        IronSource.showInterstitial(this.placement);
    }

    public void onTick(final long millisUntilFinished) {
    }
}
