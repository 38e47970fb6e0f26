/*
 * Feeds a list of sura entities to a list widget, one recycled row per entry, through a view
 * holder kept in each row's tag. Each row gets a two-digit localized index built from its
 * position, plus the trimmed sura name and its meaning in brackets, both enlarged by 1.29 in bn.
 * The last-read marker appears only on the row whose 1-based position equals the stored
 * Last_Index_Sura value. The meaning line is hidden when the trimmed meaning is empty.
 */
package com.melvolio.quran.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.melvolio.MyApplication;
import com.melvolio.R;
import com.melvolio.quran.db.Entity.EntitySura;
import com.melvolio.quran.necessary.BanglaHandler;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;

import java.util.List;

public class SuraListAdapter extends BaseAdapter {
    private Context context;
    private List<EntitySura> suras;

    public SuraListAdapter(Context context, List<EntitySura> suras){
        this.context = context;
        this.suras = suras;
    }

    @Override
    public int getCount() {
        return suras.size();
    }

    @Override
    public Object getItem(int position) {
        return suras.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the entity's own id, so row ids follow the data rather than the row position.
        return suras.get(position).getId();
    }

    class SuraViewHolder{
        View mainContainer;
        TextView suraNameBng, suraNameMeaningBng, suraIndex, lastSuraIndex;
        AppCompatImageView ivLastRead;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SuraViewHolder holder;
        Typeface typefaceBangla = null;
        if(Constants.LANGUAGE_CODE.equals("bn")){
            typefaceBangla = Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/bangla/Bangla.ttf");
        }
        if(convertView!=null){
            holder = (SuraViewHolder) convertView.getTag();
        }else{
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quran_sura_list_content_home, null);
            holder = new SuraViewHolder();
            holder.mainContainer = convertView.findViewById(R.id.main_container);
            holder.suraIndex = (TextView)convertView.findViewById(R.id.view_sura_index);
            holder.ivLastRead = (AppCompatImageView)convertView.findViewById(R.id.ivLastRead);
            holder.suraNameBng = (TextView)convertView.findViewById(R.id.view_sura_name_bng);
            holder.suraNameMeaningBng = (TextView)convertView.findViewById(R.id.view_meaning);
            holder.lastSuraIndex = (TextView)convertView.findViewById(R.id.last_sura_index);
            convertView.setTag(holder);
        }

        // The index always uses the application's Bangla typeface, while the name lines below use
        // it only in bn.
        holder.suraIndex.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        // %02d pads to two digits and appends a dot: position 0 gives "01." and position 11 gives
        // "12.". The digits are then localized and passed through formatToDisplay.
        String s = String.format("%02d.", (position+1)).trim();
        s = Utils.getLocalizedNumber(s);
        s = BanglaHandler.formatToDisplay(s);
        holder.suraIndex.setText(s.trim());

        String sura_name = suras.get(position).getSuraName();
        String sura_meaning = suras.get(position).getSuraMeaning();

        // Both name and meaning must be non-null, because trim() is called on each.
        sura_name = sura_name.trim();
        sura_meaning = sura_meaning.trim();
        // For example, a meaning of " abc " becomes "[abc]".
        sura_meaning = "[" + sura_meaning + "]";
        SpannableStringBuilder spn = getSpannableStringBuilder(sura_name);
        holder.suraNameBng.setText(spn);

        spn = getSpannableStringBuilder(sura_meaning);
        holder.suraNameMeaningBng.setText(spn);

        // Outside bn the face is null, and both lines fall back to the default family.
        holder.suraNameBng.setTypeface(typefaceBangla, Typeface.NORMAL);
        holder.suraNameMeaningBng.setTypeface(typefaceBangla);
        // The marker shown here is reset by the last-read check below on every bind.
        holder.ivLastRead.setVisibility(View.VISIBLE);
        holder.suraNameBng.setVisibility(View.VISIBLE);

        // The raw meaning is tested, because the bracketed string is never empty.
        if (suras.get(position).getSuraMeaning().trim().isEmpty()){
            holder.suraNameMeaningBng.setVisibility(View.GONE);
        }else {
            holder.suraNameMeaningBng.setVisibility(View.VISIBLE);
        }

        // The value is read on each bind, so a changed last-read sura shows once the list redraws
        // its rows.
        int suraId = Utils.getInt(context, "Last_Index_Sura");
        // position is 0-based and the stored value is 1-based, so a stored 2 marks the second row.
        if (position+1 == suraId){
            Log.e("SuraListAdapter", ""+Utils.getInt(context, "Last_Index_Sura"));
            holder.ivLastRead.setVisibility(View.VISIBLE);
        }else{
            Log.e("SuraListAdapter", "Invisible");
            holder.ivLastRead.setVisibility(View.GONE);
        }

        return convertView;
    }

    private SpannableStringBuilder getSpannableStringBuilder(String sura_name) {
        SpannableStringBuilder str = new SpannableStringBuilder(sura_name);
        if (Constants.LANGUAGE_CODE.equals("bn")){
            int l = sura_name.length();
            // Enlarges the whole text by 1.29 in bn; other languages get the text unscaled.
            str.setSpan(new RelativeSizeSpan(1.29f), 0, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }
}
