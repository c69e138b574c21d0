// Stand-in for the splash ad SDK's listener.
package com.qq.e.ads.b;

public interface b {
    /** The splash ad could not be fetched; eCode says why. */
    void a(int eCode);

    /** The splash ad that was shown has closed; the stand-in shows none, so it never calls this. */
    void a();
}
