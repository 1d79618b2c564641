/*
 * Drives a Robolectric run of the app's start-up. It finds the launcher activity through the
 * package manager, builds it with setup, then calls the engine's CommonFunction singleton in the
 * order a game launch does. The callback flags are switched on before any init call, because the
 * managers read those flags to decide whether to report events. After the init calls, the main
 * looper is advanced one second so that queued UI-thread work runs, and the calls recorded by
 * ShadowCommonFunction are printed.
 */
package com.dorsatro.hakohako;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.gameengine.ShadowCommonFunction;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the manifest's launcher activity under Robolectric, then makes the engine's
 * first calls of a game launch and prints the callbacks that come back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        SmartApplication app = SmartApplication.getInstance();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent's component names the launcher class; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume under Robolectric.
        Robolectric.buildActivity(launcher, launch).setup();
        System.out.println("running activity: " + app.getActivity().getClass().getName());

        CommonFunction common = CommonFunction.getInstance();
        common.initInstance();
        common.setCommonCallback(true);
        common.setNetworkCallback(true);
        common.setInterstitialCallback(true);
        common.setVideoCallback(true);
        common.setStorePurchaseCallback(true);
        common.setStoreReviewCallback(true);
        common.setGamePlayCallback(true);
        common.initUserConsent();
        common.initIronSource("ironsource-app-key", "");
        common.initAdmob();
        common.initImobile("media-id", "publisher-id");
        common.initMintegral("app-id", "app-key");
        common.initAdGeneration();
        common.initNend();
        common.initFluct();
        common.initStorePurchase(common.getStorePurchasePublicKey());
        common.initStoreReview(common.getPackageName());
        common.initGamePlay("client-id");
        common.initGameShare();
        common.initNetworkTools();
        // Runs the tasks posted to the main looper, such as those posted through runOnUiThread,
        // that fall within one second of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("callbacks received: " + ShadowCommonFunction.calls);
    }
}
