/*
 * Shows a match scorecard as a list and keeps it current by polling while the page is visible and
 * the match status is not 3. The match id from newInstance goes to the presenter. The presenter
 * delivers the first load through setData, later polls through onPolledData, and score changes
 * through onScoreUpdate, which forwards them to the hosting NewsCricketActivity.
 * setUserVisibleHint and onResume start polling. Losing visibility, onStop, or a status of 3 from
 * the activity's status stream stops it by pushing true into the presenter's stop subject.
 * matchStatus and isVisibleToUser are the state all these paths read.
 */
package com.zalreto.news.cricket.fragments;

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

import com.zalreto.DimensionUtils;
import com.zalreto.directtalk.R;
import com.zalreto.news.cricket.activities.NewsCricketActivity;
import com.zalreto.news.cricket.adapter.CricketScorecardAdapter;
import com.zalreto.news.cricket.model.CricketScore;
import com.zalreto.news.cricket.model.ScorecardItem;
import com.zalreto.news.cricket.presenter.CricketScorecardPresenter;
import com.zalreto.news.cricket.view.CricketScorecardView;
import com.zalreto.news.cricket.viewstate.CricketScorecardViewState;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding.view.RxView;

import rx.Subscriber;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CricketScorecardFragment
        extends MvpLceFragment<CricketScorecardView, CricketScorecardPresenter, List<ScorecardItem>>
        implements CricketScorecardView {

    private CricketScorecardAdapter adapter;
    private RecyclerView recyclerView;
    private View loaderView;
    private ErrorView errorView;
    private TextView noInternetText;
    private static final String ARG_ID = "id";
    private int matchId;
    private static final String TAG = CricketScorecardFragment.class.getSimpleName();
    /**
     * Keeps the presenter's stop subject as last fetched by stopPolling; it is re-read on each
     * call rather than trusted from before.
     */
    private rx.subjects.PublishSubject<Boolean> pollingSubject;
    /**
     * Last visibility hint; it starts false, so onResume stops polling until a hint of true has
     * arrived.
     */
    private boolean isVisibleToUser;
    private LinearLayoutManager layoutManager;
    /**
     * Match status, starting at 0; it is refreshed from the activity in setUserVisibleHint and
     * from the status stream, and status 3 blocks every start of polling.
     */
    private int matchStatus = 0;

    @NonNull
    @Override
    public MvpPresenter getPresenter() {
        return getCricketPresenter();
    }

    public static CricketScorecardFragment newInstance(int matchId) {
        Bundle bundle = new Bundle();
        CricketScorecardFragment fragment = new CricketScorecardFragment();
        bundle.putInt(ARG_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id stored by newInstance, so the fragment must be created through that
        // factory; createPresenter relies on matchId being set here first.
        matchId = getArguments().getInt(ARG_ID);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_cricket_scorecard, container, false);
        // All views are looked up before the helpers below run, because setupRetryButton and
        // setupScrollListener use errorView, recyclerView and layoutManager.
        recyclerView = (RecyclerView) v.findViewById(R.id.content_state);
        loaderView = v.findViewById(R.id.loader_state);
        errorView = (ErrorView) v.findViewById(R.id.error_state);
        noInternetText = (TextView) v.findViewById(R.id.no_internet_text);
        adapter = new CricketScorecardAdapter(getActivity());
        adapter.setFooterType(1);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Subscribes on each view creation, and only when the host is a NewsCricketActivity.
        subscribeMatchStatus();
        setupRetryButton();
        setupScrollListener();
        return v;
    }

    /**
     * Expands the toolbar when scrolled back up to the first item.
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // if at first card unfold toolbar
                if (dy <= 0) {
                    // Only when the list moves up or stays still, is settling after a fling, and
                    // s() reports 0, is the activity's app bar expanded with animation.
                    if (layoutManager.s() == 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        Logger.log(TAG, "scroll:" + recyclerView.getScrollState() + "idle and first item");
                        if (null != getActivity() && getActivity() instanceof NewsCricketActivity) {
                            ((NewsCricketActivity) getActivity()).appBarLayout.setExpanded(true, true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Set retry button on empty and error state
     */
    private void setupRetryButton() {
        // The error image is forced to a 100 dp square centred horizontally, and the error
        // layout's margins are zeroed so it fits this tab.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(DimensionUtils.dpToPx(100), DimensionUtils.dpToPx(100));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        errorView.errorImage.setLayoutParams(params);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) errorView.errorLayout.getLayoutParams();
        params1.setMargins(0, 0, 0, 0);
        errorView.errorLayout.setLayoutParams(params1);
        // Retry page load
        RxView.clicks(errorView.retryButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> showLoaderAndReload(aVoid));
    }

    /**
     * Show loader
     * Reload the Page
     */
    private void showLoaderAndReload(Void aVoid) {
        // Reached from the retry stream, which throttleFirst limits to one accepted tap per
        // second; the loader shows before the presenter reloads.
        loaderView.setVisibility(View.VISIBLE);
        getCricketPresenter().reload();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void setData(List<ScorecardItem> data) {
        super.setData(data);
        // Empty or null data still reaches the base class but leaves the view state and adapter
        // untouched.
        if (!CollectionUtils.isEmpty(data)) {
            ((CricketScorecardViewState) getViewState()).setData(data);
            adapter.setItems(data);
        }
    }

    @Override public void updateData(List<ScorecardItem> data) {
        super.updateData(data);
    }

    @NonNull @Override public MvpPresenter createPresenter() {
        // Needs both the activity and matchId, so it must run after onCreate.
        return new CricketScorecardPresenter(getActivity(), matchId);
    }

    @NonNull public CricketScorecardPresenter getCricketPresenter() {
        return (CricketScorecardPresenter) super.getPresenter();
    }

    @NonNull @Override public ViewState createViewState() {
        return new CricketScorecardViewState();
    }

    @Override public void loadData() {
        getCricketPresenter().loadData();
    }

    /**
     * The error view doubles as the empty view, so an empty result shows the same retry layout as
     * an error.
     */
    @Override public View getEmptyView() {
        return errorView;
    }

    @Override public View getContentContainer() {
        return getContentView();
    }

    @Override public View getContentView() {
        return recyclerView;
    }

    @Override public View getNoInternetView() {
        // No-internet uses the same view as other errors; showNoInternetError sets the type and
        // message.
        return getErrorView();
    }

    @Override public View getErrorView() {
        return errorView;
    }

    @Override public View getLoadingView() {
        return loaderView;
    }

    @Override public void showContent() {
        super.showContent();
    }

    @Override public void showNoInternetError(Throwable e) {
        super.showNoInternetError(e);
        errorView.setErrorType(1);
        noInternetText.setText(getString(R.string.mvp_internet_not_connected));
    }

    private void subscribeMatchStatus() {
        // If the fragment is detached or hosted elsewhere, no status updates arrive and
        // matchStatus changes only through setUserVisibleHint.
        if (null != getActivity() && getActivity() instanceof NewsCricketActivity) {
            ((NewsCricketActivity) getActivity()).getStatusObservable()
                    .b(new Subscriber<Integer>() {
                        @Override public void onCompleted() {
                        }

                        @Override public void onError(Throwable e) {
                            // Stream errors are only logged; matchStatus keeps its last value.
                            Logger.log(TAG, "error match status subject subs");
                        }

                        @Override public void onNext(Integer status) {
                            // Null statuses are ignored. Any other value is stored, and 3 also
                            // stops polling at once, not only at the next lifecycle call.
                            if (status != null) {
                                matchStatus = status;
                                if (matchStatus == 3) {
                                    stopPolling();
                                }
                            }
                        }
                    });
        }
    }

    @Override public void onResume() {
        super.onResume();
        Logger.log(TAG, "onResume resuming polling");
        Logger.log(TAG, "fragment on Resume called");
        // Resumes polling only when the last hint said visible and the status is not 3; every
        // other case sends a stop, even if polling had not started.
        if (isVisibleToUser && matchStatus != 3) {
            Logger.log(TAG, "onResume: visible and match not completed: resume polling");
            //Refresh the View
            startPolling();
        } else {
            Logger.log(TAG, "onResume: not_visible or match_completed: stop polling");
            stopPolling();
        }
    }

    @Override public void onStop() {
        super.onStop();
        Logger.log(TAG, "onStop stopping polling");
        // Polling ends whenever the fragment stops, so it cannot run while the screen is hidden;
        // onResume decides whether to start it again.
        stopPolling();
    }

    public void stopPolling() {
        // Does nothing while the presenter or its stop subject is missing; otherwise it emits true
        // on that subject to end polling.
        if (getCricketPresenter() != null && getCricketPresenter().getStopPollingSubject() != null) {
            Logger.log(TAG, "polling stopped");
            pollingSubject = getCricketPresenter().getStopPollingSubject();
            pollingSubject.onNext(true);
        }
    }

    public void startPolling() {
        if (getCricketPresenter() != null) {
            // Delegates to the presenter; whether a second start while already polling is harmless
            // depends on the presenter.
            getCricketPresenter().startPolling();
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (null != getActivity() && getActivity() instanceof NewsCricketActivity) {
            // The status is read from the activity first, so the decision below uses the latest
            // known value; with no activity the previous value stays.
            matchStatus = ((NewsCricketActivity) getActivity()).getMatchStatus();
        }
        // For example, a hint of true with status 3 marks the fragment visible but starts nothing,
        // while a hint of false always sends a stop.
        if (isVisibleToUser) {
            Logger.log(TAG, "fragment visible to user");
            this.isVisibleToUser = true;
            if (matchStatus != 3) {
                Logger.log(TAG, "match status not completed: start polling");
                startPolling();
            }
        } else {
            this.isVisibleToUser = false;
            Logger.log(TAG, "fragment not visible to user");
            stopPolling();
        }
    }

    @Override public void onPolledData(List<ScorecardItem> polledData) {
        // Unlike setData, there is no empty check here, so whatever list the poll returns replaces
        // both the view state and the adapter items.
        Logger.log(TAG, "got polled data");
        ((CricketScorecardViewState) getViewState()).setData(polledData);
        adapter.setItems(polledData);
    }

    @Override public void onScoreUpdate(CricketScore score) {
        // Score changes are only forwarded when the host is a NewsCricketActivity; otherwise they
        // are dropped.
        if (getActivity() != null && getActivity() instanceof NewsCricketActivity) {
            ((NewsCricketActivity) getActivity()).updateScore(score);
        }
    }
}
