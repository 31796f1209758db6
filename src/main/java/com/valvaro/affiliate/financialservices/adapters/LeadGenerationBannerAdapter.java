/*
 * Pages through an array of banner models, each page being an image loaded with Glide. Tapping a
 * banner whose model has a deeplink logs a click event and opens the screen that the deeplink
 * resolves to. instantiateItem returns the page view itself as the page key. isViewFromObject
 * compares that key by identity, and destroyItem removes it from the container.
 */
package com.valvaro.affiliate.financialservices.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.AnyRes;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.bumptech.glide.Glide;
import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.LeadGenerationBannerModel;

public class LeadGenerationBannerAdapter extends PagerAdapter {

    private LeadGenerationBannerModel[] banners;
    @AnyRes
    private int layoutResId;

    private Context context;

    public LeadGenerationBannerAdapter(Context context, LeadGenerationBannerModel[] banners, @AnyRes int layoutResId) {

        this.context = context;
        this.banners = banners;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        // A null array gives zero pages.
        return banners == null ? 0 : banners.length;
    }

    @AnyRes
    public int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated with attach set to false and then added by hand, so the view can be both
        // attached and returned as the page key.
        View view = LayoutInflater.from(context).inflate(R.layout.tz_offer_banner, container, false);

        container.addView(view);

        ImageView bannerImage = (ImageView) view.findViewById(R.id.offer_image);

        // An empty or null URL skips loading, so the ImageView keeps whatever the layout gives it;
        // otherwise the placeholder shows until the image arrives.
        if (!TextUtils.isEmpty(banners[position].bannerImageUrl))
            Glide.with(context).load(AppUtils.appendImageSuffix(banners[position].bannerImageUrl))
                    .placeholder(R.drawable.tz_banner_placeholder)
                    .into(bannerImage);

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps on banners without a deeplink do nothing, not even tracking.
                if (!TextUtils.isEmpty(banners[position].deeplink)) {

                    trackBannerClick(banners[position], position);

                    Intent intent = DeepLinkRouter.resolveIntent(Uri.parse(banners[position].deeplink)).getIntent();
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running instance of the
                    // target activity to the front instead of starting another one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);

                }

            }
        });

        return view;

    }

    /**
     * The category is fixed to home_services, and the content is the page index as text, so
     * position 0 sends "0". The three description slots carry the banner's name, category and
     * deeplink.
     */
    private void trackBannerClick(LeadGenerationBannerModel leadGenerationBannerModel, int position) {

        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context);

        eventBuilder.setEventCategory("home_services");
        eventBuilder.setEventDescFromResource(R.string.tz_homeservices_banner_clicked);
        eventBuilder.setContent(position + "");
        eventBuilder.setDesc1(leadGenerationBannerModel.bannerName);
        eventBuilder.setDesc2(leadGenerationBannerModel.bannerCategory);
        eventBuilder.setDesc3(leadGenerationBannerModel.deeplink);
        ClickEvents.sendBasicClick(eventBuilder);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast requires the root of tz_offer_banner to be a LinearLayout; any other root type
        // would throw ClassCastException here.
        container.removeView((LinearLayout) object);
    }
}
