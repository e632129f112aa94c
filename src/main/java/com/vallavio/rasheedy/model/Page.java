/*
 * Describes a content page by its number, template and lesson. It turns these into resource names
 * for slice images, slice sounds, whole-page sounds, the lesson title image and the template
 * layout. ResHelper resolves each name to an id, which is 0 when nothing matches. getSlicesCount
 * gives a fixed slice count per template.
 */
package com.vallavio.rasheedy.model;

import com.vallavio.rasheedy.system.ResHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class Page implements Serializable
{
    public int PageNum;
    public int Template;
    public int LessonNum;

    /**
     * Pads only below 10, so 7 gives "07" while 123 stays "123".
     */
    private String getTwoDigitsPageNum() {
        return "" + (PageNum < 10 ? "0" : "") + PageNum;
    }

    /**
     * Page 7, slice 3, type 1 gives "sound_07_03_s"; type 0 adds "_n" instead, and any other type
     * adds no suffix, as in "sound_07_03".
     */
    public String getSliceSoundResName(int sliceNum, int soundType) {
        String sliceNumStr = "";

        if (sliceNum < 10)
            sliceNumStr = "0";

        sliceNumStr = sliceNumStr + sliceNum;

        if ( soundType == 0 )
            sliceNumStr = sliceNumStr + "_n";
        else if ( soundType == 1 )
            sliceNumStr = sliceNumStr + "_s";

        return "sound_" + getTwoDigitsPageNum() + "_" + sliceNumStr;
    }

    public static ArrayList<String> GeneratePagesNumbers(ArrayList<Page> pages) {
        return GeneratePagesNumbers(pages, "");
    }

    /**
     * Each label is prepend, a space, then the page number, so the one-argument form gives labels
     * with a leading space, such as " 5".
     */
    public static ArrayList<String> GeneratePagesNumbers(ArrayList<Page> pages, String prepend) {
        ArrayList<String> numbers = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            numbers.add(prepend + " " + pages.get(i).PageNum);
        }

        return numbers;
    }

    /**
     * Page 7, slice 12 resolves the drawable "slice_07_12".
     */
    public int getSliceImageResId(int sliceNum) {
        String pageNumStr = getTwoDigitsPageNum();
        String sliceNumStr = "";

        if (sliceNum < 10)
            sliceNumStr = "0";

        sliceNumStr = sliceNumStr + sliceNum;
        return ResHelper.getDrawableResId("slice_" + pageNumStr + "_" + sliceNumStr);
    }

    public int getSliceSoundResId(int sliceNum, int soundType) {
        return ResHelper.getRawResResId(getSliceSoundResName(sliceNum, soundType));
    }

    /**
     * The index is not padded, so page 7, index 2 looks up "sound_07_all_2".
     */
    public int getSoundResId(int index) {
        String resName = "sound_" + getTwoDigitsPageNum() + "_all_" + index;

        return ResHelper.getRawResResId(resName);
    }

    /**
     * Lesson 4 resolves "lesson_title_04"; lesson numbers of 10 and above stay unpadded.
     */
    public int getLessonTitleImgResId() {
        String resName = "lesson_title_" + (LessonNum < 10 ? "0" : "") + LessonNum;
        return ResHelper.getDrawableResId(resName);
    }

    /**
     * Fixed table from template number to slice count; any template not listed, including 0,
     * returns 75.
     */
    public int getSlicesCount() {
        switch (Template) {
            case 16:
                return 44;

            case 29:
                return 24;

            case 1:
                return 31;

            case 20:
                return 49;

            case 11:
                return 48;

            case 4:
                return 36;

            case 31:
                return 21;

            case 18:
                return 26;

            case 19:
                return 9;

            case 30:
                return 24;

            case 12:
                return 10;

            case 28:
                return 37;

            case 9:
                return 30;

            case 8:
                return 42;

            case 3:
                return 29;

            case 14:
                return 22;

            case 13:
                return 35;

            case 25:
                return 37;

            case 26:
                return 32;

            case 7:
                return 31;

            case 22:
                return 8;

            case 6:
                return 40;

            case 5:
                return 38;

            case 17:
                return 40;

            case 21:
                return 27;

            case 15:
                return 8;

            case 2:
                return 40;

            case 27:
                return 31;

            case 23:
                return 33;

            case 33:
                return 9;

            case 32:
                return 10;

            case 24:
                return 22;

            case 10:
                return 30;

            default:
                return 75;
        }
    }

    /**
     * Template 5 resolves "fragment_book_page_template_05"; the id is 0 if no such layout exists.
     */
    public int getLayoutResId() {
        String padding = Template < 10 ? "0" : "";
        String resName = "fragment_book_page_template_" + padding + Template;

        return ResHelper.getLayoutId(resName);
    }
}
