/*
 * Shows a deposit method from the sell landing data as an icon loaded by URL with a gray
 * placeholder, plus a title and a subtitle. Both texts use GONE as their fallback visibility in
 * ViewUtils.setTextOrVisibility.
 */
package com.valvaro.bullion.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionSellLandingModel;

public class DepositMethodViewHolder extends RecyclerView.ViewHolder {

    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;

    public DepositMethodViewHolder(View v) {
        super(v);
        iconView = (ImageView) v.findViewById(R.id.iv_deposit_method_icon);
        titleView = (TextView) v.findViewById(R.id.tv_deposit_method_title);
        subtitleView = (TextView) v.findViewById(R.id.tv_deposit_method_subtitle);
    }

    public void bind(BullionSellLandingModel.DepositMethod method) {
        // The Context for ImageLoader is taken from the icon view itself, since this holder keeps
        // no Context field.
        ImageLoader.loadImage(iconView.getContext(), method.iconUrl, iconView, R.drawable.tz_light_gray_placeholder);
        ViewUtils.setTextOrVisibility(titleView, method.label, View.GONE);
        ViewUtils.setTextOrVisibility(subtitleView, method.desc, View.GONE);

    }
}
