/*
 * Arms and disarms a phone safety alarm from one activity screen. Tapping the alarm image starts a
 * 6-second countdown if the background service is not running and motion or charger alert is on;
 * charger-only mode also needs AC or USB power. When the countdown ends, Backgroundservice starts,
 * the layout switches to the active panel and the running flag is stored as "true". Tapping the
 * lock icon disarms through a PIN dialog, a pattern dialog or at once, depending on the stored
 * lock type, and each path writes "abc" back. Views sit in static fields so resetUi and onResume
 * can rebuild the layout from AppPreferences flags and ScreenReceiver.triggered.
 */
package com.cyveria.mobile.safety.alarm;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveria.mobile.safety.alarm.util.AnalyticsApplication;
import com.cyveria.mobile.safety.alarm.util.Backgroundservice;
import com.cyveria.mobile.safety.alarm.util.Lock9View;

import java.io.File;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.FullScreenAd;
import unnamed.HitBuilders;
import unnamed.ScreenReceiver;

public class Home extends Activity {

	/**
	 * Assigned only in onResume, and only while the running flag is "true", to add the lock-screen
	 * window flags.
	 */
	Window window;
	Dialog pinDialog;
	Dialog patternDialog;
	Lock9View patternView;
	/**
	 * Digits entered in the current PIN dialog, from 0 to 4; handlePinEntry raises it, the delete
	 * key lowers it, and showPinDialog resets it.
	 */
	int pinEntryCount = 0;
	/**
	 * Holds the length of enteredPin for the delete handler, which uses it to pick the dot to
	 * hide.
	 */
	int pinLength;
	/**
	 * Filled in onCreate from AppSettings.isPinSet.
	 */
	Boolean hasLockSetting = false;
	Bundle extras;
	AppSettings settings;
	/**
	 * enteredPin collects digits; savedPin is read once in onCreate and is compared against both
	 * PIN and pattern input; pendingDigit is set by a key handler just before it calls
	 * handlePinEntry.
	 */
	String enteredPin = "", savedPin, pendingDigit = "";

	LinearLayout keyOne, keyTwo, keyThree, keyFour, keyFive, keySix, keySeven,
			keyEight, keyNine, keyZero, deleteButton;

	ImageView pinDotOne, pinDotTwo, pinDotThree, pinDotFour;

	/**
	 * Replaced by a new 6-second timer each time arming begins.
	 */
	CountDownTimer countdownTimer;

	/**
	 * Serves as the log tag and as part of the analytics screen name.
	 */
	String pageName = "Activation Page";

	/**
	 * Set true when a countdown starts, cleared in onStop.
	 */
	Boolean countdownActive = false;

	/**
	 * Static view references are rebound by bindViews on every onCreate, so they point at the
	 * views of the most recently created Home; resetUi and every listener read them through the
	 * class.
	 */
	public static Button startButton;
	public static ImageView alarmButton;
	public static ImageView lockIcon;
	public static LinearLayout idlePanel;
	public static LinearLayout countdownPanel;
	public static RelativeLayout countdownView;
	public static RelativeLayout rootLayout;
	public static RelativeLayout activePanel;
	public static TextView countdownText;
	public static TextView statusText;
	/**
	 * Set to "Change_password" or "Change_question" just before those screens open from the
	 * options dialog.
	 */
	public static String currentScreen = "Home";

	/**
	 * Set to 1 and "Yes" when the change-password button opens Change_pass under lock type "3".
	 */
	public static int changePassMode;
	public static String changePassFlag = "No";
	/**
	 * Rebuilt on every click of the options button.
	 */
	public static Dialog optionsDialog;
	/**
	 * True between onStart and onStop.
	 */
	public static Boolean visible = false;

	private Button soundButton;

	private Button backgroundButton;

	private Button changePassButton;

	private Button questionButton;

	private Button forgotButton;
	/**
	 * Created and first loaded in onCreate, then reloaded in onAdClosed so a fresh ad is ready for
	 * the next show.
	 */
	private FullScreenAd interstitialAd;

	private AdEventListener adListener = new AdEventListener() {
	};
	AnalyticsTracker tracker;

	AppUtils unusedHelper = null;
	/**
	 * Registered for SCREEN_ON and SCREEN_OFF in onCreate and unregistered in onDestroy.
	 */
	ScreenReceiver screenReceiver = new ScreenReceiver();

	/**
	 * Static so it can be called with any Context, but it writes to the static views, so bindViews
	 * must have run first. It restores the idle layout and writes "abc"; unlike the lock-icon and
	 * dialog disarm paths, it neither stops the service nor clears the alarm-active flag.
	 */
	public static void resetUi(Context context) {

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(37);

		idlePanel.setVisibility(View.VISIBLE);
		startButton.setEnabled(true);
		startButton.setAlpha(1f);
		statusText.setVisibility(View.VISIBLE);
		alarmButton.setEnabled(true);
		activePanel.setVisibility(View.GONE);
		// "abc" is the not-running value: elsewhere the flag is compared with "true", and onResume
		// compares it with "abc".
		AppPreferences.setRunning(context, "abc");
	}

	/**
	 * Called once from onCreate, after bindViews, because it dereferences the static views. It
	 * first reflects the stored running state, then wires the alarm, lock and start listeners.
	 */
	private void setupClickListeners() {
		// When the activity is recreated while armed, the active layout is shown at once instead
		// of the idle one.
		if (AppPreferences.getRunning(this).equals("true")) {
			updateBackgroundImage();
			idlePanel.setVisibility(View.GONE);
			startButton.setEnabled(false);
			startButton.setAlpha(0.3f);
			statusText.setVisibility(View.GONE);
			activePanel.setVisibility(View.VISIBLE);
		}

		alarmButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// While Backgroundservice is running, a tap does nothing.
				if (!isServiceRunning(Backgroundservice.class)) {
					if (!(AppPreferences.isMotionAlertOn(Home.this)
							|| AppPreferences.isChargerAlertOn(Home.this))) {
						Toast.makeText(Home.this,
								"No Safety Alarm ON, Please select any safety mode.",
								Toast.LENGTH_SHORT).show();
						return;
					}
					Log.d(Home.this.pageName, "PowerStatus->" + Home.this
							.isChargerConnected(Home.this));
					// Only the charger-only case checks power before arming; when motion alert is
					// on, alone or with charger alert, control skips to the countdown below
					// without a charger check.
					if (!AppPreferences.isMotionAlertOn(Home.this)
							&& AppPreferences.isChargerAlertOn(Home.this)) {
						if (Home.this.isChargerConnected(Home.this)) {

							// Disabling both buttons keeps a second tap from starting another
							// timer while this one runs.
							Home.this.countdownActive = true;
							AppPreferences.setAlarmActive(Home.this, true);

							Home.alarmButton.setEnabled(false);
							Home.startButton.setEnabled(false);
							Home.startButton.setAlpha(0.3f);
							Home.countdownPanel.setVisibility(View.VISIBLE);
							// 6000 ms total with 1000 ms ticks: ticks come at about 6, 5, 4, 3, 2
							// and 1 seconds left, then onFinish runs.
							Home.this.countdownTimer = new CountDownTimer(
									6000, 1000) {

								public void onTick(
										long millisUntilFinished) {
									// Example: 4900 ms left gives 4 seconds, 0 minutes, displayed
									// as "00:04"; minutes stay 0 for a 6-second timer.
									int totalSeconds = (int) (millisUntilFinished / 1000);
									int minutes = totalSeconds / 60;
									int seconds = totalSeconds % 60;
									countdownText
											.setText(String.format("%02d",
													minutes)
													+ ":"
													+ String.format(
															"%02d",
															seconds));
									// The text is checked after formatting, so the background
									// turns orange_mid on the tick that displays "00:01".
									if (countdownText.getText().toString()
											.equals("00:01")) {
										Home.rootLayout.setBackgroundColor(Home.this.getResources().getColor(R.color.orange_mid));
									}

								}

								// Arming finishes here: flip animation on countdownView, service
								// start, a toast naming the active modes, the active layout, a
								// primary_blue background and a stored running flag of "true".
								public void onFinish() {
									Home.countdownText.setText("00:00");

									AnimatorSet set = null;
									try {
										set = (AnimatorSet) AnimatorInflater
												.loadAnimator(
														Home.this,
														R.animator.card_flip_left_in);
									} catch (Exception exc) {
									}

									set.setTarget(Home.countdownView);
									set.start();
									Home.countdownPanel
											.setVisibility(View.GONE);
									// The service starts only when the countdown ends, not on the
									// tap.
									Home.this.startService(new Intent(Home.this,
											Backgroundservice.class));
									if (AppPreferences
											.isMotionAlertOn(Home.this)
											&& AppPreferences
													.isChargerAlertOn(Home.this)) {
										Toast.makeText(
												Home.this,
												"Motion & Charger Alert ON....",
												Toast.LENGTH_SHORT).show();
									} else if (AppPreferences
											.isMotionAlertOn(Home.this)) {
										Toast.makeText(Home.this,
												"Motion Alert ON....",
												Toast.LENGTH_SHORT).show();
									} else if (AppPreferences
											.isChargerAlertOn(Home.this)) {
										Toast.makeText(Home.this,
												"Charger Alert ON....",
												Toast.LENGTH_SHORT).show();
									}
									Home.idlePanel.setVisibility(View.GONE);
									Home.startButton.setEnabled(false);
									Home.startButton.setAlpha(0.3f);
									Home.statusText
											.setVisibility(View.GONE);
									Home.activePanel
											.setVisibility(View.VISIBLE);
									Home.this.updateBackgroundImage();
									Home.rootLayout.setBackgroundColor(Home.this
											.getResources().getColor(
													R.color.primary_blue));
									// Persisting "true" lets setupClickListeners and onResume
									// restore the active layout later.
									AppPreferences.setRunning(Home.this, "true");
								}
							}.start();
							return;
						}
						Toast.makeText(Home.this,
								"Please connect charger...", Toast.LENGTH_SHORT).show();
						return;
					}
					// Reached when motion alert is on; the countdown and finish steps match the
					// charger-only branch above.
					Home.this.countdownActive = true;
					AppPreferences.setAlarmActive(Home.this, true);

					Home.alarmButton.setEnabled(false);
					Home.startButton.setEnabled(false);
					Home.startButton.setAlpha(0.3f);
					Home.countdownPanel.setVisibility(View.VISIBLE);
					// Same 6-second timer; a tap during a running countdown is blocked only by the
					// disabled alarm button.
					Home.this.countdownTimer = new CountDownTimer(
							6000, 1000) {

						public void onTick(
								long millisUntilFinished) {
							int totalSeconds = (int) (millisUntilFinished / 1000);
							int minutes = totalSeconds / 60;
							int seconds = totalSeconds % 60;
							countdownText.setText(String
									.format("%02d",
											minutes)
									+ ":"
									+ String.format(
											"%02d",
											seconds));
							if (countdownText.getText()
									.toString().equals("00:01")) {
								rootLayout
										.setBackgroundColor(Home.this
												.getResources()
												.getColor(
														R.color.orange_mid));
							}

						}

						public void onFinish() {
							// From here on the steps repeat the charger-only onFinish: animate,
							// start the service, toast, switch panels, set the background and
							// store "true".
							countdownText.setText("00:00");

							AnimatorSet set = null;
							try {
								set = (AnimatorSet) AnimatorInflater
										.loadAnimator(
												Home.this,
												R.animator.card_flip_left_in);
							} catch (Exception exc) {
							}

							set.setTarget(Home.countdownView);
							set.start();
							countdownPanel
									.setVisibility(View.GONE);
							Home.this.startService(new Intent(
									Home.this,
									Backgroundservice.class));
							if (AppPreferences
									.isMotionAlertOn(Home.this)
									&& AppPreferences
											.isChargerAlertOn(Home.this)) {
								Toast.makeText(
										Home.this,
										"Motion & Charger Alert ON....",
										Toast.LENGTH_SHORT)
										.show();
							} else if (AppPreferences
									.isMotionAlertOn(Home.this)) {
								Toast.makeText(
										Home.this,
										"Motion Alert ON....",
										Toast.LENGTH_SHORT)
										.show();
							} else if (AppPreferences
									.isChargerAlertOn(Home.this)) {
								Toast.makeText(
										Home.this,
										"Charger Alert ON....",
										Toast.LENGTH_SHORT)
										.show();
							}
							Home.idlePanel
									.setVisibility(View.GONE);
							Home.startButton.setEnabled(false);
							Home.startButton
									.setAlpha(0.3f);
							Home.statusText
									.setVisibility(View.GONE);
							Home.activePanel
									.setVisibility(View.VISIBLE);
							Home.this
									.updateBackgroundImage();
							Home.rootLayout
									.setBackgroundColor(Home.this.getResources()
											.getColor(
													R.color.primary_blue));
							AppPreferences.setRunning(Home.this,
									"true");
						}
					}.start();
				}
			}
		});

		// lock type: "1" = PIN, "2" = pattern, "3" = no lock
		lockIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The lock type is read on each tap, so a changed setting applies without
				// recreating the activity.
				if (AppPreferences.getLockType(
						Home.this).equals("1")) {
					// The icon is disabled here, but showPinDialog and showPatternDialog re-enable
					// it at once, and handlePinEntry does so on every key.
					Home.lockIcon.setEnabled(false);
					Home.this.showPinDialog();
					return;
				}
				if (AppPreferences.getLockType(
						Home.this).equals("2")) {
					Home.lockIcon.setEnabled(false);
					Home.this.showPatternDialog();
					return;
				}
				// Any lock type other than "1", "2" or "3" makes the tap do nothing.
				if (!AppPreferences.getLockType(
						Home.this).equals("3")) {
					return;
				}
				// Lock type "3" disarms without a check: clear the alarm-active flag, stop the
				// service, cancel notification 37 and restore the idle layout.
				AppPreferences.setAlarmActive(
						Home.this,
						false);

				Home.this.stopService(new Intent(Home.this,
						Backgroundservice.class));
				NotificationManager notificationManager = (NotificationManager) Home.this
						.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.cancel(37);
				Home.idlePanel.setVisibility(View.VISIBLE);
				Home.startButton.setEnabled(true);
				Home.startButton.setAlpha(1f);
				Home.statusText.setVisibility(View.VISIBLE);
				Home.alarmButton.setEnabled(true);
				Home.activePanel.setVisibility(View.GONE);
				AppPreferences.setRunning(Home.this,
						"abc");
			}
		});

		startButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Safety_Mode opens first, and the interstitial, if loaded, is shown on top of it.
				Home.this.startActivity(new Intent(Home.this,
						Safety_Mode.class));
				if (interstitialAd.isLoaded() && interstitialAd != null) {
					interstitialAd.show();
				}
			}
		});

	}

	/**
	 * For any non-gallery background the icon takes a resource id from AppPreferences. For
	 * "gallery" it decodes the stored file path, and falls back to background_pic with a toast
	 * when external storage or the file is missing.
	 */
	private void updateBackgroundImage() {
		// fallback image when the gallery image can't be shown
		int backgroundId = R.drawable.background_pic;
		String background = AppPreferences.getBackgroundType(this);
		if (!background.equals("gallery")) {

			Home.lockIcon.setImageResource(
					AppPreferences.getBackgroundResource(this));
		} else {

			// External storage is checked before the stored path is used, so a missing card gets
			// its own message.
			File sdCard = Environment.getExternalStorageDirectory();

			if (sdCard.exists()) {

				File backgroundImage = new File(AppPreferences.getBackgroundImagePath(this));
				if (backgroundImage.exists()) {
					// The stored image is decoded down toward 500x500 through decodeSampledBitmap
					// instead of at full size.
					Home.lockIcon
							.setImageBitmap(decodeSampledBitmap(
									AppPreferences.getBackgroundImagePath(this), 500, 500));
					return;
				}
				Toast.makeText(this, "Image is removed or moved", Toast.LENGTH_SHORT).show();

				Home.lockIcon.setImageResource(backgroundId);
			} else {
				Toast.makeText(this, "Memory card is not present",
						Toast.LENGTH_SHORT).show();

				Home.lockIcon.setImageResource(backgroundId);
			}
		}
	}

	/**
	 * Must run before setupClickListeners and onResume, which read these static fields.
	 */
	private void bindViews() {
		Home.startButton = (Button) findViewById(R.id.start_button);
		Home.alarmButton = (ImageView) findViewById(R.id.alarm_button);
		Home.lockIcon = (ImageView) findViewById(R.id.lock_icon);
		Home.rootLayout = (RelativeLayout) findViewById(R.id.activity_home);
		Home.activePanel = (RelativeLayout) findViewById(R.id.active_panel);
		Home.countdownView = (RelativeLayout) findViewById(R.id.flipper_holder);
		Home.idlePanel = (LinearLayout) findViewById(R.id.idle_panel);
		Home.countdownPanel = (LinearLayout) findViewById(R.id.countdown_panel);
		Home.countdownText = (TextView) findViewById(R.id.countdown_text);
		Home.statusText = (TextView) findViewById(R.id.status_text);
	}

	/**
	 * Called from every onResume, so each return to the screen sends one screen-view hit.
	 */
	private void initAnalytics() {
		this.tracker = ((AnalyticsApplication) getApplication()).getTracker();
		this.tracker.setScreenName("Activity " + this.pageName);
		this.tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Decodes in two passes. The first pass reads only the dimensions; the second decodes with
	 * inSampleSize set to the larger ceiling ratio. Example: a 2000x1500 image with 500x500 gives
	 * hRatio ceil(3.0)=3 and wRatio ceil(4.0)=4, so inSampleSize is 4 and the result is about
	 * 500x375. If both ratios are 1 or less, inSampleSize stays at its default and the image
	 * decodes full size.
	 */
	Bitmap decodeSampledBitmap(String imagePath, int width, int height) {
		Options bmOptions = new Options();
		bmOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, bmOptions);

		int hRatio = (int) Math.ceil((float) bmOptions.outHeight / height);
		int wRatio = (int) Math.ceil((float) bmOptions.outWidth / width);

		if ((hRatio > 1) || (wRatio > 1)) {
			if (hRatio > wRatio) {
				bmOptions.inSampleSize = hRatio;
			} else {
				bmOptions.inSampleSize = wRatio;
			}
		}

		// The flag must be turned off, or the second decode would again return only bounds.
		bmOptions.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(imagePath, bmOptions);
	}

	/**
	 * Appends pendingDigit, shows the dot for that position and, on the fourth digit, compares the
	 * result with savedPin. A match disarms, as lock type "3" does, and dismisses the dialog; a
	 * mismatch clears everything for a new try.
	 */
	public void handlePinEntry() {
		Home.lockIcon.setEnabled(true);
		// Taps after the fourth digit are ignored until the count is reset.
		if (pinEntryCount == 4) {
			return;
		}

		if (pinEntryCount == 0) {
			pinDotOne.setVisibility(View.VISIBLE);
			enteredPin += pendingDigit;
			pinEntryCount++;
		} else if (pinEntryCount == 1) {
			pinDotTwo.setVisibility(View.VISIBLE);
			enteredPin += pendingDigit;
			pinEntryCount++;
		} else if (pinEntryCount == 2) {
			pinDotThree.setVisibility(View.VISIBLE);
			enteredPin += pendingDigit;
			pinEntryCount++;
		} else if (pinEntryCount == 3) {
			pinDotFour.setVisibility(View.VISIBLE);
			enteredPin += pendingDigit;
			pinEntryCount++;
		}

		// A comparison happens only once exactly four digits are in.
		if (pinEntryCount != 4) {
			return;
		}
		if (enteredPin.equals(savedPin)) {
			Toast.makeText(getApplicationContext(), "Correct Pin",
					Toast.LENGTH_SHORT).show();
			AppPreferences.setAlarmActive(this, false);

			stopService(new Intent(this, Backgroundservice.class));
			pinDialog.dismiss();
			Home.alarmButton.setEnabled(true);
			Home.idlePanel.setVisibility(View.VISIBLE);
			Home.startButton.setEnabled(true);
			Home.startButton.setAlpha(1f);
			Home.statusText.setVisibility(View.VISIBLE);
			Home.activePanel.setVisibility(View.GONE);
			AppPreferences.setRunning(this, "abc");
		} else {
			Toast.makeText(getApplicationContext(), "Incorrect Pin",
					Toast.LENGTH_SHORT).show();
			// Clearing the string, the count and all four dots together keeps them in step, so the
			// next key fills the first dot again.
			enteredPin = "";
			pinEntryCount = 0;
			pinDotOne.setVisibility(View.GONE);
			pinDotTwo.setVisibility(View.GONE);
			pinDotThree.setVisibility(View.GONE);
			pinDotFour.setVisibility(View.GONE);
		}
	}

	/**
	 * This reads the sticky battery broadcast with a null receiver, so nothing is registered and
	 * the last broadcast is returned. Wireless and missing values count as not connected.
	 */
	public boolean isChargerConnected(Context context) {
		Intent intent = context
				.registerReceiver(
						null,
						new IntentFilter(
								"android.intent.action.BATTERY_CHANGED"));
		int plugged = intent.getIntExtra("plugged", -1);
		boolean acCharge = plugged == BatteryManager.BATTERY_PLUGGED_AC;
		boolean usbCharge = plugged == BatteryManager.BATTERY_PLUGGED_USB;
		return acCharge || usbCharge;
	}

	/**
	 * Matches by class name against every running service the ActivityManager reports, with
	 * Integer.MAX_VALUE as the list limit.
	 */
	public boolean isServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(
					service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds a new dialog each time and rebinds the dot and key fields that handlePinEntry and the
	 * delete handler use.
	 */
	public void showPinDialog() {
		Home.lockIcon.setEnabled(true);
		pinDialog = new Dialog(Home.this);
		pinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pinDialog.setContentView(R.layout.pin_dialog);

		pinDotOne = (ImageView) pinDialog.findViewById(R.id.pin_dot_one);
		pinDotTwo = (ImageView) pinDialog.findViewById(R.id.pin_dot_two);
		pinDotThree = (ImageView) pinDialog.findViewById(R.id.pin_dot_three);
		pinDotFour = (ImageView) pinDialog.findViewById(R.id.pin_dot_four);

		keyOne = (LinearLayout) pinDialog.findViewById(R.id.key_one);
		keyTwo = (LinearLayout) pinDialog.findViewById(R.id.key_two);
		keyThree = (LinearLayout) pinDialog.findViewById(R.id.key_three);
		keyFour = (LinearLayout) pinDialog.findViewById(R.id.key_four);
		keyFive = (LinearLayout) pinDialog.findViewById(R.id.key_five);
		keySix = (LinearLayout) pinDialog.findViewById(R.id.key_six);
		keySeven = (LinearLayout) pinDialog.findViewById(R.id.key_seven);
		keyEight = (LinearLayout) pinDialog.findViewById(R.id.key_eight);
		keyNine = (LinearLayout) pinDialog.findViewById(R.id.key_nine);
		keyZero = (LinearLayout) pinDialog.findViewById(R.id.key_zero);
		deleteButton = (LinearLayout) pinDialog.findViewById(R.id.delete_button);
		// The count and string are fields that outlive each dialog, so they are reset here to
		// start every dialog empty.
		this.pinEntryCount = 0;
		this.enteredPin = "";

		deleteButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Hides the dot for the last digit, then drops it: a length of 3 hides the third
				// dot and trims to 2. A length of 4 never gets here, because the fourth digit is
				// resolved at once; a length of 0 shows a toast.
				pinLength = enteredPin.length();
				if (pinLength > 0) {
					if (pinLength == 3) {
						pinDotThree.setVisibility(View.GONE);
					}
					if (pinLength == 2) {
						pinDotTwo.setVisibility(View.GONE);
					}
					if (pinLength == 1) {
						pinDotOne.setVisibility(View.GONE);
					}
					enteredPin = enteredPin.substring(0,
							enteredPin.length() - 1);
					// The count drops with the string length so handlePinEntry fills the right dot
					// next.
					pinEntryCount--;
					return;
				}
				Toast.makeText(getApplicationContext(), "Enter Pin",
						Toast.LENGTH_SHORT).show();
			}
		});

		keyOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Every key handler follows the same pattern: store its digit in pendingDigit,
				// then call handlePinEntry.
				pendingDigit = "1";
				handlePinEntry();
			}
		});

		keyTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				pendingDigit = "2";
				handlePinEntry();
			}
		});
		keyThree.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				pendingDigit = "3";
				handlePinEntry();
			}
		});
		keyFour.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				pendingDigit = "4";
				handlePinEntry();
			}
		});
		keyFive.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				pendingDigit = "5";
				handlePinEntry();
			}
		});
		keySix.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				pendingDigit = "6";
				handlePinEntry();
			}
		});
		keySeven.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				pendingDigit = "7";
				handlePinEntry();
			}
		});
		keyEight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				pendingDigit = "8";
				handlePinEntry();
			}
		});
		keyNine.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				pendingDigit = "9";
				handlePinEntry();
			}
		});
		keyZero.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				pendingDigit = "0";
				handlePinEntry();
			}
		});

		pinDialog.show();
	}

	/**
	 * The pattern string from Lock9View is compared with the same savedPin used for PINs. A match
	 * disarms and dismisses the dialog; a mismatch only shows a toast and leaves the dialog open
	 * for another try.
	 */
	public void showPatternDialog() {
		Home.lockIcon.setEnabled(true);
		patternDialog = new Dialog(Home.this);
		patternDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		patternDialog.setContentView(R.layout.pattern_dialog);

		patternView = (Lock9View) patternDialog.findViewById(R.id.lock_9_view);

		patternView.setCallBack(new Lock9View.CallBack() {

			@Override
			public void onFinish(String pattern) {
				if (pattern.equals(savedPin)) {
					Toast.makeText(Home.this, "Correct Pattern",
							Toast.LENGTH_SHORT).show();
					AppPreferences.setAlarmActive(Home.this,
							false);

					Home.this.stopService(
							new Intent(Home.this, Backgroundservice.class));
					patternDialog.dismiss();
					Home.alarmButton.setEnabled(true);
					Home.idlePanel.setVisibility(View.VISIBLE);
					Home.startButton.setEnabled(true);
					Home.startButton.setAlpha(1f);
					Home.statusText.setVisibility(View.VISIBLE);
					Home.activePanel.setVisibility(View.GONE);
					AppPreferences.setRunning(Home.this, "abc");
				} else {
					Toast.makeText(Home.this, "Incorrect Pattern",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		patternDialog.show();
	}

	/**
	 * Opens Splash without calling super, so back does not finish this activity.
	 */
	@Override
	public void onBackPressed() {
		Home.lockIcon.setEnabled(true);
		startActivity(new Intent(getApplicationContext(), Splash.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The activity runs with the status bar hidden.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_home);

		// The ad is created and loaded before any button can show it.
		interstitialAd = new FullScreenAd(this);
		interstitialAd.setAdUnitId(AppUtils.interstitialAdId);
		interstitialAd.loadAd(new AdLoadRequest.Builder().build());

		interstitialAd.setAdListener(new AdEventListener() {

			@Override
			public void onAdClosed() {
				// Loads the next ad as soon as one closes.
				interstitialAd.loadAd(new AdLoadRequest.Builder().build());
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdLoaded() {
			}
		});

		IntentFilter screenStateFilter = new IntentFilter();
		screenStateFilter.addAction("android.intent.action.SCREEN_ON");
		screenStateFilter.addAction("android.intent.action.SCREEN_OFF");
		// The screen receiver is registered on every create and unregistered in onDestroy.
		// ScreenReceiver.triggered is read in onResume to decide whether to reset the UI.
		registerReceiver(screenReceiver, screenStateFilter);
		// Read once per create, so the PIN and pattern checks compare against this value.
		this.savedPin = AppPreferences.getPassword(this);
		this.extras = getIntent().getExtras();

		// The options dialog is built fresh on every click. Under lock type "3" only sound,
		// background and change-password are wired, and change-password opens Change_pass without
		// the settings-lock check. For other types all five buttons are wired, each gated by
		// isSettingsLocked.
		findViewById(R.id.options_button).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View view) {
						Home.optionsDialog = new Dialog(Home.this);
						Home.optionsDialog.setCancelable(true);
						Home.optionsDialog
								.setContentView(R.layout.options_dialog);

						soundButton = (Button) Home.optionsDialog
								.findViewById(R.id.sound_button);
						backgroundButton = (Button) Home.optionsDialog
								.findViewById(R.id.background_button);
						changePassButton = (Button) Home.optionsDialog
								.findViewById(R.id.change_pass_button);
						questionButton = (Button) Home.optionsDialog
								.findViewById(R.id.question_button);
						forgotButton = (Button) Home.optionsDialog
								.findViewById(R.id.forgot_button);
						// The lock type decides which set of button handlers is installed.
						if (AppPreferences.getLockType(Home.optionsDialog
								.getContext()).equals("3")) {
							soundButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View view) {
											if (!AppPreferences.isSettingsLocked(Home.this)) {
												Home.this
														.startActivity(new Intent(
																Home.this,
																Sound.class));
												if (interstitialAd.isLoaded()
														&& interstitialAd != null) {
													interstitialAd.show();
												}
											}
										}
									});

							backgroundButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View view) {
											if (!AppPreferences.isSettingsLocked(Home.this)) {
												Home.this
														.startActivity(new Intent(
																Home.this,
																Background_img.class));
												if (interstitialAd.isLoaded()
														&& interstitialAd != null) {
													interstitialAd.show();
												}
											}
										}
									});

							changePassButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View view) {
											// Sets the static flag and mode before Change_pass
											// opens.
											Home.changePassFlag = "Yes";
											Home.changePassMode = 1;
											Home.this
													.startActivity(new Intent(
															Home.this,
															Change_pass.class));
											if (interstitialAd.isLoaded()
													&& interstitialAd != null) {
												interstitialAd.show();
											}
										}
									});
						} else {
							soundButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View view) {
											if (!AppPreferences.isSettingsLocked(Home.this)) {
												Home.this
														.startActivity(new Intent(
																Home.this,
																Sound.class));
												if (interstitialAd.isLoaded()
														&& interstitialAd != null) {
													interstitialAd.show();
												}
											}
										}
									});

							backgroundButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View view) {
											if (!AppPreferences.isSettingsLocked(Home.this)) {
												Home.this
														.startActivity(new Intent(
																Home.this,
																Background_img.class));
												if (interstitialAd.isLoaded()
														&& interstitialAd != null) {
													interstitialAd.show();
												}
											}
										}
									});

							changePassButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View view) {
											// For lock types other than "3", password changes go
											// to Change_password and obey the settings lock.
											if (!AppPreferences.isSettingsLocked(Home.this)) {
												Home.this
														.startActivity(new Intent(
																Home.this,
																Change_password.class));
												Home.currentScreen = "Change_password";
												if (interstitialAd.isLoaded()
														&& interstitialAd != null) {
													interstitialAd.show();
												}
											}
										}
									});

							questionButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View view) {
											if (!AppPreferences.isSettingsLocked(Home.this)) {
												Home.this
														.startActivity(new Intent(
																Home.this,
																Question_Ans.class));
												Home.currentScreen = "Change_question";
												if (interstitialAd.isLoaded()
														&& interstitialAd != null) {
													interstitialAd.show();
												}
											}
										}
									});

							forgotButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View view) {
											if (!AppPreferences.isSettingsLocked(Home.this)) {
												Home.this
														.startActivity(new Intent(
																Home.this,
																Forgotten_pass.class));
												if (interstitialAd.isLoaded()
														&& interstitialAd != null) {
													interstitialAd.show();
												}
											}
										}
									});
						}

						Home.optionsDialog.show();
					}
				});
		// Bound after the options listener is set but before setupClickListeners, which reads
		// these views.
		bindViews();
		this.settings = new AppSettings(
				this.getApplicationContext());

		this.hasLockSetting = this.settings.isPinSet();
		setupClickListeners();
	}

	@Override
	public void onDestroy() {
		// Paired with the registerReceiver call in onCreate.
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		initAnalytics();
		// While armed, the window can show over the keyguard, dismiss it and turn the screen on.
		if (AppPreferences.getRunning(this).equals("true")) {
			window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
			window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		}
		// ScreenReceiver.triggered takes precedence: when set, only the "abc" case changes the
		// layout, and the alarm-active and running branches below are skipped.
		if (ScreenReceiver.triggered) {
			Log.d(pageName, "getRunning->" + AppPreferences.getRunning(this));
			Log.d(pageName, "getRunning->"
					+ AppPreferences.getRunning(this).equals("abc"));
			if (AppPreferences.getRunning(this).equals("abc")) {

				Home.idlePanel.setVisibility(View.VISIBLE);
				Home.startButton.setEnabled(true);
				Home.startButton.setAlpha(1f);
				Home.statusText.setVisibility(View.VISIBLE);
				Home.alarmButton.setEnabled(true);
				Home.activePanel.setVisibility(View.GONE);
			}
		} else if (AppPreferences.getAlarmActive(this).equals(true)) {
			if (!isServiceRunning(Backgroundservice.class)) {
				startService(new Intent(this, Backgroundservice.class));
			}
			Home.idlePanel.setVisibility(View.GONE);
			Home.startButton.setEnabled(false);
			Home.startButton.setAlpha(0.3f);
			Home.statusText.setVisibility(View.GONE);
			Home.activePanel.setVisibility(View.VISIBLE);
			updateBackgroundImage();
			AppPreferences.setRunning(this, "true");
		} else if (AppPreferences.getRunning(this).equals("true")) {
			if (!isServiceRunning(Backgroundservice.class)) {
				startService(new Intent(this, Backgroundservice.class));
			}
			Home.idlePanel.setVisibility(View.GONE);
			Home.startButton.setEnabled(false);
			Home.startButton.setAlpha(0.3f);
			Home.statusText.setVisibility(View.GONE);
			Home.activePanel.setVisibility(View.VISIBLE);
			updateBackgroundImage();
		}
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Lets other code tell whether Home is on screen.
		visible = true;
	}

	@Override
	protected void onStop() {
		// Cleared before super.onStop; the countdown timer itself is left running.
		this.countdownActive = false;
		super.onStop();
		visible = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		return super.onTouchEvent(ev);
	}
}
