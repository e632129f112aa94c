/*
 * Holds the app's lists of pages, lessons and exercises, which Gson loads from the "db.json"
 * asset, and finds exercises by title.
 */
package com.vallavio.rasheedy.model;

import android.content.Context;

import com.google.gson.Gson;
import com.vallavio.rasheedy.R;
import com.vallavio.rasheedy.system.AssetsReader;

import java.util.ArrayList;

public class DBContext
{
    public ArrayList<Page> Pages;
    public ArrayList<Lesson> Lessons;
    public ArrayList<Exercise> Exercises;

    /**
     * Scans in list order and returns the first exercise whose title equals the argument, or null
     * when none does.
     */
    public Exercise findExerciseByTitle(String title) {
        for (int i = 0; i < Exercises.size(); i++) {
            Exercise ex = Exercises.get(i);
            if (ex.Title.equals(title))
                return ex;
        }
        return null;
    }

    public static DBContext ReadFromFile(Context context) {
        String json = AssetsReader.getTxtFile(context, "db.json");
        // A missing or unreadable asset comes back as an empty string, which gives a DBContext
        // whose three lists stay null.
        if (json == null || "".equals(json))
            return new DBContext();
        else {
            Gson converter = new Gson();
            return converter.fromJson(json, DBContext.class);
        }
    }

    private static String getDBFilePath(Context context) {
        return context.getResources().getString(R.string.app_name) + "/DB.txt";
    }
}
