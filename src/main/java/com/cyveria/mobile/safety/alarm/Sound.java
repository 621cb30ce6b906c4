/*
 * Lets the user choose the alarm sound and how long it rings, saves both through AppPreferences
 * and returns to Home. setupViews fills the tone label and the duration spinner from stored
 * preferences. Tapping the label opens showToneChoices, which leads to the default tune, the
 * MediaStore music list (showRingtonePicker) or the recorded-audio folder (showAudioPicker); on
 * API 23+ it first asks for storage permission. The pickers share alarmTone, pickerType and
 * selectionType, and the confirm button checks these before it writes anything. showRecordDialog
 * records a new 3GP clip into the same folder, which can then be played, kept or deleted.
 */
package com.cyveria.mobile.safety.alarm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveria.mobile.safety.alarm.util.AnalyticsApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.AppPreferences;
import unnamed.HitBuilders;
import unnamed.AnalyticsTracker;
import unnamed.SongItem;

public class Sound extends Activity {
  Button confirmButton;
  ArrayList<String> toneTitles = new ArrayList<String>();
  TextView selectedToneText;
  String alarmTone;
  MaterialSpinner toneSpinner;
  ArrayAdapter<String> spinnerAdapter;
  /**
   * Labels shown in the duration spinner. The chosen label is stored verbatim and matched back by
   * equality in setupViews, so renaming a label stops matching values saved earlier.
   */
  String[] toneDurations = { "5 Min.", "10 Min.", "20 Min.", "30 Min.", "Never" };
  String screenName = "Sound Selection Page";
  /**
   * Duration written by every confirm branch; it keeps this value unless the spinner listener
   * replaces it.
   */
  String selectedTone = "Never";
  /**
   * Set only by the spinner listener; when no picker was opened, confirm saves the duration only
   * if this is true.
   */
  Boolean toneChanged = false;
  ListView audioListView;
  ArrayList<String> audioNames = new ArrayList<String>();
  Dialog audioDialog;

  TextView emptyAudioText;
  TextView listStatusText;

  /**
   * Replaced with the external "Recorded Audio" folder path in showAudioPicker. The record dialog,
   * reachable only from that picker, builds its file paths from it.
   */
  String recordingDirPath = "1.0";
  File recordingDir;
  ArrayAdapter<String> audioAdapter;
  String lastFileName;
  /**
   * Index pre-checked in the choice dialog; -1 leaves every choice unchecked.
   */
  int selectedOption = -1;

  Dialog ringtoneDialog;
  MediaRecorder recorder;
  LinearLayout ringtoneEmptyView;
  Boolean adFree = false;
  AppSettings settings;

  private static final int REQUEST_STORAGE_PERMISSION = 23;
  private static final int REQUEST_RECORD_AUDIO_PERMISSION = 112;

  ArrayList<SongItem> ringtones = new ArrayList<SongItem>();
  /**
   * List in which an item was actually tapped: 1 for ringtone, 2 for audio. Each picker resets it
   * to 0, and confirm refuses to save unless it matches pickerType.
   */
  int selectionType;
  /** 0 = default tune, 1 = ringtone, 2 = audio */
  int pickerType = -1;

  /**
   * Path of the clip currently being recorded, shared by the record, stop, play and delete
   * handlers.
   */
  String recordedFilePath = "1.0";
  MediaPlayer audioPlayer;

  Dialog recordDialog;
  Button playButton;
  Button stopRecordButton;
  Button recordButton;
  Button pauseButton;
  Button saveButton;
  Button deleteButton;
  AlertDialog deleteDialog;
  LinearLayout playbackControls;
  EditText fileNameInput;
  AnalyticsTracker analyticsTracker;

  /** 1 = ringtone, 2 = audio */
  int pendingPermissionRequest;

  /**
   * Callers check this only on API 23+, where storage access is granted at run time.
   */
  private boolean hasStoragePermission() {
    return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED;
  }

  private boolean hasRecordPermission() {
    return ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
        == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Needs bindViews to have run first, because it uses selectedToneText and confirmButton. For a
   * stored user tone the label shows the text after the last '/', so a path ending in "/Recorded
   * Audio/wake_3.3gp" shows "wake_3.3gp".
   */
  private void setupViews() {
    if (AppPreferences.getToneType(this).equals("user_defined_music")
        || AppPreferences.getToneType(this).equals("user_defined_audio")) {
      alarmTone = AppPreferences.getTonePath(this);
      selectedToneText.setText(alarmTone.substring(alarmTone.lastIndexOf("/") + 1,
          alarmTone.length()));
    } else {
      selectedToneText.setText("Default tune");
    }

    // The spinner adapter is backed directly by toneDurations, so spinner positions follow that
    // array.
    spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, toneDurations);
    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    toneSpinner = (MaterialSpinner) findViewById(R.id.alarmTime_spinner);
    toneSpinner.setAdapter(spinnerAdapter);

    // Looks for the stored duration label and moves the spinner to i + 1: a stored "10 Min." (i =
    // 1) selects position 2. If nothing matches, the spinner keeps its default selection.
    for (int i = 0; i < toneDurations.length; i++) {
      if (AppPreferences.getAlarmDuration(this).equals(toneDurations[i])) {
        toneSpinner.setSelection(i + 1);
      }
    }

    toneSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapter, final View v, int position, long id) {
        // The trimmed label is the exact string confirm stores with setAlarmDuration.
        selectedTone = toneSpinner.getSelectedItem().toString().trim();
        toneChanged = true;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    selectedToneText.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        showToneChoices();
      }
    });

    confirmButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        // Each branch writes the tone type and duration and then returns to Home. The ringtone
        // and audio branches also store the path of the list item that was tapped.
        if (pickerType == 0) {
          AppPreferences.setToneType(Sound.this, "default");
          Toast.makeText(Sound.this, "Default tune set successfully", Toast.LENGTH_SHORT).show();
          AppPreferences.setAlarmDuration(Sound.this, selectedTone);
          Intent intent = new Intent(Sound.this, Home.class);
          intent.putExtra("show_ad", "yes");
          startActivity(intent);
          finish();

        } else if (pickerType == 1) {
          // Opening the ringtone picker and closing it without tapping a row leaves selectionType
          // at 0, which blocks the save here.
          if (selectionType != 1) {
            Toast.makeText(Sound.this, "Please select ringtone", Toast.LENGTH_SHORT).show();
            return;
          }
          AppPreferences.setToneType(Sound.this, "user_defined_music");
          AppPreferences.setTonePath(Sound.this, alarmTone);
          Toast.makeText(Sound.this, "Ringtone set successfully", Toast.LENGTH_SHORT).show();
          AppPreferences.setAlarmDuration(Sound.this, selectedTone);
          Intent intent = new Intent(Sound.this, Home.class);
          intent.putExtra("show_ad", "yes");
          startActivity(intent);
          finish();

        } else if (pickerType == 2) {
          // Same guard for audio: a row must have been tapped in showAudioPicker.
          if (selectionType != 2) {
            Toast
                .makeText(Sound.this, "Please select audio or record new audio", Toast.LENGTH_SHORT)
                .show();
            return;
          }

          AppPreferences.setToneType(Sound.this, "user_defined_audio");
          AppPreferences.setTonePath(Sound.this, alarmTone);
          Toast.makeText(Sound.this, "Audio set successfully", Toast.LENGTH_SHORT).show();
          AppPreferences.setAlarmDuration(Sound.this, selectedTone);
          Intent intent = new Intent(Sound.this, Home.class);
          intent.putExtra("show_ad", "yes");
          startActivity(intent);
          finish();

        } else {
          // No picker was opened on this visit, so tone type and path stay as stored and only a
          // changed duration is written.
          if (!toneChanged) {
            return;
          }
          AppPreferences.setAlarmDuration(Sound.this, selectedTone);
          Intent intent = new Intent(Sound.this, Home.class);
          intent.putExtra("show_ad", "yes");
          startActivity(intent);
          finish();
        }
      }
    });

  }

  /**
   * The result arrives in onRequestPermissionsResult under REQUEST_STORAGE_PERMISSION. It uses
   * pendingPermissionRequest to open the picker the user asked for.
   */
  private void requestStoragePermission() {
    String[] permissions;
    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
        android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
      permissions = new String[] { android.Manifest.permission.READ_EXTERNAL_STORAGE };
    } else {
      permissions = new String[] { android.Manifest.permission.READ_EXTERNAL_STORAGE };
    }
    ActivityCompat.requestPermissions(this, permissions, REQUEST_STORAGE_PERMISSION);
  }

  /**
   * The result arrives in onRequestPermissionsResult, which opens the record dialog if the
   * permission was granted.
   */
  private void requestRecordPermission() {
    String[] permissions;
    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
        android.Manifest.permission.RECORD_AUDIO)) {
      permissions = new String[] { android.Manifest.permission.RECORD_AUDIO };
    } else {
      permissions = new String[] { android.Manifest.permission.RECORD_AUDIO };
    }
    ActivityCompat.requestPermissions(this, permissions, REQUEST_RECORD_AUDIO_PERMISSION);
  }

  /**
   * Clears the title lists so a recreated activity starts with empty ones; setupViews relies on
   * these views being bound.
   */
  private void bindViews() {
    confirmButton = (Button) findViewById(R.id.setToneBtn);
    selectedToneText = (TextView) findViewById(R.id.selectedToneText);
    toneSpinner = (MaterialSpinner) findViewById(R.id.alarmTime_spinner);
    toneTitles.clear();
    audioNames.clear();
  }

  /**
   * Called from onResume, so a screen view is sent each time the activity comes to the front, not
   * only on creation.
   */
  private void trackScreen() {

    analyticsTracker = ((AnalyticsApplication) this.getApplication()).getTracker();
    analyticsTracker.setScreenName("Activity " + screenName);
    analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
  }

  public void showToneChoices() {

    AlertDialog.Builder builder = new AlertDialog.Builder(Sound.this, R.style.AlarmDialog);

    String[] choices = new String[] { "Default tune", "Select from music gallery",
        "Select from recorded audio" };
    builder.setSingleChoiceItems(choices, selectedOption, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        // Choices are handled by index: 0 is the default tune, 1 is the music gallery and 2 is
        // the recorded audio.
        if (which == 0) {
          selectedOption = 0;
          pickerType = 0;
          selectedToneText.setText("Default tune");
          dialog.dismiss();
        }

        if (which == 1) {

          // Without storage permission, this branch records which picker was wanted and requests
          // permission. It then falls through to the dismiss at the end, and the picker opens
          // later from onRequestPermissionsResult.
          if (Build.VERSION.SDK_INT >= 23) {
            if (hasStoragePermission()) {
              dialog.dismiss();
              showRingtonePicker();
              return;

            } else {
              pendingPermissionRequest = 1;
              requestStoragePermission();
            }
          } else {
            // Below API 23 permissions are granted at install, so the picker opens at once.
            dialog.dismiss();
            showRingtonePicker();
          }
        }

        if (which == 2) {

          if (Build.VERSION.SDK_INT >= 23) {
            if (hasStoragePermission()) {
              dialog.dismiss();
              showAudioPicker();
              return;

            } else {
              pendingPermissionRequest = 2;
              requestStoragePermission();
            }
          } else {
            dialog.dismiss();
            showAudioPicker();
          }
        }

        // Closes the dialog after the default-tune choice and after a permission request has been
        // sent.
        dialog.dismiss();
      }
    });
    builder.show();
  }

  /**
   * Builds a fresh dialog on every call. audioNames lists the file names found in the recordings
   * folder, in listFiles order, and row positions in the list view index into it.
   */
  public void showAudioPicker() {

    selectedOption = 2;
    pickerType = 2;
    selectedToneText.setText("Audio");
    selectionType = 0;
    toneTitles.clear();
    audioNames.clear();
    audioDialog = new Dialog(this, R.style.AlarmDialog);
    audioDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    audioDialog.setContentView(R.layout.dialog_audio_list);

    audioListView = (ListView) audioDialog.findViewById(R.id.audioListView);
    LinearLayout recordNewAudioLayout = (LinearLayout) audioDialog
        .findViewById(R.id.recordNewAudioLayout);
    listStatusText = (TextView) audioDialog.findViewById(R.id.lbl_CurrentAudioList);
    emptyAudioText = (TextView) audioDialog.findViewById(R.id.emptyAudioText);

    // The folder sits under the external storage root; the record, delete and click handlers all
    // build file paths from it.
    recordingDirPath = Environment.getExternalStorageDirectory() + "/Recorded Audio";
    recordingDir = new File(recordingDirPath);

    if (recordingDir.exists()) {

      File[] files = recordingDir.listFiles();

      if (files.length == 0) {

        audioListView.setVisibility(View.GONE);
        emptyAudioText.setVisibility(View.VISIBLE);
        listStatusText.setText("No recorded audio found");

      } else {

        emptyAudioText.setVisibility(View.GONE);
        audioListView.setVisibility(View.VISIBLE);
        listStatusText.setText("List of Recorded Audio");

        // Keeps only the text after the last '/', so ".../Recorded Audio/wake_3.3gp" becomes
        // "wake_3.3gp". The click handlers rebuild the full path from this name.
        for (int j = 0; j < files.length; j++) {

          File file = files[j];
          lastFileName = file.getPath().substring(file.getPath().lastIndexOf('/') + 1,
              file.getPath().length());
          audioNames.add(lastFileName);
        }
        audioAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
            audioNames);
        audioListView.setAdapter(audioAdapter);
      }

    } else {

      // Creates the folder on first use so later recordings have a place to be written.
      recordingDir.mkdir();
      audioListView.setVisibility(View.GONE);
      emptyAudioText.setVisibility(View.VISIBLE);
      listStatusText.setText("No recorded audio found");
    }

    // A long press asks before deleting a recording, instead of selecting it.
    audioListView.setOnItemLongClickListener(new OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

        // show dialog to make sure the user wants to delete the audio item

        AlertDialog.Builder builder = new AlertDialog.Builder(Sound.this, R.style.AlarmDialog);
        builder.setMessage("Are you sure want to delete this audio?");

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

            deleteDialog.dismiss();
          }
        });

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

            // Deletes the file behind the pressed row, then lists the folder again instead of
            // removing one entry, so the rows match what is on disk.
            new File(recordingDirPath + "/" + audioNames.get(position)).delete();

            audioNames.clear();
            File[] files = recordingDir.listFiles();

            for (int m = 0; m < files.length; m++) {
              File file = files[m];
              lastFileName = file.getPath().substring(file.getPath().lastIndexOf('/') + 1,
                  file.getPath().length());
              audioNames.add(lastFileName);
            }

            audioAdapter = new ArrayAdapter<String>(Sound.this, android.R.layout.simple_list_item_1,
                audioNames);
            audioListView.setAdapter(audioAdapter);

            if (files.length == 0) {
              audioListView.setVisibility(View.GONE);
              emptyAudioText.setVisibility(View.VISIBLE);
              listStatusText.setText("No recorded audio found");

            } else {
              emptyAudioText.setVisibility(View.GONE);
              audioListView.setVisibility(View.VISIBLE);
              listStatusText.setText("List of Recorded Audio");
            }

            Toast.makeText(Sound.this, "Audio deleted successfully", Toast.LENGTH_SHORT).show();
          }
        });
        // The dialog can't be cancelled, so it closes only through No or Yes. It is kept in
        // deleteDialog so the No handler can dismiss it.
        builder.setCancelable(false);
        deleteDialog = builder.create();
        deleteDialog.show();
        // Returning true keeps the regular click handler from also picking the audio being deleted.
        return true;
      }
    });

    // Set a OnClickListener-Object for each ListView-Item to do single click
    audioListView.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

        // Marks a real audio choice so confirm's audio branch will save it.
        selectionType = 2;
        selectedToneText.setText(audioNames.get(position));
        audioDialog.dismiss();

        // The tapped path is kept until confirm, which stores it with the tone type.
        alarmTone = recordingDirPath + "/" + audioNames.get(position);
      }
    });

    recordNewAudioLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {

        // On API 23+ the microphone permission is checked first; if it is missing, the request's
        // result opens the record dialog. The record dialog opens on top of this one, which stays
        // open so saving can refresh its list.
        if (Build.VERSION.SDK_INT >= 23) {
          if (hasRecordPermission()) {

            // show dialog to record new audio

            showRecordDialog();
            return;

          } else {
            requestRecordPermission();
            return;
          }
        }

        // show dialog to record new audio

        showRecordDialog();
      }
    });

    audioDialog.show();
  }

  /**
   * Lists every audio item in MediaStore external storage. ringtones and toneTitles are filled in
   * step, so row n of the list is ringtones.get(n).
   */
  public void showRingtonePicker() {

    selectedOption = 1;
    pickerType = 1;
    selectionType = 0;
    toneTitles.clear();
    ringtones.clear();
    selectedToneText.setText("Ringtone");
    ringtoneDialog = new Dialog(this);
    ringtoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    ringtoneDialog.setContentView(R.layout.dialog_ringtone_list);
    ListView ringtoneListView = (ListView) ringtoneDialog.findViewById(R.id.ringtoneListView);
    ringtoneEmptyView = (LinearLayout) ringtoneDialog.findViewById(R.id.ringtoneEmptyView);
    Cursor cursor = getContentResolver().query(
        android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    // A null cursor or one with no rows shows an empty list and the empty view.
    if (cursor == null || !cursor.moveToFirst()) {
      if (cursor != null) {
        cursor.close();
      }
      ringtoneListView.setAdapter(new ArrayAdapter<String>(this,
          android.R.layout.simple_list_item_1, toneTitles));

      ringtoneListView.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          selectionType = 1;
          alarmTone = ringtones.get(position).getPath();
          selectedToneText.setText((ringtones.get(position).getTitle()));
          ringtoneDialog.dismiss();
        }
      });
      ringtoneListView.setEmptyView(ringtoneDialog.findViewById(R.id.ringtoneEmptyView));

      ringtoneDialog.show();
    } else {
      // Column indexes are looked up once, before the row loop.
      int titleColumn = cursor
          .getColumnIndex(android.provider.MediaStore.Audio.Media.TITLE);
      int idColumn = cursor.getColumnIndex(android.provider.MediaStore.Audio.Media._ID);
      int artistColumn = cursor
          .getColumnIndex(android.provider.MediaStore.Audio.Media.ARTIST);
      int albumIdColumn = cursor
          .getColumnIndex(android.provider.MediaStore.Audio.Media.ALBUM_ID);
      int pathColumn = cursor
          .getColumnIndex(android.provider.MediaStore.Audio.Media.DATA);
      int albumColumn = cursor
          .getColumnIndex(android.provider.MediaStore.Audio.Media.ALBUM_KEY);
      // do-while because moveToFirst has already placed the cursor on the first row.
      do {
        long thisId = cursor.getLong(idColumn);
        String thisTitle = cursor.getString(titleColumn);
        String thisArtist = cursor.getString(artistColumn);
        long thisAlbumId = cursor.getLong(albumIdColumn);
        String thisPath = cursor.getString(pathColumn);
        String thisAlbum = cursor.getString(albumColumn);
        ringtones.add(new SongItem(thisId, thisTitle,
            thisArtist, thisAlbumId, thisPath, thisAlbum));
        toneTitles.add(thisTitle);
      } while (cursor.moveToNext());
      cursor.close();

      ringtoneListView.setAdapter(new ArrayAdapter<String>(this,
          android.R.layout.simple_list_item_1, toneTitles));
      ringtoneListView.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // The DATA column path becomes alarmTone, which confirm stores as the tone path.
          selectionType = 1;
          alarmTone = ringtones.get(position).getPath();
          selectedToneText.setText((ringtones.get(position).getTitle()));
          ringtoneDialog.dismiss();
        }
      });
      ringtoneListView.setEmptyView(ringtoneDialog.findViewById(R.id.ringtoneEmptyView));
      ringtoneDialog.show();
    }
  }

  /**
   * Only the record button is visible at first. The dialog then moves through record, stop, play
   * or pause, and finally save or delete.
   */
  public void showRecordDialog() {

    recordDialog = new Dialog(this, R.style.AlarmDialog);
    recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    recordDialog.setContentView(R.layout.dialog_record_audio);

    playButton = (Button) recordDialog.findViewById(R.id.play);
    stopRecordButton = (Button) recordDialog.findViewById(R.id.stopRecord);
    recordButton = (Button) recordDialog.findViewById(R.id.record);
    pauseButton = (Button) recordDialog.findViewById(R.id.pause);
    saveButton = (Button) recordDialog.findViewById(R.id.saveBtn);
    deleteButton = (Button) recordDialog.findViewById(R.id.deleteBtn);
    playbackControls = (LinearLayout) recordDialog.findViewById(R.id.playbackControls);
    fileNameInput = (EditText) recordDialog.findViewById(R.id.fileNameInput);

    stopRecordButton.setVisibility(View.GONE);
    playButton.setVisibility(View.GONE);
    pauseButton.setVisibility(View.GONE);
    playbackControls.setVisibility(View.GONE);

    recordButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {

        // A file name is required, because it forms the recording's file name.
        if (fileNameInput.getText().toString().isEmpty()) {

          fileNameInput.startAnimation(AnimationUtils.loadAnimation(Sound.this, R.anim.shake));
          fileNameInput.setError("Mandatory field");
          return;
        }

        // While recording, the dialog can't be cancelled, so it can't close with the recorder
        // still running; stop is the way forward.
        recordDialog.setCancelable(false);
        recordDialog.setCanceledOnTouchOutside(false);

        recordButton.setVisibility(View.GONE);
        stopRecordButton.setVisibility(View.VISIBLE);
        fileNameInput.setFocusable(false);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // A name "wake" with stored counter "3" gives recordingDirPath + "/wake_3.3gp". The
        // counter rises only on save, so after a delete the next take reuses the same number.
        recordedFilePath = recordingDirPath + "/" + fileNameInput.getText().toString() + "_"
            + AppPreferences.getRecordingCounter(Sound.this) + ".3gp";
        // MediaRecorder needs source, then format, then encoder, then output file, in that order,
        // before prepare.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(recordedFilePath);

        // prepare must come before start. Failures are only printed, and the "Recording started"
        // toast shows either way.
        try {
          recorder.prepare();
          recorder.start();

        } catch (IllegalStateException e) {

          e.printStackTrace();

        } catch (IOException e) {

          e.printStackTrace();
        }

        Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
      }
    });

    stopRecordButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // Stopping finalizes the file; releasing and clearing recorder frees the microphone for
        // the next recording.
        recorder.stop();
        recorder.release();
        recorder = null;

        stopRecordButton.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
        playbackControls.setVisibility(View.VISIBLE);

        Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG)
            .show();

        // The player is prepared on the new file here, so the play button can start it right away.
        audioPlayer = new MediaPlayer();
        try {
          audioPlayer.setDataSource(recordedFilePath);
        } catch (IOException e) {

          e.printStackTrace();
        }

        try {
          audioPlayer.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }

      }
    });

    saveButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {

        // Bumps the stored counter by parsing it as an int, so "3" becomes "4" and the next
        // recording gets a new suffix.
        AppPreferences.setRecordingCounter(Sound.this,
            String.valueOf(Integer.parseInt(AppPreferences.getRecordingCounter(Sound.this)) + 1));

        // Lists the folder again so the new recording shows up in the audio dialog, which is still
        // open underneath.
        audioNames.clear();
        File[] files = recordingDir.listFiles();

        for (int k = 0; k < files.length; k++) {
          File file = files[k];
          lastFileName = file.getPath().substring(file.getPath().lastIndexOf('/') + 1,
              file.getPath().length());
          audioNames.add(lastFileName);
        }

        audioAdapter = new ArrayAdapter<String>(Sound.this, android.R.layout.simple_list_item_1,
            audioNames);
        audioListView.setAdapter(audioAdapter);
        emptyAudioText.setVisibility(View.GONE);
        audioListView.setVisibility(View.VISIBLE);
        listStatusText.setText("List of Recorded Audio");

        Toast.makeText(getApplicationContext(), "Audio saved successfully", Toast.LENGTH_SHORT)
            .show();

        recordDialog.dismiss();
      }
    });

    deleteButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // Deletes only the current take's file; the counter is unchanged.
        new File(recordedFilePath).delete();
        recordDialog.dismiss();
      }
    });

    playButton.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {

        // Starts the prepared player; after a pause the same call resumes from the paused
        // position.
        audioPlayer.start();
        Toast.makeText(getApplicationContext(), "Playing audio", Toast.LENGTH_SHORT).show();
      }
    });

    pauseButton.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {

        // Pauses only while playing; once the clip has ended, a toast is shown instead.
        if (audioPlayer.isPlaying()) {
          audioPlayer.pause();
          Toast.makeText(getApplicationContext(), "Pause", Toast.LENGTH_SHORT).show();

        } else {
          Toast.makeText(getApplicationContext(), "Audio is over play it again", Toast.LENGTH_SHORT)
              .show();
        }
      }
    });

    recordDialog.show();
  }

  /**
   * Closes the screen without saving any pending choice.
   */
  @Override
  public void onBackPressed() {
    finish();
  }

  /**
   * bindViews must run before setupViews, which uses the bound views.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sound);
    bindViews();

    settings = new AppSettings(getApplicationContext());
    adFree = settings.isAdFree();

    setupViews();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);

  }

  /**
   * Each request asks for a single permission, so only the first grant result is checked.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        showRecordDialog();
        Toast.makeText(this, "Permission granted", Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
      }

    } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // pendingPermissionRequest was set in showToneChoices just before the storage request; it
        // decides which picker opens.
        if (pendingPermissionRequest == 1) {
          showRingtonePicker();
        } else if (pendingPermissionRequest == 2) {
          showAudioPicker();
        }
        Toast.makeText(this, "Permission granted", Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(this, "You have to first give permission to access storage.",
            Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Sends the screen view before the superclass resume.
   */
  @Override
  public void onResume() {
    trackScreen();
    super.onResume();
  }

}
