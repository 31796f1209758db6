/*
 * Click listener that keeps the adapter and the list position it had at bind time, and forwards a
 * tap on that banner to the adapter's NudgeBannerClickListener.
 */
package com.zalreto.view.genericnudgebanners;

import android.view.View;

final class ItemClickHandler implements View.OnClickListener {

    private final NudgeBannerAdapter adapter;
    private final int position;

    private ItemClickHandler(NudgeBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(NudgeBannerAdapter adapter, int position) {
        return new ItemClickHandler(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onBannerClick(position);
    }
}
