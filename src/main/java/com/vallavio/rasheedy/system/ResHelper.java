/*
 * Looks up resource ids by name and type through MyApp's application context, which must already
 * be set; each getIdentifier lookup returns 0 when no resource of that name and type exists.
 */
package com.vallavio.rasheedy.system;

import android.content.res.Resources;

public class ResHelper {
    private static Resources resources;

    public static int getDrawableResId(String name) {
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    public static int getRawResResId(String name) {
        return getResources().getIdentifier(name, "raw", getPackageName());
    }

    public static int getLayoutId(String name) {
        return getResources().getIdentifier(name, "layout", getPackageName());
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String getResUrl(int resId) {
        return "android.resource://" + getPackageName() + "/" + resId;
    }

    private static String getPackageName() {
        return MyApp.getContext().getPackageName();
    }

    public static Resources getResources() {
        return MyApp.getContext().getResources();
    }
}
