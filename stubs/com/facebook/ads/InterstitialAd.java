/*
 * Stand-in for the Facebook Audience Network SDK: no network and no ads. Only the members that
 * FlyerMaker calls are here.
 */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad that never loads, so isAdLoaded() is false and nothing is shown. */
public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
