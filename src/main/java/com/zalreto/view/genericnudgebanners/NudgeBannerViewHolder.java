/*
 * Holds the views of one banner row, looked up once by id, and fills them from a
 * NudgeBannerItemModel in bind. applyLayoutParams replaces the row's container sizes so a lone
 * banner spans the full width; the adapter calls it only when the list has fewer than two items.
 */
package com.zalreto.view.genericnudgebanners;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.AppResources;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;

public class NudgeBannerViewHolder extends RecyclerView.ViewHolder {

    private final LinearLayout containerLayout;

    private final RelativeLayout innerContainer;

    private final ImageView iconView;

    private final TextView titleView;

    private final TextView subTitleView;

    private final TextView ctaView;

    /**
     * Passed straight to setMargins, which takes pixels, so this is 16 px on each side at any
     * screen density.
     */
    private final int edgeMargin = 16;

    public NudgeBannerViewHolder(View view) {
        super(view);

        containerLayout = (LinearLayout) view.findViewById(AppResources.IdRes.ll_container);
        innerContainer = (RelativeLayout) view.findViewById(AppResources.IdRes.rl_inner_container);
        iconView = (ImageView) view.findViewById(AppResources.IdRes.iv_icon);
        titleView = (TextView) view.findViewById(AppResources.IdRes.tv_title);
        subTitleView = (TextView) view.findViewById(AppResources.IdRes.tv_sub_title);
        ctaView = (TextView) view.findViewById(AppResources.IdRes.tv_cta);
    }

    /**
     * When the colour is blank or cannot be parsed, the background is left as it was.
     */
    public void bind(@NonNull NudgeBannerItemModel model) {
        if (!StringUtils.isBlank(model.bgColor)) {
            try {
                // Color.parseColor takes forms such as "#336699" or a colour name, while "336699"
                // without the leading # throws and is caught below.
                containerLayout.setBackgroundColor(Color.parseColor(model.bgColor));
            } catch (IllegalArgumentException e) {
                // Unparseable colour: keep the current background.
            }
        }

        // A recycled holder that was hidden is made visible again for a later banner that has an
        // icon.
        if (TextUtils.isEmpty(model.iconUrl)) {
            ViewUtils.setVisibility(iconView, View.GONE);
        } else {
            ViewUtils.setVisibility(iconView, View.VISIBLE);
            // Glide loads the image off the main thread and fades it in over whatever the view
            // showed before.
            Glide.with(iconView.getContext()).load(model.iconUrl).crossFade().into(iconView);
        }

        ViewUtils.setText(titleView, model.title);
        ViewUtils.setTextOrVisibility(subTitleView, model.subTitle, View.GONE);
        // The CTA label is updated only when the model has a CTA; its deeplink is used on a tap by
        // the recycler view, not here.
        if (StringUtils.isNotNull(model.cta)) {
            ViewUtils.setTextOrVisibility(ctaView, model.cta.display, View.GONE);
        }
    }

    public void applyLayoutParams() {

        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        containerLayoutParams.setMargins(edgeMargin, 0, edgeMargin, 0);

        LinearLayout.LayoutParams secondaryLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Both param objects are new, so any other layout attributes from the inflated XML for
        // these two views, such as gravity or weight, are dropped.
        containerLayout.setLayoutParams(containerLayoutParams);
        innerContainer.setLayoutParams(secondaryLayoutParams);

    }
}
