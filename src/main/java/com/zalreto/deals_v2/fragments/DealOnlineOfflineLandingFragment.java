/*
 * Shows a landing list of deals for one key and pages in more offers as the user scrolls. The key
 * "online" selects the online listing, and any other key selects the near-you listing. The MVP
 * base drives the loading, content and error states. bindData takes the landing response, fills
 * the adapter and asks the presenter for the first offers page, and showDeals appends each page
 * after the offers header. A debounced scroll subject decides when to fetch the next page, using
 * currentOffset, totalCount and nextPageToken, which bindData and showDeals keep up to date. A
 * place-picker event (acted on in onResume) and either retry button clear the list and restart
 * paging from offset zero.
 */
package com.zalreto.deals_v2.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppPreferences;
import com.zalreto.deals_v2.adapter.DealOnlineOfflineAdapter;
import com.zalreto.deals_v2.dialogs.DealsFTUEDialog;
import com.zalreto.deals_v2.model.Deal;
import com.zalreto.deals_v2.model.DealAnalyticsEvent;
import com.zalreto.deals_v2.model.DealListItem;
import com.zalreto.deals_v2.model.DealOnlineOfflineLanding;
import com.zalreto.deals_v2.model.DealsListData;
import com.zalreto.deals_v2.presenter.DealOnlineOfflinePresenter;
import com.zalreto.deals_v2.views.DealOnlineOfflineView;
import com.zalreto.deals_v2.viewstate.DealOnlineOfflineViewState;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Subscriber;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.concurrent.TimeUnit;

/**
 * Typed on DealOnlineOfflineLanding, so the LCE base hands that model straight to setData and
 * bindData.
 */
public class DealOnlineOfflineLandingFragment extends MvpLceFragment<DealOnlineOfflineView, DealOnlineOfflinePresenter, DealOnlineOfflineLanding>
        implements DealOnlineOfflineView {

    private static final String LOG_TAG = DealOnlineOfflineLandingFragment.class.getName();
    @d.a.a_2
    public EventBus                 eventBus;
    private RecyclerView            recyclerView;
    private RecyclerView            parentRecyclerView;
    private ErrorView               errorView;
    private ProgressBar             loader;
    private TextView                noInternetText;
    private View                    emptyStateView;
    private AppBarLayout            appBar;
    private ErrorView               errorStateView;
    /**
     * Holds the event-bus subscription made in onCreate and the scroll subscription made in
     * bindViews.
     */
    private rx.subscriptions.CompositeSubscription                 subscriptions;
    /**
     * Receives one value per downward scroll step of more than 10 pixels; observeScrollLoadMore
     * debounces these into a single end-of-list check.
     */
    private rx.subjects.PublishSubject<Boolean>        scrollSubject;
    /**
     * Preference key that, once true, stops the FTUE dialog from showing again.
     */
    private final String            offlineLandedKey = "user_offline_landed";
    private final String            onlineType       = "online";
    private final String            nearYouType      = "near_you";
    private LinearLayoutManager     layoutManager;
    private String                  dealKey;
    /**
     * Offset of the next offers page, computed as the offset of the last page shown plus its offer
     * count. Example: a page at offset 20 with 10 offers sets 30.
     */
    private int                     currentOffset;
    /**
     * Item count at the last end-of-list check that acted, so the same list size never triggers a
     * second request.
     */
    private int                     lastTriggerCount;
    /**
     * Total offers reported with each page; paging continues while currentOffset is below it.
     */
    private int                     totalCount;
    /**
     * True once headerItem has been inserted before the first offers; it also gates the swap to
     * the end item.
     */
    private boolean                 headerAdded;
    private DealOnlineOfflineAdapter adapter;
    private boolean                  locationChanged;
    /**
     * Token from the landing header, passed unchanged with every page request.
     */
    private String                   nextPageToken;
    /**
     * Built in bindData but added to the adapter only when the first non-empty offers page
     * arrives.
     */
    private DealListItem             headerItem;
    private String                   source;
    /**
     * Kept so that resetPaging can detach and reattach this same listener.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The key is stored under "key" and read back in onCreate, which does not check for missing
     * arguments, so instances should be built here.
     */
    public static DealOnlineOfflineLandingFragment newInstance(String dealKey) {
        final Bundle          args     = new Bundle();
        args.putString("key", dealKey);
        final DealOnlineOfflineLandingFragment fragment = new DealOnlineOfflineLandingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate sets only actionRes on this event; its other fields reach the analytics builder
        // as the constructor left them.
        final DealAnalyticsEvent dealAnalyticsEvent = new DealAnalyticsEvent();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        scrollSubject = rx.subjects.PublishSubject.create();
        dealKey = getArguments().getString("key");
        currentOffset = 0;
        totalCount = 0;
        headerAdded = false;
        // Only the exact online key selects the online source; any other key, including null, is
        // treated as near-you.
        if (onlineType.equals(dealKey))  {
            source = onlineType;
            dealAnalyticsEvent.actionRes = R.string.deal_online_landing_opened;
        }
        else {
            source = nearYouType;
            dealAnalyticsEvent.actionRes = R.string.deal_near_you_landing_opened;
        }
        locationChanged = false;
        eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();
        // The bus callback only sets a flag, and the rebuild waits for onResume rather than
        // running inside the callback.
        subscriptions.add(eventBus.subscribe(EventType.PLACE_PICKER, new Subscriber<String>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void a(String message) {
                // Only the picker_place message counts; any other message on this event type is
                // ignored.
                if ("picker_place".equals(message)) {
                    locationChanged = true;
                }
            }
        }));

        trackLandingOpened(dealAnalyticsEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationChanged) {
            // Clearing the flag first makes each picker event cause one reload. The steps match
            // the retry buttons: reset paging, empty the adapter, restore the landing item and a
            // loading item, then fetch the first page.
            locationChanged = false;
            // resetPaging also reattaches the scroll listener, which the end-of-paging branch
            // removes.
            resetPaging();
            adapter.clearItems();
            addLandingItem();
            adapter.addLoadingItem();
            adapter.notifyDataSetChanged();

            getPresenter().loadFirstPage();
        }
    }

    /**
     * The null check lets this run safely while the fragment is detached. The cast assumes the
     * host activity is a AppCompatActivity.
     */
    private void setupToolbar(boolean downArrow, Toolbar toolbar, String title) {
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(downArrow);
            AppUtils.styleToolbar(toolbar, ZalretoApplication.toolbarColor);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(10.0F);
            }
        }
    }

    /**
     * Unlike setupToolbar, this does not check getActivity, so it must run while the fragment is
     * attached.
     */
    private void setToolbarTitle(String title) {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View     view    = inflater.inflate(R.layout.fragment_deals_landing, container, false);
        bindViews(view);
        return view;
    }

    /**
     * onCreateView calls this for every new view, and it must run before anything uses the adapter
     * or layout manager, because observeScrollLoadMore and addLandingItem read them.
     */
    public void bindViews(View view) {
        appBar = (AppBarLayout) view.findViewById(R.id.appbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBar.setElevation(0.0f);
        }
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        setupToolbar(true, toolbar, "");
        // parentRecyclerView and recyclerView are found by the same id and so refer to one list.
        // The LCE base shows and hides it as content, while paging works through recyclerView.
        parentRecyclerView = (RecyclerView) view.findViewById(R.id.parent_recycler_view);
        loader = (ProgressBar) view.findViewById(R.id.loader_state);
        // errorView and errorStateView are also looked up by the same id, so both refer to one
        // view.
        errorView = (ErrorView) view.findViewById(R.id.deal_error_state);
        errorStateView = (ErrorView) view.findViewById(R.id.deal_error_state);
        emptyStateView = view.findViewById(R.id.deal_empty_state);
        noInternetText = (TextView) view.findViewById(R.id.no_internet_text);
        adapter = new DealOnlineOfflineAdapter(getActivity(), null);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.parent_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward moves of more than 10 pixels in one callback emit; upward and
                // small moves never start a load check.
                if (dy > 10) {
                    scrollSubject.onNext(true);
                }
            }
        });

        observeScrollLoadMore();
        // The landing item is the first adapter entry, and bindData appends after it.
        addLandingItem();
    }

    /**
     * Appends rather than inserts, so callers clear the adapter first when it must be at the top.
     */
    private void addLandingItem() {
        DealListItem<String> headerContainer = new DealListItem<>();
        headerContainer.type = 1;
        headerContainer.data = dealKey;
        headerContainer.source = source;
        adapter.addItem(headerContainer);
    }

    /**
     * headerAdded goes back to false so that the offers header is inserted again before the next
     * first page.
     */
    private void resetPaging() {
        currentOffset = 0;
        totalCount = 0;
        lastTriggerCount = 0;
        headerAdded = false;
        // Removing before adding leaves one copy of the listener, whether or not the end branch
        // already cleared it.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * debounce emits only after 200 ms without new scroll events, so a fling causes one check.
     * observeOn moves that check to the main thread, where it reads the layout manager and changes
     * the adapter.
     */
    private void observeScrollLoadMore() {
        subscriptions.add(scrollSubject
                .debounce(200L, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Logger.logError(LOG_TAG, e);
                    }

                    @Override
                    public void a(Boolean bool) {
                        // Load the next page once the end of the list is reached, once per list size
                        int visibleItemCount = layoutManager.r() + layoutManager.E();
                        // The sum of the first two layout-manager values must equal the third, and
                        // it must differ from the count that last acted. Example: with a count of
                        // 31, the first match stores 31, and later scrolls at 31 do nothing until
                        // a page adds items.
                        if (visibleItemCount == layoutManager.S() && lastTriggerCount != visibleItemCount) {
                            lastTriggerCount = visibleItemCount;
                            // When everything is loaded, once a page has arrived, the loading
                            // item is swapped for the end item and all scroll listeners are
                            // removed, so paging stops until the list is reloaded.
                            if (currentOffset < totalCount)
                                getPresenter().loadNextPage(nextPageToken, currentOffset);
                            else if (headerAdded) {
                                adapter.removeLoadingItem();
                                adapter.addEndItem();
                                recyclerView.clearOnScrollListeners();
                            }
                        }
                    }
                }));
    }

    private void addDeals(Deal[] deals) {
        // A null array adds nothing, because the loop condition checks for it.
        for (int i = 0; deals != null && i < deals.length; i++) {
            DealListItem<Deal> dealListItem = new DealListItem<>();
            dealListItem.type = 8;
            dealListItem.data = deals[i];
            dealListItem.source = source;
            adapter.addItem(dealListItem);
        }
    }

    /**
     * Callers must pass a non-null array, which showDeals checks first. The online key gets type 5
     * entries and every other key gets type 9.
     */
    private void addOffers(DealsListData.DealOfferItem[] offers) {
        for (int i = 0; i < offers.length; i++) {
            DealListItem<DealsListData.DealOfferItem> dealListItem = new DealListItem<>();
            if (onlineType.equals(dealKey))
                dealListItem.type = 5;
            else
                dealListItem.type = 9;

            dealListItem.data = offers[i];
            dealListItem.source = source;
            adapter.addItem(dealListItem);
        }
    }

    @Override
    public void bindData(DealOnlineOfflineLanding dealOnlineOfflineLanding) {
        super.bindData(dealOnlineOfflineLanding);
        if (dealOnlineOfflineLanding != null) {
            setToolbarTitle(dealOnlineOfflineLanding.title);
            ((DealOnlineOfflineViewState) getViewState()).bindData(dealOnlineOfflineLanding);
            adapter.removeLoadingItem();
            DealListItem<Deal> headerContainer = new DealListItem<>();
            headerContainer.type = 7;
            headerContainer.data = dealOnlineOfflineLanding.headerDeal;
            headerContainer.source = source;
            adapter.addItem(headerContainer);
            addDeals(dealOnlineOfflineLanding.offers);
            headerItem = new DealListItem<>();
            headerItem.data = dealOnlineOfflineLanding.landingHeader.header;
            headerItem.type = 10;
            headerItem.source = source;
            // This is the only place that sets the token, so the token from this response is
            // reused for every later page.
            nextPageToken = dealOnlineOfflineLanding.landingHeader.nextPageToken;
            getPresenter().loadNextPage(nextPageToken, currentOffset);
          }
          //Show the FTUE once, for offline deals only
        boolean isUserLandedBefore = AppPreferences.getInstance().getBoolean(offlineLandedKey, false);
        // All of these must hold: a non-online source, a landing, a non-empty title and
        // description, and no earlier showing. The flag is saved before the dialog opens, so the
        // dialog appears at most once.
        if (!onlineType.equals(source) && dealOnlineOfflineLanding != null && !TextUtils.isEmpty(dealOnlineOfflineLanding
                .ftueTitle) && !TextUtils.isEmpty(dealOnlineOfflineLanding.ftueDescription) && !isUserLandedBefore) {
            AppPreferences.getInstance().putBoolean(offlineLandedKey, true);
            AppPreferences.getInstance().putString("user_landed", "" + true);
            DealsFTUEDialog dealsFTUEDialog = DealsFTUEDialog.newInstance(dealOnlineOfflineLanding.ftueTitle,
                    dealOnlineOfflineLanding.ftueDescription);
            dealsFTUEDialog.show(getFragmentManager(), "DealsOnlineOfflineFTUEDialog");
        }
    }

    @Override
    public void showDeals(DealsListData dealsListData) {
        adapter.removeLoadingItem();
        if (dealsListData != null && dealsListData.offers != null && dealsListData.offers.length != 0) {
            if (!headerAdded) {
                adapter.addItem(headerItem);
                headerAdded = true;
            }
            // Example: offset 0 with 20 offers and totalCount 45 gives currentOffset 20, so the
            // next end-of-list check requests offset 20.
            currentOffset = dealsListData.offset + dealsListData.offers.length;
            totalCount = dealsListData.totalCount;
            addOffers(dealsListData.offers);
            // The loading item goes back at the end, after the new offers, so the end-of-list
            // check still has a row to swap.
            adapter.addLoadingItem();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setData(DealOnlineOfflineLanding data) {
        // Binds first, then hands the data to the base class.
        bindData(data);
        super.setData(data);
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // The presenter receives the key read in onCreate; dealKey is set nowhere else.
        return new DealOnlineOfflinePresenter(dealKey);
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return new DealOnlineOfflineViewState();
    }

    @Override
    public void reload() {
        getPresenter().reload();
    }

    @Override
    public View getEmptyStateView() {
        return emptyStateView;
    }

    @Override
    public View getContentView() {
        // The content view and the parent list are the same RecyclerView.
        return getParentRecyclerView();
    }

    @Override
    public View getParentRecyclerView() {
        return parentRecyclerView;
    }

    @Override
    public View getErrorView() {
        return getErrorStateView();
    }

    @Override
    public View getErrorStateView() {
        return errorStateView;
    }

    @Override
    public View getLoadingView() {
        return loader;
    }

    /**
     * Sends the landing-opened event; screen and category are fixed, and the action comes from the
     * resource chosen in onCreate.
     */
    private void trackLandingOpened(DealAnalyticsEvent dealAnalyticsEvent) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder
                .category("deal")
                .actionResId(dealAnalyticsEvent.actionRes)
                .screen("deal_online_offline_screen")
                .action(dealAnalyticsEvent.action)
                .source(dealAnalyticsEvent.source)
                .value(dealAnalyticsEvent.value)
                .extra(dealAnalyticsEvent.extra);
        Analytics.track(builder);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                resetPaging();
                adapter.clearItems();
                addLandingItem();
                adapter.addLoadingItem();
                adapter.notifyDataSetChanged();

                getPresenter().loadFirstPage();
            }
        });
    }

    @Override
    public void showNetworkError(Throwable e) {
        super.showNetworkError(e);
        errorView.setErrorType(0);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                resetPaging();
                adapter.clearItems();
                addLandingItem();
                adapter.addLoadingItem();
                adapter.notifyDataSetChanged();

                getPresenter().loadFirstPage();
            }
        });
    }
}
