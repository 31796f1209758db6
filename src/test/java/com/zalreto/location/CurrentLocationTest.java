package com.zalreto.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.zalreto.Screens;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The picker's "use my current location" row: the device's fix is turned into an address, shown and returned. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CurrentLocationTest.DeviceGeocoder.class)
public class CurrentLocationTest {

    /** The device's geocoding service (Robolectric's answers no address for a new Geocoder). */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    public void currentLocationFillsThePlace() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager device = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "4 Residency Road, Bengaluru");
        address.setLatitude(12.96);
        address.setLongitude(77.60);
        DeviceGeocoder.addresses = Collections.singletonList(address);

        // As the side menu's location row opens the picker.
        Intent intent = new Intent(app, LocationPickerActivityV2.class).putExtra("current_location_option", true);
        LocationPickerActivityV2 picker = Robolectric.buildActivity(LocationPickerActivityV2.class, intent).setup().get();
        picker.findViewById(R.id.rl_auto_detect_location).performClick();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.96);
        fix.setLongitude(77.60);
        fix.setTime(System.currentTimeMillis());
        Screens.waitFor(() -> {
            device.simulateLocation(fix);
            return shadowOf(picker).getResultIntent();
        });

        assertEquals("4 Residency Road, Bengaluru", ((EditText) picker.findViewById(R.id.search_bar)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        UserLocation picked = (UserLocation) shadowOf(picker).getResultIntent()
                .getSerializableExtra(LocationPickerActivityV2.PICKER_PLACE_KEY);
        assertEquals(12.96, picked.lat, 0.001);
    }
}
