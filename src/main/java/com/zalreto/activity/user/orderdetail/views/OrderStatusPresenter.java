/*
 * Turns an order's category code and step code into the content of a step-style status bar and a
 * hint line beneath it. The caller first stores the category with setOrderStatus, plus
 * setSubStatus and setOrderType where they matter, then calls updateStatus or setStatus with the
 * step. updateStatus picks one show method per category, and that method builds a list of label
 * strings and a same-length list of integer codes, then hands both and a type value to the
 * OrderStatusBarView. Across every branch shown, type equals the label count minus two, and an
 * unknown step yields empty lists, type 0 and a hidden statusView. The show methods share the
 * three view fields and read the stored sub status and order type, so each call overwrites
 * whatever the previous call drew.
 */
package com.zalreto.activity.user.orderdetail.views;

import android.support.annotation.StringRes;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.user.transaction.data.TransactionType;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import host.provider.common.CommonHeaderProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills the order status bar and the hint text below it for the order's category and current status.
 */
public class OrderStatusPresenter {

    /**
     * Hint line under the bar. Each branch decides its text and visibility, but some branches only
     * set text, or do neither. Any property a branch leaves alone keeps the value from the
     * previous updateStatus call.
     */
    private final TextView statusText;
    /**
     * Target of every setLabels, setStates and setType call. It also supplies the Resources and
     * Context used for nearly every string lookup, so it must be attached to a context before
     * updateStatus runs.
     */
    private final OrderStatusBarView statusBar;
    /**
     * Container that the default branch of every show method hides. This class only ever sets it
     * to GONE and never sets it visible.
     */
    private final View statusView;
    /**
     * Public record of the last step passed to updateStatus, or -1 before the first call. It is
     * written even when orderStatus matches no category and nothing is drawn.
     */
    public int lastStatus=-1;
    /**
     * Fetched once in the constructor from the application's provider component. Only
     * showValvaroCashStatus reads it, to fill the format argument of three labels.
     */
    private CommonHeaderProvider textFormatter;
    /**
     * Category code chosen by setOrderStatus. It starts at 0, which matches no branch in
     * updateStatus, so updateStatus draws nothing until a listed category is stored.
     */
    private int orderStatus;
    @TransactionType
    private String orderType = "BUY";
    /**
     * Read only by showBillPayStatus. It starts at -1, so the insurance layout appears only after
     * setSubStatus(52).
     */
    private int subStatus = -1;

    /**
     * Keeps references to the three views it will rewrite. All three are dereferenced without null
     * checks in the show methods, so each must be non-null.
     */
    public OrderStatusPresenter(OrderStatusBarView statusBar, TextView statusText, View statusView) {
        this.statusBar = statusBar;
        this.statusText = statusText;
        this.statusView = statusView;
        // Looks up the formatter through the application singleton, so
        // ZalretoApplication.getInstance() must already return an initialised instance with its
        // provider component when a presenter is built.
        textFormatter = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
    }

    /**
     * Only stores the category and does not redraw. updateStatus must run afterwards for the bar
     * to change.
     */
    public void setOrderStatus(int status) {
        orderStatus = status;
    }

    /**
     * Only stores the value. It affects drawing only on the next updateStatus while orderStatus is
     * 32.
     */
    public void setSubStatus(int subStatus){
        this.subStatus = subStatus;
    }

    /**
     * Only stores the value. It affects drawing only on the next updateStatus while orderStatus is
     * 53, and it must not be null by then.
     */
    public void setOrderType(@TransactionType String orderType) {
        this.orderType = orderType;
    }

    // orderStatus selects the category layout, status is the step within it
    public void updateStatus(int status) {
        // Recorded before dispatch, so lastStatus reflects the request even when the category is
        // unknown and the view is left untouched.
        lastStatus = status;
        // Compares orderStatus against fixed codes. Two pairs share a layout: 19 and 6 both go to
        // the restaurant layout, and 3 and 22 both go to the cab layout. A code not in the chain,
        // such as 2, falls through every test, so the bar, hint and statusView keep their previous
        // state.
        if (19 == orderStatus || 6 == orderStatus) {
            showRestaurantStatus(status);
        } else if (1 == orderStatus) {
            showRechargeStatus(status);
        } else if (31 == orderStatus) {
            showDealsStatus(status);
        } else if (3 == orderStatus || 22 == orderStatus) {
            showCabStatus(status);
        } else if (32 == orderStatus) {
            showBillPayStatus(status);
        } else if (100 == orderStatus) {
            showValvaroCashStatus(status);
        } else if (37 == orderStatus) {
            showServiceStatus(status);
        } else if (42 == orderStatus) {
            showCheckInStatus(status);
        } else if (45 == orderStatus) {
            showSubscriptionStatus(status);
        } else if (43 == orderStatus) {
            showBusStatus(status);
        } else if (36 == orderStatus) {
            showFlightStatus(status);
        } else if (46 == orderStatus) {
            showTripStatus(status);
        }else if(53 == orderStatus) {
            // Switching on a String calls hashCode on it, so a null orderType throws
            // NullPointerException here when orderStatus is 53.
            switch (orderType) {
                case "SELL":
                    showGoldSellStatus(status);
                    break;
                case "DELIVER":
                    showGoldDeliveryStatus(status);
                    break;
                // The default label sits directly above the BUY case with no break between them.
                // Any type other than SELL or DELIVER therefore falls through into the buy layout;
                // "RENT", for example, draws showGoldBuyStatus.
                default:
                case "BUY":
                    showGoldBuyStatus(status);
                    break;
            }
        }
    }

    /**
     * Builds the two- or three-step subscription bar. type starts at 0 and only step 7 raises it
     * to 1, because only that step adds a third label.
     */
    private void showSubscriptionStatus(int status) {
        List<String> states = new ArrayList<>();
        List<Integer> position = new ArrayList<>();
        int type = 0;
        // Steps 0, 1, 2 and 5 each give two labels and hide the hint. Step 7 gives three labels
        // with a retry hint. Every other step takes the default branch.
        switch (status) {

            // Step 2 marks both labels with code 1. Step 1 pairs code 1 with 2, and step 0 pairs
            // code 1 with 0. All three share the same first label and differ in the second label
            // and its code.
            case 2:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_subscription_successful));

                position.add(1);
                position.add(1);
                statusText.setVisibility(View.GONE);
                break;
            case 1:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_subscription_failed));

                position.add(1);
                position.add(2);
                statusText.setVisibility(View.GONE);
                break;
            case 0:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_subscription_in_progress));

                position.add(1);
                position.add(0);
                statusText.setVisibility(View.GONE);
                break;
            // This is the only two-label subscription step whose first code is 0 rather than 1. It
            // is paired with code 3 and a different first label.
            case 5:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_subscription_in_progress));

                position.add(0);
                position.add(3);
                statusText.setVisibility(View.GONE);
                break;
            case 7:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_started));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_attemped));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_order));

                // Three codes for three labels, giving 1, 1, 2. Since type must equal the label
                // count minus two, type becomes 1 on the next line.
                position.add(1);
                position.add(1);
                position.add(2);
                type = 1;
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_purchase_failed_try_again));
                break;
            // The lists stay empty and type stays at its initial 0, so the bar is cleared. The
            // hint keeps its previous text and visibility because this branch does not touch
            // statusText.
            default:
                statusView.setVisibility(View.GONE);
                break;

        }


        // Common tail. Whatever branch ran, the bar always receives the two lists and the type
        // together, including the empty lists from the default branch.
        statusBar.setLabels(states);
        statusBar.setStates(position);
        statusBar.setType(type);
    }

    /**
     * Used for orderStatus 100. Each of the three labels that take an argument is formatted with
     * textFormatter.getLabel(2).
     */
    private void showValvaroCashStatus(int status) {
        List<String> states = new ArrayList<>();
        List<Integer> position = new ArrayList<>();
        // Declared without a value. Every case, including the default, assigns it, which Java's
        // definite-assignment rule requires before the setType call at the end.
        int type;

        switch (status) {

            // Every non-default step here builds three labels, so type is 1 throughout. Steps 1
            // and 7 use the same codes, 1, 1, 2, but differ in the second and third labels and in
            // the hint text.
            case 1:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_started));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_valvaro_cash_failed, textFormatter.getLabel(2)));

                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_recharge_failed_refund));
                break;

            // The codes 0, 3, 3 begin with 0, unlike the other steps of this method, and the hint
            // is hidden. The third label is filled through textFormatter as in steps 0 and 2.
            case 5:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_valvaro_cash_added, textFormatter.getLabel(2)));

                type = 1;
                position.add(0);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.GONE);
                break;

            // All three codes are 1. The hint is hidden even though steps 0 and 1 show one.
            case 2:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_cash_payment_initiated));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_attemped));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_valvaro_cash_added, textFormatter.getLabel(2)));

                type = 1;
                position.add(1);
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.GONE);
                break;

            case 7:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_started));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_attemped));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_order));

                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_purchase_failed_try_again));
                break;

            // Codes 1, 0, 3 place the 0 in the middle. This is also the only step here that shows
            // the awaiting-confirmation hint.
            case 0:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirmation_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_valvaro_cash_added, textFormatter.getLabel(2)));

                type = 1;
                position.add(1);
                position.add(0);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_awaiting_confirmation));
                break;

            // Clears the bar with empty lists. type must still be assigned here, because it has no
            // initializer.
            default:
                statusView.setVisibility(View.GONE);
                type = 0;
        }

        // These calls run after any branch. The view receives the labels first, then the codes,
        // then the type.
        statusBar.setLabels(states);
        statusBar.setStates(position);
        statusBar.setType(type);
    }

    /**
     * Entry point for category 32. It either delegates wholly to showInsuranceStatus or draws the
     * bill-pay bar itself, so the bar is updated exactly once per call on either path.
     */
    private void showBillPayStatus(int status) {
        // sub status 52 shows the insurance premium steps
        if(subStatus == 52){
            showInsuranceStatus(status);
        }else {
            // Bill-pay path, taken for any subStatus other than 52, including the initial -1.
            List<String> states = new ArrayList<>();
            List<Integer> position = new ArrayList<>();
            int type;
            // Handles steps 0, 1, 2, 4, 5 and 7, each with three labels and type 1. Steps 1 and 7
            // share the codes 1, 1, 2 but show different failure labels and hints.
            switch (status) {

                case 1:
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_started));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_failed));
                    type = 1;
                    position.add(1);
                    position.add(1);
                    position.add(2);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_bill_pay_failed));
                    break;

                case 2:
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirmation_done));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_bill_pay_sucess));
                    type = 1;
                    position.add(1);
                    position.add(1);
                    position.add(1);
                    statusText.setVisibility(View.GONE);
                    break;

                // Codes 1, 0, 3 with the awaiting-biller hint. Compare step 5, whose codes 0, 3, 3
                // leave the hint hidden.
                case 0:
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirm_progress));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_bill_pay_progress));
                    type = 1;
                    position.add(1);
                    position.add(0);
                    position.add(3);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_awaiting_biller_confirmation));
                    break;

                case 5:
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_progress));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirm_progress));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_bill_pay_progress));
                    type = 1;
                    position.add(0);
                    position.add(3);
                    position.add(3);
                    statusText.setVisibility(View.GONE);
                    break;

                case 7:
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_started));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_attemped));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_order));
                    type = 1;
                    position.add(1);
                    position.add(1);
                    position.add(2);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_refund_auto));
                    break;

                // Codes 1, 1, 0 put the 0 on the last label. This is the only bill-pay step that
                // shows the in-progress message.
                case 4:
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirmation_done));
                    states.add(statusBar.getResources().getString(AppResources.StringRes.tz_bill_pay_progress));
                    type = 1;
                    position.add(1);
                    position.add(1);
                    position.add(0);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_bill_payment_inprogress_msg));
                    break;

                // Unknown step: empty bar, type 0 and hidden statusView, with the hint left as it
                // was.
                default:
                    statusView.setVisibility(View.GONE);
                    type = 0;
            }

            statusBar.setLabels(states);
            statusBar.setStates(position);
            statusBar.setType(type);
        }
    }

    /**
     * Draws the insurance variant of bill pay for category 32 with subStatus 52. It accepts the
     * same step values, 0, 1, 2, 4, 5 and 7, with the same code lists and type 1 as the bill-pay
     * path, but uses premium-specific labels and hints.
     */
    private void showInsuranceStatus(int status) {
        List<String> states = new ArrayList<>();
        List<Integer> position = new ArrayList<>();
        int type;
        switch (status) {

            case 1:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_started));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_premium_payment_failed));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_insurance_pay_failed));
                break;

            case 2:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirmation_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_premium_payment_successful));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.GONE);
                break;

            case 0:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirm_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_premium_pay_in_progress));
                type = 1;
                position.add(1);
                position.add(0);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_awaiting_insurer_cinfirmation));
                break;

            case 5:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirm_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_premium_pay_in_progress));
                type = 1;
                position.add(0);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.GONE);
                break;

            // Step 7 ends with the premium-failure label, where the bill-pay path uses the
            // payment-failed label, but both show the same automatic-refund hint.
            case 7:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_started));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_attemped));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_premium_payment_failed));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_refund_auto));
                break;

            case 4:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirmation_done));
                // Step 4 reuses the bill-pay progress label as its last step. Only the hint below
                // the bar is insurance-specific.
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_bill_pay_progress));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(0);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_insurance_payment_inprogress_msg));
                break;

            default:
                statusView.setVisibility(View.GONE);
                type = 0;
        }

        statusBar.setLabels(states);
        statusBar.setStates(position);
        statusBar.setType(type);

    }

    /**
     * Flight bar for category 36. Two-label steps use type 0 and three-label steps use type 1.
     * Some hints come from string resources and others from keys looked up at run time.
     */
    private void showFlightStatus(int status) {
        List<String> states = new ArrayList<>();
        List<Integer> position = new ArrayList<>();
        int type;
        // Steps 0, 1, 2, 3, 4, 5, 7 and 10 are handled. Steps 1, 2, 3, 4 and 10 set the hint
        // through ViewUtils.setText and never call setVisibility, so visibility stays as an
        // earlier call left it.
        switch (status) {

            case 0:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_in_progress));
                type = 0;
                position.add(1);
                position.add(0);
                // Step 0 hides the hint, so a later step that only goes through ViewUtils.setText
                // starts from a hidden hint unless that helper changes visibility itself.
                statusText.setVisibility(View.GONE);
                break;

            case 1:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_failed));
                type = 0;
                position.add(1);
                position.add(2);
                // The hint is fetched by the string key "flight_partner_failed_order" through the
                // provider component's stringProvider, using the status bar's context, instead of
                // by resource id.
                ViewUtils.setText(statusText, ZalretoApplication.getInstance().getProviderComponent().stringProvider().getString(statusBar.getContext(),"flight_partner_failed_order"));
                break;

            case 2:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_success));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_completed));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_completed));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(1);
                // This lookup uses statusText's own context rather than the status bar's
                // resources, unlike the neighbouring branches.
                ViewUtils.setText(statusText, statusText.getContext().getString(AppResources.StringRes.tz_flights_trip_completed));
                break;

            // Three labels with codes 1, 1, 2, so type is 1. The refund hint comes from the
            // "flights_booking_cancelled_refund" key.
            case 3:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_cancelled));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                ViewUtils.setText(statusText, ZalretoApplication.getInstance().getProviderComponent().stringProvider().getString(statusBar.getContext(),"flights_booking_cancelled_refund"));
                break;

            // Only two labels, so type is 0 even though both codes are 1.
            case 4:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                type = 0;
                position.add(1);
                position.add(1);
                ViewUtils.setText(statusText, ZalretoApplication.getInstance().getProviderComponent().stringProvider().getString(statusBar.getContext(),"flights_booking_success"));
                break;

            // Here the text is set before the view is made visible, whereas the subscription and
            // bill-pay branches set visibility first. Either order leaves the same end state.
            case 5:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_in_progress));
                type = 0;
                position.add(0);
                position.add(3);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_confirming_payment));
                statusText.setVisibility(View.VISIBLE);
                break;

            case 7:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_attemped));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_order));
                type = 0;
                position.add(1);
                position.add(2);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_refund_auto));
                statusText.setVisibility(View.VISIBLE);
                break;

            // All three codes are 1 yet the last label reads as a partial cancellation. The
            // explanatory hint comes from the "flights_partial_cancelled" key.
            case 10:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_partially_cancelled));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(1);
                ViewUtils.setText(statusText, ZalretoApplication.getInstance().getProviderComponent().stringProvider().getString(statusBar.getContext(),"flights_partial_cancelled"));
                break;

            // The default branch does not touch statusText.
            default:
                statusView.setVisibility(View.GONE);
                type = 0;
        }

        statusBar.setLabels(states);
        statusBar.setStates(position);
        statusBar.setType(type);
    }

    /**
     * Bus bar for category 43. Every step has two labels and type 0 except step 10, which adds a
     * third label and so uses type 1.
     */
    private void showBusStatus(int status) {
        List<String> states = new ArrayList<>();
        List<Integer> position = new ArrayList<>();
        int type;
        switch (status) {

            case 0:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_in_progress));
                type = 0;
                position.add(1);
                position.add(0);
                statusText.setVisibility(View.GONE);
                break;

            // Codes 1, 2 with a retry hint. The same code pair appears for steps 3 and 7, which
            // differ only in labels and hint text.
            case 1:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_attempted));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_failed));
                type = 0;
                position.add(1);
                position.add(2);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_bus_partner_failed_order_retry));
                statusText.setVisibility(View.VISIBLE);
                break;

            // Both codes are 1 and the hint is hidden.
            case 2:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_success));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_completed));
                type = 0;
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.GONE);
                break;

            // Same labels and codes as flight step 10, but the hint comes from a resource id
            // rather than a key lookup.
            case 10:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_partially_cancelled));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(1);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_bus_partial_cancelled));
                statusText.setVisibility(View.VISIBLE);
                break;

            case 3:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_cancelled));
                type = 0;
                position.add(1);
                position.add(2);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_booking_cancelled_refund_auto));
                statusText.setVisibility(View.VISIBLE);
                break;

            // Codes 0, 3 with the confirming-payment hint. This matches flight step 5.
            case 5:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_in_progress));
                type = 0;
                position.add(0);
                position.add(3);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_confirming_payment));
                statusText.setVisibility(View.VISIBLE);
                break;

            case 7:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_attemped));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_order));
                type = 0;
                position.add(1);
                position.add(2);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_bus_payment_failed_msg));
                statusText.setVisibility(View.VISIBLE);
                break;

            default:
                statusView.setVisibility(View.GONE);
                type = 0;
        }

        statusBar.setLabels(states);
        statusBar.setStates(position);
        statusBar.setType(type);
    }


    /**
     * Restaurant bar, shared by categories 19 and 6. Steps 0, 2, 4, 5 and 6 use four labels with
     * type 2, and steps 1, 3 and 7 use three labels with type 1.
     */
    private void showRestaurantStatus(int status) {
        List<String> states = new ArrayList<>();
        List<Integer> position = new ArrayList<>();
        int type ;
        switch (status) {

            // Step 0 and step 4 build the same codes, 1, 0, 3, 3. They differ only in the second
            // label and the hint: waiting for confirmation versus food being prepared.
            case 0:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirm_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_en_route));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_completion_progress));
                type = 2;
                position.add(1);
                position.add(0);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_waiting_res_confirm));
                break;

            case 4:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_cooking_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_en_route));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_completion_progress));
                type = 2;
                position.add(1);
                position.add(0);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_food_getting_ready));
                break;

            // All four codes are 1 and the hint is hidden.
            case 2:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_dispatched));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_en_route));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_completed));
                type = 2;
                position.add(1);
                position.add(1);
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.GONE);
                break;

            // Codes 1, 1, 0, 3 move the 0 to the third label. The hint shows the on-the-way
            // message.
            case 6:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_dispatched));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_en_route));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_completion_progress));
                type = 2;
                position.add(1);
                position.add(1);
                position.add(0);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_food_on_way));
                break;

            // Steps 1 and 3 draw the same three labels and codes, 1, 1, 2. Only the hint changes:
            // a retry message for step 1 and an automatic refund message for step 3.
            case 1:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_item_selected));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_created));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_cancelled));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_purchase_failed_try_again));
                break;

            case 3:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_item_selected));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_created));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_cancelled));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_restaurant_cancelled_refund_auto));
                break;

            // Unlike steps 1 and 3, the codes here are 1, 2, 2, so both the second and third
            // labels carry code 2.
            case 7:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_item_selected));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_created));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_failed));
                type = 1;
                position.add(1);
                position.add(2);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_refund_auto));
                break;

            // The only restaurant step starting with code 0, followed by three 3s. It is also the
            // only four-label step with the hint hidden.
            case 5:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirm_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_en_route));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_completion_progress));
                type = 2;
                position.add(0);
                position.add(3);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.GONE);
                break;

            // Any step outside 0 to 7 is unknown here, and so is none. The bar is cleared and
            // statusView is hidden.
            default:
                statusView.setVisibility(View.GONE);
                type = 0;
        }

        statusBar.setLabels(states);
        statusBar.setStates(position);
        statusBar.setType(type);
    }

    /**
     * Deals bar for category 31. Steps 0, 2, 4 and 5 use four labels with type 2, and steps 1, 3
     * and 7 use three labels with type 1. Every handled step shows the hint.
     */
    private void showDealsStatus(int status) {
        List<String> states = new ArrayList<>();
        List<Integer> position = new ArrayList<>();
        int type;
        switch (status) {

            case 0:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirm_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_voucher_assignment_in_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_deal_purchase_progress));
                type = 2;
                position.add(1);
                position.add(0);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_purchase_confirm_partners));
                break;

            // All four codes are 1. Unlike most fully complete steps elsewhere, the hint stays
            // visible with a success message.
            case 2:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_partner_confirmed));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_voucher_assigned));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_offer_purchased));
                type = 2;
                position.add(1);
                position.add(1);
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_deals_success_status));
                break;

            // The hint text is fetched by the "deals_failed_status" key. Visibility is set
            // explicitly first, so it shows regardless of what ViewUtils.setText does.
            case 1:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_attempt));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_failed));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                ViewUtils.setText(statusText, ZalretoApplication.getInstance().getProviderComponent().stringProvider().getString(statusBar.getContext(),"deals_failed_status"));
                break;

            case 3:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_placed));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_cancelled));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_deals_cancelled_status));
                break;

            // Codes 1, 1, 2 as in step 1, with the payment-failure labels. The hint comes from the
            // "deals_payment_failed_status" key.
            case 7:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_started));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_attemped));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_order));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                ViewUtils.setText(statusText, ZalretoApplication.getInstance().getProviderComponent().stringProvider().getString(statusBar.getContext(),"deals_payment_failed_status"));
                break;

            case 5:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirm_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_voucher_assignment_in_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_deal_purchase_progress));
                type = 2;
                position.add(0);
                position.add(3);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_confirming_payment));
                break;

            // Codes 1, 1, 0, 3. The first two labels match step 2, while the last two stay at the
            // in-progress labels from step 0.
            case 4:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_partner_confirmed));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_voucher_assignment_in_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_deal_purchase_progress));
                type = 2;
                position.add(1);
                position.add(1);
                position.add(0);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_deals_voucher_in_progress_status));
                break;

            default:
                statusView.setVisibility(View.GONE);
                type = 0;

        }

        statusBar.setLabels(states);
        statusBar.setStates(position);
        statusBar.setType(type);
    }

    /**
     * Cab bar for categories 3 and 22. Unlike the other show methods, it builds the lists with
     * Arrays.asList and the getString helper. Those lists are fixed-size, so no branch may add to
     * them after creation.
     */
    private void showCabStatus(int status) {
        List<String> states;
        List<Integer> position;
        int type;
        // Handles steps 0, 1, 2, 3, 5, 7, 9, 11, 12 and 13. Four-label steps use type 2,
        // three-label steps type 1 and two-label steps type 0.
        switch (status) {

            case 0:
                // The hint is set through ViewUtils.setText with no setVisibility call here, as in
                // steps 7, 9, 11, 12 and 13. Steps 1, 2, 3 and 5 hide it instead.
                ViewUtils.setText(statusText, getString(AppResources.StringRes.tz_hint_booking_cab));
                states = Arrays.asList(
                        getString(AppResources.StringRes.tz_payment_successful),
                        getString(AppResources.StringRes.tz_booking_in_progress),
                        getString(AppResources.StringRes.tz_ride_started),
                        getString(AppResources.StringRes.tz_ride_completed));

                position = Arrays.asList(1, 0, 3, 3);

                type = 2;

                break;

            case 5:
                statusText.setVisibility(View.GONE);
                states = Arrays.asList(
                        getString(AppResources.StringRes.tz_cash_payment_initiated),
                        getString(AppResources.StringRes.tz_booking_success),
                        getString(AppResources.StringRes.tz_ride_started),
                        getString(AppResources.StringRes.tz_ride_completed));

                position = Arrays.asList(0, 3, 3, 3);

                type = 2;
                break;

            case 1:
                // Hides the hint through ViewUtils.hideViews. Its neighbouring steps call
                // setVisibility(View.GONE) directly for the same purpose.
                ViewUtils.hideViews(new View[]{statusText});
                states = Arrays.asList(
                        getString(AppResources.StringRes.tz_order_booking_initiated),
                        getString(AppResources.StringRes.tz_booking_failed));

                position = Arrays.asList(1, 2);

                type = 0;
                break;

            case 2:
                statusText.setVisibility(View.GONE);
                states = Arrays.asList(
                        getString(AppResources.StringRes.tz_ride_booked),
                        getString(AppResources.StringRes.tz_ride_started),
                        getString(AppResources.StringRes.tz_ride_completed));

                position = Arrays.asList(1, 1, 1);

                type = 1;
                break;

            // Codes 1, 1, 2 across ride-booked, ride-scheduled and cancelled labels, so type is 1.
            case 3:
                statusText.setVisibility(View.GONE);
                states = Arrays.asList(
                        getString(AppResources.StringRes.tz_ride_booked),
                        getString(AppResources.StringRes.tz_ride_scheduled),
                        getString(AppResources.StringRes.tz_cabs_cancelled));

                position = Arrays.asList(1, 1, 2);

                type = 1;
                break;

            case 7:
                ViewUtils.setText(statusText, getString(AppResources.StringRes.tz_hint_payment_failed));
                states = Arrays.asList(
                        getString(AppResources.StringRes.tz_cash_payment_initiated),
                        getString(AppResources.StringRes.tz_payment_failed_order));

                position = Arrays.asList(1, 2);

                type = 0;
                break;

            case 11:
                ViewUtils.setText(statusText, getString(AppResources.StringRes.tz_hint_thank_u));
                states = Arrays.asList(
                        getString(AppResources.StringRes.tz_payment_successful),
                        getString(AppResources.StringRes.tz_booking_success),
                        getString(AppResources.StringRes.tz_ride_started),
                        getString(AppResources.StringRes.tz_ride_completed));

                position = Arrays.asList(1, 1, 1, 1);

                type = 2;
                break;

            // Codes 1, 1, 2, 0 end with a 0 after a 2, which is the only such ordering in the cab
            // layout. The hint is the refund-initiated message.
            case 12:
                ViewUtils.setText(statusText, getString(AppResources.StringRes.tz_hint_refund_initiated));
                states = Arrays.asList(
                        getString(AppResources.StringRes.tz_payment_successful),
                        getString(AppResources.StringRes.tz_booking_success),
                        getString(AppResources.StringRes.tz_ride_cancelled),
                        getString(AppResources.StringRes.tz_refund_initiated));

                position = Arrays.asList(1, 1, 2, 0);

                type = 2;
                break;

            // Codes 1, 2, 1, 3 interleave: the booking-failed label gets code 2, and then the two
            // refund labels get 1 and 3.
            case 9:
                ViewUtils.setText(statusText, getString(AppResources.StringRes.tz_hint_refund_initiated));
                states = Arrays.asList(
                        getString(AppResources.StringRes.tz_payment_success),
                        getString(AppResources.StringRes.tz_booking_failed),
                        getString(AppResources.StringRes.tz_refund_initiated),
                        getString(AppResources.StringRes.tz_refund_successful));

                position = Arrays.asList(1, 2, 1, 3);

                type = 2;
                break;

            // Same codes as step 11 (all 1) and the same thank-you hint. The labels start at
            // booking success and end with the amount-debit label instead of starting with
            // payment.
            case 13:
                ViewUtils.setText(statusText, getString(AppResources.StringRes.tz_hint_thank_u));
                states = Arrays.asList(
                        getString(AppResources.StringRes.tz_booking_success),
                        getString(AppResources.StringRes.tz_ride_started),
                        getString(AppResources.StringRes.tz_ride_completed),
                        getString(AppResources.StringRes.tz_amount_debit));

                position = Arrays.asList(1, 1, 1, 1);

                type = 2;
                break;

            // The lists have no initializer in this method, so the default branch must create
            // empty ones before the common tail passes them to the bar.
            default:
                states = new ArrayList<>();
                position = new ArrayList<>();
                statusView.setVisibility(View.GONE);
                type = 0;
        }

        statusBar.setLabels(states);
        statusBar.setStates(position);
        statusBar.setType(type);
    }

    /**
     * Shorthand used by showCabStatus. It resolves a string resource id through the status bar's
     * Resources, the same source the other methods reach by writing the call out in full.
     */
    private String getString(@StringRes int id) {
        return statusBar.getResources().getString(id);
    }

    /**
     * Recharge bar for category 1. Every handled step has three labels with type 1. Steps 4 and 5
     * share one branch.
     */
    private void showRechargeStatus(int status) {
        List<String> states = new ArrayList<>();
        List<Integer> position = new ArrayList<>();
        int type;
        switch (status) {
            // Codes 1, 1, 2 with the recharge-failed hint. Step 7 has the same codes but the
            // payment-failed labels and a retry hint.
            case 1:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_started));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_recharge_failed));

                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_recharge_failed_refund));
                break;

            case 0:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_confirm_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_recharge_sucess));
                type = 1;
                position.add(1);
                position.add(0);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_awaiting_confirmation));
                break;

            // Step 4 has no body of its own and falls into step 5, so both draw codes 0, 3, 3 with
            // the operator-confirm label and a hidden hint.
            case 4:
            case 5:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_operator_confirm));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_recharge_sucess));
                type = 1;
                position.add(0);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.GONE);
                break;

            // All three codes are 1 and the hint is hidden.
            case 2:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_operator_confirm_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_recharge_sucess));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.GONE);
                break;

            case 7:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_started));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_attemped));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_order));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_purchase_failed_try_again));
                break;

            default:
                statusView.setVisibility(View.GONE);
                type = 0;
        }

        statusBar.setLabels(states);
        statusBar.setStates(position);
        statusBar.setType(type);
    }

    /**
     * Service bar for category 37. Each handled step has three labels with type 1. The step set is
     * 0, 1, 2, 3, 4, 6 and 8.
     */
    private void showServiceStatus(int status) {
        List<String> states = new ArrayList<>();
        List<Integer> position = new ArrayList<>();
        int type;
        switch (status) {
            // This is the only service step starting with code 0 (0, 3, 3), and its first label is
            // the partner-confirmation-in-progress text rather than order-confirmed.
            case 0:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_partner_confirmation_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_expert_assignment_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_completion_progress));
                type = 1;
                position.add(0);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.GONE);
                break;

            case 2:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_expert_assigned));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_completed));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.GONE);
                break;

            case 1:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_created));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_attempt));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_failed));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_order_failed_try_again));
                break;

            // Codes 1, 1, 2 as in step 1, but the middle label is order-confirmed instead of
            // order-attempt, and the hint offers the cancelled message.
            case 3:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_created));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_cancelled));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_order_cancelled_try_again));
                break;

            case 4:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_expert_assignment_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_completion_progress));
                type = 1;
                position.add(1);
                position.add(0);
                position.add(3);
                statusText.setVisibility(View.GONE);
                break;

            // Steps 6 and 8 build identical labels and codes, 1, 1, 0. The hint differs: step 6
            // repeats the in-progress label text, and step 8 repeats the expert-assigned text.
            case 6:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_expert_assigned));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_in_progress));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(0);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_order_in_progress));
                break;

            case 8:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_expert_assigned));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_in_progress));
                type = 1;
                position.add(1);
                position.add(1);
                position.add(0);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_expert_assigned));
                break;

            default:
                statusView.setVisibility(View.GONE);
                type = 0;
        }
        statusBar.setLabels(states);
        statusBar.setStates(position);
        statusBar.setType(type);
    }

    /**
     * Check-in bar for category 42. Every handled step has exactly two labels, so the method keeps
     * no type variable and always passes 0 to setType.
     */
    private void showCheckInStatus(int status) {
        List<String> states = new ArrayList<>();
        List<Integer> position = new ArrayList<>();
        switch (status) {
            // Codes 0, 3 with the confirming-partner hint. Step 5 uses the same codes with a
            // payment-progress label and the confirming-payment hint.
            case 0:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_in_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_yet_to_checkin));
                position.add(0);
                position.add(3);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_hold_on_confirming_partner));
                statusText.setVisibility(View.VISIBLE);
                break;

            case 1:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_attempted));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_failed));
                position.add(1);
                position.add(2);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_partner_failed_order_retry));
                statusText.setVisibility(View.VISIBLE);
                break;

            // Codes 1, 3 with the hint hidden. This is the only check-in step pairing code 1 with
            // code 3.
            case 4:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_yet_to_checkin));
                position.add(1);
                position.add(3);
                statusText.setVisibility(View.GONE);
                break;

            case 5:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_progress));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_yet_to_checkin));
                position.add(0);
                position.add(3);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_confirming_payment));
                statusText.setVisibility(View.VISIBLE);
                break;

            case 2:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_success));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_completed));
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.GONE);
                break;

            case 7:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_attemped));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_order));
                position.add(1);
                position.add(2);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_refund_auto));
                statusText.setVisibility(View.VISIBLE);
                break;

            case 3:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_done));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_cancelled));
                position.add(1);
                position.add(2);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_booking_cancelled_refund_auto));
                statusText.setVisibility(View.VISIBLE);
                break;

            case 6:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_checked_in));
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.GONE);
                break;

            // Codes 1, 2 with a no-show label and a hint explaining it. Steps 1, 3 and 7 share the
            // codes 1, 2 with different labels and hints.
            case 9:
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                states.add(statusBar.getResources().getString(AppResources.StringRes.tz_no_show));
                position.add(1);
                position.add(2);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_no_show_details));
                statusText.setVisibility(View.VISIBLE);
                break;

            default:
                statusView.setVisibility(View.GONE);
        }
        statusBar.setLabels(states);
        statusBar.setStates(position);
        // A constant 0 is correct here because every branch, including the empty default, produces
        // at most two labels.
        statusBar.setType(0);
    }

    /**
     * Trip bar for category 46. Four-label steps use type 2 and the two-label steps 1 and 3 use
     * type 0. This method and the gold methods call setStates before setLabels.
     */
    private void showTripStatus(int status) {
        List<Integer> position = new ArrayList<>();
        List<String> state = new ArrayList<>();
        int type;
        switch (status) {

            // Codes 0, 3, 3, 3 starting from booking-initiated. Every later four-label step starts
            // from the booking-success label instead.
            case 0:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_booking_initiated));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_driver_allocated));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_started));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_completed));
                position.add(0);
                position.add(3);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.GONE);
                type = 2;
                break;

            case 1:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_booking_initiated));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_failed));
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_partner_failed_order_retry));
                type = 0;
                break;

            case 2:
                type = 2;
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_driver_allocated));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_started));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_completed));
                position.add(1);
                position.add(1);
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.GONE);
                break;

            case 3:
                type = 0;
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_cancelled));
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_order_has_been_cancelled));
                break;

            // Steps 4, 8 and 6 share the same four labels and move the 0 right one place each: 1,
            // 0, 3, 3, then 1, 1, 0, 3, then 1, 1, 1, 0. Only step 4 shows a hint.
            case 4:
                type = 2;
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_driver_allocated));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_started));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_completed));
                position.add(1);
                position.add(0);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(statusBar.getResources().getString(AppResources.StringRes.tz_driver_allocation_in_progress));
                break;

            case 6:
                type = 2;
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_driver_allocated));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_started));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_completed));
                position.add(1);
                position.add(1);
                position.add(1);
                position.add(0);
                statusText.setVisibility(View.GONE);
                break;

            case 8:
                type = 2;
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_booking_success));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_driver_allocated));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_started));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_trip_completed));
                position.add(1);
                position.add(1);
                position.add(0);
                position.add(3);
                statusText.setVisibility(View.GONE);
                break;

            // type is assigned here because it has no initializer, and the lists stay empty.
            default:
                type = 0;
                statusView.setVisibility(View.GONE);
        }

        statusBar.setStates(position);
        statusBar.setLabels(state);
        statusBar.setType(type);
    }

    /**
     * Gold buy bar for category 53 with any order type other than SELL or DELIVER. Every step has
     * two labels, so setType is always called with 0.
     */
    private void showGoldBuyStatus(int status) {
        List<Integer> position = new ArrayList<>();
        List<String> state = new ArrayList<>();
        switch (status) {

            case 0:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_deposited));
                position.add(1);
                position.add(0);
                statusText.setVisibility(View.VISIBLE);
                // The hint is set by passing the resource id straight to the app's
                // TextView.setText. The non-gold methods first resolve the id to a String through
                // the status bar's Resources.
                statusText.setText(AppResources.StringRes.tz_gold_purchase_in_progress);
                break;

            case 1:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_failed));
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(AppResources.StringRes.tz_order_failed_refund_will_processed);
                break;

            case 2:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_deposited));
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(AppResources.StringRes.tz_gold_credited_success);
                break;

            // Codes 0, 3 with the hint hidden. This is the only gold buy step that does not show a
            // hint.
            case 5:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_cash_payment_initiated));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_deposited));
                position.add(0);
                position.add(3);
                statusText.setVisibility(View.GONE);
                break;

            case 7:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_cash_payment_initiated));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_order));
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(AppResources.StringRes.tz_payment_failed_try_again);
                break;

            default:
                statusView.setVisibility(View.GONE);
        }

        // Runs for every step, so the default branch clears the bar with two empty lists.
        statusBar.setStates(position);
        statusBar.setLabels(state);
        statusBar.setType(0);
    }

    /**
     * Gold sell bar for category 53 with type SELL. Steps 0, 2 and 6 use three labels with type 1,
     * and step 1 drops the bank-credit label and uses type 0.
     */
    private void showGoldSellStatus(int status) {
        List<Integer> position = new ArrayList<>();
        List<String> state = new ArrayList<>();
        int type;

        switch (status) {
            // Codes 1, 0, 3 with the hint hidden. Steps 2 and 6 show hints with the same three
            // labels.
            case 0:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_sold));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_amount_credited_to_bank));
                position.add(1);
                position.add(0);
                position.add(3);
                statusText.setVisibility(View.GONE);
                type = 1;
                break;

            case 1:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_sold));
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(AppResources.StringRes.tz_order_failed_try_again);
                type = 0;
                break;

            case 2:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_sold));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_amount_credited_to_bank));
                position.add(1);
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(AppResources.StringRes.tz_amount_credited_successfully);
                type = 1;
                break;

            // Codes 1, 1, 0. The last label is still pending while the hint reports that the bank
            // deposit has been initiated.
            case 6:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_sold));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_amount_credited_to_bank));
                position.add(1);
                position.add(1);
                position.add(0);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(AppResources.StringRes.tz_initiated_bank_deposit);
                type = 1;
                break;

            default:
                type = 0;
                statusView.setVisibility(View.GONE);

        }
        statusBar.setStates(position);
        statusBar.setLabels(state);
        statusBar.setType(type);
    }

    /**
     * Gold delivery bar for category 53 with type DELIVER. Four-label steps 0, 2, 4, 5 and 6 use
     * type 2, and two-label steps 1 and 7 use type 0.
     */
    private void showGoldDeliveryStatus(int status) {
        List<Integer> position = new ArrayList<>();
        List<String> state = new ArrayList<>();
        int type;

        switch (status) {
            case 0:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_dispatched));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_delivered));
                position.add(1);
                position.add(0);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                // Reuses the confirming-partner hint that check-in step 0 also shows, passed here
                // as a raw resource id.
                statusText.setText(AppResources.StringRes.tz_hold_on_confirming_partner);
                type = 2;
                break;

            case 1:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_failed));
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(AppResources.StringRes.tz_order_failed_refund_will_processed);
                type = 0;
                break;

            case 2:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_dispatched));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_delivered));
                position.add(1);
                position.add(1);
                position.add(1);
                position.add(1);
                statusText.setVisibility(View.GONE);
                type = 2;
                break;

            // Steps 0, 4 and 6 share the four labels and move the 0 right one place each: 1, 0, 3,
            // 3, then 1, 1, 0, 3, then 1, 1, 1, 0. Each has its own hint.
            case 4:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_dispatched));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_delivered));
                position.add(1);
                position.add(1);
                position.add(0);
                position.add(3);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(AppResources.StringRes.tz_gold_to_be_dispatched_promise);
                type = 2;
                break;

            case 6:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_successful));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_dispatched));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_delivered));
                position.add(1);
                position.add(1);
                position.add(1);
                position.add(0);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(AppResources.StringRes.tz_gold_to_be_delivered_promise);
                type = 2;
                break;

            // Codes 0, 3, 3, 3 with the cash-payment-initiated first label, matching gold buy step
            // 5 but with four labels and type 2.
            case 5:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_cash_payment_initiated));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_order_confirmed));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_dispatched));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_gold_delivered));
                position.add(0);
                position.add(3);
                position.add(3);
                position.add(3);
                statusText.setVisibility(View.GONE);
                type = 2;
                break;

            case 7:
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_cash_payment_initiated));
                state.add(statusBar.getResources().getString(AppResources.StringRes.tz_payment_failed_order));
                position.add(1);
                position.add(2);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(AppResources.StringRes.tz_payment_failed_try_again);
                type = 0;
                break;

            default:
                type = 0;
                statusView.setVisibility(View.GONE);

        }
        statusBar.setStates(position);
        statusBar.setLabels(state);
        statusBar.setType(type);
    }

    /**
     * Alias for updateStatus. Despite the parameter name, the value is the step within the
     * category, not the category stored by setOrderStatus.
     */
    public void setStatus(int orderStatus) {
        updateStatus(orderStatus);
    }
}
