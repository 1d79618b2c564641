// Stand-in for the IronSource ad-quality SDK's log levels (not served here).
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    NONE, ERROR, WARNING, INFO, VERBOSE
}
