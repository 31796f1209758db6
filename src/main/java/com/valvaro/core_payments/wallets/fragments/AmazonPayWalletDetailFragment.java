/*
 * Extends the general wallet detail screen with two changes: the balance comes from a call into
 * the amazonpay.silentpay classes, and disconnecting goes through a call into the
 * com.amazon.identity.auth.device classes rather than the presenter's deleteWallet.
 * showAnimatedData lets the parent bind the model first, then hides the phone row and starts the
 * balance fetch. Confirming the disconnect dialog runs disconnectAmazon; on success it reports the
 * wallet to the backend through updateWallet with connection status 0 and closes the activity.
 * Each SDK callback moves its view work to the main thread and checks getActivity() before
 * touching views. walletKey2 and balance2 are shared between the fetch, the dialog and the
 * analytics calls.
 */
package com.valvaro.core_payments.wallets.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.amazon.identity.auth.device.AuthError;
import com.valvaro.core_payments.R;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.wallets.WalletInfo;

import java.util.HashMap;

/**
 * Wallet Detail Screen For Amazon
 */

public class AmazonPayWalletDetailFragment extends WalletDetailFragment {

    /**
     * Log tag used only for updateWallet's result messages.
     */
    private final String tag = AmazonPayWalletDetailFragment.class.getName();
    /**
     * Kept as a string from the "wallet_id" argument; updateWallet parses it with
     * Integer.parseInt, so the update is sent only when it holds a decimal integer such as "42".
     */
    private String walletId2;
    /**
     * Read from the "mid" argument and passed unchanged into the wallet map that updateWallet
     * sends.
     */
    private String merchantId;
    /**
     * Last balance text read by fetchAmazonBalance; it stays null until a fetch succeeds, so a
     * disconnect confirmed before that logs a null balance.
     */
    private String balance2;
    private PaymentApi walletApi;
    /**
     * Set from model.walletName in showAnimatedData and used as the wallet key in both analytics
     * events.
     */
    private String walletKey2;

    /**
     * Uses the same "wallet_id" and "mcgId" keys the parent reads in onCreateView, plus "mid" for
     * this subclass, so the parent's presenter and this class read from one bundle.
     */
    public static AmazonPayWalletDetailFragment newInstance(String walletId, String mcgId, String merchantId) {
        Bundle args = new Bundle();
        args.putString("wallet_id", walletId);
        args.putString("mid", merchantId);
        args.putString("mcgId", mcgId);
        AmazonPayWalletDetailFragment fragment = new AmazonPayWalletDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is taken from the payment module here and not passed in, so every instance
        // talks through the same app-wide component.
        walletApi = PaymentModule.getInstance().component().paymentApi();
        // Without arguments both ids stay null; a later updateWallet then fails at parseInt and
        // only logs the NumberFormatException.
        if (getArguments() != null) {
            Bundle bundleI = getArguments();
            walletId2 = bundleI.getString("wallet_id");
            merchantId = bundleI.getString("mid");
        }
    }

    @Override
    public void showAnimatedData(WalletInfo model) {
        // The parent call binds title, logo, phone and any model amount first; the steps below
        // then hide the phone row and, once the fetch answers, replace the balance text.
        super.showAnimatedData(model);
        walletKey2 = model.walletName;
        // The fetch needs an Activity both for the merchant id string and as the SDK call's first
        // argument, so nothing runs while detached.
        if (getActivity() != null) {
            fetchAmazonBalance();
            ViewUtils.hide(phoneView);
        }
    }

    /**
     * Differs from the parent dialog only in what Yes does: it starts disconnectAmazon instead of
     * the presenter's deleteWallet, so showDeleteResult is not reached from here.
     */
    @Override
    protected void showDisconnectDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.tz_delete_card_confirm_dialog);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        TextView textView = (TextView) dialog.findViewById(R.id.tv_signup_title);
        textView.setText(getString(R.string.tz_delete_wallet_validation));

        TextView positiveText = (TextView) dialog.findViewById(R.id.tv_signup_confirm);
        positiveText.setText(getString(R.string.tz_yes));
        TextView negativeText = (TextView) dialog.findViewById(R.id.tv_signup_edit);
        negativeText.setText(getString(R.string.tz_no));
        positiveText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The loader is hidden again only by the success or error handlers in
                // disconnectAmazon.
                AmazonPayWalletDetailFragment.this.loaderView.setVisibility(View.VISIBLE);
                AmazonPayWalletDetailFragment.this.loaderView.bringToFront();
                disconnectAmazon();
                logDisconnectClick(walletKey2, balance2);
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

    /**
     * Each SDK callback hops through a one-item stream observed on the scheduler from rx.android.schedulers.AndroidSchedulers,
     * so view updates happen there and not on the SDK's callback thread.
     */
    private void disconnectAmazon() {
        try {
            // The listener's b method receives the success call and a receives the AuthError; each
            // forwards to a handler below.
            com.amazon.identity.auth.device.a.a.b_2.a(getActivity(), new com.amazon.identity.auth.device.a.b_2<Void, AuthError>() {
                @Override
                public void b(Void result) {
                    handleSuccess(result);
                }

                @Override
                public void a(AuthError authError) {
                    handleError(authError);
                }

                public void handleSuccess(Void result) {
                    // just(true) carries no data; its single emission exists only to run onNext on
                    // the main-thread scheduler.
                    rx.Observable.just(true).
                            observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                            subscribe(new rx.Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (AmazonPayWalletDetailFragment.this.getActivity() != null) {
                                        AmazonPayWalletDetailFragment.this.loaderView.setVisibility(View.GONE);
                                        ZalretoApplication.getInstance().showToast(R.string.tz_wallet_disconnect_success);
                                        // Posting WALLET_STATUS_CHANGED lets subscribers such as
                                        // WalletDetailFragment set their refresh flag;
                                        // updateWallet then sends an empty balance, connection
                                        // status 0 and isDisconnect false, and the activity closes
                                        // without waiting for that request.
                                        AmazonPayWalletDetailFragment.this.eventBus.post(EventKeys.WALLET_STATUS_CHANGED, "");
                                        updateWallet("", 0, false);
                                        AmazonPayWalletDetailFragment.this.getActivity().finish();
                                    }
                                }
                            });
                }

                public void handleError(AuthError authError) {
                    rx.Observable.just(true).
                            observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                            subscribe(new rx.Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (AmazonPayWalletDetailFragment.this.getActivity() != null) {
                                        AmazonPayWalletDetailFragment.this.loaderView.setVisibility(View.GONE);
                                        // On error the screen stays open with the wallet still
                                        // shown, so the disconnect can be started again from the
                                        // menu.
                                        ZalretoApplication.getInstance().showToast(R.string.tz_error_occurred_string);
                                    }
                                }
                            });
                }
            });
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the call is only logged, and neither handler runs.
            Logger.logError(e);
        }
    }

    /**
     * Builds the map with AppUtils.buildWalletMap from the numeric wallet id, the given balance
     * and status, merchantId and the signed-in user's mobile number, then sends it through
     * walletApi. The request runs and reports on the io scheduler, its outcome is only logged, and
     * the subscription is not kept, so nothing cancels it when the activity finishes.
     */
    private void updateWallet(String balance, int connectionStatus, boolean isDisconnect) {
        String number = UserManager.getInstance().getUserInfo().getMobileNumber();
        try {
            HashMap<String, Object> walletObject = AppUtils.buildWalletMap(Integer.parseInt(walletId2), balance,
                    connectionStatus, merchantId, number, isDisconnect);
            walletApi.updateWalletDetails(walletObject)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new rx.Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(tag, "Amazon Pay wallet update unsuccessful");
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            Logger.log(tag, "Amazon Pay wallet update successful");
                        }
                    });
        } catch (NumberFormatException e) {
            // A wallet id that is null or not an integer, for example "abc", ends here, and no
            // request is made.
            Logger.logError(e);
        }
    }

    @SuppressLint("SetTextI18n")
    private void fetchAmazonBalance() {

        // Built from the tz_amazon_pay_merchant_id string resource and false; getActivity() is not
        // null here because showAnimatedData checks it before calling.
        amazonpay.silentpay.f_2 request = new amazonpay.silentpay.f_2(getActivity().getString(R.string.tz_amazon_pay_merchant_id), false);

        try {
            amazonpay.silentpay.d_2.a(getActivity(), request, new amazonpay.silentpay.b_2() {
                @Override
                public void a(Bundle b) {
                    // The Bundle is parsed on the callback's own thread; result is final so the
                    // main-thread subscriber below can read it.
                    final amazonpay.silentpay.g_2 result = amazonpay.silentpay.g_2.a(b);
                    rx.Observable.just(true).
                            observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                            subscribe(new rx.Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (AmazonPayWalletDetailFragment.this.getActivity() != null) {
                                        // A null result and an error both show the
                                        // tz_rupees_unicode text followed by "--" instead of an
                                        // amount. Only a non-null result updates balance2 and
                                        // sends a balance event, which can be a second one after
                                        // the parent already logged model.amount.
                                        if (result != null) {
                                            balance2 = result.a();
                                            ViewUtils.setText(AmazonPayWalletDetailFragment.this.balanceView,
                                                    AmazonPayWalletDetailFragment.this.getString(R.string.tz_rupees_unicode)
                                                            + AmazonPayWalletDetailFragment.this.balance2);
                                            logBalanceClick(walletKey2, balance2);
                                        } else {
                                            ViewUtils.setText(AmazonPayWalletDetailFragment.this.balanceView,
                                                    AmazonPayWalletDetailFragment.this.getString(R.string.tz_rupees_unicode) + "--");
                                        }
                                    }
                                }
                            });
                }

                @Override
                public void a(amazonpay.silentpay.c_2 error) {
                    rx.Observable.just(true).
                            observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                            subscribe(new rx.Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (AmazonPayWalletDetailFragment.this.getActivity() != null) {
                                        balanceView.setText(AmazonPayWalletDetailFragment.this.getString(R.string.tz_rupees_unicode) + "--");
                                    }
                                }
                            });
                }
            });

        } catch (IllegalArgumentException e) {
            // The exception is printed and swallowed, leaving whatever balance text the parent
            // bound from the model.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }
}
