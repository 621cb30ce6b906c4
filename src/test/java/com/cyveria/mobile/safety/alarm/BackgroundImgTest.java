/*
 * Robolectric tests that open Background_img the way a user does, through Home's options dialog,
 * then exercise both ways of setting a background. A grid pick and a gallery pick each show a
 * confirm dialog whose cancel only dismisses it and whose done writes AppPreferences, shows a
 * toast and restarts Home with show_ad "yes". The gallery path is fed by the PickedImages provider
 * registered under the authority "picked", and the storage permission is driven by answering the
 * request the shadow activity recorded. Static state is reset through HomeTest.resetStatics before
 * each test.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

/** Job 9: choosing the lock background from Home's options, a bundled picture or the gallery. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundImgTest {

    /**
     * The one value every query of PickedImages returns, so whatever column Background_img reads,
     * it gets this path.
     */
    private static final String PICKED_PATH = "/sdcard/DCIM/beach.jpg";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Answers any query with one row holding PICKED_PATH, whatever the URI or selection, and
     * refuses writes by returning null or zero.
     */
    public static class PickedImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Works only with a one-column projection: MatrixCursor.addRow throws when the row's
            // length differs from the number of columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {PICKED_PATH});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Static fields outlive a test in the same JVM, so they are cleared before each one.
        HomeTest.resetStatics();
    }

    private Activity openFromHome() {
        // setup runs create, start and resume, so the options button is ready to click.
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.options_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.background_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Routing is checked before Background_img is built from that same intent, so whatever
        // Home put in it reaches the activity.
        assertEquals(Background_img.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Background_img.class, next).setup().get();
    }

    private void assertOpensHome(Activity activity) {
        // The shared ending of both save flows: toast, Home restarted with show_ad "yes", and this
        // activity finishing.
        assertEquals("Image set successfully", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("yes", home.getStringExtra("show_ad"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pictureFromGridIsSavedAfterDoneAndCancelOnlyDismisses() {
        // Seeded with "gallery" so the checks can tell that cancel left the type alone and done
        // overwrote it.
        AppPreferences.setBackgroundSource(context, "gallery");
        Activity activity = openFromHome();
        GridView grid = activity.findViewById(R.id.image_grid);
        // The grid offers twelve pictures.
        assertEquals(12, grid.getAdapter().getCount());

        // Picks position 2, then cancels: the type must stay "gallery" and nothing may start or
        // finish.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("gallery", AppPreferences.getBackgroundType(context));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        grid.performItemClick(grid.getChildAt(4), 4, 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_done).performClick();
        // A grid pick stores type "abc" and the drawable of that position, here 4 to pic4.
        assertEquals("abc", AppPreferences.getBackgroundType(context));
        assertEquals(R.drawable.pic4, AppPreferences.getBackgroundResource(context));
        assertOpensHome(activity);
    }

    @Test
    public void backgroundButtonDoesNothingWhileAlarmIsArmed() {
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        // Armed only after Home is set up, so the click doing nothing shows the check is made at
        // click time.
        AppPreferences.setAlarmActive(context, true);
        home.findViewById(R.id.options_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.background_button).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void selectAsksForStoragePermissionThenOpensPicker() {
        Activity activity = openFromHome();
        activity.findViewById(R.id.bg_selectbutton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Drains whatever the click started, so the null check below sees only what the denied
        // result starts.
        shadowOf(activity).getNextStartedActivity();

        // Answers with the request code the activity itself used, so its handler accepts the
        // result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }

    @Test
    public void galleryPickIsSavedAfterDoneAndCancelOnlyDismisses() {
        // Granted up front so the select button opens the picker at once without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PickedImages.class, "picked");
        Activity activity = openFromHome();
        activity.findViewById(R.id.bg_selectbutton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Intent picked = new Intent().setData(Uri.parse("content://picked/images/7"));

        int dialogs = ShadowDialog.getShownDialogs().size();
        // A cancelled result must show no dialog, checked by counting shown dialogs before and
        // after.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, picked);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel leaves the stored path at its empty default.
        assertEquals("", AppPreferences.getBackgroundImagePath(context));
        assertFalse(activity.isFinishing());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_done).performClick();
        // Done stores the path the provider returned and switches the type to "gallery".
        assertEquals(PICKED_PATH, AppPreferences.getBackgroundImagePath(context));
        assertEquals("gallery", AppPreferences.getBackgroundType(context));
        assertOpensHome(activity);
    }
}
