/*
 * Shows the home screen's scrollable card feed with pull-to-refresh, on an MVP base class that
 * switches between a normal list layout, an error layout and a loading view. The presenter hands
 * each new feed to showFeed or onFeedLoaded, and applyFeed pushes it into the adapter, the card
 * tracker and FeedViewState, then uses up any one-time scroll target. User actions on cards come
 * in through the listener callbacks and through the adapter's action stream, which dispatchAction
 * routes by code. These actions report to the feed API, remove or refresh cards, or open other
 * screens. Sports cards register polling URLs by adapter position; onShown starts the polling and
 * onHidden and onPause stop it. The adapter's list, the FeedViewState fields and the accumulated
 * scrollOffset are the state that all these paths share.
 */
package com.zalreto.newfeed;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.Preferences;
import com.zalreto.Prefs;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.transactions.recharge.Data;
import com.zalreto.activity.user.UserProfileActivity;
import com.zalreto.datacard.activities.AccessibilityTutorialActivity;
import com.zalreto.datacard.balance.BalanceManager;
import com.zalreto.datacard.model.DeviceDetail;
import com.zalreto.datacard.model.DeviceDetailResponse;
import com.zalreto.datacard.tracker.DataCardViewTracker;
import com.zalreto.directtalk.R;
import com.zalreto.horoscope.activity.HoroscopeCaroselActivity;
import com.zalreto.horoscope.dialogs.SelectHoroscopeDialog;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.newfeed.carousel.MediaListDialog;
import com.zalreto.newfeed.data.DataBalanceCardFeed;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.FlightFeed;
import com.zalreto.newfeed.data.GridFeed;
import com.zalreto.newfeed.data.HoroscopeFeed;
import com.zalreto.newfeed.data.HotDealsFeed;
import com.zalreto.newfeed.data.MediaFeed;
import com.zalreto.newfeed.data.MovieDetails;
import com.zalreto.newfeed.data.NewsFeed;
import com.zalreto.newfeed.data.PnrFeed;
import com.zalreto.newfeed.data.SettingsFeed;
import com.zalreto.newfeed.data.SportsFeed;
import com.zalreto.newfeed.dialog.FeedMenuDialogFactory;
import com.zalreto.newfeed.dialog.FlightGatePassDialog;
import com.zalreto.newfeed.dialog.MovieListingFragment;
import com.zalreto.newfeed.dialog.menu.FeedMenuDialog;
import com.zalreto.newfeed.listeners.FeedCardActionListener;
import com.zalreto.newfeed.listeners.FeedItemListener;
import com.zalreto.newfeed.listeners.FeedMenuListener;
import com.zalreto.newfeed.listeners.FeedScrollListener;
import com.zalreto.news.activities.NewsListActivity;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.anaylser.events.models.RegexUpdateEvent;
import com.zalreto.utilities.anaylser.receiver.RegexUpdateReceiver;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.LoadingDialog;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Subscriber;
import rx.Subscription;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FeedFragment extends MvpLceFragment implements FeedMenuListener, FeedCardActionListener,
        FeedScrollListener, FeedItemListener, FeedAdapter.Callback, FeedView {

    /**
     * Bundle keys written by newInstance and read back in onCreateView, where they seed the view
     * state's scroll target.
     */
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String ARTICLE_ID_KEY = "article_id";
    /**
     * Sentinels used as defaults when the arguments lack a key; applyFeed also writes them back
     * once it has used the scroll target, so a later feed does not scroll again.
     */
    public static final int NO_CATEGORY = -1;
    public static final int NO_ARTICLE = -1;
    /**
     * Time limit given to each polled sports-card request through withTimeout.
     */
    private static final long TIMEOUT_SECONDS = 30;
    private static final String TAG = FeedFragment.class.getName();


    /**
     * Created in onCreateView; its feed list is the source of the positions used by liking,
     * hiding, removal, polling and the error handling in showError.
     */
    private FeedAdapter adapter;
    /**
     * Null until onCreateView runs; showFeed does nothing at all while it is still null.
     */
    LinearLayoutManager layoutManager;

    /**
     * Tracking is started and stopped by onShown and onHidden, and it gets each new list in
     * applyFeed and onCardSwiped. Null checks guard it because a visibility hint can arrive before
     * the view exists.
     */
    private CardViewTracker cardTracker;
    /**
     * Given the position of the first type-23 item each time the fragment resumes.
     */
    private DataCardViewTracker datacardTracker;
    private View redDotLayout;
    private View redDot;
    /**
     * Running sum of vertical scroll deltas from the listener added in onCreateView. showFeed
     * compares it with 50dp to decide whether to replace the visible list or keep the new feed as
     * pending.
     */
    private float scrollOffset = 0;

    private View loadingView;
    private SwipeRefreshLayout errorRefreshLayout;
    private SwipeRefreshLayout normalRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Feed API taken from the application's provider in onCreateView and used for movies, swipe
     * events, preference updates, device details and PNR status.
     */
    private ApiService apiService;

    private ErrorView errorView;
    /**
     * Holds the card-poll subscription added in startCardPolling; clear() in smoothScrollByDelayed
     * unsubscribes whatever is held at that moment, including an active poll.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Maps an adapter position to the sports-card URL polled for it; created lazily by addCardUrl,
     * and while it is null collectCardObservables returns null.
     */
    private Map<Integer, String> cardUrls;
    /**
     * The one running poll; startCardPolling always calls stopCardPolling before it replaces this
     * field.
     */
    Subscription cardPollSubscription;
    /**
     * Window of visible adapter positions, overwritten from the layout manager each time
     * collectCardObservables runs.
     */
    int firstVisiblePosition = 0,lastVisiblePosition = 1;


    /**
     * Pull on the error layout: records the refresh event, keeps the spinner turning and asks the
     * presenter to retry the failed load.
     */
    private SwipeRefreshLayout.OnRefreshListener errorRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            log("error refresh layout.");
            trackRefreshEvent();
            // The spinner stays on until showFeed, showError, onLoadError or onFeedReceived
            // switches it off.
            errorRefreshLayout.setRefreshing(true);
            ((FeedPresenter) getPresenter()).retryFeed();
        }
    };

    /**
     * Pull on the normal list: same tracking and spinner as the error layout, but it asks the
     * presenter for a refresh instead of a retry.
     */
    private SwipeRefreshLayout.OnRefreshListener normalRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            log("normal refresh layout.");
            trackRefreshEvent();
            normalRefreshLayout.setRefreshing(true);
            ((FeedPresenter) getPresenter()).refreshFeed();
        }
    };



    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        // FeedViewState carries the feed, the pending feed, the scroll target and scrollY that the
        // other methods read and reset.
        return new FeedViewState();
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // The presenter gets the application-wide API provider so it can fetch and save feeds.
        return new FeedPresenter(ZalretoApplication.getInstance().getApiProvider());
    }

    @Override
    public void onNewViewInstance() {
        // Starts the first feed load when the base class reports a new view instance.
        log("on new view instance");
        ((FeedPresenter) getPresenter()).loadInitialFeed();
    }

    /**
     * The base class shows and hides these views: all error variants return the error refresh
     * layout, and both normal variants return the normal one.
     */
    @Override
    public View getErrorLayout() {
        return errorRefreshLayout;
    }

    @Override
    public View getNormalLayout() {
        return normalRefreshLayout;
    }
    /**
     * The alternate getters return the same views, so whichever getter the base class asks for,
     * the same layout changes visibility.
     */
    @Override
    public View getNormalLayoutAlt() {
        return normalRefreshLayout;
    }
    @Override
    public View getErrorLayoutAlt() {
        return errorRefreshLayout;
    }

    @Override
    public View getErrorLayoutTwo() {
        return errorRefreshLayout;
    }

    @Override
    public View getLoadingLayout() {
        return loadingView;
    }

    @Override
    public void onFeedLoaded(List<FeedModels> feeds) {
        // The base class handles its own state first; onFeedReceived then fills the adapter and
        // stops both spinners.
        super.onFeedLoaded(feeds);
        onFeedReceived(feeds);
    }

    /**
     * Applies a new feed or holds it back. Suppose dpToPx(50) gives 150 px on a 3x screen: with
     * scrollOffset at 40 the list is replaced at once, but at 300 the feed goes into pendingFeeds.
     * That way the cards do not jump under a user who has scrolled down, unless the presenter
     * forced the refresh.
     */
    @Override
    public void showFeed(List<FeedModels> feed) {

        // Before onCreateView has built the views there is nothing to update, so the call is
        // dropped, including the super call.
        if(layoutManager != null) {

            // A forced refresh bypasses the scroll check, so an explicit reload always replaces
            // the list.
            if (scrollOffset < DimensionUtils.dpToPx(50)|| ((FeedPresenter) getPresenter()).isForceRefresh()) {
                ((FeedViewState) getViewState()).pendingFeeds = null;
                // feed change, do necessary scroll
                int categoryId = ((FeedViewState) getViewState()).categoryId;

                // categoryId was read just before this call because applyFeed resets the scroll
                // target to NO_CATEGORY and so would hide whether a target existed.
                onFeedReceived(feed);
                // A forced refresh only clears its flag and does not move the list; only a normal
                // update with no target jumps back to the top.
                if (((FeedPresenter) getPresenter()).isForceRefresh()) {
                    ((FeedPresenter) getPresenter()).setForceRefresh(false);

                } else if (categoryId == NO_CATEGORY) {
                    // When a category target existed, applyFeed has already scheduled the scroll
                    // to it, so jumping to the top is skipped.
                    smoothScrollToPositionDelayed(0);

                }
            } else {
                ((FeedViewState) getViewState()).pendingFeeds = feed;
                ScaleAnimation scaleIn = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleIn.setInterpolator(new BounceInterpolator());
                scaleIn.setDuration(800);
                // Even when the new feed is only held as pending, both spinners stop so the pull
                // gesture ends.
                normalRefreshLayout.setRefreshing(false);
                errorRefreshLayout.setRefreshing(false);

            }
            // The base class is told in both branches, after the adapter work.
            super.showFeed(feed);
        }
    }
    /**
     * Stops both spinners, then sets up the error view. With the offline-cab preference on, its
     * action opens OfflineCabsActivity; otherwise it shows error type 1 and its action retries the
     * load. If the adapter already holds cards, the error view is hidden again and the normal list
     * stays, with only a toast.
     */
    @Override
    public void showError(Throwable e) {

        super.showError(e);
        // Read on every error, so a change to the preference applies to the next failure.
        boolean isOfflineCabsEnabled = Preferences.getInstance().getBoolean("is_offline_cab_enabled", false);
        normalRefreshLayout.setRefreshing(false);
        errorRefreshLayout.setRefreshing(false);
        // Only the message, action text, icon and click action change here; visibility is left to
        // the base class and to the check on existing cards below.
        if (isOfflineCabsEnabled) {
            errorView.setMessage(getString(R.string.offline_cabs_feed_info));
            errorView.setActionText(getString(R.string.try_now));
            errorView.icon.setImageDrawable(getResources().getDrawable(R.drawable.no_internet_icon));
            errorView.setOnActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), OfflineCabsActivity.class));

                }
            });
        } else {
            // In this branch both refresh layouts and the error view are made visible together.
            errorView.setErrorType(1);
            errorView.setVisibility(View.VISIBLE);
            errorRefreshLayout.setVisibility(View.VISIBLE);
            normalRefreshLayout.setVisibility(View.VISIBLE);
            errorView.setOnActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((FeedPresenter) getPresenter()).retryFeed();
                }
            });
        }
        // Existing cards take priority over the error screen: they stay visible and the user sees
        // the no-connection toast instead.
        if (adapter.getFeeds().size() != 0) {

            errorView.setVisibility(View.GONE);
            errorRefreshLayout.setVisibility(View.GONE);
            normalRefreshLayout.setVisibility(View.VISIBLE);
            ZalretoApplication.getInstance().showToast(getString(R.string.mvp_internet_not_connected));

        }

    }

    private boolean handleConnectionError(Throwable e) {
        // Only errors of type retrofit2.adapter.rxjava.HttpException count as connection errors; the toast appears only if a
        // feed is already held in the view state, and an IOException gets its own message.
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            if (((FeedViewState) getViewState()).feeds != null) {

                if (e instanceof IOException) {
                    ZalretoApplication.getInstance().showToast(getString(R.string.mvp_internet_not_connected));
                } else {
                    ZalretoApplication.getInstance().showToast(getString(R.string.mvp_internet_fail_msg));
                }
            }
            // The return value reports whether the error counted as a connection error;
            // onLoadError does not use it.
            return true;
        }
        return false;
    }

    @Override
    public void onLoadStarted() {
        super.onLoadStarted();
        log("Visibility: " + normalRefreshLayout.getVisibility() + " : " +
                errorRefreshLayout.getVisibility() + " : " + loadingView.getVisibility());
    }

    /**
     * Stops both spinners after the base class has handled the error, then lets
     * handleConnectionError decide whether a toast is needed.
     */
    @Override
    public void onLoadError(Throwable e) {
        super.onLoadError(e);
        log("Visibility: " + normalRefreshLayout.getVisibility() + " : " + errorRefreshLayout.getVisibility());
        normalRefreshLayout.setRefreshing(false);
        errorRefreshLayout.setRefreshing(false);
        // A toast appears only when a feed is already held, so the very first failed load shows
        // the error layout without one.
        handleConnectionError(e);
    }

    /**
     * For example, newInstance(4, 17) stores both ids; onCreateView copies them into the view
     * state, and the next applyFeed scrolls once to the card matching category 4 and article 17.
     */
    public static FeedFragment newInstance(int categoryId, int articleId) {
        FeedFragment fragment = new FeedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID_KEY, categoryId);
        bundle.putInt(ARTICLE_ID_KEY, articleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onOptionsItemSelected receives the profile menu item.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Finds the views and wires them in an order the later steps need: the layout manager and
        // adapter go on the RecyclerView before the trackers and touch helper, which take them as
        // arguments.
        View view  = inflater.inflate(R.layout.feed_fragment, container, false);
        normalRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        errorRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh2);
        errorView = (ErrorView) view.findViewById(R.id.feed_mvp_error_text_View);
        normalRefreshLayout.setOnRefreshListener(normalRefreshListener);
        errorRefreshLayout.setOnRefreshListener(errorRefreshListener);

       recyclerView = (RecyclerView) view.findViewById(R.id.feed_view);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The fragment is passed as all four listener roles, so every card callback comes back to
        // the methods of this class.
        adapter = new FeedAdapter(getActivity(), this, this, this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new android.support.v7.widget.ag());
        // A cache size of zero means every view that scrolls back into sight is bound again from
        // the adapter.
        recyclerView.setItemViewCacheSize(0);
        layoutManager.r();
        // Adds each dy (positive when scrolling down) to scrollOffset for the 50dp check in
        // showFeed.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dy;
            }
        });
        // Both trackers need the RecyclerView and layout manager built above.
        cardTracker = new CardViewTracker(recyclerView, layoutManager);
        datacardTracker = new DataCardViewTracker(recyclerView,layoutManager);
        // Attaches drag-and-drop handling whose callback acts on the same adapter.
        FeedItemTouchHelper dragDropHelper = new FeedItemTouchHelper(new FeedItemTouchCallback(adapter));
        dragDropHelper.attachToRecyclerView(recyclerView);

        normalRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.purple));
        errorRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.purple));

        redDotLayout = view.findViewById(R.id.fl_red_dot);
        redDot = view.findViewById(R.id.red_dot);

        apiService = ZalretoApplication.getInstance().getApiProvider().getFeedApi();

        loadingView = view.findViewById(R.id.ll_feed_loading);
        JhampakView jhampakView = (JhampakView) view.findViewById(R.id.feed_loading_view);
        // Without arguments the view state keeps its current scroll target and scrollY.
        if (getArguments() != null) {
            int categoryId = getArguments().getInt(CATEGORY_ID_KEY, NO_CATEGORY);
            int articleId = getArguments().getInt(ARTICLE_ID_KEY, NO_ARTICLE);
            ((FeedViewState) getViewState()).setScrollTarget(categoryId, articleId);
            // newInstance does not write "Y", so it defaults to 0 unless a caller put it in the
            // arguments.
            int y = getArguments().getInt("Y", 0);
            ((FeedViewState) getViewState()).scrollY = y;
        }
        // Needs the host activity to be a LandingActivity when the preference is off, because that
        // branch casts it.
        syncOfflineCabStatus();
        return view;
    }

    /**
     * With the offline-cab preference already on, the cab card is refreshed at once. Otherwise the
     * method waits on the landing activity's cab sync stream and refreshes only when that stream
     * emits true and the preference has been turned on by then. A host that is not a
     * LandingActivity throws ClassCastException at the cast.
     */
    private void syncOfflineCabStatus() {

        boolean isOfflineCabsEnabled = Preferences.getInstance().getBoolean("is_offline_cab_enabled", false);
        // The same preference key decides the error view's offline-cab action in showError.
        if (isOfflineCabsEnabled) {
            notifyCabCardChanged();
        } else {
            LandingActivity landingActivity = (LandingActivity) getActivity();
            // The work runs on an io thread and results come back on the main thread, where
            // notifyCabCardChanged goes on to touch the adapter.
            landingActivity.observeCabSyncStatus().subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void a(Throwable e) {
                            Logger.log(TAG, "onError: something wrong while fetching cab sync status " + e.getMessage());
                        }

                        @Override
                        public void a(Boolean isOfflineCabOn) {
                            if (isOfflineCabOn) {
                                if (Preferences.getInstance().getBoolean("is_offline_cab_enabled", false)) {
                                    notifyCabCardChanged();
                                }
                            }
                        }
                    });

        }
    }

    /**
     * Subscribes to the adapter's action stream once the activity exists, sending each FeedTypes
     * to dispatchAction; the Throwable overload logs and prints the stack trace.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        adapter.observeActions()
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .d(rx.schedulers.Schedulers.io())
                .b(new Subscriber<FeedTypes>() {


                    @Override
                    public void onCompleted() {
                        log("Feed observer on completed.");

                    }

                    @Override
                    public void a(Throwable e) {
                        log("Feed observer on error: " + e);
                        e.printStackTrace();

                    }

                    @Override
                    public void a(FeedTypes feedTypes) {
                        log("Feed observer on next: " + feedTypes);
                        dispatchAction(feedTypes);
                    }
                });

    }

    /**
     * Watches the base activity's cab status; on status 1 or -1 it rebinds the first adapter item
     * whose view type is 21. For view types [3, 21, 5, 21], only position 1 is rebound.
     */
    private void notifyCabCardChanged() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.observeCabStatus()
                .d(rx.schedulers.Schedulers.io())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void a(Throwable e) {
                    }

                    @Override
                    public void a(Integer status) {
                        // Other status values leave the adapter untouched.
                        if (status == 1 || status == -1) {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                // The loop breaks after the first match, so later items of the
                                // same type stay as they were.
                                if (adapter.getItemViewType(i) == 21) {
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }

                    }
                });
    }

    /**
     * On resume, finds the first feed item of type 23, hands its position to the data-card
     * tracker, records in BalanceManager whether such a card exists, and rebinds that item. A null
     * or empty feed skips all of this.
     */
    @Override
    public void onResume() {
        super.onResume();

        List<FeedModels>feed = adapter.getFeeds();
        if(feed!=null) {
            if(feed.size()!=0) {
                boolean toShow = false;
                int pos = -1;
                // Only the first type-23 item is tracked, because the loop breaks when it finds
                // one.
                for (int i = 0; i < feed.size(); i++) {
                    if (feed.get(i).type == 23) {
                        datacardTracker.trackPosition(i);
                        toShow = true;
                        pos = i;
                        break;
                    }
                }

                // The flag is written in both cases, so a card that is gone clears the earlier
                // true.
                if(toShow){
                    BalanceManager.getInstance().setDataCardShown(true);
                }else {
                    BalanceManager.getInstance().setDataCardShown(false);
                }
                adapter.notifyItemChanged(pos);

            }

        }


    }

    /**
     * Pausing stops card tracking and sports polling through onHidden, then tells the application
     * the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        log("unsubscribe feed.");
        onHidden();
        ZalretoApplication.getInstance().onScreenPaused();
    }

    /**
     * Visibility changes from the host switch tracking and polling on and off. This can happen
     * before onCreateView, which is why onShown and onHidden check cardTracker for null and
     * startCardPolling returns early while no URL is registered.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onShown();
        } else {
            onHidden();
        }
    }

    /**
     * Starts tracking and restarts polling for the cards visible now.
     */
    public void onShown() {
        if(cardTracker != null) {
            cardTracker.startTracking();
        }
        startCardPolling();

    }

    /**
     * The counterpart of onShown; onPause also calls it.
     */
    public void onHidden() {
        if(cardTracker != null) {
            cardTracker.stopTracking();
        }
        stopCardPolling();
    }


    /**
     * Stores the RecyclerView's Y coordinate as scrollY before the base class saves its state.
     * applyFeed later uses this value as a smooth-scroll distance when no card target matches.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (recyclerView != null) {
            ((FeedViewState) getViewState()).scrollY = (int) recyclerView.getY();
        }
        super.onSaveInstanceState(savedInstanceState);
        Logger.log(TAG, "write to saved instance.");
    }

    /**
     * Both pull-to-refresh listeners send this same click event, with fixed Home screen
     * properties.
     */
    private void trackRefreshEvent() {

        com.segment.analytics.Properties refreshProps = new com.segment.analytics.Properties();

        refreshProps.putValue("Action", "click");
        refreshProps.putValue("category", "Home");
        refreshProps.putValue("Screen", "Screen_Home");

        AnalyticsTracker.trackEvent("Home_DragToRefresh", refreshProps);

    }

    /**
     * A refresh asked for from outside, with a new scroll target for the result. The spinner goes
     * on the error layout when the adapter is empty, because that layout is the one shown then,
     * and on the normal list otherwise.
     */
    public void onFeedRefreshRequested(int categoryId, int articleId) {
        if(getViewState() !=null ) {
            ((FeedViewState) getViewState()).setScrollTarget(categoryId, articleId);
        }
       loadFeed();
        // The check runs after loadFeed has started the request, so it tests the cards shown
        // before the refresh.
        if(adapter.getFeeds().size() == 0 ) {
            errorRefreshLayout.setRefreshing(true);
        }else {
            normalRefreshLayout.setRefreshing(true);
        }

    }

    /**
     * Asks for a refresh, not a retry, and does nothing when no presenter is attached.
     */
    private void loadFeed() {
        if(getPresenter()!= null ) {
            ((FeedPresenter) getPresenter()).refreshFeed();
        }
    }

    /**
     * Puts the list into the adapter, card tracker and view state, then uses the one-time scroll
     * target.
     */
    private void applyFeed(List<FeedModels> feed) {
        Logger.log(TAG, "feed updated: " + feed.size());
        adapter.setFeeds(feed);
        recyclerView.invalidate();
        cardTracker.updateFeeds(feed);
        ((FeedViewState) getViewState()).feeds = feed;
        // The target and scrollY are copied to locals first, because the view state is cleared
        // before the scroll is scheduled.
        int categoryId = ((FeedViewState) getViewState()).categoryId;
        int articleId = ((FeedViewState) getViewState()).articleId;
        int y = ((FeedViewState) getViewState()).scrollY;
        ((FeedViewState) getViewState()).setScrollTarget(NO_CATEGORY, NO_ARTICLE);
        ((FeedViewState) getViewState()).scrollY = 0;
        // The view state now holds NO_CATEGORY, NO_ARTICLE and 0, so a later feed does not scroll
        // again. For target (4, 17) found at index 6 this schedules a smooth scroll to 6; when
        // findPosition returns -1 the list scrolls by the saved y instead, which is 0 when nothing
        // was saved.
        int index = adapter.findPosition(categoryId, articleId);
        log("Scroll to " + index + " or y: " + y);
        if (index != -1) {
            smoothScrollToPositionDelayed(index);
        } else {
            smoothScrollByDelayed(y);
        }
    }

    /**
     * Resets the two stored flags for cards scrolled past before the new list goes in, then stops
     * both spinners.
     */
    public void onFeedReceived(List<FeedModels> feeds) {

        // Both flags are cleared for every new feed, so any count of cards scrolled past starts
        // again with each list.
        Preferences.getInstance().putBoolean("seven_cards_scrolled", false);
        Preferences.getInstance().putBoolean("all_cards_scrolled", false);
        applyFeed(feeds);
        normalRefreshLayout.setRefreshing(false);
        errorRefreshLayout.setRefreshing(false);

        // The first-scroll watcher is set up only until "scroll_initial" has been stored once.
        if (!Preferences.getInstance().getBoolean("scroll_initial", false)) {
            watchFirstScroll();
            if (getUserVisibleHint()) {

            }
        }
    }

    /**
     * Wraps a new scroll listener in an observable that emits on any real movement. The 200 ms
     * debounce turns a burst of scroll callbacks into one emission after movement pauses, and each
     * emission stores "scroll_initial" as true. Every call adds another listener to the
     * RecyclerView.
     */
    public void watchFirstScroll() {
        rx.Observable.create(new rx.Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // RecyclerView also calls onScrolled with zero deltas after a layout pass,
                        // so these callbacks are ignored and do not count as a user scroll.
                        if (dx != 0 || dy != 0) {
                            subscriber.onNext((Void) null);
                        }
                    }
                });
            }
        })
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(FeedFragment::markScrollInitial);

    }

    /**
     * Static so that it can be passed as a method reference; the Void argument carries nothing.
     */
    private static void markScrollInitial(Void ignored) {
        Preferences.getInstance().putBoolean("scroll_initial", true);

    }

    /**
     * Asks the factory for a menu matching this card. When it returns null, no menu is shown and
     * no click is tracked.
     */
    @Override
    public <T extends FeedModels> void showCardMenu(final int adapterPosition, T item) {
        FeedMenuDialog dialog = FeedMenuDialogFactory.create(adapterPosition, item);

        // Set as the target fragment, the dialog can reach this fragment's FeedMenuListener
        // methods through getTargetFragment.
        if (dialog != null) {
            dialog.setTargetFragment(FeedFragment.this, -1);
            dialog.show(getFragmentManager(), TAG);
            trackOverflowClick(item.type);
        }
    }

    /**
     * Sends the overflow-icon click with the card type as a string label; for example, type 12
     * becomes label "12".
     */
    private void trackOverflowClick(int cardType) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.page("feed")
                .category("feed")
                .label(cardType + "")
                .event(R.string.home_overflow_icon_click);
        Analytics.send(builder);
    }

    /**
     * Opens the gate-pass dialog for the given flight card.
     */
    @Override
    public void showFlightGatePass(FlightFeed flightFeed) {
        FlightGatePassDialog dialog = FlightGatePassDialog.newInstance(flightFeed);
        dialog.show(getFragmentManager(), TAG);
    }

    /**
     * Shows a loading dialog, fetches the movie list, and opens the listing for the card position
     * when at least one movie comes back. The Throwable overload and the array overload both
     * dismiss the loading dialog, so it closes on failure as well as on success.
     */
    @Override
    public void showMovieListing(final int position) {

        LoadingDialog dialog = LoadingDialog.from(getView());
        final LoadingDialog loadingDialog = dialog;
        // Shown before the request starts, so the user cannot act on the card again while the list
        // loads.
        loadingDialog.show();

        apiService.getMovies()
                  .a(NetworkUtils.networkTransformer())
                  .d(rx.schedulers.Schedulers.io())
                  .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                  .b(new Subscriber<MovieDetails[]>() {
                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void a(Throwable e) {
                          ZalretoApplication.getInstance().showToastRes(R.string.movie_error_load);
                          Logger.logMessage(e.toString());
                          loadingDialog.dismiss();
                      }

                      @Override
                      public void a(MovieDetails[] movieDetails) {
                          loadingDialog.dismiss();
                          // A null or empty array gets the same error toast as a failed request.
                          if (movieDetails == null || movieDetails.length == 0) {
                              ZalretoApplication.getInstance().showToastRes(R.string.movie_error_load);
                          } else {
                              MovieListingFragment dialog = MovieListingFragment.newInstance(position, movieDetails);
                              dialog.show(getFragmentManager(), TAG);
                          }
                      }
                  });
    }

    /**
     * Slides the card's view out to the right and removes it from the adapter when the animation
     * ends. Removing a settings card also reloads the feed.
     */
    @Override
    public void animateCardRemoval(final int position) {

        // Checked before anything is removed, because the item at this position changes once the
        // adapter drops it.
        boolean wasSettingsCard = adapter.getFeeds().get(position) instanceof SettingsFeed;

        // Drops any sports-card URL registered for this position, which also restarts polling.
        removeCardUrl(position);
        // Moves the view one full parent width to the right over 150 ms, with no vertical
        // movement.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        anim.setDuration(150);
        // Fill-after keeps the view out of sight at the end of the animation until the adapter
        // removes it.
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        final boolean finalWasSettingsCard = wasSettingsCard;
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                adapter.removeItem(position);
                // Only a removed settings card triggers a reload in the animated path.
                if (finalWasSettingsCard) {
                    loadFeed();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // When no view is laid out for this adapter position the item is removed right away with
        // no animation and the feed is reloaded.
        View child = layoutManager.findViewByPosition(position);
        if (child == null) {
            adapter.removeItem((position));
            loadFeed();
        } else {
            child.startAnimation(anim);
        }


    }

    /**
     * An empty feed needs no handling here.
     */
    @Override
    public void onEmptyFeed() {
    }



    /**
     * The profile item opens UserProfileActivity and reports the event handled; all other items go
     * to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = false;
        if (item.getItemId() == R.id.view_profile) {
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            startActivity(intent);
            retVal = true;
        } else {
            retVal = super.onOptionsItemSelected(item);
        }

        return retVal;
    }

    /**
     * When the snackbar helper accepts the share URL, the URL is shown as a snackbar through
     * showShareToast; otherwise the system share goes out with the body text.
     */
    @Override
    public void handleShare(int categoryId, int articleId, String body, String shareUrl, boolean canShare) {


            // In the snackbar branch the category and article ids are passed along but the body is
            // not shown.
            if (AppUtils.SnackbarHelper.canShow(shareUrl)) {
                showShareToast(categoryId, articleId, shareUrl);
            } else {
                AppUtils.share(getActivity(), body, shareUrl, canShare);
            }


    }

    @Override
    public void showShareToast(int categoryId, int articleId, String msg) {
        AppUtils.SnackbarHelper.show(getActivity(), getView(), msg);
    }

    /**
     * Posts one card-action map to the feed API; the result is only logged, and nothing in the UI
     * waits for it.
     */
    private void sendSwipeEvent(final HashMap data) {

        apiService.sendFeedAction(data).a(NetworkUtils.networkTransformer()).a(rx.schedulers.Schedulers.io()).d(rx.schedulers.Schedulers.io())
                .b(new Subscriber<okhttp3.ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        log("on swipe complete");
                    }

                    @Override
                    public void a(Throwable e) {
                        log("on swipe error: " + e);
                    }

                    @Override
                    public void a(okhttp3.ResponseBody aeValue) {
                        log("on swipe next: " + String.valueOf(data));
                    }
                });
    }

    /**
     * Sends a preference update with state 0 for the liked card, removes the first type-5 item,
     * and animates the liked card away. If the card is at 4 and the type-5 item at 2, removing
     * that item moves the card to 3 and 3 is animated; a type-5 item at 6 leaves 4 unchanged.
     */
    @Override
    public void onCardLiked(int adapterPosition) {
        FeedModels feedData = adapter.getFeeds().get(adapterPosition);
        // A null item at this position skips the report, the removal and the animation.
        if (feedData != null) {
            // The card id and card type become the id and category of the preference update.
            sendPrefUpdate(feedData.getId(), feedData.type, 0);

            List<FeedModels> feedList = adapter.getFeeds();
            for (int i = 0; i < feedList.size(); i++) {
                FeedModels data = feedList.get(i);
                // Removing that item first can shift later positions down by one, so
                // adapterPosition is moved down to match.
                if (data.type == 5) {
                    // Removing the item at i shifts later positions down by one. For example, i =
                    // 1 and adapterPosition = 3 turn into 2.
                    if (i < adapterPosition) adapterPosition--;
                    adapter.removeItem(i);
                    break;
                }
            }
            animateCardRemoval(adapterPosition);
        }

    }

    /**
     * Same shape as onCardLiked, but it reports a delete action through onCardDeleted instead of a
     * preference update.
     */
    @Override
    public void onCardDisliked(int adapterPosition) {

        FeedModels feedData = adapter.getFeeds().get(adapterPosition);
        if (feedData != null) {
            // onCardDeleted takes the type first and the article second; the values are passed in
            // the order shown here.
            onCardDeleted(feedData.getId(), feedData.type);
            // remove "no interesting section"
            List<FeedModels> feedList = adapter.getFeeds();
            for (int i = 0; i < feedList.size(); i++) {
                FeedModels data = feedList.get(i);
                if (data.type == 5) {
                    if (i < adapterPosition) adapterPosition--;
                    adapter.removeItem(i);
                    break;
                }
            }
            animateCardRemoval(adapterPosition);
        }


    }

    /**
     * Reports the hidden card as a click with its child article id, then removes the first type-5
     * item and animates the card away as the like and dislike paths do. The item is read without a
     * null check.
     */
    @Override
    public void onCardHidden(int adapterPosition) {
        List<FeedModels> feeds = adapter.getFeeds();
        FeedModels data = feeds.get(adapterPosition);
        // The report goes through onCardClicked, so the server gets action type 2 for a hidden
        // card.
        onCardClicked(data.type, data.getId(), data.getChildArticleId());
        for (int i = 0; i < feeds.size(); i++) {
            FeedModels item = feeds.get(i);
            if (item.type == 5) {
                if (i < adapterPosition) adapterPosition--;
                adapter.removeItem(i);
                break;
            }
        }
        animateCardRemoval(adapterPosition);

    }

    /**
     * Wraps id, category and state in one map and sends it as a one-element list; the outcome is
     * only logged.
     */
    private void sendPrefUpdate(int id, int category, int state) {
    HashMap map = new HashMap();
    map.put("id", id);
    map.put("category", category);

    map.put("state",state);
    apiService.updatePreferences(Arrays.asList(new HashMap[]{map})).a(NetworkUtils.networkTransformer()).a(rx.schedulers.Schedulers.io()).d(rx.schedulers.Schedulers.io())
        .b(new Subscriber<Void>() {
            public void onCompleted() {
                log("Pref update completed.");
            }

            public void a(Throwable e) {
                log("Error occureed while updating pref.");
            }

            public void a(Void aVoid) {
                log("Pref update onnext: " + String.valueOf(map));
            }
        });
    }

    private static void log(Object o) {
        Logger.log(TAG, o);
    }

    /**
     * Reports action type 2. With no child (-1), or a child equal to the article, the articles
     * list is just the article: (7, 100, -1) sends articles [100]. A different child is sent with
     * the article as its category: (7, 100, 205) sends articles [205] and article_category 100.
     */
    @Override
    public void onCardClicked(int feedType, int articleId, int childId) {
        log("Card clicked: " + feedType + " : " + articleId + " : " + childId);
        HashMap map = new HashMap();
        map.put("category", feedType);
        map.put("action_type", 2);
        // The map is a raw HashMap, so ints and lists go in side by side and are sent as given.
        if (childId == -1||childId == articleId ) {
            map.put("articles", Arrays.asList(new Integer[]{articleId}));
        } else {
            map.put("articles", Arrays.asList(new Integer[]{childId}));
            map.put("article_category", articleId);
        }
        log("on Feed Click: "+map);
        sendSwipeEvent(map);
    }

    /**
     * Reports action type 1 for a swipe. A null list, or one holding only the article itself,
     * sends [articleId]. Anything else sends the whole list with the article as category; for
     * article 30 with swipeList [31, 32], that is articles [31, 32] and article_category 30.
     */
    @Override
    public void onCardSwiped(int feedType, int articleId, final List<Integer> swipeList) {

        // The tracker gets the adapter's current list before the report, so it tracks the cards as
        // they stand after the swipe.
        cardTracker.updateFeeds(adapter.getFeeds());
        log("Card swiped: " + feedType + " : " + articleId + " : " + swipeList);
        HashMap map = new HashMap();
        map.put("category", feedType);
        map.put("action_type", 1);

        // swipeList.get(0) == articleId unboxes the Integer, so the values are compared, not
        // object identity.
        if (swipeList == null || (swipeList.size() == 1 && swipeList.get(0) == articleId)) {
            map.put("articles", Arrays.asList(new Integer[]{articleId}));


        } else {
            map.put("articles", swipeList);
            map.put("article_category", articleId);
        }


        sendSwipeEvent(map);
    }

    /**
     * Saves the adapter's whole current list through the presenter and mirrors it into the view
     * state, so a recreated view sees the update.
     */
    @Override
    public void onFeedItemUpdated(FeedModels feed) {
        ((FeedPresenter) getPresenter()).saveFeeds(adapter.getFeeds());
        ((FeedViewState) getViewState()).feeds = adapter.getFeeds();
    }

    /**
     * Reports action type 4 with a single-element articles list.
     */
    public void onCardDeleted(int feedType, int articleId) {
        log("Card deleted: " + feedType + " : " + articleId);
        HashMap map = new HashMap();
        map.put("category", feedType);
        map.put("action_type", 4);

        map.put("articles", Arrays.asList(new Integer[]{articleId}));

        sendSwipeEvent(map);
    }

    /**
     * Fetches the horoscope feed for an insight id, puts the first result into the adapter, and
     * opens the carousel with that result's categories. The Throwable overload shows a generic
     * error toast.
     */
    public void loadHoroscopeCarousel(int insightId) {

        rx.Observable<HoroscopeFeed[]> horoscopeCardData = ZalretoApplication.getInstance().getApiProvider().getFeedApi().getHoroscopeFeed(insightId);
        RxUtils.applySchedulers(horoscopeCardData).b(new Subscriber<HoroscopeFeed[]>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void a(Throwable e) {
                ZalretoApplication.getInstance().showToast(getString(R.string.toast_some_error_occurred));
            }

            @Override
            public void a(HoroscopeFeed[] horoscopeFeeds) {
                // Only element 0 of the response is used, both for the adapter and for the
                // carousel's category list.
                adapter.updateHoroscope(horoscopeFeeds[0]);

                //then call carousel activity

                Intent intent = new Intent(getContext(), HoroscopeCaroselActivity.class);
                intent.putExtra("page_source", "feed");
                Bundle bundle = new Bundle();
                bundle.putParcelableArray("category_list", AppUtils.toParcelableArray(horoscopeFeeds[0].content.categories));
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        });

    }


    /**
     * Waits 50 ms and then, on the main thread, smooth-scrolls to y taken as an adapter position.
     * Failures are logged through logScrollError.
     */
    @Override
    public void scheduleSmoothScroll(final int y) {
        rx.Observable.just(Integer.valueOf(y)).delay(50, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::smoothScrollTo, FeedFragment::logScrollError);
    }

    /**
     * The Integer unboxes into smoothScrollToPosition, so the value is an adapter position, not a
     * pixel offset.
     */
    private void smoothScrollTo(Integer positionToScroll) {
        recyclerView.smoothScrollToPosition(positionToScroll);
    }

    private static void logScrollError(Throwable e) {
        log("error in scroll : " + e);
    }

    /**
     * Every action first calls its callback's onHandled, including codes that match no case, which
     * then do nothing more. The remaining codes open screens, dialogs or deep links, send
     * tracking, refresh data, or register a sports card for polling.
     */
    private void dispatchAction(FeedTypes feedTypes) {
        feedTypes.callback.onHandled();
        switch (feedTypes.action) {
            case 1:
                openHoroscopeCarousel(feedTypes);
                break;
            case 3:
                openMedia(feedTypes);
                break;
            case 7:
                showHoroscopeSelection();
                break;
            case 5:
                openGridItem(feedTypes);
                break;
            case 4:
                openNews(feedTypes);
                break;
            case 2:
                trackHoroscopeSetClicked(feedTypes);
                trackHoroscopeConfirmShown(feedTypes);
                confirmHoroscope(feedTypes);
                break;
            case 6:
                Preferences.getInstance().putBoolean("scroll_initial", false);
                watchFirstScroll();
                break;
            case 8:
                AppUtils.shareText(getActivity(), (String) feedTypes.extra);
                break;

            case 9:
                openDeepLink(feedTypes, feedTypes.data.getDetails().getItems()[0].deepLink, false);
                break;

            case 10:
                openDeepLink(feedTypes, ((HotDealsFeed)(feedTypes.data)).deal.deepLink, true);
                break;
            case 11:
                refreshPnr((String)(feedTypes.extra));
                trackPnrRefresh();
                break;
            case 12:
                startAccessibilityTutorial();
                break;
            case 13:
                // Action 13 fetches the USSD regex when no update has been stored yet.
                if (!Prefs.getInstance().getBoolean("isUSSDRegexUpdated", false)) {
                    updateUssdRegex(feedTypes);
                } else {
                    // -1 marks that no update time has been stored.
                    long timeStamp = Prefs.getInstance().getLong("lastUSSDRegexUpdateTimeStamp", -1L);
                    long current = Calendar.getInstance().getTimeInMillis();
                    // 24 h is 86,400,000 ms: a stored update 10 h old dials the stored code
                    // directly, while one 30 h old fetches the regex again first.
                    if (current <= timeStamp + (24 * 60 * 60 * 1000) && timeStamp != -1) {

                        String ussdNumber = BalanceManager.getInstance().getUssdCode();
                        if (!TextUtils.isEmpty(ussdNumber) && ussdNumber.startsWith("*")) {
                            // ACTION_CALL places the call without an extra confirmation screen.
                            // Uri.encode escapes characters such as #, which would otherwise start
                            // a URI fragment and cut the code short.
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(ussdNumber)));
                            startActivity(callIntent);

                        }

                    } else {
                        updateUssdRegex(feedTypes);
                    }
                }

                break;
            case 14:
                // Action 14 carries the card's adapter position as an Integer extra, and that
                // position becomes the key in cardUrls.
                subscribeForCard(feedTypes.data, (Integer) feedTypes.extra);
                break;

        }
    }

    /**
     * Fetches the USSD regex for the card's operator and circle. When a result arrives, it stores
     * the fetch time, pushes new regex data on when the hash differs, fills in any missing balance
     * or data USSD codes, and dials the resulting code. The Throwable overload only logs.
     */
    private void updateUssdRegex(FeedTypes<Void, DataBalanceCardFeed> feedTypes) {
        DataBalanceCardFeed card = feedTypes.data;


        // RxUtils.applySchedulers wraps the request, so the callbacks below can start an activity.
        RxUtils.applySchedulers(ZalretoApplication.getInstance().getApiProvider().getRechargeApi()
                        .getUssdRegex(card.operatorInfo.operator, card.operatorInfo.circle))
               .b(new Subscriber<Data.UssdRegex>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void a(Throwable e) {
                      Logger.log(TAG,e.getLocalizedMessage());
                   }

                   @Override
                   public void a(Data.UssdRegex regex) {
                     // The stored fetch time is what the 24-hour check in dispatchAction compares
                     // against, whether or not the hash changed.
                     String previousHash = Preferences.getInstance().getString("ussd_regex_hash","");
                     Prefs.getInstance().putLong("lastUSSDRegexUpdateTimeStamp", Calendar.getInstance().getTimeInMillis());
                       // The hash comparison ignores case; on a difference the regex data goes to
                       // RegexUpdateReceiver as an event of type 1.
                       if (!previousHash.equalsIgnoreCase(regex.hash)) {
                           Prefs.getInstance().putBoolean("isUSSDRegexUpdated", true);
                           log("update regex for ussd");

                           RegexUpdateReceiver sqlReciever = new RegexUpdateReceiver();
                           RegexUpdateEvent ussdRegexEvent = new RegexUpdateEvent();
                           ussdRegexEvent.type = 1;
                           ussdRegexEvent.data = regex.regexData;
                           sqlReciever.onEvent(ussdRegexEvent);
                       } else {
                           log("no need to update regex for ussd");
                       }
                       final BalanceManager btm = BalanceManager.getInstance();
                       final boolean isTComReadYes = btm.isBalanceUssdSet();
                       final boolean isTVodYes = btm.isDataUssdSet();
                       // Codes are assigned only when at least one of the two is unset; a code
                       // already set is kept.
                       if (!isTComReadYes || !isTVodYes) {
                           int dataType = btm.getNetworkType();
                           log("Call tel  for data type: " + dataType);
                           // With network type 2, both codes unset and the codes [type 1 "*111#",
                           // type 2 "*222#"], the balance code becomes "*111#" and the data code
                           // becomes "*222#". A code matching the network type is tried for data
                           // before the type-1 check for balance.
                           for (Data.UssdRegex.UssdCode telData : regex.codes) {
                               if (telData.type == dataType && !isTVodYes) {
                                   btm.setDataUssd(telData.code);
                               } else if (telData.type == 1 && !isTComReadYes) {
                                   btm.setBalanceUssd(telData.code);
                               }
                           }

                       }
                       // Dials only a non-empty code that starts with "*"; any other value leaves
                       // the call out.
                       String ussdNumber = btm.getUssdCode();
                       if (!TextUtils.isEmpty(ussdNumber) && ussdNumber.startsWith("*")) {

                           Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(ussdNumber)));
                           startActivity(callIntent);
                       }
                   }
               });
    }

    /**
     * Reports the network and subscription type, then opens the accessibility tutorial at once
     * without waiting for the report.
     */
    private void startAccessibilityTutorial() {

        List<DeviceDetail> dataList = new ArrayList<>();
        int networkType = BalanceManager.getInstance().getNetworkType();
        int subscriptionType = BalanceManager.getInstance().getSubscriptionType();
        // Network type 2 is reported as NET_2G and every other value as NET_3G; subscription type
        // 1 as POSTPAID and every other value as PREPAID.
        DeviceDetail networkData = new DeviceDetail("networkType", networkType == 2 ? "NET_2G" : "NET_3G");
        DeviceDetail subData = new DeviceDetail("subscriptionType", subscriptionType == 1 ? "postpaid".toUpperCase() : "prepaid".toUpperCase());
        dataList.add(networkData);
        dataList.add(subData);
        // The post runs apart from the activity start; its result is only logged.
        sendDeviceDetails(dataList);
        Intent intent = new Intent(getActivity(), AccessibilityTutorialActivity.class);
        intent.putExtra("from_activity", true);
        startActivity(intent);
    }

    /**
     * Posts the device-detail list; every outcome is only logged together with the sent data.
     */
    private void sendDeviceDetails(final List<DeviceDetail> dataList) {
        apiService.postDeviceDetails(dataList).a(NetworkUtils.networkTransformer()).a(rx.schedulers.Schedulers.io()).d(rx.schedulers.Schedulers.io())
                .b(new Subscriber<DeviceDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        log("on post details complete");
                    }

                    @Override
                    public void a(Throwable e) {
                        log("on post detail error: " + e);
                    }

                    @Override
                    public void a(DeviceDetailResponse aeValue) {
                        log("on post next: " + String.valueOf(dataList));
                    }
                });
    }

    /**
     * Requests the PNR status for the given number through RxUtils.applySchedulers; errors are
     * logged.
     */
    private void refreshPnr(String pnr) {
        RxUtils.applySchedulers(apiService.getPnrStatus(pnr))
                .b(new Subscriber<PnrFeed>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Logger.log(TAG, (Object) e);
                    }

                    @Override
                    public void a(PnrFeed pnrFeed) {
                    }
                });
    }

    /**
     * Sends the PNR refresh click as a feature event, with feature_category 0 added to the Home
     * properties.
     */
    private void trackPnrRefresh() {
        com.segment.analytics.Properties refreshProps = new com.segment.analytics.Properties();
        refreshProps.putValue("Action", "click");
        refreshProps.putValue("category", "Home");
        refreshProps.putValue("Screen", "Screen_Home");
        refreshProps.putValue("feature_category", 0);
        AnalyticsTracker.trackFeatureEvent("Train_PNR_Refresh_Clicked", refreshProps);
    }

    /**
     * Opens the sign picker; confirming a sign comes back as action 2, which confirmHoroscope
     * handles.
     */
    private void showHoroscopeSelection() {
        SelectHoroscopeDialog dialog = new SelectHoroscopeDialog();
        dialog.show(getFragmentManager(), TAG);
    }

    /**
     * An empty link switches the landing activity to tab 2. Otherwise the link's grid_type decides
     * whether a food or cab tile event goes to the attribution library before the deep link opens.
     */
    private void openGridItem(FeedTypes<String, GridFeed> feedTypes) {
        // TextUtils.isEmpty treats null and "" alike, and in both cases the host activity is cast
        // to LandingActivity.
        if (TextUtils.isEmpty(feedTypes.extra)) {
            ((LandingActivity) getActivity()).selectTab(2);
        } else {
            Uri uri = Uri.parse(feedTypes.extra);
            // Only the "ordering" and "cabs" values send an event; any other grid_type just opens
            // the link.
            if ("ordering".equals(uri.getQueryParameter("grid_type"))) {
                com.appsflyer.AppsFlyerLib.a(ZalretoApplication.getInstance(), "Clicked_tile_food", "true");
            }
            if ("cabs".equals(uri.getQueryParameter("grid_type"))) {
                com.appsflyer.AppsFlyerLib.a(ZalretoApplication.getInstance(), "Clicked_tile_cabs", "true");
            }
            DeepLinkRouter.forUri(uri).open(getActivity());

        }
    }

    /**
     * Parses the given url and opens it through DeepLinkRouter from the host activity.
     */
    private void openDeepLink(FeedTypes<ActivityOptions, HotDealsFeed> feedTypes, String url, boolean isDeal) {
        DeepLinkRouter.forUri(Uri.parse(url)).open(getActivity());
    }

    /**
     * Opens a news card. View type 0 opens the first article in WebFeedActivity. Other view types
     * open NewsListActivity with all of the card's articles, and on Lollipop and later the two
     * tagged views animate over as shared elements. The card must hold at least one article, since
     * element 0 is always read.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openNews(FeedTypes<ActivityOptions, NewsFeed> feedTypes) {

        //changes for shared element transition
        View view1 = feedTypes.view.findViewById(R.id.news_view1);
        View view2 = feedTypes.view.findViewById(R.id.news_view2);

        String VIEW1 = "object1";
        String VIEW2 = "object2";
        // The transition names are set before the branch, so the views carry them on every path;
        // only the Lollipop branch passes them on.
        ViewCompat.setTransitionName(view1, VIEW1);
        ViewCompat.setTransitionName(view2, VIEW2);

        // The web path sends only the first article's ids and a URL built from its category id and
        // article id.
        if (feedTypes.data.content.viewType == 0) {
            Intent intent = new Intent(getContext(), WebFeedActivity.class);
            intent.putExtra("article_id", feedTypes.data.content.articles.get(0).id);
            intent.putExtra("article_category_id", feedTypes.data.content.articles.get(0).categoryId);
            intent.putExtra("url", "https://api.cardstream.example/feed/news/view/" + feedTypes.data.content.articles.get(0).categoryId + "/" + feedTypes.data.content.articles.get(0).id);
            intent.putExtra("is_progress", true);
            intent.putExtra("title", getString(R.string.title_news));
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The two views are paired with the same names set above, which the scene transition
            // uses to match them in the new activity.
            ActivityOptions options = ActivityOptions
                    .makeSceneTransitionAnimation(getActivity(), new Pair<View, String>(view1, VIEW1), new Pair<View, String>(view2, VIEW2));
            Intent intent = new Intent(getContext(), NewsListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("article_id", feedTypes.data.content.articles.get(0).id);
            bundle.putInt("article_category_id", feedTypes.data.content.articles.get(0).categoryId);
            bundle.putParcelableArray("category_list", AppUtils.toParcelableArray(feedTypes.data.content.categories));
            // The articles are copied into an ArrayList so they can be stored with
            // putSerializable.
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < feedTypes.data.content.articles.size(); i++) {
                list.add(feedTypes.data.content.articles.get(i));
            }
            bundle.putSerializable("news", list);
            intent.putExtra("data", bundle);
            getActivity().startActivity(intent, options.toBundle());
        } else {
            Intent intent = new Intent(getContext(), NewsListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("article_id", feedTypes.data.content.articles.get(0).id);
            bundle.putInt("article_category_id", feedTypes.data.content.articles.get(0).categoryId);
            bundle.putParcelableArray("category_list", AppUtils.toParcelableArray(feedTypes.data.content.categories));
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < feedTypes.data.content.articles.size(); i++) {
                list.add(feedTypes.data.content.articles.get(i));
            }
            bundle.putSerializable("news", list);
            intent.putExtra("data", bundle);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Looks up the sign name in HoroscopeFeed.SIGNS with the selected value and sends it under
     * section "20"; the set-click and confirm tracking methods build the same event with other
     * event names.
     */
    private void trackHoroscopeConfirmShown(FeedTypes<Integer, HoroscopeFeed> feedTypes) {
        String horoscopeSign = HoroscopeFeed.SIGNS.get(feedTypes.extra);
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.page("feed")
                .category("feed")
                .section(String.valueOf(20))
                .value(horoscopeSign)
                .event(R.string.home_horoscope_confirm_dialogue_shown);
        Analytics.send(builder);
    }

    private void trackHoroscopeSetClicked(FeedTypes<Integer, HoroscopeFeed> feedTypes) {
        String horoscopeSign = HoroscopeFeed.SIGNS.get(feedTypes.extra);
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.page("feed")
                .category("feed")
                .section(String.valueOf(20))
                .value(horoscopeSign)
                .event(R.string.home_horoscope_set_clicked);
        Analytics.send(builder);
    }

    /**
     * Stores the click time under "horoscope_blink_dot_last_click" before opening the carousel
     * with the card's own categories.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openHoroscopeCarousel(FeedTypes<ActivityOptions, HoroscopeFeed> feedTypes) {
        Preferences.getInstance().putLong("horoscope_blink_dot_last_click", System.currentTimeMillis());
        Intent intent = new Intent(getContext(), HoroscopeCaroselActivity.class);
        intent.putExtra("page_source", "feed");
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("category_list", AppUtils.toParcelableArray(feedTypes.data.content.categories));
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    /**
     * The extra is the selected insight id: the carousel is loaded from the network and the
     * confirm click is tracked.
     */
    private void confirmHoroscope(FeedTypes<Integer, HoroscopeFeed> feedTypes) {
        loadHoroscopeCarousel(feedTypes.extra);
        trackHoroscopeConfirmCta(feedTypes);
    }

    private void trackHoroscopeConfirmCta(FeedTypes<Integer, HoroscopeFeed> feedTypes) {
        String horoscopeSign = HoroscopeFeed.SIGNS.get(feedTypes.extra);
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.page("feed")
                .category("feed")
                .section(String.valueOf(20))
                .value(horoscopeSign)
                .cta("confirm")
                .event(R.string.home_horoscope_confirm_dialogue_ctas_clicked);
        Analytics.send(builder);
    }

    /**
     * View type 0 opens a web page built from the extra value with the social title; other view
     * types open MediaListDialog with the card's items, the extra value and 0.
     */
    private void openMedia(FeedTypes<Integer, MediaFeed> feedTypes) {
        if (feedTypes.data.content.viewType == 0) {
            Intent intent = new Intent(getContext(), WebFeedActivity.class);
            intent.putExtra("url", "https://api.cardstream.example/feed/feed/view/" + String.valueOf(feedTypes.extra));
            intent.putExtra("is_progress", true);
            intent.putExtra("title", getString(R.string.best_of_social));
            startActivity(intent);
        } else {
            MediaListDialog mediaListDialog = MediaListDialog.newInstance(feedTypes.data.content.items, feedTypes.extra, 0);
            mediaListDialog.show(getFragmentManager(), "tag");
        }
    }

    /**
     * Only logs after the base class tears the view down; subscriptions are released elsewhere, in
     * stopCardPolling.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        log("un-subscribe");

    }

    /**
     * Adds the item to the adapter, then saves the adapter's whole list through the presenter.
     */
    @Override
    public void onFeedItemAdded(FeedModels item) {
        adapter.addItem(item);
        ((FeedPresenter) getPresenter()).saveFeeds(adapter.getFeeds());
    }

    /**
     * Inserts at the given position and saves the whole list, as onFeedItemAdded does.
     */
    @Override
    public void onFeedItemInserted(int adapterPosition, FeedModels item) {
        adapter.insertItem(adapterPosition, item);
        ((FeedPresenter) getPresenter()).saveFeeds(adapter.getFeeds());
    }

    /**
     * Scrolls at once to the first card of the given type, with no delay.
     */
    @Override
    public void smoothScrollToCard(int feedType) {
        int adapterPosition = adapter.findPositionByType(feedType);
        recyclerView.smoothScrollToPosition(adapterPosition);
    }

    /**
     * Jumps without animation to the card matching type and article.
     */
    @Override
    public void scrollToCard(int feedType, int articleId) {
        int adapterPosition = adapter.findPosition(feedType, articleId);
        recyclerView.scrollToPosition(adapterPosition);
    }

    @Override
    public void scrollByDelta(int delta) {
        recyclerView.scrollBy(0, delta);
    }

    /**
     * Same lookup as smoothScrollToCard, but the scroll goes through the 50 ms delayed path.
     */
    @Override
    public void scrollToCardTop(int categoryType) {
        int adapterPosition = adapter.findPositionByType(categoryType);
        smoothScrollToPositionDelayed(adapterPosition);
    }

    @Override
    public void scrollToCardMatch(int feedType, int articleId) {
        int adapterPosition = adapter.findPosition(feedType, articleId);
        smoothScrollToPositionDelayed(adapterPosition);
    }

    /**
     * The chain ends by passing requestedPosition to smoothScrollToIndex; the position is
     * annotated as non-negative.
     */
    @Override
    public void smoothScrollToPositionDelayed(@IntRange(from = 0) final int requestedPosition) {

        rx.Observable
            .b(true)
            .e(50, TimeUnit.MILLISECONDS).a(rx.android.schedulers.AndroidSchedulers.mainThread()).d(rx.schedulers.Schedulers.io())
            .i(shown -> smoothScrollToIndex(requestedPosition, shown));
    }

    /**
     * The Boolean only carries the emitted value and is ignored.
     */
    private void smoothScrollToIndex(int index, Boolean aBoolean) {
        recyclerView.smoothScrollToPosition(index);
    }

    /**
     * Waits 50 ms, so the scroll runs after applyFeed has given the new list to the adapter, then
     * scrolls by the offset on the main thread.
     */
    @Override
    public void smoothScrollByDelayed(final int verticalOffset) {
        rx.Observable.just(true).delay(50, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(shown -> smoothScrollByOffset(verticalOffset, shown));

        // clear() unsubscribes everything held in subscriptions, so a card poll running at this
        // point stops.
        subscriptions.clear();
    }

    /**
     * Scrolls only vertically; the Boolean is ignored.
     */
    private void smoothScrollByOffset(int dy, Boolean aBoolean) {
        recyclerView.smoothScrollBy(0, dy);
    }

    /**
     * Asks the RecyclerView's parents not to intercept the current touch gesture.
     */
    @Override
    public void requestDisallowIntercept() {
        recyclerView.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Registers the first URL for a position and returns true; an existing entry keeps its URL and
     * the call returns false, so subscribeForCard restarts polling only for new positions.
     */
    private boolean addCardUrl(SportsFeed cardData, int adapterPosition) {

        if (cardUrls == null) cardUrls = new HashMap<Integer, String>();

        // Only a position's first registration counts; a later card at the same position keeps the
        // earlier URL.
        if (!cardUrls.containsKey(adapterPosition)) {
            String url = null;
            // Type 12 and type 13 get different card paths built from the match id; any other type
            // stores a null URL.
            if (cardData.type == 12) {
                url = "https://api.cardstream.example/feed/cricket/card/" + cardData.body.matchId;
            } else if (cardData.type == 13) {
                url = "https://api.cardstream.example/feed/football/card/" + cardData.body.matchId;
            }

            // The key is the adapter position at the time of registration; removeCardUrl deletes
            // entries by the same position.
            cardUrls.put(adapterPosition, url);
            Logger.log(TAG, "Added url:" + url);
            return true;


        }
        return false;

    }


    /**
     * Builds one sports-card request per registered URL whose position lies in the visible window.
     * Returns null when no URL was ever registered.
     */
    private rx.Observable<SportsFeed>[] collectCardObservables() {
        if (cardUrls == null) return null;
        int count = cardUrls.size();
        Logger.log(TAG, "Total card Update:" + count);
        rx.Observable[] obs = new rx.Observable[count];
        int pos = 0;
        // The visible window is read fresh from the layout manager each time, so polling follows
        // what is on screen when it starts.
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        for (Map.Entry<Integer, String> entry: cardUrls.entrySet()) {
            Logger.log(TAG, entry.getKey() + " " + entry.getValue());
            int position = entry.getKey();
            // Only positions inside the visible window are polled; the array is trimmed afterwards
            // to the cards actually polled.
            if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
                ApiService api = ZalretoApplication.getInstance().getApiProvider().getFeedApi();
                String value = entry.getValue().toString();

                obs[pos++] = api.getSportsCard(value);
                Logger.log(TAG, "In obeservable url:" +value);
            }

        }

        // The array was sized for every URL, so it is trimmed to the requests actually built. With
        // URLs at 2, 5 and 9 and the window 3..8, only 5 is polled and the array has length 1.
        return Arrays.copyOf(obs, pos);
    }
    /**
     * Unsubscribes only when a poll exists and is still active, so repeated calls do nothing more
     * than log.
     */
    private void stopCardPolling() {
        if (cardPollSubscription != null && !cardPollSubscription.isUnsubscribed()) {
                cardPollSubscription.unsubscribe();
        }
        Logger.log(TAG, "stop card polling");
    }
    /**
     * Always stops the previous poll first, so at most one runs. It returns without subscribing
     * when no registered card is visible; otherwise each request gets its timeout, and each result
     * updates the matching card in the adapter. The Throwable overload prints the stack trace.
     */
    private void startCardPolling() {
        stopCardPolling();
        rx.Observable[] observables = collectCardObservables();
        // Both null (nothing registered) and an empty array (nothing visible) leave polling
        // stopped.
        if (observables == null || observables.length == 0) return;
        Logger.log(TAG, "Total observables:" + observables.length);
        cardPollSubscription = rx.Observable.a(observables)
                .v(observable -> withTimeout((rx.Observable) observable))
                .a(NetworkUtils.networkTransformer())
                .d(rx.schedulers.Schedulers.io())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread()).b(new Subscriber<SportsFeed>() {
                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, "onComplete");
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void a(SportsFeed sportsFeed) {
                        Logger.log(TAG,"alex onNext");
                        // The adapter finds the card to replace from the SportsFeed itself, not
                        // from a position.
                        adapter.updateSportsCard(sportsFeed);
                    }
                });
        // Added to subscriptions as well, so clearing that set also stops this poll.
        subscriptions.add(cardPollSubscription);
    }

    /**
     * Any single request that takes longer than TIMEOUT_SECONDS ends with a timeout error.
     */
    private static rx.Observable withTimeout(rx.Observable obs) {
        return obs.timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Handles action 14: registers the card's URL under the given position and restarts polling
     * only when that position was new.
     */
    private void subscribeForCard(FeedModels sportsFeed, Integer position) {

        Logger.log(TAG, "SubscribeForCArd:" + position);
        // The cast requires the card data to be a SportsFeed; any other type throws
        // ClassCastException.
        if (addCardUrl( (SportsFeed) sportsFeed, position)) {

            startCardPolling();

            Logger.log(TAG, "Refresh subscription");
        }
    }

    /**
     * Drops the URL for the removed position and restarts polling without it; when no URL was ever
     * registered, nothing happens.
     */
    private void removeCardUrl(final int adapterPosition) {
        if (cardUrls != null) {
            cardUrls.remove(adapterPosition);
            startCardPolling();
        }
    }

}
