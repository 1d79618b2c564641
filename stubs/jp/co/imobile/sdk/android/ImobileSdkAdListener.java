// Stand-in for the i-mobile ads SDK (not served here).
package jp.co.imobile.sdk.android;

public abstract class ImobileSdkAdListener {
    public void onAdReadyCompleted() {
    }

    public void onAdCloseCompleted() {
    }

    public void onFailed(FailNotificationReason reason) {
    }
}
