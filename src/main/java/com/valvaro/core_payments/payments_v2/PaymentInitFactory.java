/*
 * Turns a chosen payment method and an order into the PaymentInitData that a payment run starts
 * from. createInitData picks one builder by a fixed priority: a zero payable amount first, then
 * the payuWalletIndentifier flag, then the method's paymentType string; each builder copies ids,
 * amounts and gateway fields from the PaymentMethod and OrderDataBean. For the MOBIKWIK, OLA_MONEY
 * and FREECHARGE types, showWalletOtp instead shows an OTP dialog and delivers a generic
 * WalletInitData through InitCallback once the dialog emits a result. Helpers for custom-tab
 * theming, wallet maps and card names sit alongside.
 */
package com.valvaro.core_payments.payments_v2;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.theme.ThemeManager;
import com.zalreto.utilities.Logger;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.activity.wallet.FreeChargeWalletOtpDialog;
import com.valvaro.core_payments.activity.wallet.MobikwikWalletOtpDialog;
import com.valvaro.core_payments.activity.wallet.OlaMoneyWalletOtpDialog;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.method.ValvaroWalletInitData;
import com.valvaro.core_payments.payments_v2.data.method.cod.CodInitData;
import com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.FreeChargeInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.MobikwikInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.OlaMoneyInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.PaytmWalletInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.PayuWalletInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.WalletInitData;
import com.valvaro.core_payments.wallets.WalletOtpDialog;
import com.valvaro.core_payments.wallets.WalletPair;

import rx.Subscriber;

import java.util.HashMap;

/**
 * Holds only static methods and no fields, so each call depends only on its arguments.
 */
public final class PaymentInitFactory {

    /**
     * Returns null when no branch matches, for example any paymentType outside the seven strings
     * of the switch, so callers must check the result. The zero test is an exact double
     * comparison: 0.0 matches, 0.001 does not. Traced: payableAmount 0.0 with type PAYTM still
     * yields the Valvaro wallet data; payableAmount 499.0 with payuWalletIndentifier set yields
     * the PayuWalletInitData whatever the type; payableAmount 499.0, flag unset and type COD
     * yields CodInitData.
     */
    public static PaymentInitData createInitData(PaymentMethod paymentMethod, OrderDataBean orderDataBean, String imageUrl, SmsRetryFlags smsRetryFlags) {
        PaymentInitData paymentInitData = null;
        // Nothing left to pay: the order is settled from the Valvaro wallet.
        if (orderDataBean.order.pricing.payableAmount == 0.0) {
            paymentInitData = createValvaroWalletInitData(paymentMethod, orderDataBean, imageUrl, smsRetryFlags);
        } else if (paymentMethod.payuWalletIndentifier) {
            paymentInitData = createPayuInitData(paymentMethod, orderDataBean, imageUrl, smsRetryFlags);
        } else {
            // A String switch on a null paymentType throws NullPointerException; matching is exact
            // and case-sensitive, so a lowercase "cod" falls through every case and the method
            // returns null.
            switch (paymentMethod.paymentType) {
                case "NET_BANKING":
                    paymentInitData = createNetBankingInitData(paymentMethod, orderDataBean, imageUrl, smsRetryFlags);
                    break;
                // LOYALTY builds the same wallet data as the zero-amount branch, charging
                // loyaltyAmount rather than payableAmount.
                case "LOYALTY":
                    paymentInitData = createValvaroWalletInitData(paymentMethod, orderDataBean, imageUrl, smsRetryFlags);
                    break;
                case "PAYTM":
                    paymentInitData = createPaytmInitData(paymentMethod, orderDataBean, imageUrl, smsRetryFlags);
                    break;
                case "MOBIKWIK":
                    paymentInitData = createMobikwikInitData(paymentMethod, orderDataBean, imageUrl, smsRetryFlags);
                    break;
                case "OLA_MONEY":
                    paymentInitData = createOlaMoneyInitData(paymentMethod, orderDataBean, imageUrl, smsRetryFlags);
                    break;
                case "FREECHARGE":
                    paymentInitData = createFreeChargeInitData(paymentMethod, orderDataBean, imageUrl, smsRetryFlags);
                    break;
                case "COD":
                    paymentInitData = createCodInitData(paymentMethod, orderDataBean, imageUrl, smsRetryFlags);
                    break;
            }
        }

        return paymentInitData;
    }

    /**
     * Builds cash-on-delivery data. imageUrl is passed as the category name and the order's mcgId
     * as the transaction id.
     */
    private static PaymentInitData createCodInitData(PaymentMethod paymentMethod, OrderDataBean orderDataBean, String imageUrl, SmsRetryFlags smsRetryFlags) {
        // Cash on delivery sets no bank id, bank code, wallet balance, action URL or merchant
        // hash; of the hash fields only the gateway merchant hash is passed.
        return new CodInitData.Builder()
                .setOrderId(orderDataBean.order.orderId)
                .setOrderAmount(orderDataBean.order.pricing.payableAmount)
                .setMcgid(paymentMethod.mcgId)
                .setSmsRetryFlags(smsRetryFlags)
                .setGid(paymentMethod.gid)
                .setMid(paymentMethod.mid)
                .setCategoryName(imageUrl)
                .setTransactionId(orderDataBean.order.mcgId)
                .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                .build();
    }

    /**
     * Shows the OTP dialog for MOBIKWIK, OLA_MONEY or FREECHARGE and returns it; for any other
     * paymentType, PAYTM included, it shows nothing, subscribes to nothing, returns null and never
     * calls callback. callback runs only from onNext, so a result stream that completes or fails
     * without emitting leaves the caller with no init data.
     */
    public static WalletOtpDialog showWalletOtp(FragmentManager fragmentManager,
                                                final PaymentMethod paymentMethod,
                                                final OrderDataBean orderDataBean,
                                                String imageUrl,
                                                final SmsRetryFlags smsRetryFlags,
                                                final InitCallback callback) {
        WalletOtpDialog walletOtpDialog = null;
        switch (paymentMethod.paymentType) {
            case "MOBIKWIK":
                // All three dialogs receive the same arguments: the method's image URL and wallet
                // id, the order id and txnId, and the method's mcgId.
                walletOtpDialog = MobikwikWalletOtpDialog.newInstance(paymentMethod.imageUrl,
                        paymentMethod.walletId,
                        orderDataBean.order.orderId,
                        orderDataBean.order.txnId,
                        paymentMethod.mcgId);
                break;
            case "OLA_MONEY":
                walletOtpDialog = OlaMoneyWalletOtpDialog.newInstance(paymentMethod.imageUrl,
                        paymentMethod.walletId,
                        orderDataBean.order.orderId,
                        orderDataBean.order.txnId,
                        paymentMethod.mcgId);
                break;
            case "FREECHARGE":
                walletOtpDialog = FreeChargeWalletOtpDialog.newInstance(paymentMethod.imageUrl,
                        paymentMethod.walletId,
                        orderDataBean.order.orderId,
                        orderDataBean.order.txnId,
                        paymentMethod.mcgId);
                break;
        }

        if (walletOtpDialog != null) {
            // Lets the user close the OTP dialog with the back key or a touch outside it.
            walletOtpDialog.setCancelable(true);

            // commit() schedules the add on the main thread instead of running it at once, and it
            // throws IllegalStateException if the host has already saved its state; the
            // subscription below is set up without waiting for the dialog to appear.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(walletOtpDialog, "");
            fragmentTransaction.commit();
        }

        // walletOtpDialog is assigned more than once and so is not effectively final; the
        // anonymous subscriber below can only capture this final copy.
        final WalletOtpDialog otpDialog = walletOtpDialog;
        if (walletOtpDialog != null) {
            // The subscription is kept in the dialog's own subscriptions collection. observeOn
            // moves every notification to the Android main thread, so onNext can dismiss the
            // dialog and call back into UI code there.
            walletOtpDialog.subscriptions.add(walletOtpDialog.resultSubject
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WalletPair>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Logger.logException(throwable);
                        }

                        @Override
                        public void onNext(WalletPair walletPair) {
                            PaymentInitData paymentInitData = createWalletInitData(paymentMethod, orderDataBean, imageUrl, smsRetryFlags);
                            if (otpDialog != null) {
                                otpDialog.dismiss();
                            }
                            callback.onInitData(paymentInitData);
                        }
                    }));
        }

        return walletOtpDialog;
    }

    /**
     * Maps fields the same way as the Ola Money and Paytm builders.
     */
    private static PaymentInitData createFreeChargeInitData(final PaymentMethod paymentMethod, OrderDataBean orderDataBean, String imageUrl, SmsRetryFlags smsRetryFlags) {
        return new FreeChargeInitData.Builder()
                .setOrderId(orderDataBean.order.orderId)
                .setOrderAmount(orderDataBean.order.pricing.payableAmount)
                .setMcgid(paymentMethod.mcgId)
                .setSmsRetryFlags(smsRetryFlags)
                .setGid(paymentMethod.gid)
                .setMid(paymentMethod.mid)
                .setBankId(paymentMethod.bankId)
                .setWalletBalance(paymentMethod.walletBalance)
                .setActionUrl(paymentMethod.actionUrl)
                .setCategoryName(imageUrl)
                .setBankcode(paymentMethod.bankCode)
                .setSaved(paymentMethod.isSaved)
                .setMerchantHash(paymentMethod.merchantHash)
                .setTransactionId(orderDataBean.order.mcgId)
                .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                .build();
    }

    /**
     * Builds a custom tabs intent that shows the page title and colours its toolbar with the
     * current theme colour. ThemeManager.getThemeColor() must return a colour resource id, because
     * ResourcesCompat.getColor resolves ids against the context's resources and theme and throws
     * Resources.NotFoundException for an unknown one.
     */
    public static android.support.customtabs.CustomTabsIntent createPaymentTheme(Context context) {
        return new android.support.customtabs.CustomTabsIntent.Builder()
                .setToolbarColor(ResourcesCompat.getColor(context.getResources(), ThemeManager.getThemeColor(), context.getTheme()))
                .setShowTitle(true)
                .build();
    }

    /**
     * Copies payableAmount plus the method's gateway, bank, wallet-balance, action URL,
     * merchant-hash and saved fields; the transaction id is the order's mcgId, not its txnId.
     */
    private static PaymentInitData createOlaMoneyInitData(final PaymentMethod paymentMethod, final OrderDataBean orderDataBean, String imageUrl, final SmsRetryFlags smsRetryFlags) {
        return new OlaMoneyInitData.Builder()
                .setOrderId(orderDataBean.order.orderId)
                .setOrderAmount(orderDataBean.order.pricing.payableAmount)
                .setMcgid(paymentMethod.mcgId)
                .setSmsRetryFlags(smsRetryFlags)
                .setGid(paymentMethod.gid)
                .setMid(paymentMethod.mid)
                .setBankId(paymentMethod.bankId)
                .setBankcode(paymentMethod.bankCode)
                .setCategoryName(imageUrl)
                .setActionUrl(paymentMethod.actionUrl)
                .setMerchantHash(paymentMethod.merchantHash)
                .setIsSaved(paymentMethod.isSaved)
                .setWalletBalance(paymentMethod.walletBalance)
                .setTransactionId(orderDataBean.order.mcgId)
                .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                .build();
    }

    /**
     * Uses the same mapping as FreeCharge, Ola Money and Paytm.
     */
    private static PaymentInitData createMobikwikInitData(final PaymentMethod paymentMethod, final OrderDataBean orderDataBean, String imageUrl, final SmsRetryFlags smsRetryFlags) {
        return new MobikwikInitData.Builder()
                .setOrderId(orderDataBean.order.orderId)
                .setOrderAmount(orderDataBean.order.pricing.payableAmount)
                .setMcgid(paymentMethod.mcgId)
                .setSmsRetryFlags(smsRetryFlags)
                .setGid(paymentMethod.gid)
                .setMid(paymentMethod.mid)
                .setBankId(paymentMethod.bankId)
                .setWalletBalance(paymentMethod.walletBalance)
                .setActionUrl(paymentMethod.actionUrl)
                .setCategoryName(imageUrl)
                .setBankcode(paymentMethod.bankCode)
                .setSaved(paymentMethod.isSaved)
                .setMerchantHash(paymentMethod.merchantHash)
                .setTransactionId(orderDataBean.order.mcgId)
                .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                .build();
    }

    /**
     * Reached only through createInitData: showWalletOtp has no PAYTM case, so this type never
     * passes through the OTP dialog.
     */
    private static PaymentInitData createPaytmInitData(final PaymentMethod paymentMethod, final OrderDataBean orderDataBean, String imageUrl, final SmsRetryFlags smsRetryFlags) {
        return new PaytmWalletInitData.Builder()
                .setOrderId(orderDataBean.order.orderId)
                .setOrderAmount(orderDataBean.order.pricing.payableAmount)
                .setMcgid(paymentMethod.mcgId)
                .setSmsRetryFlags(smsRetryFlags)
                .setGid(paymentMethod.gid)
                .setMid(paymentMethod.mid)
                .setBankId(paymentMethod.bankId)
                .setBankcode(paymentMethod.bankCode)
                .setCategoryName(imageUrl)
                .setActionUrl(paymentMethod.actionUrl)
                .setMerchantHash(paymentMethod.merchantHash)
                .setIsSaved(paymentMethod.isSaved)
                .setWalletBalance(paymentMethod.walletBalance)
                .setTransactionId(orderDataBean.order.mcgId)
                .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                .build();
    }

    /**
     * Pays with loyaltyAmount, not payableAmount. Bank id and saved are 0, and the gid and mid are
     * the fixed values "103" and "valvaro".
     */
    public static PaymentInitData createValvaroWalletInitData(PaymentMethod paymentMethod, OrderDataBean orderDataBean, String imageUrl, SmsRetryFlags smsRetryFlags) {
        // Only the order id, loyaltyAmount, imageUrl as category name and the order's mcgId come
        // from the inputs; wallet balance, SMS retry flags, action URL, bank code, merchant hash,
        // mcgid and gateway merchant hash are all set to null.
        return new ValvaroWalletInitData.Builder()
                .setOrderId(orderDataBean.order.orderId)
                .setOrderAmount(orderDataBean.order.pricing.loyaltyAmount)
                .setWalletBalance(null)
                .setSmsRetryFlags(null)
                .setActionUrl(null)
                .setCategoryName(imageUrl)
                .setBankId(0)
                .setBankcode(null)
                .setMerchantHash(null)
                .setMcgid(null)
                .setGid("103")
                .setSaved(0)
                .setMid("valvaro")
                .setTransactionId(orderDataBean.order.mcgId)
                .setGatewayMerchantHash(null)
                .build();
    }

    /**
     * Unlike the other wallet builders it sets pgIdentifier and a payment mode equal to
     * paymentType, passes null SMS retry flags and sets no bank id. Being public, it can be called
     * directly, which skips createInitData's zero-amount check.
     */
    public static PaymentInitData createPayuInitData(final PaymentMethod paymentMethod, final OrderDataBean orderDataBean, final String imageUrl, final SmsRetryFlags smsRetryFlags) {
        return new PayuWalletInitData.Builder()
                .setOrderId(orderDataBean.order.orderId)
                .setOrderAmount(orderDataBean.order.pricing.payableAmount)
                .setMcgid(paymentMethod.mcgId)
                .setSmsRetryFlags(null)
                .setGid(paymentMethod.gid)
                .setMid(paymentMethod.mid)
                .setBankcode(paymentMethod.bankCode)
                .setCategoryName(imageUrl)
                .setPgIdentifier(paymentMethod.pgIdentifier)
                .setActionUrl(paymentMethod.actionUrl)
                .setMerchantHash(paymentMethod.merchantHash)
                .setIsSaved(paymentMethod.isSaved)
                .setWalletBalance(paymentMethod.walletBalance)
                .setTransactionId(orderDataBean.order.mcgId)
                .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                .setPaymentMode(paymentMethod.paymentType)
                .build();
    }

    /**
     * Packs the six wallet fields into a new HashMap under fixed string keys. The int and boolean
     * values are autoboxed, so walletId 7 is stored as Integer 7 and hasAuthorized true as
     * Boolean.TRUE; a null currentBalance, mid or mobile is stored as a null value, which HashMap
     * accepts.
     */
    public static HashMap<String, Object> buildWalletMap(int walletId, String currentBalance, int status, String mid, String mobile, boolean hasAuthorized) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("walletId", walletId);
        map.put("currentBalance", currentBalance);
        map.put("status", status);
        map.put("mid", mid);
        map.put("mobile", mobile);
        map.put("hasAuthorized", hasAuthorized);
        return map;
    }

    /**
     * Carries a bank id and bank code but, unlike the wallet builders, no wallet balance, action
     * URL, merchant hash or saved flag.
     */
    private static PaymentInitData createNetBankingInitData(PaymentMethod paymentMethod, OrderDataBean orderDataBean, String imageUrl, SmsRetryFlags smsRetryFlags) {
        return new NetBankingInitData.Builder()
                .setOrderId(orderDataBean.order.orderId)
                .setOrderAmount(orderDataBean.order.pricing.payableAmount)
                .setMcgid(paymentMethod.mcgId)
                .setSmsRetryFlags(smsRetryFlags)
                .setGid(paymentMethod.gid)
                .setMid(paymentMethod.mid)
                .setBankId(paymentMethod.bankId)
                .setBankcode(paymentMethod.bankCode)
                .setCategoryName(imageUrl)
                .setTransactionId(orderDataBean.order.mcgId)
                .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                .build();
    }

    /**
     * Receives init data from showWalletOtp's result subscriber on the main thread, once for each
     * result the OTP dialog emits.
     */
    public interface InitCallback {
        void onInitData(PaymentInitData paymentInitData);
    }

    /**
     * Passes fifteen values by position, so their order must match the WalletInitData constructor;
     * they are the same fields the per-wallet builders set, with imageUrl as category name and the
     * order's mcgId as transaction id. The anonymous subclass supplies the payment mode.
     */
    private static PaymentInitData createWalletInitData(final PaymentMethod paymentMethod, final OrderDataBean orderDataBean, String imageUrl, final SmsRetryFlags smsRetryFlags) {
        return new WalletInitData(orderDataBean.order.orderId,
                orderDataBean.order.pricing.payableAmount,
                paymentMethod.mcgId,
                smsRetryFlags,
                paymentMethod.gid,
                paymentMethod.mid,
                paymentMethod.bankId,
                paymentMethod.bankCode,
                imageUrl,
                paymentMethod.actionUrl,
                paymentMethod.merchantHash,
                paymentMethod.isSaved,
                paymentMethod.walletBalance,
                orderDataBean.order.mcgId,
                paymentMethod.gatewayMerchantHash) {
            // Reads paymentMethod.paymentType through the captured reference each time it is
            // called, so it reports the field's value at that moment, such as MOBIKWIK for a
            // result from that dialog.
            @Override
            public String getPaymentMode() {
                return paymentMethod.paymentType;
            }
        };
    }

    /**
     * Maps card-type codes 1 through 5 to the network names in the cases below. Any other value,
     * such as 0, a negative number or 6, takes the default branch, so the result is never null.
     */
    public static String cardTypeName(int card_type) {
        String string;
        switch (card_type) {
            case 1:
                string = "American Express";
                break;
            case 2:
                string = "Maestro";
                break;
            case 3:
                string = "Mastercard";
                break;
            case 4:
                string = "Visa";
                break;
            case 5:
                string = "RUPAY";
                break;
            default:
                string = "";
                break;
        }
        return string;
    }

}
