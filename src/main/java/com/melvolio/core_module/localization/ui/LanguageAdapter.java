/*
 * Shows each Language in the shared list as a row with title, optional subtitle, a flag loaded
 * from the app's assets and a check mark on one row. Selection is kept in two fields,
 * selectedPosition for the check mark and langCode for the value languageCode() hands back; a row
 * tap updates both and rebinds every row. Text and tint colors come from one ColorModel built on
 * the first bind.
 */
package com.melvolio.core_module.localization.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.core_module.R;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.localization.model.Language;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<Language> languageArrayList;
    /**
     * Starts as the code given to the constructor; each row tap replaces it with that row's code.
     */
    private String langCode;
    private int selectedPosition;
    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    private ColorModel colorModel;

    /**
     * The list is held by reference, not copied, so the activity and adapter index the same
     * entries.
     */
    public LanguageAdapter(Activity activity, ArrayList<Language> languageArrayList, String code, int selectedPosition) {
        this.activity = activity;
        this.languageArrayList = languageArrayList;
        langCode = code;
        this.selectedPosition = selectedPosition;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvTitle, tvSubTitle;
        AppCompatImageView ivFlag, ivSelected;

        MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            ivFlag = itemView.findViewById(R.id.ivFlag);
            ivSelected = itemView.findViewById(R.id.ivSelected);

            // The listener is attached once per holder and reads the position at tap time, so a
            // recycled holder reports the row it now shows.
            itemView.setOnClickListener(v -> {
                int pos = getBindingAdapterPosition();
                // NO_POSITION means the holder has no current row, such as during a pending
                // layout, so the tap is dropped.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                langCode = languageArrayList.get(pos).getLangCode();
                selectedPosition = pos;
                // A full rebind is what hides the old row's check mark; updating only the tapped
                // row would leave two marks.
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Language language = languageArrayList.get(position);
        String title = language.getTitle();
        String subtitle = language.getSubtitle();
        holder.tvTitle.setText(title);
        holder.tvSubTitle.setText(subtitle);
        Log.d("DREG", "lang_code: "+Constants.LANGUAGE_CODE+"  "+language.getLangCode()+"  "+language.getSubtitle());
        // An empty subtitle hides its view so the title stands alone.
        if(subtitle.isEmpty()){
            holder.tvSubTitle.setVisibility(View.GONE);
        } else {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
        }

        // Both visibility branches are set on every bind because holders are reused; a missing
        // branch would carry a previous row's state.
        if (selectedPosition == position) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }

        //load flags
        try {
            String flag = language.getImage();
            // Reads assets/flags/ plus the language's image name; on IOException the stack trace
            // is logged and the view keeps whatever flag it last showed.
            InputStream ims = activity.getAssets().open("flags/" + flag);
            Drawable d = Drawable.createFromStream(ims, null);
            holder.ivFlag.setImageDrawable(d);
            ims.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        holder.tvTitle.setTextColor(getColorModel().getBackgroundTitleColorBoldInt());
        holder.tvSubTitle.setTextColor(getColorModel().getBackgroundTitleColorLightInt());
        ImageViewCompat.setImageTintList(holder.ivSelected, ColorStateList.valueOf(getColorModel().getHomeMenuColorInt()));
    }

    @Override
    public int getItemCount() {
        return languageArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the tapped row's code, or the constructor's code if no row was tapped.
     */
    public String languageCode() {
        return langCode;
    }

    private DrawableUtils getDrawableUtils() {
        if(drawableUtils == null){
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }
    private ColorUtils getColorUtils() {
        if(colorUtils == null){
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }
    private ColorModel getColorModel(){
        if(colorModel == null){
            colorModel = getColorUtils().initColorModel(activity);
        }
        return colorModel;
    }
}
