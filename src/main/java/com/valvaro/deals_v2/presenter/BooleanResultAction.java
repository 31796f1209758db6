/*
 * Shared stateless RxJava callback that casts each emitted value to Boolean and hands it to
 * DealMainLandingPresenter.logCacheSave.
 */
package com.valvaro.deals_v2.presenter;

import rx.functions.Action1;

final class BooleanResultAction implements Action1 {
  private static final BooleanResultAction instance = new BooleanResultAction();

  private BooleanResultAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object o) {
    DealMainLandingPresenter.logCacheSave((Boolean) o);
  }
}
