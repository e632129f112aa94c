/*
 * Shows a book's pages in a ViewPager, starting at a page chosen by the caller, and stops any page
 * sound when the user leaves the screen or changes page. onCreate reads the Page list and the
 * start index from the Intent extras. SetupPager then attaches the adapter, reverses the list in
 * place and moves to the last position, which now holds the first page. Pager positions therefore
 * run backwards: moving to the next page lowers the position and moving back raises it.
 */
package com.vallavio.rasheedy;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.vallavio.rasheedy.adapters.BookPagesFragmentPagerAdapter;
import com.vallavio.rasheedy.fragments.BookPageFragment;
import com.vallavio.rasheedy.model.BookPart;
import com.vallavio.rasheedy.model.Page;

import java.util.ArrayList;
import java.util.Collections;

public class frmBook extends AppCompatActivity {

    public static String ParamName_Pages = "frmBook_ParamName_Pages";
    public static String ParamName_StartPageIndex = "frmBook_ParamName_StartPageIndex";

    private ViewPager vwPager;
    private BookPagesFragmentPagerAdapter pagerAdapter;
    private int StartPageIndex;


    public ArrayList<Page> Pages;
    private BookPart bookPart = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frm_book);

        // If the Intent carries no extras, getExtras() returns null and this line throws.
        Pages = (ArrayList<Page>) getIntent().getExtras().getSerializable(ParamName_Pages);
        StartPageIndex = getIntent().getExtras().getInt(ParamName_StartPageIndex);

        // SetupPager must run first because it reverses Pages, and the start position below
        // assumes that order. For example, with 10 pages and StartPageIndex 3, the pager opens at
        // position 6.
        SetupPager();

        // Pages are shown in reverse order, so the index is counted from the end
        vwPager.setCurrentItem(Pages.size() - 1 - StartPageIndex);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Leaving the screen stops the sound through BookPageFragment's static StopSound.
        BookPageFragment.StopSound();
    }


    private void SetupPager() {
        vwPager = findViewById(R.id.pager);
        pagerAdapter = new BookPagesFragmentPagerAdapter(this, Pages);
        vwPager.setAdapter(pagerAdapter);
        vwPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any sound started on the previous page is stopped whenever another page is
                // selected.
                BookPageFragment.StopSound();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The list handed to the adapter is reversed in place, so the first page ends up at the
        // last position, which the next call selects.
        Collections.reverse(Pages);
        vwPager.setCurrentItem(Pages.size()-1);
    }
    private void BindEvents() {
    }

    private void MoveNext() {
        int curPageIndex = vwPager.getCurrentItem();
        // Because the order is reversed, Next moves toward position 0, where the last page sits,
        // and does nothing once it gets there.
        if (curPageIndex > 0) {vwPager.setCurrentItem(--curPageIndex);}
    }

    private void MovePrev() {
        int curPageIndex = vwPager.getCurrentItem();
        // Previous moves toward Pages.size() - 1, where the first page sits, and stops there.
        if (curPageIndex < Pages.size() - 1) {vwPager.setCurrentItem(++curPageIndex);}
    }

    public void imgPrevPage_onClick(View v) {
        MovePrev();
    }

    public void imgNextPage_onClick(View v) {
        MoveNext();
    }

    public void imgGoToIndex_onClick(View v){
        // Going back to the index only closes this screen and returns to the activity that started
        // it.
        finish();
    }
}
