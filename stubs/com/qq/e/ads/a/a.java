// Stand-in for the interstitial ad SDK's listener: no ad is ever served, so it is told nothing.
package com.qq.e.ads.a;

public class a {
}
