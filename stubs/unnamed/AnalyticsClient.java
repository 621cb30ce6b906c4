package unnamed;

import android.content.Context;

/**
 * Stand-in for the analytics service's client, which can't be had here: it hands out trackers
 * that write their hits to the log.
 */
public class AnalyticsClient {
    private static AnalyticsClient instance;

    public static synchronized AnalyticsClient getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsClient();
        }
        return instance;
    }

    /** The configuration resource names the tracker. */
    public AnalyticsTracker newTracker(int configResId) {
        return new AnalyticsTracker(configResId);
    }
}
