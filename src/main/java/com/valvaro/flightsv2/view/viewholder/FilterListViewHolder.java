/*
 * Shows a titled list of filter options. The constructor finds the title and list views and
 * registers one click listener. Each bind sets the title and installs a new FilterOptionsAdapter
 * built from the item data. The listener reads the adapter field at click time, so taps update the
 * options of the most recent bind.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;
import android.widget.TextView;

import app.res.generated.R;

import com.zalreto.utilities.ViewUtils;
import com.linearlistview.LinearListView;
import com.valvaro.flightsv2.adapter.FilterOptionsAdapter;
import com.valvaro.flightsv2.model.FlightFilterData;

public class FilterListViewHolder extends FlightFilterViewHolder<FlightFilterData>{

    private static final String TAG = QuickFilterViewHolder.class.getSimpleName();

    private final TextView viewMoreTitle;
    private final LinearListView listView;
    /**
     * Package-visible so FilterItemClickListener can reach the options; null until the first bind.
     */
    FilterOptionsAdapter adapter;

    public FilterListViewHolder(final View itemView) {
        super(itemView);
        viewMoreTitle = (TextView) itemView.findViewById(R.id.title_view_more);
        listView = (LinearListView) itemView.findViewById(R.id.list_view);
        // Registered once here, not in bind, because the listener finds the current adapter
        // through this holder on every tap.
        setItemClickListener();
    }

    @Override
    public void bind(final FlightFilterData itemData, int position, final rx.subscriptions.CompositeSubscription subscriptions) {
        ViewUtils.setText(viewMoreTitle, itemData.title);
        this.adapter = new FilterOptionsAdapter(listView.getContext(), itemData);
        listView.setAdapter(adapter);
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(FilterItemClickListener.create(this));
    }
}
