/*
 * Feeds a RecyclerView of banner images from a list of Banners. setBanners supplies the rows,
 * onCreateViewHolder inflates one banner layout per row, and onBindViewHolder loads each imageUrl
 * with a default drawable as fallback. A tap on a row goes through the inner holder to
 * openBannerLink, which routes a non-empty link through DeepLinkRouter, and then to
 * trackBannerClick, which sends a click event. The holder reads the outer adapter's banners list
 * and context, so it is a non-static inner class.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.deals_v2.model.Banners;

import java.util.ArrayList;
import java.util.List;

import lib.deals.resources.R;

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = BannerAdapter.class.getSimpleName();

    private Context context;
    /**
     * Starts empty and is replaced wholesale by setBanners; the adapter holds the caller's list
     * itself, not a copy, so later changes to that list show up here.
     */
    private List<Banners> banners;

    public BannerAdapter(Context context) {
        this.context = context;
        banners = new ArrayList<>();
    }

    /**
     * Null throws IllegalArgumentException, which keeps banners non-null for getItemCount and
     * onBindViewHolder. Only the reference is swapped; no notify call is made here.
     */
    public void setBanners(List<Banners> banners) {
        if (banners == null) {
            throw new IllegalArgumentException(LOG_TAG + "Data should not be null");
        }
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        return banners == null || banners.size() == 0 ? 0 : banners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tz_deals_landing_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        // The image loads for every banner, whether or not it has a link.
        ViewUtils.loadImageSafely(context, bannerViewHolder.bannerImage, banners.get(position).imageUrl,
                R.drawable.tz_deals_default_img);

    }

    private class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView bannerImage;

        BannerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            bannerImage = (ImageView) itemView.findViewById(R.id.img);
        }

        @Override
        public void onClick(View v) {
            // May be RecyclerView.NO_POSITION (-1) while the layout is updating; the click is
            // then ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            openBannerLink(pos);
            // The event is sent for every tap with a valid position, even when openBannerLink did
            // nothing because the link was empty.
            trackBannerClick(pos, banners.get(pos).link, banners.get(pos).imageUrl);

        }
    }

    private void openBannerLink(int position) {
        if (!TextUtils.isEmpty(banners.get(position).link)) {
            DeepLinkRouter.resolveUrlIntent(banners.get(position).link).performAction(context);
        }
    }

    /**
     * Builds a click event in category deal on screen_deal_landing, carrying the image URL as
     * content, the row position as desc1 and the link as desc3; a tap on row 2 sends desc1 "2".
     */
    private void trackBannerClick(int pos, String link, String content) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("deal")
                .setEventDescFromResource(R.string.tz_deal_landing_banner)
                .setScreen("screen_deal_landing")
                .setContent(content)
                .setDesc1(String.valueOf(pos))
                .setDesc3(link);

        ClickEvents.sendBasicClick(eventBuilder);
    }

}
