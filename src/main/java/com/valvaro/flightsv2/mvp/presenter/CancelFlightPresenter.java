/*
 * Runs flight cancellation and then polls for its outcome. fetchData sends the cancellation
 * request through CancelRepository on the supplied schedulers. When the first status arrives,
 * onStatusLoaded starts a timed interval. On each tick, CancelStatusAction calls pollCancelStatus
 * with the captured cancellation id. Each poll result reaches the view through CancelResultAction,
 * and errors are logged through the two error actions. When the interval ends,
 * CancelCompleteAction shows the empty state. All subscriptions are registered with
 * SubscriptionHelper.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.flightsv2.analytics.CancelRepository;
import com.valvaro.flightsv2.model.FlightsCancelRequestModel;
import com.valvaro.flightsv2.model.FlightsCancelStatus;
import com.valvaro.flightsv2.mvp.contract.FlightsCancelContract;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.concurrent.TimeUnit;

public class CancelFlightPresenter extends FlightsCancelContract.FlightsCancelPresenter {
    /**
     * Used both as the interval period and as its initial delay.
     */
    private static final int DELAY_SECONDS = 5;
    private static final String TAG = CancelFlightPresenter.class.getSimpleName();
    private SchedulerProvider scheduler;
    private CancelRepository cancelRepository;
    private FlightsCancelRequestModel cancelRequest;

    @Override
    public boolean isEmpty(FlightsCancelStatus status) {
        // Delegates to isCancelStatusValid, which returns false for every status, so no status is
        // treated as empty.
        return isCancelStatusValid(status);
    }

    public CancelFlightPresenter(SchedulerProvider scheduler, CancelRepository cancelRepository, FlightsCancelRequestModel cancelRequest) {
        this.scheduler = scheduler;
        this.cancelRepository = cancelRepository;
        this.cancelRequest = cancelRequest;
    }

    @Override
    public Observable<FlightsCancelStatus> fetchData() {
        // cancelRequest is fixed at construction, so every call to fetchData resends the same
        // request.
        return ObservableSchedulers.applySchedulers(cancelRepository.requestCancellation(cancelRequest), scheduler);
    }

    @Override
    public Observable<FlightsCancelStatus> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(FlightsCancelStatus cancelStatus) {
        return null;
    }

    public boolean isCancelStatusValid(FlightsCancelStatus status){
        return false;
    }

    /**
     * The first tick arrives only after a full DELAY_SECONDS, so requests go out at 5, 10 and 15
     * s. Completion fires right after the third tick, while that third request may still be in
     * flight.
     */
    @Override
    public void onStatusLoaded(final FlightsCancelStatus status) {
        // Polls three times, 5 seconds apart, off the main thread, then observes on the Android main thread. The
        // completion action shows the cancelled state whether or not polling has produced a
        // result.
        SubscriptionHelper.track(Observable.interval(DELAY_SECONDS, TimeUnit.SECONDS)
                                           .subscribeOn(Schedulers.io())
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .take(3)
                                           .subscribe(CancelStatusAction.create(this, status),
                                              CancelErrorLogAction.getInstance(),
                                              CancelCompleteAction.create(this)));
    }

    void pollCancelStatus(int cancellationId) {
        // Each poll is its own subscription. A failed poll is only logged by CancelErrorAction and
        // does not stop the remaining ticks.
        SubscriptionHelper.track(ObservableSchedulers.applySchedulers(cancelRepository.fetchCancelStatus(cancellationId), scheduler).subscribe(CancelResultAction.create(this), CancelErrorAction.getInstance()));
    }

    static void logCancelFailure(Throwable throwable) {
        Logger.info(TAG, throwable);
    }

    static void logCancelError(Throwable throwable) {
        // The cast to Object selects a different Logger.info overload from logCancelFailure, which
        // passes the Throwable itself.
        Logger.info(TAG, (Object) throwable);
    }
}
