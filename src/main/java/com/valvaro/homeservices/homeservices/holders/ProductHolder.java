/*
 * Binds a product row: title, price or on-inspection label, short description, on-inspection
 * message and an optional rate card link. Title touches go to ProductTitleClickAction when a long
 * description exists, rate card clicks go to RateCardClickAction, and card clicks go to
 * ProductCardClickAction. The two constructor subjects carry rate card item ids and long
 * description data out to the caller; those actions publish on them through this holder's
 * package-private fields. openItem is the shared route for opening an item.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.DrawableUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources.ColorResources;
import com.valvaro.resources.AppResources.DrawableResources;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.resources.AppResources.StringResources;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.homeservices.homeservices.Models.ProductLongDescriptionData;
import com.valvaro.homeservices.homeservices.Models.TypedItem;
import com.valvaro.homeservices.homeservices.utils.HomeServicesHelper;

public class ProductHolder extends BaseHolder<TypedItem> {

    private static final String TAG = ProductHolder.class.getSimpleName();
    private ImageView titleIconView;
    /**
     * Package-private so ProductTitleClickAction can read its width and trailing drawable.
     */
    TextView titleView;

    private TextView shortDescriptionView;

    private TextView priceView;

    private TextView onInspectionView;

    private TextView onInspectionMessageView;

    private TextView rateCardCtaView;

    /**
     * Receives the item id of a rate card link click, published by RateCardClickAction.
     */
    rx.subjects.PublishSubject<Integer> itemClickSubject;

    /**
     * Receives the title and long description when the title's info icon is touched, published by
     * ProductTitleClickAction.
     */
    rx.subjects.PublishSubject<ProductLongDescriptionData> descriptionClickSubject;


    public ProductHolder(View itemView,
                         rx.subjects.PublishSubject<Integer> itemClickSubject,
                         rx.subjects.PublishSubject<ProductLongDescriptionData> descriptionClickSubject) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(IdResources.tz_tv_product_title);
        priceView = (TextView) itemView.findViewById(IdResources.tz_tv_product_price);
        shortDescriptionView = (TextView) itemView.findViewById(IdResources.tz_tv_product_short_description);
        onInspectionView = (TextView) itemView.findViewById(IdResources.tz_tv_on_inspection);
        onInspectionMessageView = (TextView) itemView.findViewById(IdResources.tz_tv_on_inspection_message);
        rateCardCtaView = (TextView) itemView.findViewById(IdResources.tz_tv_rate_card_cta);
        this.itemClickSubject = itemClickSubject;
        this.descriptionClickSubject = descriptionClickSubject;
        titleIconView = (ImageView) itemView.findViewById(IdResources.tz_iv_product_title_icon);
    }

    @Override
    public void bind(TypedItem modelType, int position) {

        HomeServicesItemListModel model = (HomeServicesItemListModel) modelType.data;

        // bind title
        if (!StringUtils.isBlank(model.title)) {
            ViewUtils.show(titleView);
            titleView.setText(model.title);
            // With a long description, the title is cut to one ellipsized line and gets a trailing
            // info icon; ProductTitleClickAction reads that icon as the right compound drawable to
            // find the touch zone.
            if (!StringUtils.isBlank(model.productLongDescription)) {
                Drawable d = ContextCompat.getDrawable(itemView.getContext(), DrawableResources.tz_order_info_icon);
                titleView.setMaxLines(1);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
                titleView.setCompoundDrawablePadding(5);
                ViewObservables.throttledTouches(titleView).subscribe(ProductTitleClickAction.create(this, model));
            } else {
                // Undoes the long-description styling and touch listener, which a reused holder
                // may still carry from an earlier item.
                titleView.setMaxLines(Integer.MAX_VALUE);
                titleView.setEllipsize(null);
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                titleView.setCompoundDrawablePadding(0);
                titleView.setOnTouchListener(null);
            }
        } else {
            ViewUtils.hide(titleView);
        }

        // bind price
        if (model.price == 0.0) {
            ViewUtils.hide(priceView);
            ViewUtils.show(onInspectionView);
        } else {
            // String.valueOf on a double keeps the decimal form, so a price of 250 goes into
            // tz_amount_placeholder_string as "250.0".
            priceView.setText(itemView
                    .getContext()
                    .getString(StringResources.tz_amount_placeholder_string, String.valueOf(model.price)));
            ViewUtils.show(priceView);
            ViewUtils.hide(onInspectionView);
        }

        // bind product short description
        if (!StringUtils.isBlank(model.productShortDescription)) {
            shortDescriptionView.setText(model.productShortDescription);
            ViewUtils.show(shortDescriptionView);
        } else {
            ViewUtils.hide(shortDescriptionView);
        }

        // bind on_inspection_message
        if (!StringUtils.isBlank(model.productOnInspectionMessage)) {
            onInspectionMessageView.setText(model.productOnInspectionMessage);
            ViewUtils.show(onInspectionMessageView);
        } else {
            ViewUtils.hide(onInspectionMessageView);
        }

        // bind rate_card message
        if (model.isRateCardAvailable) {
            ViewUtils.show(rateCardCtaView);
            ViewObservables.throttledClicks(rateCardCtaView)
                    .subscribe(RateCardClickAction.create(this, model),
                            RateCardErrorAction.getInstance());
        } else {
            ViewUtils.hide(rateCardCtaView);
        }

        // subscribe
        ViewObservables.throttledClicks(itemView)
                .subscribe(ProductCardClickAction.create(this, model),
                        ProductCardErrorAction.getInstance());

        // Tints the title icon's current drawable with the theme's colorAccent value on every
        // bind.
        DrawableUtils.applyColorFilter(titleIconView.getDrawable(),
                AppUtils.getThemeAttributeValue(
                        ColorResources.colorAccent,
                        titleIconView.getContext())
        );

    }

    /**
     * Shared by card clicks and by title touches outside the info icon: records the click, then
     * resolves and opens the deeplink in this view's context.
     */
    void openItem(HomeServicesItemListModel model) {
        trackItemClick(HomeServicesHelper.getPriceText(model), model.itemId + "", HomeServicesHelper.getDeeplinkType(model.deeplink), model.title);
        DeepLinkRouter.resolveUrlIntent(model.deeplink).performAction(itemView.getContext());
    }


    /**
     * Both log helpers use Logger.log, whereas the other holders use Logger.logException.
     */
    static void logCardError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    static void logRateCardError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    /**
     * Same home_services event shape as HomeServicesHolder: the price text as content, then item
     * id, deeplink type and title.
     */
    private void trackItemClick(String price, String itemId, String deeplinkType, String serviceName) {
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
