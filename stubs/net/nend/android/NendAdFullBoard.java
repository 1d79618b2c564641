// Stand-in for the nend SDK (not served here): a full board.
package net.nend.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class NendAdFullBoard {
    public interface FullBoardAdListener {
        void onDismissAd(NendAdFullBoard ad);
    }

    private FullBoardAdListener listener;

    public void setAdListener(FullBoardAdListener adListener) {
        listener = adListener;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDismissAd(this));
    }
}
