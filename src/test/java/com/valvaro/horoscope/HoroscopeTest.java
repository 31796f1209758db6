package com.valvaro.horoscope;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valvaro.horoscope.activity.HoroscopeCaroselActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The horoscope: the sun signs from the backend, and the default sign's horoscope shown. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    @Test
    public void horoscopeLinkShowsTheSignsAndTheDefaultSignsHoroscope() {
        BackendApplication.answer("/feed/mobileapp/v5/horoscope/categories",
                "[{\"id\":28,\"name\":\"Taurus\"},{\"id\":25,\"name\":\"Aries\",\"defaultValue\":1}]");
        BackendApplication.answer("/feed/mobileapp/v5/horoscope/detail/25",
                "{\"title\":\"Today\",\"horoscope\":[{\"title\":\"Career\",\"description\":\"A good day to start new work\"}]}");
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/horoscope").getIntent();
        assertEquals(HoroscopeCaroselActivity.class.getName(), intent.getComponent().getClassName());
        HoroscopeCaroselActivity screen = Robolectric.buildActivity(HoroscopeCaroselActivity.class, intent).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(screen).contains("A good day to start new work") ? true : null);
        assertEquals(true, Screens.visibleTexts(screen).contains("Taurus"));
    }

    @Test
    public void aLuckyCharmWithoutAColourCodeShowsItsColourAndNumber() {
        BackendApplication.answer("/feed/mobileapp/v5/horoscope/categories", "[{\"id\":25,\"name\":\"Aries\",\"defaultValue\":1}]");
        BackendApplication.answer("/feed/mobileapp/v5/horoscope/detail/25",
                "{\"title\":\"Today\",\"horoscope\":[{\"title\":\"Career\",\"description\":\"A good day to start new work\"}],"
                + "\"lucky_charm\":{\"color_key\":\"Lucky colour\",\"color\":\"Gold\",\"number_key\":\"Lucky number\",\"number\":7}}");
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/horoscope").getIntent();
        HoroscopeCaroselActivity screen = Robolectric.buildActivity(HoroscopeCaroselActivity.class, intent).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(screen).containsAll(Arrays.asList("Gold", "Lucky number", "7")) ? true : null);
    }
}
