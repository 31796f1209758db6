/*
 * Shows one level of the feed preference tree in a RecyclerView and reloads it from FeedApi on
 * every resume. The optional parent argument picks the request and is also given to
 * PreferenceAdapter as its header row. Rows call back through FeedPreferenceListener:
 * onPreferenceChanged records the selection, onPreferenceSaved runs side effects and refetches,
 * and onSaveFailed shows the error view. Saves and failures are also reported to the
 * PreferenceSaveListener chosen from the argument.
 */
package com.valvaro.newfeed.preference;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.datacard.usage.DataCardAlerts;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.network.NetworkModule;
import com.zalreto.notification.HoroscopeNotificationScheduler;
import com.zalreto.utilities.CricketStickyManager;
import com.zalreto.utilities.Logger;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.feed.FeedPreferenceListener;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedApplication;
import com.valvaro.newfeed.di.FeedApi;

import rx.functions.Action1;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import modularity.core.FeedPreference;

public class FeedPreferenceFragment extends BaseFragment implements FeedPreferenceListener {

    private static final String TAG = FeedPreferenceFragment.class.getName();
    public static final String ARG_PARENT_DATA = "parent_data";
    private static final boolean RESET_STATE_ON_CHANGE = true;
    private RecyclerView recyclerView;
    private PreferenceAdapter adapter;

    JhampakView loader;
    ErrorView errorView;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The last row reported through onPreferenceChanged. It is passed to preferenceListener on
     * save and on failure, and its id is checked for 1017 after a top-level save.
     */
    private FeedPreference selectedPreference;
    private PreferenceSaveListener preferenceListener;


    /**
     * With a null preference no arguments are set, which makes this the top level:
     * getPreferenceArgument returns null, the title falls back to the customize-feed string and
     * fetchPreferences requests the user's preferences.
     */
    public static FeedPreferenceFragment newInstance(FeedPreference preference) {
        FeedPreferenceFragment fragment = new FeedPreferenceFragment();
        if(preference != null) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_PARENT_DATA, preference);
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R2.LayoutIds.tz_change_preference_layout, container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R2.ViewIds.toolbar_main);
        setupToolbar(true, toolbar);
        return view;
    }

    @Override public String getTitle() {
        FeedPreference preference = getPreferenceArgument();
        if(preference == null) return getString(R2.StringIds.tz_feed_customize_feed);
        return preference.name;
    }

    @Override public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onResume, showError and FragmentRefreshAction use these view fields directly, so this
        // setup has to run before them.
        if (getView() != null) {
            recyclerView = (RecyclerView) getView().findViewById(R2.ViewIds.preference_list);
            loader = (JhampakView) getView().findViewById(R2.ViewIds.loader);
            loader.setVisibility(View.VISIBLE);
            errorView = (ErrorView) getView().findViewById(R2.ViewIds.error_view);
            errorView.setVisibility(View.GONE);
            Action1 refreshAction = FragmentRefreshAction.of(FeedPreferenceFragment.this);
            // throttleFirst passes one retry tap and drops further taps for a second, so a burst
            // of taps starts a single fetch.
            RxView.clicks(errorView.retryButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(refreshAction);

            FeedPreference preference = getPreferenceArgument();
            // The save listener is chosen once from the argument: a parent with parentId 1018 gets
            // CabPreferenceListener, and anything else gets a no-op listener.
            preferenceListener = PreferenceListenerFactory.createPreferenceListener(getContext(), preference);
            adapter = new PreferenceAdapter(
                    getActivity(),
                    (PreferenceSelectListener) getActivity(),
                    this,
                    preference
            );
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            // Change animations are turned off so that notifyItemChanged from deselectOthers
            // redraws a row in place.
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Refetching on every resume means that returning from a child screen shows the states
        // saved there.
        loader.setVisibility(View.VISIBLE);
        fetchPreferences();
    }

    private FeedPreference getPreferenceArgument() {
        FeedPreference parentPreference = null;
        if(getArguments() != null && getArguments().containsKey(ARG_PARENT_DATA)) {
            parentPreference = (FeedPreference) getArguments().getSerializable(ARG_PARENT_DATA);
        }
        return parentPreference;
    }

    /**
     * Switches the screen to the error view.
     */
    private void showError() {
        loader.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
    }

    final void fetchPreferences() {
        final FeedApi api = FeedApplication.getInstance().component().feedApi();
        Observable<FeedPreference[]> preferenceObservable = null;
        FeedPreference preference = getPreferenceArgument();
        // A missing argument requests the user's top level. A parent with parentId 0 is fetched by
        // its id alone. Any other parent is fetched by parentId and id together. All three
        // requests pass through NetworkModule.errorTransformer.
        if(preference == null){
            preferenceObservable = api.getUserPreferences().compose(NetworkModule.errorTransformer());
        } else {
            if(preference.parentId == 0) {
                preferenceObservable = api.getFeedPreferences(preference.id).compose(NetworkModule.errorTransformer());
            } else {
                preferenceObservable = api
                        .getChildFeedPreferences(preference.parentId, preference.id)
                        .compose(NetworkModule.errorTransformer());
            }
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // views are changed.
        preferenceObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FeedPreference[]>() {
                    @Override public void onCompleted() {
                        log("get preference complete");
                    }

                    @Override public void onError(final Throwable e) {
                        log("get preference on error");
                        // A load failure goes through onSaveFailed, which shows the error view,
                        // hides the loader and reports a failure for selectedPreference.
                        // IOException then selects error type 1, and any other error selects type
                        // 0.
                        onSaveFailed();
                        if (e instanceof IOException) {
                            errorView.setErrorType(1);
                        } else {
                            errorView.setErrorType(0);
                        }
                    }

                    @Override public void onNext(FeedPreference[] feedPreferences) {
                        log("get preference on next");
                        // A null or empty array shows the error view and leaves the adapter's
                        // previous rows in place.
                        if (feedPreferences == null || feedPreferences.length == 0) {
                            showError();
                            return;
                        }
                        List<FeedPreference> preferences = Arrays.asList(feedPreferences);
                        adapter.setPreferences(preferences);
                        // Each successful top-level load resyncs the data-card flag from item
                        // 1017's state.
                        if (getPreferenceArgument() == null) updateCabsState(feedPreferences);
                        showContent();
                    }
                });
    }

    private static void log(final Object message) {
        Logger.debug(TAG, TAG + " : " + message);
    }

    @Override public void onPreferenceChanged(FeedPreference preference) {
        if(RESET_STATE_ON_CHANGE) {
            // The reset applies only below the top level, only when the changed row is not the
            // parent itself, and only when areNoSubItemsSelected finds no leaf with state 1.
            // Example: a leaf under parent 1018 is switched off, leaving no leaf on, so the
            // parent's state becomes 0.
            if (this.getPreferenceArgument() != null && this.getPreferenceArgument().id != preference.id
                    && adapter.areNoSubItemsSelected()){
                this.getPreferenceArgument().state = 0;
            }
        }
        this.selectedPreference = preference;
    }

    @Override public void onPreferenceSaved(FeedPreference preference) {
        if(preference != null) {
            // The saved row's id goes to the horoscope scheduler. Any returned subscription is
            // added to the set that onDestroy disposes.
            Subscription sub = HoroscopeNotificationScheduler.fetchHoroscopeForCode(preference.id);
            if(sub != null) {
                subscriptions.add(sub);
            }
        }
        FeedPreference argumentPreference = getPreferenceArgument();
        // The listener receives selectedPreference, the last changed row, not the preference
        // passed to this method.
        preferenceListener.onPreferenceSaved(selectedPreference);
        // Below the top level, the cricket manager gets the parent's id and parentId. At the top
        // level, only a save of item 1017 cancels both data-card notifications and syncs the
        // cricket preferences. In every case the list is then refetched.
        if(argumentPreference != null) CricketStickyManager.onCricketErrorCode(argumentPreference.id, argumentPreference.parentId);
        else if(selectedPreference.id == 1017){
            DataCardAlerts.cancelRechargeReminderNotification();
            DataCardAlerts.cancelStickyNotification();
            CricketStickyManager.syncPreferences();
        }
        fetchPreferences();
    }


    @Override public void onSaveFailed() {
        showError();
        preferenceListener.onPreferenceSaveFailed(selectedPreference);
        if(loader != null) {
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * A row that was toggled on calls this, and every other type-1 row is cleared, so at most one
     * radio row stays on.
     */
    @Override public void onPositionToggled(int index) {
        adapter.deselectOthers(index);
    }

    /**
     * Only the first item with id 1017 counts: state 1 turns the flag on, and any other state, or
     * no such item, turns it off. Example: [{id 1017, state 1}] enables the flag and may post the
     * talktime summary, while an array without 1017 disables it.
     */
    private static void updateCabsState(FeedPreference[] preferences) {
        boolean state = false;
        for(FeedPreference preference : preferences) {
            if(preference.id == 1017) {
                state = preference.state == 1;
                break;
            }
        }
        if(state && DataCardAlerts.shouldShowSystemNotificationBar()) {
            DataCardAlerts.postTalktimeSummary();
        }
        DataCardPrefs.getInstance().setDataCardEnabled(state);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the horoscope subscriptions gathered in onPreferenceSaved.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
