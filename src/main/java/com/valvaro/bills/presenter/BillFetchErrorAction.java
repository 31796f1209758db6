/*
 * Error callback for BillPaymentLandingPresenter.fetchBill: logs the throwable under the landing
 * presenter's tag and, if a view is attached, shows it as a load error.
 */
package com.valvaro.bills.presenter;

import com.zalreto.utilities.Logger;

final class BillFetchErrorAction implements rx.functions.Action1 {

  private final BillPaymentLandingPresenter presenter;

  private BillFetchErrorAction(BillPaymentLandingPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(BillPaymentLandingPresenter presenter) {
    return new BillFetchErrorAction(presenter);
  }

  @Override public void call(Object data) {
    Throwable e = (Throwable) data;
    Logger.logError(BillPaymentLandingPresenter.TAG, e);
    if (presenter.getView() != null) {
      presenter.getView().showLoadError(e);
    }
  }
}
