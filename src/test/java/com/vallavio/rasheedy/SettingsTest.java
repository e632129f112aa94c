/*
 * Tests the settings screen and SettingsManager. The screen shows readers from a string array as
 * radio buttons and page colours as spinner swatches, and back writes the choice to preferences.
 * Load and Save round-trip both values, and keys never written read back as 0. A resumed main
 * screen repaints its background from the saved colour.
 */
package com.vallavio.rasheedy;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

public class SettingsTest extends AppTest {

    static int background(android.app.Activity screen) {
        return ((ColorDrawable) screen.findViewById(R.id.lout_PageBG).getBackground()).getColor();
    }

    @Test
    public void settingsShowReadersAndColoursAndBackSavesThem() throws Exception {
        // The controller is kept so the main screen can be paused and resumed once settings close.
        ActivityController<frmMain> mainController = Robolectric.buildActivity(frmMain.class).setup();
        frmMain main = mainController.get();
        tapRow((ListView) main.findViewById(R.id.list), 1);
        frmSettings settings = next(main, frmSettings.class);
        assertTrue(settings.onCreateOptionsMenu(new RoboMenu(settings)));

        RadioGroup readers = settings.findViewById(R.id.grpReadersContainer);
        String[] names = settings.getResources().getStringArray(R.array.Readers);
        assertEquals(names[0], ((RadioButton) readers.getChildAt(0)).getText().toString());
        assertEquals(names[1], ((RadioButton) readers.getChildAt(1)).getText().toString());
        // Reader 0 from resetApp checks the first radio button.
        assertTrue(((RadioButton) readers.getChildAt(0)).isChecked());

        Spinner colours = settings.findViewById(R.id.ddlPageBackgroundColor);
        assertEquals(3, colours.getAdapter().getCount());
        TextView swatch = colours.getAdapter().getView(2, null, colours).findViewById(R.id.lblColor);
        // Swatch 2 is expected to be 0xFFE8F5E9, the same colour the main page takes after
        // position 2 is saved.
        assertEquals(0xFFE8F5E9, ((ColorDrawable) swatch.getBackground()).getColor());

        ((RadioButton) readers.getChildAt(1)).setChecked(true);
        colours.setSelection(2);
        // Back both saves and finishes; the reload below proves the values were saved.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());

        SettingsManager.Reader = 0;
        SettingsManager.PageBackGroundColor = 0;
        SettingsManager.Load(main);
        assertEquals(1, SettingsManager.Reader);
        assertEquals(2, SettingsManager.PageBackGroundColor);

        // Pause and resume make the main screen apply the saved colour again, and its corner image
        // still loads at width 24.
        mainController.pause().resume();
        assertEquals(0xFFE8F5E9, background(main));
        loadImage((ImageView) main.findViewById(R.id.img_corner_br), 24);
    }

    @Test
    public void saveThenLoadRoundTripsAndUnwrittenKeysReadZero() {
        SettingsManager.Reader = 4;
        SettingsManager.PageBackGroundColor = 4;
        // Load sets both fields to 0 when nothing was saved, replacing the 4s.
        SettingsManager.Load(RuntimeEnvironment.getApplication());
        assertEquals(0, SettingsManager.Reader);
        assertEquals(0, SettingsManager.PageBackGroundColor);

        SettingsManager.Reader = 1;
        SettingsManager.PageBackGroundColor = 2;
        SettingsManager.Save(RuntimeEnvironment.getApplication());
        SettingsManager.Reader = 0;
        SettingsManager.PageBackGroundColor = 0;
        SettingsManager.Load(RuntimeEnvironment.getApplication());
        assertEquals(1, SettingsManager.Reader);
        assertEquals(2, SettingsManager.PageBackGroundColor);
    }

    @Test
    public void outOfRangeSavedColourSelectsTheFirst() {
        SettingsManager.PageBackGroundColor = 7;
        // Only create is run; a saved index of 7, beyond the three colours, selects position 0.
        frmSettings settings = Robolectric.buildActivity(frmSettings.class).create().get();
        assertEquals(0, ((Spinner) settings.findViewById(R.id.ddlPageBackgroundColor)).getSelectedItemPosition());
    }
}
