/*
 * Draws one step of the delivery process: an icon between a left and a right connector view, plus
 * a title. bind needs the step's position and the total step count so it can hide the outer
 * connectors at the two ends of the chain.
 */
package com.valvaro.bullion.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BasicItemInfo;

public class DeliveryStepViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private TextView titleView;
    private ImageView iconView;
    private View leftConnector;
    private View rightConnector;

    public DeliveryStepViewHolder(View v) {
        super(v);
        context = v.getContext();
        bindViews(v);
    }

    private void bindViews(View v) {
        LinearLayout imageContainer = (LinearLayout) v.findViewById(R.id.delivery_step_image_container);
        // Children are taken by index, so the container layout must hold the left connector, the
        // icon and the right connector in exactly that order.
        iconView = (ImageView) imageContainer.getChildAt(1);
        leftConnector = imageContainer.getChildAt(0);
        rightConnector = imageContainer.getChildAt(2);
        titleView = (TextView) v.findViewById(R.id.tv_delivery_step_title);
    }

    public void bind(BasicItemInfo info, int position, int totalSteps) {
        // With totalSteps 3, position 0 hides the left connector, position 2 hides the right one,
        // and position 1 shows both; a single step hides both. INVISIBLE still reserves each
        // connector's space in the layout.
        leftConnector.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        rightConnector.setVisibility(position == (totalSteps - 1) ? View.INVISIBLE : View.VISIBLE);
        ViewUtils.setTextOrVisibility(titleView, info.label, View.INVISIBLE);
        ImageLoader.loadImage(context, info.iconUrl, iconView, R.drawable.tz_light_gray_placeholder);
    }
}
