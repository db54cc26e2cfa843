/*
 * Stand-in for Google Cast's CastContext: the real one needs Google Play services on the device and
 * throws without them. This one is only the shared instance that the app asks for.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext sharedInstance;

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }
}
