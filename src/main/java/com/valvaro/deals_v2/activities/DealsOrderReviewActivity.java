/*
 * Shows the review step for a deal order before payment. It reads a serialized order from the
 * launching intent and draws the item, quantity, coupon, cash and payable amounts. Coupon results
 * from a coupons fragment and cash apply/remove responses from the checkout API both replace the
 * shared orderData and call bindOrderData to redraw, so that method runs many times per screen.
 * The pay button disables itself and sends an order validation request; success hands off to the
 * inherited payment flow, and failure opens a message dialog through a deep link. All Rx
 * subscriptions go into one CompositeSubscription that is disposed in onDestroy, and analytics
 * events record the screen view, taps and dialog choices.
 */
package com.valvaro.deals_v2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.OrderCouponsApplyFragment;
import com.zalreto.data.KeyValuePair;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.utilities.DrawableUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsHelper;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickHandler.ClickEventBuilder;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.events.analytics.AnalyticsEvent;
import com.valvaro.deals.R;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.dialogs.DealsOrderReviewCancelDialog;
import com.valvaro.deals_v2.model.ApiResult;
import com.valvaro.deals_v2.model.DealOrderReviewDialogData;
import com.valvaro.deals_v2.di.DealRepository;
import com.valvaro.deals_v2.search.OrderReviewDialogFactory;

import java.net.URLEncoder;
import java.util.Map;

import modularity.subscription.SubscriptionBenefitView;
import host.provider.common.CommonHeaderProvider;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DealsOrderReviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the offer id. The id is sent with order validation and used as the
     * content of every popup analytics event.
     */
    public static final String OFFER_ID_EXTRA = "offer_id";

    /**
     * Intent extra key for the number of coupons chosen before this screen; it is read into
     * selectedCouponsCount with a default of 0.
     */
    public static final String SELECTED_COUPONS_EXTRA = "selected_coupons";

    private static String logTag = DealsOrderReviewActivity.class.getSimpleName();

    /**
     * Holds every Rx subscription made here: click streams, network calls, and dialog and fragment
     * results. It is disposed in onDestroy so that late callbacks stop once the activity is gone.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    protected ErrorView errorView;

    protected ViewGroup mainLayout;

    private TextView storeNameView;

    private TextView dealTitleView;

    private TextView dealDescriptionView;

    private TextView couponsQtyView;

    private TextView couponsPriceView;

    private ViewGroup couponLayout;

    TextView availableCouponsCountView;

    private RelativeLayout couponAppliedLayout;

    private RelativeLayout couponLabelLayout;

    private TextView couponAppliedDescView;

    private TextView cartCostView;

    private TextView garmefenCashValueView;

    private TextView finalPayableValueView;

    private LinearLayout garmeFenCashLayout;

    private TextView redeemCashLabelView;

    private CheckBox garmeFenCashCheckBox;

    private TextView balanceCashView;

    protected Button ctaButton;

    private TextView recommendedView;

    /**
     * Code of the coupon now applied. It is set from orderData when the order carries a non-blank
     * code, or from the coupons fragment result, and is handed back to the fragment each time it
     * is reopened.
     */
    String appliedCouponCode;

    /**
     * Last listing received from the coupons fragment, cached here and passed to the next fragment
     * instance.
     */
    CouponsListingData couponsListingData;

    protected boolean initialized;

    /**
     * Current order snapshot. It starts as the "order_data" extra and is replaced by each cash
     * apply/remove response and each coupon result. Binding, tracking and requests all read it, so
     * it must be non-null and hold at least one item before trackScreenView runs in onCreate.
     */
    protected OrderDataBean orderData;

    private SubscriptionBenefitView subscriptionBenefitView;

    /**
     * Cash state that the last apply/remove request asked for. It is set before the request is
     * sent, so onCashToggleError knows which way to undo the checkbox.
     */
    private boolean cashApplied;

    /**
     * True when the last cash tap hit the checkbox itself and false when it hit the surrounding
     * row. It decides whether a failed request must revert the checkbox.
     */
    private boolean userToggledCash;

    private String offerId;

    /**
     * "save_value" extra, defaulting to 0, passed to the cancel dialog factory.
     */
    private int saveValue;

    DealOrderReviewDialogData dialogData;

    DealsOrderReviewCancelDialog cancelDialog;

    /**
     * Becomes true once the cancel dialog has been added. onBackPressed shows the dialog only
     * while this is false, so it appears at most once.
     */
    boolean cancelDialogShown;

    /**
     * number of coupons user request before landing on order summary screen
     */
    protected int selectedCouponsCount;

    /**
     * Flag to indicate if the recommended coupon was applied.
     */
    private boolean recommendedCouponApplied;

    protected CheckoutApi networkService;

    protected DealRepository dealsOrderService;

    private CommonHeaderProvider currencyFormatter;

    /**
     * Set only when the remote config turns on the cash row.
     */
    protected boolean garmeFenCashShown;

    private View cashSeparatorView;

    private View couponsSeparatorView;

    private View payNowFooterView;

    private View trustLayoutView;

    /**
     * Injection runs before super.onCreate, so injected members exist during base class setup. The
     * steps then read the intent, bind views, wire listeners, start the config check and draw the
     * order.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {

        DealsApplication.getInstance().component().inject( this );

        super.onCreate( savedInstanceState );
        setContentView( R.layout.tz_activity_deals_order_review );
        networkService = ZalretoApplication.getInstance().component().checkoutApi();
        dealsOrderService = DealsApplication.getInstance().component().dealRepository();
        currencyFormatter = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();

        Intent intent = getIntent();
        setupToolbar( true, getString( R.string.tz_order_review_label ) );

        // The cast assumes the extra is an OrderDataBean; every step below dereferences orderData
        // and its first item.
        orderData = ( OrderDataBean ) intent.getSerializableExtra( "order_data" );

        // This reads only order fields and no views, so it can run before the views are bound, but
        // it must come after orderData is set.
        trackScreenView();

        offerId = intent.getStringExtra( OFFER_ID_EXTRA );
        saveValue = intent.getIntExtra( "save_value", 0 );
        selectedCouponsCount = intent.getIntExtra( SELECTED_COUPONS_EXTRA, 0 );

        storeNameView = ( TextView ) findViewById( R.id.store_name );
        dealTitleView = ( TextView ) findViewById( R.id.deal_title );
        dealDescriptionView = ( TextView ) findViewById( R.id.deal_description );
        couponsQtyView = ( TextView ) findViewById( R.id.coupons_qty );
        couponsPriceView = ( TextView ) findViewById( R.id.coupons_price );

        couponLayout = ( ViewGroup ) findViewById( R.id.coupon_layout );
        availableCouponsCountView = ( TextView ) findViewById( R.id.count_available_coupons );

        couponAppliedLayout = ( RelativeLayout ) findViewById( R.id.coupon_applied_layout );
        couponLabelLayout = ( RelativeLayout ) findViewById( R.id.coupon_label_layout );
        couponAppliedDescView = ( TextView ) findViewById( R.id.desc_applied_coupon );

        garmefenCashValueView = ( TextView ) findViewById( R.id.garmefen_cash_value );
        finalPayableValueView = ( TextView ) findViewById( R.id.final_payable_value );

        garmeFenCashCheckBox = ( CheckBox ) findViewById( R.id.isHCCashApplicable );

        balanceCashView = ( TextView ) findViewById( R.id.balance_cash_available );

        ctaButton = ( Button ) findViewById( R.id.cta_btn );

        cartCostView = ( TextView ) findViewById( R.id.cart_cost );
        TextView cartTaxesView = ( TextView ) findViewById( R.id.cart_taxes );

        garmeFenCashLayout = ( LinearLayout ) findViewById( R.id.garmefenCashLL );

        ImageView couponIconView = ( ImageView ) findViewById( R.id.coupon_icon_down );

        redeemCashLabelView = ( TextView ) findViewById( R.id.redeem_garmefen_cash_label );
        // The redeem label is built by inserting the provider's label for argument 2 into the
        // string resource.
        ViewUtils.setText( redeemCashLabelView, String.format( getString( R.string.tz_redeem_garmefen_cash_text ), currencyFormatter.getLabel( 2 ) ) );

        errorView = ( ErrorView ) findViewById( R.id.deal_error_state );
        mainLayout = ( ViewGroup ) findViewById( R.id.main_layout );

        recommendedView = ( TextView ) findViewById( R.id.recommended_textView );
        subscriptionBenefitView = ( SubscriptionBenefitView ) findViewById( R.id.tz_subscription_benefit_view );

        cashSeparatorView = findViewById( R.id.deals_order_review_separator_valvaro_cash );
        couponsSeparatorView = findViewById( R.id.deals_order_review_separator_coupons );
        payNowFooterView = findViewById( R.id.pay_now_footer );

        trustLayoutView = findViewById( R.id.valvaro_trust_layout );
        errorView.setVisibility( View.GONE );

        couponIconView.setVisibility( View.VISIBLE );

        // The row and the checkbox both go to onClick, which tells them apart by view id. A
        // checkbox tap has already flipped the box when onClick runs; a row tap has not.
        garmeFenCashLayout.setOnClickListener( this );
        garmeFenCashCheckBox.setOnClickListener( this );

        ctaButton.setOnClickListener( this );

        // This starts an asynchronous config load. The cash row appears later, and only if the
        // config contains dealGarmefenCash = true.
        checkGarmefenCashEligibility();
        initialized = true;
        recommendedCouponApplied = false;
        // Taps on the coupon row open the coupons fragment and send an inline-coupons event with
        // the order id and available points. The click stream is added to subscriptions so it ends
        // in onDestroy.
        subscriptions.add( ViewObservables.throttledClicks( couponLayout ).subscribe( new Action1<Void>() {

            @Override
            public void call( Void aVoid ) {

                showCouponsListing();
                trackPopupEvent( R.string.tz_deals_order_review_inline_coupons_clicked, String.valueOf( orderData.order.orderId ),
                        String.valueOf( orderData.totalPointsAvailable ), "", "" );

            }

        } ) );

        cartTaxesView.setText( getString( R.string.tz_inclusive_of_taxes ) );

        ctaButton.setText( getString( R.string.tz_pay_now ) );

        // Draws the first state of the order; later refreshes call the same method.
        bindOrderData();

        ZalretoApplication.getInstance().getProviderComponent().trustLayoutProvider().bind( trustLayoutView );
        DrawableUtils.applyColorFilter( couponIconView.getBackground(), AppUtils.getThemeAttributeValue( R.attr.colorPrimary, couponIconView.getContext() ) );
    }

    /**
     * Builds the cancel dialog and listens to its CTA clicks.
     */
    protected void prepareCancelDialog() {

        // Dialog content comes from the current order and saveValue, so it reflects the order at
        // the moment this method is called.
        dialogData = OrderReviewDialogFactory.buildReviewDialogData( getHostActivity(), orderData, saveValue );

        cancelDialog = DealsOrderReviewCancelDialog.newInstance( dialogData );

        // The dialog reports 0 or 1; any other value does nothing.
        subscriptions.add( cancelDialog.getResultSubject().subscribe( new Action1<Integer>() {

            @Override
            public void call( Integer result ) {

                // Result 0 closes the dialog and leaves. cancelDialogShown is already true at this
                // point, so onBackPressed skips the dialog and goes to navigateBack.
                if ( result.intValue() == 0 ) {
                    if ( cancelDialog != null && cancelDialogShown ) {
                        cancelDialog.dismiss();
                    }
                    onBackPressed();
                    trackPopupEvent( R.string.tz_deals_order_review_popup_cta2_clicked, String.valueOf( orderData.order.orderId ),
                            String.valueOf( orderData.totalPointsAvailable ), String.valueOf( orderData.order.pointsRedeemed ),
                            String.valueOf( !TextUtils.isEmpty( orderData.couponAppliedMessage ) ) );

                } else if ( result.intValue() == 1 ) {
                    trackPopupEvent( R.string.tz_deals_order_review_popup_cta1_clicked, String.valueOf( orderData.order.orderId ),
                            String.valueOf( orderData.totalPointsAvailable ), String.valueOf( orderData.order.pointsRedeemed ),
                            String.valueOf( !TextUtils.isEmpty( orderData.couponAppliedMessage ) ) );
                    // Result 1 continues to validation only when the dialog's ctaAction is 3 or
                    // some cash has been redeemed; otherwise only the event is sent.
                    if ( dialogData.ctaAction == 3 || orderData.order.pointsRedeemed > 0.0 ) {
                        validateOrder();
                    }
                }

            }
        } ) );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {

        getMenuInflater().inflate( R.menu.tz_menu_deals_local, menu );

        // The coupon menu item uses a custom action view, so its clicks are observed on that view.
        // Each tap opens the coupons fragment and sends a top-coupons event, and stream errors are
        // logged.
        RelativeLayout actionView = ( RelativeLayout ) menu.findItem( R.id.item_coupon ).getActionView();
        subscriptions.add( ViewObservables.throttledClicks( actionView ).subscribe( new Action1<Void>() {

            @Override
            public void call( Void aVoid ) {

                showCouponsListing();
                trackPopupEvent( R.string.tz_deals_order_review_top_coupons_clicked, String.valueOf( orderData.order.orderId ),
                        String.valueOf( orderData.totalPointsAvailable ), "", "" );

            }

        }, new Action1<Throwable>() {

            @Override
            public void call( Throwable throwable ) {

                logError( throwable );
            }
        } ) );

        return super.onCreateOptionsMenu( menu );
    }

    static void logError( Throwable throwable ) {

        Logger.log( logTag, throwable );
    }

    @Override
    public boolean onPrepareOptionsMenu( Menu menu ) {

        // The provider binds the coupon menu item each time the menu is prepared.
        ZalretoApplication.getInstance().getProviderComponent().couponRowProvider().bindMenuItem( menu.findItem( R.id.item_coupon ) );
        return super.onPrepareOptionsMenu( menu );
    }

    /**
     * Initiates order validation api call
     */
    private void validateOrder() {

        showLoader();
        // Validation sends the offer id, the order id and the quantity of the first item only. The
        // request runs on the io scheduler and the result arrives on the main thread.
        subscriptions.add( dealsOrderService.validateOrder( offerId, orderData.order.orderId, orderData.order.items.get( 0 ).quantity )
                .compose( NetworkModule.networkTransformer() ).subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers
                .mainThread() ).subscribe( new Action1<ApiResult>() {
            @Override
            public void call( ApiResult apiResult ) {

                handleValidation( apiResult );

            }

        }, new Action1<Throwable>() {
            @Override
            public void call( Throwable throwable ) {

                // On failure the button that onClick disabled is enabled again and its listener
                // restored, so the user can retry after the toast.
                ctaButton.setEnabled( true );
                ctaButton.setOnClickListener( DealsOrderReviewActivity.this );
                hideLoader();
                ZalretoApplication.getInstance().showToast( R.string.tz_error_occurred_string );
            }
        } ) );

    }

    /**
     * Hides the progress and logs an api error.
     *
     * @param e the error itself.
     */
    protected void handleError( Throwable e ) {

        // Only hides the loader and logs a fixed message. The cash requests call this from
        // doOnError, and their subscribers then also run onCashToggleError.
        hideLoader();
        Logger.log( ( Object ) "Something went wrong while hitting the api" );
    }

    /**
     * Handles the result from order validation api.
     *
     * @param response api response
     */
    void handleValidation( ApiResult response ) {

        // The button and its listener are restored in both outcomes, undoing what the pay tap in
        // onClick did.
        ctaButton.setEnabled( true );
        ctaButton.setOnClickListener( this );

        if ( response.result ) {
            // On success this calls the inherited five-argument startPayment with screen action
            // "VALIDATE" and "deals". That overload differs from the private no-argument
            // startPayment, which only sends an event.
            startPayment( orderData, "VALIDATE", "deals", ctaButton, subscriptions );

        } else {
            // On failure the server message is URL-encoded into the query of a deep link that
            // shows a generic dialog. For example, "Sold out" becomes "Sold+out", because
            // URLEncoder turns spaces into plus signs.
            DeepLinkRouter.resolveUrlIntent( "garmefen://garmefen/deals/dialog/generic?message=" + URLEncoder.encode( response.message ) ).performAction( this );

        }

        hideLoader();

    }

    /**
     * Redraws the whole screen from orderData and runs after each refresh. It has side effects:
     * each call with a recommended coupon sends the auto-applied event again.
     */
    protected void bindOrderData() {

        setOrderData( orderData );
        ViewUtils.setTextOrVisibility( availableCouponsCountView, orderData.couponMessage, View.GONE );

        storeNameView.setText( orderData.order.items.get( 0 ).deal.title );
        if ( !TextUtils.isEmpty( orderData.order.items.get( 0 ).deal.title ) ) {
            dealTitleView.setText( orderData.order.items.get( 0 ).deal.title );
            dealTitleView.setVisibility( View.GONE );
        } else {
            dealTitleView.setVisibility( View.GONE );
        }

        if ( !TextUtils.isEmpty( orderData.order.items.get( 0 ).deal.description ) ) {
            dealDescriptionView.setText( orderData.order.items.get( 0 ).deal.description );

        } else {
            dealDescriptionView.setVisibility( View.GONE );
        }

        // The quantity line combines the deal count, cast to int, with the item quantity.
        couponsQtyView.setText( getString( R.string.tz_order_review_quantity_string, String.valueOf( (int) orderData.order.items.get( 0 ).deal.count ), String
                .valueOf( orderData.order.items.get
                        ( 0 ).quantity
                ) ) );
        // The int cast drops any fraction, so a price of 199.99 is shown as 199.
        couponsPriceView.setText( getString( R.string.tz_amount_placeholder_string, String.valueOf( (int) orderData.order.items.get( 0 ).price.amount ) ) );

        // The balance is appended as Java prints the number, after the currency symbol.
        balanceCashView.setText( getString( R.string.tz_wallet_balance ) + " " + getResources().getString( R.string.tz_rupees_unicode ) + orderData.totalPointsAvailable );
        // With a zero balance the row stops taking clicks, the checkbox becomes unclickable and
        // the three cash texts turn grey.
        if ( orderData.totalPointsAvailable == 0 ) {
            garmeFenCashLayout.setOnClickListener( null );
            garmeFenCashCheckBox.setClickable( false );
            balanceCashView.setTextColor( getResources().getColor( R.color.gray ) );
            redeemCashLabelView.setTextColor( getResources().getColor( R.color.gray ) );
            garmefenCashValueView.setTextColor( getResources().getColor( R.color.gray ) );
        }

        // Redeemed cash is shown as a deduction, cast to int; for example, 50.0 redeemed shows a
        // minus sign, the currency symbol and 50.
        garmefenCashValueView.setText( "- " + getResources().getString( R.string.tz_rupees_unicode ) + (int) orderData.order.pointsRedeemed );
        // There are three coupon states. An applied message shows the applied layout. Otherwise
        // couponError sends the failure event and shows the plain label. With neither, only the
        // label is shown.
        if ( !TextUtils.isEmpty( orderData.couponAppliedMessage ) ) {
            couponAppliedLayout.setVisibility( View.VISIBLE );
            couponLabelLayout.setVisibility( View.GONE );
            couponAppliedDescView.setText( orderData.couponAppliedMessage );
            if ( !StringUtils.isBlank( ( CharSequence ) orderData.couponCode ) ) {
                appliedCouponCode = orderData.couponCode;

                // Only an auto-recommended coupon sends the "auto applied" analytics event.
                if ( orderData.isRecommended ) {
                    recommendedView.setVisibility( View.VISIBLE );
                    recommendedCouponApplied = true;
                    trackCouponAutoApplied( orderData.couponClass, orderData.couponCode );
                } else {
                    recommendedView.setVisibility( View.INVISIBLE );
                    recommendedCouponApplied = false;
                }
            } else {
                recommendedView.setVisibility( View.INVISIBLE );
            }
        } else if ( orderData.couponError ) {
            trackCouponAutoApplyFailed();
            couponAppliedLayout.setVisibility( View.GONE );
            couponLabelLayout.setVisibility( View.VISIBLE );
        } else {
            couponAppliedLayout.setVisibility( View.GONE );
            couponLabelLayout.setVisibility( View.VISIBLE );
        }

        // The checkbox mirrors the server's pointsApplied on every bind, replacing any local tap
        // state.
        garmeFenCashCheckBox.setChecked( orderData.order.pointsApplied );
        payNowFooterView.setVisibility( View.VISIBLE );

        // The final payable and the cart cost both show summary.payableAmount, cast to int.
        finalPayableValueView.setText( getString( R.string.tz_amount_placeholder_string, String.valueOf( (int) orderData.order.summary.payableAmount ) ) );
        cartCostView.setText( getString( R.string.tz_amount_placeholder_string, String.valueOf( (int) orderData.order.summary.payableAmount ) ) );

        //Bind subscription data if present
        if ( orderData.isSubscribedUser ) {
            // Subscribed users see neither coupon layout, even if a branch above made one visible,
            // so this block has to stay after the coupon block.
            couponAppliedLayout.setVisibility( View.GONE );
            couponLabelLayout.setVisibility( View.GONE );
            if (orderData.subscriptionBenefitInfo != null) {
                // Tracker code 2 is sent with the benefit title when benefit info is present, and
                // code 3 without a title when it is not.
                ZalretoApplication.getInstance().component().partnerEventTracker().track(Integer.valueOf(2), new String[]{"deals", orderData.subscriptionBenefitInfo.title });
                // Tracker code 2 carries the benefit title, and the benefit view shows the info.
                subscriptionBenefitView.setVisibility( View.VISIBLE );
                subscriptionBenefitView.setBenefit( orderData.subscriptionBenefitInfo );
            } else {
                ZalretoApplication.getInstance().component().partnerEventTracker().track(Integer.valueOf(3), new String[]{"deals" });
            }
        }
    }

    /**
     * Sends a "deal" event with the coupon class and code; bindOrderData calls it only for
     * recommended coupons.
     */
    private void trackCouponAutoApplied( String couponClass, String couponCode ) {

        EventBuilder builder = new EventBuilder( ZalretoApplication.getInstanceContext() );
        builder.setEventCategory( "deal" ).setEventDescFromResource( R.string.tz_deals_coupon_auto_applied_success ).setDesc1( couponClass ).setDesc2( couponCode );
        AnalyticsHelper.sendBasicClick( builder );

    }

    private void trackCouponAutoApplyFailed() {
        EventBuilder builder = new EventBuilder( ZalretoApplication.getInstanceContext() );
        builder.setEventCategory( "deal" ).setEventDescFromResource( R.string.tz_deals_coupon_auto_applied_failed );
        AnalyticsHelper.sendBasicClick( builder );
    }

    /**
     * Loads remote configuration and shows the cash row only if some pair has key
     * "dealGarmefenCash" with value exactly "true". A failed load is only logged, so the row stays
     * hidden.
     */
    public void checkGarmefenCashEligibility() {
        Subscription s = networkService.loadConfigurations()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( NetworkModule.networkTransformer() )
                .subscribe( new Subscriber<KeyValuePair[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError( Throwable e ) {

                        Logger.log( logTag, e.toString() );
                    }

                    @Override
                    public void onNext( KeyValuePair[] keyValuePairs ) {

                        // The first matching pair shows the row and the loop stops. Both strings
                        // are compared with equals, so "True" does not turn the row on.
                        for ( KeyValuePair singlePair : keyValuePairs ) {
                            if ( singlePair.key.equals( "dealGarmefenCash" ) && singlePair.value.equals( "true" ) ) {
                                showGarmefenCashRow();
                                break;
                            }
                        }
                    }
                } );

        subscriptions.add( s );
    }

    /**
     * When the row appears, the cash row and the coupon row are both passed to their providers
     * together with their separators.
     */
    public void showGarmefenCashRow() {
        garmeFenCashShown = true;
        garmeFenCashLayout.setVisibility( View.VISIBLE );
        ZalretoApplication.getInstance().getProviderComponent().cashRowProvider().bind(garmeFenCashLayout, cashSeparatorView);
        ZalretoApplication.getInstance().getProviderComponent().couponRowProvider().bind(couponLayout, couponsSeparatorView);

    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {

        super.onActivityResult( requestCode, resultCode, data );
    }

    @Override
    public void onClick( View view ) {

        int viewId = view.getId();
        // Row tap: the box has not toggled yet, so a checked box means cash is now applied and
        // must be removed. For example, a checked box plus a row tap calls removeGarmefenCash.
        if ( viewId == R.id.garmefenCashLL ) {
            userToggledCash = false;
            if ( garmeFenCashCheckBox.isChecked() ) {
                trackCashToggle( false );
                removeGarmefenCash();
            } else {
                trackCashToggle( true );
                applyGarmefenCash();
            }
        } else if ( viewId == R.id.isHCCashApplicable ) {
            // Checkbox tap: the box already shows the new state, so checked means apply and
            // unchecked means remove.
            userToggledCash = true;
            if ( garmeFenCashCheckBox.isChecked() ) {
                trackCashToggle( true );
                applyGarmefenCash();
            } else {
                trackCashToggle( false );
                removeGarmefenCash();
            }
        } else if ( viewId == R.id.cta_btn ) {
            // The button is disabled and its listener dropped so that a second tap cannot start
            // another validation. handleValidation, the validation error path and onStart enable
            // the button again.
            ctaButton.setEnabled( false );
            ctaButton.setOnClickListener( null );
            trackProceedClick();
            validateOrder();
            trackPopupEvent( R.string.tz_deals_order_review_proceed_click, String.valueOf( orderData.order.orderId ), String.valueOf( orderData.totalPointsAvailable ), String.valueOf
                    ( orderData.order.pointsRedeemed ),
                    String.valueOf( !TextUtils.isEmpty( orderData.couponAppliedMessage ) ) );
            // This only sends the initiate-payment trigger event; payment itself starts in
            // handleValidation after a successful validation.
            startPayment();
        }

    }

    /**
     * Opens the coupons fragment for this order. Location is optional: without it, latitude and
     * longitude stay unset. Any exception while building or adding the fragment is logged, and no
     * fragment is added.
     */
    final void showCouponsListing() {

        CouponsListingRequest request = new CouponsListingRequest();

        try {

            UserLocation location = UserManager.getInstance().getLocation();

            if ( location != null ) {
                request.latitude = String.valueOf( location.lat );
                request.longitude = String.valueOf( location.lon );
            }

            request.screen = "screen_deal_order_summary";
            request.orderId = orderData.order.orderId;
            request.companyId = orderData.order.company.id;

            final OrderCouponsApplyFragment couponsFragment = OrderCouponsApplyFragment.newInstance( request, orderData.couponAppliedMessage, orderData.order.orderId, appliedCouponCode,
                    "deals", couponsListingData, recommendedCouponApplied );
            // The fragment emits a pair: the first item is the updated order and the second is the
            // applied coupon code. Both replace the local state before the redraw.
            subscriptions.add( couponsFragment.getOrderSubject().subscribe( new Action1<Pair>() {
                @Override
                public void call( Pair result ) {

                    orderData = ( OrderDataBean ) result.first;
                    appliedCouponCode = ( String ) result.second;
                    bindOrderData();

                }
            } ) );

            // Listing updates are moved to the main thread because they change a view. A null
            // listing hides the count view and keeps the previous cached data.
            subscriptions.add( couponsFragment.getListingSubject().observeOn( AndroidSchedulers.mainThread() ).subscribe( new Action1<CouponsListingData>() {
                @Override
                public void call( CouponsListingData data ) {

                    if ( data != null ) {
                        ViewUtils.setTextOrVisibility( availableCouponsCountView, data.msg, View.GONE );
                        couponsListingData = data;
                    } else {
                        ViewUtils.hideViews( new View[]{ availableCouponsCountView } );
                    }

                }
            } ) );

            // The fragment is added by tag, with no container id.
            getSupportFragmentManager().beginTransaction().add( couponsFragment, "coupons_listing_fragment" ).commit();

        } catch ( Exception e ) {
            Logger.log( logTag, e );
        }
    }

    /**
     * The enabled state of the checkbox acts as the in-flight guard. It is disabled here and
     * enabled again only by onOrderRefreshed or onCashToggleError, so taps during a request do
     * nothing.
     */
    private void removeGarmefenCash() {
        if ( garmeFenCashCheckBox.isEnabled() ) {
            showLoader();
            garmeFenCashCheckBox.setEnabled( false );
            // The requested state is recorded before the call so that the error path knows what
            // was attempted.
            cashApplied = false;

            Subscription s = networkService.removePoints( orderData.order.orderId )
                    .compose( NetworkModule.networkTransformer() )
                    .compose( NetworkModule.responseTransformer() )
                    .subscribeOn( Schedulers.io() )
                    .doOnError( new Action1<Throwable>() {
                        @Override
                        public void call( Throwable throwable ) {

                            handleError( throwable );
                        }
                    } )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe( new Subscriber<OrderDataBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError( Throwable e ) {

                            Logger.log( logTag, e.toString() );
                            onCashToggleError( e );
                        }

                        @Override
                        public void onNext( OrderDataBean orderDataBean ) {

                            onOrderRefreshed( orderDataBean );
                        }
                    } );
            subscriptions.add( s );
        }
    }

    /**
     * Applies garmefen cash
     */
    protected void applyGarmefenCash() {
        // Same flow as removal, but it calls applyPoints and records cashApplied as true. Here
        // doOnError sits after observeOn.
        if ( garmeFenCashCheckBox.isEnabled() ) {
            showLoader();
            garmeFenCashCheckBox.setEnabled( false );
            cashApplied = true;

            Subscription s = networkService.applyPoints( orderData.order.orderId )
                    .compose( NetworkModule.networkTransformer() )
                    .compose( NetworkModule.responseTransformer() )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .doOnError( new Action1<Throwable>() {
                        @Override
                        public void call( Throwable throwable ) {

                            handleError( throwable );
                        }
                    } )
                    .subscribe( new Subscriber<OrderDataBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError( Throwable e ) {

                            Logger.log( logTag, e.toString() );
                            onCashToggleError( e );
                        }

                        @Override
                        public void onNext( OrderDataBean orderDataBean ) {

                            onOrderRefreshed( orderDataBean );
                        }
                    } );

            subscriptions.add( s );
        }
    }

    /**
     * The requested state is set first and then overwritten by the server's pointsApplied, so the
     * server value wins. bindOrderData sets it again from the new order.
     */
    private void onOrderRefreshed( OrderDataBean result ) {
        hideLoader();
        garmeFenCashCheckBox.setEnabled( true );
        orderData = result;
        garmeFenCashCheckBox.setChecked( cashApplied );
        garmeFenCashCheckBox.setChecked( result.order.pointsApplied );
        //Set the adjusted result to order
        bindOrderData();

    }

    private void onCashToggleError( Throwable e ) {

        hideLoader();
        // After an error the checkbox is enabled again, so a later tap can retry apply/remove.
        garmeFenCashCheckBox.setEnabled( true );

        // Only a checkbox tap changed the box before the request, so only that case is reverted.
        // For example, the user checks the box, cashApplied becomes true, the request fails, and
        // the box is unchecked again.
        if ( userToggledCash ) {
            garmeFenCashCheckBox.setChecked( !cashApplied );
        }
    }

    /**
     * Sends the proceed click with cash state, balance, first-item price, redeemed cash, payable
     * amount and order id. Desc9 is "yes" when cashback is above 0. Any exception here is caught
     * and logged, so validation still runs.
     */
    public void trackProceedClick() {

        try {
            ClickEventBuilder builder = new ClickEventBuilder();
            builder.setEventCategory( "deal" );
            builder.setDesc1( "click" );
            builder.setDesc2( "Order Review" );
            builder.setDesc3( "" + cashApplied );
            builder.setDesc4( "" + orderData.totalPointsAvailable );
            builder.setDesc5( "" + orderData.order.items.get(0).price.amount );
            builder.setDesc6( "" + orderData.order.pointsRedeemed );
            builder.setDesc7( "" + orderData.order.summary.payableAmount );
            builder.setDesc8( "" + orderData.order.orderId );
            if ( orderData.order.summary.cashback > 0 )
                builder.setDesc9( "yes" );
            else
                builder.setDesc9( "no" );

            builder.setEventDesc( "OrderReview_Proceed_Click" );

            ZalretoApplication.getInstance().appComponent.clickEventTracker().track( builder );
        } catch ( Exception e ) {
            Logger.log( e );
        }

    }

    /**
     * Unlike the other values, cashback is put as an Integer. "Has offer" is "yes" only when
     * cashback is above 0; for example, a cashback of 0 gives "no".
     */
    public void trackScreenView() {

        AnalyticsEvent event = new AnalyticsEvent();

        event.put( "category", "Order Review" );
        event.put( "feature_category", "Deals" );
        event.put( "Available Garmefen cash balance", "" + orderData.totalPointsAvailable );
        event.put( "Total Order value", "" + orderData.order.items.get(0).price.amount );
        event.put( "Garmefen cash redeemed", "" + orderData.order.pointsRedeemed );

        event.put( "Cashback user will get on order completion", Integer.valueOf( orderData.order.summary.cashback ) );
        event.put( "Total payable amount", "" + orderData.order.summary.payableAmount );
        if ( orderData.order.summary.cashback > 0 )
            event.put( "Has offer", "yes" );
        else
            event.put( "Has offer", "no" );

        AnalyticsTracker.trackEventWithData( "Screen_OrderReview", event );

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Disposing the composite ends every stream added above, including clicks and pending
        // network calls.
        NetworkModule.disposeSubscription( subscriptions );
    }

    @Override
    public void onBackPressed() {

        // The first back press shows the cancel dialog when one has been prepared. Later presses,
        // or any press when no dialog exists, go to navigateBack.
        if ( !cancelDialogShown && cancelDialog != null ) {
            getSupportFragmentManager().beginTransaction().add( cancelDialog, "deals_order_cancel_dialog" ).commit();
            trackPopupEvent( R.string.tz_deals_order_review_popup_shown, String.valueOf( orderData.order.orderId ), String.valueOf( orderData.totalPointsAvailable ), "", "" );
            cancelDialogShown = true;
        } else {
            navigateBack();
        }

    }

    /**
     * Navigates up to the parent screen with tab index 3, or finishes.
     */
    private void navigateBack() {
        Intent upIntent = NavUtils.getParentActivityIntent( this );
        // && binds before ||. So the activity just finishes when there is no parent intent, or
        // when going up needs no new task and this activity is not the task root. Otherwise the
        // parent stack is rebuilt.
        if ( upIntent == null || !NavUtils.shouldUpRecreateTask( this, upIntent ) && !isTaskRoot() )
            finish();
        else {
            // The parent is asked to open at tab index 3.
            upIntent.putExtra( "tab_index", 3 );
            TaskStackBuilder.create( this ).addNextIntentWithParentStack( upIntent ).startActivities();
        }

    }

    /**
     * Track popup event.
     *
     * @param description   String resource to set as description of event
     * @param orderId       The order id
     * @param pointsN       The available points
     * @param pointsE       The redeemed points
     * @param couponApplied Whether a coupon is applied
     */
    private void trackPopupEvent( @StringRes int description,
                                  String orderId,
                                  String pointsN,
                                  String pointsE,
                                  String couponApplied ) {

        // Field mapping: offerId becomes the content, the coupon-applied flag goes in the
        // experiment slot, and order id, available points and redeemed points fill desc1 to desc3.
        EventBuilder builder = new EventBuilder( ZalretoApplication.getInstanceContext() );
        builder.setEventCategory( "deal" )
                .setEventDescFromResource( description )
                .setScreen( "screen_deal_order_review" )
                .setContent( offerId )
                .setExperimentNo( couponApplied )
                .setDesc1( orderId )
                .setDesc2( pointsN )
                .setDesc3( pointsE );
        AnalyticsHelper.sendBasicClick( builder );
    }

    private void startPayment() {
        // The trigger event is named from a string resource. Location parameters are added only
        // when DealHelper returns a map.
        SmartTriggerEvent.Builder b = SmartTriggerEvent.newBuilder( getString( R.string.tz_deal_initiate_payment ), 1 );
        Map<String, Object> paramsMap = DealHelper.getLocationParams();
        if ( paramsMap != null ) {
            b.putAllData( paramsMap );
        }
        b.build().send();
    }

    @Override
    public Activity getHostActivity() {

        return this;
    }

    @Override
    public String getScreenAction() {

        // Matches the screen action that handleValidation passes to startPayment.
        return "VALIDATE";
    }

    @Override
    public Class getPrimaryActivityClass() {

        // The primary and secondary classes both return the order summary activity.
        return DealsOrderSummaryActivity.class;
    }

    @Override
    public Class getSecondaryActivityClass() {

        return DealsOrderSummaryActivity.class;
    }

    @Override
    public void handlePaymentResult( Intent intent ) {

        // launch_coupons is checked first and reopens the coupons fragment.
        // launch_category_landing_screen finishes this screen. With neither extra, nothing
        // happens.
        if ( intent.getBooleanExtra( "launch_coupons", false ) ) {
            showCouponsListing();
        } else if ( intent.getBooleanExtra( "launch_category_landing_screen", false ) ) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onStart() {

        // The pay button is enabled each time the activity starts, for example when the user
        // returns from the payment screen.
        ctaButton.setEnabled( true );
        super.onStart();
    }

    private void trackCashToggle( boolean isChecked ) {
        EventBuilder builder = new EventBuilder( this );
        // Sent under category "recharge" for screen "deals". Desc1 is true when the tap leads to
        // applying cash and false when it leads to removing it.
        builder.setEventCategory( "recharge" )
                .setScreen( "deals" )
                .setEventDescFromResource( R.string.tz_deal_orderreview_usehelpchatcash )
                .setDesc1( String.valueOf( isChecked ) );
        AnalyticsHelper.sendBasicClick( builder );
    }
}
