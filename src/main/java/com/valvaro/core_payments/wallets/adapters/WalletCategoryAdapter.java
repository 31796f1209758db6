/*
 * Lists wallet offer categories as rows that show the category name and, when present, its offer
 * text. Each bind attaches a throttled RxBinding click stream to the row's main layout. Its
 * subscriber, a WalletCategoryClickAction, logs the click through logCategoryClick and opens the
 * category's deep link. All live click subscriptions are collected in one CompositeSubscription.
 * Each holder also keeps its own subscription, so the old one is removed when a recycled row is
 * bound to another category.
 */
package com.valvaro.core_payments.wallets.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.wallets.model.WalletOffer;

import java.util.concurrent.TimeUnit;

public class WalletCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private LayoutInflater inflater = null;
    private final String TAG = WalletCategoryAdapter.class.getName();
    private WalletOffer[] categories;
    private String source;
    /**
     * Holds the current click subscription of every bound row; removing a subscription from a
     * CompositeSubscription also unsubscribes it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public WalletCategoryAdapter(Context context, WalletOffer[] categories, String source) {
        this.context = context;
        this.categories = categories;
        this.source = source;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Built once from the constructor's context and reused to inflate every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView categoryName;
        TextView offerDesc;
        ViewGroup mainLayout;
        /**
         * The last click subscription attached to this row; it stays null until the row's first
         * bind.
         */
        rx.Subscription clickSubscription;

        public CategoryViewHolder(View v) {
            super(v);
            categoryName = (TextView) v.findViewById(R.id.category_name);
            offerDesc = (TextView) v.findViewById(R.id.offer_desc);
            mainLayout = (ViewGroup) v.findViewById(R.id.main_layout);
        }
    }


    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        v = inflater.inflate(R.layout.tz_wallet_category_offers_item, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder walletHolder = (CategoryViewHolder) holder;
        // The offer is captured by the click action, so a tap always acts on the category the row
        // was last bound to.
        final WalletOffer offer = categories[position];
        walletHolder.categoryName.setText(offer.categoryName);
        if (!TextUtils.isEmpty(offer.offerText)) {
            walletHolder.offerDesc.setText(offer.offerText);
            walletHolder.offerDesc.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the description's space, leaving only the category name when offerText
            // is null or empty.
            walletHolder.offerDesc.setVisibility(View.GONE);
        }

        // Clicks on the whole row within 100 ms are throttled to one. Each bind releases the row's
        // previous subscription before adding a new one for the recycled view.
        if (walletHolder.clickSubscription != null) {
            subscriptions.remove(walletHolder.clickSubscription);
        }
        rx.Subscription s = com.jakewharton.rxbinding.view.RxView.clicks(walletHolder.mainLayout)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(WalletCategoryClickAction.create(this, offer));
        subscriptions.add(s);
        walletHolder.clickSubscription = s;
    }

    /**
     * Called by WalletCategoryClickAction for each click that passes the throttle. The event
     * carries source, the value given to the constructor, in desc1, the category name in desc2 and
     * the offer text in desc3.
     */
    final void logCategoryClick(String name, String offerText) {
        Logger.log(TAG, "logWalletCategoryClick clicked:  ===" + source);
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("wallet_center").setEventDescFromResource(R.string.tz_wallet_center_external_wallet_category).
                setDesc1(source).setDesc2(name).setDesc3(offerText);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
