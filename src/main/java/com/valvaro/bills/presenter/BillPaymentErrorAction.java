/*
 * Error callback for fetchBillPayment: logs the error under the landing presenter's tag, then
 * shows it as a load error only if a view is attached.
 */
package com.valvaro.bills.presenter;

import com.zalreto.utilities.Logger;

final class BillPaymentErrorAction implements rx.functions.Action1 {

  private final BillPaymentLandingPresenter presenter;

  private BillPaymentErrorAction(BillPaymentLandingPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(BillPaymentLandingPresenter presenter) {
    return new BillPaymentErrorAction(presenter);
  }

  @Override public void call(Object data) {
    Throwable e = (Throwable) data;
    Logger.logError(BillPaymentLandingPresenter.TAG, e);
    if (presenter.getView() != null) {
      presenter.getView().showLoadError(e);
    }
  }
}
