package com.valvaro.flightsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valvaro.flightsv2.activity.FlightsCancellationActivity;
import com.valvaro.flightsv2.activity.FlightsETicketActivity;
import com.valvaro.flightsv2.dialogs.FlightsTicketCancelDialogFragment;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

/** Cancel a flight from its e-ticket: pick the traveller, the refund mode, confirm, and the request's status shows. */
@RunWith(RobolectricTestRunner.class)
public class FlightsCancellationTest {

    @Test
    public void cancellingSendsTheRequestAndShowsItsStatus() {
        Screens.signIn();
        BackendApplication.answer("booking/details/TX9", "{\"transaction_id\":\"TX9\",\"ticket_status\":\"Confirmed\","
                + "\"is_cancellation_allowed\":1,\"flights\":{\"is_round_trip\":0,\"onward\":{\"src\":{\"city\":\"Delhi\"},\"des\":{\"city\":\"Goa\"},\"legs\":[]}}}");
        // The travellers come a moment after the screen opens, as over a network.
        BackendApplication.answer("booking/passengers/TX9", new MockResponse().setBodyDelay(1, TimeUnit.SECONDS).setBody("{\"is_cancellation_allowed\":1,"
                + "\"cta\":[{\"text\":\"Choose refund\",\"action\":1}],\"onward\":{\"flight_details\":{\"src\":{\"city\":\"Delhi\"},"
                + "\"des\":{\"city\":\"Goa\"}},\"passengers\":[{\"id\":11,\"name\":\"Asha Rao\",\"display_type\":0}]}}"));
        BackendApplication.answer("booking/cancel/details/TX9", "{\"cta\":[{\"text\":\"See refund\",\"action\":2}],\"refund_amount\":\"3800\","
                + "\"onward\":{\"flight_details\":{\"src\":{\"city\":\"Delhi\"},\"des\":{\"city\":\"Goa\"}},\"cancellation_modes\":[{\"id\":5,\"is_selected\":1,\"text\":\"Refund to source\"}]}}");
        BackendApplication.answer("v1/booking/cancel", "{\"cancellation_id\":0,\"icon_id\":2,\"title\":\"Cancellation requested\",\"body\":\"Refund in 5 days\"}");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/eticket?transaction_id=TX9").getIntent();
        FlightsETicketActivity ticket = Robolectric.buildActivity(FlightsETicketActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(ticket).contains("Confirmed") ? true : null);
        ticket.findViewById(flights.config.R.id.flights_eticket_cancel_btn).performClick();
        Intent intent = shadowOf(ticket).getNextStartedActivity();

        FlightsCancellationActivity cancel = Robolectric.buildActivity(FlightsCancellationActivity.class, intent).setup().visible().get();
        // Before the travellers and their actions come, no action button shows.
        assertTrue(Collections.disjoint(Screens.visibleTexts(cancel), Arrays.asList("Cta1", "Cta2", "Cta3")));
        View traveller = Screens.waitFor(() -> find(cancel.getWindow().getDecorView(), "Asha Rao"));
        // The leg's arrow folds its travellers away and back.
        View fold = cancel.findViewById(flights.config.R.id.tz_collapse_icon_layout);
        View travellers = cancel.findViewById(flights.config.R.id.rl_container);
        Screens.assertOnScreen(fold);
        fold.performClick();
        Screens.waitFor(() -> travellers.getHeight() <= 1 ? true : null);
        fold.performClick();
        Screens.waitFor(() -> traveller.isShown() && travellers.getHeight() > traveller.getHeight() ? true : null);
        ((CheckBox) ((View) traveller.getParent()).findViewById(flights.config.R.id.checkbox)).setChecked(true);
        Screens.waitFor(() -> find(cancel.getWindow().getDecorView(), "Choose refund")).performClick();
        Screens.waitFor(() -> find(cancel.getWindow().getDecorView(), "Refund to source"));
        assertTrue(BackendApplication.requests.toString(), BackendApplication.requests.contains("GET /transit/flights/api/v1/booking/cancel/details/TX9?passenger_ids=11"));
        Screens.waitFor(() -> find(cancel.getWindow().getDecorView(), "See refund")).performClick();

        String confirm = cancel.getString(flights.config.R.string.tz_flights_cancel_confirm_text);
        Screens.waitFor(() -> find(cancel.getWindow().getDecorView(), confirm)).performClick();
        Screens.waitFor(() -> find(cancel.getWindow().getDecorView(), "Cancellation requested"));
        assertTrue(Screens.visibleTexts(cancel).contains("Refund in 5 days"));
        assertFalse(Screens.visibleTexts(cancel).contains("Empty"));
        assertTrue(BackendApplication.requests.contains("POST /transit/flights/api/v1/booking/cancel"));
    }

    /** The cancellation screen of booking TX9, reached from its e-ticket, whose one action calls the airline. */
    static FlightsCancellationActivity openWithCallTheAirline() {
        Screens.signIn();
        BackendApplication.answer("booking/details/TX9", "{\"transaction_id\":\"TX9\",\"ticket_status\":\"Confirmed\","
                + "\"is_cancellation_allowed\":1,\"flights\":{\"is_round_trip\":0,\"onward\":{\"src\":{\"city\":\"Delhi\"},\"des\":{\"city\":\"Goa\"},\"legs\":[]}}}");
        BackendApplication.answer("booking/passengers/TX9", "{\"is_cancellation_allowed\":1,\"cta\":[{\"text\":\"Call the airline\",\"action\":4}],"
                + "\"onward\":{\"flight_details\":{\"src\":{\"city\":\"Delhi\"},\"des\":{\"city\":\"Goa\"}},\"passengers\":[{\"id\":11,\"name\":\"Asha Rao\",\"display_type\":0}]}}");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/eticket?transaction_id=TX9").getIntent();
        FlightsETicketActivity ticket = Robolectric.buildActivity(FlightsETicketActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(ticket).contains("Confirmed") ? true : null);
        ticket.findViewById(flights.config.R.id.flights_eticket_cancel_btn).performClick();
        return Robolectric.buildActivity(FlightsCancellationActivity.class, shadowOf(ticket).getNextStartedActivity()).setup().visible().get();
    }

    @Test
    public void callingTheAirlineShowsItsContactsAndTheirButtonClosesThem() {
        BackendApplication.answer("booking/cancel/manual/TX9", "{\"title\":\"Cancel by phone\",\"content\":\"Call the airline to cancel\","
                + "\"contacts\":[{\"title\":\"IndiGo desk\"}],\"cta\":[{\"display\":\"Got it\"}]}");
        FlightsCancellationActivity cancel = openWithCallTheAirline();
        Screens.waitFor(() -> find(cancel.getWindow().getDecorView(), "Call the airline")).performClick();
        Dialog dialog = Screens.waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && find(shown.getWindow().getDecorView(), "IndiGo desk") != null ? shown : null;
        });
        find(dialog.getWindow().getDecorView(), "Got it").performClick();
        Screens.waitFor(() -> dialog.isShowing() ? null : true);
    }

    @Test
    public void anAirlineAnswerWithoutContactsShowsAnErrorInsteadOfItsDialog() {
        BackendApplication.answer("booking/cancel/manual/TX9", "{\"title\":\"Cancel by phone\",\"cta\":[{\"display\":\"Got it\"}]}");
        FlightsCancellationActivity cancel = openWithCallTheAirline();
        Screens.waitFor(() -> find(cancel.getWindow().getDecorView(), "Call the airline")).performClick();
        String error = cancel.getString(flights.config.R.string.tz_food_activity_error_message);
        Screens.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        Screens.waitFor(() -> cancel.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof FlightsTicketCancelDialogFragment) ? true : null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !shown.isShowing());
    }

    /** The shown view whose text is the given one. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
