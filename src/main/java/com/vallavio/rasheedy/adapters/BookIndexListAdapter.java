/*
 * Supplies a list view with one row per Lesson, showing the lesson's Title in the app-wide
 * typeface. getView inflates a row layout only when no recycled view is passed in, caches the
 * label in a ViewHolder stored as the view's tag, and then ViewItem fills that label for the
 * requested position.
 */
package com.vallavio.rasheedy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallavio.rasheedy.R;
import com.vallavio.rasheedy.model.Lesson;
import com.vallavio.rasheedy.system.MyApp;

import java.util.ArrayList;

public class BookIndexListAdapter extends BaseAdapter {

	private Context ctx;

	private ArrayList<Lesson> Lessons;

	public BookIndexListAdapter(Context context, ArrayList<Lesson> items) {
		ctx = context;
		Lessons = items;
	}

	@Override
	public int getCount() {
		return Lessons.size();
	}

	@Override
	public Object getItem(int position) {
		return Lessons.get(position);
	}

	public String getItem(String s) {
		return s;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids follow list order rather than identifying a
		// lesson.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// With a null parent, the layout root's own layout parameters are not resolved against
			// the list.
			view = vi.inflate(R.layout.lout_book_index_item, null);

			holder = new ViewHolder(view);

			view.setTag(holder);
		} else {
			// A recycled view always carries the holder that was attached when it was first
			// inflated.
			holder = (ViewHolder) view.getTag();
		}

		ViewItem(holder, position);
		return view;
	}


	private void ViewItem(ViewHolder holder, int itemIndex) {
		// Any failure while binding, such as a position past the list end, is printed and leaves
		// the row showing its previous text.
		try {
			holder.lblTitle.setText(Lessons.get(itemIndex).Title);
			holder.lblTitle.setTypeface(MyApp.getAppTypeface());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void txtTitle_OnClick(View view) {
	}


	public static class ViewHolder {

		public TextView lblPageNumber;
		public TextView lblTitle;

		/**
		 * The label is looked up once per inflated row, so rebinding a recycled row skips the
		 * view-tree search.
		 */
		public ViewHolder(View root) {
			lblTitle = root.findViewById(R.id.BookIndex_lblTitle);
		}
	}
}
