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

import h.c.a_2;
import h.c.f_2;
import h.c.n;
import h.c.o;
import h.c.r;

import i.d_2;

import java.util.List;

/**
 * Each method describes one HTTP request against the bill payment backend; the annotation on it
 * carries the request path and each path placeholder is filled from the parameter annotated with
 * the same name.
 */
public interface BillPaymentService {
  @f_2(a = "/billpayments/v4/bills")
  d_2<BillPaymentLandingData> getBillPaymentLanding();

  @f_2(a = "/billpayments/v4/billers/subcategory/{subcategoryId}")
  d_2<SubCategoryBiller> getSubCategoryBillers(@r(a = "subcategoryId") String subCategoryId);

  @f_2(a = "/billpayments/v4/billers/category/{categoryId}")
  d_2<List<CategoryBiller>> getCategoryBillers(@r(a = "categoryId") String categoryId);

  @f_2(a = "/billpayments/v4/billers/{companyId}/details")
  d_2<CategoryBiller> getBillerDetails(@r(a = "companyId") String companyId);

  /**
   * The v4 pay call answers with an order bean, while the v5 call below answers with payment
   * details; the presenters shown here only use v5.
   */
  @n(a = "/billpayments/v4/bills/pay")
  d_2<OrderDataBean> payBill(@a_2 BillReference billReference);

  @n(a = "/billpayments/v5/bills/pay")
  d_2<BillPaymentDetails> payBillV5(@a_2 BillReference billReference);

  @n(a = "/billpayments/v4/bills/fetch")
  d_2<BillFetchResponse> fetchBill(@a_2 BillerAuthentication billerAuthentication);

  /**
   * The order id is a long and is placed straight into the path segment.
   */
  @n(a = "/checkout/v4/apply/points/{orderId}")
  d_2<OrderDataBean> applyPoints(@r(a = "orderId") long orderId);

  @o(a = "/billpayments/v4/preference/biller/details/{accountId}")
  d_2<Void> setBillerPreference(@r(a = "accountId") String accountId);

  /**
   * This path has no leading slash, unlike most others here, so it is resolved relative to
   * whatever base URL the client is built with.
   */
  @f_2(a = "billpayments/v4/billers/{billerId}/fee")
  d_2<BillPaymentConvenienceFees> getConvenienceFees(@r(a = "billerId") String billerId);

  @f_2(a = "/billpayments/v4/bill/{billId}")
  d_2<BillFetchResponse> getBill(@r(a = "billId") String billId);

  /**
   * Both this and the UBC fetch below send an account reference as the request body and also use a
   * path without a leading slash.
   */
  @n(a = "billpayments/v4/preference/set/user/bill/reminder")
  d_2<Void> setBillReminder(@a_2 AccountReference accountReference);

  @n(a = "billpayments/v4/internal/bills/ubc/fetch")
  d_2<BillFetchResponse> fetchUbcBill(@a_2 AccountReference accountReference);
}
