/*
 * Groups the units of one chosen food item into a single list entry. quantityList holds one
 * FoodItem per unit, and baseItem is the representative item used for equality. The price methods
 * total every unit in the list, plus its customization charges. The add, remove and clear methods
 * keep baseItem in step with whether the list has any entries. The class is annotated for Parceler
 * so that its fields can be copied through a Parcel.
 */
package com.valvaro.food.data;

import android.support.annotation.NonNull;

import com.zalreto.utilities.StringUtils;
import com.valvaro.food.base.ListItemBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ParentFoodItem extends ListItemBase {

    /**
     * Filled in by the first addToList, or by addAllToList, and cleared once the list is emptied.
     * It is the only field that equals and hashCode look at.
     */
    public FoodRestaurantDetailsData.FoodItem baseItem;
    public List<FoodRestaurantDetailsData.FoodItem> quantityList;
    public String parentRecommendedItemId;

    @ParcelConstructor
    public ParentFoodItem() {
        // Starts as 1002; addAllToList may replace it with the type it is given.
        type = 1002;
        quantityList = new ArrayList<>();
    }

    /**
     * Gives the total item price considering all quantities and their respective customization
     * options.
     *
     * @return the total price of the items and customizations
     */
    public double getParentItemPrice() {
        // Each double is turned into a BigDecimal before summing, so rounding error does not pile
        // up. For example, 0.1 plus 0.2 comes back as 0.3, where a plain double sum gives
        // 0.30000000000000004.
        BigDecimal price = BigDecimal.valueOf(0);

        for (FoodRestaurantDetailsData.FoodItem foodItem : quantityList) {
            price = price.add(BigDecimal.valueOf(foodItem.price))
                    .add(BigDecimal.valueOf(foodItem.getCustomizationPrice()));
        }

        return price.doubleValue();
    }

    /**
     * Gives the total item price considering all quantities and their respective customization
     * options.
     * ONLY FOR COMBOS
     *
     * @return the total price of the items and customizations
     */
    public double getComboParentItemPrice() {
        // A plain double sum. Here the customization charge comes from the selected item of each
        // combo set, not from the unit itself.
        double price = 0;

        for (FoodRestaurantDetailsData.FoodItem foodItem : quantityList) {
            price += foodItem.price;
            if (!StringUtils.isEmptyList(foodItem.comboSets)) {
                for (FoodRestaurantDetailsData.FoodItem.ComboSet comboSet : foodItem.comboSets) {
                    price += comboSet.getSelectedItemOfSet()
                            .getCustomizationPrice();
                }
            }
        }

        return price;
    }

    /**
     * Adds the FoodItem to the quantity list.
     *
     * @param foodItem to be added in the quantityList
     */
    public void addToList(@NonNull FoodRestaurantDetailsData.FoodItem foodItem) {
        quantityList.add(foodItem);
        // Only the first unit added becomes baseItem; later adds leave it unchanged.
        if (StringUtils.isNull(baseItem)) {
            baseItem = foodItem;
        }
    }

    /**
     * For a list that isEmptyList treats as non-empty, baseItem becomes its first element, the
     * whole list is appended and type is set. Otherwise nothing changes.
     */
    public void addAllToList(@NonNull List<FoodRestaurantDetailsData.FoodItem> foodItemList, int type) {
        if (!StringUtils.isEmptyList(foodItemList)) {
            baseItem = foodItemList.get(0);
            quantityList.addAll(foodItemList);
            this.type = type;
        }
    }

    public void clearItem() {
        quantityList.clear();
        baseItem = null;
    }

    public void removeFromList(@NonNull FoodRestaurantDetailsData.FoodItem foodItem) {
        if (!StringUtils.isEmptyList(quantityList)) {
            // Drops the most recently added unit. When that empties the list, baseItem is cleared
            // so that the next addToList sets it again.
            quantityList.remove(quantityList.size() - 1);
            if (StringUtils.isEmptyList(quantityList)) {
                baseItem = null;
            }
        }
    }

    public int getListSize() {
        return quantityList.size();
    }

    public List<FoodRestaurantDetailsData.FoodItem> getQuantityList() {
        return quantityList;
    }

    public FoodRestaurantDetailsData.FoodItem getFirstItem() {
        // Returns null rather than throwing when the list is empty.
        return StringUtils.isEmptyList(quantityList) ? null : quantityList.get(0);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ParentFoodItem that = (ParentFoodItem) o;

        // Only baseItem is compared, so two groups with equal base items but different numbers of
        // units are equal and share a hash code.
        return baseItem != null ? baseItem.equals(that.baseItem) : that.baseItem == null;

    }

    @Override
    public int hashCode() {
        return baseItem != null ? baseItem.hashCode() : 0;
    }

    public void setQuantityList(List<FoodRestaurantDetailsData.FoodItem> quantityList) {
        this.quantityList = quantityList;
    }

    public String getParentRecommendedItemId() {
        return parentRecommendedItemId;
    }

    public void setParentRecommendedItemId(String parentRecommendedItemId) {
        this.parentRecommendedItemId = parentRecommendedItemId;
    }
}
