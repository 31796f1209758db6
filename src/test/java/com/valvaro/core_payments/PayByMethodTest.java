package com.valvaro.core_payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import amazonpay.silentpay.AuthorizationActivity;
import com.linearlistview.LinearListView;
import com.valvaro.core_payments.payments_v2.TransactionCancelOfferDialog;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.core_payments.payments_v2.retryexit.activity.RetryExitActivity;
import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;
import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import rx.subscriptions.CompositeSubscription;

/** Paying on the payment screen: a method picked from the options, the requests that the payment sends. */
@RunWith(RobolectricTestRunner.class)
public class PayByMethodTest {

    public static final String COD = "{\"pricing\":500,\"autoRetryInterval\":30,\"recommended\":[],\"others\":[{\"displayName\":\"Cash on delivery\","
            + "\"paymentType\":\"COD\",\"gid\":\"\",\"retryOption\":1}]}";
    static final String VALIDATED = "{\"externalOrderId\":\"E77\",\"order\":{\"orderId\":77,\"orderNumber\":\"N77\"}}";

    /** The payment screen as the app's payment interface opens it for order 77. */
    static PayUBaseActivity openPaymentPage() {
        Screens.signIn();
        OrderDataBean bean = new OrderDataBean();
        bean.order = new OrderDataBean.Order2();
        bean.order.orderId = 77;
        bean.order.txnId = "T77";
        bean.order.paymentDetails = new OrderDataBean.Order2.PaymentDetails();
        bean.order.paymentDetails.payableAmount = 500;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ZalretoApplication.getInstance().getPaymentsProvider().providePaymentInterface()
                .initiatePayment(caller, bean, "VALIDATE", null, null, new CompositeSubscription());
        return Robolectric.buildActivity(PayUBaseActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /** The row of the given list (recommended_list or others_list) once the options have loaded. */
    public static View row(PayUBaseActivity page, int list, int position) {
        return Screens.waitFor(() -> {
            LinearListView rows = (LinearListView) page.findViewById(list);
            return rows != null && rows.getChildCount() > position ? rows.getChildAt(position) : null;
        });
    }

    /** The next screen of the given class that the app started (the payment screen itself came first). */
    public static Intent started(Activity page, Class<?> screen) {
        return Screens.waitFor(() -> {
            for (Intent next = shadowOf(page).getNextStartedActivity(); next != null; next = shadowOf(page).getNextStartedActivity()) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /** The body of the last request whose path contains pathPart (the server keeps every request it got). */
    public static String body(String pathPart) throws InterruptedException {
        RecordedRequest request;
        while ((request = BackendApplication.server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            BODIES.put(request.getPath(), request.getBody().readUtf8());
        }
        String body = null;
        for (Map.Entry<String, String> sent : BODIES.entrySet()) {
            if (sent.getKey().contains(pathPart)) {
                body = sent.getValue();
            }
        }
        return body;
    }

    private static final Map<String, String> BODIES = new LinkedHashMap<>();

    @Test
    public void cashOnDeliveryIsConfirmedAndValidatedAndClosesThePaymentScreen() throws Exception {
        BackendApplication.answer("payment/modes/77", COD);
        BackendApplication.answer("order/77/payment_mode", "{\"orderId\":77}");
        BackendApplication.answer("order/77/payment/initiate", VALIDATED);
        PayUBaseActivity page = openPaymentPage();

        row(page, R.id.others_list, 0).performClick();
        Dialog confirm = Screens.waitFor(() -> ShadowDialog.getLatestDialog());
        assertEquals("Cash on delivery", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        assertNull(confirm.findViewById(R.id.pay_now_button));
        confirm.findViewById(R.id.confirm).performClick();

        Screens.waitFor(() -> page.isFinishing() ? true : null);
        assertTrue(body("order/77/payment_mode").contains("\"paymentType\":\"COD\""));
        assertTrue(BackendApplication.requests.contains("POST /checkout/v4/order/77/payment/initiate"));
    }

    @Test
    public void amazonPayAsksAmazonToAuthorizeAndAnUnauthorizedWalletIsNotCharged() throws Exception {
        BackendApplication.answer("payment/modes/77", "{\"pricing\":500,\"others\":[],\"recommended\":[{\"displayName\":\"Amazon Pay\","
                + "\"paymentType\":\"AMAZON_PAY\",\"gid\":\"45b63955w2xq\",\"mid\":\"M2\",\"walletId\":3}]}");
        PayUBaseActivity page = openPaymentPage();

        row(page, R.id.recommended_list, 0).performClick();
        ShadowActivity.IntentForResult authorize = Screens.waitFor(() -> {
            for (ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult(); next != null;
                    next = shadowOf(page).getNextStartedActivityForResult()) {
                if (AuthorizationActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });

        // Amazon's screen answers; here no account is linked, so it is not authorized.
        AuthorizationActivity amazon = Robolectric.buildActivity(AuthorizationActivity.class, authorize.intent).setup().get();
        shadowOf(page).receiveResult(authorize.intent, shadowOf(amazon).getResultCode(), shadowOf(amazon).getResultIntent());

        Screens.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(TransactionCancelOfferDialog.TAG));
        Screens.waitFor(() -> BackendApplication.requests.contains("POST /payments/v1/apay/update/wallet_details") ? true : null);
        assertTrue(body("apay/update/wallet_details"), body("apay/update/wallet_details").contains("\"hasAuthorized\":false"));
        assertTrue(BackendApplication.requests.stream().noneMatch(r -> r.contains("payment/initiate")));
    }

    @Test
    public void aFailedPaymentShowsTheFailureScreenAndRetriesWithTheSameMethod() {
        BackendApplication.answer("payment/modes/77", COD);
        BackendApplication.answer("order/77/payment_mode", "{\"orderId\":77}");
        BackendApplication.answer("order/77/payment/initiate", "{}");
        PayUBaseActivity page = openPaymentPage();
        row(page, R.id.others_list, 0).performClick();
        Dialog cod = Screens.waitFor(() -> ShadowDialog.getLatestDialog());
        cod.findViewById(R.id.confirm).performClick();

        // The backend refused the payment: the failure screen shows, and when its countdown ends the
        // payment screen starts over and offers the method that failed again.
        Dialog failure = Screens.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.payment_failed_label) != null).findFirst().orElse(null));
        assertEquals(page.getString(R.string.tz_retry_unsaved_card_wallet_label),
                ((TextView) failure.findViewById(R.id.payment_failed_label)).getText().toString());
        Intent restart = started(page, PayUBaseActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(77L, restart.getLongExtra("order_id", -1));
        Dialog retry = Screens.waitFor(() -> ShadowDialog.getLatestDialog() != cod && ShadowDialog.getLatestDialog() != failure
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Cash on delivery", ((TextView) retry.findViewById(R.id.title)).getText().toString());
        assertTrue(!failure.isShowing());
        assertEquals(1, BackendApplication.requests.stream().filter(r -> r.contains("order/77/payment/initiate")).count());
    }

    @Test
    public void exitingAfterAFailedPaymentClosesThePaymentScreenAndHandsTheOrderBack() {
        BackendApplication.answer("payment/modes/77", COD.replace("{\"pricing\"", "{\"retryExit\":true,\"pricing\""));
        BackendApplication.answer("order/77/payment_mode", "{\"orderId\":77}");
        BackendApplication.answer("order/77/payment/initiate", "{}");
        BackendApplication.answer("retry_exit/options", "{\"header\":\"Why leave?\",\"retryOption\":[{\"header\":\"I will pay later\","
                + "\"text\":\"Your order stays saved.\",\"cta\":{\"name\":\"Exit\",\"action\":2}}]}");
        PayUBaseActivity page = openPaymentPage();
        row(page, R.id.others_list, 0).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog()).findViewById(R.id.confirm).performClick();

        // The failure screen shows; its countdown is stopped and it is closed, then back offers retry or exit.
        Dialog failure = Screens.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.payment_failed_label) != null).findFirst().orElse(null));
        failure.findViewById(R.id.auto_retry_cancel).performClick();
        failure.findViewById(R.id.tryAnotherTextView).performClick();
        page.onBackPressed();
        ShadowActivity.IntentForResult options = Screens.waitFor(() -> shadowOf(page).getNextStartedActivityForResult());
        assertEquals(RetryExitActivity.class.getName(), options.intent.getComponent().getClassName());
        RetryExitActivity exit = Robolectric.buildActivity(RetryExitActivity.class, options.intent).setup().get();
        Screens.waitFor(() -> {
            RecyclerView list = (RecyclerView) exit.findViewById(R.id.tz_retry_exit_page_recycler_view);
            return list.getChildCount() > 0 ? list.getChildAt(0) : null;
        }).performClick();
        Fragment ask = exit.getSupportFragmentManager().findFragmentById(R.id.tz_retry_exit_page_frag_container);
        Screens.waitFor(() -> ask.getChildFragmentManager().findFragmentByTag("VALVARO_CASH_UPGRADE_ALERT_DIALOG") != null
                ? ask.getChildFragmentManager().findFragmentByTag("VALVARO_CASH_UPGRADE_ALERT_DIALOG").getView() : null)
                .findViewById(R.id.upgrade_valvaro_cash).performClick();

        // Exit closes the options with the order; the payment screen then closes.
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        assertTrue(shadowOf(exit).getResultIntent().hasExtra("order_data"));
        shadowOf(page).receiveResult(options.intent, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
        assertTrue(page.isFinishing());
        assertEquals(1, BackendApplication.requests.stream().filter(r -> r.contains("order/77/payment/initiate")).count());
    }
}
