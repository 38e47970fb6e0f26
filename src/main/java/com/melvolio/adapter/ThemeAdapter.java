/*
 * Shows a thumbnail per ThemeModel, marks the entry equal to the theme returned by
 * Theme.Companion.getTheme, and passes a tapped theme's string to the StringPassListner. Each bind
 * builds a drawable name from the theme string, resolves it at run time, and tints the selection
 * mark with a colour from the supplied ColorModel.
 */
package com.melvolio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.Listner.StringPassListner;
import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.Theme;
import com.melvolio.Theme.ThemeModel;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeAdapterViewHolder> {
    private ArrayList<ThemeModel> themeList;
    private Context context;
    private ColorModel colorModel;
    private StringPassListner stringPassingListner;

    public ThemeAdapter(Context context, ColorModel colorModel, StringPassListner listener, ArrayList<ThemeModel> themeList) {
        this.context = context;
        this.colorModel = colorModel;
        this.themeList = themeList;
        this.stringPassingListner = listener;
    }

    @NonNull
    @Override
    public ThemeAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_theme, parent, false);
        return new ThemeAdapterViewHolder(view);
    }

    /**
     * getIdentifier resolves resources by name at run time, which lint discourages; the warning is
     * silenced for this method.
     */
    @SuppressLint("DiscouragedApi")
    @Override
    public void onBindViewHolder(@NonNull ThemeAdapterViewHolder holder, int position) {
        ThemeModel themeModel = themeList.get(position);
        // For a theme value of "dark" the lookup name is "ic_theme_dark"; a name with no matching
        // drawable gives id 0.
        String imageName = "ic_theme_"+themeModel.getTheme();
        int drawable = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        holder.imageView.setImageBitmap(bitmap);

        // The listener receives the theme string itself rather than the row position.
        holder.imageView.setOnClickListener(v -> {
            stringPassingListner.getString(themeModel.getTheme());
        });

        // Read on every bind, so the mark only moves once the rows are bound again.
        String theme = Theme.Companion.getTheme(context);
        // getTheme() must not be null here, since equals is called on it.
        if(themeModel.getTheme().equals(theme)){
            // Both branches set visibility because a recycled holder may still show the mark from
            // another row.
            holder.ivSelected.setVisibility(View.VISIBLE);
        }else{
            holder.ivSelected.setVisibility(View.GONE);
        }

        int tint = colorModel.getBackgroundColorfulTitleColorBoldInt();
        ImageViewCompat.setImageTintList(holder.ivSelected, ColorStateList.valueOf(tint));
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    class ThemeAdapterViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView ivSelected;

        public ThemeAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            ivSelected = itemView.findViewById(R.id.ivSelected);
        }
    }
}
