/*
 * Forwards a tap on a product's rate card to the adapter's selectionSubject, emitting that row's
 * ProductModel so subscribers of getSelectionSubject learn which product was chosen. The tap event
 * itself is ignored.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel;

final class SelectClickAction implements rx.functions.Action1 {

  private final ProductAdapter adapter;
  private final ProductModel model;

  private SelectClickAction(ProductAdapter adapter, ProductModel model) {
    this.adapter = adapter;
    this.model = model;
  }

  public static rx.functions.Action1 create(ProductAdapter adapter, ProductModel model) {
    return new SelectClickAction(adapter, model);
  }

  @Override
  public void call(Object o) {
    adapter.selectionSubject.onNext(model);
  }
}
