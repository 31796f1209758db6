/*
 * Fills a home service card from a HomeServicesItemListModel: title, description, image, and
 * either a price with its message or an upon-inspection notice. Each optional view is shown only
 * when its text or URL is non-empty and is set to GONE otherwise, because a reused holder may
 * still show the last item's values. After binding, the card's click observable is subscribed to
 * HomeServicesClickAction, which calls trackHomeServicesClick here and then opens the deeplink.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.Logger;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.resources.AppResources.StringResources;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.homeservices.homeservices.Models.TypedItem;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;

public class HomeServicesHolder extends BaseHolder<TypedItem> {

    private static final String TAG = HomeServicesHolder.class.getSimpleName();
    private TextView titleView;

    private ImageView imageView;

    private TextView uponInspectionView;

    private TextView descriptionView;

    private TextView priceView;

    private TextView priceMessageView;

    public HomeServicesHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(IdResources.image);
        titleView = (TextView) itemView.findViewById(IdResources.title);
        descriptionView = (TextView) itemView.findViewById(IdResources.description);
        priceView = (TextView) itemView.findViewById(IdResources.price);
        priceMessageView = (TextView) itemView.findViewById(IdResources.price_message);
        uponInspectionView = (TextView) itemView.findViewById(IdResources.upon_inspection);

    }

    @Override
    public void bind(TypedItem modelType, int position) {
        // The row's data must be a HomeServicesItemListModel, or the cast throws
        // ClassCastException.
        HomeServicesItemListModel model = (HomeServicesItemListModel) modelType.data;

        if (TextUtils.isEmpty(model.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(model.title);
            titleView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(model.description)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(model.description);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // A price of exactly 0.0 means no price: the upon-inspection text replaces both the price
        // and its message.
        if (model.price == 0.0) {
            priceView.setVisibility(View.GONE);
            uponInspectionView.setVisibility(View.VISIBLE); // show Upon Inspection message
            priceMessageView.setVisibility(View.GONE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            // The cast to int drops the fraction, so a price of 499.75 shows as the
            // tz_rupees_unicode string followed by 499.
            priceView.setText(itemView.getContext().getString(StringResources.tz_rupees_unicode) + ((int)model.price));
            priceMessageView.setText(model.priceMessageText);
            priceMessageView.setVisibility(View.VISIBLE);
            uponInspectionView.setVisibility(View.GONE); // hide Upon Inspection message
        }

        if (!TextUtils.isEmpty(model.imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            // Glide loads the URL center-cropped into imageView; no placeholder or error drawable
            // is set here.
            com.bumptech.glide.Glide.with(itemView.getContext()).load(model.imageUrl).centerCrop().into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // subscribe
        ViewObservables.throttledClicks(itemView)
                .subscribe(HomeServicesClickAction.create(this, model),
                        HomeServicesErrorAction.getInstance());

    }


    static void logError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    /**
     * Sends a home_services click event: the price text goes in the content field, then the item
     * id, deeplink type and service name as descriptions 1 to 3.
     */
    final void trackHomeServicesClick(String price, String itemId, String deeplinkType, String serviceName) {
        final EventBuilder eventBuilder = new EventBuilder(itemView.getContext());
        eventBuilder.setEventCategory("home_services")
                .setEventDescFromResource(StringResources.tz_homeservices_item_clicked)
                .setContent(price)
                .setDesc1(itemId)
                .setDesc2(deeplinkType)
                .setDesc3(serviceName);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
