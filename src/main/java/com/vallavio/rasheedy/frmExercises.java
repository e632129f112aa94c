/*
 * Lists by title the exercises passed in the Intent and opens the matching exercise screen when
 * one is tapped. Titles are copied in the same order as Exercises, so a tapped position indexes
 * Exercises directly. An exercise with at least one choice opens frmMultipleChoiceExercise, and
 * one with no choices opens frmMissingWordExercise. In both cases the Exercise object goes along
 * as a Serializable extra.
 */
package com.vallavio.rasheedy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallavio.rasheedy.adapters.MainMenuAdapter;
import com.vallavio.rasheedy.model.Exercise;

import java.util.ArrayList;

public class frmExercises extends AppCompatActivity {

    private ListView lstExercises;
    public static String ParamName_Exercises = "frmExercises_ParamName_Pages";
    public ArrayList<Exercise> Exercises;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frm_exercises);

        lstExercises = findViewById(R.id.lstExercises);
        // If the Intent has no extras, getExtras() returns null and this throws before the list is
        // built.
        Exercises = (ArrayList<Exercise>) getIntent().getExtras().getSerializable(ParamName_Exercises);

        ArrayList<String> Titles = new ArrayList<>();
        // The titles keep the order of Exercises, which lstExercises_onItemClick relies on when it
        // maps a tapped row back to its exercise.
        for (int i = 0; i < Exercises.size(); i++) {
            Titles.add(Exercises.get(i).Title);
        }
        MainMenuAdapter adapter = new MainMenuAdapter(this, Titles);
        lstExercises.setAdapter(adapter);

        lstExercises.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lstExercises_onItemClick(parent, view, position, id);
            }
        });

    }

    private void lstExercises_onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Exercise ex = Exercises.get(position);
        Intent goTo;
        // Choices must not be null. An empty list is what sends an exercise to the missing-word
        // screen.
        if (ex.Choices.size() > 0) {
            goTo = new Intent(this, frmMultipleChoiceExercise.class);
            goTo.putExtra(frmMultipleChoiceExercise.ParamName_Exercise, ex);
        }
        else {
            goTo = new Intent(this, frmMissingWordExercise.class);
            goTo.putExtra(frmMissingWordExercise.ParamName_Exercise, ex);
        }
        startActivity(goTo);
    }
}
