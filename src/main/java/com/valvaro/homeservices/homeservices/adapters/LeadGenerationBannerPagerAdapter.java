/*
 * Pages through lead generation banners, with one ViewPager page for each model in the array. Each
 * page inflates the offer banner layout and loads the banner image through Glide. Tapping a banner
 * logs a click event and opens the banner's deep link.
 */
package com.valvaro.homeservices.homeservices.adapters;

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
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservices.Models.LeadGenerationBannerModel;

public class LeadGenerationBannerPagerAdapter extends PagerAdapter {
    private Context context;
    private LeadGenerationBannerModel[] banners;
    @AnyRes
    private int layoutId;

    public LeadGenerationBannerPagerAdapter(Context context, LeadGenerationBannerModel[] banners, @AnyRes int layoutId){
        this.context = context;
        this.banners = banners;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null array gives zero pages rather than an error.
        return banners == null ? 0 : banners.length;
    }

    @AnyRes
    public int getLayoutId(){
        return layoutId;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so comparing by identity is
        // enough.
        return view == object;
    }

    //this method is called for every item in ads view pager
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated without being attached and then added by hand, because the pager
        // expects instantiateItem to put the page into the container.
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_offer_banner, container, false);
        container.addView(view);
        ImageView iv= (ImageView) view.findViewById(AppResources.IdResources.offer_image);

        // With an empty or null URL no load is started, and the image view keeps whatever the
        // layout gives it.
        if(!TextUtils.isEmpty(banners[position].bannerImageUrl)){
            Glide.with(context).load(AppUtils.appendImageSuffix(banners[position].bannerImageUrl)).placeholder(AppResources.DrawableResources.tz_banner_placeholder).into(iv);
        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner without a deep link ignores taps and logs nothing.
                if(!TextUtils.isEmpty(banners[position].deeplink)){
                    trackBannerClick(banners[position], position);
                    Intent intent = DeepLinkRouter.resolveIntent(Uri.parse(banners[position].deeplink)).getIntent();
                    // setFlags replaces any flags the resolved intent carried. Reorder-to-front
                    // brings an already running instance of the target activity forward instead of
                    // starting another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                }
            }
        });

        return view;
    }

    private void trackBannerClick(LeadGenerationBannerModel bannerModel, int position) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context);
        // The position is sent as text, so the first banner is tracked as "0".
        eventBuilder.setCategory("home_services").setAction(AppResources.StringResources.tz_homeservices_banner_clicked).setPosition(""+position)
                .setItemName(bannerModel.bannerName).setItemCategory(bannerModel.bannerCategory).setDeeplink(bannerModel.deeplink);
        ClickEvents.track(eventBuilder);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of tz_offer_banner to be a LinearLayout; otherwise removing a
        // page throws ClassCastException.
        container.removeView((LinearLayout) object);
    }
}
