/*
 * A row holder that binds nothing, for rows whose content is fixed by their layout alone.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.view.View;

public class EmptyViewHolder extends BaseViewHolder {

  public EmptyViewHolder(View itemView) {
    super(itemView);
  }

  @Override public void bind(Object viewModel, int type) {
    // noop
  }
}
