package com.zalreto.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

/** Editing a saved address from the picker as the cabs screens open it: the new place replaces the saved one on the backend. */
@RunWith(RobolectricTestRunner.class)
public class EditSavedAddressTest {

    @Test
    public void theEditedHomeAddressIsUpdatedOnTheBackend() {
        Screens.signIn();
        BackendApplication.answer("category/addresses", "{\"category_addresses\":[{\"id\":5,\"tag\":\"home\","
                + "\"address\":\"12 MG Road, Bengaluru\",\"latitude\":12.97,\"longitude\":77.59}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationPickerActivityV2.class);
        intent.putExtra("accuracy", 100);
        intent.putExtra("category", "cabs");
        intent.putExtra("company", "uber");
        intent.putExtra("fetch_home_work_address", true);
        LocationPickerActivityV2 picker = Robolectric.buildActivity(LocationPickerActivityV2.class, intent).setup().get();
        View edit = picker.findViewById(R.id.iv_edit_home_icon);
        Screens.waitFor(() -> edit.getVisibility() == View.VISIBLE ? true : null);

        edit.performClick();
        Intent update = shadowOf(picker).getNextStartedActivity();
        assertEquals(UpdateAddressActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(5, update.getIntExtra(LocationPickerActivityV2.ADDRESS_ID_KEY, 0));
        UpdateAddressActivity updater = Robolectric.buildActivity(UpdateAddressActivity.class, update).setup().get();
        Intent pick = shadowOf(updater).getNextStartedActivity();
        ActivityController<LocationPickerActivityV2> secondPicker = Robolectric.buildActivity(LocationPickerActivityV2.class, pick).setup();

        UserLocation place = new UserLocation();
        place.formattedAddress = "3 Residency Road, Bengaluru";
        place.lat = 12.96;
        place.lon = 77.60;
        secondPicker.get().onLocationSelected(place);
        LocationPickerActivityV2 second = secondPicker.get();
        secondPicker.pause().stop().destroy();
        shadowOf(updater).receiveResult(pick, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());

        Screens.waitFor(() -> shadowOf(updater).getResultIntent());
        assertTrue(BackendApplication.requests.contains("PUT /consumers/v1/customers/me/category/addresses/5"));
        assertEquals(Activity.RESULT_OK, shadowOf(updater).getResultCode());
        assertEquals(5, shadowOf(updater).getResultIntent().getIntExtra(LocationPickerActivityV2.ADDRESS_ID_KEY, 0));
        assertEquals("3 Residency Road, Bengaluru", ((UserLocation) shadowOf(updater).getResultIntent().getSerializableExtra("home")).formattedAddress);
    }
}
