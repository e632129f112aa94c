/*
 * An Application subclass that keeps the application context and a typeface loaded from assets in
 * static fields for app-wide use. Both are null until onCreate runs.
 */
package com.vallavio.rasheedy.system;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import java.util.Locale;

public class MyApp extends Application
{
    protected static Context context;
    protected static Typeface appTypeface;

    public static boolean isRTL() {
        // Judges direction by the first character of the default locale's display name, which is
        // written in that locale's own language.
        final int directionality = Character.getDirectionality(Locale.getDefault().getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
               directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        appTypeface = Typeface.createFromAsset(getAssets(), "the-sans-plain.otf");
    }

    public static Context getContext() {
        return context;
    }

    public static Typeface getAppTypeface() {
        return appTypeface;
    }
}
