/*
 * Click listener for one radio option in the restaurant filter screen. create captures seven
 * values: the fragment, the AppCompatRadioButton, an int index, its RadioGroup, a String value,
 * the Filter and an int position. Each click forwards them all, with the clicked View last, to
 * FoodRestaurantFilterFragment.access$4600.
 */
package com.valvaro.food.fragments;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RadioGroup;

import com.valvaro.food.data.RestaurantFilterData;

final class FoodRestaurantFilterRadioClickListener4600 implements View.OnClickListener {
    private final FoodRestaurantFilterFragment fragment;
    private final AppCompatRadioButton radioButton;
    /**
     * Both ints are copied at construction, so a listener built in a loop keeps this option's own
     * index and position.
     */
    private final int index;
    private final RadioGroup radioGroup;
    private final String value;
    private final RestaurantFilterData.FilterCollection.Filter filter;
    private final int position;

    private FoodRestaurantFilterRadioClickListener4600(FoodRestaurantFilterFragment fragment, AppCompatRadioButton appCompatRadioButton, int i, RadioGroup radioGroup, String str, RestaurantFilterData.FilterCollection.Filter filter, int i2) {
        this.fragment = fragment;
        this.radioButton = appCompatRadioButton;
        this.index = i;
        this.radioGroup = radioGroup;
        this.value = str;
        this.filter = filter;
        this.position = i2;
    }

    public static View.OnClickListener create(FoodRestaurantFilterFragment fragment, AppCompatRadioButton appCompatRadioButton, int i, RadioGroup radioGroup, String str, RestaurantFilterData.FilterCollection.Filter filter, int i2) {
        return new FoodRestaurantFilterRadioClickListener4600(fragment, appCompatRadioButton, i, radioGroup, str, filter, i2);
    }

    @Override
    public void onClick(View view) {
        // The argument order must match create's parameter order, then the View. Swapping index
        // and position would compile, since both are int, but would send wrong values.
        FoodRestaurantFilterFragment.access$4600(this.fragment, this.radioButton, this.index, this.radioGroup, this.value, this.filter, this.position, view);
    }
}
