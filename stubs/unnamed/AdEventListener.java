package unnamed;

/**
 * Stand-in for the ad network's listener of ad events; every event does nothing unless overridden.
 */
public abstract class AdEventListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
