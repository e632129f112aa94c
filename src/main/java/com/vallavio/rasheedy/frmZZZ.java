/*
 * Shows its layout; a helper can resize an image view into a square.
 */
package com.vallavio.rasheedy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;

public class frmZZZ extends AppCompatActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frm_zzz);
	}


	private void ScaleSliceImage(ImageView imgContainer) {
		if (imgContainer == null) return;
		ViewGroup.LayoutParams lp = imgContainer.getLayoutParams();
		// The width is multiplied by the measured width, and the height is set equal to it. For
		// example, width 2 with a measured width of 150 gives 300 by 300.
		lp.width = lp.width*imgContainer.getMeasuredWidth();
		lp.height = (int) (lp.width / 1.00);
		imgContainer.setLayoutParams(lp);

	}
}
