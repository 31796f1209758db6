package com.valvaro.bullion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvaro.bullion.activity.BullionAccountInfoActivity;
import com.valvaro.bullion.activity.BullionSellLandingActivity;
import com.valvaro.bullion.activity.BullionSellOrderReviewActivity;
import com.valvaro.bullion.deeplink.BullionDeeplinkHandler;
import com.valvaro.bullion.fragment.BullionBankListingContainerFragment;
import com.valvaro.bullion.model.request.BullionSellCheckoutRequest;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Digital gold: selling all the gold held, quoted at the live price, to a bank account, and the sell review that follows. */
@RunWith(RobolectricTestRunner.class)
public class BullionSellGoldTest {

    static final String SELL_LANDING = "{\"page_title\":\"Sell gold\",\"vendor_data\":[{\"company_id\":7,\"item_type\":\"GOLD\","
            + "\"balance_available\":true,\"deposit_method_title\":\"Get paid to\","
            + "\"deposit_methods\":[{\"label\":\"Bank account\",\"desc\":\"In 2 days\",\"acc_type\":\"BANK\",\"payment_type\":\"IMPS\",\"regex\":\"^[A-Z]{4}0[A-Z0-9]{6}$\"}],"
            + "\"locker_info\":{\"balance_title\":\"Gold balance\",\"quantity\":\"1.5 gm\",\"amount\":\"Rs 4200\"},"
            + "\"conversion_box\":{\"live_price_title\":\"Live sell price\",\"live_price\":\"Rs 2800/gm\","
            + "\"currency_symbol\":\"Rs\",\"quantity_symbol\":\"gm\",\"item_quantity_unit\":\"GM\",\"purity_type\":\"24K\","
            + "\"amount_holder\":{\"hint_text\":\"Amount\",\"min\":10,\"max\":4200,\"min_text\":\"Min Rs 10\",\"max_text\":\"Max Rs 4200\"},"
            + "\"quantity_holder\":{\"hint_text\":\"Grams\",\"min\":0.01,\"max\":1.5,\"min_text\":\"Min 0.01 gm\",\"max_text\":\"Sell all 1.5 gm\",\"precision\":4}}}]}";

    @Test
    public void sellingAllTheGoldQuotesTheAmountAndAsksForTheBankAccount() {
        Screens.signIn();
        BackendApplication.answer("bullion/v1/landing/sell", SELL_LANDING);
        BackendApplication.answer("bullion/v1/convert", "{\"to_unit\":\"AMT\",\"to_value\":\"4200\",\"live_price\":\"Rs 2800/gm\"}");
        Intent intent = new BullionDeeplinkHandler().getIntentAction(Uri.parse("garmefen://garmefen/bullion/landing?category=sell"),
                Arrays.asList("bullion", "landing"), Collections.singletonMap("category", "sell")).getIntent();
        assertEquals(BullionSellLandingActivity.class.getName(), intent.getComponent().getClassName());
        BullionSellLandingActivity landing = Robolectric.buildActivity(BullionSellLandingActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(landing).contains("Sell all 1.5 gm") ? true : null);
        assertTrue(Screens.visibleTexts(landing).contains("1.5 gm"));
        assertTrue(Screens.visibleTexts(landing).contains("Rs 2800/gm"));

        landing.findViewById(R.id.value_sub_hint_2).performClick();
        EditText amount = landing.findViewById(R.id.value_edittext_1);
        Screens.waitFor(() -> amount.getText().toString().equals("Rs4200") ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /bullion/v1/convert"));

        RecyclerView methods = landing.findViewById(R.id.deposit_method_recycler);
        methods.measure(0, 0);
        methods.layout(0, 0, 1000, 2000);
        methods.getChildAt(0).performClick();
        Intent account = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(BullionAccountInfoActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("IMPS", account.getStringExtra("payment_type"));
        BullionSellCheckoutRequest request = Parcels.unwrap(account.getParcelableExtra("checkout_request"));
        assertEquals("SELL", request.txnType);
        assertEquals("1.5", request.itemWeight);

        // Finding the IFSC: the sheet lists the banks answered, and the second one picked asks for its cities.
        BackendApplication.answer("bullion/v1/ifsc/listing", "{\"data\":[{\"name\":\"State Bank\"},{\"name\":\"Canara Bank\"}]}");
        BullionAccountInfoActivity info = Robolectric.buildActivity(BullionAccountInfoActivity.class, account).setup().visible().get();
        onScreen(info.findViewById(R.id.tv_find_ifsc_code)).performClick();
        DialogFragment sheet = Screens.waitFor(() -> (DialogFragment) info.getSupportFragmentManager()
                .findFragmentByTag(BullionBankListingContainerFragment.class.getSimpleName()));
        RecyclerView banks = Screens.waitFor(() -> sheet.getView() == null ? null : sheet.getView().findViewById(R.id.tz_bank_listing_recycler));
        Screens.waitFor(() -> banks.isShown() && banks.getAdapter().getItemCount() == 2 ? true : null);
        banks.measure(0, 0);
        banks.layout(0, 0, 1000, 2000);
        assertEquals("Canara Bank", ((TextView) banks.getChildAt(1).findViewById(R.id.tv_bank_listing_name)).getText().toString());
        assertEquals("1/4", ((TextView) sheet.getView().findViewById(R.id.tv_bank_listing_step)).getText().toString());
        drainRequests();
        banks.getChildAt(1).performClick();
        String cities = Screens.waitFor(() -> drainRequests());
        assertTrue(cities, cities.contains("\"entity\":\"CITY\"") && cities.contains("\"bank\":\"Canara Bank\""));
        sheet.dismiss();

        // The account filled in, Proceed opens the sell review, which quotes the order beside its sell button.
        BackendApplication.answer("user/remittance/info", "{\"remittance_reference\":\"RR9\"}");
        BackendApplication.answer("bullion/v1/order/initiate", "{\"orderBO\":{\"order\":{\"id\":55,\"orderId\":55,\"orderCode\":\"OC55\","
                + "\"cost\":{\"finalAmount\":4200},\"paymentDetails\":{\"payableAmount\":4200}}},\"categoryDataBO\":{\"ctaText\":\"Sell now\"}}");
        ((EditText) onScreen(info.findViewById(R.id.et_full_name))).setText("Asha Rao");
        ((EditText) onScreen(info.findViewById(R.id.et_acc_number))).setText("123456789012");
        ((EditText) onScreen(info.findViewById(R.id.et_acc_number_re))).setText("123456789012");
        ((EditText) onScreen(info.findViewById(R.id.et_ifsc_code))).setText("CNRB0001234");
        onScreen(info.findViewById(R.id.proceed_cta)).performClick();
        Intent sell = Screens.waitFor(() -> shadowOf(info).getNextStartedActivity());
        assertEquals(BullionSellOrderReviewActivity.class.getName(), sell.getComponent().getClassName());
        BullionSellOrderReviewActivity review = Robolectric.buildActivity(BullionSellOrderReviewActivity.class, sell).setup().visible().get();
        Button pay = review.findViewById(R.id.tz_merged_pay_cta);
        Screens.waitFor(() -> "Sell now".contentEquals(pay.getText()) ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /bullion/v1/order/initiate"));
        Screens.assertOnScreen(pay);
    }

    @Test
    public void aDepositMethodStillOpensAfterAnotherScrollsOutOfTheList() {
        Screens.signIn();
        BackendApplication.answer("bullion/v1/landing/sell", SELL_LANDING.replace("}],\"locker_info\"",
                "},{\"label\":\"UPI\",\"desc\":\"Instant\",\"acc_type\":\"UPI\"}],\"locker_info\""));
        BackendApplication.answer("bullion/v1/convert", "{\"to_unit\":\"AMT\",\"to_value\":\"4200\",\"live_price\":\"Rs 2800/gm\"}");
        Intent intent = new BullionDeeplinkHandler().getIntentAction(Uri.parse("garmefen://garmefen/bullion/landing?category=sell"),
                Arrays.asList("bullion", "landing"), Collections.singletonMap("category", "sell")).getIntent();
        BullionSellLandingActivity landing = Robolectric.buildActivity(BullionSellLandingActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(landing).contains("Sell all 1.5 gm") ? true : null);
        landing.findViewById(R.id.value_sub_hint_2).performClick();
        EditText amount = landing.findViewById(R.id.value_edittext_1);
        Screens.waitFor(() -> amount.getText().toString().equals("Rs4200") ? true : null);

        RecyclerView methods = landing.findViewById(R.id.deposit_method_recycler);
        methods.measure(0, 0);
        methods.layout(0, 0, 1000, 2000);
        assertEquals(2, methods.getChildCount());
        methods.layout(0, 0, 1000, methods.getChildAt(0).getHeight()); // the UPI row scrolls out
        assertEquals(1, methods.getChildCount());
        methods.getChildAt(0).performClick();
        Intent account = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(BullionAccountInfoActivity.class.getName(), account.getComponent().getClassName());
    }

    /** The view, scrolled into the window, where a user can tap or type in it. */
    private static View onScreen(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screens.assertOnScreen(view);
        return view;
    }

    /** The body of the last bank listing request sent since the last call, or null. */
    private static String drainRequests() {
        String body = null;
        try {
            for (RecordedRequest sent; (sent = BackendApplication.server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
                body = sent.getPath().contains("ifsc/listing") ? sent.getBody().readUtf8() : body;
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }
}
