/*
 * Fills one deal card row from DealCardData and opens its offer link on tap. bind keeps the card,
 * position, url and source so that onClick and the click event can use them later. Prices arrive
 * as strings and are parsed as integers, and a price counts as absent when it is empty or zero.
 * Which prices are absent decides whether the selling price, the struck-through actual price and
 * the saving show, or an activate label shows instead. A tap resolves the offer link through
 * DeepLinkRouter, starts the resulting intent and sends a click event.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.main.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.deals_v2.model.DealCardData;
import com.valvaro.deals_v2.model.DealPrice;
import com.valvaro.deals_v2.model.DealMainData;

/**
 * Item view for displaying a deal card
 */
public class DealCardViewHolder extends BaseDealMainHolder<DealMainData> implements View.OnClickListener {

    private TextView storeView, distanceView, titleView, sellingPriceView, actualPriceView,
            savePriceView, activateView, ratingView, moreOffersView;
    private ImageView imageView;

    private DealCardData dealCard;
    private Context context;
    /**
     * Captured in bind only to fill the click event.
     */
    private int position;
    private String source, url;


    public DealCardViewHolder(Context context, View itemView) {
        super(itemView);
        storeView = (TextView) itemView.findViewById(R.id.store);
        distanceView = (TextView) itemView.findViewById(R.id.distance);
        titleView = (TextView) itemView.findViewById(R.id.title);
        sellingPriceView = (TextView) itemView.findViewById(R.id.selling_price);
        actualPriceView = (TextView) itemView.findViewById(R.id.actual_price);
        savePriceView = (TextView) itemView.findViewById(R.id.save_price);
        activateView = (TextView) itemView.findViewById(R.id.activate_deal);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        ratingView = (TextView) itemView.findViewById(R.id.rating);
        moreOffersView = (TextView) itemView.findViewById(R.id.more_store_offers);

        this.context = context;
        itemView.setOnClickListener(this);

    }

    @Override
    public void bind(DealMainData data, int position) {
        dealCard = (DealCardData) data.data;
        this.position = position;
        this.url = data.url;
        this.source = data.source;
        DealPrice dealPrice;
        String rupeeSymbol;

        rupeeSymbol = AppUtils.getRupeeSymbol(context);

        // Store and title are cleared when empty, so a recycled view keeps no earlier text.
        if (!TextUtils.isEmpty(dealCard.store)) {
            ViewUtils.setText(storeView, dealCard.store);
        } else {
            storeView.setText("");
        }
        // A blank distance or exactly "0 km", ignoring case, hides the distance.
        if (AppUtils.isBlank(dealCard.distance) || dealCard.distance.equalsIgnoreCase("0 km")) {
            distanceView.setVisibility(View.GONE);
        } else {
            ViewUtils.setText(distanceView, " " + String.format(context.getString(R.string.tz_deals_listing_distance), dealCard.distance));
        }
        if (!TextUtils.isEmpty(dealCard.title)) {
            ViewUtils.setText(titleView, dealCard.title);
        } else {
            titleView.setText("");
        }

        ViewUtils.setTextOrVisibility(ratingView, dealCard.rating, View.GONE);
        ViewUtils.setTextOrVisibility(moreOffersView, dealCard.moreOffersText, View.GONE);

        ViewUtils.setImageResourceAndLoad(context, imageView, dealCard.imageLink, R.drawable.tz_deal_placeholder);

        dealPrice = dealCard.dealPrice;
        if (dealPrice != null) {
            // Prices must be integer text, because something like "99.50" makes Integer.parseInt
            // throw NumberFormatException. When all three prices are absent, distance and prices
            // are hidden and the activate-deal label shows.
            if ((TextUtils.isEmpty(dealPrice.selling)  || Integer.parseInt(dealPrice.selling) == 0) &&
                    (TextUtils.isEmpty(dealPrice.actual) || Integer.parseInt(dealPrice.actual) == 0) &&
                    (TextUtils.isEmpty(dealPrice.save) || Integer.parseInt(dealPrice.save) == 0)) {
                ViewUtils.hide(sellingPriceView, actualPriceView, savePriceView, distanceView);
                ViewUtils.show(activateView);
                ViewUtils.setText(activateView, context.getString(R.string.tz_deals_listing_activate_deal));
            }
            else {
                // Hiding everything first means a recycled row shows only this card's prices. For
                // example, selling "499", actual "999" and save "" show the first two and leave
                // the saving hidden.
                ViewUtils.hide(activateView, sellingPriceView, actualPriceView, savePriceView);
                if (!TextUtils.isEmpty(dealPrice.selling) && Integer.parseInt(dealPrice.selling) != 0) {
                    ViewUtils.show(sellingPriceView);
                    ViewUtils.setText(sellingPriceView, String.format(context.getString(
                            R.string.tz_deals_listing_price), rupeeSymbol + dealPrice.selling));
                }
                if (!TextUtils.isEmpty(dealPrice.actual) && Integer.parseInt(dealPrice.actual) != 0) {
                    ViewUtils.show(actualPriceView);
                    actualPriceView.setText(String.format(context.getString(R.string.tz_deals_listing_price), rupeeSymbol + dealPrice
                            .actual));
                    actualPriceView.setPaintFlags(actualPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                if (!TextUtils.isEmpty(dealPrice.save) && Integer.parseInt(dealPrice.save) != 0) {
                    ViewUtils.show(savePriceView);
                    ViewUtils.setText(savePriceView, String.format(context.getString(R.string.tz_deals_listing_save_price), rupeeSymbol + dealPrice.save));
                }

                // Handles a saving on its own: save "200" with empty or zero selling and actual
                // shows only the saving, plus the activate-offer label.
                if (!TextUtils.isEmpty(dealPrice.save) && Integer.parseInt(dealPrice.save) != 0) {
                    if ((TextUtils.isEmpty(dealPrice.actual) || Integer.parseInt(dealPrice.actual) == 0)
                            && (TextUtils.isEmpty(dealPrice.selling) || Integer.parseInt(dealPrice.selling) == 0)) {
                        ViewUtils.hide(sellingPriceView, actualPriceView);
                        ViewUtils.show(savePriceView, activateView);
                        ViewUtils.setText(activateView, context.getResources().getString(R.string.tz_deal_activate_offer));
                        ViewUtils.setText(savePriceView, String.format(context.getString(R.string.tz_deals_listing_save_price), rupeeSymbol + dealPrice.save));
                    }
                }
            }

        }
        else {
            // no price details
            ViewUtils.hide(distanceView, sellingPriceView, actualPriceView, savePriceView);
            ViewUtils.show(activateView);
            ViewUtils.setText(activateView, context.getString(R.string.tz_deals_listing_activate_deal));
        }
    }

    @Override
    public void onClick(View view) {
        String intentUrl = dealCard.offerLink;
        // With no offer link, a tap does nothing and no click is tracked.
        if (!TextUtils.isEmpty(intentUrl)) {
            IntentAction action = DeepLinkRouter.resolveIntent(Uri.parse(intentUrl));
            view.getContext().startActivity(action.getIntent());
            // dealCard.id must not be null, or intValue throws.
            trackClick(dealCard.id.intValue());
        }
    }

    private void trackClick(int id) {

         // The event carries the card id as content, the source, the position minus 4 (position 6
         // gives "2") and the list url.
         ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
         eventBuilder.setEventCategory("deal").setEventDescFromResource(R.string.tz_deal_list_deal_click).setScreen
         ("screen_deal_list").setContent(""
         + id).setDesc1(source).setDesc2("" + (position - 4)).setDesc3(url);

         ClickEvents.sendBasicClick(eventBuilder);
    }

}
