/*
 * Mapping step in BillPaymentLandingPresenter.fetchData: shows the raw landing data on the view if
 * one is attached, then returns the row list from buildLandingItems. The view therefore gets both
 * forms of the same response.
 */
package com.valvaro.bills.presenter;

import com.valvaro.bills.data.BillPaymentLandingData;

final class BuildLandingItemsFunc implements rx.functions.Func1 {

  private final BillPaymentLandingPresenter presenter;

  private BuildLandingItemsFunc(BillPaymentLandingPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Func1 create(BillPaymentLandingPresenter presenter) {
    return new BuildLandingItemsFunc(presenter);
  }

  @Override public Object call(Object data) {
    BillPaymentLandingData landingData = (BillPaymentLandingData) data;
    if (presenter.getView() != null) {
      presenter.getView().showLanding(landingData);
    }
    return presenter.buildLandingItems(landingData);
  }
}
