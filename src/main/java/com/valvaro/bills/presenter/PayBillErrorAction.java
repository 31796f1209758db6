/*
 * Error callback for BillPaymentPresenter.payBill: logs under that presenter's tag and reports the
 * error through showFetchError, the same view method its bill fetch uses.
 */
package com.valvaro.bills.presenter;

import com.zalreto.utilities.Logger;

final class PayBillErrorAction implements rx.functions.Action1 {

  private final BillPaymentPresenter presenter;

  private PayBillErrorAction(BillPaymentPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(BillPaymentPresenter presenter) {
    return new PayBillErrorAction(presenter);
  }

  @Override public void call(Object data) {
    Throwable e = (Throwable) data;
    Logger.logError(BillPaymentPresenter.TAG, e);
    if (presenter.getView() != null) {
      presenter.getView().showFetchError(e);
    }
  }
}
