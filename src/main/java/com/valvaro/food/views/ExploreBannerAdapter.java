package com.valvaro.food.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Glide.RoundedCornerTransform;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.food.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner list whose tap opens the offer deeplink, if it has one, and records a click event with
 * the position.
 */
class ExploreBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ExploreOffer> offers = new ArrayList<>();
    private static final String TAG = ExploreBannerAdapter.class.getSimpleName();

    ExploreBannerAdapter(Context context, List<ExploreOffer> offers) {
        super();
        this.context = context;
        this.offers = offers;
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero items.
        return StringUtils.isEmptyList(offers) ? 0 : offers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tz_generic_banner_item, parent, false);
        return new ExploreBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ExploreBannerViewHolder exploreBannerViewHolder = (ExploreBannerViewHolder) holder;
        String url = AppUtils.getImageUrlForDensity(offers.get(position).imageUrl);
        loadBanner(exploreBannerViewHolder.imageView, url);
    }

    private void loadBanner(final ImageView bannerImage, final String imageId) {
        // Banners with no context, no image view or an empty URL are skipped, so the view keeps
        // whatever image it already had.
        if (context != null && bannerImage != null && !TextUtils.isEmpty(imageId)) {
            try {
                com.bumptech.glide.Glide.with(context)
                        .load(imageId)
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundedCornerTransform(context, 10, 2)})
                        .placeholder(R.color.light_gray)
                         .into(bannerImage);
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void trackBannerClick(final int position, final ExploreOffer offer) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("food").setEventDescFromResource(R.string.tz_food_banner_click)
                .setDesc2(String.valueOf(position));
        if (!TextUtils.isEmpty(offer.bannerName)) {
            eventBuilder.setDesc1(offer.bannerName);
        }
        if (!TextUtils.isEmpty(offer.deeplink)) {
            eventBuilder.setDesc3(offer.deeplink);
        }
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void openDeeplink(final int position) {
        if (!TextUtils.isEmpty(offers.get(position).deeplink)) {
            DeepLinkRouter.resolveUrlIntent(offers.get(position).deeplink).performAction(context);
        }
    }

    private class ExploreBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        ExploreBannerViewHolder(View item_view) {
            super(item_view);
            item_view.setOnClickListener(this);
            imageView = (ImageView) item_view.findViewById(R.id.img);
        }

        @Override
        public void onClick(View view) {
            // The position can be NO_POSITION (-1) during layout changes, and get(-1) would then
            // throw.
            final int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            openDeeplink(adapterPosition);
            trackBannerClick(adapterPosition, offers.get(adapterPosition));
        }
    }
}
