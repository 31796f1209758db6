/*
 * RxJava callback bound to one DealMainLandingPresenter. It casts each emitted value to
 * DealGenericList and forwards it to onDealListLoaded, and each create call makes a new instance.
 */
package com.valvaro.deals_v2.presenter;

import com.valvaro.deals_v2.model.DealGenericList;

import rx.functions.Action1;

final class ListResultAction implements Action1 {
  private final DealMainLandingPresenter presenter;

  private ListResultAction(DealMainLandingPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(DealMainLandingPresenter presenter) {
    return new ListResultAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onDealListLoaded((DealGenericList) o);
  }
}
