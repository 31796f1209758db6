/*
 * Shows a growing list of DealCardData as purchased-deal cards, optionally followed by a progress
 * footer row. addDeals appends items and refreshes the whole list; addLoadingItem appends a
 * placeholder entry whose type is TYPE_PROGRESS, and removeLoadingItem removes it only while it is
 * the last entry. getItemViewType turns each entry's type field into a layout choice,
 * onCreateViewHolder inflates either a card or the footer, and onBindViewHolder fills only cards.
 * A card click reads the holder's current adapter position, opens that entry's offerLink when
 * present, and logs the click.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.view.TextView;
import com.valvaro.deals_v2.model.DealCardData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.resources.generated.R;

public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared against each DealCardData's type field; any value other than TYPE_PROGRESS is
     * treated as an offer card.
     */
    private static final int TYPE_OFFER = 0;
    private static final int TYPE_PROGRESS = 1;
    private Context context;
    private List<DealCardData> dealCards;

    public DealsAdapter(Context context){
        // Starts from an empty mutable list so that addDeals and addLoadingItem can append to it.
        this(context,new ArrayList<>());
    }

    public DealsAdapter(Context context,@android.support.annotation.NonNull List<DealCardData> dealCards){
        this.context = context;
        // The list is stored as given, not copied, so appends and removals here also change the
        // caller's list.
        this.dealCards = dealCards;
    }

    @Override
    public int getItemCount() {
        return dealCards == null ? 0 : dealCards.size();
    }

    public void addDeals(List<DealCardData> dealCardDatas){
        dealCards.addAll(dealCardDatas);
        // Refreshes every row, not only the appended range.
        notifyDataSetChanged();
    }

    // Appends a footer item that shows the progress bar
    public void addLoadingItem() {
        DealCardData loadingItem = new DealCardData();
        loadingItem.type  = TYPE_PROGRESS;
        // The footer goes through addDeals, so it is added at the end and triggers a full refresh.
        addDeals(Arrays.asList(loadingItem));
    }

    public boolean removeLoadingItem(){
        // Evaluates to -1 on an empty list; the size check below runs first, so get is never
        // called with it.
        final int lastItemPosition = dealCards.size() - 1;
        boolean success;
        // Returns false, changing nothing, when the list is empty or its last entry is not a
        // progress item.
        if(!(success = dealCards.size() != 0 && dealCards.get(lastItemPosition).type == TYPE_PROGRESS)){
            return false;
        }
        dealCards.remove(lastItemPosition);
        // Notifies only the one removed row, so the rest of the list is not rebound.
        notifyItemRemoved(lastItemPosition);
        return success;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_OFFER:
                final View view = LayoutInflater.from(context).inflate(R.layout.tz_frag_deal_purchased_offer_item,parent,false);
                return new DealCardViewHolder(view);
            default:
                // Reached for TYPE_PROGRESS and also for the -1 that getItemViewType gives for
                // null or out-of-range entries, so those rows get the footer layout.
                final View footerView = LayoutInflater.from(context).inflate(R.layout.tz_food_rest_footer_progress_bar,parent,false);
                return new FooterViewHolder(footerView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and null entries give -1, a progress entry gives TYPE_PROGRESS,
        // and any other type gives TYPE_OFFER. For example, an entry with type 5 is shown as an
        // offer card.
        return position < dealCards.size() ? dealCards.get(position) != null ? dealCards.get(position).type == TYPE_PROGRESS ? TYPE_PROGRESS : TYPE_OFFER : -1 : -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case TYPE_OFFER:
                final DealCardData dealCardData = dealCards.get(position);
                bindDealCard(holder,dealCardData);
                break;
            // The footer has nothing to bind; a -1 view type matches no case and is skipped the
            // same way.
            case TYPE_PROGRESS:
                break;
        }
    }

    private void bindDealCard(RecyclerView.ViewHolder holder, DealCardData dealCard) {
        if(dealCard == null){
            return;
        }
        final DealCardViewHolder dealCardViewHolder = (DealCardViewHolder) holder;
        dealCardViewHolder.titleView.setText(dealCard.title);
        dealCardViewHolder.storeView.setText(dealCard.store);
        // The activate, selling, actual and save price views are hidden on every bind and never
        // shown by this adapter.
        ViewUtils.hide(dealCardViewHolder.activateDealView,dealCardViewHolder.sellingPriceView,dealCardViewHolder.actualPriceView,dealCardViewHolder.savePriceView);
        ViewUtils.setImageResourceAndLoad(context,dealCardViewHolder.imageView,dealCard.imageLink,R.drawable.tz_deal_placeholder_purchased);

        if(!TextUtils.isEmpty(dealCard.distance)){
            dealCardViewHolder.distanceView.setVisibility(View.VISIBLE);
            dealCardViewHolder.distanceView.setText(dealCard.distance);
        }else{
            // The else branches here and below reset visibility, because a recycled holder may
            // still show the previous card's distance or tap text.
            dealCardViewHolder.distanceView.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(dealCard.cta)){
            dealCardViewHolder.tapTextView.setVisibility(View.VISIBLE);
            dealCardViewHolder.tapTextView.setText(dealCard.cta);
        }else{
            dealCardViewHolder.tapTextView.setVisibility(View.GONE);
        }
        // An expired card is dimmed to half opacity with the overlay shown; the else branch
        // restores full opacity for recycled holders.
        if (dealCard.isExpired){
            dealCardViewHolder.mainLayout.setAlpha(0.5f);
            dealCardViewHolder.expiryOverlay.setVisibility(View.VISIBLE);
        }else {
            dealCardViewHolder.mainLayout.setAlpha(1.0f);
            dealCardViewHolder.expiryOverlay.setVisibility(View.GONE);
        }

    }

    private class DealCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;
        private TextView storeView;
        private TextView distanceView;
        private TextView savePriceView;
        private TextView actualPriceView;
        private TextView sellingPriceView;
        private TextView activateDealView;
        private ImageView imageView;
        private TextView tapTextView;
        private ImageView expiryOverlay;
        private ViewGroup mainLayout;

        private DealCardViewHolder(View itemView) {
            super(itemView);
            // The same listener is set on the whole row here and on mainLayout below, so a tap on
            // either reaches onClick.
            itemView.setOnClickListener(this);
            storeView = (TextView) itemView.findViewById(R.id.store);
            distanceView = (TextView) itemView.findViewById(R.id.distance);
            titleView = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            savePriceView = (TextView) itemView.findViewById(R.id.save_price);
            actualPriceView = (TextView) itemView.findViewById(R.id.actual_price);
            sellingPriceView = (TextView) itemView.findViewById(R.id.selling_price);
            activateDealView = (TextView) itemView.findViewById(R.id.activate_deal);
            tapTextView = (TextView) itemView.findViewById(R.id.tap_text);
            mainLayout = (ViewGroup) itemView.findViewById(R.id.main_layout);
            expiryOverlay = (ImageView) itemView.findViewById(R.id.expiry_overlay);
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // If the item was removed, getAdapterPosition returns NO_POSITION (-1), and the click
            // is ignored.
            final int currentPosition = getAdapterPosition();
            if(currentPosition == RecyclerView.NO_POSITION){
                return;
            }
            // Looks the entry up by current position at click time, so appended or removed items
            // cannot make a stale index open the wrong deal.
            final String linkingWithAction = dealCards.get(currentPosition).offerLink;

            // An empty offerLink skips navigation, but the click is still tracked below.
            if(!TextUtils.isEmpty(dealCards.get(currentPosition).offerLink)){
                DeepLinkRouter.resolveIntent(Uri.parse(linkingWithAction)).performAction(context);
            }

            trackClick(dealCards.get(currentPosition).id,currentPosition);
        }

        /**
         * Logs under screen "screen_deal_list" with desc1 "purchased_deals"; the deal id and the
         * clicked position are sent as strings.
         */
        private void trackClick(int id, int clickPosition) {
            final EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder
                    .setEventCategory("deal")
                    .setEventDescFromResource(R.string.tz_deal_list_deal_click)
                    .setScreen("screen_deal_list")
                    .setContent("" + id)
                    .setDesc1("purchased_deals")
                    .setDesc2("" + clickPosition);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only wraps the inflated progress bar layout; the footer keeps no view references because
         * nothing is bound.
         */
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
