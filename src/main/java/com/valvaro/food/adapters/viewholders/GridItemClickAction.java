/*
 * On a grid-cell tap, publishes FoodCollectionData for the item captured at bind time and records
 * analytics. A tap on an item whose name, id or grid name is empty does nothing.
 */
package com.valvaro.food.adapters.viewholders;

import android.text.TextUtils;

import com.valvaro.food.data.FoodCollectionData;
import com.valvaro.food.data.FoodRestaurantListingData;

final class GridItemClickAction implements rx.functions.Action1 {

    private final CollectionGridViewHolder holder;
    private final FoodRestaurantListingData.CollectionGrid.CollectionItem item;

    private GridItemClickAction(CollectionGridViewHolder holder, FoodRestaurantListingData.CollectionGrid.CollectionItem item) {
        this.holder = holder;
        this.item = item;
    }

    public static rx.functions.Action1 create(CollectionGridViewHolder holder, FoodRestaurantListingData.CollectionGrid.CollectionItem item) {
        return new GridItemClickAction(holder, item);
    }

    @Override
    public void call(Object v) {
        if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(item.id) && !TextUtils.isEmpty(item.gridName)) {
            FoodCollectionData collectionData = new FoodCollectionData(item.id, item.name, item.gridType, item);
            holder.gridItemSubject.onNext(collectionData);
            // Image cells also emit true on checkedSubject and log a collection click, while any
            // other type logs a view-more event with only the grid name.
            if (item.gridType == 0) {
                holder.checkedSubject.onNext(true);
                // The position is read at click time and is RecyclerView.NO_POSITION, which is -1,
                // if the holder is detached.
                holder.trackCollectionClick(item.name, item.gridName, String.valueOf(holder.getAdapterPosition()));
            } else {
                holder.trackViewMore(item.gridName);
            }
        }
    }

}
