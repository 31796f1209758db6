package com.valvaro.bills.presenter;

import com.zalreto.utilities.Logger;

/**
 * Error callback for updateBillerPreference; on failure the view gets a load error and
 * showPosition is not called.
 */
final class BillerPreferenceErrorAction implements i.d.c_2 {

  private final BillPaymentLandingPresenter presenter;

  private BillerPreferenceErrorAction(BillPaymentLandingPresenter presenter) {
    this.presenter = presenter;
  }

  public static i.d.c_2 create(BillPaymentLandingPresenter presenter) {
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
