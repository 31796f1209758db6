/*
 * Shows one bookable cab product from the CabDataData passed to newInstance, with its price, ETA
 * and surge or low-peak text, and drives booking it in-app or through an external-app popup. A new
 * drop location triggers a fare quote, and the quote then replaces the base fare on screen and in
 * the booking request. If the account is not connected, an OAuth activity is launched; the
 * returned token is sent to the server and a confirm dialog leads back to bookRide. After a
 * booking succeeds, the tracking endpoint is polled every 2 seconds until the status stops being
 * pending, and then a DRIVER_DETAILS event is posted on the event bus. Pickup, drop, quote and
 * coupon fields are shared by these flows, and every Rx subscription lives in one
 * CompositeSubscription that is released in onDestroy.
 */
package com.zalreto.ui.cabs;



import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsRateCardPopup;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.authentication.oauth.AuthFactory;
import com.zalreto.authentication.oauth.BaseAuthActivity;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserController;
import com.zalreto.coupons.CouponEvent;
import com.zalreto.coupons.data.CouponRequest;
import com.zalreto.coupons.data.CouponsListingData;
import com.valvaro.cabs.fragments.CabsCouponsApplyFragment;
import com.zalreto.directtalk.R;
import com.zalreto.location.LocationHelper;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.network.api.CabsApi;
import com.zalreto.network.data.accounts.AddAccountParams;
import com.zalreto.network.data.cabs.BookCabRequest;
import com.zalreto.network.data.cabs.BookCabRequest.BookCabRequestDrop;
import com.zalreto.network.data.cabs.BookCabRequest.BookCabRequestPick;
import com.zalreto.network.data.cabs.BookingResponse;
import com.zalreto.network.data.cabs.CabAuthParams;
import com.zalreto.network.data.cabs.CabAuthToken;
import com.zalreto.network.data.cabs.CabData.CabDataData;
import com.zalreto.network.data.cabs.FareQuote;
import com.zalreto.network.data.cabs.TrackingCabResponse;
import com.valvaro.cabs.data.BookedCabDetails;
import com.valvaro.cabs.data.BookedDriverDetails;
import com.zalreto.ui.cabs.data.CabBookingOptions;
import com.zalreto.ui.cabs.data.CabBookingOptions.CabBookingOption;
import com.zalreto.ui.cabs.data.LocationHolder;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity;
import com.zalreto.ui.offlinecabs.OfflineCabsManager;
import com.zalreto.ui.offlinecabs.data.BookingResponseOK;
import com.zalreto.ui.offlinecabs.data.OfflineBooking;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.LocationUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.rx.eventbus.events.CabsEvent;
import com.zalreto.utilities.rx.eventbus.events.LocationChangedEvent;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.dialog.SuspiciousActivityDialog;
import com.appsflyer.AppsFlyerLib;
import com.segment.analytics.Properties;
import com.google.ads.conversiontracking.AdWordsConversionReporter;

import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Acts as the PaymentOptionsHost by exposing paymentOptionSubject and a payment dialog. Only the
 * apply-coupon layout is routed to the View.OnClickListener; the other buttons use throttled
 * RxBinding streams.
 */
public class OlaAutoFragment extends BaseFragment implements View.OnClickListener, PaymentOptionsHost {

    /**
     * A single child-fragment tag, so showDialog lets only one popup be attached at a time.
     */
    private final static String POPUP_TAG = "popup_tag";
    /**
     * Arguments key written by newInstance and read back in onCreate.
     */
    private final static String CAB_DATA = "cabData";
    /**
     * Key looked up in the JSON body of 409 error responses from both the fare and the booking
     * calls.
     */
    private final static String MESSAGE = "message";
    /**
     * This key and the three below carry the pickup and drop coordinates in the fare-estimate
     * query map.
     */
    private final static String START_LATITUDE = "start_latitude";
    private final static String START_LONGITUDE = "start_longitude";
    private final static String END_LATITUDE = "end_latitude";
    private final static String END_LONGITUDE = "end_longitude";
    private final static String EXTERNAL_CAB_ID = "external_cab_id";
    /**
     * Used as the provider key for fare estimates, payment options and auth params.
     */
    private final static String TYPE = "type";
    /**
     * Error-body key checked in the booking 409 branch for the access-token code.
     */
    private final static String CODE = "code";
    private static final String CHILD_BOTTOM_STACK = "child_bottom_stack";
    /**
     * Bundle key under which paymentOptions is saved in onSaveInstanceState and restored in
     * onCreate.
     */
    private static final String PAYMENT_OPTIONS = "payment_options";
    /**
     * Serves both as the log tag and as the child-fragment tag of the finding-cab dialog in
     * showFindingCabDialog.
     */
    static final String TAG = JugnooDetailsFragment.class.getSimpleName();
    private TextView awayKmsText;
    private TextView couponCodeText;
    private TextView applyCouponText;
    private FindingCabWaitingDialogue findingCabDialog;
    private JhampakView loader;
    /**
     * Set only by PICKUP_LOCATION events and null until the first one arrives; the rate card, the
     * fare estimate and bookRide all refuse to proceed without it.
     */
    UserLocation pickupLocation;
    /**
     * Comes from sticky DROP_LOCATION events; null means no drop has been chosen, and bookRide
     * then sends an empty drop object.
     */
    private UserLocation dropLocation;
    /**
     * Latest quote. When its fareId or minFare is non-empty, bookRide uses it instead of the value
     * from cabData.
     */
    private FareQuote fareEstimate;
    /**
     * Last status that passed through the polling chain; a failed tracking call re-emits it so
     * polling carries on.
     */
    private TrackingCabResponse driverStatus;
    CabDataData cabData;
    /**
     * Set when a booking succeeds; REFRESH events use it to query the booking status again.
     */
    private BookingResponse bookingResponse;
    /**
     * Non-null only after the server returned at least one option, or after restoring saved state.
     */
    private CabBookingOptions paymentOptions;
    /**
     * Created once in subscribeToCouponRequests; remembers where coupons were last requested and
     * which coupon was picked there.
     */
    LocationHolder couponState;
    /**
     * Sent as couponCode in bookRide; appliedCoupon and pendingCoupon are both set through
     * setCoupon.
     */
    private String appliedCoupon;
    /**
     * Sent as availedCouponCode in bookRide.
     */
    private String pendingCoupon;
    /**
     * Assigned in onCreateView only when the activity implements CabsHost.
     */
    CabsHost host;
    /**
     * Every subscription made here is added to this composite, so callbacks keep running after the
     * view is destroyed and stop only in onDestroy.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    private CabsApi cabsService;

    private AccountsApi accountService;

    private EventBus eventBus;

    private CabAuthParams authParams;

    /**
     * Emits null items to tell observers that a drop location must be chosen before booking.
     */
    private rx.subjects.PublishSubject<Void> dropLocationRequiredSubject;
    /**
     * Each item pushed here schedules the next tracking request after a 2-second delay, for as
     * long as startDriverPolling's subscriber is attached.
     */
    private rx.subjects.PublishSubject<TrackingCabResponse> pollingSubject;
    /**
     * A PublishSubject keeps no history, so onResume emits the default option again for observers
     * that subscribe later.
     */
    private rx.subjects.PublishSubject<CabBookingOption> paymentOptionSubject;
    private LinearLayout priceSurgeLayout;
    private LinearLayout surgeContainer;
    private LinearLayout lowPeakPriceLayout;
    private TextView lowPeakText;
    private LinearLayout couponAppliedLayout;
    private ImageView bookLogo;
    private TextView bookName;
    private TextView bookPrice;
    private TextView surgeTimesText;
    private TextView bookTimeText;
    private TextView fareCalcText;
    /**
     * Stays true until the first drop event. That event is the sticky replay delivered at
     * subscription time, and this flag stops it from firing a fare request.
     */
    private boolean isFirstLocationUpdate = true;

    /**
     * The fragment must be created here: onCreate reads CAB_DATA from getArguments, and an
     * instance without those arguments has no cab data.
     */
    public static OlaAutoFragment newInstance(final CabDataData cabData){
        OlaAutoFragment fragment = new OlaAutoFragment();
        Bundle args = new Bundle();
        args.putParcelable(CAB_DATA, Parcels.wrap(cabData));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cabData has to be ready before trackScreenView runs at the end of this method and before
        // any view code uses it.
        cabData = (CabDataData) Parcels.unwrap(getArguments().getParcelable(CAB_DATA));
        // The subjects, the composite and the services are created in onCreate, which runs before
        // onCreateView and onViewCreated add subscriptions to them.
        dropLocationRequiredSubject = rx.subjects.PublishSubject.create();
        pollingSubject = rx.subjects.PublishSubject.create();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        cabsService = ZalretoApplication.getInstance().getAppComponent().getCabsApi();
        accountService = ZalretoApplication.getInstance().getAppComponent().getAccountsApi();
        eventBus = ZalretoApplication.getInstance().getAppComponent().getEventBus();
        paymentOptionSubject = rx.subjects.PublishSubject.create();

        // Restored options can later be replaced by the fetch in onViewCreated when the account is
        // connected.
        if(savedInstanceState != null){
            paymentOptions = (CabBookingOptions) Parcels.unwrap(savedInstanceState.getParcelable(PAYMENT_OPTIONS));
        }
        // Runs before any drop event can arrive, so dropLocation is still null and the screen
        // event records "Drop location" as false.
        trackScreenView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.cab_booking_fragment, container, false);
        if(getActivity() instanceof CabsHost){
            host = ((CabsHost) getActivity());
            // onCreateView runs again each time the view is recreated. The null check subscribes
            // to coupon requests only once per instance and keeps the remembered coupon state.
            if(couponState == null) {
                subscribeToCouponRequests();
            }
        }

        return parentView;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        surgeContainer = (LinearLayout) view.findViewById(R.id.ll_cab_surge_container);
        lowPeakPriceLayout = (LinearLayout) view.findViewById(R.id.ll_low_peak_price);
        lowPeakText = (TextView) view.findViewById(R.id.tv_cab_low_peak);
        priceSurgeLayout = (LinearLayout) view.findViewById(R.id.ll_cab_price_surge);
        couponAppliedLayout = (LinearLayout) view.findViewById(R.id.ll_coupon_applied);
        LinearLayout applyCouponLayout = (LinearLayout) view.findViewById(R.id.ll_cab_apply_coupon);
        Button bookNowButton = (Button)view.findViewById(R.id.b_cab_book_now);
        loader = (JhampakView)view.findViewById(R.id.jv_loader);
        bookLogo = (ImageView)view.findViewById(R.id.iv_cab_book_logo);
        bookName = (TextView)view.findViewById(R.id.tv_cab_book_name);
        bookPrice = (TextView)view.findViewById(R.id.tv_cab_book_price);
        awayKmsText = (TextView)view.findViewById(R.id.tv_cab_book_away_kms);
        surgeTimesText = (TextView)view.findViewById(R.id.tv_cab_surge_times);
        bookTimeText = (TextView)view.findViewById(R.id.tv_cab_book_time);
        TextView rateCardText = (TextView)view.findViewById(R.id.tv_cab_rate_card);
        fareCalcText = (TextView) view.findViewById(R.id.tv_cab_fare_calc);
        couponCodeText = (TextView) view.findViewById(R.id.tv_cab_coupon_code);
        applyCouponText = (TextView) view.findViewById(R.id.tv_cab_apply_coupon);

        // Only the coupon layout uses onClick; the book-now and rate-card buttons are handled by
        // the Rx click streams below.
        applyCouponLayout.setOnClickListener(this);

        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens one rate card.
        Subscription rateCardSub = com.jakewharton.rxbinding.view.RxView.clicks(rateCardText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(rx.observers.Subscribers.create(this::onRateCardClicked));

        // The activity is cast to CabsActivity here without a type check. When its hintDismissed
        // flag is true, the coupon view shakes once after a one-second delay, and shakeCouponView
        // sets the flag back to false.
        if(((CabsActivity)getActivity()).hintDismissed){
            // The delay runs off the main thread and the result is observed on the main thread,
            // because the animation has to start on the UI thread.
            Subscription hintSub = rx.Observable.just(1).delay(1, TimeUnit.SECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::shakeCouponView);
            subscriptions.add(hintSub);
        }

        // Same one-second throttle as the rate card, so rapid taps do not start two bookings.
        Subscription bookNowSub = com.jakewharton.rxbinding.view.RxView.clicks(bookNowButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(rx.observers.Subscribers.create(this::onBookNowClicked));

        // Payment options are fetched only for accounts already marked as connected.
        if(cabData.connected) {
            fetchPaymentOptions();
        }

        subscriptions.add(rateCardSub);
        subscriptions.add(rateCardSub);
        subscriptions.add(bookNowSub);
        // The base cab details are drawn before the location subscriptions start. The sticky
        // DROP_LOCATION replay can arrive during subscribeToLocationEvents, and it writes to
        // awayKmsText, which must already be looked up.
        showCabDetails();
        subscribeToActivityState();
        subscribeToLocationEvents();
        subscribeToRefreshEvents();
    }

    /**
     * The popup is built before the pickup check, but it is shown only when a pickup is known;
     * otherwise the user gets a toast.
     */
    private void onRateCardClicked(Void n) {
        Logger.log(TAG, "clicked on rate card");
        CabsRateCardPopup popup = CabsRateCardPopup.newInstance(cabData, pickupLocation);
        if (pickupLocation != null) {
            if (!popup.isVisible()) {
                // showDialog also does nothing if another popup is already attached under
                // POPUP_TAG.
                showDialog(popup);
            }
        } else {
            ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_fetch_location));
        }
    }

    /**
     * Moves the coupon text horizontally between -8% and +8% of its own width. Each pass lasts 100
     * ms and repeatCount 10 gives 11 passes in reverse mode, about 1.1 seconds of shaking.
     */
    private void shakeCouponView(Integer n){
        TranslateAnimation shake = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -0.08f, TranslateAnimation.RELATIVE_TO_SELF, 0.08f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        shake.setDuration(100);
        shake.setRepeatMode(TranslateAnimation.REVERSE);
        shake.setRepeatCount(10);
        applyCouponText.startAnimation(shake);
        ((CabsActivity)getActivity()).hintDismissed = false;

    }

    private void onBookNowClicked(Void n) {
        // dropRequired is a boxed Boolean, and null counts as not required. If a drop is required
        // but missing, only a null signal is emitted and no booking starts.
        if(cabData.dropRequired != null && cabData.dropRequired && dropLocation == null) {
            dropLocationRequiredSubject.onNext(null);
        } else {
            // performBooking returns 1 or 2, and that code feeds the "Connected" property of the
            // click event.
            logBookNowClicked(performBooking());
        }
    }

    private void subscribeToRefreshEvents() {
        // The subscription is sticky, so the last REFRESH event is delivered right away. It
        // re-tracks only if this instance already holds a booking response.
        subscriptions.add(eventBus.subscribeSticky(EventType.REFRESH, new Subscriber<CabsEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, "Error aa gya...", e);
            }

            @Override
            public void onNext(CabsEvent cabsEvent) {
                if(bookingResponse != null) {
                    trackDriverStatus(bookingResponse);
                }
            }
        }));
    }

    //Data menagement
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the fetched options across recreation so they need not be requested again before
        // the dialog can be shown.
        outState.putParcelable(PAYMENT_OPTIONS, Parcels.wrap(paymentOptions));
    }

    @Override
    public rx.Observable<CabBookingOption> getPaymentOptionsObservable() {
        // Callers receive only the emissions made after they subscribe.
        return paymentOptionSubject;
    }

    @Override
    public boolean showPaymentOptionsDialog(boolean allowBooking) {
        // Returning false when no options are loaded tells the caller that no dialog was shown.
        // Otherwise the dialog shows the options title with a fixed message, and its OK button
        // logs the event and dismisses the dialog.
        if(paymentOptions == null) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View view = getActivity().getLayoutInflater().inflate(R.layout.temp_payment_options_dialog, null);
        builder.b(view);
        AlertDialog dialog = builder.b();

        TextView title = (TextView)view.findViewById(R.id.payment_title);
        TextView message = (TextView)view.findViewById(R.id.payment_message);

        title.setText(paymentOptions.title);
        message.setText(R.string.cab_payment_ola1);

        View ok = view.findViewById(R.id.payment_ok);
        // The lambda captures this dialog, so the OK button closes the same instance it belongs
        // to.
        ok.setOnClickListener(v -> dismissPaymentDialog(dialog, v));

        dialog.show();

        return true;
    }

    /**
     * Static because it needs only the dialog; the analytics event is sent before the dialog is
     * dismissed.
     */
    private static void dismissPaymentDialog(AlertDialog dialog, View v) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("cabs")
                .setAction(R.string.cabs_payment_option_popup_ok_clicked)
                .setLabel("ola");
        Analytics.track(builder);
        dialog.dismiss();
    }

    private void fetchPaymentOptions() {
        // The payment-options request carries only the provider type under TYPE.
        HashMap<String, String> options = new HashMap<>();
        options.put(TYPE, "ola");


        Subscription sub = cabsService.getPaymentOptions(options)
                .d(rx.schedulers.Schedulers.io())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<CabBookingOptions>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((CabsActivity) getActivity()).hideBookingProgress();
                    }

                    @Override
                    public void onNext(CabBookingOptions bookingOptions) {
                        ((CabsActivity) getActivity()).hideBookingProgress();
                        // A null or empty result leaves the previous paymentOptions as they were,
                        // and nothing is emitted.
                        if(bookingOptions != null && bookingOptions.options != null && bookingOptions.options.size() > 0) {
                            paymentOptions = bookingOptions;
                            emitDefaultPaymentOption(bookingOptions);
                        }
                    }
                });

        subscriptions.add(sub);
    }

    /**
     * Passes the first option whose defaultFlag is 1 to paymentOptionSubject and stops. With
     * exactly one option that option is also forced to selected, and the OR keeps an existing
     * true. If no option has the flag, nothing is passed. The change is made to the stored object
     * in place, so later calls see it.
     */
    private void emitDefaultPaymentOption(CabBookingOptions bookingOptions) {
        for (CabBookingOption option : bookingOptions.options) {
            if (option.defaultFlag == 1) {
                option.selected |= bookingOptions.options.size() == 1;
                paymentOptionSubject.a(option);
                break;
            }
        }
    }

    private void showCabDetails() {
        // Callbacks such as a failed fare request can arrive after the fragment has been detached,
        // and the view and resource calls below need an attached fragment.
        if(getActivity() == null || !isAdded()){
            //Can happen if fragment is detached and any value is updated from pickup or anywhere
            return;
        }
        int logoResId = R.drawable.cab_ola;
        bookLogo.setImageResource(logoResId);

        // Both rows are hidden first so that at most one is shown. Low-peak text wins over surge:
        // with lowPeakText empty and a surge multiplier of "1.5", the surge row shows " 1.5x)".
        lowPeakPriceLayout.setVisibility(View.GONE);
        surgeContainer.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(cabData.lowPeakText)){
            lowPeakPriceLayout.setVisibility(View.VISIBLE);
            lowPeakText.setText(cabData.lowPeakText);
        } else if(cabData.surge != null){
            surgeContainer.setVisibility(View.VISIBLE);
            surgeTimesText.setText(" " + cabData.surge.multiplier + "x)");
        }

        bookName.setText(cabData.displayName);
        // A black base price is told apart from the aqua estimate range set in showFareEstimate.
        bookPrice.setTextColor(getResources().getColor(R.color.text_black));
        // For example, a minFare of "25" is shown as "₹25".
        bookPrice.setText("₹" + cabData.minFare);
        awayKmsText.setText(getString(R.string.for_5_kms));
        // For example, an etaMinutes of 4 is shown as "4 mins".
        bookTimeText.setText(cabData.etaMinutes + " mins");
    }

    private void subscribeToLocationEvents() {
        // The pickup subscription is not sticky and sees only later changes. The drop subscription
        // is sticky, so the current drop is replayed as soon as it subscribes.
        subscriptions.add(eventBus.subscribe(EventType.PICKUP_LOCATION, rx.observers.Subscribers.create(this::onPickupLocationEvent)));
        subscriptions.add(eventBus.subscribeSticky(EventType.DROP_LOCATION, rx.observers.Subscribers.create(this::onDropLocationEvent)));

    }

    private void onPickupLocationEvent(LocationChangedEvent locationChangedEvent) {
        // Only stored; a pickup change neither refreshes the screen nor requests a new fare.
        pickupLocation = locationChangedEvent.location;
    }

    /**
     * A location stores the drop and relabels the distance. It also requests a fare, except on the
     * first event, which is the sticky replay. A null location clears the drop and redraws the
     * base cab details. Example: the replay only clears the flag, and the next drop the user picks
     * triggers fetchFareEstimate.
     */
    private void onDropLocationEvent(LocationChangedEvent locationChangedEvent) {
        if(locationChangedEvent.location != null) {
            dropLocation = locationChangedEvent.location;
            awayKmsText.setText(R.string.for_destination);
            if(!isFirstLocationUpdate) {
                fetchFareEstimate();
            }
        } else {
            dropLocation = null;
            showCabDetails();
        }
        isFirstLocationUpdate = false;
    }

    private void subscribeToActivityState(){
        // Only a CabsActivity offers the locations subject, so other hosts get no subscription.
        if(getActivity() instanceof CabsActivity){
            CabsActivity activity = (CabsActivity) getActivity();
            Subscription sub = activity.getLocationsSubject()
                    .subscribe(list -> onLocationsUpdated(activity, list));
            subscriptions.add(sub);
        }

    }

    private void onLocationsUpdated(CabsActivity activity, List list) {
        // Forwards the list only while no drop is set and the fragment's user-visible hint is
        // true; 1661 is passed through unchanged.
        if(dropLocation == null && getUserVisibleHint()) {
            activity.onHomeWorkLoaded(1661, list);
        }
    }

    //Booking/Payment/Authentication
    protected int performBooking() {
        // Returns 1 only when a connected in-app booking starts. The auth-params flow and the
        // external-app popup both return 2.
        int option;
        if(cabData.inAppBooking) {
            if(cabData.connected){
                bookRide();
                option = 1;
            } else {
                // An unconnected account first goes through OAuth. The booking resumes only
                // through the confirm dialog shown after the token is sent.
                fetchAuthParams(cabData.company);
                option = 2;
            }
        } else {
            // Bookings that are not in-app go through a popup that continues in an external app,
            // with the current pickup and drop.
            showDialog(CabContinueToExternalAppPopup.newInstance(cabData, pickupLocation, dropLocation,
                    getString(R.string.booking_error), cabData.company, false));
            option = 2;
        }
        return option;
    }

    private void showDialog(BaseDialogFragment popup){
        // If a popup is already attached under POPUP_TAG, the new one is dropped rather than
        // stacked.
        if(getChildFragmentManager().findFragmentByTag(POPUP_TAG) == null) {
            getChildFragmentManager().beginTransaction().add(popup, POPUP_TAG).commit();
        }
    }

    protected void fetchAuthParams(String externalCabId){
        HashMap<String, String> params = new HashMap<>();
        // The company name is lowercased before it is sent as the provider type. Errors are only
        // logged, so the user gets no message.
        params.put(TYPE, externalCabId.toLowerCase());
        subscriptions.add(cabsService.getAuthParams(params)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CabAuthParams>() {
                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, "Cab Auth Params fetch call complete.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(CabAuthParams params) {
                        startOAuth(params);
                    }
                }));
    }

    private void fetchFareEstimate(){
        HashMap<String, Object> fareParams = new HashMap<>();
        // A fare needs both ends of the trip; without them the user only gets a toast.
        if(pickupLocation != null && dropLocation != null){
            fareParams.put(START_LATITUDE, pickupLocation.lat);
            fareParams.put(START_LONGITUDE, pickupLocation.lon);
            fareParams.put(END_LATITUDE, dropLocation.lat);
            fareParams.put(END_LONGITUDE, dropLocation.lon);
            fareParams.put(EXTERNAL_CAB_ID, cabData.externalCabId);
            fareParams.put(TYPE, cabData.company);

            // The price row is hidden while the loader runs; hideFareLoader, referenced in the
            // chain, restores it.
            priceSurgeLayout.setVisibility(View.GONE);
            loader.startLoading();
            loader.setVisibility(View.VISIBLE);

            Subscription fareSubs = cabsService.getFareEstimate(fareParams)
                    .d(rx.schedulers.Schedulers.io())
                    .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .e(this::hideFareLoader)
                    .b(new Subscriber<FareQuote>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only the 409 branch tries to read a server message. Every other
                            // failure, and any exception while reading the body, shows the generic
                            // unable-to-fetch-fare toast.
                            if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                                retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;
                                if (httpException.response().b() == 409) {
                                    try {
                                        // The body string is parsed with Gson into a HashMap, and
                                        // a non-empty "message" value is shown as the toast.
                                        String errorResponseBody = httpException.response().g().g();
                                        HashMap map = GsonProvider.getInstance().fromJson(errorResponseBody, HashMap.class);
                                        if (map.get(MESSAGE) != null && !TextUtils.isEmpty(map.get(MESSAGE).toString())) {
                                            ZalretoApplication.getInstance().showToast(map.get(MESSAGE).toString());
                                        } else {
                                            ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_fetch_fare));
                                        }
                                    } catch (Exception exception) {
                                        Logger.log(TAG, "Error while booking catch : " + exception);
                                        ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_fetch_fare));
                                    }
                                } else {
                                    ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_fetch_fare));
                                }
                            } else {
                                ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_fetch_fare));
                            }

                            Logger.log(TAG, "Error while getting fare calculation : " + e);
                            // Redraws the base cab details so that a failed quote does not leave
                            // the loader state on screen.
                            showCabDetails();
                        }

                        @Override
                        public void onNext(FareQuote quote) {
                            // Stored before it is drawn, because bookRide later reads this quote's
                            // fare id and minimum fare.
                            fareEstimate = quote;
                            showFareEstimate();
                        }
                    });

            subscriptions.add(fareSubs);
        } else {
            ZalretoApplication.getInstance().showToast(R.string.provide_location);
        }
    }

    /**
     * Package-private and final so the fare chain can refer to it as a method reference; it undoes
     * the hiding done in fetchFareEstimate.
     */
    final void hideFareLoader(){
        priceSurgeLayout.setVisibility(View.VISIBLE);
        loader.setVisibility(View.GONE);
    }

    /**
     * Builds the booking request from cabData, the latest quote, both locations and any coupons.
     * It shows the finding-cab dialog and calls the booking API; on success it stores the response
     * and starts polling.
     */
    private void bookRide(){
        BookCabRequest request = new BookCabRequest();
        BookCabRequestPick pick = new BookCabRequestPick();
        BookCabRequestDrop drop = new BookCabRequestDrop();

        request.category = cabData.category;
        request.company = cabData.company;
        request.externalCabId = cabData.externalCabId;
        request.displayName = cabData.displayName;
        request.productId = cabData.productId;
        // Example: with no quote, or a quote whose fareId is "", cabData.fareId is sent; minFare
        // falls back the same way.
        request.fareId = fareEstimate == null || TextUtils.isEmpty(fareEstimate.fareId) ? cabData.fareId : fareEstimate.fareId;
        request.minFare = fareEstimate == null || TextUtils.isEmpty(fareEstimate.minFare) ? cabData.minFare : fareEstimate.minFare;

        //Pickup
        if(pickupLocation != null && pickupLocation.lat != 0.0 && pickupLocation.lon != 0.0) {
            pick.latitude = pickupLocation.lat;
            pick.longitude = pickupLocation.lon;
            pick.address = pickupLocation.formattedAddress;
        } else {
            ZalretoApplication.getInstance().showToast(R.string.location_not_available);
            return;
        }
        //Drop
        if(dropLocation != null && dropLocation.lat != 0.0 && dropLocation.lon != 0.0) {
            drop.latitude = dropLocation.lat;
            drop.longitude = dropLocation.lon;
            drop.address = dropLocation.formattedAddress;
        } else {
            // Without a usable drop, the booking continues with an empty drop object unless
            // cabData marks the drop as required.
            if(cabData.dropRequired !=null && cabData.dropRequired) {
                dropLocationRequiredSubject.onNext(null);
                return;
            }
        }

        request.drop = drop;
        request.pickup = pick;

        // Empty coupon strings are left out of the request.
        if(!TextUtils.isEmpty(appliedCoupon)) {
            request.couponCode = appliedCoupon;
        }

        if(!TextUtils.isEmpty(pendingCoupon)) {
            request.availedCouponCode = pendingCoupon;
        }


        //Show Loading dialog
        showFindingCabDialog();

        Subscription ridesSubs = cabsService.bookCab(request)
                .d(rx.schedulers.Schedulers.io()).a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<BookingResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed first so that every failure path below leaves no waiting
                        // dialog on screen.
                        dismissFindingCabDialog();

                        if(e instanceof retrofit2.adapter.rxjava.HttpException){
                            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException)e;
                            if(httpException.response().b() == 409){
                                try {
                                    String errorResponseBody = httpException.response().g().g();
                                    HashMap map = GsonProvider.getInstance().fromJson(errorResponseBody, HashMap.class);
                                    // A body that parses to null falls back to the generic
                                    // failure.
                                    if(map == null){
                                        onBookingFailed(null);
                                        return;
                                    }

                                    // An expired or invalid token clears the connected preference
                                    // and restarts OAuth. This branch does not call
                                    // onBookingFailed, so the user is not sent back to the
                                    // listing.
                                    if(map.get(CODE) != null && !TextUtils.isEmpty(map.get(CODE).toString())
                                            && map.get(CODE).equals("invalid_access_token")) {
                                        Preferences.getInstance().put("ola_connected", false);
                                        fetchAuthParams(cabData.company);
                                        logBookingError("invalid_access_token", cabData.company, cabData.displayName);
                                    } else if(map.get(MESSAGE) != null && !TextUtils.isEmpty(map.get(MESSAGE).toString())) {
                                        onBookingFailed(map.get(MESSAGE).toString());
                                    } else {
                                        onBookingFailed(null);
                                    }
                                } catch (Exception exception){
                                    Logger.log(TAG, "Error while booking catch : "+exception);
                                    onBookingFailed(null);
                                }
                            } else {
                                onBookingFailed(null);
                            }
                        } else {
                            onBookingFailed(null);
                        }
                        Logger.log(TAG, "Error while booking : "+e);
                    }

                    @Override
                    public void onNext(BookingResponse response) {
                        // Stored so REFRESH events can re-track this booking.
                        bookingResponse = response;
                        BookedDriverDetails driverDetails = new BookedDriverDetails();
                        driverDetails.bookingId = response.bookingId;
                        driverDetails.pickupAddress = pick.address;

                        // Only the booking id and the pickup address from the request are saved,
                        // as JSON under "ride_booked".
                        Preferences.getInstance().put("ride_booked", GsonProvider.getInstance().getGson().toJson(driverDetails));
                        startDriverPolling(response);
                    }
                });
        subscriptions.add(ridesSubs);
    }

    /**
     * Posts a CAB_LISTING screen event to send the user back to the listing, then shows and logs
     * either the server message or the default unable-to-book text.
     */
    private void onBookingFailed(String message) {
        CabsEvent cabsEvent = new CabsEvent();
        cabsEvent.screen = CabsActivity.CabScreen.CAB_LISTING;
        eventBus.post(EventType.CABS_EVENT, cabsEvent);
        if(TextUtils.isEmpty(message)) {
            ZalretoApplication.getInstance().showToast(R.string.unable_to_book_auto);
            logBookingError(getString(R.string.unable_to_book_auto), cabData.company, cabData.displayName);
        } else {
            ZalretoApplication.getInstance().showToast(message);
            logBookingError(message, cabData.company, cabData.displayName);
        }
    }



    /**
     * pollingSubject and trackDriverStatus form a loop. Each item waits 2 seconds and then
     * triggers one tracking request; a pending status or a tracking error pushes a new item back
     * into the subject. The loop stops once a status is no longer pending.
     */
    private void startDriverPolling(final BookingResponse bookingResponse){
        //Polling at 2 sec intervals to get driver details
        Subscription poller = pollingSubject
                .delay(2, TimeUnit.SECONDS)
                .e(this::setDriverStatus)
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<TrackingCabResponse>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "Polling the server to track driver status completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log((Object) ("error while polling the server to track driver status : "+e));
                        dismissFindingCabDialog();
                    }

                    @Override
                    public void onNext(TrackingCabResponse response) {
                        trackDriverStatus(bookingResponse);
                    }
                });
        // The subscriber is attached above before this first item is pushed, because a
        // PublishSubject drops items that arrive before anyone is subscribed. The item may be
        // null, since driverStatus is empty before any tracking result.
        pollingSubject.onNext(driverStatus);
        subscriptions.add(poller);
    }

    /**
     * Package-private and final so the polling chain can refer to it as a method reference; it
     * keeps the latest status for the error path in trackDriverStatus.
     */
    final void setDriverStatus(TrackingCabResponse response) {
        driverStatus = response;
    }


    /**
     * Makes one tracking request. "ORDER_UNDER_PROCESSING" pushes the status back into
     * pollingSubject for another round in 2 seconds; any other status goes to onOrderConfirmed.
     */
    private void trackDriverStatus(final BookingResponse response){
        Subscription pollSub = cabsService.trackBooking(response.bookingId)
                .d(rx.schedulers.Schedulers.io())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<TrackingCabResponse>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "Driver approval polling completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log((Object) ("Error while tracking ola auto details : "+e));
                        // Re-emitting the last known status keeps polling alive through transient
                        // network errors.
                        pollingSubject.onNext(driverStatus);
                    }

                    @Override
                    public void onNext(TrackingCabResponse statusResponse) {
                        if(isOrderPending(statusResponse)){
                            pollingSubject.onNext(statusResponse);
                        } else {
                            onOrderConfirmed(statusResponse);
                        }
                    }
                });
        subscriptions.add(pollSub);
    }



    /**
     * Only "ORDER_UNDER_PROCESSING" counts as pending. Every other value, listed or not, returns
     * false and ends polling.
     */
    private boolean isOrderPending(TrackingCabResponse trackingCabResponse) {
        boolean isPending = false;
        switch(trackingCabResponse.status){
            case "ORDER_UNDER_PROCESSING":
                isPending = true;
                break;
            case "ORDER_VERIFIED":
            case "ORDER_PICKED_UP":
            case "ORDER_CANCELLED":
            case "ORDER_COMPLETED":
            case "ORDER_DECLINED":
            case "NOT_AVAILABLE":
            case "ORDER_RETRYING":
            default:
                isPending = false;
                break;
        }

        return isPending;
    }

    /**
     * Only "ORDER_VERIFIED" and "ORDER_PICKED_UP" count as a confirmed ride. Statuses such as
     * cancelled or declined also reach onOrderConfirmed but fail this check.
     */
    private boolean isOrderConfirmed(TrackingCabResponse response){
        boolean isRideConfirmed = false;
        switch(response.status){
            case "ORDER_VERIFIED":
            case "ORDER_PICKED_UP":
                isRideConfirmed = true;
                break;
            default:
                isRideConfirmed = false;
                break;
        }
        return isRideConfirmed;
    }

    private void onOrderConfirmed(TrackingCabResponse response){
        // Reached for every non-pending status, so the conversion and attribution events below are
        // sent before the status is checked.
        dismissFindingCabDialog();

        //Send booking confirmation conversion event
        AdWordsConversionReporter.reportWithConversionId(ZalretoApplication.getInstance(), "YOUR_CONVERSION_ID",
                "YOUR_CONVERSION_LABEL", "0.00", true);
        ZalretoApplication.getInstance().eventsLogger.logEvent("CabOrderDone");
        AppsFlyerLib.sendTrackingWithEvent(ZalretoApplication.getInstance(), "CabOrderDone", "true");

        // Ride analytics and the offline copy of the booking are saved only for a confirmed
        // status.
        if(isOrderConfirmed(response)) {

            if(cabData != null){
                logBookingAnalytics(cabData);
            }

            // Skips the save when the last offline booking is already a BOOKING_SUCCESS for this
            // booking id, so repeated confirmations from refresh events do not overwrite it. The
            // short-circuit makes sure the data is cast only when the state is BOOKING_SUCCESS.
            if(OfflineCabsManager.getInstance().getLastBooking().getState() != OfflineCabsActivity.OfflineStep.BOOKING_SUCCESS ||
                    !(((BookingResponseOK) OfflineCabsManager.getInstance().getLastBooking().getData()).bookingId.equals(String.valueOf(response.bookingId)))) {

                // The booking id is stored as a string so it matches the comparison above.
                BookingResponseOK bookingResponseOk = new BookingResponseOK(String.valueOf(response.bookingId),
                        response.driver.name,
                        response.driver.phone,
                        response.driver.imageUrl,
                        response.cab.number,
                        response.cab.model,
                        0,
                        System.currentTimeMillis());

                // The server's pickup address is preferred. Without it, LocationUtils builds an
                // address from the pickup coordinates; if that also yields no address, the stored
                // preference is left as it was.
                if(!TextUtils.isEmpty(response.pickup.address)){
                    Preferences.getInstance().put("offline_pickup_address_string", response.pickup.address);
                } else {
                    Location location = new Location("src");
                    location.setLatitude(response.pickup.latitude);
                    location.setLongitude(response.pickup.longitude);

                    UserLocation userLocation = LocationUtils.toUserLocation(location);
                    if (userLocation != null && !TextUtils.isEmpty(userLocation.formattedAddress)) {
                        Preferences.getInstance().put("offline_pickup_address_string", userLocation.formattedAddress);
                    }
                }

                // Saved as an online-sourced booking at the success step, stamped with the current
                // time.
                OfflineBooking offlineBooking = new OfflineBooking<>(OfflineCabsActivity.OfflineSource.SOURCE_ONLINE,
                        OfflineCabsActivity.OfflineStep.BOOKING_SUCCESS, System.currentTimeMillis(), bookingResponseOk, null);

                OfflineCabsManager.getInstance().saveBooking(offlineBooking);
            }
        }
        // Posted whatever the final status, so the driver-details screen receives every terminal
        // tracking response.
        CabsEvent cabsEvent = new CabsEvent();
        cabsEvent.screen = CabsActivity.CabScreen.DRIVER_DETAILS;
        cabsEvent.data = new BookedCabDetails(cabData.company, cabData.category, response);
        eventBus.post(EventType.CABS_EVENT, cabsEvent);
    }

    private void logBookingAnalytics(CabDataData cabData) {
        Properties properties = new Properties();
        // Coordinates are added only when both are non-zero, the same rule bookRide uses, and the
        // event is sent only when tracking is enabled.
        properties.putValue("category", "Auto");

        if(cabData != null) {
            properties.c("type", cabData.company);
            properties.c("Subtype", cabData.displayName);
            properties.c("Estd time", cabData.etaMinutes);
            properties.c("Estd min fare", cabData.minFare);
            properties.putValue("Where", "In-app");
            if(cabData.surge != null && !TextUtils.isEmpty(cabData.surge.multiplier)){
                properties.c("Surge value", cabData.surge.multiplier);
            }
        }

        if(pickupLocation != null && pickupLocation.lat != 0.0 && pickupLocation.lon != 0.0){
            properties.putValue("Pickup lat", pickupLocation.lat);
            properties.putValue("Pickup lon", pickupLocation.lon);
        }

        if(dropLocation != null && dropLocation.lat != 0.0 && dropLocation.lon != 0.0){
            properties.putValue("Drop lat", dropLocation.lat);
            properties.putValue("Drop lon", dropLocation.lon);
        }

        if(AppUtils.isTrackingEnabled()){
            AnalyticsTracker.trackEvent("Cabs_CabBooked",properties);
        }
    }

    //UI methods
    private void showFareEstimate() {
        // Same detach guard as showCabDetails, since this runs from an asynchronous fare callback.
        if(getActivity() == null || !isAdded()){
            //Can happen if fragment is detached and any value is updated from pickup or anywhere
            return;
        }
        bookPrice.setTextColor(getResources().getColor(R.color.v3_aqua_blue));
        // Example: a lowFare of 40 and a highFare of 55 show "₹40 - 55" in aqua, replacing the
        // black base fare.
        bookPrice.setText("₹" + fareEstimate.lowFare + " - " +fareEstimate.highFare);

        if(dropLocation != null) {
            awayKmsText.setText(R.string.for_destination);
        } else {
            awayKmsText.setText(getString(R.string.for_5_kms));
        }

        // Same precedence as showCabDetails, but taken from the quote: non-empty low-peak text
        // wins over a non-empty surge multiplier.
        lowPeakPriceLayout.setVisibility(View.GONE);
        surgeContainer.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(fareEstimate.lowPeakText)){
            lowPeakPriceLayout.setVisibility(View.VISIBLE);
            lowPeakText.setText(fareEstimate.lowPeakText);
        } else if(!TextUtils.isEmpty(fareEstimate.surgeMultiplier)){
            surgeContainer.setVisibility(View.VISIBLE);
            surgeTimesText.setText(" " + fareEstimate.surgeMultiplier + "x)");
        }
    }

    /**
     * Clicks on the fare text are throttled to one per second and handed to
     * onDropLocationRequired, so subscribers get a stream that requests a new estimate when a drop
     * is set.
     */
    public rx.Observable<Void> getFareClickObservable() {
        return com.jakewharton.rxbinding.view.RxView.clicks(fareCalcText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .e(this::onDropLocationRequired);
    }

    private void onDropLocationRequired(Void n) {
        // Without a drop location the click does nothing, not even the provide-location toast.
        if(dropLocation != null){
            fetchFareEstimate();
        }
    }

    private void showFindingCabDialog(){
        // A new dialog is added only when the held dialog is not visible and no fragment is
        // attached under TAG. This prevents duplicates while a commit is still pending.
        if((findingCabDialog == null || !findingCabDialog.isVisible()) &&
                getChildFragmentManager().findFragmentByTag(TAG) == null){
            findingCabDialog = FindingCabWaitingDialogue.newInstance(cabData.vehicleType, cabData.company, getString(R.string.finding_auto));
            getChildFragmentManager().beginTransaction().add(findingCabDialog,TAG).commit();
        }
    }

    private void dismissFindingCabDialog(){
        if(findingCabDialog != null && findingCabDialog.isVisible()){
            // Dismissal can come from an asynchronous callback after the state has been saved;
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would throw
            // then.
            findingCabDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The only place the composite is released, so all network and bus callbacks stay active
        // until the fragment itself is destroyed.
        NetworkUtils.unsubscribe(subscriptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-emits the default option on every resume so that observers attached since the last
        // emission learn the current choice.
        if(paymentOptions != null){
            emitDefaultPaymentOption(paymentOptions);
        }
    }

    private void trackScreenView() {
        // Sends the screen view with the cab's company, subtype, ETA, minimum fare, surge
        // multiplier when a surge exists, and whether a drop is set.
        Properties properties = new Properties();
        properties.putValue("category", "Auto");
        properties.c("type", cabData.company);
        properties.c("Subtype", cabData.displayName);
        if(cabData.surge != null){
            properties.c("Surge value", cabData.surge.multiplier);
        }
        properties.c("Estd time", cabData.etaMinutes);
        properties.c("Estd min fare", cabData.minFare);
        if(dropLocation != null) {
            properties.putValue("Drop location", true);
        } else {
            properties.putValue("Drop location", false);
        }

        AnalyticsTracker.trackScreen("Screen_CabsBookingScreen",properties);

    }

    private void logBookingError(String reason, String companyName, String cabType) {

        // Sent only when tracking is enabled; the reason is either the server message or the
        // default unable-to-book text.
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("cabs");
        builder.setAction(R.string.cabs_booking_errors);
        builder.setCompany(companyName);
        builder.setSubtype(cabType);
        builder.setReason(reason);

        if(AppUtils.isTrackingEnabled()) {
            Analytics.track(builder);
        }
    }

    //Click Listeners
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_cab_apply_coupon:
                // A positive suspicious-activity count shows the warning dialog instead of opening
                // coupons, and the click is not logged.
                if(UserController.getInstance().getSuspiciousActivityCount() > 0) {
                    SuspiciousActivityDialog dialog = SuspiciousActivityDialog.newInstance("cabs_book_now", "couponApply_cabs");
                    getChildFragmentManager().beginTransaction().add(dialog, CHILD_BOTTOM_STACK).commit();
                } else {
                    logApplyCouponClicked();
                    // host.getCouponClickSubject() is the same subject the coupon-request handler
                    // in subscribeToCouponRequests is attached to, so this click leads to the
                    // coupon listing.
                    host.getCouponClickSubject().a(true);
                }
                break;
        }
    }

    /**
     * couponState is created here, so it exists only when the activity is a CabsHost. onCreateView
     * calls this only on the first view creation, so the remembered coupon and location are kept.
     */
    private void subscribeToCouponRequests(){
        // Created before the handler is attached, so it exists whenever a coupon request is
        // handled.
        couponState = new LocationHolder();
        subscriptions.a(host.getCouponClickSubject()
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        CouponRequest couponRequest = new CouponRequest();
                        try {
                            // Without a pickup, no coordinates are sent and the remembered
                            // location and coupon stay untouched.
                            if(pickupLocation != null){
                                couponRequest.latitude = String.valueOf(pickupLocation.lat);
                                couponRequest.longitude = String.valueOf(pickupLocation.lon);
                                if(couponState.location == null){
                                    couponState.location = pickupLocation;
                                } else {
                                    // A pickup within LocationHelper's 30000 range of the
                                    // remembered one keeps the earlier coupon choice. A pickup
                                    // farther away clears the choice and becomes the new
                                    // remembered location.
                                    if(LocationHelper.isWithinRange(pickupLocation, couponState.location, 30000)){
                                        //Retain old selection
                                    } else {
                                        //Invalidate coupon selection
                                        couponState.selectedCoupon = null;
                                        couponState.location = pickupLocation;
                                    }
                                }
                            }
                            // Fixed source values are sent with every coupon request from this
                            // screen.
                            couponRequest.source = "cabs_home_screen";
                            couponRequest.sourceId = 1661;

                            if (cabData.productId != null) {
                                couponRequest.productId = cabData.productId;
                            }

                            String type = cabData.vehicleType;

                            // Vehicle type "auto" sends category 26 and "cab" sends 23; any other
                            // or empty type leaves the category unset.
                            if (!TextUtils.isEmpty(type) && type.equals("auto")){
                                couponRequest.categoryId = 26;
                            } else if(!TextUtils.isEmpty(type) && type.equals("cab")){
                                couponRequest.categoryId = 23;
                            }

                            // The previous selection is passed in so the listing can show it as
                            // chosen. Its selection stream is wired to onCouponSelected and kept
                            // in the composite.
                            CabsCouponsApplyFragment fragment = CabsCouponsApplyFragment.newInstance(
                                    couponRequest, "", "transit", "ola", cabData.externalCabId, couponState.selectedCoupon);
                            subscriptions.a(fragment.getCouponSelectedObservable()
                                    .i(this::onCouponSelected));
                            getChildFragmentManager().beginTransaction()
                                    .add(fragment, "coupons_listing_fragment")
                                    .commit();
                        } catch (Exception e){
                            // Any exception while building the request or adding the listing
                            // fragment is only logged, so the click has no visible effect.
                            Logger.log(TAG, (Object) e);
                        }
                    }

                    // Remembers the picked coupon for the next opening of the listing and forwards
                    // it to the host as a CouponEvent of type 3.
                    private void onCouponSelected(CouponsListingData data) {
                        CouponEvent event = new CouponEvent();
                        event.type = 3;
                        event.data = data;
                        couponState.selectedCoupon = data;
                        host.getCouponEventSubject().a(event);
                    }
                }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the request code used by startOAuth.
        if(requestCode == 105){
            // A RESULT_OK without an access token is ignored. A missing expiry defaults to 0.
            if(resultCode == Activity.RESULT_OK &&
                    data.getStringExtra("access_token") != null){
                String token = data.getStringExtra("access_token");
                long expiry = data.getLongExtra("expiry", 0L);
                CabAuthToken tokenObject = new CabAuthToken();
                tokenObject.type = "ola".toUpperCase();
                tokenObject.accessToken = token;
                tokenObject.expiry = expiry;
                sendAuthToken(tokenObject);
                // The success is logged once the token has been handed to sendAuthToken, before
                // the server replies.
                logAccountAddition("ola", "Success");
            } else if(resultCode == Activity.RESULT_CANCELED){
                logAccountAddition("ola", "Failure");
                // authParams is set only by startOAuth, so the nudge can appear only after this
                // instance launched OAuth. Params delivered by the nudge restart OAuth through
                // onAuthParamsReceived.
                if (authParams !=null) {
                    AddAccountNudge nudge = new AddAccountNudge(getActivity(), authParams, "Ola");
                    nudge.observeAuthParams()
                            .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .i(this::onAuthParamsReceived);
                    nudge.show();
                    Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
                    builder.setCategory("cabs");
                    builder.setAction(R.string.cabs_account_addition_nudge_shown);
                    builder.setCompany("ola");
                    builder.setSource("add accounts");
                    Analytics.track(builder);
                }
            }
        }
    }

    private void onAuthParamsReceived(CabAuthParams params) {
        startOAuth(params);
    }

    protected void startOAuth(CabAuthParams authParams){
        // The four auth values are packed into one HashMap extra called "data".
        this.authParams = authParams; //Save to show nudge in case of failure
        HashMap<String, String> data = new HashMap<>();
        data.put("client_id", authParams.clientId);
        data.put("scope", authParams.scope);
        data.put("redirect_uri", authParams.redirectUri);
        data.put("oauth_url", authParams.oauthUrl);

        // The object from AuthFactory is used only for its class, to build an explicit intent. The
        // result comes back in onActivityResult under request code 105.
        BaseAuthActivity activity = AuthFactory.create("token");
        Intent authIntent = new Intent(getActivity(), activity.getClass());
        authIntent.putExtra("data", data);
        startActivityForResult(authIntent, 105);
    }

    /**
     * Sends the token to the accounts API. Status 200 marks the account as connected both in
     * cabData and in preferences. The confirm dialog appears for any reply; errors are only
     * logged.
     */
    private void sendAuthToken(CabAuthToken tokenObject){
        Subscription sub = accountService.addAccount(tokenObject)
                .d(rx.schedulers.Schedulers.io())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<AddAccountParams>() {
                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, "auth token sending completed.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, "Error sending auth token");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(AddAccountParams accountParams) {
                        Logger.log(TAG, "Auth token send to server.");
                        if (accountParams.statusCode == 200) {
                            cabData.connected = true;
                            Preferences.getInstance().put("ola_connected", true);
                        }
                        showConfirmBookingDialog();
                    }
                });
        subscriptions.add(sub);
    }

    /**
     * onConfirmYes and onConfirmNo are handed to the builder together with the yes and no strings.
     */
    private void showConfirmBookingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HCAlertDialogStyle);
        builder.a(R.string.confirm_booking_title);
        builder.b(R.string.do_you_want_to_book);
        builder.a(R.string.yes, this::onConfirmYes);
        builder.b(R.string.no, this::onConfirmNo);
        builder.c();
    }

    private void onConfirmYes(DialogInterface dialogInterface, int i) {
        // bookRide can still stop early with a toast if the pickup is missing, and the answer is
        // logged in either case.
        bookRide();
        logConfirmBooking(getString(R.string.yes));
    }

    private void onConfirmNo(DialogInterface dialogInterface, int i) {
        logConfirmBooking(getString(R.string.no));
    }

    private void logConfirmBooking(String answer) {
        // Company and subtype are attached only when they are non-empty.
        if(cabData != null){
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                    .setCategory("cabs")
                    .setAction(R.string.cabs_confirm_booking)
                    .setLabel(answer);
            if (cabData.company != null && !TextUtils.isEmpty(cabData.company)) {
                builder.setCompany(cabData.company);
            }
            if (cabData.displayName != null && !TextUtils.isEmpty(cabData.displayName)) {
                builder.setSubtype(cabData.displayName);
            }
            Analytics.track(builder);
        }
    }

    private void logAccountAddition(String cabCompany, String successOrFailure) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("cabs")
                .setAction(R.string.cabs_account_addition_status)
                .setCompany(cabCompany)
                .setLabel(successOrFailure);
        // Sent only when general tracking is enabled.
        if(AppUtils.isTrackingEnabled()) {
            Analytics.track(builder);
        }
    }

    private void logApplyCouponClicked() {
        // The label is "empty" when the coupon list is empty and "coupon_code" otherwise; the
        // event is gated on coupon tracking, not on general tracking.
        String couponType = AppUtils.isCouponListEmpty(getActivity()) ? "empty" : "coupon_code";

        if(AppUtils.isCouponTrackingEnabled()) {
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                    .setCategory("cabs")
                    .setAction(R.string.cabs_apply_coupon_button_clicked)
                    .setLabel(couponType);
            Analytics.track(builder);
        }
    }
    /**
     * Sent without the general tracking check; company is added only when it is non-empty.
     */
    private void logFareCalculated(){
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs")
                .setAction(R.string.cabs_fare_calculated);
        if(!TextUtils.isEmpty(cabData.company)) {
            builder.setCompany(cabData.company);
        }
        Analytics.track(builder);
    }
    /**
     * Same shape as logFareCalculated, with the fare-calculator-clicked action.
     */
    private void logFareCalculatorClicked(){
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs")
                .setAction(R.string.cabs_fare_calculator_clicked);
        if(!TextUtils.isEmpty(cabData.company)) {
            builder.setCompany(cabData.company);
        }
        Analytics.track(builder);
    }

    private void logRateCardClicked() {
        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs")
                .setAction(R.string.cabs_rate_card_clicked));
    }

    /**
     * Receives performBooking's return value: 1 records "Connected" as "Yes", and any other value
     * records "No".
     */
    private void logBookNowClicked(int isOlaConnected) {

        Properties properties = new Properties();
        properties.putValue("Action", "click");
        properties.putValue("category", "Auto");
        properties.c("type", cabData.company);
        properties.c("Subtype", cabData.displayName);
        // The multiplier is recorded whenever a surge object exists, even when its value is empty.
        if(cabData.surge != null){
            properties.c("Surge value", cabData.surge.multiplier);
        }
        if(!TextUtils.isEmpty(cabData.minFare)){
            properties.c("Estd min fare", cabData.minFare);
        }

        if(pickupLocation != null && pickupLocation.lat != 0.0 && pickupLocation.lon != 0.0) {
            properties.putValue("Pickup lat", pickupLocation.lat);
            properties.putValue("Pickup lon", pickupLocation.lon);
        }
        if(dropLocation != null && dropLocation.lat != 0.0 && dropLocation.lon != 0.0){
            properties.putValue("Drop lat", dropLocation.lat);
            properties.putValue("Drop lon", dropLocation.lon);
        }

        // Only appliedCoupon is reported; pendingCoupon is not part of this event.
        if(appliedCoupon != null && !TextUtils.isEmpty(appliedCoupon)){
            properties.putValue("Coupons", appliedCoupon);
        }

        if(isOlaConnected == 1) {
            properties.putValue("Connected", "Yes");
        } else {
            properties.putValue("Connected", "No");
        }

        if(AppUtils.isTrackingEnabled()) {
            AnalyticsTracker.trackEvent("Cabs_BookNowClicked",properties);
        }
    }


    public rx.Observable<Void> getDropLocationRequiredObservable() {
        // Observers receive null items whenever booking is blocked for lack of a required drop.
        return dropLocationRequiredSubject;
    }

    /**
     * isAvailed picks which of the two fields receives the code; the other is left unchanged. The
     * badge shows the latest code, and an empty code hides it. It writes to views, so it must be
     * called after onViewCreated.
     */
    public void setCoupon(String couponCode, boolean isAvailed) {
        if(isAvailed) {
            pendingCoupon = couponCode;
        } else {
            appliedCoupon = couponCode;
        }
        if(!TextUtils.isEmpty(couponCode)) {
            couponAppliedLayout.setVisibility(View.VISIBLE);
            couponCodeText.setText(couponCode);
        } else {
            couponAppliedLayout.setVisibility(View.GONE);
        }
    }
}
