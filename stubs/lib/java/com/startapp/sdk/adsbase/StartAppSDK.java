// Stand-in for the StartApp SDK's init entry point: no ad service here, so nothing is started.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    private StartAppSDK() {}

    public static void init(Context context, String appId, boolean returnAds) {}
}
