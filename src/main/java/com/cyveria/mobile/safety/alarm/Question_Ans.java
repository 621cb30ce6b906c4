/*
 * Lets the user choose a security question from the R.array.questions resource and type an answer.
 * Both are saved through AppPreferences before Home is started with a "show_ad" extra. setupForm
 * fills the spinner, preselects any saved question and attaches the save handler, so bindViews
 * must run before it. Back handling depends on Home.currentScreen and finishes for only two of its
 * values.
 */
package com.cyveria.mobile.safety.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.cyveria.mobile.safety.alarm.util.AnalyticsApplication;

import unnamed.AppUtils;
import unnamed.AppPreferences;
import unnamed.AnalyticsTracker;
import unnamed.HitBuilders;
import unnamed.AppSettings;

public class Question_Ans extends Activity {

    Spinner questionSpinner;
    EditText answerInput;
    Button saveButton;
    AppSettings settings;

    ArrayAdapter<CharSequence> questionAdapter;

    /**
     * Filled from AppSettings.isPinSet in onCreate.
     */
    Boolean pinSet = false;
    AnalyticsTracker tracker;
    String screenName = "Question-Answer Page";
    /**
     * Public static flag set to 1 on each successful save and never reset in this class.
     */
    public static int answerSaved = 0;
    /**
     * The answer is compared against this exact value, so only a completely empty field is
     * rejected, while spaces pass.
     */
    String emptyValue = "";

    private void bindViews() {

        questionSpinner = (Spinner) findViewById(R.id.spinner_questions);
        answerInput = (EditText) findViewById(R.id.answer_input);
        saveButton = (Button) findViewById(R.id.button_save);
    }

    private void trackScreen() {
        tracker = ((AnalyticsApplication) getApplication()).getTracker();
        tracker.setScreenName("Activity " + screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void setupForm() {

        questionAdapter = ArrayAdapter.createFromResource(this, R.array.questions,
                android.R.layout.simple_list_item_1);


        questionSpinner.setAdapter(questionAdapter);

        // Preselection is skipped when the stored question equals "abc".
        if (!AppPreferences.getQuestion(this).equals("abc")) {

            // The loop does not stop at a match, so with duplicate entries the last matching
            // position is selected.
            for (int i = 0; i < questionAdapter.getCount(); i++) {

                // This matches the spinner item's text, the same string saveQuestion stores on
                // save.
                if (questionAdapter.getItem(i).equals(AppPreferences.getQuestion(this))) {
                    questionSpinner.setSelection(i);
                }
            }
        }


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty answer shakes the field and shows an error without saving or
                // navigating.
                if (answerInput.getText().toString().equals(emptyValue)) {

                    Animation shake = AnimationUtils.loadAnimation(Question_Ans.this, R.anim.shake);
                    answerInput.startAnimation(shake);
                    answerInput.setError("Answer required");

                } else {
                    answerSaved = 1;

                    // The question and answer are saved before Home starts, so Home reads the new
                    // values.
                    AppPreferences.saveQuestion(Question_Ans.this, questionSpinner.getSelectedItem().toString());
                    AppPreferences.saveAnswer(Question_Ans.this, answerInput.getText().toString());

                    Intent homeIntent = new Intent(Question_Ans.this,
                            Home.class);
                    homeIntent.putExtra("show_ad","yes");
                    startActivity(homeIntent);
                    finish();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {

        // For any other screen value, back does nothing because super.onBackPressed is not called.
        if (Home.currentScreen.equals("Change_question")) {
            finish();

        } else {
            if (Home.currentScreen.equals("Change_question1")) {

                // Stage "3" is written through AppPreferences before closing.
                AppPreferences.setStage(Question_Ans.this, "3");
                finish();
            }
        }



    }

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
        // Sends a screen view on each resume.
        trackScreen();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_ans);
        RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.banner_container);
        // The banner is loaded into its container before the form views are bound.
        AppUtils.loadBanner(this, bannerContainer);

        bindViews();

        settings = new AppSettings(getApplicationContext());

        pinSet = settings.isPinSet();

        setupForm();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
