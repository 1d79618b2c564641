// Stand-in for the nend SDK (not served here): full-board loads.
package net.nend.android;

import android.os.Handler;
import android.os.Looper;

public class NendAdFullBoardLoader {
    public interface Callback {
        void onSuccess(NendAdFullBoard ad);
    }

    public NendAdFullBoardLoader(int spotId, String apiKey) {
    }

    public void loadAd(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new NendAdFullBoard()));
    }
}
