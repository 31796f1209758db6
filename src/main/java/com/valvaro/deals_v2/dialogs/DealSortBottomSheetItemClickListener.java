package com.valvaro.deals_v2.dialogs;

import android.view.View;

import com.linearlistview.LinearListView;

/**
 * Adapts LinearListView row clicks to DealSortBottomSheet.onSortItemClicked, which receives all
 * the click arguments unchanged.
 */
final class DealSortBottomSheetItemClickListener implements LinearListView.b_2 {
  private final DealSortBottomSheet sheet;

  private DealSortBottomSheetItemClickListener(DealSortBottomSheet sheet) {
    this.sheet = sheet;
  }

  public static LinearListView.b_2 create(DealSortBottomSheet sheet) {
    return new DealSortBottomSheetItemClickListener(sheet);
  }


  @Override
  public void a(LinearListView parent, View view, int position, long id) {
    DealSortBottomSheet.onSortItemClicked(sheet, parent, view, position, id);
  }
}
