/*
 * Click handler for the carousel's "view all" link. It resolves the model's call-to-action link
 * under a fixed deeplink prefix and marks the intent as coming from the carousel. It then performs
 * the intent with the holder's context and records the click through the holder.
 */
package com.valvaro.news.view;

import android.content.Intent;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.news.model.ItemListResponse;

import rx.functions.Action1;

final class DealsCtaClickAction implements Action1
{
    private final DealsCarouselViewHolder holder;
    private final ItemListResponse model;

    private DealsCtaClickAction(DealsCarouselViewHolder holder, ItemListResponse model)
    {
        this.holder = holder;
        this.model = model;
    }

    public static Action1 create(DealsCarouselViewHolder holder, ItemListResponse model)
    {
        return new DealsCtaClickAction(holder, model);
    }

    @Override
    public void call(Object o)
    {
        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("exampleapp://deeplink.example/" + model.getData().callToAction.link);
        intentAction.getIntent().putExtra("page_source", "carousel");
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target activity
        // forward instead of starting a new one.
        intentAction.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intentAction.performAction(holder.itemView.getContext());

        holder.trackCtaClick(model);
    }
}
