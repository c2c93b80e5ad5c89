// Stand-in for Google Mobile Ads' LoadAdError; also posts the "no ad service" failure every
// stand-in load ends with.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getDomain() { return domain; }

    /**
     * The SDK's error prints a JSON description; this prints only the code and message.
     */
    @Override public String toString() { return "LoadAdError(" + code + ", " + message + ")"; }

    /** Runs the callback on the main thread with a no-fill error (there is no ad service here). */
    public static void postNoFill(java.util.function.Consumer<LoadAdError> callback) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "No fill: no ad service is available", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(error));
    }
}
