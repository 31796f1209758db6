/*
 * Shows deal categories as a list of tiles, each with a title and an icon loaded by Glide. Binding
 * a tile subscribes a throttled click stream to a CategoryClickAction. That action reads this
 * adapter's package-private fields and calls back into buildCategoryItem and sendAnalytics to log
 * the click before navigating. All click subscriptions go into one CompositeSubscription owned by
 * the adapter.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.support.annotation.AnyRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.deals_v2.model.DealBadge;
import com.valvaro.deals_v2.model.DealCategory;
import deals.config.R;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class DealCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * context, categories, dealType and isMainScreen are package-private because
     * CategoryClickAction reads them directly when a tile is clicked.
     */
    Context context;

    /**
     * A null array counts as zero items in getItemCount.
     */
    DealCategory[] categories;

    String dealType;

    boolean isMainScreen;

    private CompositeSubscription subscriptions;

    private LayoutInflater inflater = null;

    public DealCategoryAdapter(Context context, DealCategory[] categories, String dealType, boolean isMainScreen) {
        this.context = context;
        this.categories = categories;
        this.dealType = dealType;
        subscriptions = new CompositeSubscription();
        // The inflater is fetched once here and reused for every tile created.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isMainScreen = isMainScreen;
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.length;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        ViewGroup mainLayout;
        TextView categoryName;
        ImageView categoryIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            mainLayout = (ViewGroup) itemView.findViewById(R.id.main_layout);
            categoryName = (TextView) itemView.findViewById(R.id.category_name);
            categoryIcon = (ImageView) itemView.findViewById(R.id.category_icon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tz_deal_top_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder)holder;
        // The same position is captured in the click action below, so a click on this tile refers
        // to the category that was at this index when it was bound.
        categoryViewHolder.categoryName.setText(categories[position].title);
        com.bumptech.glide.Glide.with(context).load(categories[position].icon).into(categoryViewHolder.categoryIcon);
        // clicks on the category are throttled to one per 500 ms
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(categoryViewHolder.mainLayout).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(CategoryClickAction.create(this, position)));
    }

    /**
     * Maps the badge onto a deal click event. iconRes becomes the event description resource,
     * primaryText becomes the content, and the secondary, tertiary and footer texts become desc1
     * to desc3.
     */
    public void sendAnalytics(DealBadge dealBadge) {
        ClickEvents.EventBuilder eb = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eb.setEventCategory("deal").setEventDescFromResource(dealBadge.iconRes)
                .setScreen("deal_online_offline_screen").setContent(dealBadge.primaryText).setDesc1(dealBadge.secondaryText)
                .setDesc2(dealBadge.tertiaryText).setDesc3(dealBadge.footerText);
        ClickEvents.sendBasicClick(eb);

    }

    /**
     * Packs the analytics fields into a DealBadge in the order sendAnalytics reads them. For a
     * click on tile 2, CategoryClickAction passes "2" as tertiaryText.
     */
    public DealBadge buildCategoryItem(@AnyRes int iconId, String categoryTitle
            , String categoryName, String position,String categoryUrl) {
        DealBadge dealBadge = new DealBadge();
        dealBadge.iconRes = iconId;
        dealBadge.primaryText = categoryTitle;
        dealBadge.secondaryText = categoryName;
        dealBadge.tertiaryText = position;
        dealBadge.footerText = categoryUrl;
        return dealBadge;
    }
}
