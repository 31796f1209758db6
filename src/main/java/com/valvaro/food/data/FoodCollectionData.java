package com.valvaro.food.data;

/**
 * A tap on a collection grid cell: the collection's id and title, what the tap does (0 opens the
 * collection, 1 shows the collections popup) and the cell it came from.
 */
public class FoodCollectionData {
    private final String id;
    private final String title;
    private final int actionType;
    private final FoodRestaurantListingData.CollectionGrid.CollectionItem collectionItem;

    public FoodCollectionData(String id, String title, int actionType,
                              FoodRestaurantListingData.CollectionGrid.CollectionItem collectionItem) {
        this.id = id;
        this.title = title;
        this.actionType = actionType;
        this.collectionItem = collectionItem;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getActionType() {
        return actionType;
    }

    public FoodRestaurantListingData.CollectionGrid.CollectionItem getCollectionItem() {
        return collectionItem;
    }
}
