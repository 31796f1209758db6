package com.valvaro.homeservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.homeservices.homeservices.Activities.HomeServicesOrderSummaryActivity;
import com.valvaro.homeservices.homeservices.Models.HomeServicesOrderRequestModel;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2AddressListActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2OrderReviewActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2SlotsActivity;
import com.valvaro.homeservices.homeservicesv2.helpers.SavedLocationStore;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.mvperrorview.ErrorView;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Booking a home service: the address picked from the saved ones, a slot picked, the priced order reviewed and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class HomeServiceSlotBookingTest {

    static final String ADDRESSES = "{\"status\":\"success\",\"category_addresses\":[{\"id\":\"7\",\"first_name\":\"Asha\","
            + "\"address\":\"12 MG Road\",\"tag\":\"home\",\"latitude\":12.97,\"longitude\":77.59}]}";

    static final String SLOTS = "{\"isValid\":true,\"productId\":\"31\",\"vendorId\":\"5\",\"selectedDatePosition\":0,"
            + "\"slotDates\":[{\"date\":\"2027-01-05\",\"slotsDivision\":[{\"slotKey\":\"Morning\",\"slotValues\":"
            + "[{\"slotId\":\"s9\",\"slotStartTime\":\"10:00\",\"slotEndTime\":\"12:00\",\"slotStartTimeId\":\"101\","
            + "\"slotEndTimeId\":\"102\",\"externalAddressId\":\"x7\"}]}]}]}";

    static final String CHECKOUT = "{\"order\":{\"id\":501,\"transactionId\":\"t77\",\"company\":{\"id\":5,\"companyName\":\"Sparkle Cleaners\"},"
            + "\"items\":[{\"quantity\":2,\"price\":{\"amount\":499},\"product\":{\"name\":\"Deep cleaning\"},"
            + "\"service\":{\"name\":\"Deep cleaning\",\"unitQuantity\":1,\"slot\":{\"startTime\":1799143200000}}}],"
            + "\"pricing\":{\"payableAmount\":998,\"charges\":{}},\"address\":{\"name\":\"Asha\",\"fullAddress\":\"12 MG Road\",\"tag\":\"home\"},"
            + "\"checkpoints\":[{\"type\":{\"id\":62},\"time\":\"10:00 - 12:00\"}],\"scheduledTime\":\"1799143200000\"}}";

    @Test
    public void pickedAddressAndSlotArePricedOnTheReviewAndConfirmingBooksTheOrder() throws InterruptedException {
        BackendApplication.answer("address/get", ADDRESSES);
        BackendApplication.answer("v2/slots", SLOTS);
        BackendApplication.answer("v2/checkout", CHECKOUT);
        HomeServicesV2SlotsActivity slots = Robolectric.buildActivity(HomeServicesV2SlotsActivity.class, slotsIntentForAPickedAddress()).setup().get();
        android.support.v7.widget.RecyclerView rows = Screens.waitFor(() -> {
            android.support.v7.widget.RecyclerView list = slots.findViewById(R.id.tz_recycler_view);
            return list.getAdapter().getItemCount() > 0 ? list : null;
        });
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> textContaining(slots.getWindow().getDecorView(), "10:00"));
        ((View) textContaining(slots.getWindow().getDecorView(), "10:00").getParent()).performClick();
        android.widget.Button confirm = slots.findViewById(R.id.tz_cta_confirm_booking);
        int ready = slots.getResources().getColor(R.color.white);
        Screens.waitFor(() -> confirm.getCurrentTextColor() == ready ? true : null);
        confirm.performClick();
        Intent review = Screens.waitFor(() -> {
            Intent started = shadowOf(slots).getNextStartedActivity();
            return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
        assertEquals(HomeServicesV2OrderReviewActivity.class.getName(), review.getComponent().getClassName());
        HomeServicesOrderRequestModel booking = Parcels.unwrap(review.getParcelableExtra("Payload"));
        assertEquals("s9", booking.externalSlotId);
        assertEquals("7", booking.addressId);
        assertEquals(2, booking.quantity);
        assertEquals("10:00", booking.orderAttributes[0].attributeValue);

        HomeServicesV2OrderReviewActivity reviewScreen = Robolectric.buildActivity(HomeServicesV2OrderReviewActivity.class, review).setup().get();
        TextView payable = reviewScreen.findViewById(R.id.final_payable_value);
        Screens.waitFor(() -> payable.getText().toString().contains("998") ? true : null);
        assertEquals("Sparkle Cleaners", ((TextView) reviewScreen.findViewById(R.id.service_provider)).getText().toString());
        assertTrue(((TextView) reviewScreen.findViewById(R.id.service_time)).getText().toString().endsWith("10:00 - 12:00"));
        reviewScreen.findViewById(R.id.tz_confirm_order).performClick();
        Intent summary = Screens.waitFor(() -> shadowOf(reviewScreen).getNextStartedActivity());
        assertEquals(HomeServicesOrderSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(501L, summary.getLongExtra("order_id", 0));
        assertEquals(37, summary.getIntExtra("orderType", 0));
        assertTrue(reviewScreen.isFinishing());
        String checkout = null;
        String book = null;
        RecordedRequest request;
        while ((request = BackendApplication.server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            if (request.getPath().contains("v2/checkout")) {
                checkout = request.getBody().readUtf8();
            } else if (request.getPath().contains("checkout/book")) {
                book = request.getBody().readUtf8();
            }
        }
        assertTrue(checkout, checkout.contains("\"s9\""));
        assertEquals("{\"transactionId\":\"t77\"}", book);
    }

    @Test
    public void anEmptySlotAnswerShowsNoSlotsAvailableNotAnError() {
        BackendApplication.answer("address/get", ADDRESSES);
        BackendApplication.answer("v2/slots", "{\"isValid\":false}");
        HomeServicesV2SlotsActivity slots = Robolectric.buildActivity(HomeServicesV2SlotsActivity.class, slotsIntentForAPickedAddress()).setup().get();
        ErrorView error = slots.findViewById(R.id.tz_error_view);
        Screens.waitFor(() -> slots.findViewById(R.id.tz_empty_state).isShown() ? true : null);
        assertTrue(Screens.visibleTexts(slots).contains("No slots available"));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void theBookedOrderSummaryShowsTheOrderWithItsServiceSlotAndAmount() {
        Screens.signIn();
        BackendApplication.answer("order/summary", "{\"trnxId\":\"t77\",\"type\":37,\"status\":1,\"date\":1799143200000}");
        BackendApplication.answer("order/details", "{\"service_provider\":\"Sparkle Cleaners\",\"orderAttr\":[{\"key\":\"Slot\","
                + "\"value\":\"5 Jan, 10:00 - 12:00\"}],\"lineItems\":[{\"key\":\"Deep cleaning\",\"quantity\":2,\"amt\":998}],\"totalamt\":998}");
        // The intent the order review starts once the booking is confirmed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeServicesOrderSummaryActivity.class)
                .putExtra("orderType", 37).putExtra("order_id", 501L).putExtra("order_expand", false)
                .putExtra("delievery_add_expand", false).putExtra("is_from_order_review", 1);
        HomeServicesOrderSummaryActivity summary = Robolectric.buildActivity(HomeServicesOrderSummaryActivity.class, intent).setup().get();
        TextView transaction = summary.findViewById(R.id.user_order_trnx_id_text);
        Screens.waitFor(() -> "t77".contentEquals(transaction.getText()) ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /checkout/v6/order/summary?orderId=501"));

        summary.findViewById(R.id.user_order_detail_expand_layout).performClick();
        View screen = summary.getWindow().getDecorView();
        Screens.waitFor(() -> textContaining(screen, "10:00 - 12:00"));
        assertTrue(BackendApplication.requests.contains("GET /checkout/v6/order/details?orderId=501"));
        assertTrue(Screens.visibleTexts(summary).contains("Sparkle Cleaners"));
        assertTrue(Screens.visibleTexts(summary).contains("Deep cleaning"));
        assertTrue(Screens.visibleTexts(summary).stream().anyMatch(text -> text.contains("998")));
    }

    /** Signs in, opens the slot link and picks the saved address: the intent of the slot screen. */
    static Intent slotsIntentForAPickedAddress() {
        Screens.signIn();
        UserLocation location = new UserLocation();
        location.formattedAddress = "12 MG Road";
        location.lat = 12.97;
        location.lon = 77.59;
        UserManager.getInstance().saveLocation(location);
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservicesv2/slots?id=31&quantity=2")).getIntent();
        assertEquals(HomeServicesV2AddressListActivity.class.getName(), intent.getComponent().getClassName());

        HomeServicesV2AddressListActivity addresses = Robolectric.buildActivity(HomeServicesV2AddressListActivity.class, intent).setup().get();
        Screens.waitFor(() -> BackendApplication.requests.contains("GET /home-services/address/get") ? true : null);
        TextView address = Screens.waitFor(() -> textContaining(addresses.getWindow().getDecorView(), "12 MG Road"));
        ((View) address.getParent()).findViewById(R.id.address_main_container).performClick();
        Intent slotsIntent = Screens.waitFor(() -> shadowOf(addresses).getNextStartedActivity());
        assertEquals(HomeServicesV2SlotsActivity.class.getName(), slotsIntent.getComponent().getClassName());
        assertEquals("7", new SavedLocationStore().get().id);

        return slotsIntent;
    }

    /** The text view whose text contains the part. */
    static TextView textContaining(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textContaining(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
