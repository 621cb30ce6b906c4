/*
 * Checks that Change_password asks for the stored PIN or pattern and only then moves on.
 * Home.currentScreen, set before the screen opens, picks the target: Change_pass for
 * "Change_password" and Question_Ans for "Change_question". The PIN keys here use their own ids,
 * so this class has its own type helper, while pattern drawing and navigation checks reuse
 * ChangePassTest's helpers.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

/** Job 14: Change_password asks for the current PIN or pattern before the lock or question is changed. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * Ordered by digit, so digit - '0' indexes the key.
     */
    private static final int[] KEYS = {R.id.zerokey, R.id.onekey, R.id.twokey, R.id.threekey, R.id.fourkey,
            R.id.fivekey, R.id.sixkey, R.id.sevenkey, R.id.eightkey, R.id.ninekey};
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HomeTest.resetStatics();
    }

    private static void type(Activity screen, String digits) {
        for (char digit : digits.toCharArray()) {
            screen.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    /**
     * Sets the caller before the activity is built; the tests show that the destination after a
     * correct PIN or pattern follows this value.
     */
    private Activity open(String from) {
        Home.currentScreen = from;
        return Robolectric.buildActivity(Change_password.class).setup().get();
    }

    @Test
    public void pinSetOnThePincodeScreenOpensChangePass() {
        // The PIN comes from the real setup flow. "25802580" is 2580 entered and then confirmed on
        // Pincode, and Change_pass has saved lock type "1".
        Activity changePass = Robolectric.buildActivity(Change_pass.class).setup().get();
        changePass.findViewById(R.id.lockup_pin).performClick();
        Pincode pincode = ChangePassTest.follow(changePass, Pincode.class);
        ChangePassTest.type(pincode, "25802580");

        Activity screen = open("Change_password");
        // The PIN keypad is shown for lock type "1"; for a pattern lock it is GONE.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lockup_pin).getVisibility());
        type(screen, "2580");
        assertEquals("Correct Pin", ShadowToast.getTextOfLatestToast());
        assertEquals(Change_pass.class.getName(), ChangePassTest.nextScreen(screen));
    }

    @Test
    public void wrongPinResetsThenTheSavedPinOpensQuestionWhenChangingIt() {
        // Lock type and PIN are written straight to preferences, skipping the setup screens.
        AppPreferences.setLockType(context, "1");
        AppPreferences.savePin(context, "1234");
        Activity screen = open("Change_question");
        // A wrong four-digit PIN clears all four dots and the screen stays put; the next four
        // digits are a fresh attempt.
        type(screen, "1111");
        assertEquals("Incorrect Pin", ShadowToast.getTextOfLatestToast());
        for (int dot : new int[] {R.id.pinDot1, R.id.pinDot2, R.id.pinDot3, R.id.pinDot4}) {
            assertEquals(View.GONE, screen.findViewById(dot).getVisibility());
        }
        assertNull(ChangePassTest.nextScreen(screen));

        type(screen, "1234");
        assertEquals("Correct Pin", ShadowToast.getTextOfLatestToast());
        assertEquals(Question_Ans.class.getName(), ChangePassTest.nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteHidesTheLastDotAndRefusesWithNoDigits() {
        AppPreferences.setLockType(context, "1");
        AppPreferences.savePin(context, "1234");
        Activity screen = open("Change_password");
        View delete = screen.findViewById(R.id.pincode_delete);
        delete.performClick();
        assertEquals("Enter Pin", ShadowToast.getTextOfLatestToast());

        // Typing 19 and then deleting twice leaves nothing and hides dot 1, so 1234 afterwards is
        // a full fresh PIN.
        type(screen, "19");
        delete.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pinDot1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.pinDot2).getVisibility());
        delete.performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.pinDot1).getVisibility());
        type(screen, "1234");
        assertEquals("Correct Pin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedPatternOpensChangePassAndWrongPatternIsRefused() {
        // For a pattern lock the stored password holds the dot digits, so "1235" is the pattern
        // drawn later.
        AppPreferences.setLockType(context, "2");
        AppPreferences.savePin(context, "1235");
        Activity screen = open("Change_password");
        assertEquals(View.GONE, screen.findViewById(R.id.lockup_pin).getVisibility());
        View lock = screen.findViewById(R.id.lock_9_view);

        ChangePassTest.draw(lock, "1478");
        assertEquals("Incorrect Pattern", ShadowToast.getTextOfLatestToast());
        assertNull(ChangePassTest.nextScreen(screen));

        // The correct pattern goes to Change_pass, because currentScreen is "Change_password", and
        // closes this screen.
        ChangePassTest.draw(lock, "1235");
        assertEquals(Change_pass.class.getName(), ChangePassTest.nextScreen(screen));
        assertTrue(screen.isFinishing());
    }
}
