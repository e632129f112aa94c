/*
 * Drives the book screens. The main menu's first row opens the lesson index, and a lesson row
 * opens that lesson's pages in a ViewPager. The tests check the page label and background, the
 * page-turn buttons and where they stop, and that every page image loads. They also check slice
 * sounds, which follow SettingsManager.Reader and stop when the page turns or the screen pauses.
 */
package com.vallavio.rasheedy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vallavio.rasheedy.system.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class BookTest extends AppTest {

    frmBookIndex openIndex() {
        frmMain main = launchMain();
        tapRow((ListView) main.findViewById(R.id.list), 0);
        return next(main, frmBookIndex.class);
    }

    ActivityController<frmBook> openLesson(int lesson) {
        frmBookIndex index = openIndex();
        tapRow((ListView) index.findViewById(R.id.lstIndex), lesson);
        // Returns the controller rather than the activity so a test can drive the lifecycle, as
        // pause below does.
        return Robolectric.buildActivity(frmBook.class, nextIntent(index, frmBook.class)).setup();
    }

    static View shownPage(frmBook book) {
        return currentPage((ViewPager) book.findViewById(R.id.pager));
    }

    static String pageNumber(frmBook book) {
        return ((TextView) shownPage(book).findViewById(R.id.lblPageNum)).getText().toString();
    }

    @Test
    public void indexListsLessonsAndOpensSettingsAndAbout() {
        frmBookIndex index = openIndex();
        ListView list = index.findViewById(R.id.lstIndex);
        // The index lists two lessons; row 1 also shows that titles use the app typeface object
        // itself.
        assertEquals(2, list.getAdapter().getCount());
        TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.BookIndex_lblTitle);
        assertEquals("الدرس الثاني: مدرستي", title.getText().toString());
        assertSame(MyApp.getAppTypeface(), title.getTypeface());

        index.findViewById(R.id.imgSettings).performClick();
        next(index, frmSettings.class);

        index.findViewById(R.id.imgAbout).performClick();
        AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(index.getString(R.string.title_AboutApp), shadowOf(about).getTitle().toString());
    }

    @Test
    public void lessonOpensItsPageWithAllImages() throws Exception {
        frmBook book = openLesson(1).get();
        View page = shownPage(book);
        assertEquals("3", pageNumber(book));
        // With PageBackGroundColor reset to 0 in resetApp, the page background is expected to be
        // 0xFFFFF8E1.
        assertEquals(0xFFFFF8E1, ((ColorDrawable) page.findViewById(R.id.lout_PageBG).getBackground()).getColor());
        // Expected widths: 24 for the corner, 160 for the lesson title, and 150 for each of the
        // nine slices of this page.
        loadImage((ImageView) page.findViewById(R.id.img_corner_tl), 24);
        loadImage((ImageView) page.findViewById(R.id.imgLessonTitle), 160);
        int[] slices = {R.id.img_01, R.id.img_02, R.id.img_03, R.id.img_04, R.id.img_05, R.id.img_06,
                R.id.img_07, R.id.img_08, R.id.img_09};
        for (int id : slices)
            loadImage((ImageView) page.findViewById(id), 150);

        // Previous moves the label from 3 to 2, and the index button finishes the book screen.
        book.findViewById(R.id.imgPrevPage).performClick();
        assertEquals("2", pageNumber(book));
        book.findViewById(R.id.imgGoToIndex).performClick();
        assertTrue(book.isFinishing());
    }

    @Test
    public void tappedSliceSpeaksInNarratingVoice() {
        View page = shownPage(openLesson(1).get());
        page.findViewById(R.id.img_01).performClick();
        // With Reader 0, slice 1 of page 15 plays the narrating sound, the one with the _n suffix.
        assertEquals(R.raw.sound_15_01_n, lastSound());
        assertTrue(players.get(0).isPlaying());

        // Tapping img_04 creates no player, so the count stays at one.
        page.findViewById(R.id.img_04).performClick();
        assertEquals(1, players.size());
        // A tap on another slice releases the previous player, taking it to END, and starts a new
        // one.
        page.findViewById(R.id.img_02).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());
    }

    @Test
    public void readingButtonSwitchesToSpellingAndSavesIt() {
        frmBook book = openLesson(1).get();
        View page = shownPage(book);
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgNarrating).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.imgSpelling).getVisibility());

        page.findViewById(R.id.imgNarrating).performClick();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.imgNarrating).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgSpelling).getVisibility());
        page.findViewById(R.id.img_01).performClick();
        assertEquals(R.raw.sound_15_01_s, lastSound());
        // Clearing Reader and reloading proves the switch was written to preferences, not only set
        // in memory.
        SettingsManager.Reader = 0;
        SettingsManager.Load(book);
        assertEquals(1, SettingsManager.Reader);

        // The spelling button switches back, showing the narrating button and setting Reader to 0
        // again.
        page.findViewById(R.id.imgSpelling).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgNarrating).getVisibility());
        assertEquals(0, SettingsManager.Reader);
    }

    @Test
    public void firstLessonOpensAtTheRightEndAndButtonsStopAtTheEnds() {
        frmBook book = openLesson(0).get();
        // Pages run right to left: the first lesson's page is at pager index 2, the last of three,
        // and shows label 1.
        assertEquals(2, ((ViewPager) book.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("1", pageNumber(book));
        // Previous does nothing on label 1, and three Next taps stop at label 3, the last page.
        book.findViewById(R.id.imgPrevPage).performClick();
        assertEquals("1", pageNumber(book));
        for (int i = 0; i < 3; i++)
            book.findViewById(R.id.imgNextPage).performClick();
        assertEquals("3", pageNumber(book));
    }

    @Test
    public void turningThePageOrLeavingStopsTheSound() {
        ActivityController<frmBook> controller = openLesson(0);
        frmBook book = controller.get();
        shownPage(book).findViewById(R.id.img_02).performClick();
        assertTrue(players.get(0).isPlaying());
        // Turning the page stops the playing sound; pausing the activity stops the sound started
        // on the new page.
        book.findViewById(R.id.imgNextPage).performClick();
        assertFalse(players.get(0).isPlaying());

        shownPage(book).findViewById(R.id.img_03).performClick();
        assertEquals(R.raw.sound_14_03_n, lastSound());
        controller.pause();
        assertFalse(players.get(1).isPlaying());
    }
}
