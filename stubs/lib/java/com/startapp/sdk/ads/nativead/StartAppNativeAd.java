// Stand-in for the StartApp SDK's native ad loader: no ad service here, so every load reports
// onFailedToReceiveAd on the main thread and the ad list stays empty.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    public StartAppNativeAd(Context context) { super(context); }

    public boolean loadAd(NativeAdPreferences prefs, AdEventListener listener) {
        errorMessage = "No fill: no ad service is available";
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
        return false;
    }

    public ArrayList<NativeAdDetails> getNativeAds() { return new ArrayList<>(); }
}
