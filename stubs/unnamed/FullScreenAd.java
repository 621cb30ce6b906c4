package unnamed;

import android.content.Context;

/**
 * Stand-in for the interstitial ad of the ad network, which can't be had here. A load fills at
 * once; show() shows nothing and reports the ad as opened and then closed.
 */
public class FullScreenAd {
    private AdEventListener listener;
    private boolean loaded;

    public FullScreenAd(Context context) {
    }

    /** The stand-in serves every ad unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
