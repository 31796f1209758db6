package com.valvaro.news.view;

import i.d.c_2;

/**
 * Handles a tap on the whole card.
 */
final class FlashViewClickAction implements c_2
{
    private final FlashArticleViewHolder holder;

    private FlashViewClickAction(FlashArticleViewHolder holder)
    {
        this.holder = holder;
    }

    public static c_2 create(FlashArticleViewHolder holder)
    {
        return new FlashViewClickAction(holder);
    }

    @Override
    public void call(Object o)
    {
        holder.onArticleClicked();
    }
}
