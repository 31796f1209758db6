/*
 * Displays a list of help topics as title rows. When a row is clicked, a (topic, position) pair is
 * published on topicSelections through TopicsClickListener. The list is stored as given, and no
 * method here replaces or modifies it.
 */
package com.zalreto.customersupport.adapters;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper;
import com.zalreto.utilities.rx.ViewObservables;

import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter {

    /**
     * Kept as the reference passed to the constructor; getItemCount and bindItem read it directly.
     */
    private List<CustomerSupportLandingWrapper.Topics> topics;
    public rx.subjects.PublishSubject<Pair<CustomerSupportLandingWrapper.Topics, Integer>> topicSelections;

    public TopicsAdapter(List<CustomerSupportLandingWrapper.Topics> topics) {
        this.topics = topics;
        topicSelections = rx.subjects.PublishSubject.create();
    }

    public TopicsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // All rows share the listing layout, so viewType is not used.
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.tz_cust_support_listing_item, parent, false);
        return new TopicsViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TopicsViewHolder) holder, position);
    }

    public void bindItem(TopicsViewHolder holder, int position) {
        CustomerSupportLandingWrapper.Topics topic = topics.get(position);

        holder.titleView.setText(topic.title);

        // Subscribes on each bind so the listener carries the topic now shown in this holder.
        ViewObservables.throttledClicks(holder.rootView).subscribe(TopicsClickListener.create(this, topic, holder));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * titleView and rootView are private, yet bindItem in the adapter reads them directly.
     */
    class TopicsViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private View rootView;

        TopicsViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(IdRes.cust_item_title);
            rootView = v;
        }
    }
}
