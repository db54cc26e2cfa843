/*
 * Mirrors a real start: reads the launcher intent from the package manager, loads the activity it
 * names by reflection, runs it through setup and idles the main looper, then prints which
 * application, activity and React root came up.
 */
package com.cynono.experiential;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android does: the application from the manifest, then the
 * activity that the launcher intent names. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Context application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        // This is null, and the test fails, if the manifest declares no launcher activity.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume, and makes the window visible.
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        // Runs the tasks the activity posted to the main looper during startup.
        shadowOf(Looper.getMainLooper()).idle();
        ReactRootView root = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Launcher: " + activityClass.getName() + " shows the React root '"
                + root.getJSModuleName() + "' with launch options " + root.getAppProperties());
    }
}
