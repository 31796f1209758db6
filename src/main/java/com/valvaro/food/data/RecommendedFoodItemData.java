/*
 * Pairs a main ParentFoodItem with a list of similar ones. The Parceler annotations let the
 * wrapper rebuild it through the annotated constructor, and equality and hashing look only at
 * mainItem.
 */
package com.valvaro.food.data;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class RecommendedFoodItemData {
        public ParentFoodItem mainItem;
        public List<ParentFoodItem> similarItems;

        @ParcelConstructor
        public RecommendedFoodItemData(ParentFoodItem mainItem, List<ParentFoodItem> similarItems) {
            this.mainItem = mainItem;
            this.similarItems = similarItems;
        }

        /**
         * Two instances with equal main items are equal even when their similarItems lists differ.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof RecommendedFoodItemData) {
                RecommendedFoodItemData other = (RecommendedFoodItemData) obj;
                return mainItem.equals(other.mainItem);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return mainItem.hashCode();
        }
    }
