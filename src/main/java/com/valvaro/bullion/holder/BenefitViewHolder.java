/*
 * Fills a benefit row from a BullionBuyLandingModel.Benefit. The icon is loaded from its URL with
 * a light gray placeholder, and the label and description go through ViewUtils.setTextOrVisibility
 * with GONE as the fallback visibility.
 */
package com.valvaro.bullion.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionBuyLandingModel;

public class BenefitViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView descView;
    private ImageView imageView;

    public BenefitViewHolder(View v) {
        super(v);
        titleView = (TextView) v.findViewById(R.id.tv_benefit_title);
        descView = (TextView) v.findViewById(R.id.tv_benefit_desc);
        imageView = (ImageView) v.findViewById(R.id.iv_benefit_image);
    }

    public void bind(BullionBuyLandingModel.Benefit benefit) {
        ImageLoader.loadImage(imageView.getContext(), benefit.iconUrl, imageView, R.drawable.tz_light_gray_placeholder);
        ViewUtils.setTextOrVisibility(titleView, benefit.label, View.GONE);
        // The title is given the application's shared bold typeface on every bind, in code rather
        // than through the layout.
        titleView.setTypeface(ZalretoApplication.boldTypeface);
        ViewUtils.setTextOrVisibility(descView, benefit.desc, View.GONE);
    }

}
