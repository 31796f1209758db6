package com.valvaro.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvaro.core_payments.PayByMethodTest;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.core_payments.payments_v2.retryexit.activity.RetryExitActivity;
import com.valvaro.recharge.activity.orders.recharge.RechargeMergedOrderReviewActivity;
import com.valvaro.recharge.activity.orders.recharge.RechargeOrderReviewActivity;
import com.valvaro.recharge.activity.orders.recharge.RechargeOrderUpdateActivity;
import com.valvaro.recharge.activity.transactions.recharge.RaiseRechargeIssueActivity;
import com.valvaro.recharge.activity.transactions.recharge.RechargeActivityV2;
import com.valvaro.recharge.fragments.RechargeBrowsePlansBaseFragment;
import com.zalreto.BackendApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.directtalk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Recharging a mobile number: the app's recharge link fills the form, and proceeding creates the order for payment. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private static final String LINK = "garmefen://garmefen/recharge/mobile/prepaid?operator=Airtel&circle=Delhi"
            + "&operatorId=2&circleId=5&amount=199&number=";

    private RechargeActivityV2 open(String number) {
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse(LINK + number)).getIntent();
        assertEquals(RechargeActivityV2.class.getName(), intent.getComponent().getClassName());
        RechargeActivityV2 activity = Robolectric.buildActivity(RechargeActivityV2.class, intent).setup().get();
        Screens.waitFor(() -> BackendApplication.requests.stream().anyMatch(r -> r.contains("/masterdata/v4/user/")) ? true : null);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void mobileRechargeProceedsToOrderReview() throws Exception {
        BackendApplication.answer("/masterdata/v4/user/", "{\"mapping\":{\"operator\":{\"id\":2,\"name\":\"Airtel\"},"
                + "\"circle\":{\"id\":5,\"name\":\"Delhi\"},\"category\":{\"id\":2,\"name\":\"prepaid\"}}}");
        BackendApplication.answer("/merchant/v4/mobile-plans/product", "{\"id\":12,\"recharge_type\":\"topup\"}");
        BackendApplication.answer("/checkout/v5/initiate", "{\"order\":{\"orderId\":501}}");
        RechargeActivityV2 activity = open("9876543210");
        System.out.println("Recharge shows: " + Screens.visibleTexts(activity));

        activity.findViewById(R.id.recharge_now_button).performClick();
        Intent review = Screens.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        System.out.println("requests " + BackendApplication.requests);
        assertEquals(RechargeOrderReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(501, ((OrderDataBean) review.getSerializableExtra("order_data")).order.orderId);
        // The order names the number, amount, operator, circle and the plan the check returned.
        RecordedRequest order;
        do {
            order = BackendApplication.server.takeRequest(1, TimeUnit.SECONDS);
        } while (!order.getPath().contains("/checkout/v5/initiate"));
        String body = order.getBody().readUtf8();
        for (String field : new String[] {"\"number\":\"9876543210\"", "\"amount\":199", "\"operator\":\"Airtel\"", "\"circle\":\"Delhi\"", "\"plan\":\"12\""}) {
            assertTrue(body, body.contains(field));
        }
    }

    @Test
    public void withPaymentsMergedTheReviewShowsTheAmountAndThePaymentMethods() {
        // The app's start stored the backend's merge_payments setting.
        PreferenceStore.getInstance().putBoolean("merge_payments", true);
        BackendApplication.answer("/masterdata/v4/user/", "{\"mapping\":{\"operator\":{\"id\":2,\"name\":\"Airtel\"},"
                + "\"circle\":{\"id\":5,\"name\":\"Delhi\"},\"category\":{\"id\":2,\"name\":\"prepaid\"}}}");
        BackendApplication.answer("/merchant/v4/mobile-plans/product", "{\"id\":12,\"recharge_type\":\"topup\"}");
        BackendApplication.answer("/checkout/v5/initiate", "{\"order\":{\"id\":501,\"orderId\":501,\"orderNumber\":\"R501\","
                + "\"fare\":{\"payableAmount\":199.0},\"orderAmount\":{\"amount\":199.0}},\"paymentModes\":{\"pricing\":199,\"recommended\":["
                + "{\"displayName\":\"Paytm\",\"paymentType\":\"PAYTM_WALLET\",\"walletId\":2},"
                + "{\"displayName\":\"Net banking\",\"paymentType\":\"NET_BANKING\"}],\"others\":[]}}");
        RechargeActivityV2 form = open("9876543210");
        form.findViewById(R.id.recharge_now_button).performClick();
        Intent next = Screens.waitFor(() -> shadowOf(form).getNextStartedActivity());
        assertEquals(RechargeMergedOrderReviewActivity.class.getName(), next.getComponent().getClassName());

        RechargeMergedOrderReviewActivity review = Robolectric.buildActivity(RechargeMergedOrderReviewActivity.class, next).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(review).containsAll(Arrays.asList("\u20b9199.0", "Paytm", "Net banking")) ? true : null);
        assertFalse(review.findViewById(R.id.tz_merged_order_page_error_view).isShown());
    }

    @Test
    public void aSavedNumbersNewAmountOpensItsPlansAndThePickedPlanFillsItsAmount() {
        BackendApplication.answer("/checkout/userpreference/v4/recharge", "{\"preferences\":["
                + saved("9000000001", 2, 5, 199) + "," + saved("9000000002", 7, 9, 149) + "]}");
        BackendApplication.answer("/masterdata/v4/telecom/browse/plans/7/9", "{\"page_title\":\"Jio plans\",\"plan_types\":[{\"name\":\"Top up\","
                + "\"plans\":[{\"product_id\":31,\"value\":99,\"title\":\"Talktime\"},{\"product_id\":32,\"value\":349,\"title\":\"Unlimited\"}]}]}");
        RechargeActivityV2 form = open("9876543210");
        RecyclerView numbers = (RecyclerView) form.findViewById(R.id.quick_recharge_list);
        // The second saved number, opened: its last earlier amount is "new amount" (the plans).
        View row = Screens.waitFor(() -> numbers.getChildCount() > 1 ? numbers.getChildAt(1) : null);
        Screens.assertOnScreen(row.findViewById(R.id.rechargeLayout));
        row.findViewById(R.id.rechargeLayout).performClick();
        ViewGroup amounts = Screens.waitFor(() -> {
            RecyclerView.ViewHolder opened = numbers.findViewHolderForAdapterPosition(1);
            ViewGroup list = opened == null ? null : (ViewGroup) opened.itemView.findViewById(R.id.user_recharge_hist_list);
            return list != null && list.isShown() && list.getChildCount() == 2 ? list : null;
        });
        Screens.assertOnScreen(amounts.getChildAt(1).findViewById(R.id.add_new_amt_label));
        amounts.getChildAt(1).performClick();

        // The plans of its operator and circle open; the second plan is picked.
        DialogFragment plans = Screens.waitFor(() -> (DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag(RechargeBrowsePlansBaseFragment.class.getName()));
        RecyclerView planList = Screens.waitFor(() -> {
            RecyclerView list = plans.getDialog() == null ? null : (RecyclerView) plans.getDialog().findViewById(R.id.recycler_view);
            return list != null && list.getChildCount() > 1 ? list : null;
        });
        assertTrue(BackendApplication.requests.contains("GET /masterdata/v4/telecom/browse/plans/7/9"));
        Screens.assertOnScreen(planList.getChildAt(1).findViewById(android.R.id.text1));
        planList.getChildAt(1).performClick();

        // That number's amount reads the plan's.
        EditText amount = Screens.waitFor(() -> {
            RecyclerView.ViewHolder picked = numbers.findViewHolderForAdapterPosition(1);
            EditText field = picked == null ? null : (EditText) picked.itemView.findViewById(R.id.amountEditText);
            return field != null && "349".equals(field.getText().toString()) ? field : null;
        });
        Screens.assertOnScreen(amount);
    }

    /** A saved prepaid number with one earlier amount and "new amount". */
    private static String saved(String number, int operatorId, int circleId, int price) {
        return "{\"category\":\"prepaid\",\"rechargeNumber\":\"" + number + "\",\"operatorId\":" + operatorId + ",\"circleId\":" + circleId
                + ",\"rechargePrices\":[{\"price\":" + price + "},{\"price\":0,\"newAmount\":\"new\"}]}";
    }

    @Test
    public void shortNumberIsRefused() {
        RechargeActivityV2 activity = open("98765");
        TextInputLayout number = (TextInputLayout) activity.findViewById(R.id.tz_phone_number_text_input_layout);
        // The number's lookup may answer after a first tap and reset the form: tap again until refused.
        Screens.waitFor(() -> {
            activity.findViewById(R.id.recharge_now_button).performClick();
            ShadowLooper.idleMainLooper();
            return number.getError();
        });
        assertEquals(activity.getString(R.string.tz_enter_mobile_number_string), String.valueOf(number.getError()));
        assertFalse(BackendApplication.requests.stream().anyMatch(r -> r.contains("/checkout/v5/initiate")));
    }

    private static final String ORDER = "{\"order\":{\"id\":501,\"orderId\":501,\"orderNumber\":\"R501\",\"referenceId\":\"R501\","
            + "\"txnId\":\"T501\",\"paymentDetails\":{\"payableAmount\":%s,\"walletAmount\":%s}}}";

    /** The review that the recharge form opens for the order, with Pay tapped: the operator takes it, so the payment starts. */
    private RechargeOrderReviewActivity reviewAndPay(String order) {
        BackendApplication.answer("/masterdata/v4/user/", "{\"mapping\":{\"operator\":{\"id\":2,\"name\":\"Airtel\"},"
                + "\"circle\":{\"id\":5,\"name\":\"Delhi\"},\"category\":{\"id\":2,\"name\":\"prepaid\"}}}");
        BackendApplication.answer("/merchant/v4/mobile-plans/product", "{\"id\":12,\"recharge_type\":\"topup\"}");
        BackendApplication.answer("/checkout/v5/initiate", order);
        BackendApplication.answer("/checkout/v4/configurations", "[{\"key\":\"recharge_manual_coupon_enabled\",\"value\":\"true\"}]");
        BackendApplication.answer("order/validate/501", "{\"status\":true}");
        BackendApplication.answer("save/order/offers", "");
        RechargeActivityV2 form = open("9876543210");
        form.findViewById(R.id.recharge_now_button).performClick();
        RechargeOrderReviewActivity review = Robolectric.buildActivity(RechargeOrderReviewActivity.class,
                Screens.waitFor(() -> shadowOf(form).getNextStartedActivity())).setup().get();
        Screens.waitFor(() -> review.findViewById(R.id.recharge_review_pay_button).isShown() ? true : null);
        review.findViewById(R.id.recharge_review_pay_button).performClick();
        return review;
    }

    @Test
    public void netBankingPickedOnTheMergedReviewOpensTheBanksAndHandsThePickedBankToTheGateway() throws Exception {
        PreferenceStore.getInstance().putBoolean("merge_payments", true);
        BackendApplication.answer("/masterdata/v4/user/", "{\"mapping\":{\"operator\":{\"id\":2,\"name\":\"Airtel\"},"
                + "\"circle\":{\"id\":5,\"name\":\"Delhi\"},\"category\":{\"id\":2,\"name\":\"prepaid\"}}}");
        BackendApplication.answer("/merchant/v4/mobile-plans/product", "{\"id\":12,\"recharge_type\":\"topup\"}");
        BackendApplication.answer("/checkout/v5/initiate", "{\"order\":{\"id\":501,\"orderId\":501,\"orderNumber\":\"R501\",\"txnId\":\"T501\","
                + "\"fare\":{\"payableAmount\":199.0},\"amountDetails\":{\"payableAmount\":199.0},\"orderAmount\":{\"amount\":199.0}},\"paymentModes\":{\"pricing\":199,\"recommended\":["
                + "{\"displayName\":\"Paytm\",\"paymentType\":\"PAYTM_WALLET\",\"walletId\":2},{\"displayName\":\"Net banking\","
                + "\"paymentType\":\"NET_BANKING\",\"netBankingStatus\":1,\"gid\":\"100\",\"mid\":\"M1\",\"mcgId\":\"MC1\"}],\"others\":[]}}");
        BackendApplication.answer("payment/netbanking", "{\"netBankDTOs\":[{\"bankId\":\"4\",\"gatewayIdentifier\":\"HDFB\",\"isPopular\":1,"
                + "\"name\":\"HDFC Bank\",\"upStatus\":1},{\"bankId\":\"9\",\"gatewayIdentifier\":\"KTKB\",\"name\":\"Karnataka Bank\",\"upStatus\":1}]}");
        BackendApplication.answer("order/501/payment_mode", "{\"orderId\":501}");
        BackendApplication.answer("order/501/payment/initiate", "{\"externalOrderId\":\"E501\",\"checksum\":[{\"name\":\"paymentHash\",\"value\":\"H501\"}],"
                + "\"order\":{\"id\":501,\"orderId\":501,\"orderNumber\":\"R501\",\"description\":\"Recharge\",\"customer\":{\"id\":5}}}");
        RechargeActivityV2 form = open("9876543210");
        form.findViewById(R.id.recharge_now_button).performClick();
        RechargeMergedOrderReviewActivity review = Robolectric.buildActivity(RechargeMergedOrderReviewActivity.class,
                Screens.waitFor(() -> shadowOf(form).getNextStartedActivity())).setup().get();
        Screens.waitFor(() -> {
            com.linearlistview.LinearListView methods = (com.linearlistview.LinearListView) review.findViewById(R.id.tz_review_payment_listing_view);
            return methods != null && methods.getChildCount() > 1 ? methods.getChildAt(1) : null;
        }).performClick();

        // The payment screen opens straight on the bank list; the bank picked goes to the gateway with the method's ids and the order's amount.
        PayUBaseActivity page = Robolectric.buildActivity(PayUBaseActivity.class, PayByMethodTest.started(review, PayUBaseActivity.class)).setup().get();
        RecyclerView banks = Screens.waitFor(() -> (RecyclerView) page.findViewById(R.id.bank_recyclerview));
        View karnataka = Screens.waitFor(() -> {
            banks.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            banks.layout(0, 0, 1000, 3000);
            for (int i = 0; i < banks.getChildCount(); i++) {
                TextView name = (TextView) banks.getChildAt(i).findViewById(R.id.bank_name_textview);
                if (name != null && "Karnataka Bank".equals(name.getText().toString())) {
                    return banks.getChildAt(i);
                }
            }
            return null;
        });
        karnataka.performClick();
        Intent gateway = PayByMethodTest.started(page, com.valvaro.payu.browser.CBActivity.class);
        String post = ((com.payu.custombrowser.bean.CustomBrowserConfig) gateway.getSerializableExtra("cb_config")).getPayuPostData();
        assertTrue(post, post.startsWith("pg=NB") && post.contains("bankcode=KTKB") && post.contains("amount=199.0"));
        String initiate = PayByMethodTest.body("order/501/payment/initiate");
        assertTrue(initiate, initiate.contains("\"bankId\":\"9\"") && initiate.contains("\"paymentGatewayId\":\"100\""));
    }

    @Test
    public void aRechargePaidOnThePaymentPageLandsOnItsOrderUpdate() {
        BackendApplication.answer("payment/modes/501", PayByMethodTest.COD);
        BackendApplication.answer("order/501/payment_mode", "{\"orderId\":501}");
        BackendApplication.answer("order/501/payment/initiate", "{\"externalOrderId\":\"E501\",\"order\":{\"orderId\":501,\"orderNumber\":\"R501\"}}");
        RechargeOrderReviewActivity review = reviewAndPay(String.format(ORDER, "199.0", "0"));

        PayUBaseActivity page = Robolectric.buildActivity(PayUBaseActivity.class,
                PayByMethodTest.started(review, PayUBaseActivity.class)).setup().get();
        PayByMethodTest.row(page, R.id.others_list, 0).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog()).findViewById(R.id.confirm).performClick();

        Intent update = PayByMethodTest.started(review, RechargeOrderUpdateActivity.class);
        assertEquals(501, update.getLongExtra("order_id", -1));
        assertTrue(review.isFinishing());
    }

    @Test
    public void aRechargeThatCashCouldNotPayLandsOnItsOrderUpdate() {
        BackendApplication.answer("order/501/payment_mode", "{\"orderId\":501}");
        BackendApplication.answer("order/501/payment/initiate", "{}");
        RechargeOrderReviewActivity review = reviewAndPay(String.format(ORDER, "0", "199.0"));

        Intent update = PayByMethodTest.started(review, RechargeOrderUpdateActivity.class);
        assertEquals(501, update.getLongExtra("order_id", -1));
        assertTrue(review.isFinishing());

        // The update screen opens and shows the failed recharge's number, operator and refund.
        BackendApplication.answer("orders/501", "{\"order\":{\"orderId\":501,\"transactionId\":\"T501\",\"status\":\"failed\","
                + "\"fields\":[{\"attribute\":{\"name\":\"Mobile_Operator\"},\"value\":\"Jio\"},"
                + "{\"attribute\":{\"name\":\"Mobile_Number\"},\"value\":\"9876543210\"}],"
                + "\"items\":[{\"product\":{\"category\":{\"type\":\"prepaid\"}}}],"
                + "\"payment\":{\"finalAmount\":199,\"refundAmount\":199,\"onlineAmount\":0}}}");
        RechargeOrderUpdateActivity page = Robolectric.buildActivity(RechargeOrderUpdateActivity.class, update).setup().visible().get();
        Screens.waitFor(() -> page.findViewById(R.id.failed_scroll_view).isShown() ? true : null);
        assertEquals("9876543210", ((TextView) page.findViewById(R.id.mobile)).getText().toString());
        assertEquals("Jio Recharge", ((TextView) page.findViewById(R.id.operator)).getText().toString());
        assertFalse(Screens.visibleTexts(page).contains("Single"));
        // Retry, at the foot, closes the update.
        Screens.assertOnScreen(page.findViewById(R.id.retry_recharge_button));
        page.findViewById(R.id.retry_recharge_button).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theRaiseIssueLinkOpensTheComplaintForm() {
        Screens.signIn();
        BackendApplication.answer("/checkout/v4/customer/transactions/user", "{\"orders\":[]}");
        // As the news page's feedback bridge starts it: the recharge link with the question and the request.
        Intent intent = DeepLinkRouter.resolveUrlIntent("newsfeed://newsfeed.example/recharge/raise_issue").getIntent()
                .putExtra("faq", "Recharge not received").putExtra("requestParam", "{}");
        assertEquals(RaiseRechargeIssueActivity.class.getName(), intent.getComponent().getClassName());
        RaiseRechargeIssueActivity page = Robolectric.buildActivity(RaiseRechargeIssueActivity.class, intent).setup().visible().get();
        assertTrue(Screens.visibleTexts(page).contains(page.getString(R.string.tz_raise_recharge_title)));
        // With no recharge orders to pick from, the form opens for the question alone.
        Screens.assertOnScreen(Screens.waitFor(() -> page.findViewById(R.id.submit)));
    }

    @Test
    public void theRaiseIssueLinkWithOnlyTheQuestionOpensTheComplaintForm() {
        Screens.signIn();
        // A link that names the question alone: no request to list orders by.
        Intent intent = DeepLinkRouter.resolveUrlIntent("newsfeed://newsfeed.example/recharge/raise_issue?faq=Recharge%20not%20received").getIntent();
        assertEquals(RaiseRechargeIssueActivity.class.getName(), intent.getComponent().getClassName());
        RaiseRechargeIssueActivity page = Robolectric.buildActivity(RaiseRechargeIssueActivity.class, intent).setup().visible().get();
        Screens.assertOnScreen(Screens.waitFor(() -> page.findViewById(R.id.submit)));
    }

    @Test
    public void aRechargeLinkNamingItsPlanOpensTheRechargeForm() {
        BackendApplication.answer("/masterdata/v4/user/", "{\"mapping\":{\"operator\":{\"id\":2,\"name\":\"Airtel\"},"
                + "\"circle\":{\"id\":5,\"name\":\"Delhi\"},\"category\":{\"id\":2,\"name\":\"prepaid\"}}}");
        // A plan's offer link carries the plan's product id beside the number and amount.
        RechargeActivityV2 activity = open("9876543210&productId=12");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theFailureScreensCouponsChoiceListsCouponsAndItsExitChoiceClosesTheReview() {
        BackendApplication.answer("payment/modes/501", PayByMethodTest.COD.replace("{\"pricing\"", "{\"retryExit\":true,\"pricing\""));
        BackendApplication.answer("order/501/payment_mode", "{\"orderId\":501}");
        BackendApplication.answer("order/501/payment/initiate", "{}");
        BackendApplication.answer("retry_exit/options", "{\"header\":\"Why leave?\",\"retryOption\":["
                + "{\"header\":\"Find a coupon\",\"text\":\"Save on this recharge.\",\"cta\":{\"name\":\"Coupons\",\"action\":3}},"
                + "{\"header\":\"I will recharge later\",\"text\":\"Back to recharges.\",\"cta\":{\"name\":\"Exit\",\"action\":4}}]}");
        BackendApplication.answer("promotions/recharge/coupons", "{\"count\":2}");
        RechargeOrderReviewActivity review = reviewAndPay(String.format(ORDER, "199.0", "0"));

        // Coupons: the review lists the recharge coupons.
        failAndChoose(review, 0);
        TextView coupons = (TextView) review.findViewById(R.id.recharge_review_coupons);
        Screens.waitFor(() -> coupons.getText().toString().startsWith("2") ? true : null);
        assertFalse(review.isFinishing());

        // Paying again and leaving: the review closes.
        review.findViewById(R.id.recharge_review_pay_button).performClick();
        failAndChoose(review, 1);
        assertTrue(review.isFinishing());
    }

    /** The payment page opened from the review, its payment refused, and on leaving it the failure options' row picked. */
    private static void failAndChoose(RechargeOrderReviewActivity review, int option) {
        PayUBaseActivity page = Robolectric.buildActivity(PayUBaseActivity.class,
                PayByMethodTest.started(review, PayUBaseActivity.class)).setup().get();
        List<Dialog> earlier = new ArrayList<>(ShadowDialog.getShownDialogs());
        PayByMethodTest.row(page, R.id.others_list, 0).performClick();
        shownSince(earlier, R.id.confirm).findViewById(R.id.confirm).performClick();
        Dialog failure = shownSince(earlier, R.id.payment_failed_label);
        failure.findViewById(R.id.auto_retry_cancel).performClick();
        failure.findViewById(R.id.tryAnotherTextView).performClick();
        page.onBackPressed();
        ShadowActivity.IntentForResult options = Screens.waitFor(() -> shadowOf(page).getNextStartedActivityForResult());
        RetryExitActivity exit = Robolectric.buildActivity(RetryExitActivity.class, options.intent).setup().get();
        Screens.waitFor(() -> {
            RecyclerView list = (RecyclerView) exit.findViewById(R.id.tz_retry_exit_page_recycler_view);
            return list.getChildCount() > option ? list.getChildAt(option) : null;
        }).performClick();
        Fragment ask = exit.getSupportFragmentManager().findFragmentById(R.id.tz_retry_exit_page_frag_container);
        Screens.waitFor(() -> ask.getChildFragmentManager().findFragmentByTag("VALVARO_CASH_UPGRADE_ALERT_DIALOG") != null
                ? ask.getChildFragmentManager().findFragmentByTag("VALVARO_CASH_UPGRADE_ALERT_DIALOG").getView() : null)
                .findViewById(R.id.upgrade_valvaro_cash).performClick();
        shadowOf(page).receiveResult(options.intent, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static Dialog shownSince(List<Dialog> earlier, int view) {
        return Screens.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> !earlier.contains(d) && d.findViewById(view) != null).findFirst().orElse(null));
    }
}
