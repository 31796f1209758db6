/*
 * A RecyclerView adapter that shows a list of ad offers as image banners. Binding loads the
 * offer's image with Glide, using center-crop and rounded corners. It reports an impression the
 * first time each offer is bound and uses the offer's isTracked flag so that rebinding doesn't
 * report again. A tap opens the offer's deeplink, if it has one, and reports a click. Offers are
 * read by position from the list passed to the constructor, which the adapter keeps by reference.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.Glide.RoundedCornersTransformation;
import com.zalreto.utilities.StringUtils;
import com.valvaro.food.R;

import java.util.ArrayList;
import java.util.List;

public class AdBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = AdBannerAdapter.class.getSimpleName();
    private Context context;
    private List<AdExploreOffer> offers = new ArrayList<AdExploreOffer>();

    public AdBannerAdapter(Context context, List<AdExploreOffer> offers) {
        this.context = context;
        this.offers = offers;
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(offers)? 0: offers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_generic_banner_item,
                parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        AdExploreOffer offer = offers.get(position);
        loadImage(bannerViewHolder.imageView, offer.dfpImageUri);

        // isTracked is stored on the offer object, not the holder, so each offer object reports
        // its impression once, however often it scrolls back into view. The last argument tells
        // the tracker whether the offer had no ad data.
        if (!offer.isTracked) {
            DfpAdHelper.trackImpression(offer.dfpAdData);
            DfpAdHelper.trackDfpAdShown(position,offer.adUnitId,offer.orderId,offer.lineItemId,offer.creativeId, offer.dfpAdData == null);
            offer.isTracked = true;
        }
    }



    private class BannerViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener{

        ImageView imageView;

        BannerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.img);

        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens, so it matches the holder's current place
            // in the list. The deeplink opens before the click is tracked.
            int position = getAdapterPosition();
            openDeeplink(position);

            AdExploreOffer offer = offers.get(position);
            DfpAdHelper.trackClick(offer.dfpAdData);
            DfpAdHelper.trackDfpAdClicked(position,offer.adUnitId,offer.orderId,offer.lineItemId,offer.creativeId, offer.dfpAdData == null);
        }
    }



    private void loadImage(ImageView view,String url) {

        // With no context, no view or an empty URL the load is skipped, and a reused view keeps
        // whatever image it showed before.
        if (context == null || view == null || TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // Glide applies CenterCrop and then RoundedCornersTransformation(context, 10, 2), and
            // shows the light-gray color until the image arrives. Any exception while building the
            // request is caught and its stack trace printed, so binding carries on.
            com.bumptech.glide.Glide.with(context)
                    .load(url)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{
                            new com.bumptech.glide.load.resource.bitmap.CenterCrop(context),
                            new
                                    RoundedCornersTransformation(context, 10, 2)})
                    .placeholder(R.color.light_gray).into(view);
        } catch(Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    private void openDeeplink(int position) {
        // An offer without a deeplink does nothing here, but onClick still tracks its click
        // afterwards.
        if (!TextUtils.isEmpty(offers.get(position).deeplink)) {
            DeepLinkRouter.resolveUrlIntent(offers.get(position).deeplink).performAction(context);
        }
    }
}
