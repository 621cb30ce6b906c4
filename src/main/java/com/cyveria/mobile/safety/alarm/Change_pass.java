/*
 * Offers three buttons, each of which records a lock type and opens the next screen. onCreate
 * shows a native ad, starts loading a full-screen ad and writes Home.currentScreen before it wires
 * the buttons. The full-screen ad is shown only after the PIN button, and it is reloaded whenever
 * it closes so that a later tap can show it again. When going back, the code reads static flags
 * from Question_Ans and Home before finishing.
 */
package com.cyveria.mobile.safety.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdView;

import unnamed.AdEventListener;
import unnamed.AppUtils;
import unnamed.AdLoadRequest;
import unnamed.AppSettings;
import unnamed.FullScreenAd;
import unnamed.AppPreferences;

/**
 * Sets the lock type through AppPreferences. "1" then opens Pincode, "2" opens Pattern_class, and "3"
 * returns to Home with show_ad set.
 */
public class Change_pass extends Activity {
    AppSettings settings;
    Button pinButton;
    Button patternButton;
    Button homeButton;
    String title="Change Password";
    Boolean isPinSet=false;
    /**
     * Created and first loaded in onCreate, and loaded again in onAdClosed.
     */
    private FullScreenAd interstitialAd;

    /*===========================================================================================
    // UI Setup
    ============================================================================================*/

    private void setupListeners(){
        pinButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                AppPreferences.setLockType(Change_pass.this,"1");
                // Pincode is started first, and the ad is shown afterwards only if it has already
                // finished loading.
                startActivity(new Intent(Change_pass.this,
                        Pincode.class));

                if ( interstitialAd.isLoaded() && interstitialAd != null) {
                    interstitialAd.show();
                }

            }
        });
        patternButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                AppPreferences.setLockType(Change_pass.this,"2");
                startActivity(new Intent(Change_pass.this,
                        Pattern_class.class));

            }
        });
        homeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                AppPreferences.setLockType(Change_pass.this,"3");
                Intent homeIntent= new Intent(Change_pass.this,Home.class);
                homeIntent.putExtra("show_ad", "yes");
                // None of the three buttons finishes this activity, so it stays underneath the
                // screen it starts.
                startActivity(homeIntent);

            }
        });
    }


    private void bindViews(){
        pinButton=(Button)findViewById(R.id.lockup_pin);
        patternButton=(Button)findViewById(R.id.lockup_pattern);
        homeButton=(Button)findViewById(R.id.home_button);

    }


    private void refreshTitle(){
    }


    @Override
    public void onBackPressed() {
        // Backing out resets the type to "3" only when Question_Ans.answerSaved is 0 and
        // Home.changePassMode is 1. Otherwise the type stored by a button stays.
        if(Question_Ans.answerSaved==0 && Home.changePassMode==1){
            AppPreferences.setLockType(Change_pass.this,"3");}

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);

        AppUtils.showNativeAd(this, (LinearLayout) findViewById(R.id
                .layout_changepass),NativeAdView.Type.HEIGHT_300);
        // The ad unit id comes from AppUtils.interstitialAdId.
        interstitialAd = new FullScreenAd(this);
        interstitialAd.setAdUnitId(AppUtils.interstitialAdId);
        interstitialAd.loadAd(new AdLoadRequest.Builder().build());
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close means an ad is ready again for the next PIN button tap.
                interstitialAd.loadAd(new AdLoadRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });

        // Records this screen in Home.currentScreen before the views are bound.
        Home.currentScreen="Change_pass";
        bindViews();
        settings=new AppSettings(getApplicationContext());
        isPinSet=settings.isPinSet();


        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up button takes the same path as the back key, including its lock type reset.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {

        refreshTitle();

        super.onResume();
    }

}
