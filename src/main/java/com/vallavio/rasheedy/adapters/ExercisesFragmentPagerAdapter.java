/*
 * Feeds a ViewPager one fragment per Exercise and titles each page with the exercise's Title. The
 * kind of fragment is chosen from the exercise's own data. Fragments are created on demand, and
 * off-screen ones may be destroyed with their state kept.
 */
package com.vallavio.rasheedy.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.vallavio.rasheedy.fragments.MissingWordExerciseFragment;
import com.vallavio.rasheedy.fragments.MultipleChoiceExerciseFragment;
import com.vallavio.rasheedy.model.Exercise;

import java.util.ArrayList;

public class ExercisesFragmentPagerAdapter extends FragmentStatePagerAdapter {

	ArrayList<Exercise> Exercises;

	public ExercisesFragmentPagerAdapter(FragmentActivity fa, ArrayList<Exercise> exercises) {
		super(fa.getSupportFragmentManager());
		Exercises = exercises;
	}

	@Override
	public int getCount() {
		return Exercises.size();
	}

	@Override
	public Fragment getItem(int position) {
		Exercise exr = Exercises.get(position);
		// One or more choices selects the multiple-choice fragment, and an empty Choices list
		// selects the missing-word fragment. A null Choices throws NullPointerException here.
		if (exr.Choices.size() > 0)
			return MultipleChoiceExerciseFragment.create(exr);
		else
			return MissingWordExerciseFragment.create(exr);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return Exercises.get(position).Title;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged, so edits to the
		// list take effect.
		return POSITION_NONE;
	}
}
