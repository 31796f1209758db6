/*
 * Shows one level of the feed preference tree in a RecyclerView and keeps it in step with the
 * server. The FeedPreference in the fragment arguments picks the level: none means the root list,
 * otherwise that preference's children. Every onResume, retry and change calls loadPreferences,
 * whose subscriber switches between the loader, list and error views. A change first applies
 * currentPreference, recorded by onPreferenceSelected, through the BillComponent helper, and a
 * failed load reverts it. Subscriptions from notification refreshes are collected in subs and
 * dropped in onDestroy.
 */
package com.zalreto.newfeed.preference;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.datacard.manager.BalanceManager;
import com.zalreto.datacard.manager.DatacardManager;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.newfeed.preference.model.FeedPreference;
import com.zalreto.notification.NotificationUtils;
import com.zalreto.utilities.AndroidBridge;
import com.zalreto.utilities.Logger;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Subscriber;
import rx.Subscription;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class FeedPreferenceFragment extends BaseFragment implements PreferenceListener {
    private static final String TAG = FeedPreferenceFragment.class.getName();
    private static final boolean ENABLED = true;
    public static final String ARG_PARENT_DATA = "parent_data";
    /**
     * Built in onActivityCreated for the parent preference; it applies and reverts the selected
     * preference.
     */
    private BillComponent preferenceHelper;
    private RecyclerView recyclerView;
    private CabCardFeed adapter;
    private JhampakView loaderView;
    private ErrorView errorView;
    private rx.subscriptions.CompositeSubscription subs = new rx.subscriptions.CompositeSubscription();
    /**
     * Set by onPreferenceSelected. onPreferenceChanged applies it and, at root level, reads its
     * type, so a selection has to come before a change.
     */
    private FeedPreference currentPreference;

    /**
     * A null preference leaves the fragment without arguments, which getParentPreference reads as
     * the root level.
     */
    public static FeedPreferenceFragment newInstance(FeedPreference preference) {
        FeedPreferenceFragment fragment = new FeedPreferenceFragment();
        if (preference != null) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_PARENT_DATA, preference);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.change_preference_layout, container, false);
        this.setupToolbar(true, (Toolbar) view.findViewById(R.id.toolbar_main));
        return view;
    }

    @Override
    public String getTitle() {
        FeedPreference data = getParentPreference();
        return data == null ? getString(R.string.feed_customize_feed) : data.title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            recyclerView = (RecyclerView) getView().findViewById(R.id.preference_list);
            loaderView = (JhampakView) getView().findViewById(R.id.loader);
            loaderView.setVisibility(View.VISIBLE);
            errorView = (ErrorView) getView().findViewById(R.id.error_view);
            errorView.setVisibility(View.GONE);
            // throttleFirst keeps the first retry tap and drops any further taps in the next 1000
            // ms, so one burst of taps starts one load.
            com.jakewharton.rxbinding.view.RxView.clicks(errorView.retryButton)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(v -> onRetryClicked(v));

            FeedPreference parent = getParentPreference();
            BillComponent
                    preferenceHelper1 = BillDetails.create(getContext(), parent);
            preferenceHelper = preferenceHelper1;
            adapter = new CabCardFeed(getActivity(), (PreferenceCallback) getActivity(), this,
                    parent);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).a(false);
            }
        }
    }

    private void onRetryClicked(Void avoid) {
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loadPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so returning from a child level or another screen
        // shows fresh server state.
        loaderView.setVisibility(View.VISIBLE);
        loadPreferences();
    }

    private FeedPreference getParentPreference() {
        Bundle args = getArguments();
        FeedPreference data = null;
        if (args != null && args.containsKey(ARG_PARENT_DATA)) {
            data = (FeedPreference) args.getSerializable(ARG_PARENT_DATA);
        }
        return data;
    }

    private void showEmptyState() {
        loaderView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.GONE);
    }

    private void loadPreferences() {
        ApiService apiService = ZalretoApplication.getInstance().getComponent().getApiService();
        // Endpoint choice: no parent gives the root list; a parent with parentId 0 is queried by
        // its type alone; any other parent is queried by parentId and type. Example: parent
        // {parentId 0, type 5} calls getPreferencesByType(5), while {parentId 12, type 5} calls
        // getPreferencesByParent(12, 5).
        FeedPreference data = getParentPreference();
        (data == null ? apiService.getRootPreferences().a(NetworkUtils.responseTransformer())
                : data.parentId == 0 ? apiService.getPreferencesByType(data.type).a(NetworkUtils.responseTransformer())
                : apiService.getPreferencesByParent(data.parentId, data.type).a(NetworkUtils.responseTransformer()))
                .d(rx.schedulers.Schedulers.io()).a(rx.android.schedulers.AndroidSchedulers.mainThread()).b(new
                Subscriber<FeedPreference[]>() {
                    @Override
                    public void onCompleted() {
                        log("get preference complete");
                    }

                    @Override
                    public void a(Throwable e) {
                        log("get preference on error");
                        showError();
                        // IOException failures get error type 1 and all other errors get type 0.
                        // showError runs first, so the helper's revert is called in either case.
                        if (e instanceof IOException) //noNetwork or bad network
                            errorView.setErrorType(1);
                        else
                            errorView.setErrorType(0);
                    }

                    @Override
                    public void a(FeedPreference[] feedPreferenceDatas) {
                        log("get preference on next");
                        // A null or empty result shows the error view and leaves the adapter
                        // holding its previous list.
                        if (feedPreferenceDatas == null || feedPreferenceDatas.length == 0) {
                            showEmptyState();
                            return;
                        }
                        adapter.setPreferences(Arrays.asList(feedPreferenceDatas));
                        updateDatacardState(feedPreferenceDatas);
                        showList();
                    }
                });
    }

    private static void log(Object msg) {
        Logger.debug(TAG, TAG + " : " + msg);
    }

    @Override
    public void onPreferenceSelected(FeedPreference data) {
        FeedPreference parent = getParentPreference();
        // When a child of a different type is selected and the adapter reports every item off, the
        // parent preference read from the arguments is marked enabled = 0.
        if (parent != null && parent.type != data.type && adapter.isAllDisabled()) {
            getParentPreference().enabled = 0;
        }
        currentPreference = data;
    }

    @Override
    public void onPreferenceChanged(FeedPreference data) {
        if (data != null) {
            // The refresh subscription, when one is returned, goes into subs so onDestroy can
            // cancel it.
            Subscription sub = NotificationUtils.refreshNotifications(data.type);
            if (sub != null) {
                subs.add(sub);
            }
        }
        FeedPreference parent = getParentPreference();
        preferenceHelper.apply(currentPreference);
        // Nested levels report the parent's type and parentId to the bridge. At root, only a type
        // 1017 change resets the datacard data and state and notifies the bridge. The list reloads
        // afterwards in both cases.
        if (parent != null) {
            AndroidBridge.notifyPreferenceChanged(parent.type, parent.parentId);
        } else {
            if (currentPreference.type == 1017) {
                DatacardManager.resetData();
                DatacardManager.resetState();
                AndroidBridge.notifyDatacardChanged();
            }
        }
        loadPreferences();
    }

    @Override
    public void showError() {
        showEmptyState();
        // Pairs with the apply in onPreferenceChanged: when the reload fails, the helper's revert
        // gets the same currentPreference.
        preferenceHelper.revert(currentPreference);
        if (loaderView != null) {
            loaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategoryChanged(int type) {
        adapter.onCategoryChanged(type);
    }

    /**
     * The first item of type 1017 decides the datacard state: enabled == 1 means on, and if no
     * such item exists it counts as off. Example: [{type 1017, enabled 1}] triggers a refresh when
     * DatacardManager says one is needed and enables BalanceManager, while [{type 1017, enabled
     * 0}] only disables it.
     */
    private static void updateDatacardState(FeedPreference[] preferences) {
        if (ENABLED) {
            boolean datacardOn = false;
            for (FeedPreference data : preferences) {
                if (data.type == 1017) {
                    datacardOn = (data.enabled == 1);
                    break;
                }
            }
            if (datacardOn && DatacardManager.isRefreshNeeded()) {
                DatacardManager.refresh();
            }
            BalanceManager.getInstance().setEnabled(datacardOn);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the collected notification refresh subscriptions; the load subscription and the
        // retry clicks are not added to subs.
        NetworkUtils.unsubscribe(subs);
    }
}
