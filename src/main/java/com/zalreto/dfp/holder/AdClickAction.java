/*
 * Click subscriber for AdBannerViewHolder that ignores the emitted value and calls the holder's
 * handleClick; it keeps a reference to that holder for as long as the subscription lives.
 */
package com.zalreto.dfp.holder;

final class AdClickAction implements rx.functions.Action1 {
    private final AdBannerViewHolder holder;

    private AdClickAction(AdBannerViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 create(AdBannerViewHolder holder) {
        return new AdClickAction(holder);
    }

    @Override
    public void call(Object o) {
        holder.handleClick();
    }
}
