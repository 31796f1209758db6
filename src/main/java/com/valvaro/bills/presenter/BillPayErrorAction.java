/*
 * Error callback for the UBC fetch in payBillWithCallback: logs the error under the landing
 * presenter's tag and shows it as a load error when a view is attached.
 */
package com.valvaro.bills.presenter;

import com.zalreto.utilities.Logger;

final class BillPayErrorAction implements rx.functions.Action1 {

  private final BillPaymentLandingPresenter presenter;

  private BillPayErrorAction(BillPaymentLandingPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(BillPaymentLandingPresenter presenter) {
    return new BillPayErrorAction(presenter);
  }

  @Override public void call(Object data) {
    Throwable e = (Throwable) data;
    Logger.logError(BillPaymentLandingPresenter.TAG, e);
    if (presenter.getView() != null) {
      presenter.getView().showLoadError(e);
    }
  }
}
