/*
 * Screen listing saved favourite hotels on a Mosby view-state MVP activity: buildPresenter wraps a
 * repository from the app component in a SavedFavouritesPresenterImpl, and onNewViewStateInstance
 * starts the first load through onRetry. Loaded data runs through showData into showFavourites,
 * which stores it in the view state, sets the toolbar title, swaps in the list fragment and
 * records a landing event, while showContent shows the empty-list fragment instead.
 * onFavouriteUpdate sets reloadPending, and onResume then refreshes once. The empty and error
 * states share one error view and only differ in type and retry listener.
 */
package com.valvaro.hotels.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.R;
import com.valvaro.hotels.fragments.EmptyFavoriteHotelsListFragment;
import com.valvaro.hotels.fragments.HotelSavedFavouriteListFragment;
import com.valvaro.hotels.models.HotelSavedFavouritesList;
import com.valvaro.hotels.mvp.contract.SavedFavouritesContract;
import com.valvaro.hotels.mvp.model.HotelFavouriteUpdate;
import com.valvaro.hotels.mvp.detail.SavedFavouritesPresenterImpl;
import com.valvaro.hotels.mvp.detail.SavedFavouritesRepository;
import com.valvaro.hotels.mvp.viewstate.HotelFavouriteListViewState;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.events.HotelEvents;

public class HotelSavedFavouriteListActivity
        extends BaseMvpActivity<SavedFavouritesContract.View, SavedFavouritesPresenterImpl, HotelSavedFavouritesList>
        implements SavedFavouritesContract.View {

    /**
     * Holds the repository from the presenter component, not the presenter; buildPresenter sets it
     * and passes it into the new SavedFavouritesPresenterImpl.
     */
    private SavedFavouritesRepository presenter;
    /**
     * Binding of the inflated root layout, set in onCreate after super.onCreate; every view getter
     * below reads it.
     */
    private com.valvaro.hotels.databinding.SavedFavouriteHotelsActivityBinding binding;
    private EventBus eventBus;
    /**
     * Collects the event-bus subscriptions made in subscribeToEvents so onDestroy can dispose them
     * in one call.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private static final String TAG = HotelSavedFavouriteListActivity.class.getSimpleName();
    /**
     * Written by onFavouriteUpdate and setReloadPending; onResume consumes it. Package-private so
     * the static helpers can reach it.
     */
    boolean reloadPending;

    @Override
    @NonNull
    public SavedFavouritesPresenterImpl createPresenter() {
        return buildPresenter();
    }

    @Override
    public void setData(HotelSavedFavouritesList data) {
        showFavourites(data);
    }

    /** The list fills the container; showContent stays for the empty state, so it is not called. */
    @Override
    public void showData(HotelSavedFavouritesList data) {
        setData(data);
        // Loading and error views are hidden before the container is shown, so a previous error or
        // loading state does not stay on screen.
        ViewUtils.hide(getLoadingView(), getErrorView());
        ViewUtils.show(getContentView());
    }

    @Override
    public void showAnimatedData(HotelSavedFavouritesList data) {
        // Animated data is shown exactly like plain data.
        showData(data);
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState getViewState() {
        // getFavouritesViewState reads super.getViewState(), so this override and that helper do
        // not call each other in a loop.
        return getFavouritesViewState();
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return provideViewState();
    }

    /**
     * Start the saved favourite hotels screen
     *
     * @param context activity context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HotelSavedFavouriteListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, then bound and set as content; the binding has to exist before
        // initView touches binding.loadingText.
        View rootView = getLayoutInflater().inflate(R.layout.tz_activity_saved_favourite_hotels,
                null, false);
        binding = android.databinding.DataBindingUtil.bind(rootView);
        setContentView(rootView);

        // Both must be set before initView, because initView ends in subscribeToEvents, which adds
        // to subscriptions through eventBus.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the refresh, so one favourite update causes at most one
        // reload no matter how often the screen resumes.
        if (reloadPending) {
            ((SavedFavouritesPresenterImpl)getPresenter()).refresh();
            reloadPending = false;
        }
    }

    /**
     * Initialize the view
     */
    private void initView() {
        // Blank title until data, empty or error handling sets a real one.
        setToolbarTitle("");
        ViewUtils.setText(binding.loadingText, getString(R.string.tz_loading_saved_hotels));
        subscribeToEvents();
    }

    /**
     * Set the toolbar title
     */
    private void setToolbarTitle(String title) {
        setupToolbar(true, title);
    }

    /**
     * Create and return the presenter for this screen
     */
    @NonNull
    public SavedFavouritesPresenterImpl buildPresenter() {
        // Each call builds a new presenter around the repository the component returns and
        // overwrites the stored field.
        presenter = HotelsApplication.getInstance().component().presenterComponent().savedFavouritesRepository();
        return new SavedFavouritesPresenterImpl(presenter);
    }

    /**
     * Provide the view state
     * @return view state
     */
    @NonNull
    public HotelFavouriteListViewState provideViewState() {
        return new HotelFavouriteListViewState();
    }

    /** A fresh screen loads its lists (nothing else starts the first load). */
    @Override
    public void onNewViewStateInstance() {
        onRetry();
    }

    /**
     * Callback when retry is made
     */
    @Override
    public void onRetry() {
        ((SavedFavouritesPresenterImpl) getPresenter()).loadData();
    }

    public void showFavourites(HotelSavedFavouritesList favouritesList) {
        // super is required: this class's setData calls showFavourites, so calling this.setData
        // here would recurse without end.
        super.setData(favouritesList);
        getFavouritesViewState().setFavouritesData(favouritesList);
        // A null favouriteList would throw at size() in the landing call below, after the fragment
        // swap was already queued.
        setToolbarTitle(favouritesList.title);
        showListFragment(favouritesList);
        trackScreenLanding(favouritesList.favouriteList.size());
    }

    @Override
    public void showContent() {
        // Used for the empty case: the generic saved-hotels title replaces the list title and
        // landing is tracked with a count of 0.
        super.showContent();
        setToolbarTitle(getString(R.string.tz_saved_hotels));
        showEmptyFragment();
        trackScreenLanding(0);
    }

    /**
     * Show saved favourites list fragment
     * @param savedFavouritesList saved favourites list
     */
    private void showListFragment(com.valvaro.hotels.models.HotelSavedFavouritesList savedFavouritesList) {
        // commitAllowingStateLoss lets the replacement run even after the activity state was
        // saved, accepting that this transaction may not survive a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content_layout_fl, HotelSavedFavouriteListFragment.
                        newInstance(savedFavouritesList)).commitAllowingStateLoss();
    }

    /**
     * Show empty view fragment
     */
    private void showEmptyFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content_layout_fl, EmptyFavoriteHotelsListFragment.
                        newInstance()).commitAllowingStateLoss();
    }

    /**
     * Subscribe to favourite update events
     */
    private void subscribeToEvents() {
        // Each subscription is kept in subscriptions for disposal in onDestroy; the handlers are
        // built for this activity while the error loggers are shared instances.
        subscriptions.add(eventBus.subscribeOnMain(HotelEvents.
                SHOW_LOADING, rx.observers.Subscribers.create(FavouriteBooleanHandler.create(this),
                FavouriteErrorLogger.instance())));

        subscriptions.add(eventBus.subscribeOnMain(HotelEvents.FAVOURITE_UPDATE, rx.observers.Subscribers.create(FavouriteUpdateHandler.create(this),
                        FavouriteLoadErrorLogger.instance())));
    }

    /**
     * Store whether the list has to be reloaded on resume
     */
    static void setReloadPending(HotelSavedFavouriteListActivity activity, Boolean pending) {
        // The Boolean is unboxed into the primitive field, so passing null throws
        // NullPointerException.
        activity.reloadPending = pending;
    }

    /**
     * log load error
     *
     * @param error error
     */
    static void logLoadError(Throwable error) {
        // The cast to Object makes the compiler pick the Logger.log overload whose second
        // parameter is Object.
        Logger.log(TAG, (Object) error);
    }

    /**
     * Mark the list for reload after a favourite was updated
     */
    static void onFavouriteUpdate(HotelSavedFavouriteListActivity activity, HotelFavouriteUpdate update) {
        // The update value is not read; any update only flags a reload for the next onResume.
        activity.reloadPending = true;
    }

    /**
     * Log favourite error
     *
     * @param error error
     */
    static void logFavouriteError(Throwable error) {
        Logger.log(TAG, (Object) error);
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        setToolbarTitle(getString(R.string.tz_saved_hotels));
        // Empty and error states share binding.errorView; this one passes type 0 and showError
        // passes 1, each with its own retry listener.
        binding.errorView.setErrorType(0);
        binding.errorView.setOnRetryClickListener(FavouriteClickListener.create(this));
    }

    /**
     * Reload the list when retry is clicked on the empty view
     */
    static void onNoInternetRetryClick(HotelSavedFavouriteListActivity activity, View view) {
        ((SavedFavouritesPresenterImpl) activity.getPresenter()).refresh();
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        setToolbarTitle(getString(R.string.tz_saved_hotels));
        // Same shared view as showEmpty, set to type 1.
        binding.errorView.setErrorType(1);
        // Its retry ends in refresh, the same as the empty state retry.
        binding.errorView.setOnRetryClickListener(FavouriteRemoveClickListener.create(this));
    }

    /**
     * Reload the list when retry is clicked on the error view
     */
    static void onErrorRetryClick(HotelSavedFavouriteListActivity activity, View view) {
        ((SavedFavouritesPresenterImpl) activity.getPresenter()).refresh();
    }

    @Override
    public View getContentView() {
        // Content, data and animated-data views all return the same container, so whichever one
        // the base class shows or hides, the fragment area is what changes.
        return binding.fragmentContentLayout;
    }

    @Override
    public View getDataView() {
        return binding.fragmentContentLayout;
    }

    @Override
    public View getDataAnimatedView() {
        return binding.fragmentContentLayout;
    }

    @Override
    public View getErrorView() {
        // Error and empty views are the same object; the setup in showError and showEmpty decides
        // what it displays.
        return binding.errorView;
    }

    @Override
    public View getEmptyView() {
        return binding.errorView;
    }

    @Override
    public View getLoadingView() {
        return binding.loadingViewLayout;
    }

    public HotelFavouriteListViewState getFavouritesViewState() {
        // The cast holds because createViewState returns provideViewState's
        // HotelFavouriteListViewState; returning another type there would make this throw
        // ClassCastException.
        return (HotelFavouriteListViewState) super.getViewState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every event-bus subscription added in subscribeToEvents after the base
        // teardown.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Track the screen landing with the number of saved hotels
     */
    private void trackScreenLanding(int savedCount) {
        String event = getString(R.string.tz_hotels_saved_hotels_screen_landing);
        String screenName = "hotel_saved_favourite_list_screen";
        // Only the count varies between calls: it becomes the field name as a string, so 3 saved
        // hotels gives "3" and the empty screen gives "0".
        String filedName = savedCount + "";
        String fieldValue1 = "";
        String fieldValue2 = "";
        String fieldValue3 = "";
        HotelErrorReporter.logError(event, screenName, filedName, fieldValue1, fieldValue2,
                fieldValue3);
    }
}
