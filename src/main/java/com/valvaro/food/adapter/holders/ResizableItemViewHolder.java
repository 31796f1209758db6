/*
 * Holds a horizontal carousel of resizable kitchen items inside a listing row. The constructor
 * finds the nested RecyclerView once, and bindItems gives it a fresh adapter and layout manager on
 * each call.
 */
package com.valvaro.food.adapter.holders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.food.activity.LocationController;
import com.valvaro.food.adapter.KitchenCarouselAdapter;
import com.valvaro.food.data.FoodRestaurantListingData;

import rx.subjects.PublishSubject;

import java.util.List;

public class ResizableItemViewHolder extends RecyclerView.ViewHolder {

  /**
   * The {@link RecyclerView} that hosts the data items
   */
  public RecyclerView recyclerView;

  /**
   * Binds in required references from parent {@link View}
   *
   * @param itemView parent {@link View}
   */
  public ResizableItemViewHolder(View itemView) {
    super(itemView);
    recyclerView = (RecyclerView) itemView.findViewById(com.valvaro.food.R.id.food_resize_rv);
  }

  /**
   * Builds a new KitchenCarouselAdapter from the items, cell spacing and cuisine subject, and
   * hands it the location controller before attaching it, so nothing from an earlier bind is
   * reused.
   */
  public void bindItems(
      List<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem> items,
      int cellSpace,
      int espSpace,
      PublishSubject<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem> cuisineObservable,
      LocationController controller)
{
    Context context = recyclerView.getContext();
    KitchenCarouselAdapter adapter = new KitchenCarouselAdapter(items,cellSpace,cuisineObservable);
    adapter.setLocationHolder(controller);
    // Replaced on every bind; horizontal and not reversed, so items appear in list order from the
    // start edge.
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
    recyclerView.setAdapter(adapter);
  }
}
