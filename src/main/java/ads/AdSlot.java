/*
 * Wraps one full-screen ad of any SDK as a small state machine shared by the managers. The SDK's
 * load and show calls are passed in as callbacks, and the manager forwards the SDK's loaded,
 * closed and failed events back to the slot. The constructor starts the first load. show hands the
 * ad to the current activity only after a load has finished, and it locks the engine's session
 * until a close or a failed show. Every event reaches CommonFunction through report, as an
 * interstitial or a video event according to the slot's type.
 */
package ads;

import android.app.Activity;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.SmartApplication;

import java.util.function.Consumer;

// A full-screen ad for the engine (AdMob, i-mobile, Mintegral, nend, fluct). The autoReload of its
// last show decides a load after a close; a failed show always loads again.
class AdSlot {
    private final boolean video;
    private final Runnable load;
    private final Consumer<Activity> show;
    /**
     * Set by loaded and cleared when a show starts, so one load serves one show.
     */
    private boolean ready;
    /**
     * Marks a show in progress; failed acts only while this is set.
     */
    private boolean showing;
    private boolean autoReload;

    AdSlot(boolean video, Runnable load, Consumer<Activity> show) {
        this.video = video;
        this.load = load;
        this.show = show;
        load.run();
    }

    /**
     * A null slot, meaning one that was never created, counts as not ready.
     */
    static boolean isReady(AdSlot ad) {
        return ad != null && ad.ready;
    }

    /**
     * A null slot is ignored with no event. A slot that is not ready, or the absence of a current
     * activity, is reported as a failed show.
     */
    static void show(AdSlot ad, boolean autoReload) {
        if (ad == null) {
            return;
        }
        Activity activity = SmartApplication.getInstance().getActivity();
        if (!ad.ready || activity == null) {
            ad.report(CommonFunction::onAdsInterstitialFailed, CommonFunction::onAdsVideoFailed);
            return;
        }
        // The state is set before the SDK's show is posted, so a close or failure arriving later
        // on the UI thread finds showing and autoReload already in place.
        ad.ready = false;
        ad.showing = true;
        ad.autoReload = autoReload;
        CommonFunction.getInstance().setAppSessionLock(true);
        ad.report(CommonFunction::onAdsInterstitialWillStart, CommonFunction::onAdsVideoWillStart);
        activity.runOnUiThread(() -> ad.show.accept(activity));
    }

    /**
     * For a video slot only the second runnable runs, so a caller reporting a video-only event can
     * pass null as the first.
     */
    void report(Runnable interstitialEvent, Runnable videoEvent) {
        if (video ? CommonFunction.getInstance().getVideoCallback() : CommonFunction.getInstance().getInterstitialCallback()) {
            (video ? videoEvent : interstitialEvent).run();
        }
    }

    void loaded() {
        ready = true;
        report(CommonFunction::onAdsInterstitialReady, CommonFunction::onAdsVideoReady);
    }

    /**
     * A failure while no show is in progress changes nothing, and ready keeps its current value.
     */
    void failed() {
        if (showing) {
            showing = false;
            report(CommonFunction::onAdsInterstitialFailed, CommonFunction::onAdsVideoFailed);
            // Releases the session lock that show took.
            CommonFunction.getInstance().setAppSessionLock(false);
            load.run();
        }
    }

    void closed() {
        showing = false;
        report(CommonFunction::onAdsInterstitialDidClose, CommonFunction::onAdsVideoDidClose);
        CommonFunction.getInstance().setAppSessionLock(false);
        if (autoReload) {
            load.run();
        }
    }
}
