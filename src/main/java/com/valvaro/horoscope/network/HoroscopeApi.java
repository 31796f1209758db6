package com.valvaro.horoscope.network;

import com.valvaro.horoscope.data.HoroscopeData;
import com.valvaro.horoscope.data.Language;

import h.c.a_2;
import h.c.f_2;
import h.c.n;
import h.c.r;

import i.d_2;

import java.util.Map;

import modularity.core.HoroscopeFeed;
import modularity.core.PlayerStats;
import modularity.core.SunSign;

public interface HoroscopeApi {
    @f_2(a = "/feed/mobileapp/v5/horoscope/categories")
    d_2<SunSign[]> getCategories();

    @f_2(a = "/feed/mobileapp/v5/horoscope/detail/{categoryId}")
    d_2<HoroscopeData> getCategoryDetail(@r(a = "categoryId") int categoryId);

    /**
     * Sends the language map as the request body; the keys and values are used as the caller
     * supplies them.
     */
    @n(a = "/feed/mobileapp/v5/horoscope/language")
    d_2<Void> postLanguage(@a_2 Map<String, Integer> langs);

    @f_2(a = "/feed/mobileapp/v5/horoscope/ftue")
    d_2<PlayerStats> getFtue();

    /**
     * Posts with only a path id and no body, yet the response is a feed array.
     */
    @n(a = "/feed/mobileapp/v5/horoscope/{categoryId}")
    d_2<HoroscopeFeed[]> postHoroscopeFeed(@r(a = "categoryId") int categoryId);

    @f_2(a = "/feed/mobileapp/v5/horoscope/language")
    d_2<Language[]> getLanguages();
}
