/*
 * Binds a feature panel item (title, description, icon) and handles taps on the row. A tap first
 * sends an analytics event, using the featureName given at construction as the category along with
 * the item's label. It then opens the item's deeplink through DeepLinkRouter, or shows a
 * coming-soon toast when the deeplink is blank. bind must come before any tap, since onClick reads
 * the stored item.
 */
package com.valvaro.bullion.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.model.BullionFeaturePanelItem;

public class LockerFeatureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final Context context;
    private BullionFeaturePanelItem feature;
    private TextView titleView;
    private TextView subtextView;
    private ImageView iconView;
    /**
     * Fixed for the holder's lifetime and passed to AnalyticsTracker as the category of each tap
     * event.
     */
    private final String featureName;

    public LockerFeatureViewHolder(String fName, View v) {
        super(v);
        context = v.getContext();
        featureName = fName;
        iconView = (ImageView) v.findViewById(R.id.iv_locker_feature_img);
        titleView = (TextView) v.findViewById(R.id.tv_locker_feature_title);
        subtextView = (TextView) v.findViewById(R.id.tv_locker_feature_subtext);
        v.setOnClickListener(this);
    }

    public void bind(BullionFeaturePanelItem item) {
        feature = item;
        ViewUtils.setText(titleView, item.label);
        ViewUtils.setText(subtextView, item.desc);
        ImageLoader.loadImage(context, item.iconUrl, iconView, R.drawable.tz_light_gray_placeholder);
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackEventWithCategory(ZalretoApplication.getInstance().appComponent.tracker(), featureName, feature.label,
                context.getString(R.string.tz_gold_landing_feature_item_clicked));
        // When StringUtils.isBlank reports no deeplink, the user sees the coming-soon toast
        // instead of being routed.
        if (StringUtils.isBlank(feature.deeplink)) {
            ZalretoApplication.getInstance().showToast(R.string.tz_coming_soon);
        } else {
            DeepLinkRouter.resolveUrlIntent(feature.deeplink).performAction(v.getContext());
        }
    }
}
