// Stand-in for the IronSource ad-quality SDK's settings (not served here).
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {
    final ISAdQualityLogLevel logLevel;

    private ISAdQualityConfig(ISAdQualityLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Only the log level is kept here, while the SDK's builder takes further settings.
     */
    public static class Builder {
        private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(logLevel);
        }
    }
}
