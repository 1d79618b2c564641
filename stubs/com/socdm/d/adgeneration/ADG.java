// Stand-in for the AdGeneration SDK (not served here): once started, loads an ad into the view, again each 30 s unless stopped.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class ADG extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable load = this::load;
    private boolean automaticLoad = true;

    public ADG(Context context) { super(context); }

    public void setLocationId(String locationId) {
    }

    public void stopAutomaticLoad() { automaticLoad = false; }

    public void start() {
        pause();
        main.post(load);
    }

    public void pause() { main.removeCallbacks(load); }

    public void destroyAdView() {
        pause();
        removeAllViews();
    }

    private void load() {
        removeAllViews();
        addView(new View(getContext()));
        if (automaticLoad) { main.postDelayed(load, 30000); }
    }
}
