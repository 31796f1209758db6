/*
 * Keeps the app's single food cart: one restaurant and order source, the list of chosen items, a
 * quantity per item id and a count of pre-order items. The instance is loaded from FoodPrefs on
 * first access. Methods that change the items end by saving it back through notifyChanged or
 * clearCart, and notifyChanged also pushes true to changeSubject for observers. Adds go through
 * validateAdd, which rejects items from another restaurant or source and enforces the per-dish and
 * cart limits, before insertItem records the item and copies the restaurant context into
 * checkoutDetails.
 */
package com.valvaro.food.data;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;
import com.valvaro.food.fragments.FoodCartDiscardDialogFragment;
import com.valvaro.food.utils.FoodPrefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FoodCart implements Serializable {
    /**
     * Cached cart, filled from FoodPrefs on the first getInstance call and returned on every later
     * one.
     */
    private static transient FoodCart instance;
    /**
     * Limits checked in validateAdd: a dish is refused once it already has 99 units, and the cart
     * is refused once it holds 499 entries.
     */
    private static final int MAX_ITEMS_PER_DISH = 99;
    private static final int MAX_CART_ITEMS = 499;

    /**
     * Only a null field triggers a load, so later calls return the same object until the field is
     * reset.
     */
    public static FoodCart getInstance() {
        if (instance == null) {
            instance = FoodPrefs.getInstance().loadFoodSession();
        }
        return instance;
    }

    @SerializedName(value = "cartId")
    private String cartId;
    @SerializedName(value = "restaurantId")
    private String restaurantId;
    private String cartNote;

    /**
     * Holds one entry per unit added, so two servings of a dish are two entries; getItemTotal
     * counts entries, not distinct dishes.
     */
    @SerializedName(value = "checkoutItems")
    List<FoodItem> checkoutItems = new ArrayList<>();
    @SerializedName(value = "foodCheckOutAddItem")
    private CartRestaurantInfo checkoutDetails = CartRestaurantInfo.empty();
    /**
     * Quantity per itemId, kept in step with checkoutItems by insertItem and removeItem;
     * buildRequest reads its quantities from here.
     */
    @SerializedName(value = "itemCountMap")
    private Map<String, Integer> itemCounts = new HashMap<>();
    /**
     * Receives true on every notifyChanged; as a BehaviorSubject it replays the latest value to
     * new subscribers, and being transient it is left out when the cart is serialized.
     */
    public transient rx.subjects.BehaviorSubject<Boolean> changeSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Number of entries whose isPreorder passes StringUtils.isOne; hasPreOrderItems checks that it
     * is above zero.
     */
    @SerializedName("preOrderItemCount")
    private int preOrderItemCount = 0;

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCartId() {
        return cartId;
    }

    public String getCartNote() {
        return cartNote;
    }

    public void setCartNote(String cartNote) {
        this.cartNote = cartNote;
    }

    /**
     * Builds one CartItem per list entry, each carrying the total quantity for its itemId; for
     * example, two entries of item A give two CartItems that both have quantity 2.
     */
    public CartRequest buildRequest() {
        CartRequest request = new CartRequest();
        request.cartId = cartId;
        request.restaurantId = restaurantId;
        request.items = new CartRequest.CartItem[checkoutItems.size()];
        for (int i = 0; i < checkoutItems.size(); i++) {
            request.items[i] = new CartRequest.CartItem();
            String itemId = checkoutItems.get(i).itemId;
            request.items[i].itemId = checkoutItems.get(i).itemId;
            request.items[i].quantity = itemCounts.get(itemId);
        }
        return request;
    }

    /**
     * Validates against the cart's own restaurant id and details, inserts only when the result is
     * 1, and passes the result code back unchanged.
     */
    public int addItem(FoodItem foodItem) {
        int validate = validateAdd(foodItem, restaurantId, checkoutDetails);
        if (validate == 1) {
            insertItem(foodItem, restaurantId, checkoutDetails);
        }
        return validate;
    }

    // Returns 0 on a restaurant or source conflict, 2 or 3 when a limit is reached, 1 when the item may be added.
    public int validateAdd(FoodItem foodItem, String collectionRestaurantId, CartRestaurantInfo collectionDetails) {
        FoodItem clone = StringUtils.convert(foodItem, FoodItem.class);
        clone.uniqueIndentifierId = StringUtils.randomUuid();
        // The checks run in order, so a conflict wins over a limit: a cart from another restaurant
        // reports 0 even when it is also full.
        if (hasConflict(collectionRestaurantId, collectionDetails.getOrderSource())) {
            return 0;
        } else if (getItemCount(clone, collectionRestaurantId, collectionDetails.getOrderSource()) >= MAX_ITEMS_PER_DISH) {
            Context context = ZalretoApplication.getInstanceContext();
            // The limit toasts are shown here with the application context, so callers only need
            // to act on the returned code.
            Toast.makeText(context, "You cannot add more than 99 for this item", Toast.LENGTH_SHORT).show();
            return 2;
        } else if (getItemTotal() >= MAX_CART_ITEMS) {
            Context context = ZalretoApplication.getInstanceContext();
            Toast.makeText(context, "You cannot add more than 499 to your cart", Toast.LENGTH_SHORT).show();
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * Adopts the caller's restaurant id and copies its details over the cart's, so the last insert
     * decides the cart's restaurant context. It makes no checks of its own, which is why addItem
     * calls validateAdd first. Example: inserting item A twice sets A's count to 1, then to 2.
     */
    public void insertItem(FoodItem foodItem, String collectionRestaurantId, CartRestaurantInfo collectionDetails) {
        restaurantId = collectionRestaurantId;
        checkoutDetails.copyFrom(collectionDetails);
        checkoutItems.add(foodItem);
        if (StringUtils.isOne(foodItem.isPreorder)) {
            preOrderItemCount++;
        }
        int count = 1;
        if (itemCounts.containsKey(foodItem.itemId)) {
            count = itemCounts.get(foodItem.itemId) + 1;
        }
        itemCounts.put(foodItem.itemId, count);
        notifyChanged();
    }

    /**
     * Replaces the entry whose uniqueIndentifierId matches and keeps its position. itemCounts and
     * preOrderItemCount are left as they were, so they still reflect the old entry's itemId and
     * preorder flag. Returns false when the cart is empty, the argument fails the null check or no
     * id matches.
     */
    public boolean updateItem(FoodItem foodItem) {
        boolean done = false;
        if (hasItems() && !StringUtils.isNull(foodItem)) {
            boolean found = false;
            int index = 0;
            for (; index < checkoutItems.size(); index++) {
                FoodItem item = checkoutItems.get(index);
                // Stops at the first match; a null uniqueIndentifierId on a cart entry would throw
                // here.
                if (item.uniqueIndentifierId.equals(foodItem.uniqueIndentifierId)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                checkoutItems.set(index, foodItem);
                notifyChanged();
                done = true;
            }
        }
        return done;
    }

    /**
     * True when the incoming restaurant id is blank, when the cart already has a restaurant that
     * differs ignoring case, or when the cart already has an order source that differs
     * case-sensitively. A cart with no restaurant and no source conflicts only on a blank incoming
     * id.
     */
    private boolean hasConflict(String collectionRestaurantId, String orderSource) {
        return StringUtils.isBlank(collectionRestaurantId)
                || (!StringUtils.isBlank(restaurantId) && !restaurantId.equalsIgnoreCase(collectionRestaurantId))
                || (!StringUtils.isBlank(getOrderSource()) && !getOrderSource().equals(orderSource));
    }

    /**
     * Saves the emptied cart but does not emit on changeSubject, which is why removeItem calls
     * notifyChanged right after. cartId and cartNote are kept.
     */
    public void clearCart() {
        restaurantId = "";
        preOrderItemCount = 0;
        checkoutDetails.clear();
        checkoutItems.clear();
        itemCounts.clear();
        FoodPrefs.getInstance().saveFoodSession(this);
    }

    public String getCheckoutRestaurantName() {
        return checkoutDetails.getRestaurantName();
    }

    /**
     * Only shows the dialog and returns it; the cart itself is not changed here.
     */
    public FoodCartDiscardDialogFragment showDiscardDialog(FragmentActivity activity) {
        FoodCartDiscardDialogFragment dialog = FoodCartDiscardDialogFragment.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "discard cart");
        return dialog;
    }

    /**
     * Scans from the end and removes the last entry equal to foodItem, then lowers that itemId's
     * count and drops the key once the count would fall below 1. Returns false for an empty cart,
     * a conflicting restaurant or source, or no equal entry.
     */
    public boolean removeItem(FoodItem foodItem, String collectionId, String orderSource) {
        if (StringUtils.isEmptyList(checkoutItems) || hasConflict(collectionId, orderSource)) {
            return false;
        }
        for (int i = checkoutItems.size() - 1; i >= 0; i--) {
            FoodItem item = checkoutItems.get(i);
            if (item.equals(foodItem)) {
                checkoutItems.remove(i);
                // Removing the final entry clears the whole cart, restaurant and details included,
                // so the next add may come from any restaurant.
                if (checkoutItems.isEmpty()) {
                    clearCart();
                    notifyChanged();
                    return true;
                } else {
                    if (itemCounts.containsKey(item.itemId)) {
                        int oldCount = itemCounts.get(item.itemId);
                        if (oldCount <= 1) {
                            itemCounts.remove(item.itemId);
                        } else {
                            itemCounts.put(item.itemId, oldCount - 1);
                        }
                        // The pre-order counter follows the flag of the passed item and drops only
                        // when its id was present in itemCounts.
                        if (StringUtils.isOne(foodItem.isPreorder)) {
                            preOrderItemCount--;
                        }
                    }
                    notifyChanged();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the quantity for the item's id, or 0 when the id is absent or the restaurant or
     * source conflicts; with A counted 3, a call for A with a matching restaurant and source gives
     * 3.
     */
    public int getItemCount(FoodItem foodItem, String collectionLevelId, String orderSource) {
        if (hasConflict(collectionLevelId, orderSource)) {
            return 0;
        }
        return itemCounts.containsKey(foodItem.itemId) ? itemCounts.get(foodItem.itemId) : 0;
    }

    /**
     * Deduplicates by FoodItem equals and hashCode; the returned order follows HashSet iteration,
     * not insertion.
     */
    public List<FoodItem> getDistinctItems() {
        Set<FoodItem> distinct = new HashSet<>();
        for (FoodItem item : checkoutItems) {
            distinct.add(item);
        }
        return new ArrayList<>(distinct);
    }

    /**
     * Returns the cart's own entries, matched by itemId ignoring case, rather than the converted
     * items that observeItemsById emits.
     */
    public List<FoodItem> getItemsById(String itemId) {
        List<FoodItem> matched = new ArrayList<>();
        for (FoodItem item : checkoutItems) {
            if (item.itemId.equalsIgnoreCase(itemId)) {
                matched.add(item);
            }
        }
        return matched;
    }

    public rx.Observable<List<FoodItem>> observeItemsById(String itemId) {
        return rx.Observable.create(CartItemsAction.create(this, itemId));
    }

    /**
     * Takes the itemId from the first element only, removes every entry with that id ignoring
     * case, then appends the whole list at the end. itemCounts and preOrderItemCount are not
     * updated here.
     */
    public void replaceItems(List<FoodItem> foodItems) {
        if (!StringUtils.isEmptyList(foodItems)) {
            String itemId = foodItems.get(0).itemId;
            for (Iterator<FoodItem> iterator = checkoutItems.listIterator(); iterator.hasNext(); ) {
                FoodItem foodItem = iterator.next();
                if (foodItem.itemId.equalsIgnoreCase(itemId)) {
                    iterator.remove();
                }
            }
            checkoutItems.addAll(foodItems);
            notifyChanged();
        }
    }

    /**
     * Sums each entry's price plus its customization price, then rounds to two decimals; three
     * entries of 3.333 give 9.999, which becomes round(999.9) / 100 = 10.0. An empty cart returns
     * 0.
     */
    public double getTotalPrice() {
        double total = 0;
        if (!StringUtils.isEmptyList(checkoutItems)) {
            for (FoodItem item : checkoutItems) {
                total += item.price;
                total += item.getCustomizationPrice();
            }
            total = Math.round(total * 100) / 100d;
        }
        return total;
    }

    public int getItemTotal() {
        return checkoutItems.size();
    }

    public boolean hasItems() {
        return (getItemTotal()) > 0;
    }

    /**
     * Saves the cart first, then emits true on changeSubject, so observers are told only after the
     * save call has run.
     */
    public void notifyChanged() {
        FoodPrefs.getInstance().saveFoodSession(this);
        changeSubject.onNext(true);
    }

    /**
     * Returns the backing list itself; changes made through it bypass itemCounts,
     * preOrderItemCount and notifyChanged.
     */
    public List<FoodItem> getItems() {
        return checkoutItems;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getOrderSource() {
        return checkoutDetails.getOrderSource();
    }

    public CartRestaurantInfo getCheckoutDetails() {
        return checkoutDetails;
    }

    public boolean hasItemLevelCustomization() {
        return StringUtils.isOne(getCheckoutDetails().itemLevelCustomization);
    }

    public boolean hasPreOrderItems() {
        return preOrderItemCount > 0;
    }

    /**
     * Falls back to the app's default pre-order string resource when the stored message is blank.
     */
    public String getPreOrderMessage() {
        String msg = getCheckoutDetails().preorderMessage;
        return StringUtils.isBlank(msg)
                ? ZalretoApplication.getInstanceContext().getString(R.string.tz_food_pre_order_msg) : msg;
    }
}
