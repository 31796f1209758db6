/*
 * Shows the cab list for one tab and runs the flow that links a user's cab-provider account.
 * Pickup and drop locations arrive over the event bus and are filtered by distance and time. Fetch
 * requests go into refreshSubject, whose debounced subscriber calls fetchCabs; the result is drawn
 * in a RecyclerView or as an empty or error state. Add-account events from the bus start
 * authentication for two providers: one uses a token-returning web flow, the other a
 * code-returning web flow, SDK login or automatic signup. Results come back through
 * onActivityResult, which posts the token with sendAuthToken and then forces a no-cache refetch.
 * The shared fields authEvent and cabAuthParams must be set before those callbacks run.
 */
package com.zalreto.ui.cabs;



import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsContinueToAppDialog;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zalreto.ApiEndpoints;
import com.zalreto.Preferences;
import com.zalreto.authentication.flow.AuthFlow;
import com.zalreto.authentication.flow.AuthFlowFactory;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.components.view.PanelSwipeRefreshLayout;
import com.zalreto.components.view.SlidingUpPanelLayout;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.network.api.CabsApi;
import com.zalreto.network.data.account.AddAccountParams;
import com.zalreto.network.data.cabs.CabAuthParams;
import com.zalreto.network.data.cabs.CabAuthToken;
import com.zalreto.network.data.cabs.CabData;
import com.zalreto.network.data.cabs.CabListItem;
import com.zalreto.network.data.cabs.CabScannerData;
import com.zalreto.network.data.cabs.CabErrorData;
import com.zalreto.network.data.cabs.CabNoCabData;
import com.zalreto.network.data.cabs.CabCheaperData;
import com.zalreto.network.data.cabs.FareInfo;
import com.zalreto.travel.LockableRecyclerview;
import com.zalreto.ui.offlinecabs.data.CabsResponse;
import com.zalreto.ui.cabs.data.CabSignupParams;
import com.valvaro.cabs.data.NoOlaUberItem.NoOlaUberData;
import com.valvaro.cabs.data.UberSignupResponse;
import com.zalreto.ui.cabs.data.UberSignupRequest;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.rx.eventbus.events.CabsAddAccountEvent;
import com.zalreto.utilities.rx.eventbus.events.CabsEvent;
import com.zalreto.utilities.rx.eventbus.events.LocationChangedEvent;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.google.gson.Gson;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Fragment to handle the Cabs list
 */
public class CabsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String LOG_TAG = CabsListFragment.class.getSimpleName();
    private static final String TAB_URL_KEY = "tab_url";
    private static final String DROP_LAT_KEY = "drop_lat";
    private static final String DROP_LNG_KEY = "drop_lng";
    private static final String LATITUDE_KEY = "latitude";
    private static final String LONGITUDE_KEY = "longitude";
    private static final String SERVICE_TYPE_KEY = "service_type";
    private static final String HEADER_TITLE_KEY = "header_title";
    private static final String TYPE_KEY = "type";
    /**
     * One tag is shared by both connect popups, so showDialog adds at most one of them to the
     * child fragment manager at a time.
     */
    private static final String OPEN_POPUP_TAG = "open_popup";
    private static final String CAB_AUTH_PARAMS_KEY = "cab_auth_params";
    private static final String CAB_ADD_ACCOUNT_EVENT_KEY = "cab_add_account_event";
    /**
     * Age in milliseconds (20 000) after which the kept list counts as stale. Becoming visible or
     * resuming later than this after the last successful fetch queues a new fetch instead of
     * redrawing cabsList.
     */
    private static final long STALE_DATA_MS = 20 * 1000;
    private static final String FIRST_NAME_KEY = "first_name";
    private static final String MOBILE_NUMBER_KEY = "mobile_number";
    private static final String EMAIL_KEY = "email";
    private static final String MOBILE_COUNTRY_KEY = "mobile_country_iso3";
    private static final String LANGUAGE_CODE_KEY = "language_code";
    private static final String PAYMENT_METHOD_KEY = "payment_method";
    private static final String REDIRECT_TO_LOGIN_KEY = "redirect_to_login";
    private static final String MESSAGE_KEY = "message";
    private static final String WAITING_DIALOG_TAG = "signupWaitingDialog";
    private static final String RETRY_DIALOG_TAG = "signupRetryDialog";
    private static final String MANUAL_DIALOG_TAG = "signupManualDialog";
    private static final int RETRY_LIMIT = 3;
    /**
     * Tab URL entries unwrapped from the arguments. fetchCabs reads only the first entry, so the
     * list must hold at least one item once a pickup place is known.
     */
    private List<CabsResponse.CabTab.CabsTabsDataDataTabUrl> tabs;
    private PanelSwipeRefreshLayout swipeRefreshLayout;
    private LockableRecyclerview cabsRecyclerView;
    private CabsAdapter adapter;
    private EventBus eventBus;
    private Subscription eventSubscription;
    private Subscription cabsFetchSubscription;
    /**
     * Latest locations taken from the event bus. A null dropPlace means no destination: the drop
     * coordinates are left out of the request and buildFareInfo switches to the per-5-km label.
     */
    private UserLocation pickupPlace, dropPlace;
    /**
     * Funnel for every fetch request. trackRefresh always pushes false, while a successful signup
     * or account addition pushes true. The 500 ms debounce in onViewCreated turns a burst into one
     * fetchCabs call that uses the last value pushed.
     */
    private BehaviorSubject<Boolean> refreshSubject;
    private CabsApi cabsService;
    private AccountsApi accountsService;
    private LinearLayout noCabsLayout, cabsDetailsContainer;
    private TextView tryAgainText, errorMessageText, loaderText;
    private ImageView noCabsImage;
    private CompositeSubscription subscriptions;
    /**
     * Timer that swaps the loader text after three seconds. fetchCabs replaces it on each call, so
     * only the newest fetch changes the text.
     */
    private Subscription findingCabsSubscription;
    /**
     * Reference points for the distance filter in the location handlers. onCreateView resets them
     * to null, so the first pickup or drop event after the view is created always fetches.
     */
    private Location lastPickupLocation;
    private Location lastDropLocation;
    private CabListItem[] cabsList;
    /**
     * Wall-clock time of the last successful list response, zero until one arrives. Zero disables
     * the staleness check in setUserVisibleHint and onResume, and makes the location handlers'
     * time test always pass.
     */
    private long lastFetchTime;
    private String headerTitle, serviceType;
    private DestinationRequiredListener destinationListener;
    /**
     * Most recent auth parameters from the server. They are saved with the instance state and
     * handed to the retry nudge, which builds on them.
     */
    private CabAuthParams cabAuthParams;
    /**
     * Add-account event for the provider currently being connected. It is set before any auth flow
     * starts. onActivityResult, retryConnection and the follow-up in sendAuthToken read it later
     * instead of a parameter, which is why it is saved with the instance state.
     */
    private CabsAddAccountEvent authEvent;
    /**
     * Request code for the SDK login result. It must differ from 105 to 108, which
     * onActivityResult uses for the web auth screens.
     */
    private static final int SSO_REQUEST_CODE = 6145;
    private SignupWaitingDialog waitingDialog;
    private SignupFailureDialog failureDialog;
    private SignupAccountExistsDialog accountExistsDialog;
    private SlidingUpPanelLayout slidingPanelLayout;

    /**
     * Both values are wrapped with Parceler so that onCreate can restore them after recreation,
     * before onActivityResult reads authEvent.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CAB_AUTH_PARAMS_KEY, Parcels.wrap(cabAuthParams));
        outState.putParcelable(CAB_ADD_ACCOUNT_EVENT_KEY, Parcels.wrap(authEvent));
    }

    /**
     * Stores the tab URLs, service type and header title in the arguments. onCreate and
     * onViewCreated read them back without a null check, so the fragment must carry these
     * arguments.
     */
    public static CabsListFragment newInstance(List<CabsResponse.CabTab.CabsTabsDataDataTabUrl> tabUrls, String serviceType, String title) {
        CabsListFragment fragment = new CabsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SERVICE_TYPE_KEY, serviceType);
        bundle.putString(HEADER_TITLE_KEY, title);
        bundle.putParcelable(TAB_URL_KEY, Parcels.wrap(tabUrls));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Services, the event bus and the refresh subject are created here, before any view exists, so
     * the subscriptions made in onCreateView and onViewCreated have something to attach to. Saved
     * auth state is restored last.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = Parcels.unwrap(getArguments().getParcelable(TAB_URL_KEY));
        subscriptions = new CompositeSubscription();
        cabsService = ZalretoApplication.getInstance().getComponent().getCabsApi();
        accountsService = ZalretoApplication.getInstance().getComponent().getAccountsApi();
        eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();
        refreshSubject = BehaviorSubject.create();
        serviceType = getArguments().getString(SERVICE_TYPE_KEY);
        // Resolved now and again in the add-account handler right before a destination is
        // requested.
        resolveParentListener();
        if (savedInstanceState != null) {
            cabAuthParams = Parcels.unwrap(savedInstanceState.getParcelable(CAB_AUTH_PARAMS_KEY));
            authEvent = Parcels.unwrap(savedInstanceState.getParcelable(CAB_ADD_ACCOUNT_EVENT_KEY));
        }
    }

    /**
     * When the parent fragment does not implement the interface, this only logs and leaves
     * destinationListener as it was, so every caller null-checks the field.
     */
    private void resolveParentListener() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DestinationRequiredListener) {
            destinationListener = (DestinationRequiredListener) parentFragment;
        } else {
            Logger.info(LOG_TAG, "Parent fragment must implement DestinationRequiredListener");
        }
    }

    /**
     * Clearing the last locations makes the next pickup and drop events fetch unconditionally,
     * because the distance and time filters apply only once a previous location exists.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cab_listing, container, false);
        lastPickupLocation = null;
        lastDropLocation = null;
        // Location events can arrive as soon as the view is inflated. The trackRefresh calls they
        // cause do nothing until the fragment is visible.
        subscribeToBusEvents();
        return v;
    }

    /**
     * Called as this tab gains or loses the user's focus. On gaining it, the list is hooked into
     * the sliding panel and the add-account listener is started. Once the adapter exists, stale
     * data is refetched, or else the kept list is redrawn. On losing focus the add-account
     * listener is dropped, so only the focused tab reacts to those events.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            attachPanel();
            subscribeToAuthEvents();
            // A null adapter means onViewCreated has not run yet, so this branch attaches only the
            // location listeners and does not touch any view.
            if (adapter == null) {
                subscribeToBusEvents();
            } else {
                if (adapter.getItemCount() > 0) {
                    cabsRecyclerView.scrollToPosition(0);
                }
                // Example: with the last fetch at 10 000 ms and now at 35 000 ms, the difference
                // 25 000 exceeds 20 000 and a refetch is queued. At 25 000 ms the difference is 15
                // 000, so the kept list is redrawn instead.
                if (lastFetchTime > 0 && System.currentTimeMillis() - lastFetchTime > STALE_DATA_MS) {
                    trackRefresh(false);
                } else if (cabsList != null && !swipeRefreshLayout.isRefreshing()) {
                    showCabs(cabsList);
                }
            }
        } else {
            if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
                eventSubscription.unsubscribe();
            }
        }
    }

    /**
     * Repeats the visible branch of setUserVisibleHint for a resume without a tab change, since
     * onPause dropped the add-account listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            attachPanel();
            subscribeToAuthEvents();
            if (lastFetchTime > 0 && System.currentTimeMillis() - lastFetchTime > STALE_DATA_MS) {
                trackRefresh(false);
            } else if (cabsList != null && !swipeRefreshLayout.isRefreshing()) {
                showCabs(cabsList);
            }
        }
    }

    /**
     * Binds the views, wires pull-to-refresh and the retry text, and subscribes to the debounced
     * refresh subject. That subscriber is the only place in this class that calls fetchCabs.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cabsDetailsContainer = (LinearLayout) view.findViewById(R.id.ll_cabs_details_container);
        noCabsLayout = (LinearLayout) view.findViewById(R.id.ll_no_cabs_available);
        tryAgainText = (TextView) view.findViewById(R.id.tv_no_cabs_try_again);
        errorMessageText = (TextView) view.findViewById(R.id.tv_cab_listing_error_msg);
        noCabsImage = (ImageView) view.findViewById(R.id.iv_no_cabs_found);
        loaderText = (TextView) view.findViewById(R.id.cabs_listing_loader_text);
        swipeRefreshLayout = (PanelSwipeRefreshLayout) view.findViewById(R.id.swiping_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.purple));
        cabsRecyclerView = (LockableRecyclerview) view.findViewById(R.id.rv_cab_listing);
        // Vertical scrolling is refused only while the sliding panel is fully expanded (offset 1)
        // and the first visible child touches the top edge. In every other case, including a
        // missing panel or an empty list, the default answer is returned.
        cabsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                if (slidingPanelLayout != null && slidingPanelLayout.getSlideOffset() == 1) {
                    if (cabsRecyclerView != null && cabsRecyclerView.getChildAt(0) != null) {
                        if (cabsRecyclerView.getChildAt(0).getTop() == 0) {
                            return false;
                        }
                    }
                }
                return super.canScrollVertically();
            }
        });
        adapter = new CabsAdapter(getActivity(), 0);
        cabsRecyclerView.setAdapter(adapter);
        headerTitle = getArguments().getString(HEADER_TITLE_KEY);
        // Must run after the adapter is created just above, because subscribeCabList does nothing
        // when the adapter is null.
        subscribeCabList();
        tryAgainText.setOnClickListener(this::onTryAgainClicked);
        // Example: a successful signup pushes true and a location event pushes false 200 ms later.
        // Only false reaches fetchCabs, so the cached URL is used.
        subscriptions.add(refreshSubject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean isRefresh) {
                        boolean isManualRefresh = isRefresh;
                        fetchCabs(isManualRefresh);
                    }
                }));
    }

    /**
     * Ignored until a pickup place has arrived, because fetchCabs builds no request without one.
     */
    private void onTryAgainClicked(View v) {
        if (pickupPlace != null) {
            trackRefresh(false);
        }
    }

    /**
     * Subscribes only when no live subscription exists, so repeated visibility and resume calls
     * keep a single add-account listener.
     */
    private void subscribeToAuthEvents() {
        if (eventSubscription == null || eventSubscription.isUnsubscribed()) {
            eventSubscription = eventBus.subscribe(EventType.ADD_ACCOUNT, new Subscriber<CabsAddAccountEvent>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.error(LOG_TAG, "something wrong while listening event: ", e);
                }

                @Override
                public void onNext(CabsAddAccountEvent addAccountEvent) {
                    // A provider that is already connected skips authentication. If it needs a
                    // destination and none is set, the parent is asked for one and a toast prompts
                    // the user. Otherwise a CABS_EVENT carrying the target screen and cab data is
                    // posted.
                    if (addAccountEvent.cab.data.connected) {
                        // destinationRequired is a nullable Boolean, so it is null-checked before
                        // it is unboxed.
                        if (dropPlace == null && addAccountEvent.cab.data.destinationRequired != null && addAccountEvent.cab.data.destinationRequired) {
                            resolveParentListener();
                            if (destinationListener != null) {
                                destinationListener.onDestinationRequired(true);
                            }
                            Toast.makeText(ZalretoApplication.getInstance(), R.string.cabs_enter_dest, Toast.LENGTH_SHORT).show();
                        } else {
                            CabsEvent cabsEvent = new CabsEvent<>();
                            cabsEvent.value = addAccountEvent.screen;
                            cabsEvent.cabData = addAccountEvent.cab.data;
                            eventBus.post(EventType.CABS_EVENT, cabsEvent);
                        }
                    } else {
                        // Stored before any flow starts, because later callbacks such as
                        // onActivityResult and retryConnection read authEvent rather than this
                        // argument.
                        authEvent = addAccountEvent;
                        ((CabsActivity) getActivity()).refreshSlidingPanel();
                        // Only these two provider keys start a flow here. Any other provider is
                        // stored in authEvent but nothing further happens, even though
                        // startCabAuth has one more case.
                        if ("uber".equalsIgnoreCase(addAccountEvent.provider)) {
                            handleAccountConnect(addAccountEvent);
                        } else if ("ola".equalsIgnoreCase(addAccountEvent.provider)) {
                            startCabAuth(addAccountEvent, false, false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Walks up the view tree from this fragment's root to the nearest SlidingUpPanelLayout and
     * caches it. Nothing is cached when there is no view yet or no such ancestor, so the next call
     * searches again.
     */
    private void resolveSlidingPanel() {
        if (slidingPanelLayout == null) {
            ViewParent parent = getView() == null ? null : getView().getParent();
            while (parent != null) {
                if (parent instanceof SlidingUpPanelLayout) {
                    slidingPanelLayout = (SlidingUpPanelLayout) parent;
                    return;
                }
                parent = parent.getParent();
            }
        }
    }

    /**
     * Registers the recycler as the panel's scrollable child. It does nothing until
     * resolveSlidingPanel has found the panel.
     */
    private void attachPanel() {
        resolveSlidingPanel();
        if (slidingPanelLayout != null){
            slidingPanelLayout.setScrollableView(cabsRecyclerView, 0);
        }
    }

    /**
     * For the code-flow provider: it either shows the in-app continue dialog and tracks that the
     * popup was shown, or goes straight to the external-app popup with the current-location flag
     * set.
     */
    private void handleAccountConnect(CabsAddAccountEvent addAccountEvent) {
        final CabData.CabDataData cabData = addAccountEvent.cab.data;
        if (cabData.showConnectPopup) {
            // authEvent was set from this same event just before, so the label ends up as the
            // cab's display name whenever the event carries a cab.
            String label = "";
            if (authEvent != null && authEvent.cab != null)
                label = cabData.displayName;
            Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance()).category("cabs").action(R.string.cabs_account_connection_popup_shown)
                    .label(label).value(cabData.analyticsValue).extra(cabData.analyticsExtra).detail(String.valueOf(cabData.signupMode)));
            // Dropped without notice if a popup with OPEN_POPUP_TAG is already attached.
            showDialog(CabsContinueToAppDialog.newInstance(cabData, pickupPlace, dropPlace, cabsService));
        } else {
            openExternalAppPopup(null, cabData, true);
        }
    }

    /**
     * Restarts authentication with the stored authEvent. It must only be called after an
     * add-account event has set that field.
     */
    public void retryConnection(boolean shouldUseCurrentLocation, boolean forceShowWebScreen) {
        startCabAuth(authEvent, shouldUseCurrentLocation, forceShowWebScreen);
    }

    private void openExternalAppPopup(String cabSubtype, CabData.CabDataData cabData, boolean shouldUseCurrentLocation) {
        showDialog(CabContinueToExternalAppPopup.newInstance(cabData, pickupPlace, dropPlace, cabSubtype, cabData.displayName, shouldUseCurrentLocation));
    }

    /**
     * Looks up the shared tag first, so repeated events do not stack a second popup on top of one
     * that is already attached.
     */
    private void showDialog(BaseDialogFragment dialogFragment) {
        if (getChildFragmentManager().findFragmentByTag(OPEN_POPUP_TAG) == null) {
            getChildFragmentManager().beginTransaction().add(dialogFragment, OPEN_POPUP_TAG).commit();
        }
    }

    /**
     * Chooses the auth path by provider key. The token-flow provider always fetches auth params
     * without the location flag. The code-flow provider uses automatic signup only when a web
     * screen is forced and signupMode is 1; otherwise it fetches auth params. The third key only
     * posts a details-screen event for the auto cab type. Unknown keys do nothing.
     */
    private void startCabAuth(final CabsAddAccountEvent event, boolean shouldUseCurrentLocation, boolean forceShowWebScreen) {
        // event.provider must be non-null, because a switch on a String dereferences its value.
        switch (event.provider) {
            case "ola":
                showProgress();
                requestAuthParams(event, false, forceShowWebScreen, true);
                break;
            case "uber":
                // Reads signupMode from authEvent rather than event. In the shown callers the two
                // are the same object.
                if (forceShowWebScreen && authEvent.cab.data.signupMode.intValue() == 1) {
                    //Automatic uber signup
                    startUberAutoSignup(event);
                } else {
                    showProgress();
                    requestAuthParams(event, shouldUseCurrentLocation, forceShowWebScreen, true);
                }
                break;
            case "jugnoo":
                if ("auto".equals(event.cabType)) {
                    CabsEvent jugnooEvent = new CabsEvent<>();
                    jugnooEvent.cabData = event.cab.data;
                    jugnooEvent.value = CabsActivity.CabScreen.JUGNOO_AUTO_DETAILS;
                    eventBus.post(EventType.CABS_EVENT, jugnooEvent);
                }
                break;
        }
    }

    /**
     * Creates the provider account from the signed-in user's name and mobile number while a
     * non-cancelable waiting dialog is shown. A response with no errorCode counts as success and
     * queues a no-cache refetch. An errorCode chooses between the account-exists dialog and the
     * manual-signup failure dialog. A transport or HTTP error always ends in the manual-signup
     * dialog.
     */
    private void startUberAutoSignup(final CabsAddAccountEvent event) {
        UberSignupRequest uberSignupRequest = new UberSignupRequest();
        uberSignupRequest.name = UserController.getInstance().getUser().getName();
        uberSignupRequest.mobileNumber = UserController.getInstance().getUser().getMobileNumber();
        uberSignupRequest.provider = event.provider;
        final String providerName = event.cab.data.displayName;
        showWaitingDialog(providerName);
        subscriptions.add(cabsService.signupUber(uberSignupRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UberSignupResponse>() {
                    @Override
                    public void onCompleted() {
                        dismissWaitingDialog();
                        Logger.info(LOG_TAG, "Uber automatic signup complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitingDialog();
                        // Starts as an empty response, so the failure dialog gets a non-null
                        // object even when the error body is missing or unreadable.
                        UberSignupResponse errorResponse = new UberSignupResponse();
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // Only a 400 response carries a parseable error body. For other
                            // failures errorResponse stays empty, and the analytics value falls
                            // back to "Valvaro_" plus the exception message.
                            if (exception.code() == 400) {
                                try {
                                    errorResponse = GsonProvider.getInstance().getGson()
                                            .fromJson(exception.response().errorBody().string(), UberSignupResponse.class);
                                } catch (Exception ex) {
                                    Logger.error(LOG_TAG, "Unable to parse signup error body", e);
                                }
                            }
                        }
                        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                .category("cabs")
                                .action(R.string.cabs_new_user_creation_through_api_failed)
                                .label(providerName)
                                .value(TextUtils.isEmpty(errorResponse.errorMessage) ? "Valvaro_" + e.getMessage() : errorResponse.errorMessage));
                        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                .category("cabs")
                                .action(R.string.cabs_new_user_creation_failed_popup_shown)
                                .label(providerName)
                                .value("valvaro_other"));
                        showManualSignupFailure(event, errorResponse);
                    }

                    @Override
                    public void onNext(UberSignupResponse cabResponse) {
                        dismissWaitingDialog();
                        // An empty or missing errorCode is the only success signal. Reaching
                        // onNext already means the HTTP call itself succeeded.
                        if (TextUtils.isEmpty(cabResponse.errorCode)) {
                            Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                    .category("cabs")
                                    .action(R.string.cabs_new_uber_user_created_through_api));
                            ZalretoApplication.getInstance().showToast(ZalretoApplication.getInstance().getString(R.string.cabs_signup_success,
                                    CabsActivity.providerLabel(event.provider)));
                            // true makes fetchCabs use the no-cache URL when one is configured, so
                            // the list is fetched again after the account is created.
                            refreshSubject.onNext(true);
                        } else {
                            Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                    .category("cabs")
                                    .action(R.string.cabs_new_user_creation_through_api_failed)
                                    .label(providerName)
                                    .value(cabResponse.errorMessage));
                            switch (cabResponse.errorCode) {
                                case "account_exists":
                                    showAccountExistsDialog(event, cabResponse);
                                    break;
                                // This case and the default show the same dialog and send the same
                                // event; only account_exists takes a different path.
                                case "account_create_failure":
                                    //Show error to create account manually
                                    showManualSignupFailure(event, cabResponse);
                                    Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                            .category("cabs")
                                            .action(R.string.cabs_new_user_creation_failed_popup_shown)
                                            .label(providerName)
                                            .value(cabResponse.errorCode));
                                    break;
                                default:
                                    //Show error to create account manually (uncaught error)
                                    showManualSignupFailure(event, cabResponse);
                                    Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                            .category("cabs")
                                            .action(R.string.cabs_new_user_creation_failed_popup_shown)
                                            .label(providerName)
                                            .value(cabResponse.errorCode));
                                    break;
                            }
                        }
                    }
                }));
    }

    /**
     * Reuses a failure dialog that is already attached under MANUAL_DIALOG_TAG, or adds a new one.
     * It then subscribes to the dialog's result: each confirmation restarts the web signup with
     * the user's details filled in.
     */
    private void showManualSignupFailure(CabsAddAccountEvent event, UberSignupResponse errorResponse) {
        Fragment existingDialog = getChildFragmentManager().findFragmentByTag(MANUAL_DIALOG_TAG);
        String label = "";
        if (event != null && event.cab != null) {
            label = event.cab.data.displayName;
        }
        if (existingDialog == null) {
            failureDialog = SignupFailureDialog.newInstance(errorResponse, label);
            getChildFragmentManager().beginTransaction().add(failureDialog, MANUAL_DIALOG_TAG).commit();
        } else if (existingDialog instanceof SignupFailureDialog) {
            failureDialog = (SignupFailureDialog) existingDialog;
        }
        // The subscription goes into subscriptions, so it stays active until onDestroy.
        subscriptions.add(failureDialog.getResultSubject()
                .subscribe(v -> onRetryConfirmed(event, v)));
    }

    /**
     * Retry after a failed automatic signup. It skips the location branch, forces the signup web
     * screen and pre-fills the mobile number.
     */
    private void onRetryConfirmed(CabsAddAccountEvent event, Void v) {
        showProgress();
        requestAuthParams(event, false, true, true);
    }

    /**
     * Same reuse-or-add pattern as the manual failure dialog. Here the dialog emits an integer
     * choice, which onSignupErrorCode handles on the main thread.
     */
    private void showAccountExistsDialog(CabsAddAccountEvent event, UberSignupResponse cabResponse) {
        Fragment existingDialog = getChildFragmentManager().findFragmentByTag(RETRY_DIALOG_TAG);
        String label = "";
        if (event != null && event.cab != null) {
            label = event.cab.data.displayName;
        }
        if (existingDialog == null) {
            accountExistsDialog = SignupAccountExistsDialog.newInstance(cabResponse, label);
            getChildFragmentManager().beginTransaction().add(accountExistsDialog, RETRY_DIALOG_TAG).commit();
        } else if (existingDialog instanceof SignupAccountExistsDialog) {
            accountExistsDialog = (SignupAccountExistsDialog) existingDialog;
        }
        subscriptions.add(accountExistsDialog.getResultSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signupErrorCode -> onSignupErrorCode(event, signupErrorCode)));
    }

    /**
     * Choice 1 takes the location branch: SDK login when available, otherwise the plain login web
     * screen. Choice 2 opens the signup web screen without the mobile number pre-filled. Any other
     * value is ignored.
     */
    private void onSignupErrorCode(CabsAddAccountEvent event, Integer signupErrorCode) {
        switch (signupErrorCode) {
            case 1:
                showProgress();
                requestAuthParams(event, true, false, true);
                break;
            case 2:
                showProgress();
                requestAuthParams(event, false, true, false);
                break;
        }
    }

    /**
     * Not cancelable, so it stays until the signup call reports back. When one is already
     * attached, no new dialog is added and waitingDialog keeps its earlier reference.
     */
    private void showWaitingDialog(String providerName) {
        if (getChildFragmentManager().findFragmentByTag(WAITING_DIALOG_TAG) == null) {
            waitingDialog = SignupWaitingDialog.newInstance(CabsActivity.providerLabel(providerName));
            waitingDialog.setCancelable(false);
            getChildFragmentManager().beginTransaction().add(waitingDialog, WAITING_DIALOG_TAG).commit();
        }
    }

    /**
     * dismissAllowingStateLoss does not throw when the signup result arrives after
     * onSaveInstanceState.
     */
    private void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Fetches the provider's auth settings, keyed by the lowercased provider, and stores them in
     * cabAuthParams. The three flags are passed on unchanged to onAuthParamsReceived. On error it
     * only hides progress and logs, so the user stays where they were.
     */
    private void requestAuthParams(final CabsAddAccountEvent event, final boolean shouldUseCurrentLocation,
                                   final boolean forceShowWebScreen, final boolean shouldPreFillParams) {
        HashMap<String, String> params = new HashMap<>();
        params.put(TYPE_KEY, event.provider.toLowerCase());
        subscriptions.add(cabsService.getCabAuthParams(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CabAuthParams>() {
                    @Override
                    public void onCompleted() {
                        Logger.info(LOG_TAG, "Cab Auth Params fetch call complete.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        Logger.info(LOG_TAG, e.toString());
                    }

                    @Override
                    public void onNext(CabAuthParams cabAuthParams) {
                        CabsListFragment.this.cabAuthParams = cabAuthParams;
                        onAuthParamsReceived(cabAuthParams, event, shouldUseCurrentLocation, forceShowWebScreen, shouldPreFillParams);
                    }
                }));
    }

    /**
     * Turns auth parameters into a launched auth screen. With the location flag, the code-flow
     * provider first tries SDK login when SsoLogin reports it is available, which ends the method.
     * Otherwise it builds the OAuth map: the signup URL plus pre-filled extras when a web screen
     * is forced, the login URL otherwise. It then starts the auth activity with a request code
     * that onActivityResult maps back to the provider.
     */
    private void onAuthParamsReceived(CabAuthParams cabAuthParams, CabsAddAccountEvent event,
                                      boolean shouldUseCurrentLocation, boolean forceShowWebScreen,
                                      boolean shouldPreFillParams) {
        this.cabAuthParams = cabAuthParams;
        hideProgress();

        if (shouldUseCurrentLocation) {
            Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            eventBuilder.category("cabs").action(R.string.cabs_add_account_redirected_to);
            if ("uber".equalsIgnoreCase(cabAuthParams.provider)
                    && SsoLogin.isAvailable(getContext())) {
                // Open SDK based login.
                eventBuilder.label(getString(R.string.sso));
                Analytics.track(eventBuilder);
                SsoLogin ssoLogin = new SsoLogin(getContext(), SSO_REQUEST_CODE, cabAuthParams.clientId, cabAuthParams.ssoScope);
                ssoLogin.start(CabsListFragment.this);
                return;
            } else {
                eventBuilder.label(getString(R.string.webview));
                // The web-view redirect is tracked only when analytics is allowed, whereas the SDK
                // redirect above is tracked without that check.
                if (AppUtils.isAnalyticsAllowed()) {
                    Analytics.track(eventBuilder);
                }
            }
        }

        HashMap<String, String> data = new HashMap<>();
        data.put("client_id", cabAuthParams.clientId);
        data.put("scope", cabAuthParams.scope);
        data.put("redirect_uri", cabAuthParams.redirectUri);

        // Example with name and email set and pre-fill on:
        // "&first_name=N&mobile_number=M&email=E&mobile_country_iso3=IND&language_code=en&redirect_to_login=true".
        // Each part starts with '&', including the first, and empty values are left out.
        if (forceShowWebScreen) {
            StringBuilder extraParams = new StringBuilder();
            appendParam(extraParams, FIRST_NAME_KEY, UserController.getInstance().getUser().getName());
            if (shouldPreFillParams) {
                appendParam(extraParams, MOBILE_NUMBER_KEY, UserController.getInstance().getUser().getMobileNumber());
            }
            appendParam(extraParams, EMAIL_KEY, UserController.getInstance().getUser().getEmailId());
            appendParam(extraParams, MOBILE_COUNTRY_KEY, "IND");
            appendParam(extraParams, LANGUAGE_CODE_KEY, "en");
            appendParam(extraParams, REDIRECT_TO_LOGIN_KEY, "true");
            data.put("extra_params", extraParams.toString());
            data.put("oauth_url", cabAuthParams.signupOauthUrl);
        } else {
            data.put("oauth_url", cabAuthParams.oauthUrl);
        }

        // For the token-flow provider the request code records the cab type: 105 for "cab" and 107
        // for "auto". Any other cab type builds the intent but starts nothing.
        if ("ola".equalsIgnoreCase(event.provider)) {
            AuthFlow authFlow = AuthFlowFactory.create("token");
            Intent intent = new Intent(getActivity(), authFlow.getClass());
            intent.putExtra("data", data);
            intent.putExtra("ola_coupon_cta_url", cabAuthParams.couponCtaUrl);
            if ("cab".equals(event.cabType)) {
                startActivityForResult(intent, 105);
            } else if ("auto".equals(event.cabType)) {
                startActivityForResult(intent, 107);
            }
        } else if ("uber".equalsIgnoreCase(event.provider)) {
            // Without a forced web screen, the user's details travel as Base64-encoded JSON in
            // signup_params, next to extras that hold only the country code.
            if (!forceShowWebScreen) {
                CabSignupParams params = new CabSignupParams();
                params.email = UserController.getInstance().getUser().getEmailId();
                params.name = UserController.getInstance().getUser().getName();
                params.mobileNumber = UserController.getInstance().getUser().getMobileNumber();
                params.redirectToLogin = true;
                params.countryIso3 = "IND";
                params.languageCode = "en";
                data.put("signup_params", Base64.encodeToString(new Gson().toJson(params).getBytes(), Base64.DEFAULT));
                StringBuilder extraParams = new StringBuilder();
                appendParam(extraParams, MOBILE_COUNTRY_KEY, "IND");
                data.put("extra_params", extraParams.toString());
            }
            AuthFlow authFlow = AuthFlowFactory.create("code");
            Intent intent = new Intent(getActivity(), authFlow.getClass());
            intent.putExtra("data", data);
            // 108 marks the signup screen and 106 the login screen. onActivityResult offers the
            // retry nudge only for a cancelled 106.
            startActivityForResult(intent, forceShowWebScreen ? 108 : 106);
        }
    }

    /**
     * The parameter names stand as they are: the first argument is the key and the second the
     * value. Null or empty values are skipped, so the extras string can stay empty.
     */
    private void appendParam(StringBuilder extraParams, String first_name, String name) {
        if (!TextUtils.isEmpty(name))
            extraParams.append("&")
                    .append(first_name)
                    .append("=")
                    .append(name);
    }

    /**
     * Maps request codes back to providers. Codes 105 and 107 carry an access token for the
     * token-flow provider, 106 and 108 an auth code and refresh token for the code-flow provider,
     * and SSO_REQUEST_CODE the SDK login result. Each success builds a CabAuthToken and passes it
     * to sendAuthToken with a CabsEvent aimed at authEvent's screen. For 105 to 108, other result
     * and data combinations do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CabsEvent cabsEvent = new CabsEvent<>();
        // Read on every path, including unrelated request codes, so authEvent must be set before
        // any result arrives.
        cabsEvent.cabData = authEvent.cab;
        if (data != null &&
                (requestCode == 106 ||
                        requestCode == 108)
                && resultCode == Activity.RESULT_OK) {
            cabsEvent.value = authEvent.screen;
            String code = data.getStringExtra("auth_code");
            String refreshToken = data.getStringExtra("refresh_token");
            long expiry = data.getLongExtra("expiry", 0);
            CabAuthToken cabAuthToken = new CabAuthToken();
            // Provider names are upper-cased here, and sendAuthToken compares against the same
            // upper-cased literals to decide which connected flag to store.
            cabAuthToken.provider = "uber".toUpperCase();
            cabAuthToken.token = code;
            cabAuthToken.expiry = expiry;
            cabAuthToken.refreshToken = refreshToken;
            sendAuthToken(cabAuthToken, cabsEvent);
            trackAccountAddition("uber", "Success");
        } else if ((requestCode == 106 ||
                requestCode == 108)
                && resultCode == Activity.RESULT_CANCELED) {
            // Only a cancelled login screen (106) offers the nudge; a cancelled signup screen
            // (108) only tracks the failure.
            if (requestCode == 106)
                showAddAccountNudge("Uber", false, false);
            trackAccountAddition("uber", "Failure");
        } else if (data != null && requestCode == 105
                && resultCode == Activity.RESULT_OK) {
            cabsEvent.value = authEvent.screen;
            String accessToken = data.getStringExtra("access_token");
            long expiry = data.getLongExtra("expiry", 0);
            CabAuthToken cabAuthToken = new CabAuthToken();
            cabAuthToken.provider = "ola".toUpperCase();
            cabAuthToken.token = accessToken;
            cabAuthToken.expiry = expiry;
            sendAuthToken(cabAuthToken, cabsEvent);
            trackAccountAddition("ola", "Success");
        } else if (requestCode == 105
                && resultCode == Activity.RESULT_CANCELED) {
            showAddAccountNudge("Ola", false, false);
            trackAccountAddition("ola", "Failure");
        } else if (data != null && requestCode == 107
                && resultCode == Activity.RESULT_OK) {
            cabsEvent.value = authEvent.screen;
            String accessToken = data.getStringExtra("access_token");
            long expiry = data.getLongExtra("expiry", 0);
            CabAuthToken cabAuthToken = new CabAuthToken();
            cabAuthToken.provider = "ola".toUpperCase();
            cabAuthToken.token = accessToken;
            cabAuthToken.expiry = expiry;
            sendAuthToken(cabAuthToken, cabsEvent);
            trackAccountAddition("ola", "Success");
        } else if (requestCode == 107
                && resultCode == Activity.RESULT_CANCELED) {
            showAddAccountNudge("Ola", false, false);
            trackAccountAddition("ola", "Failure");
        } else if (requestCode == SSO_REQUEST_CODE) {
            // Response received from Uber app.
            Analytics.AnalyticsEventBuilder ssoEvent = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            ssoEvent.category("cabs")
                    .action(R.string.cabs_sso_response_processed)
                    .label(getString(R.string.success));
            Analytics.track(ssoEvent);

            ssoEvent = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            ssoEvent.category("cabs")
                    .action(R.string.cabs_sso_success_status);
            try {
                // Version details of the provider app are optional extras. If the lookup throws,
                // it is only logged and the event is still sent.
                PackageInfo info = ZalretoApplication.getInstance().getPackageManager().getPackageInfo("com.ubercab", 0);
                ssoEvent.detail(String.valueOf(info.versionCode));
                ssoEvent.extra(info.versionName);
            } catch (Exception ex) {
                Logger.info(LOG_TAG, (Object) ex);
            }

            if (data != null && resultCode == Activity.RESULT_OK) {
                ssoEvent.label(getString(R.string.success));
                cabsEvent.value = authEvent.screen;
                // The SDK result uses upper-case extra keys, and its expiry is read from a
                // different key than in the web flows.
                String accessToken = data.getStringExtra("ACCESS_TOKEN");
                String refreshToken = data.getStringExtra("REFRESH_TOKEN");
                long expiry = data.getLongExtra("EXPIRES_IN", 0);
                CabAuthToken cabAuthToken = new CabAuthToken();
                cabAuthToken.provider = "uber".toUpperCase();
                cabAuthToken.token = accessToken;
                cabAuthToken.expiry = expiry;
                cabAuthToken.refreshToken = refreshToken;
                cabAuthToken.fromSso = true;
                sendAuthToken(cabAuthToken, cabsEvent);
                trackAccountAddition("uber", "Success");
            } else {
                ssoEvent.label(getString(R.string.failure));
                // A null intent is reported as the text "null data". A cancelled or denied login
                // passes true as the nudge's location flag, so a retry from the nudge goes back
                // through the SDK branch of onAuthParamsReceived.
                String errorMessage = data == null ? "null data" : data.getStringExtra("ERROR");
                if (!TextUtils.isEmpty(errorMessage)) {
                    ssoEvent.value(errorMessage);
                }
                showAddAccountNudge("Uber", "cancelled".equals(errorMessage)
                        || "access_denied".equals(errorMessage), false);
                trackAccountAddition("uber", "Failure");
            }
            Analytics.track(ssoEvent);
        }
    }

    /**
     * The token is registered with the server. The account counts as connected only when the body
     * status is 200; otherwise the progress view is hidden and an error is shown.
     */
    private void sendAuthToken(final CabAuthToken cabAuthToken, final CabsEvent cabsEvent) {
        showProgress();
        // Added to subscriptions so onDestroy cancels it along with the rest.
        Subscription authSubscription = accountsService
                .addAccount(cabAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddAccountParams>() {
                    @Override
                    public void onCompleted() {
                        Logger.info(LOG_TAG, "auth token sending completed.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        trackTokenSent(cabAuthToken.provider, "Failure");
                        ZalretoApplication.getInstance().showToast(R.string.unable_to_login);
                        Logger.info(LOG_TAG, "Error sending auth token");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final AddAccountParams addAccountParams) {
                        Logger.info(LOG_TAG, "Auth token send to server.");
                        if (addAccountParams.status == 200) {
                            trackTokenSent(cabAuthToken.provider, "Success");
                            ((CabData) cabsEvent.cabData).data.connected = true;
                            // Only the two known upper-cased provider names set a preference flag;
                            // any other name is skipped.
                            if (TextUtils.equals("ola".toUpperCase(),
                                    cabAuthToken.provider)) {
                                Preferences.getInstance().putBoolean("ola_connected", true);
                            } else if (TextUtils.equals("uber".toUpperCase(),
                                    cabAuthToken.provider)) {
                                Preferences.getInstance().putBoolean("uber_connected", true);
                            }

                            //To wait before toast get shown
                            subscriptions.add(Observable.just("")
                                    .delay(2, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            hideProgress();
                                            Logger.info(LOG_TAG, "onError: something went wrong");
                                        }

                                        @Override
                                        public void onNext(String s) {
                                            // Runs two seconds after the server accepted the
                                            // token, on the main thread, and is the point where
                                            // progress is finally hidden on success.
                                            hideProgress();
                                            ZalretoApplication.getInstance().showToast(getString(R.string.cabs_account_added,
                                                    ((CabData) cabsEvent.cabData).data.displayName));
                                            // true asks fetchCabs for the no-cache URL.
                                            refreshSubject.onNext(true);

                                            // With no destination set, the event is re-posted with
                                            // the now-connected cab. subscribeToAuthEvents then
                                            // either asks for a destination or posts the
                                            // CABS_EVENT, depending on destinationRequired.
                                            if (dropPlace == null) {
                                                CabsAddAccountEvent addAccountEvent = new CabsAddAccountEvent();
                                                addAccountEvent.cab = ((CabData) cabsEvent.cabData);
                                                addAccountEvent.screen = cabsEvent.value;
                                                addAccountEvent.cabType = authEvent.cabType;
                                                addAccountEvent.provider = authEvent.provider;
                                                eventBus.post(EventType.ADD_ACCOUNT, addAccountEvent);
                                            }
                                        }
                                    }));
                        } else {
                            hideProgress();
                            trackTokenSent(cabAuthToken.provider, "Failure");
                            ZalretoApplication.getInstance().showToast(R.string.unable_to_login);
                        }
                    }
                });
        subscriptions.add(authSubscription);
    }

    /**
     * Shows a nudge built from the last auth params and provider label. When it emits new params,
     * the flow restarts in onAuthParamsReceived with authEvent, the given flags and pre-fill on.
     */
    private void showAddAccountNudge(String provider, boolean shouldUseCurrentLocation, boolean forceShowWebScreen) {
        AddAccountNudge addAccountNudge = new AddAccountNudge(getActivity(), cabAuthParams, provider);
        addAccountNudge.observeAuthParams()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(params -> retryWithAuthParams(shouldUseCurrentLocation, forceShowWebScreen, params));
        addAccountNudge.show();
    }

    private void retryWithAuthParams(boolean shouldUseCurrentLocation, boolean forceShowWebScreen, CabAuthParams cabAuthParams) {
        onAuthParamsReceived(cabAuthParams, authEvent, shouldUseCurrentLocation, forceShowWebScreen, true);
    }

    /**
     * Tracks addition of cab like Uber/Ola.
     *
     * @param cabName - Name of cab
     * @param result  - "Success"/"Failure"
     */
    private void trackAccountAddition(String cabName, String result) {
        Analytics.AnalyticsEventBuilder analyticsBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsBuilder.category("cabs")
                .action(R.string.cabs_account_addition_status)
                .source(cabName)
                .label(result);
        // Account-addition events respect the analytics opt-in, while trackTokenSent below sends
        // without that check.
        if (AppUtils.isAnalyticsAllowed()) {
            Analytics.track(analyticsBuilder);
        }
    }

    /**
     * Track token sending status.
     *
     * @param cabName - Name of cab
     * @param result  - "Success"/"Failure"
     */
    private void trackTokenSent(String cabName, String result) {
        Analytics.AnalyticsEventBuilder analyticsBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsBuilder.category("cabs")
                .action(R.string.cabs_add_account_token_sent)
                .source(cabName)
                .label(result);
        Analytics.track(analyticsBuilder);
    }

    /**
     * Adds a pickup and a drop listener to subscriptions, which are released only in onDestroy.
     * Each call adds a new pair.
     */
    private void subscribeToBusEvents() {
        subscriptions.add(eventBus.subscribe(EventType.PICKUP_LOCATION, Subscribers.create(this::onPickupLocationChanged)));
        subscriptions.add(eventBus.subscribe(EventType.DROP_LOCATION, Subscribers.create(this::onDropLocationChanged)));
    }

    /**
     * Fetches on the first pickup after view creation. After that it fetches only when the point
     * moved more than 30 m or more than 20 s have passed since the last successful fetch. Example:
     * a 12 m move after 8 s is ignored, while a 45 m move, or 12 m after 25 s, fetches and becomes
     * the new reference point.
     */
    private void onPickupLocationChanged(LocationChangedEvent pickupLocationChangedEvent) {
        if (pickupLocationChangedEvent.location != null) {
            pickupPlace = pickupLocationChangedEvent.location;
            Location pickupLoc = new Location("closest");
            pickupLoc.setLatitude(pickupPlace.lat);
            pickupLoc.setLongitude(pickupPlace.lon);
            if (lastPickupLocation == null) {
                lastPickupLocation = pickupLoc;
                trackRefresh(false);
            } else {
                float distance = pickupLoc.distanceTo(lastPickupLocation);
                // Whole seconds, truncated, so 20 999 ms gives 20, which is not yet more than 20.
                // Before any successful fetch lastFetchTime is 0, the difference is huge and every
                // event fetches.
                long timeDiff = (System.currentTimeMillis() - lastFetchTime) / 1000;
                if (distance > 30 || timeDiff > 20) {
                    Logger.info(LOG_TAG, "Source Distance difference: " + distance);
                    lastPickupLocation = pickupLoc;
                    trackRefresh(false);
                }
            }
        }
    }

    /**
     * Uses the same distance and time filter as pickup. In addition, a null location clears the
     * destination and always fetches, so the request falls back to pickup coordinates only.
     */
    private void onDropLocationChanged(LocationChangedEvent dropLocationChangedEvent) {
        if (dropLocationChangedEvent.location != null) {
            dropPlace = dropLocationChangedEvent.location;
            Location dropLoc = new Location("dest");
            dropLoc.setLatitude(dropPlace.lat);
            dropLoc.setLongitude(dropPlace.lon);
            if (lastDropLocation == null) {
                lastDropLocation = dropLoc;
                trackRefresh(false);
            } else {
                float distance = dropLoc.distanceTo(lastDropLocation);
                long timeDiff = (System.currentTimeMillis() - lastFetchTime) / 1000;
                if (distance > 30 || timeDiff > 20) {
                    Logger.info(LOG_TAG, "Destination Distance difference: " + distance);
                    lastDropLocation = dropLoc;
                    trackRefresh(false);
                }
            }
        } else {
            dropPlace = null;
            lastDropLocation = null;
            trackRefresh(false);
        }
    }

    /**
     * The argument only changes the tracked label, because trackRefresh always pushes false to the
     * refresh subject.
     */
    @Override
    public void onRefresh() {
        trackRefresh(true);
    }

    /**
     * Does nothing unless Fragment.isVisible() holds, so location events for a tab that is not
     * shown are dropped. When the tab comes back, the staleness check in setUserVisibleHint
     * decides whether to fetch.
     */
    private void trackRefresh(boolean isPull) {
        if (isVisible()) {
            if (AppUtils.isTrackingEnabled()) {
                Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                        .category("cabs")
                        .action(R.string.cabs_pull_to_refresh)
                        .label(serviceType)
                        .value(ZalretoApplication.getInstance().getString(isPull ? R.string.pull : R.string.refresh)));
            }
            refreshSubject.onNext(false);
        }
    }

    /**
     * The fare label depends on whether a destination is known; without one the per-5-km label is
     * used. It is built fresh for every setItems call, so it follows the current dropPlace.
     */
    public FareInfo buildFareInfo() {
        FareInfo fareInfo = new FareInfo();
        fareInfo.title = TextUtils.isEmpty(headerTitle) ? "" : headerTitle;
        fareInfo.fareText = dropPlace != null ?
                getString(R.string.fare) : getString(R.string.fare_for_5_kms);
        fareInfo.pickupText = getString(R.string.pickup_in);
        return fareInfo;
    }

    /**
     * Runs one list request for the current pickup and drop. It cancels the previous request and
     * loader timer, shows the loader and spinner, and blocks touches on the refresh layout until a
     * result or error arrives. It then draws the list, the empty state with retry, or an error
     * state. Without a pickup place the loading state is shown but no request is sent.
     */
    protected void fetchCabs(final boolean isRefresh) {
        if (findingCabsSubscription != null) {
            findingCabsSubscription.unsubscribe();
        }
        loaderText.setVisibility(View.VISIBLE);
        loaderText.setText(getString(R.string.cabs_finding_cabs));
        // Three seconds later the loader text changes to the fare-estimate message, unless a newer
        // fetch has replaced this timer.
        findingCabsSubscription = Observable.just(true)
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showEstimatingFare);

        noCabsLayout.setVisibility(View.INVISIBLE);
        cabsRecyclerView.setVisibility(View.GONE);
        // consumeTouch swallows every touch, so no second pull can start mid-request. Each
        // terminal callback removes the listener again.
        swipeRefreshLayout.setOnTouchListener(CabsListFragment::consumeTouch);
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        final long startTime = System.currentTimeMillis();
        if (cabsFetchSubscription != null) {
            cabsFetchSubscription.unsubscribe();
        }
        if (pickupPlace != null) {
            HashMap<String, Object> params = new HashMap<>();
            String tabUrl;
            // Only true with a non-empty no-cache URL bypasses the cache. false, or true with an
            // empty noCacheUrl, both use the regular URL.
            if (isRefresh && !TextUtils.isEmpty(tabs.get(0).noCacheUrl)) {
                tabUrl = tabs.get(0).noCacheUrl;
                Logger.info(LOG_TAG, "Fetching cabs without cache");
            } else {
                tabUrl = tabs.get(0).url;
                Logger.info(LOG_TAG, "Fetching cabs with cache");
            }
            if (dropPlace != null) {
                params.put(DROP_LAT_KEY, dropPlace.lat);
                params.put(DROP_LNG_KEY, dropPlace.lon);
            }
            params.put(LATITUDE_KEY, pickupPlace.lat);
            params.put(LONGITUDE_KEY, pickupPlace.lon);
            if (!TextUtils.isEmpty(serviceType)) {
                params.put(SERVICE_TYPE_KEY, serviceType);
            }

            String cabsTabUrl = ApiEndpoints.CABS_LIST_URL + "/" + tabUrl;
            // The stored user key goes with the request and is null when none was saved.
            String userKey = Preferences.getInstance().getString("av_user_key", (String) null);
            cabsFetchSubscription = cabsService.getCabs(userKey, cabsTabUrl, params)
                    .compose(NetworkUtils.transformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CabListItem[]>() {
                        @Override
                        public void onCompleted() {
                            loaderText.setVisibility(View.GONE);
                            swipeRefreshLayout.setOnTouchListener(null);
                            Logger.info(LOG_TAG, "Got cabs list complete");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.info(LOG_TAG, "Cabs list error : " + e);
                            loaderText.setVisibility(View.GONE);
                            swipeRefreshLayout.setOnTouchListener(null);
                            // HTTP errors are drawn only while an activity is attached. A 409
                            // shows the server's message and hides the retry link; any other
                            // status shows the generic error with retry. Non-HTTP errors also show
                            // the generic error.
                            if (e instanceof HttpException) {
                                if (getActivity() != null) {
                                    ((CabsActivity) getActivity()).flakyWarningShown = true;
                                    HttpException exception = (HttpException) e;
                                    if (exception.response().code() == 409) {
                                        try {
                                            // When the 409 body does not parse or has no message
                                            // entry, the catch only logs and none of the view
                                            // changes below are applied.
                                            HashMap map = GsonProvider.getInstance().fromJson(exception.response().errorBody().string(), HashMap.class);
                                            if (!TextUtils.isEmpty(map.get(MESSAGE_KEY).toString())) {
                                                errorMessageText.setText(map.get(MESSAGE_KEY).toString());
                                            }
                                            swipeRefreshLayout.setRefreshing(false);
                                            cabsRecyclerView.setVisibility(View.GONE);
                                            noCabsLayout.setVisibility(View.VISIBLE);
                                            tryAgainText.setVisibility(View.INVISIBLE);
                                        } catch (Exception ex) {
                                            Logger.info(LOG_TAG, (Object) ex);
                                        }
                                    } else {
                                        swipeRefreshLayout.setRefreshing(false);
                                        errorMessageText.setText(R.string.error_fetching_cabs);
                                        cabsRecyclerView.setVisibility(View.GONE);
                                        noCabsLayout.setVisibility(View.VISIBLE);
                                        tryAgainText.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                                errorMessageText.setText(R.string.error_fetching_cabs);
                                cabsRecyclerView.setVisibility(View.GONE);
                                noCabsLayout.setVisibility(View.VISIBLE);
                                tryAgainText.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onNext(CabListItem[] cabsList) {
                            // Kept together with its time, so setUserVisibleHint and onResume can
                            // redraw it or judge it stale without a request.
                            CabsListFragment.this.cabsList = cabsList;
                            lastFetchTime = System.currentTimeMillis();
                            loaderText.setVisibility(View.GONE);
                            swipeRefreshLayout.setOnTouchListener(null);
                            ((CabsActivity) getActivity()).flakyWarningShown = true;
                            if (AppUtils.isTrackingEnabled()) {
                                Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
                                analyticsEventBuilder.category("cabs");
                                analyticsEventBuilder.action(R.string.cabs_cab_list_shown);
                                if (dropPlace != null) {
                                    analyticsEventBuilder.extra("true");
                                } else {
                                    analyticsEventBuilder.extra("false");
                                }
                                analyticsEventBuilder.value("" + CabsListFragment.this.cabsList.length);
                                analyticsEventBuilder.source(headerTitle);
                                long timeTaken = (System.currentTimeMillis() - startTime) / 1000;
                                Analytics.track(analyticsEventBuilder);
                                analyticsEventBuilder.label(String.valueOf(timeTaken));
                            }
                            Logger.info(LOG_TAG, "Cabs list onNext ");
                            // An empty array shows the no-cabs image with a retry link. A
                            // non-empty one fills the adapter and then tracks each item by its
                            // type string.
                            if (cabsList.length != 0) {
                                swipeRefreshLayout.setRefreshing(false);
                                cabsDetailsContainer.setVisibility(View.VISIBLE);
                                noCabsLayout.setVisibility(View.GONE);
                                cabsRecyclerView.setVisibility(View.VISIBLE);
                                adapter.setItems(Arrays.asList(CabsListFragment.this.cabsList), buildFareInfo());

                                for (CabListItem item : CabsListFragment.this.cabsList) {
                                    // Per-item events are sent only while this tab is the one
                                    // shown, so a list loaded in the background is not reported as
                                    // viewed.
                                    if (getUserVisibleHint()) {
                                        // The type string decides which CabListItem subclass each
                                        // cast assumes. "cab" and "auto" share one branch, and
                                        // unknown types are skipped.
                                        switch (item.type) {
                                            case "cab":
                                            case "auto":
                                                CabData.CabDataData cabData = ((CabData) item).data;
                                                com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
                                                properties.putValue("Action", "view");
                                                properties.putValue("category", "Cabs");
                                                properties.c("type", cabData.displayName);
                                                properties.c("Subtype", cabData.subType);
                                                if (cabData.surge != null) {
                                                    properties.c("Surge value", cabData.surge.value);
                                                }
                                                properties.c("Estd time", cabData.estimatedTime);
                                                properties.c("Estd min fare", cabData.minFare);
                                                properties.putValue("Tab", headerTitle);
                                                if (AppUtils.isTrackingEnabled()) {
                                                    AnalyticsTracker.track("Cabs_CabShown", properties);
                                                }
                                                break;
                                            case "cab_scanner":
                                                CabScannerData.CabScannerDataData scannerData = ((CabScannerData) item).data;
                                                properties = new com.segment.analytics.Properties();
                                                properties.putValue("Action", "view");
                                                properties.putValue("category", "Cabs");
                                                properties.c("type", scannerData.displayName);
                                                properties.c("Subtype", scannerData.subType);
                                                properties.putValue("Tab", headerTitle);
                                                AnalyticsTracker.track("Cabs_CabUnavailableShown", properties);
                                                break;
                                            // Error-like items report their error code through
                                            // trackCabListError; only the generic "error" type
                                            // also sends a message.
                                            case "error":
                                                CabErrorData.CabErrorDataData errorData = ((CabErrorData) item).data;
                                                trackCabListError(errorData.errorCode, errorData.errorMessage);
                                                break;
                                            case "no_ola_uber":
                                                NoOlaUberData noOlaUberData = (NoOlaUberData) item;
                                                NoOlaUberData.NoOlaUberDataData errorData1 = noOlaUberData.data;
                                                trackCabListError(errorData1.errorCode, null);
                                                break;
                                            case "no_cab":
                                                CabNoCabData noCabData = (CabNoCabData) item;
                                                CabNoCabData.CabNoCabDataData errorData2 = noCabData.data;
                                                trackCabListError(errorData2.errorCode, null);
                                                break;
                                            case "cheaper_cab":
                                                CabCheaperData cheaperData = (CabCheaperData) item;
                                                CabCheaperData.CabCheaperDataData errorData3 = cheaperData.data;
                                                Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                                        .category("cabs")
                                                        .action(R.string.cabs_cheaper_cab_options_nudge_shown)
                                                        .label(errorData3.name));
                                                break;
                                        }
                                    }
                                }
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                                cabsRecyclerView.setVisibility(View.GONE);
                                noCabsLayout.setVisibility(View.VISIBLE);
                                noCabsImage.setImageResource(R.drawable.cab_no_cabs);
                                tryAgainText.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * The emitted Boolean is ignored; the timer only switches the loader text.
     */
    private void showEstimatingFare(Boolean show) {
        loaderText.setText(getString(R.string.cabs_estimating_fare));
    }

    /**
     * Returning true marks every touch as handled, so the refresh layout gets none while this
     * listener is set.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Every adapter item click queues a tracked refetch through trackRefresh. The subscription
     * lives in subscriptions until onDestroy.
     */
    private void subscribeCabList() {
        if (adapter != null) {
            Subscription cabListSubscription = adapter
                    .itemClicks()
                    .observeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::refreshCabs);
            subscriptions.add(cabListSubscription);
        }
    }

    private void refreshCabs(Void v) {
        trackRefresh(false);
    }

    /**
     * Redraws a kept list without a network call, using fare labels built for the current
     * locations.
     */
    private void showCabs(CabListItem[] list) {
        swipeRefreshLayout.setRefreshing(false);
        cabsDetailsContainer.setVisibility(View.VISIBLE);
        noCabsLayout.setVisibility(View.GONE);
        cabsRecyclerView.setVisibility(View.VISIBLE);
        adapter.setItems(Arrays.asList(list), buildFareInfo());
    }

    /**
     * Sends only when both tracking and the analytics opt-in are on. An empty code or message is
     * left off the event instead of being sent blank.
     */
    private void trackCabListError(String errorCode, String errorMsg) {
        if (AppUtils.isTrackingEnabled()) {
            Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            analyticsEventBuilder.category("cabs");
            analyticsEventBuilder.action(R.string.cabs_list_error);
            if (!TextUtils.isEmpty(errorCode)) {
                analyticsEventBuilder.extra(errorCode);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                analyticsEventBuilder.value(errorMsg);
            }
            if (AppUtils.isAnalyticsAllowed()) {
                Analytics.track(analyticsEventBuilder);
            }
        }
    }

    /**
     * Dropping the add-account listener keeps a paused fragment from starting auth flows; onResume
     * subscribes again. It also hides any progress view left by a request that has not finished.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
        hideProgress();
    }

    /**
     * Repeats the onPause release; the isUnsubscribed guard makes the second call a no-op.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
    }

    /**
     * Cancels the list request, the loader timer and the add-account listener, then hands the
     * composite holding the bus listeners and any pending signup, auth-param or token calls to
     * NetworkUtils.unsubscribe.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (findingCabsSubscription != null) {
            findingCabsSubscription.unsubscribe();
        }
        if (cabsFetchSubscription != null) {
            cabsFetchSubscription.unsubscribe();
        }
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Implemented by the parent fragment. It is called with true when a connected provider needs a
     * destination and none is set.
     */
    public interface DestinationRequiredListener {
        void onDestinationRequired(boolean value);
    }
}
