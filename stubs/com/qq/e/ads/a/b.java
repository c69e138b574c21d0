// Stand-in for the interstitial ad SDK's interstitial: it never serves an ad, so its listener is
// never called.
package com.qq.e.ads.a;

import android.app.Activity;

public class b {
    public b(Activity activity, String appId, String posId) {
    }

    /** Takes the listener, which no ad ever calls. */
    public void a(a listener) {
    }

    /** Loads an ad; there is none to serve. */
    public void a() {
    }
}
