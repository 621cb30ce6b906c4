/*
 * Runs a two-step pattern setup: Lock9View reports each finished drawing to handlePattern, whose
 * first call stores the pattern and whose later calls compare against it. On a match the pattern
 * is stored as the password through AppPreferences.savePin and the screen moves to Question_Ans
 * when Home.changePassFlag is "Yes", resetting that flag to "No", or else to Home when
 * Home.currentScreen is "Change_pass". Those two static Home fields are the shared state that both
 * handlePattern and onBackPressed read.
 */
package com.cyveria.mobile.safety.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveria.mobile.safety.alarm.util.Lock9View;

import unnamed.AppPreferences;

/**
 * Collects a pattern twice and saves it once both drawings match, then routes onward as Pincode
 * does, based on Home.changePassFlag and Home.currentScreen.
 */
public class Pattern_class extends Activity {

    Lock9View lockView;
    TextView statusText;
    String firstPattern;
    /**
     * Moves from "first" to "second" after the first drawing; a mismatch keeps it at "second".
     */
    String stage = "first";

    private void handlePattern(String pattern) {
        // stage is only ever moved to "second", so after a mismatch every further drawing is
        // compared against the first one; starting over needs a new activity.
        if (stage.equals("first")) {
            firstPattern = pattern;
            statusText.setText("Draw the pattern again");
            stage = "second";
        } else if (firstPattern.equals(pattern)) {
            Toast.makeText(getApplicationContext(), "Pattern saved successfully.", Toast.LENGTH_SHORT).show();
            // The dot numbers, such as "1235" for dots 1, 2, 3 and 5, go under the same key a PIN
            // uses.
            AppPreferences.savePin(this, firstPattern);
            if (Home.changePassFlag.equals("Yes")) {
                startActivity(new Intent(Pattern_class.this, Question_Ans.class));
                finish();
                // Reset so a later save outside this flow doesn't route to Question_Ans again;
                // with neither condition true the activity stays open after saving.
                Home.changePassFlag = "No";
            } else if (Home.currentScreen.equals("Change_pass")) {
                startActivity(new Intent(Pattern_class.this, Home.class));
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Pattern doesn't match", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // In either change-password flow back returns to Change_pass; otherwise only the default
        // back handling runs.
        if (Home.changePassFlag.equals("Yes") || Home.currentScreen.equals("Change_pass")) {
            startActivity(new Intent(Pattern_class.this, Change_pass.class));
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern);
        statusText = (TextView) findViewById(R.id.statusText);
        lockView = (Lock9View) findViewById(R.id.lock_9_view);
        // Set after findViewById above, since handlePattern writes to statusText.
        lockView.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String pattern) {
                handlePattern(pattern);
            }
        });
    }
}
