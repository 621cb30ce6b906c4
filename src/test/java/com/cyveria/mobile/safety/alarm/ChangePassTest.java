/*
 * Drives the lock setup flow under Robolectric. Change_pass stores the chosen lock type ("1" PIN,
 * "2" pattern, "3" none) and starts Pincode or Pattern_class, where the secret is entered twice
 * before it is saved. follow and nextScreen read the intent the previous screen started, while
 * type and draw feed in digits or a pattern through real clicks and touch events; the other test
 * classes reuse these helpers. Where a confirmed secret leads depends on the static
 * Home.changePassFlag, so each test starts from HomeTest.resetStatics and sets the flag or mode it
 * needs before opening the first screen.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

/** Jobs 10-12: choose a lock in Change_pass, then set the PIN (Pincode) or the pattern (Pattern_class). */
@RunWith(RobolectricTestRunner.class)
public class ChangePassTest {
    /**
     * Key ids are ordered by digit, so KEYS[d] is the key for digit d and type can index it with
     * digit - '0'.
     */
    private static final int[] KEYS = {R.id.key_0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HomeTest.resetStatics();
    }

    /**
     * Takes the next intent that from started, which Robolectric removes from its queue, and
     * checks that it targets screen. It then runs the full create-start-resume setup of screen
     * with that same intent, so its extras reach the new screen. If from started nothing, next is
     * null and the call throws.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Reads the same queue as follow but builds nothing; it returns null when from started no
     * activity, which the tests use to show that a screen stayed put.
     */
    static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Each digit names a dot on a 3x3 grid, from '1' at top left to '9' at bottom right. The index
     * i = digit - '1' gives column i % 3 and row i / 3, and the touch lands at that cell's centre.
     * For the '5' in "1235", i = 4, so x = 1.5 * width / 3 and y = 1.5 * height / 3, the middle of
     * the view. The first dot sends DOWN, the others MOVE, and UP is sent on the last dot's spot.
     */
    static void draw(View lock, String dots) {
        // The view must already be laid out; with a zero size every dot would land at the origin.
        assertTrue(lock.getWidth() > 0);
        long time = SystemClock.uptimeMillis();
        for (int k = 0; k < dots.length(); k++) {
            int i = dots.charAt(k) - '1';
            float x = (i % 3 + 0.5f) * lock.getWidth() / 3;
            float y = (i / 3 + 0.5f) * lock.getHeight() / 3;
            lock.dispatchTouchEvent(MotionEvent.obtain(time, time, k == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_MOVE, x, y, 0));
            if (k == dots.length() - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /**
     * Clicks the key for each character; only the digits 0-9 fall inside KEYS.
     */
    static void type(Activity pincode, String digits) {
        for (char digit : digits.toCharArray()) {
            pincode.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    /**
     * visibility holds one expected value per dot, Dot1 to Dot4, so callers pass four values.
     */
    private static void assertDots(Activity pincode, int... visibility) {
        int[] dots = {R.id.Dot1, R.id.Dot2, R.id.Dot3, R.id.Dot4};
        for (int i = 0; i < dots.length; i++) {
            assertEquals(visibility[i], pincode.findViewById(dots[i]).getVisibility());
        }
    }

    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.statusText)).getText().toString();
    }

    /**
     * Opens a fresh Change_pass, checks that it recorded itself in Home.currentScreen, and taps
     * one of its lock buttons. The screen this starts is left queued for follow or nextScreen.
     */
    private Activity choose(int button) {
        Activity changePass = Robolectric.buildActivity(Change_pass.class).setup().get();
        assertEquals("Change_pass", Home.currentScreen);
        changePass.findViewById(button).performClick();
        return changePass;
    }

    @Test
    public void firstSetupPinIsSavedThenAsksTheQuestion() {
        // With the flag at "Yes" and mode 1, the confirmed PIN leads to Question_Ans instead of
        // Home, and the flag is set back to "No".
        Home.changePassFlag = "Yes";
        Home.changePassMode = 1;
        Activity changePass = choose(R.id.lockup_pin);
        assertEquals("1", AppPreferences.getLockType(context));
        Pincode pincode = follow(changePass, Pincode.class);

        // The first four digits only move the screen to the confirm step: the dots clear, and the
        // stored password stays "abc" until the second entry matches.
        type(pincode, "1234");
        assertEquals("Re-enter 4 Digit Pin", status(pincode));
        assertDots(pincode, View.GONE, View.GONE, View.GONE, View.GONE);
        assertEquals("abc", AppPreferences.getPassword(context));
        type(pincode, "1234");
        assertEquals("Pin matched successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", AppPreferences.getPassword(context));
        assertEquals(Question_Ans.class.getName(), nextScreen(pincode));
        assertTrue(pincode.isFinishing());
        assertEquals("No", Home.changePassFlag);
    }

    @Test
    public void pinMismatchAsksToConfirmAgainThenSavesAndOpensHome() {
        // No flag is set here, so a confirmed PIN goes to Home.
        Pincode pincode = follow(choose(R.id.lockup_pin), Pincode.class);
        type(pincode, "1234");
        // A wrong second entry keeps the first PIN and asks for the confirm step again, so 1234
        // typed next matches and is saved.
        type(pincode, "4321");
        assertEquals("Pin doesn't match", ShadowToast.getTextOfLatestToast());
        assertDots(pincode, View.GONE, View.GONE, View.GONE, View.GONE);
        assertEquals("abc", AppPreferences.getPassword(context));
        assertNull(nextScreen(pincode));

        type(pincode, "1234");
        assertEquals("1234", AppPreferences.getPassword(context));
        assertEquals(Home.class.getName(), nextScreen(pincode));
    }

    @Test
    public void backspaceHidesTheLastDotAndDropsItsDigit() {
        Pincode pincode = follow(choose(R.id.lockup_pin), Pincode.class);
        View backspace = pincode.findViewById(R.id.remove_btn);
        // Backspace with no digits only shows the "Enter Pin" toast.
        backspace.performClick();
        assertEquals("Enter Pin", ShadowToast.getTextOfLatestToast());

        // Typing 123 and then two backspaces leaves "1". Typing 567 completes the first entry as
        // 1567, which the second entry then confirms.
        type(pincode, "123");
        backspace.performClick();
        assertDots(pincode, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        backspace.performClick();
        assertDots(pincode, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        type(pincode, "567");
        type(pincode, "1567");
        assertEquals("1567", AppPreferences.getPassword(context));
    }

    @Test
    public void patternIsDrawnTwiceSavedAndRoutedLikeThePin() {
        // changePassMode is left at 0 here, so the route to Question_Ans follows the flag alone.
        Home.changePassFlag = "Yes";
        Activity changePass = choose(R.id.lockup_pattern);
        assertEquals("2", AppPreferences.getLockType(context));
        Pattern_class pattern = follow(changePass, Pattern_class.class);
        View lock = pattern.findViewById(R.id.lock_9_view);

        draw(lock, "1235");
        assertEquals("Draw the pattern again", status(pattern));
        // A mismatched redraw is refused and the first pattern is kept, so redrawing 1235 confirms
        // it.
        draw(lock, "1478");
        assertEquals("Pattern doesn't match", ShadowToast.getTextOfLatestToast());
        assertEquals("abc", AppPreferences.getPassword(context));
        draw(lock, "1235");
        assertEquals("1235", AppPreferences.getPassword(context));
        assertEquals(Question_Ans.class.getName(), nextScreen(pattern));
        assertEquals("No", Home.changePassFlag);

        // The first flow set the flag back to "No", so a second pattern set on a fresh
        // Pattern_class goes to Home. The pattern is stored as its dot digits, here "159".
        Pattern_class again = Robolectric.buildActivity(Pattern_class.class).setup().get();
        draw(again.findViewById(R.id.lock_9_view), "159");
        draw(again.findViewById(R.id.lock_9_view), "159");
        assertEquals("159", AppPreferences.getPassword(context));
        assertEquals(Home.class.getName(), nextScreen(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void noLockOpensHomeAndBackUndoesOnlyAnUnfinishedFirstSetup() {
        // Choosing no lock saves "3" and opens Home directly, with the show_ad extra set.
        Activity none = choose(R.id.home_button);
        assertEquals("3", AppPreferences.getLockType(context));
        Intent home = shadowOf(none).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("yes", home.getStringExtra("show_ad"));

        // Back after choosing a lock keeps the new lock type when changePassMode is 0. It also
        // keeps it when the mode is 1 but Question_Ans.answerSaved is 1.
        choose(R.id.lockup_pin).onBackPressed();
        assertEquals("1", AppPreferences.getLockType(context));

        Home.changePassMode = 1;
        Question_Ans.answerSaved = 1;
        choose(R.id.lockup_pattern).onBackPressed();
        assertEquals("2", AppPreferences.getLockType(context));

        // Only mode 1 with no saved answer, an unfinished first setup, resets the lock type to "3"
        // on back and finishes the screen.
        Question_Ans.answerSaved = 0;
        Activity firstSetup = choose(R.id.lockup_pin);
        firstSetup.onBackPressed();
        assertEquals("3", AppPreferences.getLockType(context));
        assertTrue(firstSetup.isFinishing());
    }
}
