package com.vallavio.rasheedy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;


import com.vallavio.rasheedy.system.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    @Before
    public void reset() {
        frmSplash.Launched = false;
    }

    @Test
    public void launcherStartsMenuWithSplashOnTop() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(frmMain.class.getName(), launch.getComponent().getClassName());
        assertSame(ctx, MyApp.getContext());
        assertNotNull(MyApp.getAppTypeface());

        frmMain main = Robolectric.buildActivity(frmMain.class, launch).setup().get();

        assertEquals(frmSplash.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ListView list = main.findViewById(R.id.list);
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++)
            rows[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtTitle)).getText().toString();
        assertArrayEquals(new String[] {main.getString(R.string.mnu_Book), main.getString(R.string.mnu_Settings),
                main.getString(R.string.mnu_Exercises)}, rows);
        assertEquals(3, frmMain.db.Pages.size());
    }
}
