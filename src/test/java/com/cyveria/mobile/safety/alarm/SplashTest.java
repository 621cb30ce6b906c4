/*
 * Checks the Splash screen. An ad view is placed in the mainfragmentload container, and the home
 * button starts Home. The rate button opens the store page only while a network is connected and
 * otherwise shows a toast. Back shows an exit dialog with its own ad container. Network state is
 * switched with SplashFirstTest.setOnline.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the Splash screen with its ad, Home and Rate buttons and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsAdAndHomeButtonOpensHome() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The container must hold exactly one child, a TextView reading "Ad".
        LinearLayout ads = splash.findViewById(R.id.mainfragmentload);
        assertEquals(1, ads.getChildCount());
        assertEquals("Ad", ((TextView) ads.getChildAt(0)).getText().toString());

        splash.findViewById(R.id.homebutton).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rateOpensMarketOnlineAndToastsOffline() {
        // While offline, the rate tap only shows a toast and starts nothing. The same activity is
        // reused after going online, so the connection is checked on each tap, not at creation.
        SplashFirstTest.setOnline(false);
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.ratebutton).performClick();
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        SplashFirstTest.setOnline(true);
        splash.findViewById(R.id.ratebutton).performClick();
        Intent market = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI's id is the app's package name.
        assertEquals("market://details?id=com.cyveria.mobile.safety.alarm", market.getDataString());
    }

    @Test
    public void backOpensExitDialogWhereCancelStaysAndExitFinishes() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Back does not finish the screen directly; it shows a dialog. Cancel dismisses the dialog
        // and keeps Splash open, while exit finishes the screen.
        splash.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The exit dialog has its own mainfragmentload container, and it holds one ad child.
        assertEquals(1, ((LinearLayout) dialog.findViewById(R.id.mainfragmentload)).getChildCount());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(splash.isFinishing());

        splash.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(splash.isFinishing());
    }
}
