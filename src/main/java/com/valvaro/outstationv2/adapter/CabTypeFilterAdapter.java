/*
 * Shows cab-type filter options in a RecyclerView, each with an image and a label, tinted gray
 * when unselected and with the theme's accent color when selected. Selection is read from each
 * attribute's isSelected field and is never changed here. A tap only sends the row's position
 * through the shared PublishSubject via CabTypeClickListener, so the subscriber must update the
 * attributes and refresh the adapter for the tint to change.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute;

import rx.subjects.PublishSubject;

import java.util.List;

public class CabTypeFilterAdapter extends RecyclerView.Adapter<CabTypeFilterAdapter.CabTypeViewHolder> {

    private Context context;
    private List<OutstationV2ListingFilterAttribute> attributes;

    /**
     * Package-private so CabTypeClickListener can emit to it; one subject is shared by every row.
     */
    PublishSubject<Integer> clickListener;

    public CabTypeFilterAdapter(Context context, List<OutstationV2ListingFilterAttribute> attributes,
        PublishSubject<Integer> clickListener) {
        this.context = context;
        this.attributes = attributes;
        this.clickListener = clickListener;
    }

    @Override public CabTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tz_item_type_cabtype_filter_outstation_v2, parent,
            false);
        CabTypeViewHolder outstationV2CabTypeFilterViewHolder = new CabTypeViewHolder(view);
        return outstationV2CabTypeFilterViewHolder;
    }

    @Override public void onBindViewHolder(CabTypeViewHolder holder, int position) {
        ViewUtils.loadImageSafely(context, holder.image, attributes.get(position).imageUrlString, R.drawable.tz_deals_default_img);
        holder.title.setText(attributes.get(position).attributeText);
        // Both branches set the title color and the image filter, which recycled holders need so
        // an earlier row's tint does not carry over.
        if (!attributes.get(position).isSelected) {
            holder.title.setTextColor(context.getResources().getColor(R.color.gray_dark));
            holder.image.setColorFilter(context.getResources().getColor(R.color.gray_dark));
        } else {
            holder.title
                .setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, holder.title.getContext()));
            holder.image.setColorFilter(
                ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, holder.title.getContext()));
        }
        // A new listener is bound on each bind, so the emitted position is the adapter position at
        // the time of this bind.
        holder.layout.setOnClickListener(CabTypeClickListener.create(this, position));
    }

    @Override public int getItemCount() {
        // A null list counts as empty, so the RecyclerView sees zero rows and never calls
        // onBindViewHolder on it.
        return StringUtils.isEmptyList(attributes) ? 0 : attributes.size();
    }

    @Override public long getItemId(int position) {
        return position;
    }

    public class CabTypeViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private ImageView image;
        private TextView title;

        public CabTypeViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.tz_item_type_cabtype_filter_outstation_v2_layout);
            image = (ImageView) view.findViewById(R.id.tz_item_type_cabtype_filter_outstation_v2_iv_cab_image);
            title = (TextView) view.findViewById(R.id.tz_item_type_cabtype_filter_outstation_v2_tv_type);
        }
    }
}
