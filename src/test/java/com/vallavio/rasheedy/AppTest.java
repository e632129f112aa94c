/*
 * Base class for the Robolectric app tests. Before each test it resets the static state that
 * screens share, makes every media source report a fixed duration, and records each MediaPlayer
 * the app creates. Its helpers launch screens, follow the intents those screens start, tap rows
 * and wait for lazily loaded images. Subclasses drive screens only through these helpers, so every
 * test starts from the same statics and an empty player list.
 */
package com.vallavio.rasheedy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the app tests: statics reset, media registered, and steps a user takes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Every player the app creates during one test, in creation order; the create listener set in
     * resetApp fills it.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void resetApp() {
        // Launched set to true keeps the main screen from opening the splash, which tests clear
        // when they want it. Reader and PageBackGroundColor are statics that would otherwise carry
        // over from one test to the next.
        frmSplash.Launched = true;
        SettingsManager.Reader = 0;
        SettingsManager.PageBackGroundColor = 0;
        // Every data source reports a 500 ms duration with no preparation delay, so any sound
        // resource can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
    }

    /** Resource id of the last sound the app played, 0 when none. */
    int lastSound() {
        // The newest player in the list is the sound started last, even if it has since stopped.
        return players.isEmpty() ? 0 : shadowOf(players.get(players.size() - 1)).getSourceResId();
    }

    static frmMain launchMain() {
        return Robolectric.buildActivity(frmMain.class).setup().get();
    }

    /** Starts the next screen that the given one opened, after checking that it is of cls. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, nextIntent(from, cls)).setup().get();
    }

    static Intent nextIntent(Activity from, Class<?> cls) {
        // Consumes the next started intent, so calls in a row see the intents in order; with none,
        // the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void tapRow(ListView list, int position) {
        // Builds the row view itself and passes the position as the id too, which suits listeners
        // that read only the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The view of the pager's current page. */
    static View currentPage(ViewPager pager) {
        // Relies on instantiateItem returning the fragment already placed at the current position,
        // so its view is the page on screen.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Draws an image that Ion loads lazily and waits until it has the size of the loaded image. */
    static void loadImage(ImageView iv, int width) throws InterruptedException {
        // Drawing once onto a 400 by 400 bitmap starts the lazy load.
        iv.getDrawable().draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        // Polls up to 200 times at 20 ms, about four seconds, idling the main looper each time so
        // the loaded image can be delivered; the assert then fails if the width never matched.
        for (int i = 0; i < 200 && iv.getDrawable().getIntrinsicWidth() != width; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(width, iv.getDrawable().getIntrinsicWidth());
    }
}
