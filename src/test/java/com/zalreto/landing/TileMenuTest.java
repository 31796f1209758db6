package com.zalreto.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.horoscope.activity.HoroscopeCaroselActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.company.CompanyActionMenuActivity;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The tile menu of the explore tab: the tiles that the backend sends, and a tile opening its feature. */
@RunWith(RobolectricTestRunner.class)
public class TileMenuTest {

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void exploreTabShowsTheBackendsTilesAndATileOpensItsFeature() {
        // The explore tab asks for banners, ad settings and tiles in one batch; answers come in that order.
        BackendApplication.answer("/notification/batch", "[{\"code\":200,\"body\":[]},{\"code\":200,\"body\":{}},"
                + "{\"code\":200,\"body\":[{\"id\":5,\"display_name\":\"Stars today\","
                + "\"action_type\":\"garmefen://garmefen/horoscope\",\"tile_name\":\"Horoscope\",\"is_visible\":true,"
                + "\"section_id\":1,\"section_name\":\"Daily\",\"is_section_visible\":true,\"company_id\":[]}]}]");
        Context context = RuntimeEnvironment.getApplication();
        Screens.signIn();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class, new Intent(context, LandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        home.selectTabById(2);
        // The tiles sit below the banner header: scroll down to them, as a user does.
        RecyclerView grid = Screens.waitFor(() -> (RecyclerView) home.findViewById(R.id.grid));
        Screens.waitFor(() -> grid.getAdapter().getItemCount() > 2 ? true : null);
        // The banner header holds its banners, not a tile's icon and texts.
        View header = (View) Screens.<View>waitFor(() -> grid.findViewById(R.id.offer_banner)).getParent();
        assertNull(header.findViewById(R.id.landing_grid_item_text));
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);

        View tile = Screens.waitFor(() -> find(home.getWindow().getDecorView(), "Stars today"));
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }
        tile.performClick();

        Intent opened = Screens.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(HoroscopeCaroselActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aCompanyTileWithoutAnActionOpensTheCompanysMenu() {
        BackendApplication.answer("/notification/batch", "[{\"code\":200,\"body\":[]},{\"code\":200,\"body\":{}},"
                + "{\"code\":200,\"body\":[{\"id\":6,\"display_name\":\"City Gas\",\"tile_name\":\"CityGas\",\"is_visible\":true,"
                + "\"section_id\":1,\"section_name\":\"Daily\",\"is_section_visible\":true,\"company_id\":[42]}]}]");
        Screens.signIn();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class, new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        home.selectTabById(2);
        RecyclerView grid = Screens.waitFor(() -> (RecyclerView) home.findViewById(R.id.grid));
        Screens.waitFor(() -> grid.getAdapter().getItemCount() > 2 ? true : null);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        View tile = Screens.waitFor(() -> find(home.getWindow().getDecorView(), "City Gas"));
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }
        tile.performClick();

        Intent opened = Screens.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(CompanyActionMenuActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(42, opened.getIntExtra("company_id", 0));
    }
}
