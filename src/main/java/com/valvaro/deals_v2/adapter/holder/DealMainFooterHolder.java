/*
 * Footer row of the deals main list. Its image opens the deals search screen through a fixed deep
 * link, then records a search click tagged with the row's source.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import app.generated.res.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.deals_v2.model.DealMainData;

public class DealMainFooterHolder extends BaseDealMainHolder<DealMainData> implements View.OnClickListener {
    private ImageView footerImage;
    /**
     * Source of the most recently bound row, captured in bind so the click handler can attach it
     * to the analytics event as desc1.
     */
    private String source;

    public DealMainFooterHolder(View itemView) {
        super(itemView);
        footerImage = (ImageView)itemView.findViewById(R.id.deals_footer_image);
        footerImage.setOnClickListener(this);
    }

    @Override
    public void bind(DealMainData data, int pos) {
        source = data.source;
        footerImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        String url = "dealsapp://app.example/deals/search";

        // Navigation runs first and tracking second; the context comes from the clicked view.
        DeepLinkRouter.resolveUrlIntent(url).performAction(v.getContext());

        trackSearchClick();
    }

    private void trackSearchClick() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("deal")
                .setEventDescFromResource(R.string.tz_deal_search_bar)
                .setScreen("screen_deal_landing")
                .setDesc1(source);
        ClickEvents.sendBasicClick(builder);
    }
}
