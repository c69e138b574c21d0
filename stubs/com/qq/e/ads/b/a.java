// Stand-in for the splash ad SDK's splash ad. It has no ad to serve, so once the caller's current
// step is done it tells its listener that the fetch failed, as a real failed fetch does.
package com.qq.e.ads.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class a {
    private static final int NO_AD = 1;

    public a(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, final b adListener, int fetchDelay) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.a(NO_AD);
            }
        });
    }
}
