/*
 * Shows a match's commentary and summary rows in a vertical list that an MVP presenter fills,
 * refreshes by polling and extends page by page. Full loads and polled answers replace the shared
 * items list, and page answers append to it; either way a placeholder row with viewType -1 is kept
 * after a trailing commentary. A debounced scroll near the end asks the presenter for the page
 * after the second-to-last row's commentary id. Polling is resumed only while the fragment is
 * visible and the match status is not 3. onStop, hiding the fragment, or status 3 from the host
 * CricketDetailActivity sends a stop signal; that activity also receives scores and app bar
 * expansion.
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

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.EventTracker;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.adapters.CricketSummaryAdapter;
import com.valvaro.cricket.activities.CricketDetailActivity;
import com.valvaro.cricket.match.CricketPresenter;
import com.valvaro.cricket.model.CricketCommentary;
import com.valvaro.cricket.model.CricketItem;
import com.valvaro.cricket.model.CricketMatchSummary;
import com.valvaro.cricket.view.MatchListView;
import com.valvaro.cricket.viewstate.SummaryViewState;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import modularity.core.CricketScore;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CricketSummaryFragment extends MvpLceFragment<MatchListView, CricketPresenter, List<CricketItem>> implements MatchListView{

    private static final String TAG = CricketSummaryFragment.class.getName();

    private RecyclerView summaryList;
    private LinearLayoutManager layoutManager;
    private CricketSummaryAdapter adapter;
    JhampakView loadingView;
    private ErrorView errorView;
    private View contentParent;
    /**
     * Read from the "id" argument in onCreate; stays 0 if createPresenter runs before that.
     */
    private int matchId;
    /**
     * Shared by reference with the adapter; replaceItems and appendItems change it in place and
     * then notify the adapter, so it is never reassigned.
     */
    private List<CricketItem> items;
    private CompositeSubscription subscriptions;
    /**
     * Commentary id of the last page requested, used to skip a repeat request for the same page;
     * reset to "" whenever the whole list is replaced.
     */
    private String lastCommentaryId = "";
    /**
     * Holds the presenter's reload subject last signalled by stopPolling.
     */
    private rx.subjects.PublishSubject<Boolean> pollSubscription;
    private boolean visibleToUser;
    /**
     * Gates scroll-triggered page fetches; cleared by showEndOfScroll and set again by new polled
     * data, a non-empty page or the fragment becoming visible.
     */
    private boolean canLoadMore = true;
    /**
     * Last known match status, refreshed from the host activity; status 3 blocks polling.
     */
    private int matchStatus = 0;
    private TextView noInternetText;

    /**
     * The presenter is built with whatever matchId holds at that moment.
     */
    @Override
    public CricketPresenter createPresenter() {
        return new CricketPresenter(matchId);
    }

    @NonNull
    public CricketPresenter getCricketPresenter(){
        return super.getPresenter();
    }

    public static CricketSummaryFragment newInstance(int matchId){
        CricketSummaryFragment fragment = new CricketSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Emits true on the presenter's reload subject; does nothing when the presenter or its subject
     * is null.
     */
    public void stopPolling(){
        Logger.log(TAG, "stop polling called");
        if(getCricketPresenter() != null && getCricketPresenter().getReloadSubject() != null) {
            Logger.log(TAG, "polling stopped");
            pollSubscription = getCricketPresenter().getReloadSubject();
            pollSubscription.onNext(true);
        }
    }

    /**
     * Delegates to the presenter's startPolling; the callers decide when polling is allowed.
     */
    public void resumePolling(){
        Logger.log(TAG, "resume polling called");
        if(getCricketPresenter() != null)
            getCricketPresenter().startPolling();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView, which adds the infinite-scroll subscription to it.
        subscriptions = new CompositeSubscription();
        matchId = getArguments().getInt("id");
        items = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.Layout2.tz_fragment_cricket_summary, container, false);
        noInternetText = (TextView) view.findViewById(AppResources.Id.no_internet_text);
        summaryList = (RecyclerView) view.findViewById(AppResources.Id.rv_summary);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        summaryList.setLayoutManager(layoutManager);
        summaryList.setHasFixedSize(true);
        adapter = new CricketSummaryAdapter(getActivity(), items);
        summaryList.setAdapter(adapter);
        loadingView = (JhampakView)view.findViewById(AppResources.Id.loading_view);
        errorView = (ErrorView)view.findViewById(AppResources.Id.error_view);
        contentParent = view.findViewById(AppResources.Id.content_parent);
        // Must follow the layout manager and adapter setup, because the scroll listener reads
        // summaryList and layoutManager.
        setupInfiniteScroll();
        subscribeMatchStatus();
        setupErrorView();
        return view;
    }

    private void setupErrorView() {
        // Fixes the error image at 100dp square, centred horizontally, and zeroes the margins of
        // the error text.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpToPx(100.0F), AppUtils.dpToPx(100.0F));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        errorView.imageView.setLayoutParams(params);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)errorView.textView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        errorView.textView.setLayoutParams(layoutParams);

        // throttleFirst lets through at most one retry click per second, so quick repeated taps
        // cause a single retry call.
        RxView.clicks(errorView.retryView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                loadingView.setVisibility(View.VISIBLE);
                getCricketPresenter().retry();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "fragment on Resume called");
        // Both conditions are needed to resume polling; any other combination sends the stop
        // signal again.
        if(visibleToUser && matchStatus != 3) {
            Logger.log(TAG, "onResume: visible and match not completed: resume polling");
            resumePolling();
        } else {
            Logger.log(TAG, "onResume: not_visible or match_completed: stop polling");
            stopPolling();
        }
    }

    private void subscribeMatchStatus(){
        // Only subscribes when the host is CricketDetailActivity; any other host leaves
        // matchStatus to setUserVisibleHint.
        if(getActivity() != null && getActivity() instanceof CricketDetailActivity){
            ((CricketDetailActivity) getActivity()).statusObservable().subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Errors on the status stream are only logged; matchStatus keeps its last
                    // value.
                    Logger.log(TAG, "error match status subject subs");
                }

                @Override
                public void onNext(Integer status) {
                    // Null statuses are ignored, so matchStatus keeps its previous value.
                    if(status != null) {
                        matchStatus = status;
                        if(matchStatus == 3)
                            stopPolling();
                    }
                }
            });
        }
    }

    @Override
    public void showAnimatedData(List<CricketItem> data){
        super.showAnimatedData(data);
        Logger.log(TAG, "set content called");
        // An empty or null answer leaves the current rows untouched; a non-empty one is saved in
        // the view state and replaces the list.
        if(!StringUtils.isEmptyList(data)) {
            ((SummaryViewState) getViewState()).setSummaries(data);
            // Clearing the remembered id lets the first page request after a fresh list go through
            // even if it has the same commentary id as before.
            lastCommentaryId = "";
            replaceItems(data);
        }
    }

    @Override
    public ViewState createViewState() {
        return new SummaryViewState();
    }

    @Override
    public void loadData() {
        getCricketPresenter().loadData();
    }

    @Override
    public View getContentView() {
        return errorView;
    }

    @Override
    public View getDataView() {
        return contentParent;
    }

    @Override
    public View getDataAnimatedView() {
        return contentParent;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void showItems(List<CricketItem> data) {
        Logger.log(TAG, "got polled data");
        // Polled data replaces the list the same way as a full load, and also re-enables paging in
        // case an earlier empty page had turned it off.
        if(!StringUtils.isEmptyList(data)) {
            ((SummaryViewState) getViewState()).setSummaries(data);
            lastCommentaryId = "";
            this.canLoadMore = true;
            replaceItems(data);
        }
    }

    /**
     * The content view is the error view: an answer with no rows shows its no-content state, with no Retry.
     */
    @Override
    public void showContent() {
        super.showContent();
        errorView.setErrorType(ErrorView.TYPE_EMPTY);
        noInternetText.setText("");
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Also shows the not-connected text under the error view; showContent clears that text
        // again.
        errorView.setErrorType(1);
        noInternetText.setText(getString(AppResources.Strings.tz_mvp_internet_not_connected));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes matchStatus before deciding, so a match whose status became 3 is not polled
        // again when its tab is shown.
        if (getActivity() != null && getActivity() instanceof CricketDetailActivity){
            matchStatus = ((CricketDetailActivity) getActivity()).getMatchStatus();
        }
        if (isVisibleToUser) {
            Logger.log(TAG, "fragment visible to user");
            visibleToUser = true;
            // When visible with status 3, neither branch acts: polling is neither resumed nor sent
            // a stop signal here.
            if(matchStatus != 3) {
                Logger.log(TAG, "match status not completed: start polling");
                canLoadMore = true;
                resumePolling();
            }
        } else {
            visibleToUser = false;
            Logger.log(TAG, "fragment not visible to user");
            stopPolling();
        }
    }

    @Override
    public void showScore(CricketScore score) {
        Logger.log(TAG, "got cricket score data for activity");
        // The score is forwarded only to a CricketDetailActivity host; with no host or another
        // host it is dropped.
        if (getActivity() instanceof CricketDetailActivity)
            ((CricketDetailActivity) getActivity()).onScoreUpdated(score);
    }

    @Override
    public void showMoreItems(List<CricketItem> data) {
        // An empty or null page marks the end: paging stops and the placeholder row is removed.
        if(StringUtils.isEmptyList(data)) {
            Logger.log(TAG, "end of scroll");
            showEndOfScroll();
            return;
        }
        Logger.log(TAG, "got page data");
        this.canLoadMore = true;
        appendItems(data);
    }

    // Emits on every scroll while more pages can be loaded and expands the app bar when flung back to the top
    private void setupInfiniteScroll(){
        Logger.log(TAG, "subscribing to infinite scroll");
        Observable observable = Observable.create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(final Subscriber<? super Void> subscriber) {
                            summaryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    // Each scroll event emits while paging is allowed; debounce
                                    // below turns a burst of events into one fetch.
                                    if(canLoadMore)
                                        subscriber.onNext(null);
                                    // Matches an upward or zero scroll that is still settling from
                                    // a fling while the first row is fully visible.
                                    if ((dy <= 0) && (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) && (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING))
                                        {
                                            Logger.log(TAG, "scroll:" + recyclerView.getScrollState()+"idle and first item");
                                            if (getActivity() != null && getActivity() instanceof CricketDetailActivity)
                                                ((CricketDetailActivity) getActivity()).appBarLayout.setExpanded(true, true);
                                    }
                                }
                            });
                    }
                });
        // Only the last scroll emission in a 200 ms quiet period gets through.
        observable = observable
                .debounce(200L, TimeUnit.MILLISECONDS);

        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        fetchNextCommentaryPage();
                    }
                })
        );
    }

    final void fetchNextCommentaryPage(){
        Logger.log(TAG, "fetchNextCommentaryPage called");
        // Fetches only when the last adapter row is on screen; for example 20 rows with first
        // visible position 14 and 6 children gives 14 + 6 = 20, so a page is requested.
        if(layoutManager.getItemCount() == layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount()) {
            getNextComments();
        }
    }

    /**
     * Clears the placeholder row and disables further scroll-triggered fetches until paging is
     * re-enabled elsewhere.
     */
    public void showEndOfScroll(){
        canLoadMore = false;
        removeFooterPlaceholder();
        adapter.notifyDataSetChanged();
    }

    private void getNextComments(){
        Logger.log(TAG, "getNextComments called");
        // Needs at least two rows, since it reads the one before the last, which sits before the
        // trailing placeholder when one is present.
        if(items != null && items.size() > 1){
            CricketItem item = items.get(items.size() - 2);
            // Only a CricketCommentary row with viewType 2 is used to request the next page; any
            // other row there requests nothing.
            if(item instanceof CricketCommentary && item.viewType == 2) {
                CricketCommentary commentary = (CricketCommentary) item;
                // The id is remembered before the request, so a later scroll while that page is
                // loading does not request it twice.
                if (commentary.id != null && !commentary.id.equals(lastCommentaryId)) {
                    trackCommentaryPulled();
                    lastCommentaryId = commentary.id;
                    getCricketPresenter().loadPage(commentary.id, "0");
                } else {
                    Logger.log(TAG, "same as previous commentary, return");
                }
            }
        }
    }

    public void replaceItems(@NonNull  List<CricketItem> listItems){
        if(!StringUtils.isEmptyList(listItems)) {
            // The placeholder is removed before changing the list, so the list ends with at most
            // one placeholder.
            removeFooterPlaceholder();
            items.clear();
            items.addAll(listItems);
            addFooterPlaceholder();
            adapter.notifyDataSetChanged();
        }
    }

    public void appendItems(@NonNull List<CricketItem> listItems){
        if(!StringUtils.isEmptyList(listItems)) {
            // For example, [c1, c2, placeholder] plus [c3] becomes [c1, c2, c3, placeholder],
            // keeping the placeholder last.
            removeFooterPlaceholder();
            items.addAll(listItems);
            addFooterPlaceholder();
            adapter.notifyDataSetChanged();
        }
    }

    public void addFooterPlaceholder(){
        int lastIndex = items.size();
        // Added only when the list is non-empty and ends with a commentary; a list ending in
        // another row type gets no placeholder.
        if(lastIndex > 0 && items.get(lastIndex - 1) instanceof CricketCommentary) {
            CricketItem item = new CricketMatchSummary();
            item.viewType = -1;
            items.add(item);
        }
    }

    public void removeFooterPlaceholder(){
        if(!StringUtils.isEmptyList(items)) {
            int lastIndex = items.size() - 1;
            // Only the last row is checked and removed, so a placeholder anywhere else in the list
            // stays.
            if(-1 == items.get(lastIndex).viewType)
                items.remove(lastIndex);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log(TAG, "onStop stopping polling");
        // Stopping here complements onResume, which resumes polling only when the fragment is
        // visible and the status allows it.
        stopPolling();
    }

    /**
     * Sends a "cricket" category click event, once for each new commentary page requested by
     * getNextComments.
     */
    private void trackCommentaryPulled() {
        Logger.log(TAG, "commentary pulled event");
        EventTracker.EventBuilder builder = new EventTracker.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("cricket")
                .setEventDescFromResource(AppResources.Strings.tz_news_cricket_details_commentary_pulled);
        EventTracker.sendBasicClick(builder);
    }
}
