/*
 * Shows a grid of food collections inside one list row, or collapses the row when there is too
 * little to show. The constructor keeps the row's view type and finds the outer layout and the
 * inner RecyclerView. bindGrid builds a new CollectionGridAdapter from the data on every call.
 * configureLayoutManager then picks a grid or a horizontal strip by view type, the adapter is
 * attached, and one analytics event is sent, named after the first item's grid. The subjects and
 * the subscription set are only passed through to the adapter.
 */
package com.valvaro.food.adapter.holders;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.food.R;
import com.valvaro.food.activity.LocationController;
import com.valvaro.food.adapter.CollectionGridAdapter;
import com.valvaro.food.data.FoodCollectionData;
import com.valvaro.food.data.FoodRestaurantListingData;

public class CollectionGridViewHolder extends RecyclerView.ViewHolder {

	private Context context;
	private View layout;
	private RecyclerView collectionsRecycler;
	/**
	 * Fixed at construction and read on every bind to choose the layout; only the values 10 to 13
	 * have a layout.
	 */
	private int viewType;

	public CollectionGridViewHolder(View itemView, int viewType) {
		super(itemView);
		this.viewType = viewType;
		layout = itemView.findViewById(R.id.layout);
		collectionsRecycler = (RecyclerView) itemView.findViewById(R.id.collections_recycler);
	}

	public void bindGrid(FoodRestaurantListingData.CollectionGrid data, rx.subjects.PublishSubject<FoodCollectionData> subject,
						 rx.subjects.PublishSubject<Boolean> GabAtTopSubject, LocationController locationController, rx.subscriptions.CompositeSubscription requestSubscriptions) {
		// Taken before the early return, so the context is set even when the row ends up hidden;
		// configureLayoutManager needs it for the layout managers.
		context = collectionsRecycler.getContext();
		// Null data, an empty list or fewer than four items hide the whole row with GONE and skip
		// adapter creation and logging; for example, three collections show nothing.
		if (data == null || StringUtils.isEmptyList(data.collectionItems) || data.collectionItems.size() < 4) {
			layout.setVisibility(View.GONE);
			return;
		}
		layout.setVisibility(View.VISIBLE);
		CollectionGridAdapter collectionGridAdapter = new CollectionGridAdapter(data.collectionItems, context, subject, GabAtTopSubject, requestSubscriptions);
		// The layout manager and the adapter's sizing flags are set before setAdapter, so they are
		// already in place when the adapter is attached.
		configureLayoutManager(collectionGridAdapter, viewType);
		collectionsRecycler.setAdapter(collectionGridAdapter);

		// Only the first item's grid name is logged, and only when it is non-empty; every rebind
		// of the row sends the event again.
		if (!TextUtils.isEmpty(data.collectionItems.get(0).gridName)) {
			logGridAppear(data.collectionItems.get(0).gridName);
		}

	}

	/**
	 * For a view type outside 10 to 13 no case matches, so the recycler keeps whatever layout
	 * manager it already had and the adapter flags are left unset.
	 */
	private void configureLayoutManager(CollectionGridAdapter collectionGridAdapter, int viewType) {
		// The view type picks the column count and the item sizing
		switch (viewType) {
			case 10:
				collectionsRecycler.setLayoutManager(new GridLayoutManager(context, 4));
				collectionGridAdapter.setFixedWidth(false);
				break;
			case 11:
				collectionsRecycler.setLayoutManager(new GridLayoutManager(context, 5));
				collectionGridAdapter.setFixedWidth(false);
				collectionGridAdapter.setSmallItems(true);
				break;
			case 12:
				collectionsRecycler.setLayoutManager(new GridLayoutManager(context, 4));
				collectionGridAdapter.setFixedWidth(false);
				collectionGridAdapter.setSmallItems(true);
				break;
			// A horizontal strip of fixed-width small items replaces the grid for this type.
			case 13:
				LinearLayoutManager manager = new LinearLayoutManager(context);
				manager.setOrientation(LinearLayoutManager.HORIZONTAL);
				collectionsRecycler.setLayoutManager(manager);
				collectionGridAdapter.setFixedWidth(true);
				collectionGridAdapter.setSmallItems(true);
		}
	}

	/**
	 * Builds the event with the application context rather than the view's context: category
	 * "food", a description from a string resource, and the grid name as the first detail.
	 */
	private void logGridAppear(String gridName) {
		ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		builder.setEventCategory("food")
				  .setEventDescFromResource(R.string.tz_food_collection_appear)
				  .setDesc1(gridName);
		ClickEvents.sendBasicClick(builder);
	}
}
