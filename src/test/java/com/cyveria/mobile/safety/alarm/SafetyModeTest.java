/*
 * Checks the safety mode screen, reached through Home's start button. Its two switches write the
 * motion and charging alert flags to preferences as soon as they are tapped, and each tap shows an
 * enabled or disabled toast. A reopened screen must show the stored states without showing any new
 * toast. The second test counts the screen-view hits logged under the AnalyticsTracker tag to show
 * that one is sent on each resume.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

/** Job 3: the safety mode switches, opened from Home's start button; job 16: screen views on resume. */
@RunWith(RobolectricTestRunner.class)
public class SafetyModeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HomeTest.resetStatics();
    }

    /**
     * Builds Home, taps start and asserts that the started intent targets Safety_Mode. It then
     * builds Safety_Mode from that same intent, so the route through Home is exercised instead of
     * opening the screen directly.
     */
    private Activity openFromHome() {
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.start_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Safety_Mode.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Safety_Mode.class, next).setup().get();
    }

    @Test
    public void switchesSaveAtOnceAndShowSavedStateWhenReopened() {
        Activity modes = openFromHome();
        SwitchCompat motion = modes.findViewById(R.id.sb_motion);
        SwitchCompat charging = modes.findViewById(R.id.sb_charging);
        // Both switches start unchecked when nothing has been stored yet.
        assertFalse(motion.isChecked());
        assertFalse(charging.isChecked());

        // Each tap must change only its own flag: after motion is enabled, charging is still off
        // until its own tap.
        motion.performClick();
        assertEquals("Motion Alert Enabled.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppPreferences.isMotionAlertOn(context));
        assertFalse(AppPreferences.isChargerAlertOn(context));
        charging.performClick();
        assertEquals("Charging Alert Enabled.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppPreferences.isChargerAlertOn(context));

        // The toast count is taken before reopening. Restoring the checked states while the screen
        // is created must not show the enabled toasts, so the count must be unchanged afterwards.
        int toasts = ShadowToast.shownToastCount();
        Activity reopened = openFromHome();
        motion = reopened.findViewById(R.id.sb_motion);
        charging = reopened.findViewById(R.id.sb_charging);
        assertTrue(motion.isChecked());
        assertTrue(charging.isChecked());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Turning a switch off also saves at once, and the other switch's flag keeps its value.
        motion.performClick();
        assertEquals("Motion Alert Disabled.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.isMotionAlertOn(context));
        assertTrue(AppPreferences.isChargerAlertOn(context));
        charging.performClick();
        assertEquals("Charging Alert Disabled.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.isChargerAlertOn(context));
    }

    @Test
    public void trackedScreensSendScreenViewOnEachResume() {
        Robolectric.buildActivity(Home.class).setup();
        ActivityController<Safety_Mode> modes = Robolectric.buildActivity(Safety_Mode.class).setup();
        // Setup resumes Safety_Mode once and this pause/resume adds a second resume, so two
        // Safety_Mode screen views are expected. Home is resumed once, so one Home view is
        // expected.
        modes.pause().resume();
        // A log line counts only if it carries both the screen name and the screenview hit type.
        long homeViews = ShadowLog.getLogsForTag("AnalyticsTracker").stream()
                .filter(log -> log.msg.contains("&cd=Activity Activation Page")
                        && log.msg.contains("&t=screenview")).count();
        long modeViews = ShadowLog.getLogsForTag("AnalyticsTracker").stream()
                .filter(log -> log.msg.contains("&cd=Activity Safety_Mode")
                        && log.msg.contains("&t=screenview")).count();
        assertEquals(1, homeViews);
        assertEquals(2, modeViews);
    }
}
