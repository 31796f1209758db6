/*
 * Row holder whose bind ignores its data, leaving the inflated view as it is.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;

public class EmptyViewHolder extends BaseDealMainHolder
{
  public EmptyViewHolder(View itemView)
  {
    super(itemView);
  }

  @Override
  public void bind(Object data, int adapterPosition) {

  }
}
