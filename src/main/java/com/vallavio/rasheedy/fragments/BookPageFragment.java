/*
 * Shows one book page: the Page passed through the fragment arguments supplies the layout, the
 * lesson-title image, the displayed page number and numbered slice images loaded with Ion. Tapping
 * a slice plays its sound for the current reader mode, kept in SettingsManager.Reader, through one
 * MediaPlayer held in a static field and so shared by all page fragments. Two reading buttons
 * toggle that mode, and only the button for the current mode is visible. onCreateView relies on
 * onCreate having already filled PageInfo, Res and PackageName.
 */
package com.vallavio.rasheedy.fragments;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.vallavio.rasheedy.DesignHelper;
import com.vallavio.rasheedy.R;
import com.vallavio.rasheedy.SettingsManager;
import com.vallavio.rasheedy.model.Page;
import com.vallavio.rasheedy.system.ResHelper;

public class BookPageFragment extends Fragment {
    private static String ParamName_PageInfo = "BookPageFragment_ParamName_PageInfo";

    private Page PageInfo;
    Resources Res;
    String PackageName;

    double ScreeWidthRatio;

    /**** Reading Buttons *****/
    private ImageView imgNarrating;
    private ImageView imgSpelling;

    TextView lblPageNum;

    int GoodBGWidth = 378;
    int BGWidth = 0;

    /**
     * Stores the page as a Serializable argument, which the system keeps when it recreates the
     * fragment. Returns null if the setup throws.
     */
    public static BookPageFragment create(Page page) {
        try {
            Bundle args = new Bundle();
            args.putSerializable(ParamName_PageInfo, page);
            BookPageFragment fragment = new BookPageFragment();
            fragment.setArguments(args);
            return fragment;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failures here are swallowed and leave the fields null, so the later steps that use them
        // fail inside their own try blocks.
        try {
            PageInfo = (Page) getArguments().getSerializable(ParamName_PageInfo);

            Res = getResources();

            PackageName = this.getActivity().getPackageName();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
        }
        // The switch has no cases, so every item is reported as handled.
        return true;
    }

    ImageView imgPage;
    ViewGroup container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View rootView = inflater.inflate(PageInfo.getLayoutResId(), container, false);
            this.setHasOptionsMenu(true);

            DesignHelper.setPageBackgroundColor(rootView);

            /**** Reading Buttons *****/
            imgSpelling = rootView.findViewById(R.id.imgSpelling);
            imgNarrating = rootView.findViewById(R.id.imgNarrating);

            imgSpelling = rootView.findViewById(R.id.imgSpelling);
            // The two buttons act as a toggle: the visible one shows the current mode, and tapping
            // it switches to the other mode. Tapping the spelling button sets narrating mode.
            imgSpelling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setReadingNarrating();
                }
            });

            imgNarrating = rootView.findViewById(R.id.imgNarrating);
            imgNarrating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setReadingSpelling();
                }
            });

            // Sets the starting visibility from the saved mode. This needs both views found above.
            HideShowReadingButtons();

            /******** Slices ****/
            ViewPageSlices(rootView);

            return rootView;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Reader value 1 means spelling. The saved value is what SliceImg_onClick passes to the page
     * to pick a sound.
     */
    private void setReadingSpelling() {
        SettingsManager.Reader = 1;
        SettingsManager.Save(this.getContext());
        HideShowReadingButtons();
    }

    private void setReadingNarrating() {
        SettingsManager.Reader = 0;
        SettingsManager.Save(this.getContext());
        HideShowReadingButtons();
    }

    private void HideShowReadingButtons() {
        if (SettingsManager.Reader == 0) //Narrating
        {
            imgNarrating.setVisibility(View.VISIBLE);
            imgSpelling.setVisibility(View.INVISIBLE);
        } else {
            imgNarrating.setVisibility(View.INVISIBLE);
            imgSpelling.setVisibility(View.VISIBLE);
        }
    }

    ImageView imgLessonTitle;
    private void ViewPageSlices(View pageLayout) {
        try {
            imgLessonTitle = pageLayout.findViewById(R.id.imgLessonTitle);
            if (imgLessonTitle != null) {
                int lessonTitleImgResId = PageInfo.getLessonTitleImgResId();
                Ion.with(imgLessonTitle).load(ResHelper.getResUrl(lessonTitleImgResId));
            }

            lblPageNum = pageLayout.findViewById(R.id.lblPageNum);
            // For example, PageNum 20 displays as 8.
            if (lblPageNum != null)
                lblPageNum.setText(String.valueOf(PageInfo.PageNum - 12)); //displayed number is offset by 12

            int slicesCount = PageInfo.getSlicesCount();
            for (int sliceNo = 1; sliceNo <= slicesCount; sliceNo++)
                ViewPageSlice(pageLayout, sliceNo);

            return;
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Binds one slice. It finds the view whose id name is img_ plus the two-digit slice number,
     * loads the slice's image into it and makes it play its sound on tap. If the layout has no
     * such id or view, the slice is skipped without error.
     */
    private void ViewPageSlice(View bookPageLayout, int sliceNo) {
        //img_01, img_02, img_03,...
        String sliceNoStr = (sliceNo < 10) ? "0" : "";
        // Numbers below 10 get a leading zero: slice 7 gives img_07 and slice 12 gives img_12.
        // Numbers from 100 up keep all their digits.
        sliceNoStr += String.valueOf(sliceNo);
        String imgSliceId = "img_" + sliceNoStr;

        int sliceImageResId = 0;
        ImageView sliceImg = null;

        try {
            //get image id
            int imageResId = Res.getIdentifier(imgSliceId, "id", PackageName);
            if (imageResId == 0)
                return;

            //get the image view
            sliceImg = bookPageLayout.findViewById(imageResId);
            if (sliceImg == null)
                return;

            //get the image resource id
            sliceImageResId = PageInfo.getSliceImageResId(sliceNo);

            //load image
            sliceImg.setTag(sliceNo);
            // The slice number stored in the tag just before this is what SliceImg_onClick reads
            // back to know which sound to play.
            Ion.with(sliceImg).load(ResHelper.getResUrl(sliceImageResId));

            sliceImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SliceImg_onClick(view);
                }
            });
        } catch (Exception ex) {
            return;
        }
    }

    /*********** Slice Sound *******/
    private static MediaPlayer mp;

    private void SliceImg_onClick(View buttonView) {
        try {
            StopSound();
            // The tag holds the Integer set in ViewPageSlice. It is turned into text and parsed
            // back, so slice 3 comes back as 3.
            String sliceNoStr = buttonView.getTag().toString();
            int sliceNo = Integer.parseInt(sliceNoStr);

            int soundResId = PageInfo.getSliceSoundResId(sliceNo, SettingsManager.Reader);

            // A sound id of 0 means this slice has no sound in the current mode: the earlier sound
            // stays stopped and nothing new plays.
            if (soundResId == 0)
                return;

            // The previous player, stopped above, is released before a new one takes its place.
            if (mp != null)
                mp.release();
            mp = MediaPlayer.create(getActivity(), soundResId);
            mp.start();
        } catch (Exception ex) {
        }
    }

    /**
     * Public and static so any code can silence the shared player. It acts only while a sound is
     * playing. Stop followed by reset returns the player to its idle state, and the player object
     * stays until SliceImg_onClick releases it.
     */
    public static void StopSound()
    {
        if (mp != null && mp.isPlaying())
        {
            mp.stop();
            mp.reset();
        }
    }

    private void imgReadAll_onClick(View buttonView) {
    }
}
