/*
 * Follows the app from launch. The launcher intent opens the main menu, which reloads saved
 * settings, fills the static db and opens the splash unless frmSplash.Launched is set. Its three
 * rows start the book index, the settings and the exercises pager, the last with the exercise list
 * attached. The splash plays its bundled clip, ignores back, and finishes only when the clip
 * completes.
 */
package com.vallavio.rasheedy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.vallavio.rasheedy.model.Exercise;
import com.vallavio.rasheedy.system.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;

public class MainFlowTest extends AppTest {

    @Test
    public void launcherStartsMenuWithSplashOnTop() {
        // Clearing Launched makes the main screen start the splash, as on a first launch.
        frmSplash.Launched = false;
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(frmMain.class.getName(), launch.getComponent().getClassName());
        assertSame(ctx, MyApp.getContext());
        assertNotNull(MyApp.getAppTypeface());
        // Saving 1 and then clearing the field to 0 shows that starting the main screen reloads
        // settings from preferences.
        SettingsManager.Reader = 1;
        SettingsManager.Save(ctx);
        SettingsManager.Reader = 0;

        frmMain main = Robolectric.buildActivity(frmMain.class, launch).setup().get();

        nextIntent(main, frmSplash.class);
        assertEquals(1, SettingsManager.Reader);
        ListView list = main.findViewById(R.id.list);
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++)
            rows[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtTitle)).getText().toString();
        assertArrayEquals(new String[] {main.getString(R.string.mnu_Book), main.getString(R.string.mnu_Settings),
                main.getString(R.string.mnu_Exercises)}, rows);
        // db is static and filled when the menu starts; the bundled data holds three pages.
        assertEquals(3, frmMain.db.Pages.size());
    }

    @Test
    public void splashPlaysItsClipAndClosesWhenItEnds() {
        frmSplash.Launched = false;
        frmSplash splash = next(launchMain(), frmSplash.class);
        assertTrue(frmSplash.Launched);
        ShadowVideoView video = shadowOf((VideoView) splash.findViewById(R.id.vidSplash));
        assertEquals("android.resource://com.vallavio.rasheedy/" + R.raw.splash, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Back is swallowed while the clip plays; only the completion callback finishes the
        // splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(splash.isFinishing());

        // Launched stays true after the splash, so a later main screen starts nothing.
        assertNull(shadowOf(launchMain()).getNextStartedActivity());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        frmMain main = launchMain();
        ListView list = main.findViewById(R.id.list);
        tapRow(list, 0);
        nextIntent(main, frmBookIndex.class);
        tapRow(list, 1);
        nextIntent(main, frmSettings.class);
        tapRow(list, 2);
        // The exercises arrive as a serializable extra: three of them, in the order they appear in
        // the file.
        ArrayList<Exercise> exercises = (ArrayList<Exercise>) nextIntent(main, frmExercisesPager.class)
                .getSerializableExtra(frmExercisesPager.ParamName_Exercises);
        assertEquals("التمرين الأول", exercises.get(0).Title);
        assertEquals(3, exercises.size());
    }
}
