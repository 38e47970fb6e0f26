/*
 * Fills the extra commentary sections under one verse row from the database, and only when the
 * language is Bangla. For each of five section types, the database is asked whether an entry
 * exists for the sura and verse. If it does, the entry is fetched and shown under a bold heading;
 * otherwise the view is hidden. When Constants.isBanglaFontSupported is false, each text first
 * passes through BanglaHandler.formatToDisplay. Finally all five views get the Bangla font and a
 * size from the stored bangla_font_size setting.
 */
package com.melvolio.quran.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melvolio.quran.db.QuranDatabaseHelper;
import com.melvolio.quran.model.Quran;
import com.melvolio.quran.necessary.BanglaHandler;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;

import java.util.List;

public class VersesContentHelper {

    public void contentVisibility(Context context, VersesListAdapter.ViewHolder holder,
                                  QuranDatabaseHelper db, String suraId, String ayat_no){

        // For any language other than bn, compared case-insensitively, the whole details block is
        // hidden and the database is not queried.
        if(!Constants.LANGUAGE_CODE.equalsIgnoreCase("bn")){
            holder.layoutQuranDetails.setVisibility(View.GONE);
            return;
        }
        holder.layoutQuranDetails.setVisibility(View.VISIBLE);

        // Each section calls the database twice, first to test for an entry and then to read it,
        // and the getter runs only after a positive check.
        if (db.isAyatShaneNujulExists(suraId, ayat_no)){
            holder.tvShaneNujul.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the heading as bold, and BufferType.SPANNABLE stores the text
            // as a Spannable.
            if (Constants.isBanglaFontSupported) {
                holder.tvShaneNujul.setText(Html.fromHtml("<b>শানে নুজুলঃ </b>"+ db.getAyatShaneNujul(suraId, ayat_no).getAnything()),
                        TextView.BufferType.SPANNABLE);
            }else {
                holder.tvShaneNujul.setText(Html.fromHtml(BanglaHandler.formatToDisplay("<b>শানে নুজুলঃ </b>"+ db.getAyatShaneNujul(suraId, ayat_no).getAnything())),
                        TextView.BufferType.SPANNABLE);
            }
        }else{
            holder.tvShaneNujul.setVisibility(View.GONE);
        }

        if (db.isAyatBaykkhaExists(suraId, ayat_no)){
            holder.tvBykkha.setVisibility(View.VISIBLE);
            if (Constants.isBanglaFontSupported) {
                holder.tvBykkha.setText(Html.fromHtml("<b>ব্যাখ্যাঃ </b>"+ db.getAyatBaykkha(suraId, ayat_no).getAnything()),
                        TextView.BufferType.SPANNABLE);
            }else{
                holder.tvBykkha.setText(Html.fromHtml(BanglaHandler.formatToDisplay("<b>ব্যাখ্যাঃ </b>"+ db.getAyatBaykkha(suraId, ayat_no).getAnything())),
                        TextView.BufferType.SPANNABLE);
            }
        }else{
            holder.tvBykkha.setVisibility(View.GONE);
        }

        if (db.isTikaExists(suraId, ayat_no)){
            String tika_name = "";
            String ttk = "";
            StringBuilder tika = new StringBuilder();
            // A verse can have several notes, and they are appended in list order.
            List<Quran> qurlist = db.getAyatMultiTika(suraId, ayat_no);
            holder.tvTika.setVisibility(View.VISIBLE);
            for (int i=0;i<qurlist.size();i++) {
                tika_name = qurlist.get(i).getTika();
                ttk = qurlist.get(i).getAnything();
                // A named note is labelled with its name in brackets, and an unnamed one gets a
                // fixed label. For example, notes named a and b with texts x and y build a
                // newline, [a], the label and x, then the same for b.
                if (!TextUtils.isEmpty(tika_name)) {
                    tika.append("\n[").append(tika_name).append("] টীকাঃ ");
                } else {
                    tika.append("\n\u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a8 \u0986\u09df\u09be\u09a4\u09c7\u09b0 \u099f\u09c0\u0995\u09be\u0983- ");
                }
                tika.append(ttk).append("\n");
            }

            if (Constants.isBanglaFontSupported) {
                holder.tvTika.append("\n");
                // The heading is set as bold HTML, and the built notes are appended after it as
                // plain text.
                holder.tvTika.setText(Html.fromHtml("<b>"+"টীকাঃ "+"</b>"));
                holder.tvTika.append(tika.toString());
            }else {
                holder.tvTika.setText(Html.fromHtml(BanglaHandler.formatToDisplay("\n<b>"+"টীকাঃ "+"</b>")));
                // The notes are formatted separately from the heading and appended as plain text.
                holder.tvTika.append(BanglaHandler.formatToDisplay(tika.toString()));
            }
        }else{
            holder.tvTika.setVisibility(View.GONE);
        }

        if (db.isAyatJogoshutroExists(suraId, ayat_no)){
            holder.tvJogoshutro.setVisibility(View.VISIBLE);
            if (Constants.isBanglaFontSupported) {
                holder.tvJogoshutro.setText(Html.fromHtml("<b>\u09af\u09cb\u0997\u09b8\u09c2\u09a4\u09cd\u09b0\u0983 </b>" + db.getAyatJogoshutro(suraId, ayat_no).getAnything()),
                        TextView.BufferType.SPANNABLE);
            }else {
                holder.tvJogoshutro.setText(Html.fromHtml(BanglaHandler.formatToDisplay("<b>\u09af\u09cb\u0997\u09b8\u09c2\u09a4\u09cd\u09b0\u0983 </b>" + db.getAyatJogoshutro(suraId, ayat_no).getAnything())),
                        TextView.BufferType.SPANNABLE);
            }
        }else{
            holder.tvJogoshutro.setVisibility(View.GONE);
        }

        if (db.isAyatMulnitiExists(suraId, ayat_no)){
            holder.tvMulniti.setVisibility(View.VISIBLE);
            if (Constants.isBanglaFontSupported) {
                holder.tvMulniti.setText(Html.fromHtml("<b>মূলনীতিঃ </b>" + db.getAyatMulniti(suraId, ayat_no).getAnything()),
                        TextView.BufferType.SPANNABLE);
            }else {
                holder.tvMulniti.setText(Html.fromHtml(BanglaHandler.formatToDisplay("<b>মূলনীতিঃ </b>" + db.getAyatMulniti(suraId, ayat_no).getAnything())),
                        TextView.BufferType.SPANNABLE);
            }
        }else{
            holder.tvMulniti.setVisibility(View.GONE);
        }

        // Only bn reaches this point, so the font and size below apply only to Bangla content.
        Typeface typefaceBangla = Typeface.createFromAsset(context.getAssets(), "fonts/bangla/Bangla.ttf");
        // The size is the stored bangla_font_size times increaseBn, in sp. Because only bn reaches
        // here, the factor is 1.05: a stored 18 gives about 18.9.
        holder.tvShaneNujul.setTextSize((float)((Utils.getMyInt(context, "bangla_font_size"))*increaseBn()));
        holder.tvBykkha.setTextSize((float)((Utils.getMyInt(context, "bangla_font_size"))*increaseBn()));
        holder.tvTika.setTextSize((float)((Utils.getMyInt(context, "bangla_font_size"))*increaseBn()));
        holder.tvJogoshutro.setTextSize((float)((Utils.getMyInt(context, "bangla_font_size"))*increaseBn()));
        holder.tvMulniti.setTextSize((float)((Utils.getMyInt(context, "bangla_font_size"))*increaseBn()));


        holder.tvShaneNujul.setTypeface(typefaceBangla);
        holder.tvBykkha.setTypeface(typefaceBangla);
        holder.tvJogoshutro.setTypeface(typefaceBangla);
        holder.tvMulniti.setTypeface(typefaceBangla);
        holder.tvTika.setTypeface(typefaceBangla);
    }

    /**
     * Returns 1.05 for bn and 1 otherwise. The float literal is widened to a double, so the bn
     * value is about 1.0499999523 rather than exactly 1.05.
     */
    public double increaseBn(){
        return Constants.LANGUAGE_CODE.equals("bn") ?1.05f:1;
    }
}
