/*
 * Lists suggested routes in a list view, each row showing the source and destination city names.
 * setRoutes replaces the adapter's own list and notifies, so a null or empty input empties the
 * list. getView reuses row views through a holder kept in the tag and shows each city only when
 * its model is present and its name is not blank.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.banner.SuggestedRouteViewHolder;
import com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModel;

import java.util.ArrayList;
import java.util.List;

public class SuggestedRouteAdapter extends BaseAdapter {

    private Context context;
    private List<OutstationV2SuggestedRouteModel> routes;

    public SuggestedRouteAdapter(final Context context) {
        this.context = context;

        routes = new ArrayList<>();
    }

    /**
     * Clears before copying, so repeated calls never pile up entries.
     */
    public void setRoutes(final List<OutstationV2SuggestedRouteModel> items) {
        routes.clear();
        if (!StringUtils.isEmptyList(items)) {
            routes.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return routes.size();
    }

    @Override public Object getItem(final int position) {
        // Null only when the list is empty; otherwise the position goes straight to get.
        return StringUtils.isEmptyList(routes) ? null : routes.get(position);
    }

    @Override public long getItemId(final int position) {
        return position;
    }

    @Override public View getView(final int position, View view, ViewGroup parent) {
        final OutstationV2SuggestedRouteModel route = routes.get(position);
        final SuggestedRouteViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.tz_suggested_route_line_item, parent, false);
            holder = new SuggestedRouteViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SuggestedRouteViewHolder) view.getTag();
        }

        if (route != null) {
            // A missing model or blank name hides the view; the show call in the other branch
            // undoes a hide left on a recycled row.
            if (route.sourceModel == null || StringUtils.isBlank(route.sourceModel.cityName)) {
                ViewUtils.hide(holder.sourceView);
            } else {
                ViewUtils.show(holder.sourceView);
                ViewUtils.setText(holder.sourceView, route.sourceModel.cityName);
            }

            if (route.destinationModel == null || StringUtils.isBlank(route.destinationModel.cityName)) {
                ViewUtils.hide(holder.destinationView);
            } else {
                ViewUtils.show(holder.destinationView);
                ViewUtils.setText(holder.destinationView, route.destinationModel.cityName);
            }
        } else {
            // A null element in the list hides both city views instead of throwing.
            ViewUtils.hide(holder.sourceView, holder.destinationView);
        }

        return view;
    }
}
