package com.valvaro.homeservices;

import com.zalreto.DeviceGeocoder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2AddressListActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2SlotsActivity;
import com.valvaro.homeservices.homeservicesv2.helpers.SavedLocationStore;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Adding a new service address on the way to the slots: the map point, the form, the saved address booked at. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class HomeServiceAddAddressTest {

    static final String ADDRESSES = "{\"status\":\"success\",\"category_addresses\":[{\"id\":\"7\",\"first_name\":\"Asha\","
            + "\"address\":\"12 MG Road\",\"tag\":\"home\",\"latitude\":12.97,\"longitude\":77.59}]}";

    static final String SLOTS = "{\"isValid\":true,\"productId\":\"31\",\"vendorId\":\"5\",\"slotDates\":[{\"date\":\"2027-01-05\","
            + "\"slotsDivision\":[{\"slotKey\":\"Morning\",\"slotValues\":[{\"slotId\":\"s9\",\"slotStartTime\":\"10:00\",\"slotEndTime\":\"12:00\"}]}]}]}";

    @Test
    public void aPointPickedOnTheMapIsSavedFromTheFormAndItsSlotsOpen() throws InterruptedException {
        Screens.signIn();
        DeviceGeocoder.addresses = Collections.singletonList(new Address(Locale.getDefault()));
        DeviceGeocoder.addresses.get(0).setAddressLine(0, "4 Residency Road, Bengaluru");
        UserLocation here = new UserLocation();
        here.formattedAddress = "12 MG Road";
        here.lat = 12.97;
        here.lon = 77.59;
        UserManager.getInstance().saveLocation(here);
        BackendApplication.answer("address/get", ADDRESSES);
        BackendApplication.answer("v2/slots", SLOTS);
        BackendApplication.answer("address/save", "{\"id\":\"8\",\"first_name\":\"Ravi\",\"address\":\"4 Residency Road, Bengaluru\","
                + "\"tag\":\"Home\",\"latitude\":12.97,\"longitude\":77.59}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservicesv2/slots?id=31&vendorId=5&quantity=2")).getIntent();
        HomeServicesV2AddressListActivity addresses = Robolectric.buildActivity(HomeServicesV2AddressListActivity.class, intent).setup().get();
        Screens.waitFor(() -> shows(addresses.getWindow().getDecorView(), "12 MG Road"));
        // The "add address" row closes the list.
        RecyclerView rows = addresses.findViewById(R.id.tz_rec_content_view);
        int last = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(last);
        View addRow = Screens.waitFor(() -> rows.findViewHolderForAdapterPosition(last) != null ? rows.findViewHolderForAdapterPosition(last).itemView : null);
        addRow.findViewById(R.id.tz_add_address_cta).performClick();

        View pick = Screens.waitFor(() -> addresses.findViewById(R.id.pick_location_button));
        // The map asks for the location permission (not granted: the camera stays at the user's location).
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(addresses).getNextStartedActivity().getAction());
        pick.performClick();
        // Slots are asked for the map's centre (the user's location) before the point is taken.
        EditText name = Screens.waitFor(() -> addresses.findViewById(R.id.address_form_name));
        assertTrue(BackendApplication.requests.contains("POST /home-services/v2/slots"));
        assertEquals("4 Residency Road, Bengaluru",
                ((EditText) addresses.findViewById(R.id.address_form_street_locality)).getText().toString());
        name.setText("Ravi");
        ((EditText) addresses.findViewById(R.id.address_form_building_flatNumber)).setText("Flat 3");
        // The Home, Work and Other tags lie on screen, each with its word inside it; the fields say what they take.
        View home = addresses.findViewById(R.id.tag_home_layout);
        Screens.assertOnScreen(home);
        Screens.assertOnScreen(addresses.findViewById(R.id.tag_work_layout));
        Screens.assertOnScreen(addresses.findViewById(R.id.tag_other_layout));
        assertEquals("Home", ((TextView) home.findViewById(R.id.tag_home_text)).getText().toString());
        assertEquals("Work", ((TextView) addresses.findViewById(R.id.tag_work_layout).findViewById(R.id.tag_work_text)).getText().toString());
        assertEquals("Other", ((TextView) addresses.findViewById(R.id.tag_other_layout).findViewById(R.id.tag_other_text)).getText().toString());
        assertEquals("Flat / building", String.valueOf(((EditText) addresses.findViewById(R.id.address_form_building_flatNumber)).getHint()));
        assertEquals("Name", String.valueOf(name.getHint()));
        home.performClick();
        addresses.findViewById(R.id.btn_save_address).performClick();

        Intent slotsIntent = Screens.waitFor(() -> shadowOf(addresses).getNextStartedActivity());
        assertEquals(HomeServicesV2SlotsActivity.class.getName(), slotsIntent.getComponent().getClassName());
        assertEquals("31", ((HomeServicesV2IntentModel) Parcels.unwrap(slotsIntent.getParcelableExtra("intent_model"))).itemId);
        String saved = null;
        RecordedRequest request;
        while ((request = BackendApplication.server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            saved = request.getPath().contains("address/save") ? request.getBody().readUtf8() : saved;
        }
        assertTrue(saved, saved.contains("\"first_name\":\"Ravi\"") && saved.contains("\"flatNo\":\"Flat 3\"") && saved.contains("\"tag\":\"Home\""));
        assertEquals("8", new SavedLocationStore().get().id);
        assertTrue(addresses.isFinishing());
        HomeServicesV2SlotsActivity slots = Robolectric.buildActivity(HomeServicesV2SlotsActivity.class, slotsIntent).setup().get();
        Screens.waitFor(() -> shows(slots.getWindow().getDecorView(), "4 Residency Road"));
    }

    /** True once a text view under the view shows the part. */
    static Boolean shows(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), part) != null) {
                return true;
            }
        }
        return null;
    }
}
