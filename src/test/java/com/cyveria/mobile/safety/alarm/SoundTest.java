/*
 * Exercises the alarm sound screen. It shows the chosen tone and offers three sources in a list
 * dialog: the default tune, a song from the media store, or a recorded file. The pick and the
 * alarm duration are written only when the set button is pressed. Helpers open the screen, open
 * the source list, press set and check its toast, check that Home was started with show_ad and the
 * screen finished, and answer permission requests. The media store is replaced by a content
 * provider returning a fixed cursor. Recordings are real files in a Recorded Audio folder on
 * external storage. Idling the main looper runs queued work before the assertions.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

/** Job 8: the alarm sound screen picks the tone (default, ringtone, recording) and its duration. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the external-storage folder whose .3gp files the screen lists. The tests create and
     * check those files themselves.
     */
    private File recordings;

    @Before
    public void setUp() {
        // The shadow media player only prepares sources it has media info for. This provider gives
        // every source a 1000 ms length and no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        recordings = new File(Environment.getExternalStorageDirectory(), "Recorded Audio");
    }

    private Sound open() {
        return Robolectric.buildActivity(Sound.class).setup().get();
    }

    /**
     * Tapping the selected tone label opens an AlertDialog list. The helper asserts it has exactly
     * three entries and returns it so tests can click items.
     */
    private ListView choices(Sound sound) {
        sound.findViewById(R.id.selectedToneText).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, list.getAdapter().getCount());
        return list;
    }

    /**
     * The set button is the confirm step. The latest toast says either that the pick was saved or
     * what is still missing.
     */
    private void confirm(Activity sound, String toast) {
        sound.findViewById(R.id.setToneBtn).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private void assertHomeOpened(Activity sound) {
        Intent home = shadowOf(sound).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("yes", home.getStringExtra("show_ad"));
        assertTrue(sound.isFinishing());
    }

    /**
     * Reads a TextView's text from either the activity or a dialog, because several of the checked
     * labels live inside the picker dialogs.
     */
    private String text(Object owner, int id) {
        View view = owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((Activity) owner).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Checks that the screen asked for the permission, then answers that it is granted. */
    private void grantAsked(Sound sound, String permission) {
        // Only the first requested permission is compared. Granting it in the shadow application
        // before calling back keeps later permission checks consistent with the result passed in.
        ShadowActivity.PermissionsRequest request = shadowOf(sound).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(permission);
        sound.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
    }

    /**
     * Runs the tasks queued on the main looper, such as the spinner's selection callback, before
     * the next step.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every query on the media store authority now returns one cursor with a row per title, whose
     * id is the index and whose data path is /music/<title>.mp3. For example, songs("Alpha",
     * "Bravo") gives row 0 with /music/Alpha.mp3 and row 1 with /music/Bravo.mp3. Calling it again
     * registers a new provider with the new rows.
     */
    private void songs(String... titles) {
        MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM_KEY});
        for (int i = 0; i < titles.length; i++) {
            rows.addRow(new Object[] {i, titles[i], "artist", 1, "/music/" + titles[i] + ".mp3", "album"});
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    @Test
    public void defaultTuneAndDurationSavedOnConfirmThenHome() {
        // A saved song is seeded so the screen opens showing Old.mp3, the last segment of the
        // stored path.
        AppPreferences.setToneType(app, "user_defined_music");
        AppPreferences.setTonePath(app, "/music/Old.mp3");
        Sound sound = open();
        assertEquals("Old.mp3", text(sound, R.id.selectedToneText));
        ListView list = choices(sound);
        assertEquals("Default tune", list.getAdapter().getItem(0));
        assertEquals("Select from music gallery", list.getAdapter().getItem(1));
        assertEquals("Select from recorded audio", list.getAdapter().getItem(2));
        // Choosing the default tune closes the list dialog and updates the label at once.
        shadowOf(list).performItemClick(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Default tune", text(sound, R.id.selectedToneText));
        ((Spinner) sound.findViewById(R.id.alarmTime_spinner)).setSelection(1);
        // Position 1 is saved as "5 Min." on confirm. Idling lets the spinner's selection callback
        // run before the set click.
        idle();

        confirm(sound, "Default tune set successfully");
        assertEquals("default", AppPreferences.getToneType(app));
        assertEquals("5 Min.", AppPreferences.getAlarmDuration(app));
        assertHomeOpened(sound);
    }

    @Test
    public void durationSpinnerShowsSavedItemOneBelowItsIndexAndSavesAlone() {
        // A saved "20 Min." must open selected at position 3 of the spinner's six entries.
        AppPreferences.setAlarmDuration(app, "20 Min.");
        Sound sound = open();
        Spinner spinner = sound.findViewById(R.id.alarmTime_spinner);
        assertEquals(3, spinner.getSelectedItemPosition());
        assertEquals("20 Min.", spinner.getSelectedItem());
        assertEquals(6, spinner.getCount());
        // With no tone stored in this test, the label falls back to the default tune.
        assertEquals("Default tune", text(sound, R.id.selectedToneText));

        // Position 5 is the last entry and holds "Never". Pressing set without changing the tone
        // still saves the duration, keeps the default tone type and opens Home.
        spinner.setSelection(5);
        idle();
        sound.findViewById(R.id.setToneBtn).performClick();
        assertEquals("Never", AppPreferences.getAlarmDuration(app));
        assertEquals("default", AppPreferences.getToneType(app));
        assertHomeOpened(sound);
    }

    @Test
    public void ringtoneAsksStorageFirstThenNeedsASongPicked() {
        Sound sound = open();
        // Choosing the music gallery without storage permission must first request
        // READ_EXTERNAL_STORAGE.
        shadowOf(choices(sound)).performItemClick(1);
        grantAsked(sound, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With no media store rows registered, the ringtone dialog opens on its empty view and set
        // is still refused.
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(empty.isShowing());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ringtoneEmptyView).getVisibility());
        confirm(sound, "Please select ringtone");
        empty.dismiss();

        // Two songs are registered before the gallery is chosen again. The permission is now held,
        // so the list opens directly.
        songs("Alpha", "Bravo");
        shadowOf(choices(sound)).performItemClick(1);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.ringtoneListView);
        assertEquals(2, list.getAdapter().getCount());
        // Opening the song list already labels the choice Ringtone, but set is refused until a
        // song is tapped.
        assertEquals("Ringtone", text(sound, R.id.selectedToneText));
        confirm(sound, "Please select ringtone");
        // Tapping position 1 (Bravo) closes the list and shows its title. No path is stored until
        // set is pressed, and set then stores /music/Bravo.mp3.
        shadowOf(list).performItemClick(1);
        assertFalse(picker.isShowing());
        assertEquals("Bravo", text(sound, R.id.selectedToneText));
        assertEquals("", AppPreferences.getTonePath(app));

        confirm(sound, "Ringtone set successfully");
        assertEquals("user_defined_music", AppPreferences.getToneType(app));
        assertEquals("/music/Bravo.mp3", AppPreferences.getTonePath(app));
        assertHomeOpened(sound);
    }

    @Test
    public void reopenedRingtoneListPicksTheTappedSongAndBackKeepsTheSavedOne() {
        // The permission is granted up front, so choosing the gallery opens the song list without
        // a request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppPreferences.setToneType(app, "user_defined_music");
        AppPreferences.setTonePath(app, "/music/Old.mp3");
        Sound sound = open();
        // The list is first opened with one song and dismissed, then reopened with two songs.
        // Position 1 must then pick Bravo from the current rows.
        songs("Alpha");
        shadowOf(choices(sound)).performItemClick(1);
        ShadowDialog.getLatestDialog().dismiss();

        songs("Alpha", "Bravo");
        shadowOf(choices(sound)).performItemClick(1);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.ringtoneListView)).performItemClick(1);
        assertEquals("Bravo", text(sound, R.id.selectedToneText));
        // Pressing back after a pick but before set leaves the stored path at Old.mp3 and finishes
        // the screen.
        sound.onBackPressed();
        assertEquals("/music/Old.mp3", AppPreferences.getTonePath(app));
        assertTrue(sound.isFinishing());
    }

    @Test
    public void recordedAudioListsFilesDeletesOnConfirmAndSavesPickedOne() throws Exception {
        // Two recordings are created in the folder. The test does not rely on the list order, so
        // the position of a_1.3gp is looked up below.
        recordings.mkdirs();
        new File(recordings, "a_1.3gp").createNewFile();
        new File(recordings, "b_2.3gp").createNewFile();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Sound sound = open();
        shadowOf(choices(sound)).performItemClick(2);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.audioListView);
        assertEquals("List of Recorded Audio", text(picker, R.id.lbl_CurrentAudioList));
        assertEquals(2, list.getAdapter().getCount());
        // With recordings listed but none tapped, set asks the user to select or record audio.
        confirm(sound, "Please select audio or record new audio");

        int position = "a_1.3gp".equals(list.getAdapter().getItem(0)) ? 0 : 1;
        // A long press must open a delete confirmation. The picker stays open and no path is
        // stored.
        longPress(list, position);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue("long-press must not pick the audio", picker.isShowing());
        assertEquals("", AppPreferences.getTonePath(app));
        // Confirming removes a_1.3gp from disk, shows a toast and shrinks the adapter from 2 to 1,
        // leaving b_2.3gp at position 0.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(recordings, "a_1.3gp").exists());
        assertEquals("Audio deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        // A plain tap picks the file. Set then stores type user_defined_audio and the full path
        // under the recordings folder.
        shadowOf(list).performItemClick(0);
        assertFalse(picker.isShowing());
        assertEquals("b_2.3gp", text(sound, R.id.selectedToneText));
        confirm(sound, "Audio set successfully");
        assertEquals("user_defined_audio", AppPreferences.getToneType(app));
        assertEquals(recordings.getPath() + "/b_2.3gp", AppPreferences.getTonePath(app));
        assertHomeOpened(sound);
    }

    /**
     * Builds a long press from raw touch events. It idles so the list lays out its children,
     * presses at the item's centre, advances the looper past the long-press timeout and then
     * releases. getChildAt uses the visible child index, which matches the adapter position here
     * because the list has just been shown.
     */
    private void longPress(ListView list, int position) {
        idle();
        View item = list.getChildAt(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing by twice the system timeout lets the queued long-press check run before the
        // release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2L * ViewConfiguration.getLongPressTimeout()));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void recordDialogNeedsNameThenRecordsPlaysSavesOrDeletes() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Sound sound = open();
        shadowOf(choices(sound)).performItemClick(2);
        Dialog picker = ShadowDialog.getLatestDialog();
        // With an empty folder the header reports that no audio was found. The record row asks for
        // RECORD_AUDIO before its dialog opens.
        assertEquals("No recorded audio found", text(picker, R.id.lbl_CurrentAudioList));
        picker.findViewById(R.id.recordNewAudioLayout).performClick();
        grantAsked(sound, Manifest.permission.RECORD_AUDIO);

        Dialog record = ShadowDialog.getLatestDialog();
        EditText name = record.findViewById(R.id.fileNameInput);
        // Recording with an empty name is refused with a field error, and the stop control stays
        // hidden.
        record.findViewById(R.id.record).performClick();
        assertEquals("Mandatory field", name.getError().toString());
        assertEquals(View.GONE, record.findViewById(R.id.stopRecord).getVisibility());

        name.setText("wake");
        record.findViewById(R.id.record).performClick();
        assertEquals("Recording started", ShadowToast.getTextOfLatestToast());
        // The recording is named <name>_<counter>.3gp, so the first one is wake_1.3gp. The test
        // creates that file itself, and createNewFile returning true shows the file did not exist
        // yet.
        File recorded = new File(recordings, "wake_1.3gp");
        assertTrue(recorded.createNewFile());
        record.findViewById(R.id.stopRecord).performClick();
        assertEquals("Audio recorded successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, record.findViewById(R.id.playbackControls).getVisibility());
        record.findViewById(R.id.play).performClick();
        assertEquals("Playing audio", ShadowToast.getTextOfLatestToast());
        // Two taps on pause give two different toasts: first "Pause", then the message saying the
        // audio is over.
        record.findViewById(R.id.pause).performClick();
        assertEquals("Pause", ShadowToast.getTextOfLatestToast());
        record.findViewById(R.id.pause).performClick();
        assertEquals("Audio is over play it again", ShadowToast.getTextOfLatestToast());
        // After saving, the stored counter reads "2", the record dialog closes and the picker
        // lists wake_1.3gp under the list title.
        record.findViewById(R.id.saveBtn).performClick();
        assertEquals("2", AppPreferences.getRecordingCounter(app));
        assertFalse(record.isShowing());
        ListView list = picker.findViewById(R.id.audioListView);
        assertEquals("wake_1.3gp", list.getAdapter().getItem(0));
        assertEquals("List of Recorded Audio", text(picker, R.id.lbl_CurrentAudioList));

        // The second recording uses counter 2 and is named nap_2.3gp. Delete removes that file and
        // closes the dialog, and the counter stays at "2".
        picker.findViewById(R.id.recordNewAudioLayout).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.fileNameInput)).setText("nap");
        again.findViewById(R.id.record).performClick();
        File discarded = new File(recordings, "nap_2.3gp");
        assertTrue(discarded.createNewFile());
        again.findViewById(R.id.stopRecord).performClick();
        again.findViewById(R.id.deleteBtn).performClick();
        assertFalse(discarded.exists());
        assertFalse(again.isShowing());
        assertEquals("2", AppPreferences.getRecordingCounter(app));
    }
}
