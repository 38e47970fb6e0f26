/*
 * Searches the Quran verses and their chosen translations for a query and lists every match.
 * onCreate loads the fonts, reads the search key from a static Constants field, finds the views
 * and applies the theme colors. onResume calls loadData, which runs getSearchedList on a
 * background thread. On the main thread it then stores the matches in items, builds the section
 * labels, attaches a new adapter and writes the highlighted result title. The inner adapter reads
 * items, choosedTranslators, multipleTranslations, searchText and mSections straight from the
 * activity, so those must be set before the adapter is attached.
 */
package com.dorrovia.tos.quran;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;

import com.dorrovia.tos.common.Constants;
import com.dorrovia.tos.common.bookmark.BookmarkUtil;
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor;
import com.dorrovia.tos.quran.model.QuranDetails;
import com.dorrovia.tos.quran.model.Translation;
import com.dorrovia.tos.quran.model.Translator;
import com.dorrovia.tos.quran.necessary.SharingKit;
import com.dorrovia.tos.quran.necessary.Utils;
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations;
import com.dorrovia.tos.quran.necessary.search.PartialSearchUtils;
import com.dorrovia.tos.quran.necessary.search.SearchManager;
import com.dorrovia.tos.quran.woozzu.android.widget.IndexableListView;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.quranproject.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

public class SearchDetailsActivity extends AppCompatActivity {

	private String searchText = "";
	/**
	 * A list with a section index; its index comes from the adapter's SectionIndexer methods
	 * below.
	 */
	private IndexableListView listView;

	private TextView titleView;

	/**
	 * Labels for the section index; getPositionForSection parses each one with Integer.parseInt,
	 * so each label must be numeric text.
	 */
	private ArrayList<String> mSections;
	private VersesSearchListAdapter adapter;
	/**
	 * Both context and activity hold this activity; inside the adapter, its own context field
	 * hides this one.
	 */
	private Activity context;

	private QuranDbAccessor quranDbAccessor;
	private MultipleTranslations multipleTranslations;
	/**
	 * Filled by getSearchedList from the translation load and passed to each row's SearchManager.
	 */
	private ArrayList<Translator> choosedTranslators = new ArrayList<>();

	private Utils utils;
	private RelativeLayout topBar;
	private LinearLayout fullContainer;

	private Activity activity;

	private Typeface fontAR;

	private Typeface fontMeQuran;

	/**
	 * Starts empty in onCreate so onResume's size check works; each load replaces the whole list,
	 * and the adapter reads it.
	 */
	private List<QuranDetails> items;
	/**
	 * Title template with %result_count% and %topic_name% placeholders, filled in onPostExecute.
	 */
	private String foundWord;

	private SharingKit sk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quran_search_details_2);

		context = this;
		activity = this;
		foundWord = com.melvolio.core_module.localization.Constants.localizedString.getTopicSearchResultTitle();

		titleView = (TextView) findViewById(R.id.titleView);
		topBar = (RelativeLayout) findViewById(R.id.topBar);
		fullContainer = (LinearLayout) findViewById(R.id.fullContainer);
		items = new ArrayList<QuranDetails>();
		// Any exception here is only printed, and onCreate still goes on to loadTheme.
		try {

			fontAR = Typeface.createFromAsset(context.getAssets(),
					"fonts/arabic/DroidNaskhRegular.ttf");
			fontMeQuran = Typeface.createFromAsset(context.getAssets(),
					"fonts/arabic/noorehuda.ttf");

			// The query comes from a static field of Constants, not from the intent extras.
			searchText = Constants.KEY_SEARCH;
			titleView.setText("");
			Log.i("DREG", "Search KEY = " + searchText);

			sk = new SharingKit(context);

			listView = (IndexableListView) findViewById(R.id.listView);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs after the lookups above because it colors topBar, titleView and fullContainer.
		loadTheme();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume runs on every return to the screen, so the query runs only while nothing is
		// loaded. An empty result is queried again on each resume.
		if (items.size() == 0)
			loadData();
	}

	/**
	 * Created on the first call and reused after that.
	 */
	private QuranDbAccessor getQuranDbAccessor() {
		if (quranDbAccessor == null) {
			quranDbAccessor = new QuranDbAccessor(this);
		}
		return quranDbAccessor;
	}

	/** The verses whose Arabic text or any chosen translation holds the search text. */
	private List<QuranDetails> getSearchedList(String searchText) {
		// A new MultipleTranslations is made for each search and kept in the field, so rows use
		// the one from the latest load.
		multipleTranslations = new MultipleTranslations(this);
		Pair<ArrayList<Translator>, ArrayList<QuranDetails>> components =
				multipleTranslations.loadListViewComponents(getQuranDbAccessor());
		// Written on the background thread and read later by rows on the main thread, after the
		// task has finished.
		choosedTranslators = components.getFirst();
		PartialSearchUtils partialSearchUtils = new PartialSearchUtils();
		List<QuranDetails> found = new ArrayList<>();
		// The Arabic text is tested first, and translations are checked only while there is no
		// match yet; null translation contents are skipped. For example, a verse whose Arabic text
		// holds the query is added without any of its translations being tested.
		for (QuranDetails verse : components.getSecond()) {
			boolean contains = partialSearchUtils.hasPartialSearchExists(verse.getArabic_content(), searchText);
			for (Translation translation : verse.getTranslationList()) {
				if (!contains && translation.getContent() != null)
					contains = partialSearchUtils.hasPartialSearchExists(translation.getContent(), searchText);
			}
			if (contains)
				found.add(verse);
		}
		return found;
	}

	private void loadData() {
		try {

			// Each loadData call starts a new task with execute, so the search runs on the task's
			// worker thread and the callbacks run on the main thread.
			new AsyncTask<String, String, String>() {

				ProgressDialog progress;
				List<QuranDetails> found;
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					
					mSections = new ArrayList<String>();
					// Shown on the main thread before doInBackground starts, and dismissed at the
					// end of onPostExecute.
					progress = new ProgressDialog(context);
					progress.setMessage("Loading...");
					progress.show();
				}

				@Override
				protected String doInBackground(String... arg0) {
					// The result is held in found and only assigned to items on the main thread
					// in onPostExecute, where the adapter that reads it is created.
					found = getSearchedList(searchText);
					Log.e("DREG XX", "Size =" + found.size() );
					return null;
				}

				@Override
				protected void onPostExecute(String result) {
					items = found;
					try {
						// Section labels depend only on the result count.
						mSections = Utils.getSelections(items.size());
						// A new adapter is set after each load rather than refreshing the old one;
						// it reads the items list assigned just above.
						adapter = new VersesSearchListAdapter(context);
						listView.setAdapter(adapter);
						// The count in localized digits; it is put into the title and then found
						// again by text for the yellow markup below.
						String verse_format = Utils.getLocalizedNumber(items
								.size());
						
						foundWord = com.melvolio.core_module.localization.Constants.localizedString.getTopicSearchResultTitle();
						// Example: if the template is "%result_count% found for '%topic_name%'",
						// the localized count is "45" and the query is "light", this gives "45
						// found for 'light'". The next steps wrap "light" in red markup and "45"
						// in yellow markup.
						foundWord = foundWord.replace("%result_count%",
								verse_format).replace("%topic_name%",
										searchText);
						System.out.println("json search result "+foundWord);
						// Runs only after the placeholders are filled, because before that the
						// search text is not in the title. String.replace is literal and wraps
						// every occurrence.
						foundWord = foundWord.replace(searchText,"<b><big><font color='red'>"+searchText+"</font></big></b>");


						String originalVal = foundWord;// "۴۵ దొరికింది '&lt;colour #43b53b&gt;కలకత్తా&lt;/colour&gt;' లో";
						String number_regex = "\\D+";
						// The number is the localized result count that was inserted above, so
						// digits of any script are kept as they are.
						String replacedVal =  verse_format; // "45"
						System.out.println("json number value "+replacedVal);
						// The number is found again by plain text replace. This runs after the red
						// search-term markup was added, and that markup contains no digits.
						foundWord = foundWord.replace(replacedVal,"<b><font color='#ffff00'>"+replacedVal+"</font></b>");
						// Html.fromHtml turns the b, big and font tags into spans, and
						// BufferType.SPANNABLE keeps the result as a Spannable.
						titleView.setText(Html.fromHtml(foundWord),
								TextView.BufferType.SPANNABLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Outside the try, so the dialog closes even if building the list or title
					// throws.
					progress.dismiss();
				}
			}.execute();


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Feeds rows from the activity's items, showing whatever list items refers to when each method
	 * is called.
	 */
	public class VersesSearchListAdapter extends BaseAdapter implements
			SectionIndexer {

		private LayoutInflater mInflater;
		private Context context;

		VersesSearchListAdapter(Context context) {
			this.context = context;
			mInflater = (LayoutInflater) context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Returns null for positions past the end instead of throwing; getView calls items.get
			// directly.
			if (items != null && items.size() > arg0)
				return items.get(arg0);
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(final int index, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Views are looked up once per inflated row and cached in its tag. A recycled row
			// takes its holder back, and every view is set again below because it still shows the
			// last verse bound to it.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.quran_verses_list_content, null);
				holder = new ViewHolder();
				holder.mainContainer = (View) convertView
						.findViewById(R.id.main_container);
				holder.versesAra = (TextView) convertView
						.findViewById(R.id.view_verses_ara);
				// Adds half the text size as extra spacing between lines.
				holder.versesAra.setLineSpacing(holder.versesAra.getPaint().getTextSize() * 0.5f, 1);
				holder.versesOthers = (TextView) convertView
						.findViewById(R.id.view_verses_others);
				holder.versesOthers.setLineSpacing(holder.versesOthers.getPaint().getTextSize() * 0.5f, 1);
				holder.suraView = (TextView) convertView
						.findViewById(R.id.suraView);
				holder.shareView = (ImageView) convertView
						.findViewById(R.id.shareView);
				holder.bookmarkView = (ImageView) convertView
						.findViewById(R.id.bookmarkView);
				holder.verseCardView =  convertView
						.findViewById(R.id.verseCardView);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
			holder.suraView.setVisibility(View.VISIBLE);

			// The sura label pairs the sura name with the verse number in localized digits, inside
			// parentheses.
			final QuranDetails verse = items.get(index);
			holder.suraView.setText("(" + verse.getSura_name() + " - "
											+ Utils.getLocalizedNumber(verse.getVerse_id()) + ")");

			// The home menu color, used to tint the share and bookmark icons.
			final int bgColor = getColorModel().getHomeMenuColorInt();

			holder.versesAra.setText(verse.getArabic_content().trim());
			holder.versesAra.setTypeface(fontMeQuran);

			// The translations, with the search text highlighted; a row opens that verse's details.
			final SearchManager searchManager = new SearchManager(activity, holder.versesOthers, verse,
					choosedTranslators, searchText, getColorModel(), multipleTranslations);
			searchManager.setTranslationText();
			holder.mainContainer.setOnClickListener(v -> searchManager.ayahDetails());

			// verse.getId() must be decimal integer text; other text throws NumberFormatException
			// here.
			final int ayatNum = Integer.parseInt(verse.getId());
			// The bookmarks the verse list and the home's bookmark tab keep.
			if(!BookmarkUtil.isBookmarked(context, ayatNum)){
				holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark));
			}else {
				holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmarked));
			}

			// The stored state is checked again on each tap, so the icon and toast follow the
			// current bookmark state, not the state at bind time.
			holder.bookmarkView.setOnClickListener(v -> {
				if(!BookmarkUtil.isBookmarked(context, ayatNum)){
					BookmarkUtil.addBookmark(context, ayatNum);
					holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmarked));
					Toast.makeText(getApplicationContext(), com.melvolio.core_module.localization.Constants.localizedString.getAddedToBookmark(), Toast.LENGTH_SHORT).show();

				}else {
					BookmarkUtil.removeBookmark(context, ayatNum);
					holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark));
					Toast.makeText(getApplicationContext(), com.melvolio.core_module.localization.Constants.localizedString.getRemovedFromBookmark(), Toast.LENGTH_SHORT).show();

				}
			});

			holder.shareView.setOnClickListener(view -> {
				String sharingText;

				// Joins the Arabic text, then "[ sura - verse ]" with the verse number not passed
				// through getLocalizedNumber, then a newline and the translation text as shown in
				// the row.
				sharingText = verse.getArabic_content() + "[ "
						+ verse.getSura_name() + " - "
						+ verse.getVerse_id() + " ]" + "\n" + holder.versesOthers.getText();

				sk.sendViaIntent(SearchDetailsActivity.this, sharingText);
			});

			// The bold title color is used for the Arabic and translation text, and the light one
			// for the sura label.
			int themeBGColor = getColorModel().getBackgroundTitleColorBoldInt();
			int themeBGColorLight = getColorModel().getBackgroundTitleColorLightInt();

			// Colors are set on every bind, so recycled rows pick up the current color model.
			holder.verseCardView.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
			holder.versesAra.setTextColor(themeBGColor);
			holder.suraView.setTextColor(themeBGColorLight);
			holder.versesOthers.setTextColor(themeBGColor);
			ImageViewCompat.setImageTintList(holder.shareView, ColorStateList.valueOf(bgColor));
			ImageViewCompat.setImageTintList(holder.bookmarkView, ColorStateList.valueOf(bgColor));

			return convertView;
		}

		class ViewHolder {
			TextView versesAra, versesOthers, suraView;
			ImageView shareView, bookmarkView;
			View mainContainer;
            CardView verseCardView;
		}

		@Override
		public int getPositionForSection(int section) {
			// Section values appear to be 1-based positions and are shifted down by one, with 0
			// kept as 0. For example, "5" gives row 4.
			int visiblePos = Integer.parseInt(mSections.get(section));
			if (visiblePos > 0)
				visiblePos = visiblePos - 1;
			return visiblePos;
		}

		@Override
		public int getSectionForPosition(int position) {
			Log.i("DREG", "Selection = " + position);
			int section = 0;
			for (int i = 0; i < mSections.size(); i++) {
				if (getPositionForSection(i) <= position) section = i;
			}
			return section;

		}

		@Override
		public Object[] getSections() {
			return mSections.toArray(new String[mSections.size()]);
		}
	}

	@Override
	public void onBackPressed() {
		Log.i("DREG", "Back Pressed");
		finish();
	}

	/**
	 * Passes null for both the status bar and navigation bar arguments; the toolbar, title and
	 * page background take their colors from the color model.
	 */
	private void loadTheme() {
		/* Apply app theme */

		StatusNavigation sn = new StatusNavigation(context);
		sn.setStatusNavigationColor(null, null);

		int toolbarColor = getColorModel().getToolbarColorInt();
		int toolbarTextColor = getColorModel().getToolbarTitleColorInt();
		int backgroundColor = getColorModel().getBackgroundColorInt();
		topBar.setBackgroundColor(toolbarColor);
		titleView.setTextColor(toolbarTextColor);
		fullContainer.setBackgroundColor(backgroundColor);

	}

	private DrawableUtils drawableUtils;

	private DrawableUtils getDrawableUtils() {
		if (drawableUtils == null) {
			drawableUtils = new DrawableUtils();
		}
		return drawableUtils;
	}

	/**
	 * Created on the first call to getColorUtils and reused after that.
	 */
	private ColorUtils colorUtils;

	private ColorUtils getColorUtils() {
		if (colorUtils == null) {
			colorUtils = new ColorUtils();
		}
		return colorUtils;
	}

	/**
	 * Cached after the first call, so later binds and loadTheme reuse the same colors while this
	 * screen exists.
	 */
	private ColorModel colorModel;

	/**
	 * Built lazily on first use. context is assigned at the start of onCreate, before loadTheme
	 * needs it.
	 */
	private ColorModel getColorModel() {
		if (colorModel == null) {
			colorModel = getColorUtils().initColorModel(context);
		}
		return colorModel;
	}


}
