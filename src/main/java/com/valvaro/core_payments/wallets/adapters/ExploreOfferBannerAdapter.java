/*
 * Binds an array of explore offers to banner rows in a RecyclerView, one image per offer. Each
 * row's view holder listens for taps on the whole row. A tap reads the holder's current adapter
 * position, logs a wallet_center click event with that position and the offer's banner name, then
 * opens the offer's deep link if it has one. The offers array and the context are set once in the
 * constructor and shared by binding and click handling.
 */
package com.valvaro.core_payments.wallets.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.core_payments.R;

public class ExploreOfferBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = ExploreOfferBannerAdapter.class.getSimpleName();
    private ExploreOffer[] offers;
    private Context context;


    public ExploreOfferBannerAdapter(Context context, ExploreOffer[] offers) {
        this.context = context;
        this.offers = offers;
    }

    @Override
    public int getItemCount() {
        // A null array and an empty one both give zero rows, so the list shows nothing.
        int itemCount = 0;
        if (offers != null && offers.length != 0) {
            itemCount = offers.length;
        }
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View bannerView = inflater.inflate(R.layout.tz_wallet_offer_banner, parent, false);

        // Return a new holder instance
        RecyclerView.ViewHolder viewHolder = new OfferBannerViewHolder(bannerView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OfferBannerViewHolder viewHolder1 = (OfferBannerViewHolder) viewHolder;
        // AppUtils adjusts the offer's image URL for the screen density before loading, and
        // tz_banner_placeholder is passed as the fallback drawable.
        ViewUtils.setImageResourceAndLoad(
                context,
                viewHolder1.bannerImage,
                AppUtils.getImageUrlForDensity(offers[position].imageUrl), R.drawable.tz_banner_placeholder);

    }


    private void openDeeplink(int position) {
        // TextUtils.isEmpty treats null and "" alike, so a tap on such an offer only logs the
        // click and does not navigate.
        if (!TextUtils.isEmpty(offers[position].deeplink)) {
            Intent deepLink = DeepLinkRouter.resolveIntent(Uri.parse(offers[position].deeplink)).getIntent();
            // The activity is started from the context given to the constructor, not from the
            // parent view's context used for inflation.
            context.startActivity(deepLink);
        }
    }


    private void logBannerClick(int position, String title) {
        Logger.log(TAG, "logBannerClick clicked ===");
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("wallet_center")
                .setEventDescFromResource(R.string.tz_wallet_center_banner)
                .setDesc1("" + position).setDesc2(title);
        ClickEvents.sendBasicClick(eventBuilder);


    }


    private class OfferBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView bannerImage;


        OfferBannerViewHolder(View itemView) {
            super(itemView);
            // The whole item view is the tap target and is registered once per holder. onClick
            // looks up the position at tap time, so a recycled holder still reports the offer it
            // currently shows.
            itemView.setOnClickListener(this);
            bannerImage = (ImageView) itemView.findViewById(R.id.wallet_offer_image);

        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            logBannerClick(pos, offers[pos].bannerName);
            openDeeplink(pos);
        }


    }
}
