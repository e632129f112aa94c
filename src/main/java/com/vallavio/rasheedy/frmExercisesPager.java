/*
 * Pages through a list of exercises using a ViewPager, next and previous buttons, and a number
 * spinner, and keeps the spinner and pager on the same exercise. The spinner is filled from
 * Exercise.GenerateSerials before SetupExerciser reverses Exercises in place. As a result, spinner
 * item i names original exercise i, while pager position p holds original exercise size - 1 - p.
 * Both directions of the sync use this mapping: selecting a page sets the spinner, and choosing in
 * the spinner moves the pager. Next lowers the pager position and previous raises it.
 */
package com.vallavio.rasheedy;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.vallavio.rasheedy.adapters.ExercisesFragmentPagerAdapter;
import com.vallavio.rasheedy.model.BookPart;
import com.vallavio.rasheedy.model.Exercise;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class frmExercisesPager extends AppCompatActivity {

    private ViewPager vwPager;
    private ImageButton btnNext, btnPrev;
    private Spinner ddlNumbers;

    MediaPlayer mp = null;

    public static String ParamName_Exercises = "frmBook_ParamName_Exercises";

    public ArrayList<Exercise> Exercises;
    private BookPart bookPart = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frm_exercises_pager);

        btnNext = findViewById(R.id.btnNext);
        btnPrev = findViewById(R.id.btnPrev);
        ddlNumbers = findViewById(R.id.ddlNumbers);

        BindEvents();

        Exercises = (ArrayList<Exercise>) getIntent().getExtras().getSerializable(ParamName_Exercises);

        // The spinner is filled before the list is reversed, so its labels follow the original
        // order that the position mapping assumes.
        ShowExercisesNumbers();
        SetupExerciser();
    }

    private void SetupExerciser() {
        vwPager = findViewById(R.id.pager);
        ExercisesFragmentPagerAdapter adapter = new ExercisesFragmentPagerAdapter(this, Exercises);
        vwPager.setAdapter(adapter);
        vwPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // For example, with 5 exercises, pager position 4 (the first exercise after
                // reversal) selects spinner item 0.
                ddlNumbers.setSelection(Exercises.size() - 1 - position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The list handed to the adapter is reversed in place, which puts the first exercise at
        // the last position; the next call opens it.
        Collections.reverse(Exercises);
        vwPager.setCurrentItem(Exercises.size() - 1);

    }

    private void BindEvents() {

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNext_onClick(v);
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnPrev_onClick(v);
            }
        });

        ddlNumbers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ddlNumbers_onItemSelected(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void ddlNumbers_onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // This is the inverse of the onPageSelected mapping: spinner item 0 of 5 opens pager
            // position 4.
            vwPager.setCurrentItem(Exercises.size() - 1 - position);

    }

    private void ShowExercisesNumbers() {
        List<String> Ids = Exercise.GenerateSerials(Exercises);

        // Each spinner row shows one serial string using the platform test_list_item layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.test_list_item, Ids);
        ddlNumbers.setAdapter(dataAdapter);
    }

    private void btnNext_onClick(View v) {
        int curPageIndex = vwPager.getCurrentItem();
        // Position 0 holds the last exercise after reversal, so Next stops there.
        if (curPageIndex > 0) {
            vwPager.setCurrentItem(--curPageIndex);
        }
    }

    private void btnPrev_onClick(View v) {
        int curPageIndex = vwPager.getCurrentItem();
        // Position Exercises.size() - 1 holds the first exercise, so Previous stops there.
        if (curPageIndex < Exercises.size() - 1) {
            vwPager.setCurrentItem(++curPageIndex);
        }
    }


}
