package com.valvaro.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvaro.bus.activities.BusCancellationActivity;
import com.valvaro.bus.activities.BusCancellationReviewActivity;
import com.valvaro.bus.activities.BusETicketActivity;
import com.valvaro.bus.mvp.activities.BusBookingsActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My bus bookings in their tabs; the bus e-ticket, opened from its link, and the cancel menu that leads to the cancellation screen, where a seat is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class BusETicketTest {

    static final String TICKET = "{\"otaContactNumber\":\"1800\",\"data\":{\"ticketId\":\"T1\",\"pnr\":\"PNR42\",\"tin\":\"TIN7\","
            + "\"travelDate\":1767225600000,\"busDetails\":{\"name\":\"Green Line\",\"source\":\"Pune\",\"destination\":\"Goa\","
            + "\"type\":\"AC Sleeper\",\"boardingPoint\":\"Station\",\"dropPoint\":\"Panjim\"},"
            + "\"passengerDetails\":[{\"seatName\":\"L4\",\"name\":\"Asha\",\"isPrimary\":1,\"isCancelled\":0}]}}";

    static BusBookingsActivity openMyBookings() {
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bus/bookings")).getIntent();
        assertEquals(BusBookingsActivity.class.getName(), link.getComponent().getClassName());
        return Robolectric.buildActivity(BusBookingsActivity.class, link).setup().get();
    }

    @Test
    public void myBookingsShowsEachJourneyInItsTab() {
        Screens.signIn();
        BackendApplication.answer("bus/journeys", "{\"errFlag\":false,\"journeys\":{"
                + "\"upcoming\":[{\"busName\":\"Green Line\",\"from\":\"Pune\",\"to\":\"Goa\",\"ticketId\":\"T1\",\"doj\":1767225600000}],"
                + "\"completed\":[{\"busName\":\"Blue Star\",\"from\":\"Surat\",\"to\":\"Nagpur\",\"ticketId\":\"T2\",\"doj\":1764547200000}]}}");
        BusBookingsActivity activity = openMyBookings();

        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Pune") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /bus/journeys"));
        assertFalse(Screens.visibleTexts(activity).toString(), activity.findViewById(R.id.tz_error_view).isShown());

        android.support.design.widget.TabLayout tabs = activity.findViewById(R.id.tz_bus_bookings_tab_layout);
        View completedTab = ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1); // the tab strip's second tab
        assertTrue(completedTab.isShown());
        completedTab.performClick();
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.tz_bus_bookings_view_pager);
        Screens.waitFor(() -> pager.getCurrentItem() == 1 ? true : null);
        assertTrue(Screens.visibleTexts(activity).contains("Surat"));
        assertFalse(activity.findViewById(R.id.tz_error_view).isShown());
    }

    @Test
    public void noBookingsYetShowsTheEmptyTabs() {
        Screens.signIn();
        BackendApplication.answer("bus/journeys", "{\"errFlag\":true,\"errMsg\":\"No bookings yet!\"}");
        BusBookingsActivity activity = openMyBookings();

        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("No upcoming booking yet") ? true : null);
        assertTrue(Screens.visibleTexts(activity).contains("Completed"));
        assertFalse(activity.findViewById(R.id.tz_error_view).isShown());
    }

    @Test
    public void eTicketShowsTheJourneyAndCancelOpensCancellation() {
        Screens.signIn();
        BackendApplication.answer("bus/ticket/T1", TICKET);
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bus/ticket?bus_e_ticket_id=T1")).getIntent();
        assertEquals(BusETicketActivity.class.getName(), link.getComponent().getClassName());

        BusETicketActivity activity = Robolectric.buildActivity(BusETicketActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("PNR42") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /bus/ticket/T1"));
        assertTrue(Screens.visibleTexts(activity).contains("TIN7"));
        assertTrue(Screens.visibleTexts(activity).contains("Panjim"));

        shadowOf(activity).clickMenuItem(R.id.menu_item_eticket_cancel);
        Intent cancel = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusCancellationActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals("T1", cancel.getStringExtra("bus_e_ticket_id"));
    }

    static final String CANCELLATION = "{\"data\":{\"partialCancellationAllowed\":1,\"enableCta\":true,"
            + "\"sourceDestDetails\":{\"source\":\"Pune\",\"destination\":\"Goa\",\"date\":1767225600000,\"numberOfTravellers\":1},"
            + "\"bookingDetails\":{\"busOperatorName\":\"Green Line\",\"busType\":\"AC Sleeper\",\"ticketId\":\"T1\"},"
            + "\"cancellationCharges\":{\"cancellationCharges\":100,\"refundableAmount\":350,\"totalPaid\":450},"
            + "\"refundDetails\":[{\"seatName\":\"L4\",\"seatFare\":450,\"cancellationCharges\":100,\"refundAmount\":350}],"
            + "\"passengerDetails\":[{\"seatName\":\"L4\",\"name\":\"Asha\",\"isPrimary\":1,\"isCancelled\":0}],"
            + "\"feedback\":{\"reasonsList\":[{\"id\":3,\"msg\":\"Plans changed\"}]},\"communicationDetails\":{\"orderId\":701}}}";

    @Test
    public void aSeatPickedForCancellationIsCancelledWithTheReasonGiven() throws Exception {
        Screens.signIn();
        BackendApplication.answer("bus/cancellation/T1", CANCELLATION);
        BackendApplication.answer("bus/cancellation", "{\"data\":{\"deepLink\":\"garmefen://garmefen/bus/ticket?bus_e_ticket_id=T1\"}}");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.application, BusCancellationActivity.class)
                .putExtra("bus_e_ticket_id", "T1"); // what the e-ticket's cancel menu starts (above)
        BusCancellationActivity cancellation = Robolectric.buildActivity(BusCancellationActivity.class, intent).setup().get();
        View seat = Screens.waitFor(() -> cancellation.findViewById(R.id.tz_traveller_checkbox)); // Asha's row, seat L4
        assertTrue(BackendApplication.requests.contains("GET /bus/cancellation/T1"));
        seat.performClick();
        View confirm = cancellation.findViewById(R.id.tz_bus_cancellation_confirm);
        Screens.waitFor(() -> confirm.isEnabled() ? true : null);
        confirm.performClick();
        Intent reviewIntent = Screens.waitFor(() -> shadowOf(cancellation).getNextStartedActivity());
        assertEquals(BusCancellationReviewActivity.class.getName(), reviewIntent.getComponent().getClassName());

        BusCancellationReviewActivity review = Robolectric.buildActivity(BusCancellationReviewActivity.class, reviewIntent).setup().get();
        review.findViewById(R.id.tz_btn_bus_cancellation_confirm_cancel_cta).performClick();
        android.support.v4.app.DialogFragment feedback = Screens.waitFor(() -> (android.support.v4.app.DialogFragment)
                review.getSupportFragmentManager().findFragmentByTag("bus_cancel_feedback_dialog"));
        android.widget.ListView reasons = Screens.waitFor(() -> feedback.getDialog() == null ? null
                : (android.widget.ListView) feedback.getDialog().findViewById(R.id.tz_bus_cancel_feedback_reasons));
        Screens.waitFor(() -> reasons.getChildCount() > 0 ? true : null);
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        feedback.getDialog().findViewById(R.id.tz_bus_cancel_feedback_confirm).performClick();

        Intent ticket = Screens.waitFor(() -> shadowOf(review).getNextStartedActivity());
        assertEquals(BusETicketActivity.class.getName(), ticket.getComponent().getClassName());
        String body = null;
        for (okhttp3.mockwebserver.RecordedRequest sent; (sent = BackendApplication.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            body = "POST".equals(sent.getMethod()) && sent.getPath().endsWith("bus/cancellation") ? sent.getBody().readUtf8() : body;
        }
        assertTrue(body, body.contains("\"seatsToCancel\":[\"L4\"]") && body.contains("\"feedbackId\":\"3\""));
    }

    @Test
    public void onlyThePrimaryTravellerIsMarkedAndAReviewWithoutChargesStillAsksTheReason() {
        Screens.signIn();
        BackendApplication.answer("bus/cancellation/T1", CANCELLATION.replace("\"cancellationCharges\":{\"cancellationCharges\":100,"
                + "\"refundableAmount\":350,\"totalPaid\":450},", "").replace("\"isCancelled\":0}]",
                "\"isCancelled\":0},{\"seatName\":\"L5\",\"name\":\"Ravi\",\"isPrimary\":0,\"isCancelled\":0}]"));
        BusCancellationActivity cancellation = Robolectric.buildActivity(BusCancellationActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.application, BusCancellationActivity.class).putExtra("bus_e_ticket_id", "T1")).setup().get();
        com.linearlistview.LinearListView travellers = cancellation.findViewById(R.id.tz_llv_passenger_info);
        Screens.waitFor(() -> travellers.getChildCount() == 2 ? true : null);
        assertEquals(View.VISIBLE, travellers.getChildAt(0).findViewById(R.id.tz_tv_item_is_primary).getVisibility()); // Asha
        assertEquals(View.GONE, travellers.getChildAt(1).findViewById(R.id.tz_tv_item_is_primary).getVisibility()); // Ravi

        android.view.ViewGroup seats = cancellation.findViewById(R.id.tz_bus_cancellation_travellers);
        Screens.waitFor(() -> seats.getChildCount() == 2 ? seats.getChildAt(0) : null)
                .findViewById(R.id.tz_traveller_checkbox).performClick(); // Asha's seat, L4: the whole booking
        Screens.waitFor(() -> Screens.visibleTexts(cancellation).contains("Cancelling for primary passenger will cancel the entire booking") ? true : null);
        View confirm = cancellation.findViewById(R.id.tz_bus_cancellation_confirm);
        Screens.waitFor(() -> confirm.isEnabled() ? true : null);
        confirm.performClick();
        Intent reviewIntent = Screens.waitFor(() -> shadowOf(cancellation).getNextStartedActivity());
        BusCancellationReviewActivity review = Robolectric.buildActivity(BusCancellationReviewActivity.class, reviewIntent).setup().get();
        review.findViewById(R.id.tz_btn_bus_cancellation_confirm_cancel_cta).performClick();
        Screens.waitFor(() -> review.getSupportFragmentManager().findFragmentByTag("bus_cancel_feedback_dialog"));
    }
}
