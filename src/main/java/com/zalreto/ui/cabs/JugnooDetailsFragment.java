/*
 * Drives the booking card for one cab option. The card shows the option's base fare and ETA,
 * switches to a quoted fare range once a drop location arrives, and books the cab when Book Now is
 * tapped. Location changes come in through the app event bus and a quote fetched from CabsApi is
 * kept in fareQuote. bookCab then reads that quote, the pickup and drop, and any applied coupon to
 * build the request. After a booking, the order is polled every two seconds through
 * orderStatusSubject until it leaves the processing state. The outcome is then saved and a
 * screen-change event is posted. Each subscription the fragment opens is collected in one
 * CompositeSubscription that is released in onDestroy.
 */
package com.zalreto.ui.cabs;



import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsRateCardPopup;
import com.valvaro.cabs.FindingCabWaitingDialogue;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserController;
import com.zalreto.coupons.CouponEvent;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.data.CouponsListingData;
import com.valvaro.cabs.fragments.CabsCouponsApplyFragment;
import com.zalreto.directtalk.R;
import com.zalreto.location.LocationMatcher;
import com.zalreto.network.NetworkUtils;
import com.valvaro.cabs.service.CabsApi;
import com.valvaro.cabs.data.BookCabRequest;
import com.valvaro.cabs.data.OrderStatus;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.FareEstimate;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.data.BookedCabDetails;
import com.valvaro.cabs.data.BookedDriverDetails;
import com.valvaro.cabs.data.CabBookingOptionsData;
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
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.rx.eventbus.events.CabsEvent;
import com.zalreto.utilities.rx.eventbus.events.LocationChangedEvent;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.dialog.SuspiciousActivityDialog;
import com.segment.analytics.Properties;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.jakewharton.rxbinding.view.RxView;

import rx.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Besides drawing the card, the fragment acts as the PaymentOptionsHost that exposes the default
 * payment option as a stream. It also handles the apply-coupon tap itself. Several methods cast
 * getActivity() to CabsActivity, so the fragment needs that activity as its host.
 */
public class JugnooDetailsFragment extends BaseFragment implements View.OnClickListener, PaymentOptionsHost {

	/**
	 * Argument key under which newInstance stores the parceled CabData.Data that onCreate unwraps.
	 */
	private static final String CAB_DATA_KEY = "cabData";
	/**
	 * Field read from the JSON error body of a 409 response so the server's own message can be
	 * shown.
	 */
	private static final String MESSAGE_KEY = "message";

	/**
	 * Keys of the fare-estimate request map built in fetchFareQuote; their values are the raw
	 * pickup and drop coordinates.
	 */
	private static final String START_LATITUDE_KEY = "start_latitude";
	private static final String START_LONGITUDE_KEY = "start_longitude";
	private static final String END_LATITUDE_KEY = "end_latitude";
	private static final String END_LONGITUDE_KEY = "end_longitude";

	private static final String EXTERNAL_CAB_ID_KEY = "external_cab_id";
	/**
	 * Sent with the payment-options request as a fixed string and with the fare request as
	 * cabData.type.
	 */
	private static final String TYPE_KEY = "type";
	/**
	 * Fragment tag for the suspicious-activity dialog added from onClick.
	 */
	private static final String CHILD_STACK_KEY = "child_bottom_stack";
	/**
	 * Saved-state key for paymentOptions, so a recreated fragment has options before the refetch
	 * in onViewCreated returns.
	 */
	private static final String PAYMENT_OPTIONS_KEY = "payment_options";
	/**
	 * Used as the log tag and as the child-fragment tag for both the rate card and the finding
	 * dialog. showChildDialog and showFindingDialog each refuse to add while a fragment with this
	 * tag is attached, so the two dialogs exclude each other.
	 */
	static final String TAG = JugnooDetailsFragment.class.getSimpleName();

	/**
	 * Set only when the activity implements CabsHost; the apply-coupon tap and the coupon flow
	 * both go through it.
	 */
	CabsHost host;
	/**
	 * Holds each subscription the fragment opens; they are released together in onDestroy.
	 */
	CompositeSubscription subscriptions;

	/**
	 * The cab option this card shows, unwrapped in onCreate and read by the view, the booking
	 * request and all analytics.
	 */
	CabData.Data cabData;
	/**
	 * Updated only by PICKUP_LOCATION events posted after subscribeLocationEvents, because that
	 * subscription is not sticky. While it is null, the rate card, fare quote and booking all stop
	 * with a toast.
	 */
	UserLocation pickupLocation;
	/**
	 * Set from sticky DROP_LOCATION events. Null means no drop is chosen, which also allows saved
	 * locations to be shown to the host.
	 */
	private UserLocation dropLocation;
	/**
	 * Pushes the default payment option to getFareOptionsStream subscribers. As a PublishSubject
	 * it keeps nothing for late subscribers, which is why onResume emits again.
	 */
	private PublishSubject<CabBookingOptionsData.CabBookingOption> fareOptionSubject;
	/**
	 * Last non-empty payment options response, also restored from saved state; showPaymentOptions
	 * shows nothing while it is null.
	 */
	private CabBookingOptionsData paymentOptions;
	/**
	 * Set through setCouponCode; it is added to the booking request only when non-empty.
	 */
	private String couponCode;

	/**
	 * Last tracking response that passed through the polling chain. trackOrderStatus re-pushes it
	 * after a failed request so polling keeps going.
	 */
	private TrackingCabResponse orderStatus;
	/**
	 * Feedback loop for polling: each value pushed here leads, two seconds later, to another
	 * tracking request.
	 */
	private PublishSubject<TrackingCabResponse> orderStatusSubject;
	/**
	 * The active polling chain, kept so that starting a new one first drops the previous chain.
	 */
	private Subscription pollingSubscription;
	private EventBus eventBus;

	private CabsApi cabsApi;

	/**
	 * Emits when a booking needs a drop location that is missing; exposed through
	 * getDropRequiredStream.
	 */
	private PublishSubject<Void> dropRequiredSubject;
	private LinearLayout priceSurgeLayout;
	private JhampakView loader;
	private ImageView bookLogo;
	private TextView nameText;
	private TextView priceText;
	private TextView awayKmsText;
	private TextView timeText;
	private FindingCabWaitingDialogue waitingDialog;

	private TextView surgeTimesText;
	private LinearLayout surgeContainer;
	private LinearLayout lowPeakLayout;
	private TextView lowPeakText;
	/**
	 * Quote for the current drop. It is cleared on every drop event and read by bookCab for
	 * tripAmount and fareId.
	 */
	private FareEstimate fareQuote;
	/**
	 * Set after a successful booking; CABS_REFRESH_STATUS events re-run tracking only while it is
	 * present.
	 */
	private OrderStatus bookingResponse;
	/**
	 * Caches the coupon listing data together with the pickup it was fetched for; created anew in
	 * observeCouponApplyRequests.
	 */
	LocationHolder couponLocationHolder;
	private TextView applyCouponText;
	private LinearLayout couponAppliedLayout;
	/**
	 * Makes the first drop event after creation skip the fare request. That first event can be one
	 * the sticky subscription replays from before this screen opened; later drop events do fetch a
	 * quote.
	 */
	private boolean isFirstLocationEvent = true;
	private TextView fareCalcText;
	private TextView couponCodeText;

	/**
	 * The cab option travels as a Parceler-wrapped argument, so it survives fragment recreation by
	 * the system.
	 */
	public static JugnooDetailsFragment newInstance(CabData.Data cab) {

		JugnooDetailsFragment fragment = new JugnooDetailsFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(CAB_DATA_KEY, Parcels.wrap(cab));
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are set only by newInstance; a fragment built any other way has null arguments
		// and fails here.
		cabData = Parcels.unwrap(getArguments().getParcelable(CAB_DATA_KEY));
		// The subjects and the composite are created here because onCreateView and onViewCreated
		// subscribe to them right after.
		orderStatusSubject = PublishSubject.create();
		dropRequiredSubject = PublishSubject.create();
		subscriptions = new CompositeSubscription();
		cabsApi = com.valvaro.cabs.CabsApplication.getInstance().component().getCabsApi();
		eventBus = ZalretoApplication.getInstance().getAppComponent().eventBus();
		fareOptionSubject = PublishSubject.create();
		// Only payment options are restored; the quote, both locations and the booking state start
		// empty again.
		if (savedInstanceState != null) {
			paymentOptions = Parcels.unwrap(savedInstanceState.getParcelable(PAYMENT_OPTIONS_KEY));
		}
		// Screen analytics fire once per fragment creation, before any location event has been
		// received.
		trackBookingScreen();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
			savedInstanceState) {
		View rootView = inflater.inflate(R.layout.cab_booking_fragment, container, false);

		// observeCouponApplyRequests needs the host's subjects, so it runs only for a CabsHost
		// activity. It runs on every view creation, each time with a fresh coupon holder.
		if (getActivity() instanceof CabsHost) {
			host = (CabsHost) getActivity();
			observeCouponApplyRequests();
		}

		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		surgeContainer = (LinearLayout) view.findViewById(R.id.ll_cab_surge_container);
		lowPeakLayout = (LinearLayout) view.findViewById(R.id.ll_low_peak_price);
		lowPeakText = (TextView) view.findViewById(R.id.tv_cab_low_peak);
		priceSurgeLayout = (LinearLayout) view.findViewById(R.id.ll_cab_price_surge);
		couponAppliedLayout = (LinearLayout) view.findViewById(R.id.ll_coupon_applied);
		LinearLayout applyCouponLayout = (LinearLayout) view.findViewById(R.id.ll_cab_apply_coupon);
		Button bookNowButton = (Button) view.findViewById(R.id.b_cab_book_now);
		loader = (JhampakView) view.findViewById(R.id.jv_loader);
		bookLogo = (ImageView) view.findViewById(R.id.iv_cab_book_logo);
		nameText = (TextView) view.findViewById(R.id.tv_cab_book_name);
		priceText = (TextView) view.findViewById(R.id.tv_cab_book_price);
		awayKmsText = (TextView) view.findViewById(R.id.tv_cab_book_away_kms);
		surgeTimesText = (TextView) view.findViewById(R.id.tv_cab_surge_times);
		timeText = (TextView) view.findViewById(R.id.tv_cab_book_time);
		TextView rateCardText = (TextView) view.findViewById(R.id.tv_cab_rate_card);
		fareCalcText = (TextView) view.findViewById(R.id.tv_cab_fare_calc);
		couponCodeText = (TextView) view.findViewById(R.id.tv_cab_coupon_code);
		applyCouponText = (TextView) view.findViewById(R.id.tv_cab_apply_coupon);
		applyCouponLayout.setOnClickListener(this);

		// Throttled to the first tap per second, so a double tap opens one rate card.
		Subscription rateCardClicks = RxView.clicks(rateCardText)
		                                    .throttleFirst(1, TimeUnit.SECONDS)
		                                    .subscribe(Subscribers.create(this::showRateCard));

		// The apply-coupon hint shakes once, one second after the view appears, when the
		// activity's hintDismissed flag is set. shakeApplyCoupon then clears the flag, so later
		// views skip the shake.
		if (((CabsActivity)getActivity()).hintDismissed) {
			Subscription shakeSubscription = Observable.just(1)
			                                           .delay(1, TimeUnit.SECONDS)
			                                           .subscribeOn(Schedulers.io())
			                                           .observeOn(AndroidSchedulers.mainThread())
			                                           .subscribe(this::shakeApplyCoupon);

			subscriptions.add(shakeSubscription);
		}

		// Book Now taps are throttled to one per second, which keeps a quick double tap from
		// sending two booking requests.
		Subscription bookClicks = RxView.clicks(bookNowButton)
		                                .throttleFirst(1, TimeUnit.SECONDS)
		                                .subscribe(Subscribers.create(this::onBookClicked));

		subscriptions.add(rateCardClicks);
		subscriptions.add(bookClicks);

		// updateBookingView fills the card before the location and event subscriptions start, so
		// any drop event they deliver lands on an already drawn card.
		fetchPaymentOptions();
		updateBookingView();
		subscribeToCabsStream();
		subscribeLocationEvents();
		subscribeEvents();
	}

	/**
	 * A fresh popup is built per tap from the cab option and the pickup. It is shown only when a
	 * pickup is known; otherwise a toast explains the location is missing.
	 */
	private void showRateCard(Void __) {
		Logger.log(TAG, "clicked on rate card");
		CabsRateCardPopup rateCardPopup = CabsRateCardPopup.newInstance(cabData, pickupLocation);
		if (pickupLocation != null) {
			if (!rateCardPopup.isVisible()) {
				showChildDialog(rateCardPopup);
			}
		} else {
			ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_fetch_location));
		}
	}

	/**
	 * Moves the text between -8% and +8% of its own width. With 100 ms per pass and 10 reverse
	 * repeats there are 11 passes, about 1.1 s. The hintDismissed flag is then cleared on the
	 * activity so the shake is not repeated.
	 */
	private void shakeApplyCoupon(Integer aInteger) {
		TranslateAnimation shake = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -0.08f, TranslateAnimation
				.RELATIVE_TO_SELF, 0.08f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
		shake.setDuration(100);
		shake.setRepeatMode(Animation.REVERSE);
		shake.setRepeatCount(10);
		applyCouponText.startAnimation(shake);

		((CabsActivity)getActivity()).hintDismissed = false;
	}

	/**
	 * Tracking runs after bookCab even when bookCab returns early for a missing location.
	 */
	private void onBookClicked(Void __) {
		bookCab();
		trackBookNowClick();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the payment options that onCreate restores after recreation.
		outState.putParcelable(PAYMENT_OPTIONS_KEY, Parcels.wrap(paymentOptions));
	}

	/**
	 * A sticky refresh event can arrive right after subscribing. With no bookingResponse yet it is
	 * ignored; otherwise one tracking request runs for the current order.
	 */
	private void subscribeEvents() {
		subscriptions.add(eventBus.subscribeSticky(EventType.CABS_REFRESH_STATUS, new Subscriber<CabsEvent>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Logger.logError(TAG, "Error aa gya...", e);
			}

			@Override
			public void onNext(CabsEvent cabsEvent) {
				if (bookingResponse != null) {
					trackOrderStatus(bookingResponse);
				}
			}
		}));
	}

	/**
	 * Resets the card to the base-fare state and does nothing while detached, since the view
	 * fields and getResources need an attached fragment. Low-pricing text takes precedence over
	 * surge. For example, surcharge.value "1.5" with no low-pricing text shows the surge row with
	 * " 1.5x)".
	 */
	private void updateBookingView() {
		if (getActivity() != null && isAdded()) {
			bookLogo.setImageResource(R.drawable.auto_jugnoo);
			lowPeakLayout.setVisibility(View.GONE);
			surgeContainer.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(cabData.lowPricingText)) {
				lowPeakLayout.setVisibility(View.VISIBLE);
				lowPeakText.setText(cabData.lowPricingText);
			} else if (cabData.surcharge != null) {
				surgeContainer.setVisibility(View.VISIBLE);
				surgeTimesText.setText(" " + cabData.surcharge.value + "x)");
			}
			nameText.setText(cabData.name);
			priceText.setTextColor(getResources().getColor(R.color.text_black));
			// Without a quote the card shows cabData.minimumFare and a fixed 5 km label.
			// updateFareView later replaces both with a min–max range.
			priceText.setText("₹" + cabData.minimumFare);
			awayKmsText.setText(getString(R.string.for_5_kms));
			// An eta of 4 gives "4 mins".
			timeText.setText(cabData.eta + " mins");
		}
	}

	/**
	 * Pickup uses a plain subscription and drop a sticky one, so only an earlier drop is replayed
	 * on subscribing.
	 */
	private void subscribeLocationEvents() {
		subscriptions.add(eventBus.subscribe(EventType.PICKUP_LOCATION, Subscribers.create(this::onPickupLocationChanged)));
		subscriptions.add(eventBus.subscribeSticky(EventType.DROP_LOCATION, Subscribers.create(this::onDropLocationChanged)));
	}

	private void onPickupLocationChanged(LocationChangedEvent locationChangedEvent) {
		pickupLocation = locationChangedEvent.location;
	}

	private void onDropLocationChanged(LocationChangedEvent locationChangedEvent) {
		// Any drop change invalidates the quote, so tripAmount and fareId fall back to cabData
		// until a new quote arrives.
		fareQuote = null;
		if (locationChangedEvent.location != null) {
			dropLocation = locationChangedEvent.location;
			awayKmsText.setText(R.string.for_destination);
			if (!isFirstLocationEvent) {
				fetchFareQuote();
			}
		} else {
			// A null location means the drop was cleared: the card returns to the base fare and
			// the fixed distance label.
			dropLocation = null;
			updateBookingView();
		}

		// Cleared after any drop event, whether the location is null or not.
		isFirstLocationEvent = false;
	}

	@Override
	public Observable<CabBookingOptionsData.CabBookingOption> getFareOptionsStream() {
		// Returns the subject directly, so subscribers see only options emitted after they
		// subscribe.
		return fareOptionSubject;
	}

	@Override
	public boolean showPaymentOptions(boolean isAvailable) {
		// Returns false until payment options are loaded, leaving the caller to handle that case.
		// Otherwise it shows a one-button dialog with the options' title and a fixed description
		// and returns true.
		if (paymentOptions == null) {
			return false;
		}

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.temp_payment_options_dialog, null);
		alertDialogBuilder.setView(dialogView);
		final AlertDialog alertDialog = alertDialogBuilder.create();

		TextView paymentMethod = (TextView) dialogView.findViewById(R.id.payment_title);
		TextView paymentDescription = (TextView) dialogView.findViewById(R.id.payment_message);
		paymentMethod.setText(paymentOptions.title);
		paymentDescription.setText(R.string.cab_payment_jugnoo);

		dialogView.findViewById(R.id.payment_ok)
		          .setOnClickListener(view -> onPaymentOkClicked(alertDialog, view));

		alertDialog.show();
		return true;
	}

	/**
	 * Logs the payment-popup OK event through Analytics, then dismisses the dialog.
	 */
	static void onPaymentOkClicked(AlertDialog alertDialog, View view) {
		Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
		analyticsEventBuilder.setCategory("cabs")
		                     .setAction(R.string.cabs_payment_option_popup_ok_clicked)
		                     .setValue("ola");
		Analytics.track(analyticsEventBuilder);
		alertDialog.dismiss();
	}

	/**
	 * Requests payment options for this card's fixed type. Both the success and the error callback
	 * hide the activity's booking progress, and only a non-empty list replaces paymentOptions and
	 * emits a default.
	 */
	private void fetchPaymentOptions() {
		HashMap<String, String> map = new HashMap<>();
		map.put(TYPE_KEY, "jugnoo");
		Subscription oSubscription = cabsApi.getPaymentOptions(map)
		                                    .subscribeOn(Schedulers.io())
		                                    .observeOn(AndroidSchedulers.mainThread())
		                                    .subscribe(new Subscriber<CabBookingOptionsData>() {
			                                    @Override
			                                    public void onCompleted() {
			                                    }

			                                    @Override
			                                    public void onError(Throwable e) {
				                                    ((CabsActivity)getActivity()).hideBookingProgress();
			                                    }

			                                    @Override
			                                    public void onNext(CabBookingOptionsData cabBookingOptions) {
				                                    ((CabsActivity)getActivity()).hideBookingProgress();
				                                    if (cabBookingOptions != null && cabBookingOptions.data != null && cabBookingOptions.data.size() > 0) {
					                                    paymentOptions = cabBookingOptions;
					                                    emitDefaultFareOption(cabBookingOptions);
				                                    }
			                                    }
		                                    });
		subscriptions.add(oSubscription);
	}

	/**
	 * Emits the first option with defaultOption == 1. A one-item list forces disableDropdown on;
	 * with three options the option's own flag is kept. If no option is flagged, nothing is
	 * emitted. The flag is set on the stored object, so a later re-emit from onResume carries it
	 * too.
	 */
	private void emitDefaultFareOption(CabBookingOptionsData cabBookingOptions) {
		for (CabBookingOptionsData.CabBookingOption fareOption : cabBookingOptions.data) {
			if (fareOption.defaultOption == 1) {
				fareOption.disableDropdown |= cabBookingOptions.data.size() == 1;
				fareOptionSubject.onNext(fareOption);
				break;
			}
		}
	}

	private void subscribeToCabsStream() {
		// Only a CabsActivity provides the saved-locations subject; with another host this card
		// never forwards the lists.
		if (getActivity() instanceof CabsActivity) {
			CabsActivity cabsActivity = (CabsActivity) getActivity();
			Subscription subscribe = cabsActivity.getLocationsSubject()
			                                     .subscribe(list -> notifyHostOfList(cabsActivity, list));
			subscriptions.add(subscribe);
		}
	}

	/**
	 * Forwards the saved-locations list only while no drop has been chosen and this fragment is
	 * the one visible to the user.
	 */
	private void notifyHostOfList(CabsActivity cabsActivity, List list) {
		if (dropLocation == null && getUserVisibleHint()) {
			cabsActivity.showSavedLocations(list);
		}
	}

	/**
	 * Adds at most one child dialog under TAG; a call while one is attached does nothing.
	 */
	private void showChildDialog(BaseDialogFragment fragment) {
		if (getChildFragmentManager().findFragmentByTag(TAG) == null) {
			getChildFragmentManager().beginTransaction()
			                         .add(fragment, TAG)
			                         .commit();
		}
	}

	/**
	 * Needs both pickup and drop; otherwise it shows a toast and sends no request.
	 */
	private void fetchFareQuote() {

		HashMap<String, Object> map = new HashMap<>();
		if (pickupLocation != null && dropLocation != null) {
			map.put(START_LATITUDE_KEY, pickupLocation.lat);
			map.put(START_LONGITUDE_KEY, pickupLocation.lon);
			map.put(END_LATITUDE_KEY, dropLocation.lat);
			map.put(END_LONGITUDE_KEY, dropLocation.lon);
			map.put(EXTERNAL_CAB_ID_KEY, cabData.externalCabId);
			map.put(TYPE_KEY, cabData.type);

			// The price row is hidden behind the loader while the request runs. showFareViews,
			// hooked to doOnTerminate, brings it back after success or error.
			priceSurgeLayout.setVisibility(View.GONE);
			loader.startLoading();
			loader.setVisibility(View.VISIBLE);

			Subscription fareCall = cabsApi.getFareEstimates(map)
			                               .subscribeOn(Schedulers.io())
			                               .observeOn(AndroidSchedulers.mainThread())
			                               .doOnTerminate(this::showFareViews)
			                               .subscribe(new Subscriber<FareEstimate>() {
				                               @Override
				                               public void onCompleted() {

				                               }

				                               @Override
				                               public void onError(Throwable e) {
					                               // A 409 carries a JSON body whose message is shown
					                               // when present and non-empty. An unreadable body,
					                               // other status codes and non-HTTP errors show the
					                               // generic fare error.
					                               if (e instanceof HttpException) {
						                               HttpException error = (HttpException) e;
						                               if (error.response().code() == 409) {

							                               HashMap<String, Object> map;
							                               try {
								                               String errorString = error.response().errorBody().string();
								                               map = GsonProvider.getInstance().fromJson(errorString, HashMap.class);
								                               if (map.get(MESSAGE_KEY) != null && !TextUtils.isEmpty(map.get(MESSAGE_KEY)
								                                                                                         .toString())) {
									                               ZalretoApplication.getInstance().showToast(map.get(MESSAGE_KEY)
									                                                          .toString());
								                               } else {
									                               ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_fetch_fare));
								                               }
							                               } catch (Exception e1) {
								                               Logger.log(TAG, "Error while booking catch : " + e1);
								                               ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_fetch_fare));
							                               }
						                               } else {
							                               ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_fetch_fare));
						                               }
					                               } else {
						                               ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_fetch_fare));
					                               }

					                               Logger.log(TAG, "Error while getting fare calculation : " + e);
					                               // After any fare error the card goes back to the
					                               // base fare from cabData. fareQuote keeps only a
					                               // quote for the same drop.
					                               updateBookingView();
				                               }

				                               @Override
				                               public void onNext(FareEstimate fareQuote) {
					                               // Stores the quote for bookCab before updateFareView
					                               // draws the range from it.
					                               JugnooDetailsFragment.this.fareQuote = fareQuote;
					                               updateFareView();
				                               }
			                               });

			subscriptions.add(fareCall);
		} else {
			ZalretoApplication.getInstance().showToast(R.string.provide_location);
		}
	}

	/**
	 * Restores the price row and hides the loader; it is called from doOnTerminate for both
	 * outcomes of the fare request.
	 */
	final void showFareViews() {
		priceSurgeLayout.setVisibility(View.VISIBLE);
		loader.setVisibility(View.GONE);
	}

	/**
	 * The pickup and drop are built into the request before it is sent. A missing pickup shows a
	 * toast and aborts. A missing drop aborts only when
	 * cabData.destinationRequired is true.
	 */
	private void bookCab() {
		// Request fields come from cabData, overlaid by the quote's amount and fare id when a
		// quote with non-empty values exists.
		BookCabRequest bookRequest = new BookCabRequest();
		BookCabRequest.Pick pick = new BookCabRequest.Pick();
		BookCabRequest.Drop drop = new BookCabRequest.Drop();
		bookRequest.cabId = cabData.cabId;
		bookRequest.type = cabData.type;
		bookRequest.externalCabId = cabData.externalCabId;
		bookRequest.cityId = cabData.cityId;
		bookRequest.name = cabData.name;
		// The estimated fare prefers the fetched quote and falls back to cabData.minimumFare when
		// there is no quote or its fare is empty. fareId below follows the same rule.
		bookRequest.tripAmount = (fareQuote != null && !TextUtils.isEmpty(fareQuote.tripAmount)) ? fareQuote.tripAmount : cabData.minimumFare;

		// A coordinate of exactly 0 on either axis counts as no location, so the pickup check
		// fails and the booking stops with a toast.
		if (pickupLocation != null && pickupLocation.lat != 0d && pickupLocation.lon != 0d) {
			pick.lat = pickupLocation.lat;
			pick.lon = pickupLocation.lon;
			pick.address = pickupLocation.formattedAddress;
		} else {
			ZalretoApplication.getInstance().showToast(R.string.location_not_available);
			return;
		}

		// A missing drop that is not required lets the booking continue with an empty Drop object.
		// A null destinationRequired counts as not required.
		if (dropLocation != null && dropLocation.lat != 0d && dropLocation.lon != 0d) {
			drop.lat = dropLocation.lat;
			drop.lon = dropLocation.lon;
			drop.address = dropLocation.formattedAddress;
		} else if (cabData.destinationRequired != null && cabData.destinationRequired) {
			// Emits null as a signal only; the emission itself tells listeners to ask for a drop,
			// and no request is sent.
			dropRequiredSubject.onNext(null);
			return;
		}

		bookRequest.drop = drop;
		bookRequest.pick = pick;
		// A fareId from the quote is preferred over cabData.fareId, the same rule used for
		// tripAmount.
		bookRequest.fareId = (fareQuote != null && !TextUtils.isEmpty(fareQuote.fareId)) ? fareQuote.fareId : cabData.fareId;
		if (!TextUtils.isEmpty(couponCode)) {
			bookRequest.appliedCoupon = couponCode;
		}
		// The finding dialog opens before the request so it covers the whole wait; the error
		// callback dismisses it.
		showFindingDialog();
		Subscription bookCabCall = cabsApi.bookCab(bookRequest)
		                                   .subscribeOn(Schedulers.io())
		                                   .observeOn(AndroidSchedulers.mainThread())
		                                   .subscribe(new Subscriber<OrderStatus>() {
			                                   @Override
			                                   public void onCompleted() {

			                                   }

			                                   @Override
			                                   public void onError(Throwable e) {
				                                   dismissFindingDialog();
				                                   if (e instanceof HttpException) {
					                                   HttpException error = (HttpException) e;
					                                   // A 409 body message is passed to onBookingFailed. A
					                                   // null body map, a parse exception, other codes and
					                                   // non-HTTP errors pass null instead, which gives the
					                                   // default text.
					                                   if (error.response()
					                                            .code() == 409) {

						                                   HashMap<String, Object> map;
						                                   try {
							                                   String errorString = error.response()
							                                                             .errorBody()
							                                                             .string();
							                                   map = GsonProvider.getInstance()
							                                                     .fromJson(errorString, HashMap.class);
							                                   if (map != null) {

								                                   if (map.get(MESSAGE_KEY) != null && !TextUtils.isEmpty(map.get(MESSAGE_KEY)
								                                                                                             .toString())) {
									                                   onBookingFailed(map.get(MESSAGE_KEY)
									                                                      .toString());
								                                   }

							                                   } else {
								                                   onBookingFailed(null);
								                                   return;
							                                   }

						                                   } catch (Exception e1) {
							                                   Logger.log(TAG, "Error while booking catch : " + e1);
							                                   onBookingFailed(null);
						                                   }
					                                   } else {
						                                   onBookingFailed(null);
					                                   }
				                                   } else {
					                                   onBookingFailed(null);
				                                   }
				                                   Logger.log(TAG, "Error while booking : " + e);
			                                   }

			                                   @Override
			                                   public void onNext(OrderStatus bookingResponse) {
				                                   // Kept so that CABS_REFRESH_STATUS events can resume
				                                   // tracking for this order.
				                                   JugnooDetailsFragment.this.bookingResponse = bookingResponse;
				                                   // A minimal record holding the order id and the
				                                   // pickup address is stored as JSON under
				                                   // "ride_booked" before polling starts.
				                                   BookedDriverDetails driverDetails = new BookedDriverDetails();
				                                   driverDetails.orderId = bookingResponse.orderId;
				                                   driverDetails.pickedFormattedAddress = pick.address;
				                                   Preferences.getInstance()
				                                              .putString("ride_booked", GsonProvider.getInstance()
				                                                                                    .getGson()
				                                                                                    .toJson(driverDetails));
				                                   pollOrderStatus(bookingResponse);
			                                   }
		                                   });

		subscriptions.add(bookCabCall);
	}

	/**
	 * Shows the server's message or the default text and logs it as a booking error. It then posts
	 * a CABS_SCREEN event naming CAB_LISTING.
	 */
	private void onBookingFailed(String message) {
		CabsEvent cabsEvent = new CabsEvent();
		cabsEvent.screen = CabsActivity.CabScreen.CAB_LISTING;
		if (TextUtils.isEmpty(message)) {
			ZalretoApplication.getInstance().showToast(R.string.unable_to_book_auto);
			trackBookingError(getString(R.string.unable_to_book_auto), cabData.type, cabData.name);
		} else {
			ZalretoApplication.getInstance().showToast(message);
			trackBookingError(message, cabData.type, cabData.name);
		}
		eventBus.post(EventType.CABS_SCREEN, cabsEvent);
	}

	// Each status pushed into the subject is re-checked after a delay, so the order keeps being polled
	// while it is still under processing.
	private void pollOrderStatus(final OrderStatus bookingResponse) {
		// remove on a CompositeSubscription also unsubscribes, so a new booking replaces the
		// previous polling chain rather than adding a second one.
		if (pollingSubscription != null) {
			subscriptions.remove(pollingSubscription);
		}
		// delay moves each value two seconds later onto RxJava's computation scheduler, where
		// doOnNext records it. observeOn then returns to the main thread to issue the next
		// tracking request.
		pollingSubscription = orderStatusSubject.delay(2, TimeUnit.SECONDS)
		                                                     .doOnNext(this::setOrderStatus)
		                                                     .observeOn(AndroidSchedulers.mainThread())
		                                                     .subscribe(new Subscriber<TrackingCabResponse>() {
			                                                     @Override
			                                                     public void onCompleted() {
				                                                     Logger.logMessage("Polling the server to track driver status completed");
			                                                     }

			                                                     @Override
			                                                     public void onError(Throwable e) {
				                                                     Logger.logMessage("error while polling the server to track driver status : " + e);
				                                                     dismissFindingDialog();
			                                                     }

			                                                     @Override
			                                                     public void onNext(TrackingCabResponse trackingCabResponse) {
				                                                     trackOrderStatus(bookingResponse);
			                                                     }
		                                                     });
		// Pushing the current orderStatus, which is null before any tracking response, schedules
		// the first check two seconds after the booking.
		orderStatusSubject.onNext(orderStatus);
		subscriptions.add(pollingSubscription);
	}

	final void setOrderStatus(TrackingCabResponse response) {
		orderStatus = response;
	}

	/**
	 * Sends one tracking request per call. A processing status goes back into orderStatusSubject
	 * and schedules the next check; any other status ends the loop in onBookingConfirmed. A failed
	 * request re-pushes the last known status, so polling resumes two seconds later.
	 */
	private void trackOrderStatus(final OrderStatus bookingResponse) {
		Subscription orderStatusSubscription = cabsApi.getTrackingForOrder(bookingResponse.orderId)
		                                              .subscribeOn(Schedulers.io())
		                                              .observeOn(AndroidSchedulers.mainThread())
		                                              .subscribe(new Subscriber<TrackingCabResponse>() {
			                                              @Override
			                                              public void onCompleted() {
				                                              Logger.logMessage("Driver approval polling completed");
			                                              }

			                                              @Override
			                                              public void onError(Throwable e) {
				                                              Logger.logMessage("Error while tracking jugnoo auto details : " + e);
				                                              orderStatusSubject.onNext(orderStatus);
			                                              }

			                                              @Override
			                                              public void onNext(TrackingCabResponse trackingCabResponse) {
				                                              if (isOrderUnderProcessing(trackingCabResponse)) {
					                                              orderStatusSubject.onNext(trackingCabResponse);
				                                              } else {
					                                              onBookingConfirmed(trackingCabResponse);
				                                              }
			                                              }
		                                              });
		subscriptions.add(orderStatusSubscription);
	}

	/**
	 * Only "ORDER_UNDER_PROCESSING" keeps polling; every other value, including unlisted ones,
	 * counts as finished.
	 */
	private boolean isOrderUnderProcessing(TrackingCabResponse response) {
		switch (response.orderStatus) {
			case "ORDER_UNDER_PROCESSING":
				return true;
			case "ORDER_VERIFIED":
			case "ORDER_PICKED_UP":
			case "ORDER_CANCELLED":
			case "ORDER_COMPLETED":
			case "ORDER_DECLINED":
			case "NOT_AVAILABLE":
			default:
				return false;
		}
	}

	/**
	 * Only ORDER_VERIFIED and ORDER_PICKED_UP count as an assigned driver; only these lead to
	 * booking analytics and the offline save.
	 */
	private boolean isDriverOnTheWay(TrackingCabResponse response) {
		switch (response.orderStatus) {
			case "ORDER_VERIFIED":
			case "ORDER_PICKED_UP":
				return true;
			case "ORDER_UNDER_PROCESSING":
			case "ORDER_CANCELLED":
			case "ORDER_COMPLETED":
			case "ORDER_DECLINED":
			case "NOT_AVAILABLE":
			default:
				return false;
		}
	}

	private void onBookingConfirmed(TrackingCabResponse trackingCabResponse) {
		// Runs for every non-processing status. The finding dialog is dismissed, conversion events
		// are logged and DRIVER_DETAILS is posted even for cancelled, declined or unavailable
		// orders.
		dismissFindingDialog();
		// Report conversion
		AdWordsConversionReporter.reportWithConversionId(ZalretoApplication.getInstanceContext(),
		                                                 "YOUR_CONVERSION_ID",
		                                                 "YOUR_CONVERSION_LABEL",
		                                                 "0.00",
		                                                 true);
		ZalretoApplication.getInstance().appEventsLogger.logEvent("CabOrderDone");
		com.appsflyer.AppsFlyerLib.getInstance().trackEvent(ZalretoApplication.getInstanceContext(), "CabOrderDone", java.util.Collections.<String, Object>singletonMap("eventValue", "true"));

		// With an assigned driver, the ride is saved for offline use unless the last saved booking
		// is already a BOOKING_SUCCESS with the same order id. The && stops before the
		// BookingResponseOK cast when the last booking is not a success.
		if (isDriverOnTheWay(trackingCabResponse)) {
			if (cabData != null) {
				trackCabBooked(cabData);
			}
			// Check if the last confirmed booking is the same as this one or not
			if (!(OfflineCabsManager.getInstance().getLastBooking().getAvailability() == OfflineCabsActivity.OfflineStep.BOOKING_SUCCESS && ((BookingResponseOK) OfflineCabsManager
					.getInstance()
					.getLastBooking()
					.getData()).orderId.equals
					(String.valueOf(trackingCabResponse.orderId)))) {
				// Booking details are new. Save to offline bookings
				BookingResponseOK bookingOk = new BookingResponseOK(String.valueOf(trackingCabResponse.orderId),
				                                                    trackingCabResponse.driver.name,
				                                                    trackingCabResponse.driver.number,
				                                                    trackingCabResponse.driver.url,
				                                                    trackingCabResponse.cab.number,
				                                                    trackingCabResponse.cab.model,
				                                                    0,
				                                                    System.currentTimeMillis());

				// The server's pickup address is preferred. Otherwise the coordinates are turned
				// into a UserLocation, and its address is stored only when non-empty.
				if (!TextUtils.isEmpty(trackingCabResponse.pickup.pickAddress)) {
					Preferences.getInstance().putString("offline_pickup_address_string", trackingCabResponse.pickup.pickAddress);
				} else {
					// Try reverse geocoding the pickup location
					Location location = new Location("src");
					location.setLatitude(trackingCabResponse.pickup.lat);
					location.setLongitude(trackingCabResponse.pickup.lon);
					UserLocation pickupLocation = LocationUtils.toUserLocation(location);
					if (pickupLocation != null && !TextUtils.isEmpty(pickupLocation.formattedAddress)) {
						Preferences.getInstance().putString("offline_pickup_address_string", pickupLocation.formattedAddress);
					}
				}

				OfflineBooking<BookingResponseOK> bookingOffline = new OfflineBooking<>(OfflineCabsActivity.OfflineSource.SOURCE_ONLINE,
				                                                                        OfflineCabsActivity.OfflineStep.BOOKING_SUCCESS,
				                                                                        System.currentTimeMillis(),
				                                                                        bookingOk,
				                                                                        null);
				// The offline record is marked as coming from the online flow with a
				// BOOKING_SUCCESS step and the current time.
				OfflineCabsManager.getInstance().saveBooking(bookingOffline);
			}
		}

		// BookedCabDetails carries the cab type, the product id and the final tracking response to
		// the driver-details screen.
		CabsEvent cabsEvent = new CabsEvent();
		cabsEvent.screen = CabsActivity.CabScreen.DRIVER_DETAILS;
		cabsEvent.data = new BookedCabDetails(cabData.type, cabData.productId, trackingCabResponse);
		eventBus.post(EventType.CABS_SCREEN, cabsEvent);
	}

	/**
	 * Coordinates are added only when both axes are non-zero, the same rule bookCab uses for
	 * pickup, and nothing is sent while tracking is disabled.
	 */
	private void trackCabBooked(CabData.Data cabInfo) {

		Properties property = new Properties();
		property.putValue("category", "Auto");
		if (cabInfo != null) {
			property.putValue("type", cabInfo.type);
			property.putValue("Subtype", cabInfo.name);
			property.putValue("Estd time", cabInfo.eta);
			property.putValue("Estd min fare", cabInfo.minimumFare);
			property.putValue("Where", "In-app");
			if (cabInfo.surcharge != null && !TextUtils.isEmpty(cabInfo.surcharge.value)) {
				property.putValue("Surge value", cabInfo.surcharge.value);
			}
		}

		if (pickupLocation != null && pickupLocation.lat != 0d && pickupLocation.lon != 0d) {
			property.putValue("Pickup lat", pickupLocation.lat);
			property.putValue("Pickup lon", pickupLocation.lon);
		}

		if (dropLocation != null && dropLocation.lat != 0d && dropLocation.lon != 0d) {
			property.putValue("Drop lat", dropLocation.lat);
			property.putValue("Drop lon", dropLocation.lon);
		}
		if (AppUtils.isTrackingEnabled()) {
			AnalyticsTracker.trackEvent("Cabs_CabBooked", property);
		}
	}

	/**
	 * Shows the quote as a blue range; for example, minimumFare "80" and maximumFare "95" give
	 * "₹80 - 95". It reads fareQuote directly, so it must run only after a quote is stored, as
	 * onNext does. Low-peak text wins over the surge multiplier, as in updateBookingView.
	 */
	private void updateFareView() {
		if (getActivity() != null && isAdded()) {
			priceText.setTextColor(getResources().getColor(R.color.v3_aqua_blue));
			priceText.setText("₹" + fareQuote.minimumFare + " - " + fareQuote.maximumFare);
			if (dropLocation != null) {
				awayKmsText.setText(R.string.for_destination);
			} else {
				awayKmsText.setText(R.string.for_5_kms);
			}
			lowPeakLayout.setVisibility(View.GONE);
			surgeContainer.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(fareQuote.lowPeakPricingText)) {
				lowPeakLayout.setVisibility(View.VISIBLE);
				lowPeakText.setText(fareQuote.lowPeakPricingText);
			} else if (!TextUtils.isEmpty(fareQuote.surgeMultiplier)) {
				surgeContainer.setVisibility(View.VISIBLE);
				surgeTimesText.setText(" " + fareQuote.surgeMultiplier + "x)");
			} else {
				surgeContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Nothing happens until a caller subscribes, and fareCalcText must already be bound in
	 * onViewCreated. Each tap that passes the one-second throttle fetches a new quote when a drop
	 * exists and is tracked either way.
	 */
	public Observable<Void> getFareCalcClicks() {
		return RxView.clicks(fareCalcText)
		             .throttleFirst(1, TimeUnit.SECONDS)
		             .subscribeOn(AndroidSchedulers.mainThread())
		             .observeOn(AndroidSchedulers.mainThread())
		             .doOnNext(this::onFareCalculatorClicked);
	}

	private void onFareCalculatorClicked(Void __) {
		if (dropLocation != null) {
			fetchFareQuote();
		}
		trackFareCalculatorClick();
	}

	private void showFindingDialog() {
		// A new dialog is added only when none is visible and no fragment holds the shared TAG, so
		// an attached rate card keeps it from opening.
		if ((waitingDialog == null || !waitingDialog.isVisible()) && getChildFragmentManager().findFragmentByTag(TAG) == null) {
			waitingDialog = FindingCabWaitingDialogue.newInstance(cabData.serviceType, cabData.type, getString(R.string.finding_auto), cabData.bookingFlowType);
			getChildFragmentManager().beginTransaction()
			                         .add(waitingDialog, TAG)
			                         .commit();
		}
	}

	private void dismissFindingDialog() {
		// dismissAllowingStateLoss lets the dialog close even when a response arrives after the
		// fragment's state has been saved.
		if (waitingDialog != null && waitingDialog.isVisible()) {
			waitingDialog.dismissAllowingStateLoss();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends every call, polling chain and event subscription collected in the composite, so no
		// callback touches the destroyed fragment's views.
		NetworkUtils.unsubscribe(subscriptions);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-emits the stored default so subscribers that attached to the PublishSubject after the
		// fetch still receive it.
		if (paymentOptions != null) {
			emitDefaultFareOption(paymentOptions);
		}
	}

	/**
	 * The drop flag is read from dropLocation as it stands when onCreate runs.
	 */
	private void trackBookingScreen() {
		Properties property = new Properties();
		property.putValue("category", "Auto");
		property.putValue("type", cabData.type);
		property.putValue("Subtype", cabData.name);
		if (cabData.surcharge != null) {
			property.putValue("Surge value", cabData.surcharge.value);
		}
		property.putValue("Estd time", cabData.eta);
		property.putValue("Estd min fare", cabData.minimumFare);
		if (dropLocation != null) {
			property.putValue("Drop location", true);
		} else {
			property.putValue("Drop location", false);
		}
		AnalyticsTracker.trackScreen("Screen_CabsBookingScreen", property);
	}

	/**
	 * Records the shown message with the cab type and name, only while tracking is enabled.
	 */
	private void trackBookingError(final String message, final String type, final String subType) {
		AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
		analyticsEventBuilder.setCategory("cabs");
		analyticsEventBuilder.setAction(R.string.cabs_booking_errors);
		analyticsEventBuilder.setType(type);
		analyticsEventBuilder.setSubType(subType);
		analyticsEventBuilder.setMessage(message);
		if (AppUtils.isTrackingEnabled()) {
			Analytics.track(analyticsEventBuilder);
		}
	}

	private void trackFareCalculatorClick() {
		AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
		analyticsEventBuilder.setCategory("cabs")
		                     .setAction(R.string.cabs_fare_calculator_clicked);
		// The cab type is added to the event only when non-empty.
		if (!TextUtils.isEmpty(cabData.type)) {
			analyticsEventBuilder.setType(cabData.type);
		}
		Analytics.track(analyticsEventBuilder);
	}

	@Override
	public void onClick(View view) {
		// Only the apply-coupon row uses this listener. A user with a non-zero suspicious count
		// gets the warning dialog instead of the coupon list. Otherwise true is pushed to the
		// host's boolean subject, which observeCouponApplyRequests turns into the coupon list.
		switch (view.getId()) {
			case R.id.ll_cab_apply_coupon:
				if (UserController.getInstance().getSuspiciousCount() > 0) {
					SuspiciousActivityDialog dialog = SuspiciousActivityDialog.newInstance("cabs_book_now", "couponApply_cabs");
					getChildFragmentManager().beginTransaction()
					                         .add(dialog, CHILD_STACK_KEY)
					                         .commit();
				} else {
					trackCouponApplyClick();
					host.getBooleanSubject().onNext(true);
				}
				break;
			default:
				break;
		}
	}

	private void observeCouponApplyRequests() {
		couponLocationHolder = new LocationHolder();
		subscriptions.add(host.getBooleanSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(Boolean response) {
				// Each emission opens a new coupon listing fragment, whatever the Boolean value
				// is.
				CouponsListingRequest couponRequest = new CouponsListingRequest();

				try {
					if (pickupLocation != null) {
						couponRequest.latitude = String.valueOf(pickupLocation.lat);
						couponRequest.longitude = String.valueOf(pickupLocation.lon);
						// The cache is tied to the pickup. The first pickup is remembered. When a
						// later pickup is not the same location per LocationMatcher with the
						// 30000L threshold, the cached coupons are dropped and the new pickup is
						// stored.
						if (couponLocationHolder.location == null) {
							couponLocationHolder.location = pickupLocation;
						} else if (!LocationMatcher.isSameLocation(pickupLocation, couponLocationHolder.location, 30000L)) {
							//Once user's location is changed, set the coupon response object to null, so that now it can get
							// refreshed.
							couponLocationHolder.couponsData = null;
							couponLocationHolder.location = pickupLocation;
						}
					}

					couponRequest.screen = "cabs_home_screen";
					couponRequest.companyId = 82835;
					if (cabData.subsidiary != null) {
						couponRequest.subsidiary = cabData.subsidiary;
					}
					String mode = cabData.serviceType;

					// subCategory is set only for the "auto" and "cab" service types; any other
					// type leaves it unset.
					if (!TextUtils.isEmpty(mode) && mode.equals("auto")) {
						couponRequest.subCategory = 26;
					} else if (!TextUtils.isEmpty(mode) && mode.equals("cab")) {
						couponRequest.subCategory = 23;
					}

					// Passes the cached listing, null after a pickup change, and whether a coupon
					// is already applied.
					CabsCouponsApplyFragment couponListingFragment = CabsCouponsApplyFragment.newInstance(couponRequest,
					                                                                                      "",
					                                                                                      "transit",
					                                                                                      "jugnoo",
					                                                                                      cabData.externalCabId,
					                                                                                      couponLocationHolder.couponsData, !TextUtils.isEmpty(couponCode));
					// Each opening adds another subscription to the listing's selection stream;
					// all are held until onDestroy.
					subscriptions.add(couponListingFragment.getListingSubject()
					                                     .subscribe(this::onCouponSelected));
					getChildFragmentManager().beginTransaction()
					                         .add(couponListingFragment, "coupons_listing_fragment")
					                         .commit();
				} catch (Exception e) {
					// Any exception while building the request is logged and no listing is shown.
					Logger.logObject(TAG, e);
				}
			}

			// A selection is cached for the next opening and forwarded to the host as a
			// CouponEvent.
			private void onCouponSelected(CouponsListingData data) {
				CouponEvent couponEvent = new CouponEvent();
				couponEvent.type = 3;
				couponEvent.data = data;
				couponLocationHolder.couponsData = data;
				host.getCouponEventSubject().onNext(couponEvent);
			}
		}));
	}

	/**
	 * Optional fields are added only when present. Pickup and drop coordinates follow the non-zero
	 * rule, and the event is sent only while tracking is enabled.
	 */
	private void trackBookNowClick() {
		Properties property = new Properties();
		property.putValue("Action", "click");
		property.putValue("category", "Auto");
		property.putValue("type", cabData.type);
		property.putValue("Subtype", cabData.name);
		if (cabData.surcharge != null) {
			property.putValue("Surge value", cabData.surcharge.value);
		}
		if (!TextUtils.isEmpty(cabData.minimumFare)) {
			property.putValue("Estd min fare", cabData.minimumFare);
		}

		if (pickupLocation != null && pickupLocation.lat != 0d && pickupLocation.lon != 0d) {
			property.putValue("Pickup lat", pickupLocation.lat);
			property.putValue("Pickup lon", pickupLocation.lon);
		}

		if (dropLocation != null && dropLocation.lat != 0d && dropLocation.lon != 0d) {
			property.putValue("Drop lat", dropLocation.lat);
			property.putValue("Drop lon", dropLocation.lon);
		}
		if (couponCode != null && !TextUtils.isEmpty(couponCode)) {
			property.putValue("Coupons", couponCode);
		}

		if (AppUtils.isTrackingEnabled()) {
			AnalyticsTracker.trackEvent("Cabs_BookNowClicked", property);
		}
	}

	private void trackCouponApplyClick() {
		// Reports "empty" or "coupon_code" depending on AppUtils.isCouponCodeEmpty, only while
		// coupon tracking is enabled.
		if (AppUtils.isCouponTrackingEnabled()) {
			String value;
			if (AppUtils.isCouponCodeEmpty(getActivity())) {
				value = "empty";
			} else {
				value = "coupon_code";
			}
			AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
			Analytics.track(analyticsEventBuilder.setCategory("cabs")
			                                     .setAction(R.string.cabs_apply_coupon_button_clicked)
			                                     .setValue(value));
		}
	}

	public Observable<Void> getDropRequiredStream() {
		// Emits when bookCab stops because the cab requires a drop that is missing.
		return dropRequiredSubject;
	}

	public void setCouponCode(String couponCode) {
		// Needs the view bound, since it toggles the applied-coupon row. The stored code goes into
		// the next booking request and into the Book Now analytics.
		this.couponCode = couponCode;
		if (!TextUtils.isEmpty(couponCode)) {
			couponAppliedLayout.setVisibility(View.VISIBLE);
			couponCodeText.setText(couponCode);
		} else {
			couponAppliedLayout.setVisibility(View.GONE);
		}
	}
}
