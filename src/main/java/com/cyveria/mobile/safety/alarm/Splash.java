/*
 * Shows the menu screen that follows the first splash screen. On create it fills a native ad slot,
 * starts loading a full-screen interstitial, and wires two image buttons. The home button opens
 * Home and shows the interstitial if one is ready. The rate button opens the store page for this
 * app. The interstitial is loaded once in onCreate and reloaded each time it is closed, so a fresh
 * ad is ready for the next tap. Pressing back never leaves at once; it opens an exit dialog that
 * carries its own native ad.
 */
package com.cyveria.mobile.safety.alarm;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;

import java.io.File;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.AppUtils;
import unnamed.FullScreenAd;

public class Splash extends Activity {

    /**
     * Set in onCreate to temp_photo.jpg, either in the external storage root when that storage is
     * mounted or in the app's internal files directory; nothing in this class reads it afterwards.
     */
    File tempPhotoFile;
    private FullScreenAd interstitialAd;
    private ImageView homeButton;
    private ImageView rateButton;

    private void openMarket() {
        if (AppUtils.isNetworkAvailable(this)) {
            try {
                // getPackageName() gives the id the app is installed under, so the link follows
                // that id rather than the Java package name.
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Conection Available",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new dialog on every back press, so the native ad inside it is requested again each
     * time.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        // The transparent window background lets only the exit_popup layout's own shapes show
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_popup);
        AppUtils.showNativeAd(Splash.this, (LinearLayout) dialog.findViewById(R.id.mainfragmentload), NativeAdView.Type.HEIGHT_300);
        Button yesDialogButton = (Button) dialog.findViewById(R.id.exit);
        yesDialogButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // finishAffinity closes this activity and the ones below it in the task. The
                    // "ACTION_CLOSE" broadcast lets any receiver listening for that action shut
                    // down too, and finish() runs last.
                    finishAffinity();
                    sendBroadcast(new Intent("ACTION_CLOSE"));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Button noDialogButton = (Button) dialog.findViewById(R.id.cancel);
        noDialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only dismisses the dialog and leaves the activity as it was.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws, so
        // these two calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splashmain);
        // The Facebook SDK is initialised before AppEventsLogger.activateApp, which depends on it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.mainfragmentload);
        AppUtils.showNativeAd(this, adContainer, NativeAdView.Type.HEIGHT_400);
        // Loading starts here at creation, so the ad may be ready by the time the home button is
        // tapped.
        interstitialAd = new FullScreenAd(this);
        interstitialAd.setAdUnitId(AppUtils.interstitialAdId);
        AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Only onAdClosed acts. Failures, opens and loads are ignored, so a failed load is not
        // retried until an ad is closed.
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                // Preload the next ad once the current one is dismissed
                AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

            public void onAdFailedToLoad(int errorCode) {
            }

            public void onAdLeftApplication() {
            }

            public void onAdLoaded() {

            }

            public void onAdOpened() {
            }
        });
        homeButton = (ImageView) findViewById(R.id.homebutton);
        rateButton = (ImageView) findViewById(R.id.ratebutton);
        // The fallback to getFilesDir() covers devices where external storage is absent or
        // unmounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
                    "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home is started first and the interstitial is shown over it only when loaded;
                // otherwise the user simply lands in Home with no ad.
                startActivity(new Intent(getApplicationContext(), Home.class));
                if (interstitialAd.isLoaded()) {
                    if (interstitialAd != null) {
                        interstitialAd.show();
                    }
                }
            }
        });
        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, this shows "Start Internet Connection" and openMarket is not
                // called.
                if (AppUtils.isNetworkAvailable(Splash.this)) {
                    openMarket();
                } else {
                    Toast.makeText(Splash.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });



    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
