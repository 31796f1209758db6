/*
 * Shows the user's linked partner accounts in a list, lets them connect one through an auth screen
 * started for a result and disconnect one through a dialog, and reloads the list after each
 * change. fetchAccounts fills the shared accounts field that AccountsAdapter reads; tapping a row
 * either opens a one-item popup whose action calls showDisconnectDialog, or calls
 * fetchCabAuthParams, whose result goes to startCabAuth to launch the matching auth activity.
 * onActivityResult turns a returned token into a CabAuthToken for sendAuthToken, which posts it,
 * stores the returned AddAccountParams, refetches the list and then shows the add-account popup.
 * Subscriptions for loading, token sending and disconnecting are collected in one
 * CompositeSubscription that onDestroy hands to NetworkUtils.unsubscribe.
 */
package com.zalreto.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.authentication.flow.AuthFlow;
import com.zalreto.authentication.flow.AuthFlowFactory;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.controller.UserController;
import com.valvaro.deals.dialog.NearbuyAuthDialog;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.network.api.CabsApi;
import com.zalreto.network.data.accounts.AccountsResponse;
import modularity.cabs.CabAuthParams;
import com.zalreto.network.data.cabs.CabAuthToken;
import com.zalreto.network.data.params.AddAccountParams;
import modularity.cabs.CabAuthRetryDialog;
import com.valvaro.cabs.data.BookedDriverDetails;
import com.zalreto.ui.cabs.data.CabSignupParams;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Loader and toolbar helpers (showLoader, hideLoader, setupToolbar) come from the BaseActivity
 * hierarchy; every network callback here pairs a showLoader with a hideLoader on both its success
 * and error paths.
 */
public class UserConnectedAccountsActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the fragment tag for every dialog this screen adds, so
     * showDisconnectDialog and showDialog each refuse to add a dialog while another one tagged
     * this way is present.
     */
    private static final String TAG = UserConnectedAccountsActivity.class.getSimpleName();

    /**
     * Keys read from the JSON error body that the server sends with an HTTP 412 reply to a
     * disconnect request.
     */
    private static final String MESSAGE = "message";
    private static final String CODE = "code";
    /**
     * Only when the error body's code equals this value is the server's own message shown instead
     * of the generic disconnect error.
     */
    private static final String NOT_ALLOWED_TO_DISCONNECT = "NOT_ALLOWED_TO_DISCONNECT";
    /**
     * Preferences flag set after the first non-empty load, so the connected-accounts toast is
     * shown only while the flag is still false.
     */
    private static final String CONNECTED_ACCOUNTS_TOAST = "CONNECTED_ACCOUNTS_TOAST";
    /**
     * Account status values; bind and onClick compare them to AccountItem.status with exact,
     * case-sensitive equals, while providers are compared lowercased.
     */
    private static final String NOT_CONNECTED = "NOT_CONNECTED";
    private static final String CONNECTED = "CONNECTED";
    private static final String REVOKED_OR_EXPIRED = "REVOKED_OR_EXPIRED";

    private LinearLayout connectedAccountsLayout;
    private ErrorView errorView;

    private AccountsApi accountsApi;

    /**
     * Created in onCreate before fetchAccounts runs, because every successful load ends with
     * adapter.notifyDataSetChanged.
     */
    private AccountsAdapter adapter;
    /**
     * Starts empty so getItemCount returns 0 before the first response; each load replaces it with
     * Arrays.asList over the response array, a fixed-size list, rather than adding to it.
     */
    private List<AccountsResponse.AccountItem> accounts = new ArrayList<>();
    /**
     * Last response that produced a list; updateOffersText reads its offer, and it stays null
     * until a non-empty load or a successful sendAuthToken.
     */
    private AccountsResponse accountsResponse;
    /**
     * Written by doOnNext inside sendAuthToken before the account list is refetched, then read in
     * that chain's onNext to build the add-account popup.
     */
    private AddAccountParams addAccountParams;
    /**
     * Last params passed to startCabAuth; showAddAccountNudge offers a retry only when this is
     * non-null.
     */
    private CabAuthParams cabAuthParams;

    /**
     * Holds the subscriptions from fetchAccounts, sendAuthToken and disconnectAccount so they can
     * be released together when the activity is destroyed.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * From the "offer" intent extra, false when absent, and passed through to every
     * UserAddCabAccountPopup this screen shows.
     */
    private boolean fromOffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreenView();
        setContentView(R.layout.user_connected_accounts);
        fromOffer = getIntent().getBooleanExtra("offer", false);
        accountsApi = ZalretoApplication.getInstance().getApiProvider().getAccountsApi();
        Logger.log(TAG, TAG);
        setupToolbar(true, getString(R.string.connected_accounts));
        connectedAccountsLayout = (LinearLayout) findViewById(R.id.ll_connected_accounts_layout);
        // List and error view start hidden so only the loader is visible until the first response
        // decides which one appears.
        connectedAccountsLayout.setVisibility(View.GONE);
        errorView = (ErrorView) findViewById(R.id.error_view);
        errorView.setVisibility(View.GONE);
        // throttleFirst accepts one tap and drops further taps for the next 1000 ms, so a burst of
        // taps on retry starts a single refetch.
        RxView.clicks(errorView.retryButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::onRetryClick);
        RecyclerView connectedAccountsRV = (RecyclerView) findViewById(R.id.rv_connected_accounts);
        adapter = new AccountsAdapter(this);
        connectedAccountsRV.setLayoutManager(new LinearLayoutManager(this));
        connectedAccountsRV.setAdapter(adapter);
        // Runs last, after the adapter is attached, because the load's callbacks touch the views
        // looked up above.
        fetchAccounts();

    }

    /**
     * The Void value emitted by RxView click events carries nothing; the error view is hidden
     * first so only the loader shows during the retry.
     */
    private void onRetryClick(Void ignore) {
        errorView.setVisibility(View.GONE);
        fetchAccounts();
    }



    /**
     * Requests the account list on the IO scheduler and handles the result on the main thread,
     * since every callback changes views. The three outcomes are: error, which shows the error
     * view; a non-empty list, which shows it; and an empty list, which hides both list and error
     * view.
     */
    protected void fetchAccounts() {

        showLoader();

        Subscription s = accountsApi.getAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountsResponse>() {
                    @Override
                    public void onCompleted() {

                        Logger.log(TAG, "fetching user accounts completed");

                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.log(TAG, "error while fetching user accounts : " + e);

                        // The list is hidden on error even if an earlier load had filled it, so
                        // only the error view and its retry button remain.
                        hideLoader();
                        connectedAccountsLayout.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        // Network-level failures such as a lost connection arrive as IOException
                        // and get error type 1; anything else, including HTTP error replies from
                        // Retrofit, gets type 0.
                        if (e instanceof IOException) {
                            errorView.setErrorType(1);
                        } else {
                            errorView.setErrorType(0);
                        }
                    }

                    @Override
                    public void onNext(AccountsResponse accountsResponse) {

                        // An empty items array takes the else branch, leaving accounts and
                        // accountsResponse as they were from any earlier load.
                        if (accountsResponse.items.length != 0) {
                            hideLoader();
                            errorView.setVisibility(View.GONE);
                            connectedAccountsLayout.setVisibility(View.VISIBLE);
                            UserConnectedAccountsActivity.this.accountsResponse = accountsResponse;
                            // Replaced wholesale and only then is the adapter notified, so the
                            // adapter never sees a half-updated list.
                            accounts = Arrays.asList(accountsResponse.items);
                            adapter.notifyDataSetChanged();
                            // Checked and set inside the non-empty branch, so an empty first load
                            // does not use up the one-time toast.
                            if (!Preferences.getInstance().getBoolean(CONNECTED_ACCOUNTS_TOAST, false)) {
                                ZalretoApplication.getInstance().showToast(R.string.toast_connected_accounts);
                                Preferences.getInstance().putBoolean(CONNECTED_ACCOUNTS_TOAST, true);
                            }
                        } else {
                            hideLoader();
                            connectedAccountsLayout.setVisibility(View.GONE);
                            // Both views hidden and the error type reset to 0, so an empty account
                            // list shows neither list nor error screen.
                            errorView.setVisibility(View.GONE);
                            errorView.setErrorType(0);
                        }
                        // Called on both branches; after an empty response accountsResponse still
                        // holds the previous one or null, so the offer banner reflects that
                        // earlier state.
                        updateOffersText();
                    }
                });

        subscriptions.add(s);

    }

    /**
     * Shows the offer row only when accountsResponse, its offer and the offer text are all present
     * and non-empty, otherwise hides it; the views are looked up by id on each call.
     */
    private void updateOffersText() {

        LinearLayout connectedOffersLL = (LinearLayout) findViewById(R.id.ll_connected_offers);
        TextView connectedOffersText = (TextView) findViewById(R.id.tv_connected_offers_text);
        if (accountsResponse != null && accountsResponse.offer != null && !TextUtils.isEmpty(accountsResponse.offer.text)) {
            connectedOffersLL.setVisibility(View.VISIBLE);
            connectedOffersText.setText(accountsResponse.offer.text);
        } else {
            connectedOffersLL.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the collected subscriptions are handed to
        // NetworkUtils.unsubscribe so late responses are not delivered to this screen.
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Inner class, so it reads the activity's accounts field directly; new data reaches it only by
     * replacing that field and calling notifyDataSetChanged.
     */
    class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.AccountViewHolder> {

        Context context;

        public AccountsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createAccountViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(AccountViewHolder holder, int position) {
            bind(holder, position);
        }

        public AccountViewHolder createAccountViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but attachToRoot false, because
            // RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.user_connected_accounts_item, parent, false);
            return new AccountViewHolder(itemView);
        }

        /**
         * The first chain sets the logo and, for some providers, the label, menu and status
         * visibility; the second chain then adjusts status and menu by account status. Example: a
         * provider whose branch shows the disconnect label and status CONNECTED hides menu and
         * status in the first chain, fails the second chain's first test because that provider is
         * excluded there, and matches neither other status, so the row keeps logo, name and label
         * only.
         */
        public void bind(AccountViewHolder holder, final int position) {

            if ("ola".equals(accounts.get(position).provider.toLowerCase())) {

                holder.logo.setImageResource(R.drawable.cab_ola);
                holder.disconnectLabel.setVisibility(View.GONE);

            } else if ("uber".equals(accounts.get(position).provider.toLowerCase())) {

                holder.logo.setImageResource(R.drawable.cab_uber);
                holder.disconnectLabel.setVisibility(View.GONE);

            } else if ("jugnoo".equals(accounts.get(position).provider.toLowerCase())) {

                holder.logo.setImageResource(R.drawable.auto_jugnoo);
                holder.disconnectLabel.setVisibility(View.VISIBLE);
                holder.dropMenu.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);

            } else if ("mega".equals(accounts.get(position).provider.toLowerCase())) {

                holder.logo.setImageResource(R.drawable.cab_mega);
                holder.disconnectLabel.setVisibility(View.VISIBLE);
                holder.dropMenu.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);

            } else if ("nearbuy".equals(accounts.get(position).provider.toLowerCase())) {

                // This branch sets only the logo, so the label's visibility stays as the layout
                // inflated it or as a previous bind of the recycled holder left it.
                holder.logo.setImageResource(R.drawable.nearbuy);

            } else if ("swiggy".equals(accounts.get(position).provider.toLowerCase())) {

                holder.logo.setImageResource(R.drawable.swiggy_logo);
                holder.disconnectLabel.setVisibility(View.VISIBLE);
                holder.dropMenu.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);

            }

            // Set for every provider, including ones that matched no logo branch above.
            holder.name.setText(accounts.get(position).name);

            // CONNECTED rows of providers without a disconnect label show the dropdown icon
            // instead of status text; tapping the row then opens the disconnect popup.
            if (accounts.get(position).status.equals(CONNECTED) && !"mega".equals(accounts.get(position).provider.toLowerCase()) && !"jugnoo".equals(accounts.get(position).provider.toLowerCase()) && !"swiggy".equals(accounts.get(position).provider.toLowerCase())) {
                holder.status.setVisibility(View.GONE);
                holder.dropMenu.setVisibility(View.VISIBLE);
            } else if (accounts.get(position).status.equals(NOT_CONNECTED)) {
                holder.status.setText(R.string.account_connect);
                holder.status.setTextColor(getResources().getColor(R.color.purple));
                holder.status.setVisibility(View.VISIBLE);
                holder.dropMenu.setVisibility(View.GONE);
                trackConnectButtonShown(accounts.get(position).provider);
            } else if (accounts.get(position).status.equals(REVOKED_OR_EXPIRED)) {
                holder.status.setText(R.string.account_connect);
                holder.status.setTextColor(getResources().getColor(R.color.purple));
                holder.status.setVisibility(View.VISIBLE);
                holder.dropMenu.setVisibility(View.GONE);
                trackConnectButtonShown(accounts.get(position).provider);
            }

        }

        @Override
        public int getItemCount() {
            // Always the size of the current accounts list, which is empty until the first
            // non-empty load.
            return accounts.size();
        }


        /**
         * One listener on the whole row view; the holder reads its position at tap time rather
         * than storing the account when bound.
         */
        protected class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private ImageView logo;
            private TextView name;
            private TextView status;
            private ImageView dropMenu;
            private TextView disconnectLabel;

            public AccountViewHolder(View itemView) {
                super(itemView);
                logo = (ImageView) itemView.findViewById(R.id.iv_company_logo);
                name = (TextView) itemView.findViewById(R.id.tv_company_name);
                status = (TextView) itemView.findViewById(R.id.tv_account_status);
                dropMenu = (ImageView) itemView.findViewById(R.id.drop_menu);
                disconnectLabel = (TextView) itemView.findViewById(R.id.disconnect_label);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time so the account under the finger is used
                // even after the list changed; rows with an empty provider ignore taps.
                if (!TextUtils.isEmpty(accounts.get(getLayoutPosition()).provider)) {
                    // Lowercased so the server's casing does not matter; a provider matching no
                    // case does nothing when tapped.
                    switch (accounts.get(getLayoutPosition()).provider.toLowerCase()) {
                        case "ola":
                            if (accounts.get(getLayoutPosition()).status.equals(CONNECTED)) {
                                // The anonymous Callable only opens the disconnect dialog; the
                                // popup is anchored under dropMenu with a vertical offset of -50
                                // pixels.
                                showDropdown(new Callable() {
                                    @Override
                                    public Object call() throws Exception {
                                        return disconnectOla();
                                    }

                                    public Boolean disconnectOla() throws Exception {
                                        showDisconnectDialog("ola");
                                        return true;
                                    }
                                }).showAsDropDown(dropMenu, 0, -50);
                            } else if (accounts.get(getLayoutPosition()).status.equals(NOT_CONNECTED)) {
                                // Connecting is asynchronous: the auth params must come back from
                                // the server before startCabAuth can open the auth screen, while
                                // the click is tracked at once.
                                fetchCabAuthParams("ola");
                                trackAddAccountClicked(accounts.get(getLayoutPosition()).provider);
                            } else if(accounts.get(getLayoutPosition()).status.equals(REVOKED_OR_EXPIRED)){
                                fetchCabAuthParams("ola");
                                trackAddAccountClicked(accounts.get(getLayoutPosition()).provider);
                            }
                            break;
                        case "uber":
                            if (accounts.get(getLayoutPosition()).status.equals(CONNECTED)) {
                                showDropdown(new Callable() {
                                    @Override
                                    public Object call() throws Exception {
                                        return disconnectUber();
                                    }

                                    public Boolean disconnectUber() throws Exception {
                                        showDisconnectDialog("uber");
                                        return true;
                                    }
                                }).showAsDropDown(dropMenu, 0, -50);
                            } else if (accounts.get(getLayoutPosition()).status.equals(NOT_CONNECTED)) {
                                fetchCabAuthParams("uber");
                                trackAddAccountClicked(accounts.get(getLayoutPosition()).provider);
                            } else if(accounts.get(getLayoutPosition()).status.equals(REVOKED_OR_EXPIRED)){
                                fetchCabAuthParams("uber");
                                trackAddAccountClicked(accounts.get(getLayoutPosition()).provider);
                            }
                            break;
                        case "jugnoo":
                            // For these providers a CONNECTED row does nothing on tap, and the
                            // other two statuses only record the add-account click without
                            // starting any connect flow.
                            if (accounts.get(getLayoutPosition()).status.equals(CONNECTED)) {
                            } else if (accounts.get(getLayoutPosition()).status.equals(NOT_CONNECTED)) {
                                trackAddAccountClicked(accounts.get(getLayoutPosition()).provider);
                            } else if(accounts.get(getLayoutPosition()).status.equals(REVOKED_OR_EXPIRED)){
                                trackAddAccountClicked(accounts.get(getLayoutPosition()).provider);
                            }
                            break;
                        case "mega":
                            if (accounts.get(getLayoutPosition()).status.equals(CONNECTED)) {
                            } else if (accounts.get(getLayoutPosition()).status.equals(NOT_CONNECTED)) {
                                trackAddAccountClicked(accounts.get(getLayoutPosition()).provider);
                            } else if(accounts.get(getLayoutPosition()).status.equals(REVOKED_OR_EXPIRED)){
                                trackAddAccountClicked(accounts.get(getLayoutPosition()).provider);
                            }
                            break;
                        case "nearbuy":
                            if (accounts.get(getLayoutPosition()).status.equals(CONNECTED)) {
                                // disconnectNearbuy matches Callable<Boolean>, so it is passed as
                                // a method reference instead of an anonymous class.
                                showDropdown(this::disconnectNearbuy).showAsDropDown(dropMenu, 0, -50);
                            } else if (accounts.get(getLayoutPosition()).status.equals(NOT_CONNECTED) || accounts.get(getLayoutPosition()).status.equals(REVOKED_OR_EXPIRED)) {
                                // Both non-connected statuses fetch auth params; the type the
                                // server returns selects the URL-based branch of startCabAuth,
                                // whose result comes back under request code 1003.
                                fetchCabAuthParams("nearbuy");
                                handleNearbuyConnect(accounts.get(getLayoutPosition()).provider);
                            }
                            break;
                        case "swiggy":

                            if (accounts.get(getLayoutPosition()).status.equals(CONNECTED)) {

                            } else if (accounts.get(getLayoutPosition()).status.equals(NOT_CONNECTED)) {
                                // This provider's connect path calls only handleNearbuyConnect and
                                // does not fetch auth params.
                                handleNearbuyConnect(accounts.get(getLayoutPosition()).provider);
                            } else if(accounts.get(getLayoutPosition()).status.equals(REVOKED_OR_EXPIRED)){
                                handleNearbuyConnect(accounts.get(getLayoutPosition()).provider);
                            }
                            break;
                    }
                }

            }

            /**
             * Returns true only to satisfy the Callable used by showDropdown; the value is never
             * read.
             */
            final Boolean disconnectNearbuy() throws Exception {
                showDisconnectDialog("nearbuy");
                return true;
            }

        }

        /**
         * Builds, but does not show, a focusable popup with a single disconnect item; the caller
         * positions it with showAsDropDown. Tapping the item runs action, prints any exception it
         * throws, and dismisses the popup either way.
         */
        public <T> PopupWindow showDropdown(Callable<T> action) {
            final PopupWindow popupWindow = new PopupWindow(context);

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no root because a popup has no parent, so the root's layout params are
            // dropped and width and height are set explicitly below.
            View view = inflater.inflate(R.layout.connected_acc_dropdown_items, null);
            TextView disconnect = (TextView) view.findViewById(R.id.disconnect);
            disconnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        action.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    popupWindow.dismiss();
                }
            });

            popupWindow.setFocusable(true);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(null);

            popupWindow.setContentView(view);
            // Right padding of 15 dp is converted to pixels with AppUtils.dpToPx before being
            // applied.
            popupWindow.getContentView().setPadding(0, 0, AppUtils.dpToPx(context, 15), 0);
            return popupWindow;
        }
    }

    private void handleNearbuyConnect(String cabName) {
    }


    /**
     * The value is the provider as stored in the account, not lowercased, and every event carries
     * the hamburger-menu source as its extra.
     */
    private void trackAddAccountClicked(String cab) {
        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs")
                .setAction(R.string.cabs_add_account_button_clicked)
                .setValue(cab)
                .setExtra(getString(R.string.source_hamburger)));
    }

    /**
     * Sent only when AppUtils.isConnectButtonTrackingEnabled is true; bind calls this for every
     * bind of a not-connected or revoked row.
     */
    private void trackConnectButtonShown(String cab) {
        if (AppUtils.isConnectButtonTrackingEnabled()) {
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            builder.setCategory("cabs");
            builder.setAction(R.string.cabs_connect_button_shown);
            builder.setLabel(cab);
            Analytics.track(builder);
        }
    }

    /**
     * The dialog receives accountsApi; it is added only if no fragment tagged TAG exists, so a
     * second quick tap does not stack a second dialog.
     */
    private void showDisconnectDialog(String cabType) {

        AccountDisconnectDialog disconnectDialog = AccountDisconnectDialog.newInstance(cabType, accountsApi);
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(disconnectDialog, TAG).commit();
        }

    }

    /**
     * Sends {"type": cabType lowercased} to the cabs API and passes the returned params to
     * startCabAuth on the main thread. Failures are only logged, so the user sees no feedback, and
     * this subscription is not added to subscriptions.
     */
    public void fetchCabAuthParams(String cabType) {
        CabsApi api = ZalretoApplication.getInstance().getApiProvider().getCabsApi();
        HashMap<String, String> cabTypeMap = new HashMap<>();
        cabTypeMap.put("type", cabType.toLowerCase());
        api.getAuthParams(cabTypeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CabAuthParams>() {
                    @Override
                    public void onCompleted() {

                        Logger.log(TAG, "Cab Auth Params fetch call complete.");
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.log(TAG, e.toString());
                    }

                    @Override
                    public void onNext(CabAuthParams cabAuthParams) {
                        startCabAuth(cabAuthParams);
                    }
                });
    }

    /** Connects a cab account for the continue-to-app dialog; the partner's auth params choose the flow. */
    public void connectAccount(String cabType, boolean useSso, boolean signup) {
        fetchCabAuthParams(cabType);
    }

    /**
     * Switches on the type the server returned, not on the type requested, and a type matching
     * none of the three cases starts nothing. The params are stored first so a later cancel can
     * offer a retry through showAddAccountNudge.
     */
    public void startCabAuth(CabAuthParams cabAuthParams) {
        this.cabAuthParams = cabAuthParams;  // For future reference
        Intent intent;
        AuthFlow authFlow;
        HashMap<String, String> data = new HashMap<>();
        switch (cabAuthParams.type) {
            case "ola": {
                // The HashMap goes into the Intent as a Serializable extra; only the class of the
                // AuthFlow from the factory is used, to choose which activity to launch, and its
                // result returns under request code 105.
                data.put("client_id", cabAuthParams.clientId);
                data.put("scope", cabAuthParams.scope);
                data.put("redirect_uri", cabAuthParams.redirectUrl);
                data.put("oauth_url", cabAuthParams.oauthUrl);
                authFlow = AuthFlowFactory.create("token");
                intent = new Intent(this, authFlow.getClass());
                intent.putExtra("data", data);
                startActivityForResult(intent, 105);
            }
            break;

            case "uber": {
                data.put("client_id", cabAuthParams.clientId);
                data.put("scope", cabAuthParams.scope);
                data.put("redirect_uri", cabAuthParams.redirectUrl);
                data.put("oauth_url", cabAuthParams.oauthUrl);
                // The user's email, name and mobile are packed as JSON, then Base64-encoded with
                // DEFAULT flags, which wraps lines every 76 characters, before going into the
                // signup_params entry.
                CabSignupParams signupParams = new CabSignupParams();
                signupParams.email = UserController.getInstance().getUser().getEmailId();
                signupParams.name = UserController.getInstance().getUser().getName();
                signupParams.mobile = UserController.getInstance().getUser().getMobileNumber();
                signupParams.enabled = true;
                signupParams.countryCode = "IND";
                signupParams.language = "en";
                Gson gson = new Gson();
                String serializedParams = Base64.encodeToString(gson.toJson(signupParams).getBytes(), Base64.DEFAULT);
                data.put("signup_params", serializedParams);

                // The code flow returns an authorization code rather than a token, read as
                // auth_code when request code 106 comes back.
                authFlow = AuthFlowFactory.create("code");
                intent = new Intent(this, authFlow.getClass());
                intent.putExtra("data", data);
                startActivityForResult(intent, 106);
            }
            break;
            case "nearbuy": {
                Intent nearBuyIntent = new Intent(ZalretoApplication.getInstanceContext(), NearbuyAuthDialog.class);
                StringBuilder url=new StringBuilder();
                // The partner id is appended directly after oauthUrl with no separator, so
                // oauthUrl must already end with "?" or "&"; with one ending in "?" the result is
                // oauthUrl + "partner_id=ID&phone_number=NUM&redirect_uri=URI".
                url.append(cabAuthParams.oauthUrl);
                url.append("partner_id="+cabAuthParams.clientId);
                // The phone parameter is included only when a user is loaded and has a non-empty
                // mobile number; the other two parameters are always appended.
                if(UserController.getInstance().getUser()!=null && !TextUtils.isEmpty(UserController.getInstance().getUser().getMobileNumber())){
                    url.append("&phone_number="+UserController.getInstance().getUser().getMobileNumber());
                }
                url.append("&redirect_uri=" +cabAuthParams.redirectUrl);
                nearBuyIntent.putExtra("url",url.toString());
                startActivityForResult(nearBuyIntent,1003);
            }

        }
    }

    /**
     * Posts the token, keeps the AddAccountParams from the reply, then switchMaps into a fresh
     * account fetch, so onNext receives the new list rather than the add reply. Because
     * subscribeOn is applied to the whole chain, both requests run on the IO scheduler, and a
     * failure in either one reaches the single onError.
     */
    private void sendAuthToken(final CabAuthToken token) {
        showLoader();
        // Keep the popup params from the server, then reload the account list
        Subscription s = accountsApi.addAccount(token)
                .doOnNext(this::setAddAccountParams)
                .switchMap(this::getAccountsObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountsResponse>() {
                    @Override
                    public void onCompleted() {

                        Logger.log(TAG, "sent auth token to server from connected accounts");

                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.log(TAG, "error while sending auth token to server from connected accounts : " + e);

                        hideLoader();
                        ZalretoApplication.getInstance().showToast(R.string.unable_to_login);
                        // The type is the uppercased provider from onActivityResult, and failure
                        // is reported the same way whether adding the token or reloading the list
                        // failed.
                        trackSendTokenStatus(token.type, "Failure");
                    }

                    @Override
                    public void onNext(AccountsResponse accountsResponse) {

                        // equalsIgnoreCase is needed because onActivityResult sets the type in
                        // upper case.
                        if ("ola".equalsIgnoreCase(token.type)) {
                            Preferences.getInstance().putBoolean("ola_connected", true);
                        } else if ("uber".equalsIgnoreCase(token.type)) {
                            Preferences.getInstance().putBoolean("uber_connected", true);
                        }

                        hideLoader();
                        UserConnectedAccountsActivity.this.accountsResponse = accountsResponse;
                        accounts = Arrays.asList(accountsResponse.items);
                        adapter.notifyDataSetChanged();
                        trackSendTokenStatus(token.type, "Success");
                        // addAccountParams is set by doOnNext before switchMap runs, so it belongs
                        // to this same request when onNext fires.
                        showAddAccountPopup(addAccountParams);
                        // A response without an offer leaves the offer row as it was instead of
                        // hiding it.
                        if (accountsResponse.offer != null) {
                            updateOffersText();
                        }


                    }
                });
        subscriptions.add(s);
    }

    /**
     * Separate method so doOnNext can take it as a method reference; it only records the reply.
     */
    private void setAddAccountParams(AddAccountParams addAccountParams) {
        this.addAccountParams = addAccountParams;
    }

    /**
     * The argument is unused; the method exists so switchMap has a function from AddAccountParams
     * to the next request.
     */
    private Observable<AccountsResponse> getAccountsObservable(AddAccountParams addAccountParams) {
        return accountsApi.getAccounts();
    }

    /**
     * Does nothing unless the server sent a non-empty message. Each NOT_CONNECTED account of the
     * two cab providers with their own auth flow asks for a popup naming that provider; if neither
     * is NOT_CONNECTED, one popup with provider "none" is requested. Example: one of them
     * NOT_CONNECTED and the other CONNECTED gives one popup for the first; REVOKED_OR_EXPIRED
     * accounts do not count.
     */
    private void showAddAccountPopup(AddAccountParams addAccountParams) {
        if (!TextUtils.isEmpty(addAccountParams.message) && addAccountParams.message != null) {
            boolean loadAllAvailableAccounts = true;
            for (AccountsResponse.AccountItem account : accounts
                    ) {
                if (account.status.equals(NOT_CONNECTED) && account.provider.toLowerCase().equals("ola")) {
                    showDialog(UserAddCabAccountPopup.newInstance(addAccountParams.message, account.provider.toLowerCase(), fromOffer));
                    loadAllAvailableAccounts = false;
                } else if (account.status.equals(NOT_CONNECTED) && account.provider.toLowerCase().equals("uber")) {
                    showDialog(UserAddCabAccountPopup.newInstance(addAccountParams.message, account.provider.toLowerCase(), fromOffer));
                    loadAllAvailableAccounts = false;
                }
            }
            if (loadAllAvailableAccounts) {
                // Neither Ola nor Uber is waiting to be connected.
                showDialog(UserAddCabAccountPopup.newInstance(addAccountParams.message, "none", fromOffer));
            }
        }
    }

    /**
     * Skipped when any fragment tagged TAG exists, including the disconnect dialog, since both use
     * the same tag.
     */
    private void showDialog(BaseDialogFragment dialogFragment) {
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            dialogFragment.show(getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 105 is the token flow started by startCabAuth; success needs RESULT_OK and
        // a non-null access_token, so RESULT_OK without a token does nothing.
        if (requestCode == 105) {
            if (resultCode == RESULT_OK && data.getStringExtra("access_token") != null) {
                String accessToken = data.getStringExtra("access_token");
                // A result with no expiry extra gives 0.
                long expiryTime = data.getLongExtra("expiry", 0);

                CabAuthToken au_token = new CabAuthToken();
                au_token.type = "ola".toUpperCase();
                au_token.token = accessToken;
                au_token.expiry = expiryTime;

                sendAuthToken(au_token);

                // Success is tracked and the toast shown as soon as the auth screen returns,
                // before the server accepts the token; a server failure later shows its own toast
                // from sendAuthToken.
                trackAddAccountStatus("ola", "Success");
                ZalretoApplication.getInstance().showToast(R.string.add_account_successfully);
            } else if (resultCode == RESULT_CANCELED) {
                trackAddAccountStatus("ola", "Failure");
                showAddAccountNudge("Ola");
            }
        } else if (requestCode == 106) {
            // Request code 106 is the code flow; here RESULT_OK alone counts as success, and the
            // auth_code extra becomes the token.
            if (resultCode == RESULT_OK) {
                String accessToken = data.getStringExtra("auth_code");
                long expiryTime = data.getLongExtra("expiry", 0);

                CabAuthToken authToken = new CabAuthToken();
                authToken.type = "uber".toUpperCase();
                authToken.token = accessToken;

                sendAuthToken(authToken);
                trackAddAccountStatus("uber", "Success");
                ZalretoApplication.getInstance().showToast(R.string.uber_add_account_successfully);
            } else if (resultCode == RESULT_CANCELED) {
                trackAddAccountStatus("uber", "Failure");
                showAddAccountNudge("Uber");
            }
        } else if (requestCode == 1003){
            if (resultCode == RESULT_OK){
                fetchAccounts();
            }
        }
    }

    /*
        Disconnects the given account, reports the result and reloads the account list.
     */

    public void disconnectAccount(final String cabType) {
        // The loader is shown first; both callbacks hide it, and every outcome sends a
        // disconnect-status event labelled with cabType.
        showLoader();
        Subscription s = accountsApi.disconnectAccount(cabType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                        Logger.logObject("Account disconnection complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logObject("Account disconnection error : " + e);
                        hideLoader();

                        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
                        builder.setCategory("cabs").setAction(R.string.cabs_disconnect_status).setLabel(cabType).setValue("Failure");
                        Analytics.track(builder);


                        // Only an HttpException with status 412 is examined further; other HTTP
                        // codes and non-HTTP errors go straight to the generic error toast.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            if (exception.response().code() == 412) {
                                try {
                                    // The error body is read as a string and parsed into a
                                    // HashMap; any failure while reading or parsing falls to the
                                    // catch and shows the generic toast.
                                    HashMap errorMessage = GsonProvider.getInstance().fromJson(exception.response().errorBody().string(), HashMap.class);
                                    if (errorMessage == null) {
                                        ZalretoApplication.getInstance().showToast(R.string.error_while_disconnecting_account);
                                        return;
                                    }

                                    // The server's message is shown only when code equals
                                    // NOT_ALLOWED_TO_DISCONNECT and message is non-empty. Example:
                                    // {"code":"NOT_ALLOWED_TO_DISCONNECT","message":"M"} shows
                                    // "M", while the same body with a different code, or with an
                                    // empty message, shows the generic string.
                                    if (errorMessage.get(CODE) != null && NOT_ALLOWED_TO_DISCONNECT.equals(errorMessage.get(CODE)) && errorMessage.get(MESSAGE) != null && !TextUtils.isEmpty(errorMessage.get(MESSAGE).toString())) {
                                        ZalretoApplication.getInstance().showToast(errorMessage.get(MESSAGE).toString());
                                    } else {
                                        ZalretoApplication.getInstance().showToast(R.string.error_while_disconnecting_account);
                                        return;
                                    }
                                } catch (Exception e1) {
                                    ZalretoApplication.getInstance().showToast(R.string.error_while_disconnecting_account);
                                }
                            } else {
                                ZalretoApplication.getInstance().showToast(R.string.error_while_disconnecting_account);
                            }
                        } else {
                            ZalretoApplication.getInstance().showToast(R.string.error_while_disconnecting_account);
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        hideLoader();
                        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
                        builder.setCategory("cabs").setAction(R.string.cabs_disconnect_status).setLabel(cabType).setValue("Success");
                        // If a booking is stored under "ride_booked", its order id is sent as the
                        // extra on the success event.
                        String pref = Preferences.getInstance().getString("ride_booked", "");
                        // Empty or missing preference means no booking is stored, and the event is
                        // sent without an extra.
                        if (!TextUtils.isEmpty(pref)) {
                            BookedDriverDetails recentBooking = GsonProvider.getInstance().getGson().fromJson(pref, BookedDriverDetails.class);
                            builder.setExtra(String.valueOf(recentBooking.orderId));
                        }
                        Analytics.track(builder);
                        // cabType is compared exactly, so only the lowercase keys update the
                        // stored connected flags and show a provider-specific toast.
                        if (cabType.equals("ola")) {
                            Preferences.getInstance().putBoolean("ola_connected", false);
                            ZalretoApplication.getInstance().showToast(R.string.ola_account_disconnection_successful);
                        } else if (cabType.equals("uber")) {
                            Preferences.getInstance().putBoolean("uber_connected", false);
                            ZalretoApplication.getInstance().showToast(R.string.uber_account_disconnection_successful);
                        }
                        // Refetched after every successful disconnect so the row switches to its
                        // connect state.
                        fetchAccounts();
                    }
                });
        subscriptions.add(s);
    }


    private void showAddAccountNudge(String cabType) {
        // Without params from an earlier startCabAuth there is nothing to retry with, so no nudge
        // is shown and nothing is tracked.
        if (cabAuthParams != null) {
            CabAuthRetryDialog addAccountNudge = new CabAuthRetryDialog(this, cabAuthParams, cabType);
            // Params emitted by the retry dialog's subject restart the auth flow through
            // onCabAuthParams on the main thread.
            addAccountNudge.getAuthSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCabAuthParams);
            addAccountNudge.show();
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            builder.setCategory("cabs");
            builder.setAction(R.string.cabs_account_addition_nudge_shown);
            builder.setLabel(cabType);
            builder.setScreen("connected account");
            Analytics.track(builder);
        }
    }

    /**
     * Method-reference target for the nudge's subject; it hands the params straight to
     * startCabAuth.
     */
    private void onCabAuthParams(CabAuthParams params) {
        startCabAuth(params);
    }

    /**
     * The builder is always filled in, but the event is sent only when
     * AppUtils.isAccountAdditionTrackingEnabled is true.
     */
    private void trackAddAccountStatus(String cab, String status) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("cabs").setAction(R.string.cabs_account_addition_status).setLabel(cab).setValue(status);
        if (AppUtils.isAccountAdditionTrackingEnabled()) {
            Analytics.track(builder);
        }

    }

    /**
     * Unlike trackAddAccountStatus, this event is sent without checking any flag.
     */
    private void trackSendTokenStatus(String cab, String status) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("cabs").setAction(R.string.cabs_add_account_token_sent).setLabel(cab).setValue(status);
        Analytics.track(builder);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called at the start of onCreate, so each creation of the activity, including one after a
     * configuration change, records a screen event with category "Profile".
     */
    private void trackScreenView() {
        com.segment.analytics.Properties map = new com.segment.analytics.Properties();
        map.putValue("category", "Profile");
        AnalyticsTracker.trackEvent("Screen_Connected_Accounts", map);
    }
}
