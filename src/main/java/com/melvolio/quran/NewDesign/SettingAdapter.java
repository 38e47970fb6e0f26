/*
 * Binds each DataModel to a setting_list_design row. Colors come from a ColorModel that is built
 * from the Context on first use and then cached. Titles use the bold title color, and icons are
 * tinted with the colorful title color. Each holder gets its background color once, when it is
 * created. A click passes the holder's current adapter position to the RecyclerClickListner.
 */
package com.melvolio.quran.NewDesign;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.Listner.RecyclerClickListner;
import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {

    private List<DataModel> dataModel;
    private RecyclerClickListner recyclerClickListner;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private Context context;

    /**
     * Keeps the given list itself, not a copy, so the caller's list and getItemCount always agree.
     */
    public SettingAdapter(Context context, List<DataModel> dataModel, RecyclerClickListner recyclerClickListner) {
        this.dataModel = dataModel;
        this.recyclerClickListner = recyclerClickListner;
        this.context = context;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_list_design, parent, false);
        return new SettingViewHolder(view, recyclerClickListner);
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, final int position) {

        // The color is set on every bind, because holders are reused for different rows.
        holder.title.setTextColor(getColorModel().getBackgroundTitleColorBoldInt());
        holder.title.setText(dataModel.get(position).getTitle());

        // A row with no icon hides the ImageView instead of showing an empty space.
        if (dataModel.get(position).getIcon() != null) {
            ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(getColorModel().getBackgroundColorfulTitleColorInt()));
            holder.icon.setImageDrawable(dataModel.get(position).getIcon());
        } else {
            holder.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    class SettingViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;
        private RecyclerClickListner recyclerClickListner;
        public SettingViewHolder(View itemView, RecyclerClickListner recyclerClickListner) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
            // Runs once per holder at creation. getColorModel here is the adapter's method, so
            // every holder shares the adapter's cached colors.
            itemView.findViewById(com.melvolio.hafeziquran.R.id.root_layout).setBackgroundColor(getColorModel().getBackgroundColorInt());
            this.recyclerClickListner = recyclerClickListner;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at tap time rather than keeping the position from
                    // binding, so the index still matches dataModel after rows shift.
                    recyclerClickListner.clickItem(getBindingAdapterPosition());
                }
            });
        }
    }

    public ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Built from the adapter's Context on first call and cached after that.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

}
