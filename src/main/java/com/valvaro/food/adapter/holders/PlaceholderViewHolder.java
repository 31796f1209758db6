/*
 * Holder for a placeholder row; it looks up no views and binds no data.
 */
package com.valvaro.food.adapter.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {

  public PlaceholderViewHolder(View itemView) {
    super(itemView);
  }
}
