package com.zalreto.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;

/** A notice that the backend surfaces for the side menu (screen 13) is fetched with the home batch and shown there. */
@RunWith(RobolectricTestRunner.class)
public class SurfacedNoticeTest {

    @Test
    public void aSurfacedNoticeIsShownInTheSideMenu() {
        // The explore tab's batch asks for banners, ad settings, tiles and the surfaced notices, in that order.
        BackendApplication.answer("/notification/batch", "[{\"code\":200,\"body\":[]},{\"code\":200,\"body\":{}},"
                + "{\"code\":200,\"body\":[]},{\"code\":200,\"body\":{\"data\":[{\"screen_id\":13,\"category_id\":0,"
                + "\"sub_category_id\":0,\"surfacing_type\":1,\"title\":\"Add cash, get 5% back\"}]}}]");
        Screens.signIn();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        home.selectTabById(2);

        // The side menu (a drawer, whose slide-in does not run under Robolectric) holds the notice, shown.
        View menu = home.findViewById(R.id.navigation_drawer);
        View notice = Screens.waitFor(() -> find(menu, "Add cash, get 5% back"));
        for (View view = notice; view != menu; view = (View) view.getParent()) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        // The notice's card holds no buttons named by their ids.
        assertTrue(find(menu, "Negative") == null && find(menu, "Positive") == null);
        assertTrue(BackendApplication.requests.contains("POST /notification/batch"));
    }

    @Test
    public void theNoticesAddMoneyButtonTellsTheScreenItOpensWhereItWasTapped() {
        BackendApplication.answer("/notification/batch", "[{\"code\":200,\"body\":[]},{\"code\":200,\"body\":{}},"
                + "{\"code\":200,\"body\":[]},{\"code\":200,\"body\":{\"data\":[{\"screen_id\":13,\"category_id\":0,"
                + "\"sub_category_id\":0,\"surfacing_type\":1,\"title\":\"Add cash, get 5% back\",\"cta_text\":\"Add money\","
                + "\"deeplink\":\"garmefen://garmefen/wallet_center\"}]}}]");
        Screens.signIn();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        home.selectTabById(2);
        View menu = home.findViewById(R.id.navigation_drawer);
        View button = Screens.waitFor(() -> find(menu, "Add money"));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }
        button.performClick();

        // the side menu is screen 13
        assertEquals("13", Screens.waitFor(() -> shadowOf(home).getNextStartedActivity()).getStringExtra("landing_source"));
    }

    /** The text view showing text inside view, or null while there is none. */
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
