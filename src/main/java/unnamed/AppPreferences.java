/*
 * Wraps one private SharedPreferences file with a getter and setter per setting, each opening the
 * file by name, so any Context of the app reaches the same values. Writes go through apply, which
 * updates the in-memory values at once and writes the file in the background, so a read right
 * after a write already sees the new value. Unset keys fall back to defaults: "abc" for the
 * password, question, answer, running state and background type, false for switches, "3" for the
 * lock type, "Never" for the alarm duration and the bundled picture for the background. Getter and
 * setter names don't always match, as with setBackgroundSource and getBackgroundType.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyveria.mobile.safety.alarm.R;

/**
 * Every setting of the app, kept in one SharedPreferences file. Lock type "1" is PIN, "2" pattern
 * and "3" no lock; "abc" marks an unset password, question or answer and the idle running state.
 */
public class AppPreferences {
    /**
     * Package-visible so AppSettings opens the very same file.
     */
    static final String FILE = "safety_alarm_prefs";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    private static void putString(Context context, String key, String value) {
        // apply doesn't wait for the disk write, but later reads in the same process see the value
        // at once.
        prefs(context).edit().putString(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getLockType(Context context) {
        // Before any lock is chosen the type reads as "3", no lock.
        return getString(context, "lock_type", "3");
    }

    public static void setLockType(Context context, String lockType) {
        putString(context, "lock_type", lockType);
    }

    /** Saves a PIN, or a pattern as its dot numbers; both unlock through getPassword. */
    public static void savePin(Context context, String password) {
        putString(context, "password", password);
    }

    public static String getPassword(Context context) {
        // An unset password reads as "abc", which AppSettings.isPinSet takes to mean no password.
        return getString(context, "password", "abc");
    }

    public static void saveQuestion(Context context, String question) {
        putString(context, "security_question", question);
    }

    public static String getQuestion(Context context) {
        return getString(context, "security_question", "abc");
    }

    public static void saveAnswer(Context context, String answer) {
        putString(context, "security_answer", answer);
    }

    public static String getSecurityAnswer(Context context) {
        return getString(context, "security_answer", "abc");
    }

    public static void setStage(Context context, String stage) {
        putString(context, "stage", stage);
    }

    public static void setMotionAlert(Context context, boolean on) {
        putBoolean(context, "motion_alert", on);
    }

    public static boolean isMotionAlertOn(Context context) {
        // Switches read as off until set.
        return prefs(context).getBoolean("motion_alert", false);
    }

    public static void setChargingAlert(Context context, boolean on) {
        putBoolean(context, "charger_alert", on);
    }

    public static boolean isChargerAlertOn(Context context) {
        return prefs(context).getBoolean("charger_alert", false);
    }

    /** "true" while the alarm is armed, "abc" when idle. */
    public static void setRunning(Context context, String running) {
        putString(context, "running", running);
    }

    public static String getRunning(Context context) {
        return getString(context, "running", "abc");
    }

    public static void setAlarmActive(Context context, Boolean active) {
        putBoolean(context, "alarm_active", active);
    }

    public static Boolean getAlarmActive(Context context) {
        // The primitive read is boxed on return, so this never returns null.
        return prefs(context).getBoolean("alarm_active", false);
    }

    /** The sound, background and lock settings stay closed while the alarm is armed. */
    public static boolean isSettingsLocked(Context context) {
        // Reads the same key as getAlarmActive, so setAlarmActive(true) is what closes these
        // settings.
        return getAlarmActive(context);
    }

    /** "gallery" for a picture from the gallery, "abc" for a bundled one. */
    public static void setBackgroundSource(Context context, String source) {
        putString(context, "background_type", source);
    }

    public static String getBackgroundType(Context context) {
        // With nothing stored this reads "abc", so the bundled picture from getBackgroundResource
        // is used.
        return getString(context, "background_type", "abc");
    }

    public static void setBackgroundImage(Context context, int resourceId) {
        prefs(context).edit().putInt("background_resource", resourceId).apply();
    }

    public static int getBackgroundResource(Context context) {
        // The bundled background_pic drawable until a picture id is stored.
        return prefs(context).getInt("background_resource", R.drawable.background_pic);
    }

    public static void setBackgroundPath(Context context, String path) {
        putString(context, "background_path", path);
    }

    public static String getBackgroundImagePath(Context context) {
        // Empty until a gallery picture is saved.
        return getString(context, "background_path", "");
    }

    /** "default", "user_defined_music" (a ringtone) or "user_defined_audio" (a recording). */
    public static void setToneType(Context context, String toneType) {
        putString(context, "tone_type", toneType);
    }

    public static String getToneType(Context context) {
        // "default" until another tone is chosen.
        return getString(context, "tone_type", "default");
    }

    public static void setTonePath(Context context, String path) {
        putString(context, "tone_path", path);
    }

    public static String getTonePath(Context context) {
        return getString(context, "tone_path", "");
    }

    /** "5 Min.", "10 Min.", "20 Min.", "30 Min." or "Never". */
    public static void setAlarmDuration(Context context, String duration) {
        putString(context, "alarm_duration", duration);
    }

    public static String getAlarmDuration(Context context) {
        // "Never" until a duration is chosen.
        return getString(context, "alarm_duration", "Never");
    }

    public static void setRecordingCounter(Context context, String counter) {
        putString(context, "recording_counter", counter);
    }

    public static String getRecordingCounter(Context context) {
        // Kept as text and starts at "1".
        return getString(context, "recording_counter", "1");
    }
}
