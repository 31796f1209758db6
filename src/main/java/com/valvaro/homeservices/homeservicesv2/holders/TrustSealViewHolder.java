/*
 * Row holder for a fixed trust seal image. All setup happens once in the constructor: full-width
 * row params, the image, its params and a white background. Because the row has no per-item data,
 * bind leaves the view unchanged.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.utilities.AppUtils;
import com.valvaro.app.R;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

public class TrustSealViewHolder extends BaseHolder<ViewItemModel> {
    public TrustSealViewHolder(View v) {
        super(v);

        // add required layout params for item view
        final LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top margin of 10dp, converted to pixels; setting these params replaces any the inflated
        // view had.
        layoutParams.setMargins(0, AppUtils.dpToPxSystem(10), 0, 0);
        v.setLayoutParams(layoutParams);

        // fetch image view from item view component
        final ImageView trustSealImageView = (ImageView) v.findViewById(R.id.tz_trust_seal_image);
        // set required image
        trustSealImageView.setImageResource(R.drawable.tz_hs_v2_trust_seal);
        // update image view layout
        final LinearLayout.LayoutParams imageViewLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom margin of 15dp under the image, converted to pixels.
        imageViewLayoutParams.setMargins(0, 0, 0, AppUtils.dpToPxSystem(15));
        trustSealImageView.setLayoutParams(imageViewLayoutParams);

        // set background color
        v.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.white));
    }

    /**
     * Intentionally empty; the item and position are ignored.
     */
    @Override
    public void bind(ViewItemModel item, int position) {

    }
}
