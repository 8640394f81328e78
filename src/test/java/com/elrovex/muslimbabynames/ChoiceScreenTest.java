/*
 * Robolectric tests of the app's first screen. They check that the manifest's launcher activity is
 * ChoiceScreen, running under AppInitialization with its three buttons, and that back asks before
 * finishing. They also check that each button starts MainActivity with its own SCREEN_INDEX.
 */
package com.elrovex.muslimbabynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChoiceScreenTest {

    /** Starts the app as Android does: the launcher activity comes from the manifest. */
    @Test
    public void launcherIsChoiceScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class named by the launch intent is loaded by reflection, so the test follows
        // whatever the manifest declares instead of naming ChoiceScreen itself.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, so its layout is inflated
        // before the views are looked up.
        Activity screen = Robolectric.buildActivity(type, launcher).setup().get();

        assertTrue(screen instanceof ChoiceScreen);
        assertTrue(screen.getApplication() instanceof AppInitialization);
        assertNotNull(screen.findViewById(R.id.boy));
        assertNotNull(screen.findViewById(R.id.girl));
        assertNotNull(screen.findViewById(R.id.favrt));
    }

    @Test
    public void backAsksBeforeExit() {
        ChoiceScreen screen = Robolectric.buildActivity(ChoiceScreen.class).setup().get();

        // Back is expected to open the exit dialog, which the test reaches as the latest dialog
        // shown.
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work posted by the click before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void buttonsOpenTheirNameScreens() {
        ChoiceScreen screen = Robolectric.buildActivity(ChoiceScreen.class).setup().get();
        int[] buttons = {R.id.boy, R.id.girl, R.id.favrt};

        // The buttons are listed in index order, so boy expects SCREEN_INDEX 1, girl 2 and favrt
        // 3; a missing extra would read as the default 0 and fail.
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(i + 1, started.getIntExtra("SCREEN_INDEX", 0));
        }
    }
}
