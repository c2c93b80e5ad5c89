// Stand-in for the StartApp SDK's native ad request preferences.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    private int adsNumber = 1;
    private boolean autoBitmapDownload;
    private int primaryImageSize = 2;

    public int getAdsNumber() { return adsNumber; }
    /**
     * Setters return void here; StartApp's return the preferences for chaining.
     */
    public void setAdsNumber(int adsNumber) { this.adsNumber = adsNumber; }
    public boolean isAutoBitmapDownload() { return autoBitmapDownload; }
    public void setAutoBitmapDownload(boolean autoBitmapDownload) { this.autoBitmapDownload = autoBitmapDownload; }
    public int getPrimaryImageSize() { return primaryImageSize; }
    public void setPrimaryImageSize(int primaryImageSize) { this.primaryImageSize = primaryImageSize; }
}
