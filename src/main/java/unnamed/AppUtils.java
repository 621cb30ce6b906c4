/*
 * Holds a connectivity check, two static strings and four public ad entry points that all lead to
 * addAd, which appends a rendered NativeAdView to the given container. The LinearLayout entry
 * points let the caller choose the ad type; the RelativeLayout ones use HEIGHT_300.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdView;

/**
 * Network check, the app's addresses and ad ids, and the ad slots of the screens.
 */
public class AppUtils {
    /** A placeholder address until the published privacy policy has one. */
    public static String privacyPolicyUrl = "https://example.com/mobile-safety-alarm/privacy-policy";
    public static String interstitialAdId = "interstitial-home";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no active network; a network that exists but
        // isn't yet connected also counts as unavailable.
        return network != null && network.isConnected();
    }

    public static void showNativeAd(Activity activity, LinearLayout container, NativeAdView.Type type) {
        addAd(activity, container, type);
    }

    public static void loadBanner(Activity activity, LinearLayout container, NativeAdView.Type type) {
        addAd(activity, container, type);
    }

    public static void loadBanner(Activity activity, RelativeLayout container) {
        addAd(activity, container, NativeAdView.Type.HEIGHT_300);
    }

    public static void showAd(Activity activity, RelativeLayout container) {
        addAd(activity, container, NativeAdView.Type.HEIGHT_300);
    }

    private static void addAd(Activity activity, ViewGroup container, NativeAdView.Type type) {
        // Appends on each call, so calling twice with one container shows two ads in it.
        container.addView(NativeAdView.render(activity, type));
    }
}
