/*
 * Tests the exercises: the pager opened from the main menu's third row, the standalone
 * multiple-choice and missing-word screens, and the list that opens either kind. Exercises come
 * from DBContext.ReadFromFile, so a test can pass one straight in as an intent extra. An answer is
 * judged by the latest toast text and by the sound resource of the newest player. Spoken answers
 * go through a recognizer intent, and the test feeds back the recognizer's result.
 */
package com.vallavio.rasheedy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.vallavio.rasheedy.model.DBContext;
import com.vallavio.rasheedy.model.Exercise;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class ExercisesTest extends AppTest {

    frmExercisesPager openPager() {
        frmMain main = launchMain();
        tapRow((ListView) main.findViewById(R.id.list), 2);
        return next(main, frmExercisesPager.class);
    }

    static ArrayList<Exercise> exercises() {
        // Three exercises: two multiple-choice, then a missing-word exercise whose choice list is
        // empty.
        return DBContext.ReadFromFile(RuntimeEnvironment.getApplication()).Exercises;
    }

    /** The pager's last page, the missing-word exercise. */
    static View missingWordPage(frmExercisesPager screen) {
        // The pager runs right to left, so index 0 holds the last exercise, the missing-word one.
        ViewPager pager = screen.findViewById(R.id.pager);
        pager.setCurrentItem(0);
        return currentPage(pager);
    }

    /** Starts a screen with the one extra that its starter puts in the intent. */
    static <T extends Activity> T openWith(Class<T> cls, String key, Serializable value) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
        return Robolectric.buildActivity(cls, start).setup().get();
    }

    static int imageOf(View page) {
        // The drawable's source resource tells which exercise image is shown.
        return shadowOf(((ImageView) page.findViewById(R.id.imgExercise)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the choice button with the given text and checks the toast and sound it gives. */
    void choose(View page, String choice, int message, int sound) {
        LinearLayout choices = page.findViewById(R.id.loutChoices);
        // Every button whose text matches is clicked; if none matches, no click happens and the
        // checks below see an earlier toast and sound.
        for (int i = 0; i < choices.getChildCount(); i++)
            if (((Button) choices.getChildAt(i)).getText().toString().equals(choice))
                choices.getChildAt(i).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(message), ShadowToast.getTextOfLatestToast());
        assertEquals(sound, lastSound());
    }

    /** Presses the say button, checks the request to the recognizer and answers it. */
    void say(Activity screen, View page, int resultCode, String... words) {
        page.findViewById(R.id.btnSayMissingWord).performClick();
        // The say button must start the recognizer for a result, with the ar-EG language tag.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals("ar-EG", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The given words become the recognizer's result list; with no words, that list is empty.
        Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words)));
        shadowOf(screen).receiveResult(request, resultCode, answer);
    }

    @Test
    public void pagerShowsExercisesRightToLeftWithNumbers() {
        frmExercisesPager screen = openPager();
        ViewPager pager = screen.findViewById(R.id.pager);
        Spinner numbers = screen.findViewById(R.id.ddlNumbers);
        // Three pages, starting at index 2 because the order is reversed; that page shows exercise
        // 1, and the spinner shows its 1-based number.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.drawable.exercise_01, imageOf(currentPage(pager)));
        assertEquals("1", numbers.getSelectedItem());

        // btnNext goes down one index, to exercise 2, and btnPrev comes back up to index 2.
        screen.findViewById(R.id.btnNext).performClick();
        assertEquals(R.drawable.exercise_02, imageOf(currentPage(pager)));
        assertEquals("2", numbers.getSelectedItem());
        screen.findViewById(R.id.btnPrev).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void pagerAndNumberSpinnerFollowEachOther() {
        frmExercisesPager screen = openPager();
        ViewPager pager = screen.findViewById(R.id.pager);
        Spinner numbers = screen.findViewById(R.id.ddlNumbers);
        // Spinner position 2, number 3, selects pager index 0 only after the looper idles. Setting
        // the pager updates the spinner at once.
        numbers.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, numbers.getSelectedItemPosition());
        // Index 1 is a multiple-choice page with choice buttons; index 0 is the missing-word page
        // with a say button.
        assertNotNull(currentPage(pager).findViewById(R.id.loutChoices));
        pager.setCurrentItem(0);
        assertNotNull(currentPage(pager).findViewById(R.id.btnSayMissingWord));
    }

    @Test
    public void multipleChoiceJudgesTheTappedWord() {
        View page = currentPage((ViewPager) openPager().findViewById(R.id.pager));
        assertEquals(3, ((LinearLayout) page.findViewById(R.id.loutChoices)).getChildCount());
        // Each tap gets its own player: the right word gives the excellent toast and sound, any
        // other the mistaken pair. One second later both players are at END, so each is released
        // after its 500 ms clip.
        choose(page, "قلم", R.string.msg_Excellent, R.raw.excellent);
        choose(page, "باب", R.string.msg_Mistaken, R.raw.mistaken);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());

        // The standalone screen takes one exercise as an extra; exercise 2 has another right word,
        // so judging follows the exercise passed in.
        frmMultipleChoiceExercise screen = openWith(frmMultipleChoiceExercise.class,
                frmMultipleChoiceExercise.ParamName_Exercise, exercises().get(1));
        View root = screen.findViewById(android.R.id.content);
        assertEquals(R.drawable.exercise_02, imageOf(root));
        choose(root, "بيت", R.string.msg_Excellent, R.raw.excellent);
        choose(root, "كتاب", R.string.msg_Mistaken, R.raw.mistaken);
    }

    @Test
    public void missingWordJudgesTheSpokenWord() {
        frmExercisesPager screen = openPager();
        View page = missingWordPage(screen);
        assertEquals(R.drawable.exercise_03, imageOf(page));
        // The answer counts when any word in the result list matches; here only the second one
        // does.
        say(screen, page, Activity.RESULT_OK, "بيت", "أسرة");
        assertEquals(screen.getString(R.string.msg_Excellent), ShadowToast.getTextOfLatestToast());
        assertEquals(R.raw.excellent, lastSound());

        // The same exercise on its own rejects a result list holding only the first word.
        frmMissingWordExercise alone = openWith(frmMissingWordExercise.class,
                frmMissingWordExercise.ParamName_Exercise, exercises().get(2));
        View root = alone.findViewById(android.R.id.content);
        assertEquals(R.drawable.exercise_03, imageOf(root));
        say(alone, root, Activity.RESULT_OK, "بيت");
        assertEquals(alone.getString(R.string.msg_Mistaken), ShadowToast.getTextOfLatestToast());
        assertEquals(R.raw.mistaken, lastSound());
    }

    @Test
    public void spokenWordRules() {
        frmExercisesPager screen = openPager();
        View page = missingWordPage(screen);
        // An empty result list counts as mistaken. A variant spelling of the word is accepted, but
        // the same spelling with a trailing space is not. A cancelled result is ignored and
        // creates no player, so the count stays at three.
        say(screen, page, Activity.RESULT_OK);
        assertEquals(R.raw.mistaken, lastSound());
        say(screen, page, Activity.RESULT_OK, "اسره");
        assertEquals(R.raw.excellent, lastSound());
        say(screen, page, Activity.RESULT_OK, "اسرة ");
        assertEquals(R.raw.mistaken, lastSound());
        say(screen, page, Activity.RESULT_CANCELED, "اسره");
        assertEquals(3, players.size());
    }

    @Test
    public void exerciseListOpensTheScreenOfEachKind() {
        // The list takes all the exercises as one serializable extra, and each row shows the
        // exercise's Title.
        frmExercises screen = openWith(frmExercises.class, frmExercises.ParamName_Exercises, exercises());
        ListView list = screen.findViewById(R.id.lstExercises);
        assertEquals("التمرين الثالث",
                ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.txtTitle)).getText().toString());

        // Row 0 opens the multiple-choice screen with its three choices; row 2, which has no
        // choices, opens the missing-word screen.
        tapRow(list, 0);
        frmMultipleChoiceExercise choice = next(screen, frmMultipleChoiceExercise.class);
        assertEquals(3, ((LinearLayout) choice.findViewById(R.id.loutChoices)).getChildCount());
        tapRow(list, 2);
        next(screen, frmMissingWordExercise.class);
    }
}
