// Stand-in for the StartApp SDK's interstitial ad: no ad service here, so showAd shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) { super(context); }

    public static void showAd(Context context) {}
}
