/*
 * Applies the page background theme chosen by SettingsManager.PageBackGroundColor to a screen. The
 * index picks a color string from the BGColors array resource and a set of corner drawables whose
 * names end in that index. Both public setPageBackgroundColor overloads find the lout_PageBG
 * container and pass it to _setPageBackgroundColor, which paints the color and loads six corner
 * images into it through Ion. The color array is read once and cached in a static field.
 */
package com.vallavio.rasheedy;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.vallavio.rasheedy.system.MyApp;
import com.vallavio.rasheedy.system.ResHelper;

public class DesignHelper {
    private static String [] BGColors;
    public static String [] getBGColors (){
        // The array is read from resources on first use only and then reused for the life of the
        // process.
        if (BGColors == null) {
            BGColors = MyApp.getContext().getResources().getStringArray(R.array.BGColors);
        }
        return BGColors;
    }

    public static void setPageBackgroundColor(View page) {
         _setPageBackgroundColor(page.findViewById(R.id.lout_PageBG));
    }

    public  static void setPageBackgroundColor(Activity page){
        _setPageBackgroundColor(page.findViewById(R.id.lout_PageBG));
    }

    private static void _setPageBackgroundColor(View pageContainerLayout){
        // A screen whose layout has no lout_PageBG view is left as it is rather than failing.
        if (pageContainerLayout != null) {
            pageContainerLayout.setBackgroundColor(getPageBackGroundColor());

            ImageView imgTM = pageContainerLayout.findViewById(R.id.img_corner_tm);
            ImageView imgTR = pageContainerLayout.findViewById(R.id.img_corner_tr);
            ImageView imgBR = pageContainerLayout.findViewById(R.id.img_corner_br);
            ImageView imgBM = pageContainerLayout.findViewById(R.id.img_corner_bm);
            ImageView imgBL = pageContainerLayout.findViewById(R.id.img_corner_bl);
            ImageView imgTL = pageContainerLayout.findViewById(R.id.img_corner_tl);


            // Each corner view is looked up inside the container and filled through Ion from the
            // resource URL that getCornerResUrl builds.
            Ion.with(imgTM).load(getCornerResUrl("tm"));
            Ion.with(imgTR).load(getCornerResUrl("tr"));
            Ion.with(imgBR).load(getCornerResUrl("br"));
            Ion.with(imgBM).load(getCornerResUrl("bm"));
            Ion.with(imgBL).load(getCornerResUrl("bl"));
            Ion.with(imgTL).load(getCornerResUrl("tl"));
        }
    }


    public static int getPageBackGroundColor(){
        String [] BGColors = getBGColors();
        // The saved index must lie inside BGColors, or this throws ArrayIndexOutOfBoundsException,
        // and the entry must be a string Color.parseColor accepts, such as #RRGGBB.
        String color = BGColors[SettingsManager.PageBackGroundColor];

        return Color.parseColor(color);

    }



    private static String getCornerResUrl(String cornerName){
        String resName;
        // The corner code is joined to the color index, so corner "tm" with index 2 gives
        // corner_tm_2, which must exist as a drawable.
        resName = "corner_"+cornerName+"_"+SettingsManager.PageBackGroundColor;
        return ResHelper.getResUrl(ResHelper.getDrawableResId(resName));
    }

    private int getCornerImageResId(){
        return ResHelper.getDrawableResId("corner_tr_"+SettingsManager.PageBackGroundColor);
    }

}
