package com.library.zomato.ordering.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.SdkDefaults;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.UserAddress;
import com.valvaro.zomato.ZomatoModule;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The delivery address at checkout: the user's saved addresses from the ordering server; picking one moves on to payment. The
 * restaurant listing's location screen: the saved addresses, the localities nearby and those found for a typed name; a
 * locality tapped closes it and the listing searches restaurants there.
 */
@RunWith(RobolectricTestRunner.class)
public class ZomatoAddressSelectionTest {

    @Test
    public void aSavedAddressTheRestaurantDeliversToIsChosenAndCheckoutMovesOnToPayment() {
        Screens.signIn();
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString()).commit();
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
        BackendApplication.answer("get_user_addresses_with_subzones.xml", "{\"user\":{\"id\":5,\"addresses\":["
                + "{\"id\":9,\"alias\":\"Home\",\"address\":\"12 MG Road\",\"is_delivery_location_for_restaurant\":1},"
                + "{\"id\":10,\"alias\":\"Office\",\"address\":\"1 Far Lane\",\"is_delivery_location_for_restaurant\":0}]},"
                + "\"delivery_subzones\":[]}");
        // As DeliveryMenuActivity.proceed builds it for a verified phone and no known address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZFragmentContainerActivity.class)
                .putExtra("res_id", 42).putExtra("city_id", 1).putExtra("currency", "Rs.")
                .putExtra("order", new Order()).putExtra("AddressSelectionFragment", true);
        ZFragmentContainerActivity screen = Robolectric.buildActivity(ZFragmentContainerActivity.class, intent).setup().get();

        LinearLayout valid = Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            LinearLayout list = (LinearLayout) screen.findViewById(R.id.valid_addresses_internal_container);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        View home = valid.getChildAt(0);
        assertEquals("Home", ((TextView) home.findViewById(R.id.address_alias)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invalid_addresses_container).getVisibility());
        assertTrue(BackendApplication.requests.stream()
                .anyMatch(r -> r.startsWith("POST /v2/order/address/get_user_addresses_with_subzones.xml?res_id=42")));

        home.performClick();
        ShadowLooper.idleMainLooper();
        Fragment payment = screen.getFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(String.valueOf(payment), payment instanceof PaymentDetailsFragment);
        assertEquals(9, ((UserAddress) payment.getArguments().getSerializable("selectedAddress")).getId());
    }

    @Test
    public void theRestaurantListingsLocationScreenListsTheSavedAddressesAndTheLocalitiesSearchedAndTheOneTappedIsSearchedFor() {
        Screens.signIn();
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString()).commit();
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
        BackendApplication.answer("get_user_addresses.xml", "{\"id\":5,\"addresses\":["
                + "{\"id\":9,\"alias\":\"Home\",\"address\":\"12 MG Road\"},{\"id\":10,\"alias\":\"Office\",\"address\":\"1 Far Lane\"}]}");
        BackendApplication.answer("&q=Indi", "{\"locations\":[{\"id\":77,\"name\":\"Indiranagar\",\"type\":\"delivery_subzone\"},"
                + "{\"id\":79,\"name\":\"Indiranagar Extension\",\"type\":\"delivery_subzone\"}]}");
        BackendApplication.answer("location_search.xml", "{\"locations\":[{\"id\":70,\"name\":\"MG Road\"},{\"id\":71,\"name\":\"Koramangala\"}]}");
        // As FoodCartActivity opens the listing for a closed restaurant; with no place known yet it offers the choice.
        RestaurantListActivity listing = Robolectric.buildActivity(RestaurantListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RestaurantListActivity.class)).setup().visible().get();
        View select = listing.findViewById(R.id.location_manual_select);
        Screens.assertOnScreen(select);
        select.performClick();
        Intent next = shadowOf(listing).getNextStartedActivityForResult().intent;
        LocationSelectionActivity screen = Robolectric.buildActivity(LocationSelectionActivity.class, next).setup().visible().get();

        Screens.waitFor(() -> Screens.visibleTexts(screen).contains("Koramangala") && Screens.visibleTexts(screen).contains("Office") ? true : null);
        assertTrue(Screens.visibleTexts(screen).toString(), Screens.visibleTexts(screen).contains("1 Far Lane"));
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.contains("/v2/order/address/get_user_addresses.xml")));

        ((EditText) screen.getSupportActionBar().getCustomView().findViewById(R.id.locality)).setText("Indi");
        Screens.waitFor(() -> Screens.visibleTexts(screen).contains("Indiranagar Extension") ? true : null);
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.contains("location_search.xml") && r.contains("&q=Indi")));

        // The second locality found is tapped: the screen closes with it, and the listing searches restaurants there.
        View extension = (View) textView(screen.getWindow().getDecorView(), "Indiranagar Extension").getParent();
        Screens.assertOnScreen(extension);
        extension.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        shadowOf(listing).receiveResult(next, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.waitFor(() -> BackendApplication.requests.stream()
                .anyMatch(r -> r.contains("/v2/order/search.xml") && r.contains("&delivery_subzone_id=79&")) ? true : null);
        assertEquals("Indiranagar Extension", ((TextView) listing.findViewById(R.id.locality_header)).getText().toString());
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
