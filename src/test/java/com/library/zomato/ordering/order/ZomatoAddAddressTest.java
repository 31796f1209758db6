package com.library.zomato.ordering.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.SdkDefaults;
import com.library.zomato.ordering.data.Order;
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

/** Adding a delivery address at checkout: a typed locality brings the ordering server's suggestions, a picked one fills the form, the saved address becomes the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class ZomatoAddAddressTest {

    @Test
    public void aLocalityPickedFromTheSuggestionsIsSavedAndBecomesTheChosenAddress() {
        BackendApplication.answer("location_search.xml", "{\"locations\":[{\"id\":77,\"name\":\"Indiranagar\"},{\"id\":79,\"name\":\"Indiranagar Extension\"}]}");
        BackendApplication.answer("add_user_address.xml", "{\"id\":31,\"alias\":\"Office\",\"address\":\"4 Park Street\","
                + "\"delivery_subzone_id\":77,\"is_delivery_location_for_restaurant\":1}");
        ZFragmentContainerActivity selection = openAddressSelection();
        LinearLayout valid = (LinearLayout) selection.findViewById(R.id.valid_addresses_internal_container);
        Intent add = openAddAddress(selection);
        ZFragmentContainerActivity form = Robolectric.buildActivity(ZFragmentContainerActivity.class, add).setup().get();
        EditText locality = (EditText) Screens.waitFor(() -> form.findViewById(R.id.address_subzone));
        locality.setText("Indi");
        ExpandableListView suggestions = (ExpandableListView) form.findViewById(R.id.subzone_search_list_view);
        // The server's suggestions for the typed text follow the restaurant's delivery areas: the user scrolls to them.
        Screens.waitFor(() -> {
            suggestions.setSelection(suggestions.getCount() - 1);
            return row(suggestions, "Indiranagar Extension");
        });
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.contains("location_search.xml") && r.contains("&q=Indi")));
        suggestions.setSelection(0);
        Screens.waitFor(() -> row(suggestions, "Indiranagar")).performClick();
        assertEquals("Indiranagar", locality.getText().toString());

        ((EditText) form.findViewById(R.id.address_line_1)).setText("4 Park Street");
        ((EditText) form.findViewById(R.id.address_alias)).setText("Office");
        form.findViewById(R.id.save_btn).performClick();
        Screens.waitFor(() -> form.isFinishing() ? true : null);
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /v2/order/address/add_user_address.xml")));

        shadowOf(selection).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ShadowLooper.idleMainLooper();
        View office = valid.getChildAt(0);
        assertEquals("Office", ((TextView) office.findViewById(R.id.address_alias)).getText().toString());
        assertEquals("4 Park Street, Indiranagar", ((TextView) office.findViewById(R.id.address_text)).getText().toString());
        assertEquals(selection.getString(R.string.ziconfont_selected_radio_button),
                ((TextView) office.findViewById(R.id.address_selector)).getText().toString());
    }

    @Test
    public void saveIsRefusedForALocalityTypedButNotPickedFromTheSuggestions() {
        ZFragmentContainerActivity form = Robolectric.buildActivity(ZFragmentContainerActivity.class,
                openAddAddress(openAddressSelection())).setup().get();
        ((EditText) Screens.waitFor(() -> form.findViewById(R.id.address_subzone))).setText("Indiranagar");
        ((EditText) form.findViewById(R.id.address_line_1)).setText("4 Park Street");
        ((EditText) form.findViewById(R.id.address_alias)).setText("Office");
        form.findViewById(R.id.save_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, form.findViewById(R.id.address_subzone_error).getVisibility());
        assertFalse(form.isFinishing());
        assertFalse(BackendApplication.requests.stream().anyMatch(r -> r.contains("add_user_address.xml")));
    }

    @Test
    public void aDominosRestaurantsAddressFormShowsOnceItsLocalitiesLoad() {
        enterOrdering();
        BackendApplication.answer("dominos_localities.json", "{\"response\":{\"city\":{\"name\":\"Bengaluru\"},"
                + "\"localities\":[{\"locality\":{\"id\":1,\"name\":\"Indiranagar\"}}]}}");
        // As the restaurant search starts it for a restaurant of start type 1.
        ZFragmentContainerActivity form = Robolectric.buildActivity(ZFragmentContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZFragmentContainerActivity.class).putExtra("DominosUserAddressFragment", true).putExtra("res_id", 42)).setup().get();
        Screens.waitFor(() -> form.findViewById(R.id.addressLayout).isShown() ? true : null);
        assertTrue(Screens.visibleTexts(form).toString(), Screens.visibleTexts(form).contains("Locality"));
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /v2/order/dominos/dominos_localities.json")));
    }

    /** The checkout's address selection, as DeliveryMenuActivity.proceed opens it, once the saved addresses show. */
    private static ZFragmentContainerActivity openAddressSelection() {
        enterOrdering();
        BackendApplication.answer("get_user_addresses_with_subzones.xml", "{\"user\":{\"id\":5,\"addresses\":["
                + "{\"id\":9,\"alias\":\"Home\",\"address\":\"12 MG Road\",\"is_delivery_location_for_restaurant\":1}]},"
                + "\"delivery_subzones\":[{\"id\":77,\"name\":\"Indiranagar\"},{\"id\":78,\"name\":\"Koramangala\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZFragmentContainerActivity.class)
                .putExtra("res_id", 42).putExtra("city_id", 1).putExtra("currency", "Rs.")
                .putExtra("order", new Order()).putExtra("AddressSelectionFragment", true);
        ZFragmentContainerActivity selection = Robolectric.buildActivity(ZFragmentContainerActivity.class, intent).setup().get();
        Screens.waitFor(() -> {
            LinearLayout list = (LinearLayout) selection.findViewById(R.id.valid_addresses_internal_container);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        return selection;
    }

    /** Signed in, with the ordering library's server on this machine. */
    private static void enterOrdering() {
        Screens.signIn();
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString()).commit();
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
    }

    /** Taps "add address": the Intent of the add-address screen that the selection starts for its result. */
    private static Intent openAddAddress(ZFragmentContainerActivity selection) {
        selection.findViewById(R.id.add_address_container).performClick();
        return shadowOf(selection).getNextStartedActivityForResult().intent;
    }

    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(android.R.id.text1);
            if (name != null && text.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
