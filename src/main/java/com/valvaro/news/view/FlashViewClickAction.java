/*
 * Click handler for the whole flash card. It ignores the click value and runs the holder's
 * onArticleClicked, which tracks the click and sends the broadcast.
 */
package com.valvaro.news.view;

import rx.functions.Action1;

final class FlashViewClickAction implements Action1
{
    private final FlashArticleViewHolder holder;

    private FlashViewClickAction(FlashArticleViewHolder holder)
    {
        this.holder = holder;
    }

    public static Action1 create(FlashArticleViewHolder holder)
    {
        return new FlashViewClickAction(holder);
    }

    @Override
    public void call(Object o)
    {
        holder.onArticleClicked();
    }
}
