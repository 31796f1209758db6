/*
 * Shows a row of small banner images whose layout depends on how many banners there are: one
 * banner gets the single layout, any other count the line-item layout. setBanners copies the given
 * banners into the adapter's own list and redraws, and the holder loads each image with a default
 * fallback. A tap opens the banner's link with the source passed along as an extra and sends a
 * click event carrying that same source. source stays null until setSource is called, and both the
 * extra and the event use whatever value it holds at tap time.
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
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.deals_v2.model.Banners;

import java.util.ArrayList;
import java.util.List;

import lib.deals.resources.R;

public class MicroBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_SINGLE = 1;
    private static final int VIEW_TYPE_LINE_ITEM = 2;
    private static final String LOG_TAG = MicroBannerAdapter.class.getSimpleName();
    private String source;
    private Context context;
    /**
     * Created once and never reassigned; setBanners refills it in place, so the caller's list is
     * not retained.
     */
    private List<Banners> banners;

    public MicroBannerAdapter(Context context) {
        this.context = context;
        banners = new ArrayList<>();
    }

    /**
     * Null throws IllegalArgumentException; otherwise the contents are copied and
     * notifyDataSetChanged redraws every row, which also lets the view type switch when the count
     * moves to or from one.
     */
    public void setBanners(List<Banners> banners) {
        if (banners == null) {
            throw new IllegalArgumentException(LOG_TAG + "Data should not be null");
        }
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return banners == null || banners.size() == 0 ? 0 : banners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view stays null for any other viewType, but getItemViewType returns only these two
        // values.
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_SINGLE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tz_deals_micro_banner_single, parent, false);
                break;
            case VIEW_TYPE_LINE_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tz_deals_micro_banner_line_item, parent, false);
                break;
        }
        return new MicroBannerViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Depends on the whole list's size, not the position: with 1 banner the row is
        // VIEW_TYPE_SINGLE, with 3 banners every row is VIEW_TYPE_LINE_ITEM.
        return banners.size() != 1 ?
                VIEW_TYPE_LINE_ITEM : VIEW_TYPE_SINGLE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MicroBannerViewHolder bannerViewHolder = (MicroBannerViewHolder) holder;
        ViewUtils.loadImageSafely(context, bannerViewHolder.bannerImage, banners.get(position).imageUrl,
                R.drawable.tz_deals_default_img);
    }

    private class MicroBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView bannerImage;

        MicroBannerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            bannerImage = (ImageView) itemView.findViewById(R.id.img_micro_banner);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // NO_POSITION (-1) means the row is no longer bound to data, so the tap is dropped
            // instead of indexing with -1.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            openBannerLink(pos);
            // Sent after the link is opened, and also when the link is empty and nothing opened.
            trackBannerClick(banners.get(pos).imageUrl, pos, banners.get(pos).link);
        }
    }

    private void openBannerLink(int position) {
        if (!TextUtils.isEmpty(banners.get(position).link)) {
            IntentAction action = DeepLinkRouter.resolveUrlIntent(banners.get(position).link);
            // The extra is added to the resolved action before performAction, so the opened screen
            // receives this adapter's source.
            action.putExtra("src", source);
            action.performAction(context);
        }
    }

    /**
     * Maps image URL to content, source to desc1, position to desc2 and link to desc3; no screen
     * name is set on this event.
     */
    private void trackBannerClick(String content, int position, String link) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("deal")
                .setEventDescFromResource(R.string.tz_deals_banner_click)
                .setContent(content)
                .setDesc1(source)
                .setDesc2(String.valueOf(position))
                .setDesc3(link);

        ClickEvents.sendBasicClick(eventBuilder);
    }
}
