package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, which can't be had here: setting it up does nothing.
 */
public class FacebookSdk {
    public static synchronized void sdkInitialize(Context context) {
    }
}
