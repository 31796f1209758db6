/*
 * Lets an Rx stream of sort choices drive DealSortBottomSheet.onSortSelected for the sheet
 * captured at creation.
 */
package com.valvaro.deals_v2.dialogs;

final class DealSortBottomSheetSortListener implements rx.functions.Action1 {
  private final DealSortBottomSheet sheet;

  private DealSortBottomSheetSortListener(DealSortBottomSheet sheet) {
    this.sheet = sheet;
  }

  public static rx.functions.Action1 create(DealSortBottomSheet sheet) {
    return new DealSortBottomSheetSortListener(sheet);
  }


  @Override
  public void call(Object o) {
    // Each emitted item must be an Integer; any other type throws ClassCastException here.
    DealSortBottomSheet.onSortSelected(sheet, (Integer) o);
  }
}
