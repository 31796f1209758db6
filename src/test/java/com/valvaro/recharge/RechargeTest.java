package com.valvaro.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;

import com.valvaro.recharge.activity.orders.recharge.RechargeOrderReviewActivity;
import com.valvaro.recharge.activity.transactions.recharge.RechargeActivityV2;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.directtalk.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    public void shortNumberIsRefused() {
        RechargeActivityV2 activity = open("98765");
        activity.findViewById(R.id.recharge_now_button).performClick();
        ShadowLooper.idleMainLooper();
        TextInputLayout number = (TextInputLayout) activity.findViewById(R.id.tz_phone_number_text_input_layout);
        assertEquals(activity.getString(R.string.tz_enter_mobile_number_string), String.valueOf(number.getError()));
        assertFalse(BackendApplication.requests.stream().anyMatch(r -> r.contains("/checkout/v5/initiate")));
    }
}
