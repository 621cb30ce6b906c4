/*
 * Robolectric tests of Backgroundservice, started directly through a ServiceController and driven
 * by fake accelerometer readings and power-disconnect broadcasts. Sound and vibration are checked
 * through the service's static alarmPlayer and vibrator, Home launches and the service's stop
 * request through the shadow application, and the reset after a timed stop through Home's static
 * panels and AppPreferences. Time moves only when the main looper is idled, so the duration tests
 * step the clock to one second before the limit and then onto it. Each test begins with motion
 * alert on and Home not visible; tearDown destroys the last service unless it has already stopped
 * its foreground state.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import com.cyveria.mobile.safety.alarm.util.Backgroundservice;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppPreferences;

/** Job 5: the alarm service sounds the alarm on a shake or a power disconnect and stops it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundserviceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The accelerometer is built by ShadowSensor and added to the SensorManager in setUp, so the
     * service finds one to listen to.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ServiceController<Backgroundservice> controller;

    @Before
    public void setUp() {
        // A day-long tone: a 1 s looping tone makes idleFor(minutes) spin in ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        // Each test starts as if Home were not on screen.
        Home.visible = false;
        // Motion alert on by default; tests needing it off turn it off themselves.
        AppPreferences.setMotionAlert(app, true);
    }

    @After
    public void tearDown() {
        // A service already destroyed inside the test, or stopped when its duration ran out, has
        // left the foreground and is skipped here.
        if (controller != null && !shadowOf(controller.get()).isForegroundStopped()) {
            controller.destroy();
        }
    }

    private Backgroundservice start() {
        // Start command with no flags and start id 1.
        controller = Robolectric.buildService(Backgroundservice.class).create().startCommand(0, 1);
        return controller.get();
    }

    /**
     * Delivers one reading to every registered listener, stamped with the current time.
     */
    private void read(float x, float y, float z) {
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, y, z})
                        .setTimestamp(System.nanoTime()).build());
    }

    private void shaken() {
        start();
        // The first reading only sets a baseline; the second moves x by 3, more than the change of
        // 2 per axis that the tests below show is needed.
        read(0, 0, 9.8f);
        read(3, 0, 9.8f);
        // Callers rely on this helper leaving the alarm sounding.
        assertTrue(Backgroundservice.alarmPlayer.isPlaying());
    }

    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void shakeStartsLoopingAlarmAtMaxVolumeWithVibrationNotificationAndHome() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The volume must start below maximum so the later equality proves the service raised it.
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < max);
        Backgroundservice service = start();
        read(0, 0, 9.8f);
        // A lone first reading must not trigger anything.
        assertFalse(Backgroundservice.alarmPlayer.isPlaying());
        assertNull(shadowOf(app).getNextStartedActivity());

        // z changes by 2.7 from the last reading, over the limit, so the alarm starts.
        read(0, 0, 12.5f);
        assertTrue(Backgroundservice.alarmPlayer.isPlaying());
        assertTrue(Backgroundservice.alarmPlayer.isLooping());
        assertEquals(R.raw.beep, shadowOf(Backgroundservice.alarmPlayer).getSourceResId());
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(shadowOf(Backgroundservice.vibrator).isVibrating());
        // Pins the exact vibration pattern length and the foreground notification id the service
        // uses.
        assertEquals(19, shadowOf(Backgroundservice.vibrator).getPattern().length);
        assertEquals(37, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification().contentIntent);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        // A service has no activity task of its own, so starting Home from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void eachAxisTriggersOnlyAboveTwoAndOnlyWithMotionAlertOn() {
        // On each axis, 0 to 2 is a change of exactly 2 and must not trigger, while 2 to -0.5 is a
        // change of 2.5 and must, so the limit is strictly above 2 and the direction doesn't
        // matter.
        for (int axis = 0; axis < 3; axis++) {
            start();
            float[] v = {0, 0, 0};
            read(v[0], v[1], v[2]);
            v[axis] = 2f;
            read(v[0], v[1], v[2]);
            assertFalse("axis " + axis, Backgroundservice.alarmPlayer.isPlaying());
            v[axis] = -0.5f;
            read(v[0], v[1], v[2]);
            assertTrue("axis " + axis, Backgroundservice.alarmPlayer.isPlaying());
            // Destroyed on each pass so the next start builds a new service and player.
            controller.destroy();
        }

        // Drops the Home launches left by the axis loop, so the null check below covers only this
        // run.
        shadowOf(app).clearNextStartedActivities();
        AppPreferences.setMotionAlert(app, false);
        start();
        read(0, 0, 0);
        // A change of 9 on every axis would trigger if motion alert were on.
        read(9, 9, 9);
        assertFalse(Backgroundservice.alarmPlayer.isPlaying());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void powerDisconnectStartsAlarmOnlyWithChargerAlertOn() {
        AppPreferences.setMotionAlert(app, false);
        start();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // Broadcasts are delivered on the main looper, so a short idle lets the receiver run.
        idle(Duration.ofMillis(10));
        assertFalse(Backgroundservice.alarmPlayer.isPlaying());

        AppPreferences.setChargingAlert(app, true);
        // Charger alert is turned on after the service started, and the next disconnect triggers,
        // so the setting is read when the broadcast arrives.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle(Duration.ofMillis(10));
        assertTrue(Backgroundservice.alarmPlayer.isPlaying());
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenFilePlaysFromItsPathAndAGoneFileFallsBackToBeep() throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        // Both user tone types play from the stored path.
        for (String type : new String[] {"user_defined_music", "user_defined_audio"}) {
            File tone = new File(dir, type + ".mp3");
            tone.createNewFile();
            AppPreferences.setToneType(app, type);
            AppPreferences.setTonePath(app, tone.getPath());
            shaken();
            assertEquals(Uri.parse(tone.getPath()), shadowOf(Backgroundservice.alarmPlayer).getSourceUri());
            controller.destroy();

            // With the file deleted the next alarm must fall back to R.raw.beep and show the
            // toast.
            tone.delete();
            ShadowToast.reset();
            shaken();
            assertEquals(type, R.raw.beep, shadowOf(Backgroundservice.alarmPlayer).getSourceResId());
            assertEquals("Song is removed or moved", ShadowToast.getTextOfLatestToast());
            controller.destroy();
        }

        File unreadable = new File(dir, "unreadable.mp3");
        unreadable.createNewFile();
        // Makes this source throw IOException in the player; the file exists, so this covers a
        // read failure, which also falls back to beep, with the tone type left at
        // "user_defined_audio" from the loop's last pass.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(unreadable.getPath())), new IOException());
        AppPreferences.setTonePath(app, unreadable.getPath());
        shaken();
        assertEquals(R.raw.beep, shadowOf(Backgroundservice.alarmPlayer).getSourceResId());
    }

    @Test
    public void stopsAfterChosenDurationResettingVisibleHome() {
        // Home is set up while running is "true", giving the static activePanel and idlePanel the
        // service changes on expiry.
        AppPreferences.setRunning(app, "true");
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String[] durations = {"5 Min.", "10 Min.", "20 Min.", "30 Min."};
        int[] minutes = {5, 10, 20, 30};
        for (int i = 0; i < durations.length; i++) {
            AppPreferences.setAlarmDuration(app, durations[i]);
            AppPreferences.setRunning(app, "true");
            // Shown again each pass, since the previous pass's expiry hid it.
            Home.activePanel.setVisibility(View.VISIBLE);
            shaken();
            assertNotNull(shadowOf(notifications).getNotification(37));
            // Idles to one second short of the duration, for "5 Min." 4 min 59 s, when it must
            // still sound; one more second must stop it.
            idle(Duration.ofMinutes(minutes[i]).minusSeconds(1));
            assertTrue(durations[i], Backgroundservice.alarmPlayer.isPlaying());
            assertEquals("true", AppPreferences.getRunning(app));

            idle(Duration.ofSeconds(1));
            assertFalse(durations[i], Backgroundservice.alarmPlayer.isPlaying());
            assertTrue(shadowOf(Backgroundservice.vibrator).isCancelled());
            // Expiry resets running to "abc", swaps the panels, removes notification 37 and asks
            // for the service to be stopped.
            assertEquals("abc", AppPreferences.getRunning(app));
            assertEquals(View.GONE, Home.activePanel.getVisibility());
            assertEquals(View.VISIBLE, Home.idlePanel.getVisibility());
            assertNull(shadowOf(notifications).getNotification(37));
            assertEquals(Backgroundservice.class.getName(),
                    shadowOf(app).getNextStoppedService().getComponent().getClassName());
            controller.destroy();
        }

        // With Home paused and stopped, expiry still resets running but leaves the active panel as
        // it was.
        home.pause().stop();
        AppPreferences.setAlarmDuration(app, "5 Min.");
        AppPreferences.setRunning(app, "true");
        Home.activePanel.setVisibility(View.VISIBLE);
        shaken();
        idle(Duration.ofMinutes(5));
        assertFalse(Backgroundservice.alarmPlayer.isPlaying());
        assertEquals("abc", AppPreferences.getRunning(app));
        assertEquals(View.VISIBLE, Home.activePanel.getVisibility());
        controller.destroy();

        AppPreferences.setAlarmDuration(app, "Never");
        shaken();
        // With "Never" the alarm still sounds an hour later.
        idle(Duration.ofMinutes(60));
        assertTrue(Backgroundservice.alarmPlayer.isPlaying());
    }

    @Test
    public void destroyStopsSoundAndVibrationAndReleasesWhatItHolds() {
        controller = Robolectric.buildService(Backgroundservice.class).create();
        // create alone already takes a wake lock, before any start command.
        PowerManager.WakeLock cpuLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(cpuLock.isHeld());
        controller.startCommand(0, 1);
        read(0, 0, 0);
        // A change of 5 on y triggers the alarm, which takes a second, different wake lock.
        read(0, 5, 0);
        PowerManager.WakeLock screenLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screenLock != cpuLock && screenLock.isHeld());
        Backgroundservice service = controller.get();
        MediaPlayer player = Backgroundservice.alarmPlayer;

        controller.destroy();
        // END is the player's state once release has been called.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(shadowOf(Backgroundservice.vibrator).isCancelled());
        assertFalse(cpuLock.isHeld());
        assertFalse(screenLock.isHeld());
        assertTrue(shadowOf(service).isForegroundStopped());
        // The service no longer listens to the accelerometer after destroy.
        assertFalse(shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).hasListener(service));
    }

    @Test
    public void anAlarmStoppedEarlyLeavesTheNextOneItsFullTime() {
        AppPreferences.setAlarmDuration(app, "5 Min.");
        shaken();
        // Destroyed three minutes into a five-minute alarm; the next alarm must still run its full
        // five minutes, so no timer carries over from the stopped service.
        idle(Duration.ofMinutes(3));
        controller.destroy();

        shaken();
        idle(Duration.ofMinutes(5).minusSeconds(1));
        assertTrue(Backgroundservice.alarmPlayer.isPlaying());
        idle(Duration.ofSeconds(1));
        assertFalse(Backgroundservice.alarmPlayer.isPlaying());
    }
}
