package com.valvaro.bus.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.R;

import java.util.List;

/**
 * The landing's banner strip: one image per offer; a tap opens the offer's link.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {

    private final List<ExploreOffer> banners;
    private final LandingAdapter listener;

    public BannerAdapter(List<ExploreOffer> banners, LandingAdapter listener) {
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int width = parent.getResources().getDimensionPixelSize(R.dimen.tz_bus_banner_width);
        image.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerHolder(image);
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {
        final ExploreOffer offer = banners.get(position);
        String url = offer.imageUrl == null ? null : offer.imageUrl.xxxhdpi != null ? offer.imageUrl.xxxhdpi : offer.imageUrl.mdpi;
        ImageLoader.loadImage(listener.context, url, holder.image, R.drawable.tz_bus_banner_placeholder);
        holder.image.setContentDescription(offer.bannerName);
        holder.image.setOnClickListener(v -> {
            if (!StringUtils.isBlank(offer.deeplink)) {
                DeepLinkRouter.resolveIntent(Uri.parse(offer.deeplink)).performAction(listener.context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return banners == null ? 0 : banners.size();
    }

    static final class BannerHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        BannerHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
