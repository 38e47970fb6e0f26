/*
 * Lists, for each translator, how many matches the keyword in Constants.KEY_SEARCH has. onResume
 * starts a background load once, guarded by an empty hintsItem and isSearchLoading. The load
 * queries a count row and the translator list through a lazily created QuranDatabaseHelper and
 * builds SearchCount rows for translators with a nonzero count. EfficientAdapter is bound only
 * after that. Tapping a row stores the chosen table name, count and translator name in static
 * Constants fields, which SearchDetailsActivity then reads, since its intent carries no extras.
 * Colors for the header, background and rows come from one lazily built ColorModel.
 */
package com.melvolio.quran;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.Theme.DrawableUtils;
import com.melvolio.Theme.StatusNavigation;
import com.melvolio.quran.db.QuranDatabaseHelper;
import com.melvolio.quran.model.QuranTranslator;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.SearchCount;
import com.utils.Utils;
import com.utils.swipe.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchCountingActivity extends SwipeBackActivity {
    private Context context;
    private Activity activity;
    private QuranDatabaseHelper quranDatabaseHelper;
    private TextView headertitleTextview,noItemtitleTextview;
    private ListView searchListView;
    private EfficientAdapter searchAdapter;
    /**
     * Static flag that is true only between onResume and onPause, and false from onCreate until
     * the first onResume.
     */
    public static boolean
            isActivityActive;
    /**
     * SearchCount rows shown by the adapter. They are filled on the worker thread, and the adapter
     * and click listener read them only after onPostExecute binds the list.
     */
    private ArrayList<SearchCount> translatorList;

    private DrawableUtils drawableUtils;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private LinearLayout root_layout;
    /**
     * Raw rows from getSearchCountingList; onResume treats an empty list as "not loaded yet".
     */
    private List<String[]> hintsItem;
    /**
     * Set before the task starts and cleared in onPostExecute, so an onResume while loading does
     * not start a second task.
     */
    private boolean isSearchLoading;
    /**
     * Points at the running task's dialog so onDestroy can dismiss it if the activity goes away
     * before loading finishes.
     */
    private ProgressDialog searchProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quran_search_counting_activity);

        context = SearchCountingActivity.this;
        activity = SearchCountingActivity.this;
        isActivityActive = false ;

        translatorList = new ArrayList<>();
        hintsItem = new ArrayList<>();
        searchListView = (ListView) findViewById(R.id.searchListView);
        headertitleTextview = (TextView) findViewById(R.id.header_title);
        noItemtitleTextview = (TextView) findViewById(R.id.no_item_found);
        root_layout = (LinearLayout) findViewById(com.melvolio.hafeziquran.R.id.root_layout);
        // The header shows the raw search keyword.
        headertitleTextview.setText(Constants.KEY_SEARCH);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setListenerOnList();
        Utils.showBannerAd(this);
        loadTheme();

    }

    /**
     * Created on first use with the language code current at that moment, and reused for the rest
     * of this activity's lifetime.
     */
    private QuranDatabaseHelper getQuranDatabaseHelper() {
        if (quranDatabaseHelper == null) {
            quranDatabaseHelper = new QuranDatabaseHelper(this, Constants.LANGUAGE_CODE);
        }
        return quranDatabaseHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityActive = true ;
        // Loading starts here rather than in onCreate, and the guard ensures it runs only once per
        // activity unless the first result left hintsItem empty.
        if (hintsItem.size()==0 && !isSearchLoading)
            loadSearchList();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityActive = false;
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before super.onDestroy, so it is not left attached to
        // the window of a destroyed activity.
        if (searchProgress != null && searchProgress.isShowing()) searchProgress.dismiss();
        super.onDestroy();
    }



    private void setListenerOnList() {
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View view,int position, long id){

                // Row data is handed over through static fields; they must be set before
                // navigateAnother, because the details screen is started with a bare intent.
                Constants.SEARCH_TABLE_NAME  = translatorList.get(position).getTableName();
                Constants.numberFound = translatorList.get(position).getFoundcount();
                Constants.translatorName = translatorList.get(position).getDetails();

                SearchCountingActivity.this.navigateAnother();
            }
        });
    }

    private void navigateAnother(){

        Intent intent = new Intent(context, SearchDetailsActivity.class);
        startActivity(intent);
    }





    private void loadSearchList() {
        isSearchLoading = true;
        // Plain execute runs on AsyncTask's default serial executor.
        new AsyncTask<String, String, String>() {

            private ProgressDialog progress;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progress = new ProgressDialog(context);
                progress.setMessage("Loading...");
                progress.show();
                searchProgress = progress;
            }

            @Override
            protected String doInBackground(String... params) {
                System.out.println("json search keyword "+Constants.KEY_SEARCH);
                // Assigned on the worker thread; only its first row is read below.
                hintsItem = getQuranDatabaseHelper().getSearchCountingList(Constants.KEY_SEARCH);

                String tableName = Constants.localizedString.getTableAyatMeaning();
                ArrayList<QuranTranslator> concatlist = getQuranDatabaseHelper().getQuranTranslators(tableName);
                // Column i+1 of the first row holds the match count for translator i
                for (int i=0;i<concatlist.size();i++){

                    // Worked example: with translators A, B, C and a first row whose entries 1 to
                    // 3 are "12", "0", "7", A gets count "12", B is skipped, and C gets count "7"
                    // with numberCounting "07". Entry 0 is not read here.
                    String translateName = concatlist.get(i).getTranslator();
                    SearchCount count = new SearchCount();
                    count.setDetails(translateName);
                    count.setFoundcount(hintsItem.get(0)[i+1]);
                    count.setTableName(concatlist.get(i).getTableName());
                    // numberCounting is padded to two digits below 10, for example "7" becomes
                    // "07", while foundcount keeps the unpadded string.
                    if (Integer.parseInt(hintsItem.get(0)[i+1])<10){
                        count.setNumberCounting("0"+hintsItem.get(0)[i+1]);
                    }else {
                        count.setNumberCounting(hintsItem.get(0)[i+1]);
                    }
                    // Translators with no matches are left out, so the list can end up empty.
                    if (!hintsItem.get(0)[i+1].equals("0")){
                        translatorList.add(count);
                    }


                }


                return null;
            }

            @Override


            protected void onPostExecute(String unused) {

                try {
                    searchAdapter = new EfficientAdapter(context);
                    searchListView.setAdapter(searchAdapter);
                    if (translatorList.size()==0){

                        noItemtitleTextview.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isSearchLoading = false;
                if (progress.isShowing()) progress.dismiss();
            }
        }.execute();
    }

    /**
     * Reads the enclosing activity's translatorList directly, so its count and rows always reflect
     * that list.
     */
    public class EfficientAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater mInflater;

        class ViewHolder {
            TextView translatorNameView;

            TextView numberCounterTextview;

            TextView timecounterTextview;
            ImageView nextpageIndicatorImageView;
            float defaultNumberTextSize;
        }

        EfficientAdapter(Context c) {
            context = c;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return translatorList.size();
        }

        public Object getItem(int position) {
            // Returns null for a position outside the list instead of throwing.
            return (translatorList != null && translatorList.size() > position ? translatorList.get(position) : null);
        }

        public long getItemId(int position) {
            // Every row reports id 0; the click listener works from position only.
            return 0;
        }

        /**
         * Rows are recycled via the ViewHolder. The holder records the layout's original number
         * text size on first inflate, so a recycled row that had been shrunk can be restored for a
         * short number.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.quran_search_couning_content, null);
                    holder = new ViewHolder();
                    holder.translatorNameView = (TextView) convertView.findViewById(R.id.translator_name);

                    holder.numberCounterTextview = (TextView) convertView.findViewById(R.id.count_number);
                    holder.defaultNumberTextSize = holder.numberCounterTextview.getTextSize();

                    holder.timecounterTextview = (TextView) convertView.findViewById(R.id.times);
                    holder.nextpageIndicatorImageView = (ImageView) convertView.findViewById(R.id.details_page_icon);

                    convertView.setTag(holder);

                } else holder = (ViewHolder) convertView.getTag();

                // Colors are reapplied on every bind, because a recycled view may come from before
                // the ColorModel was built.
                holder.translatorNameView.setTextColor(getColorModel().getBackgroundColorfulTitleColorInt());
                holder.numberCounterTextview.setTextColor(getColorModel().getBackgroundTitleColorLightInt());
                holder.timecounterTextview.setTextColor(getColorModel().getBackgroundTitleColorLightInt());
                ImageViewCompat.setImageTintList(holder.nextpageIndicatorImageView, ColorStateList.valueOf(getColorModel().getBackgroundColorfulTitleColorInt()));


                String srcTimescounttext = Constants.localizedString.getTopicSearchPlaceholder();

                holder.translatorNameView.setText(translatorList.get(position).getDetails());
                // The padded string is parsed back to an int, for example "07" gives 7, and then
                // formatted as a localized number.
                holder.numberCounterTextview.setText(com.melvolio.quran.necessary.Utils.getLocalizedNumber(Integer.parseInt(translatorList.get(position).getNumberCounting())));
                holder.timecounterTextview.setText(Html.fromHtml(srcTimescounttext), TextView.BufferType.SPANNABLE);

                // Size is chosen by the padded string's length: "1234" gives 30sp, "123" gives
                // 40sp, and "07" or "12" gets back the original pixel size. The single-argument
                // setTextSize uses sp units.
                if (translatorList.get(position).getNumberCounting().length()>=4){
                    holder.numberCounterTextview.setTextSize(30);
                } else if (translatorList.get(position).getNumberCounting().length()==3){
                    holder.numberCounterTextview.setTextSize(40);
                } else {
                    holder.numberCounterTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultNumberTextSize);
                }

            }  catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Colors the status and navigation bars, gives the header the toolbar colors and the
     * empty-result text the toolbar title color, and paints the root layout with the background
     * color.
     */
    private void loadTheme(){
        StatusNavigation statusNavigation = new StatusNavigation(context);
        statusNavigation.setStatusNavigationColor(null, null);
        int headerBGColer = getColorModel().getToolbarColorInt();
        int headerTitleColor = getColorModel().getToolbarTitleColorInt();
        int backgroundColor = getColorModel().getBackgroundColorInt();
        headertitleTextview.setBackgroundColor(headerBGColer);
        headertitleTextview.setTextColor(headerTitleColor);
        noItemtitleTextview.setTextColor(headerTitleColor);
        root_layout.setBackgroundColor(backgroundColor);
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    private ColorModel getColorModel() {
        // Built once on first use, then shared by loadTheme and every adapter row.
        if (colorModel == null) colorModel = getColorUtils().initColorModel(context);
        return colorModel;
    }

}
