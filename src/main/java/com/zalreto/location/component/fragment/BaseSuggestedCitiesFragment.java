/*
 * Base fragment that keeps a growing list of suggested cities, shows them through a
 * TrendingCityAdapter and republishes taps on selectionSubject. Inflating the view creates the
 * composite, sets the title and adapter, subscribes to clicks and restores a list saved under
 * recent_searches_data; a non-empty list is saved again when instance state is saved. addCities
 * appends the given cities, passes the whole list to renderCities, and then always starts the
 * subclass data source, whose results and failures go to onResult and onFailure.
 */
package com.zalreto.location.component.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.AppResources;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.location.component.adapters.TrendingCityAdapter;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public abstract class BaseSuggestedCitiesFragment<T> extends BaseFragment {

    /**
     * Bundle key for the parcelled suggestedCities list.
     */
    private static final String RECENT_SEARCHES_KEY = "recent_searches_data";
    static final String TAG = BaseSuggestedCitiesFragment.class.getSimpleName();

    protected rx.subscriptions.CompositeSubscription compositeSubscription;

    private LinearLayout contentLayout;
    private TrendingCityAdapter adapter;

    //Event bus to notify the parent that a city has been selected
    private rx.subjects.PublishSubject<CalendarRequest.Location> selectionSubject = rx.subjects.PublishSubject.create();

    /**
     * Grows with each addCities call and survives re-creation through saved state; restoreState
     * may replace the list outright.
     */
    public List<CalendarRequest.Location> suggestedCities = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        compositeSubscription = new rx.subscriptions.CompositeSubscription();
        View view = inflater.inflate(AppResources.LayoutRes.tz_fragment_suggested_cities, container, false);
        bindViews(view);
        // Runs after bindViews, so the restored list lands in suggestedCities but is not pushed to
        // the adapter here.
        restoreState(savedInstanceState);
        return view;
    }

    private void restoreState(Bundle savedInstanceState) {
        // Nothing is restored when the bundle lacks the key, which is also the case whenever the
        // saved list was empty.
        if (savedInstanceState != null && savedInstanceState.containsKey(RECENT_SEARCHES_KEY))
            suggestedCities = Parcels.unwrap(savedInstanceState.getParcelable(RECENT_SEARCHES_KEY));
    }

    private void bindViews(View view) {
        contentLayout = (LinearLayout) view.findViewById(AppResources.IdRes.main_content);
        LinearListView suggestedCitiesList = (LinearListView) view.findViewById(AppResources.IdRes.llv_suggested_cities);
        TextView titleView = (TextView) view.findViewById(AppResources.IdRes.tv_suggested_title);
        titleView.setText(getTitle());
        adapter = createAdapter();
        suggestedCitiesList.setAdapter(adapter);
        subscribeAdapterClicks();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty list is not saved, so after re-creation the field stays a new empty list.
        if (!StringUtils.isEmptyList(suggestedCities))
            outState.putParcelable(RECENT_SEARCHES_KEY, Parcels.wrap(suggestedCities));
    }

    private void subscribeAdapterClicks() {
        Subscription subscription = adapter.getClickSubject()
                .subscribe(SuggestedCitiesLocationAction.create(this), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logError(throwable);
                    }
                });
        compositeSubscription.add(subscription);
    }

    static void logError(Throwable e) {
        Logger.logError(TAG, e);
    }

    protected void onLocationSelected(CalendarRequest.Location location) {
        selectionSubject.onNext(location);
    }

    /**
     * Example: calling with [A, B] and then with [B, C] leaves suggestedCities as [A, B, B, C],
     * since duplicates are not filtered. An empty argument skips rendering but still starts a
     * load.
     */
    public void addCities(List<CalendarRequest.Location> cities) {
        if (!StringUtils.isEmptyList(cities)) {
            suggestedCities.addAll(cities);
            renderCities(suggestedCities);
        }
        // Each call starts another subscription to createDataSource and adds it to the same
        // composite.
        loadCities();
    }

    private void loadCities() {
        // Loads on the io scheduler and delivers to onResult or onFailure on the main thread.
        Subscription subscription = createDataSource()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        onResult(t);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.logError(TAG, throwable);
                        onFailure(throwable);
                    }
                });
        compositeSubscription.add(subscription);
    }

    public void showCities(List<CalendarRequest.Location> cities) {
        // An empty list hides contentLayout and leaves the adapter as it was.
        if (!StringUtils.isEmptyList(cities)) {
            contentLayout.setVisibility(View.VISIBLE);
            adapter.setLocations(cities);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    public rx.subjects.PublishSubject<CalendarRequest.Location> getSelectionSubject() {
        return selectionSubject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the click subscription and any loads still running.
        NetworkModule.disposeSubscription(compositeSubscription);
    }

    /**
     * Implementation methods
     */

    protected abstract TrendingCityAdapter createAdapter();

    public abstract String getTitle();

    protected abstract void onResult(T t);

    protected abstract void onFailure(Throwable throwable);

    protected abstract rx.Observable<T> createDataSource();

    /**
     * Receives the whole accumulated list, not only the cities just added.
     */
    protected abstract void renderCities(List<CalendarRequest.Location> suggestedCities);

    protected abstract void onCitySelected(CalendarRequest.Location location);
}
