package com.valvaro.core_payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.core_payments.timer.PaymentTimerOverlayService;
import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;
import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.view.mvperrorview.ErrorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import rx.subscriptions.CompositeSubscription;

/** The payment screen: the payment options that the backend gives for the order; a failed load and retry. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPageTest {

    static final String MODES = "{\"pricing\":500,\"saveText\":\"\","
            + "\"recommended\":[{\"displayName\":\"HDFC card 4111\",\"paymentType\":\"CARD\",\"isSaved\":1,\"subText\":\"Saved card\"}],"
            + "\"others\":[{\"displayName\":\"Net banking\",\"paymentType\":\"NB\"},{\"displayName\":\"Valvaro wallet\",\"paymentType\":\"WALLET\"}]}";

    /** The payment screen as the app's payment interface opens it for an order of 500. */
    private PayUBaseActivity openPaymentPage() {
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
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PayUBaseActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PayUBaseActivity.class, intent).setup().get();
    }

    @Test
    public void paymentPageListsTheOptionsFromTheBackend() {
        BackendApplication.answer("payment/modes/77", MODES);
        PayUBaseActivity page = openPaymentPage();

        Screens.waitFor(() -> Screens.visibleTexts(page).contains("HDFC card 4111") ? true : null);
        assertTrue(Screens.visibleTexts(page).contains("Net banking"));
        assertTrue(Screens.visibleTexts(page).contains("Valvaro wallet"));
        assertTrue(BackendApplication.requests.contains("GET /payments/v4/payment/modes/77"));
    }

    @Test
    public void optionsWithNoRecommendedListStillShow() {
        BackendApplication.answer("payment/modes/77", "{\"pricing\":500,\"others\":[{\"displayName\":\"Net banking\",\"paymentType\":\"NB\"}]}");
        PayUBaseActivity page = openPaymentPage();

        Screens.waitFor(() -> Screens.visibleTexts(page).contains("Net banking") ? true : null);
        assertEquals(View.GONE, page.findViewById(R.id.deal_error_state).getVisibility());
    }

    @Test
    public void theCountdownGoesOnAfterBackFromTheCardPage() {
        // The options come after the screen's first frame, which sets up the toolbar's timer.
        BackendApplication.answer("payment/modes/77", new MockResponse().setBodyDelay(1, TimeUnit.SECONDS).setBody("{\"pricing\":500,"
                + "\"orderType\":\"CABS\",\"timerDTO\":{\"interval\":600},\"recommended\":[],"
                + "\"others\":[{\"displayName\":\"Credit / Debit card\",\"paymentType\":\"CC_DC\",\"isSaved\":0,\"netBankingStatus\":1}]}"));
        // The timer's overlay service, which the screen binds.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PaymentTimerOverlayService.class),
                Robolectric.buildService(PaymentTimerOverlayService.class).create().get().onBind(null));
        PayUBaseActivity page = openPaymentPage();
        PayByMethodTest.row(page, R.id.others_list, 0).performClick();
        Screens.waitFor(() -> page.findViewById(R.id.edit_text_card_number));

        page.onBackPressed();
        TextView timer = (TextView) page.findViewById(R.id.tz_tv_timer);
        String shown = timer.getText().toString();
        Screens.waitFor(() -> !shown.equals(timer.getText().toString()) ? true : null);
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryLoadsThePage() {
        BackendApplication.answer("payment/modes/77", "not json");
        PayUBaseActivity page = openPaymentPage();
        ErrorView error = (ErrorView) page.findViewById(R.id.deal_error_state);
        Screens.waitFor(() -> error.getVisibility() == View.VISIBLE ? true : null);

        BackendApplication.answer("payment/modes/77", MODES);
        error.retryButton.performClick();
        Screens.waitFor(() -> Screens.visibleTexts(page).contains("Net banking") ? true : null);
        assertEquals(View.GONE, error.getVisibility());
    }
}
