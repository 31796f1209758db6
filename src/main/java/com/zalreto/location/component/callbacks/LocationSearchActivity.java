package com.zalreto.location.component.callbacks;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.directtalk.R;
import com.zalreto.location.component.fragment.BaseRecentSearchesFragment;
import com.zalreto.location.component.fragment.BaseSearchResultFragment;
import com.zalreto.location.component.fragment.BaseSuggestedCitiesFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.permissions.PermissionState;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.rx.ObservableFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base screen for picking a city or place by search: a search box whose text, once it is
 * getSearchThreshold() characters long, runs subscribeSearch and shows the results; below it the
 * "my location" row (set up by setUpMyLocationRow) and, while no search runs, the recent searches and
 * the suggested cities. Each pick or error is handed to the subclass with the current query.
 *
 * @param <S> the search response
 * @param <C> the recent searches data
 * @param <P> the suggested cities data
 */
public abstract class LocationSearchActivity<S, C, P> extends AppBaseActivity {

    private static final String TAG = LocationSearchActivity.class.getSimpleName();

    protected CompositeSubscription subscriptions;

    protected ImageView locationLeftIcon;

    protected ImageView locationRightIcon;

    protected TextView locationTitle;

    protected EditText searchText;

    protected BaseSearchResultFragment<S> searchResultFragment;

    protected BaseSuggestedCitiesFragment<P> suggestedCitiesFragment;

    protected BaseRecentSearchesFragment<C> recentSearchesFragment;

    private View searchResultsContainer;

    private View suggestionsLayout;

    private View recentContainer;

    private String currentQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_location_search);
        subscriptions = new CompositeSubscription();
        searchText = (EditText) findViewById(R.id.location_search_text);
        locationLeftIcon = (ImageView) findViewById(R.id.location_left_icon);
        locationRightIcon = (ImageView) findViewById(R.id.location_right_icon);
        locationTitle = (TextView) findViewById(R.id.location_title);
        searchResultsContainer = findViewById(R.id.location_search_results_container);
        suggestionsLayout = findViewById(R.id.location_suggestions_layout);
        recentContainer = findViewById(R.id.location_recent_container);
        searchText.setHint(getSearchHint());
        setUpMyLocationRow();

        searchResultFragment = createSearchResultFragment();
        suggestedCitiesFragment = createSuggestedCitiesFragment();
        recentSearchesFragment = createRecentSearchesFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.location_search_results_container, searchResultFragment)
                .replace(R.id.location_suggested_container, suggestedCitiesFragment)
                .replace(R.id.location_recent_container, recentSearchesFragment)
                .commitAllowingStateLoss();

        subscriptions.add(ViewObservables.throttledClicks(findViewById(R.id.location_my_location))
                .subscribe(VoidHandler.create(this), ThrowableLogger.getInstance()));
        subscriptions.add(searchResultFragment.getSelectedLocationSubject()
                .subscribe(SelectedLocationHandler.create(this), ThrowableSelectHandler.create(this)));
        subscriptions.add(suggestedCitiesFragment.getSelectionSubject()
                .subscribe(LocationUpdateHandler.create(this), ThrowableUpdateHandler.create(this)));
        subscriptions.add(recentSearchesFragment.getSelectionSubject()
                .subscribe(SavedLocationHandler.create(this), ThrowableHandler.create(this)));
        subscriptions.add(recentSearchesFragment.getRecentSearchesSubject()
                .subscribe(LocationListHandler.create(this), ThrowableLogger.getInstance()));
        subscriptions.add(RxTextView.textChanges(searchText)
                .skip(1)
                .debounce(getMinQueryLength(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQueryChanged, ThrowableLogger.getInstance()));
    }

    private void onQueryChanged(CharSequence text) {
        currentQuery = text == null ? "" : text.toString().trim();
        if (currentQuery.length() >= Math.max(1, getSearchThreshold())) {
            suggestionsLayout.setVisibility(View.GONE);
            searchResultsContainer.setVisibility(View.VISIBLE);
            searchResultFragment.bindSearch(subscribeSearch(currentQuery));
        } else {
            searchResultsContainer.setVisibility(View.GONE);
            suggestionsLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the message of the given string resource over the screen. */
    protected void showError(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected String getCurrentQuery() {
        return currentQuery;
    }

    private void requestUserLocation() {
        PermissionHandler.request(this, Manifest.permission.ACCESS_FINE_LOCATION)
                .setListener(HashMapHandler.create(this));
    }

    private void onPermissionResult(HashMap results) {
        Object state = results.get(Manifest.permission.ACCESS_FINE_LOCATION);
        if (state instanceof Integer && (Integer) state == PermissionState.STATE_GRANTED) {
            subscriptions.add(ObservableFactory.from(SmartLocation.with(this).location().oneFix())
                    .first()
                    .map(LocationMapper.create(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(location -> onUserLocationFetched((UserLocation) location),
                            throwable -> onUserLocationError((Throwable) throwable)));
        } else {
            onUserLocationError(new SecurityException(Manifest.permission.ACCESS_FINE_LOCATION + " not granted"));
        }
    }

    private UserLocation toUserLocation(Location location) {
        UserLocation userLocation = new UserLocation();
        userLocation.lat = location.getLatitude();
        userLocation.lon = location.getLongitude();
        return userLocation;
    }

    private void onRecentSearchesLoaded(List recentSearches) {
        recentContainer.setVisibility(recentSearches == null || recentSearches.isEmpty() ? View.GONE : View.VISIBLE);
        suggestedCitiesFragment.addCities(recentSearches);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    static void logError(Throwable throwable) {
        Logger.logException(TAG, "location search failed", throwable);
    }

    static void onMyLocationClick(LocationSearchActivity activity, Void click) {
        activity.requestUserLocation();
    }

    static void onLocationPermissionResult(LocationSearchActivity activity, HashMap results) {
        activity.onPermissionResult(results);
    }

    static void emitLocation(Location location, Subscriber subscriber) {
        subscriber.onNext(location);
        subscriber.onCompleted();
    }

    static void onRecentSearchPicked(LocationSearchActivity activity, CalendarRequest.Location location) {
        activity.onRecentSearchSelected(location, activity.currentQuery);
    }

    static void onSearchResultFailed(LocationSearchActivity activity, Throwable throwable) {
        activity.onSearchResultError(throwable, activity.currentQuery);
    }

    static void onSearchResultPicked(LocationSearchActivity activity, CalendarRequest.Location location) {
        activity.onSearchResultSelected(location, activity.currentQuery);
    }

    static void onRecentSearchFailed(LocationSearchActivity activity, Throwable throwable) {
        activity.onRecentSearchError(throwable, activity.currentQuery);
    }

    static void onRecentSearchesReceived(LocationSearchActivity activity, List recentSearches) {
        activity.onRecentSearchesLoaded(recentSearches);
    }

    static void onSuggestedCityPicked(LocationSearchActivity activity, CalendarRequest.Location location) {
        activity.onSuggestedCitySelected(location, activity.currentQuery);
    }

    static void onSuggestedCityFailed(LocationSearchActivity activity, Throwable throwable) {
        activity.onSuggestedCityError(throwable, activity.currentQuery);
    }

    static UserLocation mapToUserLocation(LocationSearchActivity activity, Location location) {
        return activity.toUserLocation(location);
    }

    protected abstract BaseSearchResultFragment<S> createSearchResultFragment();

    protected abstract BaseSuggestedCitiesFragment<P> createSuggestedCitiesFragment();

    protected abstract BaseRecentSearchesFragment<C> createRecentSearchesFragment();

    /** Sets up the "my location" row: its icons and its title. */
    protected abstract void setUpMyLocationRow();

    /** Milliseconds the search waits after the last keystroke before it runs. */
    protected abstract int getMinQueryLength();

    /** Characters the query needs before a search runs. */
    protected abstract int getSearchThreshold();

    protected abstract String getSearchHint();

    protected abstract Observable<S> subscribeSearch(String query);

    protected abstract void onSearchResultSelected(CalendarRequest.Location location, String query);

    protected abstract void onSearchResultError(Throwable throwable, String query);

    protected abstract void onSuggestedCitySelected(CalendarRequest.Location location, String query);

    protected abstract void onSuggestedCityError(Throwable throwable, String query);

    protected abstract void onRecentSearchSelected(CalendarRequest.Location location, String query);

    protected abstract void onRecentSearchError(Throwable throwable, String query);

    protected abstract void onUserLocationFetched(UserLocation userLocation);

    protected abstract void onUserLocationError(Throwable throwable);
}
