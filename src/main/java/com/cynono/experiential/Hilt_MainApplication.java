/*
 * Base application class that creates the app's singleton dependency component through an
 * ApplicationComponentManager and injects MainApplication's members in onCreate. The component
 * supplier hands this application to an ApplicationContextModule. generatedComponent and
 * componentManager both read the same final manager field, so every caller sees one component.
 */
package com.cynono.experiential;

import android.app.Application;
import android.content.Context;

import com.fullstory.instrumentation.InstrumentInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MainApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The manager calls this when it needs the component, and the context module wraps
            // this instance so bindings can reach the application context.
            return DaggerMainApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_MainApplication.this)).build();
        }
    });

    @Override
    public void attachBaseContext(Context base) {
        // InstrumentInjector gets the base context before the superclass attaches it.
        InstrumentInjector.init(this, base);
        super.attachBaseContext(base);
    }

    /**
     * Injection runs before super.onCreate, so injected fields are already set when the platform's
     * own onCreate logic runs.
     */
    @Override
    public void onCreate() {
        ((MainApplication_GeneratedInjector) generatedComponent()).injectMainApplication(UnsafeCasts.unsafeCast(this));
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }
}
