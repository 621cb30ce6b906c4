package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, which can't be had here: it only remembers that it was set up.
 */
public class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
