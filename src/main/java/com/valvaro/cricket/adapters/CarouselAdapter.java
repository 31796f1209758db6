package com.valvaro.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.TextView;
import com.valvaro.cricket.R;
import com.valvaro.cricket.model.CricketAdItem;
import com.valvaro.cricket.model.CricketCarousel;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of series and promotions above the cricket listing. An ad is slotted in at its
 * position (clamped to the end); a tap opens the item's deep link, and for an ad records the
 * click.
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselHolder> {

    private final Context context;
    private final String source;
    private List<CricketCarousel.Carousel> carousels;

    public CarouselAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    public void setCarousels(List<CricketCarousel.Carousel> carousels) {
        this.carousels = carousels == null ? null : new ArrayList<>(carousels);
    }

    public List<CricketCarousel.Carousel> getCarousels() {
        return carousels;
    }

    public void setAd(CricketAdItem ad) {
        if (carousels == null || ad == null) {
            return;
        }
        int position = Math.max(0, Math.min(ad.position, carousels.size()));
        carousels.add(position, ad);
        notifyItemInserted(position);
        if (ad.nativeAd != null) {
            DfpAdHelper.trackImpression(ad.nativeAd);
        }
    }

    @Override
    public CarouselHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarouselHolder(LayoutInflater.from(context).inflate(R.layout.tz_cricket_carousel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CarouselHolder holder, int position) {
        CricketCarousel.Carousel carousel = carousels.get(position);
        String title = carousel instanceof CricketAdItem && ((CricketAdItem) carousel).headline != null
                ? ((CricketAdItem) carousel).headline : carousel.title;
        holder.title.setText(title);
        // show_text 0 leaves the title to the image.
        holder.title.setVisibility(carousel.showText == 0 && !(carousel instanceof CricketAdItem) ? View.GONE : View.VISIBLE);
        Glide.with(context).load(carousel.imageUrl).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(carousels) ? 0 : carousels.size();
    }

    class CarouselHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView title;

        CarouselHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.carousel_image);
            title = (TextView) itemView.findViewById(R.id.carousel_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CricketCarousel.Carousel carousel = carousels.get(position);
            if (carousel instanceof CricketAdItem && ((CricketAdItem) carousel).nativeAd != null) {
                DfpAdHelper.trackClick(((CricketAdItem) carousel).nativeAd);
            }
            if (carousel.deeplink != null) {
                IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(carousel.deeplink);
                intentAction.putExtra("source", source);
                intentAction.performAction(context);
            }
        }
    }
}
