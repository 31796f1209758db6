/*
 * Declares the horoscope HTTP endpoints as a Retrofit interface. Each call returns an RxJava
 * Observable that emits the decoded body. Every path starts with a slash, so Retrofit resolves it
 * against the host of the base URL rather than its path.
 */
package com.valvaro.horoscope.network;

import com.valvaro.horoscope.data.HoroscopeData;
import com.valvaro.horoscope.data.Language;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

import java.util.Map;

import modularity.core.HoroscopeFeed;
import modularity.core.PlayerStats;
import modularity.core.SunSign;

public interface HoroscopeApi {
    @GET("/feed/mobileapp/v5/horoscope/categories")
    Observable<SunSign[]> getCategories();

    @GET("/feed/mobileapp/v5/horoscope/detail/{categoryId}")
    Observable<HoroscopeData> getCategoryDetail(@Path("categoryId") int categoryId);

    @POST("/feed/mobileapp/v5/horoscope/language")
    Observable<Void> postLanguage(@Body Map<String, Integer> langs);

    @GET("/feed/mobileapp/v5/horoscope/ftue")
    Observable<PlayerStats> getFtue();

    @POST("/feed/mobileapp/v5/horoscope/{categoryId}")
    Observable<HoroscopeFeed[]> postHoroscopeFeed(@Path("categoryId") int categoryId);

    @GET("/feed/mobileapp/v5/horoscope/language")
    Observable<Language[]> getLanguages();
}
