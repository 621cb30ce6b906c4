/*
 * Exercises Home under Robolectric. It covers arming through a five-second countdown, refusals
 * without a mode or without a charger, restoring the armed state on resume, the lock icon's
 * background, and the options dialog. Home exposes its panels, buttons and lock icon as static
 * fields, which are read after each open. Charger state comes from a sticky ACTION_BATTERY_CHANGED
 * broadcast, and time passes only when the test idles the main looper, so the countdown is driven
 * second by second. The other test classes share resetStatics.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import com.cyveria.mobile.safety.alarm.util.Backgroundservice;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.ScreenReceiver;

/** Jobs 4 and 7: arming the alarm from Home, and Home on resume; plus Home's options dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /** The app's screens keep their flow in static fields, which outlive one test. */
    static void resetStatics() {
        Home.currentScreen = "Home";
        Home.changePassFlag = "No";
        Home.changePassMode = 0;
        Question_Ans.answerSaved = 0;
        ScreenReceiver.triggered = false;
    }

    @Before
    public void setUp() {
        resetStatics();
        // Every test starts unplugged; an EXTRA_PLUGGED value of 0 means no power source.
        plug(0);
    }

    /**
     * The broadcast is sticky, so its value stays available to any later read of the battery
     * state, not only to receivers registered now.
     */
    private void plug(int plugged) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
    }

    private ActivityController<Home> open() {
        return Robolectric.buildActivity(Home.class).setup();
    }

    private void assertServiceStarted() {
        Intent service = shadowOf(context).getNextStartedService();
        assertEquals(Backgroundservice.class.getName(), service.getComponent().getClassName());
    }

    private void assertActive(boolean active) {
        assertEquals(active ? View.VISIBLE : View.GONE, Home.activePanel.getVisibility());
        assertEquals(active ? View.GONE : View.VISIBLE, Home.idlePanel.getVisibility());
    }

    /**
     * Arms with whatever modes the test has set and idles six seconds: the five countdown seconds
     * plus the one that starts the service. It then puts the alarm-active and running preferences
     * back to idle, so the next call starts clean, and returns the arming toast.
     */
    private String armAndWait() {
        open();
        Home.alarmButton.performClick();
        looper.idleFor(Duration.ofSeconds(6));
        assertServiceStarted();
        assertActive(true);
        AppPreferences.setAlarmActive(context, false);
        AppPreferences.setRunning(context, "abc");
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void motionArmsAfterCountdownAndLocksSettings() {
        AppPreferences.setMotionAlert(context, true);
        Home home = open().get();
        Home.alarmButton.performClick();
        assertEquals(View.VISIBLE, Home.countdownPanel.getVisibility());
        // Each idle second advances the countdown, from 00:05 after the first second down to 00:01
        // after the fifth. No service starts before the sixth second.
        for (int second = 5; second >= 1; second--) {
            looper.idleFor(Duration.ofSeconds(1));
            assertEquals("00:0" + second, Home.countdownText.getText().toString());
            assertNull(shadowOf(context).getNextStartedService());
        }
        looper.idleFor(Duration.ofSeconds(1));
        assertServiceStarted();
        assertEquals("Motion Alert ON....", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, Home.countdownPanel.getVisibility());
        assertActive(true);
        assertEquals("true", AppPreferences.getRunning(context));

        // While the alarm is armed, the options dialog's sound button opens nothing.
        home.findViewById(R.id.options_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sound_button).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void refusesWithoutModeOrWithoutChargerForChargerOnly() {
        open();
        // With no mode chosen, arming is refused at once.
        Home.alarmButton.performClick();
        assertEquals("No Safety Alarm ON, Please select any safety mode.", ShadowToast.getTextOfLatestToast());

        // Charger mode alone is refused while unplugged; seven idle seconds then show that no
        // countdown ran and nothing was armed.
        AppPreferences.setChargingAlert(context, true);
        Home.alarmButton.performClick();
        assertEquals("Please connect charger...", ShadowToast.getTextOfLatestToast());
        looper.idleFor(Duration.ofSeconds(7));
        assertEquals(View.GONE, Home.countdownPanel.getVisibility());
        assertNull(shadowOf(context).getNextStartedService());
        assertFalse(AppPreferences.getAlarmActive(context));
        assertEquals("abc", AppPreferences.getRunning(context));
        assertActive(false);
    }

    @Test
    public void toastNamesTheArmedModes() {
        AppPreferences.setMotionAlert(context, true);
        AppPreferences.setChargingAlert(context, true);
        // Motion plus charger arms even while unplugged, as setUp left it.
        assertEquals("Motion & Charger Alert ON....", armAndWait());

        AppPreferences.setMotionAlert(context, false);
        // Charger mode alone arms once an AC source is reported.
        plug(BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("Charger Alert ON....", armAndWait());
    }

    @Test
    public void resumeRestoresAlarmThenIdlesAfterScreenEvent() {
        // With alarm-active stored, creating Home starts the service and sets running to "true".
        AppPreferences.setAlarmActive(context, true);
        ActivityController<Home> controller = open();
        assertServiceStarted();
        assertActive(true);
        assertEquals("true", AppPreferences.getRunning(context));

        // Listing Backgroundservice as running makes the next resume skip starting it again.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, Backgroundservice.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        controller.pause().resume();
        assertNull(shadowOf(context).getNextStartedService());

        // After running is reset and a screen-off broadcast is delivered by idling the looper, the
        // next resume shows the idle panel.
        AppPreferences.setRunning(context, "abc");
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        looper.idle();
        controller.pause().resume();
        assertActive(false);

        // Once Home is destroyed, no receiver for screen-off remains, so its registration ends
        // with the activity.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(context).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
    }

    @Test
    public void lockIconShowsChosenBackground() throws Exception {
        // With running set to "true", the lock icon shows the chosen drawable.
        AppPreferences.setRunning(context, "true");
        AppPreferences.setBackgroundImage(context, R.drawable.pic3);
        open();
        assertEquals(R.drawable.pic3, shadowOf(Home.lockIcon.getDrawable()).getCreatedFromResId());

        // A 1000 by 800 PNG written to the files directory is set as the gallery source. Home
        // loads it at 500 pixels wide, half the file's width, without showing a toast.
        File picture = new File(context.getFilesDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppPreferences.setBackgroundSource(context, "gallery");
        AppPreferences.setBackgroundPath(context, picture.getPath());
        open();
        assertEquals(500, ((BitmapDrawable) Home.lockIcon.getDrawable()).getBitmap().getWidth());
        assertNull(ShadowToast.getLatestToast());

        // Once the file is gone, Home shows a toast and falls back to background_pic.
        assertTrue(picture.delete());
        open();
        assertEquals("Image is removed or moved", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.background_pic, shadowOf(Home.lockIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void changePasswordOpensChangePasswordUnlessSettingsLocked() {
        AppPreferences.setLockType(context, "1");
        Home home = open().get();
        home.findViewById(R.id.options_button).performClick();
        View changePass = ShadowDialog.getLatestDialog().findViewById(R.id.change_pass_button);
        // The click starts Change_password and records it in Home.currentScreen.
        changePass.performClick();
        assertEquals(Change_password.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Change_password", Home.currentScreen);

        // currentScreen is put back to "Home" first, so the final check shows that the blocked
        // click left it alone. While the alarm is active the button opens nothing.
        Home.currentScreen = "Home";
        AppPreferences.setAlarmActive(context, true);
        changePass.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Home", Home.currentScreen);
    }
}
