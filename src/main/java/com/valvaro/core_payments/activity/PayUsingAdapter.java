/*
 * Feeds a list of payment methods into list rows, one inflated row layout per method, and fills
 * each row by payment type: wallets get a balance area, cards get a CVV hint, and everything else
 * hides those extras. setMethods replaces the list, stores the flags read during binding, rebuilds
 * a wallet lookup keyed by walletId, and then asks the list to redraw. Binding a saved wallet
 * whose balanceFetched is -1 marks it -3 and starts a balance fetch. Each fetch ends by pushing a
 * WalletBalance into the public updates subject on the main thread, and nothing in this class
 * moves the flag on to -2. Long presses on saved rows other than net banking go to the
 * CardLongClickListener given at construction.
 */
package com.valvaro.core_payments.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.payments_v2.PaymentInitFactory;
import com.valvaro.core_payments.wallets.WalletBalance;
import com.valvaro.core_payments.wallets.WalletInfo;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayUsingAdapter extends BaseAdapter {
    private static final String TAG = PayUsingAdapter.class.getSimpleName();
    /**
     * Emits one WalletBalance per finished fetch, whether it succeeded or failed; count carries
     * the walletId and walletKey the display name, so a subscriber can match it to a row. As a
     * PublishSubject, it delivers only to subscribers present at the moment of emission.
     */
    public final rx.subjects.PublishSubject<WalletBalance> updates = rx.subjects.PublishSubject.create();
    public final Context context;
    public List<PaymentMethod> methods;
    public CardLongClickListener listener;
    /**
     * Null until the first setMethods call; each call replaces it with a new map rather than
     * updating it in place.
     */
    private ArrayMap<Integer, PaymentMethod> walletsById;
    public PaymentApi paymentApi = PaymentModule.getInstance().component().paymentApi();

    /**
     * Set only through setMethods; ViewHolder.bind reads its oneTapEnabled flag for both the
     * subText and the CVV display.
     */
    public SmsRetryFlags config;

    public PayUsingAdapter(Context context, CardLongClickListener listener) {
        this.context = context;
        methods = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Looks up a wallet row by walletId in the index built by setMethods; non-wallet types are
     * never indexed, so their ids return null.
     */
    public PaymentMethod getMethod(int walldId) {
        return walletsById.get(walldId);
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not reach the rows until setMethods is called again. Indexing runs before
     * notifyDataSetChanged, so getMethod already sees the new wallets when rows redraw.
     */
    public void setMethods(List<PaymentMethod> methods, SmsRetryFlags config) {
        this.methods.clear();
        this.methods.addAll(methods);
        this.config = config;
        indexWallets(methods);
        notifyDataSetChanged();
    }

    /**
     * Only methods whose paymentType matches one of the five wallet strings enter the map. If two
     * of them share a walletId, put replaces the earlier one: for entries A then B both with
     * walletId 7, getMethod(7) returns B.
     */
    private void indexWallets(List<PaymentMethod> methods) {
        walletsById = new ArrayMap<>();
        for (PaymentMethod method : methods) {
            if ("PAYTM_WALLET".equalsIgnoreCase(method.paymentType) || "FREECHARGE".equalsIgnoreCase(method.paymentType) || "MOBIKWIK".equalsIgnoreCase(method.paymentType) || "OLA_MONEY".equals(method.paymentType) || "AMAZON_PAY".equals(method.paymentType)) {
                walletsById.put(method.walletId, method);
            }
        }
    }

    @Override
    public int getCount() {
        return methods.size();
    }

    @Override
    public Object getItem(int position) {
        return getPaymentMethod(position);
    }

    public PaymentMethod getPaymentMethod(int position) {
        return methods.get(position);
    }

    /**
     * Ids are row positions, so they shift whenever setMethods reorders or replaces the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final PaymentMethod method = methods.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_payusing_row_layout, parent, false);
            holder = new ViewHolder();
            holder.displayName = (TextView) convertView.findViewById(R.id.display_name);
            holder.subText = (TextView) convertView.findViewById(R.id.sub_text);
            holder.image = (ImageView) convertView.findViewById(R.id.img);
            holder.connect = (TextView) convertView.findViewById(R.id.connect);
            holder.balanceValue = (TextView) convertView.findViewById(R.id.balance_value);
            holder.balanceMessage = (TextView) convertView.findViewById(R.id.balance_message);
            holder.balanceErrMessage = (TextView) convertView.findViewById(R.id.balance_err_message);
            holder.cvv = (TextView) convertView.findViewById(R.id.cvv);
            holder.mainLayout = (ViewGroup) convertView.findViewById(R.id.main_layout);
            holder.progressBar = ((JhampakView) convertView.findViewById(R.id.progressBar));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A fresh listener is set on every call because a recycled row may now show a different
        // method; it captures this call's method and position.
        convertView.setOnLongClickListener(new View.OnLongClickListener()

                                           {
                                               @Override
                                               public boolean onLongClick(View view) {
                                                   boolean wasLongPress = false;
                                                   // Returning false for unsaved methods or net banking
                                                   // leaves the long press unconsumed. The card token
                                                   // is read again from methods at position, which is
                                                   // the same entry as method unless the list changed
                                                   // after binding.
                                                   if (method.isSaved == 1 && !"NET_BANKING".equals(method.paymentType)) {
                                                       listener.onCardLongPress(method, methods.get(position).cardToken);
                                                       wasLongPress = true;
                                                   }
                                                   return wasLongPress;
                                               }
                                           }

        );

        holder.bind(method);
        return convertView;
    }

    /**
     * Reports a wallet result to the server through PaymentApi.updateWalletDetails, using the map
     * from PaymentInitFactory.buildWalletMap, which includes the current user's mobile number.
     * Both the call and its callbacks run on the io scheduler, and the outcome is only logged; no
     * row changes. It is called only from fetchAmazonPayBalance: with status 1 and the balance on
     * success, or status 0 and an empty balance on failure, and mismatchFailure false in both
     * cases.
     */
    private void updateWalletOnServer(int walletId, String clientId, String balance, int status, boolean mismatchFailure) {
        HashMap<String, Object> request = PaymentInitFactory.buildWalletMap(walletId, balance, status, clientId, UserManager.getInstance().getUserInfo().getMobileNumber(), mismatchFailure);

        paymentApi.updateWalletDetails(request).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, "Amazon Pay wallet update unsuccessful");
            }

            @Override
            public void onNext(Void aVoid) {
                Logger.log(TAG, "Amazon Pay wallet update successful");
            }
        });
    }

    /**
     * Fetches the balance for the wallet type that bind routes here, using the amazonpay.silentpay
     * classes instead of PaymentApi; clientId is the method's mid. Each callback outcome builds a
     * WalletBalance, reports it through updateWalletOnServer and then publishes it to updates.
     */
    private void fetchAmazonPayBalance(final int walletId, final String clientId, final String displayName) {
        final amazonpay.silentpay.b_2 callback = new amazonpay.silentpay.b_2() {
            // A non-null parse of the Bundle counts as success: its value becomes the balance both
            // in the WalletBalance and in the status 1 server report. A null parse counts as
            // failure, with a null balance locally and an empty one in the status 0 report.
            @Override
            public void a(Bundle bundle) {
                amazonpay.silentpay.g_2 response = amazonpay.silentpay.g_2.a(bundle);
                final WalletBalance walletBalance = new WalletBalance();
                walletBalance.count = walletId;
                walletBalance.walletKey = displayName;
                if (response != null) {
                    walletBalance.balance = response.a();
                    walletBalance.failed = false;
                    updateWalletOnServer(walletId, clientId, response.a(), 1, false);
                } else {
                    walletBalance.balance = null;
                    walletBalance.failed = true;
                    updateWalletOnServer(walletId, clientId, "", 0, false);
                }

                // Hops to the main thread before emitting, so updates delivers on the main thread
                // whichever thread this callback runs on, the same as in fetchWalletBalance.
                rx.Observable
                        .just(true)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                updates.onNext(walletBalance);
                            }
                        });
            }

            // This callback is always treated as a failure: null balance, failed set to true, and
            // a status 0 server report, followed by the same main-thread hop as the success path.
            @Override
            public void a(amazonpay.silentpay.c_2 silentPayError) {
                final WalletBalance walletBalance = new WalletBalance();
                walletBalance.balance = null;
                walletBalance.failed = true;
                walletBalance.count = walletId;
                walletBalance.walletKey = displayName;
                updateWalletOnServer(walletId, clientId, "", 0, false);

                rx.Observable
                        .just(true)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                updates.onNext(walletBalance);
                            }
                        });
            }
        };

        // The request takes the merchant id string resource and false. An IllegalArgumentException
        // thrown while starting the call is printed and not rethrown, and this method emits
        // nothing to updates itself.
        amazonpay.silentpay.f_2 request = new amazonpay.silentpay.f_2(context.getString(R.string.tz_amazon_pay_merchant_id), false);
        try {
            amazonpay.silentpay.d_2.a(context, request, callback);
        } catch (IllegalArgumentException ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Fetches the balance for the other wallet types through PaymentApi.getBalance, with a map
     * holding walletId and mcgId. The parameter order (walletId, displayName, clientId) differs
     * from fetchAmazonPayBalance. The request runs on io and results arrive on the main thread,
     * and unlike the other fetch, nothing is reported back to the server.
     */
    private void fetchWalletBalance(final int walletId, final String displayName, final String clientId) {
        final HashMap<String, Object> request = new HashMap<>();
        request.put("walletId", walletId);
        request.put("mcgId", clientId);
        paymentApi.getBalance(request).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<WalletInfo>() {
            @Override
            public void onCompleted() {

            }

            // An error is published as a failed balance with a null amount instead of being
            // rethrown, so the subscriber still hears back for this walletId.
            @Override
            public void onError(Throwable e) {
                final WalletBalance walletBalance = new WalletBalance();
                walletBalance.balance = null;
                walletBalance.failed = true;
                walletBalance.count = walletId;
                walletBalance.walletKey = displayName;
                updates.onNext(walletBalance);
            }

            // A null WalletInfo is handled like an error. Otherwise amount is turned into text
            // with String.valueOf, with no currency sign added here.
            @Override
            public void onNext(WalletInfo walletBalance) {
                WalletBalance balance;
                if (walletBalance != null) {
                    balance = new WalletBalance();
                    balance.balance = String.valueOf(walletBalance.amount);
                    balance.failed = false;
                    balance.count = walletId;
                    balance.walletKey = displayName;
                    updates.onNext(balance);
                } else {
                    balance = new WalletBalance();
                    balance.balance = null;
                    balance.failed = true;
                    balance.count = walletId;
                    balance.walletKey = displayName;
                    updates.onNext(balance);
                }
            }
        });
    }

    /**
     * Holds a row's child views, looked up once per inflated row and kept in that row's tag.
     */
    public class ViewHolder {
        public TextView displayName;
        public TextView subText;
        public ImageView image;
        public TextView connect;
        public TextView balanceValue;
        public TextView balanceMessage;
        public TextView balanceErrMessage;
        public TextView cvv;
        public ViewGroup mainLayout;
        public JhampakView progressBar;

        /**
         * Sets every part of the row from one PaymentMethod and does nothing for null. Order
         * matters: the wallet, card or other block sets the extras on the right, the grayed block
         * may then overwrite the subText set earlier, and the last block sets the name color and
         * row alpha.
         */
        public void bind(PaymentMethod paymentMethod) {
            if (paymentMethod != null) {
                displayName.setVisibility(View.VISIBLE);
                displayName.setText(paymentMethod.displayName);
                // netBankingStatus 0 takes priority and shows the too-many-failures text in the
                // error color. Otherwise subText shows only when it is non-empty and oneTapEnabled
                // is on, which needs config to have been set by setMethods.
                if (paymentMethod.netBankingStatus == 0) {
                    subText.setVisibility(View.VISIBLE);
                    subText.setTextColor(context.getResources().getColor(R.color.error));
                    subText.setText(context.getString(R.string.tz_too_many_failure));
                } else if (!TextUtils.isEmpty(paymentMethod.subText) && config.oneTapEnabled) {
                    subText.setVisibility(View.VISIBLE);
                    subText.setText(paymentMethod.subText);
                } else {
                    subText.setVisibility(View.GONE);
                }
                // The image path is imageUrl, an underscore, the screen density and .png: for
                // imageUrl u and density d it loads u_d.png, with tz_creditcard as the
                // placeholder.
                if (!TextUtils.isEmpty(paymentMethod.imageUrl)) {
                    image.setVisibility(View.VISIBLE);
                    ViewUtils.loadImage(context, image, paymentMethod.imageUrl + "_" + AppUtils.getScreenDensity(context) + ".png", R.drawable.tz_creditcard);
                }

                // Wallet rows: unsaved ones show only the connect prompt, and saved ones follow
                // balanceFetched.
                if ("PAYTM_WALLET".equalsIgnoreCase(paymentMethod.paymentType) || "AMAZON_PAY".equalsIgnoreCase(paymentMethod.paymentType) || "FREECHARGE".equalsIgnoreCase(paymentMethod.paymentType) || "MOBIKWIK".equalsIgnoreCase(paymentMethod.paymentType) || "OLA_MONEY".equals(paymentMethod.paymentType)) {
                    if (paymentMethod.isSaved == 1) {
                        // balanceFetched: -1 fetch pending, -3 fetch running, -2 fetch done
                        if (paymentMethod.balanceFetched == -2) {
                            // Fetch done: the balance area is shown. With no walletBalance, the
                            // type fetched by fetchAmazonPayBalance falls back to the connect
                            // prompt, and the others show the rupee sign followed by --.
                            progressBar.setVisibility(View.GONE);
                            connect.setVisibility(View.GONE);
                            balanceErrMessage.setVisibility(View.GONE);
                            balanceValue.setVisibility(View.VISIBLE);
                            balanceMessage.setVisibility(View.VISIBLE);
                            cvv.setVisibility(View.GONE);
                            if (paymentMethod.walletBalance == null) {
                                if ("AMAZON_PAY".equalsIgnoreCase(paymentMethod.paymentType)) {
                                    ViewUtils.showViews(connect);
                                    ViewUtils.hideViews(balanceErrMessage, balanceValue, balanceMessage, cvv);
                                } else
                                    balanceValue.setText(context.getString(R.string.tz_rupees_unicode) + " --");
                            } else
                                balanceValue.setText(context.getString(R.string.tz_rupees_unicode) + paymentMethod.walletBalance);
                        } else if (paymentMethod.balanceFetched == -1) {
                            // Pending: only the spinner is shown, and the flag is set to -3 before
                            // the fetch starts, so rebinding the same row while scrolling shows
                            // the spinner instead of starting a second request.
                            connect.setVisibility(View.GONE);
                            cvv.setVisibility(View.GONE);
                            balanceValue.setVisibility(View.GONE);
                            balanceMessage.setVisibility(View.GONE);
                            balanceErrMessage.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            paymentMethod.balanceFetched = -3;
                            if ("AMAZON_PAY".equalsIgnoreCase(paymentMethod.paymentType)) {
                                fetchAmazonPayBalance(paymentMethod.walletId, paymentMethod.mid, paymentMethod.displayName);
                            } else
                                fetchWalletBalance(paymentMethod.walletId, paymentMethod.displayName, paymentMethod.mcgId);
                        } else if (paymentMethod.balanceFetched == -3) {
                            // While a fetch runs, only the spinner's visibility is set; the other
                            // views keep whatever this row last showed.
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        connect.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        balanceErrMessage.setVisibility(View.GONE);
                        balanceValue.setVisibility(View.GONE);
                        balanceMessage.setVisibility(View.GONE);
                        cvv.setVisibility(View.GONE);
                    }
                    //Credit card
                } else if ("CC_DC".equals(paymentMethod.paymentType)) {
                    // Card rows with a number show the CVV hint and hide the wallet views; card
                    // rows without a number show none of the extras.
                    if (!TextUtils.isEmpty(paymentMethod.cardNumber)) {
                        // The CVV prompt is shown when there is no merchant hash or when one-tap
                        // payment is off. Otherwise masked dots are shown.
                        if (TextUtils.isEmpty(paymentMethod.merchantHash) || !config.oneTapEnabled) {
                            cvv.setTextColor(context.getResources().getColor(R.color.gray_dark));
                            cvv.setText("CVV");
                        } else {
                            cvv.setTextColor(context.getResources().getColor(R.color.gray_dark));
                            cvv.setText("\u2022 \u2022 \u2022");
                        }
                        cvv.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        connect.setVisibility(View.GONE);
                        balanceErrMessage.setVisibility(View.GONE);
                        balanceValue.setVisibility(View.GONE);
                        balanceMessage.setVisibility(View.GONE);
                    } else {
                        cvv.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        connect.setVisibility(View.GONE);
                        balanceErrMessage.setVisibility(View.GONE);
                        balanceValue.setVisibility(View.GONE);
                        balanceMessage.setVisibility(View.GONE);
                    }
                } else {
                    cvv.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    connect.setVisibility(View.GONE);
                    balanceErrMessage.setVisibility(View.GONE);
                    balanceValue.setVisibility(View.GONE);
                    balanceMessage.setVisibility(View.GONE);
                }
                // Runs after the subText logic above, so a grayed method's disableReason replaces
                // any earlier subText, and an empty reason hides it.
                if (paymentMethod.isGrayed == 1) {
                    if (!TextUtils.isEmpty(paymentMethod.disableReason)) {
                        subText.setVisibility(View.VISIBLE);
                        subText.setText(paymentMethod.disableReason);
                        subText.setTextColor(context.getResources().getColor(R.color.gray_dark));
                    } else {
                        subText.setVisibility(View.GONE);
                    }
                }
                // Grayed or popup methods get half opacity and a gray name, and every other row is
                // reset to full opacity and the normal text color, which recycled rows need.
                if (paymentMethod.isGrayed == 1 || paymentMethod.isPopup == 1) {
                    displayName.setTextColor(context.getResources().getColor(R.color.gray_dark));
                    mainLayout.setAlpha(0.5f);
                } else {
                    displayName.setTextColor(context.getResources().getColor(R.color.text_color));
                    mainLayout.setAlpha(1f);
                }
            }
        }
    }

    /**
     * Receives long presses on saved rows other than net banking, together with the method and its
     * card token.
     */
    public interface CardLongClickListener {
        void onCardLongPress(PaymentMethod method, String cardToken);
    }

}
