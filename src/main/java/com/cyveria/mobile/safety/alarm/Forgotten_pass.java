/*
 * Compares a security question and answer chosen by the user with the pair stored through
 * AppPreferences, and opens Change_pass when both match. onCreate reads the stored pair and loads
 * the shake animation before bindViews and setupListeners run, so the click listener can use all
 * three. The spinner is filled from the question_list array. The done button compares the selected
 * question text and the typed answer as exact strings, and a failure shakes the wrong field and
 * shows an error or a toast.
 */
package com.cyveria.mobile.safety.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveria.mobile.safety.alarm.util.AnalyticsApplication;

import unnamed.AppUtils;
import unnamed.AnalyticsTracker;
import unnamed.AppSettings;
import unnamed.HitBuilders;
import unnamed.AppPreferences;

public class Forgotten_pass extends Activity {
    Spinner questionSpinner;
    EditText answerEdit;
    Button doneButton;
    ArrayAdapter<CharSequence> questionAdapter;
    String selectedQuestion;
    AppSettings settings;
    TextView messageView;
    Animation shakeAnimation;
    String title="Forgotten Password";
    AnalyticsTracker analytics;
    /**
     * Read once in onCreate together with savedAnswer.
     */
    String savedQuestion;
    String savedAnswer;
    Boolean isPinSet=false;

    /*=====================================================================================================
     //UI Setup
     =======================================================================================================*/


    private void setupListeners(){
        questionAdapter = ArrayAdapter.createFromResource(this,R.array.question_list, android.R.layout.simple_list_item_1);
        questionSpinner.setAdapter(questionAdapter);
        doneButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only empty text is treated as a missing answer. Any other text goes on to the
                // comparison.
                if(answerEdit.getText().toString().equals("")){
                    answerEdit.startAnimation(shakeAnimation);
                    answerEdit.setError("Answer required");
                }else {
                    selectedQuestion = questionSpinner.getSelectedItem().toString();
                    // Both comparisons use equals, so they are exact and case-sensitive. For
                    // example, "Blue" does not match a saved "blue".
                    if (savedQuestion.equals(selectedQuestion) && answerEdit.getText().toString().equals(savedAnswer)) {

                        // Finishing after the start means pressing back on Change_pass does not
                        // return here.
                        startActivity(new Intent(Forgotten_pass.this, Change_pass.class));

                        finish();
                    } else if (!savedQuestion.equals(selectedQuestion)) {
                        questionSpinner.setAnimation(shakeAnimation);
                        Toast.makeText(Forgotten_pass.this, "Selected question is wrong", Toast.LENGTH_SHORT).show();
                    } else if (!answerEdit.getText().toString().equals(savedAnswer)) {
                        answerEdit.startAnimation(shakeAnimation);
                        answerEdit.setError("Wrong Answer");
                    }
                }
            }
        });

    }

    private void bindViews(){
        questionSpinner=(Spinner)findViewById(R.id.question_list);
        answerEdit=(EditText)findViewById(R.id.edit_answer);
        doneButton=(Button)findViewById(R.id.done_button);
        messageView=(TextView)findViewById(R.id.instruction);
        // The instruction and button text are set here in code.
        messageView.setText("Select your question and give it's answer");
        doneButton.setText("Done");

    }


    private void trackScreen(){
        analytics = ((AnalyticsApplication) getApplication()).getTracker();
        analytics.setScreenName("Activity " + title);
        analytics.send(new HitBuilders.ScreenViewBuilder().build());

    }


    @Override
    public void onBackPressed() {

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotten_pass);
        AppUtils.showAd(this, (RelativeLayout) findViewById(R.id.layout6));
        savedQuestion= AppPreferences.getQuestion(this);
        savedAnswer=AppPreferences.getSecurityAnswer(this);
        // Loaded before setupListeners so that the click listener can start it.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        bindViews();

        settings=new AppSettings(getApplicationContext());
        isPinSet=settings.isPinSet();

            setupListeners();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();



        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {

        // Logs a screen view named "Activity Forgotten Password" on every resume.
        trackScreen();
        super.onResume();
    }
}
