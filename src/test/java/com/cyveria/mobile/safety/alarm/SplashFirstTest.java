/*
 * Tests the first launch screen, reached through the package's launch intent so the manifest's
 * launcher entry is checked as well. When neither permission has been granted, the screen requests
 * record-audio and write-storage under request code 1, and it toasts when both results come back
 * granted. The start button opens Splash and finishes the screen. The privacy policy link starts a
 * browser only while the connectivity manager reports a connected network. setOnline is static so
 * SplashTest can switch the same state.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

/** Job 1: the first launch screen, started from the manifest's launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class SplashFirstTest {

    /**
     * Asserts that the launch intent resolves to SplashFirst, then starts the activity with that
     * intent through create, start and resume.
     */
    private Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashFirst.class.getName(), launcher.getComponent().getClassName());
        ActivityController<SplashFirst> controller = Robolectric.buildActivity(SplashFirst.class, launcher);
        return controller.setup().get();
    }

    /**
     * Installs a Wi-Fi NetworkInfo as the active network, in the connected or the disconnected
     * state. The network is marked available either way, so only the state differs.
     */
    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(manager).setActiveNetworkInfo(network);
    }

    @Test
    public void asksForPermissionsThenStartOpensSplash() {
        Activity activity = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both permissions go out in one request with code 1, record-audio first and write-storage
        // second.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);

        // Answering with the same code and two grants produces the "Permission Granted" toast.
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());

        // Start opens Splash and finishes this screen.
        activity.findViewById(R.id.start).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noRequestOrToastWhenAlreadyGrantedOrPartlyDenied() {
        // When both permissions are granted before launch, no request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity granted = launch();
        assertNull(shadowOf(granted).getLastRequestedPermission());

        // A result with one grant and one denial produces no toast, even with request code 1.
        granted.onRequestPermissionsResult(1, new String[0],
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void privacyPolicyOpensBrowserOnlyWhenOnline() {
        // Both permissions are granted first so that launching makes no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // While offline, the privacy link starts nothing and the screen stays open. Once online,
        // it starts an ACTION_VIEW intent for AppUtils.privacyPolicyUrl and finishes.
        setOnline(false);
        Activity offline = launch();
        offline.findViewById(R.id.privacypolicy).performClick();
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertFalse(offline.isFinishing());

        setOnline(true);
        Activity online = launch();
        online.findViewById(R.id.privacypolicy).performClick();
        Intent browser = shadowOf(online).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppUtils.privacyPolicyUrl, browser.getDataString());
        assertTrue(online.isFinishing());
    }
}
