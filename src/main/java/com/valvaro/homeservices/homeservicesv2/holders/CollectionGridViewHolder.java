/*
 * Two-column grid of collections. bind replaces the adapter's contents with the item's list. Lists
 * pushed later through the collections subject are appended through CollectionGridDataAction, so a
 * bind followed by emissions shows the bound items plus each appended batch.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.adapter.CategoryAdapter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2CollectionDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

import java.util.List;

public class CollectionGridViewHolder extends BaseHolder<ViewItemModel> {

    private static final int SPAN_COUNT = 2;

    /**
     * Package-visible so CollectionGridDataAction can append to it.
     */
    CategoryAdapter adapter;

    public CollectionGridViewHolder(View itemView,
                                    rx.subscriptions.CompositeSubscription compositeSubscription,
                                    rx.subjects.PublishSubject<List<HomeServicesV2CollectionDataModel>> collectionsSubject) {
        super(itemView);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(IdResources.tz_rec_landing_category);

        GridLayoutManager llm = new GridLayoutManager(itemView.getContext(), SPAN_COUNT);
        adapter = new CategoryAdapter(itemView.getContext(), compositeSubscription);

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        // Subscribed once per holder, not once per bind. The subscription is added to the caller's
        // composite, so unsubscribing that composite stops further appends.
        compositeSubscription.add(collectionsSubject.subscribe(CollectionGridDataAction.create(this)));

        // Nested scrolling is off, so the grid does not join nested scrolling with its parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    @Override
    public void bind(ViewItemModel viewItemModel, int position) {
        List<HomeServicesV2CollectionDataModel> collectionsList = (List<HomeServicesV2CollectionDataModel>) viewItemModel.viewData;
        adapter.setCollections(collectionsList);
    }
}
