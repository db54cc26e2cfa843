/*
 * Stand-in for React Native's ReactRootView (see ReactActivity): an empty view that holds the JS
 * component it would run, that component's launch options, and which renderer it asks for.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private String mJSModuleName;
    private Bundle mAppProperties;
    private boolean mIsFabric;

    public ReactRootView(Context context) {
        super(context);
    }

    /**
     * This takes no instance manager, unlike React Native, and starts nothing.
     */
    public void startReactApplication(String moduleName, Bundle initialProperties) {
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }

    public void setIsFabric(boolean isFabric) {
        mIsFabric = isFabric;
    }

    public boolean isFabric() {
        return mIsFabric;
    }
}
