package com.valvaro.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvaro.hotels.activities.HotelBookingDetailActivity;
import com.valvaro.hotels.activities.HotelBookingsActivity;
import com.valvaro.hotels.activities.HotelCancelActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My hotel bookings: the list of booked stays, and cancelling a booking from its page. */
@RunWith(RobolectricTestRunner.class)
public class HotelMyBookingsTest {

    static final String DETAIL = "{\"tid\":\"TX5\",\"bid\":\"B5\",\"title\":\"Sea View Inn\",\"subtitle\":\"Goa\",\"showCancel\":1,"
            + "\"cin\":1893456000000,\"cout\":1893542400000,\"rooms\":1,\"guests\":2,\"lat\":15.5,\"lon\":73.8,\"sTitle\":1}";

    @Test
    public void myBookingsListsTheStaysAndARowOpensTheBooking() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/user/bookings", "{\"bookings\":[{\"type\":3,\"title\":\"Upcoming\",\"data\":"
                + "[{\"oId\":\"TX5\",\"hl\":\"Sea View Inn\",\"td\":\"10 Jan - 11 Jan\",\"gd\":\"2 guests\"}]},"
                + "{\"type\":1,\"title\":\"Cancelled\",\"data\":[]}]}");
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/hotels/bookings?tab=upcoming")).getIntent();
        assertEquals(HotelBookingsActivity.class.getName(), link.getComponent().getClassName());
        HotelBookingsActivity bookings = Robolectric.buildActivity(HotelBookingsActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(bookings).contains("Sea View Inn") ? true : null);
        assertTrue(Screens.visibleTexts(bookings).contains("10 Jan - 11 Jan"));
        assertTrue(Screens.visibleTexts(bookings).contains("Upcoming"));

        RecyclerView rows = (RecyclerView) bookings.findViewById(R.id.rv_hotel_bookings);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent booking = shadowOf(bookings).getNextStartedActivity();
        assertEquals(HotelBookingDetailActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("TX5", booking.getStringExtra("transactionId"));
    }

    @Test
    public void aLinkToTheCompletedTabOpensItWhenThereAreNoUpcomingStays() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/user/bookings", "{\"bookings\":[{\"type\":2,\"title\":\"Completed\",\"data\":[]},"
                + "{\"type\":1,\"title\":\"Cancelled\",\"data\":[]}]}");
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/hotels/bookings?tab=completed")).getIntent();
        HotelBookingsActivity bookings = Robolectric.buildActivity(HotelBookingsActivity.class, link).setup().get();
        TabLayout tabs = (TabLayout) bookings.findViewById(R.id.hotel_bookings_tab_layout);
        Screens.waitFor(() -> tabs.getTabCount() == 2 ? true : null);
        assertEquals("Completed", String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
    }

    @Test
    public void theCancelScreenShowsTheStaysDatesAndHotelInTheirOwnFields() {
        Screens.signIn();
        com.valvaro.hotels.models.HotelBookingDetail booking = new com.valvaro.hotels.models.HotelBookingDetail();
        booking.travelDate = "10 Jan - 11 Jan";
        booking.hotelString = "Sea View Inn";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelCancelActivity.class)
                .putExtra("transactionId", "TX5")
                .putExtra("hotel_bookings_data", org.parceler.Parcels.wrap(booking))
                .putExtra("hotel_booking_cancel_data", org.parceler.Parcels.wrap(new com.valvaro.hotels.models.HotelBookingCancelData()));
        HotelCancelActivity cancel = Robolectric.buildActivity(HotelCancelActivity.class, intent).setup().get();
        assertEquals("10 Jan - 11 Jan", ((TextView) cancel.findViewById(R.id.dates_upcoming)).getText().toString());
        assertEquals("Sea View Inn", ((TextView) cancel.findViewById(R.id.hotel_upcoming)).getText().toString());
    }

    @Test
    public void cancellingABookingSendsTheRequestAndClosesTheBooking() {
        Screens.signIn();
        BackendApplication.answer("booking/detail/TX5", DETAIL);
        BackendApplication.answer("booking/cancel/charge/TX5", "{\"isErr\":0,\"showPopup\":0,\"details\":[]}");
        BackendApplication.answer("booking/cancel/confirm", "{\"isErr\":0}");
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/hotels/booking/TX5")).getIntent();
        HotelBookingDetailActivity detail = Robolectric.buildActivity(HotelBookingDetailActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(detail).contains("Sea View Inn") ? true : null);

        // The cancel menu item asks for the charges, then opens the cancel screen with them.
        shadowOf(detail).clickMenuItem(R.id.action_cancel);
        Intent cancelIntent = Screens.waitFor(() -> shadowOf(detail).getNextStartedActivity());
        assertEquals(HotelCancelActivity.class.getName(), cancelIntent.getComponent().getClassName());
        assertTrue(BackendApplication.requests.contains("GET /hotel/v1/booking/cancel/charge/TX5"));

        HotelCancelActivity cancel = Robolectric.buildActivity(HotelCancelActivity.class, cancelIntent).setup().get();
        assertTrue(Screens.visibleTexts(cancel).contains("Sea View Inn"));
        cancel.findViewById(R.id.cta_confirm_cancel).performClick();
        Screens.waitFor(() -> cancel.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        assertTrue(BackendApplication.requests.contains("POST /hotel/v1/booking/cancel/confirm"));

        // The booking's page tells the outcome and closes.
        shadowOf(detail).receiveResult(cancelIntent, Activity.RESULT_OK, null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tz_hotel_booking_cancel_success), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRefusedCancellationShowsTheServersMessageAndStays() {
        Screens.signIn();
        BackendApplication.answer("booking/cancel/confirm", "{\"isErr\":1,\"msg\":\"Too late to cancel\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelCancelActivity.class)
                .putExtra("transactionId", "TX5")
                .putExtra("hotel_bookings_data", org.parceler.Parcels.wrap(new com.valvaro.hotels.models.HotelBookingDetail()))
                .putExtra("hotel_booking_cancel_data", org.parceler.Parcels.wrap(new com.valvaro.hotels.models.HotelBookingCancelData()));
        HotelCancelActivity cancel = Robolectric.buildActivity(HotelCancelActivity.class, intent).setup().get();
        cancel.findViewById(R.id.cta_confirm_cancel).performClick();
        Screens.waitFor(() -> "Too late to cancel".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertFalse(cancel.isFinishing());
    }
}
