/*
 * Stand-in for React Native's ReactActivityDelegate (see ReactActivity): makes the root view, hands it
 * the main component's name and launch options, and sets it as the activity's content.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;

public class ReactActivityDelegate {
    private final ReactActivity mActivity;
    private final String mMainComponentName;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    protected Context getContext() {
        return mActivity;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(getContext());
    }

    /** On unless a delegate turns it off. */
    protected boolean isConcurrentRootEnabled() {
        return true;
    }

    /**
     * React Native's version takes a saved-state Bundle; this one takes none.
     */
    void onCreate() {
        Bundle launchOptions = new Bundle();
        launchOptions.putBoolean("concurrentRoot", isConcurrentRootEnabled());
        ReactRootView rootView = createRootView();
        rootView.startReactApplication(mMainComponentName, launchOptions);
        mActivity.setContentView(rootView);
    }
}
