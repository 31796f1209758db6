/*
 * Adapts a LinearListView item click into a call to DealSortBottomSheet.onSortItemClicked, passing
 * the sheet captured at creation and every click argument unchanged.
 */
package com.valvaro.deals_v2.dialogs;

import android.view.View;

import com.linearlistview.LinearListView;

final class DealSortBottomSheetItemClickListener implements LinearListView.OnItemClickListener {
  private final DealSortBottomSheet sheet;

  private DealSortBottomSheetItemClickListener(DealSortBottomSheet sheet) {
    this.sheet = sheet;
  }

  /**
   * Each call returns a new listener bound to the given sheet.
   */
  public static LinearListView.OnItemClickListener create(DealSortBottomSheet sheet) {
    return new DealSortBottomSheetItemClickListener(sheet);
  }


  @Override
  public void onItemClick(LinearListView parent, View view, int position, long id) {
    DealSortBottomSheet.onSortItemClicked(sheet, parent, view, position, id);
  }
}
