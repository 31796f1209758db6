/*
 * Success callback for updateBillerPreference: ignores the empty response and returns to the
 * view's showPosition the int fixed at creation, which updateBillerPreference supplies as the list
 * position.
 */
package com.valvaro.bills.presenter;

final class BillerPreferenceSuccessAction implements rx.functions.Action1 {

  private final BillPaymentLandingPresenter presenter;
  private final int days;

  private BillerPreferenceSuccessAction(BillPaymentLandingPresenter presenter, int days) {
    this.presenter = presenter;
    this.days = days;
  }

  public static rx.functions.Action1 create(BillPaymentLandingPresenter presenter, int days) {
    return new BillerPreferenceSuccessAction(presenter, days);
  }

  @Override public void call(Object data) {
    if (presenter.getView() != null) {
      presenter.getView().showPosition(days);
    }
  }
}
