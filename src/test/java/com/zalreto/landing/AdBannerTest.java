package com.zalreto.landing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valvaro.horoscope.activity.HoroscopeCaroselActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The explore tab's banner slot: the ad server's settings ask for an ad unit (the ad SDK's stand-in
 * answers no fill), so the backend's own banner is shown, and tapping it opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    @Test
    public void theBannerSlotShowsABannerThatOpensItsLink() {
        // One batch answers banners, ad-server settings (one ad unit) and tiles, in that order.
        BackendApplication.answer("/notification/batch", "[{\"code\":200,\"body\":[{\"deep_link\":\"garmefen://garmefen/horoscope\","
                + "\"banner_name\":\"Stars sale\",\"banner_category\":\"offers\"}]},"
                + "{\"code\":200,\"body\":{\"dfp_enabled\":1,\"dfp_project_id\":1234,"
                + "\"ad_data\":[{\"ad_unit_id\":\"explore_banner\",\"template_id\":11,\"ad_position\":0}]}},"
                + "{\"code\":200,\"body\":[{\"id\":5,\"display_name\":\"Stars today\",\"action_type\":\"garmefen://garmefen/horoscope\","
                + "\"tile_name\":\"Horoscope\",\"is_visible\":true,\"section_id\":1,\"section_name\":\"Daily\",\"is_section_visible\":true,\"company_id\":[]}]}]");
        Context context = RuntimeEnvironment.getApplication();
        Screens.signIn();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class, new Intent(context, LandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        home.selectTabById(2);

        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }
        // The slot first shows a blank placeholder (no link); the banner replaces it once the ad is refused.
        Intent opened = Screens.waitFor(() -> frame(() -> {
            View image = home.findViewById(R.id.offer_image);
            if (image != null && image.hasOnClickListeners()) {
                image.performClick();
            }
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }));
        assertEquals(HoroscopeCaroselActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Lets the main looper's clock pass one frame, then reads the value. */
    private static <T> T frame(java.util.function.Supplier<T> value) {
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        return value.get();
    }
}
