/*
 * Click handler for the flash card's call-to-action text. It ignores the click value and runs the
 * holder's onArticleClicked, the same path a card tap takes.
 */
package com.valvaro.news.view;

import rx.functions.Action1;

final class FlashSubscribeClickAction implements Action1
{
    private final FlashArticleViewHolder holder;

    private FlashSubscribeClickAction(FlashArticleViewHolder holder)
    {
        this.holder = holder;
    }

    public static Action1 create(FlashArticleViewHolder holder)
    {
        return new FlashSubscribeClickAction(holder);
    }

    @Override
    public void call(Object o)
    {
        holder.onArticleClicked();
    }
}
