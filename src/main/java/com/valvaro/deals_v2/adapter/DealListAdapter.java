/*
 * Displays a paged list of deal cards in a RecyclerView, mixing plain deals, micro-banner cards, a
 * trailing progress spinner and a trailing search footer in one list. Callers append pages with
 * addDeals, show loading with addProgress, drop it with removeProgress and add the footer, all on
 * the UI thread. Each row's type field decides its layout. Taps on deals open their offer link
 * through DeepLinkRouter and are published on clickSubject, while the footer opens deal search and
 * logs a click.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.UiThread;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.deals_v2.DealClickEvent;
import com.valvaro.deals_v2.adapter.holder.BannerViewHolder;
import com.valvaro.deals_v2.model.DealCardData;
import deals.config.R;
import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DealListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes double as the values stored in DealCardData.type. Any stored type
     * other than 1, 3 or 4 is shown as a plain deal.
     */
    private static final int TYPE_BANNER = 4;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_PROGRESS = 1;

    /**
     * Emits a DealClickEvent after each deal tap that opened a link. As a PublishSubject it
     * delivers only to subscribers present at the time of the tap.
     */
    public PublishSubject<DealClickEvent> clickSubject;

    private final Context context;

    /**
     * Rows of every kind live in this one list, so positions in it are adapter positions. The
     * two-argument constructor keeps the caller's list itself, so later adds and removals show in
     * that list too.
     */
    private final List<DealCardData> deals;

    public DealListAdapter(Context context) {
        this(context, new ArrayList<DealCardData>());
    }

    public DealListAdapter(Context context, @NonNull List<DealCardData> deals) {
        this.context = context;
        this.deals = deals;
        this.clickSubject = PublishSubject.create();
    }

    @UiThread
    public void addDeals(List<DealCardData> dealItems) {
        // Any card carrying micro banners is retagged as a banner row, overriding its type before
        // it is appended.
        for (DealCardData dealsCardData : dealItems) {
            if (!StringUtils.isEmptyArray(dealsCardData.microBanners)) {
                dealsCardData.type = TYPE_BANNER;
            }
            deals.add(dealsCardData);
        }
        // Progress and footer rows are appended through this same path.
        notifyDataSetChanged();
    }

    @UiThread
    public void addProgress() {
        DealCardData progressItem = new DealCardData();
        // A placeholder row with no deal data, which getItemViewType maps to the spinner layout.
        progressItem.type = TYPE_PROGRESS;
        addDeals(Arrays.asList(progressItem));
    }

    @UiThread
    public void addFooter() {
        DealCardData footerItem = new DealCardData();
        footerItem.type = TYPE_FOOTER;
        addDeals(Arrays.asList(footerItem));
        notifyItemInserted(deals.size() - 1);
    }

    @UiThread
    public boolean removeProgress() {
        int size = deals.size();
        // Only a progress row at the very end is removed. With 11 rows whose last is the spinner,
        // index 10 is removed and true is returned; otherwise the list is untouched and false
        // comes back.
        if (size != 0 && deals.get(size - 1).type == TYPE_PROGRESS) {
            deals.remove(size - 1);
            notifyItemRemoved(size - 1);
            return true;
        }
        return false;
    }

    @UiThread
    public void clearDeals() {
        deals.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeId) {
        RecyclerView.ViewHolder holder;
        switch (viewTypeId) {
            case TYPE_ITEM:
                View itemlayout = LayoutInflater.from(context).inflate(R.layout.tz_frag_deal_list_item,
                        parent, false);
                holder = new DealViewHolder(itemlayout);
                break;
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(context).inflate(R.layout.tz_deal_list_footer, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
            case TYPE_BANNER:
                View bannerView = LayoutInflater.from(context).inflate(R.layout.tz_frag_deals_main_landing_recycler_banner, parent, false);
                holder = new BannerViewHolder(bannerView);
                break;
            // The default branch covers TYPE_PROGRESS and also the -1 that getItemViewType returns
            // for a missing or null row, so both get the progress bar layout.
            default:
                View view = LayoutInflater.from(context).inflate(R.layout.tz_food_rest_footer_progress_bar, parent, false);
                holder = new ProgressViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < deals.size() && deals.get(position) != null) {
            // The checks run in the order progress, footer, banner. A type of 2, for example,
            // falls through to TYPE_ITEM.
            return deals.get(position).type == TYPE_PROGRESS ? TYPE_PROGRESS :
                    deals.get(position).type == TYPE_FOOTER ? TYPE_FOOTER :
                            deals.get(position).type == TYPE_BANNER ? TYPE_BANNER : TYPE_ITEM;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Progress and footer rows need no per-position data, so only deal and banner rows are
        // bound.
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                bindDealItem(holder, position, deals);
                break;
            case TYPE_BANNER:
                BannerViewHolder viewHolder = (BannerViewHolder) holder;
                // Banner rows pass their whole DealCardData and a fixed label string to the banner
                // holder.
                viewHolder.bindMicroBanners(deals.get(position), context.getString(R.string.tz_deal_listing_banner));
                break;
        }
    }

    private void bindDealItem(final RecyclerView.ViewHolder rviewHolder, final int position, final List<DealCardData> deals) {
        DealViewHolder holder = (DealViewHolder) rviewHolder;
        DealCardData deal = deals.get(position);
        // Prices are shown as this rupee symbol followed by the raw amount string; for example,
        // the symbol plus "499" is formatted into the price template.
        String rs = StringUtils.getRupeeSymbol(context);
        // An empty store or title is cleared rather than left alone, so a recycled view does not
        // keep the previous deal's text.
        if (!TextUtils.isEmpty(deal.store)) {
            ViewUtils.setText(holder.storeView, deal.store);
        } else {
            holder.storeView.setText("");
        }

        // Distance is hidden when it is blank or exactly "0 km" ignoring case, so a zero distance
        // never shows.
        if (StringUtils.isBlank(deal.distance) || deal.distance.equalsIgnoreCase("0 km")) {
            holder.distanceView.setVisibility(View.GONE);
        } else {
            ViewUtils.setText(holder.distanceView, " " + String.format(context.getString(R.string.tz_deals_listing_distance), deal.distance));
        }
        if (!TextUtils.isEmpty(deal.title)) {
            ViewUtils.setText(holder.titleView, deal.title);
        } else {
            holder.titleView.setText("");
        }
        ViewUtils.setTextOrVisibility(holder.ratingView, deal.rating, View.GONE);
        ViewUtils.setTextOrVisibility(holder.moreOffersView, deal.moreOffersText, View.GONE);
        ViewUtils.setImageResourceAndLoad(context, holder.imageView, deal.imageLink, R.drawable.tz_deal_placeholder);

        // Three layouts are possible. Price details appear when any of selling, actual or save is
        // a nonzero number. A save-only offer appears when save alone is nonzero. An activate-deal
        // button appears when there is no price object or all amounts are empty or zero.
        if (deal.dealPrice != null) {
            //Show pricing details if available.
            if (((!TextUtils.isEmpty(deal.dealPrice.selling) && Integer.parseInt(deal.dealPrice.selling) != 0)
                    || (!TextUtils.isEmpty(deal.dealPrice.actual) && Integer.parseInt(deal.dealPrice.actual) != 0) || (!TextUtils.isEmpty(deal.dealPrice.save) && Integer.parseInt(deal.dealPrice.save) != 0))) {
                // All four price-area views start hidden, so only the nonzero amounts shown below
                // remain visible.
                ViewUtils.hide(holder.activateDealView, holder.sellingPriceView, holder.actualPriceView, holder.savePriceView);

                // Show selling price.
                if (!TextUtils.isEmpty(deal.dealPrice.selling) && Integer.parseInt(deal.dealPrice.selling) != 0) {
                    ViewUtils.show(holder.sellingPriceView);
                    ViewUtils.setText(holder.sellingPriceView, String.format(context.getString(R.string.tz_deals_listing_price), rs + deal.dealPrice.selling));
                }
                // Show actual price.
                if (!TextUtils.isEmpty(deal.dealPrice.actual) && Integer.parseInt(deal.dealPrice.actual) != 0) {
                    ViewUtils.show(holder.actualPriceView);
                    holder.actualPriceView.setText(String.format(context.getString(R.string.tz_deals_listing_price), rs + deal.dealPrice.actual));
                    // The actual price is struck through to mark it as the pre-discount amount.
                    holder.actualPriceView.setPaintFlags(holder.actualPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Show save price.
                if (!TextUtils.isEmpty(deal.dealPrice.save) && Integer.parseInt(deal.dealPrice.save) != 0) {
                    ViewUtils.show(holder.savePriceView);
                    ViewUtils.setText(holder.savePriceView, String.format(context.getString(R.string.tz_deals_listing_save_price), rs + deal.dealPrice.save));
                }

                // Example: selling "0", actual "" and save "150" pass neither the selling nor the
                // actual check above, so this branch shows only the save amount plus an
                // activate-offer label.
                if (!TextUtils.isEmpty(deal.dealPrice.save) && Integer.parseInt(deal.dealPrice.save) != 0 && (TextUtils.isEmpty(deal.dealPrice.actual) || Integer.parseInt(deal.dealPrice.actual) == 0) && (TextUtils.isEmpty(deal.dealPrice.selling) || Integer.parseInt(deal.dealPrice.selling) == 0)) {
                    // hide price details and show save price and activate offer button if price details are not available
                    // as evident from pricing details.
                    ViewUtils.hide(holder.sellingPriceView, holder.actualPriceView);
                    ViewUtils.show(holder.savePriceView, holder.activateDealView);
                    ViewUtils.setText(holder.activateDealView, context.getResources().getString(R.string.tz_deal_activate_offer));
                    ViewUtils.setText(holder.savePriceView, String.format(context.getString(R.string.tz_deals_listing_save_price), rs + deal.dealPrice.save));
                }
            } else {
                //Hide save price and actual price details if price details are not available
                // as evident from pricing details.
                ViewUtils.hide(holder.sellingPriceView, holder.actualPriceView, holder.savePriceView, holder.distanceView);
                ViewUtils.show(holder.activateDealView);
                ViewUtils.setText(holder.activateDealView, context.getString(R.string.tz_deals_listing_activate_deal));
            }
        } else {
            //Hide pricing details if details are not available.
            ViewUtils.hide(holder.distanceView, holder.sellingPriceView, holder.actualPriceView, holder.savePriceView);
            ViewUtils.show(holder.activateDealView);
            ViewUtils.setText(holder.activateDealView, context.getString(R.string.tz_deals_listing_activate_deal));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both count as zero rows.
        return deals == null || deals.size() == 0 ? 0 : deals.size();
    }

    /**
     * Holds the views of one plain deal card, and the whole card is the click target.
     */
    private class DealViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView storeView;
        private TextView distanceView;
        private TextView titleView;
        private TextView sellingPriceView;
        private TextView actualPriceView;
        private TextView savePriceView;
        private TextView activateDealView;
        private ImageView imageView;
        private TextView ratingView;
        private TextView moreOffersView;

        DealViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            storeView = (TextView) itemView.findViewById(R.id.store);
            distanceView = (TextView) itemView.findViewById(R.id.distance);
            titleView = (TextView) itemView.findViewById(R.id.title);
            sellingPriceView = (TextView) itemView.findViewById(R.id.selling_price);
            actualPriceView = (TextView) itemView.findViewById(R.id.actual_price);
            savePriceView = (TextView) itemView.findViewById(R.id.save_price);
            activateDealView = (TextView) itemView.findViewById(R.id.activate_deal);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            ratingView = (TextView) itemView.findViewById(R.id.rating);
            moreOffersView = (TextView) itemView.findViewById(R.id.more_store_offers);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reflects the current list rather than the bind-time position. It
            // is NO_POSITION when the row was removed or is pending layout, and such clicks are
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String link = deals.get(position).offerLink;
            // A deal without an offer link ignores the tap: nothing opens and no DealClickEvent is
            // emitted.
            if (!TextUtils.isEmpty(link)) {
                Uri offerLink = Uri.parse(link);
                DeepLinkRouter.resolveIntent(offerLink).performAction(context);
                // The event is published after navigation starts, carrying the deal's id and its
                // row position.
                DealClickEvent clickEvent = new DealClickEvent(deals.get(position).id, position);
                clickSubject.onNext(clickEvent);
            }
        }
    }

    /**
     * Footer row whose image opens the deal search screen.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView footerImage;

        FooterViewHolder(View itemView) {
            super(itemView);
            footerImage = (ImageView) itemView.findViewById(R.id.deals_footer_image);
            footerImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the footer image has this listener, so its id is the one case handled.
            switch (v.getId()) {
                case R.id.deals_footer_image:
                    IntentAction action = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/deals/search");
                    action.performAction(v.getContext());
                    trackSearchClick();
                    break;
            }
        }

        /**
         * Logs a deal search-bar click from the landing screen, with desc1 set to generic_list.
         */
        private void trackSearchClick() {
            ClickEvents.EventBuilder eb = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eb.setEventCategory("deal").setEventDescFromResource(R.string.tz_deal_search_bar)
                    .setScreen("screen_deal_landing")
                    .setDesc1("generic_list");
            ClickEvents.sendBasicClick(eb);
        }
    }

    /**
     * Shows the progress bar layout and has no fields or binding.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder {

        ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

}
