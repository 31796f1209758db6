/*
 * Binds one product row: a title with an optional info icon, then either a price or an
 * on-inspection label, a short description, an inspection message and an optional rate-card
 * button. Two subjects passed in by the row's creator carry events outward: the item ID when the
 * rate card is tapped, and the title and long description when the info icon is pressed. A tap
 * elsewhere on the title, or on the row, records a click event and opens the model's deeplink.
 * Because holders are recycled, bind either sets or resets each view for every row.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ThemeUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.homeservices.homeservices.Models.ProductLongDescriptionData;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;
import com.valvaro.affiliate.financialservices.utils.FinancialServicesUtils;

import rx.subjects.PublishSubject;

public class ProductViewHolder extends BaseViewHolder<ValueHolder> {

    private static final String TAG = ProductViewHolder.class.getSimpleName();
    TextView productTitleView;
    private ImageView iconView;
    private TextView priceView;
    private TextView descriptionView;
    private TextView inspectionView;
    private TextView inspectionMessageView;
    private TextView rateCardButton;
    /**
     * Receives the model's itemId from onRateCardClicked; it is owned by the code that created
     * this holder.
     */
    PublishSubject<Integer> itemIdSubject;
    /**
     * Receives the title and long description when the info icon on the title is pressed.
     */
    PublishSubject<ProductLongDescriptionData> productClickSubject;

    public ProductViewHolder(View itemView, PublishSubject<Integer> clickSubject,
      PublishSubject<ProductLongDescriptionData> productClickSubject) {
        super(itemView);
        productTitleView = (TextView) itemView.findViewById(R.id.tz_tv_product_title);
        priceView = (TextView) itemView.findViewById(R.id.tz_tv_product_price);
        descriptionView = (TextView) itemView.findViewById(R.id.tz_tv_product_short_description);
        inspectionView = (TextView) itemView.findViewById(R.id.tz_tv_on_inspection);
        inspectionMessageView = (TextView) itemView.findViewById(R.id.tz_tv_on_inspection_message);
        rateCardButton = (TextView) itemView.findViewById(R.id.tz_tv_rate_card_cta);
        this.itemIdSubject = clickSubject;
        this.productClickSubject = productClickSubject;
        iconView = (ImageView) itemView.findViewById(R.id.tz_iv_product_title_icon);
    }

    static void logError(Throwable error) {
        Logger.log(TAG, (Object) error);
    }

    @Override
    public void bind(final ValueHolder viewModel, int type) {
        // The payload must be a HomeServicesItemListModel, otherwise this cast fails.
        final HomeServicesItemListModel homeServicesPayload = (HomeServicesItemListModel) viewModel.payload;
        if (!StringUtils.isBlank(homeServicesPayload.title)) {
            ViewUtils.show(productTitleView);
            productTitleView.setText(homeServicesPayload.title);
            // The info icon is added only when a long description exists. The title is kept to one
            // ellipsized line so the icon stays at the end of the view, where onTitleTouched tests
            // for it.
            if (!StringUtils.isBlank(homeServicesPayload.productLongDescription)) {
                Drawable endIconView = ContextCompat.getDrawable(itemView.getContext(), R.drawable.tz_order_info_icon);
                productTitleView.setMaxLines(1);
                productTitleView.setEllipsize(TextUtils.TruncateAt.END);
                productTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, endIconView, null);
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the icon
                // just set; it is tinted with the theme's accent colour.
                AppUtils.applyColorFilter(productTitleView.getCompoundDrawables()[2],
                  ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, productTitleView.getContext()));
                productTitleView.setCompoundDrawablePadding(5);
                // Touches are subscribed through HomeServicesTouchAction with this holder and the
                // current payload.
                ViewObservables.throttledTouches(productTitleView).subscribe(
                  HomeServicesTouchAction.create(this, homeServicesPayload));
            } else {
                // Every setting made by the long-description branch is undone here. A recycled
                // holder would otherwise keep the one-line limit, the icon and the touch handling
                // from an earlier row.
                productTitleView.setMaxLines(Integer.MAX_VALUE);
                productTitleView.setEllipsize(null);
                productTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                productTitleView.setCompoundDrawablePadding(0);
                productTitleView.setOnTouchListener(null);
            }
        } else {
            ViewUtils.hide(productTitleView);
        }

        // An exact zero price swaps the price for the on-inspection label.
        if (homeServicesPayload.price == 0.0) {
            ViewUtils.hide(priceView);
            ViewUtils.show(inspectionView);
        } else {
            // The price goes into the placeholder string through String.valueOf, so a price of 499
            // shows as "499.0".
            priceView.setText(itemView.getContext().getString(R.string.tz_amount_placeholder_string,
              String.valueOf(homeServicesPayload.price)));
            ViewUtils.show(priceView);
            ViewUtils.hide(inspectionView);
        }

        if (!StringUtils.isBlank(homeServicesPayload.productShortDescription)) {
            descriptionView.setText(homeServicesPayload.productShortDescription);
            ViewUtils.show(descriptionView);
        } else {
            ViewUtils.hide(descriptionView);
        }

        if (!StringUtils.isBlank(homeServicesPayload.productOnInspectionMessage)) {
            inspectionMessageView.setText(homeServicesPayload.productOnInspectionMessage);
            ViewUtils.show(inspectionMessageView);
        } else {
            ViewUtils.hide(inspectionMessageView);
        }

        // The rate-card button appears and takes throttled clicks only when the model says a rate
        // card is available.
        if (homeServicesPayload.isRateCardAvailable) {
            ViewUtils.show(rateCardButton);
            ViewObservables.throttledClicks(rateCardButton)
              .subscribe(HomeServicesRefreshAction.create(this, homeServicesPayload),
                ErrorLogAction.getInstance());
        } else {
            ViewUtils.hide(rateCardButton);
        }

        // Every bind subscribes the row's throttled clicks again, using the current payload.
        ViewObservables.throttledClicks(itemView).subscribe(
          HomeServicesRetryAction.create(this, homeServicesPayload), ThrowableLogAction.getInstance());
        // The leading icon is tinted with the theme accent on every bind.
        AppUtils.applyColorFilter(iconView.getDrawable(),
          ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, iconView.getContext()));
    }

    // A press on the trailing info icon shows the long description, anywhere else opens the deeplink.
    static void onTitleTouched(ProductViewHolder holder, HomeServicesItemListModel model, MotionEvent event) {
        // The description data is built before the action check, so it is built for every touch
        // event, even those that are then ignored.
        ProductLongDescriptionData data = new ProductLongDescriptionData();
        data.productTitle = model.title;
        data.productLongDescription = model.productLongDescription;
        // Only ACTION_DOWN is handled. With a view width of 300 and an icon width of 40, a touch
        // at x of 260 or more sends the long description, and a touch below 260 opens the
        // deeplink.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // This assumes the right-hand drawable is set, which bind does only when the long
            // description is not blank.
            if (event.getX() >= holder.productTitleView.getWidth()
              - holder.productTitleView.getCompoundDrawables()[2].getBounds().width()) {
                holder.productClickSubject.onNext(data);
            } else {
                holder.openDeeplink(model);
            }
        }
    }

    /**
     * Only the model's itemId is sent; the click value is unused.
     */
    static void onRateCardClicked(ProductViewHolder holder, HomeServicesItemListModel model, Void v) {
        holder.itemIdSubject.onNext(model.itemId);
    }

    static void logSubscriptionError(Throwable error) {
        Logger.log(TAG, (Object) error);
    }

    static void onItemClicked(ProductViewHolder holder, HomeServicesItemListModel model, Void v) {
        holder.openDeeplink(model);
    }

    private void openDeeplink(HomeServicesItemListModel homeServiceIconListModel) {
        // The click is tracked before the deeplink is resolved and started.
        trackClick(FinancialServicesUtils.getPriceText(homeServiceIconListModel),
          String.valueOf(homeServiceIconListModel.itemId),
          FinancialServicesUtils.getTypeParam(homeServiceIconListModel.deeplink),
          homeServiceIconListModel.title);
        DeepLinkRouter.resolveUrlIntent(homeServiceIconListModel.deeplink).performAction(itemView.getContext());
    }

    private void trackClick(String value, String itemId, String deeplinkType, String itemTitle) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(itemView.getContext());
        // The event goes under "home_services", with the price text as content, then the item ID,
        // the deeplink type and the title as descriptions one to three.
        builder.setEventCategory("home_services")
          .setEventDescFromResource(R.string.tz_homeservices_item_clicked).setContent(value)
          .setDesc1(itemId).setDesc2(deeplinkType).setDesc3(itemTitle);
        ClickEvents.sendBasicClick(builder);
    }
}
