/*
 * Backs a ListView of fare lines by mapping each item's fareType to a row kind. Regular, highlight
 * and bold share one inflated layout but get different holder classes, and every other fareType
 * becomes a divider row. getItemViewType and getViewTypeCount keep recycled views apart by kind,
 * and each row caches its holder in the view tag, so a reused view skips inflation and lookup.
 */
package com.valvaro.bullion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.DividerHolder;
import com.valvaro.bullion.holder.FareBoldViewHolder;
import com.valvaro.bullion.holder.FareHighlightViewHolder;
import com.valvaro.bullion.holder.FareRegularViewHolder;
import com.valvaro.bullion.holder.FareViewHolder;
import com.valvaro.bullion.model.BullionFareListItem;

import java.util.List;

public class FareListAdapter extends BaseAdapter{

    /**
     * Raw fareType codes as they arrive on items; they differ from the 0 to 3 view type indices
     * that getItemViewType returns.
     */
    private final static int TYPE_FARE_REGULAR = 1;
    private final static int TYPE_FARE_HIGHLIGHT = 2;
    private final static int TYPE_FARE_BOLD = 4;

    private final List<BullionFareListItem> items;

    public FareListAdapter(List<BullionFareListItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    @Override
    public BullionFareListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Four kinds, the three fare styles and the divider, matching the 0 to 3 range of
        // getItemViewType.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: fareType 4 maps to view type 2, and fareType 0 or 3 falls to 3, the divider.
        switch (items.get(position).fareType){
            case TYPE_FARE_REGULAR:
                return 0;
            case TYPE_FARE_HIGHLIGHT:
                return 1;
            case TYPE_FARE_BOLD:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        int fareType = items.get(position).fareType;

        // The getViewTypeCount and getItemViewType overrides make a recycled convertView
        // always belong to the same row kind, so the tag cast matches.
        switch (fareType){
            case TYPE_FARE_REGULAR:
            case TYPE_FARE_HIGHLIGHT:
            case TYPE_FARE_BOLD:
                view = getFareView(position, convertView, parent, fareType);
                break;
            default:
                view = getDividerView(convertView, parent);
                break;
        }
        return view;
    }

    private View getDividerView(View convertView, ViewGroup parent) {
        View view;
        DividerHolder dividerHolder;

        if(convertView == null){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_bullion_fare_divider_item, parent, false);
            dividerHolder = new DividerHolder(view);
            view.setTag(dividerHolder);
        } else {
            view = convertView;
            dividerHolder = (DividerHolder) view.getTag();
        }
        // The divider is shown on every call, whether the view is new or recycled.
        ViewUtils.show(dividerHolder.divider);
        return view;
    }

    private View getFareView(int position, View convertView, ViewGroup parent, int fareType) {
        View view;
        FareViewHolder holder;

        if(convertView == null){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_bullion_fare_line_item, parent, false);
            // The holder style is fixed when the view is inflated. A recycled view is only handed
            // back for the same fareType, through getItemViewType.
            switch (fareType){
                // default sits with the regular case, but getView sends only fareType 1, 2 or 4
                // here.
                default:
                case TYPE_FARE_REGULAR:
                    holder = new FareRegularViewHolder(view);
                    break;
                case TYPE_FARE_HIGHLIGHT:
                    holder = new FareHighlightViewHolder(view);
                    break;
                case TYPE_FARE_BOLD:
                    holder = new FareBoldViewHolder(view);
                    break;
            }
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FareViewHolder) view.getTag();
        }
        // Binding runs for new and recycled views alike, refreshing the holder with this
        // position's item.
        holder.bind(items.get(position));
        return view;
    }
}
