/*
 * On each customize tap, asks the FoodCart singleton for the entries that match the bound item's
 * base id. The query is wrapped by the IO-subscribe, main-observe scheduler helper. The result is
 * handed to CustomizationListAction, which forwards it to the adapter's cart data.
 */
package com.valvaro.food.adapters.viewholders;

import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.ParentFoodItem;

final class CustomizeClickAction implements rx.functions.Action1 {

        private final CustomizableItemViewHolder holder;
        private final ParentFoodItem item;

        private CustomizeClickAction(CustomizableItemViewHolder holder, ParentFoodItem item) {
            this.holder = holder;
            this.item = item;
        }

        public static rx.functions.Action1 create(CustomizableItemViewHolder holder, ParentFoodItem item) {
            return new CustomizeClickAction(holder, item);
        }

        @Override
        public void call(Object v) {
            ObservableSchedulers.applyIoSubscribeMainObserve(FoodCart.getInstance().observeItemsById(item.baseItem.itemId))
                    .subscribe(CustomizationListAction.create(holder));
        }

    }
