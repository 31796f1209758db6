/*
 * Listener for a chosen sort key; DealSortBottomSheet calls it with the value of the item the user
 * picks.
 */
package com.valvaro.deals_v2.callbacks;

public interface SortSelectionListener {

  void onSortValueSelected(String sortKey);
}
