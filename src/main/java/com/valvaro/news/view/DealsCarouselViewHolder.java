/*
 * Binds a horizontal deals carousel with a title, a "view all" call to action and a RecyclerView
 * filled by CarouselAdapter. Each bind sets the texts, may send a view event, subscribes throttled
 * taps on the call to action to DealsCtaClickAction and installs a new adapter.
 * DealsCtaClickAction later calls back into trackCtaClick. The constructor's position is passed to
 * the adapter and reused as event content.
 */
package com.valvaro.news.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.UserUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.adapter.CarouselAdapter;
import com.valvaro.news.model.ItemListResponse;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class DealsCarouselViewHolder extends BaseViewHolder<ItemListResponse>
{

    private Context context;

    /**
     * Holds the click subscriptions made in bind; it is protected so subclasses can reach it.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;

    private TextView titleText;

    private TextView viewAllText;

    private RecyclerView dealsRecycler;

    private CarouselAdapter dealsAdapter;

    /**
     * Slot given at creation. It is reported as content in both events and handed to
     * CarouselAdapter.
     */
    private int position;

    public DealsCarouselViewHolder(View itemView, Context context, int position)
    {
        super(itemView, position);

        this.context = context;
        this.position = position;
        titleText = (TextView) itemView.findViewById(R.id.title_text);
        viewAllText = (TextView) itemView.findViewById(R.id.view_all_text);
        dealsRecycler = (RecyclerView) itemView.findViewById(R.id.horizontal_deals_rv);
        // Turned off so the horizontal list does not join the parent's nested scrolling.
        dealsRecycler.setNestedScrollingEnabled(false);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void bind(ItemListResponse item)
    {
        super.bind(item);
        // A missing item or data skips binding and leaves earlier views in place. Past this check,
        // callToAction is dereferenced without a check, so data must carry one.
        if (item == null || item.getData() == null)
            return;

        ViewUtils.setTextOrVisibility(titleText, item.getData().title, View.GONE);
        ViewUtils.setTextOrVisibility(viewAllText, item.getData().callToAction.text, View.GONE);

        trackCarouselViewed(item);

        // throttleFirst passes the first tap and drops the rest for 500 ms, so a double tap opens
        // the link once. Each bind adds one more subscription to the composite.
        Subscription viewAllSubs = com.jakewharton.rxbinding.view.RxView.clicks(viewAllText).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(DealsCtaClickAction.create(this, item));
        subscriptions.add(viewAllSubs);

        dealsAdapter = new CarouselAdapter(context, item, position);
        dealsRecycler.setAdapter(dealsAdapter);
        dealsAdapter.notifyDataSetChanged();
    }

    private void trackCarouselViewed(ItemListResponse item)
    {
        // The view event is sent only when UserUtils.isMobileEndsWith4() returns true.
        if (UserUtils.isMobileEndsWith4())
        {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory("news")
                    .setContent(String.valueOf(position))
                    .setEventDescFromResource(R.string.tz_news_carousel_view)
                    .setDesc1(String.valueOf(item.getData().id));
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    /**
     * Package-private and final so DealsCtaClickAction can record the tap after routing it.
     */
    final void trackCtaClick(ItemListResponse item)
    {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("news")
                .setEventDescFromResource(R.string.tz_news_carousel_CTA_click)
                .setContent(String.valueOf(position)).setDesc1(String.valueOf(item.getData().id));
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
