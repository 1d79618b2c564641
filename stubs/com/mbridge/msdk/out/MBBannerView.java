// Stand-in for the Mintegral SDK (not served here): a load after init puts an ad in the view.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class MBBannerView extends RelativeLayout {
    public MBBannerView(Context context) { super(context); }

    public void init(BannerSize size, String placementId, String unitId) { }

    public void load() {
        if (MBridgeSDKFactory.getMBridgeSDK().configuration != null) { addView(new View(getContext())); }
    }

    public void onPause() { }

    public void onResume() { }

    public void release() { removeAllViews(); }
}
