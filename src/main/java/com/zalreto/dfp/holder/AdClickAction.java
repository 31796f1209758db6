package com.zalreto.dfp.holder;

/**
 * Passes a throttled click to its holder.
 */
final class AdClickAction implements i.d.c_2 {
    private final AdBannerViewHolder holder;

    private AdClickAction(AdBannerViewHolder holder) {
        this.holder = holder;
    }

    public static i.d.c_2 create(AdBannerViewHolder holder) {
        return new AdClickAction(holder);
    }

    @Override
    public void call(Object o) {
        holder.handleClick();
    }
}
