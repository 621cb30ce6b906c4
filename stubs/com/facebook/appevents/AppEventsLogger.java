package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook app events logger: the app activation is written to the log.
 */
public class AppEventsLogger {
    public static void activateApp(Context context) {
        Log.i("AppEventsLogger", "activated " + context.getPackageName());
    }
}
