/*
 * Supplies a pager with one combo-customization fragment page per combo set of a food item. The
 * page count comes from the size of the item's combo set list, and each page is titled with an
 * ordinal. Each fragment is created from its page index alone; the combo set objects themselves
 * are not handed to it here.
 */
package com.valvaro.food.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodRestaurantDetailsData;
import com.valvaro.food.fragments.FoodCustomizeComboSetFragment;

import java.util.ArrayList;
import java.util.List;

public class ComboSetPagerAdapter extends FragmentStatePagerAdapter {

    private List<FoodRestaurantDetailsData.FoodItem.ComboSet> comboSets;

    public ComboSetPagerAdapter(FragmentManager fm, FoodRestaurantDetailsData.FoodItem mFoodItem) {
        super(fm);
        // A null item or an empty combo list falls back to an empty list, so getCount returns 0
        // instead of throwing on a null list.
        if (!StringUtils.isNull(mFoodItem) && !StringUtils.isEmptyList(mFoodItem.comboSets)) {
            this.comboSets = mFoodItem.comboSets;
        } else {
            comboSets = new ArrayList<>(0);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page 0 is titled with getOrdinal(1) followed by the resource string, page 1 with
        // getOrdinal(2), and so on.
        return StringUtils.getOrdinal(position + 1) + ZalretoApplication.getInstanceContext().getString(R.string.tz_food_combo_ordial_item);
    }

    @Override
    public Fragment getItem(int position) {
        return FoodCustomizeComboSetFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return comboSets.size();
    }
}
