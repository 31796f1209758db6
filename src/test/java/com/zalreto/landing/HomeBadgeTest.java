package com.zalreto.landing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Badges on the home screen: the tile of the first feature not yet seen blinks; tapping it moves the blink on to the profile. */
@RunWith(RobolectricTestRunner.class)
public class HomeBadgeTest {

    @Test
    public void theUnseenTileBlinksAndOnceTappedTheProfileBlinks() {
        // The tile's blink never ends; with unpaused frames each frame moves the clock itself, so idling never ends.
        ShadowChoreographer.setPaused(true);
        // Banners, ad settings, then one tile for the wallet (the first of the bundled blinks).
        BackendApplication.answer("/notification/batch", "[{\"code\":200,\"body\":[]},{\"code\":200,\"body\":{}},"
                + "{\"code\":200,\"body\":[{\"id\":9,\"display_name\":\"Vexo Cash\",\"action_type\":\"garmefen://garmefen/wallet_center\","
                + "\"tile_name\":\"wallet\",\"is_visible\":true,\"section_id\":1,\"section_name\":\"Pay\",\"is_section_visible\":true,\"company_id\":[]}]}]");
        Screens.signIn();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        View profileBlink = home.findViewById(R.id.landing_profile_blink);
        assertEquals(View.GONE, profileBlink.getVisibility());
        home.selectTabById(2);
        // The tiles sit below the banner header: scroll down to them, as a user does.
        RecyclerView grid = Screens.waitFor(() -> (RecyclerView) home.findViewById(R.id.grid));
        Screens.waitFor(() -> grid.getAdapter().getItemCount() > 2 ? true : null);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);

        View tile = Screens.waitFor(() -> find(home.getWindow().getDecorView(), "Vexo Cash"));
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        View dot = tile.findViewById(R.id.fl_grid_blinking_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());
        tile.performClick();

        assertEquals(View.GONE, dot.getVisibility());
        Screens.waitFor(() -> profileBlink.getVisibility() == View.VISIBLE ? true : null);

        // On the next launch the profile is the blink due at start, and it shows.
        LandingActivity next = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        Screens.waitFor(() -> next.findViewById(R.id.landing_profile_blink).getVisibility() == View.VISIBLE ? true : null);
    }

    private static View find(View view, String text) {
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
