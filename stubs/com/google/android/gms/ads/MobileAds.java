// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds: there is no ad service,
// so initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
