/*
 * Success callback for BillPaymentLandingPresenter.fetchBillPayment: casts the emitted value to
 * BillPaymentDetails and, if a view is attached, passes it to showBillPaymentResult.
 */
package com.valvaro.bills.presenter;

import com.valvaro.bills.data.BillPaymentDetails;

final class BillPaymentSuccessAction implements rx.functions.Action1 {

  private final BillPaymentLandingPresenter presenter;

  private BillPaymentSuccessAction(BillPaymentLandingPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(BillPaymentLandingPresenter presenter) {
    return new BillPaymentSuccessAction(presenter);
  }

  @Override public void call(Object data) {
    if (presenter.getView() != null) {
      presenter.getView().showBillPaymentResult((BillPaymentDetails) data);
    }
  }
}
