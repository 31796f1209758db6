/*
 * Supplies a ViewPager with ad-backed banners from a replaceable list of AdExploreOffer and loads
 * each image from the offer's dfpImageUri. A click goes through OnBannerClickListener to
 * onBannerClicked, which runs the deeplink's intent action and reports the ad click. The host
 * calls trackBannerShown as pages become visible, which sends each offer's impression only once.
 * Both reports carry the offer's ad unit id, or the constructor's default when that id is blank,
 * and a flag that is true when the offer holds no ad data.
 */
package com.zalreto.landing.explore.offer;

import android.content.Context;
import android.content.Intent;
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
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ValidationUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ExploreBannerAdapter extends PagerAdapter {
    public static final String TAG = ExploreBannerAdapter.class.getSimpleName();

    /**
     * The constructor and setOffers replace this initial empty list wholesale; a null or empty
     * list gives zero pages.
     */
    List<AdExploreOffer> offers = new ArrayList<>();
    Context context;

    @StringRes
    private int sourceResId;
    private String defaultAdUnitId;

    public ExploreBannerAdapter(Context context, @StringRes int sourceResId, List<AdExploreOffer> offers, String defaultAdUnitId) {
        this.context = context;
        this.sourceResId = sourceResId;
        this.offers = offers;
        this.defaultAdUnitId = defaultAdUnitId;
    }

    /**
     * notifyDataSetChanged makes the pager query getCount and its pages again. Without it, the
     * pager keeps pages built from the old list.
     */
    public void setOffers(List<AdExploreOffer> offers) {
        this.offers = offers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ValidationUtils.isEmptyList(offers) ? 0 : offers.size();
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
        View banner = inflater.inflate(AppResources.LayoutRes.tz_offer_banner, container, false);

        container.addView(banner);
        ImageView offerImage = (ImageView) banner.findViewById(AppResources.IdRes.offer_image);
        // Reads the current list, so position must be within whatever setOffers last installed.
        AdExploreOffer offer = offers.get(position);
        loadImage(offer.dfpImageUri, offerImage);

        // The offer is captured at creation; if setOffers swaps the list, the click still reports
        // and opens this offer.
        offerImage.setOnClickListener(OnBannerClickListener.create(this, position, offer));
        return banner;
    }

    /**
     * Opens the deeplink of the clicked banner and reports the click.
     */
    void onBannerClicked(int position, AdExploreOffer offer) {
        String deeplink = offer.deeplink;
        if (!TextUtils.isEmpty(deeplink)) {
            IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(deeplink);
            // The flag is set on the action's intent before performAction, so the target activity
            // is reordered to the front instead of being duplicated.
            intentAction.getIntent().setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intentAction.performAction(context);

            // The click is reported twice: once through trackClick on the ad data, then through
            // trackDfpAdClicked with the page position, the resolved ad unit id and the offer's
            // order, line item and creative ids.
            DfpAdHelper.trackClick(offer.dfpAdData);
            DfpAdHelper.trackDfpAdClicked(position, resolveAdUnitId(offer), offer.orderId, offer.lineItemId, offer.creativeId, offer.dfpAdData == null);
        }
    }

    private void loadImage(String url, ImageView offerImage) {
        Glide.with(context)
                .load(url)
                .placeholder(AppResources.ColorRes.header_background).into(offerImage);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * position must be within the current list. isTracked lives on the offer object. If setOffers
     * supplies a list that reuses an already shown object, that offer is skipped, while a new
     * object is reported again.
     */
    public void trackBannerShown(int position) {
        AdExploreOffer offer = offers.get(position);
        if (!offer.isTracked) {
            Logger.log(TAG, "banner shown Event explore_banner pos " + position + " is from Cache= " + (offer.dfpAdData == null));

            DfpAdHelper.trackImpression(offer.dfpAdData);
            DfpAdHelper.trackDfpAdShown(position, resolveAdUnitId(offer), offer.orderId, offer.lineItemId, offer.creativeId, offer.dfpAdData == null);
            // Marked only after both reports are sent, so if either call throws, the next
            // trackBannerShown tries again.
            offer.isTracked = true;
        }
    }

    private String resolveAdUnitId(AdExploreOffer offer) {
        // Example: an offer whose adUnitId is null or empty reports defaultAdUnitId, and any other
        // id is used as it is.
        return ValidationUtils.isBlank(offer.adUnitId) ? this.defaultAdUnitId : offer.adUnitId;
    }
}
