/*
 * Specialises DealListAdapter2 for the more-store-deals list: it inflates its own row layout and
 * tints that row's price background with the theme accent colour. In onBindViewHolder, rows of
 * view type 2 are bound by the superclass, while type 3 rows are bound here as OfferViewHolder.
 * For those, the prices are filled in and a throttled click handler sends the item's offerLink
 * either to linkHandler or to DeepLinkRouter, then tracks the click. Click subscriptions go into
 * the superclass's subscriptions container.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.DrawableUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.deals_v2.adapter.holder.OfferViewHolder;
import com.valvaro.deals_v2.model.DealGenericList;

import java.util.concurrent.TimeUnit;

import app.resources.generated.R;
import rx.functions.Action1;

public class MoreStoreDealsAdapter extends DealListAdapter2 {



    public MoreStoreDealsAdapter(Context context, DealGenericList dealList) {
        super(context, dealList);
    }

    @Override
    public View createItemView(ViewGroup parent) {
        final View globalRoot = inflater.inflate(R.layout.tz_layout_more_store_deals,parent,false);
        // The price background is styled once per inflated row, not on every bind.
        styleContainer((View) globalRoot.findViewById(R.id.price_layout));
        return globalRoot;
    }

    private void styleContainer(View priceLayout) {
        priceLayout.setBackgroundResource(R.drawable.tz_deals_store_blue_bg);
        // The cast requires tz_deals_store_blue_bg to inflate as a GradientDrawable; the accent
        // colour from the theme context is then applied to it as a colour filter.
        GradientDrawable gradientDrawable = (GradientDrawable) priceLayout.getBackground();
        DrawableUtils.applyColorFilter(gradientDrawable, com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorAccent, ZalretoApplication.getInstance().getThemeContext()));
    }

    @Override
    protected int getPlaceholderRes() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's view type: type 2 goes to the superclass, type 3 is handled
        // here, and any other type is left unbound.
        switch (holder.getItemViewType()){
            case 2:
                super.onBindViewHolder(holder,position);
                break;
            case 3:
                final OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
                // position indexes dealList.data directly, so type 3 rows must sit at the same
                // index as their data entry.
                offerViewHolder.bindPrices(dealList.data[position]);
                subscriptions.add(RxView.clicks(offerViewHolder.itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Defaults to an empty string and is replaced by parentOfferId
                                // only when that is non-empty, so the tracked event never gets a
                                // null value.
                                String eventSourceId = "";
                                if (!TextUtils.isEmpty(dealList.parentOfferId)){
                                    eventSourceId = dealList.parentOfferId;
                                }
                                // When a linkHandler is set, it receives the link instead of the
                                // router opening it.
                                if (linkHandler != null) {
                                    linkHandler.onItemSelected(dealList.data[position].offerLink);
                                } else {
                                    DeepLinkRouter.resolveUrlIntent(dealList.data[position].offerLink).performAction(context);
                                }
                                trackDealClick(createTrackingEvent(R.string.tz_deal_list_deal_click, dealList.data[position].id + "", "deal_detail_other_offers", position + "", eventSourceId));
                            }
                        }));
                break;
        }
    }
}
