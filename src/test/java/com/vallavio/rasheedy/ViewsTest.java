/*
 * Checks custom views and helpers. DynaHeightImageView sets its height from its width and a
 * WidthToHeightRatio attribute. SquareImageButton stays square, PagesAdapter lists page images and
 * toasts the name of a tapped one, and Metrics converts between pixels and dp by the horizontal
 * dpi.
 */
package com.vallavio.rasheedy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.vallavio.rasheedy.adapters.PagesAdapter;
import com.vallavio.rasheedy.system.DynaHeightImageView;
import com.vallavio.rasheedy.system.Metrics;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ViewsTest extends AppTest {

    /**
     * An EXACTLY spec forces the view to take this size.
     */
    static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void sliceHeightIsWidthOverItsRatio() {
        View template = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.fragment_book_page_template_19, null);
        View slice = template.findViewById(R.id.img_01);
        // img_01 of template 19 measured 300 wide comes out 200 tall, a ratio of 1.5: 300 / 1.5 =
        // 200.
        slice.measure(exactly(300), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, slice.getMeasuredWidth());
        assertEquals(200, slice.getMeasuredHeight());

        // With no ratio, or one that is not a number, the view falls back to a square.
        for (String ratio : new String[] {null, "wide"}) {
            Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet();
            if (ratio != null)
                attrs.addAttribute(R.attr.WidthToHeightRatio, ratio);
            View square = new DynaHeightImageView(RuntimeEnvironment.getApplication(), attrs.build());
            square.measure(exactly(300), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            assertEquals(300, square.getMeasuredHeight());
        }
    }

    @Test
    public void squareButtonTakesItsSmallestSideSoFar() {
        // The button keeps the smallest side it has seen so far: a width of 0 is passed over,
        // giving 80, then 60, and a later 200 by 200 still gives 60.
        SquareImageButton button = new SquareImageButton(RuntimeEnvironment.getApplication());
        button.measure(exactly(0), exactly(80));
        assertEquals(80, button.getMeasuredWidth());
        button.measure(exactly(100), exactly(60));
        assertEquals(60, button.getMeasuredWidth());
        assertEquals(60, button.getMeasuredHeight());
        button.measure(exactly(200), exactly(200));
        assertEquals(60, button.getMeasuredHeight());
    }

    @Test
    public void zzzScreenShowsItsLayout() {
        frmZZZ screen = Robolectric.buildActivity(frmZZZ.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The content root's first child is a FrameLayout.
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }

    @Test
    public void pagesListToastsTheTappedPageName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagesAdapter pages = new PagesAdapter(activity);
        // Forty items named page001 to page040, each shown with the drawable of the same name.
        assertEquals(40, pages.getCount());
        assertEquals("page001", pages.getItem(0));
        ListView list = new ListView(activity);
        ImageView row = pages.getView(39, null, list).findViewById(R.id.imgPage);
        assertEquals(R.drawable.page040, shadowOf(row.getDrawable()).getCreatedFromResId());
        row.performClick();
        assertEquals("page040", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void metricsConvertByHorizontalDpi() {
        // With xdpi 320, dp = px × 160 / 320, so 100 px is 50 dp and 50 dp is 100 px.
        RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().xdpi = 320;
        assertEquals(50, Metrics.ConvertPxToDp(100));
        assertEquals(100, new Metrics().ConvertDpToPx(50));
    }
}
