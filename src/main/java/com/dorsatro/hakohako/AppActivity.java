/*
 * Builds the launcher screen as a FrameLayout holding a full-size layer for the engine's game view
 * and a full-size ads layer above it. It then registers this activity and the ads layer with
 * SmartApplication, where the share, store and notification code reads them. Every lifecycle
 * callback, activity result, permission result and saved state is passed on to CommonFunction. On
 * destroy, the registration is cleared only if it still names this activity.
 */
package com.dorsatro.hakohako;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsatro.gameengine.CommonFunction;

/**
 * The launcher activity: the game view's place with the ads layout over it. Its lifecycle goes on
 * to CommonFunction.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The native engine draws its game view here.
        root.addView(new FrameLayout(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout adsLayout = new FrameLayout(this);
        // Added second, so it draws above the game layer and any view put in it covers the game.
        root.addView(adsLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(root);
        // Registered before CommonFunction.onCreate runs, so anything reached from there can
        // already read the activity and ads layout.
        SmartApplication.getInstance().setActivity(this, adsLayout);
        CommonFunction.getInstance().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CommonFunction.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonFunction.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonFunction.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommonFunction.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        // Runs before the registration is cleared and before super, so CommonFunction still sees
        // this activity during teardown.
        CommonFunction.getInstance().onDestroy();
        // After a recreation the new instance may have registered itself before this onDestroy,
        // and clearing without this check would drop it.
        if (SmartApplication.getInstance().getActivity() == this) {
            SmartApplication.getInstance().setActivity(null, null);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonFunction.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answer to the 1002 request from NotificationScheduler.registerNotification arrives
        // through here.
        CommonFunction.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CommonFunction.getInstance().onSaveInstanceState(outState);
    }
}
