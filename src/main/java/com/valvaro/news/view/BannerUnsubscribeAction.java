package com.valvaro.news.view;

import i.d.c_2;

/**
 * Clears every subscription of the given holder when called.
 */
final class BannerUnsubscribeAction implements c_2
{
    private final BannerViewHolder holder;

    private BannerUnsubscribeAction(BannerViewHolder holder)
    {
        this.holder = holder;
    }

    public static c_2 create(BannerViewHolder holder)
    {
        return new BannerUnsubscribeAction(holder);
    }

    @Override
    public void call(Object o)
    {
        if(holder.subscriptions != null)
        {
            holder.subscriptions.c();
        }
    }
}
