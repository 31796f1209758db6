/*
 * Hosts the cabs listing screen: a ViewPager of provider tabs, a settings tab that opens a
 * preference list, an offer mini banner and an offer popup. Tab and offer data arrive through
 * subjects held by CabsDataManager. fetchTabs and fetchOffer subscribe to those subjects, while
 * loadTabsForService and loadOffers force a fresh fetch whose emission only triggers that
 * resubscription, so the views are fed from the subject rather than from the fetch result.
 * showTabs rebuilds the adapter, the custom tab views and the preference rows, then opens the tab
 * chosen by selectedTab or CabsActivity.currentProvider. Bus subscriptions made in onCreate react
 * to location, drop, loading and offer events, and every subscription placed in rxSubs is disposed
 * in onDestroy.
 */
package com.valvaro.cabs.fragments;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.cabs.resources.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.FeedApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.google.android.gms.maps.model.LatLng;
import com.valvaro.cabs.CabIconMap;
import com.valvaro.cabs.CabOutstationFragment;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsImageSpan;
import com.valvaro.cabs.CabsListFragment;
import com.valvaro.cabs.CabsRsdHelper;
import com.valvaro.cabs.PublicTransportListFragment;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CabsAddAccountEvent;
import com.valvaro.cabs.data.CabsDataManager;
import com.valvaro.cabs.data.CabsTabsData;
import com.valvaro.cabs.data.TabsOffer;
import com.valvaro.cabs.dialogs.OfferDialog;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.CabsEventData;
import com.valvaro.cabs.constants.BookingCardType;
import modularity.cabs.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DestinationRequiredListener so a child list fragment can ask for a reload; the
 * request is forwarded as an empty item on reloadSubject.
 */
public class CabsFragment
        extends BaseFragment
        implements CabsListFragment.DestinationRequiredListener {
    private static final String TAG = CabsFragment.class.getSimpleName();
    /**
     * Combined with a service type, or with "cabs_selector", as the key for CabsRsdHelper.isUsed
     * and markUsed, so each FTUE hint is tracked separately per key.
     */
    public static final String wasTabShownPrefix = "was_tab_shown_";

    /**
     * getItem hands these locations to outstation and public transport tab fragments;
     * sourceLocation is also the location sent by loadTabsForService and loadOffers, and bus
     * events replace both values.
     */
    UserLocation sourceLocation;
    UserLocation destLocation;

    /**
     * Argument keys shared by newInstance and onCreate; changing only one side makes onCreate read
     * null.
     */
    private static final String sourceLocKey = "source_loc";
    private static final String destLocKey = "dest_loc";

    private TabLayout sortTabs;
    private TabsPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private LinearLayout container;
    private TextView errorMessage;
    private LinearLayout errorLayout;
    private JhampakView loader;
    /**
     * The settings tab and its fl_blinking_dot child are shared by setupTabViews, which may start
     * the dot, and the settings click handler, which hides it.
     */
    private View settingsTab;
    /**
     * Holds the rows built by renderPreferences; it stays GONE until the settings tab is clicked
     * or the one-time cabs_selector opening in setupTabViews shows it.
     */
    public LinearLayout preferenceLayout;

    /**
     * Stores all five values as serializable arguments. onCreate reads the three strings back with
     * getString, which works because String is Serializable; any of them may be null.
     */
    public static CabsFragment newInstance(UserLocation sourceLoc,
                                           UserLocation destLoc,
                                           String selectedTab,
                                           String serviceType,
                                           String ftueFeature) {
        CabsFragment cabsFragment = new CabsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(sourceLocKey, sourceLoc);
        arguments.putSerializable(destLocKey, destLoc);
        // These keys are literals here and in onCreate rather than constants, so both sites must
        // change together.
        arguments.putSerializable("tab", selectedTab);
        arguments.putSerializable("service_type", serviceType);
        arguments.putSerializable("ftue_feature", ftueFeature);
        cabsFragment.setArguments(arguments);
        return cabsFragment;
    }

    /**
     * Only passed when hiding the error layout, where showError ignores the text.
     */
    private String errorText = "";
    private static final String idKey = "id";
    /**
     * Keys of the request map sent by selectPreference: the tapped item id and a state of 1.
     */
    private static final String stateKey = "state";
    private static final String ftueFeatureKey = "ftue_feature";

    View offerLayout;
    private TextView offerTextView;
    private TextView ctaTextView;
    private ImageView offerImageView;
    /**
     * Last banner data from the offer subject. bannerFor reads it, and subscribeToOfferEvents sets
     * it to null so updateOfferBanner leaves the layout alone until new data arrives.
     */
    TabsOffer.OfferBanner offerBanner;

    /**
     * Reads the arguments and creates the bus, rxSubs and both subjects before the subscribe
     * helpers run, because those helpers add to rxSubs and their handlers push to the subjects.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackLandingPageView();
        sourceLocation = (UserLocation) getArguments().getSerializable(sourceLocKey);
        destLocation = (UserLocation) getArguments().getSerializable(destLocKey);
        selectedTab = getArguments().getString("tab");
        serviceType = getArguments().getString("service_type");
        ftueFeature = getArguments().getString("ftue_feature");
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        rxSubs = new rx.subscriptions.CompositeSubscription();
        activeIcon = getResources().getDrawable(R.drawable.tz_cab_active);
        inactiveIcon = getResources().getDrawable(R.drawable.tz_cab_inactive);
        showSettingsSubject = rx.subjects.PublishSubject.create();
        // The preference list opens by itself only once, in setupTabViews, and only when the
        // screen was opened with the cabs_selector feature.
        cabsSelectorPending = "cabs_selector".equals(ftueFeature);
        reloadSubject = rx.subjects.PublishSubject.create();
        subscribeToLocationEvents();
        subscribeToDropEvents();
        subscribeToLoadingEvents();
        subscribeToOfferEvents();
    }

    /**
     * Sends one landing-page event for each onCreate call.
     */
    private void trackLandingPageView() {
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
        clickEventBuilder.setScreen("Screen_Cabs_LandingPage")
                .setEventDesc("Screen_Cabs_LandingPage")
                .setEventCategory("Cabs");
        ZalretoApplication.getInstance().component().clickHandler().track(clickEventBuilder);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only looks up views and wires click handlers; the adapter is attached in onViewCreated.
        View view = inflater.inflate(R.layout.tz_cab_listing_fragment, container, false);
        sortTabs = (TabLayout) view.findViewById(R.id.tl_cab_sort_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.vp_cab_avail_listing);
        this.container = (LinearLayout) view.findViewById(R.id.ll_container);
        loader = (JhampakView) view.findViewById(R.id.initial_loader);
        errorLayout = (LinearLayout) view.findViewById(R.id.ll_error);
        errorMessage = (TextView) view.findViewById(R.id.tv_cab_listing_error_msg);
        settingsTab = view.findViewById(R.id.tab_settings);
        preferenceLayout = (LinearLayout) view.findViewById(R.id.preference_layout);
        ((TextView) view.findViewById(R.id.tv_no_cabs_try_again)).setOnClickListener(retryView -> loadTabsForService(null));
        offerLayout = view.findViewById(R.id.offer_layout);
        offerTextView = (TextView) view.findViewById(R.id.tv_offer_text);
        ctaTextView = (TextView) view.findViewById(R.id.tv_cta_text);
        offerImageView = (ImageView) view.findViewById(R.id.iv_offer_image);
        // The banner body and its CTA run the same handleBannerAction and differ only in the
        // tracked event.
        ViewObservables.throttledClicks(offerLayout).subscribe((Void click) -> onMiniBannerClicked());
        ViewObservables.throttledClicks(ctaTextView).subscribe((Void click) -> onMiniBannerCtaClicked());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter outlives view re-creation. It is created with an empty list only the first
        // time, so a returning view reuses the previous tabs until showTabs replaces them.
        if (pagerAdapter == null) pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), new ArrayList<CabsTabsData.Data>());
        ((CabsActivity) getActivity()).hidePaymentOptions();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        // The loader stays up until showTabs calls showContent or showError.
        showLoader(true);
        sortTabs.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager because that call rebuilds the TabLayout tabs from the
        // adapter and would drop custom views installed earlier.
        setupTabViews();
        updateTabs(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (getActivity() instanceof CabsActivity) {
                    CabsActivity cabsActivity = ((CabsActivity) getActivity());
                    String serviceType = pagerAdapter.getTab(position).serviceType;
                    // A static field read by showTabs, so a rebuilt tab list reopens on this
                    // provider when no selectedTab is set.
                    CabsActivity.currentProvider = serviceType;
                    boolean tabShownwithFTUE = pagerAdapter.getTab(position).showFTUE;
                    boolean visible = pagerAdapter.getTab(position).showSettings;
                    com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
                    // Read before the switch so the events can report whether the FTUE dot was
                    // still visible when the tab was picked; the dot is hidden only after
                    // tracking.
                    View tabView = sortTabs.getTabAt(position).getCustomView().findViewById(R.id.fl_blinking_dot);
                    analyticsEvent.putValue("Action", "click");
                    analyticsEvent.putValue("category", "Cabs");
                    // The matching is case sensitive, unlike containsServiceType and
                    // selectTabByService, which use equalsIgnoreCase.
                    switch (serviceType) {
                        case "uber":
                            cabsActivity.setDestinationHint(getString(R.string.tz_drop_location_upfront));
                            ClickEvents.EventBuilder uberEventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                            uberEventBuilder.setEventCategory("cabs");
                            uberEventBuilder.setEventDescFromResource(R.string.tz_cabs_uber_tab_clicked);
                            if (AppUtils.isClickTrackingEnabled()) {
                                ClickEvents.sendBasicClick(uberEventBuilder);
                            }
                            break;
                        case "outstation":
                            cabsActivity.setDestinationHint(getString(R.string.tz_drop_location_upfront));
                            ClickEvents.EventBuilder outstationEventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                            outstationEventBuilder.setEventCategory("cabs");
                            outstationEventBuilder.setEventDescFromResource(R.string.tz_cabs_outstation_tab_clicked);
                            if (tabView.getVisibility() == View.VISIBLE) {
                                outstationEventBuilder.setDesc2("yes");
                            } else {
                                outstationEventBuilder.setDesc2("no");
                            }
                            if (AppUtils.isClickTrackingEnabled()) {
                                ClickEvents.sendBasicClick(outstationEventBuilder);
                            }
                            break;
                        case "public_transport":
                            // The public transport tab sets the destination text itself, with the
                            // true flag, instead of only changing the hint.
                            cabsActivity.setDestination(getString(R.string.tz_enter_drop_location), true);
                            // This branch and the default one check the tab tracking flag; the
                            // other three branches check the click tracking flag.
                            if (AppUtils.isTabTrackingEnabled()) {
                                ClickEvents.EventBuilder publicTransportEventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                                publicTransportEventBuilder.setEventCategory("cabs");
                                publicTransportEventBuilder.setEventDescFromResource(R.string.tz_cabs_public_transport_tab_clicked);
                                if (tabView.getVisibility() == View.VISIBLE) {
                                    publicTransportEventBuilder.setDesc2("yes");
                                } else {
                                    publicTransportEventBuilder.setDesc2("no");
                                }
                                ClickEvents.sendBasicClick(publicTransportEventBuilder);
                            }
                            break;
                        case "other":
                            cabsActivity.setDestinationHint(getString(R.string.tz_drop_location_upfront));
                            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                            eventBuilder.setEventCategory("cabs");
                            eventBuilder.setEventDescFromResource(R.string.tz_cabs_other_services_tab_clicked);
                            if (AppUtils.isClickTrackingEnabled()) {
                                ClickEvents.sendBasicClick(eventBuilder);
                            }
                            break;
                        // Any service not listed above reports its serviceType as desc1, so one
                        // event description covers them all.
                        default:
                            if (AppUtils.isTabTrackingEnabled()) {
                                ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                                builder.setEventCategory("cabs");
                                builder.setEventDescFromResource(R.string.tz_cabs_tab_clicked);
                                builder.setDesc1(serviceType);
                                if (tabView.getVisibility() == View.VISIBLE) {
                                    builder.setDesc2("yes");
                                } else {
                                    builder.setDesc2("no");
                                }
                                ClickEvents.sendBasicClick(builder);
                            }
                            cabsActivity.setDestinationHint(getString(R.string.tz_enter_drop_location));
                            break;
                    }
                    if (tabView.getVisibility() == View.VISIBLE) {
                        tabView.setVisibility(View.GONE);
                    }
                    // The FTUE is marked used only for tabs flagged showFTUE. setupTabViews then
                    // skips that tab's dot on later visits.
                    if (tabShownwithFTUE) CabsRsdHelper.markUsed(wasTabShownPrefix, serviceType);
                    setSettingsVisible(visible);
                }
                // Runs even when the host is not a CabsActivity, so typefaces and the banner still
                // follow the page.
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Builds the preference rows lazily if showTabs has not filled them yet. It then tracks
        // the click, reports settings as false, marks the cabs_selector FTUE used, hides the dot
        // and finally shows the list.
        settingsTab.setOnClickListener(settingsView -> {
            if (preferenceItems != null && !preferenceItems.isEmpty() && preferenceLayout.getChildCount() == 0) {
                renderPreferences(preferenceItems);
            }
            // The dot is read before it is hidden, so desc2 says whether the hint was still
            // showing at click time.
            View blinkingDot = settingsView.findViewById(R.id.fl_blinking_dot);
            ClickEvents.EventBuilder selectorEventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("cabs").setScreen("cabs")
                    .setEventDescFromResource(R.string.tz_cabs_preferred_cab_provider_selector_clicked)
                    .setDesc1("cabs screen")
                    .setDesc2(blinkingDot.getVisibility() == View.VISIBLE ? getString(R.string.tz_yes)
                            : getString(R.string.tz_no));
            if (AppUtils.isClickTrackingEnabled()) {
                ClickEvents.sendBasicClick(selectorEventBuilder);
            }
            showSettingsSubject.onNext(false);
            CabsRsdHelper.markUsed(wasTabShownPrefix, "cabs_selector");
            settingsView.findViewById(R.id.fl_blinking_dot).setVisibility(View.GONE);
            // The coachmark counts as dismissed on the first settings click
            if (!PreferenceStore.getInstance().getBoolean("hint_shown", false)) {
                // The flag is set first, so every later click skips this block.
                PreferenceStore.getInstance().putBoolean("hint_shown", true);
                ClickEvents.EventBuilder coachmarkEventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(R.string.tz_cabs_preferred_cab_provider_coachmark_dismissed)
                        .setDesc2(getString(R.string.tz_gear_icon_clicked));
                if (AppUtils.isClickTrackingEnabled()) {
                    ClickEvents.sendBasicClick(coachmarkEventBuilder);
                }
                // Written here only on the first dismissal; selectPreference writes the same key
                // on each successful change.
                PreferenceStore.getInstance().putLong("cabs_preference_changed", System.currentTimeMillis());
            }
            preferenceLayout.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Returns true when a tabs subject exists and a subscription to it has been started, and false
     * when there is nothing to subscribe to, in which case onResume forces a fetch. Each call
     * replaces the earlier tabs subscription, so only one subscriber updates the views, and it
     * also refreshes the offer subscription.
     */
    final boolean fetchTabs() {
        boolean isLoading = false;
        // A null subject means no fetch has been made yet.
        if (CabsDataManager.getInstance().getTabsDataSubject() == null) {
            isLoading = false;
        } else {
            // Removing a subscription from a CompositeSubscription also unsubscribes it, so the
            // old subscriber stops receiving data.
            if (tabsSubscription != null) rxSubs.remove(tabsSubscription);
            // The subscription works on the rx.schedulers.Schedulers.io() scheduler and delivers on rx.android.schedulers.AndroidSchedulers.mainThread(),
            // where views are touched.
            rx.Subscription subscription = CabsDataManager.getInstance().getTabsDataSubject().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<CabsTabsData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(TAG, "onError: " + e);
                    // showTabs(null) shows the error layout and sends the error event.
                    showTabs(null);
                }

                @Override
                public void onNext(CabsTabsData cabsTabsData) {
                    // showTabs treats an empty list as an error and shows the error layout.
                    if (cabsTabsData.tabData.size() == 0) {
                        showTabs(cabsTabsData);
                        return;
                    }
                    // When the requested service is missing, validateServiceType starts a new
                    // fetch and showTabs is skipped until that fetch updates the subject. Example:
                    // serviceType "x" with tabs [outstation, other] calls loadTabsForService("x")
                    // instead of showing the two tabs.
                    if (!validateServiceType(cabsTabsData.tabData)) {
                        showTabs(cabsTabsData);
                    }
                }
            });

            rxSubs.add(subscription);
            // Kept so the next fetchTabs call can remove it.
            tabsSubscription = subscription;
            fetchOffer();
            isLoading = true;
        }

        return isLoading;
    }

    /**
     * Returns true only when a non-empty requested serviceType is absent from data and a fetch for
     * it has been started. When the service is present, it becomes selectedTab so showTabs opens
     * that tab. An empty or null serviceType returns false and changes nothing.
     */
    private boolean validateServiceType(ArrayList<CabsTabsData.Data> data) {
        boolean isLoading = false;
        if (!TextUtils.isEmpty(serviceType)) {
            if (!containsServiceType(serviceType, data)) {
                loadTabsForService(serviceType);
                isLoading = true;
            } else {
                isLoading = false;
                selectedTab = serviceType;
            }
        }
        return isLoading;
    }

    /**
     * Linear scan ignoring case; it returns false for an empty list.
     */
    private boolean containsServiceType(String serviceType, ArrayList<CabsTabsData.Data> data) {
        boolean contains = false;
        for (int index = 0; index < data.size(); index++) {
            if (data.get(index).serviceType.equalsIgnoreCase(serviceType)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Like fetchTabs, it replaces any earlier offer subscription and does nothing while the offer
     * subject is null. Each non-null emission replaces offerBanner, redraws the banner for the
     * current page and may show the popup.
     */
    private void fetchOffer() {
        if (CabsDataManager.getInstance().getOfferSubject() != null) {
            if (offerSubscription != null) rxSubs.remove(offerSubscription);
            rx.Subscription subscription = CabsDataManager.getInstance().getOfferSubject().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<TabsOffer>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(TAG, "onError: " + e);
                    offerLayout.setVisibility(View.GONE);
                }

                @Override
                public void onNext(TabsOffer tabsOffer) {
                    if (tabsOffer != null) {
                        offerBanner = tabsOffer.offerBanner;
                        // viewPager is null before onCreateView. The redraw is skipped then, but
                        // offerBanner is kept for the next updateTabs call.
                        if (viewPager != null) updateOfferBanner(viewPager.getCurrentItem());
                        showOfferPopup(tabsOffer.popupData);
                    }
                }
            });
            rxSubs.add(subscription);
            offerSubscription = subscription;
        }
    }

    /**
     * Emits when a child reports that a destination is needed; exposed through reloadEvents.
     */
    private rx.subjects.PublishSubject<Void> reloadSubject;
    private rx.Subscription tabsSubscription;
    private rx.Subscription offerSubscription;

    public rx.Observable<Void> reloadEvents() {
        return reloadSubject;
    }

    /**
     * Ignores results that arrive after the fragment is detached. A null or empty list shows the
     * error layout. Data equal to what is already shown only reveals the content. Anything else
     * rebuilds the adapter, the tab views and the preference rows, then selects the preferred tab.
     */
    private void showTabs(CabsTabsData cabsData) {
        if (getActivity() == null || !isAdded()) return;
        // Syncs the settings tab with the page shown before the new data is applied; the chosen
        // tab's flag is applied again further down.
        if (pagerAdapter != null && viewPager != null && getCurrentTab() != null) setSettingsVisible(getCurrentTab()
                .showSettings);
        if (cabsData == null || cabsData.tabData.size() == 0) {
            showError(true, getString(R.string.tz_error_fetching_data));
            // This error event is sent without checking a tracking flag.
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("cabs")
                    .setEventDesc(getString(R.string.tz_cabs_error_fetching_data)));
            return;
        }

        // Skips the rebuild only when both the tab list and the preference list compare equal to
        // the current ones, which keeps the current page and child fragments.
        if (pagerAdapter != null && pagerAdapter.getTabs().equals(cabsData.tabData) && preferenceItems != null && preferenceItems.equals(cabsData.preferenceItems)) {
            showContent(true);
            return;
        }
        // Stored before setupTabViews runs, so its cabs_selector opening sees the new list.
        preferenceItems = cabsData.preferenceItems;
        showContent(true);
        if (pagerAdapter == null) {
            pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), cabsData.tabData);
        } else {
            pagerAdapter.setTabs(cabsData.tabData);
        }

        // Setting the adapter and calling setupWithViewPager again recreates the TabLayout tabs,
        // which is why setupTabViews must follow.
        viewPager.setAdapter(pagerAdapter);
        sortTabs.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(0);
        setupTabViews();

        // The preferred tab is selectedTab (from the arguments or a validated serviceType), then
        // CabsActivity.currentProvider, then position 0. Example: selectedTab is null,
        // currentProvider is "outstation" and the tabs are [other, outstation], which gives
        // tabPosition 1.
        String selectedProvider = CabsActivity.currentProvider;
        if (!TextUtils.isEmpty(selectedTab)) selectedProvider = selectedTab;
        int tabPosition = 0;

        // Select the tab of the chosen provider, or the first one
        if (!TextUtils.isEmpty(selectedProvider)) {
            for (int i = 0; i < cabsData.tabData.size(); i++) {
                // This match is case sensitive, and a provider with no match leaves tabPosition at
                // 0.
                if (cabsData.tabData.get(i).serviceType.equals(selectedProvider)) {
                    tabPosition = i;
                    break;
                }
            }
        }

        // Settings visibility follows the chosen tab rather than the page shown before; the calls
        // below apply the selection state directly instead of relying on onPageSelected.
        setSettingsVisible(cabsData.tabData.get(tabPosition).showSettings);
        renderPreferences(cabsData.preferenceItems);
        sortTabs.getTabAt(tabPosition).getCustomView().setSelected(true);
        viewPager.setCurrentItem(tabPosition);
        updateTabs(tabPosition);
        showSettingsSubject.onNext(cabsData.tabData.get(tabPosition).showSettings);
        // This checks the first tab, not the selected one: when public transport leads the list,
        // the destination text is set on the activity.
        if ((pagerAdapter.getTab(0).serviceType).equals("public_transport")) {
            ((CabsActivity) getActivity()).setDestination(getString(R.string.tz_enter_drop_location), true);
        }
    }

    /**
     * Shows at most one popup at a time, found by offerPopupTag, and only while the map has not
     * been dragged. Showing it sets the dragged flag, which blocks further popups while that flag
     * stays set.
     */
    private void showOfferPopup(TabsOffer.PopupData popupData) {
        if (!((CabsActivity) getActivity()).isMapDragged()
                && popupData != null && getChildFragmentManager().findFragmentByTag(offerPopupTag) == null) {
            OfferDialog offerDialog = OfferDialog.newInstance(popupData.title, popupData.message,
                    popupData.cta.title, popupData.serviceType, popupData.offerText);
            // The listener acts only when which is 1. Action type 1 shows the CTA data as a toast
            // and switches to the service's tab, with one hard-coded service mapped to the "other"
            // tab. Action type 2 with connection type 1 posts an add-account event. The dialog is
            // dismissed whenever which is 1.
            offerDialog.setListener(which -> {
                if (which == 1) {
                    ClickEvents.EventBuilder ctaEventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("cabs")
                            .setEventDescFromResource(R.string.tz_cabs_offer_pop_up_ctas_clicked)
                            .setContent(String.valueOf(AppUtils.getServiceCode(popupData.serviceType))).setDesc1(popupData.title)
                            .setDesc2(popupData.message);
                    if (popupData.cta != null) {
                        ctaEventBuilder.setDesc3(popupData.cta.title);
                    }
                    ClickEvents.sendBasicClick(ctaEventBuilder);
                    if (popupData.cta.actionType == 1) {
                        ZalretoApplication.getInstance().showToast(popupData.cta.data);
                        if ("ola".equalsIgnoreCase(popupData.serviceType)) {
                            selectTabByService("other");
                        } else {
                            selectTabByService(popupData.serviceType);
                        }
                    } else if (popupData.cta.actionType == 2 && popupData.connectionType != 2 && popupData.connectionType == 1) {
                        sendAddAccountEventFromPopup(popupData);
                    }
                    offerDialog.dismissAllowingStateLoss();
                }
            });
            getChildFragmentManager().beginTransaction().add(offerDialog, offerPopupTag).commit();
            ((CabsActivity) getActivity()).setMapDragged(true);
            // The shown event is sent without a tracking flag check, and the time it was shown is
            // stored right after.
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("cabs")
                    .setEventDescFromResource(R.string.tz_cabs_offer_pop_up_shown)
                    .setContent(String.valueOf(AppUtils.getServiceCode(popupData.serviceType))).setDesc1(popupData.title)
                    .setDesc2(popupData.message);
            if (popupData.cta != null) {
                eventBuilder.setDesc3(popupData.cta.title);
            }
            ClickEvents.sendBasicClick(eventBuilder);
            PreferenceStore.getInstance().putLong("cab_offer_popup_shown_time", System.currentTimeMillis());
        }

    }

    /**
     * Builds a CabData from the popup fields and posts it on the bus as an add-account event. The
     * fields cross over: popupData.type fills the serviceType fields and popupData.serviceType
     * fills the type fields, the same as in sendAddAccountEventFromBanner.
     */
    private void sendAddAccountEventFromPopup(TabsOffer.PopupData popupData) {
        CabData cabData = new CabData();
        cabData.data = new CabData.Data();
        cabData.data.authenticated = popupData.authenticated;
        cabData.data.serviceType = popupData.type;
        cabData.type = popupData.serviceType;
        cabData.data.type = popupData.serviceType;
        cabData.data.signupType = popupData.signupType;
        // inappBooking arrives here as an int, and only 1 means true; the banner data already
        // holds a boolean.
        cabData.data.inAppBooking = popupData.inappBooking == 1;
        cabData.data.offerText = popupData.offerText;
        cabData.data.offerSubText = popupData.offerSubText;

        CabsAddAccountEvent event = new CabsAddAccountEvent();
        event.cabData = cabData;
        event.type = popupData.serviceType;
        event.serviceType = popupData.type;
        event.source = popupData.source;
        event.cabAuthParams = popupData.cabAuthParams;
        event.screen = BookingCardType.CAB_LISTING;
        eventBus.post(CabsEventBus.addAccountEvent, event);
    }

    private EventBus eventBus;
    String serviceType;
    private rx.subscriptions.CompositeSubscription rxSubs;
    private static final String offerPopupTag = "tag_offer_popup_dialog";

    /**
     * Puts a blinkable custom view on each TabLayout tab and starts at most one FTUE indicator.
     * That is the settings dot while the cabs_selector feature is unused; otherwise it is the dot
     * of the tab whose serviceType equals ftueFeature, if that tab allows FTUE. It must run after
     * each setupWithViewPager.
     */
    private void setupTabViews() {
        // Each rebuild closes the preference list, unless the one-time cabs_selector opening below
        // reopens it.
        preferenceLayout.setVisibility(View.GONE);
        boolean ftueUsed = false;
        if ("cabs_selector".equals(ftueFeature)) {
            if (!CabsRsdHelper.isUsed(wasTabShownPrefix, "cabs_selector")) {
                ftueUsed = true;
                startBlinking(settingsTab.findViewById(R.id.fl_blinking_dot),
                        settingsTab.findViewById(R.id.blinkdot), false);
                // On the first call from onViewCreated preferenceItems is still null, so the
                // opening waits for showTabs. cabsSelectorPending makes it happen only once.
                if (cabsSelectorPending && preferenceItems != null && preferenceItems.size() > 0) {
                    preferenceLayout.setVisibility(View.VISIBLE);
                    cabsSelectorPending = false;
                }
            }
        }
        int ftueIndex = -1;
        if (!ftueUsed && !TextUtils.isEmpty(ftueFeature)
                && !CabsRsdHelper.isUsed(wasTabShownPrefix, ftueFeature)) {
            // If several tabs share the service type, the last matching index is kept.
            for (int i = 0; i < pagerAdapter.getTabs().size(); i++) {
                if (ftueFeature.equals(pagerAdapter.getTabs().get(i).serviceType)) {
                    ftueIndex = i;
                }
            }
        }

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Inflated without a parent because setCustomView attaches it to the tab.
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.tz_blinkable_tab, null);
            sortTabs.getTabAt(i).setCustomView(tab);
            if (ftueIndex == i && pagerAdapter.getTab(i).showFTUE) {
                // Passing true only makes the dot container visible, without the pulsing
                // animation.
                startBlinking(tab.findViewById(R.id.fl_blinking_dot), tab.findViewById(R.id.blinkdot), true);
            }
        }
    }

    /**
     * The new state is always pushed to showSettingsSubject. Hiding the settings tab also hides
     * the preference list, so the list cannot stay open on a tab without settings.
     */
    private void setSettingsVisible(boolean visible) {
        showSettingsSubject.onNext(visible);
        if (visible) {
            settingsTab.setVisibility(View.VISIBLE);
        } else {
            settingsTab.setVisibility(View.GONE);
            preferenceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The last preference list from showTabs. It is compared against new data to skip rebuilds,
     * rendered into rows and read by selectedFtueText.
     */
    List<CabsTabsData.PreferenceItem> preferenceItems;

    /**
     * Rebuilds every row from scratch; a null or empty list leaves the existing rows untouched.
     * Each row stores its PreferenceViewHolder as the view tag, which selectPreference and its
     * callbacks read back.
     */
    private void renderPreferences(List<CabsTabsData.PreferenceItem> preferenceItems) {
        if (preferenceItems == null || preferenceItems.isEmpty()) return;
        preferenceLayout.removeAllViews();
        for (CabsTabsData.PreferenceItem preferenceItem : preferenceItems) {
            View preferenceView = LayoutInflater.from(getContext()).inflate(R.layout.tz_preference_item, preferenceLayout, false);
            preferenceLayout.addView(preferenceView);
            PreferenceViewHolder vh = new PreferenceViewHolder(preferenceView);
            vh.bind(preferenceItem);
            preferenceView.setTag(vh);
            // Each row's click goes to selectPreference, which finds the holder through the tag.
            preferenceView.setOnClickListener(this::selectPreference);
        }
        preferenceLayout.invalidate();
    }

    /**
     * Binds one preference row. bind draws the tick and title colour from item.isSelected, and
     * showPendingState greys the tick while a request is running.
     */
    private class PreferenceViewHolder {
        private TextView titleView;
        private ImageView tickView;
        public CabsTabsData.PreferenceItem item;

        public PreferenceViewHolder(View preferenceView) {
            titleView = (TextView) preferenceView.findViewById(R.id.preference_title);
            tickView = (ImageView) preferenceView.findViewById(R.id.preference_tick);
        }

        public void bind(CabsTabsData.PreferenceItem item) {
            this.item = item;
            titleView.setText(item.name);
            // bind resets alpha and the colour filter because the row may still carry the pending
            // look from showPendingState.
            tickView.setAlpha(1.0f);
            tickView.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
            titleView.setTextColor(getResources().getColor(item.isSelected ? R.color.theme_purple : R.color.text_black));
            tickView.clearColorFilter();
        }

        public void showPendingState() {
            tickView.setVisibility(View.VISIBLE);
            ColorMatrix bwMatrix = new ColorMatrix();
            // Saturation 0 turns the tick grey, and with alpha 0.35 the row reads as pending until
            // a callback rebinds it.
            bwMatrix.setSaturation(0);
            ColorMatrixColorFilter bwFilter = new ColorMatrixColorFilter(bwMatrix);
            tickView.setColorFilter(bwFilter);
            tickView.setAlpha(0.35f);
        }

        public void setSelectedState(boolean selected) {
            tickView.setAlpha(1.0f);
            tickView.clearColorFilter();
            tickView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            titleView.setTextColor(getResources().getColor(R.color.theme_purple));
        }
    }

    /**
     * Sends the tapped preference id with state 1 to updateCabsPreferences and shows the tick as
     * pending meanwhile. On success every row is rebound with only the tapped item selected, the
     * requested service is dropped and the tabs are refetched. On failure the rows return to their
     * previous state and a toast is shown. Either way the list closes.
     */
    private void selectPreference(View preferenceView) {
        final PreferenceViewHolder vh = (PreferenceViewHolder) preferenceView.getTag();
        HashMap<String, Integer> params = new HashMap<>();
        // The pending look is applied before the request, so the tap shows at once.
        vh.showPendingState();
        params.put(idKey, vh.item.id);
        params.put(stateKey, 1);
        FeedApi client = ZalretoApplication.getInstance().component().feedApi();
        rxSubs.add(client.updateCabsPreferences((Map) params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.log(TAG, "Unable to update cabs preference " + throwable);
                        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setEventCategory("cabs").setScreen("cabs")
                                .setEventDescFromResource(R.string.tz_cabs_preferred_cab_provider_selection_failed).setDesc1(vh.item.name));
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_cabs_preference_change_failure), Toast.LENGTH_LONG);
                        for (int i = 0; i < preferenceLayout.getChildCount(); i++) {
                            // Rebinding from the unchanged items removes the pending look, because
                            // isSelected was not modified before the request.
                            PreferenceViewHolder vh = (PreferenceViewHolder) preferenceLayout.getChildAt(i).getTag();
                            vh.bind(vh.item);
                        }
                        // After a failure the user has to reopen settings to try again.
                        preferenceLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setEventCategory("cabs")
                                .setScreen("cabs").setEventDescFromResource(R.string.tz_cabs_preferred_cab_provider_selected).setDesc1(vh.item.name);
                        if (AppUtils.isClickTrackingEnabled()) {
                            ClickEvents.sendBasicClick(builder);
                        }
                        PreferenceStore.getInstance().putLong("cabs_preference_changed", System.currentTimeMillis());
                        for (int i = 0; i < preferenceLayout.getChildCount(); i++) {
                            PreferenceViewHolder vh1 = (PreferenceViewHolder) preferenceLayout.getChildAt(i).getTag();
                            // Identity comparison with the holder captured at tap time picks out
                            // the tapped row.
                            if (vh1 == vh) {
                                vh1.item.isSelected = true;
                            } else vh1.item.isSelected = false;
                            vh1.bind(vh1.item);
                        }
                        preferenceLayout.setVisibility(View.GONE);
                        // Clearing the field and the argument stops validateServiceType from
                        // forcing the old service, also for a fragment that is re-created from its
                        // arguments; the next showTabs follows selectedTab, currentProvider or the
                        // first tab.
                        serviceType = null;
                        getArguments().remove("service_type");
                        loadTabsForService(null);
                    }
                }));
    }

    private String selectedTab;
    private boolean cabsSelectorPending;
    private String ftueFeature;

    /**
     * FragmentStatePagerAdapter over the current tab list. It creates each page's fragment by
     * service type and builds titles through tabTitle.
     */
    private class TabsPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
        private List<CabsTabsData.Data> tabs;

        public TabsPagerAdapter(FragmentManager fm, List<CabsTabsData.Data> tabs) {
            super(fm);
            // A null list is rejected at once because getCount and getTab dereference tabs
            // directly.
            if (tabs == null) throw new NullPointerException("Attempt to instantiate adapter with null data");
            this.tabs = tabs;
        }

        /**
         * The list is stored by reference, so getTabs returns the same instance that showTabs
         * passed in.
         */
        public void setTabs(List<CabsTabsData.Data> tabs) {
            this.tabs = tabs;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment baseFragment;
            // Outstation and public transport get their own fragment types with both locations;
            // every other service uses CabsListFragment keyed by its serviceType.
            switch (tabs.get(position).serviceType) {
                case "outstation": {
                    baseFragment = CabOutstationFragment.newInstance(sourceLocation, destLocation,
                            tabs.get(position).tabUrls, tabs.get(position).headerTitle);
                }
                break;
                case "public_transport":
                    baseFragment = PublicTransportListFragment.newInstance(sourceLocation, destLocation,
                            tabs.get(position).tabUrls, tabs.get(position).headerTitle);
                    break;
                default:
                    baseFragment = CabsListFragment.newInstance(getTab(position).tabUrls,
                            tabs.get(position).serviceType, tabs.get(position).headerTitle);
                    break;
            }
            return baseFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle(position);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        public List<CabsTabsData.Data> getTabs() {
            return tabs;
        }

        public CabsTabsData.Data getTab(int position) {
            // Out-of-range positions, including -1, return null instead of throwing.
            return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
        }
    }

    private Map<String, Drawable> drawableCache = new HashMap<>();
    private Drawable activeIcon;
    private Drawable inactiveIcon;

    /**
     * Looks up the tab's iconId in CabIconMap.iconByCategory. It returns null when the fragment is
     * detached or the id has no entry, and tabTitle then shows text only.
     */
    private Drawable loadTabIcon(int position, boolean active) {
        int iconId = pagerAdapter.getTab(position).iconId;
        Drawable iconDrawable = null;
        if (getActivity() != null && CabIconMap.iconByCategory.containsKey(iconId)) {
            iconDrawable = ContextCompat.getDrawable(getActivity(), CabIconMap.iconByCategory.get(iconId));
        }
        return iconDrawable;
    }

    /**
     * Sets the tab at position in bold and every other tab in regular, reapplies every title with
     * its icon, then redraws the offer banner for that position. Tabs without a custom view keep
     * their typeface but still get a new title.
     */
    private void updateTabs(int position) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = sortTabs.getTabAt(i);
            View customView = null;
            if (tabAt != null) {
                customView = tabAt.getCustomView();
            }
            if (i == position && customView != null) {
                ((TextView) customView.findViewById(android.R.id.text1)).setTypeface(ZalretoApplication.boldTypeface);
            } else if (customView != null) {
                ((TextView) customView.findViewById(android.R.id.text1)).setTypeface(ZalretoApplication.regularTypeface);
            }
            if (tabAt != null) {
                tabAt.setText(tabTitle(i));
            }
        }
        updateOfferBanner(position);
    }

    /**
     * Finds the banner for the current page and acts on it. Any failure, such as an empty tab list
     * or a null offerBanner, is logged instead of crashing the click.
     */
    final void onMiniBannerClicked() {
        try {
            TabsOffer.OfferBannerData bannerData = bannerFor(pagerAdapter.getTabs().get(viewPager.getCurrentItem()));
            if (bannerData != null) {
                handleBannerAction(bannerData);
                trackBannerEvent(R.string.tz_cabs_mini_banner_clicked, bannerData.name,
                        bannerData.serviceType);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    final void onMiniBannerCtaClicked() {
        try {
            TabsOffer.OfferBannerData bannerData = bannerFor(pagerAdapter.getTabs().get(viewPager.getCurrentItem()));
            if (bannerData != null) {
                handleBannerAction(bannerData);
                trackBannerEvent(R.string.tz_cabs_mini_banner_cta_clicked, bannerData.name,
                        bannerData.serviceType);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Action type 1 shows the CTA data as a toast and switches to the banner's service tab, with
     * one hard-coded service mapped to the "other" tab. Action type 2 posts an add-account event
     * for connection types 1 and 2. Any other value does nothing.
     */
    private void handleBannerAction(TabsOffer.OfferBannerData bannerData) {
        if (bannerData.cta.actionType == 1) {
            ZalretoApplication.getInstance().showToast(bannerData.cta.data);
            if ("ola".equalsIgnoreCase(bannerData.serviceType)) {
                selectTabByService("other");
            } else {
                selectTabByService(bannerData.serviceType);
            }
        } else if (bannerData.cta.actionType == 2) {
            if (bannerData.connectionType == 2) {
                sendAddAccountEventFromBanner(bannerData);
            } else if (bannerData.connectionType == 1) {
                sendAddAccountEventFromBanner(bannerData);
            }
        }
    }

    /**
     * Builds the same event shape as sendAddAccountEventFromPopup, with inappBooking already a
     * boolean.
     */
    private void sendAddAccountEventFromBanner(TabsOffer.OfferBannerData bannerData) {
        CabData cabData = new CabData();
        cabData.data = new CabData.Data();
        cabData.data.authenticated = bannerData.authenticated;
        cabData.data.serviceType = bannerData.type;
        cabData.type = bannerData.serviceType;
        cabData.data.type = bannerData.serviceType;
        cabData.data.signupType = bannerData.signupType;
        cabData.data.inAppBooking = bannerData.inappBooking;
        cabData.data.offerText = bannerData.offerText;
        cabData.data.offerSubText = bannerData.offerSubText;

        CabsAddAccountEvent event = new CabsAddAccountEvent();
        event.cabData = cabData;
        event.type = bannerData.serviceType;
        event.serviceType = bannerData.type;
        event.source = bannerData.source;
        event.cabAuthParams = bannerData.cabAuthParams;
        event.screen = BookingCardType.CAB_LISTING;
        eventBus.post(CabsEventBus.addAccountEvent, event);
    }

    /**
     * While offerBanner is null nothing changes. Otherwise it shows the banner entry for the tab
     * at position or hides the layout when there is none. Each showing may send a banner-shown
     * event and stores the time, so every page change to a banner tab counts as a new showing.
     * Exceptions, for example an index outside the tab list, hide the banner.
     */
    private void updateOfferBanner(int position) {
        try {
            if (offerBanner != null) {
                List<CabsTabsData.Data> tabData = pagerAdapter.getTabs();
                if (tabData.size() == 0 && tabData.size() < position) {
                    offerLayout.setVisibility(View.GONE);
                    return;
                }
                TabsOffer.OfferBannerData offerBannerData = bannerFor(tabData.get(position));
                if (offerBannerData == null) {
                    offerLayout.setVisibility(View.GONE);
                } else {
                    ViewUtils.setTextOrVisibility(offerTextView, offerBannerData.name, View.GONE);
                    ViewUtils.setTextOrVisibility(ctaTextView, offerBannerData.cta.title, View.GONE);
                    if (!TextUtils.isEmpty(offerBannerData.imageUrl)) {
                        offerImageView.setVisibility(View.VISIBLE);
                        // Glide loads the image asynchronously and shows the grey rectangle if
                        // loading fails.
                        com.bumptech.glide.Glide.with(offerImageView.getContext())
                                .load(offerBannerData.imageUrl)
                                .error(R.drawable.tz_rectangle_gray)
                                .into(offerImageView);
                    } else {
                        offerImageView.setVisibility(View.GONE);
                    }
                    offerLayout.setVisibility(View.VISIBLE);
                    ClickEvents.EventBuilder eventBuilder =
                            new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                    .setEventCategory("cabs")
                                    .setEventDescFromResource(R.string.tz_cabs_mini_banner_shown)
                                    .setDesc1(offerBannerData.name).setDesc2(offerBannerData.serviceType);
                    if (offerBannerData.cta != null) {
                        eventBuilder.setDesc3(offerBannerData.cta.title);
                    }
                    if (AppUtils.isBannerTrackingEnabled()) {
                        ClickEvents.sendBasicClick(eventBuilder);
                    }
                    PreferenceStore.getInstance().putLong("cab_offer_banner_shown_time", System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            Logger.logObject(TAG, (Object) e);
            offerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only two service types have entries, read from offerBanner.uber and offerBanner.other; any
     * other service returns null. offerBanner must be non-null: updateOfferBanner checks it, and
     * the click handlers catch the exception.
     */
    private TabsOffer.OfferBannerData bannerFor(CabsTabsData.Data tab) {
        if ("uber".equalsIgnoreCase(tab.serviceType)) {
            return offerBanner.uber;
        } else if ("other".equalsIgnoreCase(tab.serviceType)) {
            return offerBanner.other;
        }
        return null;
    }

    private void trackBannerEvent(@android.support.annotation.AnyRes int resourceId, String bannerName, String serviceType) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(resourceId)
                .setDesc1(bannerName).setDesc2(serviceType));
    }

    /**
     * Adds three leading spaces when an icon exists and lays the icon span over the first space,
     * so a gap stays between the icon and the text. Example: tabName "Auto" with an icon becomes "
     * Auto" with the span on index 0 to 1.
     */
    private CharSequence tabTitle(int position) {
        Drawable drawable = loadTabIcon(position, position == viewPager.getCurrentItem());
        SpannableString title = new SpannableString((drawable == null ? "" : "   ")
                + pagerAdapter.getTab(position).tabName);
        if (drawable != null) {
            // The span draws with the drawable's bounds, so they are set to the intrinsic size
            // first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            title.setSpan(new CabsImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return title;
    }

    /**
     * Event type 4 on cardTypeEvent switches the activity into its booking state, but only while
     * the fragment is added to a CabsActivity.
     */
    private void subscribeToLoadingEvents() {
        rxSubs.add(
                eventBus.subscribe(CabsEventBus.cardTypeEvent, rx.observers.Subscribers.create((CabsEventData event) -> {
                    if (isAdded() && event.type == 4 && getActivity() instanceof CabsActivity) {
                        ((CabsActivity) getActivity()).showBookingState(true, false);
                    }
                }))
        );
    }

    /**
     * A new source location updates sourceLocation and notifies the activity. It then either
     * reuses the tabs subject (inside the service area) or starts a non-forced fetch whose
     * emission calls fetchTabs. A null location only resubscribes to the current subject.
     * cabDetailsEvent only updates destLocation.
     */
    private void subscribeToLocationEvents() {
        rxSubs.add(
                eventBus.subscribe(CabsEventBus.cabListEvent, rx.observers.Subscribers.create((UserLocationEvent event) -> {
                    if (event.location != null) {
                        sourceLocation = event.location;
                        if (getActivity() instanceof CabsActivity) {
                            ((CabsActivity) getActivity()).onSourceLocationChanged();
                        }
                        if (isWithinServiceArea(sourceLocation)) {
                            fetchTabs();
                        } else {
                            // Runs off the main thread without observeOn;
                            // CabsFragmentTabsSubscriber then calls fetchTabs, whose own observeOn
                            // moves view updates onto the main thread.
                            CabsDataManager.getInstance().fetchTabsData(event.location, serviceType, false)
                                    .subscribeOn(rx.schedulers.Schedulers.io())
                                    .subscribe(new CabsFragmentTabsSubscriber(this));
                        }
                    } else {
                        fetchTabs();
                    }
                }))
        );
        rxSubs.add(
                eventBus.subscribe(CabsEventBus.cabDetailsEvent, rx.observers.Subscribers.create((UserLocationEvent event) -> {
                    // A null location here clears destLocation; only tab fragments created
                    // afterwards see the new value.
                    destLocation = event.location;
                }))
        );
    }

    // True when there is no location or it lies within 1000 of the fixed reference point
    private boolean isWithinServiceArea(UserLocation location) {
        // A null location counts as inside. Example: a location exactly at the reference point has
        // distance 0 and returns true.
        return location == null || MapUtils.distanceBetween(
                new LatLng(location.lat, location.lon),
                new LatLng(22.855929, 78.881836)) < 1000;
    }

    /**
     * Each String posted on stringEvent forces a tab fetch for that service.
     */
    private void subscribeToDropEvents() {
        rxSubs.add(
                eventBus.subscribe(CabsEventBus.stringEvent, rx.observers.Subscribers.create((String service) -> loadTabsForService(service)))
        );
    }

    /**
     * Shows the loader and forces a fetch. The result is not used directly; fetchTabs reads it
     * from the data manager subject. On error the error layout is shown.
     */
    private void loadTabsForService(@Nullable String service) {
        // showLoader hides both the content and the error layout, so the old tabs stay hidden
        // during the forced fetch.
        showLoader(true);
        rxSubs.add(CabsDataManager.getInstance().fetchTabsData(sourceLocation, service, true)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CabsTabsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.log(TAG, "onError : " + throwable);
                        showTabs(null);
                    }

                    @Override
                    public void onNext(CabsTabsData cabsTabsData) {
                        // The emitted data is ignored; fetchTabs subscribes to the data manager's
                        // subject and receives it there.
                        fetchTabs();
                    }
                }));
    }

    /**
     * Forces an offer fetch for the service and, once it emits, resubscribes through fetchOffer.
     * Errors are only logged, so the banner stays hidden as the caller left it.
     */
    private void loadOffers( @Nullable String service) {
        rxSubs.add(CabsDataManager.getInstance().fetchOffer(sourceLocation, service, true)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<TabsOffer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.log(TAG, "onError : " + throwable);
                    }

                    @Override
                    public void onNext(TabsOffer tabsOffer) {
                        fetchOffer();
                    }
                }));
    }

    /**
     * Returns the tab under the current page, or null.
     */
    public CabsTabsData.Data getCurrentTab() {
        // pagerAdapter and viewPager are set in onViewCreated and onCreateView, so this must not
        // be called before those run.
        return pagerAdapter.getTab(viewPager.getCurrentItem());

    }

    /**
     * Returns the ftueText of the first preference marked selected, or null when none is selected
     * or no list has arrived.
     */
    public String selectedFtueText() {
        if (preferenceItems != null) {
            for (CabsTabsData.PreferenceItem item : preferenceItems) {
                if (item.isSelected) return item.ftueText;
            }
        }
        return null;
    }

    /**
     * A PublishSubject exposed through getShowSettings. It holds no current value, so a subscriber
     * sees only the changes made after it subscribes.
     */
    rx.subjects.PublishSubject<Boolean> showSettingsSubject;

    /**
     * Always makes the dot container visible. With showDot false it also starts an endless pulse
     * on blinkView: 500 ms cycles scaling from 1x to 3x around its centre while alpha fades from 1
     * to 0.5. AnimationSet(false) lets each child keep its own interpolator.
     */
    private void startBlinking(View dotContainer, View blinkView, boolean showDot) {
        dotContainer.setVisibility(View.VISIBLE);
        if (showDot) return;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        blinkView.startAnimation(animationSet);
    }

    /**
     * The three show methods are exclusive: showing one hides the other two, and the calls do not
     * recurse because each calls the others only with false.
     */
    private void showLoader(boolean show) {
        if (show) {
            // errorText only fills the parameter; hiding ignores the text.
            showError(false, errorText);
            showContent(false);
            loader.setVisibility(View.VISIBLE);
            loader.startLoading();
        } else {
            loader.setVisibility(View.GONE);
        }
    }

    private void showError(boolean show, String error) {
        if (show) {
            showContent(false);
            showLoader(false);
            errorLayout.setVisibility(View.VISIBLE);
            errorMessage.setText(error);
        } else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    private void showContent(boolean show) {
        if (show) {
            showError(false, errorText);
            showLoader(false);
            ViewUtils.setVisibility(container, View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the container's space while the loader or the error
            // is shown.
            ViewUtils.setVisibility(container, View.INVISIBLE);
        }
    }

    public rx.Observable<Boolean> getShowSettings() {
        return showSettingsSubject;
    }

    /**
     * cardTypeEvent type 7 carries a service String in data. The banner is hidden and cleared, the
     * matching tab is selected and offers are refetched for that service. subscribeToLoadingEvents
     * watches the same bus event for type 4.
     */
    private void subscribeToOfferEvents() {
        rxSubs.add(
                eventBus.subscribe(CabsEventBus.cardTypeEvent, rx.observers.Subscribers.create((CabsEventData event) -> {
                    if (event.type == 7) {
                        String service = (String) event.data;
                        offerLayout.setVisibility(View.GONE);
                        offerBanner = null;
                        selectTabByService(service);
                        loadOffers(service);
                    }
                }))
        );
    }

    /**
     * Ignores case and selects the first matching tab, updating its styling and the settings
     * signal directly. It does nothing before the views exist or when no tab matches.
     */
    private void selectTabByService(String serviceType) {
        if (pagerAdapter == null || viewPager == null) return;
        List<CabsTabsData.Data> tabs = pagerAdapter.getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            CabsTabsData.Data tab = tabs.get(i);
            if (tab.serviceType.equalsIgnoreCase(serviceType)) {
                sortTabs.getTabAt(i).getCustomView().setSelected(true);
                viewPager.setCurrentItem(i);
                updateTabs(i);
                showSettingsSubject.onNext(tab.showSettings);
                return;
            }
        }
    }

    @Override
    public void onDestinationRequired(boolean isDestinationRequired) {
        // Only true requests are forwarded, and subscribers of reloadEvents receive a null item.
        if (isDestinationRequired) reloadSubject.onNext((Void) null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resubscribes to existing tab data when a subject exists; otherwise it forces
        // a first fetch with no preferred service.
        if (!fetchTabs()) {
            loadTabsForService(null);
        }
    }

    @Override
    public void onStop() {
        // Settings visibility is reported false whenever the screen stops.
        showSettingsSubject.onNext(false);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Clears the requested service and tab, disposes every subscription held in rxSubs and
        // clears the data manager's user location. The static CabsActivity.currentProvider is left
        // as it is, so the next instance can still open on that provider.
        super.onDestroy();
        showSettingsSubject.onNext(false);
        serviceType = null;
        selectedTab = null;
        NetworkModule.disposeSubscription(rxSubs);
        CabsDataManager.getInstance().setUserLocation(null);
    }
}
