/*
 * Shows cab options as a tabbed ViewPager linked to a TabLayout, plus a panel of cab providers the
 * user can mark as preferred. Cab data comes from CabsDataManager through loadCabs or
 * loadCabsForService and reaches showCabs. showCabs switches between the loader, error and content
 * views, and rebuilds the tabs only when the tabs or providers differ from those already shown.
 * Source, destination and service-type events from the app EventBus update state or trigger
 * reloads. Subscriptions are collected in one CompositeSubscription that onDestroy releases, and
 * first-time hints appear as blinking dots whose seen state is kept in FtuePrefs.
 */
package com.zalreto.ui.cabs;


import com.valvaro.cabs.CabsActivity;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.data.cabs.CabsDataManager;
import com.zalreto.ui.offlinecabs.data.CabsResponse;
import com.zalreto.ui.cabs.util.DistanceUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.rx.eventbus.events.LocationChangedEvent;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CabsFragment extends BaseFragment implements CabsListFragment.DestinationRequiredListener {

    /**
     * Passed into each page fragment the pager adapter creates; both are replaced when location
     * events arrive.
     */
    private UserLocation mSourceLocation;
    private UserLocation mDestLocation;
    private static final String TAG = CabsFragment.class.getSimpleName();
    private static final String DEST_LOC_KEY = "dest_loc";
    private static final String SOURCE_LOC_KEY = "source_loc";
    /**
     * STATE_KEY and ID_KEY build the preference update request body, for example {id: provider id,
     * state: SELECTED_STATE}.
     */
    private static final String STATE_KEY = "state";

    private static final String ID_KEY = "id";
    private static final int SELECTED_STATE = 1;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private CabsPagerAdapter mPagerAdapter;

    /**
     * Emits when a child page reports that it needs a destination; other code reads it through
     * getRefreshObservable.
     */
    private rx.subjects.PublishSubject<Void> mRefreshSubject;
    /**
     * Emits whether the settings gear applies to the current tab; false is also pushed on stop, on
     * destroy and when the selector panel is opened.
     */
    private rx.subjects.PublishSubject<Boolean> mVisibilitySubject;
    private EventBus mEventBus;
    private CompositeSubscription mSubscriptions;
    /**
     * Tab type from the arguments; when set, it wins over CabsActivity.pendingTab in choosing the
     * first page, and onDestroy clears it.
     */
    private String selectedTab;

    private JhampakView initialLoader;
    private LinearLayout contentContainer;
    private LinearLayout errorLayout;

    private View tabSettingsView;

    /**
     * Holds one row per cab provider, filled by renderPreferences and shown or hidden as the gear
     * and the selection flow require.
     */
    public LinearLayout preferenceLayout;

    /**
     * Bundled fallback icons returned while a tab's remote icon is still loading.
     */
    private Drawable mActiveIcon;
    private Drawable mInactiveIcon;
    /**
     * Keyed by the resolved URL from AppUtils.getImageUrl, and written only by cacheTabIcon on the
     * main thread.
     */
    private Map<String, Drawable> mDrawableCache = new HashMap<>();
    /**
     * Joined with a tab type or with the cab-selector value as the FtuePrefs key, so each hint is
     * recorded as seen separately.
     */
    public static final String TAB_SHOWN_KEY_PREFIX = "was_tab_shown_";
    private static final String FTUE_FEATURE_KEY = "ftue_feature";
    private static final String FTUE_CABS_SELECTOR_VALUE = "cabs_selector";
    private String ftueFeature;
    /**
     * Providers from the last applied response; null until showCabs first rebuilds the tabs.
     */
    private List<CabsResponse.CabProvider> providers;
    private String serviceType;
    /**
     * One-shot flag: it is true only when the FTUE feature is the cab selector, and setupTabIcons
     * clears it after opening the panel once.
     */
    private boolean showCabsSelector;

    /**
     * The tab and service type are stored with putSerializable but read back with getString; this
     * works because both are Strings.
     */
    public static CabsFragment newInstance(UserLocation sourceLocation, UserLocation destLocation,
                                           String selectedTab, String serviceType, String ftueFeature ) {
        CabsFragment fragment = new CabsFragment();
        Bundle args = new Bundle();
        args.putSerializable(SOURCE_LOC_KEY, sourceLocation);
        args.putSerializable(DEST_LOC_KEY, destLocation);
        args.putSerializable("tab", selectedTab);
        args.putSerializable("service_type", serviceType);
        args.putSerializable(FTUE_FEATURE_KEY, ftueFeature);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackLandingPageView();
        mSourceLocation = (UserLocation) getArguments().getSerializable(SOURCE_LOC_KEY);
        mDestLocation = (UserLocation) getArguments().getSerializable(DEST_LOC_KEY);
        selectedTab = getArguments().getString("tab");
        serviceType = getArguments().getString("service_type");
        ftueFeature = getArguments().getString(FTUE_FEATURE_KEY);
        mEventBus = ZalretoApplication.getInstance().getAppComponent().getEventBus();
        // Created before loadCabs, subscribeEvents and subscribeToRefresh below, because each of
        // them adds subscriptions to it.
        mSubscriptions = new CompositeSubscription();

        mActiveIcon = getResources().getDrawable(R.drawable.cab_active);
        mInactiveIcon = getResources().getDrawable(R.drawable.cab_inactive);
        // Both subjects must exist before loadCabs, because showCabs and setTabSettingsVisible
        // emit on mVisibilitySubject.
        mVisibilitySubject = rx.subjects.PublishSubject.create();
        showCabsSelector = FTUE_CABS_SELECTOR_VALUE.equals(ftueFeature);
        mRefreshSubject = rx.subjects.PublishSubject.create();
        loadCabs();
        subscribeEvents();
        subscribeToRefresh();
    }

    /**
     * Sends one screen event with category Cabs each time the fragment is created.
     */
    private void trackLandingPageView() {
        com.segment.analytics.Properties propertyMap = new com.segment.analytics.Properties();
        propertyMap.putValue("category", "Cabs");
        AnalyticsTracker.trackScreen("Screen_Cabs_LandingPage",propertyMap);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cab_listing_fragment, container, false);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tl_cab_sort_tabs);
        mViewPager = (ViewPager) rootView.findViewById(R.id.vp_cab_avail_listing);
        contentContainer = (LinearLayout) rootView.findViewById(R.id.ll_container);
        initialLoader = (JhampakView) rootView.findViewById(R.id.initial_loader);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.ll_error);
        tabSettingsView = rootView.findViewById(R.id.tab_settings);
        preferenceLayout = (LinearLayout) rootView.findViewById(R.id.preference_layout);
        // Retry asks for the default service rather than the last requested one.
        rootView.findViewById(R.id.tv_no_cabs_try_again).setOnClickListener(this::onRetryClicked);
        return rootView;
    }


    private void onRetryClicked(View view) {
        loadCabsForService(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is kept when the view is recreated, so tabs already loaded are reused;
        // before any data arrives it starts with an empty list.
        if (mPagerAdapter == null) {
            mPagerAdapter = new CabsPagerAdapter(getChildFragmentManager(), new ArrayList<>());
        }
        mViewPager.setAdapter(mPagerAdapter);
        // ViewPager raises limits below 1 to 1, so the neighbouring pages are still created.
        mViewPager.setOffscreenPageLimit(0);
        showLoading(true);
        mTabLayout.setupWithViewPager(mViewPager);
        // Must follow setupWithViewPager, because it sets custom views on the tabs that call
        // creates.
        setupTabIcons();
        updateTabTitles(mViewPager.getCurrentItem());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (getActivity() instanceof CabsActivity) {
                    CabsActivity activity = (CabsActivity) getActivity();

                    String tab = mPagerAdapter.getTab(position).type;
                    CabsActivity.pendingTab = tab;

                    boolean intendedOpen = mPagerAdapter.getTab(position).showFtue;
                    boolean tabVisibility = mPagerAdapter.getTab(position).showSettings;
                    com.segment.analytics.Properties propeties = new com.segment.analytics.Properties();
                    // The custom view comes from setupTabIcons. Its dot's visibility is read here,
                    // before it is hidden below, so the analytics value tells whether the hint was
                    // still showing.
                    final View view = mTabLayout.getTabAt(position).getCustomView();
                    View viewDot = view.findViewById(R.id.fl_blinking_dot);
                    propeties.putValue("Action", "click");
                    propeties.putValue("category", "Cabs");
                    // public_transport sets drop text, while uber, other and outstation set the
                    // upfront drop hint and others set the generic hint. public_transport and the
                    // default case are gated by isTabTrackingEnabled; the named cab cases use
                    // isTrackingEnabled.
                    switch (tab) {
                        case "public_transport":
                            activity.setDropText(getString(R.string.enter_drop_location), true);
                            if (AppUtils.isTabTrackingEnabled()) {
                                AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                        .setCategory("cabs")
                                        .setAction(R.string.cabs_public_transport_tab_clicked);
                                if (viewDot.getVisibility() == View.VISIBLE) {
                                    analyticsEventBuilder.setValue("yes");
                                } else {
                                    analyticsEventBuilder.setValue("no");
                                }
                                Analytics.track(analyticsEventBuilder);
                            }
                            break;
                        case "uber":
                            activity.setDropHint(getString(R.string.drop_location_upfront));
                            AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                    .setCategory("cabs")
                                    .setAction(R.string.cabs_uber_tab_clicked);
                            if (AppUtils.isTrackingEnabled()) {
                                Analytics.track(analyticsEventBuilder);
                            }
                            break;
                        case "other":
                            activity.setDropHint(getString(R.string.drop_location_upfront));
                            analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                    .setCategory("cabs")
                                    .setAction(R.string.cabs_other_services_tab_clicked);
                            if (AppUtils.isTrackingEnabled()) {
                                Analytics.track(analyticsEventBuilder);
                            }
                            break;
                        case "outstation":
                            activity.setDropHint(getString(R.string.drop_location_upfront));
                            analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                    .setCategory("cabs")
                                    .setAction(R.string.cabs_outstation_tab_clicked);
                            if (viewDot.getVisibility() == View.VISIBLE) {
                                analyticsEventBuilder.setValue("yes");
                            } else {
                                analyticsEventBuilder.setValue("no");
                            }
                            if (AppUtils.isTrackingEnabled()) {
                                Analytics.track(analyticsEventBuilder);
                            }
                            break;

                        default:
                            if (AppUtils.isTabTrackingEnabled()) {
                                AnalyticsEventBuilder analyticsEventBuilder1 = new AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                        .setCategory("cabs")
                                        .setAction(R.string.cabs_tab_clicked)
                                        .setLabel(tab);
                                if (viewDot.getVisibility() == View.VISIBLE) {
                                    analyticsEventBuilder1.setValue("yes");
                                } else {
                                    analyticsEventBuilder1.setValue("no");
                                }
                                Analytics.track(analyticsEventBuilder1);
                            }
                            activity.setDropHint(getString(R.string.enter_drop_location));
                            break;
                    }

                    // The dot is hidden only after every branch above has read its visibility.
                    if (viewDot.getVisibility() == View.VISIBLE) {
                        viewDot.setVisibility(View.GONE);
                    }

                    // Only tabs flagged showFtue record their hint as seen, under the prefix plus
                    // the tab type.
                    if (intendedOpen) {
                        FtuePrefs.setShown(TAB_SHOWN_KEY_PREFIX, tab);
                    }
                    setTabSettingsVisible(tabVisibility);
                }
                // Runs for any host: it bolds the selected title and rebuilds every title with the
                // active or inactive icon.
                updateTabTitles(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabSettingsView.setOnClickListener(this::showCabsSelectorHint);
    }

    private void showCabsSelectorHint(View view) {
        // Rows are rendered here only when providers are known but the panel is still empty.
        if (providers != null && !providers.isEmpty() && preferenceLayout.getChildCount() == 0) {
            renderPreferences(providers);
        }
        View blinkingDot = view.findViewById(R.id.fl_blinking_dot);
        // The value is yes when the blinking dot was still visible at tap time; it is read before
        // the dot is hidden below.
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs")
                .setSource("cabs")
                .setAction(R.string.cabs_preferred_cab_provider_selector_clicked)
                .setLabel("cabs screen")
                .setValue(blinkingDot.getVisibility() == View.VISIBLE ? getString(R.string.yes) : getString(R.string.no));
        if (AppUtils.isTrackingEnabled()) {
            Analytics.track(analyticsEventBuilder);
        }

        mVisibilitySubject.onNext(false);
        FtuePrefs.setShown(TAB_SHOWN_KEY_PREFIX, FTUE_CABS_SELECTOR_VALUE);
        view.findViewById(R.id.fl_blinking_dot).setVisibility(View.GONE);
        // The hint_shown flag limits the coachmark-dismissed event and the timestamp write to the
        // first tap made while the flag is unset.
        if (!Preferences.getInstance().getBoolean("hint_shown", false)) {
            Preferences.getInstance().putBoolean("hint_shown", true);
            analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance())
                    .setCategory("cabs")
                    .setAction(R.string.cabs_preferred_cab_provider_coachmark_dismissed)
                    .setValue(getString(R.string.gear_icon_clicked));
            if (AppUtils.isTrackingEnabled()) {
                Analytics.track(analyticsEventBuilder);
            }
            Preferences.getInstance().putLong("cabs_preference_changed",
                    System.currentTimeMillis());
        }
        preferenceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Subscribes only when CabsDataManager has an observable. Responses with zero tabs are ignored
     * and leave the current view as it is, and errors go to showCabs(null), which shows the error
     * layout. Called from onCreate, from onResume and after each fetch.
     */
    private void loadCabs() {
        if (CabsDataManager.getInstance().getCabsObservable() != null) {
            Subscription subscription = CabsDataManager.getInstance().getCabsObservable().d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Subscriber<CabsResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, "onError: " + e);
                            showCabs(null);
                        }

                        @Override
                        public void onNext(CabsResponse cabsResponse) {
                            if (cabsResponse.tabs.size() != 0) {
                                showCabs(cabsResponse);
                            }
                        }
                    });
            mSubscriptions.add(subscription);
        }
    }

    public Observable<Void> getRefreshObservable() {
        return mRefreshSubject;
    }

    /**
     * Settings visibility is synced first. A null or empty response shows the error layout. If the
     * tabs and providers are equal to those shown, only the content view is shown, so the current
     * page and its fragments stay. Otherwise the providers are replaced, the adapter is refreshed,
     * the tab layout is linked again, the custom tab views are recreated and a page is chosen.
     */
    private void showCabs(CabsResponse response) {
        if (mPagerAdapter != null && mViewPager != null && getSelectedTab() != null)
            setTabSettingsVisible(getSelectedTab().showSettings);
        if (response == null || response.tabs.size() == 0) {
            showError(true);
            return;
        }

        if (mPagerAdapter != null && mPagerAdapter.getTabs().equals(response.tabs) && providers != null && providers.equals(response.providers)) {
            showContent(true);
        } else {
            providers = response.providers;
            showContent(true);

            if (mPagerAdapter == null) {
                mPagerAdapter = new CabsPagerAdapter(getChildFragmentManager(), response.tabs);
            } else {
                mPagerAdapter.setTabs(response.tabs);
            }
            mViewPager.setAdapter(mPagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mViewPager.setOffscreenPageLimit(0);
            setupTabIcons();
            // The selectedTab argument wins over pendingTab, and the first tab with a matching
            // type is used. For tabs [uber, other, outstation], "outstation" gives position 2; no
            // match or an empty value gives 0.
            String selected = CabsActivity.pendingTab;
            if (!TextUtils.isEmpty(selectedTab))
                selected = selectedTab;
            int tabPosition = 0;
            if (!TextUtils.isEmpty(selected))
                for (int i = 0; i < response.tabs.size(); i++) {
                    if (response.tabs.get(i).type.equals(selected)) {
                        tabPosition = i;
                        break;
                    }
                }
            setTabSettingsVisible(response.tabs.get(tabPosition).showSettings);
            renderPreferences(response.providers);
            // Marks the new custom view as selected for its own drawable state, because
            // setupTabIcons has just replaced it.
            mTabLayout.getTabAt(tabPosition).getCustomView().setSelected(true);
            mViewPager.setCurrentItem(tabPosition);
            updateTabTitles(tabPosition);
            mVisibilitySubject.a(response.tabs.get(tabPosition).showSettings);
            // When the first tab is public_transport, the host's drop text is set; the cast
            // requires a CabsActivity host.
            if (mPagerAdapter.getTab(0).type.equals("public_transport")) {
                ((CabsActivity) getActivity()).setDropText(getString(R.string.enter_drop_location), true);
            }
        }
    }

    /**
     * Hides the panel, then shows at most one FTUE hint, the gear or a single tab; the
     * cab-selector hint takes priority over tab hints.
     */
    private void setupTabIcons() {
        preferenceLayout.setVisibility(View.GONE);
        //setting FTUE for tabs
        boolean cabsSelectorFtue = false;
        if (FTUE_CABS_SELECTOR_VALUE.equals(ftueFeature) && !FtuePrefs.isShown(TAB_SHOWN_KEY_PREFIX, FTUE_CABS_SELECTOR_VALUE)) {
            startBlinking(tabSettingsView.findViewById(R.id.fl_blinking_dot),
                    tabSettingsView.findViewById(R.id.blinkdot), false);
            // The panel opens here at most once per fragment instance, and only when providers are
            // already known.
            if (showCabsSelector && providers != null && providers.size() > 0) {
                preferenceLayout.setVisibility(View.VISIBLE);
                showCabsSelector = false;
            }
            cabsSelectorFtue = true;
        }

        int blinkIndex = -1;
        // The loop does not break, so the last tab whose type matches wins; -1 means no tab hint.
        if (!cabsSelectorFtue && !TextUtils.isEmpty(ftueFeature) && !FtuePrefs.isShown(TAB_SHOWN_KEY_PREFIX, ftueFeature)) {
            for (int i = 0; i < mPagerAdapter.getTabs().size(); i++) {
                if (ftueFeature.equals(mPagerAdapter.getTabs().get(i).type)) {
                    blinkIndex = i;
                }
            }
        }

        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            // A fresh custom view is made for every tab, because setupWithViewPager recreates the
            // tabs and drops earlier custom views.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.blinkable_tab, null);
            mTabLayout.getTabAt(i).setCustomView(view);
            // A tab blinks only when it matches and its showFtue flag is set; passing true shows
            // the dot without animation.
            if (blinkIndex == i && mPagerAdapter.getTab(i).showFtue) {
                startBlinking(view.findViewById(R.id.fl_blinking_dot),
                        view.findViewById(R.id.blinkdot), true);
            }
        }

    }

    /**
     * Hiding the gear also hides the preference panel, so the panel cannot stay open on a tab
     * without settings.
     */
    private void setTabSettingsVisible(boolean visible) {
        mVisibilitySubject.onNext(visible);
        if (visible) {
            tabSettingsView.setVisibility(View.VISIBLE);

        } else {
            tabSettingsView.setVisibility(View.GONE);
            preferenceLayout.setVisibility(View.GONE);
        }
    }

    private void renderPreferences(List<CabsResponse.CabProvider> providers) {
        // A null or empty list leaves the existing rows untouched.
        if (providers == null || providers.isEmpty())
            return;
        preferenceLayout.removeAllViews();
        for (CabsResponse.CabProvider provider : providers) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.preference_item, preferenceLayout, false);
            preferenceLayout.addView(view);
            PreferenceViewHolder holder = new PreferenceViewHolder(view);
            holder.bind(provider);
            // The holder is stored as the row's tag, so the click and refresh code can reach the
            // provider behind each row.
            view.setTag(holder);
            view.setOnClickListener(this::onPreferenceClicked);
        }
        preferenceLayout.invalidate();
    }

    private void onPreferenceClicked(View view) {
        updatePreference(view);
    }

    /**
     * The tapped tick is greyed at once, and the request sends the provider id with state 1. The
     * result then rebinds every row and hides the panel.
     */
    private void updatePreference(View view) {
        PreferenceViewHolder holder = (PreferenceViewHolder) view.getTag();
        Map<String, Integer> map = new HashMap<>();
        holder.showUpdating();
        map.put(ID_KEY, holder.provider.id);
        map.put(STATE_KEY, SELECTED_STATE);
        ApiService apiService = ZalretoApplication.getInstance().getAppComponent().getApiService();
        mSubscriptions.a(apiService.updateCabPreference(map).d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, "Unable to update cabs preference " + e);
                        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                .setCategory("cabs")
                                .setSource("cabs")
                                .setAction(R.string.cabs_preferred_cab_provider_selection_failed)
                                .setLabel(holder.provider.name);
                        Analytics.track(analyticsEventBuilder);
                        ZalretoApplication.getInstance().showToast(getString(R.string.cabs_preference_change_failure), 1);
                        // provider.selected has not changed on failure, so rebinding every row
                        // removes the greyed look from the tapped row.
                        for (int i = 0; i < preferenceLayout.getChildCount(); i++) {
                            PreferenceViewHolder viewHolder = (PreferenceViewHolder) preferenceLayout.getChildAt(i).getTag();
                            viewHolder.bind(viewHolder.provider);
                        }
                        preferenceLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance())
                                .setCategory("cabs")
                                .setSource("cabs")
                                .setAction(R.string.cabs_preferred_cab_provider_selected)
                                .setLabel(holder.provider.name);
                        if (AppUtils.isTrackingEnabled()) {
                            Analytics.track(analyticsEventBuilder);
                        }
                        Preferences.getInstance().putLong("cabs_preference_changed",
                                System.currentTimeMillis());

                        // Holders are compared by identity, so only the tapped row becomes
                        // selected. With three providers and the second one tapped, only the
                        // second ends selected.
                        for (int i = 0; i < preferenceLayout.getChildCount(); i++) {
                            PreferenceViewHolder viewHolder = (PreferenceViewHolder) preferenceLayout.getChildAt(i).getTag();
                            if (viewHolder == holder)
                                viewHolder.provider.selected = true;
                            else
                                viewHolder.provider.selected = false;
                            viewHolder.bind(viewHolder.provider);
                        }
                        preferenceLayout.setVisibility(View.GONE);
                        // Clearing the field and the stored argument keeps a recreated fragment
                        // from reapplying the old service; the default service is then fetched.
                        serviceType = null;
                        getArguments().remove("service_type");
                        loadCabsForService(null);
                    }
                }));
    }

    /**
     * Chooses the active or inactive URL. An empty URL returns null, so the title has no icon, and
     * a cached URL returns the cached drawable. Otherwise a background load starts and the bundled
     * fallback is returned. The loaded icon appears only when titles are rebuilt again, for
     * example on the next page change.
     */
    private Drawable getTabIcon(int tabIndex, boolean selectedIcon) {
        String iconUrl;
        Drawable dfault;
        if (selectedIcon) {
            iconUrl = AppUtils.getImageUrl(mPagerAdapter.getTab(tabIndex).activeIconUrl);
        } else {
            iconUrl = AppUtils.getImageUrl(mPagerAdapter.getTab(tabIndex).inactiveIconUrl);
        }
        Drawable ret = null;
        if (TextUtils.isEmpty(iconUrl)) {
            ret = null;
        } else {
            ret = mDrawableCache.get(iconUrl);
            if (ret == null) {
                // load the remote icon in the background and use the bundled one until it is cached
                final String url = iconUrl;
                Observable<Bitmap> observable = Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        try {
                            Logger.log(TAG, AppUtils.describe(url));
                            // Blocking get() is acceptable because this subscription runs on
                            // Schedulers.io() rather than the main thread; f(-1, -1) is passed
                            // through as given.
                            Bitmap bitmap = Glide.with(ZalretoApplication.getInstance())
                                    .load(url).j().f(-1, -1).get();
                            subscriber.onNext(bitmap);
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                        subscriber.onCompleted();
                    }
                });
                Subscription sub = observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bitmap -> cacheTabIcon(url, bitmap),
                                e -> Logger.log(TAG, "Unable to load tab icon " + e));
                mSubscriptions.add(sub);
                if (selectedIcon) {
                    dfault = mActiveIcon;
                } else {
                    dfault = mInactiveIcon;
                }
                ret = dfault;
            }
        }
        return ret;
    }

    /**
     * Runs on the main thread after the background load, turning the bitmap into a drawable with
     * the current activity.
     */
    private void cacheTabIcon(String url, Bitmap bitmap) {
        Drawable drawable = AppUtils.toDrawable(getActivity(), bitmap);
        mDrawableCache.put(url, drawable);
    }

    /**
     * Sets text1 in the selected tab's custom view to the bold typeface and in the others to the
     * regular one. Tabs without a custom view skip this step, and null tabs are skipped entirely.
     */
    private void updateTabTitles(int tabPosition) {
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View customView = tab != null ? tab.getCustomView() : null;
            if (i == tabPosition && customView != null) {
                ((TextView) customView.findViewById(android.R.id.text1)).setTypeface(ZalretoApplication.boldTypeface);
            } else if (customView != null) {
                ((TextView) customView.findViewById(android.R.id.text1)).setTypeface(ZalretoApplication.regularTypeface);
            }
            if (tab != null)
                tab.setText(buildTabTitle(i));
        }
    }

    /**
     * Whether a tab counts as selected is decided by the ViewPager's current item. With an icon,
     * "Uber" becomes three spaces plus "Uber", and an ImageSpan covers the first space only (0 to
     * 1) at the baseline; the other two spaces leave a gap. Without an icon the title is just
     * "Uber".
     */
    private CharSequence buildTabTitle(int tabPosition) {
        boolean selected = tabPosition == mViewPager.getCurrentItem();
        Drawable icon = getTabIcon(tabPosition, selected);

        String ret = "";
        if (icon != null) {
            ret = "   ";
        }
        ret = ret + mPagerAdapter.getTab(tabPosition).title;
        SpannableString spannableString = new SpannableString(ret);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            spannableString.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Source-location events reload cabs, while destination events only store the new destination.
     */
    private void subscribeEvents() {
        mSubscriptions.add(mEventBus.subscribe(EventType.SOURCE_LOCATION,
                rx.observers.Subscribers.create(this::onLocationChanged)));
        mSubscriptions.add(mEventBus.subscribe(EventType.DESTINATION_LOCATION,
                rx.observers.Subscribers.create(this::onDestinationChanged)));
    }

    /**
     * A null location only reloads. Otherwise the source is updated and the host refreshes home
     * and work. Inside the service area, loadCabs runs directly; outside it, fetchCabs is called
     * with the current serviceType and false, and loadCabs runs when a result arrives. Errors from
     * that fetch are ignored.
     */
    private void onLocationChanged(LocationChangedEvent sourceLocationChangedEvent) {
        if (sourceLocationChangedEvent.location != null) {
            mSourceLocation = sourceLocationChangedEvent.location;
            if (getActivity() instanceof CabsActivity) {
                ((CabsActivity) getActivity()).loadHomeWork(-1);
            }
            if (isWithinServiceArea(mSourceLocation))
                loadCabs();
            else {
                CabsDataManager
                        .getInstance()
                        .fetchCabs(sourceLocationChangedEvent.location,
                                serviceType,
                                false)
                        .d(Schedulers.io())
                        .b(new Subscriber<CabsResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CabsResponse cabsResponse) {
                                loadCabs();
                            }
                        });
            }
        } else {
            loadCabs();
        }
    }

    private void onDestinationChanged(LocationChangedEvent destinationLocationChangedEvent) {
        // Stored only for page fragments created later; it triggers no reload.
        mDestLocation = destinationLocationChangedEvent.location;
    }

    /**
     * Returns true for a null source; otherwise it compares the distance from a fixed point, as
     * computed by DistanceUtils, with 1000.
     */
    private boolean isWithinServiceArea(UserLocation sourceLocation) {
        return sourceLocation == null || DistanceUtils.distance(
                new LatLng(sourceLocation.lat, sourceLocation.lon),
                new LatLng(22.855929, 78.881836)) < 1000.0F;
    }

    private void subscribeToRefresh() {
        mSubscriptions.add(mEventBus.subscribe(EventType.SERVICE_TYPE,
                rx.observers.Subscribers.create(this::onServiceTypeChanged)));
    }

    /**
     * Service-type events request that service instead of the default.
     */
    private void onServiceTypeChanged(String serviceType) {
        loadCabsForService(serviceType);
    }

    /**
     * Passing a null serviceType asks for the default service; the third argument to fetchCabs is
     * true here. On error, which is logged, the error layout replaces the loader.
     */
    private void loadCabsForService(@Nullable String serviceType) {
        showLoading(true);
        mSubscriptions.a(CabsDataManager
                .getInstance()
                .fetchCabs(mSourceLocation, serviceType, true)
                .d(Schedulers.io())
                .a(AndroidSchedulers
                        .a())
                .b(new Subscriber<CabsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, "onError : " + e);
                        showError(true);
                    }

                    @Override
                    public void onNext(CabsResponse cabsResponse) {
                        // The response is not used directly; loadCabs reads CabsDataManager's
                        // observable again and delivers it to showCabs.
                        loadCabs();
                    }
                }));
    }

    /**
     * Returns null when the adapter has no tab at the current position, for example while the tab
     * list is still empty.
     */
    public CabsResponse.CabTab getSelectedTab() {
        return mPagerAdapter.getTab(mViewPager.getCurrentItem());
    }

    /**
     * Returns the key of the first selected provider, or null when providers are unknown or none
     * is selected.
     */
    public String getSelectedProviderId() {
        if (providers != null) {
            for (CabsResponse.CabProvider provider : providers) {
                if (provider.selected) {
                    return provider.key;
                }
            }
        }
        return null;
    }

    /**
     * The dot becomes visible in both cases, but only the gear case (iconcase false) animates.
     * There it scales 1 to 3 about its centre and fades 1 to 0.5, each over 500 ms and repeating
     * forever; AnimationSet(false) lets each keep its own interpolator.
     */
    private void startBlinking(View blinkdot, View view, boolean iconcase) {
        blinkdot.setVisibility(View.VISIBLE);
        if (!iconcase) {
            ScaleAnimation scale = new ScaleAnimation(1f, 3f, 1f, 3f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
            scale.setDuration(500);
            scale.setRepeatCount(Animation.INFINITE);
            AlphaAnimation alpha = new AlphaAnimation(1, .5f);
            alpha.setDuration(500);
            alpha.setRepeatCount(Animation.INFINITE);
            AnimationSet animation = new AnimationSet(false);
            animation.addAnimation(scale);
            animation.addAnimation(alpha);
            view.startAnimation(animation);
        }
    }

    /**
     * showLoading, showError and showContent call one another only from their true branch and only
     * with false, so they never recurse and at most one of the three views is visible.
     */
    private void showLoading(boolean showLoading) {
        if (showLoading) {
            showError(false);
            showContent(false);
            initialLoader.setVisibility(View.VISIBLE);
            initialLoader.startLoading();
        } else {
            initialLoader.setVisibility(View.GONE);
        }
    }

    private void showError(boolean showError) {
        if (showError) {
            showContent(false);
            showLoading(false);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    private void showContent(boolean showContent) {
        if (showContent) {
            showError(false);
            showLoading(false);
            contentContainer.setVisibility(View.VISIBLE);
        } else {
            // Content is made INVISIBLE rather than GONE, so it keeps its space in the layout.
            contentContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes again on every resume, so returning to the screen shows the latest data.
        loadCabs();
    }

    public Observable<Boolean> getVisibilityObservable() {
        return mVisibilitySubject;
    }

    @Override
    public void onDestinationRequired(boolean requiresDestination) {
        if (requiresDestination) {
            mRefreshSubject.onNext((Void) null);
        }
    }

    @Override
    public void onStop() {
        // Emits false so that listeners hide the gear while the fragment is not visible.
        mVisibilitySubject.onNext(false);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVisibilitySubject.onNext(false);
        serviceType = null;
        selectedTab = null;
        // Releases the subscriptions and detaches the data manager listener, after clearing the
        // tab and service-type state.
        NetworkUtils.unsubscribe(mSubscriptions);
        CabsDataManager.getInstance().setListener(null);
    }

    /**
     * Chooses the page fragment by tab type and builds each page title through buildTabTitle. The
     * constructor rejects a null list, and getTab returns null for any position out of range.
     */
    private class CabsPagerAdapter extends android.support.v4.app.ag {

        private List<CabsResponse.CabTab> tabs;

        public CabsPagerAdapter(FragmentManager fm, List<CabsResponse.CabTab> tabs) {
            super(fm);
            if (tabs == null) {
                throw new NullPointerException("Attempt to instantiate adapter with null data");
            }
            this.tabs = tabs;
        }

        public void setTabs(List<CabsResponse.CabTab> tabs) {
            this.tabs = tabs;
            // The notification makes the ViewPager read the new count and pages.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (tabs.get(position).type) {
                case "outstation":
                    // outstation and public_transport get their own fragments with both locations;
                    // every other type gets a CabsListFragment with id, type and extras.
                    fragment = CabOutstationFragment.newInstance(mSourceLocation,
                            mDestLocation, tabs.get(position).id, tabs.get(position).extras);
                    break;
                case "public_transport":
                    fragment = PublicTransportListFragment.newInstance(mSourceLocation,
                            mDestLocation, tabs.get(position).id, tabs.get(position).extras);
                    break;
                default:
                    fragment = CabsListFragment.newInstance(getTab(position)
                                    .id,
                            tabs.get(position).type, tabs.get(position).extras);
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Delegates to buildTabTitle, so the tab text set by setupWithViewPager already
            // includes the icon span.
            return buildTabTitle(position);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }


        public List<CabsResponse.CabTab> getTabs() {
            return tabs;
        }

        public CabsResponse.CabTab getTab(int tabPosition) {
            return tabPosition >= 0 && tabPosition < tabs.size() ? tabs.get(tabPosition) : null;
        }
    }

    /**
     * Binds one provider row: the title, plus a tick whose look shows the selected or updating
     * state.
     */
    private class PreferenceViewHolder {
        public CabsResponse.CabProvider provider;

        private TextView titleView;
        private ImageView tickView;

        public PreferenceViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.preference_title);
            tickView = (ImageView) view.findViewById(R.id.preference_tick);
        }

        /**
         * Resets the alpha and colour filter that showUpdating applies. A selected provider gets a
         * visible tick and a purple title.
         */
        public void bind(CabsResponse.CabProvider provider) {
            this.provider = provider;
            titleView.setText(this.provider.name);
            tickView.setAlpha(1.0f);
            tickView.setVisibility(provider.selected ? View.VISIBLE : View.INVISIBLE);
            titleView.setTextColor(getResources().getColor(provider.selected ?
                    R.color.theme_purple : R.color.text_black));
            tickView.clearColorFilter();
        }

        /**
         * Shows the tick at zero saturation and 35% alpha while the update request is pending.
         */
        public void showUpdating() {
            tickView.setVisibility(View.VISIBLE);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            tickView.setColorFilter(filter);
            tickView.setAlpha(.35f);
        }

        /**
         * The tick's visibility follows value, and the alpha and colour filter are reset as in
         * bind.
         */
        public void setSelectedState(boolean value) {
            tickView.setAlpha(1.0f);
            tickView.clearColorFilter();
            tickView.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
            titleView.setTextColor(getResources().getColor(R.color.theme_purple));
        }
    }
}
