// Stand-in for Google Mobile Ads' MobileAds entry point: nothing to start without an ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {}
}
