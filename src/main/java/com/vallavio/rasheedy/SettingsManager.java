/*
 * Holds two integer user settings, Reader and PageBackGroundColor, in public static fields backed
 * by preferences through SettingsManagerBase. Load must run before the fields are read, since they
 * stay 0 until then, and Save writes the current values back. Each value is stored as text and
 * read back with Integer.parseInt.
 */
package com.vallavio.rasheedy;

import android.content.Context;

import com.vallavio.rasheedy.system.SettingsManagerBase;

public class SettingsManager extends SettingsManagerBase {
    public static int PageBackGroundColor;
    private static String PageBackGroundColor_Key = "PageBackGroundColor_Key";

    public static int Reader;
    private static String Reader_Key = "Reader_Key";

    public static void Load(Context context) {
        Reader = readReader(context);
        PageBackGroundColor = readPageBackGroundColor(context);
    }

    public static void Save(Context context) {
        writeReader(context);
        writePageBackGroundColor(context);

    }


    private static int readReader(Context context) {
        // A missing entry defaults to "0". A stored value that is not a decimal integer makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(SettingsManagerBase.ReadPref(context,Reader_Key,"0"));
    }
    private static void writeReader(Context context) {
        SettingsManagerBase.WritePref(context, Reader_Key, String.valueOf(Reader));
    }

    private static int readPageBackGroundColor(Context context) {
        return Integer.parseInt(SettingsManagerBase.ReadPref(context,PageBackGroundColor_Key,"0"));
    }
    private static void writePageBackGroundColor(Context context) {
        SettingsManagerBase.WritePref(context, PageBackGroundColor_Key, String.valueOf(PageBackGroundColor));
    }



}
