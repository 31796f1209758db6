/*
 * Shows the coupon applied to a cab ride and opens the coupon picker when the view is tapped.
 * initialize must run first: it inflates the layout, wires throttled taps to applyCoupon and
 * subscribes to the repository flag. applyCoupon pushes true onto that flag, and the subscriber
 * opens OrderCouponsApplyFragment on the main thread. setData must also have run before a tap,
 * because the picker request reads rideData. The fragment streams back the updated order with its
 * coupon code, which rebinds the view, and the coupon listing, which is cached by pickup location
 * and forwarded to the repository.
 */
package com.valvaro.cabs.v2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.OrderCouponsApplyFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.valvaro.cabs.data.CabOption;
import com.valvaro.cabs.data.CabOptionsResponse;
import com.valvaro.cabs.data.LocationCoupons;

import app.res.generated.R;
import modularity.cabs.LocationUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class CabsApplyCouponView extends LinearLayout {

    private final String TAG = CabsApplyCouponView.class.getSimpleName();
    /**
     * Code last applied, passed to the picker; setAppliedCoupon stores an empty string rather than
     * null when there is none.
     */
    String appliedCouponCode;
    private FragmentManager fragmentManager;
    private CouponObservable couponRepository;
    private CompositeSubscription subscriptions;
    private LinearLayout appliedLayout;
    private TextView couponCodeView;
    /**
     * Listing cached together with the pickup location it was fetched for; refreshCache decides
     * when it is dropped.
     */
    LocationCoupons couponsCache;
    CabOptionsResponse rideData;
    /**
     * True when the coupon bound last was marked as recommended by the order; handed to the
     * picker.
     */
    private boolean isAutoApplied;


    public CabsApplyCouponView(Context context) {
        super(context);

    }

    public CabsApplyCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CabsApplyCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(FragmentManager fragmentManager, CouponObservable couponRepository) {
        this.fragmentManager = fragmentManager;
        this.couponRepository = couponRepository;
        // Created before fetchCoupons and the picker add their subscriptions to it.
        subscriptions = new CompositeSubscription();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.tz_cabs_coupon_view, this, true);

        appliedLayout = (LinearLayout) view.findViewById(R.id.ll_coupon_applied);
        couponCodeView = (TextView) view.findViewById(R.id.tv_cab_coupon_code);
        // Taps are throttled, so rapid taps do not push several flags and open several picker
        // fragments.
        ViewObservables.throttledClicks(this).subscribe(aVoid -> applyCoupon(), Throwable::printStackTrace);

        fetchCoupons();
    }

    public void setData(CabOptionsResponse data) {
        rideData = data;
        this.bindRide(rideData);
    }

    final void applyCoupon() {
        trackApplyClick();

        // Only signals the flag; the subscriber registered in fetchCoupons opens the picker.
        couponRepository.observeFlag().onNext(true);
    }

    private void trackApplyClick() {
        String desc = AppUtils.hasClipboardText(getContext()) ? "empty" : "coupon_code";
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickHandler.ClickEventBuilder eventBuilder = new ClickHandler.ClickEventBuilder();
            eventBuilder.setEventCategory("cabs")
                    .setEventDesc(ZalretoApplication.getInstanceContext()
                            .getString(R.string.tz_cabs_apply_coupon_button_clicked))
                    .setDesc1(desc);
            ZalretoApplication.getInstance().appComponent.clickHandler().onBasicClick(eventBuilder);
        }
    }

    private void fetchCoupons() {
        // Starts with an empty cache whose userLocation is null, so the first refreshCache call
        // only records the pickup.
        couponsCache = new LocationCoupons();
        subscriptions.add(couponRepository.observeFlag()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> showCouponsFragment(), Throwable::printStackTrace));
    }

    final void showCouponsFragment() {
        // coupon list handling of cabs
        couponsCache = refreshCache(couponsCache);
        CouponsListingRequest couponsListingRequest = new CouponsListingRequest();
        // Any exception while building or adding the fragment, such as a null in rideData's order
        // chain, is logged and no picker is shown.
        try {
            UserLocation location = UserManager.getInstance().getLocation();
            if (location != null) {
                couponsListingRequest.latitude = String.valueOf(location.lat);
                couponsListingRequest.longitude = String.valueOf(location.lon);
            }
            couponsListingRequest.screen = "cabs_home_screen";
            couponsListingRequest.orderId = rideData.order.order.orderId;
            couponsListingRequest.companyId = rideData.order.order.company.id;
            OrderCouponsApplyFragment orderCouponsApplyFragment = OrderCouponsApplyFragment.newInstance(couponsListingRequest, rideData.order.couponAppliedMessage,
                    rideData.order.order.orderId, appliedCouponCode, "transit", couponsCache.coupons, isAutoApplied);
            // Each opening adds two more subscriptions to the same CompositeSubscription; they are
            // released only when the view detaches.
            subscriptions.add(orderCouponsApplyFragment.getOrderSubject().observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Pair pair) -> {
                        // pair.first carries the updated order and pair.second the applied code;
                        // rebinding then updates the shown coupon and the tracking.
                        rideData.order = (OrderDataBean) pair.first;
                        appliedCouponCode = (String) pair.second;
                        bindRide(rideData);
                    }));
            subscriptions.add(orderCouponsApplyFragment.getListingSubject().observeOn(AndroidSchedulers.mainThread())
                    .subscribe((CouponsListingData listingData) -> {
                        // Keeps the listing for later openings near the same pickup and also
                        // publishes it to the repository.
                        couponsCache.coupons = listingData;
                        saveListing(listingData);
                    }));
            // Added without a container and tagged with the fragment's simple class name.
            fragmentManager.beginTransaction().add(orderCouponsApplyFragment, orderCouponsApplyFragment.getClass().getSimpleName()).commit();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    private void bindRide(CabOptionsResponse data) {
        // A non-blank coupon code takes priority over couponError. Only when there is no code is
        // the error message or "No Coupon" tracked, and in both of those cases the applied row is
        // hidden.
        if (!StringUtils.isBlank(data.order.couponCode)) {
            setAppliedCoupon(data.order.couponCode);

            if (data.order.isRecommended) {
                isAutoApplied = true;
                trackAutoApplied(data.order.couponClass, data.order.couponCode);
            } else {
                isAutoApplied = false;
            }
        } else if (data.order.couponError) {
            trackAutoFailed(data.order.couponErrorMessage);
            setAppliedCoupon("");
        } else {
            trackAutoFailed("No Coupon");
            setAppliedCoupon("");
        }
    }

    private void saveListing(CouponsListingData couponsListingData) {
        CouponsSelection couponsSelection = new CouponsSelection();
        // Wraps the listing as a CouponsSelection of type 3 and emits it on the repository's
        // coupons stream.
        couponsSelection.selectionType = 3;
        couponsSelection.listing = couponsListingData;
        couponRepository.observeCoupons().onNext(couponsSelection);
    }

    private LocationCoupons refreshCache(LocationCoupons couponsCache) {
        // Example: with a cached pickup and a new one, the listing is kept when
        // LocationUtils.isWithinDistance reports them within 30000 and cleared otherwise. The
        // stored location moves only on the first call or after a clear, so many small moves are
        // all measured against the same point.
        if (couponsCache.userLocation == null) { //first time
            couponsCache.userLocation = ((CabOption) rideData.categoryData).pick;
        } else if (!LocationUtils.isWithinDistance(((CabOption) rideData.categoryData).pick, couponsCache.userLocation, 30000L)) { //refresh
            couponsCache.coupons = null;
            couponsCache.userLocation = ((CabOption) rideData.categoryData).pick;
        }
        return couponsCache;
    }

    /**
     * Builds a coupon listing request for the current ride.
     *
     * @return the coupon listing request
     */
    public CouponsListingRequest getCouponListingRequest() {
        // Unlike the picker's request, this takes its coordinates from the ride's pickup instead
        // of the user's location, reads companyId instead of company.id, and fills subsidiary and
        // subCategory; rideData must already be set.
        CouponsListingRequest couponsListingRequest = new CouponsListingRequest();
        couponsListingRequest.screen = "cabs_home_screen";
        couponsListingRequest.latitude = String.valueOf(((CabOption) rideData.categoryData).pick.lat);
        couponsListingRequest.longitude = String.valueOf(((CabOption) rideData.categoryData).pick.lon);
        couponsListingRequest.companyId = (int) rideData.order.order.companyId;
        couponsListingRequest.subsidiary = rideData.order.order.subsidiary;
        couponsListingRequest.subCategory = (int) rideData.order.order.subCategory;
        return couponsListingRequest;
    }

    private void trackAutoApplied(String couponClass, String couponCode) {
        ClickHandler.ClickEventBuilder eventBuilder = new ClickHandler.ClickEventBuilder();
        eventBuilder.setEventCategory("cabs")
                .setEventDesc(getContext().getString(R.string.tz_cabs_coupon_auto_applied_success))
                .setDesc1(couponClass).setDesc2(couponCode);
        ZalretoApplication.getInstance().appComponent.clickHandler().onBasicClick(eventBuilder);
    }

    private void trackAutoFailed(String couponError) {
        // Sent only when AppUtils.isMobileEndsWith4 returns true, whereas trackAutoApplied always
        // sends its event.
        if (AppUtils.isMobileEndsWith4()) {
            ClickHandler.ClickEventBuilder eventBuilder = new ClickHandler.ClickEventBuilder();
            eventBuilder.setEventCategory("cabs")
                    .setEventDesc(getContext().getString(R.string.tz_cabs_coupon_auto_applied_failed))
                    .setDesc1(couponError);
            ZalretoApplication.getInstance().appComponent.clickHandler().onBasicClick(eventBuilder);
        }
    }

    public void setAppliedCoupon(String appliedCoupon) {
        // Null and empty input both hide the applied row and store "", so appliedCouponCode is
        // never null after this call.
        if (!TextUtils.isEmpty(appliedCoupon)) {
            this.appliedCouponCode = appliedCoupon;
            appliedLayout.setVisibility(View.VISIBLE);
            couponCodeView.setText(appliedCoupon);
        } else {
            this.appliedCouponCode = "";
            appliedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the flag and fragment subscriptions gathered in subscriptions when the view
        // leaves the window.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
