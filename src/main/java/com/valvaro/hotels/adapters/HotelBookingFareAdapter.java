/*
 * Renders a booking's fare breakdown in a list where each entry is either a priced line or a
 * divider. The entry's fareType picks both the view type reported to the list and the row builder
 * used in getView. Both use the same mapping, so a recycled view reaches a builder of its own
 * layout. Priced lines share one layout, and the final line differs only in its amount colour.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.models.HotelBookingFareItem;
import com.valvaro.hotels.view.DividerViewHolder;
import com.valvaro.hotels.view.PriceItemViewHolder;

import java.util.List;

public class HotelBookingFareAdapter extends BaseAdapter {

    private List<HotelBookingFareItem> fares;
    private Context context;

    public HotelBookingFareAdapter(List<HotelBookingFareItem> fares, Context context) {
        this.fares = fares;
        this.context = context;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(fares) ? 0 : fares.size();
    }

    public HotelBookingFareItem getFare(int position) {
        // Returns null for an empty list or for a position at or past the end. For example, with
        // three fares position 3 yields null.
        return !StringUtils.isEmptyList(fares) && position < fares.size()
                ? fares.get(position) : null;
    }

    @Override
    public Object getItem(int i) {
        return getFare(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the two values getItemViewType returns, 0 and 1, so that the list keeps a
        // separate recycle pool for each layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        HotelBookingFareItem data = getFare(position);
        // A fareType of 1 or 2 maps to type 0, the priced layout. Any other value, including a
        // null entry, maps to type 1, the divider.
        return data != null && (data.fareType == 1 || data.fareType == 2) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HotelBookingFareItem data = getFare(position);

        // fare type 1: regular fare line, 2: final fare line, anything else: divider
        return data.fareType == 1 ? getFareView(data, convertView, parent, false) :
                data.fareType == 2 ? getFareView(data, convertView, parent, true) :
                        getDividerView(position, convertView, parent);

    }

    private View getFareView(HotelBookingFareItem data, View convertView, ViewGroup parent, boolean lastItem) {
        PriceItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_item_lineitem_fare_hotel, parent, false);
            holder = new PriceItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PriceItemViewHolder) convertView.getTag();
        }

        ViewUtils.setText(holder.labelView, data.label);
        // The optional extra info is passed with View.GONE as the fallback visibility for the
        // subtext view.
        ViewUtils.setTextOrVisibility(holder.subtextView, data.extraInfo, View.GONE);
        // The colour is set on both paths because a recycled row may have shown the final line
        // before.
        if (!lastItem) {
            holder.amountView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        } else {
            holder.amountView.setTextColor(ContextCompat.getColor(context, R.color.data_meter_green));
        }
        ViewUtils.setText(holder.amountView, data.value);

        return convertView;

    }


    private View getDividerView(int position, View convertView, ViewGroup parent) {
        DividerViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_item_divider_fare_hotel, parent, false);
            holder = new DividerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DividerViewHolder) convertView.getTag();
        }

        // The divider is made visible on every bind.
        ViewUtils.show(holder.dividerView);

        return convertView;
    }
}
