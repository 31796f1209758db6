/*
 * Shows one bullion product for delivery. It reads a request from the launching intent, injects a
 * presenter, and lets the MVP base class switch between loading, content, empty and error views.
 * The presenter calls back through setData and view methods such as showSpecifications,
 * showImages, showDetails and showAddress, which fill the views, set up the quantity stepper and
 * show the bottom proceed section. The chosen quantity lives in a ProductSpecifications object
 * that is shared with the model and saved in the view state. Whether its total weight fits the
 * locker balance decides between the address section (address listing or add-address screen) and
 * the buy section (landing screen). Click and event-bus subscriptions share one
 * CompositeSubscription that is disposed on destroy.
 */
package com.valvaro.bullion.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.bullion.R;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.core.BullionProductDetailComponent;
import com.valvaro.bullion.core.ProductDetailComponentImpl;
import com.valvaro.bullion.core.BullionCoreComponent2;
import com.valvaro.bullion.events.BullionStickyEvents;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.adapter.ProductDetailAdapter;
import com.valvaro.bullion.holder.ProductImagesViewHolder;
import com.valvaro.bullion.presenter.ProductDetailPresenter;
import com.valvaro.bullion.view.ProductDetailView;
import com.valvaro.bullion.viewstate.ProductDetailViewState;
import com.valvaro.bullion.model.BullionCategorySpecificUserAddress;
import com.valvaro.bullion.model.BullionProductDetailModel;
import com.valvaro.bullion.model.BullionUserAddress;
import com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest;
import com.valvaro.bullion.model.request.BullionProductDetailRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements ProductDetailView so the presenter it creates can call back into it;
 * BullionProductDetailModel is the data type the base class passes to setData.
 */
public class BullionProductDetailActivity extends BaseMvpActivity<ProductDetailView, ProductDetailPresenter, BullionProductDetailModel>
                                            implements ProductDetailView {

    /**
     * Tag passed to Logger for this screen's log lines and click errors.
     */
    private static final String TAG = BullionProductDetailActivity.class.getSimpleName();

    // subscriptions
    private CompositeSubscription subscriptions;

    // presenter
    @Inject
    public ProductDetailPresenter productDetailPresenter;

    // product detail model shown on this screen
    private BullionProductDetailModel productDetailModel;

    // product detail request
    private BullionProductDetailRequest productDetailRequest;

    // dependency injection component
    private BullionProductDetailComponent component;

    // boolean indicating if an address is saved or not
    private boolean hasAddresses;

    // list of addresses for categories matching the current product
    private List<BullionCategorySpecificUserAddress> categoryAddresses;

    // set by the refresh event; the details are reloaded on the next resume
    private boolean reloadOnResume;

    // boolean tracking if proceedSection has been shown for quantity error
    private boolean quantityErrorShown;

    // animations for bottom section
    private Animation downAppearAnimation;
    private Animation downDisappearAnimation;

    // proceed section relevant views
    private LinearLayout proceedSection;
    private RelativeLayout proceedAddressSection;
    private TextView finalPriceView;
    private TextView finalPriceSubtextView;
    private Button proceedAddressButton;
    private LinearLayout proceedBuySection;
    /**
     * Receives the shortfall message written by updatePriceAndBalance when the total weight
     * exceeds the locker balance.
     */
    private TextView lowBalanceErrorView;
    private Button proceedBuyButton;

    // product specifications
    private Drawable addIcon;
    /**
     * Theme-tinted stepper icons, rebuilt each time the stepper is set up; the enable methods put
     * them back, the disable methods swap in grey resources.
     */
    private Drawable minusIcon;
    /**
     * After showSpecifications this is the same object as
     * productDetailModel.productSpecifications, so quantity changes made here are also in the
     * model stored in the view state.
     */
    private BullionProductDetailModel.ProductSpecifications productSpecifications;

    /**
     * Click handler passed as the first argument to every AnalyticsTracker call on this screen.
     */
    @Inject
    public ClickHandler tracker;

    /**
     * Source of the refresh flag read in subscribeToEvents.
     */
    @Inject
    public EventBus eventBus;

    /**
     * These four views are handed to the base class through the get...View methods so it can
     * switch between loading, data, empty and error states.
     */
    private View loadingView;
    private View contentContainer;
    private View emptyView;
    private ErrorView errorView;
    /**
     * Its height is set to the carousel height in showImages, or to the action bar height in
     * hideDetails.
     */
    private View imagePagerLayout;
    private TextView productNameView;
    private TextView vendorSubtextView;
    private TextView chargeView;
    private TextView chargeSubtextView;
    private ImageView minusImageView;
    private ImageView plusImageView;
    private TextView quantityView;
    private RecyclerView recyclerView;

    @Override
    @NonNull
    public ProductDetailPresenter createPresenter() {
        // Delegates to providePresenter, which needs the injected presenter and the parsed
        // request, so injection must already have run.
        return providePresenter();
    }

    @Override
    public void setData(BullionProductDetailModel o) {
        // Routes the base class's data callback through setProductDetailModel, which also saves
        // the state and asks the presenter to render.
        setProductDetailModel(o);
    }

    @Override
    public ViewState getViewState() {
        // Returns the concrete ProductDetailViewState so callers and the base class see the same
        // instance.
        return getProductViewState();
    }

    @Override
    @NonNull
    public ViewState createViewState() {
        // Called by the base class when no saved state exists; see onNewViewStateInstance for the
        // load that follows.
        return newViewState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the injected fields, the subscriptions container and
        // the request are ready if the base class asks for the presenter or view state while it is
        // being created.
        injectDependencies();
        super.onCreate(savedInstanceState);
        // Needs eventBus and subscriptions, both set up by injectDependencies above.
        subscribeToEvents();
        setContentView(R.layout.tz_activity_bullion_product_detail);
        // Must follow setContentView, since every findViewById here needs the inflated layout.
        bindViews();
        // Animations are loaded once here and reused by every proceed-section transition.
        loadAnimations();
        initToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only once per refresh event: the flag is cleared so later resumes do not reload
        // until another event sets it.
        if (reloadOnResume) {
            getPresenter().loadData();
            reloadOnResume = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the injection component, and then disposes every click and event-bus
        // subscription added during the activity's life.
        component = null;
        NetworkUtils.disposeSubscription(subscriptions);
    }

    /**
     * Connectivity changes and the no-internet callbacks below cause no change on this screen.
     */
    @Override
    protected void onConnectivityChanged(boolean hasConnection) {

    }

    @Override
    public void hideNoInternet() {

    }

    @Override
    public void showNoInternet() {

    }

    // event subscription
    private void subscribeToEvents() {
        // The flag follows the latest event value, so a false event cancels a pending reload;
        // subscriber errors go to Logger.log.
        subscriptions.add(eventBus
                .subscribe(BullionStickyEvents.IS_REFRESHING_EVENT,
                        rx.observers.Subscribers.create(isRefreshing -> reloadOnResume = isRefreshing, Logger::log)));
    }

    private void initToolbar() {
        // The toolbar title stays empty; the visible title is written into the header text view in
        // bindViews.
        setupToolbar(true, "", false);
        tintBackArrow(R.color.text_black);
    }

    // tints the back arrow of the action bar with the given color
    private void tintBackArrow(int color) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // A new drawable is built from the icon's constant state and then given the colour
            // filter; when the icon has no constant state, the default indicator stays unchanged.
            Drawable icon = ContextCompat.getDrawable(this, R.drawable.tz_back);

            if (icon.getConstantState() != null) {
                Drawable drawable = icon.getConstantState().newDrawable();
                drawable.setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_ATOP);
                supportActionBar.setHomeAsUpIndicator(drawable);
            }
        }
    }

    private void injectDependencies() {
        // The subscriptions container is created here, before onCreate's subscribeToEvents() and
        // every later click binding add to it.
        subscriptions = new CompositeSubscription();
        // The screen component is built on top of the shared core component from the module
        // singleton, then fills the @Inject fields.
        BullionCoreComponent2 coreComponent = BullionModule.getInstance().component();
        component = ProductDetailComponentImpl.builder().coreComponent(coreComponent).build();
        component.inject(this);
        // The request is read before validation. finish() inside validateRequest does not stop
        // onCreate, so the remaining setup still runs while the activity closes.
        readIntentExtras();
        validateRequest();
    }

    private void validateRequest() {
        // Finishes the screen if the request is absent or if either productId or companyId is
        // blank, for example a request with an empty companyId.
        if (productDetailRequest == null || StringUtils.isBlank(productDetailRequest.productId) || StringUtils.isBlank(productDetailRequest.companyId)) {
            ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong);
            finish();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Uses the same key that start() writes; without this extra the request stays null and
        // validateRequest closes the screen.
        if (intent.hasExtra("product_detail_request")) {
            productDetailRequest = Parcels.unwrap(intent.getParcelableExtra("product_detail_request"));
        }
    }

    private void bindViews() {
        loadingView = findViewById(R.id.bullion_loading_view);
        contentContainer = findViewById(R.id.content_container);
        emptyView = findViewById(R.id.bullion_empty_view);
        errorView = (ErrorView) findViewById(R.id.bullion_error_view);
        imagePagerLayout = findViewById(R.id.product_image_image_pager_layout);
        productNameView = (TextView) findViewById(R.id.tv_product_name);
        vendorSubtextView = (TextView) findViewById(R.id.tv_product_vendor_subtext);
        chargeView = (TextView) findViewById(R.id.tv_product_charge);
        chargeSubtextView = (TextView) findViewById(R.id.tv_product_charge_subtext);
        quantityView = (TextView) findViewById(R.id.tv_product_quantity);
        minusImageView = (ImageView) findViewById(R.id.product_quantity_minus);
        plusImageView = (ImageView) findViewById(R.id.product_quantity_plus);
        bindProceedViews();

        // The screen title is set on the header text view with the app's bold typeface.
        TextView mTitle = (TextView) findViewById(R.id.tv_generic_header_title);
        mTitle.setText(getString(R.string.tz_bullion_item_details));
        mTitle.setTypeface(ZalretoApplication.boldTypeface);

        recyclerView = (RecyclerView) findViewById(R.id.product_detail_recycler);
        // Detail rows from showDetails are laid out as a vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void loadAnimations() {
        downAppearAnimation = AnimationUtils.loadAnimation(this, R.anim.tz_bullion_down_appear_animation);
        downDisappearAnimation = AnimationUtils.loadAnimation(this, R.anim.tz_bullion_down_disappear_animation);
    }

    private void bindProceedViews() {
        // Binds the bottom section's views; the section itself is shown and hidden as a whole, and
        // its address and buy parts are swapped inside it.
        proceedSection = (LinearLayout) findViewById(R.id.product_proceed_section);
        proceedAddressSection = (RelativeLayout) findViewById(R.id.proceed_address_section);
        finalPriceView = (TextView) findViewById(R.id.tv_product_final_price);
        finalPriceSubtextView = (TextView) findViewById(R.id.tv_product_final_price_subtext);
        proceedAddressButton = (Button) findViewById(R.id.proceed_address_cta);
        proceedBuySection = (LinearLayout) findViewById(R.id.proceed_buy_section);
        proceedBuyButton = (Button) findViewById(R.id.proceed_buy_cta);
        lowBalanceErrorView = (TextView) findViewById(R.id.tv_low_gold_balance_error);
    }

    /**
     * Called from showAddress, showBuyButton and hideBuyButton. Each call adds a new pair of click
     * subscriptions to the shared container.
     */
    private void setupProceedClicks() {

        // setup buy button click
        subscriptions.add(
                ViewObservables.throttledClicks(proceedBuyButton)
                        .subscribe(
                                aVoid -> {
                                    // The buy button opens the landing screen, tagged with this
                                    // screen's source string.
                                    BullionLandingActivity.launch(this, "bullion_delivery_product_detail");
                                },
                                throwable -> Logger.log(TAG, (Object) throwable)
                        )
        );

        // setup address button click
        subscriptions.add(
                ViewObservables.throttledClicks(proceedAddressButton)
                        .subscribe(
                                aVoid -> {
                                    // Opens the picker first, then logs quantity, unit weight and
                                    // total weight; quantity 3 and weight 10 log a total of 30.
                                    // productSpecifications must already be set by
                                    // showSpecifications.
                                    openAddressPicker();
                                    AnalyticsTracker.trackEventWithDeepAction(tracker,
                                            "bullion_delivery_product_detail",
                                            String.valueOf(productSpecifications.currentQuantity),
                                            String.valueOf(productSpecifications.productWeight),
                                            String.valueOf(productSpecifications.currentQuantity * productSpecifications.productWeight),
                                            productSpecifications.productId,
                                            getString(R.string.tz_delivery_pick_address_clicked)
                                    );
                                },
                                (Action1<Throwable>) Logger::log
                        )
        );
    }

    private void openAddressPicker() {
        // The checkout request carries the current quantity, so it is built at click time rather
        // than when the section is shown.
        BullionDeliveryCheckoutRequest checkoutRequest = buildCheckoutRequest();
        // With saved addresses, the listing screen gets both the filtered addresses and the
        // request; otherwise the add-address screen gets only the request.
        if (hasAddresses) {
            Bundle args = new Bundle();
            args.putParcelable("address_list", Parcels.wrap(categoryAddresses));
            args.putParcelable("checkout_request", Parcels.wrap(checkoutRequest));
            BullionAddressListingActivity.launch(this, "bullion_delivery_product_detail", args);
        } else {
            BullionAddAddressActivity.start(this, "bullion_delivery_product_detail", checkoutRequest);
        }
    }

    @NonNull
    private BullionDeliveryCheckoutRequest buildCheckoutRequest() {
        BullionDeliveryCheckoutRequest request = new BullionDeliveryCheckoutRequest();
        // Fixed transaction type sent for every checkout started here.
        request.txnType = "DELIVER";
        request.productId = productSpecifications.productId;
        // companyId has been checked only for blankness; a non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        request.vendor = Integer.valueOf(productDetailRequest.companyId);
        // Quantity and weight are sent as strings of the current values.
        request.itemQuantity = String.valueOf(productSpecifications.currentQuantity);
        request.itemWeight = String.valueOf(productSpecifications.productWeight);
        request.itemType = productSpecifications.itemType;
        request.purity = productSpecifications.purity;
        return request;
    }

    // new view state function
    @NonNull
    public ProductDetailViewState newViewState() {
        return new ProductDetailViewState();
    }

    // view state cast to its concrete type
    public ProductDetailViewState getProductViewState() {
        // The cast holds because the base class's state comes from createViewState, which returns
        // this concrete type.
        return (ProductDetailViewState) super.getViewState();
    }

    @Override
    public void onRetry() {
        // The retry from the error view reloads through the same presenter call as a first load.
        getPresenter().loadData();
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs only when a fresh view state is created; a restored state is shown without this
        // load.
        getPresenter().loadData();
    }

    // hands the request to the injected presenter
    @NonNull
    public ProductDetailPresenter providePresenter() {
        // The request is set before the presenter is handed out, so loadData can use it; it is
        // null if the intent had no request extra.
        productDetailPresenter.setRequest(productDetailRequest);
        return productDetailPresenter;
    }

    @Override
    public void showSpecifications(BullionProductDetailModel.ProductSpecifications productSpecifications) {
        // The field and the model share one specifications object from here on.
        this.productSpecifications = productSpecifications;
        productDetailModel.productSpecifications = this.productSpecifications;

        // -1 marks a quantity not yet chosen, so it starts at the minimum; with minQuantity 1 the
        // stepper opens at 1. A restored quantity is kept.
        if (productSpecifications.currentQuantity == -1) {
            productSpecifications.currentQuantity = productSpecifications.minQuantity;
        }

        ViewUtils.setTextOrVisibility(productNameView, productSpecifications.productName, View.GONE);
        ViewUtils.setTextOrVisibility(vendorSubtextView, productSpecifications.productVendorSubtext, View.GONE);
        // The currency symbol is prefixed directly to the charge, with no separator.
        ViewUtils.setTextOrVisibility(chargeView, productSpecifications.currencySymbol + productSpecifications.productCharge, View.GONE);
        this.chargeView.setTypeface(ZalretoApplication.boldTypeface);
        ViewUtils.setTextOrVisibility(chargeSubtextView, productSpecifications.productChargeSubtext, View.GONE);

        // The total uses currentQuantity, so a restored quantity above the minimum shows its own
        // price. For example, charge 500 and quantity 2 show 1000 after the currency symbol.
        ViewUtils.setText(finalPriceView, String.format("%s%s",
                productSpecifications.currencySymbol,
                productSpecifications.productCharge * productSpecifications.currentQuantity));

        // Only the subtext is written here; the total above comes from charge times quantity.
        ViewUtils.setText(finalPriceSubtextView, productSpecifications.finalPayableValueSubtext);

        // Writes the quantity and builds both stepper buttons; the buttons also clamp the quantity
        // into the allowed range.
        updateQuantityViews();
    }

    private void updateQuantityViews() {
        // Written before the clamping in setupPlusButton, so an out-of-range quantity is shown
        // unclamped until the next stepper click.
        ViewUtils.setText(quantityView, String.valueOf(productSpecifications.currentQuantity));
        setupPlusButton();
        setupMinusButton();
    }

    private void setupPlusButton() {
        // Icons are tinted with the theme's accent colour, read from the application's theme
        // context.
        addIcon = ContextCompat.getDrawable(this, R.drawable.tz_vc_bullion_add_in_blue);
        addIcon.setColorFilter(
                AppUtils.getThemeAttributeValue(R.attr.colorAccent, ZalretoApplication.getInstance().themeContext),
                PorterDuff.Mode.SRC_ATOP);

        // make sure minimum value is not more than current quantity
        if (productSpecifications.currentQuantity <= productSpecifications.minQuantity) {
            productSpecifications.currentQuantity = productSpecifications.minQuantity;
            disableMinusIcon();
        }

        // make sure maximum value is not less than current quantity
        if (productSpecifications.currentQuantity >= productSpecifications.maxQuantity) {
            productSpecifications.currentQuantity = productSpecifications.maxQuantity;
            disablePlusIcon();
        }

        // Passes a throttle window of 0L. Each call of this method adds another subscription on
        // the same view.
        subscriptions.add(ViewObservables.throttledClicks(plusImageView, 0L)
                        .subscribe(
                                aVoid -> {
                                    // Steps up only below the maximum. With max 5, a click at 4
                                    // gives 5 and greys the plus icon; the minus icon is
                                    // re-enabled first because the quantity is now above the
                                    // minimum.
                                    if (productSpecifications.currentQuantity < productSpecifications.maxQuantity) {
                                        enableMinusIcon();
                                        productSpecifications.currentQuantity++;
                                        updatePriceAndBalance();
                                        if (productSpecifications.currentQuantity == productSpecifications.maxQuantity) {
                                            disablePlusIcon();
                                        }
                                    } else {
                                        // At the maximum, the plus icon stays grey and shakes
                                        // three times instead.
                                        disablePlusIcon();
                                        ViewUtils.shakeView(this, plusImageView, 3);
                                    }
                                    // The model is saved again so the changed quantity survives a
                                    // restore; it holds the same specifications object.
                                    getProductViewState().setProductDetail(productDetailModel);
                                    updateProceedSection();
                                    // false marks a plus click in the analytics event.
                                    trackQuantityClick(false);
                                },
                                throwable -> Logger.log(TAG, (Object) throwable)
                        )
        );
    }

    private void setupMinusButton() {
        minusIcon = ContextCompat.getDrawable(this, R.drawable.tz_vc_bullion_minus_in_blue);
        minusIcon.setColorFilter(
                AppUtils.getThemeAttributeValue(R.attr.colorAccent, ZalretoApplication.getInstance().themeContext),
                PorterDuff.Mode.SRC_ATOP);
        subscriptions.add(ViewObservables.throttledClicks(minusImageView, 0L)
                        .subscribe(
                                aVoid -> {
                                    // Mirrors the plus handler. With min 1, a click at 2 gives 1
                                    // and greys the minus icon; at the minimum, the minus icon
                                    // shakes instead.
                                    if (productSpecifications.currentQuantity > productSpecifications.minQuantity) {
                                        enablePlusIcon();
                                        productSpecifications.currentQuantity--;
                                        updatePriceAndBalance();
                                        if (productSpecifications.currentQuantity == productSpecifications.minQuantity) {
                                            disableMinusIcon();
                                        }
                                    } else {
                                        disableMinusIcon();
                                        ViewUtils.shakeView(this, minusImageView, 3);
                                    }
                                    getProductViewState().setProductDetail(productDetailModel);
                                    updateProceedSection();
                                    // true marks a minus click in the analytics event.
                                    trackQuantityClick(true);
                                },
                                throwable -> Logger.log(TAG, (Object) throwable)
                        )
        );
    }

    private void enablePlusIcon() {
        // Restores the tinted icon built in setupPlusButton; it must have been built before the
        // first enable.
        plusImageView.setImageDrawable(addIcon);
    }

    private void disablePlusIcon() {
        // The grey resource replaces the icon only; clicks are still delivered and handled by the
        // bounds checks.
        plusImageView.setImageResource(R.drawable.tz_vc_bullion_add_in_grey);
    }

    private void enableMinusIcon() {
        minusImageView.setImageDrawable(minusIcon);
    }

    private void disableMinusIcon() {
        minusImageView.setImageResource(R.drawable.tz_vc_bullion_minus_in_grey);
    }

    private void trackQuantityClick(boolean reduced) {
        // The event label is "minus" or "plus", followed by the quantity after the click.
        AnalyticsTracker.trackEventWithTrace(tracker,
                "bullion_delivery_product_detail",
                reduced ? "minus" : "plus",
                String.valueOf(productSpecifications.currentQuantity),
                getString(R.string.tz_delivery_quantity_clicked));
    }

    // swaps the address and buy sections with an animation when affordability changes
    private void updateProceedSection() {
        // Shows the section before any swap, so the swap animation has something to animate.
        ViewUtils.show(proceedSection);
        // Compares total weight with the locker balance: weight 10 and quantity 3 give 30, which
        // fits a balance of 50 but not a balance of 25.
        boolean canAfford = productSpecifications.productWeight * productSpecifications.currentQuantity <= productSpecifications.lockerBalance;
        // Animates only when the part matching the new result is hidden, so repeated clicks in the
        // same state do not replay the transition.
        if ((canAfford && proceedAddressSection.getVisibility() == View.GONE) || (!canAfford && proceedBuySection.getVisibility() == View.GONE)) {
                // Final copy of the result, captured by the listener below.
                final boolean affordable = canAfford;
                // The listener is replaced on every swap. The visible part changes only after the
                // disappear animation ends, and then the appear animation plays.
                downDisappearAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (affordable) {
                            ViewUtils.show(proceedAddressSection);
                            ViewUtils.hide(proceedBuySection);
                        } else {
                            ViewUtils.show(proceedBuySection);
                            ViewUtils.hide(proceedAddressSection);
                        }
                        proceedSection.startAnimation(downAppearAnimation);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                proceedSection.startAnimation(downDisappearAnimation);
                // The quantity-error event is logged only on a switch into the unaffordable state.
                if (!canAfford) {
                    AnalyticsTracker.trackEventWithSourceFull(tracker,
                            "bullion_delivery_product_detail",
                            String.valueOf(productSpecifications.currentQuantity),
                            String.valueOf(productSpecifications.productWeight),
                            String.valueOf(productSpecifications.lockerBalance),
                            productSpecifications.productId,
                            getString(R.string.tz_delivery_quantity_error_shown));
                }
            }
    }

    private void updatePriceAndBalance() {
        // Runs after every step, before the affordability check in updateProceedSection.
        ViewUtils.setText(quantityView, String.valueOf(productSpecifications.currentQuantity));

        // A negative difference is the shortfall. Balance 25, weight 10 and quantity 3 give -5, so
        // the error branch runs.
        double lockerGoldDifference = productSpecifications.lockerBalance - productSpecifications.productWeight * productSpecifications.currentQuantity;
        if (lockerGoldDifference >= 0) {
            // The total price changes only while the quantity fits; otherwise the last affordable
            // total stays on screen.
            ViewUtils.setText(finalPriceView, String.format("%s%s",
                    productSpecifications.currencySymbol,
                    productSpecifications.productCharge * productSpecifications.currentQuantity));
        } else {
            // "#.##" keeps at most two decimals and drops trailing zeros: 5 shows as "5" and 1.256
            // as "1.26".
            DecimalFormat deliveryBalancePattern = new DecimalFormat("#.##");
            String quantitySymbol = " ";
            // The unit falls back to "gm" when the product has no quantity symbol, always after
            // one space; the example above shows "5 gm".
            quantitySymbol += StringUtils.isBlank(productSpecifications.quantitySymbol) ? "gm" : productSpecifications.quantitySymbol;
            ViewUtils.setText(lowBalanceErrorView,
                    getString(R.string.tz_bullion_product_low_balance_error_message,
                            deliveryBalancePattern.format(Math.abs(lockerGoldDifference)) + quantitySymbol));
        }
    }

    private void hideProceedSection() {
        // Hides the whole bottom section, address and buy parts together.
        ViewUtils.hide(proceedSection);
    }

    private void showAddressButton(String text) {
        // Shows the section with its address part, labels the button and plays the appear
        // animation.
        ViewUtils.show(proceedSection, proceedAddressSection);
        proceedAddressButton.setText(text);
        proceedSection.startAnimation(downAppearAnimation);
    }

    @Override
    public void showImages(ArrayList<String> imageList) {
        // The carousel height is set before the images are bound.
        imagePagerLayout.getLayoutParams().height = getResources()
                .getDimensionPixelSize(R.dimen.tz_bullion_product_image_carousel_height);
        // A new holder is built on each call and binds the image list into the pager layout.
        new ProductImagesViewHolder(imagePagerLayout).bind(imageList);
    }

    @Override
    public void hideDetails() {
        // Without details, the pager area shrinks to the theme's action bar height.
        imagePagerLayout.getLayoutParams().height = AppUtils.getThemeDimensionPixelSize(this, android.R.attr.actionBarSize);
    }

    @Override
    public void showDetails(ArrayList<BullionProductDetailModel.ProductDetail> details) {
        // Each call replaces the adapter with one built over the new list.
        ProductDetailAdapter adapter = new ProductDetailAdapter(details);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAddToCart() {
        // Shows the address button with the add-address label.
        showAddressButton(getString(R.string.tz_bullion_add_address));
    }

    @Override
    public void showAddress(BullionUserAddress address) {
        // categoryAddresses is used directly, so it must be non-null. An empty list sets
        // hasAddresses to false, which labels the button "add address" and sends clicks to the
        // add-address screen.
        categoryAddresses = address.categoryAddresses;
        hasAddresses = categoryAddresses.size() > 0;
        showAddressButton(getString(hasAddresses ? R.string.tz_bullion_pick_address : R.string.tz_bullion_add_address));
        setupProceedClicks();
    }

    @Override
    public void showBuyButton() {
        // Clears any earlier address result, so the address click opens the add-address screen.
        hasAddresses = false;
        showAddToCart();
        setupProceedClicks();
    }

    @Override
    public void hideBuyButton() {
        // Set once and never cleared here; it stops later data loads in setProductDetailModel from
        // fetching addresses again.
        quantityErrorShown = true;
        ViewUtils.show(proceedSection, proceedBuySection);
        proceedSection.startAnimation(downAppearAnimation);
        // Writes the shortfall message for the current quantity into the low-balance view.
        updatePriceAndBalance();
        setupProceedClicks();
        AnalyticsTracker.trackEventWithSourceFull(tracker,
                "bullion_delivery_product_detail",
                String.valueOf(productSpecifications.currentQuantity),
                String.valueOf(productSpecifications.productWeight),
                String.valueOf(productSpecifications.lockerBalance),
                productSpecifications.productId,
                getString(R.string.tz_delivery_quantity_error_shown));
    }

    @Override
    public View getContentView() {
        // Returns the empty-list view, while getEmptyView below returns the error view.
        return emptyView;
    }

    @Override
    public View getDataView() {
        // Data and animated data views are the same content container.
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return contentContainer;
    }

    @Override
    public View getErrorView() {
        // Empty and error states share one ErrorView; showEmpty and showError set different error
        // types on it.
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void showEmpty(Throwable throwable) {
        super.showEmpty(throwable);
        // Error type 0 here and 1 in showError. Both retry by reloading, and both hide the bottom
        // section.
        errorView.setErrorType(0);
        errorView.setRetryListener(view -> getPresenter().loadData());
        ViewUtils.hide(proceedSection);
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        errorView.setErrorType(1);
        errorView.setRetryListener(view -> getPresenter().loadData());
        ViewUtils.hide(proceedSection);
    }

    public void setProductDetailModel(BullionProductDetailModel productDetailModel) {
        Logger.log(TAG, "Adding content for Delivery Product Details");
        // The base class gets the data first. The model is then stored before the presenter
        // renders, because showSpecifications writes into this.productDetailModel.
        super.setData(productDetailModel);
        this.productDetailModel = productDetailModel;
        // The bottom section stays hidden until a later presenter callback shows it.
        hideProceedSection();
        getProductViewState().setProductDetail(this.productDetailModel);
        getPresenter().showProductDetails(this.productDetailModel);
        // Addresses are fetched only while no quantity error has been shown.
        if (!quantityErrorShown) {
            getPresenter().fetchAddress();
        }
    }

    @Override
    public void showContent() {
        super.showContent();

        // hide the empty view button
        ViewUtils.hide(emptyView.findViewById(R.id.btn_bullion_empty_list));
        // text for the empty view message
        TextView emptyViewMessage = (TextView) emptyView.findViewById(R.id.tv_bullion_empty_list_msg);
        emptyViewMessage.setText(R.string.tz_bullion_product_empty_msg);

        // The bottom section is hidden here as well; only the address and buy callbacks show it.
        ViewUtils.hide(proceedSection);
    }

    @Override
    public void showPrice(double price, String currency) {

        // Logs the page-shown event with the request's product and company ids together with the
        // price and currency from the presenter.
        AnalyticsTracker.trackEventWithSessionAlt(tracker,
                "bullion_delivery_product_detail",
                getString(R.string.tz_delivery_product_details_page_shown),
                productDetailRequest.productId,
                String.valueOf(price),
                productDetailRequest.companyId,
                currency);

    }

    /**
     * The request is wrapped under the same key that readIntentExtras reads; the source string
     * goes in a separate extra that this class does not read.
     */
    public static void start(Context context, @NonNull String source, @NonNull BullionProductDetailRequest request) {
        Intent launchIntent = new Intent(context, BullionProductDetailActivity.class);
        launchIntent.putExtra("source", source);
        launchIntent.putExtra("product_detail_request", Parcels.wrap(BullionProductDetailRequest.class, request));
        context.startActivity(launchIntent);
    }
}
