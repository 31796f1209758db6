/*
 * Shows the home feed as a RecyclerView of cards inside an MVP load-content-error fragment that
 * switches between two swipe-refresh layouts: one wraps the card list and the other wraps the
 * error and empty view. Data from the presenter goes through showData or showAnimatedData, then
 * applyFeeds or showFeeds, into updateFeedList, which fills the adapter, the impression tracker
 * and the FeedViewState, and then scrolls to a requested card or a saved offset. Card views emit
 * actions through the adapter's emitter, and dispatchCardAction turns each numeric action type
 * into navigation, analytics, a dialog or a network call. Clicks, swipes and deletions are posted
 * to FeedApi as card interactions. Sports cards registered by action 14 are kept by adapter
 * position in cardUrls and fetched again each time card polling starts; polling starts when the
 * fragment becomes visible or the URL set changes, and it stops on pause or when the fragment is
 * hidden.
 */
package com.valvaro.newfeed;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.zalreto.AppConfig2;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.base.NetworkAwareActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.user.UserProfileActivity;
import com.zalreto.datacard.activities.AccessibilityTutorialActivity;
import com.zalreto.datacard.adapter.DataCardScrollListener;
import com.zalreto.datacard.model.KeyValuePair;
import com.zalreto.datacard.model.SubscriberInfo;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.Utilities;
import com.zalreto.utilities.analytics.AnalyticsHelper;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.anaylser.senderrules.model.RegexConfig;
import com.zalreto.utilities.anaylser.ussd.UssdBalanceParser;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.JhampakView;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.feed.R;
import com.valvaro.news.activities.NewsListActivity;
import com.valvaro.newfeed.di.FeedApi;
import com.valvaro.newfeed.carousel.MediaListDialog;
import com.valvaro.newfeed.data.DataBalanceCardFeed;
import com.valvaro.newfeed.data.FlightFeed;
import com.valvaro.newfeed.data.GridFeed;
import com.valvaro.newfeed.data.HotDealsFeed;
import com.valvaro.newfeed.data.MediaFeed;
import com.valvaro.newfeed.data.MovieDetails;
import com.valvaro.newfeed.data.PnrFeed;
import com.valvaro.newfeed.data.SettingsFeed;
import com.valvaro.newfeed.data.SportsFeed;
import com.valvaro.newfeed.data.UssdRuleSet;
import com.valvaro.newfeed.dialog.FeedMenuDialogFactory;
import com.valvaro.newfeed.dialog.FlightGatePassDialog;
import com.valvaro.newfeed.dialog.MovieListingFragment;
import com.valvaro.newfeed.dialog.menu.FeedMenuDialog;
import com.valvaro.newfeed.listeners.FeedListener;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.listeners.Reloadable;

import okhttp3.ResponseBody;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import modularity.core.Feed;
import modularity.core.HoroscopeFeed;
import modularity.core.NewsFeed;
import modularity.web.WebFeedActivity;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The fragment fills every callback role at once: presenter view, feed listener, navigator, update
 * handler and adapter listener. onCreateView passes `this` to FeedAdapter four times, so the
 * adapter calls straight back into the methods below.
 */
public class FeedFragment extends MvpLceFragment<FeedView, FeedPresenter, List<Feed>>
    implements FeedListener, FeedUpdateHandler, FeedNavigator, Reloadable, FeedAdapter.Listener, FeedView {

  /**
   * Holds the current merged sports-card fetch. startCardPolling calls stopCardPolling before it
   * replaces this, so only the newest fetch stays subscribed. The same subscription is also added
   * to `subscriptions`.
   */
  Subscription cardPollSubscription;
  /**
   * Applied to each sports-card request separately in startCardPolling. One request that runs
   * longer than 30 seconds raises a TimeoutException that ends the whole merged stream through
   * onError.
   */
  private static final long POLL_TIMEOUT_SECONDS = 30;
  /**
   * Assigned in onCreateView. applyFeeds checks it for null, so feeds that arrive before the view
   * exists are ignored there.
   */
  LinearLayoutManager layoutManager;
  RecyclerView feedRecyclerView;
  private FeedAdapter feedAdapter;
  private SwipeRefreshLayout normalRefreshLayout;
  private SwipeRefreshLayout errorRefreshLayout;
  private ErrorView errorView;
  private View flRedDot;
  private View redDot;
  private FeedApi feedService;
  /**
   * Net vertical scroll in pixels, summed from every dy reported to the scroll listener added in
   * onCreateView. Scrolling up gives negative dy, so the value falls back toward zero. applyFeeds
   * compares it with 50dp to decide whether the list counts as at the top.
   */
  private float scrollOffset = 0;
  /**
   * Receives the position of the first card of type 23 in onResume.
   */
  private DataCardScrollListener datacardHelper;
  /**
   * Composite that holds card-poll subscriptions. scrollByOffset clears it, which also
   * unsubscribes any poll that is still held in it.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * Maps adapter position to a sports-card URL. It stays null until the first addCardUrl call, and
   * while it is null buildCardObservables returns null and polling does not start.
   */
  private Map<Integer, String> cardUrls;

  private static final String logTag = FeedFragment.class.getName();
  private View loadingView;
  /**
   * Receives the current card list in updateFeedList and after each swipe. resumeCardPolling
   * restarts it and pauseCardPolling stops it.
   */
  private FeedImpressionTracker visibilityTracker;

  /**
   * Pull-to-refresh on the error or empty layout calls loadData() with no argument, while the
   * normal layout's listener passes true.
   */
  private SwipeRefreshLayout.OnRefreshListener errorRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override public void onRefresh() {
      logDebug("error refresh layout.");
      sendDragToRefreshEvent();
      // The spinner is turned on explicitly so it keeps spinning until onFeedsLoaded, showError or
      // showEmpty turns both layouts off.
      errorRefreshLayout.setRefreshing(true);
      getPresenter().loadData();
    }
  };

  private SwipeRefreshLayout.OnRefreshListener normalRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

    @Override public void onRefresh() {
      logDebug("normal refresh layout.");
      sendDragToRefreshEvent();

      normalRefreshLayout.setRefreshing(true);
      // The list layout reloads with the true flag, the same call that refreshFeeds makes.
      getPresenter().loadData(true);
    }
  };

  /**
   * The animated path goes through applyFeeds, which may keep the new list aside while the user is
   * scrolled down.
   */
  @Override public void showAnimatedData(List<Feed> data) {
    applyFeeds(data);
  }

  /**
   * The non-animated path always applies the list at once through showFeeds.
   */
  @Override public void showData(List<Feed> data) {
    showFeeds(data);
  }

  /**
   * The fragment casts getViewState() to FeedViewState everywhere to read and write feeds,
   * localFeeds, the target ids and feedMode.
   */
  @Override @NonNull public FeedViewState createViewState() {
    return new FeedViewState();
  }

  @Override @NonNull public FeedPresenter createPresenter() {
    return new FeedPresenter(FeedApplication.getInstance().component());
  }

  /**
   * Runs only when no saved view state is restored, so only a fresh instance starts the initial
   * load here.
   */
  @Override public void onNewViewStateInstance() {
    logDebug("on new view instance");
    getPresenter().load();
  }

  /**
   * The content, error and empty getters all return errorRefreshLayout, and the two data getters
   * return normalRefreshLayout. The base class therefore toggles between these two layouts and
   * loadingView.
   */
  @Override public View getContentView() {
    return errorRefreshLayout;
  }

  @Override public View getDataView() {
    return normalRefreshLayout;
  }

  @Override public View getDataAnimatedView() {
    return normalRefreshLayout;
  }

  @Override public View getErrorView() {
    return errorRefreshLayout;
  }

  @Override public View getEmptyView() {
    return errorRefreshLayout;
  }

  @Override public View getLoadingView() {
    return loadingView;
  }

  /**
   * super.showData switches to the data view first. onFeedsLoaded then fills the adapter and stops
   * both spinners.
   */
  public void showFeeds(List<Feed> feeds) {
    super.showData(feeds);
    onFeedsLoaded(feeds);
  }

  /**
   * Applies new feeds right away when the list is near the top or the feed is dirty,
   * otherwise keeps them in the view state.
   */
  public void applyFeeds(List<Feed> feeds) {
    // The view has not been created yet, so the base showAnimatedData is skipped as well.
    if(layoutManager == null){
      return;
    }
    // With a threshold of 50dp, a list scrolled 30dp down still counts as on top and gets the new
    // feeds. One scrolled 200dp down keeps its current cards, and the new list is stored in
    // localFeeds.
    boolean onTop = scrollOffset < AppUtils.dpToPx(50f);
    if(onTop || getPresenter().isFeedDirty()) {
      ((FeedViewState) getViewState()).localFeeds = null;
      // Read before onFeedsLoaded, because updateFeedList resets the view-state ids to -1. A value
      // of -1 here means no card was requested, so the list scrolls back to the first card.
      int categoryId = ((FeedViewState) getViewState()).categoryId;
      onFeedsLoaded(feeds);
      // The dirty flag is cleared once the forced update is applied, so the next update follows
      // the scroll-position rule again.
      if(getPresenter().isFeedDirty()){
        getPresenter().setFeedDirty(false);
      }else if(categoryId == -1 ){
        smoothScrollTo(0);
      }
    }else{
      ((FeedViewState) getViewState()).localFeeds = feeds;
      ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
          Animation.RELATIVE_TO_SELF, 0.5f);
      scale.setInterpolator(new BounceInterpolator());
      scale.setDuration(800);
      normalRefreshLayout.setRefreshing(false);
      errorRefreshLayout.setRefreshing(false);
    }
    // Runs on both branches and lets the base class switch to the data view.
    super.showAnimatedData(feeds);
  }

  /**
   * The base class shows the error layout first. The code below then configures the error view
   * according to the offline-cab preference.
   */
  @Override public void showError(Throwable e) {
    super.showError(e);

    final boolean offlieCabEnabled =  PreferenceStore.getInstance().getBoolean("is_offline_cab_enabled", false);
      normalRefreshLayout.setRefreshing(false);
      errorRefreshLayout.setRefreshing(false);
   // When offline cabs are enabled, the error view becomes a prompt whose action opens
   // OfflineCabsActivity instead of retrying.
   if(offlieCabEnabled){
      errorView.setTitle(getString(R.string.tz_offline_cabs_feed_info));
     errorView.setActionText(getString(R.string.tz_try_now));
     errorView.icon.setImageDrawable(getResources().getDrawable(R.drawable.tz_no_internet_icon));
     errorView.setActionListener(new View.OnClickListener() {
       @Override public void onClick(View v) {
         startActivity(new Intent(getActivity(), OfflineCabsActivity.class));
       }
     });
   } else   {
     // Otherwise the view uses error type 1, and its action retries through loadData().
     errorView.setErrorType(1);
     errorView.setVisibility(View.VISIBLE);
     errorRefreshLayout.setVisibility(View.VISIBLE);
     normalRefreshLayout.setVisibility(View.VISIBLE);
     errorView.setActionListener(new View.OnClickListener() {
       @Override public void onClick(View v) {
         getPresenter().loadData();
       }
     });
   }

    // When the adapter already holds cards, the error layout is hidden again and the list stays
    // visible with a toast, so a failed refresh does not hide content that is already loaded.
    if (feedAdapter.getItems().size() != 0) {
      errorView.setVisibility(View.GONE);
      errorRefreshLayout.setVisibility(View.GONE);
      normalRefreshLayout.setVisibility(View.VISIBLE);
      ZalretoApplication.getInstance().showToast(getString(R.string.tz_mvp_internet_not_connected));
    }
  }

  /**
   * Returns true only for a Retrofit HttpException. A toast is shown only when the view state
   * already has feeds, so on a first failed load only the empty view is visible.
   */
  private boolean handleNetworkError(Throwable e) {
    boolean handled = false;
    if (e instanceof retrofit2.adapter.rxjava.HttpException) {
      handled = true;
      if (((FeedViewState) getViewState()).feeds != null) {
        if (e instanceof IOException) {
          ZalretoApplication.getInstance()
              .showToast(getString(R.string.tz_mvp_internet_not_connected));
        } else {
          ZalretoApplication.getInstance().showToast(getString(R.string.tz_mvp_internet_fail_msg));
        }
      }
    }
    return handled;
  }

  /**
   * Logs the visibility values of the three switchable views after the base class has changed
   * them.
   */
  @Override public void showLoading() {
    super.showLoading();
    logDebug(
        "Visibility: " + normalRefreshLayout.getVisibility() + " : " + errorRefreshLayout
            .getVisibility() + " : " + loadingView.getVisibility());
  }

  /**
   * An empty result also ends any pull-to-refresh, so both spinners are stopped before the network
   * error check.
   */
  @Override public void showEmpty(Throwable e) {
    super.showEmpty(e);
    logDebug(
        "Visibility: " + normalRefreshLayout.getVisibility() + " : " + errorRefreshLayout
            .getVisibility());
    normalRefreshLayout.setRefreshing(false);
    errorRefreshLayout.setRefreshing(false);
    handleNetworkError(e);
  }

  /**
   * onCreateView reads both arguments with a default of -1. They name the card that updateFeedList
   * scrolls to after the first load.
   */
  public static FeedFragment newInstance(int categoryId, int articleId) {
    FeedFragment fragment = new FeedFragment();
    Bundle args = new Bundle();
    args.putInt("category_id", categoryId);
    args.putInt("article_id", articleId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Required for onOptionsItemSelected to receive menu clicks.
    setHasOptionsMenu(true);
  }

  @Override @Nullable public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tz_feed_fragment, container, false);
    normalRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
    errorRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh2);
    errorView = (ErrorView) view.findViewById(R.id.feed_mvp_error_text_View);
    // Each layout has its own listener, so the reload call differs with the visible state.
    normalRefreshLayout.setOnRefreshListener(normalRefreshListener);
    errorRefreshLayout.setOnRefreshListener(errorRefreshListener);

    feedRecyclerView = (RecyclerView) view.findViewById(R.id.feed_view);
    layoutManager = new LinearLayoutManager(getContext());
    feedRecyclerView.setLayoutManager(layoutManager);
    // The fragment is passed as all four listener roles the adapter takes.
    feedAdapter = new FeedAdapter(getActivity(), this, this, this, this);

    feedRecyclerView.setAdapter(feedAdapter);

    DefaultItemAnimator animator = new DefaultItemAnimator();
    feedRecyclerView.setItemAnimator(animator);
    // A cache size of 0 keeps no off-screen views aside, so cards scrolled back into view are
    // rebound by the adapter.
    feedRecyclerView.setItemViewCacheSize(0);
    layoutManager.findFirstVisibleItemPosition();

    feedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      // Adds every dy to scrollOffset, giving the running offset that applyFeeds checks.
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        FeedFragment.this.scrollOffset = scrollOffset + dy;
      }
    });

    visibilityTracker = new FeedImpressionTracker(feedRecyclerView,layoutManager);
    datacardHelper = new DataCardScrollListener(feedRecyclerView, layoutManager);
    // Swipe gestures on cards are handled by SwipeToDismissCallback, which is given the adapter.
    android.support.v7.widget.helper.ItemTouchHelper touchHelper = new android.support.v7.widget.helper.ItemTouchHelper(new SwipeToDismissCallback(feedAdapter));
    touchHelper.attachToRecyclerView(feedRecyclerView);
    normalRefreshLayout.setColorSchemeColors(AppUtils.getThemeAttributeValue(R.attr.colorPrimary,
        getActivity().getBaseContext()));
    errorRefreshLayout.setColorSchemeColors(AppUtils.getThemeAttributeValue(R.attr.colorPrimary,
        getActivity().getBaseContext()));
    flRedDot = view.findViewById(R.id.fl_red_dot);
    redDot = view.findViewById(R.id.red_dot);

    feedService = FeedApplication.getInstance().component().feedApi();
    loadingView = view.findViewById(R.id.ll_feed_loading);
    JhampakView loadingDrawable = (JhampakView) view.findViewById(R.id.feed_loading_view);
    // The arguments are copied into the view state, where updateFeedList consumes them once. The
    // "Y" value becomes feedMode, the fallback scroll offset used when no target card is found.
    if (getArguments()!=null) {
      int categoryId = getArguments().getInt("category_id", -1);
      int articleId = getArguments().getInt("article_id", -1);
      ((FeedViewState) getViewState()).setIds(categoryId, articleId);
      int objY = getArguments().getInt("Y", 0);
      ((FeedViewState) getViewState()).feedMode = objY;
    }
   // Runs on every view creation, so a recreated view subscribes to the activity subjects again.
   checkOfflineCabSync();
    return view;
  }

  /**
   * When offline cabs are already enabled, the card refresh is hooked up at once. Otherwise the
   * fragment waits for the LandingActivity update subject to report a sync while the preference
   * has since been turned on. This branch requires the host activity to be a LandingActivity, and
   * refreshOfflineCabCards requires a NetworkAwareActivity.
   */
  private void checkOfflineCabSync(){
    boolean isOffLineCabEnabled = PreferenceStore.getInstance().getBoolean("is_offline_cab_enabled", false);
    if(isOffLineCabEnabled){
      refreshOfflineCabCards();
    }else {
      ((LandingActivity) getActivity()).getUpdateSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<Boolean>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
              Logger.log(logTag,"onError: something wrong while fetching cab sync status " + e.getMessage());
            }

            @Override public void onNext(Boolean syncing) {
              // Both conditions are needed: the sync event alone does not start the refresh unless
              // the preference is now true.
              if (syncing && PreferenceStore.getInstance().getBoolean("is_offline_cab_enabled", false)) {
                refreshOfflineCabCards();
              }
            }
          });
    }
  }

  /**
   * Runs after onCreateView has created feedAdapter. Every action that a card view emits reaches
   * dispatchCardAction on the main thread through this subscriber.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    feedAdapter.getEmitter().observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseFeedCardView>() {
          @Override public void onCompleted() {
            logDebug("Feed observer on completed.");
          }

          @Override public void onError(Throwable e) {
            logDebug("Feed observer on error: " + e);
            e.printStackTrace();
          }

          @Override public void onNext(BaseFeedCardView cardView) {
            logDebug("Feed observer on next: " + cardView);
            dispatchCardAction(cardView);
          }
        });
  }

  /**
   * Listens to the activity's retry subject and rebinds the offline-cab card when the status is -1
   * or 1.
   */
  private void refreshOfflineCabCards(){
    NetworkAwareActivity activity = (NetworkAwareActivity)getActivity();
    activity.getRetrySubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(Integer connectionStatus) {
        // Only the first item with view type 21 is rebound, and then the method returns. With view
        // types [3, 21, 21], only position 1 is notified.
        if(connectionStatus == -1 || connectionStatus == 1){
          for(int i = 0; i<feedAdapter.getItemCount(); i++){
            if(feedAdapter.getItemViewType(i) == 21){
              feedAdapter.notifyItemChanged(i);
              return;
            }
          }
        }
      }
    });
  }

  /**
   * Finds the first card of type 23 and stores whether one exists in DataCardPrefs, so the
   * data-card state matches the current list each time the fragment resumes.
   */
  @Override public void onResume() {
    super.onResume();
    List<Feed> items = feedAdapter.getItems();
    if(items == null || items.size() == 0){
      return;
    }
    boolean dataCardFound = false;
    // Stays -1 when no type-23 card is in the list.
    int position = -1;
    for(int i = 0; i< items.size(); i++){
      if(items.get(i).cardType == 23){
        datacardHelper.setTargetPosition(i);
        dataCardFound = true;
        position = i;
        break;
      }
    }
    if (dataCardFound) {
      DataCardPrefs.getInstance().setDataCardEnabled(true);
    } else {
      DataCardPrefs.getInstance().setDataCardEnabled(false);
    }
    feedAdapter.notifyItemChanged(position);
  }

  /**
   * Stops the sports-card fetch and impression tracking together, and drops any toast that is
   * still showing.
   */
  @Override public void onPause() {
    super.onPause();
    logDebug("unsubscribe feed.");
    pauseCardPolling();
    ZalretoApplication.getInstance().cancelToast();
  }

  /**
   * Pager visibility drives polling: becoming visible restarts it and becoming hidden stops it.
   * This can run before onCreateView, which is why the tracker is null-checked and why
   * startCardPolling returns early while cardUrls is null.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if(isVisibleToUser){
      resumeCardPolling();
    }else{
      pauseCardPolling();
    }
  }

  /**
   * The tracker is restarted before polling so impressions and card fetches resume together.
   */
  public void resumeCardPolling(){
    if(visibilityTracker != null) {
      visibilityTracker.restart();
    }
    startCardPolling();
  }

  public void pauseCardPolling(){
    if(visibilityTracker != null) {
      visibilityTracker.stop();
    }
    stopCardPolling();
  }

  /**
   * The RecyclerView's Y coordinate is written into the view state before super, so it is part of
   * the saved state. After a restore, updateFeedList scrolls by this value when no target card is
   * found.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    if (feedRecyclerView != null) {
      ((FeedViewState) getViewState()).feedMode = (int) feedRecyclerView.getY();
    }
    super.onSaveInstanceState(outState);
    Logger.log(logTag, "write to saved instance.");
  }

  /**
   * Sends a Segment event named Home_DragToRefresh; both refresh listeners call it before they
   * reload.
   */
  private void sendDragToRefreshEvent() {
    com.segment.analytics.Properties event = new com.segment.analytics.Properties();
    event.putValue("Action", "click");
    event.putValue("category", "Home");
    event.putValue("Screen", "Screen_Home");
    AnalyticsTracker.trackEventWithData("Home_DragToRefresh", event);
  }

  /**
   * Stores the target ids first, so the next updateFeedList scrolls to that card. The spinner is
   * started on the layout that is currently visible: the error layout when the adapter is empty,
   * and the list layout otherwise.
   */
  public void refresh(int categoryId, int articleId) {
    if (getViewState() != null) {
      ((FeedViewState) getViewState()).setIds(categoryId, articleId);
    }

    refreshFeeds();
    if (feedAdapter.getItems().size() == 0) {
      errorRefreshLayout.setRefreshing(true);
    } else {
      normalRefreshLayout.setRefreshing(true);
    }
  }

  /**
   * The presenter can be absent before the MVP delegate has created it, so the reload is skipped
   * in that case.
   */
  private void refreshFeeds() {
    if(getPresenter() != null) {
      getPresenter().loadData(true);
    }
  }

  /**
   * Fills the adapter, tracker and view state, then consumes the one-time scroll target. The ids
   * are reset to -1 and feedMode to 0 after they are read, so a later reload does not scroll
   * again.
   */
  public void updateFeedList(List<Feed> feedList) {
    Logger.log(logTag, "feed updated: " + feedList.size() );
    feedAdapter.setItems(feedList);
    feedRecyclerView.invalidate();
    visibilityTracker.setData(feedList);
      ((FeedViewState) getViewState()).feeds = feedList;
    int cardType = ((FeedViewState) getViewState()).categoryId;
    int articleId = ((FeedViewState) getViewState()).articleId;
    int y = ((FeedViewState) getViewState()).feedMode;
    ((FeedViewState) getViewState()).setIds(-1, -1);
    ((FeedViewState) getViewState()).feedMode = 0;

    // For example, ids 7 and 12 with no matching card give -1, and the list is scrolled by the
    // saved offset y instead, which is 0 for a fresh instance.
    int position = feedAdapter.findCardPosition(cardType, articleId);
    logDebug("Scroll to " + position + " or y: " + y);
      if (position != -1) {
        smoothScrollTo(position);
      } else {
        scrollByOffset(y);
      }
    }

  /**
   * Clears both scroll-progress flags on every load, then stops both spinners once the adapter has
   * the new list.
   */
  public void onFeedsLoaded(List<Feed> feeds) {
    PreferenceStore.getInstance().putBoolean("seven_cards_scrolled",false);
    PreferenceStore.getInstance().putBoolean("all_cards_scrolled",false);
    updateFeedList(feeds);
    normalRefreshLayout.setRefreshing(false);
    errorRefreshLayout.setRefreshing(false);
    boolean initialTriggered = PreferenceStore.getInstance().getBoolean("scroll_initial",false);
    // The first-scroll listener is armed only until scroll_initial has been set.
    if (!initialTriggered) {
      scheduleInitialScroll();
      if (getUserVisibleHint()) {

      }
    }
  }

  /**
   * Emits on each scroll event with a non-zero dx or dy. The 200 ms debounce turns a burst of
   * scroll events into one emission after 200 ms without scrolling, and that emission sets
   * scroll_initial to true. Each call adds a further scroll listener to the RecyclerView.
   */
  public void scheduleInitialScroll() {
    Observable.create(new Observable.OnSubscribe<Void>() {
      @Override public void call(Subscriber<? super Void> subscriber) {
        subscribeScrollListener(subscriber);
      }

      public void subscribeScrollListener(final Subscriber<? super Void> subscriber) {
        feedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
              subscriber.onNext(null);
            }
          }
        });
      }
    }).debounce(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(FeedFragment::markScrollInitialized);
  }

  /**
   * Receives the debounced scroll signal and persists that the user has scrolled the feed.
   */
  private static void markScrollInitialized(Void aVoid) {
    PreferenceStore.getInstance().putBoolean("scroll_initial", true);
  }

  /**
   * FeedMenuDialogFactory returns null for card types without a menu. In that case nothing is
   * shown and no analytics are sent. The target fragment lets the dialog call back into this
   * fragment.
   */
  @SuppressWarnings("unchecked") @Override
  public <T extends Feed> void showFeed(int feedType, T feed) {
    FeedMenuDialog dialog = FeedMenuDialogFactory.create(feedType, feed);
    if (dialog != null) {
      dialog.setTargetFragment(this, -1);
      dialog.show(getFragmentManager(), logTag);
      trackOverflowClick(feed.cardType);
    }
  }

  /**
   * Reports the overflow-icon click with the card type as desc1.
   */
  private void trackOverflowClick(int cardType) {
    AnalyticsHelper.EventBuilder builder = new AnalyticsHelper.EventBuilder(ZalretoApplication.getInstanceContext());
    builder.setEventCategory("feed")
        .setScreen("feed")
        .setDesc1(cardType + "")
        .setEventDescFromResource(R.string.tz_home_overflow_icon_click);
    AnalyticsHelper.sendBasicClick(builder);
  }

  @Override public void showFlightFeed(FlightFeed flightFeedData) {
    FlightGatePassDialog.newInstance(flightFeedData).show(getFragmentManager(), logTag);
  }

  /**
   * The loader stays on screen until the request finishes, and both onError and onNext dismiss it.
   * A null or empty movie array shows the same error toast as a failed request.
   */
  @Override public void showMovieListing(final int categoryIndex) {
    final ProgressLoader loader = ProgressLoader.create(getView());
    loader.show();
    feedService.getMovies()
        .compose(NetworkModule.errorTransformer())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<MovieDetails[]>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            ZalretoApplication.getInstance().showToast(R.string.tz_movie_error_load);
            Logger.log((Object) e.toString());
            loader.dismiss();
          }

          @Override public void onNext(MovieDetails[] movieDetails) {
            loader.dismiss();
            if (movieDetails==null || movieDetails.length==0) {
              ZalretoApplication.getInstance().showToast(R.string.tz_movie_error_load);
            } else {
              MovieListingFragment.newInstance(categoryIndex, movieDetails)
                  .show(getFragmentManager(), logTag);
            }
          }
        });
  }

  /**
   * Whether the card is a SettingsFeed is read before it is removed, because afterwards the
   * position points to another card. removeCardUrl drops a URL stored for that position and
   * restarts polling.
   */
  @Override public void hideFeed(final int position) {
    final boolean update = feedAdapter.getItems().get(position) instanceof SettingsFeed;
    removeCardUrl(position);
    // Slides the card one parent width to the right over 150 ms. fillAfter keeps it off-screen
    // until onAnimationEnd removes it from the adapter.
    TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT,1.0f,
        Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f);
    move.setDuration(150);
    move.setFillAfter(true);
    move.setFillEnabled(true);
    move.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
        }

      @Override public void onAnimationEnd(Animation animation) {
          feedAdapter.removeCard(position);
        // Removing a settings card is followed by a full reload.
        if (update) {
          refreshFeeds();
        }
        }

      @Override public void onAnimationRepeat(Animation animation) {
        }
    });

    // The view is looked up by adapter position. When no view is laid out for that position, the
    // card is removed and the feeds refresh at once.
    if (layoutManager.findViewByPosition(position)==null) {
      feedAdapter.removeCard(position);
      refreshFeeds();
    } else {
      layoutManager.findViewByPosition(position).startAnimation(move);
    }
  }

  @Override public void reload() {
  }

  /**
   * Opens UserProfileActivity for the view_profile item and leaves other items to the base class.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.view_profile) {
    startActivity(new Intent(getActivity(), UserProfileActivity.class));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * YouTube links go to playVideo. Any other link opens in the in-app web view with the given
   * title.
   */
  @Override public void openWebsite(int categoryId, int articleId, String title, String deeplink,
      boolean launchActivity) {
    if (Utilities.YouTubeLinks.isYoutubeLink(deeplink)) {
      playVideo(categoryId, articleId, deeplink);
    } else {
      AppUtils.openWebViewWithTitle(getActivity(), title, deeplink, launchActivity);
    }
  }

  @Override public void playVideo(int categoryId, int articleId, String url) {
    Utilities.YouTubeLinks.playYoutubeVideo(getActivity(), getView(), url);
  }


  /**
   * Sends a card interaction without waiting for it: both subscribeOn and observeOn use the io
   * scheduler, and each result or error is only logged. Callers use action_type 1 for swipes, 2
   * for clicks and 4 for deletions.
   */
  private void postCardInteraction(final HashMap map) {
    feedService.performCardAction(map)
        .compose(NetworkModule.errorTransformer())
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
      @Override public void onCompleted() {
        logDebug("on swipe complete");
      }

      @Override public void onError(Throwable e) {
        logDebug("on swipe error: " + e);
      }

      @Override public void onNext(ResponseBody response) {
        logDebug("on swipe next: " + String.valueOf(map));
      }
    });
  }

  /**
   * Sends state 0 for the failed card through updatePreference, then removes the first type-5 card
   * and animates the target card out.
   */
  @Override public void onPageError(int position) {
    Feed feed = feedAdapter.getItems().get(position);
    if (feed != null) {
      updatePreference(feed.cardId(), feed.cardType, 0);
      List<Feed> list = feedAdapter.getItems();
      // Along with the target card, the first card of type 5 is also removed. This happens before
      // hideFeed, so the target position moves back when that card came before it.
      for(int i =0; i<list.size(); i++){
        if(list.get(i).cardType == 5){
          feedAdapter.removeCard(i);
          if (i < position) {
            position--;
          }
          break;
        }
      }
      hideFeed(position);
    }
  }

  /**
   * Same flow as onPageError, but the card is reported as deleted (action_type 4). For example,
   * with a type-5 card at index 1 and the target at 4, index 1 is removed first and hideFeed
   * receives 3.
   */
  @Override public void onPageLoaded(int position) {
    Feed feed = feedAdapter.getItems().get(position);
    if (feed != null) {
      onCardDeleted(feed.cardType, feed.cardId());
      List<Feed> list = feedAdapter.getItems();
      for(int i =0; i<list.size(); i++){
        if(list.get(i).cardType == 5){
          feedAdapter.removeCard(i);
          if (i < position) {
            position--;
          }
          break;
        }
      }
      hideFeed(position);
    }
  }

  /**
   * Reports the removed card as a swipe, including the ids listed inside it, then removes the
   * first type-5 card and adjusts the target position in the same way.
   */
  @Override public void onPageRemoved(int position) {
    List<Feed> list = feedAdapter.getItems();
    Feed feed = list.get(position);
    update(feed.cardType, feed.cardId(), feed.listIdsWithInCard());
    for(int i = 0; i< list.size(); i++){

      if (list.get(i).cardType == 5) {
          feedAdapter.removeCard(i);
          if (i < position) {
            position--;
          }
          break;
      }
    }
    hideFeed(position);
  }

  /**
   * Sends a one-element list holding the card id, its category and the new state. The result is
   * only logged.
   */
  private void updatePreference(int cardId, int cardType, int state) {
    final HashMap map = new HashMap();
    map.put("id", cardId);
    map.put("category", cardType);
    map.put("state", state);
    feedService
        .updatePreferences(Arrays.asList(map)).compose(NetworkModule.errorTransformer())
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<Void>() {
          @Override public void onCompleted() {
            logDebug("Pref update completed.");
          }

          @Override public void onError(Throwable e) {
            logDebug("Error occureed while updating pref.");
          }

          @Override public void onNext(Void aVoid) {
            logDebug("Pref update onnext: " + String.valueOf(map));
          }
        });
  }

  private static void logDebug(Object values) {
    Logger.log(logTag, values);
  }

  /**
   * Builds a click interaction. When itemId is -1 or equals cardId, the card itself is the
   * article. Otherwise the item is sent with the card as its article_category. For example,
   * update(4, 10, 55) posts {category 4, action_type 2, articles [55], article_category 10}.
   */
  @Override public void update(int categoryId, int cardId, int itemId) {
    logDebug("Card clicked: " + categoryId + " : " + cardId + " : " + itemId);
    final HashMap map = new HashMap();
    map.put("category", categoryId);
    map.put("action_type", 2);
    if (itemId == -1 || itemId == cardId) {
      map.put("articles", Arrays.asList(cardId));
    } else {
      map.put("articles", Arrays.asList(itemId));
      map.put("article_category", cardId);
    }
    logDebug("on Feed Click: " + map);
    postCardInteraction(map);
  }

  /**
   * The tracker gets the adapter's current list before the swipe is reported. A null list, or one
   * holding only cardId, is sent as [cardId]. Any other list, such as [3, 8], is sent as is with
   * article_category set to cardId.
   */
  @Override public void update(int categoryId, int cardId, List<Integer> swipedItems) {
    visibilityTracker.setData(feedAdapter.getItems());
    logDebug("Card swiped: " + categoryId + " : " + cardId + " : " + swipedItems);
    final HashMap map = new HashMap();
    map.put("category", categoryId);
    map.put("action_type", 1);
    // && binds tighter than ||, so the size and value checks only apply to a non-null list. get(0)
    // is unboxed, so the ids are compared by value.
    if (swipedItems == null || (swipedItems.size() == 1) && (swipedItems.get(0) == cardId)) {
      map.put("articles", Arrays.asList(cardId));
    } else {
      map.put("articles", swipedItems);
      map.put("article_category", cardId);
    }
    postCardInteraction(map);
  }

  /**
   * Persists the adapter's whole list through the presenter and mirrors it into the view state, so
   * a restore shows the same cards.
   */
  @Override
  public void update(Feed feed) {
    getPresenter().saveData(feedAdapter.getItems());
    ((FeedViewState) getViewState()).feeds = feedAdapter.getItems();
  }

  /**
   * Reports a deleted card as action_type 4 with the card id as its only article.
   */
  public void onCardDeleted(int feedType, int cardId) {
    logDebug("Card deleted: " + feedType + " : " + cardId);
    final HashMap map = new HashMap();
    map.put("category", feedType);
    map.put("action_type", 4);
    map.put("articles", Arrays.asList(cardId));
    postCardInteraction(map);
  }

  /**
   * Fetches the horoscope data for the index, puts the first returned feed in place of the card of
   * its type, and opens the carousel deep link with that feed's sun signs. The response must hold
   * at least one element.
   */
  public void openHoroscopeCarousel(int index) {
    ObservableSchedulers.applyMainThreadSchedulers(FeedApplication.getInstance()
        .component()
        .feedApi()
        .getHoroscope(index))
        .subscribe(new Subscriber<HoroscopeFeed[]>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_toast_some_error_occurred));
          }

          @Override public void onNext(HoroscopeFeed[] feeds) {
            feedAdapter.replaceCardOfType(feeds[0]);
            Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/horoscope/carousel").getIntent();
            intent.putExtra("page_source", "feed");
            Bundle data = new Bundle();
            data.putParcelableArray("category_list", Utilities.parcelArray(feeds[0].data.sunSigns));
            intent.putExtra("data", data);

            startActivity(intent);
          }
        });
  }


  /**
   * The 50 ms delay runs on RxJava's default computation scheduler. The scroll itself is moved
   * back onto the main thread, and errors are logged.
   */
  @Override public void scrollToCard(int position) {
    Observable.just(position)
        .delay(50, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(target -> feedRecyclerView.smoothScrollToPosition(target), FeedFragment::logScrollError);
  }

  static void logScrollError(Throwable t) {
    logDebug("error in scroll : " + t);
  }

  /**
   * The card view's own subscription is unsubscribed before its action is handled. Each case casts
   * the card view to the payload and feed types that its action expects, so a card that emits an
   * action with other types fails at the cast.
   */
  private void dispatchCardAction(BaseFeedCardView feedCardView) {
    feedCardView.subscription.unsubscribe();
    switch (feedCardView.actionType) {
      case 1:
        openHoroscopeIntent(feedCardView);
        break;
      // Action 2 sends the set-clicked and dialog-shown events. handleHoroscopeSet then starts the
      // fetch and sends the CTA event.
      case 2:
        trackHoroscopeSetClicked(feedCardView);
        trackHoroscopeDialogShown(feedCardView);
        handleHoroscopeSet(feedCardView);
        break;
      case 3:
        openMediaFeed((BaseFeedCardView<Integer, MediaFeed>) feedCardView);
        break;
      case 4:
        openNewsFeed((BaseFeedCardView<ActivityOptions, NewsFeed>) feedCardView);
        break;
      case 5:
        openGridFeed((BaseFeedCardView<String, GridFeed>) feedCardView);
        break;
      // Clears the first-scroll flag and arms a new debounced listener, so the next scroll sets it
      // again.
      case 6:
        PreferenceStore.getInstance().putBoolean("scroll_initial",
            false);
        scheduleInitialScroll();
        break;
      case 7:
        showHoroscopeDialog();
        break;
      case 8:
        Utilities.openWebViewDefault(getActivity(),(String) feedCardView.payload);
        break;
      // Opens the deep link of the card's first call-to-action.
      case 9:
        openDeepLink(feedCardView,feedCardView.feed.getData().getCallToActions()[0].deeplink,false);
        break;
      case 10:
        openDeepLink(feedCardView,((HotDealsFeed) feedCardView.feed).data.deepLink,true);
        break;
      case 11:
        fetchPnrStatus((String)feedCardView.payload);
        onNoopAction();
        break;
      case 12:
        openAccessibilityTutorial();
        break;
      // The USSD rules are fetched again when they were never marked updated, when the last update
      // time is missing (-1), or when it is more than one day old. For example, a timestamp 30
      // hours old gives 30h > 24h, so the rules are fetched. Otherwise the stored data-balance
      // code is dialled directly.
      case 13:
        boolean isUssdRegexUpdated = PreferenceStore.getInstance().getBoolean("isUSSDRegexUpdated", false);
        if(!isUssdRegexUpdated){
          checkUssdRegex(feedCardView);
        }else {
          long timeStamp = PreferenceStore.getInstance().getLong("lastUSSDRegexUpdateTimeStamp", -1);
          long timeDifference = Calendar.getInstance().getTimeInMillis() - timeStamp;
          long dayInMillis = TimeUnit.DAYS.toMillis(1);
          if(timeDifference > dayInMillis || timeStamp == -1) {
            checkUssdRegex(feedCardView);
          }else{
            String ussd  = DataCardPrefs.getInstance().getDataBalanceUssd();
            // Only codes that start with "*" are dialled. Uri.encode escapes characters such as
            // '#' for the tel: URI, and ACTION_CALL needs the CALL_PHONE permission.
            if(!TextUtils.isEmpty(ussd) && ussd.startsWith("*")) {
              Intent activator = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(ussd)));
              startActivity(activator);
            }
          }
        }
        break;
      // The payload is the card's adapter position, which becomes the key in cardUrls.
      case 14:
        subscribeForCard(feedCardView.feed,(Integer)feedCardView.payload);
        break;
      default:
        break;
    }
  }

  /**
   * Fetches the USSD rule set for the card's operator and circle. The update time is recorded on
   * every successful response, but the rules are saved to UssdBalanceParser only when the content
   * hash differs, ignoring case, from the stored one.
   */
  private void checkUssdRegex(final BaseFeedCardView<Void,DataBalanceCardFeed> cardFeed){
    DataBalanceCardFeed dataBalanceCardFeed = cardFeed.feed;
    ObservableSchedulers.applyMainThreadSchedulers(FeedApplication.getInstance()
        .component()
        .feedApi()
        .getTelecomUssd(dataBalanceCardFeed.data.operatorId,dataBalanceCardFeed.data.circleId))
        .subscribe(new Subscriber<UssdRuleSet>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            Logger.log(logTag, e.getLocalizedMessage());
          }

          @Override public void onNext(UssdRuleSet ussdRuleSet) {
            String hash = PreferenceStore.getInstance().getString("ussd_regex_hash","");
            PreferenceStore.getInstance().putLong("lastUSSDRegexUpdateTimeStamp",Calendar.getInstance().getTimeInMillis());
            if(!hash.equalsIgnoreCase(ussdRuleSet.contentHash)) {
              PreferenceStore.getInstance().putBoolean("isUSSDRegexUpdated", true);
              logDebug("update regex for ussd");
              UssdBalanceParser parser = new UssdBalanceParser();
              RegexConfig regexConfig = new RegexConfig();
              regexConfig.version = 1L;
              regexConfig.rules = ussdRuleSet.rules;
              parser.saveRules(regexConfig);
            }else{
              logDebug("no need to update regex for ussd");

            }
            DataCardPrefs dataCardPrefs = DataCardPrefs.getInstance();
            boolean isTalkTimeUssd =   dataCardPrefs.hasTalkTimeUssd();
            boolean isDataBalanceUssd = dataCardPrefs.hasDataBalanceUssd();

            // Missing codes are filled from the list. An entry whose category equals the mobile
            // network type becomes the data-balance code, and a category-1 entry becomes the
            // talk-time code. The flags are read before the loop, so when several entries match,
            // the last one wins. Because of the else-if, when the network type is 1, category-1
            // entries fill only the data-balance code while it is missing.
            if(!isTalkTimeUssd || !isDataBalanceUssd) {
              int result = dataCardPrefs.getMobileNetwork();
              logDebug("Call tel  for data type: " + result);
              for (UssdRuleSet.UssdEntry currentEntry : ussdRuleSet.ussdList) {
                if (currentEntry.category == result  && !isDataBalanceUssd) {
                  dataCardPrefs.setDataBalanceUssd(currentEntry.ussdCode);
                } else if (currentEntry.category == 1 && !isTalkTimeUssd) {
                  dataCardPrefs.setTalkTimeUssd(currentEntry.ussdCode);
                }
              }
            }
            // The code is read back after the update, so a code that was just filled is dialled at
            // once.
            String ussd  = dataCardPrefs.getDataBalanceUssd();
            if(!TextUtils.isEmpty(ussd) && ussd.startsWith("*")) {
              Intent activator = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(ussd)));
              startActivity(activator);
            }
          }
        });
  }

  /**
   * Network type 2 is sent as NET_2G and any other value as NET_3G. SIM type 1 is sent as POSTPAID
   * and any other value as PREPAID. The details are posted before the tutorial opens.
   */
  private void openAccessibilityTutorial() {
    List<KeyValuePair> data = new ArrayList<>();
    int netType = DataCardPrefs.getInstance().getMobileNetwork();
    int simType = DataCardPrefs.getInstance().getSimType();
    KeyValuePair type = new KeyValuePair("networkType",(netType == 2 ? "NET_2G" : "NET_3G"));
    KeyValuePair type1 = new KeyValuePair("subscriptionType",(simType == 1 ? "postpaid" : "prepaid").toUpperCase());
    data.add(type);
    data.add(type1);
    postDatacardDetails(data);
    Intent accessibilityTutorialIntent = new Intent(getActivity(), AccessibilityTutorialActivity.class);
    accessibilityTutorialIntent.putExtra("from_activity", true);
    startActivity(accessibilityTutorialIntent);
  }

  /**
   * Posts the data-card details through the error and session transformers. The response and any
   * error are only logged.
   */
  private void postDatacardDetails(final List<KeyValuePair> data) {
    feedService.saveMobileDataUser(data)
        .compose(NetworkModule.errorTransformer())
        .compose(NetworkModule.sessionTransformer())
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io()).subscribe(new Subscriber<SubscriberInfo>() {
      @Override public void onCompleted() {
        logDebug("on post details complete");
      }

      @Override public void onError(Throwable e) {
        logDebug("on post detail error: " + e);
      }

      @Override public void onNext(SubscriberInfo subscriberInfo) {
        logDebug("on post next: " + String.valueOf(data));
      }
    });
  }


  /**
   * Requests a refresh of the PNR feed for the number on the main-thread schedulers; errors are
   * logged.
   */
  private void fetchPnrStatus(String pnrNumber){

    ObservableSchedulers.applyMainThreadSchedulers(feedService.refreshPnrFeed(pnrNumber)).subscribe(new Subscriber<PnrFeed>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {
        Logger.log(logTag, (Object) e);
      }

      @Override public void onNext(PnrFeed pnrFeed) {

      }
    });
  }

  private void onNoopAction(){

  }

  private void showHoroscopeDialog() {
    // the horoscope module is looked up by reflection
    try {
      // When the class is absent or any reflective step fails, the exception is caught and logged,
      // and no dialog appears.
      Class<?> c = Class.forName("com.valvaro.horoscope.dialogs.SelectHoroscopeDialog");
      // The receiver passed to Method.invoke is ignored for a static method, so the instance
      // created below only serves as that argument.
      Method m = c.getDeclaredMethod("newInstance", String.class, int.class);
      Object dialog = c.newInstance();
      DialogFragment df = (DialogFragment) m.invoke(dialog, "FEED", 0);
      df.show(getFragmentManager(), logTag);
    } catch (Exception e) {
      Logger.log((Object) e);
    }
  }

  /**
   * An empty payload switches the LandingActivity to tab id 2. Any other payload is parsed as a
   * URI and resolved through DeepLinkRouter.
   */
  private void openGridFeed(BaseFeedCardView<String, GridFeed> cardView) {
    if (TextUtils.isEmpty(cardView.payload)) {
      LandingActivity lm = ((LandingActivity) getActivity());
      lm.selectTabById(2);
    } else {
      Uri uri = Uri.parse(cardView.payload);
      if("ordering".equals(uri.getQueryParameter("grid_type"))){
      }
      if("cabs".equals(uri.getQueryParameter("grid_type"))) {
      }
      DeepLinkRouter.resolveIntent(uri).performAction(getActivity());
    }
  }

  /**
   * Parses the payload as a URI and lets DeepLinkRouter perform the matching action.
   */
  private void openDeepLink(BaseFeedCardView<ActivityOptions, HotDealsFeed> cardView,String payload,boolean isSbfeed){
    Uri uri = Uri.parse(payload);
    DeepLinkRouter.resolveIntent(uri).performAction(getActivity());
  }

  /**
   * Transition names are set on both news views before branching. A card with isNative 0 opens the
   * first article in WebFeedActivity through a server URL built from its category and article ids.
   * Native cards open NewsListActivity with the first article's ids, the categories and the whole
   * news list, using a shared-element transition on Lollipop and later and a plain start on older
   * versions. Both paths read news.get(0), so the list must not be empty.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP) private void openNewsFeed(
      BaseFeedCardView<ActivityOptions, NewsFeed> feedCardView) {

    Intent intent;
    View heroic_image1 = feedCardView.itemView.findViewById(R.id.news_view1);
    View heroic_image2 = feedCardView.itemView.findViewById(R.id.news_view2);
    ViewCompat.setTransitionName(heroic_image1, "object1");
    ViewCompat.setTransitionName(heroic_image2, "object2");
    if(feedCardView.feed.data.isNative ==  0) {
      intent = new Intent(getContext(), WebFeedActivity.class);
      intent.putExtra("article_id", feedCardView.feed.data.news.get(0).articleId);
      intent.putExtra("article_category_id", feedCardView.feed.data.news.get(0).categoryId);
      intent.putExtra("url",ZalretoApplication.getInstance().getServerURL() +"/com/valvaro/feed/news/view/"+ feedCardView.feed.data.news.get(0).categoryId + "/" + feedCardView.feed.data.news.get(0).articleId);
      intent.putExtra("is_progress", true);
      intent.putExtra("title", getString(R.string.tz_title_news));
      startActivity(intent);
    }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      ActivityOptions aopt =
          ActivityOptions.makeSceneTransitionAnimation(getActivity(), new Pair<View, String>(heroic_image1, "object1"),
          new Pair<View, String>(heroic_image2, "object2"));

      intent = new Intent(getContext(), NewsListActivity.class);
      Bundle data = new Bundle();
      data.putInt("article_id",feedCardView.feed.data.news.get(0).articleId);
      data.putInt("article_category_id",feedCardView.feed.data.news.get(0).categoryId);
      data.putParcelableArray("category_list", Utilities.parcelArray(feedCardView.feed.data.newsCategory));
      ArrayList newsPayList = new ArrayList<>();
      for (int i = 0; i < feedCardView.feed.data.news.size(); i++) {
        newsPayList.add(feedCardView.feed.data.news.get(i));
      }
      data.putSerializable("news", newsPayList);

      intent.putExtra("data", data);
      getActivity().startActivity(intent, aopt.toBundle());
    }else{
      intent = new Intent(getContext(), NewsListActivity.class);
      Bundle data = new Bundle();
      data.putInt("article_id",feedCardView.feed.data.news.get(0).articleId);
      data.putInt("article_category_id",feedCardView.feed.data.news.get(0).categoryId);
      data.putParcelableArray("category_list", Utilities.parcelArray(feedCardView.feed.data.newsCategory));
      ArrayList newsPayList = new ArrayList<>();
      for (int i = 0; i < feedCardView.feed.data.news.size(); i++) {
        newsPayList.add(feedCardView.feed.data.news.get(i));
      }
      data.putSerializable("news", newsPayList);
      intent.putExtra("data", data);
      getActivity().startActivity(intent);
    }
  }

  /**
   * The payload is used as the key into HoroscopeFeed.nameMap, and the resulting name is sent as
   * desc2 with content "20".
   */
  private void trackHoroscopeDialogShown(BaseFeedCardView<Integer, HoroscopeFeed> feedCardView){
    String name = HoroscopeFeed.nameMap.get(feedCardView.payload);
    AnalyticsHelper.EventBuilder builder = new AnalyticsHelper.EventBuilder(ZalretoApplication.getInstanceContext());
    builder.setEventCategory("feed")
        .setScreen("feed")
        .setContent("20")
        .setDesc2(name)
        .setEventDescFromResource(R.string.tz_home_horoscope_confirm_dialogue_shown);
    AnalyticsHelper.sendBasicClick(builder);
  }

  private void trackHoroscopeSetClicked(BaseFeedCardView<Integer, HoroscopeFeed> feedCardView) {
    String name = HoroscopeFeed.nameMap.get(feedCardView.payload);
    AnalyticsHelper.EventBuilder builder = new AnalyticsHelper.EventBuilder(ZalretoApplication.getInstanceContext());
    builder.setEventCategory("feed")
        .setScreen("feed")
        .setContent("20")
        .setDesc2(name)
        .setEventDescFromResource(R.string.tz_home_horoscope_set_clicked);
    AnalyticsHelper.sendBasicClick(builder);
  }

  /**
   * Differs from the set-clicked event only by desc3 "confirm" and its description resource.
   */
  private void trackHoroscopeCtaClicked(BaseFeedCardView<Integer, HoroscopeFeed> feedCardView) {
    String name = HoroscopeFeed.nameMap.get(feedCardView.payload);
    AnalyticsHelper.EventBuilder builder = new AnalyticsHelper.EventBuilder(ZalretoApplication.getInstanceContext());
    builder.setEventCategory("feed")
        .setScreen("feed")
        .setContent("20")
        .setDesc2(name)
        .setDesc3("confirm")
        .setEventDescFromResource(R.string.tz_home_horoscope_confirm_dialogue_ctas_clicked);
    AnalyticsHelper.sendBasicClick(builder);
  }

  /**
   * Records the click time under horoscope_blink_dot_last_click before opening the carousel deep
   * link with the card's sun signs.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void openHoroscopeIntent(BaseFeedCardView<ActivityOptions,HoroscopeFeed> feedCardView) {
    PreferenceStore.getInstance().putLong("horoscope_blink_dot_last_click",System.currentTimeMillis());
    Intent i;
    i = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/horoscope/carousel").getIntent();
    i.putExtra("page_source", "feed");
    Bundle data = new Bundle();
    data.putParcelableArray("category_list", Utilities.parcelArray(feedCardView.feed.data.sunSigns));
    i.putExtra("data", data);
    startActivity(i);
  }

  /**
   * The payload is the horoscope index passed to openHoroscopeCarousel.
   */
  private void handleHoroscopeSet(BaseFeedCardView<Integer, HoroscopeFeed> feedCardView){
    openHoroscopeCarousel(feedCardView.payload);
    trackHoroscopeCtaClicked(feedCardView);
  }

  /**
   * A card with isNative 0 opens a server page for the card index in WebFeedActivity. Any other
   * card shows MediaListDialog with the media categories, the same index and 0.
   */
  private void openMediaFeed(BaseFeedCardView<Integer, MediaFeed> feedCardView) {
    Intent intent;
    Integer cardIndex = feedCardView.payload;

    if(feedCardView.feed.data.isNative ==  0) {
      intent = new Intent(getContext(), WebFeedActivity.class);
      intent.putExtra("url",ZalretoApplication.getInstance().getServerURL() + "/com/valvaro/feed/feed/view/"+ String.valueOf(cardIndex));
      intent.putExtra("is_progress", true);
      intent.putExtra("title", getString(R.string.tz_best_of_social));
      startActivity(intent);
    }else {
      MediaListDialog dlg = MediaListDialog.newInstance(feedCardView.feed.data.mediaCategories, cardIndex, 0);
      dlg.show(getFragmentManager(), "tag");
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    logDebug("un-subscribe");
  }


  /**
   * The list is persisted right after the replacement, so the presenter's saved data matches the
   * adapter.
   */
  @Override public void updateFeed(Feed feed) {
    feedAdapter.replaceCard(feed);
    getPresenter().saveData(feedAdapter.getItems());
  }

  @Override public void updateFeedAt(int position, Feed feed) {
    feedAdapter.replaceCardAt(position, feed);
    getPresenter().saveData(feedAdapter.getItems());
  }
  /**
   * Scrolls right away, without the 50 ms delay that smoothScrollTo adds.
   */
  @Override public void smoothScrollToCard(int cardType) {
    int position = feedAdapter.indexOfCardType(cardType);
    feedRecyclerView.smoothScrollToPosition(position);
  }

  /**
   * Jumps without animation to the position that findCardPosition returns.
   */
  @Override public void jumpToFeed(int categoryId, int articleId) {
    int position = feedAdapter.findCardPosition(categoryId, articleId);
    feedRecyclerView.scrollToPosition(position);
  }

  @Override public void scrollBy(int yOffset) {
    feedRecyclerView.scrollBy(0, yOffset);
  }

  @Override public void scrollToCardType(int cardType) {
    smoothScrollTo(feedAdapter.indexOfCardType(cardType));
  }

  @Override public void scrollToFeed(int categoryId, int articleId) {
    smoothScrollTo(feedAdapter.findCardPosition(categoryId, articleId));
  }

  /**
   * Delays the scroll by 50 ms and runs it on the main thread, so it runs after the calling code,
   * for example after updateFeedList has set new adapter items. Errors are logged.
   */
  @Override public void smoothScrollTo(@IntRange(from = 0) final int position) {
    Observable.just(true)
        .delay(50, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(aBoolean -> feedRecyclerView.smoothScrollToPosition(position), FeedFragment::logScrollError);
  }

  /**
   * Smoothly scrolls by yOffset pixels after 50 ms. The clear below unsubscribes everything held
   * in `subscriptions`, including a card poll that startCardPolling added.
   */
  @Override public void scrollByOffset(final int yOffset) {
    Observable.just(true).delay(50, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(aBoolean -> feedRecyclerView.smoothScrollBy(0, yOffset));
    subscriptions.clear();
  }

  /**
   * Returns true whenever pos was not yet a key, and false for a repeat, which leaves the stored
   * URL unchanged. Card type 12 uses the cricket prefix and type 13 the series prefix, each
   * followed by the card's data id.
   */
  private boolean addCardUrl(SportsFeed feed, int pos) {
    boolean added = false;
    if (cardUrls == null) {
      cardUrls = new HashMap<>();
    }
    if (!cardUrls.containsKey(pos)) {
      String url = null;
      if (feed.cardType == 12) {
        url = AppConfig2.cricketUrlPrefix + feed.data.id;
      } else if (feed.cardType == 13) {
        url = AppConfig2.seriesUrlPrefix + feed.data.id;
      }
      added = true;
      cardUrls.put(pos, url);
      Logger.log(logTag, "Added url:" + url);
    }
    return added;
  }

  /**
   * Returns null when no card was ever registered. For example, URLs at positions 2, 5 and 9 with
   * range 4..9 give an array of size 3, with two filled slots that Arrays.copyOf trims to length
   * 2.
   */
  private Observable<SportsFeed>[] buildCardObservables() {
    Observable<SportsFeed>[] array;
    if (cardUrls == null) {
      array = null;
    } else {
      int size = cardUrls.size();
      Logger.log(logTag, "Total card Update:" + size);
      // The array is sized by the total number of stored urls, not by how many pass the range
      // check, and is trimmed to the filled slots after the loop.
      array = new Observable[size];
      int i = 0;
      for (Map.Entry<Integer, String> e : cardUrls.entrySet()) {
        Logger.log(logTag, e.getKey() + " " + e.getValue());
        int pos = e.getKey();
        // only cards inside the tracked position range are polled
        if( visibleRangeStart <= pos && pos <= visibleRangeEnd ) {
          // A new request observable is built for each URL in range.
          FeedApi api = FeedApplication.getInstance().component().feedApi();
          String url = e.getValue().toString();
          array[i] = api.getSportsFeed(url);
          i++;
          Logger.log(logTag, "In obeservable url:" + url);
        }
      }
      array = Arrays.copyOf(array, i);
    }
    return array;
  }

  /**
   * Does nothing when no poll exists or the previous one has already ended.
   */
  private void stopCardPolling() {
    if (cardPollSubscription != null && !cardPollSubscription.isUnsubscribed()) {
      cardPollSubscription.unsubscribe();
    }
    logDebug("stop card polling");
  }

  /**
   * Asks the RecyclerView's parents not to intercept touch events.
   */
  @Override public void onEmpty() {
    feedRecyclerView.requestDisallowInterceptTouchEvent(true);
  }

  /**
   * Inclusive bounds of the card positions that buildCardObservables fetches, starting as 0..1
   * until updateVisibleRange is called.
   */
  int visibleRangeStart = 0, visibleRangeEnd = 1;

  /**
   * Only stores the range; the fetch picks it up the next time polling starts.
   */
  @Override public void updateVisibleRange(int firstVisibleItem, int lastVisibleItem) {
    visibleRangeStart = firstVisibleItem;
    visibleRangeEnd = lastVisibleItem;
  }

  /**
   * Stops the previous fetch first, then returns without subscribing when no registered card is in
   * range.
   */
  private void startCardPolling() {
    stopCardPolling();
    Observable<SportsFeed>[] astroCardObservables = buildCardObservables();
    if(astroCardObservables == null || astroCardObservables.length == 0){
      return;
    }
    Logger.log(logTag, "Total observables:" + astroCardObservables.length);
    // Each card request is cut off after POLL_TIMEOUT_SECONDS, and all the results are
    // merged into one stream. Every SportsFeed that arrives replaces the matching card in the
    // adapter on the main thread.
    cardPollSubscription = Observable.from(astroCardObservables).flatMap(
        sportsFeedObservable -> sportsFeedObservable.timeout(POLL_TIMEOUT_SECONDS, TimeUnit.SECONDS))
        .compose(NetworkModule.errorTransformer())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<SportsFeed>() {
          @Override public void onCompleted() {
            Logger.log(logTag, "onComplete");
          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
          }

          // The emitted SportsFeed replaces the card it belongs to in the adapter.
          @Override public void onNext(SportsFeed cardType) {
            Logger.log(logTag, "alex onNext");
            feedAdapter.replaceCard(cardType);
          }
        });
    // Adding the subscription to the composite ties it to the clear in scrollByOffset.
    subscriptions.add(cardPollSubscription);
  }

  /**
   * The payload position keys the URL. Polling restarts only when the position is new, so a
   * repeated action for the same card does not start another fetch.
   */
  private void subscribeForCard(Feed feed, Integer position) {
    logDebug("SubscribeForCArd:" + position.intValue());
    boolean startPolling = addCardUrl((SportsFeed) feed, position);
    if (startPolling) {
      startCardPolling();
      logDebug("Refresh subscription");
    }
  }

  /**
   * Drops the URL stored under this position. Polling restarts whenever the map exists, even when
   * nothing was stored for pos.
   */
  private void removeCardUrl(int pos) {
    if (cardUrls != null) {
      cardUrls.remove(pos);
      startCardPolling();
    }
  }
}
