package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesUtils;
import com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryModel;

import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * The category grid of the listing screen: one tile per category, the one whose id was chosen on
 * the launching screen shown as selected. A tap opens the category's deep link.
 */
public class ListingCategoryAdapter extends RecyclerView.Adapter<ListingCategoryAdapter.ListingCategoryViewHolder> {

    private static final String TAG = ListingCategoryAdapter.class.getSimpleName();

    private final Context context;
    private final CompositeSubscription subscriptions;
    private final List<CategoryModel> categories = new ArrayList<>();
    private String selectedItemId;

    public ListingCategoryAdapter(CompositeSubscription subscriptions, Context context) {
        this.subscriptions = subscriptions;
        this.context = context;
    }

    public void setSelectedItemId(String selectedItemId) {
        this.selectedItemId = selectedItemId;
        notifyDataSetChanged();
    }

    public void setCategories(List<CategoryModel> categoryList) {
        categories.clear();
        if (!StringUtils.isEmptyList(categoryList)) {
            categories.addAll(categoryList);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        categories.clear();
    }

    @Override
    public ListingCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_hs_v2_landing_category_line_item, parent, false);
        return new ListingCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListingCategoryViewHolder holder, int position) {
        CategoryModel category = categories.get(position);
        ViewUtils.setTextOrVisibility(holder.titleView, category.title, View.GONE);
        ViewUtils.loadImageSafely(context, holder.iconView,
                HomeServicesUtils.getImageUrlForDensity(category.imageUrlWrapper),
                AppResources.DrawableResources.tz_deals_default_img);
        holder.itemView.setSelected(selectedItemId != null && selectedItemId.equals(category.id));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    void onItemClicked(int position) {
        if (position < 0 || position >= categories.size()) return;
        String deepLink = categories.get(position).deeplink;
        if (!StringUtils.isBlank(deepLink)) {
            DeepLinkRouter.resolveUrlIntent(deepLink).performAction(context);
        } else {
            Logger.reportException(new Throwable("Empty category deep link"));
        }
    }

    class ListingCategoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView titleView;

        ListingCategoryViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(AppResources.IdResources.tz_iv_category_item_image);
            titleView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_category_item_title);
            subscriptions.add(ViewObservables.throttledClicks(itemView)
                    .subscribe(click -> onItemClicked(getAdapterPosition()),
                            error -> Logger.logError(TAG, (Object) error)));
        }
    }
}
