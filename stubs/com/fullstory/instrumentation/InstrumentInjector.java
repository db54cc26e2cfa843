/*
 * Stand-in for FullStory's InstrumentInjector (see com.fullstory.FS): init starts a local session
 * with a generated id; log_d writes to Android's log.
 */
package com.fullstory.instrumentation;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class InstrumentInjector {
    private static volatile String sessionId;

    private InstrumentInjector() {
    }

    public static void init(Application application, Context base) {
        sessionId = UUID.randomUUID().toString();
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static int log_d(String tag, String msg) {
        return Log.d(tag, msg);
    }
}
