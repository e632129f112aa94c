/*
 * Feeds a ViewPager one BookPageFragment per Page, each titled by its page number. As a
 * FragmentStatePagerAdapter, it creates fragments on demand and may destroy off-screen ones while
 * keeping their saved state.
 */
package com.vallavio.rasheedy.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.vallavio.rasheedy.fragments.BookPageFragment;
import com.vallavio.rasheedy.model.Page;

import java.util.ArrayList;

public class BookPagesFragmentPagerAdapter extends FragmentStatePagerAdapter {

	ArrayList<Page> Pages;

	public BookPagesFragmentPagerAdapter(FragmentActivity fa, ArrayList<Page> pages) {
		super(fa.getSupportFragmentManager());
		Pages = pages;
	}

	@Override
	public int getCount() {
		return Pages.size();
	}

	@Override
	public Fragment getItem(int position) {
		return BookPageFragment.create(Pages.get(position));
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Concatenating with an empty string turns the number into text; for example, PageNum 12
		// gives "12".
		return "" + Pages.get(position).PageNum;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
		// the current list is always shown.
		return POSITION_NONE;
	}
}
