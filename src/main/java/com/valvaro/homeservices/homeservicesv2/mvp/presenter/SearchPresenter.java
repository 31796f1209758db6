/*
 * Runs location-scoped searches for the search screen. fetchData requests the secondary search
 * with only the stored coordinates. search sends the typed text and coordinates to the primary
 * search and shows suggestions while it runs. It then shows results, the no-results state, a retry
 * prompt for an IOException or a generic empty state for any other error. applyFilters shows the
 * stored recent searches when HomeServicesV2Helper reports results in them, and otherwise hides
 * the loading state.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.helpers.RecentSearchStore;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.SearchContract;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSearchPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.io.IOException;
import java.util.HashMap;

public class SearchPresenter extends SearchContract.SearchPresenter {

    private HomeServicesSearchPresenter repository;
    private LocationModel location;

    
    public boolean isValid(Object data) {
        return !isEmpty((SearchResponseModel) data);
    }

    
    public Observable createObservable(Object data) {
        return saveData((SearchResponseModel) data);
    }

    public SearchPresenter(HomeServicesSearchPresenter repository, SchedulerProvider schedulerProvider,
                           LocationModel location) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.location = location;
    }
    /**
     * Checks the location passed in, not the stored field; either coordinate at exactly 0.0 counts
     * as unset.
     */
    public boolean hasValidLocation(LocationModel location) {
        return location.latitude != 0.0 && location.longitude != 0.0;
    }

    @Override
    public Observable<SearchResponseModel> fetchData() {
        // No coordinate check here; zero coordinates are sent as they are.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("lat", location.latitude);
        params.put("long", location.longitude);
        return repository.searchSecondary(params);
    }

    @Override
    public Observable<SearchResponseModel> fetchCachedData() {
        return null;
    }

    public Observable<Boolean> saveData(SearchResponseModel data) {
        return null;
    }

    public boolean isEmpty(SearchResponseModel data) {
        return ! (new HomeServicesV2Helper().hasSearchResults(data));
    }

    @Override
    public void search(String searchText) {
        // Blank text returns before any request or view update.
        if (StringUtils.isBlank(searchText)) return;

        final HashMap<String, Object> params = new HashMap<>();
        params.put("searchText", searchText);
        params.put("lat", location.latitude);
        params.put("long", location.longitude);

        // Without a view, no request is made at all.
        if (getView() == null) return;

        getView().showSuggestions();

        Subscription subscription = repository.searchPrimary(params)
                .observeOn(schedulerProvider.observeScheduler())
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .subscribe(new Subscriber<SearchResponseModel>() {
                    @Override
                    public void onCompleted() {
                        // Suggestions are hidden on completion and on error.
                        if (getView() != null) {
                            getView().hideSuggestions();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if ( getView() != null ) {
                            getView().hideSuggestions();
                            // An IOException gets a retry prompt; any other error shows the
                            // generic empty state.
                            if (e instanceof IOException) {
                                getView().showRetry();
                            } else {
                                getView().showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onNext(SearchResponseModel data) {
                        if (getView() == null) return;

                        // A response without results gets the search empty state, which is
                        // separate from the error path's showEmpty.
                        if ( new HomeServicesV2Helper().hasSearchResults(data)) {
                            getView().showResults(data);
                        } else {
                            getView().showSearchResultEmptyState();
                        }
                    }
                });
        // Kept in the shared subscription group when one exists; otherwise no reference is held.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void applyFilters(RecentSearchStore store) {
        // The store is read before the view check, so it is read even when no view is attached.
        final SearchResponseModel data = store.getRecentSearches();

        if (getView() == null) return;

        if ( new HomeServicesV2Helper().hasSearchResults(data)) {
            getView().showMoreResults(data);
        } else {
            // Without results, only the loading state is hidden and nothing new is shown.
            getView().hideLoading();
        }
    }
}
