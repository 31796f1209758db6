/*
 * Renders one deal card from the DealCardData carried inside a DealMainData, and hides the whole
 * row when that payload is null. bind first hides the price and activate views. It then shows the
 * selling, save and actual prices only when each is present, and shows the activate label when
 * there is no selling price. A click builds an analytics payload with buildTrackingData, sends it
 * with trackDealClick, then opens the card's offer link through DeepLinkRouter.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.graphics.Paint;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.generated.res.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.deals_v2.model.DealBadge;
import com.valvaro.deals_v2.model.DealCardData;
import com.valvaro.deals_v2.model.DealMainData;

public class DealCardHolder extends BaseDealMainHolder<DealMainData> {

    private TextView store;
    private TextView distance;
    private TextView title;
    private ImageView image;
    private TextView sellingPrice;
    private TextView actualPrice;
    private TextView savePrice;
    private TextView activateDeal;
    /**
     * Holds the payload built by the most recent click; it is reassigned on each click just before
     * being sent.
     */
    private DealBadge trackingData;

    public DealCardHolder(View itemView) {
        super(itemView);
        store = (TextView)itemView.findViewById(R.id.store);
        distance = (TextView)itemView.findViewById(R.id.distance);
        title = (TextView)itemView.findViewById(R.id.title);
        image = (ImageView)itemView.findViewById(R.id.image);
        savePrice = (TextView)itemView.findViewById(R.id.save_price);
        actualPrice = (TextView)itemView.findViewById(R.id.actual_price);
        sellingPrice = (TextView)itemView.findViewById(R.id.selling_price);
        activateDeal = (TextView)itemView.findViewById(R.id.activate_deal);
    }

    @Override
    public void bind(final DealMainData data, final int pos) {
        // The cast assumes only card-type rows reach this holder. A null payload hides the row,
        // and the VISIBLE branch restores a recycled row that an earlier null payload had hidden.
        final DealCardData card = (DealCardData)data.data;
        if(card == null) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        title.setText(card.title);
        store.setText(card.store);
        // All optional price views start hidden so a recycled holder never keeps values from a
        // previous card; the checks below turn on only what this card has.
        activateDeal.setVisibility(View.GONE);
        sellingPrice.setVisibility(View.GONE);
        actualPrice.setVisibility(View.GONE);
        savePrice.setVisibility(View.GONE);

        ViewUtils.setImageResourceAndLoad(itemView.getContext(), image, card.imageLink, R.drawable.tz_deal_placeholder_purchased);

        if(!TextUtils.isEmpty(card.distance)) {
            distance.setVisibility(View.VISIBLE);
            distance.setText(card.distance);
        } else {
            distance.setVisibility(View.GONE);
        }

        // When a selling price is present it follows the tz_rupees_unicode string, e.g. selling
        // 499 gives that string then 499. Without one the activate label shows in place of the
        // prices.
        if (card.dealPrice != null && card.dealPrice.selling != null) {
            sellingPrice.setVisibility(View.VISIBLE);
            sellingPrice.setText(itemView.getContext().getResources().getString(R.string.tz_rupees_unicode) + card.dealPrice.selling);
            activateDeal.setVisibility(View.GONE);
        } else {
            sellingPrice.setVisibility(View.GONE);
            actualPrice.setVisibility(View.GONE);
            activateDeal.setVisibility(View.VISIBLE);
        }

        if (card.dealPrice != null && card.dealPrice.save != null) {
            savePrice.setVisibility(View.VISIBLE);
            savePrice.setText(itemView.getContext().getString(R.string.tz_save)
                    + " "
                    + itemView.getContext().getString(R.string.tz_rupees_unicode) + card.dealPrice.save);
        } else {
            savePrice.setVisibility(View.GONE);
        }

        // The actual price is drawn struck through; the flag is OR-ed into the existing paint
        // flags and stays on the view across rebinds.
        if (card.dealPrice != null && card.dealPrice.actual != null) {
            actualPrice.setVisibility(View.VISIBLE);
            actualPrice.setText(itemView.getContext().getResources().getString(R.string.tz_rupees_unicode) +
                    card.dealPrice.actual);
            actualPrice.setPaintFlags(actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            actualPrice.setVisibility(View.GONE);
        }

        // A new listener replaces the previous one on each bind and captures this card, its row
        // data and its position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slots: primary is the card id, secondary is the row source plus "_landing",
                // tertiary is the position, and footer is the row url. E.g. source "home" at
                // position 3 gives "home_landing" and "3". Tracking is sent before navigation
                // starts.
                trackingData  = buildTrackingData(R.string.tz_deal_list_deal_click,
                        card.id + "", data.source + "_landing", pos +"", data.url);
                trackDealClick(trackingData);
                DeepLinkRouter.resolveUrlIntent(card.offerLink).performAction(itemView.getContext());
            }
        });
    }

    /**
     * Maps the payload onto a deal click event: the icon resource becomes the event description,
     * and the primary, secondary, tertiary and footer texts become content and desc1 to desc3.
     */
    public void trackDealClick(DealBadge dealBadge) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("deal")
                .setEventDescFromResource(dealBadge.iconRes)
                .setScreen("deal_online_offline_screen")
                .setContent(dealBadge.primaryText)
                .setDesc1(dealBadge.secondaryText)
                .setDesc2(dealBadge.tertiaryText)
                .setDesc3(dealBadge.footerText);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Packs the five event values into a fresh DealBadge, whose fields serve here only as carriers
     * for tracking data.
     */
    public DealBadge buildTrackingData(@StringRes int iconRes,
                                       String primaryText, String secondaryText, String tertiaryText, String footerText) {
        DealBadge dealBadge = new DealBadge();
        dealBadge.iconRes = iconRes;
        dealBadge.primaryText = primaryText;
        dealBadge.secondaryText = secondaryText;
        dealBadge.tertiaryText = tertiaryText;
        dealBadge.footerText = footerText;
        return dealBadge;
    }
}
