// Stand-in for the ad service's InterstitialAd: no ad server is reachable, so loadAd never loads
// an ad and isLoaded() answers false unless a test marks it loaded with setLoaded. show() stands
// for the ad being seen and closed: it reports onAdClosed to the listener.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Exists only in this stub; the library class has no setLoaded.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.onAdClosed();
    }
}
