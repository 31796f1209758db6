package com.zalreto.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Picking a place: the picker as the cabs screens open it shows the user's saved home address and
 * returns it when tapped; an address that the user adds is saved on the backend under its tag.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {

    /** The picker with the extras that the cabs screens pass. */
    private static Intent cabsPicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationPickerActivityV2.class);
        intent.putExtra("accuracy", 100);
        intent.putExtra("category", "cabs");
        intent.putExtra("company", "uber");
        intent.putExtra("fetch_home_work_address", true);
        return intent;
    }

    @Test
    public void savedHomeAddressIsShownAndPicked() {
        Screens.signIn();
        BackendApplication.answer("category/addresses", "{\"category_addresses\":[{\"id\":5,\"tag\":\"home\","
                + "\"address\":\"12 MG Road, Bengaluru\",\"latitude\":12.97,\"longitude\":77.59}]}");

        LocationPickerActivityV2 picker = Robolectric.buildActivity(LocationPickerActivityV2.class, cabsPicker()).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(picker).contains("12 MG Road, Bengaluru") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /consumers/v1/customers/me/category/addresses?company=uber&category=cabs")
                || BackendApplication.requests.contains("GET /consumers/v1/customers/me/category/addresses?category=cabs&company=uber"));

        picker.findViewById(R.id.rl_home_location).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        UserLocation picked = (UserLocation) shadowOf(picker).getResultIntent()
                .getSerializableExtra(LocationPickerActivityV2.PICKER_PLACE_KEY);
        assertEquals("12 MG Road, Bengaluru", picked.formattedAddress);
        assertEquals(12.97, picked.lat, 0.001);
    }

    @Test
    public void addedHomeAddressIsSavedOnTheBackend() {
        Screens.signIn();
        BackendApplication.answer("category/addresses", "{\"category_addresses\":[]}");
        LocationPickerActivityV2 picker = Robolectric.buildActivity(LocationPickerActivityV2.class, cabsPicker()).setup().get();
        ShadowLooper.idleMainLooper();

        // No home address yet: the row opens the screen that adds one, which opens a picker.
        picker.findViewById(R.id.rl_home_location).performClick();
        Intent add = shadowOf(picker).getNextStartedActivity();
        assertEquals(UpdateAddressActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("home", add.getStringExtra(LocationPickerActivityV2.LOCATION_TAG_KEY));
        UpdateAddressActivity update = Robolectric.buildActivity(UpdateAddressActivity.class, add).setup().get();
        Intent pick = shadowOf(update).getNextStartedActivity();
        ActivityController<LocationPickerActivityV2> secondPicker = Robolectric.buildActivity(LocationPickerActivityV2.class, pick).setup();
        LocationPickerActivityV2 second = secondPicker.get();

        // The place typed and tapped among the search results goes back to the adding screen.
        BackendApplication.answer("autocomplete/json", "{\"up\":1,\"body\":{\"status\":\"OK\",\"predictions\":["
                + "{\"description\":\"5 Park Lane, Kolkata\",\"place_id\":\"p1\"},{\"description\":\"7 Park Street, Kolkata\",\"place_id\":\"p2\"}]}}");
        BackendApplication.answer("details/json", "{\"up\":1,\"body\":{\"result\":{\"formatted_address\":\"7 Park Street, Kolkata\","
                + "\"geometry\":{\"location\":{\"lat\":22.55,\"lng\":88.35}},\"address_components\":[]}}}");
        ((EditText) second.findViewById(R.id.search_bar)).setText("Park");
        View row = Screens.waitFor(() -> {
            RecyclerView results = second.findViewById(R.id.rv_results);
            return results != null && results.getChildCount() > 1 && results.getChildAt(1).getHeight() > 0 ? results.getChildAt(1) : null;
        });
        row.performClick();
        Screens.waitFor(() -> second.isFinishing() ? true : null);
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.contains("details/json?placeid=p2")));
        secondPicker.pause().stop().destroy();
        BackendApplication.answer("category/addresses", "{\"id\":9,\"tag\":\"home\",\"address\":\"7 Park Street, Kolkata\"}");
        shadowOf(update).receiveResult(pick, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());

        Screens.waitFor(() -> shadowOf(update).getResultIntent());
        assertTrue(BackendApplication.requests.contains("POST /consumers/v1/customers/me/category/addresses"));
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        assertEquals(9, shadowOf(update).getResultIntent().getIntExtra(LocationPickerActivityV2.ADDRESS_ID_KEY, 0));
        UserLocation saved = (UserLocation) shadowOf(update).getResultIntent().getSerializableExtra("home");
        assertEquals("7 Park Street, Kolkata", saved.formattedAddress);
    }

    @Test
    public void suggestionTappedAfterThePickerComesBackIsPickedOnce() {
        Screens.signIn();
        BackendApplication.answer("category/addresses", "{\"category_addresses\":[]}");
        BackendApplication.answer("autocomplete/json", "{\"up\":1,\"body\":{\"status\":\"OK\",\"predictions\":["
                + "{\"description\":\"5 Park Lane, Kolkata\",\"place_id\":\"p1\"},{\"description\":\"7 Park Street, Kolkata\",\"place_id\":\"p2\"}]}}");
        BackendApplication.answer("details/json", "{\"up\":1,\"body\":{\"result\":{\"formatted_address\":\"7 Park Street, Kolkata\","
                + "\"geometry\":{\"location\":{\"lat\":22.55,\"lng\":88.35}},\"address_components\":[]}}}");
        ActivityController<LocationPickerActivityV2> controller = Robolectric.buildActivity(LocationPickerActivityV2.class, cabsPicker()).setup();
        LocationPickerActivityV2 picker = controller.get();
        ((EditText) picker.findViewById(R.id.search_bar)).setText("Park");
        View row = Screens.waitFor(() -> {
            RecyclerView results = picker.findViewById(R.id.rv_results);
            return results != null && results.getChildCount() > 1 && results.getChildAt(1).getHeight() > 0 ? results.getChildAt(1) : null;
        });

        // The user leaves the app and comes back to the picker, then taps a place.
        controller.pause().stop().restart().start().resume();
        row.performClick();

        Screens.waitFor(() -> picker.isFinishing() ? true : null);
        assertEquals(1, BackendApplication.requests.stream().filter(r -> r.contains("details/json?placeid=p2")).count());
        UserLocation picked = (UserLocation) shadowOf(picker).getResultIntent().getSerializableExtra(LocationPickerActivityV2.PICKER_PLACE_KEY);
        assertEquals("7 Park Street, Kolkata", picked.formattedAddress);
    }
}
