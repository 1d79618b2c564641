// Stand-in for Google Play Billing (not served here).
package com.android.billingclient.api;

public class BillingResult {
    private final int code;

    BillingResult(int code) { this.code = code; }
    public int getResponseCode() { return code; }
    public String getDebugMessage() { return "response code " + code; }
}
