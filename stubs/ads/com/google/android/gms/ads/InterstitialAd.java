/*
 * Stand-in for the ad service's full-screen ad (the ad service is not rebuilt here): it never has
 * an ad, so isLoaded() is false and every screen's path goes straight on.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // Any unit: the stand-in serves none.
    }

    public void setAdListener(AdListener listener) {
        // No ad ever loads, shows or closes, so the listener is never called.
    }

    public void loadAd(AdRequest request) {
        // No ad to load.
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // Nothing loaded, nothing shown.
    }
}
