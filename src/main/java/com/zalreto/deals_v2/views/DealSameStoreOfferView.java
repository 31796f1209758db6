/*
 * Shows the other offers from the same store as a vertical list with a "view all" link, or hides
 * itself when no deal is given. bind rebuilds the layout, hands the deal to a SameStoreAdapter,
 * and wires the link to open the deal's URL and record the tap through that same adapter.
 */
package com.zalreto.deals_v2.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.deals_v2.adapter.SameStoreAdapter;
import com.zalreto.deals_v2.model.Deal;
import com.zalreto.directtalk.R;
import com.zalreto.view.TextView;

public class DealSameStoreOfferView extends LinearLayout {
    private TextView viewAllText;
    private RecyclerView offersRecycler;
    private SameStoreAdapter adapter;

    public DealSameStoreOfferView(Context context) {
        super(context);
    }

    public DealSameStoreOfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //binding card elements to view
    public void bind(final String dealName, final Deal deal) {
        if (deal != null) {
            // Clears the previous layout so a repeated bind replaces the inflated content rather
            // than stacking a second copy.
            removeAllViews();
            View view = inflate(getContext(), R.layout.view_other_offer_store, DealSameStoreOfferView.this);
            viewAllText = (TextView) view.findViewById(R.id.view_all_text);
            offersRecycler = (RecyclerView) view.findViewById(R.id.same_store_offer_rv);
            offersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            // Nested scrolling is off so the list moves with the enclosing scroll container
            // instead of scrolling on its own.
            offersRecycler.setNestedScrollingEnabled(false);
            adapter = new SameStoreAdapter(dealName, getContext(), deal);
            offersRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            viewAllText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeepLinkRouter.of(deal.url).open(getContext());
                    adapter.trackEvent(R.string.deal_deal_detail_other_deals_view_all, dealName, "", "", "");
                }
            });

            // The link stays only when there are at least two items: a null array or one item
            // hides it, two show it.
            if (deal.items == null || deal.items.length <= 1) {
                viewAllText.setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
