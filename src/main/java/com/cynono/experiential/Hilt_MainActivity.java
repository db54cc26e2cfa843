package com.cynono.experiential;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that injects MainActivity from the application's singleton component.
 */
abstract class Hilt_MainActivity extends ReactActivity {
    /**
     * Throws ClassCastException unless the application holds a generated component that implements
     * MainActivity_GeneratedInjector.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super so fields are ready when the React root is created.
        ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) getApplication()).generatedComponent()).injectMainActivity(UnsafeCasts.unsafeCast(this));
        super.onCreate(savedInstanceState);
    }
}
