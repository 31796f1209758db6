/*
 * Casts each emitted value to NativeCustomTemplateAd and forwards it, with the fragment captured
 * at creation, to ItemListFragment.handleNativeAd.
 */
package com.valvaro.news.fragments;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

final class ItemListAdTemplateCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListAdTemplateCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListAdTemplateCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // Action1 is used raw, so the compiler does not check this cast; a wrongly typed emission
        // fails here with ClassCastException.
        ItemListFragment.handleNativeAd(this.fragment, (NativeCustomTemplateAd) o);
    }
}
