package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Notes that the screen was turned on or off; Home reads the flag when it resumes.
 */
public class ScreenReceiver extends BroadcastReceiver {
    /**
     * Only ever set to true here, so it stays true until another class resets it, for as long as
     * the process lives.
     */
    public static boolean triggered;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action leaves the flag as it is.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())
                || Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            triggered = true;
        }
    }
}
