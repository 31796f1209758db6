/*
 * Fills a list view with recent searches, each row giving source and destination city, a one-way
 * or return icon, travel dates and a price. setSearchResults replaces the adapter's own list, and
 * getView reads that list by position, reusing row views through a holder kept in the tag. Missing
 * dates, and a null entry, make the affected views invisible.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.banner.RecentSearchSummaryViews;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchAdapter extends BaseAdapter {

    private Context context;
    private List<OutstationV2UserSearchModel> models;

    public RecentSearchAdapter(Context context) {
        this.context = context;
        models = new ArrayList<>();
    }

    /**
     * Clears first and notifies on every call, so passing null or an empty list empties the rows
     * on screen.
     */
    public void setSearchResults(List<OutstationV2UserSearchModel> items) {
        models.clear();
        if (!StringUtils.isEmptyList(items)) {
            models.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return models.size();
    }

    @Override public Object getItem(int position) {
        // Returns null only when the list is empty; otherwise the position goes straight to get.
        return StringUtils.isEmptyList(models) ? null : models.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View view, ViewGroup parent) {
        OutstationV2UserSearchModel model = models.get(position);
        final RecentSearchSummaryViews holder;
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.tz_outstation_recent_search_line_item, parent, false);
            holder = new RecentSearchSummaryViews(view);
            view.setTag(holder);
        } else {
            holder = (RecentSearchSummaryViews) view.getTag();
        }

        // A null entry in the list makes every field of the row invisible instead of throwing.
        if (model != null) {
            ViewUtils.setTextOrVisibility(holder.sourceTitle, model.sourceCityName, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(holder.destinationTitle, model.destinationCityName, View.INVISIBLE);

            if (model.isReturnDatePresent) {
                holder.divider.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tz_flight_return_arrow_icon));
            } else {
                holder.divider.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tz_flight_one_way_icon));
            }

            // For a return trip both dates go through the round-trip format string, with an empty
            // string in place of a missing one; e.g. a depart date with no return date still fills
            // the view with an empty second part. Only when both are missing is the date view made
            // invisible.
            if(model.isReturnDatePresent) {
                String departDate = null, returnDate = null;
                if(model.departDateTime != null ){
                    departDate = AppUtils.formatDate(AppUtils.DatePattern.EE_dd_MMM, model.departDateTime.getTime());
                }
                if(model.returnDateTime != null ){
                    returnDate = AppUtils.formatDate(AppUtils.DatePattern.EE_dd_MMM, model.returnDateTime.getTime());
                }
                if(!StringUtils.isBlank(departDate) || !StringUtils.isBlank(returnDate)){
                    ViewUtils.show(holder.travelDates);
                    holder.travelDates.setText(context.getString(R.string.tz_round_trip_date_format, StringUtils.isBlank(departDate)?"":departDate,
                            StringUtils.isBlank(returnDate)?"":returnDate));
                } else {
                    ViewUtils.makeInvisible(holder.travelDates);
                }


            } else {

                // A one-way trip shows only the formatted departure date.
                if(model.departDateTime != null ){
                    String date = AppUtils.formatDate(AppUtils.DatePattern.EE_dd_MMM, model.departDateTime.getTime());
                    // Showing is needed because a recycled row may carry a date view made
                    // invisible for an earlier search.
                    ViewUtils.show(holder.travelDates);
                    holder.travelDates.setText(date);
                } else {
                    ViewUtils.makeInvisible(holder.travelDates);
                }
            }

            ViewUtils.setTextOrVisibility(holder.price, model.price, View.INVISIBLE);
        } else {
            ViewUtils.makeInvisible(holder.sourceTitle, holder.destinationTitle, holder.divider, holder.travelDates,
                holder.price);
        }
        return view;
    }
}
