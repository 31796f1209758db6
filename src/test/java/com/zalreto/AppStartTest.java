package com.zalreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.ui.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, as Android starts the app: the Application from the manifest, then the launcher, which
 * shows the splash and, for a user the app already holds as signed in, leads to the home screen.
 * The backend is BackendApplication's MockWebServer on this machine.
 * Run it alone with: mvn -B test -Dtest=AppStartTest (it prints what each screen shows).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLeadsToTheHomeScreenAndEachTabOpens() {
        Context context = RuntimeEnvironment.getApplication();
        Screens.signIn();

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        assertEquals(OnBoardingActivity.class.getName(), launch.getComponent().getClassName());
        OnBoardingActivity launcher = Robolectric.buildActivity(OnBoardingActivity.class, launch).setup().get();
        System.out.println("Launcher shows: " + Screens.visibleTexts(launcher));

        Intent next = Screens.waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());

        LandingActivity home = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Home screen shows: " + Screens.visibleTexts(home));
        assertTrue(Screens.visibleTexts(home).contains("Feed"));

        for (int tab = 0; tab < 4; tab++) {
            home.selectTabById(tab + 1);
            ShadowLooper.idleMainLooper();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.landing_container);
            assertNotNull("tab " + (tab + 1) + " opens", shown);
            assertTrue(shown.isVisible());
            System.out.println("Tab " + (tab + 1) + " opens " + shown.getClass().getSimpleName());
        }
    }
}
