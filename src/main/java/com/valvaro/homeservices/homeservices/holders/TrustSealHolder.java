/*
 * Static trust seal row: the tz_trust_seal image is set once in the constructor, so bind has
 * nothing to refresh and ignores its arguments. It differs from FinancialServicesTrustSealHolder
 * only in its drawable.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.view.View;
import android.widget.ImageView;

import com.valvaro.resources.AppResources.DrawableResources;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.Models.TypedItem;

public class TrustSealHolder extends BaseHolder<TypedItem> {

    public TrustSealHolder(View view) {
        super(view);
        ImageView iv = (ImageView) view.findViewById(IdResources.tz_trust_seal_image);
        iv.setImageResource(DrawableResources.tz_trust_seal);
    }

    @Override
    public void bind(TypedItem modelType, int position) {

    }
}
