/*
 * Checks recovery in Forgotten_pass. The screen takes a question, chosen by its index in a
 * spinner, and a typed answer, and opens Change_pass only when both match what is stored. A
 * missing or wrong answer is reported as an error on the answer field, and a wrong question as a
 * toast.
 */
package com.cyveria.mobile.safety.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

/** Job 15: recover a forgotten password in Forgotten_pass with the security question and answer. */
@RunWith(RobolectricTestRunner.class)
public class ForgottenPassTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Activity screen;
    private EditText answer;

    @Before
    public void setUp() {
        HomeTest.resetStatics();
    }

    /**
     * Builds the screen on the first call only, so later submits in one test reuse it and its
     * answer field. The question index follows R.array.questions.
     */
    private void submit(int question, String text) {
        if (screen == null) {
            screen = Robolectric.buildActivity(Forgotten_pass.class).setup().get();
            answer = screen.findViewById(R.id.edit_answer);
        }
        ((Spinner) screen.findViewById(R.id.question_list)).setSelection(question);
        answer.setText(text);
        screen.findViewById(R.id.done_button).performClick();
    }

    @Test
    public void answerSavedOnTheQuestionScreenOpensChangePass() {
        // Question 3 and "Paris" are stored through QuestionAnsTest's helper, so this also checks
        // that the two screens store and read the pair the same way.
        QuestionAnsTest.answer(3, "Paris");
        submit(3, "Paris");
        assertEquals(Change_pass.class.getName(), ChangePassTest.nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void missingAnswerWrongQuestionAndWrongAnswerAreRefused() {
        // Stores question 1 by its text from R.array.questions.
        AppPreferences.saveQuestion(context, context.getResources().getStringArray(R.array.questions)[1]);
        AppPreferences.saveAnswer(context, "Pizza");

        // An empty answer is refused before any comparison, with a field error and no toast.
        submit(1, "");
        assertEquals("Answer required", String.valueOf(answer.getError()));
        assertNull(ShadowToast.getLatestToast());

        submit(0, "Pizza");
        assertEquals("Selected question is wrong", ShadowToast.getTextOfLatestToast());

        submit(1, "Pasta");
        assertEquals("Wrong Answer", String.valueOf(answer.getError()));
        assertNull(ChangePassTest.nextScreen(screen));
        assertFalse(screen.isFinishing());
    }
}
