/*
 * Shows one connected wallet with the loading, content and error states of MvpLceFragment.
 * onCreateView reads walletId and mcgId from the arguments and starts with only the loader
 * visible; createPresenter builds a WalletDetailPresenter from those ids, and
 * onNewViewStateInstance asks it to load. The presenter answers through showAnimatedData, which
 * fills title, logo, phone and balance and then requests offers for showOffers, or through
 * showError and showEmpty, which share one ErrorView. Disconnecting is confirmed in a dialog
 * reachable from the menu and ends in showDeleteResult. A WALLET_STATUS_CHANGED event from the app
 * event bus sets needsRefresh, and the next onResume reloads through the presenter.
 */
package com.valvaro.core_payments.wallets.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.wallets.WalletInfo;
import com.valvaro.core_payments.wallets.WalletStatusResponse;
import com.valvaro.core_payments.wallets.adapters.WalletCategoryAdapter;
import com.valvaro.core_payments.wallets.model.WalletOffer;
import com.valvaro.core_payments.wallets.presenter.WalletDetailPresenter;
import com.valvaro.core_payments.wallets.view.WalletDetailView;
import com.valvaro.core_payments.wallets.viewstate.WalletListViewState;

import in.garmefen.mvp.lce.MvpLceFragment;

/**
 * Shows the details of a connected wallet.
 */
public class WalletDetailFragment extends MvpLceFragment<WalletDetailView, WalletDetailPresenter, WalletInfo>
        implements WalletDetailView {


    private final String tag = WalletFragment.class.getName();
    private String walletId;
    private String mcgId;
    private AppBarLayout appBar;
    private View contentView;
    private ErrorView errorView;
    private ViewGroup contentLayout;
    /**
     * Holds the event-bus subscription made in onCreate until onDestroy hands it to
     * disposeSubscription.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Set by WALLET_STATUS_CHANGED and cleared in onResume, so several events before one resume
     * cause a single refresh.
     */
    private boolean needsRefresh;
    /**
     * Protected so a subclass can write its own balance text into it.
     */
    protected TextView balanceView;
    protected EventBus eventBus;
    /**
     * Shared with subclasses, which show it while their own disconnect runs.
     */
    protected View loaderView;
    private ImageView logoView;
    protected TextView phoneView;
    private ViewGroup offersLayout;
    private RecyclerView offersList;
    /**
     * Balance text taken from the model; it stays null when model.amount was null and is reported
     * by both analytics events.
     */
    private String balance;
    private String walletKey;

    /**
     * Both presenter getters end at the base class's getPresenter, so they return the same
     * instance.
     */
    @NonNull
    @Override
    public WalletDetailPresenter getPresenter() {
        return getWalletPresenter();
    }

    public static WalletDetailFragment newInstance(String walletId, String mcgId) {
        WalletDetailFragment fragment = new WalletDetailFragment();
        Bundle args = new Bundle();
        args.putString("wallet_id", walletId);
        args.putString("mcgId", mcgId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not called.
        setHasOptionsMenu(true);
        needsRefresh = false;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        // A wallet change elsewhere marks the data for reload on the next resume.
        rx.Subscription stringEventSubscription = eventBus.subscribe(EventKeys.WALLET_STATUS_CHANGED, new rx.Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                needsRefresh = true;
            }
        });
        subscriptions.add(stringEventSubscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so an event that arrives during the reload sets
        // it again and causes one more reload on a later resume.
        if (needsRefresh) {
            Logger.log(tag, "refreshing data");
            needsRefresh = false;
            getWalletPresenter().refresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items added by the activity or other fragments, leaving only the
        // tz_wallet_detail items.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.tz_wallet_detail, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reached when the disconnect item is chosen as a plain menu item; onPrepareOptionsMenu
        // covers taps on its action view.
        if (item.getItemId() == R.id.action_disconnect) {
            showDisconnectDialog();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Taps on an item's action view are not passed to onOptionsItemSelected, so the listener
        // goes on the view itself; the cast requires that action view to be a LinearLayout.
        LinearLayout view = (LinearLayout) menu.findItem(R.id.action_disconnect).getActionView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisconnectDialog();
            }
        });
    }

    /**
     * Subclasses override this to change what confirming does; here Yes removes the wallet through
     * the presenter and No only closes the dialog.
     */
    protected void showDisconnectDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.tz_delete_card_confirm_dialog);
        builder.setCancelable(true);
        // The dialog is shown before the lookups because its content views exist only after that;
        // the lookups also rely on tz_delete_card_confirm_dialog containing these three ids.
        final AlertDialog dialog = builder.show();
        android.widget.TextView textView = (android.widget.TextView) dialog.findViewById(R.id.tv_signup_title);
        textView.setText(getString(R.string.tz_delete_wallet_validation));

        android.widget.TextView positiveText = (android.widget.TextView) dialog.findViewById(R.id.tv_signup_confirm);
        positiveText.setText(getString(R.string.tz_yes));
        android.widget.TextView negativeText = (android.widget.TextView) dialog.findViewById(R.id.tv_signup_edit);
        negativeText.setText(getString(R.string.tz_no));
        positiveText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WalletDetailFragment.this.loaderView.setVisibility(View.VISIBLE);
                WalletDetailFragment.this.loaderView.bringToFront();
                // The disconnect goes through deleteWallet. Its result arrives in
                // showDeleteResult, which hides the loader.
                getWalletPresenter().deleteWallet(walletId, mcgId);
                // walletKey and balance are whatever bindWalletDetails last stored, so both are
                // null if data never arrived.
                logDisconnectClick(walletKey, balance);
                dialog.dismiss();
            }
        });
        negativeText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tz_fragment_wallet_detail, container, false);
        // These ids are what createPresenter later passes to WalletDetailPresenter.
        walletId = getArguments().getString("wallet_id");
        mcgId = getArguments().getString("mcgId");
        contentView = view.findViewById(R.id.main_content);
        loaderView = view.findViewById(R.id.main_loader);
        errorView = (ErrorView) view.findViewById(R.id.wallet_error_view);
        contentLayout = (ViewGroup) view.findViewById(R.id.main_content);

        logoView = (ImageView) view.findViewById(R.id.wallet_logo);
        balanceView = (TextView) view.findViewById(R.id.wallet_balance);
        phoneView = (TextView) view.findViewById(R.id.wallet_phone);
        offersList = (RecyclerView) view.findViewById(R.id.offers_rv);
        offersLayout = (ViewGroup) view.findViewById(R.id.offers_layout);
        // Only the loader is visible until data or an error state arrives.
        offersLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);

        appBar = (AppBarLayout) view.findViewById(R.id.appbar);

        // setElevation exists only from Lollipop, which is why this check and the one in
        // setupToolbar are needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBar.setElevation(0);
        }
        // Starts with an empty title; showAnimatedData later sets the wallet name.
        setupToolbar(true, (Toolbar) view.findViewById(R.id.toolbar_main), "");
        errorView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loader over the error view and reloads through the same refresh
                // path as onResume.
                loaderView.setVisibility(View.VISIBLE);
                loaderView.bringToFront();
                getWalletPresenter().refresh();
            }
        });
        return view;
    }

    /**
     * Runs on each data delivery: it hides the loader, shows the content, loads logo and phone,
     * asks for offers, and records and shows the balance only when model.amount is set.
     */
    private void bindWalletDetails(WalletInfo model) {

        loaderView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // The URL is imageUrl, an underscore, the density bucket string and ".png"; for a base of
        // "logo" and a bucket string b it becomes "logo_b.png".
        Glide.with(this)
                .load(model.imageUrl + "_" + AppUtils.getDensityBucket(getActivity()) + ".png")
                .into(logoView);
        phoneView.setText(String.format(getString(R.string.tz_wallet_phone), model.mobile));

        // The offers come back later through showOffers.
        getWalletPresenter().loadOffers();

        walletKey = model.walletName;
        // With no amount the balance text keeps its layout value and no balance event is sent;
        // otherwise the text is the tz_rupees_unicode string followed by amount.toString().
        if(model.amount!=null){
            balance = model.amount.toString();
            logBalanceClick(walletKey, balance);
            balanceView.setText(getString(R.string.tz_rupees_unicode) + balance);
        }

    }

    @Override
    public void showAnimatedData(WalletInfo model) {
        // Subclasses call this first and then adjust the bound views; the super call runs the base
        // class's own content handling before title and details are set.
        super.showAnimatedData(model);
        setTitle(model.walletName);
        bindWalletDetails(model);
        Logger.log(tag, "setContent called");
    }

    @Override
    public ViewState createViewState() {
        Logger.log(tag, "createViewState");
        return new WalletListViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        Logger.log(tag, "onNewViewStateInstance");
        // Loading starts only from here, when the base class reports a fresh view state.
        getWalletPresenter().loadData();
    }

    @NonNull
    public WalletDetailPresenter getWalletPresenter() {
        return super.getPresenter();
    }

    @Override
    public WalletDetailPresenter createPresenter() {
        Logger.log(tag, "createPresenter");
        // walletId and mcgId come from the arguments read in onCreateView.
        return new WalletDetailPresenter(walletId, mcgId);
    }

    @Override
    public View getContentView() {
        return errorView;
    }

    @Override
    public View getDataView() {
        return contentView;
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    /**
     * Error and empty states share errorView; showError and showEmpty tell them apart with
     * setErrorType 1 and 0.
     */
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
        return loaderView;
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
    }

    @Override
    public void showEmpty(Throwable error) {
        super.showEmpty(error);
        errorView.setErrorType(0);
    }

    @Override
    public void showOffers(WalletOffer[] offers) {
        // A null array hides the section; a non-null one, even an empty one, shows it with a new
        // layout manager and adapter on each call.
        if (offers != null) {
            offersLayout.setVisibility(View.VISIBLE);
            offersList.setLayoutManager(new LinearLayoutManager(getContext()));
            WalletCategoryAdapter walletCategoryAdapter = new WalletCategoryAdapter(getActivity(), offers, walletKey);
            offersList.setAdapter(walletCategoryAdapter);
            walletCategoryAdapter.notifyDataSetChanged();
        } else {
            offersLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeleteResult(WalletStatusResponse walletBinded) {
        loaderView.setVisibility(View.GONE);
        if (walletBinded == null) {
            ZalretoApplication.getInstance().showToast(R.string.tz_error_occurred_string);
        } else {
            ZalretoApplication.getInstance().showToast(R.string.tz_wallet_disconnect_success);
            eventBus.post(EventKeys.WALLET_STATUS_CHANGED, "");
            getActivity().finish();
        }
    }

    /**
     * Does nothing when detached; otherwise installs the toolbar as the support action bar,
     * applies the app's regular typeface to it and, on Lollipop and later, gives the bar an
     * elevation of 10.
     */
    private void setupToolbar(boolean homeUp, Toolbar toolbar, String title) {
        if (getActivity() != null) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            appCompatActivity.setSupportActionBar(toolbar);
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(homeUp);
            AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(10.0F);
            }
        }
    }

    /**
     * Needs an attached AppCompatActivity with a support action bar, which setupToolbar installs
     * in onCreateView.
     */
    private void setTitle(String title) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    /**
     * Protected so subclasses can report their own wallet key and balance; each call sends one
     * click event in category "wallet_center" with the key as desc1 and the balance as desc2.
     */
    protected void logBalanceClick(String walletKey, String balance) {
        Logger.log(tag, "logWalletBalanceEvent clicked:  ===" + walletKey);
        ClickEvents.EventBuilder clickObj = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        clickObj.setEventCategory("wallet_center").
                setEventDescFromResource(R.string.tz_wallet_center_external_wallet_screen).
                setDesc1(walletKey).setDesc2(balance);
        ClickEvents.sendBasicClick(clickObj);
    }

    /**
     * Same event shape as logBalanceClick, but with the disconnect-confirmed description resource.
     */
    protected void logDisconnectClick(String walletKey, String balance) {
        Logger.log(tag, "logWalletDisconnectEvent clicked:  ===" + walletKey);
        ClickEvents.EventBuilder clickObj = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        clickObj.setEventCategory("wallet_center").
                setEventDescFromResource(R.string.tz_wallet_center_external_wallet_disconnect_confirmed).
                setDesc1(walletKey).setDesc2(balance);
        ClickEvents.sendBasicClick(clickObj);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The composite holds only the event-bus subscription from onCreate, so this ends the
        // fragment's interest in WALLET_STATUS_CHANGED.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
