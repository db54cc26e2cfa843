/*
 * Stand-in for FullStory's FS (FullStory records sessions on its own service, which is not served
 * here): hands the session that InstrumentInjector.init started to the ready listener.
 */
package com.fullstory;

import android.os.Handler;
import android.os.Looper;

import com.fullstory.instrumentation.InstrumentInjector;

public final class FS {
    private FS() {
    }

    /** Calls onReady later on the main looper, once a session has been started. */
    public static void setReadyListener(FSOnReadyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String sessionId = InstrumentInjector.getSessionId();
            if (sessionId != null) {
                listener.onReady(new FSSessionData("fullstory-local:session/" + sessionId));
            }
        });
    }
}
