/*
 * Declares the home-services HTTP endpoints for Retrofit, which builds the implementation at
 * runtime through Retrofit.create, as HomeServicesV2NetworkModule does. Each method returns an
 * RxJava 1 Observable of the converted response. Address, checkout and save-address calls take
 * typed bodies, while the rate card, slot, category, testimonial, search and grid calls take a
 * HashMap body whose keys nothing checks at compile time.
 */
package com.valvaro.homeservices.homeservicesv2.di;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.valvaro.homeservices.homeservices.Models.HomeServicesOrderRequestModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryListingModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridModelWrapperList;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2RateCardModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressRequestData;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.TestimonialParent;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;

import rx.Observable;

import java.util.HashMap;
import java.util.List;

public interface HomeServicesApi {

    @GET("/home-services/address/get")
    Observable<HomeServicesV2UserAddressData> getAddress();

    @POST("/home-services/v2/checkout/")
    Observable<OrderDataBean> checkout(@Body HomeServicesOrderRequestModel item);

    @POST("/home-services/address/save")
    Observable<HomeServicesV2SaveAddressResponseDataModel> saveAddress(
            @Body HomeServicesV2SaveAddressRequestData item);

    /**
     * categoryId fills the path segment and isVersionSpecific becomes a query parameter, so
     * getBanners("12", true) requests /mobileapp/v5/banner/12?isVersionSpecific=true.
     */
    @GET("/mobileapp/v5/banner/{categoryId}")
    Observable<List<ExploreOffer>> getBanners(
            @Path("categoryId") String categoryId,
            @Query("isVersionSpecific") boolean isVersionSpecific);

    @POST("/home-services/listing/ratecard")
    Observable<HomeServicesV2RateCardModel> getRateCard(@Body HashMap<String, Object> params);

    @POST("/home-services/v2/slots")
    Observable<HomeServicesV2Slots> getSlots(@Body HashMap<String, Object> params);

    /**
     * These four paths lack a leading slash, so Retrofit resolves them against the base URL's
     * path, while the slash-prefixed ones resolve from the host root. Both forms reach the same
     * URL only when the base URL has no path.
     */
    @POST("home-services/v2/list-category/")
    Observable<CategoryListingModel> listCategories(@Body HashMap<String, Object> params);

    @POST("home-services/v2/testimonials")
    Observable<TestimonialParent> getTestimonials(@Body HashMap<String, Object> params);

    @POST("home-services/v2/search/popular")
    Observable<SearchResponseModel> getPopularSearches(@Body HashMap<String, Object> params);

    @POST("home-services/v2/search")
    Observable<SearchResponseModel> search(@Body HashMap<String, Object> params);

    @POST("/home-services/v2/landing-grid")
    Observable<HomeServicesV2GridModelWrapperList> getLandingGrid(@Body HashMap<String, Object> params);
}
