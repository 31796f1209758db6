/*
 * Holder for a row with no content; it finds no views and binds nothing.
 */
package com.valvaro.food.adapter.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

  public EmptyViewHolder(View itemView) {
    super(itemView);
  }
}
