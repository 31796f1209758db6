/*
 * Rx action that ignores the emitted click item and calls ArrayBannerAdapter.onBannerClicked with
 * the page position fixed when create built it.
 */
package com.zalreto.landing.explore.offer;

import rx.functions.Action1;

final class BannerClickAction implements Action1 {

    private final ArrayBannerAdapter adapter;
    private final int position;

    private BannerClickAction(ArrayBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static Action1 create(ArrayBannerAdapter adapter, int position) {
        return new BannerClickAction(adapter, position);
    }

    @Override
    public void call(Object o) {
        adapter.onBannerClicked(position);
    }
}
