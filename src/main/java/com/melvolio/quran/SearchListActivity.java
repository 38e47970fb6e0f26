/*
 * Shows a searchable, indexed list of topic words in two panes, one for the app's native language
 * and one for Arabic, and opens a details screen for the tapped word. An AsyncTask loads both word
 * lists from DatabaseAccessor whenever the shown native list is empty, then builds section indexes
 * and adapters for each pane. Typing in a pane's AutoCompleteTextView prefix-filters that pane's
 * list in place from a full copy and swaps in a fresh adapter. Header taps and two pairs of
 * toggles switch which pane and input are visible. A tap stores the word in Constants.KEY_SEARCH
 * and, once write-storage permission is held, starts the matching details activity.
 */
package com.melvolio.quran;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melvolio.R;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.model.Language;
import com.melvolio.quran.necessary.BanglaHandler;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.woozzu.IndexableListView;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both are fast-scroll lists; each gets a new adapter after every load and every filter pass,
     * never a notify call.
     */
    private IndexableListView ArabicsearchListView, searchListView;
    private Context context;
    private BengaliAdapter searchAdapter;
    /**
     * The list the native pane shows and the one item clicks index into; filter() empties and
     * refills it in place, so positions always match what is on screen.
     */
    private List<String> hintsItem;
    /**
     * Full unfiltered copy of the native words, refilled after each load; filter() reads from it,
     * so it must never be cleared by filtering.
     */
    private List<String> hintsFilterable;
    private RelativeLayout searchRelativelayout,ArabicsearchRelativelayout;
    private Activity activity;
    /**
     * Section labels for the native list's fast-scroll index, recomputed from the current item
     * count; getPositionForSection parses each entry as an integer position.
     */
    private ArrayList<String> mSections;
    /**
     * Holds the last typed key from either input, after the native watcher's vowel rewrite, and
     * the last tapped Arabic word.
     */
    private String searchKey;
    /**
     * Bundled handwriting font, loaded only when the language code is "bn" and left null
     * otherwise.
     */
    private Typeface fontBN;
    private AutoCompleteTextView autoCompleteView,ArabicautoCompleteView;
    private TextView headertitleTextview,arabicSearchTextview,banglaSearchTextview,headerdetailsTextview,arabicButton,banglaButton;
    private String native_language_name, arabic_language_name;
    /**
     * True while the native pane is the selected one in the header toggle; onClick uses it to
     * decide which way to switch.
     */
    boolean isBanglasearch;
    /**
     * Set to 0 by a native-list tap and 1 by an Arabic-list tap, so onRequestPermissionsResult
     * knows which details screen to open after the dialog.
     */
    private int isFromArabic;
    private List<String> ArabichintsItem;
    private ArrayList<String> ArabicmSections;
    private List<String> ArabichintsFilterable;

    private ArabicAdapter ArabicsearchAdapter;
    /**
     * True from the moment a load starts until onPostExecute finishes, so onResume cannot start a
     * second load while the first runs.
     */
    private boolean isLoading;
    /**
     * True between onResume and onPause of any instance, since it is static.
     */
    public static boolean isActivityActive;

    /**
     * The filterable copies and search key exist before onCreate runs, so the loader and filters
     * never meet a null copy list.
     */
    public SearchListActivity() {
        this.hintsFilterable = new ArrayList<String>();
        this.searchKey = "";
        this.ArabichintsFilterable = new ArrayList<String>();
    }

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.quran_search_list_3);
        this.context = this;
        this.activity=this;
        Utils.setStatusBarHeightTransparent(SearchListActivity.this,findViewById(R.id.statusBarBackground));
        Utils.setNavBarHeightTransparent(activity,findViewById(R.id.navBarBackground));

        // The header shows the native language title and the Arabic name side by side; the bigger
        // one marks the active pane.
        this.native_language_name = (( Language) com.melvolio.quran.necessary.Utils.getLanguage(Constants.LANGUAGE_CODE)).getTitle();
        this.arabic_language_name=this.getResources().getString(R.string.arabic_language);

        if (Constants.LANGUAGE_CODE.equals("bn")){
            this.fontBN = Typeface.createFromAsset(this.context.getAssets(), "fonts/bangla/bensen_handwriting.ttf");
        } else {
            fontBN = null;
        }

        this.autoCompleteView = (AutoCompleteTextView) this.findViewById(R.id.autoCompleteView);
        this.ArabicautoCompleteView = (AutoCompleteTextView) this.findViewById(R.id.ArabicautoCompleteView);

        this.searchListView = (IndexableListView) this.findViewById(R.id.searchListView);
        this.ArabicsearchListView = (IndexableListView) this.findViewById(R.id.searchListViewarabic);

        this.headertitleTextview=(TextView)this.findViewById(R.id.header_title);
        this.headerdetailsTextview=(TextView)this.findViewById(R.id.header_details);

        this.banglaSearchTextview=(TextView)this.findViewById(R.id.baangla_text);
        this.arabicSearchTextview=(TextView)this.findViewById(R.id.arabic_text);

        this.banglaButton=(TextView)this.findViewById(R.id.banglaButton);
        this.arabicButton=(TextView)this.findViewById(R.id.arabicButton);


        this.searchRelativelayout=(RelativeLayout)this.findViewById(R.id.searchLayout);
        this.ArabicsearchRelativelayout=(RelativeLayout)this.findViewById(R.id.searchLayoutarabic);

        this.banglaButton.setText(Constants.localizedString.getLocalizedLetter());
        // The screen starts on the native pane, matching the header text set below.
        isBanglasearch=true;

        this.hintsItem = new ArrayList<String>();
        this.mSections = new ArrayList<String>();


        this.ArabichintsItem=new ArrayList<>();
        this.ArabicmSections=new ArrayList<>();


        this.headertitleTextview.setText(Constants.localizedString.getLocalizedQuranSharif());
        this.headerdetailsTextview.setText(Html.fromHtml("<big>"+native_language_name+"</big> / "+arabic_language_name), TextView.BufferType.SPANNABLE);

        // Keeps the soft keyboard closed on entry; the toast from setListenerOnList tells the user
        // which keyboard to use instead.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Listeners and text watchers are attached before the load starts, and the adapters they
        // call are created only when the load completes.
        this.setListenerOnList();
        this.autoComplete();
        this.ArabicautoComplete();
        System.out.println("json arabic item size "+ArabichintsItem.size());
        // Calls the private no-argument onCreate, which starts the background load; this has to
        // follow the creation of hintsItem above because onResumeInit clears it.
        onCreate();
        // [showing bannar ad]
        Utils.showBannerAd(this);
    }


    public void onResume ()
    {
        super.onResume();
        isActivityActive=true;
        System.out.println("json activity not active start1 ");
        onResumeInit();
    }

    /**
     * Starts a load through onResumeInit, then, only if hintsItem already holds words, builds both
     * panes' sections and adapters and seeds the filterable copies. Right after a load starts the
     * list has just been cleared, so this branch is skipped and onPostExecute does the same work
     * later.
     */
    private void onCreate(){
        onResumeInit();

        if (this.hintsItem!=null && this.hintsItem.size()!=0){
            try {
                System.out.println("json activity not active start2 ");
                mSections = com.melvolio.quran.necessary.Utils.getSelections(hintsItem.size());
                searchAdapter = new BengaliAdapter(context);
                searchListView.setAdapter(searchAdapter);

                // addAll here, unlike the loader, does not clear the copy first, so the copy only
                // stays a faithful duplicate if it was empty.
                this.hintsFilterable.addAll(hintsItem);

                this.ArabicmSections = com.melvolio.quran.necessary.Utils.getSelections(ArabichintsItem.size());
                this.ArabicsearchAdapter = new ArabicAdapter(context);
                this.ArabicsearchListView.setAdapter(ArabicsearchAdapter);
                this.ArabichintsFilterable.addAll(ArabichintsItem);

            }catch (Exception e){ e.printStackTrace(); }
        }
    }


    /**
     * Reloads only when no load is running and the native list is empty. An empty result from
     * filtering also counts as empty, so coming back to the screen after a filter with no matches
     * triggers a full reload.
     */
    private void onResumeInit(){
        if (!isLoading && (this.hintsItem==null || this.hintsItem.size()==0)){

            System.out.println("json activity active start");

            try {
                // Errors opening the database are printed and ignored; the load still runs and
                // simply keeps the old lists if its queries fail.
                DatabaseAccessor.initDB(this, "files_database");
            } catch (Exception e1) {e1.printStackTrace();}

            this.hintsItem.clear();
            isLoading=true;
            this.loadSearchList();

        }
    }

    public void onPause ()
    {
        super.onPause();
        isActivityActive=false;
        System.out.println("json activity deactive");
    }
    /**
     * Request code 0 is the one both list click listeners pass. On grant, the native path goes
     * straight to SingleSearchDetailsActivity without the translator-count check the click
     * listener makes when permission was already held.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // An empty grantResults array counts as denied, which covers a dialog dismissed
                // without an answer.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(isFromArabic==0)
                    {
                        Intent intent2 = new Intent(this.context, SingleSearchDetailsActivity.class);
                        this.startActivity(intent2);
                    }
                    else {
                        Intent intent2 = new Intent(this.context, ArabicSearchDetailsActivity.class);
                        this.startActivity(intent2);
                    }

                } else {
                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Wires both lists, the two text-tab toggles, the header and the two round buttons. It also
     * shows the native keyboard prompt once, since the screen opens on the native pane.
     */
    private void setListenerOnList() {

            this.searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(final AdapterView<?> parent, final View view, final int arg3, final long id) {
                	isFromArabic=0;
                    // The word is read from the filtered list at the tapped position and shared
                    // through the static Constants.KEY_SEARCH, which the next activity has to
                    // read.
                    Constants.KEY_SEARCH = hintsItem.get(arg3);
                    if (ContextCompat.checkSelfPermission(SearchListActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(SearchListActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                0);
                    } else {
                        // Permission has already been granted
                        List translatorlist = DatabaseAccessor.getQuranTranslators(Constants.localizedString.getTableAyatMeaning());
                        // With exactly one translator table the search opens straight to details;
                        // with zero or several it goes through SearchCountingActivity first.
                        if (translatorlist.size() == 1) {
                            Intent intent = new Intent(context, SingleSearchDetailsActivity.class);

                            startActivity(intent);
                        } else {
                            Constants.KEY_SEARCH = hintsItem.get(arg3);
                            Intent intent2 = new Intent(context, SearchCountingActivity.class);
                            startActivity(intent2);
                        }
                    }

                }
            });

            this.ArabicsearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(final AdapterView<?> parent, final View view, final int arg3, final long id) {
                    // Sets both the shared static key and this screen's searchKey to the tapped
                    // Arabic word; Arabic taps always open ArabicSearchDetailsActivity.
                    Constants.KEY_SEARCH = searchKey = ArabichintsItem.get(arg3);
                    isFromArabic=1;

                    if (ContextCompat.checkSelfPermission(SearchListActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(SearchListActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                0);
                    } else {
                        // Permission has already been granted
                        Intent intent = new Intent(context, ArabicSearchDetailsActivity.class);

                        startActivity(intent);
                    }
                }
            });

        // These tabs only swap pane visibility and tab styling; unlike the round buttons they
        // leave isBanglasearch and the header text unchanged.
        this.banglaSearchTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banglaSearchTextview.setBackgroundResource(R.drawable.quran_border_left_selected);
                arabicSearchTextview.setBackgroundResource(R.drawable.quran_border_right);

                banglaSearchTextview.setTextColor(Color.parseColor("#ffffff"));
                arabicSearchTextview.setTextColor(Color.parseColor("#000000"));

                searchRelativelayout.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the hidden pane's layout space, so both panes keep the same
                // position and only one is seen.
                ArabicsearchRelativelayout.setVisibility(View.INVISIBLE);

                autoCompleteView.setVisibility(View.VISIBLE);
                ArabicautoCompleteView.setVisibility(View.INVISIBLE);
            }
        });

        this.arabicSearchTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                banglaSearchTextview.setBackgroundResource(R.drawable.quran_border_left);
                arabicSearchTextview.setBackgroundResource(R.drawable.quran_border_right_selected);

                banglaSearchTextview.setTextColor(Color.parseColor("#000000"));
                arabicSearchTextview.setTextColor(Color.parseColor("#ffffff"));

                searchRelativelayout.setVisibility(View.INVISIBLE);
                ArabicsearchRelativelayout.setVisibility(View.VISIBLE);

                autoCompleteView.setVisibility(View.INVISIBLE);
                ArabicautoCompleteView.setVisibility(View.VISIBLE);
            }
        });

        headertitleTextview.setOnClickListener(this);
        headerdetailsTextview.setOnClickListener(this);

        com.melvolio.quran.necessary.Utils.showToast(this.context, Constants.localizedString.getLocalizedKeyboardPrompt(), true);

        // Selects the native pane and updates the header, toggle state and keyboard prompt
        // together, so onClick's next toggle goes to Arabic.
        this.banglaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banglaButton.setBackgroundResource(R.drawable.quran_left_round_selected);
                arabicButton.setBackgroundResource(R.drawable.quran_right_round);

                arabicButton.setTextColor(getResources().getColor(R.color.myPrimaryColor));
                banglaButton.setTextColor(getResources().getColor(R.color.toolbar_text_color));

                headerdetailsTextview.setText(Html.fromHtml("<big>"+native_language_name+"</big> / "+arabic_language_name), TextView.BufferType.SPANNABLE);
                isBanglasearch=true;

                searchRelativelayout.setVisibility(View.VISIBLE);
                autoCompleteView.setVisibility(View.VISIBLE);

                ArabicsearchRelativelayout.setVisibility(View.INVISIBLE);
                ArabicautoCompleteView.setVisibility(View.INVISIBLE);

                com.melvolio.quran.necessary.Utils.showToast(context, Constants.localizedString.getLocalizedKeyboardPrompt(), true);
            }
        });

        this.arabicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the native button: bigger Arabic name in the header, isBanglasearch
                // false, Arabic pane and input shown, Arabic keyboard prompt.
                headerdetailsTextview.setText(Html.fromHtml(native_language_name+" / <big>"+arabic_language_name+"</big>"), TextView.BufferType.SPANNABLE);
                banglaButton.setBackgroundResource(R.drawable.quran_left_round);
                arabicButton.setBackgroundResource(R.drawable.quran_right_round_selected);

                banglaButton.setTextColor(getResources().getColor(R.color.myPrimaryColor));
                arabicButton.setTextColor(getResources().getColor(R.color.toolbar_text_color));

                isBanglasearch=false;

                searchRelativelayout.setVisibility(View.INVISIBLE);
                autoCompleteView.setVisibility(View.INVISIBLE);

                ArabicsearchRelativelayout.setVisibility(View.VISIBLE);
                ArabicautoCompleteView.setVisibility(View.VISIBLE);
                com.melvolio.quran.necessary.Utils.showToast(context, Constants.localizedString.getArabicKeyboardPrompt(), true);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // header_title has no break, so it falls through to header_details and both header views
        // flip the pane the same way.
        switch (v.getId())
        {
            case R.id.header_title:

            case R.id.header_details:
               // Each branch repeats the work of the opposite round button's listener, so a header
               // tap from the native pane lands on Arabic and the reverse.
               if(isBanglasearch==true)
               {
                   banglaButton.setBackgroundResource(R.drawable.quran_left_round);
                   arabicButton.setBackgroundResource(R.drawable.quran_right_round_selected);

                   banglaButton.setTextColor(getResources().getColor(R.color.myPrimaryColor));
                   arabicButton.setTextColor(getResources().getColor(R.color.toolbar_text_color));

                   headerdetailsTextview.setText(Html.fromHtml(native_language_name+" / <big>"+arabic_language_name+"</big>"), TextView.BufferType.SPANNABLE);
                   isBanglasearch=false;

                   searchRelativelayout.setVisibility(View.INVISIBLE);
                   ArabicsearchRelativelayout.setVisibility(View.VISIBLE);

                   autoCompleteView.setVisibility(View.INVISIBLE);
                   ArabicautoCompleteView.setVisibility(View.VISIBLE);

                   com.melvolio.quran.necessary.Utils.showToast(context, Constants.localizedString.getArabicKeyboardPrompt(), true);
               }
               else {
                   banglaButton.setBackgroundResource(R.drawable.quran_left_round_selected);
                   arabicButton.setBackgroundResource(R.drawable.quran_right_round);

                   arabicButton.setTextColor(getResources().getColor(R.color.myPrimaryColor));
                   banglaButton.setTextColor(getResources().getColor(R.color.toolbar_text_color));

                   headerdetailsTextview.setText(Html.fromHtml("<big>"+native_language_name+"</big> / "+arabic_language_name), TextView.BufferType.SPANNABLE);
                   isBanglasearch=true;

                   searchRelativelayout.setVisibility(View.VISIBLE);
                   ArabicsearchRelativelayout.setVisibility(View.INVISIBLE);

                   autoCompleteView.setVisibility(View.VISIBLE);
                   ArabicautoCompleteView.setVisibility(View.INVISIBLE);

                   com.melvolio.quran.necessary.Utils.showToast(context,  Constants.localizedString.getLocalizedKeyboardPrompt(), true);
               }
                break;
        }
    }

    /**
     * Loads both word lists off the main thread. Any exception in the query step is printed and
     * swallowed, leaving the field null, and onPostExecute then keeps the previous list instead of
     * replacing it.
     */
    private void loadSearchList() {
        try {
            (new AsyncTask<String, String, String>(){
                private ProgressDialog progress;
                private List<String> words, arabicWords;

                protected void onPreExecute() {
                    super.onPreExecute();
                    // Fresh empty section lists are set before the dialog opens, so index lookups
                    // during loading find no sections rather than old ones.
                    SearchListActivity.this.mSections=new ArrayList<>();
                    SearchListActivity.this.ArabicmSections=new ArrayList<>();
                    
                    this.progress = new ProgressDialog(SearchListActivity.this.context);
                    this.progress.setMessage("Loading...");
                    this.progress.show();
                }

                protected String doInBackground(final String... arg0) {
                    try {
                        words = DatabaseAccessor.getAllSearchWords();
                        arabicWords=DatabaseAccessor.getArabicSearchWords();
                    } catch (Exception e) { e.printStackTrace(); }
                    return null;
                }

                protected void onPostExecute(final String result) {
                    try {
                        // A null result, meaning the query failed, keeps the old list; a returned
                        // list becomes the shown list itself, not a copy.
                        if (words != null) hintsItem = words;
                        if (arabicWords != null) ArabichintsItem = arabicWords;
                        System.out.println("json arabic item size2 "+ArabichintsItem.size());

                        // Sections are sized from the full lists; e.g. 120 native words and 40
                        // Arabic words give each pane an index built for its own count.
                        mSections = com.melvolio.quran.necessary.Utils.getSelections(hintsItem.size());
                        ArabicmSections = com.melvolio.quran.necessary.Utils.getSelections(ArabichintsItem.size());
                        searchAdapter = new BengaliAdapter(context);
                        searchListView.setAdapter(searchAdapter);
                        // Clearing before copying keeps each filterable copy equal to the freshly
                        // loaded list, with no duplicates from an earlier load.
                        hintsFilterable.clear();
                        for (int i = 0; i < hintsItem.size(); i++) {
                            hintsFilterable.add(hintsItem.get(i));
                        }

                        ArabicsearchAdapter = new ArabicAdapter(context);
                        ArabicsearchListView.setAdapter(ArabicsearchAdapter);
                        ArabichintsFilterable.clear();
                        for (int i = 0; i < ArabichintsItem.size(); i++) {
                            ArabichintsFilterable.add(ArabichintsItem.get(i));
                        }

                    }catch (Exception e){ e.printStackTrace(); }
                    // Runs outside the try so the dialog closes and isLoading resets even when the
                    // rebuild throws; without the reset, onResumeInit would never load again.
                    this.progress.dismiss();
                    isLoading=false;
                }

            }).execute(new String[0]);
        } catch (Exception e2) { e2.printStackTrace(); }
    }

    private void autoComplete() {
        // A threshold of 1 lets suggestions start from the first typed character; the filtering
        // itself comes from the watcher below.
        this.autoCompleteView.setThreshold(1);
        this.autoCompleteView.setHint(Constants.localizedString.getTopicSearchPlaceholder());
        this.autoCompleteView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            // Filtering runs after every edit, including deletions; an empty field restores the
            // whole list through filter's empty-key branch.
            public void afterTextChanged(final Editable e) {
                try {
                   String s = e.toString();
                    System.out.println(s);
                    searchKey = e.toString();
                    // split composite Bengali vowel signs into their two-part forms
                    searchKey=searchKey.replace("ো","ে"+"া");
                    searchKey=searchKey.replace("ৌ","ে"+"ৗ");

                    // Before the first load finishes searchAdapter is still null; the call throws
                    // and the catch just prints it, so typing then has no effect.
                    searchAdapter.filter(searchKey);
                } catch (Exception ex) { ex.printStackTrace();}
            }
        });
    }

    private void ArabicautoComplete() {
        this.ArabicautoCompleteView.setThreshold(1);
        this.ArabicautoCompleteView.setHint(Constants.localizedString.getTopicSearchPlaceholderArabic());
        this.ArabicautoCompleteView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void afterTextChanged(final Editable e) {
                try {
                    searchKey = e.toString();

                    ArabicsearchAdapter.filter(searchKey);
                } catch (Exception ex) { ex.printStackTrace();}
            }
        });
    }



    /**
     * Adapter for the native pane. It keeps no data of its own: count, items and rows come
     * straight from the activity's hintsItem and sections from mSections, so any change to those
     * lists shows as soon as the list view reads again.
     */
    public class BengaliAdapter extends BaseAdapter implements SectionIndexer {
        private Context context;
        private LayoutInflater mInflater;

        public BengaliAdapter( Context c) {
            context=c;
            mInflater = ( LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return hintsItem.size();
        }

        @Override
        public Object getItem( int arg0) {
            return (hintsItem != null && hintsItem.size() > arg0) ? hintsItem.get(arg0) : null;
        }

        @Override
        public long getItemId( int position) {
            // Every row reports id 0; clicks are resolved by position, which onItemClick uses.
            return 0;
        }

        @Override
        public View getView( final int position,  View convertView,  ViewGroup parent) {

            try {

                ViewHolder holder;
                // Row views are recycled: a new row is inflated only when none is offered, and its
                // TextView is cached in the tag so later binds skip findViewById.
                if (convertView == null) {

                    convertView = mInflater.inflate(R.layout.quran_search_list_container, null);
                    holder = new ViewHolder();
                    holder.suggestionView = ((TextView) convertView.findViewById(R.id.suggestionView));
                    convertView.setTag(holder);


                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // When the device cannot render the script, the word goes through
                // BanglaHandler.formatToDisplay and is drawn bold in the bundled font; with fontBN
                // null, Android falls back to the default typeface in bold.
                if(Constants.isBanglaFontSupported) {
                    holder.suggestionView.setText(hintsItem.get(position));
                }else {
                    holder.suggestionView.setText(BanglaHandler.
                            formatToDisplay(hintsItem.get(position)));
                    holder.suggestionView.setTypeface(fontBN, Typeface.BOLD);
                }
            }
             catch (Exception e) { e.printStackTrace(); }

            return convertView;
        }

        /**
         * Keeps only the words that start with the key, case-sensitive and in their original
         * order. For example, a copy of "ab", "ac", "b" with key "a" leaves "ab" and "ac". The
         * sections and a fresh adapter follow the new count, which also resets the list's scroll
         * position.
         */
        public void filter( String searchKey) {
            // The shown list is cleared first because it is the same object clicks read from;
            // filtering into a new list would leave onItemClick indexing stale data.
            hintsItem.clear();
            if (searchKey.length() == 0) {
                hintsItem.addAll(hintsFilterable);
            } else {
                for (int i = 0; i < hintsFilterable.size(); i++) {
                    String str = hintsFilterable.get(i);
                    if (str.startsWith(searchKey)) {
                        hintsItem.add(str);
                    }
                }
                Log.i("DREG", "AFT: " + hintsItem.size());
            }
            mSections = com.melvolio.quran.necessary.Utils.getSelections(hintsItem.size());
            searchAdapter = new BengaliAdapter(context);
            searchListView.setAdapter(searchAdapter);
        }

        class ViewHolder {
            TextView suggestionView;
        }

        /**
         * Each section entry is parsed as a position and moved back by one unless it is already 0;
         * e.g. "11" gives position 10 and "0" stays 0. A non-numeric entry throws
         * NumberFormatException, since nothing here catches it.
         */
        @Override
        public int getPositionForSection( int sectionIndex) {
            int selection = Integer.parseInt((String)mSections.get(sectionIndex));
            if (selection > 0) {
                selection--;
            }
            Log.i("DREG", "Selection Section=" + selection);
            return selection;
        }

        @Override
        public Object[] getSections() {
            return mSections.toArray(new String[mSections.size()]);
        }

        /**
         * Picks the last section whose start is at or before the position. With starts 0, 10 and
         * 20, position 15 gives section 1 and position 25 gives section 2; every section is
         * scanned, with no early exit.
         */
        @Override
        public int getSectionForPosition( int position) {
            Log.i("DREG", "Selection Position= " + position);
            int section = 0;
            for (int i = 0; i < mSections.size(); i++) {
                if (getPositionForSection(i) <= position) section = i;
            }
            return section;
        }
    }


    /**
     * Arabic counterpart of BengaliAdapter, backed by ArabichintsItem, ArabichintsFilterable and
     * ArabicmSections, with its own row layout and the Arabic typeface set on each bind.
     */
    public class ArabicAdapter extends BaseAdapter implements SectionIndexer {
        private Context context;
        private LayoutInflater mInflater;

        public ArabicAdapter( Context c) {
            context=c;
            mInflater = ( LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return ArabichintsItem.size();
        }

        @Override
        public Object getItem( int arg0) {
            return (ArabichintsItem != null && ArabichintsItem.size() > arg0) ? ArabichintsItem.get(arg0) : null;
        }

        @Override
        public long getItemId( int position) {
            return 0;
        }

        @Override
        public View getView(  final int position,  View convertView,  ViewGroup parent) {

            try {

                ViewHolder holder;
                if (convertView == null) {

                    convertView = mInflater.inflate(R.layout.quran_search_list_container_ar, null);
                    holder = new ViewHolder();
                    holder.suggestionView = ((TextView) convertView.findViewById(R.id.suggestionView));

                    convertView.setTag(holder);


                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // The typeface is set on every bind, not just at inflate, so it is set again each
                // time a recycled row is reused.
                holder.suggestionView.setTypeface(com.melvolio.quran.necessary.Utils.getArabicTypeface(SearchListActivity.this));
                holder.suggestionView.setText(ArabichintsItem.get(position));
            }
            catch (Exception e){ e.printStackTrace(); }

            return convertView;
        }

        /**
         * Same prefix filter as the native adapter, applied to the Arabic lists; the key arrives
         * exactly as typed, with no character rewriting.
         */
        public void filter( String searchKey) {
            ArabichintsItem.clear();
            if (searchKey.length() == 0) {
                ArabichintsItem.addAll(ArabichintsFilterable);
            } else {
                for (int i = 0; i < ArabichintsFilterable.size(); i++) {
                    String str = ArabichintsFilterable.get(i);
                    if (str.startsWith(searchKey)) {
                        ArabichintsItem.add(str);
                    }
                }
                Log.i("DREG", "AFT: " + ArabichintsItem.size());
            }
            ArabicmSections = com.melvolio.quran.necessary.Utils.getSelections(ArabichintsItem.size());
            ArabicsearchAdapter = new ArabicAdapter(context);
            ArabicsearchListView.setAdapter(ArabicsearchAdapter);
        }

        class ViewHolder {
            TextView suggestionView;
        }

        /**
         * Same parse-and-decrement rule as the native index, read from ArabicmSections.
         */
        @Override
        public int getPositionForSection( int sectionIndex) {
            int selection = Integer.parseInt((String)ArabicmSections.get(sectionIndex));
            if (selection > 0) {
                selection--;
            }
            Log.i("DREG", "Selection Section=" + selection);
            return selection;
        }

        @Override
        public Object[] getSections() {
            return ArabicmSections.toArray(new String[ArabicmSections.size()]);
        }

        @Override
        public int getSectionForPosition( int position) {
            Log.i("DREG", "Selection Position= " + position);
            int section = 0;
            for (int i = 0; i < ArabicmSections.size(); i++) {
                if (getPositionForSection(i) <= position) section = i;
            }
            return section;
        }
    }

    /**
     * Finishes this activity directly instead of using the default back handling.
     */
    public void onBackPressed() {
        finish();
    }
}
