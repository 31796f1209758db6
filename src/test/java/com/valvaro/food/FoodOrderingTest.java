package com.valvaro.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.food.activity.FoodCartActivity;
import com.valvaro.food.activity.FoodCollectionsListingActivity;
import com.valvaro.food.activity.FoodItemListingActivity;
import com.valvaro.food.activity.FoodOrderDetailsActivity;
import com.valvaro.food.activity.FoodRestaurantListingActivity;
import com.valvaro.food.activity.FoodRestaurantOrderReviewActivity;
import com.valvaro.food.activity.FoodSavedAddressActivity;
import com.valvaro.food.data.FoodCart;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserManager;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * Ordering food through a partner: restaurants near the user and the listing's sort options, a restaurant's menu, a collection of restaurants, the cart, checkout
 * and the hand-off to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodOrderingTest {

    static final String RESTAURANTS = "{\"listingWrapper\":[{\"type\":\"RESTAURANT\",\"data\":{\"name\":\"Spice Villa\","
            + "\"restaurantId\":\"r1\",\"isServiceable\":1,\"cuisines\":\"North Indian\",\"restaurantPartners\":"
            + "[{\"companyId\":\"2\",\"restaurantId\":\"r1\",\"foodOrderSource\":\"SWIGGY\",\"deliveryTime\":\"30 min\",\"isServiceable\":1}]}}]}";

    static final String MENU = "{\"restaurantId\":\"r1\",\"restaurantName\":\"Spice Villa\",\"isServiceable\":1,\"companyId\":\"2\","
            + "\"categories\":[{\"name\":\"Starters\",\"id\":\"c1\",\"products\":[{\"id\":\"i1\",\"title\":\"Paneer Tikka\","
            + "\"isAvailable\":1,\"isVeg\":1,\"price\":180}]}]}";

    /** The user has let the app use the location; the GPS is off, so the screens use the saved location. */
    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
    }

    static UserLocation savedLocation() {
        UserLocation location = new UserLocation();
        location.formattedAddress = "12 MG Road";
        location.locality = "MG Road";
        location.city = "Bengaluru";
        location.lat = 12.97;
        location.lon = 77.59;
        UserManager.getInstance().saveLocation(location);
        return location;
    }

    @Test
    public void foodLinkListsRestaurantsNearbyAndOpensTheMenuOfTheOneTapped() {
        Screens.signIn();
        grantLocation();
        savedLocation();
        BackendApplication.answer("/food/v1/restaurants/location", RESTAURANTS);
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/food")).getIntent();
        assertEquals(FoodRestaurantListingActivity.class.getName(), intent.getComponent().getClassName());

        FoodRestaurantListingActivity listing = Robolectric.buildActivity(FoodRestaurantListingActivity.class, intent).setup().get();
        RecyclerView rows = listing.findViewById(R.id.food_listing_item_rv);
        Screens.waitFor(() -> shows(listing, "Spice Villa"));
        assertTrue(BackendApplication.requests.contains("POST /food/v1/restaurants/location"));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.food_rest_parent_layout).performClick();
        Intent menu = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
        assertEquals(FoodItemListingActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("r1", menu.getStringExtra("restaurantId"));
        assertEquals("SWIGGY", menu.getStringExtra("foodOrderSource"));
    }

    @Test
    public void sortOnTheListingShowsTheSortOptions() {
        Screens.signIn();
        grantLocation();
        savedLocation();
        BackendApplication.answer("/food/v1/restaurants/location", RESTAURANTS);
        BackendApplication.answer("/food/v1/filters", "{\"filterCollections\":[{\"label\":\"Sort by\",\"filterUIType\":\"RADIO_BUTTON\",\"filters\":["
                + "{\"label\":\"Relevance\",\"searchKey\":\"sort\",\"searchValue\":\"relevance\"},{\"label\":\"Rating\",\"searchKey\":\"sort\",\"searchValue\":\"rating\"}]}]}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/food")).getIntent();
        FoodRestaurantListingActivity listing = Robolectric.buildActivity(FoodRestaurantListingActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> shows(listing, "Spice Villa"));

        View sort = listing.findViewById(R.id.layout_sort);
        Screens.assertOnScreen(sort);
        sort.performClick();
        android.support.v4.app.DialogFragment sheet = Screens.waitFor(() -> (android.support.v4.app.DialogFragment)
                listing.getSupportFragmentManager().findFragmentByTag("sort_bottom_sheet_tag"));
        Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            View option = sheet.getDialog() == null ? null : findShowing(sheet.getDialog().getWindow().getDecorView(), "Rating");
            return option != null && option.isShown() ? option : null;
        });
        assertTrue(sheet.getDialog().isShowing());
        assertEquals("Sort by", ((TextView) sheet.getDialog().findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void ratingPickedInTheSortListsTheRestaurantsAgainInTheirNewOrder() {
        Screens.signIn();
        grantLocation();
        savedLocation();
        BackendApplication.answer("/food/v1/restaurants/location", restaurants());
        BackendApplication.answer("/food/v1/filters", "{\"filterCollections\":[{\"label\":\"Sort by\",\"filterUIType\":\"RADIO_BUTTON\",\"filters\":["
                + "{\"label\":\"Relevance\",\"searchKey\":\"sort\",\"searchValue\":\"relevance\"},{\"label\":\"Rating\",\"searchKey\":\"sort\",\"searchValue\":\"rating\"}]}]}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/food")).getIntent();
        FoodRestaurantListingActivity listing = Robolectric.buildActivity(FoodRestaurantListingActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> shows(listing, "Place 1"));

        listing.findViewById(R.id.layout_sort).performClick();
        android.support.v4.app.DialogFragment sheet = Screens.waitFor(() -> (android.support.v4.app.DialogFragment)
                listing.getSupportFragmentManager().findFragmentByTag("sort_bottom_sheet_tag"));
        View rating = Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            View option = sheet.getDialog() == null ? null : findShowing(sheet.getDialog().getWindow().getDecorView(), "Rating");
            return option != null && option.isShown() ? option : null;
        });
        // The sheet's default sort lists the restaurants again under it; the best rated one comes first once sorted by rating.
        Screens.waitFor(() -> shows(listing, "Place 1"));
        BackendApplication.answer("/food/v1/restaurants/location", restaurants().replace("Place 1\"", "Top Rated\""));
        ((View) rating.getParent()).performClick();
        Screens.waitFor(() -> shows(listing, "Top Rated"));
        String sorted = null;
        for (okhttp3.mockwebserver.RecordedRequest sent; (sent = takeRequest()) != null; ) {
            sorted = sent.getPath().contains("/food/v1/restaurants/location") ? sent.getBody().readUtf8() : sorted;
        }
        assertTrue(sorted, sorted.contains("\"rating\""));
    }

    @Test
    public void sortOnAListingOpenedForACuisineShowsTheDefaultSortChosen() {
        Screens.signIn();
        grantLocation();
        savedLocation();
        BackendApplication.answer("/food/v1/restaurants/location", RESTAURANTS);
        BackendApplication.answer("/food/v1/filters", "{\"filterCollections\":[{\"label\":\"Sort by\",\"filterUIType\":\"RADIO_BUTTON\",\"filters\":["
                + "{\"label\":\"Relevance\",\"searchKey\":\"sort\",\"searchValue\":\"relevance\"},{\"label\":\"Rating\",\"searchKey\":\"sort\",\"searchValue\":\"rating\"}]}]}");
        // A link to the listing of one cuisine: the cuisine is a filter, not a sort.
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/food?cuisine=chinese")).getIntent();
        FoodRestaurantListingActivity listing = Robolectric.buildActivity(FoodRestaurantListingActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> shows(listing, "Spice Villa"));

        listing.findViewById(R.id.layout_sort).performClick();
        android.support.v4.app.DialogFragment sheet = Screens.waitFor(() -> (android.support.v4.app.DialogFragment)
                listing.getSupportFragmentManager().findFragmentByTag("sort_bottom_sheet_tag"));
        View relevance = Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return sheet.getDialog() == null ? null : findShowing(sheet.getDialog().getWindow().getDecorView(), "Relevance");
        });
        assertTrue(((android.widget.CompoundButton) ((View) relevance.getParent()).findViewById(R.id.radio_sort)).isChecked());
    }

    @Test
    public void resetOnTheFiltersWhileTheyLoadKeepsTheFiltersOpen() {
        Screens.signIn();
        grantLocation();
        savedLocation();
        BackendApplication.answer("/food/v1/restaurants/location", RESTAURANTS);
        // The filters come late, so the user can reach Reset while they load.
        BackendApplication.answer("/food/v1/filters", new okhttp3.mockwebserver.MockResponse().setHeadersDelay(2, java.util.concurrent.TimeUnit.SECONDS)
                .setBody("{\"filterCollections\":[{\"label\":\"Quick filters\",\"filterUIType\":\"CHECKBOX\",\"filters\":["
                        + "{\"label\":\"Pure veg\",\"searchKey\":\"veg\",\"searchValue\":\"1\"}]}]}"));
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/food")).getIntent();
        FoodRestaurantListingActivity listing = Robolectric.buildActivity(FoodRestaurantListingActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> shows(listing, "Spice Villa"));

        listing.findViewById(R.id.layout_filter).performClick();
        android.support.v4.app.DialogFragment filters = Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            android.support.v4.app.DialogFragment shown = (android.support.v4.app.DialogFragment)
                    listing.getSupportFragmentManager().findFragmentByTag("food_filter_fragment");
            return shown != null && shown.getView() != null ? shown : null;
        });
        shadowOf(listing).clickMenuItem(R.id.filter_reset);
        Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return findShowing(filters.getDialog().getWindow().getDecorView(), "Pure veg");
        });
        assertTrue(filters.getDialog().isShowing());
    }

    /** A partner's link whose title has a plain "%" in it opens the partner's menu with the title as written. */
    @Test
    public void partnerLinkWithAPercentInItsTitleOpensThePartnerMenu() {
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/food/itemlisting?url=https%3A%2F%2Fm.example%2Fr1"
                + "&title=Flat%2050%25%20off&lat=12.97&lon=77.59&src=FOODPANDA")).getIntent();
        assertEquals(com.valvaro.food.views.FoodpandaSpecialPartnerFlow.class.getName(), intent.getComponent().getClassName());
        assertEquals("Flat 50% off", intent.getStringExtra("title"));
        assertEquals("https://m.example/r1", intent.getStringExtra("url"));
    }

    /** Six restaurants nearby (the listing shows a collection grid only beside six or more). */
    static String restaurants() {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            rows.append(i > 1 ? "," : "").append(RESTAURANTS.substring(RESTAURANTS.indexOf("[{") + 1, RESTAURANTS.lastIndexOf("]")).replace("Spice Villa", "Place " + i).replace("\"r1\"", "\"r" + i + "\""));
        }
        return "{\"listingWrapper\":[" + rows + "]}";
    }

    @Test
    public void collectionTappedOnTheListingListsItsRestaurants() {
        Screens.signIn();
        grantLocation();
        savedLocation();
        BackendApplication.answer("/food/v1/restaurants/location", restaurants());
        // The listing's batch answers in request order; the fourth request is the collection grid.
        String item = "{\"id\":\"c%d\",\"name\":\"%s\",\"gridName\":\"Top picks\"}";
        String grid = "{\"collectionViewType\":\"COLLECTION_4_AND_4\",\"data\":[" + String.format(item, 1, "Pure veg") + ","
                + String.format(item, 2, "Biryani") + "," + String.format(item, 3, "Pizza") + "," + String.format(item, 4, "Desserts") + "]}";
        String none = "{\"code\":404,\"body\":{}}";
        BackendApplication.answer("/notification/batch", "[" + none + "," + none + "," + none + ",{\"code\":200,\"body\":" + grid + "}," + none + "]");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/food")).getIntent();
        FoodRestaurantListingActivity listing = Robolectric.buildActivity(FoodRestaurantListingActivity.class, intent).setup().visible().get();
        // The grid may come after the restaurants and is then put above the rows shown: the user scrolls up to it.
        RecyclerView rows = listing.findViewById(R.id.food_listing_item_rv);
        Screens.waitFor(() -> {
            rows.scrollToPosition(0);
            return shows(listing, "Biryani");
        });
        RecyclerView collections = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.collections_recycler);
        View biryani = collections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout_grid_food);
        Screens.assertOnScreen(biryani);
        biryani.performClick();
        Intent next = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
        assertEquals(FoodCollectionsListingActivity.class.getName(), next.getComponent().getClassName());
        FoodCollectionsListingActivity collection = Robolectric.buildActivity(FoodCollectionsListingActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> shows(collection, "Place 1"));
        assertTrue(Screens.visibleTexts(collection).contains("Biryani"));
    }

    @Test
    public void menuOfARestaurantAddsADishToTheCartAndCheckoutOpensTheCart() {
        Screens.signIn();
        grantLocation();
        UserLocation location = savedLocation();
        BackendApplication.answer("/food/v1/restaurants/items/listing", MENU);
        // As the restaurant listing opens a partner restaurant's menu (see the test above).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodItemListingActivity.class)
                .putExtra("latitude", "" + location.lat).putExtra("longitude", "" + location.lon)
                .putExtra("foodOrderSource", "SWIGGY").putExtra("restaurantId", "r1").putExtra("loc", "");
        FoodCart.getInstance().clearCart();

        FoodItemListingActivity menu = Robolectric.buildActivity(FoodItemListingActivity.class, intent).setup().get();
        Screens.waitFor(() -> shows(menu, "Paneer Tikka"));
        assertTrue(BackendApplication.requests.contains("POST /food/v1/restaurants/items/listing"));

        View dish = Screens.waitFor(() -> findShowing(menu.getWindow().getDecorView(), "Paneer Tikka"));
        View row = dish;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.food_checkout_plus).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, FoodCart.getInstance().getItemTotal());

        menu.findViewById(R.id.checkout_view).performClick();
        Intent cart = Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(FoodCartActivity.class.getName(), cart.getComponent().getClassName());
    }

    static final String ORDER = "{\"order\":{\"id\":501,\"orderId\":501,\"orderNumber\":\"F501\",\"company\":{\"companyName\":\"Swiggy\"},"
            + "\"pricing\":{\"subtotal\":180,\"totalPayable\":180},\"paymentDetails\":{\"payableAmount\":180}}}";

    /** Two saved addresses: the restaurant doesn't deliver to the first. */
    static final String ADDRESSES = "{\"category_addresses\":[{\"id\":\"9\",\"address\":\"12 MG Road\",\"city\":\"Bengaluru\",\"tag\":\"home\",\"vendorServicable\":0},"
            + "{\"id\":\"14\",\"address\":\"5 Park Street\",\"city\":\"Bengaluru\",\"tag\":\"work\",\"vendorServicable\":1}]}";

    /** The cart as the menu's checkout button opens it, with one dish in it (as in the test above). */
    private ActivityController<FoodCartActivity> openCart(String dishes) {
        Screens.signIn();
        grantLocation();
        UserLocation location = savedLocation();
        BackendApplication.answer("/food/v1/restaurants/items/listing", dishes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodItemListingActivity.class)
                .putExtra("latitude", "" + location.lat).putExtra("longitude", "" + location.lon)
                .putExtra("foodOrderSource", "SWIGGY").putExtra("restaurantId", "r1").putExtra("loc", "");
        FoodCart.getInstance().clearCart();
        FoodItemListingActivity menu = Robolectric.buildActivity(FoodItemListingActivity.class, intent).setup().get();
        View dish = Screens.waitFor(() -> findShowing(menu.getWindow().getDecorView(), "Paneer Tikka"));
        View row = dish;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.food_checkout_plus).performClick();
        ShadowLooper.idleMainLooper();
        menu.findViewById(R.id.checkout_view).performClick();
        Intent cart = Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return Robolectric.buildActivity(FoodCartActivity.class, cart).setup();
    }

    @Test
    public void checkoutReviewsTheOrderAndProceedHandsItToThePaymentScreen() {
        BackendApplication.answer("/food/v1/auth/check/valid/SWIGGY", "{\"isConnected\":1}");
        BackendApplication.answer("/food/v1/order/initiate", ORDER);
        BackendApplication.answer("/food/v1/user/addresses/SWIGGY/get", ADDRESSES);
        BackendApplication.answer("/checkout/v4/order/validate/501", "{\"status\":true,\"errorFlag\":false}");
        FoodCartActivity cart = openCart(MENU).get();
        Screens.waitFor(() -> "Pick address".contentEquals(((TextView) cart.findViewById(R.id.cta_btn)).getText()) ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /food/v1/cart/create"));

        // The user has saved addresses: the cart offers to pick one, and the picked one (the second) leads on.
        cart.findViewById(R.id.checkout_footer).performClick();
        Intent pick = Screens.waitFor(() -> shadowOf(cart).getNextStartedActivity());
        assertEquals(FoodSavedAddressActivity.class.getName(), pick.getComponent().getClassName());
        FoodSavedAddressActivity saved = Robolectric.buildActivity(FoodSavedAddressActivity.class, pick).setup().get();
        RecyclerView addresses = saved.findViewById(R.id.recyclerView_saved_address);
        Screens.waitFor(() -> shows(saved, "5 Park Street"));
        addresses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.address_main_container).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(cart).receiveResult(pick, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());
        // The footer takes one tap a second (throttled): the user taps it again until it leads on.
        Intent review = Screens.waitFor(() -> {
            cart.findViewById(R.id.checkout_footer).performClick();
            return shadowOf(cart).getNextStartedActivity();
        });
        assertEquals(FoodRestaurantOrderReviewActivity.class.getName(), review.getComponent().getClassName());

        ActivityController<FoodRestaurantOrderReviewActivity> page = Robolectric.buildActivity(FoodRestaurantOrderReviewActivity.class, review).setup();
        FoodRestaurantOrderReviewActivity checkout = page.get();
        Screens.waitFor(() -> shows(checkout, "5 Park Street"));
        View proceed = checkout.findViewById(R.id.food_order_proceed);
        assertTrue(proceed.isEnabled());
        Screens.assertOnScreen(proceed);
        proceed.performClick();

        Intent payment = Screens.waitFor(() -> shadowOf(checkout).getNextStartedActivity());
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(501L, payment.getLongExtra("order_id", 0));
        assertEquals("FOOD", payment.getStringExtra("categoryType"));
        assertTrue(BackendApplication.requests.contains("POST /checkout/v4/address/shipping/501/14"));
        assertTrue(BackendApplication.requests.contains("GET /checkout/v4/order/validate/501"));
        String initiate = null;
        for (okhttp3.mockwebserver.RecordedRequest sent; (sent = takeRequest()) != null; ) {
            initiate = sent.getPath().contains("order/initiate") ? sent.getBody().readUtf8() : initiate;
        }
        assertTrue(initiate, initiate.contains("\"addressId\":14"));

        // The payment page reports the order paid; back on the review, the order's page opens with the order's id.
        BackendApplication.answer("/checkout/v6/order/summary", "{\"trnxId\":\"TX501\",\"type\":19,\"status\":0,\"companyId\":2}");
        page.pause().stop();
        ZalretoApplication.getInstance().getPaymentsProvider().providePaymentInterface().updatePaymentStatus("F501", 0, null);
        page.start().resume();
        Intent paid = Screens.waitFor(() -> shadowOf(checkout).getNextStartedActivity());
        assertEquals(FoodOrderDetailsActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals(501L, paid.getLongExtra("order_id", 0));
        // The status dot blinks for ever (an infinite view animation): let its frames come as the clock moves.
        ShadowChoreographer.setPaused(true);
        FoodOrderDetailsActivity details = Robolectric.buildActivity(FoodOrderDetailsActivity.class, paid).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(details).contains("TX501") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /checkout/v6/order/summary?orderId=501"));
    }

    @Test
    public void comboEditorOpenWhenTheCartIsRecreatedClosesItself() {
        // The dish is a combo of one set: its cart row has an edit button that opens the combo editor.
        ActivityController<FoodCartActivity> page = openCart(MENU.replace("180}", "180,\"isCombo\":1,\"comboSet\":[{\"products\":[{\"id\":\"i2\",\"title\":\"Naan\",\"price\":0}]}]}"));
        Screens.<View>waitFor(() -> page.get().findViewById(R.id.food_edit_combo_tv)).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.get().getSupportFragmentManager().findFragmentByTag("Edit Combo Sets") != null);
        // A rotation: the system recreates the cart and its editor, which has no item and no caller for Save.
        page.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(page.get().getSupportFragmentManager().findFragmentByTag("Edit Combo Sets") == null);
    }

    @Test
    public void orderLinkAsksForTheOtpAndOpensNoReviewWhileTheUserIsNotSignedInWithThePartner() {
        BackendApplication.answer("/food/v1/auth/check/valid/SWIGGY", "{\"isConnected\":0}");
        openCart(MENU);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // The food "order" link, with a dish in the cart, opens the cart bound for checkout.
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/food/order")).getIntent();
        assertEquals(FoodCartActivity.class.getName(), link.getComponent().getClassName());
        FoodCartActivity cart = Robolectric.buildActivity(FoodCartActivity.class, link).setup().get();
        Screens.waitFor(() -> cart.getSupportFragmentManager().findFragmentByTag(cart.getString(R.string.tz_food_otp)));
        for (Intent next; (next = shadowOf(cart).getNextStartedActivity()) != null; ) {
            assertFalse(FoodRestaurantOrderReviewActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void reviewOfAnOrderThatCameWithoutPricesStaysOpen() {
        Screens.signIn();
        BackendApplication.answer("/food/v1/order/initiate", "{\"order\":{\"id\":502,\"orderId\":502,\"orderNumber\":\"F502\","
                + "\"company\":{\"companyName\":\"Swiggy\"}}}");
        // As the cart opens the review (FoodCartActivity.openOrderReview).
        FoodRestaurantOrderReviewActivity review = Robolectric.buildActivity(FoodRestaurantOrderReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FoodRestaurantOrderReviewActivity.class)).setup().get();
        // Once the order is drawn, the review asks for the saved addresses.
        Screens.waitFor(() -> review.isFinishing() || BackendApplication.requests.toString().contains("/addresses/") ? true : null);
        assertFalse(review.isFinishing());
    }

    @Test
    public void listingKeepsItsRestaurantsWhenTheAdServerHasNoAdsAndNoCarouselIsSaved() {
        Screens.signIn();
        grantLocation();
        savedLocation();
        BackendApplication.answer("/food/v1/restaurants/location", RESTAURANTS);
        // The batch answers in request order; the second request is the ad server's, with ads off. It comes after the restaurants.
        String none = "{\"code\":404,\"body\":{}}";
        BackendApplication.answer("/notification/batch", new okhttp3.mockwebserver.MockResponse().setBodyDelay(1, java.util.concurrent.TimeUnit.SECONDS)
                .setBody("[" + none + ",{\"code\":200,\"body\":{}}," + none + "," + none + "," + none + "]"));
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/food")).getIntent();
        FoodRestaurantListingActivity listing = Robolectric.buildActivity(FoodRestaurantListingActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> shows(listing, "Spice Villa"));
        long answered = System.currentTimeMillis() + 2500;
        Screens.waitFor(() -> System.currentTimeMillis() > answered ? true : null);
        assertTrue(BackendApplication.requests.toString().contains("/notification/batch"));
        RecyclerView rows = listing.findViewById(R.id.food_listing_item_rv);
        assertTrue(shows(listing, "Spice Villa"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.food_rest_parent_layout).performClick();
        Intent menu = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
        assertEquals("r1", menu.getStringExtra("restaurantId"));
    }

    @Test
    public void bannersAboveTheRestaurantsStayOneStripAfterTheListIsScrolledDownAndBackUp() {
        Screens.signIn();
        grantLocation();
        savedLocation();
        BackendApplication.answer("/food/v1/restaurants/location", restaurants());
        // The batch answers in request order: two food banners, then the ad server's answer with ads off, so the banners show.
        // The listing puts the banners only into a list that holds its restaurants, so the batch answers after them, as a slower call does.
        String none = "{\"code\":404,\"body\":{}}";
        BackendApplication.answer("/notification/batch", new okhttp3.mockwebserver.MockResponse().setBodyDelay(3, java.util.concurrent.TimeUnit.SECONDS).setBody("[{\"code\":200,\"body\":[{\"deep_link\":\"garmefen://garmefen/food\",\"banner_name\":\"Lunch\"},"
                + "{\"deep_link\":\"garmefen://garmefen/food\",\"banner_name\":\"Dinner\"}]},{\"code\":200,\"body\":{}}," + none + "," + none + "," + none + "]"));
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/food")).getIntent();
        FoodRestaurantListingActivity listing = Robolectric.buildActivity(FoodRestaurantListingActivity.class, intent).setup().visible().get();
        RecyclerView rows = listing.findViewById(R.id.food_listing_item_rv);
        // The banners may come after the restaurants and are then put above the rows shown: the user scrolls up to them.
        Screens.waitFor(() -> {
            rows.scrollToPosition(0);
            return shows(listing, "Place 1") != null && bannerStrips(rows) > 0 ? true : null;
        });
        assertEquals(1, bannerStrips(rows));

        // The user scrolls down to the last restaurant and back up: the banner row is bound again.
        Screens.waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shows(listing, "Place 6");
        });
        Screens.waitFor(() -> {
            rows.scrollToPosition(0);
            return shows(listing, "Place 1") != null && bannerStrips(rows) > 0 ? true : null;
        });
        assertEquals(1, bannerStrips(rows));
        RecyclerView strip = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.horizontal_recycler);
        assertEquals(2, strip.getAdapter().getItemCount());
    }

    /** The banner strips shown in the listing's first row. */
    static int bannerStrips(RecyclerView rows) {
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        View banners = first == null ? null : first.itemView.findViewById(R.id.banner_view);
        int strips = 0;
        for (int i = 0; banners != null && i < ((ViewGroup) banners).getChildCount(); i++) {
            strips += ((ViewGroup) banners).getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return strips;
    }

    static okhttp3.mockwebserver.RecordedRequest takeRequest() {
        try {
            return BackendApplication.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True once the screen shows the text, letting the screen lay out (draw frames) meanwhile. */
    public static Boolean shows(android.app.Activity screen, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return Screens.visibleTexts(screen).contains(text) ? true : null;
    }

    public static View findShowing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
