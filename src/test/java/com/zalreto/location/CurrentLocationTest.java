package com.zalreto.location;

import com.zalreto.DeviceGeocoder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalreto.Screens;
import com.zalreto.controller.UserManager;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The side menu's "Set location": the picker's "use my current location" row turns the device's fix into an
 * address, shown and returned; the home screen stores it as the user's location and the menu shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class CurrentLocationTest {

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

        Screens.signIn();
        ActivityController<LandingActivity> homeController = Robolectric.buildActivity(LandingActivity.class,
                new Intent(app, LandingActivity.class)).setup();
        LandingActivity home = homeController.get();
        Toolbar toolbar = home.findViewById(R.id.landing_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick(); // the menu button opens the side menu
            }
        }
        ShadowLooper.idleMainLooper();
        ViewGroup menu = home.findViewById(android.R.id.list);
        menu.getChildAt(0).performClick(); // "Set location"
        ShadowActivity.IntentForResult opened = Screens.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
            return next == null || next.requestCode == 200 ? next : null;
        });
        LocationPickerActivityV2 picker = Robolectric.buildActivity(LocationPickerActivityV2.class, opened.intent).setup().get();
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

        homeController.pause();
        shadowOf(home).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        homeController.resume();
        assertEquals(12.96, UserManager.getInstance().getLocation().lat, 0.001);
        assertTrue(((TextView) menu.getChildAt(0).findViewById(R.id.tv_option)).getText().toString().startsWith("4 Residency Road"));
    }
}
