// Stand-in for the nend SDK (not served here): video events.
package net.nend.android;

public interface NendAdVideoListener {
    void onLoaded(NendAdInterstitialVideo ad);

    void onClosed(NendAdInterstitialVideo ad);
}
