package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics service's tracker: each hit, with the current screen name, is
 * written to the log under the tag "AnalyticsTracker" instead of being sent.
 */
public class AnalyticsTracker {
    private final int configResId;
    private String screenName;

    AnalyticsTracker(int configResId) {
        this.configResId = configResId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(hit);
        sent.put("&cd", screenName);
        Log.i("AnalyticsTracker", "tracker " + configResId + " sent " + sent);
    }
}
