/*
 * Shows the driver and cab of a booked ride and keeps them current by polling the order status
 * until the order reaches an end state. onCreate unwraps the booking given to newInstance and
 * creates the subjects and subscription set. onCreateView binds the views and wires three fetch
 * triggers: a 10-second loop on orderStatusSubject, a 2-second loop on retryingSubject, and
 * immediate fetches on REFRESH_CAB_STATUS events. Every response passes through handleOrderState,
 * which updates the UI and preferences and returns false for end states, and that drops all
 * subscriptions. The host activity draws the map through drawRoute and drawMarkers.
 */
package com.zalreto.ui.cabs;


import com.valvaro.cabs.CabsActivity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.Preferences;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.CabsApi;
import com.zalreto.network.data.cabs.TrackingCabResponse;
import com.valvaro.cabs.data.BookedCabDetails;
import com.valvaro.cabs.data.BookCabResponse.CabLocation;
import com.zalreto.ui.cabs.map.CabMapRenderer;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity;
import com.zalreto.ui.offlinecabs.OfflineCabsManager;
import com.zalreto.ui.offlinecabs.data.OfflineBooking;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.rx.eventbus.events.CabsEvent;
import com.zalreto.view.TextView;
import com.zalreto.view.LoadingDialog;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class DriverDetailsFragment extends BaseFragment implements View.OnClickListener {
    private static final String BOOKING_DETAILS_KEY = "bookingDetailsKey";
    /**
     * Parameter names of the map that cancelBooking sends; city id and reason are included only
     * when non-empty.
     */
    private static final String ORDER_ID_KEY = "order_id";
    private static final String TYPE_KEY = "type";
    private static final String REASON_KEY = "reason";
    private static final String CITY_ID_KEY = "city_id";
    /**
     * Used for logging, by CancelBookingSubscriber, and as the fragment tag of both the cancel
     * dialog and the finding-cab dialog.
     */
    static final String TAG = DriverDetailsFragment.class.getSimpleName();
    /**
     * Package-private so that CancelBookingSubscriber can post the screen change after a
     * successful cancel.
     */
    EventBus eventBus;
    private TextView driverNameText;
    private TextView driverRatingText;
    private TextView cabNumberText;
    private TextView carModelText;
    private TextView cabCancelText;
    private LoadingDialog loadingDialog;
    private Button callDriverButton;
    private LinearLayout riderMessageLayout;
    private ImageView riderIcon;
    private TextView riderMessageText;
    /**
     * Main polling loop: each item fed in causes one fetch 10 seconds later, and that fetch feeds
     * its response (or null on error) back in. It is also exposed through
     * getOrderStatusObservable.
     */
    private PublishSubject<TrackingCabResponse> orderStatusSubject;
    /**
     * True only after a cancel request from this fragment succeeded; read when ORDER_CANCELLED
     * arrives so the toast appears once.
     */
    boolean cancelled;
    private View detailsDivider;
    private TextView crnText;
    /**
     * Emits each time an ORDER_PICKED_UP response is handled, and polling continues in that state,
     * so it fires on every poll for the rest of the ride.
     */
    private PublishSubject<Void> pickedUpSubject;
    /**
     * Retry loop: ORDER_RETRYING responses are fed here instead of into the main loop and lead to
     * a fetch after only 2 seconds.
     */
    private PublishSubject<TrackingCabResponse> retryingSubject;
    private FindingCabWaitingDialogue waitingDialog;

    @SuppressWarnings("CanBeFinal")
    private CabsApi cabsApi;

    /**
     * Null until drawRoute first runs, so the poll loop skips cab-location updates until the host
     * has given a map.
     */
    private CabMapRenderer cabMapRenderer;
    private Marker pickupMarker;
    private Marker dropMarker;
    /**
     * Becomes true once drawMarkers has handled ORDER_VERIFIED or ORDER_PICKED_UP, and is passed
     * to the renderer on every later cab-location update.
     */
    private boolean routeDrawn;
    /**
     * Accumulates marker and cab positions for zooming; it is recreated only in onCreateView, so
     * within one view the bounds only grow.
     */
    private LatLngBounds.Builder boundsBuilder;

    private TextView cancelBookingText;

    /**
     * Holds every Rx subscription of this fragment; emptied when an end state is reached and in
     * onDestroyView.
     */
    private CompositeSubscription subscriptions;

    /**
     * Number of refresh-triggered fetches still outstanding. Each such fetch runs beside the loop
     * fetch, and one result per refresh is absorbed instead of fed back. Example: loop fetch in
     * flight, one refresh arrives, so the counter is 1 with two requests pending; the first result
     * drops it to 0, and the second feeds a loop as usual.
     */
    private int extraFetches;

    private BookedCabDetails bookingDetails;

    /**
     * The booking is wrapped with Parceler into the arguments, so onCreate can restore it whenever
     * the fragment is recreated; creating the fragment without these arguments leaves onCreate
     * nothing to unwrap.
     */
    public static DriverDetailsFragment newInstance(BookedCabDetails bookedCabDetails) {
        DriverDetailsFragment driverDetailsFragment = new DriverDetailsFragment();

        Bundle args = new Bundle();
        args.putParcelable(BOOKING_DETAILS_KEY, Parcels.wrap(bookedCabDetails));
        driverDetailsFragment.setArguments(args);
        return driverDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = ZalretoApplication.getInstance().getAppComponent().eventBus();
        cabsApi = ZalretoApplication.getInstance().getAppComponent().cabsApi();
        // getArguments is only filled by newInstance, so this line requires that factory to have
        // been used.
        bookingDetails = Parcels.unwrap(getArguments().getParcelable(BOOKING_DETAILS_KEY));
        // Subjects and the subscription set are created here, before onCreateView subscribes to
        // them.
        orderStatusSubject = PublishSubject.create();
        pickedUpSubject = PublishSubject.create();
        retryingSubject = PublishSubject.create();
        subscriptions = new CompositeSubscription();

        // Sends the booked-cab analytics event once per fragment creation, not per view.
        trackCabBooked();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cabs_driver_fragment_new, container, false);

        // A fresh builder per view, so bounds from an earlier view do not carry over.
        boundsBuilder = new LatLngBounds.Builder();
        ImageView driverImage = (ImageView) view.findViewById(R.id.iv_driver_image);

        cancelBookingText = (TextView) view.findViewById(R.id.tv_cancel_cab_booking);
        driverNameText = (TextView) view.findViewById(R.id.tv_driver_name);
        driverRatingText = (TextView) view.findViewById(R.id.tv_driver_rating);
        cabNumberText = (TextView) view.findViewById(R.id.tv_cab_number);
        cabCancelText = (TextView) view.findViewById(R.id.tv_cab_cancel_text);
        carModelText = (TextView) view.findViewById(R.id.tv_car_model);
        callDriverButton = (Button) view.findViewById(R.id.b_call_driver);
        riderMessageLayout = (LinearLayout) view.findViewById(R.id.ll_rider_message_layout);
        riderIcon = (ImageView) view.findViewById(R.id.iv_rider_icon);
        riderMessageText = (TextView) view.findViewById(R.id.tv_rider_message_text);
        crnText = (TextView) view.findViewById(R.id.tv_CRN);
        detailsDivider = view.findViewById(R.id.details_divider);
        callDriverButton.setOnClickListener(this);
        // The driver photo is loaded only when a URL is present; otherwise the image view keeps
        // whatever the layout gives it.
        if (bookingDetails.trackingResponse.driver != null && !TextUtils.isEmpty(bookingDetails.trackingResponse.driver.imageUrl)) {
            Glide.with(getActivity()).load(bookingDetails.trackingResponse.driver.imageUrl).d(R.drawable.cab_driver).into(driverImage);
        }
        // The call button is shown only when a driver phone number exists; handleOrderState may
        // change this again for the status it handles.
        if (bookingDetails.trackingResponse.driver != null && !TextUtils.isEmpty((bookingDetails.trackingResponse.driver.phone))) {
            callDriverButton.setVisibility(View.VISIBLE);
        } else {
            callDriverButton.setVisibility(View.GONE);
        }
        // Each refresh event fetches at once and counts as an extra fetch, so its result does not
        // start a second polling chain.
        subscriptions.add(eventBus.subscribe(EventType.REFRESH_CAB_STATUS, new Subscriber<CabsEvent>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure on the event bus stream is only logged; refresh events are not handled
                // after it.
                Logger.logError(TAG, "Error aa gya...", e);
            }

            @Override
            public void onNext(CabsEvent cabsEvent) {
                extraFetches++;
                fetchOrderStatus();
            }
        }));

        // throttleFirst drops taps within one second of an accepted tap, so a double tap starts
        // only one cancel flow.
        Subscription cancelClicks = com.jakewharton.rxbinding.view.RxView.clicks(cancelBookingText).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::trackCancelBooking);
        subscriptions.add(cancelClicks);

        // Items are delayed 10 seconds and delivered on the main thread; each one moves the cab
        // marker if possible and then fetches again, and the fetch feeds the next item, which
        // closes the loop.
        Subscription orderStatusPoll = orderStatusSubject.delay(10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TrackingCabResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TrackingCabResponse trackingCabResponse) {
                // The item is null after a failed fetch, and the renderer is null before the first
                // drawRoute; both cases only skip the marker move and still fetch.
                if (cabMapRenderer != null && trackingCabResponse != null && trackingCabResponse.cabLocation != null) {
                    CabLocation cabLocation = new CabLocation();
                    cabLocation.latitude = trackingCabResponse.cabLocation.latitude;
                    cabLocation.longitude = trackingCabResponse.cabLocation.longitude;
                    cabMapRenderer.updateCabLocation(cabLocation, routeDrawn);
                }
                fetchOrderStatus();
            }
        });
        subscriptions.add(orderStatusPoll);

        // Must subscribe to retryingSubject before any fetch can run, because a PublishSubject
        // gives its subscribers only items emitted after they subscribe.
        pollOrderStatusLater();
        bindBookingDetails();
        // Applies the status of the booking passed in, so buttons and the finding-cab dialog match
        // it before the first fetch returns.
        handleOrderState(bookingDetails.trackingResponse);
        // Cleared with each new view because the loops are set up again from scratch.
        extraFetches = 0;
        orderStatusSubject.a(bookingDetails.trackingResponse);
        return view;
    }

    /**
     * Runs for each accepted tap on the cancel text. A type of "ola" asks for a reason through
     * OlaDetailsRequest with the cab subtype. Any other non-empty type opens the cancel dialog in
     * case 2. An empty type starts no cancel flow and only records the analytics event, without a
     * type.
     */
    private void trackCancelBooking(Void aVoid) {
        final Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs").setAction(R.string.cabs_cancel_booking);
        if (!TextUtils.isEmpty(bookingDetails.type)) {
            if ("ola".equals(bookingDetails.type)) {
                loadOlaDetails(bookingDetails.type, bookingDetails.trackingResponse.cab != null ? bookingDetails.trackingResponse.cab.subtype : null);
            } else {
                showCancelRideDialog(2);
            }
            analyticsEventBuilder.setType(bookingDetails.type);
        }
        // The subtype is added only when a cab with a non-empty subtype is known.
        if (bookingDetails.trackingResponse != null && bookingDetails.trackingResponse.cab != null && !TextUtils.isEmpty(bookingDetails.trackingResponse.cab.subtype)) {
            analyticsEventBuilder.setSubtype(bookingDetails.trackingResponse.cab.subtype);
        }
        // The cancel event is sent only when tracking is enabled, but the cancel flow above has
        // already started either way.
        if (AppUtils.isTrackingEnabled()) {
            Analytics.track(analyticsEventBuilder);
        }
    }

    /**
     * ORDER_RETRYING responses come back here after 2 seconds on the main thread and trigger one
     * more fetch, so while retrying the status is polled every 2 seconds instead of 10.
     */
    private void pollOrderStatusLater() {
        Subscription retryTimeout = retryingSubject.delay(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TrackingCabResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TrackingCabResponse trackingCabResponse) {
                fetchOrderStatus();
            }
        });
        subscriptions.add(retryTimeout);
    }

    /**
     * Requests the status of the current order id and routes the response; the id comes from
     * bookingDetails.trackingResponse, which responses with a cab replace.
     */
    private void fetchOrderStatus() {
        Subscription statusSubscription = cabsApi.getOrderStatus(bookingDetails.trackingResponse.orderId)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<TrackingCabResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure first absorbs an outstanding refresh; otherwise null is fed
                        // into the main loop, so polling resumes 10 seconds later instead of
                        // stopping.
                        if (extraFetches > 0) {
                            extraFetches--;
                        } else {
                            orderStatusSubject.onNext((TrackingCabResponse) null);
                        }
                    }

                    @Override
                    public void onNext(TrackingCabResponse trackingCabResponse) {
                        // False means an end state; all subscriptions are then dropped, which
                        // stops both loops, the refresh listener and the cancel-click handler.
                        if (handleOrderState(trackingCabResponse)) {
                            // Only a response that carries a cab replaces the stored booking, so
                            // one without a cab leaves the shown driver and cab text as they were.
                            if (trackingCabResponse.cab != null) {
                                bookingDetails.trackingResponse = trackingCabResponse;
                                bindBookingDetails();
                            }
                            // A retrying order goes to the retry loop; everything else goes back
                            // into the main loop. Each response feeds at most one of the two; one
                            // response per refresh feeds neither, so a single chain keeps running.
                            if (extraFetches > 0) {
                                extraFetches--;
                            } else if ("ORDER_RETRYING".equals(trackingCabResponse.status)) {
                                retryingSubject.onNext(trackingCabResponse);
                            } else {
                                orderStatusSubject.onNext(trackingCabResponse);
                            }
                        } else {
                            NetworkUtils.unsubscribe(subscriptions);
                        }
                    }
                });
        subscriptions.add(statusSubscription);
    }

    /**
     * Applies a status to the UI and stored state and returns whether polling should go on. Only
     * ORDER_VERIFIED, ORDER_PICKED_UP and ORDER_RETRYING return true; every other value, unknown
     * ones included, returns false after clearing the stored ride.
     */
    private boolean handleOrderState(TrackingCabResponse trackingCabResponse) {
        boolean success = true;
        // The response and its status must be non-null here, since switching on a null String
        // throws NullPointerException.
        switch (trackingCabResponse.status) {
            case "ORDER_VERIFIED":
                Logger.log(TAG, "Driver confirmed the cab.");
                // Once a driver has confirmed, cancel and call are offered and any finding-cab
                // dialog is closed.
                cancelBookingText.setVisibility(View.VISIBLE);
                callDriverButton.setVisibility(View.VISIBLE);
                dismissFindingCabDialog();
                break;
            case "ORDER_PICKED_UP":
                Logger.log(TAG, "Order picked up");
                // Observers are told first; the visibility checks leave views already gone
                // untouched. Cancelling is no longer offered after pickup.
                pickedUpSubject.onNext((Void) null);
                dismissFindingCabDialog();
                if (callDriverButton.getVisibility() == View.VISIBLE) {
                    callDriverButton.setVisibility(View.GONE);
                }
                if (cancelBookingText.getVisibility() == View.VISIBLE) {
                    cancelBookingText.setVisibility(View.GONE);
                }
                if (cabCancelText.getVisibility() == View.VISIBLE) {
                    cabCancelText.setVisibility(View.GONE);
                }
                break;
            case "ORDER_RETRYING":
                // Only the dialog is handled here; fetchOrderStatus sends this status to the
                // 2-second retry loop.
                showFindingCabDialog();
                break;
            case "ORDER_CANCELLED":
                success = false;
                Logger.log(TAG, "ORDER_CANCELLED");
                dismissFindingCabDialog();
                Preferences.getInstance().remove("ride_booked");
                // Same reset as after a successful cancel: offline pickup preferences are removed
                // and the offline state set to NONE, but only once that flow has moved past
                // AVAILABILITY_SUCCESS.
                if (OfflineCabsManager.getInstance().getState().getAvailability().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
                    Preferences.getInstance().remove("offline_pickup_address_string");
                    Preferences.getInstance().remove("offline_pickup_lat");
                    Preferences.getInstance().remove("offline_pickup_lng");
                    OfflineBooking offlineBooking = new OfflineBooking<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System.currentTimeMillis(), null, null);
                    OfflineCabsManager.getInstance().setState(offlineBooking);
                }
                // Skipped when CancelBookingSubscriber has already shown this toast for a cancel
                // made from this fragment.
                if (!cancelled) {
                    ZalretoApplication.getInstance().showToast(R.string.cab_booking_cancelled);
                }
                final CabsEvent cabsEvent = new CabsEvent();
                cabsEvent.screen = CabsActivity.CabScreen.CAB_LISTING;
                eventBus.post(EventType.CABS_SCREEN_CHANGE, cabsEvent);
                break;
            case "ORDER_DECLINED":
                success = false;
                Logger.log(TAG, "ORDER_DECLINED");
                dismissFindingCabDialog();
                Preferences.getInstance().remove("ride_booked");
                if (OfflineCabsManager.getInstance().getState().getAvailability().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
                    Preferences.getInstance().remove("offline_pickup_address_string");
                    Preferences.getInstance().remove("offline_pickup_lat");
                    Preferences.getInstance().remove("offline_pickup_lng");
                    OfflineBooking offlineBooking = new OfflineBooking<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System.currentTimeMillis(), null, null);
                    OfflineCabsManager.getInstance().setState(offlineBooking);
                }
                // Case 1 of the cancel dialog is used for a declined order, while a user cancel of
                // a non-"ola" booking uses case 2.
                showCancelRideDialog(1);
                final CabsEvent declinedEvent = new CabsEvent();
                declinedEvent.screen = CabsActivity.CabScreen.CAB_LISTING;
                eventBus.post(EventType.CABS_SCREEN_CHANGE, declinedEvent);
                break;
            case "NOT_AVAILABLE":
                success = false;
                Logger.log(TAG, "ORDER_UNAVAILABLE");
                dismissFindingCabDialog();
                ZalretoApplication.getInstance().showToast(R.string.no_driver_available);
                Preferences.getInstance().remove("ride_booked");
                if (OfflineCabsManager.getInstance().getState().getAvailability().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
                    Preferences.getInstance().remove("offline_pickup_address_string");
                    Preferences.getInstance().remove("offline_pickup_lat");
                    Preferences.getInstance().remove("offline_pickup_lng");
                    OfflineBooking offlineBooking = new OfflineBooking<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System.currentTimeMillis(), null, null);
                    OfflineCabsManager.getInstance().setState(offlineBooking);
                }
                final CabsEvent notAvailableEvent = new CabsEvent();
                notAvailableEvent.screen = CabsActivity.CabScreen.CAB_LISTING;
                eventBus.post(EventType.CABS_SCREEN_CHANGE, notAvailableEvent);
                break;
            case "ORDER_COMPLETED":
                Logger.log(TAG, "ORDER_COMPLETED");
                success = false;
                dismissFindingCabDialog();
                Preferences.getInstance().remove("ride_booked");
                if (OfflineCabsManager.getInstance().getState().getAvailability().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
                    Preferences.getInstance().remove("offline_pickup_address_string");
                    Preferences.getInstance().remove("offline_pickup_lat");
                    Preferences.getInstance().remove("offline_pickup_lng");
                    OfflineBooking offlineBooking = new OfflineBooking<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System.currentTimeMillis(), null, null);
                    OfflineCabsManager.getInstance().setState(offlineBooking);
                }
                final CabsEvent completedEvent = new CabsEvent();
                // Only the completed case attaches the final response to the screen-change event.
                completedEvent.response = trackingCabResponse;
                completedEvent.screen = CabsActivity.CabScreen.CAB_LISTING;
                eventBus.post(EventType.CABS_SCREEN_CHANGE, completedEvent);
                break;
            default:
                // Unknown statuses end tracking like the others but post no screen change, so the
                // screen stays where it is.
                dismissFindingCabDialog();
                Preferences.getInstance().remove("ride_booked");
                if (OfflineCabsManager.getInstance().getState().getAvailability().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
                    Preferences.getInstance().remove("offline_pickup_address_string");
                    Preferences.getInstance().remove("offline_pickup_lat");
                    Preferences.getInstance().remove("offline_pickup_lng");
                    OfflineBooking offlineBooking = new OfflineBooking<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System.currentTimeMillis(), null, null);
                    OfflineCabsManager.getInstance().setState(offlineBooking);
                }
                success = false;
                break;
        }
        return success;
    }

    /**
     * Observers see only responses fed back into the main loop, including null after a failed
     * fetch; responses absorbed by refreshes or routed to the retry loop do not appear.
     */
    public rx.Observable<TrackingCabResponse> getOrderStatusObservable() {
        return orderStatusSubject;
    }

    /**
     * Each field is either set or cleared, so values from an earlier response never remain when
     * the newer one lacks them.
     */
    private void bindBookingDetails() {
        if (bookingDetails != null && bookingDetails.trackingResponse != null && !TextUtils.isEmpty(bookingDetails.trackingResponse.crn)) {
            detailsDivider.setVisibility(View.VISIBLE);
            crnText.setText(bookingDetails.trackingResponse.crn);
        } else {
            crnText.setText("");
            detailsDivider.setVisibility(View.GONE);
        }
        if (bookingDetails != null && bookingDetails.trackingResponse.driver != null && !TextUtils.isEmpty(bookingDetails.trackingResponse.driver.name)) {
            driverNameText.setText(bookingDetails.trackingResponse.driver.name);
        } else {
            driverNameText.setText("");
        }
        if (bookingDetails != null && bookingDetails.trackingResponse.cab != null && !TextUtils.isEmpty(bookingDetails.trackingResponse.cab.number)) {
            cabNumberText.setText(bookingDetails.trackingResponse.cab.number);
        } else {
            cabNumberText.setText("");
        }
        if (bookingDetails != null && bookingDetails.trackingResponse.cab != null && !TextUtils.isEmpty(bookingDetails.trackingResponse.cab.model)) {
            carModelText.setVisibility(View.VISIBLE);
            carModelText.setText(bookingDetails.trackingResponse.cab.model);
        } else {
            carModelText.setText("");
            carModelText.setVisibility(View.GONE);
        }
        if (bookingDetails != null && bookingDetails.trackingResponse.driver != null && !TextUtils.isEmpty(bookingDetails.trackingResponse.driver.rating)) {
            driverRatingText.setVisibility(View.VISIBLE);
            driverRatingText.setText(bookingDetails.trackingResponse.driver.rating);
        } else {
            driverRatingText.setVisibility(View.GONE);
        }

        if (bookingDetails != null && bookingDetails.trackingResponse.riderMessage != null && !TextUtils.isEmpty(bookingDetails.trackingResponse.riderMessage.message)) {
            riderMessageLayout.setVisibility(View.VISIBLE);
            // A confirmed rider message shows a still icon; an unconfirmed one shows a spinning
            // refresh icon until a later bind confirms it.
            if (bookingDetails.trackingResponse.riderMessage.confirmed) {
                stopRotatorAnimation();
                riderIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_riders));
            } else {
                riderIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_refresh_gray));
                startRotatorAnimation();
            }
            riderMessageText.setText(bookingDetails.trackingResponse.riderMessage.message);
        } else {
            riderMessageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a new rotator animation on each call and starts it on the rider icon.
     */
    private void startRotatorAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotator);
        riderIcon.startAnimation(animation);
    }

    private void stopRotatorAnimation() {
        riderIcon.clearAnimation();
    }

    /**
     * Only the call button is registered with this listener; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_call_driver:
                //Call the driver;
                if (bookingDetails != null) {
                    // The call event is sent only when tracking is enabled; the call itself is
                    // attempted either way.
                    if (AppUtils.isTrackingEnabled()) {
                        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                .setCategory("cabs").setAction(R.string.cabs_call_driver_clicked)
                                .setType(bookingDetails.type).setSubtype(bookingDetails.trackingResponse.cab != null ? bookingDetails.trackingResponse.cab.subtype : null));
                    }
                    callDriver();
                }
                break;
            default:
                break;

        }
    }

    /**
     * An empty number shows a not-found toast; if dialing reports failure, a toast that includes
     * the number is shown.
     */
    private void callDriver() {
        String phoneNumber = bookingDetails.trackingResponse.driver != null ? bookingDetails.trackingResponse.driver.phone : null;
        if (TextUtils.isEmpty(phoneNumber)) {
            ZalretoApplication.getInstance().showToast(R.string.driver_no_not_found);
        } else if (!DimensionUtils.dialNumber(phoneNumber)) {
            ZalretoApplication.getInstance().showToastMessage(ZalretoApplication.getInstance().getString(R.string.call_driver_error, phoneNumber));
        }
    }

    /**
     * Builds a reason request for the given cab type and category; the lambda passes each reason
     * it gets to cancelRideWithReason together with the cab type.
     */
    private void loadOlaDetails(String cabType, String category) {

        OlaDetailsRequest olaDetailsRequest = new OlaDetailsRequest(getActivity(), cabType, category);

        olaDetailsRequest.observe().a(AndroidSchedulers.mainThread())
                .i(reason -> cancelRideWithReason(cabType, reason));

        olaDetailsRequest.execute();
    }

    /* package */
    final void cancelRideWithReason(String type, String reason) {
        trackCancelReason(reason, type, bookingDetails.trackingResponse.category);
        cancelBooking(reason);
    }

    /**
     * The dialog is shown only when the fragment manager holds no fragment tagged TAG, so repeated
     * taps or statuses do not stack dialogs.
     */
    private void showCancelRideDialog(int cancelCase) {

        UserCancelRideDialog cancelRideDialog = UserCancelRideDialog.newInstance(this, bookingDetails, cancelCase);
        if (getFragmentManager().findFragmentByTag(TAG) == null) {
            cancelRideDialog.show(getFragmentManager(), TAG);
        }
    }

    /**
     * Order id and type are always sent; city id and reason only when non-empty. The request runs
     * on the io scheduler, its result arrives on the main thread, and CancelBookingSubscriber
     * handles success or failure.
     */
    public void cancelBooking(String reason) {

        HashMap<String, Object> params = new HashMap<>();
        params.put(ORDER_ID_KEY, bookingDetails.trackingResponse.orderId);
        params.put(TYPE_KEY, bookingDetails.trackingResponse.type);
        if (bookingDetails.trackingResponse.pickup != null && !TextUtils.isEmpty(bookingDetails.trackingResponse.pickup.cityId)) {
            params.put(CITY_ID_KEY, bookingDetails.trackingResponse.pickup.cityId);
        }

        if (!TextUtils.isEmpty(reason)) {
            params.put(REASON_KEY, reason);
        }
        Logger.log("TAG", "Booking Id : " + bookingDetails.trackingResponse.orderId);
        // The progress dialog is shown before the request starts.
        showProgress();
        Subscription cancelRequest = cabsApi.cancelBooking(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).e(this::hideProgress)
                .b(new CancelBookingSubscriber(this));

        subscriptions.add(cancelRequest);
    }

    public rx.Observable<Void> getPickedUpObservable() {
        return pickedUpSubject;
    }

    /**
     * A new loading dialog is created only when none is showing and the fragment still has an
     * activity, whose content view anchors it.
     */
    private void showProgress() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            if (getActivity() != null) {
                loadingDialog = LoadingDialog.create(getActivity().findViewById(android.R.id.content));
                loadingDialog.show();
            }
        }
    }

    /* package */
    final void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * ORDER_RETRYING can arrive every 2 seconds; the visibility check and the tag lookup keep
     * those repeated calls from adding a second dialog.
     */
    private void showFindingCabDialog() {
        if (waitingDialog == null || !waitingDialog.isVisible()) {
            if (getChildFragmentManager().findFragmentByTag(TAG) == null) {
                waitingDialog = FindingCabWaitingDialogue.newInstance(bookingDetails.trackingResponse.category, bookingDetails.trackingResponse.type, getString(R.string.retry_finding_auto));
                getChildFragmentManager().beginTransaction().add(waitingDialog, TAG).commit();
            }
        }
    }

    private void dismissFindingCabDialog() {
        if (waitingDialog != null && waitingDialog.isVisible()) {
            // Dismissing with state loss allowed lets async responses close the dialog even after
            // the activity saved its state, where a plain dismiss throws IllegalStateException.
            waitingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Category is mapped case-insensitively to "Cabs" or "Auto" and left out for anything else.
     * Subtype, ETA and coordinates are included only when present and non-zero, so a pickup at
     * latitude 0.0 is not reported. "Where" is always "In-app".
     */
    private void trackCabBooked() {
        final com.segment.analytics.Properties userParams = new com.segment.analytics.Properties();
        if ("cab".equalsIgnoreCase(bookingDetails.trackingResponse.category)) {
            userParams.putValue("category", "Cabs");
        } else if ("auto".equalsIgnoreCase(bookingDetails.trackingResponse.category)) {
            userParams.putValue("category", "Auto");
        }
        if (bookingDetails != null) {
            if (!TextUtils.isEmpty(bookingDetails.type)) {
                userParams.putValue("type", bookingDetails.type);
            }
            if (bookingDetails.trackingResponse != null) {
                if (bookingDetails.trackingResponse.cab != null && bookingDetails.trackingResponse.cab.subtype != null
                        && !TextUtils.isEmpty(bookingDetails.trackingResponse.cab.subtype)) {
                    userParams.c("Subtype", bookingDetails.trackingResponse.cab.subtype);
                }
                if (bookingDetails.trackingResponse.eta != null && bookingDetails.trackingResponse.eta.value != null
                        && bookingDetails.trackingResponse.eta.value != 0) {
                    userParams.c("Estd time", bookingDetails.trackingResponse.eta.value);
                }
                userParams.putValue("Where", "In-app");
                if (bookingDetails.trackingResponse.pickup != null) {
                    if (bookingDetails.trackingResponse.pickup.latitude != 0.0 && bookingDetails.trackingResponse.pickup.longitude != 0.0) {
                        userParams.c("Pickup lat", bookingDetails.trackingResponse.pickup.latitude);
                        userParams.c("Pickup lon", bookingDetails.trackingResponse.pickup.longitude);
                    }
                }

                if (bookingDetails.trackingResponse.drop != null) {
                    if (bookingDetails.trackingResponse.drop.latitude != 0.0 && bookingDetails.trackingResponse.drop.longitude != 0.0) {
                        userParams.c("Drop lat", bookingDetails.trackingResponse.drop.latitude);
                        userParams.c("Drop lon", bookingDetails.trackingResponse.drop.longitude);
                    }
                }
            }
            AnalyticsTracker.trackEvent("Screen_CabsBooked", userParams);
        }
    }

    /**
     * The reason event is built with the given type and reason and sent only when reason tracking
     * is enabled.
     */
    private void trackCancelReason(String reason, String type, String category) {
        final com.segment.analytics.Properties userParams = new com.segment.analytics.Properties();
        userParams.putValue("Action", "click");
        if ("cab".equalsIgnoreCase(bookingDetails.trackingResponse.category)) {
            userParams.putValue("category", "Cabs");
        } else if ("auto".equalsIgnoreCase(bookingDetails.trackingResponse.category)) {
            userParams.putValue("category", "Auto");
        }
        final Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("cabs");
        builder.setAction(R.string.cabs_cancel_booking_reason);
        builder.setType(type);
        builder.setReason(reason);
        if (AppUtils.isReasonTrackingEnabled()) {
            Analytics.track(builder);
        }
    }

    /**
     * Closes the progress dialog and drops every subscription, so delayed loop callbacks do not
     * touch the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgress();
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * The renderer is made on the first call with that map and padding, and later calls reuse it.
     * Without a cab location nothing is drawn; with one, the cab marker is moved and its position
     * added to the bounds.
     */
    public void drawRoute(GoogleMap map, TrackingCabResponse orderStatusResponse, int padding) {
        if (cabMapRenderer == null) {
            cabMapRenderer = new CabMapRenderer(map, padding);
        }
        CabLocation cabLocation = new CabLocation();
        if (orderStatusResponse.cabLocation != null) {
            cabLocation.latitude = orderStatusResponse.cabLocation.latitude;
            cabLocation.longitude = orderStatusResponse.cabLocation.longitude;
            cabMapRenderer.updateCabLocation(cabLocation, false);
            cabMapRenderer.setTrackingResponse(orderStatusResponse);
            if (cabMapRenderer.getCabMarker() != null) {
                boundsBuilder.include(cabMapRenderer.getCabMarker().getPosition());
            }
        }
    }

    /**
     * Removes the previous markers, then adds new ones for the given status. Pickup gets an ETA
     * label only when the ETA has both a value and text; drop gets one only when its duration is
     * non-zero. Zooming happens only when allowResetBounds is set.
     */
    public void drawMarkers(Context context,
                            LayoutInflater layoutInflater,
                            GoogleMap map,
                            TrackingCabResponse.Eta eta,
                            TrackingCabResponse.Pickup pickup,
                            TrackingCabResponse.CabCurrentLocation cabCurrentLocation,
                            TrackingCabResponse.Drop drop,
                            String category,
                            String orderStatus,
                            CabsApi cabsApi,
                            boolean allowResetBounds,
                            int mapPadding) {
        if (pickupMarker != null) {
            pickupMarker.remove();
        }
        if (dropMarker != null) {
            dropMarker.remove();
        }
        map.getUiSettings().setScrollGesturesEnabled(true);
        // My-location is turned off on every call and turned back on only for end statuses.
        map.setMyLocationEnabled(false);
        Logger.log(TAG, "allowResetBounds" + allowResetBounds + "      Cab stats: " + orderStatus);
        switch (orderStatus) {
            case "ORDER_VERIFIED":
                // Pickup coordinates of exactly 0.0 are treated as absent, so no pickup marker is
                // added in that case.
                if (eta != null && pickup != null && (pickup.latitude != 0.0 && pickup.longitude != 0.0)
                        && (eta.value != null && !TextUtils.isEmpty(eta.text))) {
                    pickupMarker = CabMapUtils.addPickupEtaMarker(context, layoutInflater, boundsBuilder, map, pickup, eta);
                } else if (pickup != null && (pickup.latitude != 0.0 && pickup.longitude != 0.0)) {
                    pickupMarker = CabMapUtils.addPickupMarker(map, boundsBuilder, pickup);
                }
                if (allowResetBounds) {
                    CabMapUtils.zoomToBounds(boundsBuilder, map, mapPadding);
                }
                routeDrawn = true;
                break;
            case "ORDER_PICKED_UP":
                if (drop != null && (drop.latitude != 0.0 && drop.longitude != 0.0) && drop.duration != 0) {
                    // The drop ETA marker is stored in pickupMarker, so the removal at the top of
                    // the next call still clears it.
                    pickupMarker = CabMapUtils.addDropEtaMarker(context, layoutInflater, boundsBuilder, map, drop);
                } else if (drop != null && (drop.latitude != 0.0 && drop.longitude != 0.0)) {
                    dropMarker = CabMapUtils.addDropMarker(map, boundsBuilder, drop);
                }
                routeDrawn = true;
                if (allowResetBounds) {
                    CabMapUtils.zoomToBounds(boundsBuilder, map, mapPadding);
                }
                break;
            case "ORDER_CANCELLED":
            case "ORDER_COMPLETED":
            case "ORDER_DECLINED":
            case "NOT_AVAILABLE":
                // After an end status the map shows the user's own location again, and no booking
                // markers are added.
                map.setMyLocationEnabled(true);
                break;
            default:
                break;
        }
    }

}
