/*
 * Dagger members injector for AffiliateActivity: it first runs the injector for the
 * AppBaseActivity members, then sets the public api field from the provider.
 * DaggerAffiliateComponent creates it through create, passing a no-op supertype injector.
 */
package com.valvaro.affiliate.affiliate.activity;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.affiliate.affiliate.api.AffiliateApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AffiliateActivityMembersInjector implements MembersInjector<AffiliateActivity> {
  private final MembersInjector<AppBaseActivity> supertypeInjector;
  private final Provider<AffiliateApi> apiProvider;
  
  public AffiliateActivityMembersInjector(MembersInjector<AppBaseActivity> supertypeInjector, Provider<AffiliateApi> apiProvider) {  
    // These asserts check for null only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(AffiliateActivity instance) {  
    // A null activity throws NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.api = apiProvider.get();
  }

  public static MembersInjector<AffiliateActivity> create(
      MembersInjector<AppBaseActivity> supertypeInjector, 
      Provider<AffiliateApi> apiProvider) {  
    return new AffiliateActivityMembersInjector(supertypeInjector, apiProvider);
  }
}
