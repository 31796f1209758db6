package com.valvaro.bullion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valvaro.bullion.activity.BullionBuyOrderReviewActivity;
import com.valvaro.bullion.activity.BullionLandingActivity;
import com.valvaro.bullion.deeplink.BullionDeeplinkHandler;
import com.valvaro.bullion.model.request.BullionBuyCheckoutRequest;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.zalreto.BackendApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.Screens;

import com.zalreto.view.mvperrorview.ErrorView;

import okhttp3.mockwebserver.MockResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Digital gold: the live price on the gold landing, and buying gold by amount: quote, order review, hand-off to payment. */
@RunWith(RobolectricTestRunner.class)
public class BullionBuyGoldTest {

    static final String BUY_LANDING = "{\"page_title\":\"Buy gold\",\"benefits_data\":{\"benefits\":[]},\"features\":[],"
            + "\"vendor_data\":[{\"company_id\":7,\"item_type\":\"GOLD\",\"conversion_box\":{"
            + "\"live_price_title\":\"Live buy price\",\"live_price\":\"Rs 3000/gm\",\"live_price_rate\":\"incl. 3% GST\","
            + "\"live_price_info_title\":\"About the price\",\"live_price_info\":\"The price changes every few minutes\","
            + "\"currency_symbol\":\"Rs\",\"quantity_symbol\":\"gm\",\"item_quantity_unit\":\"GM\",\"purity_type\":\"24K\","
            + "\"amount_holder\":{\"hint_text\":\"Amount\",\"min\":100,\"max\":100000,\"min_text\":\"Min Rs 100\",\"max_text\":\"Max Rs 100000\",\"tags\":[\"Rs500\",\"Rs1000\"]},"
            + "\"quantity_holder\":{\"hint_text\":\"Grams\",\"min\":0.01,\"max\":30,\"min_text\":\"Min 0.01 gm\",\"max_text\":\"Max 30 gm\",\"precision\":4,\"tags\":[\"1gm\"]}}}]}";

    /** The gold landing as the app's bullion link opens it. */
    private BullionLandingActivity openLanding() {
        Screens.signIn();
        BackendApplication.answer("bullion/v1/landing/buy", BUY_LANDING);
        Intent intent = new BullionDeeplinkHandler().getIntentAction(Uri.parse("garmefen://garmefen/bullion/landing?category=buy"),
                Arrays.asList("bullion", "landing"), Collections.singletonMap("category", "buy")).getIntent();
        assertEquals(BullionLandingActivity.class.getName(), intent.getComponent().getClassName());
        BullionLandingActivity landing = Robolectric.buildActivity(BullionLandingActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(landing).contains("Rs 3000/gm") ? true : null);
        return landing;
    }

    @Test
    public void theLandingShowsTheLivePriceAndItsExplanation() {
        BullionLandingActivity landing = openLanding();
        assertTrue(Screens.visibleTexts(landing).contains("Live buy price"));
        assertTrue(BackendApplication.requests.contains("GET /bullion/v1/landing/buy"));

        landing.findViewById(R.id.tv_live_price).performClick();
        Screens.waitFor(() -> landing.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("live_price_info_fragment"));
    }

    @Test
    public void buyingByAmountQuotesTheGramsAndReviewsTheOrder() {
        BackendApplication.answer("bullion/v1/convert", "{\"to_unit\":\"QTY\",\"to_value\":\"0.5\","
                + "\"live_price\":\"Rs 3000/gm\",\"live_price_subtext\":\"incl. 3% GST\"}");
        BullionLandingActivity landing = openLanding();

        EditText amount = landing.findViewById(R.id.value_edittext_1);
        amount.requestFocus();
        amount.setText("Rs1500");
        EditText grams = landing.findViewById(R.id.value_edittext_2);
        Screens.waitFor(() -> grams.getText().toString().equals("0.5gm") ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /bullion/v1/convert"));

        landing.findViewById(R.id.proceed_cta).performClick();
        Intent review = shadowOf(landing).getNextStartedActivity();
        assertEquals(BullionBuyOrderReviewActivity.class.getName(), review.getComponent().getClassName());
        BullionBuyCheckoutRequest request = Parcels.unwrap(review.getParcelableExtra("checkout_request"));
        assertEquals("0.5", request.itemWeight);

        // A failed order shows the review's error view; its retry places the order again.
        BackendApplication.answer("bullion/v1/order/initiate", new MockResponse().setResponseCode(500));
        BullionBuyOrderReviewActivity page = Robolectric.buildActivity(BullionBuyOrderReviewActivity.class, review).setup().get();
        ErrorView error = page.findViewById(com.zalreto.R.id.tz_merged_order_page_error_view);
        Screens.waitFor(() -> error.isShown() ? true : null);

        // The review places the order, fills the invoice's name and e-mail and hands the order to payment.
        BackendApplication.answer("bullion/v1/order/initiate", "{\"orderBO\":{\"order\":{\"orderId\":91,\"txnId\":\"T91\","
                + "\"customer\":{\"firstName\":\"Asha\",\"lastName\":\"Rao\",\"email\":\"asha@example.com\"},"
                + "\"cost\":{\"finalAmount\":1500},\"paymentDetails\":{\"payableAmount\":1500},"
                + "\"pricing\":{\"orderValue\":1455,\"totalTax\":45,\"grossValue\":1500,\"finalPayableValue\":1500}}},"
                + "\"categoryDataBO\":{\"itemType\":\"GOLD\",\"timer\":600000,\"orderDetails\":[]}}");
        error.retryButton.performClick();
        Button pay = page.findViewById(com.zalreto.R.id.tz_merged_pay_cta);
        Screens.waitFor(() -> Screens.visibleTexts(page).contains(pay.getContext().getString(com.zalreto.R.string.tz_pay_securely)) ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /bullion/v1/order/initiate"));
        // The reviewed order shows without the error view ("Something went wrong", Retry) under it.
        assertFalse(error.isShown());
        // The invoice's name and e-mail start from the order's customer.
        assertEquals("Asha Rao", ((EditText) page.findViewById(R.id.tz_et_full_name)).getText().toString());
        assertEquals("asha@example.com", ((EditText) page.findViewById(R.id.tz_et_email_address)).getText().toString());
        // The amount's info icon beside the pay button: its row takes the tap and opens the fare breakup.
        Screens.assertOnScreen(page.findViewById(com.zalreto.R.id.tz_merged_final_payable_amount_detail_view));
        page.findViewById(com.zalreto.R.id.tz_rl_fare_details).performClick();
        DialogFragment fare = Screens.waitFor(() -> (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(BullionBuyOrderReviewActivity.class.getSimpleName()));
        ArrayList<View> rows = new ArrayList<>();
        for (String shown : Arrays.asList("Gold Value", "GST", "Total payable")) {
            Screens.waitFor(fare::getView).findViewsWithText(rows, shown, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(3, rows.size());
        fare.dismiss();
        // A space typed after the e-mail is trimmed off when saved, so it does not hold back payment.
        ((EditText) page.findViewById(R.id.tz_et_email_address)).append(" ");
        pay.performClick();
        Intent payment = Screens.waitFor(() -> shadowOf(page).getNextStartedActivity());
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertTrue(BackendApplication.requests.contains("POST /bullion/v1/save/invoice/details"));
    }

    @Test
    public void theReviewLinksTimerRunsAgainWhenThePageReturns() {
        Screens.signIn();
        BackendApplication.answer("bullion/v1/order/initiate", "{\"orderBO\":{\"order\":{\"orderId\":92,\"customer\":{\"firstName\":\"Asha\"},"
                + "\"cost\":{\"finalAmount\":1500},\"paymentDetails\":{\"payableAmount\":1500}}},\"categoryDataBO\":{\"itemType\":\"GOLD\",\"orderDetails\":[]}}");
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bullion/order_review?category=buy&order_code_id=OC92")).getIntent();
        ActivityController<BullionBuyOrderReviewActivity> review = Robolectric.buildActivity(BullionBuyOrderReviewActivity.class, link).setup();
        Button pay = review.get().findViewById(com.zalreto.R.id.tz_merged_pay_cta);
        Screens.waitFor(() -> Screens.visibleTexts(review.get()).contains(pay.getContext().getString(com.zalreto.R.string.tz_pay_securely)) ? true : null);

        // Left and come back to, the page's booking window counts down again (the time left goes on to payment).
        review.pause();
        long left = PreferenceStore.getInstance().getLong("bullion_timer_remaining", 0L);
        review.resume();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        review.pause();
        assertTrue(left + " then " + PreferenceStore.getInstance().getLong("bullion_timer_remaining", 0L),
                PreferenceStore.getInstance().getLong("bullion_timer_remaining", 0L) < left);
        // The link again while the page is on top hands it a new intent; leaving the page after that does not crash.
        review.resume().newIntent(link).pause();
    }
}
