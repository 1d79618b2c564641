package com.dorsatro.hakohako;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

/**
 * The application. It hands out the current activity and the ads layout that lies over its game
 * view; AppActivity sets both.
 */
public class SmartApplication extends Application {
    private static SmartApplication instance = null;

    private Activity activity = null;
    private FrameLayout adsLayout = null;

    public static SmartApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    void setActivity(Activity activity, FrameLayout adsLayout) {
        this.activity = activity;
        this.adsLayout = adsLayout;
    }

    public Activity getActivity() {
        return activity;
    }

    public FrameLayout getAdsLayout() {
        return adsLayout;
    }
}
