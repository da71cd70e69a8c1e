/*
 * Stand-in for the ad service's AdListener (the ad service is not rebuilt here): the events that
 * the screens override, each doing nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
