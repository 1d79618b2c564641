// Stand-in for the IronSource mediation SDK's init listener (not served here).
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
