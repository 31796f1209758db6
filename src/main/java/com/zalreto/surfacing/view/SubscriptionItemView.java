/*
 * Shows one subscription surfacing item: a title, a subtitle and the animated benefit icon on a
 * white background. bindItem fills the texts and wires throttled clicks on the root view. Each
 * click first reports the event and then follows the item's deep link in the hosting activity.
 */
package com.zalreto.surfacing.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.surfacing.model.SurfacingResponse;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;

/**
 * Subscription surfacing item view
 */
public class SubscriptionItemView extends RelativeLayout implements SurfacingItemListener {

    /**
     * Holds the first argument of setRequestType, which the container passes as its screen type;
     * it is sent with each click.
     */
    private int position;
    private SurfacingResponse.SurfacingData item;
    private EventSender provider;

    private View rootView;
    private TextView titleView, subtitleView;
    private SubscriptionBenefitIconView iconView;

    android.support.v7.app.AppCompatActivity activity;

    public SubscriptionItemView(android.support.v7.app.AppCompatActivity activity, EventSender provider) {
        super(activity);
        this.activity = activity;
        this.provider = provider;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.tz_surfacing_subscription_item, this);
        setBackgroundColor(android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.white, getContext().getTheme()));
        rootView = findViewById(R.id.tz_root_surfacing_item);
        titleView = (TextView) findViewById(R.id.tz_surfacing_subscription_title);
        subtitleView = (TextView) findViewById(R.id.tz_surfacing_subscription_sub_title);
        iconView = (SubscriptionBenefitIconView) findViewById(R.id.tz_surfacing_subscription_icon);
    }

    @Override
    public void onDetails(String itemId, String itemName) {
    }

    @Override
    public void onClick(String itemId, String name) {
        // Event fields in order: 1, the position, the title as item id, the subtitle as name, and
        // 2, the number the container's factory maps to this view.
        provider.send(1, String.valueOf(position), itemId, name, String.valueOf(2));
    }

    @Override
    public void bindItem(final SurfacingResponse.SurfacingData item) {
        this.item = item;
        if (item != null) {
            rootView.setVisibility(VISIBLE);
            iconView.setVisibility(VISIBLE);
            onDetails(item.title, item.subtitle);
            // Empty or null texts are skipped, which leaves those views in whatever state the
            // layout gave them.
            if (!TextUtils.isEmpty(item.title)) {
                titleView.setVisibility(VISIBLE);
                titleView.setText(item.title);
            }
            if (!TextUtils.isEmpty(item.subtitle)) {
                subtitleView.setVisibility(VISIBLE);
                subtitleView.setText(item.subtitle);
            }

            // The handler uses the item passed to this call, so it reports and opens that item's
            // deep link. Errors go to the shared logging action.
            ViewObservables.throttledClicks(rootView)
                    .subscribe(new rx.functions.Action1() {
                               @Override
                               public void call(Object aVoid) {
                                   onClick(item.title, item.subtitle);
                                   DeepLinkRouter.resolveUrlIntent(item.deeplink).performAction(activity);
                               }
                           },
                            ThrowableLogAction.getInstance());
        }
    }

    @Override
    public void setRequestType(int accessTypePosition, int gridLayout, int dataType) {
        // The grid layout and data type arguments are not used by this view.
        this.position = accessTypePosition;
    }


}
