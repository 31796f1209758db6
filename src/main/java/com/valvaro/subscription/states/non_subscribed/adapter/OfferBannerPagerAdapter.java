/*
 * Pages banner images for a ViewPager, one page per URL prefix in images. instantiateItem inflates
 * a banner, adds it to the container and returns the view itself as the page key. isViewFromObject
 * and destroyItem then work on that same view object.
 */
package com.valvaro.subscription.states.non_subscribed.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.valvaro.subscription.R;

import java.util.List;

public class OfferBannerPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> images;

    public OfferBannerPagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View offerBanner = LayoutInflater.from(context).inflate(R.layout.tz_offer_banner, container, false);
        container.addView(offerBanner);
        ImageView offerImage = (ImageView) offerBanner.findViewById(R.id.offer_image);
        String resolutionPrefix = images.get(position) + "_";
        String densitySuffix = AppUtils.getDensityBucket(context) + ".png";
        // For example, the prefix "offer1" in bucket "xxhdpi" gives "offer1_xxhdpi.png".
        String finalImageUrl = resolutionPrefix + densitySuffix;
        ImageLoader.load(context, finalImageUrl, offerImage, R.drawable.tz_light_gray_placeholder);
        return offerBanner;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the root of tz_offer_banner to be a LinearLayout, since the object is the
        // view that instantiateItem inflated.
        container.removeView((LinearLayout) object);
    }
}
