/*
 * Rewarded-video listener whose callbacks all do nothing. AdManager.initSdk registers it before
 * IronSource.init, and RewardedSlot.enable later replaces it with the slot itself through the same
 * setter, so until then rewarded events are dropped.
 */
package ads;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

class EmptyRewardedListener implements LevelPlayRewardedVideoManualListener {
    final AdManager owner;

    EmptyRewardedListener(final AdManager adManager) {
        this.owner = adManager;
    }

    @Override
    public void onAdClicked(final Placement placement, final AdInfo adInfo) {

    }

    @Override
    public void onAdClosed(final AdInfo adInfo) {

    }

    @Override
    public void onAdLoadFailed(final IronSourceError ironSourceError) {

    }

    @Override
    public void onAdOpened(final AdInfo adInfo) {

    }

    @Override
    public void onAdReady(final AdInfo adInfo) {

    }

    @Override
    public void onAdRewarded(final Placement placement, final AdInfo adInfo) {

    }

    @Override
    public void onAdShowFailed(final IronSourceError ironSourceError, final AdInfo adInfo) {

    }
}
