package com.valvaro.food.network;

import a.e_2;
import a.f_2;

import com.zalreto.utilities.annotations.RuntimeMarker;

import h.m;

@e_2
public class FoodNetworkModule {

  /**
   * Fully qualified class name, fixed at class load.
   */
  public static final String className = FoodNetworkModule.class.getName();

  @f_2
  @RuntimeMarker
  public FoodApiService provideFoodApi(@javax.a.b_2(a = "baseRetrofit") m retrofit) {
    return retrofit.a(FoodApiService.class);
  }
}
