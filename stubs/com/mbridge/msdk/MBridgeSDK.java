// Stand-in for the Mintegral SDK (not served here): keeps its set-up and the consent.
package com.mbridge.msdk;

import android.content.Context;

import java.util.Map;

public class MBridgeSDK {
    public Map<String, String> configuration;
    public int consentStatus = -1;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) { return Map.of("appId", appId, "appKey", appKey); }

    public void init(Map<String, String> configuration, Context context) { this.configuration = configuration; }

    public void setConsentStatus(Context context, int status) { consentStatus = status; }
}
