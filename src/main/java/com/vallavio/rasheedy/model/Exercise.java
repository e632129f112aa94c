/*
 * Models one exercise with its serial, title, image name, missing word and answer choices, and
 * picks its screen layout by whether it has any choices.
 */
package com.vallavio.rasheedy.model;

import com.vallavio.rasheedy.R;

import java.io.Serializable;
import java.util.ArrayList;

public class Exercise implements Serializable {
    public String Serial;
    public String ExeNumber;
    public String Title;
    public String ImageName;
    public String MissingWord;
    public ArrayList<String> Choices;

    public Exercise() {
        Serial = "";
        ExeNumber = "";
        Title = "";
        ImageName = "";
        MissingWord =  "";
        Choices = new ArrayList<>();
    }

    /**
     * Returns the serials in list order, one per exercise, keeping duplicates.
     */
    public static ArrayList<String> GenerateSerials(ArrayList<Exercise> exercises) {
        ArrayList<String> serials = new ArrayList<>();
        for (int i = 0; i < exercises.size(); i++) {
            serials.add(exercises.get(i).Serial);
        }
        return serials;
    }

    /**
     * Any choice at all selects the multiple-choice layout; an empty list falls back to the
     * missing-word layout.
     */
    public int getLayoutResId() {
        if (Choices.size() > 0) {
            return R.layout.frm_multiple_choice_exercise;
        }
        else {
            return R.layout.frm_missing_word_exercise;
        }
    }
}
