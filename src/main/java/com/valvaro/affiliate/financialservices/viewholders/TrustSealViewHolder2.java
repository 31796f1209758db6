/*
 * Shows a fixed trust seal image. The constructor sets the drawable once on the layout's image
 * view, and bind leaves it untouched, so every reused row keeps the same picture.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.valvaro.affiliate.R;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;

public class TrustSealViewHolder2 extends BaseViewHolder<ValueHolder>{

    public TrustSealViewHolder2(View itemView){
        super(itemView);
        ImageView imageView = (ImageView) itemView.findViewById(com.valvaro.affiliate.R.id.tz_trust_seal_image);
        imageView.setImageResource(R.drawable.tz_trust_seal);
    }

    @Override
    public void bind(ValueHolder data, int position) {
    }
}
