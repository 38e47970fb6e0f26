/*
 * Shows a sura's title and two optional texts, each under a bold red Bengali label. The "sura_id"
 * extra selects the sura: the title comes from the third column of its first record, and each text
 * view is filled from DatabaseAccessor or hidden when no entry exists.
 */
package com.melvolio.quran;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorsano.ActivityOrientation;
import com.melvolio.R;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.quran.necessary.BanglaHandler;
import com.melvolio.quran.necessary.Constants;

import java.util.List;

public class NamkoronActivity extends ActivityOrientation {
    private Toolbar toolbar;
    private TextView titleView;
    private Typeface fontBN;
    TextView tvNamkoron,tvShaneNujul;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String suraId = getIntent().getStringExtra("sura_id");
        setContentView(R.layout.quran_namkoronactivity);
        toolbar = findViewById(com.melvolio.hafeziquran.R.id.app_bar);
        titleView = toolbar.findViewById(com.melvolio.hafeziquran.R.id.toolbar_title);
        // The asset font is loaded only for Bangla and is otherwise null.
        if(Constants.LANGUAGE_CODE.equals("bn")) {
            fontBN = Typeface.createFromAsset(getAssets(), "fonts/bangla/" + "bensen_handwriting.ttf");
        }
        else {
            fontBN = null;
        }
        // When Bangla fonts are not supported, the title gets the asset font and passes through
        // BanglaHandler.formatToDisplay. The extra must be a decimal string, or parseInt throws.
        if (Constants.isBanglaFontSupported) {
            List<?> suraInfo = DatabaseAccessor.getSura(Integer.parseInt(suraId));
            titleView.setText(((String[]) suraInfo.get(0))[2].trim());
        }
        else {
            titleView.setTypeface(fontBN);
            List<?> suraInfo = DatabaseAccessor.getSura(Integer.parseInt(suraId));
            titleView.setText(BanglaHandler.formatToDisplay(((String[]) suraInfo.get(0))[2].trim()).trim());
        }
        tvNamkoron = findViewById(com.melvolio.hafeziquran.R.id.tvNamkoron);
        tvShaneNujul = findViewById(R.id.tvShaneNujul);

        DatabaseAccessor databaseAccessor = new DatabaseAccessor();
        if (databaseAccessor.isNamkoronExists(suraId)) {
            tvNamkoron.setVisibility(View.VISIBLE);
            // The stored text is appended after the label and parsed as HTML too, so any markup it
            // contains is rendered.
            String namkoron = "<b><font color='#f00033'>নামকরনঃ </font></b>" + databaseAccessor.getNamkoron(suraId).getAnything();
            tvNamkoron.setText(Html.fromHtml(namkoron), TextView.BufferType.SPANNABLE);
        }
        else {
            tvNamkoron.setVisibility(View.GONE);
        }
        if (databaseAccessor.isSuraShaneNujulExists(suraId)) {
            tvShaneNujul.setVisibility(View.VISIBLE);
            String shaneNujul = "<b><font color='#f00033'>শানে নুজুলঃ </font></b>" + databaseAccessor.getSurahShaneNujul(suraId).getAnything();
            tvShaneNujul.setText(Html.fromHtml(shaneNujul), TextView.BufferType.SPANNABLE);
        }
        else {
            tvShaneNujul.setVisibility(View.GONE);
        }
    }
}
