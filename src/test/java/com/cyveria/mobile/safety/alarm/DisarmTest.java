/*
 * Checks disarming from Home. Each test stores a lock type and secret, marks the alarm armed in
 * preferences, opens Home so that it shows the active panel, and taps the lock icon. Lock type "3"
 * stops the alarm at once, while "1" and "2" first open a dialog that must receive the stored PIN
 * or pattern. A stop is judged by a stop request for Backgroundservice, the panels swapping back,
 * and the running and alarm-active preferences being reset.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.cyveria.mobile.safety.alarm.util.Backgroundservice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

/** Job 6: stopping the armed alarm from Home's lock icon with no lock, a PIN or a pattern. */
@RunWith(RobolectricTestRunner.class)
public class DisarmTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HomeTest.resetStatics();
    }

    /**
     * Home's panel and lock icon are static fields, read after setup has run. Idling the main
     * looper lets the dialog opened by the click settle before getLatestDialog is called. For lock
     * type "3" no dialog is expected and the result is unused.
     */
    private Dialog tapLockOfArmedHome(String lockType, String password) {
        AppPreferences.setLockType(context, lockType);
        AppPreferences.savePin(context, password);
        AppPreferences.setAlarmActive(context, true);
        AppPreferences.setRunning(context, "true");
        Robolectric.buildActivity(Home.class).setup();
        assertEquals(View.VISIBLE, Home.activePanel.getVisibility());
        Home.lockIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * After a stop, the running preference reads "abc" again.
     */
    private void assertStopped() {
        assertEquals(Backgroundservice.class.getName(),
                shadowOf(context).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, Home.idlePanel.getVisibility());
        assertEquals(View.GONE, Home.activePanel.getVisibility());
        assertEquals("abc", AppPreferences.getRunning(context));
        assertFalse(AppPreferences.getAlarmActive(context));
    }

    private void press(Dialog dialog, int... keys) {
        for (int key : keys) {
            dialog.findViewById(key).performClick();
        }
    }

    private int dot(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void noLockStopsAtOnce() {
        tapLockOfArmedHome("3", "abc");
        assertStopped();
    }

    @Test
    public void pinDialogChecksSavedPinWithDeleteKey() {
        Dialog dialog = tapLockOfArmedHome("1", "1234");
        // One digit followed by delete hides its dot without a toast; delete with no digits shows
        // the toast instead.
        press(dialog, R.id.key_one);
        assertEquals(View.VISIBLE, dot(dialog, R.id.pin_dot_one));
        press(dialog, R.id.delete_button);
        assertEquals(View.GONE, dot(dialog, R.id.pin_dot_one));
        assertNull(ShadowToast.getLatestToast());
        press(dialog, R.id.delete_button);
        assertEquals("Enter Pin", ShadowToast.getTextOfLatestToast());

        // 1235 is wrong: all dots clear and the dialog stays open for another try.
        press(dialog, R.id.key_one, R.id.key_two, R.id.key_three, R.id.key_five);
        assertEquals("Incorrect Pin", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, dot(dialog, R.id.pin_dot_one));
        assertEquals(View.GONE, dot(dialog, R.id.pin_dot_four));
        assertTrue(dialog.isShowing());

        // Pressing 1, 9 and delete leaves "1", so 2, 3, 4 complete 1234; the dialog then closes
        // and the alarm stops.
        press(dialog, R.id.key_one, R.id.key_nine, R.id.delete_button);
        assertEquals(View.GONE, dot(dialog, R.id.pin_dot_two));
        press(dialog, R.id.key_two, R.id.key_three, R.id.key_four);
        assertEquals("Correct Pin", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertStopped();
    }

    @Test
    public void patternDialogChecksSavedPattern() {
        Dialog dialog = tapLockOfArmedHome("2", "1235");
        View pattern = dialog.findViewById(R.id.lock_9_view);
        assertTrue(pattern.getWidth() > 0);
        // 1236 differs from the stored 1235 only in its last dot and is still refused.
        ChangePassTest.draw(pattern, "1236");
        assertEquals("Incorrect Pattern", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ChangePassTest.draw(pattern, "1235");
        assertFalse(dialog.isShowing());
        assertStopped();
    }
}
