/*
 * Adapts buildPlayerXIData to an RxJava Func1 so that fetchData can map the response list: each
 * value is cast to List and passed to the bound presenter.
 */
package com.valvaro.cricket.match;

import java.util.List;

import rx.functions.Func1;

final class PlayerXIMapper implements Func1 {
  private final CricketPlayerXIPresenter presenter;

  private PlayerXIMapper(final CricketPlayerXIPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(final CricketPlayerXIPresenter presenter) {
    return new PlayerXIMapper(presenter);
  }

  @Override
  public Object call(final Object o) {
    return presenter.buildPlayerXIData((List) o);
  }
}
