// Stand-in for the StartApp SDK's loaded native ad details.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;

public interface NativeAdDetails {
    Bitmap getImageBitmap();
    String getTitle();
    String getDescription();
    String getPackageName();
}
