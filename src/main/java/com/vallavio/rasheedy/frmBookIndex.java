/*
 * Lists the book's lessons and opens the book reader at the page where the chosen lesson begins,
 * with buttons for settings and an about dialog. onCreate starts the splash screen if it has not
 * run, loads saved settings, reads the lesson and page data through DBContext.ReadFromFile and
 * fills the list. Tapping a lesson turns its page number into an index into the page list and
 * passes the list and that index to frmBook. onResume reapplies the background theme, so a change
 * made in the settings screen shows when the user returns.
 */
package com.vallavio.rasheedy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallavio.rasheedy.adapters.BookIndexListAdapter;
import com.vallavio.rasheedy.model.DBContext;

public class frmBookIndex extends AppCompatActivity {
    ListView lstIndex;
    public static String ParamName_Lessons = "frmBookIndex_ParamName_Lessons";
    public static String ParamName_Pages = "frmBookIndex_ParamName_Pages";

    DBContext db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frm_book_index);
        // When frmSplash.Launched is false, the splash is started on top of this screen, and the
        // setup below still runs underneath it.
        if (!frmSplash.Launched) {startActivity(new Intent(this, frmSplash.class));}


        // Settings must be loaded before onResume applies the background, which reads
        // SettingsManager.PageBackGroundColor.
        SettingsManager.Load(this);
        setContentView(R.layout.frm_book_index);

        // When CheckExpired returns true, setup stops here, before the data is loaded or the list
        // is filled.
        if (CheckExpired()) {return;}

        db = DBContext.ReadFromFile(this);

        IdsMentioner.MentionImagesNames();

        findViewById(R.id.imgSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goSettings = new Intent(frmBookIndex.this, frmSettings.class);
                startActivity(goSettings);
            }
        });


        findViewById(R.id.imgAbout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {imgAbout_onClick(v);}
        });

        lstIndex = findViewById(R.id.lstIndex);
        ShowIndex();
    }

    private void imgAbout_onClick(View v) {
        LayoutInflater inflater = this.getLayoutInflater();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflater.inflate(R.layout.frm_about, null));
        builder.setTitle(R.string.title_AboutApp);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.btnOk_Text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog dlg = builder.create();
        // The dialog body comes from frm_about; it is cancelable, so both OK and back dismiss it.
        dlg.show();
    }

    public void onResume() { super.onResume();DesignHelper.setPageBackgroundColor(this);}


    private void ShowPagesNumbers() {
    }

    private void ShowIndex() {
        // The adapter and the click handler both index db.Lessons, so a list position is also a
        // lesson position.
        lstIndex.setAdapter(new BookIndexListAdapter(this, db.Lessons));
        lstIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lstIndex_onItemClick(parent, view, position, id);
            }
        });
    }

    private void lstIndex_onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A lesson's PageNumber is offset by 13 from its index in db.Pages, so a lesson on page 20
        // opens at index 7.
        int startPageIndex = db.Lessons.get(position).PageNumber - 13;

        Intent goBook = new Intent(this, frmBook.class);
        // Every launch sends the whole page list; frmBook reverses it and uses the index to choose
        // the starting page.
        goBook.putExtra(frmBook.ParamName_Pages, db.Pages);
        goBook.putExtra(frmBook.ParamName_StartPageIndex, startPageIndex);
        startActivity(goBook);
    }

    public static boolean CheckExpired() {
        return false;
    }
}
