/*
 * Item touch callback that treats a swipe toward the end edge as dismissal and reports the card's
 * adapter position to a CardClickListener, such as FeedAdapter, whose onCardClicked removes that
 * card.
 */
package com.valvaro.newfeed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.valvaro.newfeed.listeners.CardClickListener;

public class SwipeToDismissCallback extends ItemTouchHelper.Callback {

  private CardClickListener listener;

  public SwipeToDismissCallback(CardClickListener listener){
    this.listener = listener;
  }

  /**
   * Long-press drag is switched on, yet getMovementFlags grants no drag directions and onMove
   * returns false, so cards are never reordered.
   */
  @Override public boolean isLongPressDragEnabled() {
    return true;
  }

  @Override public boolean isItemViewSwipeEnabled() {
    return true;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // no drag flags, swipe towards the end edge only
    return makeMovementFlags(0, ItemTouchHelper.END);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    return false;
  }

  @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
    listener.onCardClicked(viewHolder.getAdapterPosition());
  }
}
