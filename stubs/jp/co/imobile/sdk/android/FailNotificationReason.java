// Stand-in for the i-mobile ads SDK (not served here).
package jp.co.imobile.sdk.android;

public enum FailNotificationReason {
    PARAM, AD_NOT_READY
}
