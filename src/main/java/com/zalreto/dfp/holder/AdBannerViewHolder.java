/*
 * Binds one offer to a banner view: it loads the offer's image with Glide, records an impression
 * once per offer and routes throttled clicks to the offer's deep link. Click handling runs through
 * AdClickAction and AdErrorAction, which call back into handleClick and read TAG, so both must
 * stay visible within this package. Each holder keeps at most one live click subscription in the
 * adapter's shared CompositeSubscription.
 */
package com.zalreto.dfp.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.bumptech.glide.Glide;

public class AdBannerViewHolder extends RecyclerView.ViewHolder  {
    final String TAG = AdBannerViewHolder.class.getSimpleName();

    private final ImageView imageView;
    private AdExploreOffer offer;
    private int position;

    private final rx.subscriptions.CompositeSubscription subscriptions;
    private rx.Subscription clickSubscription;

    public AdBannerViewHolder(View itemView, rx.subscriptions.CompositeSubscription subscriptions) {
        super(itemView);

        this.subscriptions = subscriptions;
        imageView = (ImageView) itemView.findViewById(AppResources.IdRes.iv_dfp_ad_image);
    }

    public void bind(AdExploreOffer offer, int position) {
        this.offer = offer;
        this.position = position;

        // Each bind replaces this holder's earlier click subscription in the shared set.
        // Clicks closer than 1000 ms apart are dropped.
        if (clickSubscription != null) {
            // CompositeSubscription.remove also unsubscribes, so the old offer's listener stops
            // before the new one starts.
            subscriptions.remove(clickSubscription);
        }
        clickSubscription = ViewObservables.throttledClicks(itemView, 1000L).subscribe(AdClickAction.create(this), AdErrorAction.create(this));
        subscriptions.add(clickSubscription);

        // The placeholder colour shows while the image loads.
        Glide.with(itemView.getContext()).load(this.offer.dfpImageUri).placeholder(AppResources.ColorRes.grey_70_transparent).into(imageView);

        trackImpression();
    }

     /**
      * Does nothing and tracks no click when the deep link is blank; otherwise navigation runs
      * before the click is reported.
      */
     final void handleClick() {
        if(!StringUtils.isBlank(offer.deeplink)) {
            DeepLinkRouter.resolveUrlIntent(offer.deeplink).performAction(this.itemView.getContext());
            trackClick(offer, position);
        }
    }

    private void trackImpression() {
        // The flag lives on the offer, not on the holder, so an offer scrolled out and back in is
        // reported once, whichever holder binds it.
        if(!offer.isTracked) {
            DfpAdHelper.trackImpression(offer.dfpAdData);
            DfpAdHelper.trackDfpAdShown(position,
                    offer.adUnitId,
                    offer.orderId,
                    offer.lineItemId,
                    offer.creativeId,
                    (offer.dfpAdData == null));
            offer.isTracked = true;
        }
    }

    private void trackClick(AdExploreOffer offer, int position) {
        DfpAdHelper.trackClick(offer.dfpAdData);
        DfpAdHelper.trackDfpAdClicked(position,
                offer.adUnitId,
                offer.orderId,
                offer.lineItemId,
                offer.creativeId,
                (offer.dfpAdData == null));
    }
}
