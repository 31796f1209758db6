/*
 * Shows a refreshable list of cab options for one service tab and runs the flow that connects a
 * cab provider account. Location updates from the event bus, swipe gestures, adapter requests and
 * card events all push a flag into refreshSubject. That stream is debounced and handled on the
 * main thread by fetchCabs, which requests the list with the pickup point, an optional drop point
 * and installed-app flags, then switches between the loading, error, empty and list views.
 * Add-account events carry a cab's data. For unauthenticated cabs they lead, through fetched auth
 * params, a signup dialog, an auth activity or single sign-on, to onActivityResult, which sends
 * the token to the server and forces a no-cache refresh. Most asynchronous work is collected in
 * one CompositeSubscription, which is handed to NetworkModule.runWhenReady when the view and the
 * fragment are destroyed. The add-account listener is only kept while the tab is visible and not
 * paused.
 */
package com.valvaro.cabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.utilities.CommonUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.authentication.flow.AuthFlow;
import com.zalreto.authentication.flow.AuthFlowFactory;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.components.view.PanelSwipeRefreshLayout;
import com.zalreto.components.view.SlidingUpPanelLayout;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.services.referrer.ApiStatus;
import com.zalreto.travel.LockableRecyclerview;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.google.gson.Gson;
import com.valvaro.cabs.constants.BookingCardType;
import com.valvaro.cabs.data.CabBase;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CabScanner;
import com.valvaro.cabs.data.CabScannerData;
import com.valvaro.cabs.data.CabsAddAccountEvent;
import com.valvaro.cabs.data.CabsTabsData;
import com.valvaro.cabs.data.CheaperCabResponse;
import com.valvaro.cabs.data.ErrorResponse;
import com.valvaro.cabs.data.HeaderItem;
import com.valvaro.cabs.data.NoCabItem;
import com.valvaro.cabs.data.NoOlaUberItem;
import com.valvaro.cabs.data.UberSignupResponse;
import com.valvaro.cabs.data.UnavailableCab;
import com.valvaro.cabs.dialogs.UserInfoDialog;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.CabsEventData;
import com.valvaro.cabs.events.model.EventPayload;
import com.valvaro.cabs.service.CabsApi;

import rx.Subscription;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import modularity.cabs.AuthToken;
import modularity.cabs.CabAuthParams;
import modularity.cabs.CabAuthRetryDialog;
import modularity.cabs.ConfirmationDialog;
import modularity.cabs.ScannerResponse;
import modularity.cabs.UberConnectLogin;
import modularity.cabs.UberSignupRequestData;
import modularity.cabs.UserProfile;

import org.parceler.Parcels;

/**
 * Implements the swipe-refresh listener itself, so a pull on the layout reaches onRefresh and
 * joins the same debounced refresh stream as every other trigger, with a cached (noCache false)
 * request.
 */
public class CabsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * PLACE_REQUEST_ID is the request code given to the single sign-on login, and onActivityResult
     * matches it to pick the sign-on branch. FETCH_TIME_OUT is in seconds, and the location
     * handlers compare it with the time since lastFetchTime.
     */
    private static final int PLACE_REQUEST_ID = 6145, FETCH_TIME_OUT = 20;

    /**
     * In milliseconds (20 000). When the tab becomes visible or resumes and the last successful
     * fetch is older than this, a new fetch is requested instead of redrawing cabItems. Example: a
     * list fetched at t=0 and shown again at t=25 s gives a refresh, while at t=15 s the cached
     * list is redrawn.
     */
    private static final long FETCH_SECS = 20 * 1000;

    private static final String TAB_URL_EXTRA = "tab_url";

    /**
     * Query parameter keys for the cab list request. SERVICE_TYPE_EXTRA and HEADER_TITLE_EXTRA are
     * also the argument bundle keys that newInstance writes and onCreate and onViewCreated read
     * back.
     */
    private static final String DROP_LAT_EXTRA = "drop_lat",
            DROP_LNG_EXTRA = "drop_lng",
            LATITUDE_EXTRA = "latitude",
            LONGITUDE_EXTRA = "longitude",
            MESSAGE_EXTRA = "message",
            SERVICE_TYPE_EXTRA = "service_type",
            HEADER_TITLE_EXTRA  = "header_title";

    private static final String LISTING_TYPE_EXTRA = "type";

    /**
     * showPopup adds a dialog under this tag only when no fragment with the tag is attached, so at
     * most one such popup is open at a time and later requests are dropped.
     */
    private static final String OPEN_POPUP = "open_popup";
    /**
     * These two keys store authParams and pendingEvent in onSaveInstanceState, and onCreate
     * restores them. An auth result that arrives after the fragment is recreated can then still
     * find the event it belongs to.
     */
    private static final String CAB_AUTH_PARAMS_KEY = "cab_auth_params";
    private static final String CAB_ADD_ACCOUNT_EVENT_KEY = "cab_add_account_event";
    /**
     * Each signup dialog is added under its own tag. The show methods look the tag up first and
     * reuse an attached dialog instead of adding a second one.
     */
    private static final String SIGNUP_WAITING_FRAGMENT_TAG = "signupWaitingDialog";
    private static final String SIGNUP_MANUAL_FRAGMENT_TAG = "signupManualDialog";
    private static final String SIGNUP_RETRY_FRAGMENT_TAG = "signupRetryDialog";
    private static final String SIGNUP_WARNING_FRAGMENT_TAG = "signupWarningDialog";
    /**
     * Package name that isUberAppInstalled probes and that the single sign-on result branch reads
     * version info from.
     */
    private static final String UBER_APP_PACKAGE = "com.ubercab";
    private static final int REQUEST_CODE_ANDROID_M = 3;
    private static final String PRIORITY_OFFER_BANNER = "priority_offer_banner";
    private static final String OFFER_LOGIN = "offer_login";
    private static final String USER_INFO_DIALOG_TAG = "uinfo_dialog";
    /**
     * Passed as the second argument to SmartTriggerEvent.newBuilder for both the list-shown and
     * the cab-clicked triggers.
     */
    private static final int BOOKING_STATUS = 1;
    /**
     * Request keys for the installed-app flags, whose values are computed once in onCreate.
     */
    private static final String HAS_UBER_APP = "has_uber_app";
    private static final String HAS_OLA_APP = "has_ola_app";

    static final String TAG = CabsListFragment.class.getSimpleName();

    /**
     * Receives authenticateAccount with the AuthToken built in onActivityResult.
     */
    private ApiService authService;

    /**
     * Serves the cab list, auth params, user signup and the scanner time and delete calls.
     */
    CabsApi cabsService;

    private PanelSwipeRefreshLayout swipeRefresh; //this allows swipe to refresh

    /**
     * Created in onViewCreated. While it is null, setUserVisibleHint takes the branch that only
     * subscribes to location events.
     */
    CabsListAdapter adapter;
    private LockableRecyclerview recyclerView;
    private LinearLayout detailsContainer,
            noCabsContainer;
    private ImageView noCabsIcon;
    private TextView tryAgainText;
    private TextView errorText;
    private SignupUberExistsDialog uberExistsDialog;
    private ImageView noCabsImage;
    TextView loadingText;
    private SignupWaitingDialog waitingDialog;
    private SignupFailureDialog failureDialog;
    private SignupAccountExistsDialog accountExistsDialog;
    /**
     * triggers a cab list fetch; true requests the no-cache url
     */
    rx.subjects.PublishSubject<Boolean> refreshSubject;
    /**
     * to handle scroll issue related to sliding panel
     */
    private SlidingUpPanelLayout slidingPanel;
    /**
     * Things need to unsubscribe on destroy
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Only element 0 is read, in fetchCabs, so the list passed to newInstance must hold at least
     * one entry.
     */
    private List<CabsTabsData.Data.TabUrl> tabUrls;

    /**
     * Last list received successfully. It is set to null when a fetch fails, so visibility and
     * resume handlers redraw it only while it reflects a successful response.
     */
    private CabBase[] cabItems;

    EventBus eventBus;

    /**
     * The latest pickup and drop points from the event bus. fetchCabs does nothing without a
     * source, and a null destination means no drop parameters are sent.
     */
    UserLocation sourceLocation,
            destinationLocation;

    /**
     * Baselines for the 30 m movement check. onCreateView resets them to null, so the first
     * location event after a new view always requests a refresh.
     */
    Location lastSourceLocation,
            lastDestinationLocation;

    /**
     * Set only when a list arrives. The value 0 means nothing was fetched yet, and the staleness
     * checks in setUserVisibleHint and onResume skip that case.
     */
    long lastFetchTime;

    /**
     * Service type sent with the cab list request
     */
    private String serviceType, headerTitle;

    /**
     * Parent fragment that can be asked to show destination input. It stays null when the parent
     * does not implement the interface.
     */
    private DestinationRequiredListener destinationListener;

    /**
     * Tabs are wrapped with Parceler because the list type is not itself Parcelable. serviceType
     * and headerTitle travel as plain strings.
     */
    public static CabsListFragment newInstance(List<CabsTabsData.Data.TabUrl> tabs, String serviceType, String headerTitle) {
        final CabsListFragment tabFragment = new CabsListFragment();
        final Bundle args = new Bundle();
        args.putString(SERVICE_TYPE_EXTRA, serviceType);
        args.putString(HEADER_TITLE_EXTRA, headerTitle);
        args.putParcelable(TAB_URL_EXTRA, Parcels.wrap(tabs));
        tabFragment.setArguments(args);
        return tabFragment;
    }

    /**
     * Params last fetched or used for an auth flow. They are saved across recreation and given to
     * CabAuthRetryDialog, so a retry can start without fetching them again.
     */
    private CabAuthParams authParams;
    /**
     * The add-account event whose connection is in progress. onActivityResult,
     * connectPendingAccount and the delayed step in sendAuthToken all read it, and
     * onActivityResult ignores every result while it is null.
     */
    CabsAddAccountEvent pendingEvent;
    /**
     * scanner and scannerPosition are set by onScannerTimeLoaded and read by
     * startScannerCountdown. Each new list clears scanner, because adapter positions may change.
     */
    CabScanner scanner;
    int scannerPosition;
    /**
     * Kept apart from the composite so each can be cancelled on its own: a new fetch cancels the
     * previous fetch and loading timer, and visibility changes toggle addAccountSubscription.
     */
    private Subscription fetchSubscription,
            loadingTimeoutSubscription,
            countdownSubscription,
            addAccountSubscription;
    /**
     * Set to 1 when a "cab" or "auto" item is logged while the tab is visible. logCabsListShown
     * chooses between the shown and not-shown trigger from it.
     */
    private int cabsShownCount;
    /**
     * Installed-app flags from RideAppLauncher, evaluated once in onCreate and sent with every
     * list request.
     */
    private int hasUberApp;
    private int hasOlaApp;
    /**
     * launchAuthFlow checks it before trying single sign-on.
     */
    private host.provider.SsoCapability ssoCapability;

    /**
     * Looks the parent up on every call, so calling it again right before use still finds a parent
     * that implements the interface even if an earlier lookup failed. When none is found, only a
     * debug log is written.
     */
    private void attachDestinationListener() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DestinationRequiredListener) {
            destinationListener = (DestinationRequiredListener) parentFragment;
        } else {
            Logger.d(TAG, "Parent fragment must implement DestinationRequiredListener");
        }
    }

    /**
     * Runs before onCreateView. subscriptions, the services, eventBus and refreshSubject must
     * exist here because the subscribe methods called from onCreateView add to them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //get the tab urls from the arguments.
        tabUrls = Parcels.unwrap(getArguments().getParcelable(TAB_URL_EXTRA));

        // Created once per fragment instance; every subscribe helper adds to this composite.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        cabsService = CabsApplication.getInstance().component().getCabsApi();
        authService = ZalretoApplication.getInstance().component().d();
        eventBus = ZalretoApplication.getInstance().component().j();
        refreshSubject = rx.subjects.PublishSubject.create();

        serviceType = getArguments().getString(SERVICE_TYPE_EXTRA);
        attachDestinationListener();

        // Restores the in-progress auth state saved by onSaveInstanceState, so onActivityResult
        // can still handle a login that finished while the fragment was recreated.
        if (savedInstanceState != null) {
            authParams = Parcels.unwrap(savedInstanceState.getParcelable(CAB_AUTH_PARAMS_KEY));
            pendingEvent = Parcels.unwrap(savedInstanceState.getParcelable(CAB_ADD_ACCOUNT_EVENT_KEY));
        }
        // Computed once here and reused by every fetch. addCabsParams checks installation again
        // for its trigger data.
        hasOlaApp = RideAppLauncher.isOlaInstalled(ZalretoApplication.getInstanceContext());
        hasUberApp = RideAppLauncher.isUberInstalled(ZalretoApplication.getInstanceContext());

        ssoCapability = ZalretoApplication.getInstance().getProviderComponent().ssoCapability();
    }

    /**
     * Each new view clears the location baselines and subscribes the refresh, location, card and
     * UI streams again into the same composite.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_cab_listing, container, false);

        // With both baselines null, the next source or destination event counts as the first one
        // and requests a refresh without a distance check.
        lastSourceLocation = lastDestinationLocation = null;

        subscribeRefreshEvents();
        subscribeLocationEvents();
        subscribeSignupEvents();
        subscribeCabsUiEvents();
        return view;
    }


    /**
     * Called by a pager when this tab's visibility changes. When shown with a view, it reconnects
     * the sliding panel, listens for add-account events, scrolls to the top and either refetches a
     * stale list or redraws the cached one. When hidden, it stops the add-account listener so only
     * the visible tab reacts to those events.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null && isVisibleToUser) {
            syncSlidingPanel();
            subscribeAddAccountEvents();
            if (adapter != null) {
                if (adapter.getItemCount() > 0) {
                    recyclerView.scrollToPosition(0);
                }
                // lastFetchTime > 0 excludes a tab that never fetched. Its first fetch comes from
                // location events instead.
                if (lastFetchTime > 0 && ((System.currentTimeMillis() - lastFetchTime) > FETCH_SECS)) {
                    requestRefresh(false, false);
                } else if (cabItems != null && !swipeRefresh.isRefreshing()) {
                    showCabList(cabItems);
                }
            } else {
                // Without an adapter the view is not fully set up, so only location listening is
                // (re)started.
                subscribeLocationEvents();
            }
        } else {
            if (addAccountSubscription != null && !addAccountSubscription.isUnsubscribed()) {
                addAccountSubscription.unsubscribe();
            }

        }
    }

    /**
     * Mirrors the visible branch of setUserVisibleHint for a tab that is visible when resumed. It
     * also restarts the scanner countdown that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            syncSlidingPanel();
            subscribeAddAccountEvents();
            startScannerCountdown();
            if (lastFetchTime > 0 && ((System.currentTimeMillis() - lastFetchTime) > FETCH_SECS)) {
                requestRefresh(false, false);
            } else if (cabItems != null && !swipeRefresh.isRefreshing()) {
                showCabList(cabItems);
            }
        }
    }


    /**
     * Binds the views, installs the layout manager and adapter, reads headerTitle and connects the
     * adapter's streams. subscribeAdapterStreams must run after the adapter is assigned.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        detailsContainer = (LinearLayout) view.findViewById(R.id.ll_cabs_details_container);

        noCabsContainer = (LinearLayout) view.findViewById(R.id.ll_no_cabs_available);
        noCabsIcon = (ImageView) view.findViewById(R.id.iv_no_cabs_found);
        tryAgainText = (TextView) view.findViewById(R.id.tv_no_cabs_try_again);

        errorText = (TextView) view.findViewById(R.id.tv_cab_listing_error_msg);
        noCabsImage = (ImageView) view.findViewById(R.id.iv_no_cabs_found);
        loadingText = (TextView) view.findViewById(R.id.cabs_listing_loader_text);

        swipeRefresh = (PanelSwipeRefreshLayout) view.findViewById(R.id.swiping_layout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getContext().getResources().getColor(R.color.valvaroColorPrimary));
        swipeRefresh.setColorSchemeColors(CommonUtils.getThemeAttributeValue(
                R.attr.colorPrimary, getContext()));

        recyclerView = (LockableRecyclerview) view.findViewById(R.id.rv_cab_listing);

        // Vertical scrolling is refused only when the sliding panel is fully expanded (offset 1.0)
        // and the first child sits exactly at top 0. A downward drag then goes to the panel
        // instead of the list. Any null piece or other state allows normal scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return (slidingPanel == null
                        || slidingPanel.getSlideOffset() != 1.0f
                        || recyclerView == null
                        || recyclerView.getChildAt(0) == null
                        || recyclerView.getChildAt(0).getTop() != 0)
                        && super.canScrollVertically();

            }
        });
        // The adapter is assigned inline so the field is set before subscribeAdapterStreams reads
        // it.
        recyclerView.setAdapter(adapter = new CabsListAdapter(getActivity(), 0));

        headerTitle = getArguments().getString(HEADER_TITLE_EXTRA);

        subscribeAdapterStreams();

        // Try again uses the same cached refresh path as a location change.
        tryAgainText.setOnClickListener(clicked -> onTryAgainClicked(this, clicked));

    }

    /**
     * Without a known pickup point, fetchCabs would stop at once, so the click is ignored until a
     * source location arrives.
     */
    static void onTryAgainClicked(CabsListFragment fragment, View view) {
        if (fragment.sourceLocation != null) {
            fragment.requestRefresh(false, false);
        }
    }

    /**
     * The 500 ms debounce turns a burst of triggers into one fetch using the last value. Example:
     * requestRefresh (false) then a no-cache request (true) within 500 ms gives a single
     * fetchCabs(true). In the reverse order it gives fetchCabs(false).
     */
    private void subscribeRefreshEvents() {
        // Location events reach requestRefresh on the event bus's computation threads, the source
        // and the destination on two at once; serialize keeps debounce from losing both.
        subscriptions.add(refreshSubject
                .serialize()
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The boolean is the noCache flag that decides which tab URL fetchCabs
                        // requests.
                        fetchCabs(aBoolean);
                    }
                }));
    }

    /**
     * Listens on the card event channel. subscribeSignupEvents subscribes to the same channel for
     * different event types.
     */
    private void subscribeCabsUiEvents() {
        subscriptions.add(eventBus.subscribe(CabsEventBus.cardTypeEvent,
                rx.observers.Subscribers.create((CabsEventData cabEvent) -> onAccountsChangedEvent(this, cabEvent))));
    }

    /**
     * Type 6 is posted by notifyAccountAdded and by onScannerCancelled. Both senders also push
     * true themselves, and the debounce merges the two into one no-cache fetch.
     */
    static void onAccountsChangedEvent(CabsListFragment fragment, CabsEventData cabEvent) {
        if (cabEvent.type == 6) {
            fragment.refreshSubject.onNext(true);
        }
    }

    /**
     * The guard keeps repeated calls from setUserVisibleHint and onResume from adding a second
     * listener. The subscription is kept outside the composite because pause, stop and hiding
     * cancel it on its own.
     */
    private void subscribeAddAccountEvents() {
        if (addAccountSubscription == null || addAccountSubscription.isUnsubscribed()) {
            addAccountSubscription = eventBus.subscribe(CabsEventBus.addAccountEvent, new rx.Subscriber<CabsAddAccountEvent>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger.e(TAG, "something wrong while listening event: ", e);
                }

                @Override
                public void onNext(CabsAddAccountEvent event) {
                    //start auth flow.
                    if (OFFER_LOGIN.equalsIgnoreCase(event.source)
                            || PRIORITY_OFFER_BANNER.equalsIgnoreCase(event.source)) {
                        // Offer sources skip the authenticated check and connect directly with the
                        // params carried by the event, asking for single sign-on and signup.
                        pendingEvent = event;
                        connectWithAuthParams(event.cabAuthParams, event, true, true);
                    } else {
                        // An unauthenticated cab is remembered as pendingEvent before any flow
                        // starts, because the activity result and sendAuthToken read it later.
                        if (!event.cabData.data.authenticated) {
                            pendingEvent = event;
                            ((CabsActivity) getActivity()).resizePanel();

                            // Cabs of type "uber" go through a popup first, "ola" connects
                            // immediately, and any other type only gets the click tracking below.
                            if ("uber".equalsIgnoreCase(event.type)) {
                                handleAccountConnect(event);
                            } else if ("ola".equalsIgnoreCase(event.type)) {
                                connectAccount(event, false, false);
                            }

                        } else {
                            // An authenticated cab with an active scanner first asks to cancel it.
                            // On confirmation the scanner is deleted and this event is posted
                            // again with cabScanner null, so it comes back here and takes one of
                            // the later branches.
                            if (event.cabData.data.cabScanner != null) {
                                Context context = getActivity();
                                ConfirmationDialog dialog = ConfirmationDialog.newInstance(event.cabData.data.cabScanner.cancelPopupTitle,
                                        event.cabData.data.cabScanner.cancelPopupText,
                                        context.getString(R.string.tz_yes),
                                        context.getString(R.string.tz_no)
                                );
                                showCancelConfirmation(event, dialog);
                            } else if (destinationLocation == null
                                    && event.cabData.data.destinationRequired != null
                                    && event.cabData.data.destinationRequired) {
                                // A cab that needs a drop point while none is set asks the parent
                                // for destination input and shows a toast, and no result is
                                // posted.
                                attachDestinationListener();
                                if (destinationListener != null) {
                                    destinationListener.onDestinationRequired(true);
                                }
                                Toast.makeText(ZalretoApplication.getInstanceContext(),
                                        R.string.tz_cabs_enter_dest,
                                        Toast.LENGTH_SHORT)
                                        .show();

                            } else {
                                // Otherwise the cab data is posted as a result under the event's
                                // screen type for whichever listener handles that screen.
                                EventPayload payload = new EventPayload();
                                payload.type = event.screen;
                                payload.value = event.cabData.data;
                                eventBus.post(CabsEventBus.resultEvent, payload);

                                // Only events with showRsd 1 and a campaign id set a flag. The
                                // preference key joins type, name and campaign id, for example
                                // "cab_mini_c1", and it is written only while still false.
                                if (event.showRsd != null
                                        && event.showRsd == 1
                                        && !TextUtils.isEmpty(event.rsdCampaignId)) {

                                    String prefKey = event.type + "_" + event.name + "_" + event.rsdCampaignId;

                                    if (!PreferenceStore.getInstance().get(prefKey, false)) {
                                        PreferenceStore.getInstance().put(prefKey, true);
                                    }
                                }
                            }
                        }
                    }

                    // Runs after every branch, so every received event is tracked with this tab's
                    // service type.
                    trackCabClicked(serviceType, event);
                }
            });
        }
    }

    /**
     * Sends a "cabs" click event with two descriptors; trackCabsEventFull adds a third.
     */
    private void trackCabsEvent(@StringRes int actionRes, String subAction1, String subAction2) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(actionRes)
                .setDesc1(subAction1)
                .setDesc2(subAction2)
        );
    }

    private void trackCabsEventFull(@StringRes int actionRes,
                                    String subAction1,
                                    String subAction2,
                                    String subAction3) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(actionRes)
                .setDesc1(subAction1)
                .setDesc2(subAction2)
                .setDesc3(subAction3));
    }

    /**
     * The confirmation choice goes to onAccountScannerCancelChoice together with the event it was
     * raised for.
     */
    private void showCancelConfirmation(final CabsAddAccountEvent event, ConfirmationDialog dialog) {
        dialog.setListener(selected -> onAccountScannerCancelChoice(this, event, selected));
        getChildFragmentManager().beginTransaction()
                .add(dialog, "TAG_c_FRAG").commit();
    }

    // cancelling the scanner
    static void onAccountScannerCancelChoice(CabsListFragment fragment, final CabsAddAccountEvent event, int selected) {
        // Choice 1 deletes the scanner named in the event's cab data. Choice 2 only logs. The
        // delete call is added to the composite so it ends with the fragment.
        switch (selected) {
            case 1:
                Logger.d(TAG, "Click on positive CTA");
                Subscription subscription = fragment.cabsService.deleteScanner(event.cabData.data.cabScanner.id)
                        .compose(NetworkModule.errorTransformer())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((ScannerResponse response) -> onAccountScannerCancelled(fragment, event, response),
                                CabsListFragment::onAccountScannerCancelError);
                fragment.subscriptions.add(subscription);
                break;
            case 2:
                Logger.d(TAG, "Click on negative CTA");
                break;
        }
    }



    /**
     * Clearing cabScanner and posting the same event again sends it back through the add-account
     * listener, which now skips the cancel prompt and goes on to the destination check or the
     * result post.
     */
    static void onAccountScannerCancelled(CabsListFragment fragment,
                                          CabsAddAccountEvent event,
                                          ScannerResponse response) {
        Logger.d(TAG, "cab scanner cancelled successfully");
        ZalretoApplication.getInstance().showToast(response.message);
        event.cabData.data.cabScanner = null;
        fragment.eventBus.post(CabsEventBus.addAccountEvent, event);
    }

    /**
     * Any failure of the delete call shows the same generic toast, and the scanner is kept.
     */
    static void onAccountScannerCancelError(Throwable throwable) {
        ZalretoApplication.getInstance().showToast(R.string.tz_try_again_later);
    }


    /**
     * Walks up the view parents until a SlidingUpPanelLayout is found and caches it. With no view
     * or no such ancestor the field stays null, and the next call searches again.
     */
    private void findSlidingPanel() {
        if (slidingPanel == null) {
            ViewParent parent = getView() == null ? null : getView().getParent();
            while (parent != null) {
                if (parent instanceof SlidingUpPanelLayout) {
                    slidingPanel = (SlidingUpPanelLayout) parent;
                    break;
                } else {
                    parent = parent.getParent();
                }
            }
        }
    }

    /**
     * Registers the list as the panel's scrollable view whenever this tab becomes visible or
     * resumes. The layout manager's scroll rule reads the same panel.
     */
    private void syncSlidingPanel() {
        findSlidingPanel();
        if (slidingPanel != null) {
            slidingPanel.setScrollableView(recyclerView, 0);
        }
    }

    /*
    shows the in-app popup for in-app booking cabs, the external app popup otherwise.
     */
    private void handleAccountConnect(CabsAddAccountEvent event) {
        final CabData.Data data = event.cabData.data;
        if (data.inAppBooking) {
            String type = "";
            // The tracked type stays empty unless pendingEvent and its cabData exist. The
            // add-account listener sets pendingEvent just before calling here, so it is normally
            // the cab's type.
            if (pendingEvent != null && pendingEvent.cabData != null) {
                type = data.type;
            }
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("cabs")
                    .setEventDescFromResource(R.string.tz_cabs_account_connection_popup_shown)
                    .setDesc1(type)
                    .setDesc2(data.offerText)
                    .setDesc3(data.offerSubText)
                    .setDesc4(data.signupType + ""));

            // The popup receives the current locations and the service, and showPopup drops it if
            // another popup is already open.
            showPopup(CabsContinueToAppDialog.newInstance(data, sourceLocation, destinationLocation, cabsService));
        } else {
            // fromUser is true and no place id is passed when the popup comes from the cab list.
            showExternalAppPopup(null, data, true);
        }
    }

    /**
     * Continues the connection for whichever event was last stored in pendingEvent, so it only
     * makes sense after an add-account event set one.
     */
    public void connectPendingAccount(boolean useSso, boolean signup) {
        connectAccount(pendingEvent, useSso, signup);
    }


    /**
     * Passes the current pickup and drop locations along with the cab's own type.
     */
    private void showExternalAppPopup(String placeId, CabData.Data data, boolean fromUser) {
        showPopup(CabContinueToExternalAppPopup.newInstance(data, sourceLocation, destinationLocation, placeId, data.type, fromUser));
    }

    /**
     * The tag check means a second popup is silently dropped while the first is still attached.
     */
    private void showPopup(BaseDialogFragment dialog) {
        if (getChildFragmentManager().findFragmentByTag(OPEN_POPUP) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(dialog, OPEN_POPUP)
                    .commit();
        }
    }

    /*
    starts the account connect flow for the event's cab provider.
     */
    private void connectAccount(CabsAddAccountEvent event, boolean useSso, boolean signup) {

        // "ola" always fetches params and launches the login with the mobile number included.
        // "uber" signups with signupType 1 branch on whether the app is installed. Other "uber"
        // cases fetch params and launch directly. The remaining case only posts a details card for
        // service type "auto", without any auth.
        switch (event.type) {
            case "ola": {
                showProgress();
                fetchAuthParams(event, false, signup, true, false);
                break;
            }
            case "uber": {
                // pendingEvent is the same object as event on both shown call paths, because the
                // listener sets it right before calling here and connectPendingAccount passes it
                // in.
                if (signup && pendingEvent.cabData.data.signupType == 1) {
                    if (isUberAppInstalled()) {
                        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setEventCategory("cabs")
                                .setEventDescFromResource(R.string.tz_cabs_new_user_creation_failed_popup_shown)
                                .setDesc1(event.type)
                                .setDesc2(ZalretoApplication.getInstanceContext().getString(R.string.tz_has_uber)));

                        // With the app installed, a warning dialog lets the user choose to log in
                        // or keep signing up, see onUberExistsChoice.
                        showUberExists(event, null);
                    } else {
                        // Without the app, handleAuthParams with null fetches params and then goes
                        // on to the signup form or a direct signup.
                        handleAuthParams(event, null);
                    }
                } else {
                    showProgress();
                    fetchAuthParams(event, useSso, signup, true, false);
                }
                break;
            }
            case "jugnoo": {
                if ("auto".equals(event.serviceType)) {
                    EventPayload payload = new EventPayload();
                    payload.value = event.cabData.data;
                    payload.type = BookingCardType.JUGNOO_AUTO_DETAILS;
                    eventBus.post(CabsEventBus.resultEvent, payload);
                }
                break;
            }
        }
    }

    private void connectWithAuthParams(CabAuthParams authParams,
                                       CabsAddAccountEvent event,
                                       boolean useSso,
                                       boolean signup) {
        // Uses the params already carried by the event, so no fetch is needed. "ola" always
        // launches with sso true and signup false, whatever was passed in. Other types are
        // ignored.
        switch (event.type) {
            case "ola":
                showProgress();
                launchAuthFlow(authParams, event, true, false, true);
                break;
            case "uber":

                if (signup && event.cabData.data.signupType == 1) {
                    if (isUberAppInstalled()) {
                        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setEventCategory("cabs")
                                .setEventDescFromResource(R.string.tz_cabs_new_user_creation_failed_popup_shown)
                                .setDesc1(event.type)
                                .setDesc2(ZalretoApplication.getInstanceContext().getString(R.string.tz_has_uber)));

                        // The installed-app case here opens the in-app popup, unlike
                        // connectAccount, which shows the account warning dialog.
                        showPopup(CabsContinueToAppDialog.newInstance(event.cabData.data
                                , sourceLocation, destinationLocation, cabsService));
                    } else {
                        handleAuthParams(event, authParams);
                    }
                } else {
                    showProgress();
                    launchAuthFlow(authParams, event, useSso, signup, true);
                }
                break;
        }
    }

    /**
     * Any lookup failure, not only a missing package, is logged and reported as not installed.
     */
    private boolean isUberAppInstalled() {
        PackageInfo uberPackageInfo = null;
        try {
            uberPackageInfo = ZalretoApplication
                    .getInstanceContext()
                    .getPackageManager()
                    .getPackageInfo(UBER_APP_PACKAGE,
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d(TAG, "Uber package not found", e);
        } catch (Exception e) {
            Logger.d(TAG, "Failed at fetching uber package info");
        }
        return uberPackageInfo != null;
    }

    /**
     * With null params it fetches them with handleParams true. That fetch calls back here with the
     * result, so there is at most one fetch round. Complete user info signs up directly; otherwise
     * a form collects the missing details.
     */
    private void handleAuthParams(CabsAddAccountEvent event, CabAuthParams authParams) {
        if (authParams == null) {
            //fetch auth params
            showProgress();
            fetchAuthParams(event, false, false, false, true);
        } else {
            hideProgress();
            if ((authParams.isInfoComplete == 1))
                signupUberUser(event, authParams, null);
            else {
                showUserInfoDialog(event, authParams);
            }
        }
    }
    /**
     * The dialog's signup subject emits either filled signup data, which leads to a signup
     * request, or null, which falls back to a normal login; see onUserInfoResult.
     */
    private void showUserInfoDialog(CabsAddAccountEvent event, CabAuthParams authParams) {
        UserInfoDialog dialog = UserInfoDialog.newInstance(authParams.userInfo, event.cabData.data.type);
        getChildFragmentManager().beginTransaction().add(dialog, USER_INFO_DIALOG_TAG).commit();

        dialog.getSignupSubject().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((UberSignupRequestData userInfo) ->
                onUserInfoResult(this, authParams, event, dialog, userInfo)
        );
    }

    /**
     * Non-null data replaces the params' user info and signs up, passing the dialog so the result
     * can update or dismiss it. Null data launches a login with the known params, or fetches
     * params first when there are none.
     */
    static void onUserInfoResult(CabsListFragment fragment,
                                 CabAuthParams authParams,
                                 CabsAddAccountEvent event,
                                 UserInfoDialog dialog,
                                 UberSignupRequestData userInfo) {
        if (userInfo != null){
            authParams.userInfo = userInfo;
            fragment.signupUberUser(event, authParams, dialog);
        }else {
            if (authParams != null ) {
                fragment.launchAuthFlow(authParams, event, true, false, true);
                fragment.logSignupClick(authParams);
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(R.string.tz_cabs_account_creation_user_details_sign_in_clicked)
                        .setDesc1(authParams.userInfo.firstName)
                        .setDesc2(authParams.userInfo.lastName)
                        .setDesc3(authParams.userInfo.email));
            }else {
                fragment.fetchAuthParams(event, false, false, true, false);
            }
        }
    }

    /**
     * Name and email descriptors are attached only when user info exists; otherwise the bare event
     * is sent.
     */
    private void logSignupClick(CabAuthParams authParams) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_account_creation_user_details_sign_in_clicked);
        if (authParams.userInfo != null) {
            eventBuilder.setDesc1(authParams.userInfo.firstName)
                    .setDesc2(authParams.userInfo.lastName)
                    .setDesc3(authParams.userInfo.email);
        }
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackCabsEventWithSubtype(@StringRes int actionRes,
                                           String subAction1,
                                           String subAction2,
                                           String subAction3) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(actionRes)
                .setDesc1(subAction1)
                .setDesc2(subAction2)
                .setDesc3(subAction3));
    }

    /**
     * Writes the cab type into the params' own signup request and posts it. The waiting dialog is
     * shown only for complete info, because otherwise the user info dialog is already on screen.
     * An empty errorCode means success, isConflict 1 means the server returned corrected details,
     * and anything else is an error.
     */
    private void signupUberUser(final CabsAddAccountEvent event, final CabAuthParams authParams,
                                final UserInfoDialog userInfo) {

        final UberSignupRequestData signupRequest = authParams.userInfo;
        signupRequest.type = event.type;
        String cabName = CabsActivity.resolveProvider(event.type, event.serviceType);
        if (authParams.isInfoComplete == 1) {
            showSignupWaiting(cabName);
        }

        Subscription signupSubscription = cabsService.signupUber(signupRequest)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UberSignupResponse>() {
                    @Override
                    public void onCompleted() {
                        dismissSignupWaiting();
                        Logger.d(TAG, "Uber automatic signup complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every outcome dismisses the waiting dialog first. dismissSignupWaiting
                        // does nothing when that dialog was never created.
                        dismissSignupWaiting();

                        if (userInfo != null) {
                            userInfo.dismissWithData();
                        }

                        UberSignupResponse uberSignupResponse = new UberSignupResponse();
                        // Only a 400 body is parsed into a signup response. Any other error leaves
                        // an empty response, so the tracked message falls back to "Valvaro_" plus
                        // the exception message.
                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;

                            if (httpException.code() == 400) {
                                try {
                                    // Reading or parsing the error body can fail. The catch then
                                    // keeps the empty response, so the tracked message falls back
                                    // as described above.
                                    String errorBody = httpException.response().errorBody().string();
                                    uberSignupResponse = GsonProvider.getGson()
                                            .fromJson(errorBody, UberSignupResponse.class);
                                } catch (Exception ex) {
                                    Logger.e(TAG, "Unable to parse signup error body", e);
                                }
                            }
                        }
                        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setEventCategory("cabs")
                                .setEventDescFromResource(R.string.tz_cabs_new_user_creation_through_api_failed)
                                .setDesc1(cabName)
                                .setDesc2(TextUtils.isEmpty(uberSignupResponse.internalMessage) ? "Valvaro_" + e.getMessage() : uberSignupResponse.internalMessage));

                        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setEventCategory("cabs")
                                .setEventDescFromResource(R.string.tz_cabs_new_user_creation_failed_popup_shown)
                                .setDesc1(cabName)
                                .setDesc2(ZalretoApplication.getInstanceContext().getString(R.string.tz_other_failures)));

                        // The failure dialog offers a retry that starts the signup login again;
                        // see onSignupFailureRetry.
                        showSignupFailure(event, uberSignupResponse);
                    }

                    @Override
                    public void onNext(UberSignupResponse uberSignupResponse) {
                        dismissSignupWaiting();
                        // No error code is treated as a finished signup, whatever else the body
                        // holds.
                        if (TextUtils.isEmpty(uberSignupResponse.errorCode)) {

                            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                    .setEventCategory("cabs")
                                    .setEventDescFromResource(R.string.tz_cabs_new_uber_user_created_through_api));

                            ZalretoApplication.getInstance()
                                    .showToast(ZalretoApplication.getInstanceContext()
                                            .getString(R.string.tz_cabs_signup_success, CabsActivity.normalizeProvider(event.type)));

                            // Posts card events 6 and 7, then forces a no-cache fetch. Event 6
                            // also makes onAccountsChangedEvent push true, and the debounce merges
                            // both into one request.
                            notifyAccountAdded(event.type);
                            refreshSubject.onNext(true);
                            if (userInfo != null) {
                                userInfo.dismissAllowingStateLoss(); //clean dismiss the dialog
                            }
                        } else if (uberSignupResponse.isConflict == 1) {

                            //on conflict, show the user info returned by the server
                            authParams.userInfo = uberSignupResponse.userInfo;
                            // On a conflict the server's user info replaces the local copy and is
                            // shown in the open form, or a new form is opened when the signup
                            // started without one.
                            if (userInfo != null) {
                                userInfo.setUserInfo(uberSignupResponse.userInfo);
                            } else {
                                showUserInfoDialog(event, authParams);
                            }
                            trackCabsEventWithSubtype(R.string.tz_cabs_account_creation_user_details_field_error_shown,
                                    "uber",
                                    authParams.userInfo.emailError,
                                    authParams.userInfo.email);
                        } else {
                            if (userInfo != null) {
                                userInfo.dismissAllowingStateLoss(); //clean dismiss the dialog
                            }
                            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                    .setEventCategory("cabs")
                                    .setEventDescFromResource(R.string.tz_cabs_new_user_creation_through_api_failed)
                                    .setDesc1(cabName)
                                    .setDesc2(uberSignupResponse.internalMessage));

                            ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                    .setEventCategory("cabs")
                                    .setEventDescFromResource(R.string.tz_cabs_new_user_creation_failed_popup_shown)
                                    .setDesc1(cabName);

                            // "account_exists" offers logging in or signing up again. Every other
                            // code, "account_create_failure" included, shows the retry dialog. The
                            // popup event's second descriptor records which one was shown.
                            switch (uberSignupResponse.errorCode) {
                                case "account_exists":
                                    showAccountExists(event, uberSignupResponse);
                                    clickEvent.setDesc2(ZalretoApplication.getInstanceContext().getString(R.string.tz_account_exists));
                                    break;
                                case "account_create_failure":
                                default:
                                    //show retry dialog
                                    clickEvent.setDesc2(ZalretoApplication.getInstanceContext().getString(R.string.tz_other_failures));
                                    showSignupFailure(event, uberSignupResponse);
                                    break;
                            }
                            ClickEvents.sendBasicClick(clickEvent);
                        }
                    }
                });

        subscriptions.add(signupSubscription);
    }

    /**
     * Posts card type 6 with no category, then type 7 with a category: "ola" is sent as "other",
     * and any other name is passed through unchanged.
     */
    private void notifyAccountAdded(String cabName) {
        CabsEventData<Integer> data = new CabsEventData<>(6, null /*no extra arg*/);
        eventBus.post(CabsEventBus.cardTypeEvent, data);
        CabsEventData<Integer> addAccountData = new CabsEventData<>(7, null /*no extra arg*/);

        if ("ola".equalsIgnoreCase(cabName)) {
            addAccountData.setCategory("other");
        } else {
            addAccountData.setCategory(cabName);
        }
        eventBus.post(CabsEventBus.cardTypeEvent, addAccountData);
    }

    /**
     * Reuses a failure dialog already attached under its tag, for example after recreation. Each
     * call subscribes to the dialog's result again into the composite. The cab name is empty when
     * the event or its cab data is missing.
     */
    private void showSignupFailure(CabsAddAccountEvent event,
                                   UberSignupResponse uberSignupResponse) {
        Fragment signupFragment = getChildFragmentManager().findFragmentByTag(SIGNUP_MANUAL_FRAGMENT_TAG);
        String cabName = "";
        if (event != null && event.cabData != null) {
            cabName = event.cabData.data.type;
        }
        if (signupFragment == null) {
            failureDialog = SignupFailureDialog.newInstance(
                    uberSignupResponse, cabName);
            getChildFragmentManager().beginTransaction().add(failureDialog, SIGNUP_MANUAL_FRAGMENT_TAG).commit();
        } else if (signupFragment instanceof SignupFailureDialog) {
            failureDialog = (SignupFailureDialog) signupFragment;
        }
        subscriptions.add(failureDialog.getResultSubject()
                .subscribe((Void ignored) -> onSignupFailureRetry(this, event, ignored)));
    }

    /**
     * A retry asks for signup mode with the mobile number included and no single sign-on. The
     * result subject carries no value, so the argument is unused.
     */
    static void onSignupFailureRetry(CabsListFragment fragment, CabsAddAccountEvent event, Void signupResponse) {
        fragment.showProgress();
        fragment.fetchAuthParams(event, false, true, true, false);
    }

    /**
     * Same reuse pattern as showSignupFailure, under the retry tag, with the result observed on
     * the main thread.
     */
    private void showAccountExists(CabsAddAccountEvent event,
                                   UberSignupResponse uberSignupResponse) {
        Fragment accountExistsFragment = getChildFragmentManager().findFragmentByTag(SIGNUP_RETRY_FRAGMENT_TAG);
        String cabName = "";
        if (event != null && event.cabData != null) {
            cabName = event.cabData.data.type;
        }
        if (accountExistsFragment == null) {
            accountExistsDialog = SignupAccountExistsDialog.newInstance(
                    uberSignupResponse, cabName);
            getChildFragmentManager().beginTransaction().add(accountExistsDialog, SIGNUP_RETRY_FRAGMENT_TAG).commit();
        } else if (accountExistsFragment instanceof SignupAccountExistsDialog) {
            accountExistsDialog = (SignupAccountExistsDialog) accountExistsFragment;
        }
        subscriptions.add(accountExistsDialog.getResultSubject()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Integer selected) -> onAccountExistsChoice(this, event, selected)));
    }

    /**
     * Choice 1 logs in with single sign-on and the mobile number. Choice 2 opens the signup flow
     * without single sign-on or mobile number. Any other value does nothing.
     */
    static void onAccountExistsChoice(CabsListFragment fragment, CabsAddAccountEvent event, Integer selected) {
        switch (selected) {
            case 1: {
                fragment.showProgress();
                fragment.fetchAuthParams(event, true, false, true, false);
                break;
            }
            case 2: {
                fragment.showProgress();
                fragment.fetchAuthParams(event, false, true, false, false);
                break;
            }
        }
    }

    /**
     * Same reuse pattern under the warning tag. The params given here, possibly null, are handed
     * to the choice handler.
     */
    private void showUberExists(CabsAddAccountEvent event, CabAuthParams authParams) {
        Fragment signupFragment = getChildFragmentManager().findFragmentByTag(SIGNUP_WARNING_FRAGMENT_TAG);
        String cabType = "";
        if (event != null && event.cabData != null) {
            cabType = event.cabData.data.type;
        }
        if (signupFragment == null) {
            uberExistsDialog = SignupUberExistsDialog.newInstance(
                    cabType);
            getChildFragmentManager().beginTransaction().add(uberExistsDialog, SIGNUP_WARNING_FRAGMENT_TAG).commit();
        } else if (signupFragment instanceof SignupUberExistsDialog) {
            uberExistsDialog = (SignupUberExistsDialog) signupFragment;
        }
        subscriptions.add(uberExistsDialog.getResultSubject()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        (Integer selected) -> onUberExistsChoice(this, authParams, event, selected)
                )
        );
    }

    /**
     * Choice 1 logs in with single sign-on, using the known params or fetching them first. Choice
     * 2 continues the signup through handleAuthParams, which fetches params when they are null.
     */
    static void onUberExistsChoice(CabsListFragment fragment, CabAuthParams authParams, CabsAddAccountEvent event, Integer selected) {
        switch (selected) {
            case 1: {
                fragment.showProgress();
                if (authParams != null) {
                    fragment.launchAuthFlow(authParams, event, true, false, true);
                } else {
                    fragment.fetchAuthParams(event, true, false, true, false);
                }
                break;
            }
            case 2: {
                fragment.handleAuthParams(event, authParams);
                break;
            }
        }
    }

    /**
     * Not cancelable, so only dismissSignupWaiting closes it. An attached dialog with the same tag
     * blocks a second one.
     */
    private void showSignupWaiting(final String cabName) {
        Fragment signupFragment = getChildFragmentManager().findFragmentByTag(SIGNUP_WAITING_FRAGMENT_TAG);
        if (signupFragment == null) {
            waitingDialog = SignupWaitingDialog.newInstance(cabName);
            waitingDialog.setCancelable(false);
            getChildFragmentManager().beginTransaction().add(waitingDialog, SIGNUP_WAITING_FRAGMENT_TAG).commit();
        }
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even when the response arrives after the
     * fragment's state was saved.
     */
    private void dismissSignupWaiting() {
        if (waitingDialog != null) {
            waitingDialog.dismissAllowingStateLoss();
        }
    }

    /*
    fetches the auth params for the event's cab type, then handles them or launches the auth flow.
     */
    private void fetchAuthParams(final CabsAddAccountEvent event, final boolean useSso,
                                 final boolean signup, final boolean includeMobileNumber, boolean handleParams) {
        HashMap<String, String> map = new HashMap<>();
        // The type is lower-cased before it is sent as the query value.
        map.put("type", event.type.toLowerCase());
        Subscription subscription = cabsService.getCabAuthParams(map)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CabAuthParams>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "Cab Auth Params fetch call complete.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch only hides the progress indicator and logs. The user sees
                        // no message and the flow stops.
                        hideProgress();
                        Logger.d(TAG, e.toString());
                    }

                    @Override
                    public void onNext(CabAuthParams cabAuthParams) {
                        // Stored so the retry dialog and onSaveInstanceState work with the latest
                        // params.
                        authParams = cabAuthParams;
                        // handleParams routes the result to the signup decision in
                        // handleAuthParams. Otherwise the auth flow starts directly with the
                        // caller's options.
                        if (handleParams) {
                            handleAuthParams(event, cabAuthParams);
                        } else {
                            launchAuthFlow(cabAuthParams, event, useSso, signup, includeMobileNumber);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Stores the params, then either starts the app's single sign-on and returns, or builds a
     * parameter map for an auth activity picked through AuthFlowFactory. Request codes: 105 for
     * "ola" with service "cab", 107 for "ola" with "auto", 106 for an "uber" login and 108 for an
     * "uber" signup. onActivityResult matches each one.
     */
    private void launchAuthFlow(final CabAuthParams authParams, CabsAddAccountEvent event,
                                boolean useSso, boolean signup, boolean includeMobileNumber) {
        this.authParams = authParams;
        hideProgress();
        // Single sign-on is tried only when requested and available, and only for the "uber" type
        // with its app installed. In every other case a webview redirect is tracked, when
        // analytics is allowed, and the code falls through to the auth activity.
        if (useSso && ssoCapability.isSsoAvailable()) {
            ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            clickEvent.setEventCategory("cabs")
                    .setEventDescFromResource(R.string.tz_cabs_add_account_redirected_to);

            if ("uber".equalsIgnoreCase(authParams.type)
                    && UberConnectLogin.isUberInstalled(getContext())) {
                clickEvent.setDesc1(getString(R.string.tz_sso));
                ClickEvents.sendBasicClick(clickEvent);
                new UberConnectLogin(getContext(), PLACE_REQUEST_ID, authParams.clientId, authParams.uberScopes)
                        .startLoginFromFragment(this);
                return;
            } else {
                clickEvent.setDesc1(getString(R.string.tz_webview));
                if (AppUtils.isAnalyticsAllowed()) {
                    ClickEvents.sendBasicClick(clickEvent);
                }
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("client_id", authParams.clientId);
        map.put("scope", authParams.scope);
        map.put("redirect_uri", authParams.redirectUrl);
        map.put("signup_url", authParams.signupUrl);
        map.put("login_url", authParams.loginUrl);

        // A login uses the plain oauth URL. A signup uses the signup oauth URL plus extra params
        // taken from the signed-in user.
        if (!signup) {
            map.put("oauth_url", authParams.oauthUrl);
        } else {
            // Each non-empty value adds "&key=value". Example: name "Sam", mobile left out and
            // empty email give
            // "&first_name=Sam&mobile_country_iso3=IND&language_code=en&redirect_to_login=true".
            StringBuilder extraParamsBuilder = new StringBuilder();
            appendParam(extraParamsBuilder, "first_name", UserManager.getInstance().getUserInfo().getName());
            if (includeMobileNumber) {
                appendParam(extraParamsBuilder, "mobile_number", UserManager.getInstance().getUserInfo().getMobileNumber());
            }
            appendParam(extraParamsBuilder, "email", UserManager.getInstance().getUserInfo().getEmailId());
            appendParam(extraParamsBuilder, "mobile_country_iso3", "IND");
            appendParam(extraParamsBuilder, "language_code", "en");
            appendParam(extraParamsBuilder, "redirect_to_login", "true");
            map.put("extra_params", extraParamsBuilder.toString());

            map.put("oauth_url", authParams.signupOauthUrl);
        }

        // "ola" uses the "token" flow and passes the coupon URL and optional prefill data. "uber"
        // uses the "code" flow.
        if ("ola".equalsIgnoreCase(event.type)) {
            AuthFlow authFlow = AuthFlowFactory.create("token");
            Intent loginIntent = new Intent(getActivity(), authFlow.getClass());
            loginIntent.putExtra("data", map);
            loginIntent.putExtra("ola_coupon_cta_url", authParams.olaCouponUrl);
            if (authParams.userPreFillData != null) {
                loginIntent.putExtra("pre_fill_data",
                        Parcels.wrap(
                                CabAuthParams.UserPreFillData.class,
                                authParams.userPreFillData
                        )
                );
            }


            // Service types other than "cab" and "auto" start no activity.
            if ("cab".equals(event.serviceType))
                startActivityForResult(loginIntent, 105);
            else if ("auto".equals(event.serviceType))
                startActivityForResult(loginIntent, 107);

        } else if ("uber".equalsIgnoreCase(event.type)) {

            // get uber intent for auth code.
            if (!signup) {
                // For a login, the user's profile is serialized to JSON and Base64-encoded as
                // signup_params, and extra_params carries only the country code.
                UserProfile userProfile = new UserProfile();
                userProfile.email = UserManager.getInstance().getUserInfo().getEmailId();
                userProfile.firstName = UserManager.getInstance().getUserInfo().getName();
                userProfile.mobileNumber = UserManager.getInstance().getUserInfo().getMobileNumber();
                userProfile.redirectToLogin = true;
                userProfile.mobileCountryIso3 = "IND";
                userProfile.languageCode = "en";

                map.put("signup_params",
                        Base64.encodeToString(new Gson().toJson(userProfile).getBytes(), Base64.DEFAULT));

                StringBuilder extraParamsBuilder = new StringBuilder();
                appendParam(extraParamsBuilder, "mobile_country_iso3", "IND");
                map.put("extra_params", extraParamsBuilder.toString());
            }
            AuthFlow authFlow = AuthFlowFactory.create("code");
            Intent loginIntent = new Intent(getActivity(), authFlow.getClass());
            loginIntent.putExtra("data", map);

            // The signup flag selects 108 or 106, which decides later whether a cancel opens the
            // retry dialog.
            startActivityForResult(loginIntent, signup ? 108 : 106);
        }
    }

    /**
     * Null or empty values are skipped, so a missing field never appears as "key=".
     */
    private void appendParam(StringBuilder extraParamsBuilder, String key, String value) {
        if (!TextUtils.isEmpty(value))
            extraParamsBuilder.append("&").append(key).append("=").append(value);
    }

    /**
     * Ignores every result while pendingEvent or its cab data is missing. Each successful branch
     * copies the event's screen into the payload and sends an AuthToken with the upper-cased cab
     * type. A cancel tracks a failure and, except for the 108 signup, opens the retry dialog. A
     * result that is neither OK with data nor cancelled matches no branch and is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pendingEvent != null && pendingEvent.cabData != null) {
            EventPayload payload = new EventPayload();
            payload.value = pendingEvent.cabData;
            // For 106 and 108 the activity returns an auth code plus refresh token. sendAuthToken
            // later casts payload.value back to CabData.
            if (data != null && (requestCode == 106 || requestCode == 108) && resultCode == Activity.RESULT_OK) {
                payload.type = pendingEvent.screen;
                String auth_code = data.getStringExtra("auth_code");
                String refresh_token = data.getStringExtra("refresh_token");
                int connectType = data.getIntExtra("connect_type", 0);
                long expiry = data.getLongExtra("expiry", 0);
                AuthToken authToken = new AuthToken();
                authToken.type = "uber".toUpperCase();
                authToken.authToken = auth_code;
                authToken.expiresOn = expiry;
                authToken.refreshToken = refresh_token;
                authToken.connectType = connectType;
                sendAuthToken(authToken, payload);
                trackAccountStatus("uber", "Success");
            } else if ((requestCode == 106 || requestCode == 108) && resultCode == Activity.RESULT_CANCELED) {
                // Only a cancelled login (106) offers a retry; a cancelled signup (108) is only
                // tracked.
                if (requestCode == 106) {
                    showCabOptionsDialog("Uber", false, false);
                }
                trackAccountStatus("uber", "Failure");
            } else if (data != null && requestCode == 105 && resultCode == Activity.RESULT_OK) {
                payload.type = pendingEvent.screen;
                String access_token = data.getStringExtra("access_token");
                long expiry = data.getLongExtra("expiry", 0);
                int connectType = data.getIntExtra("connect_type", 0);
                String rawData = data.getStringExtra("raw_data");
                AuthToken authToken = new AuthToken();
                authToken.type = "ola".toUpperCase();
                authToken.authToken = access_token;
                authToken.expiresOn = expiry;
                authToken.connectType = connectType;
                authToken.rawData = rawData;

                sendAuthToken(authToken, payload);
                trackAccountStatus("ola", "Success");
            } else if (requestCode == 105 && resultCode == Activity.RESULT_CANCELED) {
                // Both "ola" request codes (105, 107) read the same extras. 107 is the "auto"
                // service variant.
                showCabOptionsDialog("Ola", false, false);
                trackAccountStatus("ola", "Failure");
            } else if (data != null && requestCode == 107 && resultCode == Activity.RESULT_OK) {
                // user has successfully connected ola.
                payload.type = pendingEvent.screen;
                String access_token = data.getStringExtra("access_token");
                long expiry = data.getLongExtra("expiry", 0);
                String rawData = data.getStringExtra("raw_data");
                int connectType = data.getIntExtra("connect_type", 0);
                AuthToken authToken = new AuthToken();
                authToken.type = "ola".toUpperCase();
                authToken.authToken = access_token;
                authToken.expiresOn = expiry;
                authToken.rawData = rawData;
                authToken.connectType = connectType;

                sendAuthToken(authToken, payload);
                trackAccountStatus("ola", "Success");

            } else if (requestCode == 107 && resultCode == Activity.RESULT_CANCELED) {
                showCabOptionsDialog("Ola", false, false);
                trackAccountStatus("ola", "Failure");
            } else if (requestCode == PLACE_REQUEST_ID) {
                //uber sso login result
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(R.string.tz_cabs_sso_response_processed)
                        .setDesc1(getString(R.string.tz_success)));

                // The single sign-on branch: the processed event is always sent with success. The
                // status event gets the app's version code and name when the package can be read,
                // then success or failure. Null data or a non-OK code counts as failure.
                ClickEvents.EventBuilder ssoSuccessClick = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(R.string.tz_cabs_sso_success_status);
                PackageInfo uberPackageInfo;
                try {
                    uberPackageInfo = ZalretoApplication
                            .getInstanceContext()
                            .getPackageManager()
                            .getPackageInfo(UBER_APP_PACKAGE, 0);
                    ssoSuccessClick.setExperimentNo(uberPackageInfo.versionCode + "");
                    ssoSuccessClick.setDesc3(uberPackageInfo.versionName);
                } catch (Exception e) {
                    Logger.d(TAG, e);
                }

                if (data == null || resultCode != Activity.RESULT_OK) {
                    final String errorMessage;
                    // With data present, the error text comes from the "ERROR" extra and may be
                    // empty.
                    if (data == null) errorMessage = "null data";
                    else
                        errorMessage = data.getStringExtra("ERROR");


                    ssoSuccessClick.setDesc1(getString(R.string.tz_failure));
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ssoSuccessClick.setDesc2(errorMessage);
                    }
                    // Only "cancelled" and "access_denied" errors open the retry dialog with
                    // single sign-on enabled. Other errors retry through the web flow.
                    showCabOptionsDialog("Uber",
                            "cancelled".equals(errorMessage)
                                    || "access_denied".equals(errorMessage),
                            false);
                    trackAccountStatus("uber", "Failure");
                } else {
                    ssoSuccessClick.setDesc1(getString(R.string.tz_success));
                    // Success builds the token from upper-case extras and marks it as a single
                    // sign-on login with connect type 2.
                    payload.type = pendingEvent.screen;
                    String accessToken = data.getStringExtra("ACCESS_TOKEN");
                    String refreshToken = data.getStringExtra("REFRESH_TOKEN");
                    long expiry = data.getLongExtra("EXPIRES_IN", 0);

                    AuthToken authToken = new AuthToken();
                    authToken.type = "uber".toUpperCase();
                    authToken.authToken = accessToken;
                    authToken.expiresOn = expiry;
                    authToken.refreshToken = refreshToken;
                    authToken.isSsoLogin = true;
                    authToken.connectType = 2;
                    sendAuthToken(authToken, payload);
                    trackAccountStatus("uber", "Success");
                }

                ClickEvents.sendBasicClick(ssoSuccessClick);
            }
        }
    }

    /**
     * Posts the token. A status of 200 marks the cab authenticated, records a connected
     * preference, and after two seconds shows a toast, posts account events and forces a no-cache
     * fetch. A status other than 200, or a request error, shows the unable-to-login toast and
     * tracks a failure.
     */
    private void sendAuthToken(final AuthToken authToken, final EventPayload payload) {
        showProgress();
        Subscription subscription = authService.authenticateAccount(authToken).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ApiStatus>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "auth token sending completed.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide the progress indicator and show the same toast as a non-200
                        // status.
                        hideProgress();
                        trackTokenSent(authToken.type, "Failure");
                        ZalretoApplication.getInstance().showToast(R.string.tz_unable_to_login);
                        Logger.d(TAG, "Error sending auth token");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ApiStatus apiStatus) {
                        Logger.d(TAG, "Auth token send to server.");
                        // Only status 200 counts as success, whatever else the response holds.
                        if (apiStatus.status == 200) {
                            trackTokenSent(authToken.type, "Success");
                            ((CabData) payload.value).data.authenticated = true;
                            if (TextUtils.equals("ola".toUpperCase(), authToken.type)) {
                                PreferenceStore.getInstance().put("ola_connected", true);
                            } else if (TextUtils.equals("uber".toUpperCase(), authToken.type)) {
                                PreferenceStore.getInstance().put("uber_connected", true);
                            }

                            // wait two seconds before confirming the added account.
                            subscriptions.add(rx.Observable.just("").delay(2L, TimeUnit.SECONDS)
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new rx.Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            hideProgress();
                                            Logger.d(TAG, "onError: something went wrong");
                                        }

                                        @Override
                                        public void onNext(String s) {
                                            hideProgress();
                                            ZalretoApplication.getInstance().showToast(getString(R.string.tz_cabs_account_added, ((CabData) payload.value).data.type));

                                            // pendingEvent is read when the delay ends, not when
                                            // the token was sent.
                                            notifyAccountAdded(pendingEvent.type);
                                            refreshSubject.onNext(true);

                                            // For sources other than the three offer sources, and
                                            // only while no drop point is set, the
                                            // now-authenticated cab is posted again as an
                                            // add-account event. The listener then takes the
                                            // destination-required or result branch.
                                            if (!"offer_banner".equalsIgnoreCase(pendingEvent.source) &&
                                                    !OFFER_LOGIN.equalsIgnoreCase(pendingEvent.source) &&
                                                    !PRIORITY_OFFER_BANNER.equalsIgnoreCase(pendingEvent.source) && destinationLocation == null) {
                                                CabsAddAccountEvent cabsAddAccountEvent = new CabsAddAccountEvent();
                                                cabsAddAccountEvent.cabData = (CabData) payload.value;
                                                cabsAddAccountEvent.screen = payload.type;
                                                cabsAddAccountEvent.serviceType = pendingEvent.serviceType;
                                                cabsAddAccountEvent.type = pendingEvent.type;
                                                eventBus.post(CabsEventBus.addAccountEvent, cabsAddAccountEvent);
                                            }
                                        }
                                    }));
                        } else {
                            // Any non-200 status ends the flow with the same toast as a request
                            // error.
                            hideProgress();
                            trackTokenSent(authToken.type, "Failure");
                            ZalretoApplication.getInstance().showToast(R.string.tz_unable_to_login);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The retry dialog starts from the last stored params. An emission relaunches the flow for
     * pendingEvent with the given options and the mobile number included, and errors are only
     * logged.
     */
    private void showCabOptionsDialog(String retriableOn, boolean useSso,
                                      boolean signup) {
        CabAuthRetryDialog authRetryDialog = new CabAuthRetryDialog(getActivity(), authParams, retriableOn);
        authRetryDialog.getAuthSubject()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((CabAuthParams params) -> onAuthRetryParams(this, useSso, signup, params),
                        CabsListFragment::logError
                );
        authRetryDialog.show();
    }

    static void onAuthRetryParams(CabsListFragment fragment, boolean useSso, boolean signup, CabAuthParams authParams) {
        fragment.launchAuthFlow(authParams, fragment.pendingEvent, useSso, signup, true);
    }

    static void logError(Throwable throwable) {
        Logger.d(throwable);
    }

    /**
     * Records the auth activity's outcome per cab type; trackTokenSent records the server step.
     */
    private void trackAccountStatus(String cabType, String status) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_account_addition_status)
                .setContent(cabType)
                .setDesc1(status);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackTokenSent(String cabType, String status) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_add_account_token_sent)
                .setContent(cabType)
                .setDesc1(status);
        ClickEvents.sendBasicClick(eventBuilder);
    }


    /**
     * Paired with the restore in onCreate, so an auth flow survives process or configuration
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CAB_AUTH_PARAMS_KEY, Parcels.wrap(authParams));
        outState.putParcelable(CAB_ADD_ACCOUNT_EVENT_KEY, Parcels.wrap(pendingEvent));
    }

    /**
     * Card events of type 4 or 5 force a no-cache fetch; type 6 is handled in
     * subscribeCabsUiEvents.
     */
    private void subscribeSignupEvents() {
        subscriptions.add(eventBus.subscribe(CabsEventBus.cardTypeEvent,
                rx.observers.Subscribers.create((CabsEventData cabEvent) -> onCardRefreshEvent(this, cabEvent))));
    }

    static void onCardRefreshEvent(CabsListFragment fragment, CabsEventData cabEvent) {
        if (cabEvent.type == 4 || cabEvent.type == 5) {
            fragment.refreshSubject.onNext(true);
        }
    }

    /*
    listens to source and destination location updates.
     */
    private void subscribeLocationEvents() {
        //subscribe to location events
        subscriptions.add(eventBus.subscribe(CabsEventBus.cabListEvent,
                rx.observers.Subscribers.create((UserLocationEvent source) -> onSourceLocation(this, source))));
        // Destination updates come on their own channel and may carry a null location to clear the
        // drop point.
        subscriptions.add(eventBus.subscribe(CabsEventBus.cabDetailsEvent,
                rx.observers.Subscribers.create((UserLocationEvent dest) -> onDestinationLocation(this, dest))));
    }

    /**
     * Refreshes the cab list when the source location changes
     */
    static void onSourceLocation(CabsListFragment fragment, UserLocationEvent source) {
        // An event without a location is ignored, and the previous source stays in effect.
        if (source.location != null) {
            fragment.sourceLocation = source.location;

            Logger.d(TAG, "triplocationObserver: sourceLocation:" + fragment.sourceLocation);
            // A platform Location is built so distanceTo can give the distance in metres.
            Location sourceLocation = new Location("closest");
            sourceLocation.setLatitude(fragment.sourceLocation.lat);
            sourceLocation.setLongitude(fragment.sourceLocation.lon);
            if (fragment.lastSourceLocation == null) {
                fragment.lastSourceLocation = sourceLocation;
                fragment.requestRefresh(false, false);
            } else {
                // Example: a 40 m move refreshes. A 10 m move refreshes only when more than 20 s
                // passed since the last fetch, and with no fetch yet (lastFetchTime 0) the elapsed
                // time is huge. The baseline moves only on refresh, so small moves add up until
                // they pass 30 m.
                float distance = sourceLocation.distanceTo(fragment.lastSourceLocation);

                long elapsedTime = (System.currentTimeMillis() - fragment.lastFetchTime)
                        / 1000;
                // refresh only when moved more than 30 m or the last fetch is older than 20 s.
                if (distance > 30 || elapsedTime > FETCH_TIME_OUT) {
                    Logger.d(TAG, "Source Distance difference: " + distance);
                    fragment.lastSourceLocation = sourceLocation;
                    fragment.requestRefresh(false, false);
                }
            }
        }
    }

    /**
     * Same distance and time rule as the source handler. A null location clears the drop point and
     * both baselines and always refreshes, so the list falls back to pickup-only results.
     */
    static void onDestinationLocation(CabsListFragment fragment, UserLocationEvent dest) {
        if (dest.location != null) {
            fragment.destinationLocation = dest.location;
            Logger.d(TAG, "tipLocationObserver: destinationLocation:" + fragment.destinationLocation);
            Location destLocation = new Location("dest");
            destLocation.setLatitude(fragment.destinationLocation.lat);
            destLocation.setLongitude(fragment.destinationLocation.lon);
            if (fragment.lastDestinationLocation == null) {
                fragment.lastDestinationLocation = destLocation;
                fragment.requestRefresh(false, false);
            } else {
                float distance = destLocation.distanceTo(fragment.lastDestinationLocation);

                long elapsedTime = (System.currentTimeMillis() - fragment.lastFetchTime)
                        / 1000;
                // refresh only when moved more than 30 m or the last fetch is older than 20 s.
                if (distance > 30 || elapsedTime > FETCH_TIME_OUT) {
                    Logger.d(TAG, "Destination Distance difference: " + distance);
                    fragment.lastDestinationLocation = destLocation;
                    fragment.requestRefresh(false, false);
                }
            }
        } else {
            //no location given, revert back to default state
            fragment.destinationLocation = null;
            fragment.lastDestinationLocation = null;
            fragment.requestRefresh(false, false);
        }
    }

    /**
     * Performs a swipe-to-refresh arrangement.
     */
    @Override
    public void onRefresh() {
        // A pull always asks for the cached URL, noCache false.
        requestRefresh(true, false);
    }

    /**
     * The actual fetch happens after the subject's 500 ms debounce, so several quick calls give
     * one request. fromRefreshLayout only changes the tracking text.
     */
    private void requestRefresh(boolean fromRefreshLayout, boolean noCache) {
        if (AppUtils.isClickTrackingEnabled())
            new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("cabs")
                    .setEventDescFromResource(R.string.tz_cabs_pull_to_refresh)
                    .setDesc1(serviceType)
                    .setDesc2(ZalretoApplication.getInstanceContext().getString(
                            fromRefreshLayout ? R.string.tz_pull : R.string.tz_refresh
                            ));
        refreshSubject.onNext(noCache);
    }

    /**
     * The title is empty without a header title. The label is the fare unit of the first cab item,
     * or the default fare text when there is none.
     */
    public HeaderItem buildCabHeader(CabBase[] cabs) {
        String fareUnit = getFareUnit(cabs);
        HeaderItem headerItem = new HeaderItem();
        headerItem.title = TextUtils.isEmpty(headerTitle) ? "" : headerTitle;
        headerItem.label = TextUtils.isEmpty(fareUnit) ? getString(R.string.tz_fare) : fareUnit;
        headerItem.subtitle = getString(R.string.tz_pickup_in);
        return headerItem;
    }

    /**
     * The first item that is a CabData or UnavailableCab decides; other item types are skipped. An
     * empty array or one with only other types gives null.
     */
    private String getFareUnit(CabBase[] cabs) {
        for (CabBase cab : cabs) {
            if (cab instanceof UnavailableCab) {
                return ((CabData) cab).data.fareUnit;
            } else if (cab instanceof CabData) {
                return ((CabData) cab).data.fareUnit;
            }
        }
        return null;
    }

    /**
     * Fetches the cab list for the current source and destination.
     */
    protected void fetchCabs(boolean noCache) {
        // Without a pickup point the spinner is stopped and nothing is requested; the current list
        // stays as it is.
        if (sourceLocation == null) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        // Restarts the three-second timer that switches the loading text from finding cabs to
        // estimating fare.
        if (loadingTimeoutSubscription != null) {
            loadingTimeoutSubscription.unsubscribe();
        }

        loadingText.setVisibility(View.VISIBLE);
        loadingText.setText(getString(R.string.tz_cabs_finding_cabs)); //initially

        loadingTimeoutSubscription = rx.Observable.just(true).delay(3L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Boolean shown) -> onFareEstimateDelay(this, shown));

        // While loading, both result views are hidden and the swipe layout swallows every touch
        // until the request ends.
        noCabsContainer.setVisibility(View.INVISIBLE);

        recyclerView.setVisibility(View.GONE);
        swipeRefresh.setOnTouchListener(CabsListFragment::blockTouch); //disable touch while loading

        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }

        final long startTime = System.currentTimeMillis();

        // A running fetch is cancelled, so only the latest request's result reaches the views.
        if(fetchSubscription != null){
            fetchSubscription.unsubscribe();
        }

        // A pending dirty flag for this service type forces noCache and is consumed here.
        noCache = useNoCacheUrl(serviceType, noCache);

        //now fetch cab's via api
        Logger.d(TAG, "fetchCabListing: sourceLocation: " + sourceLocation);
        // Without a source location nothing is requested.
        if (sourceLocation != null) {
            HashMap<String, Object> params = new HashMap<>();
            // The no-cache URL is used only when requested and non-empty. Example: noCache true
            // with an empty noCacheURLValue still uses urlValue.
            String tabUrl = noCache && !TextUtils.isEmpty(tabUrls.get(0).noCacheURLValue)? tabUrls.get(0).noCacheURLValue : tabUrls.get(0).urlValue;
            if (destinationLocation != null) {
                params.put(DROP_LAT_EXTRA, destinationLocation.lat);
                params.put(DROP_LNG_EXTRA, destinationLocation.lon);
            }
            params.put(LATITUDE_EXTRA, sourceLocation.lat);
            params.put(LONGITUDE_EXTRA, sourceLocation.lon);
            if(!TextUtils.isEmpty(serviceType)) params.put(SERVICE_TYPE_EXTRA, serviceType);
            params.put(HAS_UBER_APP, hasUberApp);
            params.put(HAS_OLA_APP, hasOlaApp);

            // The path is the list path plus "/" plus the chosen tab URL. The stored user key may
            // be null when never saved.
            String relativeUrl = AppConfig2.CABS_LIST_PATH + "/" + tabUrl;
            fetchSubscription = cabsService.getCyveRiaData(PreferenceStore.getInstance().get(
                            "av_user_key", (String) null), relativeUrl, params)
                    .compose(NetworkModule.errorTransformer())
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<CabBase[]>() {

                        @Override
                        public void onCompleted() {
                            // Completion restores touch and hides the loading text. The views for
                            // each outcome were set in onNext.
                            loadingText.setVisibility(View.GONE);
                            swipeRefresh.setOnTouchListener(null);
                            Logger.d(TAG, "Got cabs list complete");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Clearing the cache stops later visibility changes from redrawing an
                            // old list. lastFetchTime is left as it was.
                            cabItems = null;
                            Logger.d(TAG, "Cabs list error : " + e);
                            loadingText.setVisibility(View.GONE);
                            swipeRefresh.setOnTouchListener(null);

                            String errorMessage = getString(R.string.tz_cabs_error_unknown);

                            if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                                // Returns early when the fragment is detached. The loading text
                                // and touch were already reset above.
                                if(getActivity() == null) return;
                                ((CabsActivity) getActivity()).flakyWarningShown = true;
                                retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;

                                // A 409 body is parsed for "message", which is shown as the error
                                // text, with try again hidden. If parsing fails, the exception is
                                // only logged and the views are left as the loading state set
                                // them.
                                if (httpException.response().code() == 409) {
                                    try {
                                        String errorBody = httpException.response().errorBody().string();
                                        HashMap errorMap = GsonProvider.getInstance().fromJson(errorBody, HashMap.class);

                                        if (!TextUtils.isEmpty(errorMap.get("message").toString())) {
                                            errorText.setText(errorMap.get("message").toString());
                                        }
                                        swipeRefresh.setRefreshing(false);
                                        errorMessage = getString(R.string.tz_cabs_cab_error_http_conflict);
                                        recyclerView.setVisibility(View.GONE);
                                        noCabsContainer.setVisibility(View.VISIBLE);
                                        noCabsIcon.setImageDrawable(getResources().getDrawable(R.drawable.tz_something_went_wrong_icon));
                                        tryAgainText.setVisibility(View.INVISIBLE);
                                    } catch (Exception exception) {
                                        Logger.d(TAG, exception);
                                    }
                                } else {
                                    swipeRefresh.setRefreshing(false);
                                    errorText.setText(R.string.tz_error_unknown);
                                    recyclerView.setVisibility(View.GONE);
                                    noCabsContainer.setVisibility(View.VISIBLE);
                                    noCabsIcon.setImageDrawable(getResources().getDrawable(R.drawable.tz_something_went_wrong_icon));
                                    tryAgainText.setVisibility(View.VISIBLE);
                                }

                            } else if (e instanceof IOException) {
                                // I/O failures are shown as no connection, with the no-internet
                                // icon and a try again link.
                                swipeRefresh.setRefreshing(false);
                                errorText.setText(R.string.tz_mvp_internet_not_connected);
                                errorMessage = getString(R.string.tz_cabs_internet_not_connected);
                                recyclerView.setVisibility(View.GONE);
                                noCabsContainer.setVisibility(View.VISIBLE);
                                noCabsIcon.setImageDrawable(getResources().getDrawable(R.drawable.tz_no_internet_icon));
                                tryAgainText.setVisibility(View.VISIBLE);
                            } else {
                                swipeRefresh.setRefreshing(false);
                                errorText.setText(R.string.tz_error_unknown);
                                recyclerView.setVisibility(View.GONE);
                                noCabsContainer.setVisibility(View.VISIBLE);
                                noCabsIcon.setImageDrawable(getResources().getDrawable(R.drawable.tz_something_went_wrong_icon));
                                tryAgainText.setVisibility(View.VISIBLE);
                            }
                            // Every failure sends a "cabs" event whose text is the message chosen
                            // by its branch.
                            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                    .setEventCategory("cabs")
                                    .setEventDesc(errorMessage));
                        }

                        @Override
                        public void onNext(CabBase[] cabs) {
                            // A new list clears the remembered scanner and stops its countdown,
                            // because positions may have changed. Loading a scanner's time sets
                            // them again.
                            scanner = null;
                            if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                                countdownSubscription.unsubscribe();
                            }
                            cabItems = cabs;
                            // Only a successful response updates the time that the staleness
                            // checks and the location handlers compare against.
                            lastFetchTime = System.currentTimeMillis();
                            loadingText.setVisibility(View.GONE);
                            swipeRefresh.setOnTouchListener(null);

                            ((CabsActivity) getActivity()).flakyWarningShown = true;
                            if (AppUtils.isClickTrackingEnabled()) {
                                ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                                clickEvent.setEventCategory("cabs");
                                clickEvent.setEventDescFromResource(R.string.tz_cabs_cab_list_shown);
                                if (destinationLocation != null) {
                                    clickEvent.setDesc3("true");
                                } else {
                                    clickEvent.setDesc3("false");
                                }
                                clickEvent.setDesc2(cabItems.length + "");
                                clickEvent.setContent(headerTitle);

                                long timeTakenToFetchCabs = (System.currentTimeMillis() - startTime) / 1000;
                                ClickEvents.sendBasicClick(clickEvent);
                                clickEvent.setDesc1(String.valueOf(timeTakenToFetchCabs));
                            }
                            Logger.d(TAG, "Cabs list onNext ");

                            // An empty array shows the no-cabs state with try again. The adapter
                            // is not updated, and cabItems keeps the empty array for later
                            // redraws.
                            if (cabs.length == 0) {
                                swipeRefresh.setRefreshing(false);
                                recyclerView.setVisibility(View.GONE);
                                noCabsContainer.setVisibility(View.VISIBLE);
                                noCabsIcon.setImageDrawable(getResources().getDrawable(R.drawable.tz_something_went_wrong_icon));
                                noCabsImage.setImageResource(R.drawable.tz_cab_no_cabs);
                                tryAgainText.setVisibility(View.VISIBLE);
                                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                        .setEventCategory("cabs")
                                        .setEventDesc(getString(R.string.tz_cabs_error_unknown)));
                            } else {
                                swipeRefresh.setRefreshing(false);
                                detailsContainer.setVisibility(View.VISIBLE);
                                noCabsContainer.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                // The adapter receives the full list together with a header built
                                // from the same items.
                                adapter.setCabs(Arrays.asList(cabItems),
                                        buildCabHeader(cabItems));

                                // Per-item analytics run only while the tab is visible. "cab" and
                                // "auto" items also set cabsShownCount. The error-like item types
                                // log their message with the service type or companies and the
                                // pickup coordinates.
                                for (CabBase cab : cabItems) {
                                    if (getUserVisibleHint()) {
                                        switch (cab.type) {
                                            case "cab":
                                            case "auto": {
                                                CabData.Data cabData = ((CabData) cab).data;
                                                ClickHandler.ClickEventBuilder clickEvent = new ClickHandler.ClickEventBuilder();
                                                clickEvent.setEventCategory("cabs");
                                                clickEvent.setDesc1("view");
                                                clickEvent.setDesc2(cabData.type);
                                                clickEvent.setDesc3(cabData.name);
                                                if (cabData.surcharge != null) {
                                                    clickEvent.setDesc4(cabData.surcharge.value);
                                                }
                                                clickEvent.setDesc5(String.valueOf(cabData.eta));
                                                clickEvent.setDesc6(cabData.priceEstimate);
                                                clickEvent.setDesc7(headerTitle);
                                                clickEvent.setDesc8("Yes");
                                                clickEvent.setEventDesc("Cabs_CabShown");
                                                if (AppUtils.isAnalyticsAllowed()) {
                                                    ZalretoApplication.getInstance().appComponent.r().onBasicClick(clickEvent);
                                                }
                                                cabsShownCount = 1;
                                                break;
                                            }
                                            case "cab_scanner": {
                                                CabScannerData.Data cabData = ((CabScannerData) cab).data;

                                                ClickHandler.ClickEventBuilder clickEvent = new ClickHandler.ClickEventBuilder();
                                                clickEvent.setEventCategory("cabs");
                                                clickEvent.setDesc1("view");
                                                clickEvent.setDesc2(cabData.type);
                                                clickEvent.setDesc3(cabData.name);
                                                clickEvent.setDesc4(headerTitle);
                                                clickEvent.setEventDesc("Cabs_CabUnavailableShown");
                                                ZalretoApplication.getInstance().appComponent.r().onAdvancedClick(clickEvent);
                                                break;
                                            }
                                            case "not_available": {
                                                CabData.Data cabData = ((CabData) cab).data;
                                                ClickHandler.ClickEventBuilder clickEvent = new ClickHandler.ClickEventBuilder();
                                                clickEvent.setEventCategory("cabs");
                                                clickEvent.setDesc1("view");
                                                clickEvent.setDesc2(cabData.type);
                                                clickEvent.setDesc3(cabData.name);
                                                clickEvent.setDesc7(headerTitle);
                                                clickEvent.setDesc8("No");
                                                clickEvent.setEventDesc("Cabs_CabShown");
                                                if (AppUtils.isAnalyticsAllowed()) {
                                                    ZalretoApplication.getInstance().appComponent.r().onAdvancedClick(clickEvent);
                                                }
                                                break;
                                            }
                                            case "error": {
                                                // track error cases.
                                                ErrorResponse.ErrorData errorData = ((ErrorResponse) cab).data;
                                                logCabsListError(errorData.message, errorData.companies, sourceLocation);
                                                break;
                                            }
                                            case "no_ola_uber": {
                                                NoOlaUberItem.NoOlaUberData errorData = ((NoOlaUberItem) cab).data;
                                                logCabsListError(errorData.message, serviceType, sourceLocation);
                                                break;
                                            }
                                            case "no_cab": {
                                                NoCabItem.NoCabData errorData = ((NoCabItem) cab).data;
                                                logCabsListError(errorData.message, serviceType, sourceLocation);
                                                break;
                                            }
                                            case "cheaper_cab": {
                                                CheaperCabResponse.CheaperCabData data = ((CheaperCabResponse) cab).data;
                                                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                                        .setEventCategory("cabs")
                                                        .setEventDescFromResource(R.string.tz_cabs_cheaper_cab_options_nudge_shown)
                                                        .setDesc1(data.serviceType));
                                                break;
                                            }
                                            case "offer_banner":
                                            default:
                                                break;
                                        }
                                    }
                                }
                                // Sent once per non-empty list, after the loop, whether or not the
                                // tab is visible.
                                logCabsListShown();
                            }

                        }
                    });
        }
    }

    /**
     * Fires three seconds into a fetch, unless a newer fetch cancelled it first. The flag value is
     * unused.
     */
    static void onFareEstimateDelay(CabsListFragment fragment, Boolean shown) {
        fragment.loadingText.setText(fragment.getString(R.string.tz_cabs_estimating_fare));
    }

    /**
     * Returning true consumes every touch on the swipe layout while a fetch is running.
     */
    static boolean blockTouch(View view, MotionEvent event) {
        return true; /*disabling touch*/
    }

    /**
     * The shown trigger goes out only once a visible "cab" or "auto" item has been logged;
     * otherwise the not-shown trigger is sent.
     */
    private void logCabsListShown() {
        SmartTriggerEvent.Builder builder;

        if (cabsShownCount == 1) {
            builder = SmartTriggerEvent.newBuilder("cabs_cabs_shown", BOOKING_STATUS);
        } else {
            builder = SmartTriggerEvent.newBuilder("cabs_cabs_not_shown", BOOKING_STATUS);
        }
        addCabsParams(builder, serviceType);
        builder.build().send();
    }

    /**
     * Service type "other" reads the "ola" dirty flag and "uber" reads its own. A found flag
     * forces noCache and is removed, so only the next fetch of that tab bypasses the cache.
     * Example: a scanner cancel sets both flags, and each tab clears only its own flag when it
     * fetches.
     */
    private boolean useNoCacheUrl(String serviceType, boolean noCache) {
        if (serviceType != null) {
            if (serviceType.equalsIgnoreCase("other")) {
                if (PreferenceStore.getInstance().contains(
                        "is_ola_list_dirty")) {
                    noCache = true;
                    PreferenceStore.getInstance().remove(
                            "is_ola_list_dirty");
                }
            } else if (serviceType.equalsIgnoreCase("uber")) {
                if (PreferenceStore.getInstance().contains(
                        "is_uber_list_dirty")) {
                    noCache = true;
                    PreferenceStore.getInstance().remove(
                            "is_uber_list_dirty");
                }
            }
        }
        return noCache;
    }

    /*
    handle stream coming from adapter.
     */
    private void subscribeAdapterStreams() {
        // The adapter exists only after onViewCreated, which is the only caller.
        if (adapter != null) {
            // refresh requests from the adapter.
            Subscription loaderSubscription = adapter.getRefreshRequests()
                    .observeOn(rx.schedulers.Schedulers.io()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Void ignored) -> onAdapterRefresh(this, ignored));
            subscriptions.add(loaderSubscription);

            // cab events from the adapter.
            Subscription clickSubscription = adapter.getCabEvents()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((CabsEventData eventData) -> onAdapterCabEvent(this, eventData));
            subscriptions.add(clickSubscription);
        }

    }

    /**
     * Adapter refresh requests use the cached path, noCache false.
     */
    static void onAdapterRefresh(CabsListFragment fragment, Void aVoid) {
        fragment.requestRefresh(false, false);
    }
    /*
    handle cab events mostly for cab scanner functionality.
     */

    static void onAdapterCabEvent(CabsListFragment fragment, CabsEventData eventdata) {
        fragment.handleCabEvent(eventdata);
    }

    /**
     * Type 1 loads the scanner's remaining time for the adapter position carried in extra, which
     * must be an Integer. Type 2 asks to confirm cancelling the scanner. Other types are ignored.
     */
    private void handleCabEvent(CabsEventData eventdata) {
        switch (eventdata.type) {
            case 1: {
                CabScanner cabScanner = (CabScanner) eventdata.data;
                loadScannerTime(cabScanner, ((Integer) eventdata.extra).intValue());
                trackCabsEvent(
                        R.string.tz_cabs_cab_scanning_progress_shown,
                        cabScanner.data.scanner.type,
                        cabScanner.data.scanner.subType);
                break;
            }

            case 2: {
                final CabScanner cabScanner = (CabScanner) eventdata.data;
                Context context = getActivity();

                trackCabsEvent(
                        R.string.tz_cabs_cab_scanning_cancel_clicked,
                        cabScanner.data.scanner.type,
                        cabScanner.data.scanner.subType);

                ConfirmationDialog dialog = ConfirmationDialog.newInstance(null,
                        cabScanner.data.scanner.cancelPopupText,
                        context.getString(R.string.tz_yes),
                        context.getString(R.string.tz_no)
                );
                showScannerCancelDialog(cabScanner, dialog);
                break;
            }

        }
    }

    /**
     * The confirmation's choice goes to onScannerCancelChoice, and showing it is tracked after the
     * add is committed.
     */
    private void showScannerCancelDialog(CabScanner cabScanner, ConfirmationDialog dialog) {
        dialog.setListener(selected -> onScannerCancelChoice(this, cabScanner, selected));
        getChildFragmentManager().beginTransaction()
                .add(dialog, "TAG_c_FRAG").commit();

        trackCabsEvent(
                R.string.tz_cabs_cab_scanning_cancel_confirmation_popup_shown,
                cabScanner.data.scanner.type,
                cabScanner.data.scanner.subType);
    }

    /**
     * Choice 1 tracks "yes" and deletes the scanner; choice 2 tracks "no" and keeps it.
     */
    static void onScannerCancelChoice(CabsListFragment fragment,
                                      CabScanner cabScanner,
                                      int selected) {
        switch (selected) {
            case 1:
                Logger.d(TAG, "Click on positive CTA");
                fragment.trackCabsEventFull(R.string.tz_cabs_cab_scanning_cancel_confirmation_popup_cta_clicked,
                        cabScanner.data.scanner.type,
                        cabScanner.data.scanner.subType,
                        "yes");
                fragment.cancelScanner(cabScanner);
                break;
            case 2:
                fragment.trackCabsEventFull(R.string.tz_cabs_cab_scanning_cancel_confirmation_popup_cta_clicked,
                        cabScanner.data.scanner.type,
                        cabScanner.data.scanner.subType,
                        "no");
                Logger.d(TAG, "Click on negative CTA");
                break;
        }
    }

    /**
     * Deletes by the scanner's id. Success and failure are routed to the static handlers along
     * with the scanner.
     */
    private void cancelScanner(CabScanner cabScanner) {
        Subscription subscription = cabsService.deleteScanner(cabScanner.data.id).compose(NetworkModule.errorTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((ScannerResponse response) -> onScannerCancelled(this, cabScanner, response),
                        (Throwable error) -> onScannerCancelFailed(this, cabScanner, error));
        subscriptions.add(subscription);
    }

    static void onScannerCancelled(CabsListFragment fragment,
                                   CabScanner cabScanner,
                                   ScannerResponse response) {
        // on success mark is dirty for ola / uber and start refreshing.
        Logger.d(TAG, "cab scanner cancelled successfully");
        PreferenceStore.getInstance().put("is_ola_list_dirty", true);
        PreferenceStore.getInstance().put("is_uber_list_dirty", true);

        // Posting type 6 also makes onAccountsChangedEvent push true, and the debounce merges it
        // with the push below into one no-cache fetch.
        CabsEventData<Integer> data = new CabsEventData<>(6, null /*no extra arg*/);
        fragment.eventBus.post(CabsEventBus.cardTypeEvent, data);

        ZalretoApplication.getInstance().showToast(response.message);
        fragment.trackCabsEventFull(R.string.tz_cabs_cab_scanning_cancel_status,
                cabScanner.data.scanner.type,
                cabScanner.data.scanner.subType,
                "SUCCESS");
        fragment.refreshSubject.onNext(true);

    }

    /**
     * A failed delete keeps the scanner on screen and only shows a generic toast.
     */
    static void onScannerCancelFailed(CabsListFragment fragment,
                                      CabScanner cabScanner,
                                      Throwable throwable) {
        fragment.trackCabsEventFull(R.string.tz_cabs_cab_scanning_cancel_status,
                cabScanner.data.scanner.type,
                cabScanner.data.scanner.subType,
                "failed");
        ZalretoApplication.getInstance().showToast(R.string.tz_try_again_later);
    }

    private void loadScannerTime(final CabScanner cabScanner, final int pos) {
        // Only scanners without a known time are queried. Null responses are filtered out and
        // errors are ignored, so a failed request leaves the item without a countdown.
        if (cabScanner.data.time == null) {
            Subscription subscription = cabsService.getScannerTime(cabScanner.data.id)
                    .compose(NetworkModule.errorTransformer())
                    .filter(CabsListFragment::isTimeAvailable)
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((CabScanner.Time time) -> onScannerTimeLoaded(this, pos, cabScanner, time),
                            CabsListFragment::ignoreError);
            subscriptions.add(subscription);
        }
    }

    static Boolean isTimeAvailable(CabScanner.Time time) {
        return time != null;
    }

    /**
     * Records the remaining seconds together with the current time, so later reads can subtract
     * the elapsed time. It updates the adapter, remembers the scanner and position, and starts the
     * countdown. That countdown needs scanner.data.time and scanner.data.remainingTime to be set.
     */
    static void onScannerTimeLoaded(CabsListFragment fragment,
                                    int adapterPos,
                                    CabScanner cabScanner,
                                    CabScanner.Time responseTime) {
        CabScanner.RemainingTime remainingTime = new CabScanner.RemainingTime();
        remainingTime.remainingSec = responseTime.timeInSec;
        remainingTime.atMills = System.currentTimeMillis();
        remainingTime.remainingSecStr = CommonUtils.formatSecondsAsTime(
                secondsLeft(
                        remainingTime.atMills,
                        remainingTime.remainingSec
                )
        );
        fragment.adapter.setScannerTime(responseTime, remainingTime, adapterPos);
        fragment.scanner = cabScanner;
        fragment.scannerPosition = adapterPos;
        fragment.startScannerCountdown();
    }

    /**
     * Scanner time errors are swallowed; the item then simply has no countdown.
     */
    static void ignoreError(Throwable error) {
    }

    /** Seconds left now of a countdown that had remainingSec seconds left at atMills. */
    static long secondsLeft(long atMills, long remainingSec) {
        // Integer division drops partial seconds. Example: 90 s recorded 30.5 s ago gives 90 − 30
        // = 60.
        return remainingSec - (System.currentTimeMillis() - atMills) / 1000L;
    }


    final void startScannerCountdown() {
        // Starts only for a remembered scanner with a time and no running countdown. This lets
        // onResume call it freely after onPause stopped the previous one.
        if (scanner != null
                && scanner.data.time != null
                && (countdownSubscription == null || countdownSubscription.isUnsubscribed())) {
            // ticks once a second until the scanner's remaining time runs out.
            int remainingSeconds = (int) Math.max(0L, secondsLeft(scanner.data.remainingTime.atMills,
                    scanner.data.remainingTime.remainingSec));
            // interval emits 0, 1, 2, … once a second, and take stops after remainingSeconds
            // ticks. A clamped value of 0 emits nothing.
            countdownSubscription = rx.Observable.interval(1L, TimeUnit.SECONDS).take(remainingSeconds)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long seconds) {
                            CabScanner.RemainingTime remainingTime = new CabScanner.RemainingTime();
                            // Example: remainingSeconds 60 shows 60 on tick 0 and 1 on tick 59.
                            remainingTime.remainingSec = remainingSeconds - seconds;
                            remainingTime.atMills = System.currentTimeMillis();
                            remainingTime.remainingSecStr = CommonUtils.formatSecondsAsTime(
                                    secondsLeft(
                                            remainingTime.atMills,
                                            remainingTime.remainingSec
                                    )
                            );

                            adapter.setScannerRemainingTime(remainingTime, scannerPosition);
                            // The last tick, seconds == remainingSeconds − 1, forces a no-cache
                            // fetch to replace the finished scanner.
                            if (seconds == remainingSeconds - 1) {
                                /*
                                refresh after the last event received.
                                 */
                                refreshSubject.onNext(true);
                            }
                        }
                    });
            subscriptions.add(countdownSubscription);
        }

    }

    /*
    display the last fetched cab list
     */
    private void showCabList(CabBase[] cabItems) {
        // Resets the views to the list state without a request, and the header is rebuilt from the
        // same items.
        swipeRefresh.setRefreshing(false);
        detailsContainer.setVisibility(View.VISIBLE);
        noCabsContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        adapter.setCabs(Arrays.asList(cabItems),
                buildCabHeader(cabItems));
    }

    /**
     * Logs a cab list error
     */
    private void logCabsListError(String errorMessage, String errorSubMessage, UserLocation sourceLocation) {
        ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        clickEvent.setEventCategory("cabs");
        clickEvent.setEventDescFromResource(R.string.tz_cabs_list_error);
        clickEvent.setDesc3(errorMessage);
        clickEvent.setDesc2(errorSubMessage);
        if (sourceLocation != null) {
            // The pickup point is written as "lat,lon" when known.
            clickEvent.setDesc1(sourceLocation.lat + "," + sourceLocation.lon);
        }
        ClickEvents.sendBasicClick(clickEvent);
    }

    /**
     * Stops the add-account listener and the scanner countdown and hides progress. onResume starts
     * both again when the tab is visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (addAccountSubscription != null && !addAccountSubscription.isUnsubscribed()) {
            addAccountSubscription.unsubscribe();
        }

        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        hideProgress();
    }


    @Override
    public void onStop() {
        super.onStop();
        if (addAccountSubscription != null && !addAccountSubscription.isUnsubscribed()) {
            addAccountSubscription.unsubscribe();
        }
    }

    /**
     * The whole composite is handed to NetworkModule.runWhenReady when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.runWhenReady(subscriptions);
    }

    /**
     * Releases the remaining subscriptions.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The separately held fetch and timer subscriptions are cancelled here, because they are
        // not part of the composite.
        if (loadingTimeoutSubscription != null) {
            loadingTimeoutSubscription.unsubscribe();
        }
        if (fetchSubscription != null) {
            fetchSubscription.unsubscribe();
        }
        if (addAccountSubscription != null && !addAccountSubscription.isUnsubscribed()) {
            addAccountSubscription.unsubscribe();
        }

        //release all subscriptions
        if (subscriptions.hasSubscriptions()) {
            NetworkModule.runWhenReady(subscriptions);
        }
    }

    /**
     * Called for every add-account event with this tab's service type. The subsidiary is added
     * only when the event's cab data is complete.
     */
    protected void trackCabClicked(String cabType, CabsAddAccountEvent event) {

        SmartTriggerEvent.Builder builder = SmartTriggerEvent.newBuilder
                ("cabs_cab_clicked", BOOKING_STATUS);
        addCabsParams(builder, cabType);

        if (event != null && event.cabData != null && event.cabData.data != null) {
            builder.putData("subsidiary", event.cabData.data.subsidiary);
        }
        builder.build().send();
    }

    /**
     * Pickup and drop coordinates are added only when known. Installed-app flags are checked again
     * at send time, unlike the values from onCreate used in list requests.
     */
    private void addCabsParams(SmartTriggerEvent.Builder builder, String cabType) {
        if (sourceLocation != null) {
            builder.putData("pickup_lat", sourceLocation.lat).putData("pickup_long", sourceLocation.lon);
        }
        if (destinationLocation != null) {
            builder.putData("drop_lat", destinationLocation.lat).putData("drop_long", destinationLocation.lon);
        }
        builder.putData("service_type", cabType);
        builder.putData("has_ola_app", RideAppLauncher.isOlaInstalled(getActivity()));
        builder.putData("has_uber_app", RideAppLauncher.isUberInstalled(getActivity()));
    }

    /**
     * The parent fragment implements this to show destination input. The add-account listener
     * calls it with true when a cab needs a drop point.
     */
    public interface DestinationRequiredListener {
        void onDestinationRequired(boolean isRequired);
    }
}
