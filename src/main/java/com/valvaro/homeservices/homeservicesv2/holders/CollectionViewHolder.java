/*
 * Row that shows one titled collection as a horizontal list. bind reads a
 * HomeServicesV2GridDataModel from viewData, shows its gridName as the title, and gives the
 * adapter the items, the collection index and the name. The adapter and its composite subscription
 * are created once per holder and reused on every bind.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.adapter.CollectionAdapter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

public class CollectionViewHolder extends BaseHolder<ViewItemModel> {

    private TextView titleView;

    private CollectionAdapter collectionAdapter;

    public CollectionViewHolder(View itemView, rx.subscriptions.CompositeSubscription compositeSubscription) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(IdResources.tz_tv_collection_title);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(IdResources.tz_rec_collection_list);

        LinearLayoutManager llm = new LinearLayoutManager(itemView.getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        collectionAdapter = new CollectionAdapter(itemView.getContext(), compositeSubscription);

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(collectionAdapter);

        // Nested scrolling is off, so the horizontal list does not take part in nested scrolling
        // with its parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    @Override
    public void bind(ViewItemModel viewItemModel, int position) {
        HomeServicesV2GridDataModel homeServicesV2GridDataModel = (HomeServicesV2GridDataModel) viewItemModel.viewData;
        // GONE is the fallback here, so when gridName has no text the title takes no space and the
        // list moves up.
        ViewUtils.setTextOrVisibility(titleView, homeServicesV2GridDataModel.gridName, View.GONE);
        collectionAdapter.setItems(homeServicesV2GridDataModel.homeServicesV2CollectionDataModelList);
        // collectionIndex is passed as the adapter's collection id, and gridName is reused as the
        // collection name. Both are set after setItems.
        collectionAdapter.setCollectionId(homeServicesV2GridDataModel.collectionIndex);
        collectionAdapter.setCollectionName(homeServicesV2GridDataModel.gridName);
    }
}
