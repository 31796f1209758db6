package com.valvaro.bus.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;
import com.valvaro.bus.R;
import com.valvaro.bus.activities.BusOrderReviewActivity;
import com.valvaro.bus.dialogs.BusInfoDialog;
import com.valvaro.bus.listeners.ClearCallback;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.models.BusDialogInfoModel;
import com.valvaro.bus.mvp.model.BusCancellationDetailsModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicyWrapper;
import com.valvaro.bus.mvp.model.orderReview.BusOrderReviewResponse;
import com.valvaro.bus.mvp.view.BusJourneyDetailsView;

import org.parceler.Parcels;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The bus part of the order review: the journey, bus and travellers of the booking, and the
 * countdown of the seat hold (its presenter runs only while the screen is in front).
 */
public class BusOrderReviewFragment extends BaseFragment implements OrderReviewCallback {

    private static final String TAG = BusOrderReviewFragment.class.getSimpleName();
    private static final String CHECKOUT_REQUEST_KEY = "bus_checkout_request";
    static final String SESSION_EXPIRED_TAG = "bus_order_review_session_expired";

    public final SessionPresenter presenter = new SessionPresenter(this);
    private BusJourneyDetailsView journeyDetailsView;

    public static BusOrderReviewFragment newInstance(BusCheckOutRequest checkOutRequest) {
        BusOrderReviewFragment fragment = new BusOrderReviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(CHECKOUT_REQUEST_KEY, Parcels.wrap(BusCheckOutRequest.class, checkOutRequest));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_bus_order_review, container, false);
        journeyDetailsView = (BusJourneyDetailsView) view.findViewById(R.id.tz_bus_order_review_journey_details);
        return view;
    }

    @Override
    public void onOrderReviewLoaded(CategoryOrderData model) {
        if (!(model != null && model.categoryData instanceof BusOrderReviewResponse.BusCategoryDataBean)) {
            return;
        }
        BusOrderReviewResponse.BusCategoryDataBean data = (BusOrderReviewResponse.BusCategoryDataBean) model.categoryData;
        if (data.timer != null && data.timer > 0) {
            presenter.setRemainingSeconds(data.timer);
        }
        if (data.bookingInfo != null && journeyDetailsView != null) {
            journeyDetailsView.setDetails(buildJourneyDetails(data.bookingInfo), "bus_order_review");
            journeyDetailsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOrderDataLoaded(OrderDataBean order) {
        Logger.log(TAG, "order loaded: " + order);
    }

    @Override
    public void onOrderFailed(OrderDataBean order) {
        presenter.stop();
    }

    private static BusCancellationDetailsModel buildJourneyDetails(BusOrderReviewResponse.BookingInfo info) {
        BusCancellationDetailsModel details = new BusCancellationDetailsModel();
        if (info.journeyDetail != null) {
            details.source = info.journeyDetail.source;
            details.destination = info.journeyDetail.destination;
            details.journeyDate = info.journeyDetail.date;
        }
        details.busInfo = new BusCancellationPolicyWrapper();
        if (info.busDetails != null) {
            details.busName = info.busDetails.name;
            details.busType = info.busDetails.type;
            details.boardingPoint = info.busDetails.boardingPoint;
            details.droppingPoint = info.busDetails.dropPoint;
            details.passengers = info.busDetails.passenger;
            details.travellerCount = info.busDetails.numberOfTravellers;
            details.busInfo.busCancellationPolicies = info.busDetails.cancellationPolicy;
            details.busInfo.isPartialCancellationAllowed = info.busDetails.isPartialCancellationAllowed;
        }
        if (details.passengers == null) {
            details.passengers = new java.util.ArrayList<>();
        }
        return details;
    }

    void onTick(long remainingMillis) {
        if (getActivity() instanceof BusOrderReviewActivity) {
            ((BusOrderReviewActivity) getActivity()).updateTimer(remainingMillis);
        }
    }

    /**
     * The hold ran out: other dialogs close and the expiry is shown; its OK leaves the review.
     */
    void onSessionExpired() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity() instanceof ClearCallback) {
            ((ClearCallback) getActivity()).onClear();
        }
        BusInfoDialog dialog = BusInfoDialog.newInstance(new BusDialogInfoModel(getString(R.string.tz_bus_session_expired_title),
                getString(R.string.tz_bus_session_expired_msg), true, false));
        dialog.setCancelable(false);
        getFragmentManager().beginTransaction().add(dialog, SESSION_EXPIRED_TAG).commitAllowingStateLoss();
    }

    /**
     * Counts the seat hold down once a second while started; a stop keeps the time left.
     */
    public static final class SessionPresenter {
        private final BusOrderReviewFragment fragment;
        private long remainingSeconds = -1;
        private Subscription ticks;

        SessionPresenter(BusOrderReviewFragment fragment) {
            this.fragment = fragment;
        }

        void setRemainingSeconds(long seconds) {
            remainingSeconds = seconds;
            start();
        }

        public void start() {
            if (remainingSeconds < 0 || (ticks != null && !ticks.isUnsubscribed())) {
                return;
            }
            ticks = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> onTick(), throwable -> Logger.logErrorWithTag(TAG, "timer failed", throwable));
        }

        private void onTick() {
            if (remainingSeconds <= 0) {
                stop();
                remainingSeconds = -1;
                fragment.onSessionExpired();
                return;
            }
            fragment.onTick(remainingSeconds * 1000);
            remainingSeconds--;
        }

        public void stop() {
            if (ticks != null) {
                ticks.unsubscribe();
                ticks = null;
            }
        }
    }
}
