// Stand-in for Amazon Publisher Services' error (not served here).
package com.amazon.device.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }
}
