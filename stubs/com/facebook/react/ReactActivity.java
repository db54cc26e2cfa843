/*
 * Stand-in for React Native's ReactActivity. React Native's JS engine and renderer need native
 * libraries that don't load on the JVM, and the JS app is not part of this project, so no JS runs:
 * the activity only shows the root view that its delegate makes.
 */
package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ReactActivity extends AppCompatActivity {
    /** The name of the JS component that the root view starts. */
    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike React Native, the delegate is built here, not at construction.
        createReactActivityDelegate().onCreate();
    }
}
