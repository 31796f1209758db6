/*
 * Runs the wallet centre screen. The presenter's loadInitData, triggered from
 * onNewViewStateInstance, the retry button or onResume, returns its results through
 * showAnimatedData, showCash, showAdditionalInfoGroup and showAdditionalInfoItem, which fill the
 * wallet list, the cash balance block, the category grid and the referral block. onCreate must run
 * before onCreateView, because onCreateView adds click streams and network calls to the shared
 * CompositeSubscription; onDestroy disposes all of them together. The wallet adapter also pushes
 * two streams back into the fragment: balance results, which go back to the adapter, and connect
 * requests, which start the SilentPay authorization whose answer arrives in onActivityResult.
 */
package com.valvaro.core_payments.wallets.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.ThemeUtils;
import com.zalreto.activity.init.AppConfig;
import com.zalreto.activity.transactions.recharge.AuditActivity;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.components.fragments.Laundry.NonEligibilityDialog;
import com.zalreto.controller.UserManager;
import com.zalreto.data.ReferrrerOptionData;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.network.services.referrer.ReferrerRepository;
import com.zalreto.tapzocash.activity.AddValvaroCashActivity;
import com.zalreto.tapzocash.activity.ValvaroCashUpgradeActivity;
import com.zalreto.tapzocash.fragment.ValvaroCashUpgradeAlertDialog;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ValvaroCashManager;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.zalreto.widget.OrderQuickPayCardView;
import com.cyveria.ReferralLauncher;
import com.cyveria.ReferralPopupHelper;
import com.cyveria.android.CyveriaEnums;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding.view.RxView;
import com.linearlistview.LinearListView;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.wallets.WalletBalance;
import com.valvaro.core_payments.wallets.adapters.CategoryAdapter;
import com.valvaro.core_payments.wallets.adapters.ExploreOfferBannerAdapter;
import com.valvaro.core_payments.wallets.adapters.WalletsAdapter;
import com.valvaro.core_payments.wallets.model.WalletResponse;
import com.valvaro.core_payments.wallets.model.Wallets;
import com.valvaro.core_payments.wallets.presenter.WalletListPresenter;
import com.valvaro.core_payments.wallets.view.WalletListView;
import com.valvaro.core_payments.wallets.viewstate.WalletListViewState;

import amazonpay.silentpay.SilentPay;
import amazonpay.silentpay.SilentPayError;
import amazonpay.silentpay.SilentPayResult;

import host.provider.common.CommonHeaderProvider;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import modularity.cabs.ConfirmationDialog;

/**
 * Wallet centre screen built on the load/content/error fragment. It shows the wallet list, the
 * Valvaro Cash balance and upgrade prompts, the quick-pay card, usage categories and a referral
 * block. Content, error and empty states all resolve to the same errorView, so showError and
 * showEmpty tell them apart only by errorView.setErrorType.
 */
public class WalletFragment extends MvpLceFragment<WalletListView, WalletListPresenter, ArrayList<Wallets>> implements View.OnClickListener, WalletListView {


    /**
     * Tag for every Logger.log call in this class; it holds the fully qualified class name.
     */
    final String logTag = WalletFragment.class.getName();
    /**
     * Overlay shown while a request runs. getLoadingView also returns it to the base class. The
     * retry, quick-pay reload and referral paths show it directly, so each of their completion
     * paths hides it again.
     */
    View loadingLayout;

    /**
     * Filled by loadWalletSummary. Its discard listener starts reloadWallets.
     */
    OrderQuickPayCardView quickPayCard;
    private RecyclerView cardsRecycler;
    /**
     * Holds the wallets keyed by payment type, which onActivityResult reads. It also exposes the
     * amazonPayConnectSubject and walletUpdates streams that onCreateView subscribes to.
     */
    private WalletsAdapter walletListAdapter;
    private View mainContent;
    private RelativeLayout rootLayout;
    private ErrorView errorView;
    private TextView noInternetText;
    private TextView valvaroCashBalanceText;
    private TextView currentBalanceText;
    private TextView lowBalanceInfoText;
    private TextView upgradeInfoText;
    private TextView statusText;
    private View balanceInfoLayout;
    private View upgradedInfoLayout;
    private View upgradeValvaroCashLayout;
    private View headerContextInfoView;
    private ImageView headerContextInfoIcon;
    private ImageView subHeaderContextInfoIcon;
    private ImageView alertIcon;

    private RecyclerView categoryRecycler;
    private TextView categoryHeaderText;
    private CategoryAdapter categoryAdapter;
    private View categoryContainer;
    private View referralContainer;

    private Button addMoneyButton;
    private Button viewStatementButton;
    private LinearListView walletItemsList;
    /**
     * Created in onCreate and shared by every stream added later. onDestroy disposes it as a
     * whole, so anything added here stops with the fragment.
     */
    private CompositeSubscription subscriptions;
    private CommonHeaderProvider headerProvider;
    private EventBus rxEventBus;
    /**
     * Set by the event bus subscriber and read once in onResume. It lets an event that arrives
     * while the screen is in the background trigger a single reload on return.
     */
    private boolean refreshPending;
    /**
     * Retrofit PaymentApi used only to report the SilentPay link state in updateAmazonPayWallet.
     */
    private PaymentApi walletApi;
    private TextView headerInfoText;

    private TextView subHeaderInfoText;


    /**
     * Delegates to getWalletPresenter, which calls super.getPresenter(). The override therefore
     * returns the base class's presenter instead of calling itself again.
     */
    @NonNull
    @Override
    public WalletListPresenter getPresenter() {
        return getWalletPresenter();
    }

    /**
     * Attaches an empty argument bundle, so getArguments() is non-null for this fragment.
     */
    public static WalletFragment newInstance() {
        final WalletFragment fragment = new WalletFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Created here and not in onCreateView, because the event bus subscription below and every
        // later stream are added to it.
        subscriptions = new CompositeSubscription();
        rxEventBus = ZalretoApplication.getInstance().component().eventBus();
        refreshPending = false;
        // The string payload of stringEventB is ignored; any emission only marks that wallet data
        // must be reloaded. Errors and completion of the bus stream are ignored too.
        Subscription subscription = rxEventBus.subscribe(EventKeys.stringEventB, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(String data) {
                refreshPending = true;

            }
        });

        subscriptions.add(subscription);
        // Built from the application's Retrofit instance once per fragment creation.
        walletApi = ZalretoApplication.getInstance()
                .component()
                .retrofit().create(PaymentApi.class);

    }

    @Override
    public void onResume() {
        // The screen view is tracked on every resume, before the base class's onResume runs.
        AnalyticsTracker.trackAction("wallet_center");
        Logger.log(logTag, "onResume called");
        super.onResume();
        // The flag is cleared before loadInitData is called. An event that arrives during the load
        // therefore sets it again and causes one more reload on the next resume.
        if (refreshPending) {
            Logger.log(logTag, "refreshing data");
            refreshPending = false;
            getWalletPresenter().loadInitData();
        }
    }

    /**
     * Sends the SilentPay link state of one wallet to the server. The callers here pass an empty
     * balance, and either status 1 with the unique-id flag true (success) or status 0 with false
     * (failure or error). Both subscribe and observe run on the io scheduler, and the outcome is
     * only logged. The request is not added to subscriptions, so onDestroy does not cancel it.
     */
    private void updateAmazonPayWallet(int walletId, String mid, String balance, int status, boolean silentPayUniqueId) {
        HashMap<String, Object> request = AppUtils.buildWalletMap(walletId, balance, status, mid,
                UserManager.getInstance().getUserInfo().getMobileNumber(), silentPayUniqueId);
        walletApi.updateWalletDetails(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void request) {
                        Logger.log(logTag, "Amazon Pay wallet update successful");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(logTag, "Amazon Pay wallet update unsuccessful");
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 142 is handled here. startAmazonPaySilentPay passes the same value to
        // startActivityForResult.
        super.onActivityResult(requestCode, resultCode, data);
        // 142 is the request code of the Amazon Pay authorization screen
        if (requestCode == 142) {
            // When no SilentPayResult is found in the intent, the success and failure handling
            // below is skipped and only the error check runs.
            SilentPayResult result = SilentPayResult.fromIntent(data);
            if (result != null) {
                // The wallet is looked up by the "AMAZON_PAY" key in the adapter's map.
                Wallets amazonPay = walletListAdapter.walletsByPaymentType.get("AMAZON_PAY");
                // On success the wallet is marked saved, its balance is reset to "-1" and the
                // fetch-failed flag is cleared. Any other status marks it unsaved with a failed
                // fetch. Both branches refresh the list after reporting to the server.
                if (result.getStatus() == SilentPayResult.Status.SUCCESS) {
                    amazonPay.isSaved = 1;
                    amazonPay.walletBalance = "-1";
                    amazonPay.walletBalanceFetchFailed = false;
                    updateAmazonPayWallet(amazonPay.walletId, amazonPay.mid, "", 1, true);
                } else {
                    amazonPay.isSaved = 0;
                    amazonPay.walletBalanceFetchFailed = true;
                    updateAmazonPayWallet(amazonPay.walletId, amazonPay.mid, "", 0, false);
                }
                walletListAdapter.notifyDataSetChanged();
            }
            // Checked independently of the result above. If the intent carries both a result and
            // an error, both blocks run: the wallet ends unsaved and two updates are sent.
            SilentPayError error = SilentPayError.fromIntent(data);
            if (error != null) {
                Wallets amazonPay = walletListAdapter.walletsByPaymentType.get("AMAZON_PAY");
                amazonPay.isSaved = 0;
                amazonPay.walletBalanceFetchFailed = true;
                walletListAdapter.notifyDataSetChanged();
                updateAmazonPayWallet(amazonPay.walletId, amazonPay.mid, "", 0, false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // One inflated layout supplies every view field looked up below.
        View view = inflater.inflate(R.layout.tz_fragment_wallet, container, false);
        headerProvider = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();

        mainContent = view.findViewById(R.id.main_content);
        loadingLayout = view.findViewById(R.id.wallet_loading_layout);
        errorView = (ErrorView) view.findViewById(R.id.wallet_error_view);
        noInternetText = (TextView) view.findViewById(R.id.no_internet_text);
        valvaroCashBalanceText = (TextView) view.findViewById(R.id.fragment_wallet_valvaro_cash_balance);
        currentBalanceText = (TextView) view.findViewById(R.id.current_balance_tv);
        lowBalanceInfoText = (TextView) view.findViewById(R.id.low_balance_info_tv);
        addMoneyButton = (Button) view.findViewById(R.id.add_money);
        viewStatementButton = (Button) view.findViewById(R.id.view_statement);
        balanceInfoLayout = view.findViewById(R.id.balance_info_ll);
        quickPayCard = (OrderQuickPayCardView) view.findViewById(R.id.order_quick_pay_card);

        walletItemsList = (LinearListView) view.findViewById(R.id.wallet_items);
        categoryContainer = view.findViewById(R.id.tz_category_surfacing_container);
        categoryRecycler = (RecyclerView) view.findViewById(R.id.tz_category_listing);
        categoryHeaderText = (TextView) view.findViewById(R.id.tz_category_surfacing_header);
        // The category grid lays out four items per row.
        categoryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        referralContainer = view.findViewById(R.id.tz_referral_container);
        categoryAdapter = new CategoryAdapter();
        categoryRecycler.setAdapter(categoryAdapter);

        upgradedInfoLayout = view.findViewById(R.id.upgraded_info_ll);
        upgradeValvaroCashLayout = view.findViewById(R.id.upgrade_valvaro_cash_layout);
        headerContextInfoView = view.findViewById(R.id.header_context_info_iv);
        headerInfoText = (TextView) view.findViewById(R.id.header_info_tv);
        headerContextInfoIcon = (ImageView) view.findViewById(R.id.header_context_info_iv);

        subHeaderInfoText = (TextView) view.findViewById(R.id.sub_header_info_tv);
        subHeaderContextInfoIcon = (ImageView) view.findViewById(R.id.sub_header_context_info_iv);
        alertIcon = (ImageView) view.findViewById(R.id.alert_icon);

        // The text is filled from headerProvider.getLabel(2) before any wallet data
        // arrives.
        valvaroCashBalanceText.setText(String.format(getString(R.string.tz_valvaro_cash_bal), headerProvider.getLabel(2)));

        // The adapter must exist before the next two calls, because both subscribe to streams it
        // exposes.
        walletListAdapter = new WalletsAdapter(getActivity());
        walletItemsList.setAdapter(walletListAdapter);
        loadWalletsFromServer();
        // Subscribes to the adapter's connect requests so a wallet row can start the SilentPay
        // authorization.
        startAmazonPaySilentPay();
        // The retry button is wired once per created view.
        setupErrorRetry();
        // Fills the balance from the cash state ValvaroCashManager already holds, before the
        // presenter answers. updateValvaroCash overwrites it later.
        updateCurrentBalance();

        // The add-money button is only ever made visible here. When the banner flag is false, it
        // keeps the visibility set in the layout.
        if (ValvaroCashManager.shouldShowBanner()) {
            addMoneyButton.setVisibility(View.VISIBLE);
        }

        if (ValvaroCashManager.getConfig().isUpgraded) {
            upgradedInfoLayout.setVisibility(View.VISIBLE);
        }
        updateValvaroCashUi();
        // Opens the add-money screen with a "wallet_center" landing source and CLEAR_TOP, then
        // sends the click event. The subscription is disposed in onDestroy.
        subscriptions.add(RxView.clicks(addMoneyButton).subscribe(click -> {
            Intent intent = new Intent(getActivity(), AddValvaroCashActivity.class);
            intent.putExtra("landing_source", "wallet_center");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            trackAddMoneyClick();
        }));
        subscriptions.add(RxView.clicks(viewStatementButton).subscribe(click -> {
            trackViewStatementClick();
            startActivity(new Intent(getActivity(), AuditActivity.class));
        }));
        // A tap on the upgrade layout is tracked, then opens the upgrade screen.
        subscriptions.add(RxView.clicks(upgradeValvaroCashLayout).subscribe(click -> {
            trackUpgradeClicked();
            startActivity(new Intent(getActivity(), ValvaroCashUpgradeActivity.class));
        }));
        // The title depends on config.blocked, and the dialog type depends on showUpgradeAlert.
        // For example, blocked true with showUpgradeAlert false gives a ConfirmationDialog titled
        // "Upgrade to Add Money" with an "Ok" button. Both dialogs are added under the same tag
        // through the child fragment manager.
        subscriptions.add(RxView.clicks(headerContextInfoView).subscribe(click -> {
            trackUpgradeInfoIconClicked();
            String title;
            if (ValvaroCashManager.getConfig().blocked) {
                title = "Upgrade to Add Money";
            } else {
                title = "Valvaro Wallet Limits";
            }
            if (ValvaroCashManager.getConfig().showUpgradeAlert) {
                ValvaroCashUpgradeAlertDialog dialog = ValvaroCashUpgradeAlertDialog.newInstance(title,
                        ValvaroCashManager.getConfig().valvaroCashTopupInfo, "Upgrade Now");
                // Only the upgrade alert dialog has an action. It tracks the tap and opens the
                // upgrade screen.
                dialog.setActionListener(which -> {
                    trackUpgradeInfoIconClickUpgrade();
                    startActivity(new Intent(getActivity(), ValvaroCashUpgradeActivity.class));
                });
                getChildFragmentManager().beginTransaction()
                        .add(dialog, "VALVARO_CASH_UPGRADE_ALERT_DIALOG")
                        .commit();
            } else {
                ConfirmationDialog dialog = ConfirmationDialog.newInstance(title,
                        ValvaroCashManager.getConfig().valvaroCashTopupInfo, "Ok", null);
                getChildFragmentManager().beginTransaction()
                        .add(dialog, "VALVARO_CASH_UPGRADE_ALERT_DIALOG")
                        .commit();
            }
        }));
        // Discarding the quick-pay card removes it on the server and then reloads the summary.
        quickPayCard.setOnDiscardListener(this::reloadWallets);

        // The quick-pay summary is loaded only when a cached server config exists and enables the
        // card in wallets. A null config skips the load and leaves the card as the layout defines
        // it.
        AppConfig serverConfig = ZalretoApplication.getInstance().getServerConfigDataFromPreferences();

        if (serverConfig != null && serverConfig.isQuickPayCardEnabledInWallets) {
            loadWalletSummary(false);
        }

        return view;

    }

    private static class TimeLeft {
        boolean expired;
        String hours;
        String minutes;
        String days;

    }

    private void trackValvaroCashClick() {
        Logger.log(logTag, "logValvaroCashClick clicked ===");
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("wallet_center").setEventDescFromResource(R.string.tz_wallet_center_valvaro_cash);

        ClickEvents.sendBasicClick(builder);
    }


    /**
     * Sends an analytics event with the current cash count and the visible header text. The header
     * text is read at click time, so it reflects whatever updateValvaroCashUi last set.
     */
    final void trackUpgradeInfoIconClickUpgrade() {
        // Desc1 carries the cash count as a string. Desc2 carries the header text as it reads at
        // click time.
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("wallet_center").setDesc1(ValvaroCashManager.getCashCount() + "")
                .setDesc2(headerInfoText.getText().toString()).setEventDescFromResource(R.string.tz_wallet_centre_upgrade_info_icon_click_upgrade);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Logs a tap on the info icon. It uses the same two descriptors as the event above: the cash
     * count and the current header text.
     */
    final void trackUpgradeInfoIconClicked() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("wallet_center").setDesc1(ValvaroCashManager.getCashCount() + "")
                .setDesc2(headerInfoText.getText().toString()).setEventDescFromResource(R.string.tz_wallet_centre_upgrade_info_icon_clicked);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Logs a tap on the upgrade layout with the same cash-count and header-text descriptors.
     */
    final void trackUpgradeClicked() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("wallet_center").setDesc1(ValvaroCashManager.getCashCount() + "")
                .setDesc2(headerInfoText.getText().toString()).setEventDescFromResource(R.string.tz_wallet_centre_upgrade_clicked);
        ClickEvents.sendBasicClick(builder);
    }


 /**
  * Acts only when the stored config has showUpgradeAlert set. Otherwise every view here keeps its
  * current state. Called from onCreateView with the cached config and from updateValvaroCash with
  * new data.
  */
 private   void updateValvaroCashUi() {
        GarmeFenCash cash = ValvaroCashManager.getConfig();
        if (cash.showUpgradeAlert) {
            // The header views are first hidden and then shown again only when their text or info
            // exists. A null headerText or subHeaderText leaves that line gone.
            upgradeValvaroCashLayout.setVisibility(View.VISIBLE);
            headerInfoText.setVisibility(View.GONE);
            headerContextInfoIcon.setVisibility(View.GONE);
            subHeaderInfoText.setVisibility(View.GONE);
            subHeaderContextInfoIcon.setVisibility(View.GONE);
            headerInfoText.setVisibility(cash.headerText == null ? View.GONE : View.VISIBLE);
            headerInfoText.setText(cash.headerText);
            subHeaderInfoText.setVisibility(cash.subHeaderText == null ? View.GONE : View.VISIBLE);
            subHeaderInfoText.setText(cash.subHeaderText);

            subHeaderContextInfoIcon.setVisibility(cash.subHeaderText == null ? View.GONE : View.VISIBLE);
            headerContextInfoIcon.setVisibility(cash.valvaroCashTopupInfo == null ? View.GONE : View.VISIBLE);
            // Style 1 shows the sub-header icon with the accent colour. Any other style hides the
            // icon and uses dark gray. This choice replaces the visibility set for the icon just
            // above.
            if (cash.style == 1) {
                subHeaderContextInfoIcon.setVisibility(View.VISIBLE);
                subHeaderInfoText.setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent85, getActivity().getBaseContext()));

            } else {
                subHeaderContextInfoIcon.setVisibility(View.GONE);
                subHeaderInfoText.setTextColor(ZalretoApplication.getInstanceContext().getResources().getColor(R.color.gray_dark));
            }

            if (cash.showUpgradeAlert) {
                headerContextInfoView.setVisibility(View.VISIBLE);
            }

            // A blocked config disables the add-money button. Nothing in this class enables it
            // again.
            if (cash.blocked) {
                addMoneyButton.setEnabled(false);
            }
        }
    }

    /**
     * With retry true (the reloadWallets path) the overlay is shown first. Success and failure
     * both hide it. A null response, or one without quickPayAvailable, hides the card; otherwise
     * the card receives the data.
     */
    private void loadWalletSummary(boolean retry) {
        if (retry) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        CheckoutApi checkoutApi = ZalretoApplication.getInstance().component().checkoutApi();
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(checkoutApi.loadQuickpayCard(1))
                .subscribe(quickPay -> {
                            if (quickPay != null && quickPay.quickPayAvailable) {
                                quickPayCard.setCardData(quickPay);
                            } else {
                                quickPayCard.setVisibility(View.GONE);
                            }
                            loadingLayout.setVisibility(View.GONE);
                        },
                        e -> {
                            loadingLayout.setVisibility(View.GONE);
                            // A failed load is only logged; the card keeps whatever state it had.
                            Logger.log(logTag, e.getLocalizedMessage());
                        }));
    }


   /**
    * Removes the quick-pay card on the server, then reloads the summary with retry true. The
    * overlay stays up across both requests until the summary answers. If the removal fails, the
    * overlay is hidden and a try-again toast is shown.
    */
   final void reloadWallets() {
        loadingLayout.setVisibility(View.VISIBLE);
        CheckoutApi checkoutApi = ZalretoApplication.getInstance().component().checkoutApi();
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(checkoutApi.removeQuickpayCard(1))
                .subscribe(result -> loadWalletSummary(true),
                        e -> {
                            loadingLayout.setVisibility(View.GONE);
                            ZalretoApplication.getInstance().showToast(R.string.tz_error_try_again);
                            Logger.log(logTag, e.getLocalizedMessage());
                        }));
    }

    final void trackViewStatementClick() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // Desc1 is the cash count, desc2 is "true" or "false" from isCashEnabled, and desc3 is
        // always "false".
        builder.setEventCategory("valvaro_cash").setScreen("wallet_center")
                .setDesc1(ValvaroCashManager.getCashCount() + "")
                .setDesc2(ValvaroCashManager.isCashEnabled() ? "true" : "false").setDesc3("false")
                .setEventDescFromResource(R.string.tz_mywallet_view_statement_clicked);
        ClickEvents.sendBasicClick(builder);
    }

    final void trackAddMoneyClick() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // Uses the same descriptors as the statement event, with a different event description.
        builder.setEventCategory("valvaro_cash").setScreen("wallet_center")
                .setDesc1(ValvaroCashManager.getCashCount() + "")
                .setDesc2(ValvaroCashManager.isCashEnabled() ? "true" : "false").setDesc3("false")
                .setEventDescFromResource(R.string.tz_mywallet_add_money_clicked);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * The log line runs once, when the listener is set up, not on each click.
     */
    private void setupErrorRetry() {
        Logger.log(logTag, "onErrorViewClick");
        // throttleFirst passes the first tap and drops further taps for 1000 ms, so a quick double
        // tap starts one load. The overlay is shown before loading, and showError or showEmpty
        // hide it again.
        RxView.clicks(errorView.retryButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(click -> {
            loadingLayout.setVisibility(View.VISIBLE);
            getWalletPresenter().loadInitData();
        });


    }

    /**
     * A cash count of -1 is treated as unknown and leaves the balance text as it is. For example,
     * a count of 250 shows the rupee sign followed by "250". The balance block is visible only
     * when cash is enabled and the banner flag is set.
     */
    private void updateCurrentBalance() {
        int balance = ValvaroCashManager.getCashCount();
        if (balance != -1) {
            ViewUtils.setTextOrVisibility(currentBalanceText, getString(R.string.tz_rupees_unicode) + String.valueOf(balance), View.INVISIBLE);
        }
        balanceInfoLayout.setVisibility((ValvaroCashManager.isCashEnabled() && ValvaroCashManager.shouldShowBanner()) ?
                View.VISIBLE : View.GONE);

    }

    /**
     * The base class shows the data views first. The wallets are then stored in the view state for
     * restoration and handed to the adapter. A null list changes neither.
     */
    @Override
    public void showAnimatedData(ArrayList<Wallets> wallets) {
        super.showAnimatedData(wallets);
        Logger.log(logTag, "setContent called");
        if (wallets != null) {
            ((WalletListViewState) getViewState()).setWallets(wallets);
            setWalletList(wallets);
        }
    }

    /**
     * Stores the new config in ValvaroCashManager before the reads below and in
     * updateValvaroCashUi, all of which go through the manager.
     */
    private void updateValvaroCash(@NonNull GarmeFenCash garmeFenCash) {
        Logger.log(logTag, "setValvaroCash called " + garmeFenCash);
        ValvaroCashManager.setConfig(garmeFenCash);
        boolean show = ValvaroCashManager.isCashEnabled();

        // Style 1 shows the alert icon and colours the low-balance text with the accent. Any other
        // style hides the icon and uses dark gray.
        if (garmeFenCash.style == 1) {
            alertIcon.setVisibility(View.VISIBLE);
            lowBalanceInfoText.setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent85, getActivity().getBaseContext()));

        } else {
            alertIcon.setVisibility(View.GONE);
            lowBalanceInfoText.setTextColor(ZalretoApplication.getInstanceContext().getResources().getColor(R.color.gray_dark));
        }
        // The low-balance line shows the config's sub-header text only while cash is enabled.
        if (show) {
            lowBalanceInfoText.setVisibility(View.VISIBLE);
            lowBalanceInfoText.setText(ValvaroCashManager.getConfig().subHeaderText);
        } else {
            lowBalanceInfoText.setVisibility(View.GONE);
        }

        int currBalance = ValvaroCashManager.getCashCount();
        // A count of -1 shows the rupee sign followed by "--" instead of a number.
        if (currBalance != -1) {
            currentBalanceText.setText(getString(R.string.tz_rupees_unicode) + String.valueOf(currBalance));
        } else {
            currentBalanceText.setText(getString(R.string.tz_rupees_unicode) + "--");
        }
        updateValvaroCashUi();
    }


    private void setWalletList(ArrayList<Wallets> wallets) {
        Logger.log(logTag, "setWalletData called");
        // A null list leaves the adapter unchanged.
        if (wallets != null) {
            walletListAdapter.setWallets(wallets);
            walletListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mosby calls this for a fresh view state. onNewViewStateInstance then starts the first load,
     * because there is nothing to restore.
     */
    @Override
    public ViewState<WalletListView> createViewState() {
        Logger.log(logTag, "createViewState");
        return new WalletListViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        Logger.log(logTag, "onNewViewStateInstance");
        getWalletPresenter().loadInitData();
    }

    @NonNull
    public WalletListPresenter getWalletPresenter() {
        return super.getPresenter();
    }

    @Override
    public WalletListPresenter createPresenter() {
        Logger.log(logTag, "createPresenter");
        return new WalletListPresenter();
    }

    /**
     * Content, error and empty all return errorView, so the base class toggles one view for all
     * three.
     */
    @Override
    public View getContentView() {
        return errorView;
    }

    @Override
    public View getDataView() {
        return mainContent;
    }

    @Override
    public View getDataAnimatedView() {
        return mainContent;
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
        return loadingLayout;
    }

    /**
     * A null rules object leaves the cash block untouched.
     */
    @Override
    public void showCash(GarmeFenCash valvaroCashRules) {
        if (valvaroCashRules != null) {
            updateValvaroCash(valvaroCashRules);
        }
    }

    @Override
    public void showTipBanners(ExploreOffer[] tipBanners) {
        Logger.log(logTag, "onTipBannerLoaded called: " + tipBanners);
        if (tipBanners != null) {
            ExploreOfferBannerAdapter exploreOfferBannerAdapter = new ExploreOfferBannerAdapter(getActivity(), tipBanners);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            exploreOfferBannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null section leaves the category container at its layout visibility. Nothing in this class
     * hides it again after it is shown.
     */
    @Override
    public void showAdditionalInfoGroup(WalletResponse.UsageSection usage) {
        if (usage != null) {
            categoryContainer.setVisibility(View.VISIBLE);
            categoryHeaderText.setText(usage.title);
            categoryAdapter.setItems(usage.data);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAdditionalInfoItem(WalletResponse.ReferralInfo item) {
        if (item != null) {
            referralContainer.setVisibility(View.VISIBLE);
            // These lookups search inside referralContainer, not the fragment-level header fields
            // that use the same ids.
            TextView headerText = (TextView) referralContainer.findViewById(R.id.header_info_tv);
            TextView description = (TextView) referralContainer.findViewById(R.id.sub_header_info_tv);
            Button cta = (Button) referralContainer.findViewById(R.id.tz_refer_cta);
            // An empty title or subtitle leaves that view at its layout visibility.
            if (!TextUtils.isEmpty(item.title)) {
                headerText.setVisibility(View.VISIBLE);
                headerText.setText(item.title);
            }
            if (!TextUtils.isEmpty(item.subTitle)) {
                description.setVisibility(View.VISIBLE);
                description.setText(item.subTitle);
            }
            cta.setText(item.ctaName);
            // The tap sends an event with the config's trackingValue, then runs the referral check
            // with flow 1.
            cta.setOnClickListener(v -> {
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventDescFromResource(R.string.tz_wallet_centre_refer_clicked)
                        .setDesc1("" + ValvaroCashManager.getConfig().trackingValue));
                fetchReferralOptions(1);
            });

        }

    }

    /**
     * The overlay is hidden here because the retry path shows it directly. Error type 1 goes with
     * the no-internet text.
     */
    @Override
    public void showError(Throwable e) {
        Logger.log(logTag, "onNetwork error");
        super.showError(e);
        loadingLayout.setVisibility(View.GONE);
        errorView.setErrorType(1);
        noInternetText.setText(getString(R.string.tz_mvp_internet_not_connected));
    }

    /**
     * Uses error type 0. The no-internet text is left as it is.
     */
    @Override
    public void showEmpty(Throwable e) {
        Logger.log(logTag, "onError");
        super.showEmpty(e);
        loadingLayout.setVisibility(View.GONE);
        errorView.setErrorType(0);
    }


    private TimeLeft computeTimeLeft(long timeMillis) {
        TimeLeft timeLeft = new TimeLeft();
        timeMillis = timeMillis - System.currentTimeMillis();
        if (timeMillis > 0) {
            long seconds = timeMillis / 1000;
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(0);
            numberFormat.setMinimumIntegerDigits(2);

            int hours = (int) (seconds / 3600);
            int minutes = (int) ((seconds % 3600) / 60);
            if (hours > 90) {
                int days = (hours / 24);
                timeLeft.expired = true;
                timeLeft.days = days + "";
            } else {
                timeLeft.hours = numberFormat.format(hours);
                timeLeft.minutes = numberFormat.format(minutes);
                timeLeft.expired = false;
            }
        }

        return timeLeft;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

    }

    /**
     * Each emission from the adapter opens the SilentPay authorization in a custom tab with
     * request code 142; the Boolean value is ignored. onActivityResult handles the answer.
     */
    private void startAmazonPaySilentPay() {
        subscriptions.add(walletListAdapter.amazonPayConnectSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logMessage("Error in getting balance for wallet" + e);

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        CustomTabsIntent customTabsIntent = AppUtils.buildCustomTabsIntent(getActivity());
                        startActivityForResult(SilentPay.getAuthorizationIntent(getActivity(), customTabsIntent), 142);

                    }
                }));
    }

    /**
     * Balance results that the adapter emits are delivered on the main thread and passed back to
     * its onBalanceResult. Null results are dropped.
     */
    private void loadWalletsFromServer() {
        subscriptions.add(walletListAdapter.walletUpdates
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WalletBalance>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logMessage("Error in getting balance for wallet" + e);
                    }

                    @Override
                    public void onNext(WalletBalance walletBalance) {
                        if (walletBalance != null) {
                            walletListAdapter.onBalanceResult(walletBalance);
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the composite stops the click streams, network calls and event bus
        // subscription added to it.
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void showLoading(String message) {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Flow 1, which is the only value passed here, shows the overlay and acts on the answer. Other
     * values send the same request but change nothing on screen except hiding the overlay. The
     * user key comes from preferences and may be null.
     */
    private void fetchReferralOptions(final int flow) {
        if (flow == 1) {
            showLoading("");
        }

        // If CyveRia is not initialized, nothing is requested. With flow 1, the overlay that
        // was just shown is hidden again.
        if (ZalretoApplication.getInstance().isCyveRiaInitialized()) {
            String key = PreferenceStore.getInstance().getString("av_user_key", null);
            subscriptions.add(ZalretoApplication.getInstance().component().referralApi()
                    .getReferrerOptions(key)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ReferrrerOptionData>() {
                        @Override
                        public void onCompleted() {
                            Logger.logMessage("Completed the life cycle");
                        }


                        @Override
                        public void onError(Throwable e) {
                            Logger.logMessage("On Error came :" + e.getMessage());
                            loadingLayout.setVisibility(View.GONE);
                            // IOException failures show the no-internet toast; any other failure
                            // shows the generic API error toast.
                            if (e instanceof IOException) {
                                ZalretoApplication.getInstance().showToast(R.string.tz_virality_no_internet);
                            } else {
                                ZalretoApplication.getInstance().showToast(R.string.tz_virality_api_error);
                            }
                        }

                        @Override
                        public void onNext(ReferrrerOptionData data) {
                            loadingLayout.setVisibility(View.GONE);
                            // For example, isAllowed true with flow 1 opens the referral flow and
                            // sends an event with desc1 "true". isAllowed false with flow 1 shows
                            // the non-eligibility dialog with errorText and sends desc1 "false".
                            // Null data only hides the overlay.
                            if (data != null && data.isAllowed) {
                                if (flow != 0) {
                                    if (flow == 1) {
                                        prepareReferral();
                                        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                                        builder.setEventCategory("hamburger").setEventDescFromResource(R.string.tz_hamburger_refer)
                                                .setDesc1(String.valueOf(true));
                                        ClickEvents.sendBasicClick(builder);
                                    }
                                }

                            } else if (data != null && !data.isAllowed) {
                                if (flow == 1) {
                                    showNonEligibleDialog(data.errorText);
                                    ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                                    builder.setEventCategory("hamburger").setEventDescFromResource(R.string.tz_hamburger_refer).setDesc1(String.valueOf(false));
                                    ClickEvents.sendBasicClick(builder);
                                }
                            }
                        }
                    }));
        } else if (flow == 1) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is added through the child fragment manager under the "non_eligible_dialog" tag.
     */
    private void showNonEligibleDialog(String errorText) {
        NonEligibilityDialog dialog = NonEligibilityDialog.newInstance(errorText);

        getChildFragmentManager().beginTransaction()
                .add(dialog, "non_eligible_dialog")
                .commit();
    }

    /**
     * When a ReferralPopupHelper instance exists, its code and key are logged. The SDK is launched
     * either way.
     */
    private void prepareReferral() {
        if (ReferralPopupHelper.getInstance() != null) {
            Logger.log(logTag, " " + ReferralPopupHelper.getInstance().referralCode);
            Logger.log(logTag, " " + ReferralPopupHelper.getInstance().userKey);
            launchReferralSdk();
        } else {
            launchReferralSdk();
        }
    }

    /**
     * Fetches the pending count and starts the referral with the Word_of_Mouth channel. A null
     * count launches nothing. IOException failures show the no-internet toast; any other failure
     * shows the generic error toast.
     */
    private void launchReferralSdk() {
        subscriptions.add(ReferrerRepository.getInstance().getPendingCount()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(logTag, e);
                        if (e instanceof IOException) {
                            ZalretoApplication.getInstance().showToast(getString(R.string.tz_mvp_internet_not_connected));
                        } else {
                            ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
                        }
                    }

                    @Override
                    public void onNext(Integer pendingCount) {
                        if (pendingCount != null) {
                            ReferralLauncher.startReferralWithCount(getActivity(), CyveriaEnums.ShareChannel.Word_of_Mouth, pendingCount);
                        }
                    }
                }));
    }


}
