/*
 * RecyclerView adapter that shows ad offers as fixed-size banners, each inflated from one
 * flexible-size layout and bound by an AdBannerViewHolder. Sizes given in dp are converted to
 * pixels once in the constructor and applied, with a 5 dp horizontal margin, to every new item
 * view. All holders share the one CompositeSubscription created here and put their click
 * subscriptions into it.
 */
package com.zalreto.dfp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.AppResources;
import com.zalreto.dfp.holder.AdBannerViewHolder;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class AdBannerAdapter extends RecyclerView.Adapter {
    private static final String TAG = AdBannerAdapter.class.getSimpleName();

    private CompositeSubscription subscriptions;
    private final int ITEM_MARGIN = AppUtils.dpToPxSystem(5);
    private int itemWidth;
    private int itemHeight;

    private List<AdExploreOffer> offers;

    /**
     * offers must be non-null, since its size is read here; for example, two offers with itemWidth
     * 160 give each item a width of dpToPxSystem(160) pixels.
     */
    public AdBannerAdapter(List<AdExploreOffer> offers, int itemWidth, int itemHeight) {
        this.offers = offers;
        this.subscriptions = new CompositeSubscription();
        // A single banner fills the parent width (-1 is MATCH_PARENT)
        this.itemWidth = offers.size() > 1 ? AppUtils.dpToPxSystem(itemWidth) : -1;
        this.itemHeight = AppUtils.dpToPxSystem(itemHeight);
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(this.offers) ? 0 : this.offers.size();
    }


    /**
     * Every view type gets the same layout, so viewType is not used.
     */
    public AdBannerViewHolder inflateHolder(ViewGroup parent, int viewType) {
        AdBannerViewHolder viewHolder =
                new AdBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.tz_generic_banner_item_flexible_size, parent, false), subscriptions);
        applyLayoutParams(viewHolder.itemView);
        return viewHolder;
    }

    private void applyLayoutParams(View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        // The margins are on the left and right only, 5 dp each, with none above or below.
        layoutParams.setMargins(ITEM_MARGIN, 0, ITEM_MARGIN, 0);
        view.setLayoutParams(layoutParams);
    }

    public void bindHolder(AdBannerViewHolder holder, int position) {
        AdExploreOffer adExploreOffer = offers.get(position);
        holder.bind(adExploreOffer, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((AdBannerViewHolder) viewHolder, i);
    }
}
