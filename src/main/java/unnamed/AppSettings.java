package unnamed;

import android.content.Context;

/**
 * What the screens ask of the stored settings: whether a password is set, and whether the ad-free
 * purchase was made.
 */
public class AppSettings {
    private final Context context;

    public AppSettings(Context context) {
        this.context = context;
    }

    public boolean isPinSet() {
        // True for any stored password other than the "abc" marker.
        return !AppPreferences.getPassword(context).equals("abc");
    }

    /** The stored ad-free purchase; nothing in the app grants it, so ads stay on. */
    public boolean isAdFree() {
        // Reads the AppPreferences file directly, so both classes share one store.
        return context.getSharedPreferences(AppPreferences.FILE, Context.MODE_PRIVATE)
                .getBoolean("ad_free", false);
    }
}
