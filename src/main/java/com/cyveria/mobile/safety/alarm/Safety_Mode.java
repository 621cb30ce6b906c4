/*
 * Sets the motion and charger alert switches from AppPreferences, then attaches listeners that
 * save each toggle and show a toast. bindViews sets the checked state before bindListeners
 * attaches the listeners, so that initial setChecked does not save or toast. onCreate also reads
 * the pin flag from AppSettings and loads a native-ad banner sized HEIGHT_300 before binding.
 * onResume sends a screen view named after the class.
 */
package com.cyveria.mobile.safety.alarm;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAdView;
import com.cyveria.mobile.safety.alarm.util.AnalyticsApplication;

import unnamed.AppUtils;
import unnamed.AppPreferences;
import unnamed.AnalyticsTracker;
import unnamed.HitBuilders;
import unnamed.AppSettings;

/**
 * Shows switches for the motion and charging alerts and saves each change through AppPreferences.
 */
public class Safety_Mode extends Activity {

    SwitchCompat chargingSwitch;
    SwitchCompat motionSwitch;
    TextView motionLabel;
    TextView chargingLabel;
    /**
     * Resolves to "Safety_Mode" and is used as the analytics screen name.
     */
    String tag = Safety_Mode.class.getSimpleName();
    AnalyticsTracker tracker;

    AppSettings settings;
    /**
     * Filled from AppSettings.isPinSet in onCreate.
     */
    Boolean pinSet = false;

    private void bindViews() {

        motionLabel = (TextView) findViewById(R.id.tv_motion_label);
        chargingLabel = (TextView) findViewById(R.id.tv_charging_label);
        motionSwitch = (SwitchCompat) findViewById(R.id.sb_motion);
        chargingSwitch = (SwitchCompat) findViewById(R.id.sb_charging);

        // The switches reflect the stored flags and have no listeners yet, so no change callback
        // fires here.
        if (AppPreferences.isMotionAlertOn(this)) {

            motionSwitch.setChecked(true);
        } else {

            motionSwitch.setChecked(false);
        }

        if (AppPreferences.isChargerAlertOn(this)) {

            chargingSwitch.setChecked(true);

        } else {

            chargingSwitch.setChecked(false);

        }

    }

    private void bindListeners() {

        motionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // Every user toggle is saved immediately, with no confirm step, and the toast
                // reports the new state.
                if (isChecked) {

                    AppPreferences.setMotionAlert(Safety_Mode.this, true);

                    Toast.makeText(Safety_Mode.this, "Motion Alert Enabled.",
                            Toast.LENGTH_SHORT).show();
                } else {

                    AppPreferences.setMotionAlert(Safety_Mode.this, false);

                    Toast.makeText(Safety_Mode.this, "Motion Alert Disabled.",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

        chargingSwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        // The charging switch follows the same pattern but writes through
                        // setChargingAlert.
                        if (isChecked) {
                            AppPreferences.setChargingAlert(Safety_Mode.this, true);

                            Toast.makeText(Safety_Mode.this, "Charging Alert Enabled.",
                                    Toast.LENGTH_SHORT).show();

                        } else {

                            AppPreferences.setChargingAlert(Safety_Mode.this, false);

                            Toast.makeText(Safety_Mode.this, "Charging Alert Disabled.",
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }


    /**
     * Sends a hit named "Activity Safety_Mode" through the shared application tracker.
     */
    public void trackScreen() {
        tracker = ((AnalyticsApplication) getApplication()).getTracker();
        tracker.setScreenName("Activity " + tag);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AppSettings is built before the layout is set; it uses only the context.
        settings = new AppSettings(this);

        pinSet = settings.isPinSet();

        setContentView(R.layout.activity_safety__mode);

        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Loads the native-ad banner into the layout's banner_container.
        AppUtils.loadBanner(this, bannerContainer, NativeAdView.Type.HEIGHT_300);


        // Listeners must be attached after bindViews sets the switch state; in the reverse order,
        // the initial setChecked calls would save and toast.
        bindViews();
        bindListeners();
    }

    @Override
    public void onResume() {
        // Sends a screen view on each resume, so returning to this activity counts again.
        trackScreen();
        super.onResume();
    }
}
