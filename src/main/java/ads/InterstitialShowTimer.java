package ads;

import android.os.CountDownTimer;

import com.ironsource.mediationsdk.IronSource;

/**
 * Calls IronSource.showInterstitial once, when the countdown ends. onTick does nothing.
 */
class InterstitialShowTimer extends CountDownTimer {
    final AdManager.InterstitialSlot slot;
    final String placement;

    InterstitialShowTimer(final AdManager.InterstitialSlot interstitialSlot, final long n, final long n2, final String placement) {
        super(n, n2);
        this.slot = interstitialSlot;
        this.placement = placement;
    }

    public void onFinish() {
        IronSource.showInterstitial(this.placement);
    }

    public void onTick(final long n) {
    }
}
