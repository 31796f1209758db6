/*
 * Renders traveller filter choices in a RecyclerView as text labels: gray text on a gray border
 * when unselected, white text on a filled background tinted with the theme accent when selected.
 * The adapter only reads isSelected. Taps are published as positions through the shared subject by
 * TravellersClickListener, and the subscriber must change the attributes and refresh for the look
 * to switch.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute;

import rx.subjects.PublishSubject;

import java.util.List;

public class TravellersFilterAdapter extends RecyclerView.Adapter<TravellersFilterAdapter.TravellersViewHolder> {

    private Context context;
    private List<OutstationV2ListingFilterAttribute> attributes;

    /**
     * Package-private so TravellersClickListener can emit to it; shared by all rows.
     */
    PublishSubject<Integer> clickListener;

    public TravellersFilterAdapter(Context context, List<OutstationV2ListingFilterAttribute> attributes,
        PublishSubject<Integer> clickListener) {
        this.context = context;
        this.attributes = attributes;
        this.clickListener = clickListener;
    }

    @Override public TravellersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tz_item_type_travellers_filter_outstation_v2, parent,
            false);
        TravellersViewHolder outstationV2TravellerslViewHolder = new TravellersViewHolder(view);
        return outstationV2TravellerslViewHolder;
    }

    @Override public void onBindViewHolder(TravellersViewHolder holder, int position) {
        holder.label.setText(attributes.get(position).attributeText);
        // Both branches reset the text color and the background, needed because holders are
        // recycled between selected and unselected rows.
        if (!attributes.get(position).isSelected) {
            holder.label.setTextColor(context.getResources().getColor(R.color.gray_dark));
            holder.label.setBackgroundResource(R.drawable.tz_border_gray);
        } else {
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
            holder.label.setBackgroundResource(R.drawable.tz_outstation_v2_listing_filter_travellers_border_filled);
            // The tint is applied to the background drawable after setBackgroundResource, so it
            // must come second; applied first, it would tint the drawable that gets replaced.
            AppUtils.applyColorFilter(holder.label.getBackground(),
                ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, holder.label.getContext()));
        }

        holder.label.setOnClickListener(TravellersClickListener.create(this, position));
    }

    @Override public int getItemCount() {
        // A null list gives zero rows.
        return StringUtils.isEmptyList(attributes) ? 0 : attributes.size();
    }

    @Override public long getItemId(int position) {
        return position;
    }

    public class TravellersViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        public TravellersViewHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.tz_item_type_travellers_filter_outstation_v2_tv_item);
        }
    }
}
