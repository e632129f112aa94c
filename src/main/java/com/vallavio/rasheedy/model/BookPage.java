/*
 * Describes one printed book page by its part and page number. At construction it resolves a page
 * image and a list of sound resource ids, one per index, from names built on a zero-padded key.
 * Index lookups return 0 when the index is out of range or the resource is missing.
 */
package com.vallavio.rasheedy.model;

import android.content.res.Resources;

import com.vallavio.rasheedy.R;
import com.vallavio.rasheedy.system.MyApp;
import com.vallavio.rasheedy.system.ResHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class BookPage implements Serializable {
    public int PartNumber;
    public int Number;

    private int ImageResId;
    private ArrayList<Integer> SoundsResIds;

    public BookPage(int part, int number)
    {
        PartNumber = part;
        Number = number;

        // Part 1, page 5 gives "01_005", so the image is "page_01_005" and the sounds are
        // "sound_01_005_00", "sound_01_005_01" and so on.
        String xNumber = String.format(
            Locale.ENGLISH,
            "%02d_%03d",
            part, number
        );
        String pkgName = MyApp.getContext().getPackageName();
        Resources resources = MyApp.getContext().getResources();

        ImageResId = ResHelper.getDrawableResId("page_" + xNumber);

        SoundsResIds = new ArrayList<>();
        String[] readers = resources.getStringArray(R.array.Readers);

        // Runs from 0 to readers.length inclusive, so the list holds one more entry than there are
        // readers; a name with no raw resource stores 0.
        for (int i = 0; i <= readers.length; i++)
        {
            String fullName = "sound_" + xNumber + String.format(Locale.ENGLISH, "_%02d", i);
            int resId = resources.getIdentifier(fullName, "raw", pkgName);
            SoundsResIds.add(resId);
        }
    }

    public int getImageResId() {
        return ImageResId;
    }

    public int getSoundResId(int index) {
        if (index < 0 || index >= SoundsResIds.size())
            return 0;
        else
            return SoundsResIds.get(index);
    }

    public boolean hasSound(int index) {
        return getSoundResId(index) > 0;
    }

    /**
     * Labels each page as its number over the last page's number, so pages 1, 2, 3 give "1 / 3",
     * "2 / 3", "3 / 3"; the list must not be empty.
     */
    public static ArrayList<String> GeneratePagesNumbers(ArrayList<BookPage> pages) {
        String last = "" + pages.get(pages.size() - 1).Number;
        ArrayList<String> numbers = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            numbers.add(pages.get(i).Number + " / " + last);
        }

        return numbers;
    }
}
