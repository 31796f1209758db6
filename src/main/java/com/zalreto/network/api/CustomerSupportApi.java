package com.zalreto.network.api;

import com.zalreto.customersupport.entities.CustomerSupportFaqDetails;
import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.customersupport.entities.FaqOrderRequest;
import com.zalreto.customersupport.entities.PartnerCategoryData;
import com.zalreto.customersupport.entities.WriteToUsRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import rx.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Customer Support Network API - Typed Retrofit 2 interface for all customer support endpoints.
 */
public interface CustomerSupportApi {

    // region Landing

    /**
     * Load customer support FAQs.
     */
    @GET("/customer-support/support/faq")
    Observable<CustomerSupportLandingWrapper> loadFaqs(@QueryMap HashMap<String, String> filters);

    // endregion

    // region Transactions / Orders

    /**
     * Load order transactions with filters.
     */
    @GET("/checkout/v6/order/transactions/type")
    Observable<CustomerSupportOrdersData> loadOrderTransactionTypes(@QueryMap HashMap<String, Object> filters);

    // endregion

    // region FAQ

    /**
     * Load FAQ details for a specific order.
     */
    @GET("/customer-support/support/faq/transaction/{orderId}")
    Observable<CustomerSupportLandingWrapper> loadTransactionFaq(@Path("orderId") String orderId);

    /**
     * Submit FAQ answer.
     */
    @POST("/customer-support/support/faq/answer")
    Observable<CustomerSupportFaqDetails> submitFaqAnswer(@Body FaqOrderRequest request);

    // endregion

    // region Partner Arrival

    /**
     * Load partner category list.
     */
    @GET("/masterdata/v1/partners/category")
    Observable<List<PartnerCategoryData>> loadPartnerCategories();

    // endregion

    // region Write to Us

    /**
     * Submit write to us feedback/ticket.
     */
    @POST("/customer-support/support/feedback/submit")
    Observable<Void> submitFeedback(@QueryMap HashMap<String, Object> params, @Body WriteToUsRequest request);

    // endregion
}
