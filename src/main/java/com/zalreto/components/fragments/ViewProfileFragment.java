/*
 * Builds the profile screen shown in the navigation drawer: a header with the user's picture and
 * greeting, an optional savings banner, a surfacing slot, and a list of menu rows whose taps lead
 * to activities, deep links, sub-menu fragments, dialogs or a referral flow. The rows live in
 * menuItems, which the hamburger UI provider fills once when OptionAdapter is built in
 * onCreateView; the tap handler, the badge observer and the address update then change entries in
 * place and call notifyDataSetChanged. Network calls run on the io scheduler and deliver on the
 * main thread, and their subscriptions go into one CompositeSubscription that onDestroy disposes.
 * Many row taps and the header tap call the host activity through NavigationListener before
 * leaving the screen.
 */
package com.zalreto.components.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.annotation.AnyRes;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.init.AboutUsActivity;
import com.zalreto.activity.user.UserTransactionsActivity;
import com.zalreto.activity.user.share.AppShareHelper;
import com.zalreto.components.data.UserSubscriptionSavingsResponse;
import com.zalreto.components.fragments.Laundry.NonEligibilityDialog;
import com.zalreto.controller.UserManager;
import com.zalreto.data.ReferrrerOptionData;
import com.zalreto.hamburger.HamburgerMenuSubItemFragment;
import com.zalreto.landing.SortableTile;
import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.services.referrer.ReferrerRepository;
import com.zalreto.permissions.PermissionUtils;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.surfacing.util.SurfacingUtils;
import com.zalreto.surfacing.view.SurfacingContainerView;
import com.zalreto.tapzocash.activity.AddValvaroCashActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.WalletCashManager;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.blink.HamburgerBlinkCache;
import com.zalreto.utilities.blink.model.BlinkItem;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.TextView;
import com.zalreto.view.dialog.SuspiciousActivityDialog;
import com.zalreto.widget.CircularImageView;
import com.google.android.gms.plus.PlusOneButton;
import com.google.gson.annotations.SerializedName;
import com.linearlistview.LinearListView;

import rx.Subscription;
import host.provider.HamburgerUiProvider;
import host.provider.common.CommonHeaderProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Drawer fragment that also acts as the click listener for the profile header container; rows of
 * the option list are handled separately by the list's item-click pipeline in onCreateView.
 */
public class ViewProfileFragment extends BaseFragment implements View.OnClickListener {
    private static final String referHelpUrl = "http://www.referral-help.example/uncategorized/when-can-you-refer/";
    private static final String logTag = ViewProfileFragment.class.getSimpleName();
    /**
     * Passed to the +1 button's initialize call in applyUserInfo, together with request code 0.
     */
    private static final String playStoreUrl = "https://play.google.com/store/apps/details?id=com.zalreto.directtalk&hl=en";
    private CircularImageView profileImage;
    private TextView savingsAmountView;
    private TextView savingsDurationView;
    /**
     * Captured in onCreate from getActivity(); the share, notification-preference, help and about
     * rows use it to start their targets.
     */
    Context hostContext;
    private LinearListView optionList;
    /**
     * Stays null until onCreateView builds it, and every later change to menuItems must be
     * followed by notifyDataSetChanged on it to reach the screen.
     */
    ViewProfileFragment.OptionAdapter optionAdapter;
    private ImageView editIcon;
    private PlusOneButton plusOneButton;
    private android.widget.TextView welcomeText;
    private View profileContainer;
    /**
     * Set in onAttach only when the host implements the interface; row and header taps call it
     * without a check, so they require such a host.
     */
    ViewProfileFragment.NavigationListener navigationListener;
    private Subscription tooltipHelper;
    /**
     * Holds the last pending count returned by ReferrerRepository, which reportWordOfMouth passes
     * to the referral launcher as the campaign id.
     */
    private Integer wordOfMouthId;
    /**
     * Created in onCreate before subscribe() attaches to it; each emitted value, true or false,
     * only triggers a redraw of the rows.
     */
    public rx.subjects.PublishSubject<Boolean> offerSubject;
    private ProgressLoader progressDialog;
    private CommonHeaderProvider providerHelper;
    /**
     * Gathers the network, badge and savings-click subscriptions so that onDestroy can end all of
     * them in one call.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Shared between the fragment and OptionAdapter; code elsewhere reads fixed indexes 0, 1, 2
     * and 8, so the provider's list must keep those entries at those positions.
     */
    List<SortableTile> menuItems = new ArrayList<>();
    private EventBus eventBus;

    /**
     * Tracks which rows have a pending badge: markItemShown records that a badge was seen,
     * checkRsdAvailable queries it, and addRsdObserver streams updates; onDestroy closes it.
     */
    HamburgerBlinkCache menuStatusStore;
    /**
     * Elapsed-realtime timestamp of the last accepted row tap; 0 means no tap has been accepted
     * yet.
     */
    private long lastMenuTapTime;
    /**
     * Taken from the application component in onCreate; fetchUserSavings uses it for the savings
     * request.
     */
    private ApiService referralApi;
    /**
     * Bound in onCreateView and shown or hidden by showSavings depending on whether a savings
     * response arrived.
     */
    private View savingsContainer;
    private View extraView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("show_progress", false)) {
            showProgress(getString(AppResources.StringRes.tz_updating));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subject must exist before subscribe() below attaches to it, which is why it is
        // created first.
        offerSubject = rx.subjects.PublishSubject.create();
        referralApi = ZalretoApplication.getInstance().component().apiService();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        // onAttach always runs before onCreate, so getActivity() is non-null here.
        hostContext = getActivity();
        setHasOptionsMenu(true);
        menuStatusStore = new HamburgerBlinkCache();
        // Registers the redraw handler for offerSubject; it lives until onDestroy disposes the
        // composite.
        subscribe();
    }

    // Refreshes the menu whenever the offer subject emits
    private void subscribe() {
        subscriptions.add(
                offerSubject.subscribe(
                        isNew -> optionAdapter.notifyDataSetChanged(),
                        throwable -> {
                        }
                )
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves navigationListener null.
        if (activity instanceof NavigationListener) {
            navigationListener = (NavigationListener) activity;
        }
    }

    /**
     * batch selects the caller's context: only 1 shows a progress loader, syncs referral data and
     * reports the eligibility click; 0 and 2 just consume the result. The call is skipped entirely
     * when CyveRia is not initialized.
     */
    private void loadReferOption(final int batch) {
        if (ZalretoApplication.getInstance().isCyveRiaInitialized()) {
            if (batch == 1) {
                showProgress("");
            }
            // The stored user key is sent as it stands; when nothing is stored the default null is
            // passed to the request.
            String avUserKey = PreferenceStore.getInstance().getString("av_user_key", (String) null);
            // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread)
            // lets the callbacks hide the loader, show toasts and add dialogs.
            subscriptions.add(ZalretoApplication.getInstance().component().apiService().getReferrerOptions(avUserKey)
                    .compose(NetworkUtils.errorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ReferrrerOptionData>() {
                        @Override
                        public void onCompleted() {
                            Logger.log((Object) "Completed the life cycle");
                        }

                        @Override
                        public void onError(Throwable th) {

                            Logger.log((Object) ("On Error came :" + th.getMessage()));
                            // The loader is dismissed on every failure, whatever the batch value,
                            // so a failed batch-1 call never leaves it spinning.
                            hideProgress();
                            // An IOException stands for a connectivity failure and gets the
                            // connection message; any other error gets the generic retry message.
                            if (th instanceof IOException) {
                                ZalretoApplication.getInstance().showToast("Please connect to internet and try again");

                            } else {
                                ZalretoApplication.getInstance().showToast("Something went wrong, please try again");
                            }
                        }

                        @Override
                        public void onNext(ReferrrerOptionData referrrerOptionData) {
                            // Dismissed before branching so both the allowed and not-allowed paths
                            // start with the loader gone.
                            hideProgress();
                            if (referrrerOptionData != null && referrrerOptionData.isAllowed) {
                                switch (batch) {
                                    case 0:
                                        break;
                                    case 1:
                                        // For a tap from the menu (batch 1) an allowed user
                                        // continues into the referral sync and the click is logged
                                        // with label "true"; batches 0 and 2 do nothing further.
                                        syncReferralData();
                                        EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
                                        eventBuilder.screen("hamburger").setAction(AppResources.StringRes.tz_hamburger_refer).setLabel(String.valueOf(true));
                                        ClickEvents.sendBasicClick(eventBuilder);

                                        break;
                                    case 2:
                                        break;
                                }

                            } else {
                                // Example: batch 1 with isAllowed false shows the dialog carrying
                                // the server's errorText and logs the click with label "false"; a
                                // null response only dismisses the loader.
                                if (referrrerOptionData != null && !referrrerOptionData.isAllowed && batch == 1) {
                                    showNonEligibleDialog(referrrerOptionData.errorText);
                                    EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
                                    eventBuilder.screen("hamburger").setAction(AppResources.StringRes.tz_hamburger_refer).setLabel(String.valueOf(false));
                                    ClickEvents.sendBasicClick(eventBuilder);

                                }

                            }
                        }
                    }));
        }
    }

    private void showNonEligibleDialog(String errorText) {
        NonEligibilityDialog fragment = NonEligibilityDialog.newInstance(errorText);
        // The dialog is added through the child fragment manager under a fixed tag; commit() is
        // asynchronous, so it appears on a later frame.
        getChildFragmentManager().beginTransaction().add(fragment, "non_eligible_dialog").commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing first ends every subscription, including the badge observer registered with
        // menuStatusStore, before the cache itself is closed.
        NetworkUtils.disposeSubscription(subscriptions);
        menuStatusStore.close();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any loader when the screen stops so it is not left over when the user comes
        // back.
        hideProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(AppResources.LayoutRes.tz_frag_view_profile, container, false);
        savingsContainer = rootView.findViewById(AppResources.IdRes.tz_user_savings_container);
        this.profileImage = (CircularImageView) rootView.findViewById(AppResources.IdRes.iv_user_profile);
        RelativeLayout profileImageContainer = (RelativeLayout) rootView.findViewById(AppResources.IdRes.user_profile_image_container);
        profileContainer = rootView.findViewById(AppResources.IdRes.user_profile_container);
        this.optionList = (LinearListView) rootView.findViewById(android.R.id.list);
        welcomeText = (android.widget.TextView) rootView.findViewById(AppResources.IdRes.tv_date);
        plusOneButton = (PlusOneButton) rootView.findViewById(AppResources.IdRes.plus_one_button);
        // Must be assigned before the adapter is built on the next line, because OptionAdapter's
        // constructor calls providerHelper.getLabel(2).
        providerHelper = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        // Building the adapter also fills menuItems through the provider, so everything after this
        // point can index the list.
        this.optionAdapter = new OptionAdapter(getActivity(), AppResources.LayoutRes.tz_row_option_list);
        editIcon = (ImageView) rootView.findViewById(AppResources.IdRes.frag_view_profile_edit_icon);
        ZalretoApplication.getInstance().getProviderComponent().hamburgerUiProvider().setupProfileHeader(profileImageContainer, editIcon, plusOneButton);
        FrameLayout surfacingContainer = (FrameLayout) rootView.findViewById(AppResources.IdRes.tz_surfacing_element_container);
        // The host activity is cast to AppCompatActivity, so this screen requires an
        // AppCompatActivity host or it throws a ClassCastException.
        SurfacingContainerView surfacingContainerView = new SurfacingContainerView((android.support.v7.app.AppCompatActivity) getActivity(), 13, 0, 0);
        SurfacingUtils.addSurfacingView(surfacingContainer, surfacingContainerView);
        this.optionList.setAdapter(this.optionAdapter);
        // acceptMenuTap drops any tap within 3000 ms of the last accepted one, then the action
        // runs 40 ms later on the main thread. Example: taps at 0 ms and 1200 ms run only the
        // first; a tap at 3500 ms runs again.
        optionList.setOnItemClickListener((parent, itemView, position, id) ->
                rx.Observable.just(1).filter(i -> acceptMenuTap()).delay(40L, TimeUnit.MILLISECONDS).throttleFirst(3000L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
                            properties.putValue("category", "Profile");
                            properties.putValue("Action", "click");
                            properties.putValue("Screen", "Screen_My_Profile");
                            // Dispatches on the row's order value rather than its list position,
                            // so the action follows the entry even if the provider reorders rows.
                            switch (menuItems.get(position).order) {
                                case 0:
                                    navigationListener.subscribeToRefreshEvents();
                                    trackMenuClick(AppResources.StringRes.tz_hamburger_location);
                                    requestLocationPermission();
                                    break;
                                case 1:
                                    // Records the badge as seen in the cache and clears the row's
                                    // selected flag so getView stops drawing the dot for it.
                                    menuStatusStore.markItemShown("add_valvaro_cash");
                                    menuItems.get(1).selected = false;
                                    navigationListener.subscribeToRefreshEvents();
                                    trackAddMoneyEvent();
                                    startActivity(new Intent(getActivity(), AddValvaroCashActivity.class)
                                            .putExtra("landing_source", "hamburger"));
                                    break;
                                case 2:
                                    menuStatusStore.markItemShown("refer_earn");
                                    menuItems.get(2).selected = false;
                                    optionAdapter.notifyDataSetChanged();
                                    navigationListener.subscribeToRefreshEvents();
                                    // Batch 1 shows the loader, and an allowed response continues
                                    // into syncReferralData and the referral launch.
                                    loadReferOption(1);
                                    break;
                                case 3:
                                    navigationListener.subscribeToRefreshEvents();
                                    trackMenuClick(AppResources.StringRes.tz_hamburger_hcdeals);
                                    // Any recorded suspicious activity replaces the deals page
                                    // with a warning dialog; the break inside this branch skips
                                    // the deep link.
                                    if (com.zalreto.controller.UserController.getInstance().getSuspiciousActivityCount() > 0) {
                                        showHcDealsDialog();
                                        break;
                                    }
                                    // The action runs after a delay, so the fragment may have been
                                    // detached by now; getContext() is null then and the deep link
                                    // is skipped.
                                    if (getContext() != null) {
                                        DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/deals/generic?url=/deals-new/v4/collection/208&title=Vexo+Coupons&src=valvaro_coupons")
                                                .performAction(getContext());
                                    }
                                    break;
                                case 4:
                                    trackMenuClick(AppResources.StringRes.tz_hamburger_my_accounts_event);
                                    // Ids 1 and 2 tell HamburgerMenuSubItemFragment which sub-menu
                                    // to show; the accounts row uses 1 and the app settings row
                                    // uses 2.
                                    openSubMenu(1);
                                    break;
                                case 5:
                                    navigationListener.subscribeToRefreshEvents();
                                    trackMenuClick(AppResources.StringRes.tz_hamburger_transactions);
                                    startActivity(new Intent(getActivity(), UserTransactionsActivity.class));
                                    break;
                                case 6:
                                    navigationListener.subscribeToRefreshEvents();
                                    trackMenuClick(AppResources.StringRes.tz_hamburger_share_app);
                                    new AppShareHelper(hostContext).shareApp();
                                    break;
                                case 7:
                                    navigationListener.subscribeToRefreshEvents();
                                    trackMenuClick(AppResources.StringRes.tz_hamburger_notification_preferences);
                                    DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/notificationpreference")
                                            .performAction(hostContext);
                                    break;
                                case 8:
                                    // Same badge handling as the refer row: mark seen, clear
                                    // selected and redraw before opening the settings sub-menu.
                                    menuStatusStore.markItemShown("app_settings");
                                    menuItems.get(8).selected = false;
                                    optionAdapter.notifyDataSetChanged();
                                    trackMenuClick(AppResources.StringRes.tz_hamburger_app_settings_event);
                                    openSubMenu(2);
                                    break;
                                case 9:
                                    trackMenuClick(AppResources.StringRes.tz_hamburger_help);
                                    DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport").performAction(hostContext);
                                    break;
                                case 10:
                                    trackMenuClick(AppResources.StringRes.tz_hamburger_about);
                                    hostContext.startActivity(new Intent(hostContext, AboutUsActivity.class));
                                    break;
                                case 11:
                                    // The logout confirmation is shown through a new transaction
                                    // on the fragment manager under the tag "coupon".
                                    LogoutConfirmationDialog.newInstance().show(getFragmentManager().beginTransaction(), "coupon");
                                    break;
                                default:
                                    break;
                            }
                        }, throwable -> Logger.log(logTag, (Object) throwable)));
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Without cached user info the default picture stays; onResume loads the image again
        // through applyUserInfo.
        if (userInfo != null) {
            ImageLoader.loadProfileImage(getActivity(), userInfo.getGender(), userInfo.getImageUrl(), this.profileImage);
        }
        // Header taps go to onClick, which only acts on this container's id.
        profileContainer.setOnClickListener(this);
        ZalretoApplication.getInstance().getProviderComponent().hamburgerUiProvider().setupProfileContainer(profileContainer);
        // Called last so the adapter already exists when the first badge update triggers
        // notifyDataSetChanged.
        observeMenuBadges();
        return rootView;
    }

    /**
     * Requests fine and coarse location together; the result map is keyed by permission name, and
     * only the fine-location entry decides what happens next.
     */
    final void requestLocationPermission() {
        PermissionHandler.request(getContext(),
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
                .setListener(permissionResults -> {
                    // A result of 0 (PackageManager.PERMISSION_GRANTED) opens the picker; the cast
                    // unboxes the value, so the map must contain the fine-location key.
                    if ((Integer) permissionResults.get("android.permission.ACCESS_FINE_LOCATION") == 0) {
                        openLocationPicker();
                    } else if ((Integer) permissionResults.get("android.permission.ACCESS_FINE_LOCATION") == -2) {
                        PermissionUtils.showDialog(getActivity(), AppResources.StringRes.tz_app_permission,
                                AppResources.StringRes.tz_ask_for_location_permission);
                    }
                });
    }

    final void openLocationPicker() {
        Intent intent = new Intent(getActivity(), LocationPickerActivityV2.class);
        intent.putExtra("current_location_option", true);
        // Started from the activity rather than the fragment, so the result for request code 200
        // arrives in the host activity's onActivityResult.
        getActivity().startActivityForResult(intent, 200);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets a welcome text from provider label 1; onResume runs after this and replaces it with
        // the first name whenever the user's name is non-empty.
        welcomeText.setText(String.format(getString(AppResources.StringRes.tz_welcome_to_valvaro_string), providerHelper.getLabel(1)));

    }

    /**
     * Keeps the selected flag and span of the badge rows in sync with the cache: updates arrive
     * through the subscriber registered below and are written into menuItems before a redraw.
     */
    private void observeMenuBadges() {
        rx.Subscriber<BlinkItem> subscriber = new rx.Subscriber<BlinkItem>() {
            @Override
            public void onCompleted() {
                // ignored
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(logTag, (Object) e);
            }

            @Override
            public void onNext(BlinkItem blinkItem) {
                // Each blink name maps to a fixed index: app_settings to 8, refer_earn to 2,
                // add_valvaro_cash to 1.
                if ("app_settings".equals(blinkItem.name)) {
                    // span carries the badge style that getView reads: 1 starts the blinking dot
                    // and 2 shows a still, hidden-animation dot.
                    menuItems.get(8).span = blinkItem.type;
                    menuItems.get(8).selected = true;
                    optionAdapter.notifyDataSetChanged();
                } else if ("refer_earn".equals(blinkItem.name)) {
                    menuItems.get(2).span = blinkItem.type;
                    menuItems.get(2).selected = true;
                    optionAdapter.notifyDataSetChanged();
                } else if ("add_valvaro_cash".equals(blinkItem.name)) {
                    menuItems.get(1).span = blinkItem.type;
                    menuItems.get(1).selected = true;
                    optionAdapter.notifyDataSetChanged();
                }
            }
        };
        // Registering with the cache routes later badge changes to this subscriber.
        menuStatusStore.addRsdObserver(subscriber);
        // Adding the subscriber to the composite lets onDestroy unsubscribe it together with the
        // network calls.
        subscriptions.add(subscriber);
        subscriptions.add(rx.Observable.just(new BlinkItem()).subscribe(subscriber));
    }


    /**
     * Extends ArrayAdapter<String> but holds no strings of its own: getCount and getView read the
     * shared menuItems list.
     */
    private class OptionAdapter extends ArrayAdapter<String> {
        private boolean isBlinking = false;
        private HamburgerUiProvider menuProvider = ZalretoApplication.getInstance().getProviderComponent().hamburgerUiProvider();

        public OptionAdapter(Context context, int layout) {
            super(context, layout);
            // Replaces the fragment's menuItems with the provider's list, built from the current
            // list, the activity and header label 2.
            menuItems = menuProvider.buildMenuItems(menuItems, getActivity(), providerHelper.getLabel(2));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            OptionViewHolder optionViewHolder;
            // When the fragment has lost its activity the row cannot be inflated, so null is
            // returned for this position.
            if (getActivity() == null) {
                rowView = null;
            } else {
                // Standard holder recycling: a fresh row is inflated and its views cached in the
                // tag, and a recycled row reuses that holder.
                if (rowView == null) {
                    rowView = getActivity().getLayoutInflater().inflate(AppResources.LayoutRes.tz_row_option_list, parent, false);
                    optionViewHolder = new OptionViewHolder();
                    optionViewHolder.titleView = (android.widget.TextView) rowView.findViewById(AppResources.IdRes.tv_option);
                    optionViewHolder.rightIcon = (ImageView) rowView.findViewById(AppResources.IdRes.right_img);
                    optionViewHolder.bottomLine = rowView.findViewById(AppResources.IdRes.bottom_line);
                    optionViewHolder.leftIcon = (ImageView) rowView.findViewById(AppResources.IdRes.left_img);

                    rowView.setTag(optionViewHolder);
                } else {
                    optionViewHolder = (OptionViewHolder) rowView.getTag();
                }
                // These four views are looked up on every bind, including recycled rows.
                optionViewHolder.blinkContainer = rowView.findViewById(AppResources.IdRes.fl_grid_blinking_dot);
                optionViewHolder.blinkDot = rowView.findViewById(AppResources.IdRes.grid_blinking_dot);
                optionViewHolder.ctaView = rowView.findViewById(AppResources.IdRes.hamburger_item_cta);
                optionViewHolder.ctaRedDot = rowView.findViewById(AppResources.IdRes.hamburger_item_cta_red_dot);
                optionViewHolder.titleView.setText(menuItems.get(position).title);
                // The wallet row (order 1) is shown only when WalletCashManager allows the banner;
                // isCtaShown picks its title and whether the CTA view is visible.
                if (menuItems.get(position).order == 1) {
                    rowView.setVisibility(WalletCashManager.shouldShowBanner() ? View.VISIBLE : View.GONE);
                    if (WalletCashManager.isCtaShown()) {
                        optionViewHolder.titleView.setText("Vexo Cash");
                        optionViewHolder.ctaView.setVisibility(View.VISIBLE);
                    } else {
                        optionViewHolder.titleView.setText("Add Vexo Cash");
                        optionViewHolder.ctaView.setVisibility(View.GONE);
                    }
                    // With a pending cache entry for this row, a shown CTA gets the red dot;
                    // otherwise the red dot is hidden and the blinking dot stopped.
                    if (menuStatusStore.checkRsdAvailable("add_valvaro_cash")) {
                        if (WalletCashManager.isCtaShown()) {
                            optionViewHolder.titleView.setText("Vexo Cash");
                            optionViewHolder.ctaRedDot.setVisibility(View.VISIBLE);
                        } else {
                            optionViewHolder.titleView.setText("Add Vexo Cash");
                            optionViewHolder.ctaRedDot.setVisibility(View.GONE);
                            hideBlinkDot(optionViewHolder);
                        }
                    }
                }
                // The settings row stops its blink animation whenever the cache still holds its
                // entry.
                if (menuItems.get(position).order == 8 && menuStatusStore.checkRsdAvailable("app_settings")) {
                    hideBlinkDot(optionViewHolder);
                }

                // Only selected rows change their dot here: span 2 leaves a still, invisible dot,
                // span 1 starts the blink, and other spans leave the row as bound.
                if (menuItems.get(position).selected) {
                    if (2 == menuItems.get(position).span) {
                        hideBlinkDot(optionViewHolder);
                    } else if (1 == menuItems.get(position).span) {
                        startBlinkAnimation(optionViewHolder);
                    }
                }
                optionViewHolder.leftIcon.setImageDrawable(menuItems.get(position).icon);
                // Rows without an active icon hide the right-hand image.
                if (menuItems.get(position).activeIcon != null) {
                    optionViewHolder.rightIcon.setImageDrawable(menuItems.get(position).activeIcon);
                } else {
                    ViewUtils.setVisibility((View) optionViewHolder.rightIcon, View.GONE);
                }

                // The row's enabled flag controls whether its bottom divider line is drawn.
                if (menuItems.get(position).enabled) {
                    ViewUtils.setVisibility(optionViewHolder.bottomLine, View.VISIBLE);
                } else {
                    ViewUtils.setVisibility(optionViewHolder.bottomLine, View.GONE);
                }
            }
            return rowView;
        }


        /**
         * Each 500 ms cycle grows the dot from 1x to 3x about its centre while fading it from
         * opaque to clear, repeating forever; with the default interpolator, at 250 ms it is about
         * 2x and half transparent.
         */
        private void startBlinkAnimation(OptionViewHolder holder) {
            holder.blinkContainer.setVisibility(View.VISIBLE);
            holder.blinkDot.setVisibility(View.VISIBLE);
            ScaleAnimation scaleAnim = new ScaleAnimation(
                    1f, 3f, 1f, 3f,
                    Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, .5f);
            scaleAnim.setDuration(500);
            scaleAnim.setRepeatCount(Animation.INFINITE);

            AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
            alphaAnim.setDuration(500);
            alphaAnim.setRepeatCount(Animation.INFINITE);

            // false means each child animation keeps its own interpolator instead of sharing one
            // from the set.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(scaleAnim);
            animationSet.addAnimation(alphaAnim);
            holder.blinkDot.startAnimation(animationSet);
        }

        /**
         * Keeps the container visible but clears any running animation and makes the dot
         * INVISIBLE, so the row keeps its layout space.
         */
        private void hideBlinkDot(OptionViewHolder holder) {
            holder.blinkContainer.setVisibility(View.VISIBLE);
            holder.blinkDot.clearAnimation();
            holder.blinkDot.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getCount() {
            // Row count comes from menuItems, so the list grows or shrinks with the provider's
            // entries.
            return menuItems.size();
        }

        /**
         * Caches a row's child views in its tag so recycled rows skip most findViewById calls.
         */
        class OptionViewHolder {
            android.widget.TextView titleView;
            ImageView rightIcon;
            ImageView leftIcon;
            View bottomLine;
            View blinkContainer;
            View blinkDot;
            View ctaView;
            View ctaRedDot;
        }
    }

    /**
     * Example: with an accepted tap at 10000 ms, a tap at 11500 ms is rejected without moving the
     * timestamp, and one at 13100 ms (3100 ms later) is accepted and becomes the new reference.
     */
    private boolean acceptMenuTap() {
        long now = SystemClock.elapsedRealtime();
        // A zero timestamp means no tap has been accepted yet, so the first tap always passes.
        if (lastMenuTapTime != 0 && now - lastMenuTapTime < 3000L) {
            return false;
        }
        lastMenuTapTime = now;
        return true;
    }

    /**
     * Sends a basic click event for the "hamburger" screen with the given string resource as its
     * action and no label.
     */
    private void trackMenuClick(@AnyRes int eventRes) {
        EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.screen("hamburger").setAction(eventRes);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    final void trackAddMoneyEvent() {
        EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
        // The label is the current wallet cash count turned into a string, so a count of 3 is sent
        // as "3".
        eventBuilder.screen("hamburger").setAction(AppResources.StringRes.tz_hamburger_add_money).setLabel("" + WalletCashManager.getCashCount());
        ClickEvents.sendBasicClick(eventBuilder);
    }


    /**
     * Slides the sub-menu in from the right over the navigation_drawer container; adding it to the
     * "sub_menu" back stack lets Back pop it with the reverse slide.
     */
    private void openSubMenu(int menuId) {
        HamburgerMenuSubItemFragment subItemFragment = HamburgerMenuSubItemFragment.newInstance(menuId);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(AppResources.AnimRes.tz_translate_enter_from_right, AppResources.AnimRes.tz_translate_exit_to_left, AppResources.AnimRes.tz_translate_enter_from_left, AppResources.AnimRes.tz_translate_exit_to_right);
        fragmentTransaction.add(AppResources.IdRes.navigation_drawer, subItemFragment, "sub_menu").addToBackStack("sub_menu").commit();

    }

    final void showHcDealsDialog() {
        // The two strings are the source tags handed to the warning dialog for this entry point.
        SuspiciousActivityDialog dialogFragment = SuspiciousActivityDialog.newInstance("landing_hamburger_hcdeals", "hcdealsListing_landing_hamburger");
        getChildFragmentManager().beginTransaction().add(dialogFragment, "hamburger_hcdeals_suspicious").commit();
    }

    /**
     * Logs the referral helper's code and user key when a helper instance exists; in both branches
     * the flow continues to reportWordOfMouth.
     */
    private void syncReferralData() {
        if (com.cyveria.ReferralPopupHelper.getInstance() != null) {
            Logger.log(logTag, " " + com.cyveria.ReferralPopupHelper.getInstance().referralCode);
            Logger.log(logTag, " " + com.cyveria.ReferralPopupHelper.getInstance().userKey);
            reportWordOfMouth();
        } else {
            reportWordOfMouth();

        }
    }

    public class NewOfferData {
        /**
         * Gson binds the JSON key new_offer to this field; a missing key leaves it null.
         */
        @SerializedName("new_offer")
        public Boolean newOffer;
    }

    /**
     * Fetches the pending referral count off the main thread and, back on the main thread, uses it
     * as the campaign id for the referral launch.
     */
    private void reportWordOfMouth() {
        subscriptions.add(ReferrerRepository.getInstance().getPendingCount().compose(NetworkUtils.errorTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable th) {

                        Logger.log(logTag, th);
                        if (th instanceof IOException) {
                            // As in loadReferOption, an IOException gets the no-internet message
                            // and any other error the generic error text.
                            ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_mvp_internet_not_connected));

                        } else {
                            ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_error_text));
                        }
                    }

                    @Override
                    public void onNext(Integer integer) {
                        wordOfMouthId = integer;
                        // The campaign id may arrive as null; CyveRia is launched for Word of
                        // Mouth only when an id is present.
                        if (wordOfMouthId != null)
                            com.cyveria.ReferralLauncher.startReferral(getActivity(), com.cyveria.android.CyveriaEnums.ShareChannel.Word_of_Mouth, wordOfMouthId);

                    }
                }));
    }

    @Override
    public String getTitle() {
        return ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_my_account);
    }

    @Override
    public void onResume() {
        // Refreshes the location label and the header from the latest user state each time the
        // screen returns, so changes made in other screens show up.
        super.onResume();
        setAddressText();
        // getUserInfo() may return null; the try block in applyUserInfo catches the resulting
        // exception.
        applyUserInfo(UserManager.getInstance().getUserInfo());
    }

    /**
     * Requests the savings summary and hands it to showSavings; errors are ignored, leaving the
     * container as it was.
     */
    public void fetchUserSavings() {

        subscriptions.add(referralApi.getUserSavings().compose(NetworkUtils.errorTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showSavings, throwable -> {
                }));

    }

    void showSavings(UserSubscriptionSavingsResponse savingsResponse) {
        if (savingsResponse == null) {
            // A null response hides the whole banner; otherwise the title and amount fill its two
            // text views.
            savingsContainer.setVisibility(View.GONE);
        } else {
            savingsContainer.setVisibility(View.VISIBLE);
            savingsAmountView = (TextView) savingsContainer.findViewById(AppResources.IdRes.tz_user_savings_amount);
            savingsDurationView = (TextView) savingsContainer.findViewById(AppResources.IdRes.tz_user_savings_duration);
            savingsDurationView.setText(savingsResponse.title);
            savingsAmountView.setText(savingsResponse.amount);
            // Taps on the banner are throttled and open the deep link carried in the same
            // response.
            subscriptions.add(ViewObservables.throttledClicks(savingsContainer).subscribe(
                    click -> DeepLinkRouter.resolveUrlIntent(savingsResponse.deeplink).performAction(getActivity()),
                    throwable -> {
                    }));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the profile header container is handled; other views passed here are ignored.
        if (v.getId() == AppResources.IdRes.user_profile_container) {
            EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.screen("hamburger").setAction(AppResources.StringRes.tz_hamburger_profile);
            ClickEvents.sendBasicClick(eventBuilder);
            navigationListener.subscribeToRefreshEvents();
            // The edit-profile link opens 40 ms after the tap, and any exception raised while
            // routing it is swallowed.
            rx.Observable.just(1).delay(40L, TimeUnit.MILLISECONDS).throttleFirst(1500L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(integer -> {
                try {
                    DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/onboarding/editprofile").performAction(getActivity());
                } catch (Exception e) {
                    // ignored
                }
            });
        }
    }

    private void showProgress(String message) {
        // A new loader is created only when none is showing, so repeated calls never stack
        // loaders; it is anchored to the fragment's root view.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressLoader.create(getView());
            progressDialog.show();
        }
    }

    public void hideProgress() {
        // Does nothing when no loader exists or it is already dismissed, so callbacks may call it
        // freely.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void applyUserInfo(UserInfo info) {
        // The whole update sits in one try block, so a null info or a missing view prints a stack
        // trace instead of crashing the resume.
        try {
            ImageLoader.loadProfileImage(getActivity(), info.getName(), info.getImageUrl(), this.profileImage);
            // A non-empty name replaces the greeting with the first name from
            // AppUtils.extractFirstName; an empty name leaves the text set in onViewCreated.
            if (!TextUtils.isEmpty(info.getName())) {
                String firstName = AppUtils.extractFirstName(info.getName());
                welcomeText.setText(firstName);
                if (tooltipHelper != null) {
                    tooltipHelper.unsubscribe();

                }
            } else {
                if (tooltipHelper != null && tooltipHelper.isUnsubscribed()) {

                }
            }
            ImageLoader.loadProfileImage(getActivity(), info.getGender(), info.getImageUrl(), this.profileImage);
            // Sets up the +1 button against the store URL with request code 0.
            plusOneButton.initialize(playStoreUrl, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Picks a short label from the formatted address for the location menu item
    public void setAddressText() {

        // With no stored location the row keeps its current title.
        if (UserManager.getInstance().getLocation() != null) {

            String address = UserManager.getInstance().getLocation().formattedAddress;
            String addressText = "";

            if (!TextUtils.isEmpty(address)) {
                // Example: "A" gives "A"; "A, B" gives "A,  B" because split keeps the part's
                // leading space; "A, B, C" gives "A"; "A, B, C, D" gives " B", the third part from
                // the end.
                String addressParts[] = address.split(",");
                try {
                    if (addressParts.length == 1) {
                        addressText = addressParts[0];
                    } else if (addressParts.length == 2) {
                        addressText = addressParts[0] + ", " + addressParts[1];
                    } else if (addressParts.length == 3) {
                        addressText = addressParts[0];
                    } else if (addressParts.length > 3) {
                        addressText = addressParts[addressParts.length - 3];
                    }
                    // Every non-empty address is pushed to the location row, even when the chosen
                    // text comes out empty.
                    setAddressText(addressText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void setAddressText(String addressText) {
        // Writes the title only into row 0, and only when that row is the location entry (order
        // 0), then redraws the list.
        for (int i = 0; i < menuItems.size(); i++) {
            if (menuItems.get(0).order == 0) {
                menuItems.get(0).title = addressText;
                optionAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (progressDialog != null) {
            // Saves whether the loader was showing so onActivityCreated can restore it; with no
            // loader the key is absent and reads back as false.
            outState.putBoolean("show_progress", progressDialog.isShowing());
        }
    }

    /**
     * Host callback invoked before this screen starts another destination, so the host can listen
     * for refresh events.
     */
    public interface NavigationListener {
        void subscribeToRefreshEvents();
    }
}
