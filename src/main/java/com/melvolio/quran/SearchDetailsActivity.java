package com.melvolio.quran;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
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

import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.Theme.DrawableUtils;
import com.melvolio.Theme.StatusNavigation;
import com.melvolio.quran.db.QuranDatabaseHelper;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Downloader;
import com.melvolio.quran.necessary.MediaPlayerUtils;
import com.melvolio.quran.necessary.SharingKit;
import com.melvolio.quran.necessary.Utils;
import com.melvolio.quran.necessary.woozzu.IndexableListView;
import com.utils.ArabicFarsiUrduGlyphUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SearchDetailsActivity extends AppCompatActivity {

	private String searchText = "";
	private IndexableListView listView;

	private MediaPlayer mp;
	private TextView titleView;
	private DownloadFileAndPlay dp;

	private ArrayList<String> mSections;
	private VersesSearchListAdapter adapter;
	private boolean isPause = true;
	private int tempIndex = -1;
	private Activity context;

	private QuranDatabaseHelper quranDatabaseHelper;

	private Utils utils;
	private RelativeLayout topBar;
	private LinearLayout fullContainer;

	private Activity activity;

	private Typeface fontAR;

	private Typeface fontMeQuran;

	private List<String[]> items;
	private String foundWord;

	private SharingKit sk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quran_search_details_2);

		context = this;
		activity = this;
		foundWord = Constants.localizedString.getTopicSearchResultTitle();

		titleView = (TextView) findViewById(R.id.titleView);
		topBar = (RelativeLayout) findViewById(R.id.topBar);
		fullContainer = (LinearLayout) findViewById(R.id.fullContainer);
		items = new ArrayList<String[]>();
		try {

			fontAR = Typeface.createFromAsset(context.getAssets(),
					"fonts/arabic/DroidNaskhRegular.ttf");
			fontMeQuran = Typeface.createFromAsset(context.getAssets(),
					"fonts/arabic/noorehuda.ttf");

			searchText = Constants.KEY_SEARCH;
			titleView.setText("");
			Log.i("DREG", "Search KEY = " + searchText);

			sk = new SharingKit(context);

			listView = (IndexableListView) findViewById(R.id.listView);
		} catch (Exception e) {
			e.printStackTrace();
		}

		com.utils.Utils.showBannerAd(this);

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

	private QuranDatabaseHelper getQuranDatabaseHelper() {
		if (quranDatabaseHelper == null) {
			quranDatabaseHelper = new QuranDatabaseHelper(this,
					Constants.LANGUAGE_CODE);
		}
		return quranDatabaseHelper;
	}

	private void loadData() {
		try {

			new AsyncTask<String, String, String>() {

				ProgressDialog progress;
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					
					mSections = new ArrayList<String>();
					progress = new ProgressDialog(context);
					progress.setMessage("Loading...");
					progress.show();
				}

				@Override
				protected String doInBackground(String... arg0) {
					// items is reassigned on the background thread. The adapter that reads it is
					// only created afterwards in onPostExecute.
					items = getQuranDatabaseHelper().getSearchedList(searchText,
							Constants.SEARCH_TABLE_NAME);
					Log.e("DREG XX", "Size =" + items.size() );
					return null;
				}

				@Override
				protected void onPostExecute(String result) {
					try {
						// Section labels depend only on the result count.
						mSections = Utils.getSelections(items.size());
						adapter = new VersesSearchListAdapter(context);
						listView.setAdapter(adapter);
						String verse_format = Utils.getLocalizedNumber(items
								.size());
						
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
						// Strips every character that is not an ASCII digit 0-9, leaving only the
						// digits of the title. For example, "12 found 'x' in" becomes "12". All
						// digits in the title are joined together, so any markup added before this
						// step must contain no digits.
						String replacedVal =  originalVal.replaceAll(number_regex, ""); // "45"
						System.out.println("json number value "+replacedVal);
						// The number is found again by plain text replace. This runs after the red
						// search-term markup was added, and that markup contains no digits.
						foundWord = foundWord.replace(replacedVal,"<b><font color='#ffff00'>"+replacedVal+"</font></b>");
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
			if (items != null && items.size() > arg0)
				return items.get(arg0);
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int index, View convertView, ViewGroup parent) {
			ViewHolder holder;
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
				holder.playView = (ImageView) convertView
						.findViewById(R.id.playView);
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

			// Row columns used: [0] verse id and bookmark key, [1] Arabic text, [5] sura id, [6]
			// translation, [7] and [9] label parts, [8] subtracted from [0] for the file check.
			final int ver_num = Integer.parseInt(items.get(index)[8]);
			final int ayat_num = Integer.parseInt(items.get(index)[0]);
			holder.suraView.setText("(" + items.get(index)[7] + " - "
											+ Utils.getLocalizedNumber(items.get(index)[9]) + ")");

			final int bgColor = getColorModel().getHomeMenuColorInt();
			getColorModel().getHomeMenuColorBoldInt();

			if (Constants.isArabicFontSupported) {
				holder.versesAra.setText(items.get(index)[1].trim());
				holder.versesAra.setTypeface(fontMeQuran);
			} else {
				holder.versesAra.setTextSize(22);
				holder.versesAra.setTypeface(fontMeQuran);
				String ayat = ArabicFarsiUrduGlyphUtils.formatToDisplay(items
						.get(index)[1].trim()).trim();
				holder.versesAra.setText(ayat);
			}


			final String others = items.get(index)[6].trim();

			// Highlight the search text (case-insensitive) in the translation
			String regex,finalString;
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// Pattern.quote makes regex characters in the search text match literally. (?i)
				// ignores case, and $1 keeps the matched text's own case. The two branches differ
				// only in the markup inserted.
				regex = "(?i)("+Pattern.quote(searchText)+")";
				finalString = others.replaceAll(regex, "<span style=\"background-color:#FCFF48;\"><b><big><font color='#a10901'>$1</font></big></b></span>");
			}else {
				regex = "(?i)("+Pattern.quote(searchText)+")";
				finalString = others.replaceAll(regex, "<b><big><font color='red'>$1</font></big></b>");
			}


			holder.versesOthers.setText(Utils.fromHtml(finalString));
			final String ayatNum = items.get(index)[0];
			// An empty stored value means not bookmarked. Removing a bookmark stores "" instead of
			// deleting the key, so both checks stay consistent.
			if(Utils.getString(context, "bookmark" + ayatNum).equals("")){
				holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_plus));
			}else {
				holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_minus));
			}

			holder.bookmarkView.setOnClickListener(v -> {
				if(Utils.getString(context, "bookmark" + ayatNum).equals("")){
					Utils.putString(context, "bookmark" + ayatNum, ayatNum);
					holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_minus));
					Toast.makeText(getApplicationContext(), Constants.localizedString.getAddedToBookmark(), Toast.LENGTH_SHORT).show();

				}else {
					Utils.putString(context, "bookmark" + ayatNum, "");
					holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_plus));
					Toast.makeText(getApplicationContext(), Constants.localizedString.getRemovedFromBookmark(), Toast.LENGTH_SHORT).show();

				}
			});

			// Only the row currently playing shows the pause icon. Every other row shows play or
			// download-and-play depending on whether the audio file is present.
			if (isPause == false && tempIndex == index) {
				holder.playView.setImageResource(R.drawable.ic_quran_pause);
			} else {
				if (Utils.does_ayat_exists(ayat_num - ver_num, false,
						Integer.parseInt(items.get(index)[9]))) {
					holder.playView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.ic_quran_play));

				} else {
					holder.playView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.ic_quran_download_and_play));
				}
			}

			// One-time flag: the first row drawn while "play" is 0 gets the play icon, and the
			// flag is then set to 1.
			if (Utils.getInt(context, "play") == 0) {
				holder.playView.setImageResource(R.drawable.ic_quran_play);
				Utils.putInt(context, "play", 1);
			}
			holder.playView.setOnClickListener(view -> {
				if (isPause == true) {

					// Any current audio is stopped before the new row starts. notifyDataSetChanged
					// below redraws every row, so the previous row drops its pause icon.
					isPause = !isPause;
					tempIndex = index;
					stopPlaying();
					playingAudio(index, holder.playView);

				} else {
					isPause = !isPause;
					tempIndex = -1;
					stopPlaying();
				}
				adapter.notifyDataSetChanged();
			});
			holder.shareView.setOnClickListener(view -> {
				String sharingText;

				sharingText = items.get(index)[1] + "[ "
						+ items.get(index)[7] + " - "
						+ items.get(index)[9] + " ]" + "\n" + items.get(index)[6];

				sk.sendViaIntent(SearchDetailsActivity.this, sharingText);
			});

			int themeBGColor = getColorModel().getBackgroundTitleColorBoldInt();
			int themeBGColorLight = getColorModel().getBackgroundTitleColorLightInt();

			holder.verseCardView.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
			holder.versesAra.setTextColor(themeBGColor);
			holder.suraView.setTextColor(themeBGColorLight);
			holder.versesOthers.setTextColor(themeBGColor);
			ImageViewCompat.setImageTintList(holder.playView, ColorStateList.valueOf(bgColor));
			ImageViewCompat.setImageTintList(holder.shareView, ColorStateList.valueOf(bgColor));
			ImageViewCompat.setImageTintList(holder.bookmarkView, ColorStateList.valueOf(bgColor));

			return convertView;
		}

		class ViewHolder {
			TextView versesAra, versesOthers, suraView;
			ImageView playView, shareView, bookmarkView;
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
			// Indexes mSections by row position.
			return Integer.parseInt(mSections.get(position));

		}

		@Override
		public Object[] getSections() {
			return mSections.toArray(new String[mSections.size()]);
		}
	}

	private void playingAudio(int processVal, ImageView playView) {
		int sura_number = 0, verseId, pos;
		String url = Constants.RECITER_URL, file = "";

		sura_number = getQuranDatabaseHelper().getSuraStartVerse(items.get(processVal)[5]);
		verseId = Integer.parseInt(items.get(processVal)[0]);
		// Converts the global verse id into a 1-based position within its sura. For example, if
		// the sura starts at 8 and the verse id is 10, pos is 3.
		pos = verseId - sura_number + 1;

		String suraId = Utils.getThreeDigits(Integer
				.parseInt(items.get(processVal)[5]));
		file = Utils.getThreeDigits(pos) + ".mp3";

		url = Constants.RECITER_URL + suraId + file;

		Log.i("DREG", "Sura ID =" + suraId + " File name =" + file);
		Log.i("DREG", "Url =" + url);
		File object = Downloader.getFile(suraId, file, false,
				Constants.RECITER_FOLDER);
		if (object.exists() && object.isFile()) {
			mp =MediaPlayerUtils.playFile(context, object, player -> {
				playView.setImageResource(R.drawable.ic_quran_play);

				// The completion callback flips isPause back and clears tempIndex, returning the
				// list to the idle state.
				isPause = !isPause;
				tempIndex = -1;
				stopPlaying();
			});
		} else {

			// Only one download runs at a time: the previous task is cancelled before a new one
			// starts.
			if (dp != null) {

				dp.cancel(true);
				dp = null;
				stopPlaying();
			}
			Log.i("DREG", "File Name =" + file + "Url =" + url);

			dp = new DownloadFileAndPlay(suraId, file, url, playView);
			dp.execute();
		}

	}

	class DownloadFileAndPlay extends AsyncTask<String, String, String> {

		String suraID, fileName, url;
		ImageView playView;
		ProgressDialog progress;

		public DownloadFileAndPlay(String suraID, String fileName, String url,
								   ImageView playView) {
			this.suraID = suraID;
			this.fileName = fileName;
			this.url = url;
			this.playView = playView;
		}

		@Override
		protected void onPreExecute() {
			// Stops current audio and closes any earlier dialog. On the first run progress is
			// still null, and the catch in dismissProgress absorbs that.
			stopPlaying();
			dismissProgress();
			progress = new ProgressDialog(context);
			progress.setMessage(Constants.localizedString.getDownloading());
			showProgress();
		}

		void showProgress() {
			try {
				// A dialog that is already showing is dismissed and shown again.
				if (progress.isShowing()) {
					progress.dismiss();
					progress.show();
				} else {
					progress.show();
				}
			} catch (Exception e) {

			}
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {
				// Failures are only logged. onPostExecute checks whether the file exists, so a
				// failed download simply plays nothing.
				Downloader.downloadFile(suraID, fileName, url, context, false,
						Constants.RECITER_FOLDER);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		void dismissProgress() {
			try {
				if (progress.isShowing()) {
					progress.dismiss();
				}
			} catch (Exception e) {
			}
		}

		@Override
		protected void onPostExecute(String result) {
			dismissProgress();

			File object = Downloader.getFile(suraID, fileName, false,
					Constants.RECITER_FOLDER);

			if (object.exists() && object.isFile()) {
				mp = MediaPlayerUtils.playFile(context, object, player -> {
					playView.setImageResource(R.drawable.ic_quran_play);

					isPause = !isPause;
					tempIndex = -1;

					stopPlaying();
				});
			}
		}
	}

	private void stopPlaying() {
		try {
			if (mp != null) {
				try {

					// stop() can throw in some player states, so release() still runs. Setting mp
					// to null makes repeated calls do nothing.
					mp.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}
				mp.release();
				mp = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {
		Log.i("DREG", "Back Pressed");
		// Stops playback and cancels any download before the screen closes.
		stopPlaying();
		if (dp != null) {
			dp.cancel(true);
		}
		finish();
	}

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

	private ColorUtils colorUtils;

	private ColorUtils getColorUtils() {
		if (colorUtils == null) {
			colorUtils = new ColorUtils();
		}
		return colorUtils;
	}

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
