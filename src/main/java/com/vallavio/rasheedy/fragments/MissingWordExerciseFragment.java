/*
 * Shows an exercise image and a button that launches the platform speech recognizer for Egyptian
 * Arabic. The spoken candidates come back in onActivityResult and are compared with the exercise's
 * missing word after both sides are normalized. A toast and a sound then tell the user whether one
 * of them matched. The Exercise arrives through the fragment arguments and is read in onCreate
 * before onCreateView uses it.
 */
package com.vallavio.rasheedy.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.vallavio.rasheedy.R;
import com.vallavio.rasheedy.model.Exercise;
import com.vallavio.rasheedy.system.ResHelper;

import java.util.ArrayList;

public class MissingWordExerciseFragment extends Fragment {
    private static String ParamName_ExerciseInfo = "MissingWordExerciseFragment_ParamName_ExerciseInfo";

    /**
     * Request code that ties the recognizer's result back to this fragment in onActivityResult.
     */
    private static final int RESULT_SPEECH = 1;

    private MediaPlayer mp;

    public static MissingWordExerciseFragment create(Exercise exercise) {
        Bundle args = new Bundle();
        args.putSerializable(ParamName_ExerciseInfo, exercise);
        MissingWordExerciseFragment frm = new MissingWordExerciseFragment();
        frm.setArguments(args);
        return frm;
    }

    private Exercise ExerciseInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExerciseInfo = (Exercise) getArguments().getSerializable(ParamName_ExerciseInfo);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frm_missing_word_exercise,
                container, false);
        this.setHasOptionsMenu(true);

        ImageView imgExercise = rootView.findViewById(R.id.imgExercise);
        imgExercise.setImageResource(ResHelper.getDrawableResId(ExerciseInfo.ImageName));

        ImageButton btnSayMissingWord = rootView.findViewById(R.id.btnSayMissingWord);
        btnSayMissingWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSayMissingWord_OnClick(view);
            }
        });

        return rootView;
    }

    private void btnSayMissingWord_OnClick(View v) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Specify free form input
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getClass().getPackage().getName());
        // Uses the free-form model with ar-EG as both the main language and the only additional
        // one, so the recognizer returns Arabic text that TestRecognizedWords can compare.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar-EG");
        String[] langs = new String[1];
        langs[0] = "ar-EG";
        intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", langs);

        // Without a speech recognizer on the device the button does nothing.
        try {
            startActivityForResult(intent, RESULT_SPEECH);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, cancelled recognition or missing data skip the check
        // and go straight to the superclass.
        if (requestCode == RESULT_SPEECH && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> words = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            TestRecognizedWords(words, ExerciseInfo.MissingWord);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The recognizer returns several candidate transcriptions, and the first one equal to the
     * missing word after normalization counts as correct. If none matches, including when the list
     * is empty, the mistaken message and sound play instead.
     */
    private void TestRecognizedWords(ArrayList<String> words, String missingWord) {
        missingWord = NormalizeWord(missingWord);

        for (String word : words) {
            word = NormalizeWord(word);

            if (missingWord.equals(word)) {
                Toast.makeText(getActivity(), R.string.msg_Excellent, Toast.LENGTH_SHORT).show();
                // Each result sound gets its own player, released by the completion listener once
                // it finishes. The field only points at the latest player.
                mp = MediaPlayer.create(getActivity(), R.raw.excellent);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                return;
            }
        }

        Toast.makeText(getActivity(), R.string.msg_Mistaken, Toast.LENGTH_SHORT).show();
        mp = MediaPlayer.create(getActivity(), R.raw.mistaken);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    /**
     * Maps alef with hamza above to plain alef and taa marbuta to haa, so spelling variants in the
     * recognizer's output still match. For example, مدرسة and مدرسه both normalize to مدرسه.
     */
    private String NormalizeWord(String word) {
        return word.replace("أ", "ا").replace("ة", "ه");
    }
}
