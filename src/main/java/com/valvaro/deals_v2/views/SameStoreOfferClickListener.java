/*
 * Click listener for a same-store offer: create captures the view, the deal list and a key, and
 * each click forwards them with the clicked View to DealSameStoreOfferView.handleOfferClick.
 */
package com.valvaro.deals_v2.views;

import android.view.View;

import com.valvaro.deals_v2.model.DealGenericList;

final class SameStoreOfferClickListener implements View.OnClickListener {
    private final DealSameStoreOfferView view;
    private final DealGenericList list;
    private final String key;

    /**
     * Private, so instances come only from create.
     */
    private SameStoreOfferClickListener(DealSameStoreOfferView view, DealGenericList list, String key) {
        this.view = view;
        this.list = list;
        this.key = key;
    }

    public static View.OnClickListener create(DealSameStoreOfferView view, DealGenericList list, String key) {
        return new SameStoreOfferClickListener(view, list, key);
    }

    @Override
    public void onClick(View v) {
        DealSameStoreOfferView.handleOfferClick(view, list, key, v);
    }

}
