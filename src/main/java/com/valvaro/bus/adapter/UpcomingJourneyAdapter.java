/*
 * Adapts a list of upcoming journey details to rows of a list view. Each row shows the origin, the
 * destination and a formatted departure time. getView inflates a row only when no recycled view is
 * passed in, caches the row's three text views in a holder stored as the view tag, and binds the
 * journey at that position through the holder. The list is held by reference, so its contents at
 * draw time decide which rows appear.
 */
package com.valvaro.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bus.R;
import com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail;

import java.util.List;

public class UpcomingJourneyAdapter extends BaseAdapter {
    private List<UpcomingJourneyDetail> upcomingJourneys;
    private LayoutInflater              inflater;

    public UpcomingJourneyAdapter(Context context, List<UpcomingJourneyDetail> upcomingJourneys) {
        this.upcomingJourneys = upcomingJourneys;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so the list view asks getView for no position at
        // all.
        return StringUtils.isEmptyList(upcomingJourneys) ? 0 : upcomingJourneys.size();
    }

    @Override
    public Object getItem(int position) {
        return getJourney(position);
    }

    public UpcomingJourneyDetail getJourney(int position) {
        // Only a null list gives null here; a position outside a non-null list throws from
        // List.get.
        return upcomingJourneys != null ? upcomingJourneys.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the slot rather than the journey when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UpcomingJourneyHolder holder;
        if (convertView == null) {
            holder = new UpcomingJourneyHolder();
            // attachToRoot is false because the list view adds the row itself; the parent is
            // passed only so the row's layout params resolve.
            convertView = inflater.inflate(R.layout.tz_bus_upcoming_journey_item, parent, false);
            holder.fromView = (TextView) convertView.findViewById(R.id.from_title);
            holder.toView = (TextView) convertView.findViewById(R.id.to_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
            convertView.setTag(holder);
        } else {
            // A recycled view passed in here was built by the branch above, so its tag is always
            // an UpcomingJourneyHolder.
            holder = (UpcomingJourneyHolder) convertView.getTag();
        }
        holder.bindDetail(getJourney(position));
        return convertView;
    }

    private class UpcomingJourneyHolder {
        private TextView fromView, toView, subtitleView;

        private void bindDetail(UpcomingJourneyDetail item) {
            ViewUtils.setTextOrVisibility(fromView, item.from, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(toView,   item.to, View.INVISIBLE);
            // The raw doj value is first turned into text with the HH_MM_EEE_d_MMM_YYYY pattern
            // and then bound; View.INVISIBLE is the visibility passed for each of the three
            // fields.
            ViewUtils.setTextOrVisibility(subtitleView, AppUtils.formatDate(AppUtils.DatePattern.HH_MM_EEE_d_MMM_YYYY, item.doj), View.INVISIBLE);
        }
    }
}
