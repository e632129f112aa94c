/*
 * Makes an ImageButton measure as a square whose side is the smaller of its measured width and
 * height, or the nonzero one when one side is 0. squareDim starts at 1000000000 and only ever
 * shrinks, so a later, larger measurement keeps the earlier, smaller side.
 */
package com.vallavio.rasheedy;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageButton;

public class SquareImageButton extends ImageButton {

    int squareDim = 1000000000;
    public SquareImageButton(Context context) {
        super(context);
    }

    public SquareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SquareImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,  heightMeasureSpec);
        int h = this.getMeasuredHeight();
        int w = this.getMeasuredWidth();
        int tmpDim = Math.min(w, h);
        // When one side is 0, the larger side is used instead, so w=0 and h=80 give 80 rather than
        // 0.
        if (tmpDim == 0){tmpDim = Math.max(w, h);}
        if (tmpDim < squareDim) { squareDim = tmpDim; }
        Log.d("MyApp", "h " + h + "w " + w + "squareDim " + squareDim);
        this.setMeasuredDimension(squareDim, squareDim);
    }
}
