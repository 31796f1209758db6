package com.valvaro.homeservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2AddressListActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2ListingActivity;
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
import org.robolectric.RuntimeEnvironment;

/** Choosing a product's quantity in a category's product listing, and proceeding with it to the address and slot. */
@RunWith(RobolectricTestRunner.class)
public class HomeServiceProductQuantityTest {

    static final String PRODUCTS = "{\"productParent\":{\"productTitle\":\"Sofa cleaning\",\"currencySymbol\":\"Rs \","
            + "\"productList\":[{\"productId\":\"41\",\"productName\":\"Fabric sofa\",\"minQuantity\":1,\"maxQuantity\":3,"
            + "\"deeplink\":\"garmefen://garmefen/homeservicesv2/slots?id=41\",\"priceRules\":["
            + "{\"quantity\":\"1\",\"value\":\"299\"},{\"quantity\":\"2\",\"value\":\"549\"},{\"quantity\":\"3\",\"value\":\"799\"}]}]}}";

    @Test
    public void plusAndMinusStepThroughTheQuantitiesAndContinueCarriesTheChosenOneToTheAddress() {
        userNearby();
        BackendApplication.answer("list-category", PRODUCTS);
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservicesv2/list?id=12&hasProducts=true")).getIntent();
        assertEquals(HomeServicesV2ListingActivity.class.getName(), intent.getComponent().getClassName());
        HomeServicesV2ListingActivity listing = Robolectric.buildActivity(HomeServicesV2ListingActivity.class, intent).setup().get();
        Screens.waitFor(() -> shows(listing, "Fabric sofa"));
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /home-services/v2/list-category")));
        Button proceed = listing.findViewById(R.id.tz_continue_button);
        assertFalse(proceed.isEnabled());

        // Picking the product shows its quantity and price and enables the proceed bar.
        listing.findViewById(R.id.tz_product_list_item_main_container).performClick();
        TextView quantity = Screens.waitFor(() -> shownQuantity(listing));
        assertEquals("1", quantity.getText().toString());
        assertTrue(proceed.isEnabled());
        View row = quantity;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        TextView price = row.findViewById(R.id.tz_tv_product_price);
        assertTrue(price.getText().toString(), price.getText().toString().endsWith("299"));

        row.findViewById(R.id.tz_product_quantity_plus).performClick();
        Screens.waitFor(() -> price.getText().toString().endsWith("549") ? true : null);
        row.findViewById(R.id.tz_product_quantity_plus).performClick();
        Screens.waitFor(() -> price.getText().toString().endsWith("799") ? true : null);
        assertEquals("3", quantity.getText().toString());
        row.findViewById(R.id.tz_product_quantity_minus).performClick();
        Screens.waitFor(() -> price.getText().toString().endsWith("549") ? true : null);
        assertEquals("2", quantity.getText().toString());

        proceed.performClick();
        Intent next = Screens.waitFor(() -> {
            Intent started = shadowOf(listing).getNextStartedActivity();
            return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
        // No home-services address is saved yet: the address first, then the slot for the chosen quantity.
        assertEquals(HomeServicesV2AddressListActivity.class.getName(), next.getComponent().getClassName());
        HomeServicesV2IntentModel model = Parcels.unwrap(next.getParcelableExtra("intent_model"));
        assertEquals("41", model.itemId);
        assertEquals("2", model.itemQuantity);
        assertTrue(model.redirectToSlot);
    }

    @Test
    public void aChosenProductPricedOnInspectionShowsItsInspectionMessage() {
        userNearby();
        BackendApplication.answer("list-category", PRODUCTS.replaceAll("\\{\"quantity\":\"1\".*\"799\"\\}",
                "{\"quantity\":\"1\",\"inspectionMsg\":\"Priced after a visit\"}"));
        HomeServicesV2ListingActivity listing = Robolectric.buildActivity(HomeServicesV2ListingActivity.class, DeepLinkRouter
                .resolveIntent(Uri.parse("garmefen://garmefen/homeservicesv2/list?id=12&hasProducts=true")).getIntent()).setup().get();
        Screens.waitFor(() -> shows(listing, "Fabric sofa"));
        listing.findViewById(R.id.tz_product_list_item_main_container).performClick();
        Screens.waitFor(() -> shows(listing, "Priced after a visit"));
    }

    /** The quantity text of the product row, once it shows. */
    static TextView shownQuantity(HomeServicesV2ListingActivity listing) {
        TextView quantity = listing.findViewById(R.id.tz_tv_product_quantity);
        return quantity != null && quantity.isShown() ? quantity : null;
    }

    /** A signed-in user whose saved location the listing uses (the GPS is off). */
    static void userNearby() {
        Screens.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        UserLocation location = new UserLocation();
        location.formattedAddress = "12 MG Road";
        location.lat = 12.97;
        location.lon = 77.59;
        UserManager.getInstance().saveLocation(location);
    }

    /** True once the screen shows the text, letting the screen lay out (draw frames) meanwhile. */
    static Boolean shows(android.app.Activity screen, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return Screens.visibleTexts(screen).contains(text) ? true : null;
    }
}
