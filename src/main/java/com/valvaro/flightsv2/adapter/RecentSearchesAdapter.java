/*
 * Lists recent flight searches in a ListView. For each row, the stored search box is first
 * normalized through FlightUtils. The row then shows the source and destination cities, a one-way
 * or return icon, the dates text, the cabin class followed by " | ", and the total passenger
 * count. Rows recycle a RecentSearchViewHolder stored in the view tag.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.flights.resources.R;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.SearchBoxState;
import com.valvaro.flightsv2.view.viewholder.RecentSearchViewHolder;

import java.util.List;

public class RecentSearchesAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<SearchBoxState> models;

    public RecentSearchesAdapter(Context context,  List<SearchBoxState> models) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.models = models;
    }

    @Override
    public int getCount() {
        // getCount needs a non-null list, while getModel returns null when the list is null.
        return models.size();
    }

    public SearchBoxState getModel(int position) {
        return models != null ? models.get(position) : null;
    }

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The search box is normalized on every bind, before the holder is looked up.
        FlightSearchBoxModel model = FlightUtils.normalizeSearchBox(models.get(position).getSearchBox());

        RecentSearchViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tz_flights_recent_search_view, parent, false);
            holder = new RecentSearchViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecentSearchViewHolder) convertView.getTag();
        }
        // When the source airport is missing, the title is not touched, so a recycled row keeps
        // its earlier text. The INVISIBLE argument, unlike GONE, keeps the title's space in the
        // layout if the helper hides it.
        if (model.src != null) {
            ViewUtils.setTextOrVisibility(holder.sourceTitle , model.src.city ,  View.INVISIBLE);
        }
        if (model.des != null) {
            ViewUtils.setTextOrVisibility(holder.destinationTitle , model.des.city ,  View.INVISIBLE);
        }
        holder.divider.setImageDrawable(ContextCompat.getDrawable(context, getIconRes(model)));
        holder.travelDates.setText(FlightUtils.getSearchDatesText(model));
        holder.travelClass.setText(getTravellerClassLabel(model));
        holder.passengerCount.setText(getPassengerCount(model));
        return convertView;
    }

    private String getTravellerClassLabel(FlightSearchBoxModel model) {
        // The trailing " | " separates the class name from the text that follows it.
        return FlightUtils.getCabinClassName(model.travellerClass) + " | ";
    }

    private int getIconRes(FlightSearchBoxModel model) {
        // Only the value 1 means a round trip. Any other value shows the one-way icon.
        return model.isRoundTrip == 1 ? R.drawable.tz_flight_return_arrow_icon : R.drawable.tz_flight_one_way_icon;
    }

    private String getPassengerCount(FlightSearchBoxModel model) {
        // Example: 2 adults, 1 child and 1 infant show "4", because infants are counted too.
        return String.valueOf(model.adultCount + model.childCount + model.infantCount);
    }
}
