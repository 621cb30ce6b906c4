/*
 * Checks the current PIN or pattern, then sends the user on to Change_pass or Question_Ans,
 * picking one by the static Home.currentScreen. onCreate reads the stored password and the lock
 * type from AppPreferences once, then wires either the ten key layouts and the delete button or
 * the Lock9View callback. Each key sets currentDigit and calls onDigitEntered, which shows one
 * more dot, appends the digit to enteredPin and compares once four digits are in. The delete
 * button and onDigitEntered share enteredPin and enteredCount, and these two must move together
 * for the dots to match the entry.
 */
package com.cyveria.mobile.safety.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyveria.mobile.safety.alarm.util.AnalyticsApplication;
import com.cyveria.mobile.safety.alarm.util.Lock9View;

import unnamed.AnalyticsTracker;
import unnamed.HitBuilders;
import unnamed.AppPreferences;

public class Change_password extends AppCompatActivity{

    String title="Change Password";
    /**
     * Read once in onCreate, so a password changed on another screen is not seen until this
     * activity is created again.
     */
    String savedPassword;
    /**
     * Written only by the delete button, just before it uses the value.
     */
    int pinLength;
    /**
     * Runs from 0 to 4 and equals the number of dots shown.
     */
    int enteredCount=0;
    /**
     * Each key listener sets this just before it calls onDigitEntered, which reads it.
     */
    String currentDigit="";
    /**
     * Digits are appended to this string, and the result is compared with savedPassword as
     * stored. For example, keys 1, 2, 3, 4 give "1234".
     */
    String enteredPin="";
    AnalyticsTracker analytics;


    LinearLayout patternLayout;
    LinearLayout pinLayout;
    Lock9View lockView;
    FloatingActionButton deleteButton;
    ImageView pinDot1;
    ImageView pinDot2;
    ImageView pinDot3;
    ImageView pinDot4;
    LinearLayout key1Layout;
    LinearLayout key2Layout;
    LinearLayout key3Layout;
    LinearLayout key4Layout;
    LinearLayout key5Layout;
    LinearLayout key6Layout;
    LinearLayout key7Layout;
    LinearLayout key8Layout;
    LinearLayout key9Layout;
    LinearLayout key0Layout;

    /*===========================================================================================
    // UI Setup
    ============================================================================================*/

    private void bindViews() {
        patternLayout = (LinearLayout) findViewById(R.id.lockup_pattern);
        pinLayout = (LinearLayout) findViewById(R.id.lockup_pin);
        lockView = (Lock9View) findViewById(R.id.lock_9_view);
        deleteButton = (FloatingActionButton) findViewById(R.id.pincode_delete);
        pinDot1 = (ImageView) findViewById(R.id.pinDot1);
        pinDot2 = (ImageView) findViewById(R.id.pinDot2);
        pinDot3 = (ImageView) findViewById(R.id.pinDot3);
        pinDot4 = (ImageView) findViewById(R.id.pinDot4);
        key1Layout = (LinearLayout) findViewById(R.id.onekey);
        key2Layout = (LinearLayout) findViewById(R.id.twokey);
        key3Layout = (LinearLayout) findViewById(R.id.threekey);
        key4Layout = (LinearLayout) findViewById(R.id.fourkey);
        key5Layout = (LinearLayout) findViewById(R.id.fivekey);
        key6Layout = (LinearLayout) findViewById(R.id.sixkey);
        key7Layout = (LinearLayout) findViewById(R.id.sevenkey);
        key8Layout = (LinearLayout) findViewById(R.id.eightkey);
        key9Layout = (LinearLayout) findViewById(R.id.ninekey);
        key0Layout = (LinearLayout) findViewById(R.id.zerokey);

    }

    /**
     * Sends a screen view named "Activity Change Password". Because onResume calls this, every
     * return to the screen logs another view.
     */
    private void trackScreen() {
        analytics = ((AnalyticsApplication) getApplication()).getTracker();
        analytics.setScreenName("Activity " + title);
        analytics.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * Called by all ten key listeners. For example, with the saved password "1234", keys 5, 6, 7,
     * 8 bring the count to 4, fail the comparison and reset to an empty entry, while keys 1, 2, 3,
     * 4 match.
     */
    public void onDigitEntered() {

        // Once four digits are in, more taps do nothing. The count only stays at 4 after a correct
        // PIN, because a wrong one resets it to 0.
        if (enteredCount != 4) {
            if (enteredCount == 0) {
                pinDot1.setVisibility(View.VISIBLE);
                enteredPin = enteredPin + currentDigit;
                enteredCount++;

            } else if (enteredCount == 1) {
                pinDot2.setVisibility(View.VISIBLE);
                enteredPin = enteredPin + currentDigit;
                enteredCount++;

            } else if (enteredCount == 2) {
                pinDot3.setVisibility(View.VISIBLE);
                enteredPin = enteredPin + currentDigit;
                enteredCount++;

            } else if (enteredCount == 3) {
                pinDot4.setVisibility(View.VISIBLE);
                enteredPin = enteredPin + currentDigit;
                enteredCount++;

            }
            // The check runs as soon as the fourth digit lands. On a match, the count and dots are
            // left as they are, and the activity finishes once a target activity has been started.
            if (enteredCount == 4) {
                if (enteredPin.equals(savedPassword)) {
                    Toast.makeText(getApplicationContext(),
                            "Correct Pin", Toast.LENGTH_SHORT).show();
                    // If currentScreen matches neither value, nothing is started. The activity
                    // stays open with four dots shown and ignores further keys.
                    if(Home.currentScreen.equals("Change_password")) {
                        startActivity(new Intent(Change_password.this,
                                Change_pass.class));
                        finish();
                    }else if(Home.currentScreen.equals("Change_question")){
                        startActivity(new Intent(Change_password.this,
                                Question_Ans.class));
                        finish();
                    }

                } else {
                    Toast.makeText(getApplicationContext(),
                            "Incorrect Pin", Toast.LENGTH_SHORT).show();
                    // A wrong PIN empties the entry and hides all four dots.
                    enteredPin="";
                    enteredCount=0;
                    pinDot1.setVisibility(View.GONE);
                    pinDot2.setVisibility(View.GONE);
                    pinDot3.setVisibility(View.GONE);
                    pinDot4.setVisibility(View.GONE);

                }

            }
        }
    }

    @Override
    public void onBackPressed() {

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        bindViews();
        savedPassword= AppPreferences.getPassword(this);

         // The lock type read from AppPreferences picks the input. "1" shows the PIN keypad, "2" shows
         // the pattern view, and any other value shows neither.
         if(AppPreferences.getLockType(this).equals("1")) {

             pinLayout.setVisibility(View.VISIBLE);
             deleteButton.setVisibility(View.VISIBLE);
             deleteButton.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {

                     // pinLength is the length of the enteredPin string, not enteredCount. For
                     // example, after two digits it is 2.
                     pinLength = enteredPin.length();
                     // For example, after keys 1, 2, 3 pinLength is 3, so dot 3 is hidden,
                     // enteredPin becomes "12" and enteredCount drops to 2.
                     if (pinLength > 0) {
                         if (pinLength == 3) {
                             pinDot3.setVisibility(View.GONE);
                         }
                         if (pinLength == 2) {
                             pinDot2.setVisibility(View.GONE);
                         }
                         if (pinLength == 1) {
                             pinDot1.setVisibility(View.GONE);
                         }
                         enteredPin = enteredPin
                                 .substring(0, enteredPin
                                         .length() - 1);
                         enteredCount--;
                     } else {
                         Toast.makeText(getApplicationContext(),
                                 "Enter Pin", Toast.LENGTH_SHORT).show();
                     }

                 }

             });
             // The ten key listeners differ only in the digit they set before calling
             // onDigitEntered.
             key1Layout.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     currentDigit = "1";

                     onDigitEntered();

                 }
             });
             key2Layout.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     currentDigit = "2";
                     onDigitEntered();
                 }
             });
             key3Layout.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     currentDigit = "3";
                     onDigitEntered();
                 }
             });
             key4Layout.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     currentDigit = "4";
                     onDigitEntered();
                 }
             });
             key5Layout.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     currentDigit = "5";
                     onDigitEntered();
                 }
             });
             key6Layout.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     currentDigit = "6";
                     onDigitEntered();
                 }
             });
             key7Layout.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     currentDigit = "7";
                     onDigitEntered();
                 }
             });
             key8Layout.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     currentDigit = "8";
                     onDigitEntered();
                 }
             });
             key9Layout.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     currentDigit = "9";
                     onDigitEntered();
                 }
             });
             key0Layout.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     currentDigit = "0";
                     onDigitEntered();
                 }
             });
         }
          else if(AppPreferences.getLockType(this).equals("2")) {

             patternLayout.setVisibility(View.VISIBLE);

             lockView.setCallBack(new Lock9View.CallBack() {

                @Override
                public void onFinish(String pattern) {

                    // When the stored password is "abc", the drawn pattern is not compared and the
                    // user is asked to create one instead.
                    if (savedPassword.equals("abc")) {

                        Toast.makeText(Change_password.this,
                                "Create new Pattern", Toast.LENGTH_SHORT).show();
                    } else if (pattern.equals(savedPassword)) {

                        Toast.makeText(Change_password.this,
                                "Correct Pattern", Toast.LENGTH_SHORT).show();
                        if(Home.currentScreen.equals("Change_password")) {
                            startActivity(new Intent(Change_password.this,
                                    Change_pass.class));
                        }else if(Home.currentScreen.equals("Change_question")){
                            startActivity(new Intent(Change_password.this,
                                    Question_Ans.class));
                        }else {
                            // Returning here skips finish, so the activity stays open when
                            // currentScreen matches neither value.
                            return;
                        }

                        // Finishing after the start means pressing back on the next screen does
                        // not return to this check.
                        finish();
                    } else {
                        // A wrong pattern only shows a toast, and the pattern can be drawn again.
                        Toast.makeText(Change_password.this,
                                "Incorrect Pattern", Toast.LENGTH_SHORT).show();
                    }

                }

            });
            }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();



        // The up button takes the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        // Logs the screen view each time the activity resumes.
        trackScreen();
        super.onResume();
    }



}
