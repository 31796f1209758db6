/*
 * Shows a list that mixes selectable sort or deal options with traveller rows, chosen per item by
 * its type. Option rows carry a radio button whose checked state is applied by a posted
 * ItemCheckRunnable. ItemClickListener forwards clicks on that button as the row position on the
 * selection subject. The adapter does not change the selection itself; selectedPosition records
 * the last selected option that a posted check saw.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.models.HotelTravellerListItem;
import com.valvaro.hotels.view.AdultCountViewHolder;
import com.valvaro.hotels.view.SortOptionViewHolder;

import java.util.List;

public class HotelTravellerAdapter extends BaseAdapter {

    private List<HotelTravellerListItem> travellers;
    private Context context;
    /**
     * Stays -1 until a posted check finds a selected option. It is set by ItemCheckRunnable and is
     * not cleared in this class.
     */
    public int selectedPosition = -1;

    rx.subjects.PublishSubject<Integer> selectionSubject;

    public HotelTravellerAdapter(List<HotelTravellerListItem> travellers, Context context, rx.subjects.PublishSubject<Integer> selectionSubject) {
        this.travellers = travellers;
        this.context = context;
        this.selectionSubject = selectionSubject;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(travellers) ? 0 : travellers.size();
    }

    public HotelTravellerListItem getTraveller(int position) {
        // Returns null for a position at or past the end of the list.
        return position < travellers.size() ? travellers.get(position) : null;
    }

    @Override
    public Object getItem(int i) {
        return getTraveller(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 items use view type 0 and all other items use view type 1. This matches the two
        // types declared above and the branch that getView takes.
        return travellers.get(position).type == 1 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // type 1 rows are sort/deal options, the rest are traveller rows
        return travellers.get(position).type == 1 ? getSortDealView(position, convertView, parent) : getTravellerView(position, convertView, parent);

    }

    private View getTravellerView(int position, View convertView, ViewGroup parent) {
        HotelTravellerListItem data = getTraveller(position);
        AdultCountViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_item_traveller_new_hotel, parent, false);
            holder = new AdultCountViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AdultCountViewHolder) convertView.getTag();
        }


        // Traveller rows show only the item's title.
        ViewUtils.setText(holder.addAdultText, data.title);

        return convertView;
    }


    private View getSortDealView(int position, View convertView, ViewGroup parent) {
        HotelTravellerListItem data = getTraveller(position);
        SortOptionViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_hotel_item_sort_deal, parent, false);
            holder = new SortOptionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SortOptionViewHolder) convertView.getTag();
        }


        // Posted to the button, so the checked state is applied later on the UI thread rather than
        // during getView.
        holder.radioButton.post(ItemCheckRunnable.create(this, holder, data, position));
        // A new listener is set on every bind, capturing this row's position and replacing the one
        // a recycled view held.
        holder.radioButton.setOnClickListener(ItemClickListener.create(this, position));
        // The option image is hidden on every option row.
        ViewUtils.hide(holder.imageView);
        ViewUtils.setText(holder.textView, data.title);
        return convertView;

    }


}
