package com.valvaro.cabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.valvaro.cabs.activity.CabsLocationPickerActivityV2;
import com.valvaro.cabs.activity.CabsOrderReviewActivity;
import com.valvaro.cabs.data.CabOptionsResponse;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.directtalk.R;
import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Book a cab and the ride that follows: a cab of the payment flow is confirmed with the booking
 * details the cab API sends for the pickup and drop, its order goes to review and payment, and the
 * paid ride is tracked until the partner has a driver for it, whose details are shown and whose
 * pickup the map marks. Booking without a drop asks for one; the ride's FAQ opens the cabs FAQ
 * page under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class CabRideTest {

    @Test
    public void bookedCabIsConfirmedPaidAndTrackedUntilADriverIsFound() {
        CabsActivity activity = rideWithDriver();
        // The ride's tracking reaches the map: its pickup is marked there.
        List<Marker> markers = ReflectionHelpers.getField(activity.mapFragment.getMapObservable().toBlocking().first(), "markers");
        assertTrue(markers.stream().anyMatch(m -> m.getPosition().latitude == 12.9716 && m.getPosition().longitude == 77.5946));
    }

    @Test
    public void bookingWithoutADropAsksForTheDrop() {
        CabsActivity activity = paymentCabDetails(false);
        // The details have a primary action alone: no second button shows.
        assertFalse(activity.findViewById(R.id.btn_secondary_cta).isShown());
        activity.findViewById(R.id.btn_primary_cta).performClick();
        ShadowActivity.IntentForResult picker = Screens.waitFor(() -> shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(CabsLocationPickerActivityV2.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(CabsActivity.DROP_REQUEST_CODE, picker.requestCode);
        assertEquals(activity.getString(R.string.tz_cabs_enter_dest), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBookedRideIsCancelledWithAReasonFromTheToolbar() {
        CabsActivity activity = rideWithDriver();
        BackendApplication.answer("/nodeapi/v4/cabs/cancel/reasons", "{\"cancel_type\":1,\"title\":\"Why cancel?\",\"static_reasons\":["
                + "{\"reason_id\":1,\"display_text\":\"Driver is late\",\"action_type\":5},"
                + "{\"reason_id\":2,\"display_text\":\"Plans changed\",\"action_type\":5}]}");
        BackendApplication.answer("/nodeapi/v4/cabs/cancel", "{}");
        toolbarItem(activity, R.id.action_cancel_ride).performClick();

        DriverDetailsFragment driver = (DriverDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("cab_details_fragment");
        DialogFragment dialog = Screens.waitFor(() -> (DialogFragment) driver.getChildFragmentManager().findFragmentByTag("cancellation_frag"));
        RecyclerView reasons = Screens.waitFor(() -> dialog.getView() != null
                && ((RecyclerView) dialog.getView().findViewById(R.id.rv_cancel_reasons)).getChildCount() == 2
                ? (RecyclerView) dialog.getView().findViewById(R.id.rv_cancel_reasons) : null);
        assertTrue(BackendApplication.requests.toString(), BackendApplication.requests.stream().anyMatch(r -> r.startsWith("GET /nodeapi/v4/cabs/cancel/reasons")));
        reasons.getChildAt(1).performClick();
        dialog.getView().findViewById(R.id.text_input_submit).performClick();
        Screens.waitFor(() -> BackendApplication.requests.contains("POST /nodeapi/v4/cabs/cancel") ? true : null);
        Screens.waitFor(() -> "Cab booking cancelled".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) ? true : null);
    }

    @Test
    public void aCancelReasonsThirdOptionShowsUnderTheOtherOptionsAndRunsItsOwnAction() {
        CabsActivity activity = rideWithDriver();
        BackendApplication.answer("/nodeapi/v4/cabs/cancel/reasons", "{\"cancel_type\":1,\"title\":\"Why cancel?\",\"static_reasons\":["
                + "{\"reason_id\":1,\"display_text\":\"Driver is late\",\"action_type\":5},"
                + "{\"reason_id\":2,\"display_text\":\"Driver asked to cancel\",\"action_type\":6,\"action_data\":{\"sub_text\":\"Before you go\","
                + "\"other_cta_text\":\"More options\",\"cta\":[{\"title\":\"Call support\",\"action_type\":1,\"data\":{\"deeplink\":\"garmefen://garmefen/cabs\"}},"
                + "{\"title\":\"Change drop\",\"action_type\":1,\"data\":{\"deeplink\":\"garmefen://garmefen/cabs\"}},"
                + "{\"title\":\"Cancel anyway\",\"action_type\":7}]}}]}");
        BackendApplication.answer("/nodeapi/v4/cabs/cancel", "{}");
        toolbarItem(activity, R.id.action_cancel_ride).performClick();
        DriverDetailsFragment driver = (DriverDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("cab_details_fragment");
        DialogFragment dialog = Screens.waitFor(() -> (DialogFragment) driver.getChildFragmentManager().findFragmentByTag("cancellation_frag"));
        RecyclerView reasons = Screens.waitFor(() -> dialog.getView() != null
                && ((RecyclerView) dialog.getView().findViewById(R.id.rv_cancel_reasons)).getChildCount() == 2
                ? (RecyclerView) dialog.getView().findViewById(R.id.rv_cancel_reasons) : null);
        reasons.getChildAt(1).performClick();
        dialog.getView().findViewById(R.id.text_input_submit).performClick();

        DialogFragment options = Screens.waitFor(() -> (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("reason_dialog"));
        View more = Screens.waitFor(() -> options.getView() == null ? null : options.getView().findViewById(R.id.other_payment_methods));
        assertTrue(more.isShown());
        more.performClick();
        ViewGroup list = options.getView().findViewById(R.id.options_list_view);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        Screens.waitFor(() -> BackendApplication.requests.contains("POST /nodeapi/v4/cabs/cancel") ? true : null);
    }

    @Test
    public void aRideThePartnerDeclinesSaysSoAndOkGoesBack() {
        CabsActivity activity = rideWithDriver();
        BackendApplication.answer("/nodeapi/v2/cabs/track/601", "{\"order_id\":601,\"order_status\":\"ORDER_DECLINED\",\"type\":\"uber\","
                + "\"service_type\":\"cab\",\"cab\":{\"type\":\"UberGo\"},\"pickup\":{\"address\":\"MG Road\"}}");
        DialogFragment declined = Screens.waitFor(() -> (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DriverDetailsFragment.TAG) instanceof UserCancelRideDialog
                ? (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DriverDetailsFragment.TAG) : null);
        TextView ok = Screens.waitFor(() -> declined.getView() == null ? null : (TextView) declined.getView().findViewById(R.id.tv_click_ok));
        Screens.assertOnScreen(ok);
        assertEquals("OK", ok.getText().toString());
        assertFalse(declined.getView().findViewById(R.id.tv_click_yes).isShown());

        ok.performClick();
        Screens.waitFor(() -> declined.isAdded() ? null : true);
    }

    @Test
    public void trackingGoesOnWhileTheCabHasNoLocationYet() {
        CabsActivity activity = rideWithDriver();
        BackendApplication.answer("/nodeapi/v2/cabs/track/601", "{\"order_id\":601,\"order_status\":\"ORDER_VERIFIED\",\"type\":\"uber\","
                + "\"service_type\":\"cab\",\"driver\":{\"name\":\"Ravi\"},\"cab\":{\"type\":\"UberGo\"},\"pickup\":{\"address\":\"MG Road\"}}");
        long tracked = BackendApplication.requests.stream().filter(r -> r.equals("GET /nodeapi/v2/cabs/track/601")).count();
        Screens.waitFor(() -> BackendApplication.requests.stream().filter(r -> r.equals("GET /nodeapi/v2/cabs/track/601")).count() > tracked ? true : null);
        // The next poll still goes out and brings the partner's decline.
        BackendApplication.answer("/nodeapi/v2/cabs/track/601", "{\"order_id\":601,\"order_status\":\"ORDER_DECLINED\",\"type\":\"uber\","
                + "\"service_type\":\"cab\",\"cab\":{\"type\":\"UberGo\"},\"pickup\":{\"address\":\"MG Road\"}}");
        Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(DriverDetailsFragment.TAG) instanceof UserCancelRideDialog ? true : null);
    }

    @Test
    public void faqOpensFromTheToolbarAfterPickup() {
        CabsActivity activity = rideWithDriver();
        BackendApplication.answer("/nodeapi/v2/cabs/track/601", "{\"order_id\":601,\"order_status\":\"ORDER_PICKED_UP\",\"type\":\"uber\","
                + "\"service_type\":\"cab\",\"driver\":{\"name\":\"Ravi\",\"number\":\"9800000001\"},"
                + "\"cab\":{\"number\":\"KA01 1234\",\"model\":\"Swift\",\"type\":\"UberGo\"},\"cab_current_location\":{\"lat\":13.0,\"long\":77.62},"
                + "\"pickup\":{\"address\":\"MG Road\"},\"drop\":{\"address\":\"Airport\",\"lat\":13.19,\"long\":77.70}}");
        Screens.waitFor(() -> activity.findViewById(R.id.action_cancel_ride) == null ? true : null);
        toolbarItem(activity, R.id.action_faq).performClick();

        Intent faq = Screens.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(CabsFaqActivity.class.getName(), faq.getComponent().getClassName());
        CabsFaqActivity faqScreen = Robolectric.buildActivity(CabsFaqActivity.class, faq).setup().visible().get();
        assertTrue(Screens.visibleTexts(faqScreen).toString(), Screens.visibleTexts(faqScreen).contains("FAQ"));
        assertEquals(faqScreen.getString(R.string.tz_cabs_faq_url), shadowOf((WebView) faqScreen.findViewById(R.id.webv)).getLastLoadedUrl());
    }

    @Test
    public void confirmingAsksForOneOfTheCabsPaymentModesFirst() {
        CabsActivity activity = paymentCabDetails(true, ",\"paymentModes\":{\"title\":\"Pay by\",\"data\":["
                + "{\"payment_method_id\":\"m1\",\"name\":\"Cash\",\"type\":\"cash\"},"
                + "{\"payment_method_id\":\"m2\",\"name\":\"Wallet\",\"type\":\"wallet\"}]}");
        activity.findViewById(R.id.btn_primary_cta).performClick();
        AlertDialog modes = Screens.waitFor(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        ArrayList<View> wallet = new ArrayList<>();
        modes.getWindow().getDecorView().findViewsWithText(wallet, "Wallet", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(wallet.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** The shown toolbar item of the cab screen, once it has a size. */
    private static View toolbarItem(CabsActivity activity, int id) {
        return Screens.waitFor(() -> {
            View item = activity.findViewById(id);
            return item != null && item.isShown() && item.getWidth() > 0 ? item : null;
        });
    }

    /** Opens the booking details of a cab of the payment flow for the picked pickup and, if asked, drop. */
    private static CabsActivity paymentCabDetails(boolean withDrop) {
        return paymentCabDetails(withDrop, "");
    }

    /** As above, with more fields (a leading comma) in the cab's details. */
    private static CabsActivity paymentCabDetails(boolean withDrop, String detailsExtra) {
        Screens.signIn();
        BackendApplication.answer("/nodeapi/v7/cabs/services", "{\"data\":[{\"service_type\":\"uber\",\"tab_name\":\"Uber\","
                + "\"tab_urls\":[{\"url_name\":\"all\",\"url_value\":\"uber\"}]}]}");
        BackendApplication.answer("/nodeapi/v2/cabs/list/uber", "[{\"type\":\"cab\",\"data\":{\"name\":\"UberGo\",\"type\":\"uber\","
                + "\"cab_id\":\"c7\",\"service_type\":\"cab\",\"authenticated\":true,\"inapp\":true,\"eta\":4,\"eta_text\":\"4 min\","
                + "\"price_estimate\":\"180\",\"is_payment_flow_enabled\":1}}]");
        BackendApplication.answer("/nodeapi/v7/cabs/details", "{\"orderBO\":{\"order\":{\"id\":601,\"price\":{\"amount\":180},"
                + "\"fareAmount\":{\"rideAmount\":180,\"remainingAmount\":180}}},"
                + "\"categoryDataBO\":{\"type\":\"uber\",\"etaText\":\"4 min\",\"estimate\":\"180\",\"info\":{\"title\":\"UberGo\"},"
                + "\"cta\":{\"primary\":{\"text\":\"Confirm booking\",\"actionType\":1}}" + detailsExtra + "}}");
        BackendApplication.answer("/nodeapi/v2/cabs/track/601", "{\"order_id\":601,\"order_status\":\"ORDER_VERIFIED\",\"type\":\"uber\","
                + "\"service_type\":\"cab\",\"driver\":{\"name\":\"Ravi\",\"number\":\"9800000001\"},"
                + "\"cab\":{\"number\":\"KA01 1234\",\"model\":\"Swift\",\"type\":\"UberGo\"},"
                + "\"cab_current_location\":{\"lat\":12.98,\"long\":77.60},\"pickup\":{\"address\":\"MG Road\",\"lat\":12.9716,\"long\":77.5946}}");
        CabsActivity activity = Robolectric.buildActivity(CabsActivity.class,
                DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/cabs").getIntent()).setup().get();
        pick(activity, R.id.tv_cabs_pick_location, "MG Road", 12.97, 77.59);
        if (withDrop) {
            pick(activity, R.id.tv_cabs_drop_location, "Airport", 13.19, 77.70);
        }

        RecyclerView cabs = Screens.waitFor(() -> Screens.visibleTexts(activity).contains("UberGo")
                ? (RecyclerView) activity.findViewById(R.id.rv_cab_listing) : null);
        cabs.getChildAt(1).performClick();
        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Confirm booking") ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /nodeapi/v7/cabs/details"));
        return activity;
    }

    /** Books a cab of the payment flow, pays for it and tracks the ride until its driver is shown. */
    private static CabsActivity rideWithDriver() {
        CabsActivity activity = paymentCabDetails(true);
        activity.findViewById(R.id.btn_primary_cta).performClick();
        ShadowActivity.IntentForResult review = Screens.waitFor(() -> shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(CabsOrderReviewActivity.class.getName(), review.intent.getComponent().getClassName());
        CabOptionsResponse order = (CabOptionsResponse) review.intent.getSerializableExtra(CabsOrderReviewActivity.KEY_ORDER_REVIEW_DATA);
        assertEquals(601, order.order.order.id);

        // Back from the gateway, the review opens with the order id alone and polls the order until its status is final.
        BackendApplication.answer("/checkout/v6/order/summary", "{\"status\":2}");
        CabsOrderReviewActivity polling = Robolectric.buildActivity(CabsOrderReviewActivity.class,
                CabsOrderReviewActivity.createIntentWithOrderId(activity, order.order.order.id, true)).setup().get();
        Intent status = Screens.waitFor(() -> polling.isFinishing() ? shadowOf(polling).getResultIntent() : null);
        assertEquals(2, status.getIntExtra(CabsOrderReviewActivity.KEY_ORDER_STATUS, -1));
        assertTrue(BackendApplication.requests.toString(), BackendApplication.requests.contains("GET /checkout/v6/order/summary?orderId=601"));
        shadowOf(activity).receiveResult(review.intent, shadowOf(polling).getResultCode(), status);
        Screens.waitFor(() -> BackendApplication.requests.contains("GET /nodeapi/v2/cabs/track/601") ? true : null);
        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Ravi") ? true : null);
        assertTrue(Screens.visibleTexts(activity).toString(), Screens.visibleTexts(activity).containsAll(Arrays.asList("KA01 1234", "Swift")));
        return activity;
    }

    /** Taps the pickup or drop field and answers the place picker that it opens. */
    static void pick(CabsActivity activity, int field, String address, double lat, double lon) {
        activity.findViewById(field).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        UserLocation place = new UserLocation();
        place.lat = lat;
        place.lon = lon;
        place.formattedAddress = address;
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(LocationPickerActivityV2.PICKER_PLACE_KEY, place));
    }
}
