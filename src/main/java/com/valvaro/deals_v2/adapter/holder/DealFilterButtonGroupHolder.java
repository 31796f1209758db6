/*
 * Shows a group of filter buttons as a nested grid and passes the shared subscriptions and change
 * callback down to FilterButtonGroupAdapter.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.generated.res.R;
import com.valvaro.deals_v2.adapter.FilterButtonGroupAdapter;
import com.valvaro.deals_v2.model.DealFilterButtonGroupItem;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class DealFilterButtonGroupHolder extends DealFilterBaseHolder<DealFilterButtonGroupItem> {
    private RecyclerView recyclerView;
    /**
     * Context, subscriptions and callback are kept from construction because every bind builds a
     * new adapter that needs them.
     */
    private Context context;
    private CompositeSubscription subscriptions;
    private PublishSubject<Void> callback;
    public DealFilterButtonGroupHolder(View itemView, Context context, CompositeSubscription subscriptions, PublishSubject<Void> callback) {
        super(itemView);
        this.context = context;
        this.subscriptions = subscriptions;
        this.callback = callback;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.view_radio_holder);
    }

    @Override
    public void bind(DealFilterButtonGroupItem data, int position) {
        // A new layout manager and adapter are set on every bind, so a recycled holder takes the
        // span count and buttons of the new item; e.g. spanCount 3 places three buttons per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, data.spanCount));
        recyclerView.setAdapter(new FilterButtonGroupAdapter(context, data, subscriptions, callback));
    }
}
