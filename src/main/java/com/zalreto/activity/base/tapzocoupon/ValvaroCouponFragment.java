/*
 * Renders the coupon section of an order review screen hosted by OrderReviewActivity: either an
 * apply-coupon label or an applied-coupon summary, hidden for subscribed users, with outcomes
 * reported as click and analytics events. Throttled clicks on either layout go through the
 * presenter back to showCouponsListing, which adds OrderCouponsApplyFragment as a child and
 * subscribes to its order and listing streams. Results return on the main thread through
 * AppliedCouponPairAction and CouponsListingDataAction, which write this fragment's
 * package-private fields. All Rx subscriptions sit in one CompositeSubscription, created in
 * onCreateView and disposed in onDestroyView.
 */
package com.zalreto.activity.base.tapzocoupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.activity.base.orderreview.OrderReviewActivity;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.OrderCouponsApplyFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.DrawableUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import modularity.subscription.SubscriptionBenefitView;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ValvaroCouponFragment extends MvpFragment<ValvaroCouponView, ValvaroCouponPresenter> implements
        ValvaroCouponCallbacks, ValvaroCouponView {

    private static final String logTag = ValvaroCouponFragment.class.getSimpleName();
    /**
     * Holds both the click subscriptions and the child listing's stream subscriptions, so
     * onDestroyView can end them together.
     */
    private CompositeSubscription subscriptions;

    private View couponLayout;
    private View couponLabelLayout;
    private View couponAppliedLayout;
    /**
     * Package-private so CouponsListingDataAction can set or hide it.
     */
    TextView couponCountText;
    private TextView couponLabel;
    private TextView appliedCouponDesc;
    private TextView applyCouponText;
    private TextView editCouponCta;
    private ImageView couponOpenIcon;
    /**
     * Reset to false in bindViews; set only in updateCouponUi when an applied coupon with a
     * non-blank code arrives, true if the bean is flagged recommended, and passed to the listing
     * fragment.
     */
    private boolean recommendedApplied;

    /**
     * Written by updateCouponUi and AppliedCouponPairAction; handed to the listing fragment and
     * shown by ContinueCouponAction.
     */
    String appliedCouponCode;
    /**
     * Set through the view interface; when true at onResume, one applyCoupon runs and the flag
     * clears.
     */
    private boolean pendingRefresh;
    private SubscriptionBenefitView subscriptionBenefitView; // Benefit related views

    /**
     * Last listing delivered by CouponsListingDataAction, null until the first delivery; passed
     * into each listing fragment opened afterward.
     */
    CouponsListingData couponsListing;

    @Override
    public ValvaroCouponPresenter createPresenter() {
        // Delegates to newPresenter, the single place the presenter is constructed.
        return newPresenter();
    }

    public static ValvaroCouponFragment newInstance() {
        return new ValvaroCouponFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(AppResources.LayoutRes.tz_fragment_valvaro_coupons, container, false);

        subscriptions = new CompositeSubscription();
        // A fresh subscription set is made for each new view, and bindViews must run before
        // subscribeToClicks because the click observables need couponLabelLayout and
        // couponAppliedLayout.
        bindViews(view);
        subscribeToClicks();

        return view;
    }

    private void bindViews(final View view) {

        // Reset per view, so a recreated view starts with no recommended coupon marked.
        recommendedApplied = false;

        // Main view
        couponLayout = view.findViewById(AppResources.IdRes.coupon_layout);

        // Benefit related views
        subscriptionBenefitView = (SubscriptionBenefitView) view
                .findViewById(AppResources.IdRes.tz_subscription_benefit_view);

        // Coupon value label layout (Apply layout)
        couponLabelLayout = view.findViewById(AppResources.IdRes.coupon_label_layout);
        couponCountText = (TextView) view
                .findViewById(AppResources.IdRes.count_available_coupons);

        // Coupon value applied layout
        couponAppliedLayout = view.findViewById(AppResources.IdRes.coupon_applied_layout);
        appliedCouponDesc = (TextView) view.findViewById(AppResources.IdRes.desc_applied_coupon);
        applyCouponText = (TextView) view
                .findViewById(AppResources.IdRes.align_apply_textView);

        couponLabel = (TextView) view.findViewById(AppResources.IdRes.coupon_label);
        editCouponCta = (TextView) view.findViewById(AppResources.IdRes.cta_edit_coupon);
        couponOpenIcon = (ImageView) view.findViewById(AppResources.IdRes.tz_coupon_open_fragment_icon);

        // Update UI
        editCouponCta.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, getActivity()));
        couponLabel.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, getActivity()));
        applyCouponText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, getActivity()));
        DrawableUtils.applyColorFilter(couponOpenIcon.getBackground(),
                AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary,
                        couponOpenIcon.getContext()));

    }

    /**
     * Picks one of three states from the bean. A non-empty couponAppliedMessage shows the applied
     * layout; otherwise couponError reports a failed auto-apply and shows the label layout;
     * otherwise only the label layout is shown. Subscribed users additionally get the whole coupon
     * layout hidden.
     */
    public void updateCouponUi(OrderDataBean bean) {
        // Message number of coupons available
        ViewUtils.setTextOrVisibility(couponCountText, bean.couponMessage, View.GONE);
        if (!TextUtils.isEmpty(bean.couponAppliedMessage)) {
            // With couponCode SAVE10 this sets the text to: Coupon "SAVE10" applied.
            applyCouponText.setText("Coupon \"" + bean.couponCode + "\" applied");
        }

        // Update coupon applied label UI
        if (!TextUtils.isEmpty(bean.couponAppliedMessage)) {
            couponAppliedLayout.setVisibility(View.VISIBLE);
            couponLabelLayout.setVisibility(View.GONE);
            appliedCouponDesc.setText(bean.couponAppliedMessage);
            // Fire event
            if (!StringUtils.isBlank(bean.couponCode)) {
                // A blank code leaves both appliedCouponCode and recommendedApplied as they were.
                appliedCouponCode = bean.couponCode;
                // recommended is true if the coupon applied is
                // a recommendation
                if (bean.isRecommended) {
                    recommendedApplied = true;
                    // Only recommended coupons send the auto-applied event, carrying couponClass
                    // and couponCode.
                    showAutoAppliedSnackbar(bean.couponClass, bean.couponCode);
                } else {
                    recommendedApplied = false;
                }
            }
        } else if (bean.couponError) {
            // Report the failed auto-apply
            showAutoAppliedFailedSnackbar();
            couponAppliedLayout.setVisibility(View.GONE);
            couponLabelLayout.setVisibility(View.VISIBLE);
        } else {
            // Show Apply coupon text
            couponAppliedLayout.setVisibility(View.GONE);
            couponLabelLayout.setVisibility(View.VISIBLE);
        }

        // Subscribed users never see the coupon layout. Analytics get the screen name, plus the
        // benefit title when benefit info is present, and in that case the benefit view is also
        // shown; the activity cast requires an OrderReviewActivity host.
        if (bean.isSubscribedUser) {
            couponLayout.setVisibility(View.GONE);
            OrderReviewActivity activity = (OrderReviewActivity) getActivity();
            String screenName = activity.getScreenName();
            // Report whether subscription benefits could be shown
            if (bean.subscriptionBenefitInfo != null) {
                ZalretoApplication.getInstance()
                        .component()
                        .getAnalytics()
                        .track(2, new String[]{screenName,
                                bean.subscriptionBenefitInfo.title});

                subscriptionBenefitView.setVisibility(View.VISIBLE);
                subscriptionBenefitView.setBenefit(bean.subscriptionBenefitInfo);
            } else {
                ZalretoApplication.getInstance()
                        .component()
                        .getAnalytics()
                        .track(3, new String[]{screenName});
            }
        }
    }

    /**
     * Stores the bean on the presenter before drawing, so a later applyCoupon opens the listing
     * for this order.
     */
    @Override
    public void onCouponSelected(OrderDataBean bean) {

        // Set the new bean to the presenter
        getPresenter().setOrderBean(bean);
        // Updates the coupon UI
        updateCouponUi(bean);
    }

    /**
     * Unlike onCouponSelected, this leaves the presenter's bean unchanged and also forwards the
     * bean to the activity.
     */
    @Override
    public void onCouponUpdated(OrderDataBean bean) {
        // Updates the coupon UI
        updateCouponUi(bean);

        // Callback to activity that data has been updated
        OrderReviewActivity activity = (OrderReviewActivity) getActivity();
        activity.onOrderDataUpdated(bean);
    }

    /**
     * Label clicks apply a coupon and move on to payment; applied-layout clicks reopen the listing
     * and show the current code. Errors in either stream go to handlers that drop them.
     */
    private void subscribeToClicks() {

        subscriptions.add(ViewObservables.throttledClicks(couponLabelLayout).subscribe(
                ApplyCouponAction.create(this), IgnoreBackgroundErrorAction.getInstance()));
        subscriptions.add(ViewObservables.throttledClicks(couponAppliedLayout).subscribe(
                ContinueCouponAction.create(this), IgnoreCouponErrorAction.getInstance()));

    }

    static void ignoreBackgroundError(Throwable ignored) {
    }

    static void ignoreCouponError(Throwable ignored) {
    }

    /**
     * The presenter calls back showCouponsListing with the bean it last received through
     * setOrderBean.
     */
    public void applyCoupon() {
        getPresenter().applyCoupon();
    }

    @Override
    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    /**
     * Loading state is delegated to the host activity, which must be an OrderReviewActivity.
     */
    @Override
    public void showCouponsLoading() {
        ((OrderReviewActivity) getActivity()).onLoadingStarted();
    }

    @Override
    public void hideCouponsLoading() {
        ((OrderReviewActivity) getActivity()).onLoadingFinished();
    }


    /**
     * Sends a click event that a recommended coupon has been automatically applied
     *
     * @param couponClass - the class of the recommended coupon
     * @param couponCode  - the code of the coupon applied
     */
    private void showAutoAppliedSnackbar(String couponClass, String couponCode) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory(((OrderReviewActivity) getActivity()).getEventPrefix()).
                setEventDescFromResource(AppResources.StringRes.tz_coupon_auto_applied_success).setDesc1(couponClass).
                setDesc2(couponCode);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Sends a click event that the automatic coupon recommendation has failed
     */
    private void showAutoAppliedFailedSnackbar() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory(((OrderReviewActivity) getActivity()).getEventPrefix()).
                setEventDescFromResource(AppResources.StringRes.tz_coupon_auto_applied_failed);
        ClickEvents.sendBasicClick(builder);
    }

    @Override
    public void showCouponsListing(OrderDataBean bean) {
        // Location is optional: without a UserLocation, latitude and longitude stay unset.
        CouponsListingRequest listingRequest = new CouponsListingRequest();
        // Any exception while building or adding the listing, such as a null bean or order, is
        // logged, and no listing is shown.
        try {
            UserManager userManager = UserManager.getInstance();
            UserLocation userLocation = userManager.getLocation();
            if (userLocation != null) {
                listingRequest.latitude = String.valueOf(userLocation.lat);
                listingRequest.longitude = String.valueOf(userLocation.lon);
            }
            OrderReviewActivity activity = (OrderReviewActivity) getActivity();

            // Set required data
            listingRequest.screen = activity.getSourceId();
            // Requires bean.order and bean.order.company to be non-null; otherwise the catch below
            // logs the exception.
            listingRequest.orderId = bean.order.id;
            listingRequest.companyId = bean.order.company.id;

            // Hands the listing the fragment's current applied message, code, cached listing and
            // recommendation flag.
            OrderCouponsApplyFragment couponsListingFragment = OrderCouponsApplyFragment.newInstance(listingRequest, bean.couponAppliedMessage,
                    bean.order.id, this.appliedCouponCode, activity.getScreenName(), couponsListing, recommendedApplied);

            // Both subscriptions join the fragment's set, so they end with the view; observeOn
            // delivers results on the main thread because the actions update views.
            subscriptions.add(couponsListingFragment.getOrderSubject().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AppliedCouponPairAction.create(this)));

            subscriptions.add(couponsListingFragment.getListingSubject().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CouponsListingDataAction.create(this)));

            // Added as a tagged child with no container; commit is asynchronous, so the listing
            // attaches after this method returns.
            getChildFragmentManager().beginTransaction().add(couponsListingFragment, "coupons_listing_fragment").commit();
        } catch (Exception e) {
            Logger.error(logTag, e);
        }
    }

    /**
     * Public and non-final, so a subclass can supply a different presenter to createPresenter.
     */
    public ValvaroCouponPresenter newPresenter() {
        return new ValvaroCouponPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Run the pending coupon refresh once the fragment is resumed
        if (pendingRefresh) {
            applyCoupon();
            // Cleared after one run, so each setPendingRefresh(true) triggers at most one refresh.
            pendingRefresh = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancel any pending reqs
        presenter.cancelRequests();
        // The presenter's own subscriptions are cancelled before the reference is dropped;
        // disposing this fragment's set then ends the click and listing subscriptions tied to the
        // destroyed view.
        presenter = null;
        NetworkUtils.disposeSubscription(subscriptions);
    }
}
