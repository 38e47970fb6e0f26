/*
 * Shows the Quran page images in a vertical scrolling list and toasts para and sura information
 * whenever the visible position changes. onCreate reads the pages folder from the intent and
 * builds one path per page in ascending order. It then opens the list at the page held in
 * QuranActivity's static currentposition, converting between the two numbering schemes with
 * QuranSettings.getTotalPagesPos(). The adapter loads each page from assets or from disk, trying
 * .jpg before .png, and inverts it in dark mode. Scrolling feeds changePage, which joins the text
 * from getParaPage and getSuraVerse, while pausing or pressing back writes the position back to
 * QuranActivity and QuranPageSettings.
 */
package com.melvolio.hafizi_quran.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovia.tos.hafizi_quran.data.model.QuranType;
import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.db.Room.Helper.HafiziDatabaseHelper;
import com.melvolio.hafizi_quran.list.Keys;
import com.melvolio.hafizi_quran.utils.ImageUtils;
import com.melvolio.hafizi_quran.utils.QuranPageSettings;
import com.melvolio.hafizi_quran.utils.QuranSettings;
import com.melvolio.hafizi_quran.utils.Theme;
import com.melvolio.hafizi_quran.utils.Utils;
import com.melvolio.model.LocalizedString;
import com.melvolio.quran.necessary.Constants;
import com.utils.RecyclerNecessary;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class QuranActivityLandscape extends AppCompatActivity {

    private final static String LOG_TAG = "DREG";

     RecyclerView recyclerView;
    MyRecyclerViewAdapter myRecyclerViewAdapter;
    LinearLayoutManager layout;
    /**
     * Scratch reference used by storeUrl; each page gets its own new Url, so this ends up pointing
     * only at the last one built.
     */
    Url  aUrl;
    /**
     * Extensionless page image paths, with index 0 holding qm1; the adapter uses it for both item
     * count and binding.
     */
    public ArrayList<Url> arraylistUrl;
    /**
     * Set by getBundleData; decides whether paths are asset-relative and opened through
     * AssetManager, or are file paths.
     */
    private boolean isFromAsset;
    /**
     * Prefix from the intent, joined to qm<n> with no separator added.
     */
    private String quranPagesFolderName;

    private Utils utils;
    private Activity activity;

    private QuranExtraMethod quranExtraMethod;



    Context context;



    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private ImageUtils imageUtils;


    LocalizedString localizedString;

    /**
     * Captures the reference held in Constants.localizedString when the activity object is
     * created; getParaPage reads its chapter label.
     */
    public QuranActivityLandscape() {
        localizedString = Constants.localizedString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        context = this;
        utils = new Utils();

        // API 21 and newer get the three-argument QuranExtraMethod with a callback that does
        // nothing, and older versions use the no-argument form; getSuraVerse builds its text
        // through this object.
        if (Build.VERSION.SDK_INT >= 21){
            quranExtraMethod = new QuranExtraMethod(context, this, new PlayIconChangeInterface() {
                @Override
                public void onDataChanged(boolean status) {

                }
            });
        }else {
            quranExtraMethod = new QuranExtraMethod();
        }





        // Must run before storeUrl, which reads the asset flag and folder name set here.
        getBundleData();



        setContentView(R.layout.q_activity_landscape);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        arraylistUrl = new ArrayList<>();



        // Fills arraylistUrl before the adapter is attached, so the item count is already final at
        // the first layout.
        storeUrl();
        recyclerView = findViewById(R.id.recyclerView);
        myRecyclerViewAdapter = new MyRecyclerViewAdapter(this);
        layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);

        // Converts QuranActivity's page counter to a list index; for example, a total-pages
        // position of 603 and currentposition 600 open the list at index 3. Because it is set
        // before setLayoutManager, the layout manager keeps it as a pending scroll and applies it
        // on its first layout.
        int myTargetPos = QuranSettings.getTotalPagesPos();

        layout.scrollToPositionWithOffset(myTargetPos - QuranActivity.currentposition,0);
        recyclerView.setLayoutManager(layout);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(myRecyclerViewAdapter);
        // Fires on every scroll step, so changePage skips positions it has already handled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);


                int myTargetPos = RecyclerNecessary.getRecyclerViewPosition(rv);
                Log.d(LOG_TAG+"_SCROLL", "myTargetPos: "+myTargetPos);
                changePage(myTargetPos);

            }
        });

    }
    /**
     * Reads the optional folder name from the intent extras and leaves it null when absent; the
     * asset flag comes from QuranSettings, not from the intent.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        Bundle mBundle = intent.getExtras();

        if (mBundle != null && mBundle.containsKey(Keys.KEY_QURAN_PAGES_FOLDER_NAME)){
            quranPagesFolderName = mBundle.getString(Keys.KEY_QURAN_PAGES_FOLDER_NAME);
        }
        // The Offline print's pages ship in the assets.
        isFromAsset = QuranType.OFFLINE.getType().equals(QuranSettings.getQuranType());
    }



    /**
     * Builds one path per page from 1 to getTotalPages(). Each path is inserted at the front and
     * the list is reversed afterwards, so with 3 pages the list goes [qm3, qm2, qm1] and ends as
     * [qm1, qm2, qm3]. Locale.US keeps the digits ASCII, so the names match the file names
     * whatever the device locale.
     */
    public void storeUrl()
    {

        for(int i=1; i<=QuranSettings.getTotalPages(); i++)
        {
            String fullStrUrl;
            if(isFromAsset){
                final String  imageName = String.format(Locale.US, "qm%d", i);
                fullStrUrl = "images/quran_pages/"+QuranSettings.getQuranType()+"/" + imageName;
                aUrl = new Url();

                aUrl.setUrlName(fullStrUrl);
                arraylistUrl.add(0,aUrl);

            }else {
                final String  imageName = String.format(Locale.US, "qm%d", i);
                fullStrUrl = quranPagesFolderName + imageName;
                aUrl = new Url();

                aUrl.setUrlName(fullStrUrl);
                arraylistUrl.add(0,aUrl);
            }


        }

        Collections.reverse(arraylistUrl);


    }

     /**
      * Maps each list index to its arraylistUrl entry and decodes the page image synchronously on
      * every bind, with no caching in the adapter.
      */
     public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private final LayoutInflater mInflater;

        MyRecyclerViewAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        // inflates the row layout from xml when needed
        @Override
        public MyRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.q_item_pager_image2, parent, false);
            ViewHolder rcv = new ViewHolder(v);
            return rcv;
        }

        // binds the page image to each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.imageView.setId(position);



            String strFullUrl = arraylistUrl.get(position).getUrlName();

            // Dark mode picks both the background colour and whether the decoded page gets
            // inverted.
            boolean darkMode = Theme.isQuranDarkMode(activity);
            int bgColor = getColorModel().getBackgroundColorQuranLightInt();
            if (darkMode){
                bgColor = getColorModel().getBackgroundColorQuranDarkInt();
            }
            // Asset pages try .jpg first and fall back to .png; if both opens fail, the exception
            // is only printed.
            if(isFromAsset){
                InputStream inputStream = null;
                try {
                    inputStream  = getAssets().open(strFullUrl+".jpg");
                } catch (IOException e) {
                    try {
                        inputStream = getAssets().open(strFullUrl+".png");
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }

                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // Closed after decoding, since the bitmap no longer needs the stream.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
                if (darkMode){
                    Bitmap inverted = getImageUtils().changeBitmap(bitmap, ImageUtils.INVERT);
                    bitmap = inverted;
                }
                holder.imageView.setBackgroundColor(bgColor);
                holder.imageView.setImageBitmap(bitmap);
            }else {
                boolean fileExists;
                Bitmap mbitmap;
                // For file pages, only the .jpg is checked for existence; otherwise the .png is
                // decoded without a check.
                fileExists = new File(strFullUrl+".jpg").exists();

                if(fileExists){
                    mbitmap = BitmapFactory.decodeFile(strFullUrl+".jpg");
                }else{

                    mbitmap = BitmapFactory.decodeFile(strFullUrl+".png");
                }

                if (darkMode){
                    Bitmap inverted = getImageUtils().changeBitmap(mbitmap, ImageUtils.INVERT);
                    mbitmap = inverted;
                }

                holder.imageView.setImageBitmap(mbitmap);
                holder.imageView.setBackgroundColor(bgColor);
            }


        }
        // total number of rows
        @Override
        public int getItemCount() {
            return arraylistUrl.size();
        }

        // stores and recycles views as they are scrolled off screen
        class ViewHolder extends RecyclerView.ViewHolder  {
            ImageView imageView;

            ViewHolder(final View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.image);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }


        }

    }

    /**
     * Before leaving, converts the first visible index back to QuranActivity's counter (the
     * reverse of the onCreate conversion), persists it, and raises BACK_FROM_LANDSCAPE_MODE for
     * code that reads it.
     */
    @Override
    public void onBackPressed() {

        Log.e("tarikul" , "->  "  + layout.findFirstVisibleItemPosition());
        com.melvolio.hafizi_quran.utils.Constants.BACK_FROM_LANDSCAPE_MODE = true;
        QuranActivity.currentposition = QuranSettings.getTotalPagesPos() - layout.findFirstVisibleItemPosition();
        QuranPageSettings.setQuranPage(this, QuranActivity.currentposition);
        super.onBackPressed();


    }
    /**
     * Saves the same position as onBackPressed, so it is also kept when the activity is left some
     * other way.
     */
    @Override
    protected void onPause() {
        int currentPosition = layout.findFirstVisibleItemPosition();
        QuranActivity.currentposition = QuranSettings.getTotalPagesPos() - currentPosition;
        QuranPageSettings.setQuranPage(this, QuranActivity.currentposition);
        super.onPause();
    }

    /**
     * Toasts para and sura info only when the position differs from the last one handled, with
     * targetPos starting at 0. Positions below 2 produce no text, which also keeps getSuraVerse
     * from reading entry pos - 1 below index 1. Any exception while building the text means no
     * toast is shown.
     */
    private void changePage(int myTargetPos) {
        if (myTargetPos == targetPos)
            return;
        targetPos = myTargetPos;

        String paraText;
        try {

            int currentPage = myTargetPos;
            if (currentPage >= 2){

                paraText = getParaPage(myTargetPos) + "   " + getSuraVerse(currentPage);
            }else {
                paraText = null;
            }
            if (!TextUtils.isEmpty(paraText)) {
                paraText = com.utils.Utils.getLocalizedNumber(paraText);
                utils.showToast(activity, paraText);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Finds the para for a list position by taking the index of the first onlineParaList entry
     * whose start index exceeds the position; read as a 1-based para number, that index names the
     * entry before it. If no entry qualifies, para 30 stands. Example: with entries starting at 2
     * and 22, position 10 stops at index 1, giving para 1 and page 10 - 2 = 8, returned as chapter
     * label 1:9. The result is also stored in Constants.SELECTED_PARA_ID.
     */
    private String getParaPage(int targetPos) {

        int i = 30;
        int currentPage = targetPos;
        if (currentPage >= 2) {
            try {
                int onlineParaListSize = QuranActivity.onlineParaList.size();
                int currentParaId = 30;
                for (int paraIndex = 0; paraIndex < onlineParaListSize; paraIndex++) {

                    int startIndex = QuranActivity.onlineParaList.get(paraIndex).getStartIndex();
                    if ((currentPage < startIndex)) {
                        currentParaId = paraIndex;

                        break;
                    }
                }
                i = currentParaId;
            } catch (Exception e) {
                // falls back to the last para
            }
        } else {
            // Positions below 2 are treated as page 2 of para 1; changePage never passes such
            // positions.
            i = 1;
            currentPage = 2;
        }

        com.melvolio.hafizi_quran.utils.Constants.SELECTED_PARA_ID = i;
        int index = com.melvolio.hafizi_quran.utils.Constants.SELECTED_PARA_ID - 1;
        // Zero-based page within the para; the + 1 in the return makes it one-based.
        int myCurrentPage = currentPage - QuranActivity.onlineParaList.get(index).getStartIndex();

        Log.d(LOG_TAG, "para = " + i + ", current page: " + currentPage + ", my_current page: " + myCurrentPage);

        return localizedString.getChapter() + " " + i + ":" + (myCurrentPage + 1);
    }

    /**
     * Last position handled by changePage.
     */
    private int targetPos;


    /**
     * Builds the sura/verse range from the start sura and start verse of audio-info entries pos
     * and pos - 1, which are fetched from the database on every call, so pos must be at least 1.
     */
    public String getSuraVerse(int pos)
    {

        ArrayList<AudioInfo> audioInformations= getHafiziQuranDbAccessor().getAllAudioInformation(QuranActivity.quranType);
        int sura_no, verse_id;
        int prev_sura_no, prev_verse_id;
        AudioInfo audioInfo;

        audioInfo = audioInformations.get(pos);

        sura_no = Integer.parseInt(audioInfo.getSuraNoStart());
        verse_id = Integer.parseInt(audioInfo.getVerseNoStart());


        AudioInfo audioInfoPrev = audioInformations.get(pos-1);
        prev_sura_no = Integer.parseInt(audioInfoPrev.getSuraNoStart());
        prev_verse_id = Integer.parseInt(audioInfoPrev.getVerseNoStart());

        String suraName="";
        // Same sura in both entries gives the verses after the previous start through the current
        // one; for example, 2:5 then 2:16 give suraVerseSingle(…, 6, 16, 2).
        if ((sura_no == prev_sura_no))
        {
            Log.e("tarikul", "current and previous same" );
            suraName = quranExtraMethod.suraVerseSingle(QuranActivity.suraItemsArabic, prev_verse_id+1, verse_id,sura_no);

        }else {
            Log.e("tarikul", "preSura ID  " + prev_sura_no + "  verse pre   " + prev_verse_id +"  new Su  " + sura_no + "  new ve " + verse_id);


            int totalVerse = 0;
            // Without a positive previous sura number, both verse and total become 0, so the check
            // below treats the previous sura as finished.
            if (prev_sura_no > 0 ){
                totalVerse = Integer.parseInt(getHafiziQuranDbAccessor().getTotalVerse(prev_sura_no));
            }else {
                prev_verse_id = 0;
                totalVerse = 0;

            }
            // The previous entry started at its sura's final verse, so the range begins at the
            // next sura.
            if ( totalVerse == prev_verse_id) {


                Log.e("tarikul", "sura last page ai finish");

                int nextSuraNo = prev_sura_no + 1;
                // The loop body ignores i, so DIALOG_SHOW ends up as whether the next sura is the
                // current one; if nextSuraNo exceeds sura_no, the loop does not run and the flag
                // keeps its earlier value.
                for (int i = nextSuraNo; i <= sura_no; i++) {

                    if (nextSuraNo == sura_no) {
                        Log.e("tarikul if", "sura ai page start and ai page sudu ai surai ase ");
                        com.melvolio.hafizi_quran.utils.Constants.DIALOG_SHOW = true;
                    }else {
                        com.melvolio.hafizi_quran.utils.Constants.DIALOG_SHOW = false;
                    }
                }
                // A single sura gives verses 1 to verse_id; otherwise the span runs from the next
                // sura to this one, starting at verse 0.
                if (com.melvolio.hafizi_quran.utils.Constants.DIALOG_SHOW){
                    suraName = quranExtraMethod.suraVerseSingle(QuranActivity.suraItemsArabic,1, verse_id,sura_no);
                }else {
                    suraName = quranExtraMethod.suraVerseMultiple(QuranActivity.suraItemsArabic, nextSuraNo, sura_no,0, verse_id);
                }


            } else {
                Log.e("tarikul", "surar baki onsho oi page a ase");

                // The previous sura is still unfinished, so the span runs from its start verse to
                // the current one.
                suraName = quranExtraMethod.suraVerseMultiple(QuranActivity.suraItemsArabic, prev_sura_no, sura_no, prev_verse_id, verse_id);


            }
        }
        return suraName;


    }

    /**
     * Creates the helper on first use; getColorModel depends on context, so it only works after
     * onCreate has set it.
     */
    private ColorUtils getColorUtils() {

        if (colorUtils == null){
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    private ColorModel getColorModel() {

        if (colorModel == null){
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    private ImageUtils getImageUtils() {
        if (imageUtils == null){
            imageUtils = new ImageUtils();
        }
        return imageUtils;
    }

    /**
     * Creates one database helper on first call and reuses it for the activity's lifetime.
     */
    public HafiziDatabaseHelper getHafiziQuranDbAccessor() {
        if (hafiziQuranDbAccessor == null) {
            hafiziQuranDbAccessor = new HafiziDatabaseHelper(this);
        }
        return hafiziQuranDbAccessor;
    }

    private HafiziDatabaseHelper hafiziQuranDbAccessor;
}
