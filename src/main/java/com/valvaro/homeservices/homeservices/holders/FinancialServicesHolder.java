/*
 * Binds a HomeServicesItemListModel to a financial service card with an optional icon, title and
 * description. bind fills or hides each view, then subscribes the card's click observable to
 * FinancialServicesClickAction and FinancialServicesErrorAction. The click action calls back into
 * trackFinancialServiceClick here before it opens the deeplink, and reads the position field as
 * the card id for analytics.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources.DrawableResources;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.resources.AppResources.StringResources;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.homeservices.homeservices.Models.TypedItem;

public class FinancialServicesHolder extends BaseHolder<TypedItem> {

    private static final String TAG = FinancialServicesHolder.class.getSimpleName();
    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;

    /**
     * Set once at construction and sent as the card id in click analytics; bind's position
     * argument does not update it.
     */
    int position;

    public FinancialServicesHolder(View itemView, int position) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(IdResources.tz_financial_service_icon);
        titleView = (TextView) itemView.findViewById(IdResources.tz_financial_service_title);
        descriptionView = (TextView) itemView.findViewById(IdResources.tz_financial_service_description);
        this.position = position;
    }

    @Override
    public void bind(TypedItem modelType, int position) {
        // The TypedItem must carry a HomeServicesItemListModel, otherwise this cast throws
        // ClassCastException.
        HomeServicesItemListModel model = (HomeServicesItemListModel) modelType.data;

        ViewUtils.setTextOrVisibility(titleView, model.title, View.GONE);
        ViewUtils.setTextOrVisibility(descriptionView, model.description, View.GONE);

        // A blank image URL hides the icon; otherwise the image loads with tz_deals_default_img as
        // the fallback drawable and the icon is shown.
        if (!StringUtils.isBlank(model.imageUrl)) {
            ViewUtils.loadImageSafely(itemView.getContext(), iconView, model.imageUrl, DrawableResources.tz_deals_default_img);
            ViewUtils.show(iconView);
        } else {
            ViewUtils.hide(iconView);
        }

        // A new subscription is made on every bind, and each one captures the model bound at that
        // time.
        ViewObservables.throttledClicks(itemView)
                .subscribe(FinancialServicesClickAction.create(this, model),
                        FinancialServicesErrorAction.getInstance());

    }

    static void logError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    /**
     * Sends a basic click event in category financial_services, with the card id, item id and
     * service name as description fields 1 to 3.
     */
    final void trackFinancialServiceClick(String cardId, String itemId, String serviceName) {
        final EventBuilder eventBuilder = new EventBuilder(itemView.getContext());
        eventBuilder.setEventCategory("financial_services")
                .setEventDescFromResource(StringResources.tz_financial_services_category_click)
                .setDesc1(cardId)
                .setDesc2(itemId)
                .setDesc3(serviceName);
        ClickEvents.sendBasicClick(eventBuilder);
    }

}
