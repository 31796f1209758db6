package com.zalreto.activity.user;

import com.zalreto.DeviceGeocoder;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.location.Address;
import android.widget.EditText;

import com.zalreto.places.services.GeoAddressIntentService;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import okhttp3.mockwebserver.RecordedRequest;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Saved addresses, as the profile link opens them: the user's addresses are listed, the last row adds one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class SavedAddressesTest {

    @Test
    public void savedAddressesAreListedAndTheLastRowAddsOne() throws InterruptedException {
        Screens.signIn();
        Address place = new Address(Locale.getDefault());
        place.setAddressLine(0, "4 FC Road, Pune");
        place.setLatitude(18.52);
        place.setLongitude(73.85);
        DeviceGeocoder.addresses = Collections.singletonList(place);
        BackendApplication.answer("customers/me/addresses", "{\"addresses\":[{\"id\":3,\"line1\":\"12 MG Road\","
                + "\"city\":\"Bengaluru\",\"zipcode\":\"560001\",\"tag\":\"home\"}]}");
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/user/address").getIntent();
        assertEquals(UserAddressListActivity.class.getName(), intent.getComponent().getClassName());
        UserAddressListActivity list = Robolectric.buildActivity(UserAddressListActivity.class, intent).setup().get();

        Screens.waitFor(() -> shown(list.getWindow().getDecorView(), "12 MG Road,\nBengaluru - 560001"));
        assertEquals(true, BackendApplication.requests.contains("GET /consumers/v1/customers/me/addresses/"));

        android.support.v7.widget.RecyclerView rows = list.findViewById(com.zalreto.directtalk.R.id.lv_user_address);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(AddNewAddressActivity.class.getName(), add.getComponent().getClassName());

        // A typed address is geocoded by its city and state, then saved with that place's coordinates.
        BackendApplication.answer("masterdata/v4/state", "[{\"id\":1,\"stateName\":\"Karnataka\"},{\"id\":2,\"stateName\":\"Maharashtra\"}]");
        AddNewAddressActivity form = Robolectric.buildActivity(AddNewAddressActivity.class, add).setup().get();
        Screens.waitFor(() -> BackendApplication.requests.contains("GET /masterdata/v4/state") ? true : null);
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(com.zalreto.directtalk.R.id.et_first_name)).setText("Ravi");
        ((EditText) form.findViewById(com.zalreto.directtalk.R.id.et_last_name)).setText("Rao");
        ((EditText) form.findViewById(com.zalreto.directtalk.R.id.et_address)).setText("4 FC Road");
        ((EditText) form.findViewById(com.zalreto.directtalk.R.id.et_locality)).setText("Shivajinagar");
        ((EditText) form.findViewById(com.zalreto.directtalk.R.id.et_city)).setText("Pune");
        ((EditText) form.findViewById(com.zalreto.directtalk.R.id.et_state)).setText("Maharashtra");
        ((EditText) form.findViewById(com.zalreto.directtalk.R.id.et_pin_code)).setText("411004");
        EditText tag = form.findViewById(com.zalreto.directtalk.R.id.et_tag);
        tag.requestRectangleOnScreen(new Rect(0, 0, tag.getWidth(), tag.getHeight()), true);
        Screens.assertOnScreen(tag);
        tag.setText("work");
        form.findViewById(com.zalreto.directtalk.R.id.btn_save_address).performClick();
        Intent geocode = shadowOf(form).getNextStartedService();
        while (!String.valueOf(geocode.getComponent()).contains(GeoAddressIntentService.class.getName())) {
            geocode = shadowOf(form).getNextStartedService(); // the app's own background services
        }
        Robolectric.buildIntentService(GeoAddressIntentService.class, geocode).create().handleIntent();
        Screens.waitFor(() -> form.isFinishing() ? true : null);
        String saved = null;
        RecordedRequest request;
        while ((request = BackendApplication.server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            saved = request.getMethod().equals("POST") && request.getPath().contains("me/addresses") ? request.getBody().readUtf8() : saved;
        }
        assertEquals(true, saved.contains("\"line1\":\"4 FC Road\"") && saved.contains("\"latitude\":18.52")
                && saved.contains("\"longitude\":73.85"));
    }

    /** The visible view showing text, or null, after one frame has passed. */
    private static View shown(View root, String text) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        return find(root, text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
