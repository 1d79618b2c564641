// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games;

public final class AuthenticationResult {
    private final boolean authenticated = PlayGamesSdk.signedIn;
    public boolean isAuthenticated() { return authenticated; }
}
