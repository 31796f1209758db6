/*
 * Adapter from LinearListView item clicks to the static BusCityPointFragment.onItemClick, bound to
 * one fragment and forwarding the list, clicked view, position and id unchanged.
 */
package com.valvaro.bus.mvp.fragment;

import android.view.View;
import com.linearlistview.LinearListView;

final class BusCityPointItemClickListener implements LinearListView.OnItemClickListener {
    private final BusCityPointFragment fragment;

    private BusCityPointItemClickListener(BusCityPointFragment fragment) {
        this.fragment = fragment;
    }

    public static LinearListView.OnItemClickListener create(BusCityPointFragment fragment) {
        return new BusCityPointItemClickListener(fragment);
    }

    @Override
    public void onItemClick(LinearListView list, View v, int index, long id) {
        // The fragment comes first, then list, view, index and id in the order LinearListView
        // supplies them.
        BusCityPointFragment.onItemClick(this.fragment, list, v, index, id);
    }
}
