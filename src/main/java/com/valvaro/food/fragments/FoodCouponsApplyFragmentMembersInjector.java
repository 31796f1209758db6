/*
 * Injects a coupon-apply fragment in Dagger's members-injection style: the base class's injector
 * fills inherited members first, then the fragment's couponApi field is set from a FoodApiService
 * provider.
 */
package com.valvaro.food.fragments;

import com.zalreto.coupons.fragments.BaseCouponsApplyFragment;
import com.valvaro.food.network.FoodApiService;

public final class FoodCouponsApplyFragmentMembersInjector implements dagger.MembersInjector<FoodCouponsApplyFragment> {

  private final dagger.MembersInjector<BaseCouponsApplyFragment> baseInjector;
  private final javax.inject.Provider<FoodApiService> dataServiceProvider;

  public FoodCouponsApplyFragmentMembersInjector(
      dagger.MembersInjector<BaseCouponsApplyFragment> baseInjector,
      javax.inject.Provider<FoodApiService> dataServiceProvider) {
    // These checks run only when JVM assertions are enabled; otherwise the arguments are stored as
    // given.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public void injectMembers(FoodCouponsApplyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first so inherited members are in place before this class's own field
    // is set.
    baseInjector.injectMembers(instance);
    // Takes a value from the provider on each injection; whether that is a new instance depends on
    // the provider's binding.
    instance.couponApi = dataServiceProvider.get();
  }

  public static dagger.MembersInjector<FoodCouponsApplyFragment> create(
      dagger.MembersInjector<BaseCouponsApplyFragment> baseInjector,
      javax.inject.Provider<FoodApiService> dataServiceProvider) {
    return new FoodCouponsApplyFragmentMembersInjector(baseInjector, dataServiceProvider);
  }
}
