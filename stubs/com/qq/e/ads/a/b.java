// Stand-in for the interstitial ad SDK's interstitial: it keeps its listener and never serves an
// ad.
package com.qq.e.ads.a;

import android.app.Activity;

public class b {
    private a listener;

    public b(Activity activity, String appId, String posId) {
    }

    /** Sets the listener. */
    public void a(a listener) {
        this.listener = listener;
    }

    /** Loads an ad; there is none to serve. */
    public void a() {
    }
}
