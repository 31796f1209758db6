package com.valvaro.food.interfaces;

import com.valvaro.food.data.FoodSaveAddressResponseData;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.subjects.BehaviorSubject;

/**
 * The add-address screen as its two steps see it: the picked place, then the saved address.
 */
public interface FoodAddAddressView {

    BehaviorSubject<UserLocation> getLocationSubject();

    BehaviorSubject<FoodSaveAddressResponseData> getAddressSubject();
}
