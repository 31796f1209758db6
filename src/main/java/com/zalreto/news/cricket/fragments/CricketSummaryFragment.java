/*
 * Shows a match summary feed with paged commentary and live polling. The fragment owns items, the
 * one list the adapter also reads, and changes it in place through setItems, appendItems and the
 * loading-placeholder helpers, rebinding after each change. Scroll events feed a debounced stream.
 * While autoLoad is true and the layout manager check passes, it asks the presenter for the page
 * after the last commentary item; onPageLoaded appends the results, and an empty page turns
 * auto-loading off. Full loads in setData and polled updates in updateData replace the list.
 * Polling starts and stops with visibility, onResume, onStop and status 3 from the activity's
 * status stream.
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

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.directtalk.R;
import com.zalreto.news.cricket.activities.NewsCricketActivity;
import com.zalreto.news.cricket.adapter.CricketSummaryAdapter;
import com.zalreto.news.cricket.model.CricketCommentary;
import com.zalreto.news.cricket.model.CricketFeedItem;
import com.zalreto.news.cricket.model.CricketMatchSummary;
import com.zalreto.news.cricket.model.CricketScore;
import com.zalreto.news.cricket.presenter.CricketSummaryPresenter;
import com.zalreto.news.cricket.view.CricketSummaryView;
import com.zalreto.news.cricket.viewstate.CricketSummaryViewState;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.Subscriber;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CricketSummaryFragment extends
        MvpLceFragment<CricketSummaryView, CricketSummaryPresenter, List<CricketFeedItem>>
        implements CricketSummaryView {

    private static final String ARG_ID = "id";
    private static final String TAG = CricketSummaryFragment.class.getName();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CricketSummaryAdapter adapter;
    private JhampakView loadingView;
    private ErrorView errorView;
    private View contentParent;
    private int matchId;
    /**
     * Created once in onCreate and handed to the adapter in onCreateView, so every change must
     * edit this same list object rather than replace it.
     */
    private List<CricketFeedItem> items;
    /**
     * Id of the commentary whose next page was last requested; getNextComments skips a request for
     * the same id again.
     */
    private String lastCommentaryId = "";
    /**
     * Gates scroll-driven page requests: onEndOfScroll sets it false, and new data, a new page or
     * becoming visible set it true again.
     */
    private boolean autoLoad = true;
    /**
     * Holds the scroll-stream subscription made in setupInfiniteScroll.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subjects.PublishSubject<Boolean> pollingSubject;
    private boolean isVisibleToUser;
    private TextView noInternetText;
    private int matchStatus = 0;

    /**
     * Android re-creates fragments through this no-argument constructor, and the match id then
     * comes back from the saved arguments.
     */
    public CricketSummaryFragment() {
    }

    @NonNull
    @Override
    public MvpPresenter getPresenter() {
        return getCricketPresenter();
    }

    public static CricketSummaryFragment newInstance(int matchId) {
        CricketSummaryFragment fragment = new CricketSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void stopPolling() {
        Logger.log(TAG,"stop polling called");
        // Does nothing until the presenter exposes a stop subject; otherwise it emits true on it
        // to end polling.
        if (getCricketPresenter() != null && getCricketPresenter().getStopPollingSubject() != null) {
            Logger.log(TAG,"polling stopped");
            pollingSubject = getCricketPresenter().getStopPollingSubject();
            pollingSubject.onNext(true);
        }
    }

    public void startPolling() {
        Logger.log(TAG,"resume polling called");
        if (getCricketPresenter() != null) {
            getCricketPresenter().startPolling();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, where setupInfiniteScroll adds the scroll subscription
        // to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        //set the data for fragment
        matchId = getArguments().getInt(ARG_ID);
        items = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cricket_summary, container, false);
        noInternetText = (TextView) view.findViewById(R.id.no_internet_text);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_summary);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The list is marked fixed-size, so the adapter's content changes do not change the list's
        // own size.
        recyclerView.setHasFixedSize(true);
        adapter = new CricketSummaryAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        loadingView = (JhampakView) view.findViewById(R.id.loading_view);
        errorView = (ErrorView) view.findViewById(R.id.error_view);
        contentParent = view.findViewById(R.id.content_parent);
        setupInfiniteScroll();
        subscribeMatchStatus();
        setupRetryButton();
        return view;
    }

    /**
     * Set retry button on empty and error state
     */
    private void setupRetryButton() {
        // The error image becomes a 100 dp square centred horizontally, and the error layout's
        // margins are zeroed.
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
        // Called by the retry stream, which throttleFirst limits to one tap per second, e.g. taps
        // at 0 ms and 300 ms give one reload.
        loadingView.setVisibility(View.VISIBLE);
        getCricketPresenter().reload();
    }

    @Override public void onResume() {
        super.onResume();
        Logger.log(TAG,"fragment on Resume called");
        // Polling resumes only when the last hint said visible and the status is not 3; otherwise
        // a stop is sent.
        if (isVisibleToUser && matchStatus != 3) {
            Logger.log(TAG,"onResume: visible and match not completed: resume polling");
            //Refresh the View
            startPolling();
        } else {
            Logger.log(TAG,"onResume: not_visible or match_completed: stop polling");
            stopPolling();
        }

    }

    private void subscribeMatchStatus() {
        if (null != getActivity() && getActivity() instanceof NewsCricketActivity) {
            ((NewsCricketActivity) getActivity()).getStatusObservable().b(
                    new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, "error match status subject subs");
                        }

                        @Override
                        public void onNext(Integer status) {
                            // Null statuses are skipped. Any other value is stored, and status 3
                            // also stops polling right away.
                            if (status != null) {
                                matchStatus = status;
                                //stop polling for completed matches
                                if (matchStatus == 3) {
                                    stopPolling();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void setData(List<CricketFeedItem> data) {
        // Null or empty data only reaches the base class; otherwise it replaces the view state and
        // the shown list.
        super.setData(data);
        Logger.log(TAG,"set content called");
        if (!CollectionUtils.isEmpty(data)) {
            ((CricketSummaryViewState) getViewState()).setData(data);
            //Refresh the View
            lastCommentaryId = "";
            setItems(data);
        }
    }

    @Override
    public ViewState createViewState() {
        return new CricketSummaryViewState();
    }

    @Override
    public void loadData() {
        getCricketPresenter().loadData();
    }

    @Override
    public MvpPresenter createPresenter() {
        // Only the match id is needed, so this must run after onCreate.
        return new CricketSummaryPresenter(matchId);
    }

    @NonNull
    public CricketSummaryPresenter getCricketPresenter() {
        return (CricketSummaryPresenter) super.getPresenter();
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getContentContainer() {
        // The base class toggles the parent layout, not the list itself, when switching to
        // content.
        return contentParent;
    }

    @Override
    public View getContentView() {
        return contentParent;
    }

    @Override
    public View getNoInternetView() {
        return errorView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void updateData(List<CricketFeedItem> polledData) {
        // Polled data replaces the whole list like setData, and autoLoad is turned back on, so
        // paging can restart even after an earlier empty page had stopped it.
        Logger.log(TAG, "got polled data");
        if (!CollectionUtils.isEmpty(polledData)) {
            ((CricketSummaryViewState) getViewState()).setData(polledData);
            //Refresh the View
            lastCommentaryId = "";
            autoLoad = true;
            setItems(polledData);
        }
    }

    @Override
    public void showNoInternetError(Throwable e) {
        super.showNoInternetError(e);
        errorView.setErrorType(1);
        noInternetText.setText(getString(R.string.mvp_internet_not_connected));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (null != getActivity() && getActivity() instanceof NewsCricketActivity) {
            // The activity's status is read first, so the decision below uses the latest value
            // when the fragment is attached.
            matchStatus = ((NewsCricketActivity) getActivity()).getMatchStatus();
        }
        if (isVisibleToUser) {
            Logger.log(TAG,"fragment visible to user");
            this.isVisibleToUser = true;
            if (matchStatus != 3) {
                Logger.log(TAG,"match status not completed: start polling");
                // Re-enables paging on each visible hint when the status is not 3, so a tab that
                // reached the end can page again when shown.
                this.autoLoad = true;
                startPolling();
            }
        } else {
            this.isVisibleToUser = false;
            Logger.log(TAG,"fragment not visible to user");
            stopPolling();
        }

    }

    @Override
    public void onScoreUpdate(CricketScore score) {
        Logger.log(TAG,"got cricket score data for activity");
        if (getActivity() != null && getActivity() instanceof NewsCricketActivity) {
            ((NewsCricketActivity) getActivity()).updateScore(score);
        }
    }

    @Override
    public void onPageLoaded(List<CricketFeedItem> pageData) {
        // An empty page means no more commentary: paging stops and the placeholder is removed; a
        // non-empty page re-enables paging and is appended.
        if (CollectionUtils.isEmpty(pageData)) {
            Logger.log(TAG, "end of scroll");
            onEndOfScroll();
        } else {
            Logger.log(TAG,"got page data");
            autoLoad = true;
            appendItems(pageData);
        }
    }

    /**
     * When the user scrolls to end of data, setup infinite loading action.
     */
    private void setupInfiniteScroll() {
        Logger.log(TAG, "subscribing to infinite scroll");
        // emits scroll events from the list
        Observable<Void> scrollObservable = Observable.create(
                new Observable.OnSubscribe() {
                    @Override public void call(Object o) {
                        subscribeToScroll((Subscriber<? super Void>) o);
                    }

                    public void subscribeToScroll(final Subscriber<? super Void> subscriber) {
                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                // while autoLoad is set, request the next page.
                                if (autoLoad) {
                                    subscriber.onNext(null);
                                }

                                if (dy <= 0) {
                                    // Only upward or still movement, while the list settles after
                                    // a fling and s() reports 0, expands the activity's app bar.
                                    if(layoutManager.s() == 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                                        Logger.log(TAG, "scroll:" + recyclerView.getScrollState() + "idle and first item");
                                        if (null != getActivity() && getActivity() instanceof NewsCricketActivity) {
                                            ((NewsCricketActivity) getActivity()).appBarLayout.setExpanded(true, true);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }).debounce(200, TimeUnit.MILLISECONDS);

        // After the debounce, a page request happens only once scrolling has paused for 200 ms:
        // events at 0, 50 and 120 ms give one request near 320 ms. observeOn delivers it on the
        // main thread, where the list and adapter are changed.
        subscriptions.add(scrollObservable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onPageRequested(aVoid)));
    }

    private void onPageRequested(Void aVoid) {
        fetchNextCommentaryPage();
    }
    /**
     * Loads the next commentary page when the last item is visible.
     */
    private void fetchNextCommentaryPage() {
        Logger.log(TAG, "fetchNextCommentaryPage called");
        // A page is requested only when S() equals r() plus E(); any other debounced scroll is
        // ignored.
        if (layoutManager.S() == layoutManager.r() + layoutManager.E()) {
            getNextComments();
        }
    }
    /**
     * Remove loader item from last and stop auto loading.
     */
    public void onEndOfScroll() {
        // Stops scroll events from requesting pages until autoLoad is set true again, then drops
        // the placeholder and rebinds.
        this.autoLoad = false;
        removeLoadingItem();
        adapter.notifyDataSetChanged();
    }

    private void getNextComments() {

        Logger.log(TAG, "getNextComments called");
        // Needs at least two entries, because the item before last is read below.
        if (items == null || items.size() <= 1) {
            return;
        }
        // The item before last is used because a trailing commentary gets a placeholder appended.
        // For example, [summary, commentary "c9", placeholder] gives index 1, so the page after
        // "c9" is requested.
        CricketFeedItem nextCommentary = items.get(items.size() - 2);
        if (nextCommentary instanceof CricketCommentary &&
                nextCommentary.viewType == 2) {
            CricketCommentary commentary = (CricketCommentary) nextCommentary;
            // A null id or the id already requested sends nothing, so repeated scroll events at
            // the list end cause one request per commentary.
            if (commentary.id != null && !commentary.id.equals(lastCommentaryId)) {
                trackCommentaryPulled();
                lastCommentaryId = commentary.id;
                // The page is asked for with the fixed second argument "0"; the answer comes back
                // through onPageLoaded.
                getCricketPresenter().loadCommentaryPage(commentary.id, "0");
            } else {
                Logger.log(TAG, "same as previous commentary, return");
            }
        }
    }

    public void setItems(List<CricketFeedItem> items) {
        // Empty input leaves the current list as it is. Otherwise the contents are swapped in
        // place, a placeholder is added if the new list ends in commentary, and the adapter is
        // rebound.
        if (!CollectionUtils.isEmpty(items)) {
            removeLoadingItem();
            this.items.clear();
            this.items.addAll(items);
            addLoadingItem();
            adapter.notifyDataSetChanged();
        }
    }

    public void appendItems(List<CricketFeedItem> items) {
        if (!CollectionUtils.isEmpty(items)) {
            // The old placeholder is removed first so it does not stay in the middle. For example,
            // [A, commentary, placeholder] plus [commentary2] becomes [A, commentary, commentary2,
            // placeholder].
            removeLoadingItem();
            this.items.addAll(items);
            addLoadingItem();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a placeholder loading item after a trailing commentary item.
     */
    public void addLoadingItem() {
        // A placeholder is added only when the list ends in a CricketCommentary. It is a
        // CricketMatchSummary with viewType -1, the marker removeLoadingItem looks for.
        int lastIndex = items.size();
        if (lastIndex > 0
                && (items.get(lastIndex - 1) instanceof CricketCommentary)) {
            CricketFeedItem headerItem = new CricketMatchSummary();
            headerItem.viewType = -1;
            items.add(headerItem);
        }
    }

    /**
     * Remove the trailing loading item
     */
    public void removeLoadingItem() {
        // Only the last entry is checked, so at most one placeholder is removed per call.
        if (!CollectionUtils.isEmpty(items)) {
            int lastIndex = items.size() - 1;
            if (-1 == items.get(lastIndex).viewType ) {
                items.remove(lastIndex);
            }
        }
    }

    @Override public void onStop() {
        super.onStop();
        Logger.log(TAG, "onStop stopping polling");
        stopPolling();
    }

    private void trackCommentaryPulled() {
        Logger.log(TAG,"commentary pulled event");
        // Logs an analytics event in the "news" category each time a commentary page is requested.
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("news")
                        .setAction(R.string.news_cricket_details_commentary_pulled);
        Analytics.track(builder);
    }
}
