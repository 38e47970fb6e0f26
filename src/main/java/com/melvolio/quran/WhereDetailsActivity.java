/*
 * Shows up to five note sections for one sura, read from DatabaseAccessor, each in its own
 * TextView under a bold colored header. onCreate does all the work: it colors the status bar,
 * takes the sura id from the "sura_id" extra and sets the title from the sura record. Then, for
 * each of the keys "S", "B", "T", "J" and "M", it either fills the matching view or hides it. A
 * section is shown only when isAllAyatExists reports entries for its key.
 */
package com.melvolio.quran;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorsano.ActivityOrientation;
import com.melvolio.R;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.quran.model.Quran;
import com.melvolio.quran.necessary.BanglaHandler;
import com.melvolio.quran.necessary.Constants;

import java.util.List;

@SuppressWarnings("ALL")
public class WhereDetailsActivity extends ActivityOrientation {
    private Toolbar toolbar;
    private TextView titleView;
    private Typeface fontBN;
    /**
     * One view per section key: tvShaneNujul for "S", tvBykkha for "B", tvTika for "T",
     * tvJogoshutro for "J" and tvMulniti for "M".
     */
    TextView tvShaneNujul;
    TextView tvBykkha;
    TextView tvTika;
    TextView tvJogoshutro;
    TextView tvMulniti;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor needs API 21 and the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to take
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
        }
        // Kept as a string for the accessor calls and parsed to an int for getSura. A missing or
        // non-numeric extra makes Integer.parseInt throw and ends onCreate.
        String para = getIntent().getStringExtra("sura_id");
        setContentView(R.layout.quran_details_activity);
        toolbar = findViewById(com.melvolio.hafeziquran.R.id.app_bar);
        titleView = toolbar.findViewById(com.melvolio.hafeziquran.R.id.toolbar_title);
        /*setFont*/
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            fontBN = Typeface.createFromAsset(getAssets(), "fonts/bangla/bensen_handwriting.ttf");
        } else {
            fontBN = null;
        }

        // The title is the third column (index 2) of the first row returned for the sura, trimmed.
        // Without built-in Bangla support it is reshaped by BanglaHandler.formatToDisplay and
        // drawn with fontBN.
        if (Constants.isBanglaFontSupported) {
            titleView.setText(((String[]) DatabaseAccessor.getSura(Integer.parseInt(para)).get(0))[2].trim());
        } else {
            titleView.setTypeface(fontBN);
            titleView.setText(BanglaHandler.formatToDisplay(((String[]) DatabaseAccessor.getSura(Integer.parseInt(para)).get(0))[2].trim()).trim());
        }
        tvShaneNujul = findViewById(R.id.tvShaneNujul);
        tvBykkha = findViewById(R.id.tvBykhkha);
        tvTika = findViewById(com.melvolio.hafeziquran.R.id.tvTika);
        tvJogoshutro = findViewById(com.melvolio.hafeziquran.R.id.tvJogoshutro);
        tvMulniti = findViewById(com.melvolio.hafeziquran.R.id.tvMulniti);
	/*\u09b6\u09be\u09a8\u09c7-\u09a8\u09c1\u099c\u09c1\u09b2\u0983
	  \u09ac\u09cd\u09af\u0996\u09cd\u09af\u09be\u0983
	  \u099f\u09c0\u0995\u09be\u0983
	  \u09af\u09cb\u0997\u09b8\u09c2\u09a4\u09cd\u09b0\u0983
	  \u09ae\u09c2\u09b2\u09a8\u09c0\u09a4\u09bf\u0983*/

        DatabaseAccessor accessor = new DatabaseAccessor();
        Log.d("OWAO", para + accessor.isAllAyatExists(para, "S"));
        if (accessor.isAllAyatExists(para, "S")) {
            tvShaneNujul.setVisibility(View.VISIBLE);

            List<Quran> history = accessor.getAllAyatPiece(para, "S");
            Log.d("OWAO: ", history.size() + "");
            String header = "শানে-নুজুলঃ";
            // SPANNABLE keeps the bold colored header as styled spans in the text that the appends
            // below extend. Each entry is followed by ", ", so entries "x" and "y" give "x, y, "
            // under the header.
            tvShaneNujul.setText(Html.fromHtml("<b><font color='#f60033'>" + header + " " + "</font></b>" + "<br>"), TextView.BufferType.SPANNABLE);
            for (int i = 0; i < history.size(); i++) {

                tvShaneNujul.append(history.get(i).getAnything() + ", ");

            }
        } else {
            tvShaneNujul.setVisibility(View.GONE);
            Log.d("DDDDDDDDDDDShneNjl", "false");
        }

        // Key "B" follows the same pattern; when there are no entries the view is GONE, so it
        // takes no space in the layout.
        if (accessor.isAllAyatExists(para, "B")) {
            tvBykkha.setVisibility(View.VISIBLE);
            List<Quran> history = accessor.getAllAyatPiece(para, "B");
            Log.d("OWAO: ", history.size() + "");
            String header = "ব্যখ্যাঃ";
            tvBykkha.setText(Html.fromHtml("<b><font color='#f60033'>" + header + " " + "</font></b>" + "<br>"), TextView.BufferType.SPANNABLE);
            for (int i = 0; i < history.size(); i++) {

                tvBykkha.append(history.get(i).getAnything() + ", ");

            }
        } else {

            tvBykkha.setVisibility(View.GONE);
            Log.d("DDDDDDDDDBkka", "false");
        }

        // Key "T" also shows or hides its view, but it fetches the entries before making the view
        // visible.
        if (accessor.isAllAyatExists(para, "T")) {
            List<Quran> history = accessor.getAllAyatPiece(para, "T");
            Log.d("OWAO: ", history.size() + "");
            tvTika.setVisibility(View.VISIBLE);
            String header = "টীকাঃ";
            tvTika.setText(Html.fromHtml("<b><font color='#f60033'>" + header + " " + "</font></b>" + "<br>"), TextView.BufferType.SPANNABLE);
            for (int i = 0; i < history.size(); i++) {
                tvTika.append(history.get(i).getAnything() + ", ");

            }
        } else {
            tvTika.setVisibility(View.GONE);
        }

        if (accessor.isAllAyatExists(para, "J")) {
            tvJogoshutro.setVisibility(View.VISIBLE);
            List<Quran> history = accessor.getAllAyatPiece(para, "J");
            Log.d("OWAO: ", history.size() + "");

            String header = "যোগসূত্রঃ";
            tvJogoshutro.setText(Html.fromHtml("<b><font color='#f60033'>" + header + " " + "</font></b>" + "<br>"), TextView.BufferType.SPANNABLE);
            for (int i = 0; i < history.size(); i++) {

                tvJogoshutro.append(history.get(i).getAnything() + ", ");

            }
        } else {
            tvJogoshutro.setVisibility(View.GONE);
            Log.d("DDDDDDDDDDDJogoshutro", "false");
        }

        // Key "M" is the last section; each section is checked and filled on its own, so any mix
        // of the five can appear.
        if (accessor.isAllAyatExists(para, "M")) {
            tvMulniti.setVisibility(View.VISIBLE);
            List<Quran> history = accessor.getAllAyatPiece(para, "M");
            Log.d("OWAO: ", history.size() + "");
            String header = "মূলনীতিঃ";
            tvMulniti.setText(Html.fromHtml("<b><font color='#f60033'>" + header + " " + "</font></b>" + "<br>"), TextView.BufferType.SPANNABLE);
            for (int i = 0; i < history.size(); i++) {

                tvMulniti.append(history.get(i).getAnything() + ", ");

            }
        } else {
            tvMulniti.setVisibility(View.GONE);
            Log.d("DDDDDDDDDDDMulniti", "false");
        }
    }

}
