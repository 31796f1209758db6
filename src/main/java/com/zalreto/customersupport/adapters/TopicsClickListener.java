/*
 * Forwards a topic row click to the adapter's topicSelections. It pairs the topic captured at bind
 * time with the holder's position at click time, and ignores the click value.
 */
package com.zalreto.customersupport.adapters;

import android.support.v4.util.Pair;

import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper;

final class TopicsClickListener implements rx.functions.Action1
{
    private final TopicsAdapter adapter;
    private final CustomerSupportLandingWrapper.Topics topic;
    private final TopicsAdapter.TopicsViewHolder holder;

    private TopicsClickListener(TopicsAdapter adapter, CustomerSupportLandingWrapper.Topics topic, TopicsAdapter.TopicsViewHolder holder)
    {
        this.adapter = adapter;
        this.topic = topic;
        this.holder = holder;
    }

    public static rx.functions.Action1 create(TopicsAdapter adapter, CustomerSupportLandingWrapper.Topics topic, TopicsAdapter.TopicsViewHolder holder)
    {
        return new TopicsClickListener(adapter, topic, holder);
    }

    @Override
    public void call(Object value)
    {
        // The position can be RecyclerView.NO_POSITION (-1) if the holder has left the layout; the
        // topic still comes from the bind.
        adapter.topicSelections.onNext(Pair.create(topic, holder.getAdapterPosition()));
    }
}
