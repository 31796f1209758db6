/*
 * Binds a heading row by setting its text to the payload, which must be a String; any other type
 * fails the cast.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.view.View;

import com.zalreto.view.TextView;
import com.valvaro.affiliate.R;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;

public class TitleViewHolder extends BaseViewHolder<ValueHolder> {
  private TextView titleView;

  public TitleViewHolder(View itemView) {
    super(itemView);
    titleView = (TextView) itemView.findViewById(R.id.title);
  }

  @Override public void bind(ValueHolder valueHolder, int type) {
    titleView.setText((String) valueHolder.payload);
  }
}
