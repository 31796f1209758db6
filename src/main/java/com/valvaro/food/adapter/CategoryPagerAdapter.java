/*
 * Feeds a ViewPager one category fragment per restaurant menu category. The constructor builds
 * every fragment up front and gives each its index, its category and the restaurant's coordinates;
 * getItem returns them from that list. The page count is therefore fixed at construction, while
 * titles, ids and names are read from the categories list that was passed in.
 */
package com.valvaro.food.adapter;

import android.support.v4.app.Fragment;

import com.valvaro.food.data.FoodRestaurantDetailsData;
import com.valvaro.food.fragments.FoodRestaurantItemCategoryFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private List<FoodRestaurantDetailsData.Category> categories;
    private List<FoodRestaurantItemCategoryFragment> categoryFragments;

    public CategoryPagerAdapter(android.support.v4.app.FragmentManager fm, List<FoodRestaurantDetailsData.Category> categories,double restaurantLat,double restaurantLng) {
        super(fm);
        this.categories = categories;
        int size = categories.size();
        categoryFragments = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            categoryFragments.add(FoodRestaurantItemCategoryFragment.newInstance(i, categories.get(i),restaurantLat,restaurantLng));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).categoryName;
    }

    @Override
    public Fragment getItem(int position) {
        return categoryFragments.get(position);
    }

    @Override
    public int getCount() {
        return categoryFragments.size();
    }

    /**
     * Both lookups return null instead of throwing for an index outside 0 to size-1. For example,
     * -1 or size gives null.
     */
    public String getCategoryId(int index) {
        return index > -1 && index < categories.size() ? categories.get(index).categoryId : null;
    }

    public String getCategoryName(int index) {
        return index > -1 && index < categories.size() ? categories.get(index).categoryName : null;
    }
}
