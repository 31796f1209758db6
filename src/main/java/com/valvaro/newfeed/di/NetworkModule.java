package com.valvaro.newfeed.di;

import a.e_2;
import a.f_2;

import com.zalreto.utilities.annotations.RuntimeMarker;

import h.m;

import javax.a.b_2;

@e_2
public class NetworkModule {

  /**
   * TAG holds the fully qualified class name.
   */
  public static final String TAG = NetworkModule.class.getName();

  /**
   * Builds FeedApi from the retrofit named "baseRetrofit", the same one MainComponent.baseRetrofit
   * supplies.
   */
  @RuntimeMarker
  @f_2
  public FeedApi provideFeedApi(@b_2(a = "baseRetrofit") m baseRetrofit) {
    return baseRetrofit.a(FeedApi.class);
  }
}
