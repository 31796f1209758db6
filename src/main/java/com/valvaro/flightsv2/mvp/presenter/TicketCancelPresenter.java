/*
 * Cancels one ticket through the CancelRepository and hands the result or error to the attached
 * view. Each cancelTicket call builds a request with the injected SchedulerProvider and adds its
 * subscription to the CompositeSubscription passed in, so its owner controls unsubscribing.
 * attachView stores the view and detachView leaves it as is; both callbacks skip the view while
 * none has been attached.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.zalreto.utilities.rx.ObservableSchedulers;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.valvaro.flightsv2.analytics.CancelRepository;
import com.valvaro.flightsv2.model.FlightsTicketCancelModel;
import com.valvaro.flightsv2.mvp.view.FlightsTicketCancelView;
import in.garmefen.rx.scheduler.SchedulerProvider;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class TicketCancelPresenter implements MvpPresenter<FlightsTicketCancelView> {
    private final CompositeSubscription subscriptions;
    private final String                ticketId;
    private final CancelRepository      api;
    private final SchedulerProvider transformer;
    /**
     * Null until attachView; detachView does not clear it, so callbacks after detaching still
     * reach the last attached view.
     */
    private FlightsTicketCancelView view;

    public TicketCancelPresenter(CompositeSubscription subscriptions, final String ticketId, CancelRepository api, SchedulerProvider transformer) {
        this.subscriptions = subscriptions;
        this.ticketId = ticketId;
        this.api = api;
        this.transformer = transformer;
    }


    @Override
    public void attachView(FlightsTicketCancelView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {

    }


    public void cancelTicket() {
        // throttleFirst lets through the first item of this request stream in each one-second
        // window and drops others arriving within that second.
        subscriptions.add(ObservableSchedulers.applySchedulers(api.fetchCancelTicket(ticketId), transformer)
                                            .throttleFirst(1L, TimeUnit.SECONDS)
                                            .subscribe(new Action1() {
                                                @Override
                                                public void call(Object ticketCancelModel) {
                                                    showCancelled((FlightsTicketCancelModel) ticketCancelModel);
                                                }
                                            }, new Action1() {
                                                @Override
                                                public void call(Object throwable) {
                                                    showError((Throwable) throwable);
                                                }
                                            }));
    }

    private void showCancelled(final FlightsTicketCancelModel ticketModel) {
        if (view != null) {
            view.showCancelModel(ticketModel);
        }
    }

    private void showError(final Throwable throwable) {
        if (view != null) {
            view.showError(throwable);
        }
    }
}
