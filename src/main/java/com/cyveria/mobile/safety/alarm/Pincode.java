/*
 * Runs a numeric keypad in which each of the ten key handlers sets currentDigit and calls
 * handleDigit. handleDigit appends the digit to enteredPin, shows the matching dot and advances
 * enteredCount. The keypad, backspace and handleDigit share enteredPin, enteredCount, firstPin and
 * stage, and every path keeps enteredCount equal to enteredPin's length. On the fourth digit,
 * stage moves from "first" to "second", and a matching second entry is saved through
 * AppPreferences before navigating onward. onCreate must bind views before attaching listeners,
 * because the listener setup dereferences the key and button fields.
 */
package com.cyveria.mobile.safety.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveria.mobile.safety.alarm.util.AnalyticsApplication;

import unnamed.AppPreferences;
import unnamed.AnalyticsTracker;
import unnamed.HitBuilders;

/**
 * Collects a four-digit pin twice and saves it once both entries match. It then routes onward
 * based on Home.changePassFlag and Home.currentScreen.
 */
public class Pincode extends Activity {

    /**
     * Scratch copy of enteredPin's length, refreshed on each backspace press and read only there.
     */
    int pinLength;
    ImageView dot1;
    ImageView dot2;
    ImageView dot3;
    ImageView dot4;
    FloatingActionButton backspaceButton;

    LinearLayout dotContainer;
    String screenName = "Pin as Password";
    AnalyticsTracker tracker;
    TextView statusText;
    LinearLayout key0;
    LinearLayout key8;
    LinearLayout key9;
    /**
     * Digits typed in the current pass, from 0 to 4; it is reset to 0 whenever enteredPin is
     * cleared.
     */
    int enteredCount = 0;
    /**
     * Set by a key handler immediately before handleDigit reads it, so it only ever holds the last
     * key pressed.
     */
    String currentDigit = "";
    String enteredPin = "";
    /**
     * Keeps the first pass's pin so the second pass can be compared against it after enteredPin is
     * cleared.
     */
    String firstPin = "";
    /**
     * Holds "first" or "second" and is never set back to "first" here, so after a mismatch only
     * the confirmation entry is retyped.
     */
    String stage = "first";

    LinearLayout key5;
    LinearLayout key4;
    LinearLayout key6;
    LinearLayout key7;
    LinearLayout key1;
    LinearLayout key2;
    LinearLayout key3;

    /**
     * Must run after setContentView, because findViewById searches the inflated activity_pincode
     * layout.
     */
    private void bindViews() {

        backspaceButton = (FloatingActionButton) findViewById(R.id.remove_btn);
        dotContainer = (LinearLayout) findViewById(R.id.Dot_container);
        dot1 = (ImageView) findViewById(R.id.Dot1);
        dot2 = (ImageView) findViewById(R.id.Dot2);
        dot3 = (ImageView) findViewById(R.id.Dot3);
        dot4 = (ImageView) findViewById(R.id.Dot4);
        key1 = (LinearLayout) findViewById(R.id.key1);
        key2 = (LinearLayout) findViewById(R.id.key2);
        key3 = (LinearLayout) findViewById(R.id.key3);
        key4 = (LinearLayout) findViewById(R.id.key4);
        key5 = (LinearLayout) findViewById(R.id.key5);
        key6 = (LinearLayout) findViewById(R.id.key6);
        key7 = (LinearLayout) findViewById(R.id.key7);
        key8 = (LinearLayout) findViewById(R.id.key8);
        key9 = (LinearLayout) findViewById(R.id.key9);
        key0 = (LinearLayout) findViewById(R.id.key_0);
        statusText = (TextView) findViewById(R.id.statusText);
    }

    private void bindClickListeners() {

        backspaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot hidden is the one for the digit being removed; for example, a length of
                // 3 hides dot3, so the next digit shows it again.
                pinLength = enteredPin.length();

                if (pinLength > 0) {
                    if (pinLength == 3) {

                        dot3.setVisibility(View.GONE);
                    }
                    if (pinLength == 2) {

                        dot2.setVisibility(View.GONE);
                    }
                    if (pinLength == 1) {

                        dot1.setVisibility(View.GONE);
                    }

                    // Drops the last digit, turning "123" into "12", and the decrement below sends
                    // the next key press back to slot 3.
                    enteredPin = enteredPin.substring(0, enteredPin.length() - 1);

                    enteredCount--;

                } else {

                    // An empty pin changes no state; it only prompts.
                    Toast.makeText(getApplicationContext(), "Enter Pin", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Each of the ten key handlers differs only in the digit string it passes to handleDigit.
        key1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentDigit = "1";
                handleDigit();
            }
        });
        key2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentDigit = "2";
                handleDigit();
            }
        });
        key3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentDigit = "3";
                handleDigit();
            }
        });
        key4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentDigit = "4";
                handleDigit();
            }
        });
        key5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentDigit = "5";
                handleDigit();
            }
        });
        key6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentDigit = "6";
                handleDigit();
            }
        });
        key7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentDigit = "7";
                handleDigit();
            }
        });
        key8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentDigit = "8";
                handleDigit();
            }
        });
        key9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentDigit = "9";
                handleDigit();
            }
        });
        key0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentDigit = "0";
                handleDigit();
            }
        });

    }

    private void trackScreen() {
        tracker = ((AnalyticsApplication) getApplication()).getTracker();
        tracker.setScreenName("Activity " + screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Appends currentDigit to enteredPin and, on the fourth digit, either stores the first pass or
     * checks the second pass against firstPin.
     */
    public void handleDigit() {

        // A full pin ignores further keys; this only happens after a successful match, which
        // returns without resetting enteredCount.
        if (enteredCount != 4) {

            // Count n lights dot n+1, so the dots always match the digits typed so far.
            if (enteredCount == 0) {

                dot1.setVisibility(View.VISIBLE);
                enteredPin = enteredPin + currentDigit;
                enteredCount++;

            } else if (enteredCount == 1) {
                dot2.setVisibility(View.VISIBLE);
                enteredPin = enteredPin + currentDigit;
                enteredCount++;

            } else if (enteredCount == 2) {

                dot3.setVisibility(View.VISIBLE);
                enteredPin = enteredPin + currentDigit;
                enteredCount++;

            } else if (enteredCount == 3) {

                dot4.setVisibility(View.VISIBLE);
                enteredPin = enteredPin + currentDigit;
                enteredCount++;
            }

        } else {

            return;
        }

        // Four digits entered: the first pass stores the pin, the second pass confirms it
        if (enteredCount == 4) {

            // The first full entry is stashed in firstPin and the pass is cleared so the same
            // keypad collects the confirmation.
            if (stage.equals("first")) {

                statusText.setText("Re-enter 4 Digit Pin");
                firstPin = enteredPin;
                enteredPin = "";
                enteredCount = 0;
                stage = "second";

            } else if (stage.equals("second")) {

                // For example, first "1234" then "1234" saves the pin, while "1243" keeps
                // firstPin, clears only the second entry and stays in stage "second".
                if (firstPin.equals(enteredPin)) {

                    Toast.makeText(getApplicationContext(), "Pin matched successfully.", Toast.LENGTH_SHORT).show();
                    AppPreferences.savePin(this, firstPin);

                    // Home.changePassFlag is a static field shared with Home; it is reset to "No"
                    // once Question_Ans is started, so a later visit takes the other branch.
                    if (Home.changePassFlag.equals("Yes")) {

                        Intent intent = new Intent(Pincode.this,
                                Question_Ans.class);
                        startActivity(intent);
                        finish();
                        Home.changePassFlag = "No";
                    } else {

                        // If neither condition holds, the pin is still saved but the activity
                        // stays open with its four dots showing.
                        if (Home.currentScreen.equals("Change_pass")) {

                            Intent intent = new Intent(Pincode.this,
                                    Home.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    // Returning here skips the dot reset below, so a successful entry leaves all
                    // four dots visible.
                    return;

                } else {

                    Toast.makeText(getApplicationContext(), "Pin doesn't match", Toast.LENGTH_SHORT).show();
                    enteredPin = "";
                    enteredCount = 0;
                }

            } else {

                return;
            }

            // Reached after the first pass or a mismatch, and hides the dots so the display
            // matches the cleared enteredPin.
            dot1.setVisibility(View.GONE);
            dot2.setVisibility(View.GONE);
            dot3.setVisibility(View.GONE);
            dot4.setVisibility(View.GONE);

        }

    }

    /**
     * The toolbar's home arrow follows the same routing as the hardware back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        // Sends a screen view on every resume, so returning to this activity counts again.
        trackScreen();
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Both routing checks mirror handleDigit's, but back always leads to Change_pass.
        if (Home.changePassFlag.equals("Yes")) {

            Intent intent = new Intent(Pincode.this,
                    Change_pass.class);
            startActivity(intent);
            finish();

        } else {
            if (Home.currentScreen.equals("Change_pass")) {

                Intent intent = new Intent(Pincode.this,
                        Change_pass.class);
                startActivity(intent);
                finish();
            }
        }
        // The default back handling runs after any redirect.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pincode);

        bindViews();
        bindClickListeners();

    }


}
