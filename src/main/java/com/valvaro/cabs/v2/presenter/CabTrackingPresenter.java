/*
 * Drives the screen for a cab booking in progress: it books or rebooks the cab from the current
 * pickup, drop point and cab data, polls the order status, and aborts the booking on request.
 * attachView must run before startTracking, because it creates the subjects and subscribes to
 * location, destination and sticky status events. Each value pushed into pollSubject waits 2
 * seconds and then triggers trackTheCab. handleTrackResponse then re-seeds the loop while the
 * order is SENT_TO_MERCHANT, reports success once it is verified or picked up, and closes the
 * screen for any other status. The package's small Action1 classes forward stream callbacks into
 * these methods and share trackingResponse and bookingInfo with them.
 */
package com.valvaro.cabs.v2.presenter;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.cabs.constants.BookingCardType;
import com.valvaro.cabs.data.ActionPair;
import com.valvaro.cabs.data.BookCabRequest;
import com.valvaro.cabs.data.BookedCabDetails;
import com.valvaro.cabs.data.CabBookingOptionsData;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CabInfoSummaryModel;
import com.valvaro.cabs.data.CabOption;
import com.valvaro.cabs.data.CabOptionsResponse;
import com.valvaro.cabs.data.PaymentModes;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.EventPayload;
import com.valvaro.cabs.v2.contract.CabTrackingContract;
import com.valvaro.cabs.v2.repository.BookingRepository;

import rx.Subscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import junit.framework.Assert;

public class CabTrackingPresenter extends CabTrackingContract.Presenter {

    /**
     * PollErrorAction, PollResponseAction and UpdateCabStatusAction log under this tag too.
     */
    static String TAG = CabTrackingPresenter.class.getSimpleName();

    /**
     * Each value pushed here schedules one track call 2 seconds later. It is created in
     * initSubjects, so startTracking, and the error handler that pushes into it, need attachView
     * to have run first.
     */
    protected rx.subjects.PublishSubject<TrackingCabResponse> pollSubject;
    /**
     * Package-visible so that DestinationEventAction can push bus locations into it; it is null
     * until subscribeDestinationChanges runs.
     */
    rx.subjects.PublishSubject<UserLocation> destinationSubject;

    private final BookingRepository repository;
    private final EventBus eventBus;
    /**
     * Carries only track responses that have a trackError, on their way to handleTrackError.
     */
    private rx.subjects.PublishSubject<TrackingCabResponse> trackSubject;
    /**
     * Created in initSubjects and handed out as an Observable by getCancelSubject.
     */
    private rx.subjects.PublishSubject<Void> cancelSubject;
    /**
     * Kept apart from the other subscriptions so that handleTrackError can take the poll loop out
     * on its own.
     */
    private Subscription retrySubscription;
    /**
     * Set when the drop point changes and cleared when new booking info is stored; the book
     * request sends it as 1 or 0.
     */
    private boolean recheckFare;
    /**
     * Latest order status. It is written by the constructor, handleTrackResponse,
     * updateTrackingResponse and, from elsewhere in the package, ResponseStoreAction. Several
     * getters fall back to it when cabData or booking info is missing.
     */
    TrackingCabResponse trackingResponse;
    /**
     * Captured once in initSubjects from cabData and not recomputed afterwards.
     */
    private boolean cabDataAvailable;
    /**
     * Sent with the book request only when cabData.share is set.
     */
    private int selectedSeats = 0;

    private UserLocation pickupLocation;
    private UserLocation dropLocation;

    private CabData.Data cabData;
    private CabOptionsResponse bookingInfo;
    /**
     * Built on booking success and read back only through getBookedCabEvent; nothing here posts
     * it.
     */
    private EventPayload bookedCabEvent;

    /**
     * Keys of the map that abortBooking sends to updateBooking.
     */
    private static final String orderIdKey = "order_id";
    private static final String typeKey = "type";

    /**
     * Casts without checking, so an argument that is not a CabOptionsResponse throws
     * ClassCastException.
     */
    @Override
    public boolean isValid(Object bookingInfo) {
        return isBookingValid((CabOptionsResponse) bookingInfo);
    }

    @Override
    public rx.Observable observeValidity(Object bookingInfo) {
        return checkValidity((CabOptionsResponse) bookingInfo);
    }

    /**
     * Subjects and subscriptions are not set up here; attachView does that. The event bus comes
     * from the application component, not from the caller.
     */
    public CabTrackingPresenter(UserLocation sourceLocation, UserLocation dropLocation, CabData.Data cabData,
                    TrackingCabResponse trackingResponse, BookingRepository bookingRepository) {
        this.pickupLocation = sourceLocation;
        this.dropLocation = dropLocation;
        this.cabData = cabData;
        this.trackingResponse = trackingResponse;
        this.repository = bookingRepository;
        this.eventBus = ZalretoApplication.getInstance().component().getEventBus();
    }

    @Override
    public void attachView(CabTrackingContract.TrackingView view) {
        super.attachView(view);
        // Runs after the base attachView because each subscribe step adds to subscriptions, and
        // two of those steps assert that it is non-null.
        initSubjects();
    }

    private void initSubjects() {
        rx.subjects.PublishSubject<Void> cancelSubject = rx.subjects.PublishSubject.create();
        this.cancelSubject = cancelSubject;

        this.cabDataAvailable = StringUtils.isNotNull(cabData);
        pollSubject = rx.subjects.PublishSubject.create();

        // trackSubject and pollSubject exist before any event subscription, because a status event
        // leads to trackTheCab, whose results are pushed into them.
        initTrackSubject();

        // Subscribed before destinationSubject is created in the next step; DestinationEventAction
        // drops any location that arrives while the subject is still null.
        subscribeToLocationEvents();

        subscribeDestinationChanges();

        subscribeToStatusEvents();
    }

    private void subscribeToLocationEvents() {
        Assert.assertNotNull(subscriptions);
        // Cab-details events carry a location that DestinationEventAction forwards into
        // destinationSubject.
        subscriptions.add(eventBus.subscribe(CabsEventBus.cabDetailsEvent, rx.observers.Subscribers.create(
                        DestinationEventAction.create(this), EventErrorLogAction.getInstance())));
    }

    private void subscribeToStatusEvents() {
        Assert.assertNotNull(subscriptions);
        // A sticky subscription, so an event already posted may be delivered right away; each
        // event triggers one track call through UpdateCabStatusAction.
        subscriptions.add(eventBus.subscribeSticky(CabsEventBus.resultEventSticky, rx.observers.Subscribers.create(
                        UpdateCabStatusAction.create(this), StatusErrorLogAction.getInstance())));
    }

    private void subscribeDestinationChanges() {
        destinationSubject = rx.subjects.PublishSubject.create();
        // observeOn moves each location to the main thread, where onDestinationChanged starts a
        // booking-info load.
        subscriptions.add(destinationSubject.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread())
                                           .subscribe(DestinationChangeAction.create(this), LocationErrorLogAction.getInstance())
        );
    }

    /**
     * A null location clears dropLocation without refetching. A non-null one marks the fare for
     * recheck and reloads booking info, which books again with the new drop point through
     * fetchData.
     */
    void onDestinationChanged(UserLocation userLocation) {
        Logger.log(TAG, "destination changed to : " + GsonProvider.getInstance()
                                                                         .getGson()
                                                                         .toJson(userLocation));
        this.dropLocation = userLocation;
        if (userLocation != null) {
            setRecheckFare(true);
            fetchBookingInfo();
        }
    }

    @Override
    public rx.Observable<CabOptionsResponse> bookCab() {
        BookCabRequest params = buildBookRequest(cabData);
        return repository.bookCab(params);
    }

    @Override
    public rx.Observable<CabOptionsResponse> getBookingStream() {
        return null;
    }

    public rx.Observable<Boolean> checkValidity(CabOptionsResponse bookingInfo) {
        return null;
    }

    /**
     * Starts the 2-second poll loop; pollSubject must already exist, so call this only after
     * attachView.
     */
    @Override
    public void startTracking() {
        retryCabStatus();
    }

    public boolean isBookingValid(CabOptionsResponse bookingInfo) {
        return false;
    }

    /**
     * Every update from getUpdates shows the same progress value given here; failures reach the
     * view as errors through RetryErrorAction.
     */
    public void pollCabStatus(int progress) {
        subscriptions.add(repository.getUpdates().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread())
                                             .subscribe(StatusUpdateAction.create(this, progress), RetryErrorAction.create(this)));
    }

    /**
     * Each value pushed into pollSubject is delayed 2 seconds, stored as the current response,
     * then starts one track call; the seed below starts the first cycle. A newer value replaces a
     * pending one, so an extra track call (a status push) does not start a second loop.
     */
    private void retryCabStatus() {
        Logger.log(TAG, "retryCabStatus()");
        Assert.assertNotNull(subscriptions);
        // switchMap drops a pending delay when a newer value arrives. For example, a seed at 0 s
        // would track at 2 s, but a second value at 1 s cancels that and tracks at 3 s instead.
        // timer emits on a background scheduler, so results move to the main thread before
        // PollResponseAction touches the view.
        retrySubscription = pollSubject.switchMap(response -> rx.Observable.timer(2, TimeUnit.SECONDS).map(tick -> response))
                                       .doOnNext(ResponseStoreAction.create(this))
                                       .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                       .subscribe(PollResponseAction.create(this), PollErrorAction.create(this));
        // The seed is the current response, so the first track call happens 2 seconds after
        // startTracking.
        pollSubject.onNext(trackingResponse);
        subscriptions.add(retrySubscription);
    }

    final void trackTheCab() {
        // Skipped until a tracking response or booking info exists, since getCurrentOrderId reads
        // one of them.
        if (isTrackingRequired()) {
            Logger.log(TAG, "trackTheCab");
            // throttleFirst lets through only the first emission in each 1-second window of this
            // request; every call adds its own subscription.
            Subscription subscription = repository.trackCab(getCurrentOrderId())
                                                                    .throttleFirst(1, TimeUnit.SECONDS)
                                                                    .subscribe(TrackResponseAction.create(this), TrackErrorAction.create(this));

            subscriptions.add(subscription);
        }
    }

    private boolean isTrackingRequired() {
        return StringUtils.isNotNull(trackingResponse) || StringUtils.isNotNull(this.bookingInfo);
    }

    void handleTrackResponse(TrackingCabResponse trackingCabResponse) {
        Logger.log(TAG, "handleTrackResponse()");
        // Without a view the response is dropped and no state changes.
        if (StringUtils.isNotNull(getView())) {
            // Error responses do not replace trackingResponse here; they pass through the 4-second
            // throttle on trackSubject to handleTrackError.
            if (StringUtils.isNotNull(trackingCabResponse.trackError)) {
                trackSubject.onNext(trackingCabResponse);
            } else {
                this.trackingResponse = trackingCabResponse;
                // SENT_TO_MERCHANT keeps polling by re-seeding pollSubject, so the next track call
                // comes 2 s later. A verified or picked-up order reports success and leaves the
                // loop idle, because nothing re-seeds it. Any other status returns to cab listing
                // and closes.
                if (isSentToMerchant(trackingResponse)) {
                    Logger.log(TAG,"isUnderProcessing onNext ");
                    pollSubject.onNext(trackingResponse);
                    getView().updateBookingDescription(trackingCabResponse);
                } else if (isOrderVerified(trackingResponse)) {
                    onBookingSuccess(trackingCabResponse);
                } else {
                    resetToCabListing();
                }
            }
        }
    }

    private void initTrackSubject() {
        trackSubject = rx.subjects.PublishSubject.create();
        // throttleFirst passes one error response per 4-second window: errors at 0 s, 3 s and 5 s
        // produce calls at 0 s and 5 s only.
        subscriptions.add(trackSubject.throttleFirst(4, TimeUnit.SECONDS)
              .subscribe(TrackErrorResponseAction.create(this), TimeoutErrorLogAction.getInstance()));
    }

    /**
     * Takes the poll loop out of subscriptions before showing the error state, and fills an empty
     * display name from cabData or the stored response.
     */
    void handleTrackError(final TrackingCabResponse trackResponse) {
        if (StringUtils.isNotNull(getView())) {
            Logger.log(TAG, "handleTrackError()");
            unsubscribeRetry();
            if (StringUtils.isBlank(trackResponse.displayName)) {
                trackResponse.displayName = resolveDisplayName();
            }
            updateTrackingResponse(trackResponse);
            getView().showTracking(trackResponse);
        }
    }

    private void unsubscribeRetry() {
        // Does nothing before startTracking has created the loop.
        if (StringUtils.isNotNull(retrySubscription)) {
            Logger.log(TAG, "unsubscribing RetrySubject");
            subscriptions.remove(retrySubscription);
        }
    }

    /**
     * With cab data and an existing response, that response is kept and only its error is
     * replaced; otherwise the error response becomes the whole state.
     */
    private void updateTrackingResponse(TrackingCabResponse trackResponse) {
        if (cabDataAvailable && this.trackingResponse != null) {
            this.trackingResponse.trackError = trackResponse.trackError;
        } else {
            this.trackingResponse = trackResponse;
        }
    }

    /**
     * Prefers cabData.name; without cabData it falls back to the stored response's displayName.
     */
    private String resolveDisplayName() {
        return StringUtils.isNotNull(cabData) ? cabData.name : trackingResponse.displayName;
    }


    @Override
    public void abortBooking() {
        // Sends the order id and vehicle number. Success goes to handleCancelSuccess and failure
        // to handleAbortError; onStop also calls this.
        Subscription subscription = repository.updateBooking(buildRequestParams())
                                                                    .throttleFirst(1, TimeUnit.SECONDS)
                                                                    .subscribe(CancelResponseAction.create(this), AbortErrorAction.create(this));
        subscriptions.add(subscription);
    }

    void handleAbortError(Throwable e) {
        // Logged and reported only while a view is attached; otherwise the failure is ignored
        // entirely.
        if (CabTrackingPresenter.this.isViewAttached()) {
            Logger.log(TAG, "abort booking error:" + e);
            getView().onCancelBookingFailed();
        }
    }

    void handleCancelSuccess(Void s) {
        if (isViewAttached()) {
            Logger.log(TAG, "Cancel request successful");
            // The cab-listing event is posted before the message is shown and the view is closed.
            stopTracking();
            getView().showMessageRes(com.valvaro.resources.R.string.tz_booking_cancelled);
            getView().close();
        }
    }

    public void postBookingEvent(EventPayload eventPayload) {
        // stopTracking uses this to announce the return to cab listing.
        eventBus.post(CabsEventBus.resultEvent, eventPayload);
    }

    private void onBookingSuccess(TrackingCabResponse trackResponse) {
        com.google.ads.conversiontracking.AdWordsConversionReporter.reportWithConversionId(ZalretoApplication.getInstanceContext(), "YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL", "0.00", true);
        // The event holds the vehicle number and this response and is kept for getBookedCabEvent.
        bookedCabEvent = new EventPayload<BookedCabDetails>();
        bookedCabEvent.type = BookingCardType.DRIVER_DETAILS;
        this.bookedCabEvent.value = new BookedCabDetails(getVehicleNumber(), trackResponse);
        Logger.log(TAG,"bookedCabDetails successfully booked");
        if (isViewAttached()) {
            getView().onBookingSuccess();
        }
    }

    private void resetToCabListing() {
        stopTracking();
        if (StringUtils.isNotNull(getView())) {
            getView().close();
        }
    }

    @Override
    public void stopTracking() {
        // Only posts the cab-listing event; it does not end the poll loop or any subscription.
        postBookingEvent(new EventPayload(BookingCardType.CAB_LISTING));

    }

    void handleTrackingError(Throwable error) {
        Logger.log(TAG, "onError trackTheCab : " + error);
        boolean handleError = true;
        // a conflict or a network failure keeps the polling going
        if (error instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException retroError = (retrofit2.adapter.rxjava.HttpException) error;
            // For example, a 409 re-seeds pollSubject and the next track call runs 2 s later,
            // while a 500 keeps handleError true and closes the booking.
            if (retroError.response().code() == 409) {
                handleError = false;
                Logger.log(TAG, "http error code 409");
                pollSubject.onNext(trackingResponse);
            }
        } else if (error instanceof IOException) {
            handleError = false;
            Logger.log(TAG, "http error code 409");
            pollSubject.onNext(trackingResponse);
        }
        // Every other error posts the cab-listing event, closes the view and then shows the
        // failure message, but only while a view is attached.
        if (handleError) {
            if (StringUtils.isNotNull(getView())) {
                stopTracking();
                getView().close();
                getView().showMessageRes(com.valvaro.resources.R.string.tz_unable_to_book_cab);
            }
        }
    }

    /**
     * A switch on a String needs a non-null orderStatus, and null throws NullPointerException.
     * Only ORDER_VERIFIED and ORDER_PICKED_UP return true, matched case-sensitively.
     */
    private boolean isOrderVerified(TrackingCabResponse trackingCabResponse) {
        String orderStatus = trackingCabResponse.orderStatus;
        boolean isOrderVerified = false;
        switch (orderStatus) {
            case "ORDER_VERIFIED":
            case "ORDER_PICKED_UP":
                isOrderVerified = true;
                break;
            default:
                break;
        }
        return isOrderVerified;
    }

    /**
     * Case-sensitive, unlike isOrderSentToMerchant, which ignores case; a null orderStatus throws
     * NullPointerException.
     */
    private boolean isSentToMerchant(TrackingCabResponse trackingCabResponse) {
        String orderStatus = trackingCabResponse.orderStatus;
        boolean isUnderProcessing = false;
        switch (orderStatus) {
            case "SENT_TO_MERCHANT":
                isUnderProcessing = true;
                break;
            default:
                break;
        }
        return isUnderProcessing;
    }

    /**
     * Clears recheckFare and copies the option's estimate into cabData, so the next book request
     * sends it as tripAmount. Needs a non-null cabData and a CabOption categoryData.
     */
    public void setBookingInfo(CabOptionsResponse bookingInfo) {
        this.bookingInfo = bookingInfo;
        setRecheckFare(false);
        cabData.priceEstimate = ((CabOption) bookingInfo.categoryData).estimate;
    }

    public CabOptionsResponse getBookingInfo() {
        return bookingInfo;
    }

    /**
     * Needs booking info to have been set; before that, bookingInfo is null.
     */
    @Override
    public ActionPair getBookingCta() {
        return ((CabOption) bookingInfo.categoryData).cta;
    }

    public boolean isCabDataAvailable() {
        return cabDataAvailable;
    }

    public CabOption getCabDetails() {
        return bookingInfo.categoryData;
    }

    public CabData.Data getCabData() {
        return cabData;
    }

    public int getSelectedSeats() {
        return selectedSeats;
    }

    public void setSelectedSeats(int selectedSeats) {
        this.selectedSeats = selectedSeats;
    }

    public EventPayload getBookedCabEvent() {
        return bookedCabEvent;
    }

    /**
     * Needs booking info with a CabOption. The type is compared case-insensitively against two
     * names that give icon codes 2 and 1; any other type leaves icCabType at its default.
     */
    public CabInfoSummaryModel buildCabInfoSummary() {
        CabInfoSummaryModel summaryData = new CabInfoSummaryModel();
        summaryData.displayTitle = ((CabOption) bookingInfo.categoryData).info.title;
        summaryData.etaText = ((CabOption) bookingInfo.categoryData).etaText;

        String cabType = ((CabOption) bookingInfo.categoryData).type;
        if (cabType.equalsIgnoreCase("ola")) {
            summaryData.icCabType = 2;
        }
        if (cabType.equalsIgnoreCase("uber")) {
            summaryData.icCabType = 1;
        }
        summaryData.icServiceType = ((CabOption) bookingInfo.categoryData).iconId;
        summaryData.carInfo = ((CabOption) bookingInfo.categoryData).info;
        return summaryData;
    }


    /**
     * A location that is null, or has a latitude or longitude of exactly 0.0, is left out; pickup
     * at 12.9, 0.0 sends an empty pick point. The pick and drop objects are always set.
     */
    private BookCabRequest buildBookRequest(CabData.Data cabData) {
        BookCabRequest cabRequest = new BookCabRequest();
        BookCabRequest.Pick pickPoint = new BookCabRequest.Pick();
        BookCabRequest.Drop dropPoint = new BookCabRequest.Drop();

        if (pickupLocation != null && pickupLocation.lat != 0.0 && pickupLocation.lon != 0.0) {
            pickPoint.lat = pickupLocation.lat;
            pickPoint.lon = pickupLocation.lon;
            pickPoint.address = pickupLocation.formattedAddress;
        }
        if (dropLocation != null && dropLocation.lat != 0.0 && dropLocation.lon != 0.0) {
            dropPoint.lat = dropLocation.lat;
            dropPoint.lon = dropLocation.lon;
            dropPoint.address = dropLocation.formattedAddress;
        }
        cabRequest.drop = dropPoint;
        cabRequest.pick = pickPoint;
        cabRequest.cabId = cabData.cabId;
        cabRequest.type = cabData.type;
        cabRequest.externalCabId = cabData.externalCabId;
        cabRequest.cabType = cabData.name;
        cabRequest.cityId = cabData.cityId;
        cabRequest.subsidiary = cabData.subsidiary;
        cabRequest.fareId = cabData.fareId;

        cabRequest.tripAmount = cabData.priceEstimate;
        cabRequest.name = cabData.name;
        cabRequest.recheckFare = recheckFare ? 1 : 0;

        cabRequest.eta = cabData.eta;

        // Seats count only for a shared cab; otherwise selectedSeats is not sent.
        if (cabData.share) {
            cabRequest.selectedSeats = selectedSeats;
        }
        cabRequest.previousCancelCharges = cabData.previousCancelCharges;

        return cabRequest;
    }

    /**
     * The type key carries the vehicle number from getVehicleNumber.
     */
    private HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(orderIdKey, getCurrentOrderId());
        params.put(typeKey, getVehicleNumber());
        return params;
    }

    public rx.Observable<Void> getCancelSubject() {
        return cancelSubject;
    }

    public TrackingCabResponse getTrackingResponse() {
        return trackingResponse;
    }

    /**
     * Prefers the order inside booking info. Otherwise it uses the tracking response's orderId,
     * which needs trackingResponse to be non-null. The initial 0 is always overwritten.
     */
    @Override
    public long getCurrentOrderId() {
        long orderId = 0;
        if (bookingInfo != null && bookingInfo.order != null) {
            orderId = bookingInfo.order.order.id;
        } else {
            orderId = trackingResponse.orderId;
        }
        return orderId;
    }

    /**
     * With cabData this returns its name; otherwise it joins the response's type and serviceType
     * with a space, so "X" and "Y" give "X Y".
     */
    @Override
    public String getDriverName() {
        String driver = null;
        if (cabData != null) {
            driver = cabData.name;
        } else {
            driver = trackingResponse.type + " " + trackingResponse.serviceType;
        }
        return driver;
    }

    /**
     * Same cabData-first choice as getDriverName, returning serviceType from whichever source
     * applies.
     */
    @Override
    public String getDriverPhone() {
        if (cabData != null) {
            return cabData.serviceType;
        } else {
            return trackingResponse.serviceType;
        }
    }

    /**
     * Same cabData-first choice; the value also fills the abort request's type and the booked-cab
     * event.
     */
    @Override
    public String getVehicleNumber() {
        if (cabData != null) {
            return cabData.type;
        } else {
            return trackingResponse.type;
        }
    }

    /**
     * Only the value 1 allows an abort; a missing response means not allowed.
     */
    public boolean isAbortAllowed() {
        return trackingResponse != null ? trackingResponse.isAbortAllowed == 1 : false;
    }

    /**
     * Case-insensitive status check; false when there is no tracking response.
     */
    public boolean isSentToGateway() {
        return StringUtils.isNotNull(trackingResponse) ? trackingResponse.orderStatus.equalsIgnoreCase("SENT_TO_GATEWAY") : false;
    }

    public boolean isOrderSentToMerchant() {
        return StringUtils.isNotNull(trackingResponse) ? trackingResponse.orderStatus.equalsIgnoreCase("SENT_TO_MERCHANT") : false;
    }

    @Override
    public void setMandatoryBooking(boolean isMandatoryBooking) {
        super.setMandatoryBooking(isMandatoryBooking);
    }

    /**
     * Needs booking info to be set first; attaches the order that getCurrentOrderId and
     * onActionSelected read.
     */
    public void setOrderData(OrderDataBean orderDataBean) {
        bookingInfo.order = orderDataBean;
    }

    public void setRecheckFare(boolean recheckFare) {
        this.recheckFare = recheckFare;
    }

    /**
     * True when the booking's order price amount is exactly 0; needs booking info with an order.
     */
    @Override
    public boolean isTracking() {
        return 0 == bookingInfo.order.order.price.amount;
    }

    public UserLocation getDropLocation() {
        return dropLocation;
    }

    /** Booking info comes from a book request with the current cab, drop point and seats. */
    @Override
    public rx.Observable<CabOptionsResponse> fetchData() {
        return bookCab();
    }

    @Override
    public rx.Observable<CabOptionsResponse> fetchCachedData() {
        return null;
    }

    @Override
    public rx.Observable<Boolean> saveData(CabOptionsResponse data) {
        return null;
    }

    /**
     * Only null counts as empty; a response with no options does not.
     */
    @Override
    public boolean isEmpty(CabOptionsResponse data) {
        return data == null;
    }

    /** Asks for booking info again, for example after the seats or the drop point changed. */
    public void fetchBookingInfo() {
        loadData();
    }

    /** Stopping the booking screen aborts the booking in progress. */
    @Override
    public void onStop() {
        abortBooking();
    }

    public long getOrderId() {
        return getCurrentOrderId();
    }

    /** The booking info with its order, or null before the first booking info arrives. */
    public CabOptionsResponse getOrderData() {
        return bookingInfo;
    }

    /** The chosen action goes on to order review for the order of the current booking info. */
    public void onActionSelected(int actionType) {
        if (!isViewAttached()) {
            return;
        }
        if (getOrderData() != null && getOrderData().order != null) {
            getView().openOrderReview(actionType);
        } else {
            getView().showOrderError(new IllegalStateException("no order for the booking"));
        }
    }

    /**
     * Returns null when the option has no payment modes, so callers must handle a missing options
     * block.
     */
    public CabBookingOptionsData buildCabBookingOptions() {
        CabBookingOptionsData options = null;

        PaymentModes paymentMode = ((CabOption)bookingInfo.categoryData).paymentModes;
        if (StringUtils.isNotNull(paymentMode)) {
            options = new CabBookingOptionsData();
            options.title = paymentMode.title;
            options.message = paymentMode.message;
            // A non-null options list is passed to buildBookingOptions, and a null list yields
            // null data.
            if (StringUtils.isNotNull(paymentMode.paymentOptions)) {
                options.data = buildBookingOptions(paymentMode.paymentOptions);
            } else {
                options.data = null;
            }
        }
        return options;
    }

    /**
     * Keeps the input order and skips null entries: [A, null, B] yields two options.
     */
    private List<CabBookingOptionsData.CabBookingOption> buildBookingOptions(List<PaymentModes.PaymentMode> paymentModes) {
        List<CabBookingOptionsData.CabBookingOption> cabBookingOptions = new ArrayList<>();
        for (PaymentModes.PaymentMode paymentMode : paymentModes) {
            if (StringUtils.isNotNull(paymentMode)) {
                CabBookingOptionsData.CabBookingOption option = new CabBookingOptionsData.CabBookingOption();
                option.defaultOption = paymentMode.defaultFlag;
                option.description = paymentMode.description;
                option.disableDropdown = paymentMode.disableDropdown;
                option.displayType = paymentMode.displayType;
                option.paymentLogo = paymentMode.icon;
                option.paymentMethodId = paymentMode.paymentMethodId;
                option.paymentName = paymentMode.name;
                option.type = paymentMode.type;
                cabBookingOptions.add(option);
            }
        }
        return cabBookingOptions;
    }

}
