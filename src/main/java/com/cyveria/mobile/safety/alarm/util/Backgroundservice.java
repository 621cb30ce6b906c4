/*
 * Runs as a started service that watches the accelerometer and charger disconnection. When the
 * matching preference is on, it sounds a looping alarm with vibration, wakes the screen, goes to
 * the foreground and opens Home. onStartCommand registers the sensor listener and two receivers.
 * The system power-disconnected broadcast is relayed by PowerDisconnectReceiver as a local
 * broadcast, and disconnectReceiver turns it into a startAlarm call, as a large shake does.
 * onCreate must have prepared the static player and vibrator before any trigger. Teardown happens
 * in onDestroy, reached through an auto-stop or a stopService call.
 */
package com.cyveria.mobile.safety.alarm.util;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.cyveria.mobile.safety.alarm.Home;
import com.cyveria.mobile.safety.alarm.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppPreferences;

@SuppressLint("Wakelock")
public class Backgroundservice extends Service implements SensorEventListener {
    /**
     * Static so stop code elsewhere can reach the running player and vibrator; both are set in
     * onCreate, and the player is released and cleared in onDestroy.
     */
    public static MediaPlayer alarmPlayer;
    public static Vibrator vibrator;
    /**
     * Registered with the service context in onStartCommand and unregistered in onDestroy.
     */
    PowerDisconnectReceiver powerReceiver;
    /**
     * Local-broadcast receiver that calls startAlarm when the charger alert preference is on.
     */
    BroadcastReceiver disconnectReceiver;
    /**
     * Full wake lock taken on the first alarm; it stays null until then, and acquireWakeLock
     * treats non-null as already acquired.
     */
    WakeLock wakeLock;
    KeyguardManager.KeyguardLock keyguardLock;
    Context appContext;
    KeyguardManager.KeyguardLock screenKeyguardLock;
    PowerManager powerManager;
    /**
     * Partial wake lock acquired in onCreate so the CPU keeps delivering sensor events with the
     * screen off; released in onDestroy.
     */
    WakeLock screenWakeLock;
    String songPath;
    SensorManager sensorManager;
    Sensor accelerometer;
    KeyguardManager keyguardManager;
    /**
     * False until the first sensor event, which only records a baseline and cannot trigger the
     * alarm.
     */
    public boolean hasLastReading;
    public float lastX;
    public float lastY;
    public float lastZ;
    /**
     * Minimum change on one axis between consecutive accelerometer readings, in the sensor's m/s²
     * units, that counts as a shake.
     */
    public final float shakeThreshold = 2.0f;
    /**
     * Set true by the first startAlarm so the volume loop and the Home launch happen only once per
     * service instance.
     */
    Boolean alarmActive = false;
    /**
     * Created with the service and cancelled in onDestroy; a cancelled java.util.Timer cannot
     * schedule again, so each service instance runs at most one volume loop.
     */
    Timer volumeTimer = new Timer();
    TimerTask volumeTask;
    /** Holds the pending auto-stop, so onDestroy can drop it before a later alarm starts. */
    Handler autoStopHandler = new Handler();

    /**
     * Sets the music stream to its maximum index with flags 0, so no volume panel or sound
     * appears; it always returns true.
     */
    public static boolean setMaxVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
        return true;
    }

    /**
     * Only the first call acts. ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken,
     * and ON_AFTER_RELEASE keeps it lit briefly after release.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("MyKeyguardLock");
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
            wakeLock.acquire();
        }
    }

    /**
     * Starts the looping player, then posts a delayed stop for "5 Min.", "10 Min.", "20 Min." or
     * "30 Min.". "Never" or any other value leaves the alarm playing until the service is stopped
     * another way. Each delay is minutes × 60000 ms, for example 5 × 60 × 1000 = 300000.
     */
    private void scheduleAutoStop() {
        alarmPlayer.setLooping(true);
        alarmPlayer.start();
        if (!AppPreferences.getAlarmDuration(this).equals("Never")) {
            if (AppPreferences.getAlarmDuration(this).equals("5 Min.")) {
                autoStopHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops sound and vibration, resets Home's UI when it is showing, stores
                        // "abc" through setRunning, then stops this service so onDestroy releases
                        // the rest. Exceptions are printed so a failure does not crash the main
                        // thread.
                        try {
                            alarmPlayer.stop();
                            vibrator.cancel();
                            // Home.visible is a Boolean, and comparing it to true unboxes it, so
                            // the null check must come first.
                            if (Home.visible != null) {
                                if (Home.visible == true) {
                                    Home.resetUi(getApplicationContext());
                                }
                            }
                            AppPreferences.setRunning(getApplicationContext(), "abc");
                            stopAlarmService();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300000);
            } else if (AppPreferences.getAlarmDuration(this).equals("10 Min.")) {
                // Same steps as the 5-minute branch, after 10 × 60000 = 600000 ms.
                autoStopHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            alarmPlayer.stop();
                            vibrator.cancel();
                            if (Home.visible != null) {
                                if (Home.visible == true) {
                                    Home.resetUi(getApplicationContext());
                                }
                            }
                            AppPreferences.setRunning(getApplicationContext(), "abc");
                            stopAlarmService();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 600000);
            } else if (AppPreferences.getAlarmDuration(this).equals("20 Min.")) {
                // Same steps, after 20 × 60000 = 1200000 ms.
                autoStopHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            alarmPlayer.stop();
                            vibrator.cancel();
                            if (Home.visible != null) {
                                if (Home.visible == true) {
                                    Home.resetUi(getApplicationContext());
                                }
                            }
                            AppPreferences.setRunning(getApplicationContext(), "abc");
                            stopAlarmService();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1200000);
            } else if (AppPreferences.getAlarmDuration(this).equals("30 Min.")) {
                // Same steps, after 30 × 60000 = 1800000 ms.
                autoStopHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            alarmPlayer.stop();
                            vibrator.cancel();
                            if (Home.visible != null) {
                                if (Home.visible == true) {
                                    Home.resetUi(getApplicationContext());
                                }
                            }
                            AppPreferences.setRunning(getApplicationContext(), "abc");
                            stopAlarmService();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1800000);
            }
        }
    }

    /**
     * Runs on every trigger, so repeated shakes call it many times. Volume and wake lock are
     * applied each time. Vibration, the auto-stop and the foreground notification are set up only
     * when the player is not already playing, so later triggers neither restart them nor post a
     * second auto-stop.
     */
    public void startAlarm() {
        setMaxVolume(this);
        acquireWakeLock();
        if (alarmPlayer.isPlaying() == false) {
            vibrate();
            scheduleAutoStop();
            Intent intent = new Intent(this, Home.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Going foreground keeps the service running while the alarm sounds. Tapping the
            // ongoing notification opens Home in a new, cleared task.
            startForeground(37, new NotificationCompat.Builder(this).setContentTitle("Mobile Safety Alarm").setTicker("Mobile Safety Alarm").setContentText("Safety").setSmallIcon(R.drawable.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher)).setContentIntent(PendingIntent.getActivity(this, 0, intent, 0)).setOngoing(true).build());
        }
        // This block runs once per service instance, even though startAlarm is called on every
        // trigger.
        if (!alarmActive) {
            // Keep forcing the media volume to maximum while the alarm runs
            volumeTask = new TimerTask() {
                @Override
                public void run() {
                    setMaxVolume(Backgroundservice.this);
                }
            };
            // First run after 200 ms and then every 200 ms on the Timer's own thread, so the
            // volume is pushed back to maximum about five times a second if the user lowers it.
            volumeTimer.scheduleAtFixedRate(volumeTask, 200, 200);
            alarmActive = true;
            Intent homeIntent = new Intent(this, Home.class);
            // NEW_TASK is required when starting an activity from a Service context.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);

        }
    }

    /**
     * The pattern alternates off and on times in milliseconds, starting with a 0 ms wait. Repeat
     * index -1 plays it once, and the entries sum to 5900 ms, so vibration lasts about six
     * seconds.
     */
    public void vibrate() {
        long[] durations = new long[]{0, 200, 200, 200, 200,
                200, 500, 500, 200, 500, 200, 500,
                500, 200, 200, 200, 200, 200, 1000};
        vibrator.vibrate(durations, -1);
    }

    /**
     * Stops this service by class, which leads to onDestroy if it is running.
     */
    public void stopAlarmService() {
        Intent svc = new Intent(this, Backgroundservice.class);
        stopService(svc);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Returns null because the service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Prepares the player before any trigger can arrive, and holds a partial wake lock from
     * creation onward.
     */
    public void onCreate() {
        appContext = getApplicationContext();
        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        screenKeyguardLock = km.newKeyguardLock("keyguard");
        powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        screenWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
        screenWakeLock.acquire();
        // Any tone type other than "default" or the two user types, or a file that the player
        // cannot open, leaves alarmPlayer unset; the beep below stands in for it.
        if (!AppPreferences.getToneType(Backgroundservice.this).equals("default")) {
            if (AppPreferences.getToneType(Backgroundservice.this).equals("user_defined_music")) {
                // Both user tone types take the same path. If the external storage root or the
                // file at the stored path is missing, a toast is shown and the bundled beep is
                // used instead.
                File sdCard = Environment.getExternalStorageDirectory();
                if (!sdCard.exists()) {
                    Toast.makeText(Backgroundservice.this, "Memory card is not present", Toast.LENGTH_SHORT).show();
                    alarmPlayer = MediaPlayer.create(Backgroundservice.this, R.raw.beep);
                } else {
                    songPath = AppPreferences.getTonePath(Backgroundservice.this);
                    File songFile = new File(songPath);
                    if (!songFile.exists()) {
                        Toast.makeText(Backgroundservice.this, "Song is removed or moved", Toast.LENGTH_SHORT).show();
                        alarmPlayer = MediaPlayer.create(Backgroundservice.this, R.raw.beep);
                    } else {
                        // MediaPlayer.create returns null when it cannot prepare the source, and
                        // the null check below covers that case.
                        alarmPlayer = MediaPlayer.create(Backgroundservice.this, Uri.parse(songPath));
                    }
                }
            } else if (AppPreferences.getToneType(Backgroundservice.this).equals("user_defined_audio")) {
                File sdCard = Environment.getExternalStorageDirectory();
                if (!sdCard.exists()) {
                    Toast.makeText(Backgroundservice.this, "Memory card is not present", Toast.LENGTH_SHORT).show();
                    alarmPlayer = MediaPlayer.create(Backgroundservice.this, R.raw.beep);
                } else {
                    songPath = AppPreferences.getTonePath(Backgroundservice.this);
                    File songFile = new File(songPath);
                    if (!songFile.exists()) {
                        Toast.makeText(Backgroundservice.this, "Song is removed or moved", Toast.LENGTH_SHORT).show();
                        alarmPlayer = MediaPlayer.create(Backgroundservice.this, R.raw.beep);
                    } else {
                        alarmPlayer = MediaPlayer.create(Backgroundservice.this, Uri.parse(songPath));
                    }
                }
            }
        } else {
            alarmPlayer = MediaPlayer.create(Backgroundservice.this, R.raw.beep);
        }
        if (alarmPlayer == null) {
            alarmPlayer = MediaPlayer.create(Backgroundservice.this, R.raw.beep);
        }
        alarmPlayer.setLooping(true);
        alarmPlayer.setVolume(100, 100);
        // Fetched here so that the auto-stop runnables and onDestroy can cancel vibration.
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        super.onCreate();
    }

    /**
     * The sensor listener is unregistered first so no shake can call startAlarm on the player that
     * is released below. The steps that follow clear the static player and undo every lock,
     * receiver and the foreground state.
     */
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        // A null token removes every pending runnable on this handler, so no auto-stop can fire
        // after the service is gone.
        autoStopHandler.removeCallbacksAndMessages(null);
        alarmPlayer.stop();
        alarmPlayer.release();
        alarmPlayer = null;
        vibrator.cancel();
        alarmActive = false;
        if (volumeTimer != null) {
            volumeTimer.cancel();
        }
        if (wakeLock != null) {
            // Releasing a wake lock that is not held throws, hence the isHeld checks.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        if (screenWakeLock != null) {
            if (screenWakeLock.isHeld()) {
                screenWakeLock.release();
            }
        }
        if (powerReceiver != null) {
            unregisterReceiver(powerReceiver);
        }
        if (disconnectReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(disconnectReceiver);
        }
        // true also removes the ongoing notification posted by startForeground.
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Compares each axis with the previous reading and zeroes deltas below the threshold. For
     * example, last (0.1, 9.8, 0.3) and current (3.0, 9.7, 0.2) give deltaX 2.9, which exceeds 2.0
     * and triggers when motion alert is on, while deltaY 0.1 is zeroed. A delta of exactly 2.0
     * neither is zeroed nor triggers.
     */
    public void onSensorChanged(SensorEvent event) {
        float curX = event.values[0];
        float curY = event.values[1];
        float curZ = event.values[2];

        if (hasLastReading) {
            float deltaX = Math.abs(lastX - curX);
            if (deltaX < shakeThreshold)
                deltaX = 0.0f;
            float deltaY = Math.abs(lastY - curY);
            if (deltaY < shakeThreshold)
                deltaY = 0.0f;
            float deltaZ = Math.abs(lastZ - curZ);
            if (deltaZ < shakeThreshold)
                deltaZ = 0.0f;
            // The baseline moves on every event, so each reading is compared only with the one
            // right before it, and slow drift never adds up to a trigger.
            lastX = curX;
            lastY = curY;
            lastZ = curZ;
            if (deltaX > shakeThreshold || deltaY > shakeThreshold
                    || deltaZ > shakeThreshold) {
                if (AppPreferences.isMotionAlertOn(this.getApplicationContext())) {
                    startAlarm();
                }
            }
        } else {
            lastX = curX;
            lastY = curY;
            lastZ = curZ;
            hasLastReading = true;
        }
    }

    /**
     * Each call creates a new sensor registration and new receivers. START_STICKY asks the system
     * to recreate the service after it is killed, and onStartCommand then runs again with a null
     * intent, which this method does not read.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        powerReceiver = new PowerDisconnectReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // The system ACTION_POWER_DISCONNECTED broadcast goes to the relay receiver, not straight
        // to startAlarm.
        registerReceiver(powerReceiver, filter);
        disconnectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                if (AppPreferences.isChargerAlertOn(Backgroundservice.this.getApplicationContext())) {
                    startAlarm();
                }
            }
        };
        // This action string must match the one PowerDisconnectReceiver sends, or charger alerts
        // never reach startAlarm.
        LocalBroadcastManager.getInstance(this).registerReceiver(disconnectReceiver, new IntentFilter("com.pragma.POWER_DISCONNECTED"));
        return START_STICKY;
    }

    // Relays the system power-disconnect event as the app's own broadcast
    public class PowerDisconnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.pragma.POWER_DISCONNECTED"));
        }
    }
}
