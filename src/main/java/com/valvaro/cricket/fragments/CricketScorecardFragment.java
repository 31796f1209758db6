/*
 * Shows one match's scorecard as a list and keeps it fresh by polling while this page is on screen
 * and the match is not completed. The base load-content-error fragment switches between the
 * loader, the list and the error view. The presenter fills the list through showAnimatedData on
 * the first load and through showScorecard on each poll, and each result is also saved into the
 * view state. Polling is started or stopped by visibility changes, by onResume and onStop, and by
 * status events from the hosting detail activity, all sharing the visible and matchStatus fields.
 * Stopping works by emitting true on the presenter's poll subject.
 */
package com.valvaro.cricket.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.activities.CricketDetailActivity;
import com.valvaro.cricket.adapters.ScorecardAdapter2;
import com.valvaro.cricket.match.ScorecardPresenter;
import com.valvaro.cricket.model.ScorecardItem;
import com.valvaro.cricket.view.ScorecardView;
import com.valvaro.cricket.viewstate.ScorecardViewState;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import modularity.core.CricketScore;

public class CricketScorecardFragment extends MvpLceFragment<ScorecardView, ScorecardPresenter, List<ScorecardItem>> implements ScorecardView {

    private static final String logTag = CricketScorecardFragment.class.getSimpleName();

    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;
    View loaderView;
    private ErrorView errorView;
    private ScorecardAdapter2 adapter;

    private TextView noInternetText;

    /**
     * Read from the "id" argument in onCreate and passed on by createPresenter, so it holds 0
     * until onCreate has run.
     */
    private int matchId;

    /**
     * Last known match status. It is refreshed from the activity on each visibility change and
     * from the activity's status stream. It starts at 0, which lets polling start.
     */
    private int matchStatus = 0;

    /**
     * Set only by setUserVisibleHint, so onResume restarts polling only for the page the user was
     * last shown.
     */
    private boolean visible;

    /**
     * Holds the presenter's poll subject as last fetched by stopPolling; stopPolling is the only
     * place it is assigned or used.
     */
    private rx.subjects.PublishSubject<Boolean> pollSubscription;

    @NonNull
    @Override
    public ScorecardPresenter getPresenter() {
        // Delegates to getScorecardPresenter, which reads super.getPresenter(), so this call does
        // not loop back into itself.
        return getScorecardPresenter();
    }

    /**
     * The match id travels in the arguments bundle under "id" so it is kept when the fragment is
     * re-created; onCreate reads it back.
     */
    public static CricketScorecardFragment newInstance(int matchId) {
        final Bundle args = new Bundle();
        CricketScorecardFragment cricketScorecardFragment = new CricketScorecardFragment();
        args.putInt("id", matchId);
        cricketScorecardFragment.setArguments(args);
        return cricketScorecardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchId = getArguments().getInt("id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views must be looked up before the adapter, the scroll listener and the Retry
        // handler attach to them.
        View rootView = inflater.inflate(AppResources.Layout2.tz_frag_cricket_scorecard, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(AppResources.Id.content_state);
        loaderView = (View) rootView.findViewById(AppResources.Id.loader_state);
        errorView = (ErrorView) rootView.findViewById(AppResources.Id.error_state);
        noInternetText = (TextView) rootView.findViewById(AppResources.Id.no_internet_text);
        adapter = new ScorecardAdapter2(getActivity());
        adapter.setExpansionMode(1);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Subscribes to match status on every view creation.
        observeMatchStatus();
        setupErrorView();
        setupScrollListener();
        return rootView;
    }


    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only while a fling is settling upward or at rest (dy <= 0) and the first
                // row is fully shown, so the app bar expands again when a fling reaches the top. A
                // slow drag to the top is in the dragging state and does not trigger it.
                if (dy<=0 && layoutManager.findFirstCompletelyVisibleItemPosition() == 0&& recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        Logger.log(logTag, "scroll:" + recyclerView.getScrollState() + "idle and first item");
                        if (getActivity() != null && getActivity() instanceof CricketDetailActivity) {
                            ((CricketDetailActivity) getActivity()).appBarLayout.setExpanded(true, true);
                        }

                }
            }


        });
    }


    private void setupErrorView() {
        // Makes the error image a centred 100 dp square and removes the content margins so the
        // error state fits inside this page.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppUtils.dpToPx(100.0F), AppUtils.dpToPx(100.0F));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        errorView.errorImage.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) errorView.errorContent.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        errorView.errorContent.setLayoutParams(lp);
        // throttleFirst lets the first tap through and drops further taps for one second, so quick
        // repeated taps cause one reload. The loader is shown at once, before the presenter
        // answers.
        com.jakewharton.rxbinding.view.RxView.clicks(errorView.retryButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            loaderView.setVisibility(View.VISIBLE);
            getScorecardPresenter().reload();
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showAnimatedData(List<ScorecardItem> items) {
        super.showAnimatedData(items);
        // A null or empty list leaves the view state and the adapter holding their previous rows.
        if (!StringUtils.isEmptyList(items)) {
            ((ScorecardViewState) getViewState()).setScorecard(items);
            adapter.setItems(items);

        }
    }

    @Override
    public void showData(List<ScorecardItem> items) {
        super.showData(items);
    }

    @NonNull
    @Override
    public ScorecardPresenter createPresenter() {
        return new ScorecardPresenter(getActivity(), matchId);
    }

    @NonNull
    public ScorecardPresenter getScorecardPresenter() {
        return (ScorecardPresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new ScorecardViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // Called when no saved view state exists, so the initial fetch is issued only in that
        // case.
        getScorecardPresenter().loadData();
    }

    @Override
    public View getContentView() {
        // This getter, getEmptyView and getErrorView (through getEmptyView) all point at the same
        // ErrorView, which showContent and showError then retune with setErrorType.
        return errorView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return recyclerView;
    }

    @Override
    public View getErrorView() {
        return getEmptyView();
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void showContent() {
        super.showContent();
        // The content view is the error view: an answer with no rows shows its no-content state, with no Retry.
        errorView.setErrorType(ErrorView.TYPE_EMPTY);
        noInternetText.setText("");
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // The type is set after super.showError, so it applies to the view that the base class has
        // just shown. showContent clears the no-internet text again.
        this.errorView.setErrorType(1);
        noInternetText.setText(getString(AppResources.Strings.tz_mvp_internet_not_connected));
    }

    private void observeMatchStatus() {
        // Subscribes only when hosted by CricketDetailActivity; with any other host, status never
        // changes from here.
        if (getActivity() != null && getActivity() instanceof CricketDetailActivity) {
            ((CricketDetailActivity) getActivity()).statusObservable().subscribe(new rx.Subscriber<Integer>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Only logs. Under the Rx contract no statuses follow an error, so from then
                    // on matchStatus changes only through setUserVisibleHint.
                    Logger.log(logTag, "error match status subject subs");
                }

                @Override
                public void onNext(Integer status) {
                    // A null status is ignored, and the previous value is kept.
                    if (status != null) {
                        matchStatus = status;
                        // status 3 marks a completed match
                        if (matchStatus == 3) {
                            stopPolling();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(logTag, "onResume resuming polling");
        Logger.log(logTag, "fragment on Resume called");
        // Polling resumes only when this page is the one shown and the match is not completed.
        // Otherwise stopPolling runs again, which only emits on the poll subject.
        if (visible && matchStatus != 3) {
            Logger.log(logTag, "onResume: visible and match not completed: resume polling");
            startPolling();
        } else {
            Logger.log(logTag, "onResume: not_visible or match_completed: stop polling");
            stopPolling();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log(logTag, "onStop stopping polling");
        // Pairs with onResume: polling stops whenever the fragment leaves the foreground and is
        // reconsidered when it returns.
        stopPolling();
    }

    /**
     * Emits true on the presenter's poll subject instead of unsubscribing here. It does nothing
     * while the presenter has no subject.
     */
    public void stopPolling() {
        if (getScorecardPresenter() != null && getScorecardPresenter().getPollSubject() != null) {
            Logger.log(logTag, "polling stopped");
            pollSubscription = getScorecardPresenter().getPollSubject();
            pollSubscription.onNext(true);
        }
    }

    public void startPolling() {
        if (getScorecardPresenter() != null) {
            getScorecardPresenter().startPolling();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getActivity() != null && (getActivity() instanceof CricketDetailActivity)) {
            // Re-reads the status from the activity, so the decision below uses the activity's
            // current value and not only the last value from the stream.
            matchStatus = ((CricketDetailActivity) getActivity()).getMatchStatus();
        }
        if (isVisibleToUser) {
            Logger.log(logTag, "fragment visible to user");
            visible = true;
            // Becoming visible starts polling only for a match that is not completed. Becoming
            // hidden always sends a stop.
            if (matchStatus != 3) {
                Logger.log(logTag, "match status not completed: start polling");
                startPolling();
            }
        } else {
            visible = false;
            Logger.log(logTag, "fragment not visible to user");
            stopPolling();
        }
    }


    @Override
    public void showScorecard(List<ScorecardItem> items) {
        // Poll results arrive here instead of through showAnimatedData, so the load-content-error
        // state is not switched. There is no empty check, so whatever list arrives is stored and
        // handed to the adapter.
        Logger.log(logTag, "got polled data");
        ((ScorecardViewState) getViewState()).setScorecard(items);
        adapter.setItems(items);

    }

    @Override
    public void showScore(CricketScore score) {
        // Forwards the latest score to the hosting detail activity; with any other host the score
        // is dropped.
        if (getActivity() != null && (getActivity() instanceof CricketDetailActivity)) {
            ((CricketDetailActivity) getActivity()).onScoreUpdated(score);
        }
    }
}
