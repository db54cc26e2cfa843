/*
 * Checks app startup under Robolectric: the application builds its Hilt component and hands its
 * context to chat, and MainActivity shows a React root with the expected module, launch options
 * and background, and logs a session URL.
 */
package com.cynono.experiential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.fullstory.instrumentation.InstrumentInjector;
import com.syvonix.chat.ChatApp;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void applicationBuildsItsComponentAndHandsItsContextToChat() {
        // The cast holds only while the manifest names MainApplication.
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(((GeneratedComponentManagerHolder) application).generatedComponent()
                instanceof MainApplication_HiltComponents.SingletonC);
        assertSame(application, ChatApp.getAppContext());
    }

    @Test
    public void launcherShowsTheReactRootAndLogsTheFullStorySession() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ReactRootView root = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("syvonix_rn", root.getJSModuleName());
        // The base delegate reports true, so this expects the activity's own delegate to turn
        // concurrent root off.
        assertFalse(root.getAppProperties().getBoolean("concurrentRoot"));
        assertFalse(root.isFabric());
        assertEquals(Color.parseColor("#F8F7F3"),
                ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());

        // The session URL arrives through a ready listener posted to the main looper, so nothing
        // is logged until the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        // The URL is the prefix that FS builds around the id that InstrumentInjector.init
        // generated.
        assertEquals("FSSessionURL fullstory-local:session/" + InstrumentInjector.getSessionId(),
                ShadowLog.getLogsForTag("ENTRY_POINT").get(0).msg);
    }
}
