/*
 * Shows one Exercise, received as a Serializable intent extra, with its image and one button per
 * choice. Tapping a button compares that button's text with the exercise's MissingWord. A match
 * shows a toast and plays the "excellent" sound, and any other choice shows the "mistaken" toast
 * and sound.
 */
package com.vallavio.rasheedy;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vallavio.rasheedy.model.Exercise;
import com.vallavio.rasheedy.system.ResHelper;

public class frmMultipleChoiceExercise extends AppCompatActivity {

	/**
	 * This is the extra key the starting intent must use for the Exercise.
	 */
	public static String ParamName_Exercise = "frmMultipleChoiceExercise_ParamName_Exercise";

	private LinearLayout loutChoices;

	Exercise Exercise;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frm_multiple_choice_exercise);

		// If the intent has no extras, getExtras returns null and this line throws. A missing key
		// yields null, and the next lines then throw.
		Exercise = (Exercise) getIntent().getExtras().getSerializable(ParamName_Exercise);
		ImageView imgExercise = findViewById(R.id.imgExercise);
		int imgResId = ResHelper.getDrawableResId(Exercise.ImageName);
		if ((Exercise.ImageName.equals("exercise_01")) || (Exercise.ImageName.equals("exercise_02")) || (Exercise.ImageName.equals("exercise_03"))) {

		} else if ((Exercise.ImageName.equals("exercise_04"))) {

		}
		imgExercise.setImageResource(imgResId);

		loutChoices = findViewById(R.id.loutChoices);
		// Clearing the container leaves only the generated buttons, whatever children the layout
		// declared.
		loutChoices.removeAllViews();
		// Buttons are added in list order, so choices appear left to right as stored in Choices.
		for (int i = 0; i < Exercise.Choices.size(); i++) {
			AddChoiceButton(Exercise.Choices.get(i));
		}

	}

	private void AddChoiceButton(String choiceTitle) {
		Button button = new Button(this);
		button.setText(choiceTitle);

		// LayoutParams sizes are in pixels, so each button is 100 by 100 px with a 15 px gap on
		// the right. setTextSize(float) uses scaled pixels.
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(100, 100);
		lparams.rightMargin = 15;
		button.setLayoutParams(lparams);
		button.setTextSize(30);

		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnChoice_onClick(v);
			}
		});

		loutChoices.addView(button);
	}

	private void btnChoice_onClick(View view) {
		Button choiceBtn = (Button) view;
		String choice = choiceBtn.getText().toString();
		// The match is exact and case-sensitive against the button's own text, so a choice string
		// and MissingWord must be spelled identically. A null MissingWord throws here.
		if (Exercise.MissingWord.equals(choice)) {
			Toast.makeText(frmMultipleChoiceExercise.this, R.string.msg_Excellent, Toast.LENGTH_SHORT).show();
			// A new MediaPlayer is created on every tap and released when its sound ends.
			MediaPlayer player = MediaPlayer.create(this, R.raw.excellent);
			player.setOnCompletionListener(MediaPlayer::release);
			player.start();
		} else {
			Toast.makeText(frmMultipleChoiceExercise.this, R.string.msg_Mistaken, Toast.LENGTH_SHORT).show();
			// The wrong-answer sound follows the same create, release-on-completion, start
			// pattern. MediaPlayer.create returns null if the resource cannot be prepared.
			MediaPlayer player = MediaPlayer.create(this, R.raw.mistaken);
			player.setOnCompletionListener(MediaPlayer::release);
			player.start();
		}
	}

}
