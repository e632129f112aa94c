/*
 * Checks the model read from the bundled data file and the resource names a Page derives from its
 * page number, lesson number and template: slice sounds, slice images, the lesson title image and
 * the layout. Unknown names and templates give fallbacks rather than errors. The trial check is
 * tested against the current year.
 */
package com.vallavio.rasheedy;

import static org.junit.Assert.*;

import com.vallavio.rasheedy.model.DBContext;
import com.vallavio.rasheedy.model.Exercise;
import com.vallavio.rasheedy.model.Lesson;
import com.vallavio.rasheedy.model.Page;
import com.vallavio.rasheedy.system.TrialHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;

public class ModelTest extends AppTest {

    static Page page(int number, int template) {
        Page page = new Page();
        page.PageNum = number;
        page.Template = template;
        return page;
    }

    @Test
    public void dbJsonFillsPagesLessonsAndExercises() {
        DBContext db = DBContext.ReadFromFile(RuntimeEnvironment.getApplication());
        Page last = db.Pages.get(2);
        // The third page is number 15, template 19, lesson 2.
        assertEquals(Arrays.asList(15, 19, 2), Arrays.asList(last.PageNum, last.Template, last.LessonNum));
        Lesson lesson = db.Lessons.get(1);
        assertEquals(15, lesson.PageNumber);
        assertEquals("الدرس الثاني: مدرستي", lesson.Title);
        Exercise first = db.Exercises.get(0);
        assertEquals(Arrays.asList("1", "1", "exercise_01", "قلم"), Arrays.asList(first.Serial, first.ExeNumber, first.ImageName, first.MissingWord));
        assertEquals(Arrays.asList("باب", "قلم", "شمس"), first.Choices);
        assertTrue(db.Exercises.get(2).Choices.isEmpty());

        // findExerciseByTitle returns the stored object itself, and null when no title matches
        // exactly.
        assertSame(db.Exercises.get(1), db.findExerciseByTitle("التمرين الثاني"));
        assertNull(db.findExerciseByTitle("تمرين"));
    }

    @Test
    public void pageNamesItsResources() {
        Page page = page(15, 19);
        page.LessonNum = 2;
        // Names join the page and slice numbers as two digits each, with _n for reader 0, _s for
        // reader 1 and no suffix for 2; page 7, slice 3, reader 0 gives sound_07_03_n.
        assertEquals("sound_15_01_n", page.getSliceSoundResName(1, 0));
        assertEquals("sound_15_12_s", page.getSliceSoundResName(12, 1));
        assertEquals("sound_15_01", page.getSliceSoundResName(1, 2));
        assertEquals("sound_07_03_n", page(7, 19).getSliceSoundResName(3, 0));
        assertEquals(R.raw.sound_15_01_s, page.getSliceSoundResId(1, 1));
        // A name with no raw resource yields id 0, not an exception.
        assertEquals(0, page.getSliceSoundResId(4, 1));
        assertEquals(R.drawable.slice_15_09, page.getSliceImageResId(9));
        assertEquals(R.drawable.lesson_title_02, page.getLessonTitleImgResId());
        assertEquals(R.layout.fragment_book_page_template_19, page.getLayoutResId());
    }

    @Test
    public void templatesGiveSliceCountAndLayout() {
        // Template 19 has nine slices and 22 has eight; other templates fall back, 99 giving 75
        // slices and 5 giving layout 0.
        assertEquals(9, page(15, 19).getSlicesCount());
        assertEquals(8, page(14, 22).getSlicesCount());
        assertEquals(75, page(15, 99).getSlicesCount());
        assertEquals(0, page(15, 5).getLayoutResId());
    }

    @Test
    public void trialExpiresAfterItsDate() {
        Calendar today = Calendar.getInstance();
        // A date a year in the past counts as expired and one a year ahead does not.
        assertTrue(TrialHandler.CheckExpired(today.get(Calendar.YEAR) - 1, 0, 1));
        assertFalse(TrialHandler.CheckExpired(today.get(Calendar.YEAR) + 1, 0, 1));
    }
}
