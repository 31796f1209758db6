/*
 * Presents the subscription status on a LandingView through the LcePresenter base class, which
 * receives the status stream from fetchData. The constructor stores the api and fills the
 * inherited schedulerProvider field, and loadStatus starts a load by delegating to the inherited
 * loadData.
 */
package com.valvaro.subscription.landing.api;

import com.valvaro.subscription.center.SubscriptionCenterApi;
import com.valvaro.subscription.landing.repository.LandingView;
import com.valvaro.subscription.models.SubscriptionStatus;

import rx.Observable;

import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.concurrent.TimeUnit;

public class LandingPresenter extends LcePresenter<LandingView, SubscriptionStatus> {

    /**
     * Source of the subscription status; set once in the constructor and queried again on every
     * fetchData call.
     */
    SubscriptionCenterApi repository;

    public LandingPresenter(SubscriptionCenterApi repository, SchedulerProvider service) {
        this.repository = repository;
        this.schedulerProvider = service;
    }

    public void loadStatus() {
        loadData();
    }

    @Override
    public Observable<SubscriptionStatus> fetchData() {
        // Each status emitted by the subscription center reaches the presenter 400 ms later, timed
        // on RxJava's default computation scheduler for delay.
        return repository.getSubscriptionCenter().delay(400L, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<SubscriptionStatus> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(SubscriptionStatus data) {
        return null;
    }

    @Override
    public boolean isEmpty(SubscriptionStatus data) {
        // Only a null status counts as empty; any non-null object, even one with every field
        // unset, is treated as content.
        return data == null;
    }
}
