/*
 * Shows a list of menu strings, one text row each. getView inflates a row only when no recycled
 * view is offered, caches the title label in a ViewHolder kept as the view's tag, and ViewItem
 * writes the string for the position.
 */
package com.vallavio.rasheedy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.vallavio.rasheedy.R;

import java.util.ArrayList;

public class MainMenuAdapter extends BaseAdapter {

	private Context ctx;

	private ArrayList<String> Menus;

	public MainMenuAdapter(Context context, ArrayList<String> menus) {
		ctx = context;
		Menus = menus;
	}

	@Override
	public int getCount() {
		return Menus.size();
	}

	@Override
	public Object getItem(int position) {
		return Menus.get(position);
	}

	public String getItem(String s) {
		return s;
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = vi.inflate(R.layout.lout_main_menu_item, null);

			holder = new ViewHolder(view);

			view.setTag(holder);
		} else {
			// The recycled view's tag is the holder set when it was inflated.
			holder = (ViewHolder) view.getTag();
		}

		ViewItem(holder, position);
		return view;
	}

	private void ViewItem(ViewHolder holder, int itemIndex) {
		try {
			// An out-of-range index is caught and printed, leaving the row's old text.
			holder.txtTitle.setText(Menus.get(itemIndex));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void txtTitle_OnClick(View view) {
		// The clicked view's tag must hold an int that is a valid index. For example, tag 2 shows
		// a short toast with the third menu string. A missing tag or non-numeric text throws.
		int index = Integer.parseInt(view.getTag().toString());
		String title = Menus.get(index);
		Toast.makeText(ctx, title, Toast.LENGTH_SHORT).show();
	}


	public static class ViewHolder {

		public TextView txtTitle;

		public ViewHolder(View root) {
			// The title label is found once per inflated row.
			txtTitle = root.findViewById(R.id.txtTitle);
		}
	}
}
