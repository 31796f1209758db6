package com.valvaro.bullion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvaro.bullion.activity.BullionDeliveryLandingActivity;
import com.valvaro.bullion.activity.BullionProductDetailActivity;
import com.valvaro.bullion.deeplink.BullionDeeplinkHandler;
import com.valvaro.bullion.model.request.BullionProductDetailRequest;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** Digital gold: delivery of the gold held as coins; the catalog, and picking a coin opens its details. */
@RunWith(RobolectricTestRunner.class)
public class BullionDeliveryTest {

    @Test
    public void theDeliveryCatalogOpensTheCoinPicked() {
        Screens.signIn();
        BackendApplication.answer("bullion/v1/landing/deliver", "{\"page_title\":\"Get it delivered\","
                + "\"delivery_process\":{\"title\":\"How it works\",\"data\":[{\"label\":\"Pick a coin\"}]},"
                + "\"vendor_data\":[{\"company_id\":7,\"item_type\":\"GOLD\","
                + "\"locker_info\":{\"balance_title\":\"Gold balance\",\"quantity\":\"1.5 gm\",\"amount\":\"Rs 4500\"},"
                + "\"catalog\":[{\"id\":\"C1\",\"product_name\":\"1 gm coin\",\"product_charge\":\"Rs 300\",\"product_charge_subtext\":\"Making charge\"},"
                + "{\"id\":\"C2\",\"product_name\":\"2 gm coin\",\"product_charge\":\"Rs 400\",\"product_charge_subtext\":\"Making charge\"}]}]}");
        Intent intent = new BullionDeeplinkHandler().getIntentAction(Uri.parse("garmefen://garmefen/bullion/landing?category=deliver"),
                Arrays.asList("bullion", "landing"), Collections.singletonMap("category", "deliver")).getIntent();
        assertEquals(BullionDeliveryLandingActivity.class.getName(), intent.getComponent().getClassName());
        BullionDeliveryLandingActivity landing = Robolectric.buildActivity(BullionDeliveryLandingActivity.class, intent).setup().get();

        RecyclerView catalog = landing.findViewById(R.id.tz_rv_bullion_delivery_catalog);
        Screens.waitFor(() -> catalog.getAdapter() != null && catalog.getAdapter().getItemCount() > 0 ? true : null);
        catalog.measure(0, 0);
        catalog.layout(0, 0, 1000, 2000);
        assertTrue(Screens.visibleTexts(landing).containsAll(Arrays.asList("1 gm coin", "2 gm coin")));
        assertTrue(Screens.visibleTexts(landing).contains("1.5 gm"));

        catalog.getChildAt(1).performClick();
        Intent detail = shadowOf(landing).getNextStartedActivity();
        assertEquals(BullionProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        BullionProductDetailRequest request = Parcels.unwrap(detail.getParcelableExtra("product_detail_request"));
        assertEquals("C2", request.productId);
        assertEquals("7", request.companyId);

        // The coin's details screen loads the picked coin and shows it.
        BackendApplication.answer("bullion/v1/product/details", "{\"product_images\":[],\"product_details\":[{\"title\":\"Purity\",\"value\":\"24K\"}],"
                + "\"product_specifications\":{\"product_id\":\"C2\",\"product_name\":\"2 gm coin\",\"product_weight\":2,\"currency_symbol\":\"Rs\","
                + "\"product_charge\":400,\"min_quantity\":1,\"max_quantity\":3,\"locker_balance\":1.5,\"item_type\":\"GOLD\"}}");
        BullionProductDetailActivity coin = Robolectric.buildActivity(BullionProductDetailActivity.class, detail).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(coin).contains("2 gm coin") ? true : null);
        assertTrue(Screens.visibleTexts(coin).containsAll(Arrays.asList("Rs400.0", "Purity", "24K")));
        assertFalse(Screens.visibleTexts(coin).contains(coin.getString(R.string.tz_bullion_product_empty_msg)));
        assertTrue(BackendApplication.requests.contains("POST /bullion/v1/product/details"));
    }

    /** The coin's details as the app's product link opens them, the coin answered with at most maxQuantity to pick. */
    private static ActivityController<BullionProductDetailActivity> openCoin(int maxQuantity) {
        Screens.signIn();
        BackendApplication.answer("bullion/v1/product/details", "{\"product_specifications\":{\"product_id\":\"C2\",\"product_name\":\"2 gm coin\","
                + "\"product_weight\":2,\"currency_symbol\":\"Rs\",\"product_charge\":400,\"min_quantity\":1,\"max_quantity\":" + maxQuantity + ",\"locker_balance\":10}}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bullion/product_detail?company_id=7&product_id=C2")).getIntent();
        return Robolectric.buildActivity(BullionProductDetailActivity.class, intent).setup();
    }

    @Test
    public void aCoinTurnedWithTheScreenKeepsThePriceOfTheQuantityPicked() {
        ActivityController<BullionProductDetailActivity> coin = openCoin(3);
        Screens.waitFor(() -> Screens.visibleTexts(coin.get()).contains("2 gm coin") ? true : null);

        coin.get().findViewById(R.id.product_quantity_plus).performClick();
        Screens.waitFor(() -> Screens.visibleTexts(coin.get()).contains("Rs800.0") ? true : null);
        coin.recreate();
        Screens.waitFor(() -> Screens.visibleTexts(coin.get()).contains("2 gm coin") ? true : null);
        assertEquals("2", ((TextView) coin.get().findViewById(R.id.tv_product_quantity)).getText().toString());
        assertEquals("Rs800.0", ((TextView) coin.get().findViewById(R.id.tv_product_final_price)).getText().toString());
    }

    @Test
    public void aCoinThatCannotBeOrderedShowsNoProducts() {
        BullionProductDetailActivity coin = openCoin(0).get();
        Screens.waitFor(() -> Screens.visibleTexts(coin).contains(coin.getString(R.string.tz_bullion_product_empty_msg)) ? true : null);
        assertFalse(coin.findViewById(R.id.product_proceed_section).isShown());
    }
}
