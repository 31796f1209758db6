/*
 * RxJava callback that stores the category id and search key of the request it was created for.
 * When a DealGenericList arrives, it hands all three to the presenter's onCategoryDealsLoaded.
 * Because they are captured at creation, each response stays tied to its own request even when
 * later requests use other keys.
 */
package com.valvaro.deals_v2.presenter;

import com.valvaro.deals_v2.model.DealGenericList;

import rx.functions.Action1;

final class ListResultWithKeyAction implements Action1 {
  private final DealMainLandingPresenter presenter;
  private final int  categoryId;
  private final String  searchKey;

  private ListResultWithKeyAction(DealMainLandingPresenter presenter, int categoryId,
      String searchKey) {
    this.presenter = presenter;
    this.categoryId = categoryId;
    this.searchKey = searchKey;
  }

  public static Action1 create(DealMainLandingPresenter presenter, int categoryId,
      String searchKey) {
    return new ListResultWithKeyAction(presenter, categoryId, searchKey);
  }

  @Override
  public void call(Object o) {
    presenter.onCategoryDealsLoaded(categoryId, searchKey, (DealGenericList) o);
  }
}
