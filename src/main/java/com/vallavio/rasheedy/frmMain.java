/*
 * Entry menu that loads the app's data and sends the user to the book index, the settings or the
 * exercises. onCreate starts the splash screen if it has not run, loads settings, builds three
 * menu entries from string resources and reads the data into the public static db field. A tap is
 * dispatched by comparing the entry's text with those same string resources, so reordering the
 * entries needs no change to the dispatch. onResume reapplies the background theme.
 */
package com.vallavio.rasheedy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallavio.rasheedy.adapters.MainMenuAdapter;
import com.vallavio.rasheedy.model.DBContext;

import java.util.ArrayList;

public class frmMain extends AppCompatActivity {

    public static DBContext db;
    ArrayList<String> MainMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!frmSplash.Launched) {startActivity(new Intent(this, frmSplash.class));}

        SettingsManager.Load(this);
        setContentView(R.layout.frm_main);

        // CheckExpired is shared with frmBookIndex; when it returns true, the menu is never built
        // and db is not loaded.
        if (frmBookIndex.CheckExpired()) {return;}


        ListView list = findViewById(R.id.list);

        MainMenu = new ArrayList<>();
        MainMenu.add(getString(R.string.mnu_Book));
        MainMenu.add(getString(R.string.mnu_Settings));
        MainMenu.add(getString(R.string.mnu_Exercises));


        list.setAdapter(new MainMenuAdapter(this, MainMenu));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list_onItemClick(parent, view, position, id);
            }
        });


        // db is assigned after the click listener is set, but it is only read when an item is
        // tapped, which happens after onCreate has finished.
        db = DBContext.ReadFromFile(this);

        IdsMentioner.MentionImagesNames();
    }

    public void onResume() { super.onResume();DesignHelper.setPageBackgroundColor(this);}

    private void list_onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatch compares label text, not position; if two resources held the same text, the
        // first matching branch would win.
        String selItem = MainMenu.get(position);
        Intent goTo;
        if (selItem.equals(getString(R.string.mnu_Settings))) {
            goTo = new Intent(this, frmSettings.class);
            startActivity(goTo);
        }

        else if (selItem.equals(getString(R.string.mnu_Book))) {
            goTo = new Intent(this, frmBookIndex.class);
            // The page and lesson lists travel as serializable extras, while the exercises screen
            // receives only db.Exercises.
            goTo.putExtra(frmBookIndex.ParamName_Pages, db.Pages);
            goTo.putExtra(frmBookIndex.ParamName_Lessons, db.Lessons);
            startActivity(goTo);
        }

        else if (selItem.equals(getString(R.string.mnu_Exercises))) {
            goTo = new Intent(this, frmExercisesPager.class);
            goTo.putExtra(frmExercisesPager.ParamName_Exercises, db.Exercises);
            startActivity(goTo);
        }


    }

}
