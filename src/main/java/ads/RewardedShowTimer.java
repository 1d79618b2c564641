/*
 * Countdown used by RewardedSlot.scheduleShow to show a rewarded video for the given placement
 * once the delay, 100 ms there, has passed.
 */
package ads;

import android.os.CountDownTimer;

import com.ironsource.mediationsdk.IronSource;

class RewardedShowTimer extends CountDownTimer
{
    final AdManager.RewardedSlot slot;
    final String placement;
    
    RewardedShowTimer(final AdManager.RewardedSlot slot, final long millisInFuture, final long countDownInterval, final String placement) {
        super(millisInFuture, countDownInterval);
        this.slot = slot;
        this.placement = placement;
    }
    
    /**
     * Runs on the thread that started the timer, which is the UI thread in scheduleShow.
     */
    public void onFinish() {
        IronSource.showRewardedVideo(this.placement);
    }
    
    public void onTick(final long millisUntilFinished) {
    }
}
