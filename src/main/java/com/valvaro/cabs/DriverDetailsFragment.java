/*
 * Shows a booked ride's driver, cab, OTP or booking reference, fare and banners, and keeps them
 * current by polling the order's tracking endpoint. Each tracking response passes through
 * handleOrderStatus, which adjusts the screen and toolbar and returns whether the order is still
 * live; trackCab stops polling when it returns false. Polling uses two PublishSubjects: a value on
 * trackingSubject triggers the next trackCab after 10 seconds, and a value on retryingSubject
 * after 2 seconds, with switchMap keeping only the newest pending timer. Cancellation goes from
 * requestCancellation to a reasons or free-text dialog and then to submitCancellation. Coupons and
 * map drawing are coordinated with the host activity. Every Rx subscription is collected in one
 * CompositeSubscription that is released in onDestroyView.
 */
package com.valvaro.cabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.cabs.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.landing.explore.offer.BannerViewPager;
import com.zalreto.network.NetworkModule;
import com.zalreto.surfacing.view.SurfacingContainerView;
import com.zalreto.surfacing.util.SurfacingUtils;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity;
import com.zalreto.ui.offlinecabs.SmsHelper;
import com.zalreto.ui.offlinecabs.data.StepResult;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.TextView;
import com.zalreto.view.dialog.SuspiciousActivityDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.valvaro.cabs.adapters.BannerPagerAdapter;
import com.valvaro.cabs.data.BookedCabDetails;
import com.valvaro.cabs.data.BookedDriverDetails;
import com.valvaro.cabs.data.CancelCabResponse;
import com.valvaro.cabs.data.CancelReasonResult;
import com.valvaro.cabs.data.CheckoutData;
import com.valvaro.cabs.data.CouponInfo;
import com.valvaro.cabs.data.LocationCoupons;
import com.valvaro.cabs.data.OrderRequest;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.enums.CabsScreen;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.CabsEvent;
import com.valvaro.cabs.events.model.EventPayload;
import com.valvaro.cabs.fragments.BannerFragment;
import com.valvaro.cabs.fragments.CabsCouponsApplyFragment;
import com.valvaro.cabs.service.CabsApi;
import com.valvaro.cabs.tracking.CabMarkerAnimator;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import modularity.cabs.Coordinates;
import modularity.cabs.CustomDotsProgressBar;
import modularity.cabs.LocationUtils;
import modularity.subscription.SubscriptionBenefitView;
import modularity.subscription.SubscriptionPrefs;

import org.parceler.Parcels;

/**
 * Must be created through newInstance, because onCreate reads the booking from its arguments. The
 * click listener it implements serves only the call-driver button.
 */
public class DriverDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Child fragment tag that keeps a single cancellation-reasons dialog attached.
     */
    private static final String CANCELLATION_FRAGMENT_TAG = "cancellation_frag";
    /**
     * Child fragment tag under which the suspicious-activity dialog is added when applying a
     * coupon.
     */
    private static final String CHILD_BOTTOM_STACK_TAG = "child_bottom_stack";
    /**
     * Log tag that also serves as the fragment tag for both the finding-cab dialog (child manager)
     * and the user-cancel dialog (this fragment's own manager).
     */
    static final String TAG = DriverDetailsFragment.class.getSimpleName();
    /**
     * Argument key that holds the Parceler-wrapped BookedCabDetails written by newInstance.
     */
    private static final String BOOKING_DETAILS_KEY = "bookingDetailsKey";

    private static final int MAX_POLL_COUNT = 10;

    private static final String TYPE_KEY = "type";
    private static final String EXTERNAL_CAB_ID_KEY = "external_cab_id";
    /**
     * Keys for the cancelCab request map built in submitCancellation; requestCancellation writes
     * the same names as string literals.
     */
    private static final String ORDER_ID_KEY = "order_id";
    private static final String REASON_ID_KEY = "reason_id";
    private static final String REASON_TEXT_KEY = "reason_text";
    private static final String REASON_KEY = "reason";
    private static final String PARTNER_REASON_KEY = "partner_reason";
    private static final String CITY_ID_KEY = "city_id";
    private static final String TYPE_FIELD_KEY = "type";
    /**
     * Application-wide event bus: it delivers sticky result events that force a re-track and
     * carries the cabListEvent posts sent when an order ends.
     */
    EventBus eventBus;
    private CabsApi cabsApi;
    private CancellationReasonsDialog cancellationDialog;
    private FindingCabWaitingDialogue waitingDialog;
    private ProgressLoader loadingDialog;
    /**
     * Booking this screen shows; trackCab replaces its trackingCabResponse whenever a live
     * response carries a cab, so every later reader sees the newest data.
     */
    BookedCabDetails bookingDetails;
    /**
     * Each value pushed here schedules the next trackCab 10 seconds later; a null is pushed after
     * a failed request so polling continues. It is also exposed through getTrackingObservable.
     */
    private rx.subjects.PublishSubject<TrackingCabResponse> trackingSubject;
    /**
     * Fed only with ORDER_RETRYING responses; each value schedules a trackCab 2 seconds later
     * instead of 10.
     */
    private rx.subjects.PublishSubject<TrackingCabResponse> retryingSubject;
    /**
     * Emits once for every tracking response whose status is ORDER_PICKED_UP, so repeated polls in
     * that state emit repeatedly.
     */
    private rx.subjects.PublishSubject<Void> pickedUpSubject;
    /**
     * Holds the polling, timer, network and coupon subscriptions; released in onDestroyView, and
     * also handed to NetworkModule.unsubscribe when trackCab sees an order that is no longer live.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    private View riderMessageLayout;
    private int retryCount = 0;
    /**
     * Set only after this screen's own cancel request succeeds, so a later ORDER_CANCELLED poll
     * skips the duplicate toast.
     */
    boolean cancelled;
    /**
     * Created on the first updateCabOnMap call; until then, tracking updates leave the map alone.
     */
    private CabMarkerAnimator cabMapManager;
    /**
     * Pickup-side marker from updateRoute; it and dropMarker are removed and rebuilt on each route
     * update.
     */
    private Marker cabMarker;
    private Marker dropMarker;
    /**
     * Collects marker positions for camera fitting; recreated with each view and replaced by the
     * result of TrackingMapHelper.adjustZoomLevel.
     */
    private LatLngBounds.Builder boundsBuilder;
    /**
     * Set once updateRoute handles a verified or picked-up order, and passed to setCurrentLocation
     * on each tracking tick.
     */
    private boolean routeActive;
    /**
     * Five-second banner auto-scroll; stopped in onPause and restarted in onResume only when
     * unsubscribed, which prevents two rotations at once.
     */
    private Subscription bannerSubscription;
    private BannerPagerAdapter bannerAdapter;
    private BannerViewPager bannerPager;
    private int bannerPosition;
    private TextView applyCouponText;
    private LinearLayout dotProgressLayout;
    private CustomDotsProgressBar dotsProgressBar;
    /**
     * True while the auto-apply verify call runs; apply-coupon requests then show a "fetching"
     * toast instead of opening the listing.
     */
    boolean isCouponLoading = false;
    /**
     * Code last applied through applyCoupon; passed to the coupons listing as the current
     * selection.
     */
    String couponCode;
    boolean isCouponApplied;
    private LinearLayout appliedCouponLayout;
    private TextView appliedCouponText;
    /**
     * Host activity when it implements CouponObservable, otherwise null; its flag subject opens
     * the coupon listing and its coupons subject receives results.
     */
    CouponObservable couponsHost;
    /**
     * Last coupons listing and the pickup location it was fetched for, reused by later listing
     * requests.
     */
    LocationCoupons couponState;
    /**
     * Map captured on the first updateCabOnMap call that has a cab location; fitCameraToBounds
     * does nothing before that.
     */
    private GoogleMap googleMap;
    /**
     * Recomputed by every updateDriverUi; setupBenefitView starts its fade cycle only if this is
     * true at the time it runs.
     */
    private boolean hasBanners;
    /**
     * State for the fade cycle in setupBenefitView: the current faded-out flag and a seconds
     * counter.
     */
    private boolean isBannerToggled = false;
    private int bannerTicks = 0;
    /**
     * Last order status given to updateRoute; getCameraPadding picks the padding from it.
     */
    private String cabStatus;

    private TextView driverNameText;
    private TextView driverRatingText;
    private TextView cabNumberText;
    private TextView carModelText;
    private TextView fareText;
    private Button callDriverButton;
    private View callFareLayout;
    private TextView crnText;

    // 0-> no order done, 1-> till the stage 1, 2->stage 2
    private int orderStage = 0;

    /**
     * The booking is wrapped with Parceler so it can be stored in the Bundle; onCreate unwraps it
     * with the same key.
     */
    public static DriverDetailsFragment newInstance(BookedCabDetails bookingDetails) {
        DriverDetailsFragment fragment = new DriverDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(BOOKING_DETAILS_KEY, Parcels.wrap(bookingDetails));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs once per fragment instance. Setup here, unlike view setup, happens once: the subjects
     * and the composite are created before onCreateView subscribes to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        cabsApi = CabsApplication.getInstance().component().getCabsApi();

        bookingDetails = Parcels.unwrap(getArguments().getParcelable(BOOKING_DETAILS_KEY));
        trackingSubject = rx.subjects.PublishSubject.create();
        pickedUpSubject = rx.subjects.PublishSubject.create();
        retryingSubject = rx.subjects.PublishSubject.create();
        subscriptions = new rx.subscriptions.CompositeSubscription();

        // Needs bookingDetails, so it must follow the unwrap above.
        trackScreenView();
    }

    @Override
    public
    @android.support.annotation.Nullable
    View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container,
                      @android.support.annotation.Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tz_cabs_driver_fragment_new, container, false);
        // A fresh builder for each view, so bounds from an earlier view never leak into camera
        // fitting.
        boundsBuilder = new LatLngBounds.Builder();

        bannerPager = (BannerViewPager) rootView.findViewById(R.id.banner);
        ImageView driverImage = (ImageView) rootView.findViewById(R.id.iv_driver_image);
        driverNameText = (TextView) rootView.findViewById(R.id.tv_driver_name);
        driverRatingText = (TextView) rootView.findViewById(R.id.tv_driver_rating);
        cabNumberText = (TextView) rootView.findViewById(R.id.tv_cab_number);
        carModelText = (TextView) rootView.findViewById(R.id.tv_car_model);
        fareText = (TextView) rootView.findViewById(R.id.fare_tv);
        callDriverButton = (Button) rootView.findViewById(R.id.b_call_driver);
        callFareLayout = rootView.findViewById(R.id.call_fare_ll);
        riderMessageLayout = rootView.findViewById(R.id.ll_rider_message_layout);
        crnText = (TextView) rootView.findViewById(R.id.tv_CRN);
        LinearLayout applyCouponLayout = (LinearLayout) rootView.findViewById(R.id.ll_cab_apply_coupon);
        applyCouponText = (TextView) rootView.findViewById(R.id.tv_cab_apply_coupon);
        // Subscribers never see the apply-coupon prompt; hideCouponLoading and updateCouponUi also
        // skip showing it for them.
        if (SubscriptionPrefs.isSubscribed()) {
            ViewUtils.hide(new View[]{applyCouponText});
        }
        dotProgressLayout = (LinearLayout) rootView.findViewById(R.id.dot_progress_layout);
        dotsProgressBar = (CustomDotsProgressBar) rootView.findViewById(R.id.dot_progressbar);
        appliedCouponLayout = (LinearLayout) rootView.findViewById(R.id.ll_coupon_applied);
        appliedCouponText = (TextView) rootView.findViewById(R.id.tv_cab_coupon_code);

        // Every tap on the coupon row goes to onApplyCouponClicked; stream errors are logged only.
        ViewObservables.clicks(applyCouponLayout).subscribe(v -> onApplyCouponClicked(), e -> Logger.logException(e));

        callDriverButton.setOnClickListener(this);

        // Set Driver Image
        if (bookingDetails.trackingCabResponse.driver != null &&
                !TextUtils.isEmpty(bookingDetails.trackingCabResponse.driver.url)) {
            // Loads the driver photo asynchronously and falls back to the default driver drawable
            // if loading fails.
            com.bumptech.glide.Glide.with(getActivity()).load(bookingDetails.trackingCabResponse.driver.url)
                    .error(R.drawable.tz_cab_driver)
                    .into(driverImage);
        }

        // The call button is shown only when a driver number exists; callDriver checks the number
        // again before dialing.
        if (bookingDetails.trackingCabResponse.driver != null &&
                !TextUtils.isEmpty(bookingDetails.trackingCabResponse.driver.number)) {
            ViewUtils.setVisibility(callDriverButton, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(callDriverButton, View.GONE);
        }

        // Re-track the cab on result events
        subscriptions.add(eventBus.subscribe(CabsEventBus.resultEventSticky, new rx.Subscriber<EventPayload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only logs; the subscription ends after an error, and no further result events
                // trigger tracking.
                Logger.log(TAG, "Error aa gya...", e);
            }

            // Any result event, whatever its payload, triggers an immediate tracking call on top
            // of the timed polls.
            @Override
            public void onNext(EventPayload stringEvent) {
                trackCab();

            }
        }));

        // subscribe to cab tracking response update
        Subscription subscription = trackingSubject
                .switchMap(response -> rx.Observable.timer(10L, TimeUnit.SECONDS).map(tick -> response))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<TrackingCabResponse>() {
                    // Subscriber of the 10-second loop: it receives the latest trackingSubject
                    // value once its timer fires.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Moves the cab marker to the reported location when the map manager exists
                    // and the response has one, then polls again. A null value from a failed
                    // request skips the marker move but still polls, so failures retry every 10
                    // seconds.
                    @Override
                    public void onNext(TrackingCabResponse trackingCabResponse) {

                        if (cabMapManager != null && trackingCabResponse != null
                                && trackingCabResponse.cabCurrentLocation != null) {
                            Coordinates cabLoc = new Coordinates();
                            cabLoc.latitude = trackingCabResponse.cabCurrentLocation.lat;
                            cabLoc.longitude = trackingCabResponse.cabCurrentLocation.lon;
                            cabMapManager.setCurrentLocation(cabLoc, routeActive);
                        }
                        trackCab();
                    }
                });
        // Collected so onDestroyView ends the loop along with everything else.
        subscriptions.add(subscription);

        // Sets up the 2-second retry loop before any trackCab call can push into retryingSubject.
        scheduleTrackingRefresh();

        // Saves a small record of the booking (order id and pickup address) under "ride_booked";
        // every ending status and a successful cancel remove it. A failure, such as a missing
        // pickup, is only logged so the view still builds.
        try {
            BookedDriverDetails driverDetails = new BookedDriverDetails();
            driverDetails.orderId = bookingDetails.trackingCabResponse.orderId;
            driverDetails.pickedFormattedAddress = bookingDetails.trackingCabResponse.pickup.pickAddress;
            PreferenceStore.getInstance().putString("ride_booked",
                    GsonProvider.getInstance()
                            .getGson()
                            .toJson(driverDetails));
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }

        // Fills the driver fields first; handleOrderStatus then shows or hides the
        // status-dependent layouts for the initial response. Its boolean result is not used here.
        updateDriverUi();
        handleOrderStatus(bookingDetails.trackingCabResponse);

        // Seeds the polling loop, so the first trackCab runs 10 seconds after the view is created.
        trackingSubject.onNext(bookingDetails.trackingCabResponse);

        // A value of 1 turns on the coupon section; any other value hides it and shows only the
        // benefit or surfacing view.
        if (bookingDetails.trackingCabResponse.onRideCouponAllowed == 1) {
            if (SubscriptionPrefs.isSubscribed()) {
                // Subscribers get their only coupon verify call here.
                verifyAutoApplyCoupon(bookingDetails);
            } else {
                // Non-subscribers get the surfacing view right away from the booking's stored
                // verify response; subscribers get it once the verify call at 301 returns.
                setupBenefitView(rootView, bookingDetails.couponVerifyResponse);
            }
            // The row is shown and the dot loader hidden until an auto-apply verify actually
            // starts.
            ViewUtils.setVisibility(applyCouponLayout, View.VISIBLE);
            ViewUtils.setVisibility(dotProgressLayout, View.GONE);

            // Reflects a coupon already attached to the order, or resets the row to the "apply"
            // prompt when there is none.
            if (bookingDetails.trackingCabResponse.couponDetail != null) {
                updateCouponUi(bookingDetails.trackingCabResponse.couponDetail.couponCode);
            } else {
                updateCouponUi((String) null);
            }

            // With auto-apply allowed, the dot loader is shown while the server picks a coupon.
            if (bookingDetails.trackingCabResponse.isAutoApplyCouponAllowed) {
                ViewUtils.setVisibility(dotProgressLayout, View.VISIBLE);
                // Subscribers' verify call is already running from above.
                if (!SubscriptionPrefs.isSubscribed()) {
                    verifyAutoApplyCoupon(bookingDetails);
                }
            }

            // The coupon listing works only when the activity implements CouponObservable;
            // otherwise couponsHost stays null.
            if (getActivity() instanceof CouponObservable) {
                couponsHost = (CouponObservable) getActivity();
                fetchCouponsListing(bookingDetails);
            }
        } else {
            // Coupons are off for this ride, so the row is hidden and only the benefit or
            // surfacing view is set up.
            setupBenefitView(rootView, bookingDetails.couponVerifyResponse);
            ViewUtils.setVisibility(applyCouponLayout, View.GONE);
        }

        return rootView;
    }

    /**
     * Picks the promo element under the driver card. Non-subscribers get a surfacing view in its
     * container. Subscribers whose verify response marks them as subscribed get the benefit view
     * when benefit info is present, and otherwise only a tracker event. The chosen view then fades
     * in and out while banners exist. Runs from onCreateView and again after each verify response.
     */
    private void setupBenefitView(View view, CouponVerifyResponse couponVerifyResponse) {
        View animatedView = null;
        if (view != null) {
            if (!SubscriptionPrefs.isSubscribed()) {
                FrameLayout surfacingElementContainer = (FrameLayout) view.findViewById(R.id.tz_surfacing_element_container);
                animatedView = surfacingElementContainer;
                SurfacingUtils.addSurfacingView(surfacingElementContainer, new SurfacingContainerView(
                        (android.support.v7.app.AppCompatActivity) getActivity(), 2, 22, 0));
            } else if (couponVerifyResponse != null && couponVerifyResponse.isSubscribedUser) {
                if (couponVerifyResponse.subscriptionBenefitInfo != null) {
                    ZalretoApplication.getInstance().component().subscriptionTracker()
                            .send(Integer.valueOf(2), new String[]{"cabs", couponVerifyResponse.subscriptionBenefitInfo.title});
                    SubscriptionBenefitView benefitView = (SubscriptionBenefitView) view.findViewById(R.id.tz_subscription_benefit_view);
                    animatedView = benefitView;
                    benefitView.setVisibility(View.VISIBLE);
                    benefitView.setBenefit(couponVerifyResponse.subscriptionBenefitInfo);
                } else {
                    ZalretoApplication.getInstance().component().subscriptionTracker().send(Integer.valueOf(3), new String[]{"cabs"});
                }
            }

            // The fade cycle runs only when banners are present; onCreateView calls updateDriverUi
            // before this, so hasBanners is already set.
            if (hasBanners) {
                final View finalAnimatedView = animatedView;
                // Every tenth tick the view fades out or back in
                Subscription cycleScreenSubscription = rx.Observable.interval(1L, TimeUnit.SECONDS)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                // The post-increment compares the old count. Trace: ticks 1 to 10
                                // raise the counter from 0 to 10, and on tick 11 the old value 10
                                // matches, the view toggles and the counter resets, so a toggle
                                // happens every 11 seconds. The counter and flag are fields, so
                                // every interval started here advances the same pair.
                                if (bannerTicks++ == 10) {
                                    if (!isBannerToggled) {
                                        // With no animated view (a subscriber without benefit
                                        // info), the flag still flips, which keeps the phase
                                        // consistent.
                                        if (finalAnimatedView != null) {
                                            animateVisibility(finalAnimatedView, false);
                                        }
                                        isBannerToggled = true;
                                    } else {
                                        if (finalAnimatedView != null) {
                                            animateVisibility(finalAnimatedView, true);
                                        }
                                        isBannerToggled = false;
                                    }
                                    bannerTicks = 0;
                                }
                            }
                        });
                subscriptions.add(cycleScreenSubscription);

            }
        }
    }

    /**
     * Fades the view over 300 ms. fillAfter keeps the final alpha, and the end listener then sets
     * the view's visibility through ViewUtils so it matches the fade.
     */
    private void animateVisibility(View view, boolean show) {
        final boolean fadeIn = show;
        final View finalView = view;
        AlphaAnimation ani;
        if (show) {
            ani = new AlphaAnimation(0.0f, 1.0f); // Fade in
        } else {
            ani = new AlphaAnimation(1.0f, 0.0f); // Fade out
        }
        ani.setDuration(300);
        ani.setFillAfter(true);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (fadeIn) {
                    ViewUtils.show(new View[]{finalView});
                } else {
                    ViewUtils.hide(new View[]{finalView});
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(ani);
    }

    // Tracks the cancel click and requests the cancellation reasons
    public void onCancelRideClicked() {
        // The click event always carries the order id. Cancellation reasons are requested only
        // when the booking has a type, and in that case the type is also the event label.
        ClickEvents.EventBuilder cancelBookingEvent = new ClickEvents.EventBuilder(ZalretoApplication
                .getInstanceContext()).setCategory("cabs").setAction(R.string.tz_cabs_cancel_booking).
                setOrderId(getOrderIdString(bookingDetails.trackingCabResponse));

        // The cab type is sent as the external cab id; it is null when the response has no cab.
        if (!TextUtils.isEmpty(bookingDetails.type)) {
            requestCancellation(bookingDetails.type, bookingDetails.trackingCabResponse.cab != null
                            ? bookingDetails.trackingCabResponse.cab.type : null,
                    bookingDetails.trackingCabResponse.orderId);
            cancelBookingEvent.setLabel(bookingDetails.type);
        }
        if (bookingDetails.trackingCabResponse != null && bookingDetails.trackingCabResponse.cab != null
                && !TextUtils.isEmpty(bookingDetails.trackingCabResponse.cab.type)) {
            cancelBookingEvent.setDetail(bookingDetails.trackingCabResponse.cab.type);
        }

        // Tracked even when no cancellation request was made.
        ClickEvents.track(cancelBookingEvent);
    }

    // Returns the order id of the booked cab if a tracking response is present
    private String getOrderIdString(TrackingCabResponse trackingCabResponse) {
        // Returns null when no response is given; otherwise the numeric order id as text.
        String orderId = null;
        if (trackingCabResponse != null) {
            orderId = String.valueOf(bookingDetails.trackingCabResponse.orderId);
        }
        return orderId;
    }

    /**
     * Auto-scroll needs at least two banners and no rotation already running. Every 5 seconds it
     * moves to the next page, wrapping around. With 3 banners on page 2: (2 + 1) % 3 = 0, so it
     * returns to the first page.
     */
    private void startBannerRotation() {
        // Start Banner Rotation Here
        if (bannerAdapter != null && bannerAdapter.getCount() >= 2 && (bannerSubscription == null ||
                bannerSubscription.isUnsubscribed())) {
            bannerSubscription = rx.Observable
                    .interval(5L, TimeUnit.SECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            bannerPosition = bannerPager.getCurrentItem() + 1;
                            bannerPosition = bannerPosition % bannerAdapter.getCount();
                            bannerPager.setCurrentItem(bannerPosition, true);
                        }
                    });

            // Also kept in the composite, so destroying the view stops it even without a pause.
            subscriptions.add(bannerSubscription);
        }
    }

    /**
     * Restarts the rotation only when the fragment reports itself visible to the user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint())
            startBannerRotation();
    }

    /**
     * Stops the rotation so it does not scroll while the fragment is paused; onResume starts a new
     * one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bannerSubscription != null && !bannerSubscription.isUnsubscribed()) {
            bannerSubscription.unsubscribe();
        }
    }

    /**
     * The fast loop used while the order is retrying: 2 seconds after the newest retrying response
     * it calls trackCab, and switchMap drops an older pending timer.
     */
    private void scheduleTrackingRefresh() {
        Subscription trackingRefreshSubscription = retryingSubject
                .switchMap(response -> rx.Observable.timer(2L, TimeUnit.SECONDS).map(tick -> response))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<TrackingCabResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TrackingCabResponse trackingCabResponse) {
                        trackCab();
                    }
                });
        subscriptions.add(trackingRefreshSubscription);
    }

    // Tracking Cab after booking.
    private void trackCab() {
        // One tracking request per call, each added to the composite. The live or ended decision
        // comes from handleOrderStatus, so the UI is updated before the response is routed to the
        // next poll.
        Subscription subscription = cabsApi.getTrackingForOrder(bookingDetails.trackingCabResponse.orderId)
                .compose(NetworkModule.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<TrackingCabResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, "trackApi " + e.getMessage());
                        Logger.logException(TAG, e);
                        // Pushing null keeps the 10-second loop going after a failure; the loop's
                        // subscriber skips the map move for null.
                        trackingSubject.onNext((TrackingCabResponse) null);
                    }

                    @Override
                    public void onNext(TrackingCabResponse trackingCabResponse) {
                        // Ended statuses return false, and the else branch then cancels every
                        // pending subscription, which stops both polling loops.
                        if (handleOrderStatus(trackingCabResponse)) {
                            if (trackingCabResponse.cab != null) {
                                // Only responses that carry a cab replace the stored booking, so a
                                // response without cab data keeps the last known driver and cab
                                // fields.
                                bookingDetails.trackingCabResponse = trackingCabResponse;
                                updateDriverUi();
                            }
                            // Each response feeds exactly one loop: retrying goes to the 2-second
                            // loop and other live statuses to the 10-second loop, so only one poll
                            // is pending at a time.
                            if ("ORDER_RETRYING".equals(trackingCabResponse.orderStatus))
                                retryingSubject.onNext(trackingCabResponse);
                            else
                                trackingSubject.onNext(trackingCabResponse);

                            // The map manager also receives each live response once it exists.
                            if (cabMapManager != null)
                                cabMapManager.onTrackingUpdate(trackingCabResponse);
                        } else {
                            // Cleans Pending Subscription
                            NetworkModule.unsubscribe(subscriptions);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    // Handles the order status of the Tracking Cab Response and returns whether the order is still active
    private boolean handleOrderStatus(TrackingCabResponse trackingCabResponse) {
        // The orderStatus must be non-null, because a switch on a null String throws
        // NullPointerException.
        boolean confirmed = true;

        // Returns true only for ORDER_VERIFIED, ORDER_RETRYING, ORDER_PICKED_UP and SETTLEMENT.
        // Every other status, unknown ones included, returns false and removes the stored
        // "ride_booked" entry.
        switch (trackingCabResponse.orderStatus) {
            case "ORDER_VERIFIED":
                Logger.log(TAG, "Driver confirmed the cab.");
                // Driver assigned: show the call and fare row, switch the toolbar to cancel, close
                // the finding-cab dialog and refresh the estimated fare.
                ViewUtils.show(new View[]{callFareLayout});
                showCancelAction();
                dismissFindingCab();
                ViewUtils.hide(new View[]{fareText});
                updateFareView(trackingCabResponse);
                confirmed = true;
                break;
            case "ORDER_RETRYING":
                // Keeps the finding-cab dialog on screen; showFindingCab adds it only once.
                showFindingCab();
                confirmed = true;
                break;
            case "ORDER_PICKED_UP":
                Logger.log(TAG, "Order picked up");
                // Tells listeners of getPickedUpObservable that the rider is on board.
                pickedUpSubject.onNext((Void) null);
                dismissFindingCab();
                confirmed = true;

                // Once the ride has started, the call and fare row is removed.
                if (callFareLayout.getVisibility() == View.VISIBLE)
                    callFareLayout.setVisibility(View.GONE);

                // Switches the toolbar from cancel to FAQ now that the ride is under way.
                showFaqAction();
                break;
            case "SETTLEMENT":
                Logger.log(TAG, "Order settlement");
                dismissFindingCab();
                confirmed = true;
                break;
            case "ORDER_CANCELLED":
                Logger.log(TAG, "ORDER_CANCELLED");
                dismissFindingCab();
                confirmed = false;
                // The SMS offline-booking state is reset only when its step is past
                // AVAILABILITY_SUCCESS: the three offline pickup keys are cleared and a NONE step
                // stamped with the current time is saved. The same block repeats in each ending
                // branch and in submitCancellation.
                PreferenceStore.getInstance().remove("ride_booked");
                if (SmsHelper.getInstanceFromApp().getState().getStep().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
                    PreferenceStore.getInstance().remove("offline_pickup_address_string");
                    PreferenceStore.getInstance().remove("offline_pickup_lat");
                    PreferenceStore.getInstance().remove("offline_pickup_lng");
                    StepResult resetSmsOfflineCabStep = new StepResult<
                            >(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System
                            .currentTimeMillis(), null, null);
                    SmsHelper.getInstanceFromApp().updateState(resetSmsOfflineCabStep);
                }

                // Toast only if the cancellation was not done from this screen
                if (!cancelled) {
                    ZalretoApplication.getInstance().showToast(R.string.tz_cab_booking_cancelled);
                }

                // Notify cab listing
                CabsEvent stringEvent = new CabsEvent<>();
                // Posts a listing event with no data so the listing screen can react to the ended
                // order.
                stringEvent.screen = CabsScreen.CAB_LISTING;
                eventBus.post(CabsEventBus.cabListEvent, stringEvent);
                break;
            case "ORDER_DECLINED":
                Logger.log(TAG, "ORDER_DECLINED");
                dismissFindingCab();
                confirmed = false;
                PreferenceStore.getInstance().remove("ride_booked");
                if (SmsHelper.getInstanceFromApp().getState().getStep().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
                    PreferenceStore.getInstance().remove("offline_pickup_address_string");
                    PreferenceStore.getInstance().remove("offline_pickup_lat");
                    PreferenceStore.getInstance().remove("offline_pickup_lng");
                    StepResult resetSmsOfflineCabStep = new StepResult<
                            >(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System
                            .currentTimeMillis(), null, null);
                    SmsHelper.getInstanceFromApp().updateState(resetSmsOfflineCabStep);
                }

                // A declined order opens the user-cancel dialog with case 1 instead of a toast.
                showUserCancelDialog(1);

                // Notify cab listing
                CabsEvent<Void> stringErrorEvent = new CabsEvent<>();
                stringErrorEvent.screen = CabsScreen.CAB_LISTING;
                eventBus.post(CabsEventBus.cabListEvent, stringErrorEvent);
                break;
            case "NOT_AVAILABLE":
                Logger.log(TAG, "ORDER_UNAVAILABLE");
                dismissFindingCab();
                confirmed = false;
                // No driver found: only a toast, no dialog.
                ZalretoApplication.getInstance().showToast(R.string.tz_no_driver_available);
                PreferenceStore.getInstance().remove("ride_booked");
                if (SmsHelper.getInstanceFromApp().getState().getStep().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
                    PreferenceStore.getInstance().remove("offline_pickup_address_string");
                    PreferenceStore.getInstance().remove("offline_pickup_lat");
                    PreferenceStore.getInstance().remove("offline_pickup_lng");
                    StepResult resetSmsOfflineCabStep = new StepResult<
                            >(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System
                            .currentTimeMillis(), null, null);
                    SmsHelper.getInstanceFromApp().updateState(resetSmsOfflineCabStep);
                }

                // Notify cab listing
                CabsEvent<Void> stringErrorEvent1 = new CabsEvent<>();
                stringErrorEvent1.screen = CabsScreen.CAB_LISTING;
                eventBus.post(CabsEventBus.cabListEvent, stringErrorEvent1);
                break;
            case "ORDER_COMPLETED":
                Logger.log(TAG, "ORDER_COMPLETED");
                dismissFindingCab();
                confirmed = false;
                PreferenceStore.getInstance().remove("ride_booked");
                if (SmsHelper.getInstanceFromApp().getState().getStep().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
                    PreferenceStore.getInstance().remove("offline_pickup_address_string");
                    PreferenceStore.getInstance().remove("offline_pickup_lat");
                    PreferenceStore.getInstance().remove("offline_pickup_lng");
                    StepResult resetSmsOfflineCabStep = new StepResult<
                            >(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System
                            .currentTimeMillis(), null, null);
                    SmsHelper.getInstanceFromApp().updateState(resetSmsOfflineCabStep);
                }

                // Notify cab listing
                CabsEvent<TrackingCabResponse> completedEvent = new CabsEvent<>();
                completedEvent.screen = CabsScreen.CAB_LISTING;
                // Unlike the other listing events, a completed order carries the final tracking
                // response as data.
                completedEvent.data = trackingCabResponse;
                eventBus.post(CabsEventBus.cabListEvent, completedEvent);
                break;
            default:
                // Unknown statuses end the order like the listed ones but post no listing event
                // and show no toast.
                dismissFindingCab();
                confirmed = false;
                PreferenceStore.getInstance().remove("ride_booked");
                if (SmsHelper.getInstanceFromApp().getState().getStep().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
                    PreferenceStore.getInstance().remove("offline_pickup_address_string");
                    PreferenceStore.getInstance().remove("offline_pickup_lat");
                    PreferenceStore.getInstance().remove("offline_pickup_lng");
                    StepResult resetSmsOfflineCabStep = new StepResult<
                            >(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System
                            .currentTimeMillis(), null, null);
                    SmsHelper.getInstanceFromApp().updateState(resetSmsOfflineCabStep);
                }
        }

        return confirmed;
    }

    // Changes the toolbar actions
    private void showCancelAction() {
        // Stage moves from 0 or 2 to 1, so repeated ORDER_VERIFIED polls change the menu only
        // once. The host must be a CabsActivity, because the cast fails otherwise.
        if (orderStage == 2 || orderStage == 0) {
            ((CabsActivity) getActivity()).showMenuItem(R.id.action_cancel_ride);
            ((CabsActivity) getActivity()).hideMenuItem(R.id.action_faq);
            orderStage = 1;
        }
    }

    // Changes the toolbar actions
    private void showFaqAction() {
        // Stage moves from 0 or 1 to 2; later picked-up polls leave the menu alone.
        if (orderStage == 1 || orderStage == 0) {
            ((CabsActivity) getActivity()).hideMenuItem(R.id.action_cancel_ride);
            ((CabsActivity) getActivity()).showMenuItem(R.id.action_faq);
            orderStage = 2;
        }
    }

    /**
     * Subscribers get every value pushed from then on, including nulls after failed requests.
     * Because PublishSubject does not replay, the initial value from onCreateView reaches only
     * subscribers that were already present.
     */
    public rx.Observable<TrackingCabResponse> getTrackingObservable() {
        return trackingSubject;
    }

    // Checks the estimate fare & shows fare view
    private void updateFareView(@android.support.annotation.NonNull TrackingCabResponse trackingCabResponse) {

        // The call button's margins follow the fare block: 16dp sides and 4dp top and bottom when
        // the fare shows, zero when it hides. They change only when the block's visibility flips,
        // so repeated polls do not reapply them.
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) callDriverButton.getLayoutParams();

        View payableAmount = callFareLayout.findViewById(R.id.payble_amount_ll);

        if (!TextUtils.isEmpty(trackingCabResponse.estimateFare)) {

            if (payableAmount.getVisibility() != View.VISIBLE) {
                ViewUtils.show(new View[]{payableAmount});
                lParams.setMargins(AppUtils.dpToPx(16), AppUtils.dpToPx(4), AppUtils.dpToPx(16), AppUtils.dpToPx(4));
            }

            TextView totalAmount = (TextView) callFareLayout.findViewById(R.id.total_payable_tv);
            // The amount text is refreshed on every verified poll, even when the block was already
            // visible.
            setEstimateFare(totalAmount, trackingCabResponse);
        } else {
            if (payableAmount.getVisibility() == View.VISIBLE) {
                ViewUtils.hide(new View[]{callFareLayout.findViewById(R.id.payble_amount_ll)});
                lParams.setMargins(0, 0, 0, 0);
            }
        }
    }

    // Sets the estimate fare in rupees
    private void setEstimateFare(TextView fareTv, TrackingCabResponse trackingCabResponse) {
        // Puts the fare into the rupee-prefixed string resource; an empty fare leaves the old text
        // in place.
        if (!TextUtils.isEmpty(trackingCabResponse.estimateFare)) {
            ViewUtils.setText(fareTv, ZalretoApplication.getInstanceContext().getString(R.string.tz_prepend_rupee, String.valueOf
                    (trackingCabResponse.estimateFare)));
        }
    }

    // Sets Driver UI
    private void updateDriverUi() {

        // The CRN field prefers the OTP and falls back to the booking id. For example, otp "4821"
        // with bookingId "B77" shows "4821"; an empty otp shows "B77"; when both are empty the
        // field is hidden.
        if (bookingDetails == null || bookingDetails.trackingCabResponse == null) {
            ViewUtils.setVisibility(crnText, View.GONE);
        } else {
            String crn = "";
            if (TextUtils.isEmpty(bookingDetails.trackingCabResponse.otp)) {
                if (!TextUtils.isEmpty(bookingDetails.trackingCabResponse.bookingId)) {
                    crn = bookingDetails.trackingCabResponse.bookingId;
                }
            } else {
                crn = bookingDetails.trackingCabResponse.otp;
            }

            ViewUtils.setText(crnText, crn);
            crnText.setVisibility(TextUtils.isEmpty(crn)
                    ? View.GONE
                    : View.VISIBLE);
        }

        // Driver name, cab number, model and rating each fall back to blank or hidden when
        // missing, so a response without cab data clears none of the stale layout state
        // unexpectedly.
        if (bookingDetails == null || bookingDetails.trackingCabResponse == null ||
                bookingDetails.trackingCabResponse.driver == null ||
                TextUtils.isEmpty(bookingDetails.trackingCabResponse.driver.name)) {
            driverNameText.setText("");
        } else {
            driverNameText.setText(bookingDetails.trackingCabResponse.driver.name);
        }
        if (bookingDetails == null || bookingDetails.trackingCabResponse.cab == null ||
                TextUtils.isEmpty(bookingDetails.trackingCabResponse.cab.number)) {
            cabNumberText.setText("");
        } else {
            cabNumberText.setText(bookingDetails.trackingCabResponse.cab.number);
        }

        if (bookingDetails != null && bookingDetails.trackingCabResponse.cab != null &&
                !TextUtils.isEmpty(bookingDetails.trackingCabResponse.cab.model)) {
            carModelText.setVisibility(View.VISIBLE);
            carModelText.setText(bookingDetails.trackingCabResponse.cab.model);
        } else {
            carModelText.setText("");
            carModelText.setVisibility(View.GONE);
        }

        if (bookingDetails != null && bookingDetails.trackingCabResponse.driver != null &&
                !TextUtils.isEmpty(bookingDetails.trackingCabResponse.driver.rating)) {
            driverRatingText.setVisibility(View.VISIBLE);
            driverRatingText.setText(bookingDetails.trackingCabResponse.driver.rating);
        } else {
            driverRatingText.setVisibility(View.GONE);
        }

        // The first time banners appear, the message area is shown and the pager built. Later
        // responses update the existing banner fragments in place instead of rebuilding the
        // adapter.
        if (bookingDetails != null && bookingDetails.trackingCabResponse.banners != null &&
                bookingDetails.trackingCabResponse.banners.length > 0) {
            hasBanners = true;
            if (bannerAdapter == null) {
                ViewUtils.setVisibility(riderMessageLayout, View.VISIBLE);
                setupBanners(bookingDetails.trackingCabResponse.banners);
            } else {
                updateBanners(bookingDetails.trackingCabResponse.banners);
            }
        } else {
            // With no banners, the message area is hidden and the fade cycle condition turns false
            // for later setupBenefitView calls.
            hasBanners = false;
            ViewUtils.setVisibility(riderMessageLayout, View.GONE);
        }
    }

    // Setup Banners if exist
    private void setupBanners(TrackingCabResponse.Banner[] banners) {
        // The adapter uses the child fragment manager so the banner pages live and die with this
        // fragment; rotation starts at once when there are two or more pages.
        bannerAdapter = new BannerPagerAdapter(getChildFragmentManager(), banners);
        bannerPager.setAdapter(bannerAdapter);
        startBannerRotation();
    }

    // Update Banners if exist
    private void updateBanners(TrackingCabResponse.Banner[] banners) {
        // Updates page by page through the fragments the adapter has created; indexes whose
        // fragment is null are skipped. An exception is logged and stops the loop, so later
        // banners keep their old content.
        try {
            for (int index = 0; index < banners.length; index++) {
                Fragment fragment = bannerAdapter.getBannerFragment(index);
                TrackingCabResponse.Banner banner = banners[index];
                if (fragment != null) {
                    ((BannerFragment) fragment).updateBanner(banner.message, banner.iconId);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onClick(View clickEvent) {
        // Only the call button is wired to this listener; the click is tracked with booking type
        // and cab type when click tracking is enabled.
        if (clickEvent.getId() == R.id.b_call_driver && bookingDetails != null) {
            if (AppUtils.isClickTrackingEnabled()) {
                ClickEvents.track(new ClickEvents
                        .EventBuilder(ZalretoApplication.getInstanceContext())
                        .setCategory("cabs")
                        .setAction(R.string.tz_cabs_call_driver_clicked)
                        .setLabel(bookingDetails.type).setDetail(bookingDetails.trackingCabResponse.cab != null
                                ? bookingDetails.trackingCabResponse.cab.type : null));
            }
            callDriver();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is needed.
     */
    private void callDriver() {
        if (bookingDetails.trackingCabResponse.driver != null &&
                !TextUtils.isEmpty(bookingDetails.trackingCabResponse.driver.number)) {
            String driverPhoneNumber = bookingDetails.trackingCabResponse.driver.number;

            if (TextUtils.isEmpty(driverPhoneNumber)) {
                ZalretoApplication.getInstance().showToast(R.string.tz_driver_no_not_found);
            } else {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverPhoneNumber));
                startActivity(dialIntent);
            }
        }
    }

    // Displays the cancellation reasons dialog
    public void showCancelReasons(CancelCabResponse cancelCabResponse) {

        // If already resumed fragment is visible fragment is already shown
        if (cancellationDialog != null && cancellationDialog.isVisible())
            return;

        // To make sure the Dialog doesn't get displayed again
        Fragment fragment = getChildFragmentManager().findFragmentByTag(CANCELLATION_FRAGMENT_TAG);
        // The reasons dialog is added only when no fragment is registered under its tag. The
        // commit is asynchronous, so the tag lookup alone could miss a dialog that was just added;
        // the visibility check above covers the case of a dialog that is already showing.
        if (fragment == null || !(fragment instanceof CancellationReasonsDialog)) {

            cancellationDialog = CancellationReasonsDialog.newInstance(cancelCabResponse,
                    bookingDetails);

            getChildFragmentManager().beginTransaction()
                    .add(cancellationDialog, CANCELLATION_FRAGMENT_TAG)
                    .commit();

            // Creating a list of reason id for which dialog is shown
            StringBuilder builder = new StringBuilder();
            // Joins the offered reason ids with "|" for the analytics detail; ids 3, 5 and 9 give
            // "3|5|9", and an empty list gives "".
            for (int i = 0; i < cancelCabResponse.cancelReasons.size(); i++) {
                builder.append(cancelCabResponse.cancelReasons.get(i).reason_id);

                if (i < cancelCabResponse.cancelReasons.size() - 1) {
                    builder.append("|");
                }
            }

            ClickEvents.track(new ClickEvents.EventBuilder(ZalretoApplication
                    .getInstanceContext())
                    .setCategory("cabs")
                    .setAction(R.string.tz_cabs_cancel_booking_dialogue_shown)
                    .setLabel(bookingDetails.type)
                    .setDetail(builder.toString())
                    .setOrderId(getOrderIdString(bookingDetails.trackingCabResponse))
            );
        }
    }

    // Tracks a cabs click event
    private void trackEvent(@android.support.annotation.StringRes int textResourceId, String serviceType, String msg, String source) {
        // Shared builder for cabs click events: the string resource is the action, serviceType the
        // label, msg the value and source the detail.
        ClickEvents.track(new ClickEvents
                .EventBuilder(ZalretoApplication.getInstanceContext())
                .setCategory("cabs")
                .setAction(textResourceId)
                .setLabel(serviceType)
                .setValue(msg).setDetail(source));
    }

    // Cancelling Cab Booking and receiving list of Reasons from API
    public void requestCancellation(String bookingType, String customerCabId, long orderId) {
        // Shows the loader, then fetches the reasons for this order. cancelType 1 opens the list
        // dialog; any other value opens the free-text dialog. On error a toast is shown and the
        // loader hidden, and no dialog appears.
        showLoading();
        CabsApi cabsApi = CabsApplication.getInstance().component().getCabsApi();
        Map<String, String> cancelBookingParams = new HashMap<>();
        cancelBookingParams.put("type", bookingType);
        cancelBookingParams.put("external_cab_id", customerCabId);
        cancelBookingParams.put("order_id", String.valueOf(orderId));
        Subscription cancelSubscription = cabsApi.getCancelReasons(cancelBookingParams)
                .compose(NetworkModule.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CancelCabResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, "onError: " + e);
                        ZalretoApplication.getInstance().showToast("Error while getting cancel reasons");
                        hideLoading();
                    }

                    @Override
                    public void onNext(CancelCabResponse cancelCabResponse) {
                        hideLoading();
                        if (cancelCabResponse.cancelType == 1)
                            showCancelReasons(cancelCabResponse);
                        else
                            showCustomReasonDialog(cancelCabResponse);

                    }
                });
        subscriptions.add(cancelSubscription);

    }

    // Opens a dialog to type a custom cancellation reason
    private void showCustomReasonDialog(CancelCabResponse cancelCabResponse) {
        // The response's customReason must be present: its reason id and partner reason are sent
        // with the typed text.
        TextInputDialog dialog = new TextInputDialog(getContext(), cancelCabResponse.customReason);

        // Submits the typed reason
        subscriptions.add(dialog.getResultObservable()
                .subscribe(result -> {
                    // Each text the dialog returns triggers a cancel request and a "detailed
                    // reason submitted" event labelled with the booking type.
                    submitCancellation(new CancelReasonResult(cancelCabResponse.customReason.reason_id, result.text,
                            cancelCabResponse.customReason.partnerReason));
                    ClickEvents.track(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                            .setCategory("cabs")
                            .setAction(R.string.tz_cabs_cancel_detailed_reason_submitted)
                            .setValue(result.text)
                            .setDetail(bookingDetails.trackingCabResponse.displayName)
                            .setLabel(bookingDetails.type));
                }, e -> Logger.logException(e)));

        dialog.show(bookingDetails.type);
        // Records that the free-text popup was shown, with the ride's display name as the source.
        trackEvent(R.string.tz_cabs_cancel_detailed_reason_popup_shown, bookingDetails.type, null,
                bookingDetails.trackingCabResponse.displayName);
    }

    // Submits the reason selected in the cancellation dialog
    public void subscribeToReasonSelection(CancellationReasonsDialog cancellationDialog) {
        // Every reason the list dialog emits is submitted on the main thread. This subscription is
        // not added to the composite, so onDestroyView does not end it.
        cancellationDialog.getReasonSubject()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(reason -> submitCancellation(reason), e -> Logger.logException(e));
    }

    // Shows Cancellation Screen
    private void showUserCancelDialog(int cancelCase) {
        // Added to this fragment's own manager under TAG, and only when nothing is there yet, so
        // repeated declined polls show one dialog.
        UserCancelRideDialog userCancelRideDialog = UserCancelRideDialog.newInstance(this,
                bookingDetails, cancelCase);

        if (getFragmentManager().findFragmentByTag(TAG) == null) {
            userCancelRideDialog.show(getFragmentManager(), TAG);
        }
    }

    // Submits Cancel Request along with the selected reason
    public void submitCancellation(CancelReasonResult cancelReason) {
        // Order id and response type are always sent. With a null reason no reason fields are
        // sent; the reason text is added only when non-empty, and the city id only when the pickup
        // has one.
        HashMap<String, Object> params = new HashMap<>();
        params.put(ORDER_ID_KEY, bookingDetails.trackingCabResponse.orderId);
        params.put(TYPE_FIELD_KEY, bookingDetails.trackingCabResponse.type);

        if (cancelReason != null) {
            params.put(REASON_ID_KEY, cancelReason.reasonId);
            if (!TextUtils.isEmpty(cancelReason.reasonText)) {
                params.put(REASON_TEXT_KEY, cancelReason.reasonText);
            }
            params.put(PARTNER_REASON_KEY, cancelReason.partnerReason);
        }

        if (bookingDetails.trackingCabResponse.pickup != null && !TextUtils.isEmpty(bookingDetails.trackingCabResponse
                .pickup.cityId)) {
            params.put(CITY_ID_KEY, bookingDetails.trackingCabResponse.pickup.cityId);
        }
        Logger.log("TAG", "Booking Id : " + bookingDetails.trackingCabResponse.orderId);

        // doOnTerminate below hides this loader on both success and error.
        showLoading();
        Subscription cancelCabSubscription = cabsApi.cancelCab(params)
                .compose(NetworkModule.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(() -> hideLoading())
                .subscribe(new rx.Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, "cancelling request completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, "Error while cancelling the booking : " + e);
                        if (getActivity() != null) {
                            // An alert needs an attached activity; when detached, the error falls
                            // back to an application toast.
                            new android.support.v7.app.AlertDialog.Builder(getActivity())
                                    .setTitle(getResources().getString(R.string.tz_error))
                                    .setMessage(getResources().getString(R.string.tz_error_cancel_cab_booking))
                                    .setNegativeButton("Ok", (dialogInterface, which) -> dialogInterface.dismiss())
                                    .create()
                                    .show();
                        } else {
                            ZalretoApplication.getInstance().showToast(ZalretoApplication.getInstanceContext()
                                    .getString(R.string.tz_error_cancel_cab_booking));
                        }
                    }

                    @Override
                    public void onNext(Void v) {
                        Logger.log(TAG, "Cancel request successful");
                        // Set before the listing event and before any later ORDER_CANCELLED poll,
                        // so handleOrderStatus skips its own cancellation toast.
                        cancelled = true;
                        ZalretoApplication.getInstance().showToast(R.string.tz_cab_booking_cancelled);
                        PreferenceStore.getInstance().remove("ride_booked");
                        if (SmsHelper.getInstanceFromApp().getState().getStep().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
                            PreferenceStore.getInstance().remove("offline_pickup_address_string");
                            PreferenceStore.getInstance().remove("offline_pickup_lat");
                            PreferenceStore.getInstance().remove("offline_pickup_lng");
                            StepResult resetSmsOfflineCabStep = new StepResult<
                                    >(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System
                                    .currentTimeMillis(), null, null);
                            SmsHelper.getInstanceFromApp().updateState(resetSmsOfflineCabStep);
                        }
                        // Notify cab listing
                        CabsEvent<Void> stringEvent = new CabsEvent<>();
                        stringEvent.screen = CabsScreen.CAB_LISTING;
                        eventBus.post(CabsEventBus.cabListEvent, stringEvent);
                    }
                });

        subscriptions.add(cancelCabSubscription);

    }

    // Return observable for cab pickedUp event.
    public rx.Observable<Void> getPickedUpObservable() {

        // Emits a null Void for each picked-up response; see pickedUpSubject.
        return pickedUpSubject;
    }

    //Shows Loading
    private void showLoading() {
        // A new loader over the activity's content view is created only when none is showing;
        // nothing happens while the fragment is detached.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            if (getActivity() != null) {
                loadingDialog = ProgressLoader.create(getActivity().findViewById(android.R.id.content));
                loadingDialog.show();
            }
        }
    }

    // Hides Loading
    final void hideLoading() {
        // Safe to call repeatedly; it only dismisses a loader that is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // Shows Finding Cab Screen for Booking
    private void showFindingCab() {
        // Two guards keep repeated ORDER_RETRYING polls from stacking dialogs: the field's
        // visibility and a tag lookup in the child manager.
        if (waitingDialog == null || !waitingDialog.isVisible()) {
            if (getChildFragmentManager().findFragmentByTag(TAG) == null) {
                waitingDialog = FindingCabWaitingDialogue.newInstance(bookingDetails
                                .trackingCabResponse.serviceType, bookingDetails.trackingCabResponse.type,
                        getString(R.string.tz_retry_finding_auto), 0);
                getChildFragmentManager()
                        .beginTransaction()
                        .add(waitingDialog, TAG)
                        .commit();
            }
        }
    }

    // Dismisses Finding Cab
    private void dismissFindingCab() {
        // State loss is allowed because this runs from network callbacks that may arrive after the
        // activity has saved its state.
        if (waitingDialog != null && waitingDialog.isVisible()) {
            waitingDialog.dismissAllowingStateLoss();
        }
    }


    // Tracks the cab booked screen with the ride properties
    private void trackScreenView() {
        // Category comes from serviceType without regard to case: "cab" gives "Cabs", "auto" gives
        // "Auto", and anything else sets no category.
        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();

        if ("cab".equalsIgnoreCase(bookingDetails.trackingCabResponse.serviceType)) {
            properties.putValue("category", "Cabs");
        } else if ("auto".equalsIgnoreCase(bookingDetails.trackingCabResponse.serviceType)) {
            properties.putValue("category", "Auto");
        }

        if (bookingDetails != null) {
            if (!TextUtils.isEmpty(bookingDetails.type)) {
                properties.putValue("type", bookingDetails.type);
            }
            if (bookingDetails.trackingCabResponse != null) {

                if (bookingDetails.trackingCabResponse.cab != null && bookingDetails.trackingCabResponse
                        .cab.type != null && !TextUtils.isEmpty(bookingDetails.trackingCabResponse.cab.type)) {
                    properties.putValue("Subtype", bookingDetails.trackingCabResponse.cab.type);
                }
                // The ETA is sent only when present and non-zero.
                if (bookingDetails.trackingCabResponse.eta != null &&
                        bookingDetails.trackingCabResponse.eta.value != null && bookingDetails.trackingCabResponse.eta.value != 0) {
                    properties.putValue("Estd time",
                            bookingDetails.trackingCabResponse.eta.value);
                }
                properties.putValue("Where", "In-app");

                // Coordinates are sent only when both are non-zero, so a (0, 0) pickup or drop
                // counts as missing.
                if (bookingDetails.trackingCabResponse.pickup != null &&
                        bookingDetails.trackingCabResponse.pickup.lat != 0 &&
                        bookingDetails.trackingCabResponse.pickup.lon != 0) {
                    properties.putValue("Pickup lat",
                            Double.valueOf(bookingDetails.trackingCabResponse.pickup.lat));
                    properties.putValue("Pickup lon",
                            Double.valueOf(bookingDetails.trackingCabResponse.pickup.lon));
                }
                if (bookingDetails.trackingCabResponse.drop != null &&
                        bookingDetails.trackingCabResponse.drop.lat != 0 &&
                        bookingDetails.trackingCabResponse.drop.lon != 0) {
                    properties.putValue("Drop lat",
                            Double.valueOf(bookingDetails.trackingCabResponse.drop.lat));
                    properties.putValue("Drop lon",
                            Double.valueOf(bookingDetails.trackingCabResponse.drop.lon));
                }
            }

            AnalyticsTracker.trackScreen("Screen_CabsBooked", properties);
        }
    }

    // Tracks a submitted cancellation reason
    void trackCancelReasonSubmitted(String reason, String serviceType, String type) {
        // Sends the reason as the value, the service type as the label and the type as the detail.
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication
                .getInstanceContext());
        builder.setCategory("cabs");
        builder.setAction(R.string.tz_cabs_cancel_detailed_reason_submitted);
        builder.setLabel(serviceType);
        builder.setValue(reason);
        builder.setDetail(type);
        ClickEvents.track(builder);
    }

    @Override
    public void onDestroyView() {
        // Dismisses the loader and ends every subscription, including both polling loops and the
        // banner rotation.
        super.onDestroyView();
        hideLoading();
        NetworkModule.unsubscribe(subscriptions);
    }
    // Helper Methods for updating Ui

    public void updateCabOnMap(GoogleMap googleMap, TrackingCabResponse trackingCabResponse, int mapPadding) {
        // The map manager and the marker listeners are set up once, with the first map and padding
        // passed in; later calls reuse them.
        if (cabMapManager == null) {
            cabMapManager = new CabMarkerAnimator(googleMap, mapPadding);
            googleMap.setOnMarkerClickListener(markerClickListener());
            googleMap.setOnInfoWindowClickListener(infoWindowClickListener());
        }

        Coordinates cabLoc = new Coordinates();
        // A response without a cab location changes nothing on the map.
        if (trackingCabResponse.cabCurrentLocation != null) {
            cabLoc.latitude = trackingCabResponse.cabCurrentLocation.lat;
            cabLoc.longitude = trackingCabResponse.cabCurrentLocation.lon;
            cabMapManager.setCurrentLocation(cabLoc, false);
            cabMapManager.createCabMarker(trackingCabResponse);

            // Adds the cab's position to the bounds used later by fitCameraToBounds.
            if (cabMapManager.getCabMarker() != null && boundsBuilder != null)
                boundsBuilder.include(cabMapManager.getCabMarker().getPosition());

            if (this.googleMap == null)
                this.googleMap = googleMap;

        }
    }

    // Toggles the info window of markers tagged with 1
    private GoogleMap.OnMarkerClickListener markerClickListener() {
        // Returning true consumes every marker click, which turns off the map's default camera
        // move and info-window display. Only markers tagged with the Integer 1 toggle their info
        // window.
        return marker -> {
            if (marker.getTag() instanceof Integer && 1 == ((Integer) marker.getTag()).intValue()) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
            }
            return true;
        };
    }

    // Hides the info window of markers tagged with 1
    private GoogleMap.OnInfoWindowClickListener infoWindowClickListener() {
        // Tapping the info window of a marker tagged 1 closes it; other markers are ignored.
        return marker -> {
            if (marker.getTag() instanceof Integer && 1 == ((Integer) marker.getTag()).intValue()) {
                marker.hideInfoWindow();
            }
        };
    }

    /**
     * The activity's map callback: draws the ride's route for this booking once the map is ready.
     */
    public void updateDriverTracking(Context context, LayoutInflater inflater, GoogleMap map,
                                     TrackingCabResponse.Eta eta, TrackingCabResponse.Pickup pickup,
                                     TrackingCabResponse.CabCurrentLocation cabLoc,
                                     TrackingCabResponse.Drop drop, String serviceType, String orderStatus,
                                     com.valvaro.cabs.data.CabData.Data selectedCab, boolean shouldMovePadding, int padding) {
        // The order id comes from the stored booking, not from the caller, and the fragment's own
        // CabsApi is passed on.
        updateRoute(context, inflater, map, eta, pickup, cabLoc, drop,
                String.valueOf(bookingDetails.trackingCabResponse.orderId), orderStatus, cabsApi, shouldMovePadding, padding);
    }

    /**
     * Clears the previous pickup and drop markers, then draws by status. A verified order gets a
     * pickup marker, with an ETA badge when an ETA value and unit exist, and zooms with padding
     * 20. A picked-up order gets a drop marker, with an ETA badge when dropEta is non-zero, and
     * zooms with padding 100. Ending statuses only turn the my-location layer back on.
     */
    public void updateRoute(Context context, LayoutInflater inflater, GoogleMap map,
                            TrackingCabResponse.Eta eta, TrackingCabResponse.Pickup pickup,
                            TrackingCabResponse.CabCurrentLocation cabLoc,
                            TrackingCabResponse.Drop drop, String orderId, String orderStatus,
                            CabsApi cabsApi, boolean shouldMovePadding, int padding) {

        if (cabMarker != null) {
            cabMarker.remove();
            cabMarker = null;
        }

        if (dropMarker != null) {
            dropMarker.remove();
            dropMarker = null;
        }

        map.getUiSettings().setScrollGesturesEnabled(true);
        map.setMyLocationEnabled(false);
        Logger.log(TAG, "allowResetBounds" + shouldMovePadding + "      Cab stats: " + orderStatus);
        // orderStatus must be non-null here too; unlisted statuses only reset the markers and
        // record the status.
        switch (orderStatus) {
            case "ORDER_VERIFIED":
                if (eta != null && pickup != null &&
                        pickup.lat != 0 && pickup.lon != 0 && eta.value != null &&
                        !TextUtils.isEmpty(eta.timeUnit)) {
                    cabMarker = TrackingMapHelper.addUserEtaMarker(context, inflater, boundsBuilder, map, pickup, eta);
                } else if (pickup != null && pickup.lat != 0 && pickup.lon != 0) {
                    // Without a usable ETA, a plain pickup marker is drawn, and only when both
                    // coordinates are non-zero.
                    cabMarker = TrackingMapHelper.addPickupMarker(map, boundsBuilder, pickup);
                }
                // Without valid pickup coordinates there is no marker to hide or zoom to.
                if (cabMarker != null)
                    cabMarker.hideInfoWindow();
                // The zoom is adjusted only when the caller allows padding changes and a marker
                // was drawn; the returned builder replaces the current bounds.
                if (shouldMovePadding && cabMarker != null) {
                    boundsBuilder = TrackingMapHelper.adjustZoomLevel(cabMapManager,
                            map, cabLoc, cabMarker, padding, 20);
                }
                routeActive = true;
                break;
            case "ORDER_PICKED_UP":
                if (drop != null && drop.lat != 0 &&
                        drop.lon != 0 && drop.dropEta != 0) {
                    dropMarker = TrackingMapHelper.addDropEtaMarker(context, inflater,
                            boundsBuilder, map, drop);
                } else if (drop != null && drop.lat != 0 && drop.lon != 0) {
                    dropMarker = TrackingMapHelper.addDropMarker(map, boundsBuilder, drop);
                }
                routeActive = true;
                if (dropMarker != null)
                    dropMarker.hideInfoWindow();
                if (shouldMovePadding && dropMarker != null) {
                    boundsBuilder = TrackingMapHelper.adjustZoomLevel(cabMapManager,
                            map, cabLoc, dropMarker, padding, 100);
                }
                break;
            case "ORDER_CANCELLED":
            case "ORDER_COMPLETED":
            case "ORDER_DECLINED":
            case "NOT_AVAILABLE":
                map.setMyLocationEnabled(true);
                break;
        }

        // Recorded for getCameraPadding, so later camera fits use 20 for a verified order and 100
        // otherwise.
        this.cabStatus = orderStatus;
    }

    private void verifyAutoApplyCoupon(BookedCabDetails bookingDetails) {
        // Builds a TRANSIT checkout request from the booking and asks the server to pick and
        // verify a coupon. Success hides the loader, handles the result and refreshes the benefit
        // view; failure hides the loader and tracks the error message.
        showCouponLoading();
        CheckoutData checkoutData = new CheckoutData();
        CheckoutData.AutoApplyCoupon autoApplyCoupon = new CheckoutData.AutoApplyCoupon();
        OrderRequest request = new OrderRequest();
        OrderRequest.ChatInfo chatInfo = new OrderRequest.ChatInfo();
        OrderRequest.OrderAttribute orderAttribute = new OrderRequest.OrderAttribute();
        OrderRequest.OrderAttribute.OrderAttributeDefinition orderDefinition = new OrderRequest.OrderAttribute.OrderAttributeDefinition();

        request.orderType = "TRANSIT";
        request.orderSource = "MOBILE_APP";
        // Fixed company id sent with the request's chat info.
        chatInfo.companyId = 6076;

        request.chatInfo = chatInfo;

        if (bookingDetails.trackingCabResponse.pickup != null) {
            String pickupLatitude = String.valueOf(bookingDetails.trackingCabResponse.pickup.lat);
            String pickupLongitude = String.valueOf(bookingDetails.trackingCabResponse.pickup.lon);

            // String.valueOf on a number never gives an empty string, so the pickup attribute is
            // added whenever a pickup exists. A pickup at 12.97, 77.59 becomes "12.97:77.59".
            if (!TextUtils.isEmpty(pickupLatitude) &&
                    !TextUtils.isEmpty(pickupLongitude)) {
                orderDefinition.attributeName = "Pickup Lat/Long";
                orderDefinition.attributeId = "17";
                orderAttribute.orderAttributeDefinition = orderDefinition;
                orderAttribute.attributeValue = pickupLatitude + ":" + pickupLongitude;
                List<OrderRequest.OrderAttribute> orderAttributeList = new ArrayList<>();
                orderAttributeList.add(orderAttribute);
                request.orderAttributes = orderAttributeList;
            }
        }

        String serviceType = bookingDetails.trackingCabResponse.serviceType;
        // "auto" maps to sub-category 26 and "cab" to 23; any other service type leaves it unset.
        if (!TextUtils.isEmpty(serviceType) && serviceType.equals("auto"))
            request.subCategory = 26;
        else if (!TextUtils.isEmpty(serviceType) && serviceType.equals("cab"))
            request.subCategory = 23;

        request.subsidiary = bookingDetails.trackingCabResponse.subsidiary;

        checkoutData.checkoutRequest = request;

        // The auto-apply block carries the cab type and the external cab id as the category.
        autoApplyCoupon.cabsType = bookingDetails.trackingCabResponse.type;
        autoApplyCoupon.cabsCategory = bookingDetails.trackingCabResponse.externalCabId;
        checkoutData.autoApplyCoupon = autoApplyCoupon;

        Subscription couponSubscription = cabsApi.verifyAutoCoupon(checkoutData)
                .compose(NetworkModule.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CouponVerifyResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logException(e);
                        hideCouponLoading();
                        trackCouponAutoApplyFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(CouponVerifyResponse couponVerifyResponse) {
                        hideCouponLoading();
                        handleCouponResult(couponVerifyResponse);
                        // getView() may be null after the view is destroyed; setupBenefitView then
                        // does nothing.
                        setupBenefitView(getView(), couponVerifyResponse);
                    }
                });

        subscriptions.add(couponSubscription);
    }

    private void showCouponLoading() {
        // The loading flag makes coupon-row taps and listing requests show a "fetching" toast
        // until hideCouponLoading clears it.
        isCouponLoading = true;
        ViewUtils.setVisibility(applyCouponText, View.GONE);
        ViewUtils.setVisibility(dotProgressLayout, View.VISIBLE);
        dotsProgressBar.startAnimation();
    }

    private void hideCouponLoading() {
        isCouponLoading = false;
        ViewUtils.setVisibility(dotProgressLayout, View.GONE);
        // For subscribers the apply prompt stays hidden after loading ends.
        if (!SubscriptionPrefs.isSubscribed()) {
            ViewUtils.setVisibility(applyCouponText, View.VISIBLE);
        }
        dotsProgressBar.stopAnimation();
    }

    private void handleCouponResult(CouponVerifyResponse couponVerifyResponse) {
        // An applied coupon is saved as JSON under "transit_coupon_applied", sent to the order,
        // tracked, and its description shown as a toast to non-subscribers.
        if (couponVerifyResponse != null && couponVerifyResponse.couponApplied) {
            CouponInfo couponInfo = new CouponInfo();
            couponInfo.couponApplied = true;
            couponInfo.couponCode = couponVerifyResponse.couponCode;
            couponInfo.hcCouponDesc = couponVerifyResponse.couponDesc;
            couponInfo.cabType = "uber";
            couponInfo.vendorCoupon = couponVerifyResponse.isPartnerCoupon;


            PreferenceStore.getInstance().putString("transit_coupon_applied", GsonProvider.getInstance()
                    .getGson().toJson(couponInfo));
            // Auto-applied coupons also go through applyRideCoupon, the same path as manual ones.
            applyCoupon(couponVerifyResponse.couponCode, couponVerifyResponse.isPartnerCoupon);
            isCouponApplied = true;

            trackCouponAutoApplied(couponVerifyResponse.couponType, couponVerifyResponse.couponCode);

            if (!TextUtils.isEmpty(couponInfo.couponCode) && !TextUtils.isEmpty(couponInfo.hcCouponDesc)) {
                if (!SubscriptionPrefs.isSubscribed())
                    ZalretoApplication.getInstance().showToastMessage(couponInfo.hcCouponDesc);
            }
        } else if (couponVerifyResponse == null) {
            trackCouponAutoApplyFailed("No Coupon");
            isCouponApplied = false;
        } else if (!StringUtils.isEmpty(couponVerifyResponse.couponError)) {
            trackCouponAutoApplyFailed(couponVerifyResponse.couponError);
            isCouponApplied = false;
        }
    }

    private void trackCouponAutoApplied(String couponType, String couponCode) {

        // Sends the coupon type as the value and the code as the detail.
        ClickEvents.EventBuilder autoCouponEvent = new ClickEvents.EventBuilder(ZalretoApplication
                .getInstanceContext());
        autoCouponEvent.setCategory("cabs");
        autoCouponEvent.setAction(R.string.tz_cabs_coupon_auto_applied_success);
        autoCouponEvent.setValue(couponType);
        autoCouponEvent.setDetail(couponCode);
        ClickEvents.track(autoCouponEvent);

    }

    private void trackCouponAutoApplyFailed(String errorMessage) {
        // Failures are reported only when error tracking is enabled.
        if (AppUtils.isErrorTrackingEnabled()) {
            ClickEvents.EventBuilder autoCouponEvent = new ClickEvents.EventBuilder(ZalretoApplication
                    .getInstanceContext());
            autoCouponEvent.setCategory("cabs");
            autoCouponEvent.setAction(R.string.tz_cabs_coupon_auto_applied_failed);
            autoCouponEvent.setValue(errorMessage);
            ClickEvents.track(autoCouponEvent);
        }
    }

    /**
     * Remembers the code for the listing, updates the row, and attaches the coupon to the live
     * order.
     */
    public void applyCoupon(String couponCode, boolean isPartnerCoupon) {
        this.couponCode = couponCode;
        updateCouponUi(couponCode);
        applyCouponToOrder(couponCode, bookingDetails, isPartnerCoupon);

    }

    private void updateCouponUi(String couponCode) {

        // Subscribers' coupon row is never changed. For others, a non-empty code shows the applied
        // badge and hides the prompt, while null or empty does the reverse.
        if (!SubscriptionPrefs.isSubscribed()) {
            if (!TextUtils.isEmpty(couponCode)) {
                ViewUtils.setVisibility(appliedCouponLayout, View.VISIBLE);
                appliedCouponText.setText(couponCode);
                ViewUtils.setVisibility(applyCouponText, View.GONE);
            } else {
                ViewUtils.setVisibility(appliedCouponLayout, View.GONE);
                ViewUtils.setVisibility(applyCouponText, View.VISIBLE);
            }
        }
    }

    //Applying Coupon Code
    private void applyCouponToOrder(String couponCode, BookedCabDetails bookingDetails, boolean isPartnerCoupon) {
        // The partner flag is sent as 1 or 0. Non-subscribers see the server's error or success
        // message as a toast; a network failure is only logged and hides the loader.
        com.zalreto.activity.transactions.recharge.Data.CouponInfo applyingCouponInfo = new com.zalreto.activity.transactions.recharge.Data.CouponInfo();
        applyingCouponInfo.couponCode = couponCode;
        applyingCouponInfo.isPartnerCoupon = isPartnerCoupon ? 1 : 0;
        showLoading();
        Subscription subscription = cabsApi.applyRideCoupon(bookingDetails.trackingCabResponse.orderId, applyingCouponInfo)
                .compose(NetworkModule.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<OrderDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, e.toString());
                        hideLoading();
                    }

                    @Override
                    public void onNext(OrderDataBean orderDataBean) {
                        hideLoading();
                        if (!SubscriptionPrefs.isSubscribed()) {
                            if (orderDataBean.couponError)
                                ZalretoApplication.getInstance().showToast(orderDataBean.couponErrorMessage);
                            else
                                ZalretoApplication.getInstance().showToast(orderDataBean.couponAppliedMessage);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    // Handles clicks on apply coupon
    final void onApplyCouponClicked() {

        // Users flagged as suspicious get a dialog instead of the coupon flow.
        if (UserManager.getInstance().getSuspiciousUserCount() > 0) {
            SuspiciousActivityDialog suspiciousActivityDialog = SuspiciousActivityDialog.newInstance("cabs_book_now", "couponApply_cabs");

            getChildFragmentManager().beginTransaction().add(suspiciousActivityDialog, CHILD_BOTTOM_STACK_TAG).commit();
        } else {
            //Track Apply Coupon Code Analytics
            trackApplyCouponClick();

            // While the auto-apply verify runs, the listing is not opened; otherwise a true value
            // on the host's flag tells fetchCouponsListing to open it. That relies on couponsHost
            // having been set in onCreateView.
            if (isCouponLoading) {
                showFetchingCoupons();
            } else {

                couponsHost.observeFlag().onNext(true);
            }
        }
    }

    //Apply Coupon Code Event
    private void trackApplyCouponClick() {

        String from;
        // The event value is "empty" when AppUtils.isEmpty reports the activity that way, and
        // "coupon_code" otherwise.
        if (AppUtils.isEmpty(getActivity()))
            from = "empty";
        else
            from = "coupon_code";

        if (AppUtils.isClickTrackingEnabled()) {
            ClickEvents.track(new ClickEvents.EventBuilder(ZalretoApplication
                    .getInstanceContext())
                    .setCategory("cabs")
                    .setAction(R.string.tz_cabs_apply_coupon_button_clicked)
                    .setValue(from));
        }
    }

    // Fetching Coupon Response
    final void showFetchingCoupons() {
        ZalretoApplication.getInstance().showToast(R.string.tz_fetching_coupons);
    }

    // Opens the coupons listing whenever apply coupon is requested
    private void fetchCouponsListing(final BookedCabDetails bookingDetails) {
        // The coupon cache starts fresh for each view. Every value on the host flag opens a new
        // listing fragment, unless a verify call is still running.
        couponState = new LocationCoupons();
        Subscription listingSubscription = couponsHost.observeFlag()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isCouponLoading) {
                            showFetchingCoupons();
                        } else {
                            CouponsListingRequest couponsListingRequest = new CouponsListingRequest();
                            try {

                                if (bookingDetails.trackingCabResponse.pickup != null) {
                                    couponsListingRequest.latitude = String.valueOf(bookingDetails
                                            .trackingCabResponse.pickup.lat);
                                    couponsListingRequest.longitude = String.valueOf(bookingDetails
                                            .trackingCabResponse.pickup.lon);

                                    UserLocation userLocation = new UserLocation();
                                    userLocation.lat = bookingDetails.trackingCabResponse.pickup.lat;
                                    userLocation.lon = bookingDetails.trackingCabResponse.pickup.lon;

                                    // The first request records the pickup location. A later
                                    // pickup outside the 30000 limit given to
                                    // LocationUtils.isWithinDistance drops the cached coupons and
                                    // records the new location, so the fragment gets null coupons.
                                    if (couponState.userLocation == null) {
                                        couponState.userLocation = userLocation;
                                    } else if (!LocationUtils.isWithinDistance(userLocation, couponState.userLocation, 30000L)) {
                                        couponState.coupons = null;
                                        couponState.userLocation = userLocation;
                                    }
                                }
                                couponsListingRequest.screen = "cabs_driver_screen";
                                couponsListingRequest.companyId = bookingDetails.trackingCabResponse.companyID;

                                if (bookingDetails.trackingCabResponse.subsidiary != null) {
                                    couponsListingRequest.subsidiary = bookingDetails.trackingCabResponse.subsidiary;
                                }

                                String serviceType = bookingDetails.trackingCabResponse.serviceType;
                                // Same mapping as the verify request: "auto" to 26, "cab" to 23.
                                if (!TextUtils.isEmpty(serviceType) && serviceType.equals("auto"))
                                    couponsListingRequest.subCategory = 26;
                                else if (!TextUtils.isEmpty(serviceType) && serviceType.equals("cab"))
                                    couponsListingRequest.subCategory = 23;
                                couponsListingRequest.orderId = bookingDetails.trackingCabResponse.orderId;
                                couponsListingRequest.partnerList = bookingDetails.trackingCabResponse.excludePartnerList;

                                // The fragment receives the current code, the cab type and id, the
                                // cached coupons, and whether auto-apply is allowed.
                                CabsCouponsApplyFragment couponsFragment =
                                        CabsCouponsApplyFragment.newInstance(couponsListingRequest, DriverDetailsFragment
                                                .this.couponCode, "transit", bookingDetails.trackingCabResponse
                                                .type, bookingDetails.trackingCabResponse.externalCabId, couponState.coupons, bookingDetails
                                                .trackingCabResponse.isAutoApplyCouponAllowed);

                                // The fragment's loading subject sets isCouponApplied directly.
                                subscriptions.add(couponsFragment.getLoadingSubject().subscribe((Boolean applied) -> isCouponApplied = applied));

                                // Each listing the fragment loads is cached for the next request
                                // and forwarded to the host as a selection of type 3.
                                subscriptions.add(couponsFragment.getListingSubject().subscribe((CouponsListingData data) -> {
                                    CouponsSelection selection = new CouponsSelection();
                                    selection.selectionType = 3;
                                    selection.listing = data;
                                    couponState.coupons = data;
                                    couponsHost.observeCoupons().onNext(selection);
                                }));

                                // No tag check is done here, so each request adds another listing
                                // fragment.
                                getChildFragmentManager()
                                        .beginTransaction()
                                        .add(couponsFragment, "coupons_listing_fragment").commit();


                            } catch (Exception e) {
                                // Any failure while building the request is logged, and no listing
                                // opens.
                                Logger.logException(TAG, e);
                            }

                        }
                    }


                });
        subscriptions.add(listingSubscription);
    }

    public void fitCameraToBounds(int mapPadding) {
        // Does nothing until updateCabOnMap has stored a map; the padding follows the last status
        // passed to updateRoute.
        if (googleMap != null && boundsBuilder != null)
            TrackingMapHelper.resetBounds(boundsBuilder, googleMap, mapPadding, getCameraPadding());
    }

    // Returns Camera Padding Size according to Cab State
    private int getCameraPadding() {
        // Matches the zoom paddings used in updateRoute: 20 while the cab heads to the pickup, 100
        // otherwise, including before any route update when cabStatus is null.
        return "ORDER_VERIFIED".equalsIgnoreCase(cabStatus) ? 20 : 100;
    }
}
