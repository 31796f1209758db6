/*
 * Shows a fixed trust-seal image. The image is set once in the constructor, so bind has nothing to
 * update and ignores its data.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.valvaro.affiliate.R;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;

public class TrustSealViewHolder extends BaseViewHolder<ValueHolder> {

  public TrustSealViewHolder(View itemView) {
    super(itemView);
    ImageView trustSealImage = (ImageView) itemView.findViewById(R.id.tz_trust_seal_image);
    trustSealImage.setImageResource(R.drawable.tz_fs_trust_seal);
  }

  @Override public void bind(ValueHolder valueHolder, int type) {
    // do nothing.
  }
}
