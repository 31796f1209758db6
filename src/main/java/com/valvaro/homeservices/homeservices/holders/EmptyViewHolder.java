/*
 * Holder for rows that show nothing from their data: bind is empty, so the view keeps its inflated
 * layout.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.view.View;

import com.valvaro.homeservices.homeservices.Models.TypedItem;

public class EmptyViewHolder extends BaseHolder<TypedItem> {

  public EmptyViewHolder(View itemView) {
    super(itemView);
  }

  @Override public void bind(TypedItem data, int position) {
  }
}
