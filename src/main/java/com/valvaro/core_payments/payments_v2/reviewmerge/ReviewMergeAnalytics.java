/*
 * Turns actions on the payment screens into analytics click events. Each tracking method picks an
 * event-description string resource, fills the screen, desc1 to desc3 and content fields of a
 * ClickEvents.EventBuilder in the "payment" category, and sends it through
 * ClickEvents.sendBasicClick. trackMergedPageEvent and the PaymentSelectionListener callback
 * onPaymentSelected switch on the PaymentEvent int codes, send nothing for codes they do not
 * match, and log any exception instead of throwing it. The CVV and COD trackers have no such
 * catch, so their exceptions reach the caller.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge;

import android.content.Context;
import android.text.TextUtils;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.PaymentSelectionListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReviewMergeAnalytics implements PaymentSelectionListener {

    /**
     * This Context is used to build every EventBuilder and is held for as long as this object
     * lives.
     */
    private Context context;

    public ReviewMergeAnalytics(Context context) {
        this.context = context;
    }

    /**
     * Shared builder for the two switch-based trackers; eventDesc is a string resource id, and
     * every field is set even when the value passed is an empty string.
     */
    private void sendEvent(final String screen,
                           final int eventDesc,
                           final String desc1,
                           final String desc2,
                           final String desc3,
                           final String content) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(context)
                .setEventCategory("payment")
                .setScreen(screen)
                .setEventDescFromResource(eventDesc)
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3)
                .setContent(content));
    }

    public void trackMergedPageEvent(int paymentEvent, OrderDataBean orderDataBean,
                                     String paymentMethod) {
        try {
            // orderId is read before the switch, so a null orderDataBean or order throws here even
            // for an unmatched code; the exception is caught below and no event is sent.
            long orderId = orderDataBean.order.orderId;
            switch (paymentEvent) {
                // Merged-page events pass an empty screen, and the order id as decimal text, so
                // orderId 42 becomes desc1 "42"; only the two recommended events carry
                // paymentMethod in desc2.
                case PaymentEvent.RECOMMENDED_VIEW:
                    sendEvent("", R.string.tz_merged_page_recommended_payment_method_view, "" + orderId,
                            paymentMethod, "", "");
                    break;
                case PaymentEvent.RECOMMENDED_CLICK:
                    sendEvent("", R.string.tz_merged_page_recommended_payment_method_click,
                            "" + orderId,
                            paymentMethod, "", "");
                    break;
                case PaymentEvent.MORE_METHODS_CLICK:
                    sendEvent("", R.string.tz_merged_page_more_payment_methods_click, "" + orderId,
                            "", "", "");
                    break;
                case PaymentEvent.FINAL_TALLY_INFO_CLICK:
                    sendEvent("", R.string.tz_merged_page_final_payable_tally_cta_info_click,
                            "" + orderId,
                            "", "", "");
                    break;
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public void onPaymentSelected(int paymentEvent,
                                  OrderDataBean orderDataBean,
                                  PaymentMethod paymentMethod) {
        try {
            // All four values are read before the switch, so a null paymentMethod or orderDataBean
            // aborts every case, including the cases that never use the value.
            String paymentType = paymentMethod.paymentType;
            long orderId = orderDataBean.order.orderId;
            String url = orderDataBean.order.url;
            // isSaved is an int and is sent as text in desc3 by the two wallet-click events; for
            // example 1 becomes "1".
            int one_tap = paymentMethod.isSaved;

            switch (paymentEvent) {
                case PaymentEvent.PAYU_WALLET_CLICKED:
                    sendEvent("payment_landing",
                            R.string.tz_payment_payu_wallet_clicked,
                            "" + orderId,
                            paymentType,
                            "" + one_tap,
                            url);
                    break;
                case PaymentEvent.WALLET_CLICK:
                    sendEvent("payment_landing",
                            R.string.tz_payment_wallet_click, "" + orderId,
                            paymentType,
                            "" + one_tap,
                            url);
                    break;
                case PaymentEvent.WALLET_PAY_NOW:
                    sendEvent("payment_landing",
                            R.string.tz_payment_wallet_paynow, "" + orderId,
                            paymentType,
                            paymentMethod.walletBalance,
                            url);
                    break;
                // The netbanking, saved-bank, COD and card events all put "recommended" in desc3
                // and differ in their resource and desc2.
                case PaymentEvent.NETBANKING_CLICKED:
                    sendEvent("payment_landing",
                            R.string.tz_payment_netbanking_clicked, "" + orderId,
                            "",
                            "recommended",
                            url);
                    break;
                case PaymentEvent.SAVED_BANK_SELECTED:
                    sendEvent("payment_landing",

                            R.string.tz_payment_savedbank_selected, "" + orderId,
                            paymentMethod.displayName,
                            "recommended",
                            url);
                    break;
                case PaymentEvent.COD_SELECTED:
                    sendEvent("payment_landing",
                            R.string.tz_payment_cod_selected,
                            "" + orderId,
                            "",
                            "recommended",
                            url);
                    break;
                case PaymentEvent.CREDIT_DEBIT_CLICKED:
                    sendEvent("payment_landing", R.string.tz_payment_creditdebitcard_clicked, "" + orderId,
                            "",
                            "recommended",
                            url);
                    break;
                // The two saved-card cases share one resource and differ only in desc2, "normal"
                // or "oneTap".
                case PaymentEvent.SAVED_CARD_NORMAL:
                    sendEvent("payment_landing", R.string.tz_payment_savedcard_selected, "" + orderId,
                            "normal",
                            "recommended",
                            url);
                    break;
                case PaymentEvent.SAVED_CARD_ONE_TAP:
                    sendEvent("payment_landing", R.string.tz_payment_savedcard_selected, "" + orderId,
                            "oneTap",
                            "recommended",
                            url);
                    break;
            }
        } catch (Exception e) {
            Logger.log(e);
        }

    }

    /**
     * SOURCE retention means the annotation is dropped at compile time and these constants are
     * inlined as plain ints. onPaymentSelected handles codes 0 to 8 and trackMergedPageEvent
     * handles codes 10 to 13, so a code passed to the other method falls through its switch and
     * nothing is sent.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentEvent {
        int PAYU_WALLET_CLICKED = 0;
        int WALLET_CLICK = 1;
        int WALLET_PAY_NOW = 2;
        int NETBANKING_CLICKED = 3;
        int SAVED_BANK_SELECTED = 4;
        int COD_SELECTED = 5;
        int CREDIT_DEBIT_CLICKED = 6;
        int SAVED_CARD_NORMAL = 7;
        int SAVED_CARD_ONE_TAP = 8;
        int SPARE_NINE = 9;
        int RECOMMENDED_VIEW = 10;
        int RECOMMENDED_CLICK = 11;
        int MORE_METHODS_CLICK = 12;
        int FINAL_TALLY_INFO_CLICK = 13;
    }

    /**
     * The gid comparison chooses between two event shapes. A match uses its own resource, puts
     * errMsg in desc3 and stat in content. Otherwise errMsg goes to content, and stat is not sent.
     * A null paymentMethod or gid throws to the caller.
     */
    public void trackCvvError(PaymentMethod paymentMethod, String reason, long orderId, String errMsg,
                              String stat) {
        if (paymentMethod.gid.equalsIgnoreCase("9cb654940ebc")) {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(context)
                    .setEventCategory("payment")
                    .setScreen("payment_saved_card_cvv_popup")
                    .setEventDescFromResource(R.string.tz_payment_savedcard_cvv_error_dortarix)
                    .setDesc1("" + orderId)
                    .setDesc2(reason)
                    .setDesc3(errMsg)
                    .setContent(stat));
        } else {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context)
                    .setEventCategory("payment")
                    .setScreen("payment_saved_card_cvv_popup")
                    .setEventDescFromResource(R.string.tz_payment_savedcard_cvv_error)
                    .setDesc1("" + orderId)
                    .setDesc2(reason);

            // TextUtils.isEmpty is true for both null and "", and in either case content is left
            // unset instead of being set to an empty value.
            if (!TextUtils.isEmpty(errMsg)) {
                eventBuilder.setContent(errMsg);
            }

            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    /**
     * The same gid comparison selects the resource here; in both branches desc1, the order id, is
     * the only descriptive field that is set.
     */
    public void trackCvvPayNow(PaymentMethod selectedMethod, OrderDataBean orderDataBean,
                               String cvv) {
        if (selectedMethod.gid.equalsIgnoreCase("9cb654940ebc")) {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(context)
                    .setEventCategory("payment")
                    .setScreen("payment_saved_card_cvv_popup")
                    .setEventDescFromResource(R.string.tz_payment_savedcard_cvvpaynow_clicked_dortarix)
                    .setDesc1("" + orderDataBean.order.orderId));
        } else {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context)
                    .setEventCategory("payment")
                    .setScreen("payment_saved_card_cvv_popup")
                    .setEventDescFromResource(R.string.tz_payment_savedcard_cvvpaynow_clicked)
                    .setDesc1("" + orderDataBean.order.orderId);

            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    /**
     * No screen and no desc2 are set here; payMode goes to desc3 and the order URL to content, and
     * a null dataBean or order throws to the caller.
     */
    public void trackCodPayment(String payMode, OrderDataBean dataBean) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(context)
                .setEventCategory("payment")
                .setEventDescFromResource(R.string.tz_payment_cod_dialog_pay_clicked)
                .setDesc1("" + dataBean.order.orderId)
                .setDesc3(payMode)
                .setContent(dataBean.order.url));
    }
}
