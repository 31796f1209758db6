/*
 * List adapter for a journey's passengers. Each BusPassengerDetails becomes a row with seat
 * number, name, an "age, gender" line and a primary-passenger marker. A row's views are looked up
 * once and held in a PassengerViewHolder stored as its tag, so recycled rows are refilled without
 * new lookups.
 */
package com.valvaro.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bus.R;
import com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails;

import java.util.List;

public class PassengerDetailsAdapter extends BaseAdapter {

    private List<BusPassengerDetails> passengers;
    private Context context;

    public PassengerDetailsAdapter(final Context context, final List<BusPassengerDetails> passengers){
        this.context = context;
        this.passengers = passengers;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(passengers) ? 0 : passengers.size();
    }

    @Override
    public Object getItem(int i) {
        return getPassenger(i);
    }

    public BusPassengerDetails getPassenger(final int position) {
        // Null for a null or empty list; otherwise an out-of-range index throws from List.get.
        return !StringUtils.isEmptyList(passengers) ? passengers.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PassengerViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new PassengerViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_bus_journey_detail_item_view, parent, false);
            viewHolder.seatView = (TextView) convertView.findViewById(R.id.tz_tv_item_seat_number);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tz_tv_item_passenger_name_details);
            viewHolder.detailsView = (TextView) convertView.findViewById(R.id.tz_tv_item_passenger_details);
            viewHolder.primaryView = (TextView) convertView.findViewById(R.id.tz_tv_item_is_primary);
            // Tagging the holder lets the else branch reuse it when the row is recycled.
            convertView.setTag(viewHolder);
        } else viewHolder = (PassengerViewHolder) convertView.getTag();

        BusPassengerDetails passengerDetails = passengers.get(position);
        ViewUtils.setText(viewHolder.seatView, passengerDetails.seatNumber);
        ViewUtils.setText(viewHolder.nameView, passengerDetails.name);
        ViewUtils.setText(viewHolder.detailsView, buildDetailsText(passengerDetails));
        // Shown only when isPrimary is 1 (the server sends 0 or 1).
        if(passengerDetails.isPrimary == 1){
            // Both branches set visibility, so a recycled row that showed the marker hides it for
            // a non-primary passenger.
            ViewUtils.setVisibility(viewHolder.primaryView, View.VISIBLE);
        } else ViewUtils.setVisibility(viewHolder.primaryView, View.GONE);

        return convertView;
    }

    /**
     * Gender "1" reads Male, and any other value, null included, reads Female; for example age 30
     * with gender "2" yields "30, Female". A null argument gives an empty string.
     */
    private String buildDetailsText(final BusPassengerDetails passengerDetails) {
        StringBuilder builder = new StringBuilder();
        if(passengerDetails != null){
            builder.append(passengerDetails.age);
            builder.append(", ");
            builder.append("1".equals(passengerDetails.gender) ? "Male" : "Female");
        }
        return builder.toString();
    }

    private class PassengerViewHolder {
        TextView seatView;
        TextView nameView;
        TextView detailsView;
        TextView primaryView;
    }
}
