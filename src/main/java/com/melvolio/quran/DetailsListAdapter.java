/*
 * Backs a list view with QuranDetails rows, showing only each row's trimmed Arabic content in a
 * TextViewWithImages. getView inflates a row layout once and caches its views in a ViewHolder
 * stored as the view's tag, so recycled rows skip findViewById. Count, item and id all map
 * directly onto the given list by position.
 */
package com.melvolio.quran;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.quran.model.QuranDetails;

import java.util.ArrayList;

public class DetailsListAdapter extends BaseAdapter {

    private static int sVerseStart;
    private static int sVerseEnd;
    private Context context;
    private ClickableSpan teremsAndCondition;
    private ArrayList<QuranDetails> sunnahDetails;
    private LayoutInflater mInflater;
	/**
	 * Shared field reassigned on every getView call; it holds no per-row state between calls.
	 */
	ViewHolder holder;
    private String sura_id;

    /**
     * The list is kept by reference and its size is read at once, so it must not be null.
     */
    public DetailsListAdapter(Context context, ArrayList<QuranDetails> sunnahDetails, String sura_id) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.sunnahDetails = sunnahDetails;
		this.sura_id = sura_id;
        System.out.println(sunnahDetails.size());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

	        // A null convertView means no recycled row is available; otherwise the cached holder
	        // is reused.
	        if (convertView == null) {
		        convertView = mInflater.inflate(R.layout.quran_para_details_arranged, parent, false);
		        holder = new ViewHolder();
		        holder.tvTitle = (TextViewWithImages) convertView.findViewById(R.id.tvReading);
		        convertView.setTag(holder);
	        } else {
		        holder = (ViewHolder) convertView.getTag();
	        }

			String cleanText="";
			// getArabic_content is trimmed, so it must not be null for any row.
			String bar_text=""+sunnahDetails.get(position).getArabic_content().trim();
			cleanText+=bar_text;

			holder.tvTitle.setText(cleanText);

        return convertView;
    }

    @Override
    public int getCount() {
        return sunnahDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return sunnahDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable if the list changes.
        return position;
    }

    class ViewHolder {
        TextView tvBismillah;
        View tvBismillahBelow;
	    TextViewWithImages tvTitle;
	    TextView tvVerse;
	    TextView tvSource;
		LinearLayout linLout;
		LinearLayout linearLayout;

    }
}
