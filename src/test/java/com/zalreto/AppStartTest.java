package com.zalreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.ValvaroApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.ui.onboarding.OnBoardingActivity;
import com.zalreto.utilities.volley.userprofile.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The start, as Android starts the app: the Application from the manifest, then the launcher, which
 * shows the splash and, for a user the app already holds as signed in, leads to the home screen.
 * The backend is a MockWebServer on this machine, named by the "server_url" setting before the start.
 * Run it alone with: mvn -B test -Dtest=AppStartTest (it prints what each screen shows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.BackendApplication.class)
public class AppStartTest {

    /** The app's own Application, with the "server_url" setting pointed at this machine first. */
    public static class BackendApplication extends ValvaroApplication {
        static MockWebServer server;

        @Override
        public void onCreate() {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    System.out.println("Backend: " + request.getPath());
                    if (request.getPath().contains("pingconfig")) {
                        return new MockResponse().setBody(INIT_CONFIG);
                    }
                    return new MockResponse().setBody("{}");
                }
            });
            try {
                server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // A device has an id; Robolectric's has none until one is set.
            android.provider.Settings.Secure.putString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
            getSharedPreferences(ZalretoApplication.tag, MODE_PRIVATE).edit()
                    .putString(ZalretoApplication.SERVER_URL_SETTING, server.url("/").toString()).commit();
            super.onCreate();
        }
    }

    static final String INIT_CONFIG = "{\"tabs\":[{\"id\":1,\"title\":\"Feed\",\"isActive\":true},"
            + "{\"id\":2,\"title\":\"Explore\",\"isActive\":true},{\"id\":3,\"title\":\"Deals\",\"isActive\":true},"
            + "{\"id\":4,\"title\":\"News\",\"isActive\":true}],"
            + "\"partnerConfig\":{\"zomatoCompanyId\":\"1\"},"
            + "\"config\":{\"isExistingUser\":true,\"title\":\"What's new\",\"content\":\"Cabs, food and bills in one app\","
            + "\"updatedMessage\":\"Welcome back\"}}";

    @After
    public void stopBackend() throws Exception {
        BackendApplication.server.shutdown();
    }

    @Test
    public void launcherLeadsToTheHomeScreenAndEachTabOpens() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setName("Asha");
        UserManager.getInstance().saveUserInfo(user);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        assertEquals(OnBoardingActivity.class.getName(), launch.getComponent().getClassName());
        OnBoardingActivity launcher = Robolectric.buildActivity(OnBoardingActivity.class, launch).setup().get();
        System.out.println("Launcher shows: " + visibleTexts(launcher));

        Intent next = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());

        LandingActivity home = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Home screen shows: " + visibleTexts(home));
        assertTrue(visibleTexts(home).contains("Feed"));

        for (int tab = 0; tab < 4; tab++) {
            home.selectTabById(tab + 1);
            ShadowLooper.idleMainLooper();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.landing_container);
            assertNotNull("tab " + (tab + 1) + " opens", shown);
            assertTrue(shown.isVisible());
            System.out.println("Tab " + (tab + 1) + " opens " + shown.getClass().getSimpleName());
        }
    }

    /** Lets the app's background work and main-thread messages run until the value is there. */
    static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 15000;
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            result = value.get();
        }
        assertNotNull("waited 15 s", result);
        return result;
    }

    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
