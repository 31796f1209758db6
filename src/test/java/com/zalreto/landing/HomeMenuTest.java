package com.zalreto.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.init.AboutUsActivity;
import com.zalreto.activity.user.UserProfileActivity;
import com.zalreto.activity.user.UserTransactionsActivity;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home screen's side menu, and the same menu on the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    private static LandingActivity home() {
        Context context = RuntimeEnvironment.getApplication();
        Screens.signIn();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class, new Intent(context, LandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The view showing text, or null. */
    public static View find(View view, String text) {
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

    /** Lets the main looper's clock pass one frame, then reads the value. */
    public static <T> T frame(java.util.function.Supplier<T> value) {
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        return value.get();
    }

    /** Taps the row or tile that shows text (the nearest clickable view around it). */
    static void tap(View root, String text) {
        // Lists lay out on the next frame, so each wait lets a frame pass.
        View view = Screens.waitFor(() -> frame(() -> find(root, text)));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void sideMenuOpensTheAboutScreen() {
        LandingActivity home = home();
        tap(home.findViewById(R.id.navigation_drawer), "About");
        Intent next = Screens.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        assertNotNull(find(about.getWindow().getDecorView(), about.getString(R.string.tz_about_zalreto_text1)));
    }

    @Test
    public void theProfileShowsTheUserAndEachMenuRowWithinTheScreen() {
        Screens.signIn();
        Context context = RuntimeEnvironment.getApplication();
        // As the home feed's profile item opens it.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(context, UserProfileActivity.class)).setup().visible().get();
        View screen = profile.getWindow().getDecorView();
        for (String shown : Arrays.asList("Asha", "Refer and earn", "Coupons", "My accounts", "Transactions", "Help", "About", "Sign out")) {
            View view = Screens.waitFor(() -> frame(() -> find(screen, shown))); // the row's or the header's words
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true); // scrolled to
            Screens.assertOnScreen(view);
        }
        tap(screen, "Transactions");
        Intent next = Screens.waitFor(() -> shadowOf(profile).getNextStartedActivity());
        assertEquals(UserTransactionsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signOutAsksWithTwoWordedButtonsAndLogOutEndsTheSession() {
        Screens.signIn();
        Context context = RuntimeEnvironment.getApplication();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(context, UserProfileActivity.class)).setup().visible().get();
        tap(profile.getWindow().getDecorView(), "Sign out");
        android.support.v4.app.DialogFragment dialog = Screens.waitFor(() -> frame(() ->
                (android.support.v4.app.DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("coupon")));
        View buttons = Screens.waitFor(() -> frame(dialog::getView));
        assertEquals(Arrays.asList("Cancel", "Log out"), texts(buttons, new ArrayList<>()));
        buttons.findViewById(R.id.cta_negative).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());

        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); // menu taps within 3 s are throttled
        tap(profile.getWindow().getDecorView(), "Sign out");
        View again = Screens.waitFor(() -> frame(() -> {
            android.support.v4.app.Fragment shown = profile.getSupportFragmentManager().findFragmentByTag("coupon");
            return shown == null ? null : shown.getView();
        }));
        again.findViewById(R.id.cta_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!com.zalreto.controller.UserController.isUserLoggedIn() && profile.isFinishing());
    }

    /** The texts that a view and its children show. */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void sideMenuRowShowsItsTitleAndIconOnly() {
        LandingActivity home = home();
        View drawer = home.findViewById(R.id.navigation_drawer);
        View row = Screens.waitFor(() -> frame(() -> find(drawer, "About")));
        while (((View) row.getParent()).getId() != android.R.id.list) {
            row = (View) row.getParent();
        }
        assertEquals(Arrays.asList("About"), texts(row, new ArrayList<>()));
        ImageView icon = row.findViewById(R.id.left_img);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());
        assertNull(row.findViewById(R.id.plus_one_button));
        assertNull(row.findViewById(R.id.iv_user_profile));
    }

    @Test
    public void sideMenuShowsTheSubscriptionSavings() {
        BackendApplication.answer("/subscription/v1/hamburgerSurfacing", "{\"title\":\"Saved with your plan\",\"amount\":\"Rs 240\"}");
        LandingActivity home = home();
        Toolbar toolbar = home.findViewById(R.id.landing_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View button = toolbar.getChildAt(i);
            if (button instanceof ImageButton) { // the menu button, which has no id
                Screens.assertOnScreen(button);
                button.performClick();
            }
        }
        // The drawer's slide-in does not run under Robolectric: the row and each view up to the menu are shown.
        View menu = home.findViewById(R.id.navigation_drawer);
        View savings = menu.findViewById(R.id.tz_user_savings_container);
        Screens.waitFor(() -> frame(() -> savings.getVisibility() == View.VISIBLE ? true : null));
        for (View view = savings; view != menu; view = (View) view.getParent()) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        assertEquals(Arrays.asList("Rs 240", "Saved with your plan"), texts(savings, new ArrayList<>()));
    }
}
