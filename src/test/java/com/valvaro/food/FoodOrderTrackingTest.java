package com.valvaro.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valvaro.food.activity.FoodOrderDetailsActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** A food order's status screen, as My transactions opens it: the order's state, then the state the order has moved on to (and its edit note). */
@RunWith(RobolectricTestRunner.class)
public class FoodOrderTrackingTest {

    @Test
    public void orderDetailsShowTheOrderStatusAndFollowItsProgress() {
        Screens.signIn();
        BackendApplication.answer("/checkout/v6/order/summary", "{\"trnxId\":\"TX501\",\"type\":19,\"status\":0,"
                + "\"companyId\":2,\"date\":1700000000000,\"txn_type\":\"BUY\"}");
        // The restaurant has edited the order: the status shows its note.
        BackendApplication.answer("/food/v1/ost/status", "{\"orderTransitionState\":4,\"isEdited\":1,"
                + "\"orderEditMsg\":\"Paneer Tikka swapped for Paneer Roll\"}");
        // As the transactions list opens a food order (UserTransactionAdapter).
        Intent intent = DeepLinkRouter.resolveUrlIntent(
                "garmefen://garmefen/food/orderdetails?my_transactions_flow=true&order_id=501").getIntent();
        assertEquals(FoodOrderDetailsActivity.class.getName(), intent.getComponent().getClassName());

        // The status dot blinks for ever (an infinite view animation): let its frames come as the clock moves.
        ShadowChoreographer.setPaused(true);
        Activity details = Robolectric.buildActivity(FoodOrderDetailsActivity.class, intent).setup().get();
        String gettingReady = details.getString(R.string.tz_food_getting_ready);
        Screens.waitFor(() -> Screens.visibleTexts(details).contains(gettingReady) ? true : null);
        assertTrue(Screens.visibleTexts(details).contains("TX501"));
        assertTrue(Screens.visibleTexts(details).contains("Paneer Tikka swapped for Paneer Roll"));
        assertTrue(BackendApplication.requests.contains("GET /checkout/v6/order/summary?orderId=501"));
        assertTrue(BackendApplication.requests.contains("POST /food/v1/ost/status"));
    }

    @Test
    public void orderDetailsLinkWithoutAnOrderIdClosesTheScreen() {
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/food/orderdetails?my_transactions_flow=true").getIntent();
        Activity details = Robolectric.buildActivity(FoodOrderDetailsActivity.class, intent).setup().get();
        assertTrue(details.isFinishing());
    }
}
