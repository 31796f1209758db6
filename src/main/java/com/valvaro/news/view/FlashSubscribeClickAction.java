package com.valvaro.news.view;

import i.d.c_2;

/**
 * Handles a tap on the subscribe label the same way as a card tap.
 */
final class FlashSubscribeClickAction implements c_2
{
    private final FlashArticleViewHolder holder;

    private FlashSubscribeClickAction(FlashArticleViewHolder holder)
    {
        this.holder = holder;
    }

    public static c_2 create(FlashArticleViewHolder holder)
    {
        return new FlashSubscribeClickAction(holder);
    }

    @Override
    public void call(Object o)
    {
        holder.onArticleClicked();
    }
}
