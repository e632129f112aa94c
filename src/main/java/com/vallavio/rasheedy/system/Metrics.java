/*
 * Converts between pixels and density-independent pixels using the screen's horizontal dpi over a
 * base of 160.
 */
package com.vallavio.rasheedy.system;

import android.content.res.Resources;

public class Metrics
{
    public static int ConvertPxToDp(int px)
    {
        Resources r = MyApp.getContext().getResources();
        float dpi = r.getDisplayMetrics().xdpi;
        // At an xdpi of 320 this is 2, so 100 px becomes 50 dp.
        float dpPerPx = dpi / NOMINAL_DPI;

        return Math.round(px / dpPerPx);
    }

    public int ConvertDpToPx(int dp)
    {
        Resources r = MyApp.getContext().getResources();
        float dpi = r.getDisplayMetrics().xdpi;
        float pxPerDp = dpi / NOMINAL_DPI;

        return Math.round(dp * pxPerDp);
    }

    private static final float NOMINAL_DPI = 160;
}
