package com.zalreto;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.activity.init.InitConfig;
import com.zalreto.controller.UserManager;
import com.zalreto.data.TabData;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.volley.userprofile.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/** Test support: a signed-in user, waiting for the app's background work, and what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /** A user whom the app holds as signed in: the user and the app version, as a sign-in stores them. */
    public static UserInfo signIn() {
        UserInfo user = new UserInfo();
        user.setName("Asha");
        UserManager.getInstance().saveUserInfo(user);
        UserManager.saveAppVersion();
        return user;
    }

    /** The home screen as the launcher opens it for a signed-in user, with the tabs that an earlier start's splash stored. */
    public static LandingActivity home() {
        TabData.saveTabData(GsonProvider.getInstance().getGson().fromJson(BackendApplication.INIT_CONFIG, InitConfig.class).tabs);
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(LandingActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
    }

    /** Lets the app's background work and main-thread messages and frames run until the value is there. */
    public static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 30000;
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            // The main looper's clock moves only when told: a frame (layout, a list's rows) and
            // delayed messages wait for it.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            result = value.get();
        }
        assertNotNull("waited 30 s", result);
        return result;
    }

    /** Fails unless a user can tap the view on the screen: it is shown, has a width and a height, and lies within the window. */
    public static void assertOnScreen(View view) {
        View window = view.getRootView();
        int[] at = new int[2];
        boolean onScreen = onScreen(view);
        view.getLocationInWindow(at);
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        String where = name + " at " + at[0] + "," + at[1] + " sized "
                + view.getWidth() + "x" + view.getHeight() + " in " + window.getWidth() + "x" + window.getHeight();
        assertTrue(where, onScreen);
    }

    /** The view is shown, has a size and lies within the window. */
    public static boolean onScreen(View view) {
        ShadowLooper.idleMainLooper();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    /** The texts of the visible text views of the screen, in order. */
    public static List<String> visibleTexts(Activity activity) {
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
