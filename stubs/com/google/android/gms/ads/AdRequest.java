/*
 * Stand-in for Google Mobile Ads, which this build does not reach: no ad ever loads.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** The error code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Reports later, on the main thread, that nothing loaded; a listener is read when it runs. */
    public static void failLater(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
