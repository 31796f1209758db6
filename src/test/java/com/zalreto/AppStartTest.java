package com.zalreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.zalreto.controller.UserManager;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.ui.onboarding.OnBoardingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The start, as Android starts the app: the Application from the manifest, then the manifest's launcher, from a
 * clean install each time: a new user is led to sign-in, a signed-in user reaches the home screen, and after an
 * update the update screen comes first. The backend is BackendApplication's MockWebServer on this machine.
 * Run it alone with: mvn -B test -Dtest=AppStartTest (it prints what each screen shows).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> shown = new ArrayList<>();

    @Before
    public void newProcess() {
        UserManager.getInstance().reload(); // as a new process reads this install's store
    }

    @Test
    public void aNewUserSeesTheSplashWhatsNewAndSignIn() {
        OnBoardingActivity onboarding = onboarding(launcher());
        View phone = Screens.waitFor(() -> onboarding.findViewById(R.id.mobile_number));
        assertTrue(phone.isShown());
        // The empty number field says what it takes.
        assertEquals("Mobile number", String.valueOf(((EditText) phone).getHint()));
        System.out.println("Sign-in shows: " + Screens.visibleTexts(onboarding));
        assertEquals("[SplashFragment, WhatsNewFragment, SignInFragment]", shown.toString());
        assertEquals(null, shadowOf(onboarding).getNextStartedActivity());
    }

    @Test
    public void aSignedInUserReachesTheHomeScreenAndEachTabOpens() {
        Screens.signIn();
        assertEquals(LandingActivity.class.getName(), launchIntent().getComponent().getClassName());
        LandingActivity home = Screens.home();
        assertFalse(home.isFinishing());
        ShadowLooper.idleMainLooper();
        System.out.println("Home screen shows: " + Screens.visibleTexts(home));
        assertTrue(Screens.visibleTexts(home).contains("Feed"));

        for (int tab = 0; tab < 4; tab++) {
            home.selectTabById(tab + 1);
            ShadowLooper.idleMainLooper();
            Fragment tabShown = home.getSupportFragmentManager().findFragmentById(R.id.landing_container);
            assertNotNull("tab " + (tab + 1) + " opens", tabShown);
            assertTrue(tabShown.isVisible());
            System.out.println("Tab " + (tab + 1) + " opens " + tabShown.getClass().getSimpleName());
        }
    }

    @Test
    public void afterAnUpdateASignedInUserSeesTheUpdateScreenThenHome() throws Exception {
        Screens.signIn();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode++;

        OnBoardingActivity onboarding = onboarding(launcher());
        Intent next = Screens.waitFor(() -> shadowOf(onboarding).getNextStartedActivity());
        assertEquals("[SplashFragment, UpdateFragment]", shown.toString());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        assertFalse(home.isFinishing());
        // The next start is on the same version: straight to the home screen.
        assertFalse(Robolectric.buildActivity(LandingActivity.class, launchIntent()).setup().get().isFinishing());
    }

    private Intent launchIntent() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** The manifest's launcher, started as Android starts it; it hands the start on to onboarding. */
    private Intent launcher() {
        ActivityController<LandingActivity> launcher = Robolectric.buildActivity(LandingActivity.class, launchIntent()).create();
        assertTrue(launcher.get().isFinishing());
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Onboarding, noting each screen (fragment) that it shows. */
    private OnBoardingActivity onboarding(Intent intent) {
        ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class, intent).create();
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                shown.add(f.getClass().getSimpleName());
            }
        }, false);
        return controller.start().postCreate(null).resume().visible().get();
    }
}
