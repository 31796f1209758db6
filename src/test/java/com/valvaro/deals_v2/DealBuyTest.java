package com.valvaro.deals_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.valvaro.deals.DealsOrderReviewDeeplinkActivity;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.deals_v2.activities.DealDetailActivity;
import com.valvaro.deals_v2.activities.DealsOrderPaymentSuccessActivity;
import com.valvaro.deals_v2.activities.DealsOrderUpdateActivity;
import com.valvaro.deals_v2.dialogs.DealGenericDialog;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.directtalk.R;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.utilities.GsonProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Buying a deal: its details from the backend; the buy button asks for the purchase link, which opens the order review;
 * proceeding validates the order and hands it to payment; once paid, the order's update message opens its order update screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DealBuyTest {

    static final String ORDER = "{\"order\":{\"orderId\":88,\"txnId\":\"t88\",\"amountDetails\":{\"totalAmount\":250.0},"
            + "\"paymentDetails\":{\"payableAmount\":250.0},\"summary\":{\"payableAmount\":250.0},\"items\":[{\"quantity\":1,\"price\":{\"amount\":250.0},\"deal\":{\"title\":\"Movie for two\",\"description\":\"Two tickets\",\"count\":2}}]}}";
    static final String DEAL = "{\"offer\":{\"id\":32,\"title\":\"Movie for two\",\"store\":\"City Cinemas\",\"share\":{\"link\":\"https://deals.example/32\",\"count\":4},\"description\":\"Two tickets\","
            + "\"price\":{\"actual\":\"400\",\"selling\":\"250\"},\"quantity\":{\"max\":5},\"btn\":{\"txt\":\"Buy now\",\"click\":true}}}";
    static final String PAID = "{\"orderId\":88,\"transactionId\":\"t88\",\"orderStatus\":\"completed\",\"pricing\":{\"totalAmount\":250.0,\"paidAmount\":250.0,\"onlineAmount\":250.0},"
            + "\"orderLineItems\":[{\"quantity\":1,\"deal\":{\"id\":32,\"storeName\":\"City Cinemas\",\"title\":\"Movie for two\",\"description\":\"Two tickets\",\"price\":250.0}}]}";

    @Test
    public void dealIsBoughtAndHandedToPayment() {
        Screens.signIn();
        BackendApplication.answer("/deals-new/v4/offer", DEAL);
        BackendApplication.answer("/deals-new/v1/click_event", "{\"deeplink\":\"garmefen://garmefen/deals/orderreview/32/1\"}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/deals/offer/32")).getIntent();
        assertEquals(DealDetailActivity.class.getName(), intent.getComponent().getClassName());
        DealDetailActivity details = Robolectric.buildActivity(DealDetailActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(details).contains("Movie for two") ? true : null);
        // The deal's price shows, and the load-error view stays hidden beside the loaded deal.
        assertTrue(Screens.visibleTexts(details).stream().anyMatch(t -> t.endsWith("250")));
        assertEquals(View.GONE, details.findViewById(R.id.deal_error_state).getVisibility());

        // The quantity changes with + and - on screen; the buy button asks for the one left.
        TextView count = details.findViewById(R.id.count_text1);
        tapOnScreen(details.findViewById(R.id.increment_view1));
        assertEquals("2", count.getText().toString());
        tapOnScreen(details.findViewById(R.id.decrement_view1));
        assertEquals("1", count.getText().toString());
        tapOnScreen(details.findViewById(R.id.cta_button1));
        Intent review = Screens.waitFor(() -> shadowOf(details).getNextStartedActivity());
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("GET /deals-new/v1/click_event?offer_id=32&no_codes=1")));
        assertEquals(DealsOrderReviewDeeplinkActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("32", review.getStringExtra("offer_id"));
        assertEquals(1, review.getIntExtra("offer_count", 0));

        BackendApplication.answer("/deals-new/v1/offer/proceed_checkout/32/1/", "{\"response_data\":" + ORDER + "}");
        BackendApplication.answer("/deals-new/v2/offer/test_checkout/32/88/1/", "{\"result\":true}");
        DealsOrderReviewDeeplinkActivity order = Robolectric.buildActivity(DealsOrderReviewDeeplinkActivity.class, review).setup().visible().get();
        View proceed = order.findViewById(R.id.cta_btn);
        Screens.waitFor(() -> proceed.getVisibility() == View.VISIBLE ? true : null);
        // The reviewed deal shows without the error view ("Something went wrong", Retry) under it.
        assertTrue(Screens.visibleTexts(order).contains("Movie for two"));
        assertFalse(order.findViewById(R.id.deal_error_state).isShown());
        tapOnScreen(proceed);
        Intent payment = Screens.waitFor(() -> shadowOf(order).getNextStartedActivity());
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(88L, payment.getLongExtra("order_id", 0));
        assertEquals("deals", payment.getStringExtra("categoryType"));

        // Paid: the success screen waits with the order until the order's update message comes, then opens its update screen.
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), DealsOrderPaymentSuccessActivity.class)
                .putExtra("order_data", GsonProvider.getInstance().getGson().fromJson("{\"order\":" + PAID + "}", OrderDataBean.class));
        DealsOrderPaymentSuccessActivity waiting = Robolectric.buildActivity(DealsOrderPaymentSuccessActivity.class, paid).setup().get();
        BackendApplication.answer("/checkout/v4/transactions/status/detail/88", "{\"order\":" + PAID + "}");
        ZalretoApplication.getInstance().showFlashMessage(GsonProvider.getInstance().getGson().fromJson(
                "{\"mobileId\":\"m88\",\"data\":{\"content_type\":\"ORDER\",\"order_type\":\"DEALS\",\"order_id\":88}}", FlashApiMessage.class));
        Intent update = Screens.waitFor(() -> shadowOf(waiting).getNextStartedActivity());
        assertEquals(DealsOrderUpdateActivity.class.getName(), update.getComponent().getClassName());
        DealsOrderUpdateActivity status = Robolectric.buildActivity(DealsOrderUpdateActivity.class, update).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(status).contains("View voucher code") ? true : null);
        assertTrue(Screens.visibleTexts(status).containsAll(java.util.Arrays.asList("Order details", "City Cinemas", "# t88")));
        // The voucher button opens the deal bought.
        tapOnScreen(status.findViewById(R.id.go_to_detail_button));
        Intent voucher = Screens.waitFor(() -> shadowOf(status).getNextStartedActivity());
        assertEquals(DealDetailActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals("32", voucher.getStringExtra("offer_id"));
    }

    @Test
    public void aDealsCodeShowsInADialogWhoseButtonsReadTheirWords() {
        Screens.signIn();
        BackendApplication.answer("/deals-new/v4/offer", DEAL);
        BackendApplication.answer("/deals-new/v1/click_event",
                "{\"deeplink\":\"garmefen://garmefen/deals/dialog/code?code=MOVIE50&message=Show%20this%20code%20at%20the%20counter&offer_id=32\"}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/deals/offer/32")).getIntent();
        DealDetailActivity details = Robolectric.buildActivity(DealDetailActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(details).contains("Movie for two") ? true : null);
        tapOnScreen(details.findViewById(R.id.cta_button1));
        Intent codeIntent = Screens.waitFor(() -> shadowOf(details).getNextStartedActivity());
        assertEquals(DealGenericDialog.class.getName(), codeIntent.getComponent().getClassName());

        DealGenericDialog dialog = Robolectric.buildActivity(DealGenericDialog.class, codeIntent).setup().visible().get();
        assertTrue(Screens.visibleTexts(dialog).containsAll(java.util.Arrays.asList("MOVIE50", "Show this code at the counter", "Copy code", "Done")));
        // Copy code puts the code on the clipboard; Done closes the dialog.
        tapOnScreen(dialog.findViewById(R.id.copy_code));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) dialog.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("MOVIE50", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tapOnScreen(dialog.findViewById(R.id.action_done));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void cashThatFailedToApplyCanBeAppliedAgain() {
        Screens.signIn();
        BackendApplication.answer("/deals-new/v1/offer/proceed_checkout/32/1/",
                "{\"response_data\":" + ORDER.replace("{\"order\":{", "{\"totalPointsAvailable\":100,\"order\":{\"searchModel\":{\"minAmount\":500},") + "}");
        BackendApplication.answer("/checkout/v4/configurations", "[{\"key\":\"dealGarmefenCash\",\"value\":\"true\"}]");
        BackendApplication.answer("/checkout/v4/apply/points/88", new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        Intent review = new Intent(RuntimeEnvironment.getApplication(), DealsOrderReviewDeeplinkActivity.class)
                .putExtra("offer_id", "32").putExtra("offer_count", 1);
        DealsOrderReviewDeeplinkActivity order = Robolectric.buildActivity(DealsOrderReviewDeeplinkActivity.class, review).setup().visible().get();
        View proceed = order.findViewById(R.id.cta_btn);
        android.widget.CheckBox cash = order.findViewById(R.id.isHCCashApplicable);
        Screens.waitFor(() -> proceed.getVisibility() == View.VISIBLE && cash.isShown() ? true : null);

        // The first apply fails and the screen offers Retry; the order shows again and a tap on the box asks again.
        tapOnScreen(cash);
        View retry = order.findViewById(R.id.on_error_reload_text);
        Screens.waitFor(() -> applyRequests() > 0 && retry.isShown() ? true : null);
        tapOnScreen(retry);
        Screens.waitFor(() -> cash.isShown() ? true : null);
        assertFalse(cash.isChecked());
        long asked = applyRequests();
        tapOnScreen(cash);
        Screens.waitFor(() -> applyRequests() > asked ? true : null);
    }

    private static long applyRequests() {
        return BackendApplication.requests.stream().filter(r -> r.startsWith("POST /checkout/v4/apply/points/88")).count();
    }

    /** Taps the view as a user does: scrolled into the window, shown there with a size. */
    private static void tapOnScreen(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screens.assertOnScreen(view);
        view.performClick();
    }
}
