/*
 * Drives the home services landing list, which mixes banners, a category grid, a view-more row,
 * collections and a trust seal, each item carrying its own view type. getItemViewType reads that
 * type, onCreateViewHolder picks the matching layout and holder, and onBindViewHolder passes the
 * item and its position to the holder's bind. Holders share the CompositeSubscription given to the
 * constructor. The adapter's two PublishSubjects go to the view-more and category holders, and
 * outside code reaches them through the getters. Callers reshape the list with setItems,
 * insertOrUpdateBanner, updateCollectionItems and removeViewMoreItem, each of which tells
 * RecyclerView what changed.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.holders.BannerListViewHolder;
import com.valvaro.homeservices.homeservicesv2.holders.CollectionGridViewHolder;
import com.valvaro.homeservices.homeservicesv2.holders.CollectionViewHolder;
import com.valvaro.homeservices.homeservicesv2.holders.TrustSealViewHolder;
import com.valvaro.homeservices.homeservicesv2.holders.ViewMoreViewHolder;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2CollectionDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class HomeServicesV2LandingAdapter extends RecyclerView.Adapter<BaseHolder<ViewItemModel>>
{
    /**
     * These values must match ViewItemModel.viewType on the items; VIEW_TYPE_NONE has no case in
     * onCreateViewHolder.
     */
    public static final int VIEW_TYPE_NONE = 0;
    public static final int VIEW_TYPE_BANNER = 1;
    public static final int VIEW_TYPE_CATEGORY = 2;
    public static final int VIEW_TYPE_VIEW_MORE = 3;
    public static final int VIEW_TYPE_COLLECTION = 4;
    public static final int VIEW_TYPE_TRUST_SEAL = 5;

    private static final String TAG = HomeServicesV2LandingAdapter.class.getSimpleName();

    private Context context;
    private List<ViewItemModel> items;
    /**
     * Created here and handed to each ViewMoreViewHolder; the adapter itself never emits on it.
     */
    private PublishSubject<Boolean> viewMoreVisible;
    private PublishSubject<List<HomeServicesV2CollectionDataModel>> collectionsSubject;
    private CompositeSubscription clickSubject;

    public HomeServicesV2LandingAdapter(Context context, CompositeSubscription clickSubject)
    {
        this.context = context;
        this.clickSubject = clickSubject;
        items = new ArrayList<>();
        viewMoreVisible = PublishSubject.create();
        collectionsSubject = PublishSubject.create();
    }

    /**
     * With clearBanners false, banner items stay at the front and everything else is replaced.
     * Example: [banner, category, viewMore] with itemsList [category2, collection] becomes
     * [banner, category2, collection]. A null or empty itemsList still removes the non-banner
     * items.
     */
    public void setItems(List<ViewItemModel> itemsList, boolean clearBanners)
    {
        if (clearBanners)
        {
            items.clear();
        }
        else
        {
            removeNonBannerItems();
        }

        if (!StringUtils.isEmptyList(itemsList))
        {
            items.addAll(itemsList);
        }
        notifyDataSetChanged();
    }

    private void removeNonBannerItems()
    {
        // Matches are collected first and removed afterwards, because removing from the list while
        // the for-each loop walks it would throw ConcurrentModificationException.
        List<ViewItemModel> itemsToRemove = new ArrayList<>();
        for (ViewItemModel itemModel : items)
        {
            if (itemModel.viewType != VIEW_TYPE_BANNER)
            {
                itemsToRemove.add(itemModel);
            }
        }
        items.removeAll(itemsToRemove);
    }

    public List<ViewItemModel> getItems()
    {
        // Returns the backing list itself, so changes made through it bypass the notify calls and
        // RecyclerView is not told of them.
        return items;
    }

    /**
     * With isShown false, the banner is inserted at the top and every row shifts down by one. With
     * isShown true, only the view data of the item at position is swapped, and a position of -1
     * leaves the list untouched.
     */
    public void insertOrUpdateBanner(int position, boolean isShown, ViewItemModel itemModel)
    {
        if (!isShown)
        {
            items.add(0, itemModel);
            notifyItemInserted(0);
        }
        else if (position != -1)
        {
            // Only viewData is taken from itemModel; the existing item keeps its own view type.
            items.get(position).viewData = itemModel.viewData;
            notifyItemChanged(position);
        }
    }

    public void updateCollectionItems(HomeServicesV2GridDataModel gridDataModel)
    {
        for (int index = 0; index < items.size(); index++)
        {
            // Because of the break, only the first category item is updated; its grid data is
            // replaced by gridDataModel's collection list.
            if (items.get(index).viewType == VIEW_TYPE_CATEGORY)
            {
                items.get(index).viewData = gridDataModel.homeServicesV2CollectionDataModelList;
                notifyItemChanged(index);
                break;
            }
        }
    }

    public void removeViewMoreItem()
    {
        for (int index = 0; index < items.size(); index++)
        {
            if (items.get(index).viewType == VIEW_TYPE_VIEW_MORE)
            {
                // Notifying the same index after removal lets RecyclerView update just that row;
                // only the first view-more item found is removed.
                items.remove(index);
                notifyItemRemoved(index);
                break;
            }
        }
    }

    @Override
    public BaseHolder<ViewItemModel> onCreateViewHolder(ViewGroup parent, int viewType)
    {
        BaseHolder holder = null;
        switch (viewType)
        {
            case VIEW_TYPE_BANNER:
                View bannerView = LayoutInflater.from(context)
                        .inflate(AppResources.LayoutResources.tz_frag_deal_main_landing_recycler_banner, parent, false);
                holder = new BannerListViewHolder(bannerView, clickSubject);
                break;
            case VIEW_TYPE_CATEGORY:
                View categoryView = LayoutInflater.from(context)
                        .inflate(AppResources.LayoutResources.tz_hs_v2_landing_category_item, parent, false);
                holder = new CollectionGridViewHolder(categoryView, clickSubject, collectionsSubject);
                break;
            case VIEW_TYPE_VIEW_MORE:
                View viewMoreView = LayoutInflater.from(context)
                        .inflate(AppResources.LayoutResources.tz_hs_v2_landing_view_more_item, parent, false);
                holder = new ViewMoreViewHolder(viewMoreView, viewMoreVisible);
                break;
            case VIEW_TYPE_COLLECTION:
                View collectionView = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_hs_v2_collection_item, parent, false);
                holder = new CollectionViewHolder(collectionView, clickSubject);
                break;
            case VIEW_TYPE_TRUST_SEAL:
                View trustSealView = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_hs_v2_trust_seal, parent, false);
                holder = new TrustSealViewHolder(trustSealView);
                break;
            // An unrecognized type is logged and no holder is built, so holder is returned as
            // null.
            default:
                Logger.logException(TAG, new Throwable("Invalid view type found"));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<ViewItemModel> holder, int position)
    {
        // Each holder gets the whole ViewItemModel and reads its viewData in the way its own type
        // needs.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Types come straight from the items, so each item's viewType has to be one of the
        // constants handled in onCreateViewHolder.
        return items.get(position).viewType;
    }

    public PublishSubject<Boolean> getViewMoreVisible()
    {
        return viewMoreVisible;
    }

    public PublishSubject<List<HomeServicesV2CollectionDataModel>> getCollectionsSubject()
    {
        return collectionsSubject;
    }
}
