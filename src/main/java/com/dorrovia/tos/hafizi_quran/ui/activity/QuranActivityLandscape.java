/*
 * Shows every Quran page image in a vertical RecyclerView for landscape reading, and reports the
 * current chapter, page and sura/verse range as a toast while the reader scrolls. storeUrl builds
 * one path per page, either under the asset folder for the offline print or under the folder named
 * in the launching intent. Each bind decodes that page's PNG or JPG and inverts it in dark mode.
 * The first visible page is saved to preferences on pause and restored on resume. The scroll
 * listener passes positions to changePage, which joins getParaPage and getSuraVerse using the
 * database's para list and audio table.
 */
package com.dorrovia.tos.hafizi_quran.ui.activity;

import android.app.Activity;
import android.content.Context;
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

import com.dorrovia.tos.hafizi_quran.data.model.ParaNew;
import com.dorrovia.tos.hafizi_quran.data.model.QuranType;
import com.dorrovia.tos.hafizi_quran.data.model.Url;
import com.dorrovia.tos.hafizi_quran.media.AudioInfo;
import com.dorrovia.tos.hafizi_quran.media.QuranExtraMethod;
import com.dorrovia.tos.hafizi_quran.utils.ImageUtils;
import com.dorrovia.tos.hafizi_quran.utils.PrefManager;
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings;
import com.dorrovia.tos.hafizi_quran.utils.Utils;
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziDatabaseHelper;
import com.dorrovia.utils.Keys;
import com.dorrovia.utils.recyclerview.RecyclerNecessary;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.quranproject.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class QuranActivityLandscape extends AppCompatActivity {

    private Context context;
    private Activity activity;
    private LinearLayoutManager layout_2;

    private PrefManager _prefManager;

    /**
     * Page paths in ascending page order, so index 0 is page 1. storeUrl fills the list lazily and
     * rebuilds it only while it is null or empty.
     */
    public ArrayList<Url> arraylistUrl;

    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private ImageUtils imageUtils;

    private String quranPagesFolderName;

    private HafiziDatabaseHelper hafiziQuranDbAccessor;



    private QuranExtraMethod quranExtraMethod;


    /**
     * Last position handled by changePage, so repeated scroll callbacks at the same position show
     * no new toast.
     */
    private int targetPos;
    private Utils utils;

    /**
     * Para rows from the database. getParaPage compares each row's start index with adapter
     * positions.
     */
    private ArrayList<ParaNew> onlineParaList = new ArrayList<>();

    LocalizedString localizedString= Constants.localizedString;
    /**
     * Sura rows from the database. QuranExtraMethod reads column 2 of row sura-1 as the sura name.
     */
    private List<String[]> suraItemsArabic = new ArrayList<>();
    /**
     * True when the configured Quran type is the offline print, which switches image loading from
     * storage files to assets.
     */
    private boolean isFromAsset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        context = this;
        utils =new Utils();
        onlineParaList = getHafiziQuranDbAccessor().getParaList();
        suraItemsArabic = getHafiziQuranDbAccessor().getSuras();
        // The lifecycle-aware constructor is used only on API 21 and later, the same level at
        // which QuranExtraMethod builds its controller.
        if (Build.VERSION.SDK_INT >= 21)
            quranExtraMethod = new QuranExtraMethod(this);
        else
            quranExtraMethod = new QuranExtraMethod();
        // Runs before the adapter exists, so quranPagesFolderName and isFromAsset are already set
        // when storeUrl first builds paths.
        getBundle();
        setContentView(R.layout.q_activity_landscape);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);



        prefManager().getInt(PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, QuranPageActivity.quranType);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(context);
        layout_2 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layout_2);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Every scroll callback passes the position found by RecyclerNecessary to changePage,
        // which ignores positions that have not changed.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int myTargetPos = RecyclerNecessary.getRecyclerViewPosition(recyclerView);
                Log.d("DREG_SCROLL", "myTargetPos: "+myTargetPos);
                changePage(myTargetPos);
            }
        });

    }

    private void getBundle(){
        Bundle bundle = getIntent().getExtras();
        // Without extras or the folder key, quranPagesFolderName stays null.
        if (bundle != null) {

            if (bundle.containsKey(Keys.KEY_QURAN_PAGES_FOLDER_NAME)) {
                quranPagesFolderName = bundle.getString(Keys.KEY_QURAN_PAGES_FOLDER_NAME);
            }
        }
        // The Offline print's pages ship in the assets.
        isFromAsset = QuranType.OFFLINE.getType().equals(QuranSettings.getQuranType());
    }

    public HafiziDatabaseHelper getHafiziQuranDbAccessor() {
        // Created on first use and reused, so the two queries in onCreate and every later lookup
        // share one helper.
        if(hafiziQuranDbAccessor == null){
            hafiziQuranDbAccessor = new HafiziDatabaseHelper(this);
        }
        return hafiziQuranDbAccessor;
    }


    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private final LayoutInflater mInflater;

        // data is passed into the constructor
        MyRecyclerViewAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View view = mInflater.inflate(R.layout.q_item_pager_image2, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.imageView.setId(position);
            // Makes sure the paths exist even if a bind happens before onResume has filled them.
            storeUrl();
            String url = arraylistUrl.get(position).getUrlName();
            Bitmap bitmap;
            final boolean isDark = isDarkTheme();
            Log.d("DREG_QURAN_PAGES_LAND", "isDark: "+isDark);

            // The light background is the default, and the dark one replaces it when dark mode is
            // on.
            int bgColor = getColorModel().getBackgroundColorQuranLightInt();
            if(isDark){
                bgColor = getColorModel().getBackgroundColorQuranDarkInt();

            }

            if(isFromAsset) {

                InputStream bitmapData;
                // Tries the PNG asset first and then the JPG. If neither opens, the stream is null
                // and no close is attempted.
                try {
                    bitmapData = getAssets().open(url + ".png");
                } catch (IOException exception) {
                    try {
                        bitmapData = getAssets().open(url + ".jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                        bitmapData = null;
                    }
                }
                bitmap = BitmapFactory.decodeStream(bitmapData);
                // Closes only a stream that was actually opened, after decoding. A failure to
                // close is ignored.
                if (bitmapData != null) {
                    try {
                        bitmapData.close();
                    } catch (IOException ignored) {
                    }
                }

                Bitmap invertedBitmap = bitmap;
                // Dark mode shows a copy inverted by ImageUtils on the dark background. Light mode
                // shows the bitmap as decoded.
                if(isDark)
                    invertedBitmap = getImageUtils().changeBitmap(bitmap, ImageUtils.INVERT);

                holder.imageView.setBackgroundColor(bgColor);
                holder.imageView.setImageBitmap(invertedBitmap);
            }
            else {
                // For storage files, the .png path is used when that file exists, and the .jpg
                // path is decoded otherwise.
                File file = new File(url+".png");
                if(file.exists()){
                    bitmap = BitmapFactory.decodeFile(url +".png");
                }
                else{
                    bitmap = BitmapFactory.decodeFile(url +".jpg");
                }

                Bitmap invertedBitmap = bitmap;
                if(isDark)
                    invertedBitmap = getImageUtils().changeBitmap(bitmap, ImageUtils.INVERT);

                holder.imageView.setImageBitmap(invertedBitmap);
                holder.imageView.setBackgroundColor(bgColor);
            }
        }

        // total number of cells
        @Override
        public int getItemCount() {
            // The count comes from the same list, so calling storeUrl here keeps it equal to the
            // total number of pages even before any bind.
            storeUrl();
            return arraylistUrl.size();
        }

        // stores and recycles views as they are scrolled off screen
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            ViewHolder(final View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.image);

                itemView.setOnClickListener(view -> {
                });
            }
        }

    }




    public void storeUrl() {

        // Rebuilds only when the list is empty, so repeated calls from binds and counts reuse the
        // same paths.
        if (arraylistUrl==null|| arraylistUrl.isEmpty()) {
            arraylistUrl = new ArrayList<>();


            String URL = "";
            // Pages are numbered from 1 to QuranSettings.getTotalPages(). With zero pages the list
            // stays empty and is rebuilt on every call.
            for(int i=1;i<=QuranSettings.getTotalPages();i++) {

                if (isFromAsset){
                    // Asset paths are images/quran_pages/<type>/qm<n>. Storage paths append qm<n>
                    // directly to the folder name, so that name has to end with its separator.
                    URL = "images/quran_pages/"+ QuranSettings.getQuranType()+"/"+ String.format(Locale.US, "qm%d", i);
                }else {
                    URL = quranPagesFolderName + String.format(Locale.US, "qm%d", i);
                }

                Url myUrl = new Url();
                myUrl.setUrlName(URL);
                // Each page is inserted at the front, which leaves the list descending. The
                // reverse after the loop restores ascending order, so qm3,qm2,qm1 becomes
                // qm1,qm2,qm3.
                arraylistUrl.add(0, myUrl);
            }

            Collections.reverse(arraylistUrl);

        }

    }

    @Override
    public void onBackPressed() {
        Log.e("tarikul","->  "+layout_2.findFirstVisibleItemPosition());

        // Sets the shared static flag before the activity finishes.
        com.dorrovia.tos.common.Constants.BACK_FROM_LANDSCAPE_MODE = true;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Stored as a 1-based page number, so first visible position 0 is saved as page 1.
        prefManager().writeInt(PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, QuranPageActivity.quranType, layout_2.findFirstVisibleItemPosition() + 1);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paths are built before scrolling, and the saved page minus one becomes the position,
        // mirroring the +1 written in onPause.
        storeUrl();
        
        int page = prefManager().getInt(PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, QuranPageActivity.quranType);
        layout_2.scrollToPositionWithOffset(page-1, 0);
    }

    private void changePage(int targetPos) {
        // Positions below 2 are recorded but show no toast. Any exception from the lookups is
        // dropped so scrolling goes on.
        if (targetPos != this.targetPos) {
            this.targetPos = targetPos;
            if (this.targetPos >= 2) {
                try {
                    String currentPage = getParaPage(targetPos) + "   " + getSuraVerse(targetPos);

                    if (!TextUtils.isEmpty(currentPage)) {
                        // Digits in the text are converted by getLocalizedNumber before the toast
                        // is shown.
                        currentPage = com.dorrovia.utils.Utils.getLocalizedNumber(currentPage);
                        utils.showToast(activity, currentPage);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    private String getParaPage(int myTargetPos) {
        String paraPage = null;

        int my_targetpos;

        // Searches for the first para whose start index is greater than the position. That loop
        // index equals the 1-based id of the para before it. If no start index is greater, the
        // default id 30 is kept.
        if (myTargetPos >= 2) {

            my_targetpos = myTargetPos;
            int my_para = 30;

            try {
                int length = onlineParaList.size();
                for (int i = 0; i < length; i++) {
                    if (my_targetpos < onlineParaList.get(i).getStartIndex()) {
                        my_para = i;
                        break;
                    }
                }
            } catch (Exception ignored) {
            }

            // The chosen id is written to the shared static SELECTED_PARA_ID and read back below.
            com.dorrovia.tos.common.Constants.SELECTED_PARA_ID = my_para;

        } else {
            // Positions below 2 are treated as position 2 in para 1.
            my_targetpos = 2;
            com.dorrovia.tos.common.Constants.SELECTED_PARA_ID = 1;
        }

        int selectedParaId = com.dorrovia.tos.common.Constants.SELECTED_PARA_ID;
        int selectedParaIndex = selectedParaId - 1;
        // Offset from the para's first page. For example, position 25 in para 2 starting at 22
        // gives offset 3, shown as "<chapter> 2:4".
        int my_currentPage = my_targetpos - onlineParaList.get(selectedParaIndex).getStartIndex();
        Log.d("DREG_QURAN_PAGES_LAND", "para = "+selectedParaId+", current page: "+my_targetpos+", my_current page: "+my_currentPage);
        paraPage = localizedString.getChapter()+" " + selectedParaId + ":" + (my_currentPage + 1);

        return paraPage;
    }


    public String getSuraVerse(final int targetPos) {
        // Loads the whole audio table on each call. The entry at targetPos gives this page's
        // starting sura and verse, and the entry at targetPos-1 gives the previous page's.
        // targetPos must therefore be at least 1, and changePage passes only 2 or more.
        ArrayList<AudioInfo> myAudioInfo = getHafiziQuranDbAccessor().getAllAudioInformation(QuranPageActivity.quranType);

        AudioInfo obj = myAudioInfo.get(targetPos);
        int suraNoStart = Integer.parseInt(obj.getSuraNoStart());
        int verseNoStart = Integer.parseInt(obj.getVerseNoStart());

        int oldTarget = targetPos - 1;

        AudioInfo pre_obj = myAudioInfo.get(oldTarget);
        int suraNoStart_pre = Integer.parseInt(pre_obj.getSuraNoStart());
        int verseNoStart_pre = Integer.parseInt(pre_obj.getVerseNoStart());

        String suraName;

        // Within the same sura, the range runs from the verse after the previous page's start to
        // this page's start. For example, a previous page at 2:10 and this page at 2:20 give
        // "<name> 11 - 20".
        if (suraNoStart == suraNoStart_pre) {
            // page continues the previous page's sura; start after the last verse shown before
            Log.e("tarikul", "current and previous same");
            suraName = quranExtraMethod.suraVerseSingle(suraItemsArabic ,verseNoStart_pre+1, verseNoStart, suraNoStart);
        } else {
            Log.e("tarikul", "preSura ID  "+ suraNoStart_pre +"  verse pre   "+ verseNoStart_pre +"  new Su  "+suraNoStart+"  new ve "+verseNoStart);
            int totalAyatOfSurahPre = 0;
            // A previous sura number of 0 or less skips the verse count lookup. Its verse is set
            // to 0, which equals the zero total, so it takes the "previous sura ended" branch.
            if (suraNoStart_pre > 0) {
                totalAyatOfSurahPre = Integer.parseInt(getHafiziQuranDbAccessor().getTotalVerse(suraNoStart_pre));
            } else {
                verseNoStart_pre = 0;
            }

            if (totalAyatOfSurahPre == verseNoStart_pre) { // previous sura ended on the previous page
                Log.e("tarikul","sura last page ai finish");
                int suraThisPage;
                boolean ajSuraSudu = false;

                // check whether only a single sura starts on this page
                for (suraThisPage= (suraNoStart_pre + 1); suraThisPage <= suraNoStart; suraThisPage++) {
                    if ((suraNoStart_pre + 1) == suraNoStart){
                        ajSuraSudu = true;
                        Log.e("tarikul if","sura ai page start and ai page sudu ai surai ase ");
                    }
                    else{
                        ajSuraSudu = false;
                    }
                }


                if (ajSuraSudu) {
                    // A single new sura shows verses 1 to this page's start. Otherwise the range
                    // begins at sura previous+1, verse 1, because suraVerseMultiple adds one to
                    // the 0 passed in.
                    suraName = quranExtraMethod.suraVerseSingle(suraItemsArabic ,1, verseNoStart, suraNoStart);
                } else {
                    suraName = quranExtraMethod.suraVerseMultiple(suraItemsArabic ,(suraNoStart_pre + 1),suraNoStart, 0, verseNoStart);
                }
            } else {
                // the rest of the previous sura continues on this page
                Log.e("tarikul","surar baki onsho oi page a ase");
                // The previous sura did not end, so the range runs from the verse after the
                // previous page's start in that sura to this page's start in the current sura.
                suraName = quranExtraMethod.suraVerseMultiple(suraItemsArabic ,suraNoStart_pre,suraNoStart, verseNoStart_pre, verseNoStart);
            }
        }

        return suraName;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel == null) {
            // The color model is built once from the context on first use and then reused by every
            // bind.
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    private ImageUtils getImageUtils(){
        if(imageUtils == null)
            imageUtils = new ImageUtils();
        return imageUtils;
    }

    private PrefManager prefManager() {
        if(_prefManager == null){
            _prefManager = new PrefManager(this);
        }
        return _prefManager;
    }

    private boolean isDarkTheme() {
        // The theme is read from preferences on each bind, so a changed setting applies to pages
        // bound afterwards.
        return prefManager().isDarkMode();
    }
}
