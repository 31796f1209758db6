/*
 * Turns a flat list of food items into named sections, ordered by when each name is first seen.
 * Each item goes into its subCategory section, or "Others" when that is empty, and also into a
 * section named by its urRecommended label when that is set. A name-to-index map shared with
 * addItemToCategory keeps one section per name. hasNonSpecialCategory is a separate scan of the
 * same kind of list.
 */
package com.valvaro.food.utils;

import android.text.TextUtils;

import com.valvaro.food.data.FoodItemSection;
import com.valvaro.food.data.FoodRestaurantDetailsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoodItemGrouper {
    private static final String OTHERS_CATEGORY = "Others";
    private static final String VALVARO_SPECIAL_CATEGORY = "Valvaro Special";
    private static final String MOST_ORDERED_CATEGORY = "Most Ordered";

    public static List<FoodItemSection> groupByCategory(List<FoodRestaurantDetailsData.FoodItem> items) {
        List<FoodItemSection> sections = new ArrayList<>();
        // Section name to its position in sections, so a repeated name appends to the existing
        // section instead of making a new one.
        HashMap<String, Integer> indexes = new HashMap<>();

        for (FoodRestaurantDetailsData.FoodItem item : items) {
            String category = TextUtils.isEmpty(item.subCategory) ? OTHERS_CATEGORY : item.subCategory;
            addItemToCategory(item, sections, indexes, category, false);
            if (!TextUtils.isEmpty(item.urRecommended)) {
                // An item with a label is listed twice; for example, subCategory "Starters" plus
                // label "Most Ordered" puts it in both sections.
                addItemToCategory(item, sections, indexes, item.urRecommended, true);
            }
        }

        // Move the "Most Ordered" section to the top, dropping it when it would be the only other section
        if (indexes.containsKey(MOST_ORDERED_CATEGORY)) {
            FoodItemSection section = sections.get(indexes.get(MOST_ORDERED_CATEGORY));
            sections.remove(section);
            // Example: Starters, Most Ordered, Mains becomes Most Ordered, Starters, Mains; with
            // only Starters and Most Ordered, the result is just Starters.
            if (sections.size() > 1) {
                sections.add(0, section);
            }
        }
        return sections;
    }

    private static void addItemToCategory(FoodRestaurantDetailsData.FoodItem item, List<FoodItemSection> sections,
                                          HashMap<String, Integer> indexes, String category, boolean isRecommendedCategory) {
        if (indexes.containsKey(category)) {
            sections.get(indexes.get(category)).getChildItems().add(item);
        } else {
            // A new section takes the subCategoryId of the item that creates it, and label
            // sections do too.
            sections.add(new FoodItemSection(category, item.subCategoryId, new ArrayList<>(), isRecommendedCategory));
            indexes.put(category, sections.size() - 1);
            sections.get(indexes.get(category)).getChildItems().add(item);
        }
    }

    /**
     * True if any item has a non-empty subCategory other than "Valvaro Special", ignoring case.
     * Returns false for an empty list.
     */
    public static boolean hasNonSpecialCategory(List<FoodRestaurantDetailsData.FoodItem> items) {
        // Scans from the end; the direction does not change the result, only which match ends the
        // loop.
        for (int i = items.size() - 1; i >= 0; i--) {
            String category = items.get(i).subCategory;
            if (!TextUtils.isEmpty(category) && !VALVARO_SPECIAL_CATEGORY.equalsIgnoreCase(category)) {
                return true;
            }
        }
        return false;
    }

}
