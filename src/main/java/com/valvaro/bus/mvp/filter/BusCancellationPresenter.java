/*
 * Sends a cancellation request through the repository and reports the outcome to a BusBaseView.
 * The request is subscribed on the provider's subscribe scheduler and its results are delivered on
 * the observe scheduler. The subscription is added to the injected CompositeSubscription, so its
 * owner can unsubscribe it. A successful response with a deeplink hands the deeplink to the view;
 * a flagged error shows the server's message as a warning; every other outcome shows a generic
 * string from getErrorMessageId.
 */
package com.valvaro.bus.mvp.filter;

import com.zalreto.utilities.StringUtils;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valvaro.bus.R;
import com.valvaro.bus.constants2.StringResId;
import com.valvaro.bus.mvp.contract.BusBaseView;
import com.valvaro.bus.mvp.data.CancellationRepository;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationRequestModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationResultModel;

import in.garmefen.rx.scheduler.SchedulerProvider;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * The type Bus cancellation presenter.
 */
public class BusCancellationPresenter extends MvpBasePresenter<BusBaseView> {

    private final CancellationRepository cancellationRepository;

    /**
     * Supplied by the caller; this presenter only adds to it and never clears or unsubscribes it.
     */
    private final CompositeSubscription subscriptions;

    private final SchedulerProvider schedulerProvider;


    /**
     * Instantiates a new Bus cancellation presenter.
     *
     * @param cancellationRepository the cancellation repository
     */
    public BusCancellationPresenter(CancellationRepository cancellationRepository,
                                    CompositeSubscription subscriptions,
                                    SchedulerProvider schedulerProvider) {
        this.cancellationRepository = cancellationRepository;
        this.subscriptions = subscriptions;
        this.schedulerProvider = schedulerProvider;
    }


    /**
     * To make calls to the backend to cancel a booking
     *
     * @param cancellationRequest the cancellation request
     */
    public void cancelBooking(BusCancellationRequestModel cancellationRequest) {
        // Progress is shown in onStart and hidden in onCompleted; after an error the view's
        // showMessage hides it.
        subscriptions.add(cancellationRepository.cancelBooking(cancellationRequest)
                .observeOn(schedulerProvider.observeScheduler())
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .subscribe(new Subscriber<BusCancellationResultModel>() {
                    // In RxJava 1, onStart runs on the thread that calls subscribe, before any
                    // scheduler switch, so showProgress runs on the caller's thread.
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) {
                            getView().hideProgress();
                        }
                    }

                    // Any failure, network or otherwise, ends in the same generic message because
                    // code 0 falls to the default case.
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showMessage(getErrorMessageId(0));
                        }
                    }

                    @Override
                    public void onNext(BusCancellationResultModel response) {
                        // Returning early here is what lets the later branches call getView()
                        // without their own null checks.
                        if (getView() == null) {
                            return;
                        }
                        if (response != null) {
                            // Only an unflagged response whose data holds a deeplink is treated as
                            // a success; missing data or a missing deeplink shows the generic
                            // message.
                            if (!response.errorFlag) {
                                if (response.data != null && !StringUtils.isNull(response.data.deeplink)) {
                                    if (getView() != null) {
                                        getView().showError(response.data.deeplink);
                                    }
                                } else {
                                    // The view was checked for null at the start of onNext.
                                    getView().showMessage(getErrorMessageId(0));
                                }
                            } else {
                                // Shows the server's errorMsg as it is, with no blank check.
                                getView().showWarning(response.errorMsg);
                            }
                        } else {
                            getView().showMessage(getErrorMessageId(0));
                        }
                    }
                }));
    }

    /**
     * Provide error message according to given error code.
     *
     * @param errorCode the error code
     * @return the error message id
     */
    public int getErrorMessageId(@StringResId int errorCode) {
        // Example: 9 returns the cancellation-failed string, and any other code, including the 0
        // passed by all three calls in this class, returns the loading-failure string.
        switch (errorCode) {
            case 9:
                return R.string.tz_bus_cancellation_failed;
            default:
                return R.string.tz_pref_loading_fail;
        }
    }
}
