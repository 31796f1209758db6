/*
 * Success callback for BillPaymentPresenter.payBill: passes the BillPaymentDetails from the v5 pay
 * call to the view's showSelectedBiller, if a view is attached.
 */
package com.valvaro.bills.presenter;

import com.valvaro.bills.data.BillPaymentDetails;

final class PayBillSuccessAction implements rx.functions.Action1 {

  private final BillPaymentPresenter presenter;

  private PayBillSuccessAction(BillPaymentPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(BillPaymentPresenter presenter) {
    return new PayBillSuccessAction(presenter);
  }

  @Override public void call(Object data) {
    if (presenter.getView() != null) {
      presenter.getView().showSelectedBiller((BillPaymentDetails) data);
    }
  }
}
