// Stand-in for the StartApp SDK's base Ad: holds the context and the last load error.
package com.startapp.sdk.adsbase;

import android.content.Context;

public abstract class Ad {
    protected final Context context;
    protected String errorMessage;

    protected Ad(Context context) { this.context = context; }

    public String getErrorMessage() { return errorMessage; }
}
