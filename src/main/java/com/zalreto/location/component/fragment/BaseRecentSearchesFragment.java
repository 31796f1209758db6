/*
 * Base fragment that loads recent location searches from a subclass-supplied source and lists
 * them, showing a title only when there are entries. Inflating the view creates a fresh
 * CompositeSubscription, builds the adapter, subscribes to its clicks and starts the load;
 * onDestroy disposes all of these. Loaded lists and failures are republished on
 * recentSearchesSubject, where null means there is nothing to show, and selections go out on
 * selectionSubject.
 */
package com.zalreto.location.component.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.AppResources;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.location.component.adapters.CityAdapter;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public abstract class BaseRecentSearchesFragment<T> extends BaseFragment {

    static final String TAG = BaseRecentSearchesFragment.class.getSimpleName();

    /**
     * Created in onCreateView, so it is null until the view exists; bindViews adds to it and
     * relies on that order.
     */
    protected rx.subscriptions.CompositeSubscription compositeSubscription;

    private TextView titleView;
    private CityAdapter adapter;

    //Event bus to notify views when recent searches are available
    rx.subjects.PublishSubject<List<CalendarRequest.Location>> recentSearchesSubject = rx.subjects.PublishSubject.create();

    //Event bus to notify the parent that city has been selected
    private rx.subjects.PublishSubject<CalendarRequest.Location> selectionSubject = rx.subjects.PublishSubject.create();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        compositeSubscription = new rx.subscriptions.CompositeSubscription();
        View view = inflater.inflate(AppResources.LayoutRes.tz_fragment_recent_searches, container, false);
        bindViews(view);
        return view;
    }

    /**
     * The click subscription needs the adapter, so the adapter is built first; the load starts
     * last, once the list holds the adapter.
     */
    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(AppResources.IdRes.tv_recent_searches);
        LinearListView list = (LinearListView) view.findViewById(AppResources.IdRes.llv_recent_searches);
        adapter = createAdapter();
        observeAdapterSelections();
        list.setAdapter(adapter);
        fetchRecentSearches();
    }

    private void observeAdapterSelections() {
        compositeSubscription.add(adapter.getClickSubject().subscribe(RecentSearchesLocationAction.create(this),
                RecentSearchesErrorAction.getInstance()));
    }

    static void logError(Throwable e) {
        Logger.logError(TAG, e);
    }

    /**
     * Subscribers that join later do not receive earlier selections, since a PublishSubject does
     * not replay.
     */
    protected void onLocationSelected(CalendarRequest.Location location) {
        selectionSubject.onNext(location);
    }

    private void fetchRecentSearches() {
        // Loads on the io scheduler and delivers on the main thread, so the handlers may change
        // views.
        Subscription subscription = createDataSource()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecentSearchesResultAction.create(this),
                        RecentSearchesErrorHandler.create(this));
        compositeSubscription.add(subscription);
    }

    /**
     * Runs the subclass hook, logs, then emits null, so listeners treat a failure like an empty
     * result.
     */
    static void onRecentSearchesError(BaseRecentSearchesFragment fragment, Throwable e) {
        fragment.onFailure(e);
        Logger.logError(TAG, e);
        fragment.recentSearchesSubject.onNext(null);
    }

    protected void showSearches(List<CalendarRequest.Location> recentLocations) {
        // An empty list hides the title and emits null, matching the failure path; the adapter
        // keeps its previous rows in that case.
        if (!StringUtils.isEmptyList(recentLocations)) {
            titleView.setVisibility(View.VISIBLE);
            adapter.setLocations(recentLocations);
            recentSearchesSubject.onNext(recentLocations);
        } else {
            titleView.setVisibility(View.GONE);
            recentSearchesSubject.onNext((List<CalendarRequest.Location>) null);
        }
    }

    public rx.subjects.PublishSubject<List<CalendarRequest.Location>> getRecentSearchesSubject() {
        return recentSearchesSubject;
    }

    public rx.subjects.PublishSubject<CalendarRequest.Location> getSelectionSubject() {
        return selectionSubject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here also cancels a load still in flight.
        NetworkModule.disposeSubscription(compositeSubscription);
    }

    /**
     * Implementation methods
     */

    protected abstract CityAdapter createAdapter();

    protected abstract void onRecentSearchSelected(CalendarRequest.Location location);

    protected abstract void onResult(T t);

    protected abstract void onFailure(Throwable throwable);

    /**
     * Subscribed once per view creation, on the io scheduler.
     */
    protected abstract rx.Observable<T> createDataSource();
}
