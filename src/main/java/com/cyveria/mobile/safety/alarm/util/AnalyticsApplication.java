/*
 * Lazily builds a single analytics tracker from R.xml.global_tracker on the first getTracker call
 * and returns that same tracker afterwards; synchronized so two first calls cannot each create
 * one.
 */
package com.cyveria.mobile.safety.alarm.util;

import android.app.Application;

import com.cyveria.mobile.safety.alarm.R;

import unnamed.AnalyticsClient;
import unnamed.AnalyticsTracker;

public class AnalyticsApplication extends Application {
    private AnalyticsTracker tracker;

    public synchronized AnalyticsTracker getTracker() {
        if (tracker == null) {
            AnalyticsClient analytics = AnalyticsClient.getInstance(this);
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }
}
