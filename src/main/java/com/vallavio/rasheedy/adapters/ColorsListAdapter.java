/*
 * Shows an array of color strings as swatches: each row's label is painted with the parsed color
 * as its background. Init stores the activity and array and fetches a LayoutInflater, reporting
 * any error in a toast. getView then inflates or recycles a row and passes it to ViewColor.
 */
package com.vallavio.rasheedy.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.vallavio.rasheedy.R;

public class ColorsListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private String[] Colors;
	private Activity activity;

	public ColorsListAdapter(Activity a, String[] Colors) {
		Init(a, Colors);
	}

	private void Init(Activity a, String[] Colors) {
		try {
			activity = a;
			this.Colors = Colors;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		} catch (Exception e) {
			// On failure the fields keep whatever had been set before the exception.
			Toast.makeText(a, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	public int getCount() {
		return Colors.length;
	}

	public Object getItem(int position) {
		return Colors[position];
	}

	public Color getItem(Color c) {
		return c;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when the list offers no recycled view. Otherwise the holder
		// saved in the tag is reused.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = vi.inflate(R.layout.layout_color, null);

			holder = new ViewHolder(view);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		ViewColor(holder, position);
		return view;
	}

	private void ViewColor(ViewHolder holder, int position) {
		String color = Colors[position];
		// Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and a set of color
		// names. Any other string throws IllegalArgumentException, which nothing here catches.
		holder.lblColor.setBackgroundColor(Color.parseColor(color));
	}


	public static class ViewHolder {
		public TextView lblColor;

		/**
		 * The swatch label is looked up once per inflated row.
		 */
		public ViewHolder(View root) {
			lblColor = root.findViewById(R.id.lblColor);
		}
	}
}
