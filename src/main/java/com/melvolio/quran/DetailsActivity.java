/*
 * Shows one Quran verse in detail and lets the user share it as plain text. onCreate reads the
 * sura id, Arabic verse text, meaning and verse position from the launching intent, loads the sura
 * record through a lazily created QuranDatabaseHelper, and fills the toolbar title and a fixed set
 * of text views. Each optional commentary section is shown only when the database says it exists
 * for that verse, and is hidden otherwise. While filling the views, it builds the share string
 * `text` in the same section order, and the floating button hands that string to SharingKit.
 */
package com.melvolio.quran;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvolio.R;
import com.melvolio.quran.db.Entity.EntitySura;
import com.melvolio.quran.db.QuranDatabaseHelper;
import com.melvolio.quran.model.Quran;
import com.melvolio.quran.necessary.BanglaHandler;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.SharingKit;
import com.utils.Utils;
import com.utils.swipe.SwipeBackActivity;

import java.util.List;

public class DetailsActivity extends SwipeBackActivity {

	TextView tvAyatName, tvSura, tvMeaning, tvShaneNujul;
	TextView tvTika, tvJogoshutro, tvMulniti, tvBykkha;
	private TextView titleView;
	/**
	 * Share payload, built up during onCreate: a title line, the Arabic text, the meaning, then
	 * one labelled block for each optional section that is shown.
	 */
	private String text = "";
	private Typeface fontBN;
	private Typeface fontMeQuran;
	private EntitySura entitySura;
	private Toolbar toolbar;
	/**
	 * Lazily created by getQuranDatabaseHelper; always read it through that method, never
	 * directly.
	 */
	private QuranDatabaseHelper quranDatabaseHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Status bar colouring needs the Lollipop window API, so older devices keep the default
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
		}
		setContentView(R.layout.quran_details_activity);
		Utils.setStatusBarHeightTransparent(this, findViewById(R.id.statusBarBackground));

		// All extras arrive as strings; suraId is later parsed with Integer.parseInt, so a
		// non-numeric value throws NumberFormatException.
		String sura_id = getIntent().getStringExtra("suraId");
		String sura = getIntent().getStringExtra("sura");
		String suraMeaning = getIntent().getStringExtra("suraMeaning");
		getIntent().getStringExtra("ayat");
		String ayat_position = getIntent().getStringExtra("ayat_position");
		// Without a suraId, only the layout is shown: no title, no content, and the floating
		// button gets no click listener.
		if (sura_id != null) {
			entitySura = getQuranDatabaseHelper().getSura(Integer.parseInt(sura_id));
			Log.v("today5", "shuru hoise");
			toolbar = (Toolbar) findViewById(com.melvolio.hafeziquran.R.id.app_bar);
			titleView = ((TextView) toolbar.findViewById(com.melvolio.hafeziquran.R.id.toolbar_title));
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			fontBN = null;
			// Arabic verse font loaded from app assets and applied to tvSura below.
			fontMeQuran = Typeface.createFromAsset(this.getAssets(), "fonts/arabic/me_quran.ttf");
			// Constants.isBanglaFontSupported chooses the text path throughout onCreate: when
			// true, strings are used as they are; when false, they go through
			// BanglaHandler.formatToDisplay and the body views get extra line spacing. Here the
			// title is the sura name, the ayah label and the localized position; the false branch
			// uses the Arabic sura name instead.
			if (Constants.isBanglaFontSupported) {
				titleView.setTypeface(fontBN);
				titleView.setText(entitySura.getSuraName() + comma_ayah() + BanglaHandler.formatToDisplay(com.melvolio.quran.necessary.Utils.getLocalizedNumber(ayat_position)));
			} else {
				titleView.setTypeface(fontBN);
				titleView.setText(BanglaHandler.formatToDisplay(entitySura.getSuraNameArabic() + comma_ayah() + com.melvolio.quran.necessary.Utils.getLocalizedNumber(ayat_position)));
			}
			// The share header always uses the trimmed sura name, whichever title branch ran
			// above.
			text = entitySura.getSuraName().trim() + comma_ayah() + BanglaHandler.formatToDisplay(com.melvolio.quran.necessary.Utils.getLocalizedNumber(ayat_position));
			tvSura = (TextView) findViewById(R.id.tvSura);
			tvAyatName = (TextView) findViewById(R.id.tvAyatName);
			tvMeaning = (TextView) findViewById(R.id.tvMeaning);
			tvShaneNujul = (TextView) findViewById(R.id.tvShaneNujul);
			tvBykkha = (TextView) findViewById(R.id.tvBykhkha);
			tvTika = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvTika);
			tvJogoshutro = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvJogoshutro);
			tvMulniti = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvMulniti);
			// Extra spacing is half of tvMeaning's text size and is applied to all six body views.
			// For example, a text size of 40px adds 20px between lines.
			if (!Constants.isBanglaFontSupported) {
				tvMeaning.setLineSpacing(tvMeaning.getPaint().getTextSize() * 0.5f, 1);
				tvShaneNujul.setLineSpacing(tvMeaning.getPaint().getTextSize() * 0.5f, 1);
				tvBykkha.setLineSpacing(tvMeaning.getPaint().getTextSize() * 0.5f, 1);
				tvTika.setLineSpacing(tvMeaning.getPaint().getTextSize() * 0.5f, 1);
				tvJogoshutro.setLineSpacing(tvMeaning.getPaint().getTextSize() * 0.5f, 1);
				tvMulniti.setLineSpacing(tvMeaning.getPaint().getTextSize() * 0.5f, 1);
			}
			// Removes every parenthesised group and one trailing space. It is non-greedy, so "a
			// (b) c (d)" becomes "a c " and then "a c" after trim.
			sura = sura.replaceAll("\\(.*?\\) ?", "");
			tvSura.setText(sura.trim());
			tvSura.setTypeface(fontMeQuran);
			text += "\n\n" + sura.trim();
			if (Constants.isBanglaFontSupported) {
				tvAyatName.setTypeface(fontBN, Typeface.BOLD);
				tvAyatName.setText("(" + entitySura.getSuraName().trim() + " - " + BanglaHandler.formatToDisplay(com.melvolio.quran.necessary.Utils.getLocalizedNumber(ayat_position)) + ")");
			} else {
				tvAyatName.setTypeface(fontBN);
				tvAyatName.setText("(" + BanglaHandler.formatToDisplay(entitySura.getSuraName().trim()).trim() + " - " + BanglaHandler.formatToDisplay(com.melvolio.quran.necessary.Utils.getLocalizedNumber(ayat_position)) + ")");
			}

			if (Constants.isBanglaFontSupported) {
				// Html.fromHtml renders the bold label; SPANNABLE keeps the resulting spans
				// editable on the view.
				tvMeaning.setText(Html.fromHtml(bold_meaning() + suraMeaning), TextView.BufferType.SPANNABLE);
			} else {
				tvMeaning.setTypeface(fontBN);
				tvMeaning.setText(Html.fromHtml(BanglaHandler.formatToDisplay(bold_meaning() + suraMeaning).trim()), TextView.BufferType.SPANNABLE);
			}
			text += "\n\nঅর্থঃ\n" + suraMeaning;
			// Each optional section follows the same pattern: an existence check, then a separate
			// fetch for display and another for the share text. getAnything holds the section
			// body.
			if (getQuranDatabaseHelper().isAyatShaneNujulExists(sura_id, ayat_position)) {
				tvShaneNujul.setVisibility(View.VISIBLE);
				if (Constants.isBanglaFontSupported)
					tvShaneNujul.setText(Html.fromHtml(bold_shane_nujul() + getQuranDatabaseHelper().getAyatShaneNujul(sura_id, ayat_position).getAnything()), TextView.BufferType.SPANNABLE);
				else {
					tvShaneNujul.setTypeface(fontBN);
					tvShaneNujul.setText(Html.fromHtml(BanglaHandler.formatToDisplay(bold_shane_nujul() + getQuranDatabaseHelper().getAyatShaneNujul(sura_id, ayat_position).getAnything())), TextView.BufferType.SPANNABLE);
				}
				text += "\n\nশানে নুজুলঃ \n" + getQuranDatabaseHelper().getAyatShaneNujul(sura_id, ayat_position).getAnything();
			} else {
				tvShaneNujul.setVisibility(View.GONE);
				Log.d("DDDDDDDDDDDShneNjl", "false");
			}
			if (getQuranDatabaseHelper().isAyatBaykkhaExists(sura_id, ayat_position)) {
				tvBykkha.setVisibility(View.VISIBLE);
				if (Constants.isBanglaFontSupported)
					tvBykkha.setText(Html.fromHtml("<b>ব্যাখ্যাঃ </b>" + getQuranDatabaseHelper().getAyatBaykkha(sura_id, ayat_position).getAnything()), TextView.BufferType.SPANNABLE);
				else {
					tvBykkha.setTypeface(fontBN);
					tvBykkha.setText(Html.fromHtml(BanglaHandler.formatToDisplay("<b>ব্যাখ্যাঃ </b>" + getQuranDatabaseHelper().getAyatBaykkha(sura_id, ayat_position).getAnything())), TextView.BufferType.SPANNABLE);
				}
				text += "\n\nব্যাখ্যাঃ\n" + getQuranDatabaseHelper().getAyatBaykkha(sura_id, ayat_position).getAnything();
			} else {
				tvBykkha.setVisibility(View.GONE);
				Log.d("DDDDDDDDDBkka", "false");
			}

			if (getQuranDatabaseHelper().isTikaExists(sura_id, ayat_position)) {
				// One row per note. mp builds the display text, with each note on its own line. sb
				// builds the share text with no separators between notes. A row whose getTika is
				// null or empty gets the whole-verse label instead of a bracketed name.
				List<Quran> ts = getQuranDatabaseHelper().getAyatMultiTika(sura_id, ayat_position);

				Log.d("OWAO: ", ts.size() + "");
				StringBuilder sb = new StringBuilder();
				StringBuilder mp = new StringBuilder();

				tvTika.setVisibility(View.VISIBLE);
				for (int i = 0; i < ts.size(); i++) {
					String name = ts.get(i).getTika();
					String tika = ts.get(i).getAnything();

					if (!TextUtils.isEmpty(name)) {
						mp.append("\n");
						mp.append("[");
						mp.append(name);
						mp.append("] টীকাঃ ");
						sb.append("[");
						sb.append(name);
						sb.append("] টীকাঃ ");
					} else {
						mp.append("\nসম্পূর্ন আয়াতের টীকাঃ- ");
						sb.append("[সম্পূর্ন আয়াতের টীকা ]:- ");
					}
					Log.d("MIAW TIKA ", name);
					Log.d("MIAW TIKA ", tika);
					mp.append(tika);
					mp.append("\n");
					sb.append(tika);
				}

				// In this branch only the bold header goes through Html.fromHtml. The notes in mp
				// are appended as raw text, so their newlines stay literal line breaks.
				if (Constants.isBanglaFontSupported) {
					tvTika.append("\n");
					tvTika.setText(Html.fromHtml("<b>টীকাঃ </b>"), TextView.BufferType.SPANNABLE);
					tvTika.append(mp.toString());
				} else {
					tvTika.setTypeface(fontBN);
					tvTika.setText(Html.fromHtml("\n" + BanglaHandler.formatToDisplay("<b>টীকাঃ </b>" + mp)), TextView.BufferType.SPANNABLE);
				}
				// The share text uses sb, so it differs from the displayed layout.
				text += "\n\nটীকাঃ \n" + sb;
			} else {
				tvTika.setVisibility(View.GONE);
			}
			if (getQuranDatabaseHelper().isAyatJogoshutroExists(sura_id, ayat_position)) {
				tvJogoshutro.setVisibility(View.VISIBLE);
				if (Constants.isBanglaFontSupported) {
					tvJogoshutro.setText(Html.fromHtml("<b>যোগসূত্রঃ </b>" + getQuranDatabaseHelper().getAyatJogoshutro(sura_id, ayat_position).getAnything()), TextView.BufferType.SPANNABLE);
				} else {
					tvJogoshutro.setTypeface(fontBN);
					tvJogoshutro.setText(Html.fromHtml(BanglaHandler.formatToDisplay("<b>যোগসূত্রঃ </b>" + getQuranDatabaseHelper().getAyatJogoshutro(sura_id, ayat_position).getAnything())), TextView.BufferType.SPANNABLE);
				}
				text += "\n\nযোগসূত্রঃ \n" + getQuranDatabaseHelper().getAyatJogoshutro(sura_id, ayat_position).getAnything();
			} else {
				tvJogoshutro.setVisibility(View.GONE);
				Log.d("DDDDDDDDDDDJogoshutro", "false");
			}

			if (getQuranDatabaseHelper().isAyatMulnitiExists(sura_id, ayat_position)) {
				tvMulniti.setVisibility(View.VISIBLE);
				if (Constants.isBanglaFontSupported) {
					tvMulniti.setText(Html.fromHtml("<b>মূলনীতিঃ </b>" + getQuranDatabaseHelper().getAyatMulniti(sura_id, ayat_position).getAnything()), TextView.BufferType.SPANNABLE);
				} else {
					tvMulniti.setTypeface(fontBN);
					tvMulniti.setText(Html.fromHtml(BanglaHandler.formatToDisplay("<b>মূলনীতিঃ </b>" + getQuranDatabaseHelper().getAyatMulniti(sura_id, ayat_position).getAnything())), TextView.BufferType.SPANNABLE);
				}
				text += "\n\nমূলনীতিঃ \n" + getQuranDatabaseHelper().getAyatMulniti(sura_id, ayat_position).getAnything();
			} else {
				tvMulniti.setVisibility(View.GONE);
				Log.d("DDDDDDDDDDDMulniti", "false");
			}

			// The lambda reads the field `text` when clicked, so it shares the fully built string.
			FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
			fab.setOnClickListener(view -> share(DetailsActivity.this, text));

		}

	}

	/**
	 * Creates the helper on first use with the configured language code and returns the same
	 * instance on later calls.
	 */
	private QuranDatabaseHelper getQuranDatabaseHelper() {
		if (quranDatabaseHelper == null) {
			quranDatabaseHelper = new QuranDatabaseHelper(this, Constants.LANGUAGE_CODE);
		}
		return quranDatabaseHelper;
	}

	/**
	 * The activity is both the SharingKit context and the activity passed to sendViaIntent.
	 */
	private void share(final Activity activity, final String shareThis) {
		new SharingKit(this).sendViaIntent(activity, shareThis);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the toolbar up arrow is handled here; it behaves like the back button.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Calls finish after the default back handling, so this activity is closed even if a subclass
	 * changes the back behaviour.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * HTML-bold label placed in front of the meaning text; the share text uses its own plain
	 * label.
	 */
	private String bold_meaning() {
		return "<b>অর্থঃ </b>";
	}

	private String bold_shane_nujul() {
		return "<b>শানে নুজুলঃ </b>";
	}

	/**
	 * Separator placed between the sura name and the verse number in the title, the share header
	 * and tvAyatName's neighbours.
	 */
	private String comma_ayah() {
		return ", আয়াতঃ ";
	}
}
