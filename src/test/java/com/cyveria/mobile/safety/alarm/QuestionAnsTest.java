/*
 * Drives the question-and-answer screen with Robolectric. The shared answer helper opens the
 * activity, selects a spinner position, types an answer and taps save. Each test then checks the
 * stored preferences, the next started activity and the static Question_Ans.answerSaved counter.
 * The first test also builds a second activity to check that the saved choice is shown again.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;

/** Job 13: pick a security question and save its answer in Question_Ans. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test because the assertions below read static state, such as
        // Question_Ans.answerSaved, that would otherwise carry over between tests.
        HomeTest.resetStatics();
    }

    /**
     * The helper is package-private so other tests can reuse it. The save click is its last step,
     * so the returned activity already shows the save or its refusal.
     */
    static Activity answer(int question, String answer) {
        Activity screen = Robolectric.buildActivity(Question_Ans.class).setup().get();
        ((Spinner) screen.findViewById(R.id.spinner_questions)).setSelection(question);
        ((EditText) screen.findViewById(R.id.answer_input)).setText(answer);
        screen.findViewById(R.id.button_save).performClick();
        return screen;
    }

    @Test
    public void savesQuestionAndAnswerThenOpensHomeAndShowsTheQuestionWhenReopened() {
        // Position 3 is compared with the fourth entry of R.array.questions, so what gets stored
        // is the question's text, not its index.
        Activity screen = answer(3, "Paris");
        String question = context.getResources().getStringArray(R.array.questions)[3];
        assertEquals(question, AppPreferences.getQuestion(context));
        assertEquals("Paris", AppPreferences.getSecurityAnswer(context));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("yes", home.getStringExtra("show_ad"));
        assertTrue(screen.isFinishing());
        assertEquals(1, Question_Ans.answerSaved);

        // A freshly built activity must read the stored question back and select position 3 again.
        Activity reopened = Robolectric.buildActivity(Question_Ans.class).setup().get();
        assertEquals(3, ((Spinner) reopened.findViewById(R.id.spinner_questions)).getSelectedItemPosition());
    }

    @Test
    public void emptyAnswerIsRefusedAndNothingSaved() {
        // An empty answer must be refused. The field gets an error, both preferences still read
        // "abc", no activity is started and the screen stays open.
        Activity screen = answer(1, "");
        EditText answer = screen.findViewById(R.id.answer_input);
        assertEquals("Answer required", String.valueOf(answer.getError()));
        assertEquals("abc", AppPreferences.getQuestion(context));
        assertEquals("abc", AppPreferences.getSecurityAnswer(context));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals(0, Question_Ans.answerSaved);
    }
}
