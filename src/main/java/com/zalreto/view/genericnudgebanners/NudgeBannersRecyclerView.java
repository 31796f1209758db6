/*
 * Shows nudge banners in a horizontal list and handles what happens when one is shown or tapped.
 * bindBanners stores the list and the screen details used for analytics, then installs a layout
 * manager and an adapter that calls back into this view. A tap on a banner whose CTA has a
 * deeplink opens it through DeepLinkRouter and logs a click event. A first display logs a shown
 * event, and both events go through the application's ClickHandler.
 */
package com.zalreto.view.genericnudgebanners;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler;

import java.util.List;

/**
 * Customizable banner implementation where you can have dynamic banners with customizable elements
 * and configurable backgrounds
 */
public class NudgeBannersRecyclerView extends RecyclerView implements NudgeBannerClickListener {

    /**
     * The same list the adapter holds, so positions from its callbacks index straight into it.
     */
    private List<NudgeBannerItemModel> banners;

    private int sourceIndex, sourceType;

    private String sourceName;

    private ClickHandler analytics;

    public NudgeBannersRecyclerView(Context context) {
        super(context);
    }

    public NudgeBannersRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NudgeBannersRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindBanners(@Nullable List<NudgeBannerItemModel> banners, int sourceIndex, int sourceType, String name) {
        // A null or empty list changes nothing, leaving visibility, the adapter and the stored
        // fields as they were.
        if (!StringUtils.isEmptyList(banners)) {
            this.banners = banners;
            analytics = ZalretoApplication.getInstance().component().getClickHandler();
            this.sourceIndex = sourceIndex;
            this.sourceType = sourceType;
            this.sourceName = name;
            ViewUtils.setVisibility(this, View.VISIBLE);
            // Each call builds a fresh layout manager and adapter, so rebinding replaces the old
            // rows and their click handlers.
            setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            setAdapter(new NudgeBannerAdapter(banners, this));
        }
    }

    @Override
    public void onBannerClick(int position) {
        // A tap without a CTA or with an empty deeplink is only logged and sends no analytics
        // event.
        if (StringUtils.isNull(banners.get(position).cta) || TextUtils.isEmpty(banners.get(position).cta.deeplink)) {
            Logger.log("No deep link found");
        } else {
            IntentAction action = DeepLinkRouter.resolveUrlIntent(banners.get(position).cta.deeplink);
            // setFlags replaces any flags the resolved intent already had with exactly these two.
            action.getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            action.performAction();
            trackClick(position);
        }
    }

    @Override
    public void onBannerShown(int position) {
        trackShown(position);
    }

    private void trackClick(int position) {
        // Numbers become strings by appending an empty string, so sourceType 3 is sent as "3";
        // desc3 joins title and subtitle with a space, so "Sale" and "Today" give "Sale Today".
        analytics.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setEventCategory("nudge_banners")
                .setEventDesc(getContext().getString(AppResources.StringRes.tz_nudge_clicked))
                .setScreen(sourceName)
                .setContent(sourceType + "")
                .setDesc1(sourceIndex + "")
                .setDesc2(banners.get(position).bannerType + "")
                .setDesc3(banners.get(position).title + " " + banners.get(position).subTitle)
                .setTestEvent(position + ""));
    }

    private void trackShown(int position) {
        // Sends the same fields as trackClick except for the event description and the position,
        // which only trackClick sends.
        analytics.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setEventCategory("nudge_banners")
                .setEventDesc(getContext().getString(AppResources.StringRes.tz_nudge_shown))
                .setScreen(sourceName)
                .setContent(sourceType + "")
                .setDesc1(sourceIndex + "")
                .setDesc2(banners.get(position).bannerType + "")
                .setDesc3(banners.get(position).title + " " + banners.get(position).subTitle));
    }
}
