// Stand-in for the StartApp SDK's banner view: no ad service here, so it stays an empty FrameLayout.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) { super(context); }
    public Banner(Context context, AttributeSet attrs) { super(context, attrs); }
    public Banner(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
