package com.library.zomato.ordering.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** The cart: dishes added from the restaurant's menu show in the cart bar; proceeding takes the cart to the delivery address. */
@RunWith(RobolectricTestRunner.class)
public class ZomatoCartTest {

    @Test
    public void twoDishesAddedFromTheMenuGoToCheckoutWithTheCart() {
        DeliveryMenuActivity menu = openMenu("{\"id\":3,\"name\":\"Paneer Roll\",\"price\":60},{\"id\":4,\"name\":\"Egg Roll\",\"price\":70}");

        Screens.waitFor(() -> addButtonOf(menu, "Paneer Roll")).performClick();
        TextView count = (TextView) menu.findViewById(R.id.cart_item_count);
        assertEquals(menu.getString(R.string.item_in_cart, 1), count.getText().toString());
        // The second dish: the list redraws the first with its quantity.
        Screens.waitFor(() -> addButtonOf(menu, "Egg Roll")).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(menu.getString(R.string.items_in_cart, 2), count.getText().toString());

        menu.findViewById(R.id.proceed_button).performClick(); // opens the cart
        View cart = menu.findViewById(R.id.cart_layout_container);
        TextView line = Screens.waitFor(() -> cart.getVisibility() == View.VISIBLE
                ? (TextView) menu.findViewById(R.id.cart_items_list_view).findViewById(R.id.delivery_menu_item_name) : null);
        assertEquals("Paneer Roll", line.getText().toString());
        // A tap on the open cart closes it, and the menu's cart button is back.
        Screens.assertOnScreen(cart);
        cart.performClick();
        Screens.waitFor(() -> cart.getVisibility() == View.GONE ? cart : null);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.cart_icon_container).getVisibility());
        menu.findViewById(R.id.proceed_button).performClick(); // opens the cart again
        Screens.waitFor(() -> cart.getVisibility() == View.VISIBLE ? cart : null);
        menu.findViewById(R.id.proceed_button).performClick(); // on to checkout
        Intent checkout = Screens.waitFor(() -> shadowOf(menu).getNextStartedActivity());
        assertEquals(ZFragmentContainerActivity.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getBooleanExtra("AddressSelectionFragment", false));
        Order order = (Order) checkout.getSerializableExtra("order");
        assertEquals(2, order.getDishes().size());
        assertEquals(3, order.getDishes().get(0).getItem_id()); // the dishes' "id"s from the menu
        assertEquals(4, order.getDishes().get(1).getItem_id());
    }

    @Test
    public void aDishWithOptionsOpensItsChoices() {
        DeliveryMenuActivity menu = openMenu("{\"id\":3,\"name\":\"Paneer Roll\",\"price\":60},{\"id\":5,\"name\":\"Combo Roll\",\"price\":90,"
                + "\"groups\":[{\"id\":7,\"name\":\"Size\",\"min\":1,\"max\":1,\"items\":[{\"id\":8,\"name\":\"Regular\",\"price\":0}]}]}");
        Screens.waitFor(() -> addButtonOf(menu, "Combo Roll")).performClick();
        ShadowLooper.idleMainLooper();
        // The dish's option groups (the menu's "groups") open the customise dialog with its group.
        android.app.DialogFragment choices = (android.app.DialogFragment) menu.getFragmentManager().findFragmentByTag("ItemSelectionDialog");
        assertTrue(com.valvaro.food.FoodOrderingTest.findShowing(choices.getDialog().getWindow().getDecorView(), "Size") != null);
    }

    @Test
    public void aDishWithAnEmptyGroupListGoesStraightToTheCart() {
        DeliveryMenuActivity menu = openMenu("{\"id\":3,\"name\":\"Paneer Roll\",\"price\":60,\"groups\":{\"group\":[]}}");
        Screens.waitFor(() -> addButtonOf(menu, "Paneer Roll")).performClick();
        ShadowLooper.idleMainLooper();
        // No option groups: no choices dialog, the dish is in the cart.
        assertEquals(null, menu.getFragmentManager().findFragmentByTag("ItemSelectionDialog"));
        assertEquals(menu.getString(R.string.item_in_cart, 1), ((TextView) menu.findViewById(R.id.cart_item_count)).getText().toString());
    }

    @Test
    public void anOptionsOwnChoicesShowUnderItsGroup() {
        DeliveryMenuActivity menu = openMenu("{\"id\":5,\"name\":\"Combo Roll\",\"price\":90,\"groups\":["
                + "{\"id\":7,\"name\":\"Size\",\"min\":1,\"max\":1,\"items\":[{\"id\":8,\"name\":\"Large\",\"price\":20,"
                + "\"groups\":[{\"id\":9,\"name\":\"Crust\",\"min\":0,\"max\":1,\"items\":[{\"id\":10,\"name\":\"Thin\",\"price\":0}]}]}]},"
                + "{\"id\":11,\"name\":\"Extras\",\"min\":0,\"max\":1,\"items\":[{\"id\":12,\"name\":\"Cheese\",\"price\":15}]}]}");
        Screens.waitFor(() -> addButtonOf(menu, "Combo Roll")).performClick();
        ShadowLooper.idleMainLooper();
        android.app.DialogFragment choices = (android.app.DialogFragment) menu.getFragmentManager().findFragmentByTag("ItemSelectionDialog");
        android.view.ViewGroup groups = (android.view.ViewGroup) choices.getDialog().findViewById(R.id.delivery_menu_item_groups_container);
        // Large, picked in Size, brings its own Crust choices: shown under Size, before Extras.
        View size = com.valvaro.food.FoodOrderingTest.findShowing(groups, "Size");
        while (size.getId() != R.id.delivery_menu_group_container) {
            size = (View) size.getParent();
        }
        size.performClick();
        android.app.Dialog sizes = ((android.app.DialogFragment) menu.getFragmentManager().findFragmentByTag("GroupSelectionDialog")).getDialog();
        ((View) com.valvaro.food.FoodOrderingTest.findShowing(sizes.getWindow().getDecorView(), "Large").getParent()).performClick();
        sizes.findViewById(R.id.confirm_group_selection).performClick();
        ShadowLooper.idleMainLooper();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < groups.getChildCount(); i++) {
            rows.append(((TextView) groups.getChildAt(i).findViewById(R.id.delivery_menu_group_name)).getText()).append(' ');
        }
        assertEquals("Size Crust Extras ", rows.toString());
    }

    @Test
    public void checkoutGoesOnInTheMenusCity() {
        DeliveryMenuActivity menu = openMenu("{\"id\":3,\"name\":\"Paneer Roll\",\"price\":60}");
        Screens.waitFor(() -> addButtonOf(menu, "Paneer Roll")).performClick();
        menu.findViewById(R.id.proceed_button).performClick(); // opens the cart
        Screens.waitFor(() -> menu.findViewById(R.id.cart_layout_container).getVisibility() == View.VISIBLE ? true : null);
        menu.findViewById(R.id.proceed_button).performClick(); // on to checkout
        Intent checkout = Screens.waitFor(() -> shadowOf(menu).getNextStartedActivity());
        assertEquals(5, checkout.getIntExtra("city_id", 0)); // the menu's "city_id"
    }

    /** The restaurant's menu with these dishes, as OrderSDK.startOnlineOrderingFromRestaurant opens it (ZomatoOrderingTest). */
    private static DeliveryMenuActivity openMenu(String dishes) {
        Screens.signIn();
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString()).commit();
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
        BackendApplication.answer("guest_login.xml", "{\"status\":\"success\",\"uuid\":\"guest-7\"}");
        BackendApplication.answer("order/menu.xml/42", "{\"city_id\":5,\"restaurant\":{\"id\":42,\"name\":\"Roll Point\",\"is_delivering_now\":1,\"delivery_info\":{}},"
                + "\"user\":{\"id\":5,\"phone\":\"9876543210\",\"is_phone_verified\":true},"
                + "\"menus\":[{\"id\":1,\"name\":\"Rolls\",\"categories\":[{\"id\":2,\"name\":\"Veg\",\"items\":[" + dishes + "]}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryMenuActivity.class).putExtra("res_id", 42);
        return Robolectric.buildActivity(DeliveryMenuActivity.class, intent).setup().get();
    }

    /** The add button of the menu row that shows the dish's name, once the list has laid it out. */
    static View addButtonOf(DeliveryMenuActivity menu, String dish) {
        ShadowLooper.idleMainLooper();
        View row = com.valvaro.food.FoodOrderingTest.findShowing(menu.getWindow().getDecorView(), dish);
        while (row != null && row.findViewById(R.id.delivery_menu_item_add_new) == null) {
            row = (View) row.getParent();
        }
        return row == null ? null : row.findViewById(R.id.delivery_menu_item_add_new);
    }
}
