/*
 * Shows a cab booking's details and drives it from fare fetch through payment to live tracking.
 * The fragment arguments hold either cab data or a tracking response, and createPresenter hands
 * both, with the host's pick and drop locations, to CabTrackingPresenter. That presenter fetches
 * booking info and calls back showData, showEmpty or showError. onResult starts an order,
 * openOrderReview launches the review screen, and its result starts the booking animation and
 * tracking. Animation states then arrive through onStatusSubjectAvailable, and showTracking passes
 * the response to TrackErrorHandler. One CompositeSubscription is created in onCreate, shared with
 * the helpers and disposed in onDestroy.
 */
package com.valvaro.cabs.v2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.tapzocash.ValvaroCashListener;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.cabs.CabBookingOptionsView;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsApplication;
import com.valvaro.cabs.CabsSelectionListener;
import com.valvaro.cabs.RideAppLauncher;
import com.valvaro.cabs.activity.CabsOrderReviewActivity;
import com.valvaro.cabs.data.ActionButton;
import com.valvaro.cabs.data.CabBookingOptionsData;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CabOptionsResponse;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.dialogs.CabCircleAnimationDialog;
import com.valvaro.cabs.dialogs.SeatDialog;
import com.valvaro.cabs.v2.CabBookingOptionsPresenter;
import com.valvaro.cabs.v2.TrackErrorHandler;
import com.valvaro.cabs.v2.contract.CabTrackingContract;
import com.valvaro.cabs.v2.di.BookingModule;
import com.valvaro.cabs.v2.listener.ResultListener;
import com.valvaro.cabs.v2.presenter.CabTrackingPresenter;
import com.valvaro.cabs.v2.repository.BookingRepository;
import com.valvaro.cabs.v2.view.CabsApplyCouponView;
import com.valvaro.cabs.v2.view.CabsCtaView;
import com.valvaro.cabs.v2.view.CabsFareDetailsWrapperView;
import com.valvaro.cabs.v2.view.CabsInfoSummaryView;
import com.valvaro.cabs.v2.viewstate.CabsDataViewState;
import com.valvaro.resources.R;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.HashMap;

import org.parceler.Parcels;

import retrofit2.adapter.rxjava.HttpException;

public class BaseCabsDetailsPaymentFragment extends MvpLceFragment<CabTrackingContract.TrackingView, CabTrackingContract.Presenter, CabOptionsResponse> implements ValvaroCashListener, CabCircleAnimationDialog.ValvaroCashListener, CabBookingOptionsView, TrackErrorHandler.TrackErrorView, CabTrackingContract.TrackingView, CabBookingOptionsPresenter.PaymentOrderListener, ResultListener {
    /**
     * Argument keys. A fragment from newCabDataInstance carries only CAB_DATA_KEY and one from
     * newTrackingInstance only TRACKING_DATA_KEY, so createPresenter always reads one key that is
     * absent from the bundle.
     */
    private static final String CAB_DATA_KEY = "key_cab_data";
    private static final String TRACKING_DATA_KEY = "key_cab_tracking_data";
    /**
     * Child dialog tags. WAITING_DIALOG_TAG is also the lookup key that keeps showBookingAnimation
     * from adding a second animation dialog.
     */
    private static final String SEAT_DIALOG_TAG = "seat_selection_dialog";
    private static final String WAITING_DIALOG_TAG = "waitingAnimationDialog";
    private static final String MESSAGE_KEY = "message";
    private static final int REQUEST_CODE_SECONDARY = 9001;
    /**
     * Result of CabsOrderReviewActivity; onActivityResult routes it to handlePaymentResult when
     * the result is OK and to onPaymentAborted otherwise.
     */
    private static final int REQUEST_CODE_ORDER_REVIEW = 100;
    static final String TAG = BaseCabsDetailsPaymentFragment.class.getSimpleName();
    /**
     * Subjects are created in onCreate and exposed read-only through getObjectSubject and
     * getVoidSubject; voidSubject emits null when a booking is attempted without a drop location.
     */
    protected rx.subjects.PublishSubject<Object> objectSubject;
    protected rx.subjects.PublishSubject<Void> voidSubject;
    private CabsSelectionListener activityListener;
    private CabsApplyCouponView applyCouponView;
    private CouponObservable couponListener;
    private CabsFareDetailsWrapperView fareDetailsView;
    private CabsInfoSummaryView infoSummaryView;
    private CabsCtaView ctaView;
    private CabCircleAnimationDialog animationDialog;
    private CabBookingOptionsPresenter bookingOptionsManager;
    private LinearLayout contentView;
    private LinearLayout noContentView;
    private JhampakView loaderView;
    private ErrorView errorView;
    /**
     * Set each time an animation dialog is added; trackCancellation subtracts it from the current
     * time.
     */
    private long bookingStartTime;
    /**
     * Shared by bookingOptionsManager, paymentHandler, the seat-dialog subscription and the
     * animation-state subscription, so all of them end together in onDestroy.
     */
    private CompositeSubscription subscriptions;
    /**
     * Comes from a booking sub-component; used for analytics here and also passed into the
     * presenter and both helpers.
     */
    private BookingRepository analyticsTracker;
    /**
     * Set after a 409 response in handleBookingError and cleared in showData; while it is true,
     * onResult stops tracking instead of starting an order.
     */
    private boolean isBookingConflict;

    private TrackErrorHandler paymentHandler;

    /**
     * Overlay loader on the fragment's root view, separate from the layout's loaderView used by
     * the loading/content/error switching.
     */
    private ProgressLoader loadingView;

    /**
     * Resets bookingFlowType to 0 on the passed object itself before wrapping, so the caller's
     * instance changes too.
     */
    public static BaseCabsDetailsPaymentFragment newCabDataInstance(CabData.Data cabData) {
        cabData.bookingFlowType = 0;
        BaseCabsDetailsPaymentFragment paymentFragment = new BaseCabsDetailsPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CAB_DATA_KEY, Parcels.wrap(cabData));
        paymentFragment.setArguments(bundle);
        return paymentFragment;
    }

    /**
     * Resumes an existing booking; no cab data is stored, only the tracking response.
     */
    public static BaseCabsDetailsPaymentFragment newTrackingInstance(TrackingCabResponse cabResponse) {
        BaseCabsDetailsPaymentFragment paymentFragment = new BaseCabsDetailsPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TRACKING_DATA_KEY, Parcels.wrap(cabResponse));
        paymentFragment.setArguments(bundle);
        return paymentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the two helpers because both take it in their constructors.
        subscriptions = new CompositeSubscription();
        objectSubject = rx.subjects.PublishSubject.create();
        voidSubject = rx.subjects.PublishSubject.create();
        analyticsTracker = CabsApplication
                .getInstance()
                .component()
                .createSubComponent(new BookingModule())
                .getBookingRepository();
        bookingOptionsManager = new CabBookingOptionsPresenter(getContext(), subscriptions, analyticsTracker, this);
        paymentHandler = new TrackErrorHandler(getActivity(), subscriptions, analyticsTracker, this, getChildFragmentManager());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The coupon view is wired to this listener in bindContentViews, so the host activity must
        // implement CouponObservable or attaching fails at once.
        if (activity instanceof CouponObservable) {
            couponListener = (CouponObservable) getActivity();
        } else {
            throw new RuntimeException("must implement coupon listener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_cab_details_payment_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated because bindContentViews reads the presenter.
        bindViews(view);
    }

    private void bindViews(View view) {
        bindContentViews(view);
        noContentView = (LinearLayout) view.findViewById(R.id.no_content_view);
        errorView = (ErrorView) view.findViewById(R.id.error_view);
        loaderView = (JhampakView) view.findViewById(R.id.loader_view);
    }

    private void bindContentViews(View view) {
        contentView = (LinearLayout) view.findViewById(R.id.content_view);

        infoSummaryView = (CabsInfoSummaryView) view.findViewById(R.id.ll_cab_info_summary);
        infoSummaryView.bindViews(getChildFragmentManager());

        applyCouponView = (CabsApplyCouponView) view.findViewById(R.id.ll_coupon_view);
        applyCouponView.initialize(getChildFragmentManager(), couponListener);

        fareDetailsView = (CabsFareDetailsWrapperView) view.findViewById(R.id.fare_details_view);
        fareDetailsView.initialize(getContext(), getChildFragmentManager());

        ctaView = (CabsCtaView) view.findViewById(R.id.ll_cta_view);

        // A shared ride with no cab data available needs a seat count first: the activity gets the
        // current count and the seat dialog opens, and onSeatsSelected then fetches booking info.
        if (!getPresenter().isCabDataAvailable()) {
            if (getPresenter().getCabData().share) {
                updateActivityState();
                showSeatDialog();
            }
        }
    }


    @NonNull
    @Override
    public CabTrackingPresenter getPresenter() {
        return (CabTrackingPresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public CabTrackingContract.Presenter createPresenter() {
        // The host must be a CabsActivity for the location getters; the cab data and tracking
        // arguments are unwrapped whether or not they were set.
        return new CabTrackingPresenter(((CabsActivity) getActivity()).getPickLocation(), ((CabsActivity) getActivity()).getDropLocation(), (CabData.Data) Parcels.unwrap(getArguments().getParcelable(CAB_DATA_KEY)), (TrackingCabResponse) Parcels.unwrap(getArguments().getParcelable(TRACKING_DATA_KEY)), analyticsTracker);
    }

    @Override
    public void onRetry() {
        onProceed();
    }

    public void onProceed() {
        // Steps are tried in order: a non-shared booking without cab data fetches info, one
        // already sent to the gateway reopens order review for its order id, and one sent to the
        // merchant resumes booking. If none of these holds, nothing happens.
        if (!getPresenter().isCabDataAvailable() && !getPresenter().getCabData().share) {
            getPresenter().fetchBookingInfo();
        } else if (getPresenter().isSentToGateway()) {
            startActivityForResult(CabsOrderReviewActivity.createIntentWithOrderId(getContext(), getPresenter().getTrackingResponse().orderId, true), REQUEST_CODE_ORDER_REVIEW);
            trackBookingMode("payment_in_progress_mode");
        } else if (getPresenter().isOrderSentToMerchant()) {
            startBooking();
        }
    }

    protected void startBooking() {
        // true marks this as the initial animation, unlike the one started after a payment result.
        showBookingAnimation(true);
        getPresenter().startTracking();
        trackBookingMode("booking_in_progress_mode");
    }

    /** Booking info fresh from the network is shown like any other. */
    @Override
    public void showAnimatedData(CabOptionsResponse data) {
        showData(data);
    }

    @Override
    public void showData(CabOptionsResponse data) {
        // The base call comes first so the content view is switched in. The presenter gets the
        // data before bindData, because bindData reads the summary, CTA and options that the
        // presenter builds from it.
        super.showData(data);
        isBookingConflict = false;
        trackNormalModeShown(data);
        getPresenter().setBookingInfo(data);
        bindData(data);

    }

    private void bindData(CabOptionsResponse bookingInfo) {
        infoSummaryView.setData(getPresenter().buildCabInfoSummary());
        applyCouponView.setData(bookingInfo);
        fareDetailsView.setData(bookingInfo);
        ctaView.bind(getPresenter().getBookingCta(), getPresenter().isTracking(), this);
        // Payment options come from the presenter and are handed to bookingOptionsManager, which
        // getBookingOptions and setOptionsEnabled then delegate to.
        bookingOptionsManager.setCabBookingOptions(getPresenter().buildCabBookingOptions());
    }

    private void refreshSummary() {
        // A lighter update after order data changes: only the fare rows and CTA text, while the
        // coupon and summary views stay as bound.
        fareDetailsView.updateFareViews(getPresenter().getOrderData());
        ctaView.setCtaText(getPresenter().getBookingCta(), getPresenter().isTracking());
    }

    private void updateActivityState() {
        // The listener is looked up again each time; if the host does not implement
        // CabsSelectionListener, nothing is notified.
        updateActivityListener();
        if (activityListener != null) {
            activityListener.onItemSelected(getPresenter().getSelectedSeats());
        }
    }

    public void showSeatDialog() {
        CabData.Data cabData = getPresenter().getCabData();
        // show seat dialog
        SeatDialog seatsDialog = SeatDialog.newInstance(getPresenter().getSelectedSeats(), cabData.type, cabData.bookingFlowType);
        getChildFragmentManager().beginTransaction().add(seatsDialog, SEAT_DIALOG_TAG).commit();
        // observe selection
        subscriptions.add(seatsDialog.getSelectionSubject().subscribe(FragmentIntegerAction.create(this), ErrorLogAction.create()));
    }

    protected void onSeatsSelected(Integer result) {
        // Null or zero counts as no selection, so tracking stops and nothing is fetched. For 2
        // seats, the count is stored, a fare recheck is flagged, the activity is told 2, and
        // booking info is fetched again.
        if (result == null || result == 0) {
            getPresenter().stopTracking();
            return;
        }
        getPresenter().setSelectedSeats(result);
        getPresenter().setRecheckFare(true);
        updateActivityState();
        getPresenter().fetchBookingInfo();
    }

    @Override
    public void onResult(ActionButton actionButton) {
        // check if booking conflict happened previously
        if (isBookingConflict) {
            getPresenter().stopTracking();
        } else {
            // Each check shows its own feedback and short-circuits: without a network a toast
            // shows and the payment selection is not checked.
            if (checkNetworkAvailable() && isReadyToBook()) {
                // The loader stays up until the presenter calls openOrderReview or showOrderError,
                // which both hide it.
                showProgress();
                getPresenter().onActionSelected(actionButton.actionType);
            }
        }
    }

    private boolean checkNetworkAvailable() {
        if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
            showMessageRes(R.string.tz_mvp_internet_not_connected);
            return false;
        }
        return true;
    }

    @Override
    public void openOrderReview(int option) {
        hideProgress();
        startActivityForResult(CabsOrderReviewActivity.createIntentWithReviewData(getActivity(), getPresenter().getOrderData(), false, option), REQUEST_CODE_ORDER_REVIEW);
    }

    @Override
    public void showOrderError(Throwable t) {
        hideProgress();
        ZalretoApplication.getInstance().showToast(AppUtils.errorDisplayMessage(t));
    }

    private boolean isReadyToBook() {
        // checkCabAvailable runs only when a payment option is selected.
        return bookingOptionsManager.checkPaymentSelection() && checkCabAvailable();
    }

    private boolean checkCabAvailable() {
        // Checks the drop location; when it is missing, the null emitted on voidSubject lets an
        // observer prompt for it and booking does not start.
        if (getPresenter().getDropLocation() == null) {
            // notify selection
            voidSubject.onNext(null);
            return false;
        }
        return true;
    }

    @Override
    public void onOrderDataUpdated(OrderDataBean orderData) {
        if (orderData != null) {
            getPresenter().setOrderData(orderData);
            refreshSummary();
        }
    }

    @Override
    public void showProgress() {
        // A loader that is already showing is reused; otherwise a fresh one is created, so
        // repeated calls never stack overlays.
        if (loadingView == null || !loadingView.isShowing()) {
            loadingView = ProgressLoader.create(getView());
            loadingView.jhampakView.startAnimation();
            loadingView.show();
        }
    }

    @Override
    public void hideProgress() {
        if (loadingView != null && loadingView.isShowing())
            loadingView.dismiss();
    }

    @Override
    public String getOrderId() {
        return String.valueOf(getPresenter().getOrderId());
    }

    protected void showBookingAnimation(boolean isInitialAnim) {
        // The field check covers the dialog this fragment holds, and the tag lookup covers a
        // dialog already attached under WAITING_DIALOG_TAG even when the field does not show it as
        // visible.
        if (StringUtils.isNull(animationDialog) || !animationDialog.isVisible()) {
            if (getChildFragmentManager().findFragmentByTag(WAITING_DIALOG_TAG) == null) {
                animationDialog = CabCircleAnimationDialog.newInstance(
                        getString(R.string.tz_anim_booking_cab, getPresenter().getDriverName()),
                        getPresenter().getDriverPhone(),
                        0,
                        0,
                        isInitialAnim);
                // showing
                getChildFragmentManager().beginTransaction().add(animationDialog, WAITING_DIALOG_TAG).commit();
                // track animation time
                bookingStartTime = System.currentTimeMillis();
                // show notification
                RideAppLauncher.showFindingCabNotification(getPresenter().getDriverName(), getPresenter().getVehicleNumber(), getContext());
            }

        }
    }

    @Override
    public void onBookingSuccess() {
        if (animationDialog != null && animationDialog.isVisible()) {
            Logger.log(TAG, "cabBookingSuccess");
            animationDialog.stopSearching();
        }
    }

    @Override
    public void onStatusSubjectAvailable(rx.subjects.PublishSubject<Integer> bookingAnimationState) {
        // Handled on the main thread because StateChangeAction can reach the dialog through the
        // abort path; the error and completion actions only log.
        Subscription dialogSubscription = bookingAnimationState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StateChangeAction.create(this), BookingErrorAction.create(), CompletedAction.create());
        subscriptions.add(dialogSubscription);
    }

    /**
     * Package-private and static so the standalone error action can log under this fragment's TAG.
     */
    static void logError(Throwable error) {
        Logger.log(TAG, "addBookingAnimationDialogObservable onError " + error.getMessage());
    }

    final void onAnimationCancelled() {
        // Reached from StateChangeAction on state -1; ignored when no animation dialog was ever
        // created.
        if (animationDialog != null) {
            abortBooking();
        }
    }

    private void abortBooking() {
        if (animationDialog != null) {
            // The cancel button and dialog updates are turned off before the presenter stops, so
            // the cancel cannot be pressed again while stopping.
            animationDialog.hideCancelButton();
            animationDialog.setUpdatesEnabled(false);
        }
        trackCancellation();
        getPresenter().onStop();
    }

    @Override
    public void setAbortAllowed(boolean value) {
        if (animationDialog != null) {
            Logger.log(TAG, "validating abort button: is_abort_allowed:" + value);
            animationDialog.setCancelButtonVisible(value);
        }
    }

    @Override
    public void dismissBookingAnimation() {
        if (animationDialog != null && animationDialog.isVisible()) {
            animationDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancelBookingFailed() {
        showMessageRes(R.string.tz_error_cancel_cab_booking);
        if (animationDialog != null) {
            Logger.log(TAG, "resetting abort button");
            // The animation freezes and the message is blanked; the cancel button is not changed
            // here.
            animationDialog.freezeAnimation();
            animationDialog.setSearchingMessage(getString(R.string.tz_blank_string));
        }
    }

    public Observable<Object> getObjectSubject() {
        return objectSubject;
    }

    public Observable<Void> getVoidSubject() {
        return voidSubject;
    }

    @Override
    public Observable<CabBookingOptionsData.CabBookingOption> getBookingOptions() {
        return bookingOptionsManager.getPaymentOptionsObservable();
    }

    @Override
    public boolean setOptionsEnabled(boolean state) {
        return bookingOptionsManager.showPaymentOptions(state);
    }

    @Override
    public String getEventPrefix() {
        return "cabs";
    }

    @Override
    public String getSourceId() {
        return "cabs_confirmation";
    }

    @Override
    public View getEmptyView() {
        return noContentView;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public View getDataView() {
        return contentView;
    }


    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new CabsDataViewState();
    }


    public void applyCoupon(String couponValue, boolean isCouponPresent) {
        // Only the coupon value is shown; the second argument is not used here.
        applyCouponView.setAppliedCoupon(couponValue);
    }

    private void updateActivityListener() {
        if (getActivity() instanceof CabsSelectionListener) {
            activityListener = (CabsSelectionListener) getActivity();
        }
    }

    @Override
    public void showMessage(String message) {
        ZalretoApplication.getInstance().showToast(message);
    }

    @Override
    public void showMessageRes(@StringRes int id) {
        ZalretoApplication.getInstance().showToast(id);
    }

    @Override
    public void updateBookingDescription(TrackingCabResponse cabResponse) {
        // An empty or null description leaves the dialog's current text in place.
        if (!TextUtils.isEmpty(cabResponse.bookingDesc)) {
            if (animationDialog != null)
                animationDialog.setPaymentDescription(cabResponse.bookingDesc);
        }
    }

    @Override
    public void updateProgress(int progressRes) {
        if (animationDialog != null) {
            animationDialog.setPaymentDescription(getString(progressRes));
        }
    }

    @Override
    public void showTracking(TrackingCabResponse cabResponse) {
        // The animation is dismissed first so it does not cover the tracking state.
        // activityListener is used directly after the lookup, so the host must implement
        // CabsSelectionListener by this point.
        dismissBookingAnimation();
        updateActivityListener();
        // show tracking state
        activityListener.showTrackingState();
        paymentHandler.handleTrackError(cabResponse);
    }

    @Override
    public void onDestroy() {
        // The overlay is hidden before teardown; the shared composite is disposed last, ending the
        // seat, animation-state and helper subscriptions together.
        hideProgress();
        super.onDestroy();
        if (subscriptions != null) {
            NetworkModule.disposeSubscription(subscriptions);
        }
    }

    @Override
    public void showEmpty(Throwable error) {
        super.showEmpty(error);
        // An empty result is handled as a booking error: either the 409 conflict path or the
        // generic error view.
        handleBookingError(error);
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        showMessage(AppUtils.errorMessage(error));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ORDER_REVIEW) {
            // Any non-OK result, including a plain back from the review screen, counts as an
            // aborted payment; code 105 goes to the payment handler's auth handling, and other
            // codes are ignored.
            if (resultCode == Activity.RESULT_OK) {
                handlePaymentResult(data);
            } else {
                onPaymentAborted();
            }
        } else if (requestCode == 105) {
            paymentHandler.onAuthResult(requestCode, resultCode, data);
        }
    }

    private void onPaymentAborted() {
        Logger.log(TAG, "payment aborted");
        showMessage(getString(R.string.tz_payment_aborted));
    }

    private void handlePaymentResult(Intent data) {
        Logger.log(TAG, "handlePaymentResult");
        // Without a result intent nothing happens: no animation and no failure message.
        if (data != null) {
            // A missing status falls back to 2, which is in the accepted set below, so a result
            // with no status still starts tracking.
            int orderStatus = data.getIntExtra("key_order_status", 2);
            Logger.log(TAG, "orderStatus:" + orderStatus);
            // Any status outside these four, for example 1, is treated as a failed payment and
            // stops tracking.
            if (orderStatus == 0
                    || orderStatus == 4
                    || orderStatus == 9
                    || orderStatus == 2) {
                // all good, start animation
                showBookingAnimation(false);
                getPresenter().startTracking();
            } else {
                onPaymentFailed();
            }
        }
    }

    private void onPaymentFailed() {
        showMessageRes(R.string.tz_msg_payment_failed);
        getPresenter().stopTracking();
    }

    private void handleBookingError(Throwable error) {
        // For a 409, the error body is read as a JSON map and its "message" value is shown if it
        // is non-empty, else a generic message. If the body cannot be read or parsed, the
        // exception skips the flag, so the conflict mode stays off.
        if (error instanceof HttpException && ((HttpException) error).code() == 409) {
            try {
                // booking conflict
                setState(4);
                HashMap mapResult = GsonProvider.getGson().fromJson(((HttpException) error).response().errorBody().string(), HashMap.class);
                if (mapResult.get(MESSAGE_KEY) != null && !TextUtils.isEmpty(mapResult.get(MESSAGE_KEY).toString())) {
                    ZalretoApplication.getInstance().showToast(mapResult.get(MESSAGE_KEY).toString());
                } else {
                    showMessage(AppUtils.errorMessage(error));
                }
                // set conflict mode
                isBookingConflict = true;
            } catch (Exception e) {
                Logger.log(TAG, "Error while booking catch : " + e);
                showMessage(AppUtils.errorMessage(error));
            }
        } else {
            // Any other error shows the generic error view, whose retry fetches booking info
            // directly.
            setState(6);
            errorView.setErrorType(ErrorView.TYPE_GENERIC);
            errorView.setRetryListener(RetryClickListener.create(this));
        }
    }

    @Override
    public void onTokenSent() {
        // A fare recheck is flagged before the fetch, as it is after a seat change.
        getPresenter().setRecheckFare(true);
        getPresenter().fetchBookingInfo();
    }

    private void trackBookingMode(String modeType) {
        analyticsTracker.logBookingTiming(getString(R.string.tz_cabs_confirmation_screen_shown), modeType, getPresenter().getOrderId());
    }

    private void trackNormalModeShown(CabOptionsResponse cabOptionsResponse) {
        // only track normal booking mode
        if (getPresenter().getOrderData() == null) {
            analyticsTracker.logBookingTiming(getString(R.string.tz_cabs_confirmation_screen_shown), "normal_mode", cabOptionsResponse.order.order.id);
        }
    }


    public void trackCancellation() {
        try {
            // If no animation dialog was ever added, bookingStartTime is still 0 and totalTime is
            // the current epoch time in milliseconds.
            long totalTime = System.currentTimeMillis() - bookingStartTime;
            // Mode is "1" unless a dialog exists and cab data is available, which gives "2". Any
            // exception is logged and swallowed, so analytics cannot break the abort.
            String mode = "1";
            if (animationDialog != null) {
                if (getPresenter().isCabDataAvailable())
                    mode = "2";
            }
            analyticsTracker.logBookingEvent(getString(R.string.tz_cabs_canceled_before_booking_complete), getPresenter().getOrderId(), mode, getPresenter().getVehicleNumber(), totalTime);
        } catch (Exception e) {
            Logger.log(TAG, "Exception in analytics event:" + e);
        }
    }

    @Override
    public void onPopupDismissed() {
        getPresenter().stopTracking();
    }

    @Override
    public void onLoadingStarted() {
        showProgress();
    }

    @Override
    public void onLoadingFinished() {
        hideProgress();
    }

    /** Leaves the booking screen, as the back key would. */
    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onRetryRequested() {
        getPresenter().stopTracking();
    }
}
