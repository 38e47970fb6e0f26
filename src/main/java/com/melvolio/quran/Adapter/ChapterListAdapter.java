/*
 * Supplies one row per chapter entity to a list widget and reuses inflated rows through a view
 * holder kept in each row's tag. Each row shows the chapter's Arabic title in a bundled Arabic
 * font, a localized chapter label, and the chapter number in localized digits after a leading
 * space. When the language code is bn, the number uses a Bangla font and is enlarged by 1.29. The
 * last-read marker is hidden on every row this adapter binds.
 */
package com.melvolio.quran.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.quran.db.Entity.EntityChapter;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;

import java.util.List;

public class ChapterListAdapter extends BaseAdapter {
    private Context context;
    private List<EntityChapter> chapters;

    public ChapterListAdapter(Context context,List<EntityChapter> chapters){
        this.context = context;
        this.chapters = chapters;
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a position at or past the end of the list instead of throwing.
        return (chapters!=null && chapters.size()>position)?chapters.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches a row's child views so that a recycled row skips findViewById.
     */
    class ChapterViewHolder{
        View mainContainer;
        TextView suraNameAra,suraNameBng, suraIndex;
        ImageView lastRead;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChapterViewHolder holder;
        Typeface arabicTypeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/arabic/me_quran.ttf");
        Typeface typefaceBangla = null;

        if(Constants.LANGUAGE_CODE.equals("bn")){
            typefaceBangla = Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/bangla/Bangla.ttf");
        }
        // A recycled row carries the holder stored in its tag when it was first inflated below.
        if(convertView!=null){
            holder = (ChapterViewHolder) convertView.getTag();
        }else{
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quran_chapter_list_content_home, null);
            holder = new ChapterViewHolder();
            holder.mainContainer = convertView.findViewById(R.id.main_container);
            holder.suraIndex = (TextView)convertView.findViewById(R.id.view_sura_index);
            holder.suraNameAra = (TextView)convertView.findViewById(R.id.view_sura_name_ara);
            holder.suraNameBng = (TextView)convertView.findViewById(R.id.view_sura_name_bng);
            holder.lastRead = (ImageView)convertView.findViewById(R.id.ivLastRead);
            convertView.setTag(holder);
        }

        holder.suraNameAra.setTypeface(arabicTypeface);
        holder.suraNameAra.setText(chapters.get(position).getTitleArabic());
        holder.suraNameBng.setText(Constants.localizedString.getChapter()+" -");
        // Outside bn, typefaceBangla is null, and setTypeface with a null face and BOLD falls back
        // to the default family in bold.
        holder.suraIndex.setTypeface(typefaceBangla, Typeface.BOLD);
        String s = Utils.getLocalizedNumber(chapters.get(position).getChapterNo().intValue());
        SpannableStringBuilder spn = getSpannableStringBuilder(s);
        // For chapter 7 the index text is " 7", with the number in localized digits and scaled by
        // 1.29 in bn.
        holder.suraIndex.setText(new SpannableStringBuilder(" ").append(spn));
        holder.suraNameAra.setVisibility(View.VISIBLE);
        holder.lastRead.setVisibility(View.GONE);
        return convertView;
    }

    private SpannableStringBuilder getSpannableStringBuilder(String s) {
        SpannableStringBuilder str = new SpannableStringBuilder(s);

        if (Constants.LANGUAGE_CODE.equals("bn")){
            int len = s.length();
            // The span scales the whole number; for example, 14sp text renders at about 18sp.
            str.setSpan(new RelativeSizeSpan(1.29f), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }
}
