/*
 * Lets the user pick a reader and a page background color, reading and writing SettingsManager's
 * static fields. onCreate labels the radio buttons from the Readers string array and fills the
 * spinner with a ColorsListAdapter over BGColors, preselecting the stored values. Save runs from
 * onBackPressed: it stores the checked button's index and the spinner position, then calls
 * SettingsManager.Save.
 */
package com.vallavio.rasheedy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.vallavio.rasheedy.adapters.ColorsListAdapter;

public class frmSettings extends AppCompatActivity {

	private Spinner ddlPageBackgroundColor;

	private String[] Colors;
	private RadioGroup grpReadersContainer;
	private String[] Readers;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frm_settings);

		Readers = getResources().getStringArray(R.array.Readers);
		ShowReaders();

		ddlPageBackgroundColor = findViewById(R.id.ddlPageBackgroundColor);
		Colors = getResources().getStringArray(R.array.BGColors);
		ColorsListAdapter colorsListAdapter = new ColorsListAdapter(this, Colors);
		ddlPageBackgroundColor.setAdapter(colorsListAdapter);

		int bgColorIndex = SettingsManager.PageBackGroundColor;
		// A stored index outside the array falls back to the first color. For example, index 9
		// with 5 colors selects 0.
		if (bgColorIndex >= Colors.length || bgColorIndex < 0) bgColorIndex = 0;
		ddlPageBackgroundColor.setSelection(bgColorIndex);

	}


	private void ShowReaders() {
		grpReadersContainer = findViewById(R.id.grpReadersContainer);
		// Reader names are matched to radio buttons by child position. getChildAt returns null
		// past the last child, so surplus names are skipped, and buttons without a name keep their
		// layout text.
		for (int i = 0; i < Readers.length; i++) {
			RadioButton optReader = (RadioButton) grpReadersContainer.getChildAt(i);
			if (optReader != null) {
				optReader.setText(Readers[i]);
				// Only the button whose index equals the stored Reader is checked.
				optReader.setChecked(i == SettingsManager.Reader);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The background is reapplied on every resume, not only on creation.
		DesignHelper.setPageBackgroundColor(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.frm_settings, menu);
		return true;
	}

	public void onBackPressed() {
		// Saving comes before the default back handling, so the values are stored before the
		// activity closes.
		Save();
		super.onBackPressed();
	}

	private void Save() {
		// If no button is checked, the first reader, index 0, is stored.
		int selectedReader = 0;
		for (int i = 0; i < grpReadersContainer.getChildCount(); i++) {
			RadioButton optReader = (RadioButton) grpReadersContainer.getChildAt(i);
			if (optReader == null) continue;
			if (optReader.isChecked()) {
				selectedReader = i;
				break;
			}
		}
		SettingsManager.Reader = selectedReader;
		// The spinner position becomes the color index that onCreate range-checks on the next
		// visit.
		SettingsManager.PageBackGroundColor = ddlPageBackgroundColor.getSelectedItemPosition();
		SettingsManager.Save(this);
	}

	private void ShowReaders_old() {
	}

}
