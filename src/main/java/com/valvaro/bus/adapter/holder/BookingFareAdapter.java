/*
 * Renders booking fare items as a mix of fare line rows and divider rows in one list view. getView
 * reads each item's fareType and dispatches to bindFare (plain or discount), bindBoldFare or
 * bindDivider. Fare and bold rows share one layout and FareViewHolder, while dividers use another
 * layout with DividerViewHolder. Each bind method checks the recycled view's tag type and inflates
 * a fresh view when it does not match, so a row of the wrong kind is never cast. Layouts are
 * inflated and colors resolved with the context given to the constructor.
 */
package com.valvaro.bus.adapter.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.bus.R;
import com.valvaro.bus.models.BusBookingFareItem;
import com.valvaro.bus.mvp.adapter.holder.DividerViewHolder;

import java.util.List;

import static com.zalreto.utilities.StringUtils.isNull;
import static com.zalreto.utilities.ViewUtils.setText;
import static com.zalreto.utilities.ViewUtils.setTextOrVisibility;

public class BookingFareAdapter extends BaseAdapter {
    private List<BusBookingFareItem> fares;
    private Context context;

    public BookingFareAdapter(List<BusBookingFareItem> fares, Context context) {
        this.fares = fares;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return StringUtils.isEmptyList(fares) ? 0 : fares.size();
    }

    @Override
    public Object getItem(int position) {
        return getFare(position);
    }

    public BusBookingFareItem getFare(int position) {
        // Returns null instead of throwing for an empty list or a position at or past the end; a
        // negative position still throws from List.get.
        return ((StringUtils.isEmptyList(fares) || position >= fares.size()) ? null : fares.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // fare types: 1 regular, 2 discount, 4 bold, anything else a divider
        final BusBookingFareItem fareItem = getFare(position);
        // Example: fareType 2 goes to bindFare with isDiscount true, so the amount is drawn green;
        // fareType 3 or 0 falls through to a divider row.
        return ((fareItem.fareType == 1)
                ? bindFare(fareItem, convertView, parent, false)
                : ((fareItem.fareType == 2)
                ? bindFare(fareItem, convertView, parent, true)
                : ((fareItem.fareType == 4)
                ? bindBoldFare(fareItem, convertView, parent)
                : bindDivider(position, convertView, parent))));
    }

    private View bindFare(BusBookingFareItem fareItem,
                          View convertView,
                          ViewGroup viewGroup, boolean isDiscount) {

        final FareViewHolder holder;
        // A recycled divider view fails this tag test and is replaced instead of cast. A view last
        // used by bindBoldFare passes, because it carries the same holder type.
        if (convertView == null || !(convertView.getTag() instanceof FareViewHolder)) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.tz_item_lineitem_fare_bus, viewGroup,
                            false);
            holder = new FareViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FareViewHolder) convertView.getTag();
        }

        setText(holder.label, fareItem.label);
        setTextOrVisibility(holder.subtext, fareItem.extraInfo, View.GONE);

        // Both branches set a color because a recycled row may still show the green of an earlier
        // discount row.
        if (!isDiscount) {
            holder.amount.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        } else {
            holder.amount.setTextColor(ContextCompat.getColor(context, R.color.data_meter_green));
        }

        setText(holder.amount, fareItem.value);
        return convertView;
    }

    private View bindBoldFare(BusBookingFareItem fareItem,
                              View convertView,
                              ViewGroup viewGroup) {

        final FareViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof FareViewHolder)) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.tz_item_lineitem_fare_bus, viewGroup,
                            false);
            holder = new FareViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FareViewHolder) convertView.getTag();
        }

        // Label and amount are written, and made bold, only when the item has a value for them.
        if (!isNull(fareItem.label)) {
            setText(holder.label, fareItem.label);
            holder.label.setTypeface(ZalretoApplication.boldTypeface);
        }
        if (!isNull(fareItem.value)) {
            setText(holder.amount, fareItem.value);
            holder.amount.setTypeface(ZalretoApplication.boldTypeface);
            // Black is set explicitly because the recycled view may have been a green discount
            // row.
            holder.amount.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        }
        setTextOrVisibility(holder.subtext, fareItem.extraInfo, View.GONE);
        return convertView;
    }

    private View bindDivider(int position, View convertView, ViewGroup viewGroup) {
        final DividerViewHolder holder;
        // The same tag test as the fare binders, but for DividerViewHolder, so a recycled fare row
        // is never cast to a divider holder.
        if (convertView == null || !(convertView.getTag() instanceof DividerViewHolder)) {
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.tz_item_divider_fare_hotel, viewGroup, false);
            holder = new DividerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DividerViewHolder) convertView.getTag();
        }
        // The divider is shown on every bind, whatever state the recycled view was in.
        ViewUtils.show(holder.divider);
        return convertView;
    }
}
