/*
 * Supplies a ViewPager with one image banner per entry of a fixed offer array, loading each image
 * through Glide and wiring a click stream on each image to a BannerClickAction. A click comes back
 * to onBannerClicked, which routes the offer's deeplink to an activity and then sends a click
 * event tagged with the source string resource given at construction. The array is only set in the
 * constructor, so a position keeps pointing at the same offer for the adapter's lifetime.
 */
package com.zalreto.landing.explore.offer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.bumptech.glide.Glide;

/**
 * Pager adapter showing explore offer banners from an array; a click on a banner opens its deeplink.
 */
public class ArrayBannerAdapter extends PagerAdapter {
    public static final String TAG = ArrayBannerAdapter.class.getName();

    /**
     * Read by position in instantiateItem and onBannerClicked; a null array makes getCount return
     * 0, so the pager creates no pages.
     */
    ExploreOffer[] offers;
    Context context;
    @StringRes
    private int sourceResId;

    /**
     * sourceResId must name a string resource, because trackBannerClick both looks up its text for
     * the log and passes it as the event description.
     */
    public ArrayBannerAdapter(Context context, ExploreOffer[] offers, @StringRes int sourceResId) {
        this.context = context;
        this.offers = offers;
        this.sourceResId = sourceResId;
    }

    @Override
    public int getCount() {
        return (offers == null) ? 0 : offers.length;
    }

    @StringRes
    public int getSourceResId() {
        return sourceResId;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and added by hand, so the banner view itself, not the
        // container, becomes the returned page key.
        View banner = inflater.inflate(AppResources.LayoutRes.tz_offer_banner, container, false);

        container.addView(banner);
        final ImageView offerImage = (ImageView) banner.findViewById(AppResources.IdRes.offer_image);
        loadImage(AppUtils.getImageUrlForDensity(offers[position].imageUrl), offerImage);

        // Only the position is captured; the offer is looked up in the array again when the click
        // arrives.
        ViewObservables.throttledClicks(offerImage)
                .subscribe(BannerClickAction.create(this, position));
        return banner;
    }

    /**
     * Opens the deeplink of the clicked banner and reports the click.
     */
    void onBannerClicked(int position) {
        String deeplink = offers[position].deeplink;
        // A null or empty deeplink makes the click do nothing, and no analytics event is sent
        // either.
        if (!TextUtils.isEmpty(deeplink)) {
            Intent intent = DeepLinkRouter.resolveIntent(Uri.parse(deeplink)).getIntent();
            // REORDER_TO_FRONT brings an existing instance of the target activity forward instead
            // of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
            // Tracking runs only after startActivity returns, so if starting the activity throws,
            // no event is sent.
            trackBannerClick(offers[position], position);
        }
    }

    private void loadImage(String url, ImageView offerImage) {
        Glide.with(context)
                .load(url)
                .placeholder(AppResources.ColorRes.header_background).into(offerImage);
    }

    private void trackBannerClick(ExploreOffer offer, int position) {
        Logger.log(TAG, "Source : " + context.getResources().getString(sourceResId));
        ClickEvents.EventBuilder clickBuilder = new ClickEvents.EventBuilder(context);
        // The content is the zero-based page position as text, for example "2" for the third
        // banner; the offer's name, category and deeplink go into the three descriptions.
        clickBuilder.setEventCategory("home")
                .setEventDescFromResource(sourceResId).setContent("" + position)
                .setDesc1(offer.bannerName).setDesc2(offer.bannerCategory).setDesc3(offer.deeplink);

        ClickEvents.sendBasicClick(clickBuilder);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((LinearLayout) object);
    }
}
