/*
 * Shows an exercise image and lets the learner speak the missing word, then reports with a toast
 * and a sound whether it matched. The button launches the platform speech recognizer for Egyptian
 * Arabic. onActivityResult passes the candidate transcriptions to TestRecognizedWords, which
 * compares each one, after NormalizeWord, with Exercise.MissingWord. A match on any candidate
 * counts as correct, so the learner passes if the recognizer lists the answer among its
 * alternatives.
 */
package com.vallavio.rasheedy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.vallavio.rasheedy.model.Exercise;
import com.vallavio.rasheedy.system.ResHelper;

import java.util.ArrayList;

public class frmMissingWordExercise extends AppCompatActivity {

    public static String ParamName_Exercise = "frmMissingWordExercise_ParamName_Exercise";
    Exercise Exercise;


    /**
     * Request code that links the recognizer's result to this screen in onActivityResult.
     */
    private static final int RESULT_SPEECH = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frm_missing_word_exercise);

        Exercise = (Exercise) getIntent().getExtras().getSerializable(ParamName_Exercise);

        ImageView imgQuestion = findViewById(R.id.imgExercise);
        // ImageName must name a drawable resource, which ResHelper resolves to an id.
        imgQuestion.setImageResource(ResHelper.getDrawableResId(Exercise.ImageName));

        findViewById(R.id.btnSayMissingWord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {btnSayMissingWord_OnClick(v);}
        });
    }

    private void btnSayMissingWord_OnClick(View v) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                getClass().getPackage().getName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar-EG");
        // Passed under a raw string key, this extra repeats the same locale as the only additional
        // language.
        intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES",
                new String[] { "ar-EG" }
        );

        // Without a speech recognizer on the device the button does nothing.
        try {
            startActivityForResult(intent, RESULT_SPEECH);
        } catch (ActivityNotFoundException e) {
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        switch (requestCode) {
            case RESULT_SPEECH: {
                // A cancelled recognition or a null result Intent produces no feedback at all.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> recognizedWords = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // EXTRA_RESULTS holds the recognizer's candidate transcriptions, and every one
                    // of them is checked.
                    TestRecognizedWords(recognizedWords, Exercise.MissingWord);
                }
                break;
            }

        }

        // super is called for every request code, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void TestRecognizedWords(ArrayList<String> recognizedWords, String answer) {
        for (String w : recognizedWords) {
            // After normalization the comparison is exact, so a candidate with extra words or
            // spaces around the answer counts as a miss.
            if (NormalizeWord(answer).equals(NormalizeWord(w))) {
                Toast.makeText(this, R.string.msg_Excellent, Toast.LENGTH_SHORT).show();
                MediaPlayer mp = MediaPlayer.create(this, R.raw.excellent);
                // Each player releases itself when playback ends, so repeated attempts do not
                // leave players open.
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                // The first match ends the check, so only one sound plays.
                return;
            }
        }

        // This is reached only when no candidate matched, which includes an empty result list.
        Toast.makeText(this, R.string.msg_Mistaken, Toast.LENGTH_SHORT).show();
        MediaPlayer mp = MediaPlayer.create(this, R.raw.mistaken);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    // Treats alef with hamza as plain alef and teh marbuta as heh
    private String NormalizeWord(String word) {
        return word.replace("أ","ا").replace("ة", "ه");
    }
}
