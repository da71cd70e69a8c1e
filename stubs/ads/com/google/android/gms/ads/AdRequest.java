/*
 * Stand-in for the ad service's AdRequest (the ad service is not rebuilt here): a request carries
 * nothing, since the stand-in never has an ad to give for it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
