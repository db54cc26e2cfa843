/*
 * React Native host activity that renders the JavaScript component registered as "syvonix_rn",
 * with concurrent root turned off. onCreate passes null to the superclass, so saved state is not
 * restored. It then starts the shared Cast context, paints the window background, and registers
 * itself as the FS ready listener. Its onReady callback logs the current session URL.
 */
package com.cynono.experiential;

import android.graphics.Color;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.fullstory.FS;
import com.fullstory.FSOnReadyListener;
import com.fullstory.FSSessionData;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.gms.cast.framework.CastContext;

public class MainActivity extends Hilt_MainActivity implements FSOnReadyListener {
    public static class MainActivityDelegate extends ReactActivityDelegate {
        public MainActivityDelegate(ReactActivity activity, String mainComponentName) {
            super(activity, mainComponentName);
        }

        @Override
        protected ReactRootView createRootView() {
            ReactRootView reactRootView = new ReactRootView(getContext());
            reactRootView.setIsFabric(false);
            return reactRootView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        // An exception from Cast startup or colour parsing is swallowed, so the ready-listener
        // registration below still runs.
        try {
            CastContext.getSharedInstance(this);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor("#F8F7F3"));
        } catch (Exception exc) {
        }
        FS.setReadyListener(this);
    }

    @Override
    public void onReady(FSSessionData sessionData) {
        InstrumentInjector.log_d("ENTRY_POINT", "FSSessionURL " + sessionData.getCurrentSessionURL());
    }

    @Override
    protected String getMainComponentName() {
        return "syvonix_rn";
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // Anonymous base delegate with concurrent root turned off.
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected boolean isConcurrentRootEnabled() {
                return false;
            }
        };
    }
}
