package com.zalreto.activity.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalreto.BackendApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.Screens;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;

import android.view.ViewGroup;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Choosing the language from the side menu's app settings: Hindi is kept and the feeds are told. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionTest {

    private static void tap(View root, String text) {
        View view = Screens.waitFor(() -> shown(root, text));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void hindiChosenInAppSettingsIsKeptAndSent() {
        Screens.signIn();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        tap(home.findViewById(R.id.navigation_drawer), "App settings");
        tap(home.findViewById(R.id.navigation_drawer), home.getString(R.string.tz_language_settings));
        Intent next = Screens.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());

        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class, next).setup().get();
        screen.findViewById(R.id.hindi_layout).performClick();
        assertEquals("hi", PreferenceStore.getInstance().getString("language_selected", ""));
        assertTrue(screen.isFinishing());
        Screens.waitFor(() -> BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /notification/batch")) ? true : null);
    }

    /** The visible view showing text, or null, after one frame has passed. */
    private static View shown(View root, String text) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        return find(root, text);
    }

    /** The view showing text, or null (the side menu is laid out while closed). */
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
