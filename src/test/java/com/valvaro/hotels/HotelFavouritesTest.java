package com.valvaro.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.valvaro.hotels.activities.FavouriteHotelListingActivity;
import com.valvaro.hotels.activities.HotelLandingActivity;
import com.valvaro.hotels.activities.HotelSavedFavouriteListActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Saved hotels: from the hotels home to the saved lists, and a list's hotels. */
@RunWith(RobolectricTestRunner.class)
public class HotelFavouritesTest {

    @Test
    public void savedHotelsOpensTheSavedListsAndAListShowsItsHotels() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/favourite/list", "{\"title\":\"Saved hotels\",\"hotels\":[{\"id\":9,\"type\":1,"
                + "\"title\":\"Goa trip\",\"subTitle\":\"1 hotel\",\"cin\":1893456000000,\"cout\":1893542400000,\"rooms\":[{\"adu\":2,\"chi\":[]}]}]}");
        BackendApplication.answer("hotel/v1/favourite/search", "{\"count\":1,\"data\":[{\"type\":1,\"data\":{\"id\":77,"
                + "\"title\":\"Sea View Inn\",\"available\":1,\"fPrice\":\"3200\",\"amenities\":[\"wifi\"]}}]}");
        HotelLandingActivity landing = Robolectric.buildActivity(HotelLandingActivity.class,
                DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/hotels")).getIntent()).setup().get();

        landing.findViewById(R.id.tv_hotel_saved_hotels).performClick();
        Intent savedIntent = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(HotelSavedFavouriteListActivity.class.getName(), savedIntent.getComponent().getClassName());
        HotelSavedFavouriteListActivity saved = Robolectric.buildActivity(HotelSavedFavouriteListActivity.class, savedIntent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(saved).contains("Goa trip") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /hotel/v1/favourite/list"));

        RecyclerView lists = (RecyclerView) saved.findViewById(R.id.rv_saved_favourite_lists);
        lists.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent listIntent = Screens.waitFor(() -> shadowOf(saved).getNextStartedActivity());
        assertEquals(FavouriteHotelListingActivity.class.getName(), listIntent.getComponent().getClassName());
        FavouriteHotelListingActivity hotels = Robolectric.buildActivity(FavouriteHotelListingActivity.class, listIntent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(hotels).contains("Sea View Inn") ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /hotel/v1/favourite/search"));
    }

    @Test
    public void noSavedHotelsShowsTheEmptyPageAndNoError() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/favourite/list", "{\"title\":\"My saved stays\",\"hotels\":[]}");
        BackendApplication.answer("hotel/v1/popular/destinations", "{\"popular\":[{\"title\":\"Mumbai\",\"type\":1,\"id\":5},"
                + "{\"title\":\"Jaipur\",\"type\":1,\"id\":6}]}");
        HotelLandingActivity landing = Robolectric.buildActivity(HotelLandingActivity.class,
                DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/hotels")).getIntent()).setup().get();
        landing.findViewById(R.id.tv_hotel_saved_hotels).performClick();
        Intent savedIntent = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        HotelSavedFavouriteListActivity saved = Robolectric.buildActivity(HotelSavedFavouriteListActivity.class, savedIntent).setup().get();

        List<String> texts = Screens.waitFor(() -> Screens.visibleTexts(saved).contains("Mumbai")
                || saved.findViewById(R.id.error_view).isShown() ? Screens.visibleTexts(saved) : null);
        // The answer worked and lists no hotels: the page says so, and it is no failure with a Retry.
        assertTrue(texts.toString(), texts.contains("You have no saved hotels yet"));
        assertFalse(texts.toString(), texts.contains("Something went wrong. Please try again."));
        assertFalse(texts.toString(), texts.contains("Retry"));
    }
}
