/*
 * Shows an exercise image and one button for each of the exercise's choices, built at runtime
 * inside the loutChoices layout. Pressing a button compares its text with the missing word and
 * answers with a toast and a sound. The Exercise arrives through the fragment arguments and is
 * read in onCreate before onCreateView builds the buttons.
 */
package com.vallavio.rasheedy.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vallavio.rasheedy.R;
import com.vallavio.rasheedy.model.Exercise;
import com.vallavio.rasheedy.system.ResHelper;

public class MultipleChoiceExerciseFragment extends Fragment {
    /**
     * Bundle key shared by create and onCreate, and both must use it to find the Exercise.
     */
    private static String ParamName_ExerciseInfo = "MultipleChoiceExerciseFragment_ParamName_ExerciseInfo";

    private MediaPlayer mp;

    public static MultipleChoiceExerciseFragment create(Exercise exercise) {
        Bundle args = new Bundle();
        args.putSerializable(ParamName_ExerciseInfo, exercise);
        MultipleChoiceExerciseFragment frm = new MultipleChoiceExerciseFragment();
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
        // The switch has no cases, so every item is reported as handled.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frm_multiple_choice_exercise,
                container, false);
        this.setHasOptionsMenu(true);

        ImageView imgExercise = rootView.findViewById(R.id.imgExercise);
        imgExercise.setImageResource(ResHelper.getDrawableResId(ExerciseInfo.ImageName));

        loutChoices = rootView.findViewById(R.id.loutChoices);
        // Clears any children the layout already holds, so the only buttons are the ones built
        // from the choices, in list order.
        loutChoices.removeAllViews();
        for (int idx = 0; idx < ExerciseInfo.Choices.size(); idx++)
            AddChoiceButton(ExerciseInfo.Choices.get(idx));

        return rootView;
    }

    private LinearLayout loutChoices;
    private void AddChoiceButton(String choice)
    {
        Button button = new Button(getActivity());
        button.setText(choice);
        // These sizes are raw pixels: each button is 100 by 100 px with a 15 px gap on its right,
        // while setTextSize below uses scaled pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, 100);
        params.rightMargin = 15;
        button.setLayoutParams(params);
        button.setTextSize(30);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnChoice_onClick(view);
            }
        });
        loutChoices.addView(button);
    }

    private void btnChoice_onClick(View v) {
        // The button's label is the answer, so the check depends on AddChoiceButton setting the
        // choice text unchanged.
        String choice = ((Button)v).getText().toString();

        // An exact, case-sensitive comparison. Unlike the spoken exercise, no letters are
        // normalized first.
        if(ExerciseInfo.MissingWord.equals(choice))
        {
            Toast.makeText(getActivity(), R.string.msg_Excellent, Toast.LENGTH_SHORT).show();
            // A new player is created on each press, so quick repeated presses can overlap the
            // sounds. Each player is released when its sound ends.
            mp = MediaPlayer.create(getActivity(), R.raw.excellent);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }
        else
        {
            // Any choice other than the missing word counts as wrong.
            Toast.makeText(getActivity(), R.string.msg_Mistaken, Toast.LENGTH_SHORT).show();
            mp = MediaPlayer.create(getActivity(), R.raw.mistaken);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }
    }
}
