package ads;

import android.os.CountDownTimer;

import com.ironsource.mediationsdk.IronSource;

/**
 * Calls IronSource.showRewardedVideo once, when the countdown ends. onTick does nothing.
 */
class RewardedShowTimer extends CountDownTimer
{
    final AdManager.RewardedSlot slot;
    final String placement;
    
    RewardedShowTimer(final AdManager.RewardedSlot slot, final long n, final long n2, final String placement) {
        super(n, n2);
        this.slot = slot;
        this.placement = placement;
    }
    
    public void onFinish() {
        IronSource.showRewardedVideo(this.placement);
    }
    
    public void onTick(final long n) {
    }
}
