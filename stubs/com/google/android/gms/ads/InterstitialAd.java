// Stand-in for the Google Mobile Ads interstitial: no ad is ever loaded, so show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Empty body: no ad is fetched, unlike the real interstitial, so show() never has an ad to
     * display.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void show() {
    }
}
