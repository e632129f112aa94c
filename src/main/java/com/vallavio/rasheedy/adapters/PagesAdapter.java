/*
 * Shows a fixed set of 40 page images. The constructor builds the names "page001" through
 * "page040". Each bind resolves the row's name to a drawable id through ResHelper and sets a click
 * listener. The row position is stored as the image's tag, and imgPage_OnClick reads it back to
 * toast the page name.
 */
package com.vallavio.rasheedy.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.vallavio.rasheedy.R;
import com.vallavio.rasheedy.system.ResHelper;

import java.util.ArrayList;

public class PagesAdapter extends BaseAdapter {

	private Activity activity;

	private ArrayList<String> PagesNames;

	public PagesAdapter(Activity a) {
		try {
			activity = a;

			PagesNames = new ArrayList<String>();
			// Each number is left-padded with zeros to three digits. For example, i = 7 becomes
			// "7", then "007", giving "page007", and i = 40 gives "page040". Numbers of 100 or
			// more would stay unpadded.
			for (int i = 1; i <= 40; i++) {
				String indexStr = "" + i;
				while (indexStr.length() < 3) {
					indexStr = "0" + indexStr;
				}
				String PageName = "page" + indexStr;
				PagesNames.add(PageName);
			}


		} catch (Exception e) {
			// An exception here would leave PagesNames partly filled or null, and getCount would
			// then fail.
			e.printStackTrace();
		}

	}

	@Override
	public int getCount() {
		return PagesNames.size();
	}

	@Override
	public Object getItem(int position) {
		return PagesNames.get(position);
	}

	public String getItem(String s) {
		return s;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = vi.inflate(R.layout.lout_page, null);

			holder = new ViewHolder(view);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		ViewPage(holder, position);
		return view;
	}

	private void ViewPage(ViewHolder holder, int position) {
		try {
			// The tag is reset on every bind because a recycled view may have shown another row.
			// It is how the shared click handler knows which page was tapped.
			holder.imgPage.setTag(position);
			// Each bind installs a fresh listener, replacing the one from the row's previous use.
			holder.imgPage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					imgPage_OnClick(v);
				}
			});

			// The drawable is looked up by name at bind time rather than once in the constructor.
			int resId = ResHelper.getDrawableResId(PagesNames.get(position));
			holder.imgPage.setImageResource(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void imgPage_OnClick(View v) {
		// The tag holds a boxed Integer, and its text form parses back to the same position. For
		// example, position 4 shows "page005".
		int pageIndex = Integer.parseInt(v.getTag().toString());
		String pageName = PagesNames.get(pageIndex);
		Toast.makeText(activity, pageName, Toast.LENGTH_LONG).show();

	}


	public static class ViewHolder {

		public ImageView imgPage;

		public ViewHolder(View root) {
			imgPage = root.findViewById(R.id.imgPage);
		}
	}
}
