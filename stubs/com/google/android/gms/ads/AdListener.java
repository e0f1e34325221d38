// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: callbacks the app may
// override. No ad is ever served, so none of them is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
