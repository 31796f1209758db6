/*
 * Success callback used by BannerViewHolder.observeVisibility. Whatever value arrives, it
 * unsubscribes the holder's composite subscription, which holds the polling timer and the score
 * request subscriptions.
 */
package com.valvaro.news.view;

import rx.functions.Action1;

final class BannerUnsubscribeAction implements Action1
{
    private final BannerViewHolder holder;

    private BannerUnsubscribeAction(BannerViewHolder holder)
    {
        this.holder = holder;
    }

    public static Action1 create(BannerViewHolder holder)
    {
        return new BannerUnsubscribeAction(holder);
    }

    @Override
    public void call(Object o)
    {
        if(holder.subscriptions != null)
        {
            holder.subscriptions.unsubscribe();
        }
    }
}
