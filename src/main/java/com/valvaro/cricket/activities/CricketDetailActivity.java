/*
 * Shows one cricket match's score. On create it reads the match id, tab and source from the
 * launching intent, fetches the match through CricketApi, and then binds the header, builds the
 * tab pager and, when the score flags it, loads a DFP banner row. When the status id is 1, a
 * one-shot 30 second delay starts a repeating poll that calls pollScore until stopPollingSubject
 * is signalled; that happens in onStop, on a non-1 status, or through onScoreUpdated. matchId,
 * matchStatus and manualRefresh are shared by the first fetch, the poll and the score listener,
 * and each status read is pushed to statusSubject. The fetch, poll, delay and ad subscriptions are
 * collected in one CompositeSubscription that onDestroy disposes.
 */
package com.valvaro.cricket.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.adapter.AdBannerAdapter;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.DelayedAction;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.cricket.CricketApplication;
import com.valvaro.cricket.CricketScoreListener;
import com.valvaro.cricket.R;
import com.valvaro.cricket.adapters.CricketPagerAdapter;
import com.valvaro.cricket.injection.CricketApi;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import in.garmefen.DebugLog;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import modularity.core.CricketHeaderView;
import modularity.core.CricketScore;
import modularity.core.FeedPreference;

/**
 * Implements OnPageChangeListener to keep currentTab in step with the pager and to log tab views.
 * Implements CricketScoreListener so scores delivered through onScoreUpdated can refresh the
 * header and status without a fetch of its own.
 */
public class CricketDetailActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener, CricketScoreListener {

    /**
     * Used for log tags and also passed to AdExploreMapper.toExploreOffers when ads are converted
     * to offers.
     */
    private static final String TAG = CricketDetailActivity.class.getSimpleName();


    /**
     * 30 * 1000 = 30000 ms, the interval handed to DelayedAction.countUntil between poll calls.
     * The first delay in handleScoreStatus is written separately as 30 seconds.
     */
    public static final long POLL_INTERVAL_MS = 30 * 1000;
    /**
     * Default for cricketTab when the intent has no "cricket_tab" extra, and the switch case in
     * setupTabs that selects position 0.
     */
    private static final String SUMMARY_TAB = "summary";
    /**
     * Label attached to menu, selection and option analytics events.
     */
    private static final String MATCH_DETAIL_PAGE = "match_detail_page";

    /**
     * Ad position id used for the request, response and consolidated tracking calls, and for
     * fetchAds.
     */
    public static final String DFP_BANNER_ID = "18";
    private View emptyStateView;
    ErrorView errorView;

    /**
     * Parsed from the String extra "cricket_matchid", then replaced by the id in each fetched or
     * polled score. It feeds scoreObservable, polling, the pager adapter and the analytics values.
     */
    private int matchId;
    /**
     * Status id from the latest score. It stays 0 until a score arrives, so onResume does not
     * start polling before the first fetch has finished.
     */
    private int matchStatus;

    /**
     * Created in onCreate and passed to countUntil. stopPolling emits true on it to end the poll
     * stream.
     */
    private rx.subjects.PublishSubject<Boolean> stopPollingSubject;
    /**
     * A PublishSubject, so a subscriber only receives statuses emitted after it subscribes.
     * getMatchStatus gives the last value to a late subscriber.
     */
    private rx.subjects.PublishSubject<Integer> statusSubject;

    /**
     * Kept separately from the composite so that startPolling can cancel the previous poll.
     * Otherwise refresh, onResume and the delayed start would stack poll timers.
     */
    private Subscription pollingSubscription;

    private CricketApi cricketApi;
    private rx.subscriptions.CompositeSubscription subscriptions;

    private CricketHeaderView headerView;
    public AppBarLayout appBarLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CricketPagerAdapter pagerAdapter;
    private ProgressLoader progressLoader;
    /**
     * Filled in onCreate with the summary, scorecard and playerx1 title resources, in the order of
     * pager positions 0, 1 and 2.
     */
    private String[] tabTitles = new String[3];
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;

    /**
     * Tab requested by the intent. setupTabs matches "summary", "scorecard" and "playingxi"; any
     * other value selects position 0.
     */
    private String cricketTab;
    /**
     * Launch source, defaulting to NOTIFICATION_SOURCE. It is the label of the details-page event
     * and is compared with STICKY_SOURCE in logStickyClick.
     */
    private String source;
    /**
     * Set by the refresh menu item so the next pollScore result is not logged as an automatic
     * refresh. pollScore clears it; onScoreUpdated only reads it.
     */
    private boolean manualRefresh = false;

    private static final String NOTIFICATION_SOURCE = "notification";
    private static final String STICKY_SOURCE = "sticky";
    private RecyclerView dfpBannerRecycler;

    /**
     * keeps a track of the selected tab
     */
    private int currentTab = -1;

    /**
     * Handles a new intent arriving while this instance already exists. It copies the match id and
     * tab into a fresh intent and starts it only when the id differs from the shown match and is
     * not -1. For example, while showing 42, an intent for 57 starts a new screen, and one for 42
     * changes nothing visible. The source field of this instance is updated in either case.
     * Integer.parseInt throws on a non-numeric extra.
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        if (newIntent != null && newIntent.hasExtra("cricket_matchid")) {
            Intent intent = new Intent(this, CricketDetailActivity.class);
            int matchid = Integer.parseInt(newIntent.getStringExtra("cricket_matchid"));
            // The id is stored back as a String because onCreate reads it with getStringExtra and
            // parseInt.
            intent.putExtra("cricket_matchid", "" + matchid);
            if (newIntent.hasExtra("cricket_tab")) {
                intent.putExtra("cricket_tab", newIntent.getStringExtra("cricket_tab"));
            }
            if (newIntent.hasExtra("source")) {
                source = newIntent.getStringExtra("source");
            } else {
                source = NOTIFICATION_SOURCE;
            }
            if (matchId != matchid && matchid != -1) {
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.tz_activity_news_cricket);
        // The composite and both subjects must exist before fetchScore runs, because its callbacks
        // add subscriptions and emit statuses.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        tabTitles[0] = getResources().getString(R.string.tz_cricket_summary);
        tabTitles[1] = getResources().getString(R.string.tz_cricket_scorecard);
        tabTitles[2] = getResources().getString(R.string.tz_cricket_playerx1);
        stopPollingSubject = rx.subjects.PublishSubject.create();
        statusSubject = rx.subjects.PublishSubject.create();
        cricketApi =
                CricketApplication.getInstance().component().cricketApi();
        toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

        // Without the extra, matchId stays 0 and cricketTab and source stay null; with a null
        // source, logStickyClick sends nothing.
        if (getIntent() != null && getIntent().hasExtra("cricket_matchid")) {
            matchId = Integer.parseInt(getIntent().getStringExtra("cricket_matchid"));
            if (getIntent().hasExtra("cricket_tab")) {
                cricketTab = getIntent().getStringExtra("cricket_tab");
            } else {
                cricketTab = SUMMARY_TAB;
            }
            if (getIntent().hasExtra("source")) {
                source = getIntent().getStringExtra("source");
            } else {
                source = NOTIFICATION_SOURCE;
            }
        }
        setToolbarTitle(getResources().getString(R.string.tz_cricket_toolbar_title));
        dfpBannerRecycler = (RecyclerView) findViewById(R.id.rv_dfp_banner);
        headerView = (CricketHeaderView) findViewById(R.id.cricket_header);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        errorView = (ErrorView) findViewById(R.id.error_state);
        // The error view starts hidden and is shown only by showError.
        errorView.setVisibility(View.GONE);

        emptyStateView = findViewById(R.id.empty_state);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        // Content stays hidden and the loader shows until fetchScore's first callback chooses
        // between content, the empty state and the error view. The views used here must be looked
        // up above first.
        hideContent();
        showLoader();

        fetchScore();
        // Runs after source has been read from the intent, since it compares that value.
        logStickyClick();

    }

    /**
     * Polling stops whenever the activity leaves the foreground. onResume restarts it only if the
     * last known status was 1.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopPolling();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (matchStatus == 1) {
            startPolling();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the collected subscriptions before the superclass teardown.
        NetworkModule.disposeSubscription(subscriptions);
        super.onDestroy();
    }


    /**
     * Load DFP Banner on the UI after the currentPage has been loaded
     *
     */
    private void loadDfpBanner() {
        // The request is tracked first, then the ad request data is loaded with main-thread
        // schedulers. Errors are swallowed, so a failed ad request leaves the banner row as it
        // was.
        String position = DFP_BANNER_ID;
        DfpAdHelper.trackAdServerRequest(position);
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(
                DfpAdHelper.getAdRequestData(position))
                .subscribe(this::handleAdRequest,
                        throwable -> {
                        }));
    }

    /**
     * Handle the ad-request callback
     *
     * @param adRequestData - {@link AdRequestData}
     */
    private void handleAdRequest(@NonNull AdRequestData adRequestData) {
        // Reported response codes: -1 when the data is null, 1 when DFP is enabled and a fetch has
        // started, and 0 when data exists but DFP is disabled. The code is always reported exactly
        // once, before the fetch has finished.
        int response = -1;
        if (StringUtils.isNotNull(adRequestData)) {
            if (DfpAdHelper.isDfpEnabled(adRequestData)) {
                response = 1;
                DebugLog.logTagged(TAG, "Downloading DFP Banners from DFP server" + adRequestData.getAdData().size());
                // Captured before fetchAds so trackDfpResponse can report latency. For example, a
                // start at 1000 and a list arriving at 1850 are reported as 850 ms.
                long DFPstartTime = System.currentTimeMillis();
                subscriptions.add(AdExploreMapper.fetchAds(adRequestData, DFP_BANNER_ID)
                        .subscribe(adList -> {
                            trackDfpResponse(adRequestData.adData.size(), adList.size(), DFPstartTime);
                            showAds(adList);
                        }, throwable -> {
                        }));
            } else {
                response = 0;
            }
        }
        DfpAdHelper.trackAdServerResponse(DFP_BANNER_ID, response, false);
    }


    /**
     * to track the consolidated ad response
     *
     * @param noOfAds         - number of ads requested
     * @param noOfAdsReceived - number received
     */
    private void trackDfpResponse(int noOfAds, int noOfAdsReceived, long DFPstartTime) {
        // Reports requested and received counts with elapsed time, computed as the current time
        // minus the start time.
        DfpAdHelper.trackConsolidatedResponse(DFP_BANNER_ID, noOfAds, noOfAdsReceived, System.currentTimeMillis() - DFPstartTime);
    }

    /**
     * to show the ads fetched from the Ad Server.
     *
     * @param fetchedAdsList
     */
    private void showAds(@NonNull List<NativeTemplateAdHolder> fetchedAdsList) {
        // An empty list returns before showBanner, so the banner row is not made visible by this
        // call.
        if (fetchedAdsList.size() == 0) {
            DebugLog.logTagged(TAG, "no Ads are fetched");
            return;
        }
        List<AdExploreOffer> exploreOfferList = AdExploreMapper.toExploreOffers(TAG, fetchedAdsList, "cricket_series_match_dfp_banner");
        showBanner(exploreOfferList);
    }

    /**
     * display the offers
     *
     * @param exploreOfferList - offers to be displayed
     */
    private void showBanner(List<AdExploreOffer> exploreOfferList) {
        // Each call builds a new adapter and a horizontal layout manager, which replace any
        // earlier banner list.
        AdBannerAdapter bannerHolderAdapter = new AdBannerAdapter(exploreOfferList, 324, 84);
        ViewUtils.setVisibility(dfpBannerRecycler, View.VISIBLE);
        dfpBannerRecycler.setAdapter(bannerHolderAdapter);
        dfpBannerRecycler.setLayoutManager(new LinearLayoutManager(CricketDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * calls the api to get the match score
     */
    final void fetchScore() {
        // First load, and also the retry action from the error view. The network call runs on io
        // and callbacks run on the main thread because they change views. onCompleted does
        // nothing.
        subscriptions.add(scoreObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CricketScore>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        hideContent();
                        showError();
                        // An IOException, such as a connection failure, selects error type 1. Any
                        // other throwable selects type 0.
                        if (e instanceof IOException) {
                            errorView.setErrorType(1);
                        } else {
                            errorView.setErrorType(0);
                        }
                        Logger.log(TAG, "error: " + e.getMessage());
                        Logger.logException(TAG, e);
                    }

                    @Override
                    public void onNext(CricketScore cricketScore) {
                        hideLoader();
                        if (cricketScore != null) {
                            showContent();
                            // The server's id replaces the intent's id, so later polls and
                            // analytics use it.
                            matchId = cricketScore.id;
                            setToolbarTitle(cricketScore.title);
                            // Sets matchStatus, binds the header, builds the tabs and, for status
                            // 1, schedules the start of polling.
                            handleScoreStatus(cricketScore);
                            // The banner is requested only when the flag equals exactly 1; any
                            // other value skips the ad request.
                            if (cricketScore.dfpBannerEnabled == 1) {
                                loadDfpBanner();
                            }
                            logDetailsPageShown(String.valueOf(cricketScore.status.id));
                        } else {
                            // A null score switches to the empty state instead of the error view.
                            hideContent();
                            showEmptyState();
                        }
                    }
                }));
    }


    /**
     * Fetch triggered by each poll tick. Unlike fetchScore, an error only hides the loader and
     * logs, leaving the current content in place. Each success rebinds the header and rebuilds the
     * tabs.
     */
    private void pollScore(int matchId) {
        subscriptions.add(cricketApi.fetchMatch(Integer.toString(matchId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CricketScore>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        Logger.logException(e);
                    }

                    @Override
                    public void onNext(CricketScore s) {
                        hideLoader();
                        // The first result after a manual refresh clears the flag without logging.
                        // For example, refresh tapped, flag true, first result clears it, and the
                        // following result is logged as "automatic".
                        if (manualRefresh) {
                            manualRefresh = false;
                        } else {
                            Logger.log(TAG, "logging automatic refresh event");
                            logRefreshEvent("automatic");
                        }
                        if (s != null) {
                            CricketDetailActivity.this.matchId = s.id;
                            matchStatus = s.status.id;
                            statusSubject.onNext(matchStatus);
                            // A non-1 status ends polling and binds the header with false as its
                            // third argument. Status 1 keeps polling and passes true.
                            if (matchStatus != 1) {
                                stopPolling();
                                headerView.bindScore(s, true, false);
                            } else {
                                headerView.bindScore(s, true, true);
                            }
                            // Runs on every poll result. For a non-1 status it creates a new pager
                            // adapter and reselects the tab from cricketTab.
                            setupTabs(s);
                        }
                    }
                }));
    }

    /**
     * stops polling for the score
     */
    private void stopPolling() {
        // Only signals the subject passed to countUntil; it does not unsubscribe
        // pollingSubscription itself.
        Logger.log(TAG, "stop polling for score");
        if (stopPollingSubject != null) {
            Logger.log(TAG, "polling stopped");
            stopPollingSubject.onNext(true);
        }
    }

    /**
     * starts polling for the score
     */
    private void startPolling() {
        Logger.log(TAG, "starting polling for score");

        // Cancels a running poll before starting another, so each call leaves one active poll from
        // this method.
        if (pollingSubscription != null && !pollingSubscription.isUnsubscribed()) {
            pollingSubscription.unsubscribe();
        }

        // Each Integer emitted calls pollScore with the matchId field as it is at that moment, so
        // an id changed by a fetch is picked up.
        pollingSubscription = DelayedAction.countUntil(POLL_INTERVAL_MS, stopPollingSubject.asObservable())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        Logger.log(TAG, "got an error:" + e.getMessage());

                    }

                    @Override
                    public void onNext(Integer i) {
                        Logger.log(TAG, "callScoreApi polling api call");
                        pollScore(matchId);
                    }
                });
        // Also added to the composite so that onDestroy disposes it.
        subscriptions.add(pollingSubscription);
    }

    /**
     * show the progress bar
     */
    public final void showLoader() {
        // A loader is created only when none is showing, so repeated calls do not stack overlays.
        if (progressLoader == null || !progressLoader.isShowing()) {
            progressLoader = ProgressLoader.create(findViewById(android.R.id.content));
            progressLoader.show();
        }
    }

    /**
     * hide the progress bar
     */
    public void hideLoader() {
        if (progressLoader != null && progressLoader.isShowing()) {
            progressLoader.dismiss();
        }
        // The reference is dropped even when nothing was showing, so the next showLoader always
        // creates a fresh loader.
        progressLoader = null;
    }


    private void hideContent() {
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    private void showContent() {
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    private void showError() {
        errorView.setVisibility(View.VISIBLE);
        // Resets the toolbar title to the default, since no score title is available.
        setToolbarTitle(getResources().getString(R.string.tz_cricket_toolbar_title));
        // Retry clicks are throttled to one per 1000 ms. Taps at 0 and 400 ms run fetchScore once,
        // and a tap at 1200 ms runs it again. Retry hides the error and refetches with the current
        // matchId.
        com.jakewharton.rxbinding.view.RxView.clicks(errorView.retryView)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> {
                    errorView.setVisibility(View.GONE);
                    showLoader();
                    fetchScore();
                });
    }

    private void showEmptyState() {
        // Unlike hideContent, the empty state also hides the collapsing toolbar.
        collapsingToolbar.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.VISIBLE);
        setToolbarTitle(getResources().getString(R.string.tz_cricket_toolbar_title));
    }

    private void disableCollapsing() {
        // Reads the collapsing toolbar's AppBarLayout params, clears their scroll flags so the bar
        // stays fixed, and assigns the same params object to toolbar.
        AppBarLayout.LayoutParams collapsingToolbarLayout = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        collapsingToolbarLayout.setScrollFlags(0);
        toolbar.setLayoutParams(collapsingToolbarLayout);
    }

    private void enableCollapsing() {
        AppBarLayout.LayoutParams collapsingToolbarLayout = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // SCROLL_FLAG_SCROLL lets the bar scroll off with the content; the same params object is
        // then assigned to toolbar.
        collapsingToolbarLayout.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        toolbar.setLayoutParams(collapsingToolbarLayout);
    }

    /**
     * Sets up the tabs for the match
     *
     * @param cricketScore
     */
    private void setupTabs(CricketScore cricketScore) {
        // Status 1 hides the tabs, fixes the app bar and creates no pager adapter. Any other
        // status shows the tabs with a new adapter. For example, if a match moves from status 1 to
        // another status, the next setupTabs call builds the pager.
        if (cricketScore.status.id == 1) {
            tabLayout.setVisibility(View.GONE);
            disableCollapsing();
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            enableCollapsing();
            // The adapter receives the current matchId and the three titles, one page per title
            // position.
            pagerAdapter = new CricketPagerAdapter(getSupportFragmentManager(), tabTitles, matchId);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // The listener is only added after this switch, so the starting selection does not
            // pass through onPageSelected. That is why currentTab is set and the tab event is
            // logged here.
            switch (cricketTab) {
                case SUMMARY_TAB:
                    selectTab(0);
                    currentTab = 0;
                    // Tab events are sent only when AppUtils.isMobileEndsWith4() is true.
                    if (AppUtils.isMobileEndsWith4()) {
                        logTabEvent(getResources().getString(R.string.tz_news_cricket_details_page_summary_tab_reached));
                    }
                    break;
                case "scorecard":
                    selectTab(1);
                    currentTab = 1;
                    if (AppUtils.isMobileEndsWith4()) {
                        logTabEvent(getResources().getString(R.string.tz_news_cricket_details_page_scorecard_tab_reached));
                    }
                    break;
                case "playingxi":
                    selectTab(2);
                    currentTab = 2;
                    if (AppUtils.isMobileEndsWith4()) {
                        logTabEvent(getResources().getString(R.string.tz_news_cricket_details_page_playerx1_tab_reached));
                    }
                    break;
                default:
                    selectTab(0);
                    currentTab = 0;
                    if (AppUtils.isMobileEndsWith4()) {
                        logTabEvent(getResources().getString(R.string.tz_news_cricket_details_page_summary_tab_reached));
                    }
                    break;
            }
            // Registered after the initial selection, so later swipes and tab taps update
            // currentTab through onPageSelected.
            viewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * A null or empty title falls back to the default cricket toolbar title resource.
     */
    private void setToolbarTitle(String title) {
        if (title == null || title.isEmpty()) {
            setActionBarTitle(getResources().getString(R.string.tz_cricket_toolbar_title));
        } else {
            setActionBarTitle(title);
        }
    }

    private void selectTab(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.log(TAG, "page selected :position " + position);
        currentTab = position;
        if (position == 0) {
            if (AppUtils.isMobileEndsWith4()) {
                logTabEvent(getResources().getString(R.string.tz_news_cricket_details_page_summary_tab_reached));
            }
        } else if (position == 1) {
            if (AppUtils.isMobileEndsWith4()) {
                logTabEvent(getResources().getString(R.string.tz_news_cricket_details_page_scorecard_tab_reached));
            }
        } else if (position == 2) {
            if (AppUtils.isMobileEndsWith4()) {
                logTabEvent(getResources().getString(R.string.tz_news_cricket_details_page_playerx1_tab_reached));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Returns the observable for score
     *
     * @return
     */
    public Observable<CricketScore> scoreObservable() {
        // Builds a new fetch for the current matchId each time it is called, converted to a String
        // as the API expects.
        return cricketApi.fetchMatch(Integer.toString(matchId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tz_menu_cricket_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        boolean result;
        // The event is logged only for a non-null menu. The result of the superclass call is
        // returned unchanged.
        if (menu != null) {
            logMenuEvent(getResources().getString(R.string.tz_news_cricket_settings_click));
        }
        result = super.onMenuOpened(featureId, menu);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back. The three preference items open preference screens and log selection
        // codes 1, 2 and 3. Refresh restarts polling. Any other item returns false, leaving it
        // unhandled here.
        int itemId = item.getItemId();
        boolean result = true;
        if (itemId == android.R.id.home) {
            super.onBackPressed();
        } else if (itemId == R.id.action_preferences) {
            startActivity(createAllPreferenceIntent(this));
            logOptionEvent(getResources().getString(R.string.tz_news_cricket_settings_options_click), String.valueOf(1));
        } else if (itemId == R.id.ipl_preferences) {
            startActivity(createPreferenceIntent(this, true));
            logOptionEvent(getResources().getString(R.string.tz_news_cricket_settings_options_click), String.valueOf(2));
        } else if (itemId == R.id.international_preferences) {
            startActivity(createPreferenceIntent(this, false));
            logOptionEvent(getResources().getString(R.string.tz_news_cricket_settings_options_click), String.valueOf(3));
        } else if (itemId == R.id.action_refresh) {
            // Set before startPolling so the first poll result is not counted as an automatic
            // refresh.
            manualRefresh = true;
            logRefreshEvent("manual");
            // Rewrites cricketTab from currentTab using the title resource strings. When
            // currentTab is -1, cricketTab is left unchanged.
            if (currentTab == 0) {
                cricketTab = getResources().getString(R.string.tz_cricket_summary);
            } else if (currentTab == 1) {
                cricketTab = getResources().getString(R.string.tz_cricket_scorecard);
            } else if (currentTab == 2) {
                cricketTab = getResources().getString(R.string.tz_cricket_playerx1);
            }
            // Refresh starts polling whatever matchStatus holds; a non-1 result from pollScore
            // then stops it again.
            showLoader();
            startPolling();
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * create ipl and international preference intent
     *
     * @param context
     * @return Intent -
     */
    private Intent createPreferenceIntent(Context context, boolean isIPL) {
        // Both preference intents resolve the same deep link and differ only in the FeedPreference
        // payload and the "type" extra. Here type is 0, and id is 2 when isIPL is true and 1
        // otherwise.
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/notificationpreference").getIntent();
        FeedPreference feedPreference = new FeedPreference();
        feedPreference.canUpdate = 0;
        feedPreference.categoryId = 12;
        feedPreference.parentId = 1009;
        feedPreference.hasChild = 1;
        feedPreference.type = 0;
        feedPreference.state = 1;

        if (isIPL) {
            feedPreference.name = ZalretoApplication.getInstanceContext().getString(R.string.tz_cricket_ipl_preference_toolbar_title);
            feedPreference.id = 2;

        } else {
            feedPreference.name = ZalretoApplication.getInstanceContext().getString(R.string.tz_cricket_international_toolbar_title);
            feedPreference.id = 1;
        }
        intent.putExtra("data", feedPreference);
        intent.putExtra("type", 0);
        intent.putExtra("source", String.valueOf("match_detail_page"));
        return intent;
    }

    /**
     * create the intent for the overall cricket preferences
     *
     * @param context
     * @return
     */
    private Intent createAllPreferenceIntent(Context context) {
        // For overall preferences, type is 2 both on the FeedPreference and in the "type" extra,
        // with selectedCount set to "None".
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/notificationpreference").getIntent();
        FeedPreference feedPreference = new FeedPreference();
        feedPreference.canUpdate = 0;
        feedPreference.categoryId = -2;
        feedPreference.id = 17;
        feedPreference.parentId = 1008;
        feedPreference.name = ZalretoApplication.getInstanceContext().getString(R.string.tz_cricket_toolbar_title);
        feedPreference.hasChild = 1;
        feedPreference.type = 2;
        feedPreference.state = 1;
        feedPreference.selectedCount = "None";
        intent.putExtra("data", feedPreference);
        intent.putExtra("type", 2);
        intent.putExtra("source", String.valueOf("match_detail_page"));
        return intent;
    }

    /**
     * to analyse tab click
     * event
     *
     * @param eventString
     */
    private void logTabEvent(String eventString) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // The value is the matchId at the moment of the call, so a tab logged before the first
        // fetch carries the intent's id.
        builder.setCategory("cricket").setAction(eventString).setValue(String.valueOf(matchId));
        ClickEvents.sendBasicClick(builder);
    }


    /**
     * to log the tab selection
     *
     * @param eventString
     */
    private void logSelectionEvent(String eventString) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("cricket").setAction(eventString).setLabel(MATCH_DETAIL_PAGE);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * to log the overflow menu click event
     *
     * @param eventString - event tag
     */
    private void logMenuEvent(String eventString) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("cricket").setAction(eventString).setLabel(MATCH_DETAIL_PAGE);
        ClickEvents.sendBasicClick(builder);
    }

    private void logDetailsPageShown(String val) {
        Logger.log(TAG, "logDetailsPageShowSegmentEvent: status: " + val);
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // val is the status id as a String. The event is labelled with source, carries matchId as
        // its extra, and is sent only when isMobileEndsWith4 is true.
        builder.setCategory("cricket").setActionRes(R.string.tz_news_cricket_details_page_shown).setLabel(source).setValue(val).setExtra(String.valueOf(matchId));
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.sendBasicClick(builder);
        }
    }

    /**
     * Logs manual and automatic refresh events
     *
     * @param val
     */
    private void logRefreshEvent(String val) {
        // Returns without sending unless AppUtils.isMobileEndsWith4Check() is true. The label is
        // "manual" or "automatic", and the value is matchId.
        if (!AppUtils.isMobileEndsWith4Check()) return;
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            builder.setCategory("cricket").setActionRes(R.string.tz_news_cricket_details_page_refreshed).setLabel(val).setValue(String.valueOf(matchId));
            ClickEvents.sendBasicClick(builder);
    }


    /**
     * to track the events for sticky notification
     */
    private void logStickyClick() {
        // The event is sent only when source equals "sticky" ignoring case, so "STICKY" also
        // matches. Its label is always NOTIFICATION_SOURCE.
        if (!TextUtils.isEmpty(source) && source.equalsIgnoreCase(STICKY_SOURCE)) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            builder.setCategory("cricket").setActionRes(R.string.tz_cricket_sticky_click).setLabel(String.valueOf(NOTIFICATION_SOURCE)).setValue(String.valueOf(matchId));
            if (AppUtils.isMobileEndsWith4()) {
                ClickEvents.sendBasicClick(builder);
            }
        }
    }

    /**
     * log option events(strings.xml)
     *
     * @param eventString
     * @param selection
     */
    private void logOptionEvent(String eventString, String selection) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // selection carries the codes 1 to 3 chosen in onOptionsItemSelected.
        builder.setCategory("cricket").setAction(eventString).setLabel(MATCH_DETAIL_PAGE).setValue(selection);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Returns the status observable
     *
     * @return observable
     */
    public Observable<Integer> statusObservable() {
        // Returns the subject itself as an Observable. Subscribers receive status ids emitted
        // later by handleScoreStatus, pollScore and onScoreUpdated.
        return statusSubject;
    }

    /**
     * Subscribe to the match status and perform the requisite action
     *
     * @param cricketScore
     */
    private void handleScoreStatus(@NonNull final CricketScore cricketScore) {
        // For status 1, binds the header in polling mode and starts polling after a one-shot 30
        // second delay. The first poll tick therefore comes after that delay plus whatever
        // countUntil waits. Any other status stops polling. setupTabs runs in both cases.
        matchStatus = cricketScore.status.id;
        statusSubject.onNext(matchStatus);
        if (matchStatus == 1) {
            headerView.bindScore(cricketScore, true, true);
            // Errors from the delay are ignored. The subscription joins the composite, so
            // onDestroy drops a pending start.
            subscriptions.add(Observable.just(true).delay(30, TimeUnit.SECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean o) {
                            startPolling();
                        }
                    }));
        } else {
            stopPolling();
            headerView.bindScore(cricketScore, true, false);
        }
        setupTabs(cricketScore);
    }


    /**
     * to fetch the match status
     *
     * @return
     */
    public int getMatchStatus() {
        // Returns 0 until the first score has been handled.
        return matchStatus;
    }

    /**
     * Receives scores from a CricketScoreListener caller. It updates the status and header like
     * pollScore, but leaves matchId, the tabs and manualRefresh unchanged. A null score is
     * ignored.
     */
    @Override
    public void onScoreUpdated(CricketScore s) {
        if (s != null) {
            if (!manualRefresh) {
                Logger.log(TAG, "logging automatic refresh event");
                logRefreshEvent("automatic");
            }
            Logger.log(TAG, "got score from summary listener");
            matchStatus = s.status.id;
            statusSubject.onNext(matchStatus);
            if (matchStatus == 1) {
                headerView.bindScore(s, true, true);
            } else {
                stopPolling();
                headerView.bindScore(s, true, false);
            }
        }
    }
}
