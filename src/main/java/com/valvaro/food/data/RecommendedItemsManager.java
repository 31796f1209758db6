/*
 * Builds and keeps two parallel lists of recommended food entries from restaurant details. The
 * source list holds every entry in built order, and the displayed list is the one callers edit.
 * setData must come first, handing over the details and both holders, whose recommendedItems lists
 * must already exist. buildRecommendations then fills both holders, one entry per category: the
 * first food item is the main item, and the rest are similar items that point back to it by parent
 * id. applyItemUpdate and updateSimilarItems rebuild the displayed order by walking the source
 * list, so an item missing from the displayed list can be put back at its original position.
 */
package com.valvaro.food.data;

import android.text.TextUtils;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendedItemsManager {

    private static final String TAG = RecommendedItemsManager.class.getSimpleName();
    /**
     * Returned by the parent lookups, and by updateSimilarItems when it changes nothing.
     */
    private static final int NOT_FOUND = -1;

    private FoodRestaurantDetailsData details;
    /**
     * Edited by callers and by removeItemAt; the update methods replace its contents in place.
     */
    private RecommendedItemsHolder displayedItems;
    /**
     * Only buildRecommendations changes it; the update methods read it as the reference order.
     */
    private RecommendedItemsHolder sourceItems;

    public void setData(FoodRestaurantDetailsData details, RecommendedItemsHolder displayedItems,
                        RecommendedItemsHolder sourceItems) {
        this.details = details;
        this.displayedItems = displayedItems;
        this.sourceItems = sourceItems;
    }

    public void buildRecommendations() {
        // Both lists are cleared before the try block, so a holder whose recommendedItems is null
        // throws to the caller instead of being logged.
        displayedItems.recommendedItems.clear();
        sourceItems.recommendedItems.clear();
        // Any exception in the loop, such as from null details or categories, is logged and ends
        // the build, leaving the entries added so far in both holders.
        try {
            for (FoodRestaurantDetailsData.Category category : this.details.categories) {
                // Null categories and categories without food items add no entry.
                if (StringUtils.isNull(category) || StringUtils.isEmptyList(category.foodItems)) {
                    Logger.log(TAG, "incorrect category");
                    continue;
                }
                // The derived type is the same for every category; the holders' types stay
                // unchanged when no category is valid.
                int viewType = getViewType(this.details.viewType);
                displayedItems.type = viewType;
                sourceItems.type = viewType;
                if (hasMultipleItems(category)) {
                    addCategoryWithSimilarItems(category, viewType);
                } else {
                    addSingleItemCategory(category, viewType);
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, "incorrect parsing of Recommended data");
        }
    }

    /**
     * A one-item category becomes an entry with that item as main item and a null similar list.
     */
    private void addSingleItemCategory(FoodRestaurantDetailsData.Category category, int viewType) {
        ParentFoodItem parentFoodItem = new ParentFoodItem();
        List items = new ArrayList<>();
        items.add(category.foodItems.get(0));
        parentFoodItem.addAllToList(items, viewType);
        addRecommendedItem(new RecommendedFoodItemData(parentFoodItem, null));
    }

    /**
     * For a category with items X, Y, Z, X becomes the main item, and Y and Z each become their
     * own ParentFoodItem carrying X's itemId as parent id, in category order.
     */
    private void addCategoryWithSimilarItems(FoodRestaurantDetailsData.Category category, int viewType) {
        ParentFoodItem parentFoodItem = new ParentFoodItem();
        List<ParentFoodItem> similarItemsList = new ArrayList<>();
        String parentId = category.foodItems.get(0).itemId;
        List items = new ArrayList<>();
        items.add(category.foodItems.get(0));
        parentFoodItem.addAllToList(items, viewType);
        for (int i = 1; i < category.foodItems.size(); i++) {
            ParentFoodItem similarItem = new ParentFoodItem();
            similarItem.setParentRecommendedItemId(parentId);
            List similarListItems = new ArrayList<>();
            similarListItems.add(category.foodItems.get(i));
            similarItem.addAllToList(similarListItems, viewType);
            similarItemsList.add(similarItem);
        }
        addRecommendedItem(new RecommendedFoodItemData(parentFoodItem, similarItemsList));
    }

    /**
     * Each holder gets the result of its own StringUtils.convert call; the update methods later
     * match entries across the lists by itemId, not by reference.
     */
    private void addRecommendedItem(RecommendedFoodItemData recommendedFoodItemData) {
        displayedItems.recommendedItems.add(StringUtils.convert(recommendedFoodItemData,
                RecommendedFoodItemData.class));
        sourceItems.recommendedItems.add(StringUtils.convert(recommendedFoodItemData,
                RecommendedFoodItemData.class));

    }

    /**
     * Rebuilds the displayed list in source order and returns updatedItem's source position. For
     * each source entry, a displayed entry with the same itemId is kept. Otherwise updatedItem is
     * taken if its itemId matches; entries found neither way are dropped. Example: source A,B,C,
     * displayed A,C and updatedItem B give A,B,C and return 1.
     */
    public int applyItemUpdate(ParentFoodItem updatedItem) {
        RecommendedItemsHolder dataToBeStored = new RecommendedItemsHolder();
        dataToBeStored.type = sourceItems.type;
        dataToBeStored.recommendedItems = new ArrayList<>();
        // Stays 0 when updatedItem is not placed, as also happens when the displayed list is empty
        // and the inner loop never runs.
        int indexToBeUpdated = 0;
        int iterator = 0;
        for (RecommendedFoodItemData recommendedFoodItemData : this.sourceItems.recommendedItems) {
            ParentFoodItem item = recommendedFoodItemData.mainItem;
            // False only while comparing against the first displayed entry, so updatedItem can be
            // taken only at that step, even if the displayed list holds the same id further on.
            boolean isOnTopForMainportion = false;
            for (RecommendedFoodItemData data : this.displayedItems.recommendedItems) {
                ParentFoodItem itemToBeChecked = data.mainItem;
                if (item.baseItem.itemId.equals(itemToBeChecked.baseItem.itemId)) {
                    // In this branch the similar items come from the source entry, so edits to the
                    // displayed entry's similar list are replaced.
                    dataToBeStored.recommendedItems.add(new RecommendedFoodItemData(itemToBeChecked,
                            copySimilarItems(recommendedFoodItemData.similarItems)));
                    break;
                } else {
                    if (!isOnTopForMainportion && item.baseItem.itemId.equals(updatedItem.baseItem
                            .itemId)) {
                        dataToBeStored.recommendedItems.add(new RecommendedFoodItemData(updatedItem, copySimilarItems(recommendedFoodItemData.similarItems)));
                        indexToBeUpdated = iterator;
                        break;
                    } else {
                        isOnTopForMainportion = true;
                    }
                }
            }
            iterator++;
        }
        // The displayed holder keeps its list object; only its contents change.
        displayedItems.recommendedItems.clear();
        displayedItems.recommendedItems.addAll(dataToBeStored.recommendedItems);
        return indexToBeUpdated;
    }

    private List<ParentFoodItem> copySimilarItems(List<ParentFoodItem> similarItems) {
        // A new list, so rebuilt entries don't share the source entry's list object; the items
        // inside are shared.
        return similarItems == null ? null : new ArrayList<>(similarItems);
    }

    /**
     * Runs the same merge as applyItemUpdate over the similar items of the entry whose main item
     * is updatedItem's parent, and returns updatedItem's position in the source similar list.
     * Returns -1 when the parent is missing from either list or the source entry has no similar
     * items, and 0 when updatedItem is not placed.
     */
    public int updateSimilarItems(ParentFoodItem updatedItem) {
        int indexToBeUpdated = NOT_FOUND;
        int indexInSourceData = findSourceIndex(updatedItem);
        int indexInActualData = findDisplayIndex(updatedItem);
        if (indexInSourceData == NOT_FOUND || indexInActualData == NOT_FOUND) {
            return indexToBeUpdated;
        }
        // Null for both a missing and an empty list, so the checks below treat the two alike.
        List<ParentFoodItem> itemsInSourceData = getSourceSimilarItems(indexInSourceData);
        List<ParentFoodItem> itemInDisplayedData = getDisplaySimilarItems(indexInActualData);
        if (!StringUtils.isEmptyList(itemsInSourceData) && !StringUtils.isEmptyList
                (itemInDisplayedData)) {
            List<ParentFoodItem> dataToBeStored = new ArrayList<>();
            indexToBeUpdated = 0;
            int iterator = 0;
            for (ParentFoodItem item : itemsInSourceData) {
                // As in applyItemUpdate, updatedItem can be taken only while comparing against the
                // first displayed similar item.
                boolean isOnTopForSimilarity = false;
                for (ParentFoodItem itemToBeChecked : itemInDisplayedData) {
                    if (item.baseItem.itemId.equals(itemToBeChecked.baseItem.itemId)) {
                        dataToBeStored.add(itemToBeChecked);
                        break;
                    } else {
                        if (!isOnTopForSimilarity && item.baseItem.itemId.equals(updatedItem.baseItem
                                .itemId)) {
                            dataToBeStored.add(updatedItem);
                            indexToBeUpdated = iterator;
                            break;
                        } else {
                            isOnTopForSimilarity = true;
                        }
                    }
                }
                iterator++;
            }
            // Edits the displayed entry's existing similar list in place rather than replacing it.
            this.displayedItems.recommendedItems.get(indexInActualData).similarItems.clear();
            this.displayedItems.recommendedItems.get(indexInActualData).similarItems.addAll
                    (dataToBeStored);
        } else if (!StringUtils.isEmptyList(itemsInSourceData)) {
            indexToBeUpdated = 0;
            List<ParentFoodItem> dataToBeStored = new ArrayList<>();
            dataToBeStored.add(updatedItem);
            this.displayedItems.recommendedItems.get(indexInActualData).similarItems.clear();
            this.displayedItems.recommendedItems.get(indexInActualData).similarItems.addAll
                    (dataToBeStored);
        }
        return indexToBeUpdated;
    }

    /**
     * Returns the first source index whose main itemId equals the item's parent id, or -1 when
     * that id is null or empty or the list is empty.
     */
    private int findSourceIndex(ParentFoodItem similarItem) {
        if (TextUtils.isEmpty(similarItem.getParentRecommendedItemId()) || StringUtils
                .isEmptyList(sourceItems.recommendedItems)) {
            return NOT_FOUND;
        }
        for (int i = 0; i < this.sourceItems.recommendedItems.size(); i++) {
            if (this.sourceItems.recommendedItems.get(i).mainItem.baseItem.itemId.equals(similarItem
                    .getParentRecommendedItemId())) {
                return i;
            }
        }
        return NOT_FOUND;
    }

    /**
     * Same lookup as findSourceIndex over the displayed list; the two indexes differ once
     * displayed entries before it are removed.
     */
    private int findDisplayIndex(ParentFoodItem similarItem) {
        if (TextUtils.isEmpty(similarItem.getParentRecommendedItemId()) || StringUtils
                .isEmptyList(displayedItems.recommendedItems)) {
            return NOT_FOUND;
        }
        for (int i = 0; i < this.displayedItems.recommendedItems.size(); i++) {
            if (this.displayedItems.recommendedItems.get(i).mainItem.baseItem.itemId.equals
                    (similarItem.getParentRecommendedItemId())) {
                return i;
            }
        }
        return NOT_FOUND;
    }

    private List<ParentFoodItem> getSourceSimilarItems(int indexInSourceData) {
        return !StringUtils.isEmptyList(sourceItems.recommendedItems.get(indexInSourceData)
                .similarItems) ? sourceItems.recommendedItems.get(indexInSourceData).similarItems
                : null;
    }

    /**
     * Unlike getSourceSimilarItems, returns the list as it is, whether empty or null.
     */
    private List<ParentFoodItem> getDisplaySimilarItems(int actualIndex) {
        return this.displayedItems.recommendedItems.get(actualIndex).similarItems;
    }

    /**
     * Removes from the displayed list only; the source keeps the entry, so applyItemUpdate can
     * restore it at its source position.
     */
    public void removeItemAt(int indexToBeUpdated) {
        this.displayedItems.recommendedItems.remove(indexToBeUpdated);
    }

    // Item types: 1000 list, 1001 grid, 1004 similar list, 1005 similar grid
    public void restoreItemType(ParentFoodItem item) {
        if (item.type == 1004) {
            item.type = 1000;
        } else if (item.type == 1005) {
            item.type = 1001;
        }
    }

    /**
     * Reverse of restoreItemType; types other than 1000 and 1001 are left unchanged.
     */
    public void setSimilarType(ParentFoodItem item) {
        if (item.type == 1000) {
            item.type = 1004;
        } else if (item.type == 1001) {
            item.type = 1005;
        }
    }


    /**
     * Ignores the item's current type: view type 1001 gives 1005, and any other value, including
     * 1000, gives 1004.
     */
    public void setItemTypeForView(ParentFoodItem item, int viewType) {
        if (viewType == 1001) {
            item.type = 1005;
        } else {
            item.type = 1004;
        }
    }


    public boolean isSimilarType(ParentFoodItem item) {
        return item.type == 1004
                || item.type == 1005;

    }

    public boolean isSimilarItem(ParentFoodItem item) {
        return item.isSimilarRecommendedItem;
    }

    /**
     * Only the exact grid string gives 1001; null or any other value falls back to 1000.
     */
    public int getViewType(String viewType) {
        int finalViewType = 1000;
        if ("RECOMMENDED_ITEM_LISTING_VIEW_GRID".equals(viewType)) {
            finalViewType = 1001;
        }
        return finalViewType;
    }

    private boolean hasMultipleItems(FoodRestaurantDetailsData.Category category) {
        return category.foodItems.size() > 1;
    }

    /**
     * Returns false for null details, null or empty categories, or a null or empty viewType.
     */
    public boolean isValidData(FoodRestaurantDetailsData details) {
        if (details == null || details.categories == null ||
                details.categories.size() <= 0 || TextUtils.isEmpty(details.viewType)) {
            return false;
        }
        return true;
    }


}
