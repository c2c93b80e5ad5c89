// Stand-in for Google Mobile Ads' banner AdView: an empty FrameLayout; with no ad service every
// loadAd reports onAdFailedToLoad (no fill) on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public AdListener getAdListener() { return adListener; }

    /**
     * Never checks the ad size or unit ID; the SDK's loadAd throws IllegalStateException when
     * either is unset.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.postNoFill(error -> { if (adListener != null) adListener.onAdFailedToLoad(error); });
    }

    public void resume() {}
    public void pause() {}
    public void destroy() { adListener = null; removeAllViews(); }
}
