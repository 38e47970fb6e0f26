/*
 * Builds the Bengali detail sections and the word-by-word row for one verse, identified by the
 * sura id and verse number fixed at construction. setDetails queries the database for each section
 * and fills or hides that section's TextView on a RecyclerVerseListAdapter holder. getDetails runs
 * the same existence checks and lookups but joins the found sections into one plain string.
 * wordByWordQuran attaches a flex layout and a word adapter to the holder's inner RecyclerView;
 * tapping a word opens a dialog for it. The section output of setDetails and getDetails depends on
 * the global language code and the willShowDetails setting.
 */
package com.dorrovia.tos.quran.necessary;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovia.tos.quran.databases.EntityAllWords;
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor;
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao;
import com.dorrovia.tos.quran.model.Quran;
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations;
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter;
import com.dorrovia.utils.KotlinUtils;
import com.dorrovia.utils.flex.FlexboxLayoutManager;
import com.dorrovia.utils.helpers.SingleWordParams;
import com.dorrovia.utils.helpers.VersesWordDialog;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

import java.util.List;

/**
 * Holds one verse's keys plus the theme helpers, so a separate instance is needed for each verse
 * it describes.
 */
public class VersesViewHolderHelper {
    private Activity activity;
    private final QuranDbAccessor quranDbAccessor;
    private final TafsirTawzihulQuranDao tafsirTawzihulDb;
    /**
     * Together with ayat_no, passed unchanged as the key to every QuranDbAccessor query in this
     * class.
     */
    private final String suraId;
    private final String ayat_no;

    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;

    public VersesViewHolderHelper(Activity activity, QuranDbAccessor quranDbAccessor,
                                  TafsirTawzihulQuranDao tafsirTawzihulQuranDao,
                                  String suraId, String ayat_no, ColorModel colorModel,
                                  ColorUtils colorUtils, DrawableUtils drawableUtils) {
        this.activity = activity;
        this.quranDbAccessor = quranDbAccessor;
        this.tafsirTawzihulDb = tafsirTawzihulQuranDao;
        this.suraId = suraId;
        this.ayat_no = ayat_no;
        this.colorModel = colorModel;
        this.colorUtils = colorUtils;
        this.drawableUtils = drawableUtils;
    }

    /**
     * Hides the details layout first, so a holder bound earlier for another verse keeps no stale
     * sections when the language or setting check fails. Each section runs its exists check before
     * the matching getter. The getter's result is used without a null check, so the check is the
     * only guard.
     */
    public void setDetails(RecyclerVerseListAdapter.ViewHolder holder) {
        holder.getLayoutQuranDetails().setVisibility(View.GONE);
        // Sections are shown only when the language code is "bn" and KotlinUtils reports the
        // details setting as on.
        if (Constants.LANGUAGE_CODE.equals("bn") && KotlinUtils.Companion.willShowDetails(activity)) {
            holder.getLayoutQuranDetails().setVisibility(View.VISIBLE);
            // The tafsir view is always hidden on this path, yet it still gets its text size set
            // below.
            holder.getVersesTafsir().setVisibility(View.GONE);

            if (quranDbAccessor.isAyatShaneNujulExists(suraId, ayat_no)) {
                holder.getTvShaneNujul().setVisibility(View.VISIBLE);
                // Both branches build identical HTML here. The label and text are wrapped in a
                // font tag whose color is the light title color's int value.
                if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                    holder.getTvShaneNujul().setText(Html.fromHtml("<font color=" +
                                    colorModel.getBackgroundTitleColorLightInt() + ">" + bold_shane_nujul()
                                    + quranDbAccessor.getAyatShaneNujul(suraId, ayat_no).getAnything() + "</font>"),
                            TextView.BufferType.NORMAL);
                } else {
                    holder.getTvShaneNujul().setText(Html.fromHtml("<font color=" +
                                    colorModel.getBackgroundTitleColorLightInt() + ">" + bold_shane_nujul()
                                    + quranDbAccessor.getAyatShaneNujul(suraId, ayat_no).getAnything() + "</font>"),
                            TextView.BufferType.NORMAL);
                }
            } else {
                holder.getTvShaneNujul().setVisibility(View.GONE);
            }
            if (quranDbAccessor.isAyatBaykkhaExists(suraId, ayat_no)) {
                holder.getTvBykkha().setVisibility(View.VISIBLE);
                if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                    holder.getTvBykkha().setText(Html.fromHtml("<font color=" +
                                    colorModel.getBackgroundTitleColorLightInt() + ">" + "<b>" +
                                    "ব্যাখ্যাঃ" + " " + "</b>" +
                                    quranDbAccessor.getAyatBaykkha(suraId, ayat_no).getAnything()
                                    + "</font>"),
                            TextView.BufferType.NORMAL);
                } else {
                    holder.getTvBykkha().setText(Html.fromHtml("<font color=" +
                                    colorModel.getBackgroundTitleColorLightInt() + ">" + "<b>" +
                                    "ব্যাখ্যাঃ" + " " + "</b>" +
                                    quranDbAccessor.getAyatBaykkha(suraId, ayat_no).getAnything()
                                    + "</font>"),
                            TextView.BufferType.NORMAL);
                }
            } else {
                holder.getTvBykkha().setVisibility(View.GONE);
            }
            // Each note row comes from getAyatMultiTika and is turned into plain text. Rows with a
            // header get a bracketed label, and rows without one get the whole-verse label.
            if (quranDbAccessor.isTikaExists(suraId, ayat_no)) {
                List<Quran> allTikas = quranDbAccessor.getAyatMultiTika(suraId, ayat_no);
                StringBuilder builder = new StringBuilder();
                holder.getTvTika().setVisibility(View.VISIBLE);
                // A null list leaves the builder empty, so only the colored heading is shown.
                if (allTikas != null) {
                    for (Quran q : allTikas) {
                        String subHeader = q.getTika();
                        String subContent = q.getAnything();
                        if (!TextUtils.isEmpty(subHeader)) {
                            // Each entry begins with a newline, and its content is followed by
                            // one. For example, rows (header "3", content "A") and (empty header,
                            // content "B") give "\n[3] <label> A\n\n<whole-verse label>- B\n".
                            builder.append("\n" + "[").append(subHeader).append("] " + "টীকাঃ" + " ");
                        } else {
                            builder.append("\n" + "সম্পূর্ন আ\u09dfাতের টীকাঃ" + "- ");
                        }
                        builder.append(subContent).append("\n");
                    }
                }
                // Only the heading passes through Utils.fromHtml. The appended builder text is
                // plain, so its newlines stay as line breaks and any markup in the notes shows
                // literally.
                SpannableStringBuilder basicTikaText = new SpannableStringBuilder("\n");
                basicTikaText.append(Utils.fromHtml("<font color=" +
                        colorModel.getBackgroundTitleColorLightInt() + ">" + "<b>" +
                        "টীকাঃ" + " " + "</b>" + "</font>"));
                basicTikaText.append(builder);
                holder.getTvTika().setText(basicTikaText);
            } else {
                holder.getTvTika().setVisibility(View.GONE);
            }
            if (quranDbAccessor.isAyatJogoshutroExists(suraId, ayat_no)) {
                holder.getTvJogoshutro().setVisibility(View.VISIBLE);
                // The font-supported branch puts a newline between the font tag and the bold
                // label, which is the only difference between these two branches.
                if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                    holder.getTvJogoshutro().setText(Html.fromHtml("<font color=" +
                            colorModel.getBackgroundTitleColorLightInt() + ">\n<b>" + "যোগসূত্রঃ" + " " + "</b>"
                            + quranDbAccessor.getAyatJogoshutro(suraId, ayat_no).getAnything() + "</font>"),
                            TextView.BufferType.NORMAL);
                } else {
                    holder.getTvJogoshutro().setText(Html.fromHtml("<font color=" +
                                    colorModel.getBackgroundTitleColorLightInt() + ">" + "<b>" + "যোগসূত্রঃ" +  " " + "</b>"
                                    + quranDbAccessor.getAyatJogoshutro(suraId, ayat_no).getAnything() + "</font>"),
                            TextView.BufferType.NORMAL);
                }
            } else {
                holder.getTvJogoshutro().setVisibility(View.GONE);
            }
            if (quranDbAccessor.isAyatMulnitiExists(suraId, ayat_no)) {
                holder.getTvMulniti().setVisibility(View.VISIBLE);
                if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                    holder.getTvMulniti().setText(Html.fromHtml("<font color=" +
                                    colorModel.getBackgroundTitleColorLightInt() + ">" + "<b>" + "মূলনীতিঃ" + " " + "</b>"
                                    + quranDbAccessor.getAyatMulniti(suraId, ayat_no).getAnything() + "</font>"),
                            TextView.BufferType.NORMAL);
                } else {
                    holder.getTvMulniti().setText(Html.fromHtml("<font color=" +
                                    colorModel.getBackgroundTitleColorLightInt() + ">" + "<b>" + "মূলনীতিঃ" + " " + "</b>"
                                    + quranDbAccessor.getAyatMulniti(suraId, ayat_no).getAnything() + "</font>"),
                            TextView.BufferType.NORMAL);
                }
            } else {
                holder.getTvMulniti().setVisibility(View.GONE);
            }

            // Every size is the stored "bangla_font_size" preference times increaseBn. Because
            // this block runs only for "bn", the factor is always the 1.05 case. For example, a
            // stored 18 gives about 18.9, which setTextSize reads as sp.
            holder.getVersesTafsir().setTextSize((float) (Utils.getMyInt(activity, "bangla_font_size") * increaseBn()));
            holder.getTvShaneNujul().setTextSize((float) (Utils.getMyInt(activity, "bangla_font_size") * increaseBn()));
            holder.getTvBykkha().setTextSize((float) (Utils.getMyInt(activity, "bangla_font_size") * increaseBn()));
            holder.getTvTika().setTextSize((float) (Utils.getMyInt(activity, "bangla_font_size") * increaseBn()));

            holder.getTvJogoshutro().setTextSize((float) (Utils.getMyInt(activity, "bangla_font_size") * increaseBn()));
            holder.getTvMulniti().setTextSize((float) (Utils.getMyInt(activity, "bangla_font_size") * increaseBn()));
        }
    }

    /**
     * The position in the click callback indexes both verseWordsList and arabicContentWords. The
     * two lists must be aligned and at least as long as any position the adapter reports, or get
     * throws IndexOutOfBoundsException.
     */
    public void wordByWordQuran(RecyclerVerseListAdapter.ViewHolder holder,
                                String suraTitle,
                                List<String> arabicContentWords,
                                List<EntityAllWords> verseWordsList,
                                Typeface arabicFont,
                                Typeface banglaFont,
                                MultipleTranslations mTrans
                                ) {

        final RecyclerView recyclerViewFlow = (holder.getRvVersesFlow());

        WordByWordModel wordByWordModel = new WordByWordModel(
                activity, verseWordsList, arabicContentWords, arabicFont, banglaFont, drawableUtils,
                colorModel, mTrans,
                (position) -> {
                    EntityAllWords quranWord = verseWordsList.get(position);
                    // The activity is cast to AppCompatActivity when a word is tapped, so passing
                    // a plain Activity fails with ClassCastException at tap time, not at
                    // construction.
                    new VersesWordDialog(
                            new SingleWordParams(
                                    (AppCompatActivity) activity, colorModel, colorUtils,
                                    arabicFont, suraTitle, arabicContentWords.get(position),
                                    quranWord, mTrans
                ))
                    .initSingleWordDetailsDialog();
        });

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(1);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setAlignItems(0);

        WordByWordAdapter mainFlowAdapter = new WordByWordAdapter(wordByWordModel);

        // A fresh layout manager and adapter are created on every call, which replaces whatever
        // the holder's RecyclerView showed before.
        recyclerViewFlow.setLayoutManager(flexboxLayoutManager);
        recyclerViewFlow.setAdapter(mainFlowAdapter);
    }

    /**
     * Returns the bold label that setDetails puts before the section text, inside the colored font
     * tag.
     */
    private String bold_shane_nujul() {
        return "<b>" +
                "শানে নুজুলঃ" + " " + "</b>";
    }

    private String bold_tafsir() {
        return "<b>" + "তাফসীর (মুফতী তাকী উসমানী):" + "</b>";
    }

    /**
     * Returns the same sections as setDetails, as plain text with labels on their own lines. It
     * returns an empty string when the language or setting check fails. Each step starts from the
     * previous string and appends a section only if it exists. For example, if only the note
     * section and the last section exist, the result is "\n", then "\n<note label> \n" plus the
     * notes, then "\n<last label> \n" plus its text.
     */
    public String getDetails() {
        if (Constants.LANGUAGE_CODE.equals("bn") && KotlinUtils.Companion.willShowDetails(activity)) {
            String shaneNujul;
            if (quranDbAccessor.isAyatShaneNujulExists(suraId, ayat_no)) {
                shaneNujul = "\n" + "শানে নুজুলঃ" + " \n"
                        + quranDbAccessor.getAyatShaneNujul(suraId, ayat_no).getAnything();
            }
            else  { shaneNujul = "\n"; }

            String bikkha = shaneNujul;
            if (quranDbAccessor.isAyatBaykkhaExists(suraId, ayat_no)) {
                bikkha = shaneNujul + "\n" + "ব্যাখ্যাঃ" + "\n" + quranDbAccessor.getAyatBaykkha(suraId, ayat_no).getAnything();
            }
            String allTika = bikkha;
            if (quranDbAccessor.isTikaExists(suraId, ayat_no)) {
                // Unlike setDetails, this path calls size on the list without a null check.
                List<Quran> tikas = quranDbAccessor.getAyatMultiTika(suraId, ayat_no);
                Log.d("OWAO: ", "" + tikas.size());
                StringBuilder builder = new StringBuilder();
                // Entries are joined with no separator between them, so one entry's content runs
                // directly into the next entry's bracketed label.
                for (int i = 0; i < tikas.size(); i++) {
                    String subHeader = tikas.get(i).getTika();
                    String subContent = tikas.get(i).getAnything();
                    if (!TextUtils.isEmpty(subHeader)) {
                        builder.append("[").append(subHeader).append("] " + "টীকাঃ" + " ");
                    } else {
                        builder.append("[" + "সম্পূর্ন আ\u09dfাতের টীকা " + "]:" + "- ");
                    }
                    Log.d("MIAW TIKA ", "" + subHeader);
                    Log.d("MIAW TIKA ", "" + subContent);
                    builder.append(subContent);
                }

                // All collected entries go under a single note heading that follows the earlier
                // sections.
                allTika = bikkha + "\n" + "টীকাঃ" + " \n" + builder;
            }

            String uswaBefore = allTika;
            if (quranDbAccessor.isAyatJogoshutroExists(suraId, ayat_no)) {
                uswaBefore = allTika + "\n" + "যোগসূত্রঃ" + " \n" + quranDbAccessor.getAyatJogoshutro(suraId, ayat_no).getAnything();
            }

            String multoMulniti = uswaBefore;
            if (quranDbAccessor.isAyatMulnitiExists(suraId, ayat_no)) {
                multoMulniti = uswaBefore + "\n" + "মূলনীতিঃ" + " \n" + quranDbAccessor.getAyatMulniti(suraId, ayat_no).getAnything();
            }
            return multoMulniti;
        } else
            return "";

    }

    /**
     * Scale factor for Bengali text sizes, 1.05 for "bn" and 1.0 otherwise. The float literal is
     * widened to double, so the bn case returns about 1.0499999523 rather than exactly 1.05.
     */
    public double increaseBn() {
        if (Constants.LANGUAGE_CODE.equals("bn"))
            return 1.05f;

        return 1.0f;
    }
}
