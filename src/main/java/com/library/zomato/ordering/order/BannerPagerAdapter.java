package com.library.zomato.ordering.order;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.ZBanner;

import java.util.List;

/**
 * The banner pages above the restaurant list: one picture per banner; a tap on a page goes to the
 * listener with its banner.
 */
class BannerPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final DownloadedImage listener;
    private final List<ZBanner> banners;

    BannerPagerAdapter(Activity activity, DownloadedImage listener, List<ZBanner> banners) {
        this.activity = activity;
        this.listener = listener;
        this.banners = banners;
    }

    /** The search screen also hands over the SDK, itself and its host; the pages need none of them. */
    BannerPagerAdapter(Activity activity, DownloadedImage listener, List<ZBanner> banners, OrderSDK sdk,
                       RestaurantSearchFragment fragment, Activity host) {
        this(activity, listener, banners);
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ZBanner banner = banners.get(position);
        ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String image = banner.getBannerBackgroundImage() != null ? banner.getBannerBackgroundImage() : banner.getBannerImage();
        if (image != null && image.length() > 0) {
            Glide.with(activity).load(image).into(page);
        }
        page.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBannerClicked(banner);
            }
        });
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
