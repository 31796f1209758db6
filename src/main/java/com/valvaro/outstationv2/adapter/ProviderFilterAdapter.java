/*
 * Lists provider filter options in a RecyclerView, each row showing a logo, a name, a starting
 * price and a checkbox set from the attribute's isSelected flag. Clicking the checkbox publishes
 * the row position through the shared subject via ProviderClickListener. The adapter never writes
 * isSelected back, so the subscriber decides the new state and the row must be rebound for the
 * model and the checkbox to agree. The last row hides its separator.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute;

import rx.subjects.PublishSubject;

import java.util.List;

public class ProviderFilterAdapter extends RecyclerView.Adapter<ProviderFilterAdapter.ProviderViewHolder> {

    private Context context;
    private List<OutstationV2ListingFilterAttribute> attributes;

    /**
     * Package-private so ProviderClickListener can emit to it; one subject serves every row.
     */
    PublishSubject<Integer> clickListener;

    public ProviderFilterAdapter(Context context, List<OutstationV2ListingFilterAttribute> attributes,
        PublishSubject<Integer> clickListener) {
        this.context = context;
        this.attributes = attributes;
        this.clickListener = clickListener;
    }

    @Override public ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tz_item_type_provider_filter_outstation_v2, parent,
            false);
        ProviderViewHolder providerViewHolder = new ProviderViewHolder(view);
        return providerViewHolder;
    }

    @Override public void onBindViewHolder(ProviderViewHolder holder, int position) {
        ViewUtils.loadImageSafely(context, holder.logo, attributes.get(position).imageUrlString, R.drawable.tz_deals_default_img);
        holder.titleText.setText(attributes.get(position).attributeText);
        holder.startingFromText.setText(attributes.get(position).priceText);
        // Set on every bind so a recycled holder shows this row's state rather than the previous
        // row's.
        holder.checkBox.setChecked(attributes.get(position).isSelected);

        holder.checkBox.setOnClickListener(ProviderClickListener.create(this, position));

        // Only the last row hides its separator: with 4 attributes, position 3 hides it and
        // positions 0 to 2 show it; the show branch is needed because a recycled holder may come
        // from a former last row.
        if (position == attributes.size() - 1) {
            ViewUtils.makeInvisible(holder.separator);
        } else {
            ViewUtils.show(holder.separator);
        }
    }

    @Override public int getItemCount() {
        // A null list yields zero rows.
        return StringUtils.isEmptyList(attributes) ? 0 : attributes.size();
    }

    @Override public long getItemId(int position) {
        return position;
    }

    public class ProviderViewHolder extends RecyclerView.ViewHolder {

        private ImageView logo;
        private TextView titleText;
        private TextView startingFromText;
        private CheckBox checkBox;
        private View separator;

        public ProviderViewHolder(View view) {
            super(view);
            logo = (ImageView) view.findViewById(R.id.tz_item_type_provider_filter_outstation_v2_iv_logo);
            titleText = (TextView) view.findViewById(R.id.tz_item_type_provider_filter_outstation_v2_tv_title);
            startingFromText = (TextView) view.findViewById(R.id.tz_item_type_provider_filter_outstation_v2_tv_starting_from);
            checkBox = (CheckBox) view.findViewById(R.id.tz_item_type_provider_filter_outstation_v2_check_box);
            separator = view.findViewById(R.id.tz_separator);
        }
    }
}
