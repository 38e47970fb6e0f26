/*
 * Binds each Language entry to a row that shows its title, an optional subtitle, a flag image from
 * assets, a checkmark on the selected row and a divider on every row but the last. The adapter
 * keeps the pending choice in langCode and selectedPosition. Tapping a row updates both and
 * rebinds the list so the checkmark moves, and LanguageActivity reads the result through
 * languageCode(). Colors come from a ColorModel that is built once, on first use.
 */
package com.melvolio.quran.language;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.Theme.DrawableUtils;
import com.melvolio.hafizi_quran.list.Files;
import com.melvolio.model.Language;
import com.melvolio.quran.necessary.Constants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<Language> languageArrayList;
    /**
     * The pending language code, first set from the constructor and replaced on each row tap.
     */
    private String langCode;
    /**
     * Index of the row that shows the checkmark.
     */
    private int selectedPosition;
    private final boolean showTint;
    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    private ColorModel colorModel;

    public LanguageAdapter(Activity activity, ArrayList<Language> languageArrayList, String languageCode, int position, boolean showTint) {
        this.activity = activity;
        this.languageArrayList = languageArrayList;
        this.langCode = languageCode;
        this.selectedPosition = position;
        this.showTint = showTint;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Language data = languageArrayList.get(position);
        // With tinting on, a row is dimmed to half opacity unless a file named after its code with
        // ".db" exists in the translation directory, or its code is "bn" in any letter case.
        if (showTint) {
            File db = new File(Files.Dirs.LANGUAGE_TRANSLATION_DB, data.getLangCode() + ".db");
            if (db.exists() || data.getLangCode().equalsIgnoreCase("bn"))
                holder.itemView.setAlpha(1.0f);
            else
                holder.itemView.setAlpha(0.5f);
        }
        String title = data.getTitle();
        String subTitle = data.getSubtitle();
        holder.tvTitle.setText(title);
        holder.tvSubTitle.setText(subTitle);
        String my_lang_code = Constants.LANGUAGE_CODE;
        Log.d("DREG", "lang_code: " + my_lang_code + "  " + data.getLangCode() + "  " + data.getSubtitle());
        // Visibility is set in both branches because recycled holders keep the state of their
        // previous row.
        if (subTitle.isEmpty()) {
            holder.tvSubTitle.setVisibility(View.GONE);
        } else {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
        }

        if (selectedPosition == position)
            holder.ivSelected.setVisibility(View.VISIBLE);
        else
            holder.ivSelected.setVisibility(View.GONE);
        InputStream open;
        try {
            String imageTitle = data.getImage();
            // Builds the asset path from the entry's image name; for example, "x.png" becomes
            // "flags/x.png".
            String image_path = "flags/" + imageTitle;
            open = activity.getAssets().open(image_path);
            Drawable drawable = Drawable.createFromStream(open, null);
            holder.ivFlag.setImageDrawable(drawable);
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Hides the divider on the last row only.
        if (position == languageArrayList.size() - 1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        // Colors are applied again on every bind, using the cached ColorModel.
        holder.tvTitle.setTextColor(getColorModel().getBackgroundTitleColorBoldInt());
        holder.tvSubTitle.setTextColor(getColorModel().getBackgroundTitleColorLightInt());
        holder.divider.setBackgroundColor(getColorModel().getMenuSeparatorColorInt());
        ImageViewCompat.setImageTintList(holder.ivSelected, ColorStateList.valueOf(getColorModel().getHomeMenuColorInt()));
    }

    @Override
    public int getItemCount() {
        return languageArrayList.size();
    }

    /**
     * Read by LanguageActivity when OK is tapped.
     */
    public String languageCode() {
        return langCode;
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null)
            drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(activity);
        return colorModel;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvTitle, tvSubTitle;
        AppCompatImageView ivFlag, ivSelected;
        View divider;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(com.melvolio.hafeziquran.R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            ivFlag = itemView.findViewById(R.id.ivFlag);
            ivSelected = itemView.findViewById(R.id.ivSelected);
            divider = itemView.findViewById(R.id.divider);
            // The listener is set once for each holder and reads the holder's position when
            // clicked, so it stays correct after the holder is recycled.
            itemView.setOnClickListener(view -> {
                int pos = getBindingAdapterPosition();
                // The position can be NO_POSITION while the adapter's data is being updated; such
                // taps are ignored.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                langCode = languageArrayList.get(pos).getLangCode();
                selectedPosition = pos;
                // Rebinds every row so the checkmark leaves the old row and appears on the new
                // one.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * The item id is the row's position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
