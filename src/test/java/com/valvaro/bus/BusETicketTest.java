package com.valvaro.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.valvaro.bus.activities.BusCancellationActivity;
import com.valvaro.bus.activities.BusETicketActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bus e-ticket, opened from its link, and the cancel menu that leads to the cancellation screen. */
@RunWith(RobolectricTestRunner.class)
public class BusETicketTest {

    static final String TICKET = "{\"otaContactNumber\":\"1800\",\"data\":{\"ticketId\":\"T1\",\"pnr\":\"PNR42\",\"tin\":\"TIN7\","
            + "\"travelDate\":1767225600000,\"busDetails\":{\"name\":\"Green Line\",\"source\":\"Pune\",\"destination\":\"Goa\","
            + "\"type\":\"AC Sleeper\",\"boardingPoint\":\"Station\",\"dropPoint\":\"Panjim\"},"
            + "\"passengerDetails\":[{\"seatName\":\"L4\",\"name\":\"Asha\",\"isPrimary\":1,\"isCancelled\":0}]}}";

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
}
