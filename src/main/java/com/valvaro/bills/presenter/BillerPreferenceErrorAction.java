/*
 * Error callback for updateBillerPreference: logs the error under the landing presenter's tag and
 * shows it as a load error when a view is attached.
 */
package com.valvaro.bills.presenter;

import com.zalreto.utilities.Logger;

final class BillerPreferenceErrorAction implements rx.functions.Action1 {

  private final BillPaymentLandingPresenter presenter;

  private BillerPreferenceErrorAction(BillPaymentLandingPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(BillPaymentLandingPresenter presenter) {
    return new BillerPreferenceErrorAction(presenter);
  }

  @Override public void call(Object data) {
    Throwable e = (Throwable) data;
    Logger.logError(BillPaymentLandingPresenter.TAG, e);
    if (presenter.getView() != null) {
      presenter.getView().showLoadError(e);
    }
  }
}
