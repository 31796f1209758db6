/*
 * Supplies a RecyclerView with a mixed list of home service rows, where each TypedItem's viewType
 * picks the layout and holder used at its position. setItems copies items into a list the adapter
 * owns, getItemViewType reads the type for each position, createHolder inflates the matching
 * layout, and binding hands the item and its position to the holder. Product rows share two
 * PublishSubjects with the adapter, so a screen that subscribes through the getters receives
 * whatever product holders push into them.
 */
package com.valvaro.homeservices.homeservices.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.resources.AppResources.LayoutResources;
import com.valvaro.homeservices.homeservices.Models.ProductLongDescriptionData;
import com.valvaro.homeservices.homeservices.Models.TypedItem;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservices.holders.BannerViewHolder;
import com.valvaro.homeservices.homeservices.holders.EmptyViewHolder;
import com.valvaro.homeservices.homeservices.holders.FinancialServicesHolder;
import com.valvaro.homeservices.homeservices.holders.FinancialServicesTrustSealHolder;
import com.valvaro.homeservices.homeservices.holders.HomeServicesHolder;
import com.valvaro.homeservices.homeservices.holders.ProductHolder;
import com.valvaro.homeservices.homeservices.holders.TitleHolder;
import com.valvaro.homeservices.homeservices.holders.TrustSealHolder;

import rx.subjects.PublishSubject;

import java.util.ArrayList;

/**
 * Adapter to display the sub categories in case of home services
 */
public class HomeServicesAdapter extends RecyclerView.Adapter {
    private final Context context;

    /**
     * Created once in the constructor and owned by the adapter; setItems refills it rather than
     * replacing it, so a caller's list is never kept by reference.
     */
    private ArrayList<TypedItem> items;
    /**
     * Only financial services holders use it, and they receive it when they are created.
     */
    private int categoryId;

    /**
     * One instance per adapter, shared by every product holder. A PublishSubject only delivers
     * values emitted after a subscription, so subscribers attached late miss earlier events.
     */
    private PublishSubject<Integer> availabilitySubject;
    private PublishSubject<ProductLongDescriptionData> productDetailSubject;

    /**
     * View type codes; each TypedItem.viewType must be one of these for createHolder to build a
     * holder.
     */
    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_LEAD_GENERATION_BANNER = 3;
    public static final int TYPE_AVAILABILITY_HEADER = 4;
    public static final int TYPE_LEAD_GENERATION_SEPARATOR = 5;
    public static final int TYPE_TRUST_SEAL = 6;
    public static final int TYPE_TRUST_SEAL_ALT = 7;
    public static final int TYPE_FINANCIAL_SERVICES = 8;


    public HomeServicesAdapter(Context context, int categoryId) {
        this.context = context;
        items = new ArrayList<>();
        this.categoryId = categoryId;
        availabilitySubject = PublishSubject.create();
        productDetailSubject = PublishSubject.create();
    }

    /**
     * The list is cleared first, so passing null empties it. Passing a list of three items leaves
     * exactly those three, in the same order.
     */
    public void setItems(ArrayList<TypedItem> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
    }

    /**
     * Every case inflates with attachToRoot false and leaves it to RecyclerView to attach the row.
     * A viewType outside the constants here matches no case, and null is returned.
     */
    public BaseHolder<TypedItem> createHolder(ViewGroup parent, int viewType) {
        BaseHolder<TypedItem> viewHolder = null;
        View itemView;
        switch (viewType) {
            case  TYPE_SERVICE:
                itemView = LayoutInflater.from(context).inflate(LayoutResources.tz_home_services_list_item, parent, false);
                viewHolder = new HomeServicesHolder(itemView);
                break;
            case TYPE_PRODUCT:
                itemView = LayoutInflater.from(context).inflate(LayoutResources.tz_hs_product_list_item, parent, false);
                viewHolder = new ProductHolder(itemView, availabilitySubject, productDetailSubject);
                break;
            case TYPE_LEAD_GENERATION_BANNER:
                itemView = LayoutInflater.from(context).inflate(LayoutResources.tz_lead_generation_banner, parent, false);
                viewHolder = new BannerViewHolder(itemView);
                break;
            case TYPE_LEAD_GENERATION_SEPARATOR:
                itemView = LayoutInflater.from(context).inflate(LayoutResources.tz_lead_generation_seperator_item, parent, false);
                viewHolder = new EmptyViewHolder(itemView);
                break;
            case TYPE_AVAILABILITY_HEADER:
                itemView = LayoutInflater.from(context).inflate(LayoutResources.tz_home_services_availability_header_item, parent, false);
                viewHolder = new TitleHolder(itemView);
                break;
            case TYPE_TRUST_SEAL:
                itemView = LayoutInflater.from(context).inflate(LayoutResources.tz_hs_trust_seal_layout, parent, false);
                viewHolder = new TrustSealHolder(itemView);
                break;
            // Uses the same layout as TYPE_TRUST_SEAL; only the holder class differs.
            case TYPE_TRUST_SEAL_ALT:
                itemView = LayoutInflater.from(context).inflate(LayoutResources.tz_hs_trust_seal_layout, parent, false);
                viewHolder = new FinancialServicesTrustSealHolder(itemView);
                break;
            case TYPE_FINANCIAL_SERVICES:
                itemView = LayoutInflater.from(context).inflate(LayoutResources.tz_financial_services_list_item, parent, false);
                viewHolder = new FinancialServicesHolder(itemView,categoryId);
                break;
        }
        return viewHolder;
    }

    /**
     * position indexes items directly, so it must be below getItemCount.
     */
    public void bindViewHolder(BaseHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only the BaseHolder instances built by
        // createHolder.
        bindViewHolder((BaseHolder) holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The stored viewType, for example 2 for a product row, is the value RecyclerView later
        // passes to onCreateViewHolder.
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public PublishSubject<Integer> getAvailabilitySubject() {
        return availabilitySubject;
    }

    public PublishSubject<ProductLongDescriptionData> getProductDetailSubject() {
        return productDetailSubject;
    }
}
