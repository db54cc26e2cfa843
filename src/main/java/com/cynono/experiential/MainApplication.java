package com.cynono.experiential;

import com.syvonix.chat.ChatApp;

/**
 * The application named in the manifest; Hilt_MainApplication owns its component.
 */
public class MainApplication extends Hilt_MainApplication {
    @Override
    public void onCreate() {
        // Until the next line runs, reading ChatApp.appContext throws.
        super.onCreate();
        // The chat module reads resources through this context.
        ChatApp.setAppContext(getApplicationContext());
    }
}
