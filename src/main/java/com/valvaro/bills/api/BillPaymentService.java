/*
 * Declares the Retrofit HTTP endpoints for bill payment: landing data, billers by category or
 * subcategory, biller details and fees, fetching and paying bills, applying points to an order,
 * and biller preferences and reminders. Each method returns an RxJava 1 Observable, so no request
 * is sent until a caller subscribes. The presenters add the shared error transformer, choose
 * threads and subscribe. Path placeholders are filled from the @Path arguments, and @Body objects
 * become the request body.
 */
package com.valvaro.bills.api;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.bills.data.BillFetchResponse;
import com.valvaro.bills.data.BillPaymentConvenienceFees;
import com.valvaro.bills.data.BillPaymentDetails;
import com.valvaro.bills.data.BillPaymentLandingData;
import com.valvaro.bills.data.BillReference;
import com.valvaro.bills.data.BillerAuthentication;
import com.valvaro.bills.data.AccountReference;
import com.valvaro.bills.data.CategoryBiller;
import com.valvaro.bills.data.SubCategoryBiller;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

import java.util.List;

public interface BillPaymentService {
  @GET("/billpayments/v4/bills")
  Observable<BillPaymentLandingData> getBillPaymentLanding();

  @GET("/billpayments/v4/billers/subcategory/{subcategoryId}")
  Observable<SubCategoryBiller> getSubCategoryBillers(@Path("subcategoryId") String subCategoryId);

  @GET("/billpayments/v4/billers/category/{categoryId}")
  Observable<List<CategoryBiller>> getCategoryBillers(@Path("categoryId") String categoryId);

  @GET("/billpayments/v4/billers/{companyId}/details")
  Observable<CategoryBiller> getBillerDetails(@Path("companyId") String companyId);

  /**
   * Returns an OrderDataBean; payBillV5 below posts the same BillReference to the v5 route and
   * returns BillPaymentDetails, and both presenters' pay methods call payBillV5.
   */
  @POST("/billpayments/v4/bills/pay")
  Observable<OrderDataBean> payBill(@Body BillReference billReference);

  @POST("/billpayments/v5/bills/pay")
  Observable<BillPaymentDetails> payBillV5(@Body BillReference billReference);

  @POST("/billpayments/v4/bills/fetch")
  Observable<BillFetchResponse> fetchBill(@Body BillerAuthentication billerAuthentication);

  /**
   * The order id is a long written into the URL path; no body is sent.
   */
  @POST("/checkout/v4/apply/points/{orderId}")
  Observable<OrderDataBean> applyPoints(@Path("orderId") long orderId);

  @PUT("/billpayments/v4/preference/biller/details/{accountId}")
  Observable<Void> setBillerPreference(@Path("accountId") String accountId);

  @DELETE("/billpayments/v4/preference/biller/details/{accountId}")
  Observable<Void> deleteBiller(@Path("accountId") String accountId);

  /**
   * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
   * than from the host root; setBillReminder and fetchUbcBill are the same.
   */
  @GET("billpayments/v4/billers/{billerId}/fee")
  Observable<BillPaymentConvenienceFees> getConvenienceFees(@Path("billerId") String billerId);

  @GET("/billpayments/v4/bill/{billId}")
  Observable<BillFetchResponse> getBill(@Path("billId") String billId);

  @POST("billpayments/v4/preference/set/user/bill/reminder")
  Observable<Void> setBillReminder(@Body AccountReference accountReference);

  /**
   * Identifies the bill by account and company id instead of bill id;
   * BillPaymentLandingPresenter.payBillWithCallback builds the AccountReference.
   */
  @POST("billpayments/v4/internal/bills/ubc/fetch")
  Observable<BillFetchResponse> fetchUbcBill(@Body AccountReference accountReference);
}
