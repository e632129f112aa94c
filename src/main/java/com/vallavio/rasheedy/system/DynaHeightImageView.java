/*
 * An ImageView whose measured height follows its measured width through a width-to-height ratio
 * read from a custom XML attribute. The view keeps the same aspect ratio at any width.
 */
package com.vallavio.rasheedy.system;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.vallavio.rasheedy.R;

public class DynaHeightImageView extends ImageView
{
    /**
     * The default of 1.0 makes the view square, and the one-argument constructor never changes it.
     */
    private float WidthToHeightRatio = 1.0f;

    public DynaHeightImageView(Context context) {
        super(context);
    }

    public DynaHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LoadCustomAttribs(context, attrs);
    }

    public DynaHeightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LoadCustomAttribs(context, attrs);
    }

    private void LoadCustomAttribs(Context context, AttributeSet attrs)
    {
        TypedArray attrArr = null;
        try
        {
            attrArr = context.obtainStyledAttributes(
                attrs, R.styleable.DynaHeightImageView
            );

            // Index 0 of the styleable. A missing attribute (null) or a non-number keeps the
            // default ratio.
            WidthToHeightRatio = Float.parseFloat(
                attrArr.getString(0)
            );
        }
        catch (NullPointerException | NumberFormatException e)
        {
        }
        finally
        {
            // A TypedArray from obtainStyledAttributes must be recycled after reading; the null
            // check covers a failure before one was obtained.
            if (attrArr != null)
                attrArr.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // In the layout editor the parent's measurement is kept; otherwise a width of 300 with
        // ratio 1.5 gives a height of 200.
        if (!isInEditMode()) {
            int width = getMeasuredWidth();
            int height = (int) (width / WidthToHeightRatio);
            setMeasuredDimension(width, height);
        }
    }
}
