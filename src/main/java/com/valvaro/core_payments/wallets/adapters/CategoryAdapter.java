/*
 * Shows usage items from a WalletResponse as RecyclerView rows of name and icon, and opens each
 * item's deep link on tap. onCreateViewHolder and onBindViewHolder delegate to createHolder and
 * bindHolder, which inflate the row and hand the item at that position to the holder's bind. The
 * holder remembers the last bound item in a field. The click listener, set once in its
 * constructor, reads that field, so a recycled row acts on whatever it currently shows.
 */
package com.valvaro.core_payments.wallets.adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ValvaroCashManager;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.wallets.model.WalletResponse;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    private List<WalletResponse.UsageSection.UsageItem> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_category_surfacing_item, parent, false);
        return new CategoryViewHolder(itemView);
    }

    public void bindHolder(CategoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Keeps the given list itself, not a copy, and sends no change notification, so the caller
     * decides when the rows refresh.
     */
    public void setItems(List<WalletResponse.UsageSection.UsageItem> items) {
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item has no id of its own that survives a change to the
        // list.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        WalletResponse.UsageSection.UsageItem wallet;
        private TextView titleView;
        private ImageView iconView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tz_category_surfacing_item_name);
            iconView = (ImageView) itemView.findViewById(R.id.tz_category_surfacing_item_image);

            // The try covers only registering the listener; anything thrown later inside onClick
            // is not caught here.
            try {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is logged before navigating, carrying the ValvaroCashManager
                        // config id, the item name and its deep link.
                        ClickEvents.sendBasicClick(
                                new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                        .setEventDescFromResource(R.string.tz_wallet_center_category_clicked)
                                        .setDesc1(ValvaroCashManager.getConfig().id + "")
                                        .setDesc2(wallet.name)
                                        .setDesc3((wallet.deeplink))
                        );

                        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(wallet.deeplink);
                        intentAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentAction.performAction();
                    }
                });
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        void bind(WalletResponse.UsageSection.UsageItem wallet) {
            this.wallet = wallet;

            titleView.setText(wallet.name);

            // The icon URL joins the image base, an underscore, the screen density bucket and
            // .png, so base X with bucket B loads X_B.png, with a gray placeholder shown until it
            // arrives.
            String url = wallet.image + "_" + AppUtils.getDensityBucket(ZalretoApplication.getInstanceContext()) + ".png";

            ImageLoader.load(ZalretoApplication.getInstanceContext(), url, iconView, R.drawable.tz_light_gray_placeholder);
        }
    }
}
