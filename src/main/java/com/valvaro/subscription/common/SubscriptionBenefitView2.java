/*
 * A white RelativeLayout row that shows a subscription benefit's title and subtitle. Each
 * constructor runs init, which inflates the row's layout into this view and caches the title,
 * subtitle and icon views. setBenefit then fills the two text views, so it depends on init having
 * run first.
 */
package com.valvaro.subscription.common;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.surfacing.view.SubscriptionBenefitIconView;
import com.zalreto.view.TextView;
import com.valvaro.subscription.SubscriptionResources;

public class SubscriptionBenefitView2 extends RelativeLayout {

    private TextView titleView;
    private TextView subtitleView;
    private SubscriptionBenefitIconView iconView;
    private View container;

    public SubscriptionBenefitView2(Context context) {
        super(context);
        init();
    }

    public SubscriptionBenefitView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubscriptionBenefitView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which is why findViewById below can reach them.
        inflate(getContext(), SubscriptionResources.Layout2.tz_applied_subscription_benefit_icon, this);
        setBackgroundColor(ResourcesCompat.getColor(getResources(), SubscriptionResources.Color2.white,
                getContext().getTheme()));
        titleView = (TextView) findViewById(SubscriptionResources.Id
                .tz_applied_benefit_title);
        subtitleView = (TextView) findViewById(SubscriptionResources.Id
                .tz_applied_benefit_sub_title);
        iconView = (SubscriptionBenefitIconView) findViewById(SubscriptionResources.Id
                .tz_applied_benefit_icon);
    }

    /**
     * A null benefit changes nothing. An empty title or subtitle leaves that view as it was, so a
     * view shown by an earlier call stays visible with its old text.
     */
    public void setBenefit(OrderDataBean.SubscriptionBenefitInfo benefit) {
        if(benefit != null) {
            if(!TextUtils.isEmpty(benefit.title)) {
                titleView.setVisibility(VISIBLE);
                titleView.setText(benefit.title);
            }
            if (!TextUtils.isEmpty(benefit.subTitle)) {
                subtitleView.setVisibility(VISIBLE);
                subtitleView.setText(benefit.subTitle);
            }
        }
    }
}
