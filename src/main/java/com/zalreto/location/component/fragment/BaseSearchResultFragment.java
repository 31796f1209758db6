/*
 * Base fragment that runs a search Observable passed in through bindSearch and shows a loader, a
 * result list or an empty state. Inflating the view binds the widgets, creates the
 * CompositeSubscription and subscribes to adapter clicks. onViewCreated then signals
 * viewCreatedSubject, so a parent can wait for the views before it binds a search. Each new search
 * cancels the one before it, results arrive on the main thread, and selections go out on
 * selectedLocationSubject.
 */
package com.zalreto.location.component.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.AppResources;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.location.component.adapters.CityRecyclerAdapter;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.JhampakView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public abstract class BaseSearchResultFragment<T> extends BaseFragment {

    private static final String TAG = BaseSearchResultFragment.class.getSimpleName();

    /**
     * Created in onCreateView; bindSearch also creates it if it is called first.
     */
    protected rx.subscriptions.CompositeSubscription compositeSubscription;

    //Emits once the view has been created
    private rx.subjects.PublishSubject<Boolean> viewCreatedSubject = rx.subjects.PublishSubject.create();

    //Empty state
    private View noResultsView;

    //Loader or progress bar
    private JhampakView progressBar;

    //Main body
    private View bodyView;

    /**
     * Holds only the latest search; bindSearch replaces it on each call.
     */
    private Subscription searchSubscription;

    //Subject to observe clicked results
    private rx.subjects.PublishSubject<CalendarRequest.Location> selectedLocationSubject = rx.subjects.PublishSubject.create();

    private CityRecyclerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        compositeSubscription = new rx.subscriptions.CompositeSubscription();
        View view = inflater.inflate(AppResources.LayoutRes.tz_fragment_search_results_location, container, false);
        bindViews(view);
        return view;
    }


    private void bindViews(View view) {
        RecyclerView searchList = (RecyclerView) view.findViewById(AppResources.IdRes.rv_search_results);
        progressBar = (JhampakView) view.findViewById(AppResources.IdRes.pBar);
        bodyView = view.findViewById(AppResources.IdRes.rl_body);
        noResultsView = view.findViewById(AppResources.IdRes.location_no_results);

        adapter = createAdapter();
        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        searchList.setHasFixedSize(true);
        searchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchList.setAdapter(adapter);
        subscribeAdapterClicks();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A PublishSubject does not replay, so only subscribers present at this moment learn that
        // the view exists.
        viewCreatedSubject.onNext(true);
    }

    private void subscribeAdapterClicks() {
        Subscription subscription = adapter.getClickSubject()
                .subscribe(SearchResultLocationAction.create(this), SearchResultErrorAction.getInstance());
        compositeSubscription.add(subscription);
    }

    static void logError(Throwable e) {
        Logger.logError(TAG, e);
    }

    protected void onLocationSelected(CalendarRequest.Location location) {
        selectedLocationSubject.onNext(location);
    }

    /**
     * Works before the view exists: the loader is skipped while progressBar is null, and the
     * composite is created on demand. Example: binding a search for "a" and then one for "ab"
     * unsubscribes the first, so only the "ab" results reach the view.
     */
    public void bindSearch(rx.Observable<T> search) {
        if (progressBar != null)
            showLoading();

        if (searchSubscription != null && !searchSubscription.isUnsubscribed())
            searchSubscription.unsubscribe();

        searchSubscription = search
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchResultAction.create(this), SearchResultErrorHandler.create(this));

        if (compositeSubscription == null)
            compositeSubscription = new rx.subscriptions.CompositeSubscription();

        // Earlier, already unsubscribed searches stay in the composite until it is disposed.
        compositeSubscription.add(searchSubscription);
    }

    /**
     * The hook runs first, then the loader is hidden; the body and empty views keep their earlier
     * state.
     */
    static void onSearchError(BaseSearchResultFragment fragment, Throwable e) {
        fragment.onFailure(e);
        fragment.showErrorState(e);
    }

    public void showResults(List<CalendarRequest.Location> results) {
        // Empty results show the empty state without clearing the adapter's previous rows.
        if (!StringUtils.isEmptyList(results)) {
            showBody();
            adapter.setLocations(results);
        } else {
            showNoResults();
        }
    }

    /**
     * Each of these three methods leaves exactly one view visible: the loader, the body or the
     * empty view.
     */
    private void showBody() {
        progressBar.setVisibility(View.GONE);
        bodyView.setVisibility(View.VISIBLE);
        noResultsView.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.GONE);
        noResultsView.setVisibility(View.GONE);
    }

    private void showNoResults() {
        progressBar.setVisibility(View.GONE);
        bodyView.setVisibility(View.GONE);
        noResultsView.setVisibility(View.VISIBLE);
    }

    /**
     * Only the loader is hidden, so after showLoading all three views end up hidden.
     */
    private void showErrorState(Throwable e) {
        Logger.logException(e);
        progressBar.setVisibility(View.GONE);
    }

    public rx.subjects.PublishSubject<Boolean> getViewCreatedSubject() {
        return viewCreatedSubject;
    }

    public rx.subjects.PublishSubject<CalendarRequest.Location> getSelectedLocationSubject() {
        return selectedLocationSubject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also cancels the current search and the click subscription.
        NetworkModule.disposeSubscription(compositeSubscription);
    }

    protected abstract CityRecyclerAdapter createAdapter();

    protected abstract void onResultSelected(CalendarRequest.Location location);

    protected abstract void onResult(T t);

    protected abstract void onFailure(Throwable throwable);
}
