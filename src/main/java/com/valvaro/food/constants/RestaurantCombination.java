/*
 * String names for the brands a restaurant spans: two brands at a time, three together, or a
 * single restaurant.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants for restaurant combinations
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RestaurantCombination {
    String swiggyAndZomatoOnly = "SWIGGY_AND_ZOMATO_ONLY";
    String swiggyAndFoodpandaOnly = "SWIGGY_AND_FOODPANDA_ONLY";
    String zomatoAndFoodpandaOnly = "ZOMATO_AND_FOODPANDA_ONLY";
    String swiggyZomatoFoodpanda = "SWIGGY_ZOMATO_FOODPANDA";
    /**
     * The only value that names no brand.
     */
    String singleRestaurant = "SINGLE_RESTAURANT";
}
