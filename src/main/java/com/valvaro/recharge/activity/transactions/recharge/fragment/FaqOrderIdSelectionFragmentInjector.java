/*
 * Dagger members injector for FaqOrderIdSelectionFragment. injectMembers delegates to
 * injectFields, which runs the BaseFragment injector on the fragment first and then sets its
 * orderService field from the CheckoutApi provider. The provider is asked again on every
 * injection, and create is a factory for the constructor.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.api.CheckoutApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FaqOrderIdSelectionFragmentInjector
  implements MembersInjector<FaqOrderIdSelectionFragment>
{
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<CheckoutApi> provider;
  
  public FaqOrderIdSelectionFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<CheckoutApi> provider)
  {
    // Checked only when Java assertions are enabled; otherwise a null argument is kept and only
    // fails when injectFields uses it.
    assert (baseInjector != null);
    this.baseInjector = baseInjector;
    assert (provider != null);
    this.provider = provider;
  }
  
  public static MembersInjector<FaqOrderIdSelectionFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<CheckoutApi> provider)
  {
    return new FaqOrderIdSelectionFragmentInjector(baseInjector, provider);
  }
  
  public void injectFields(FaqOrderIdSelectionFragment fragment)
  {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in before orderService, so superclass fields are ready first.
    baseInjector.injectMembers(fragment);
    fragment.orderService = provider.get();
  }
  
  @Override
  public void injectMembers(FaqOrderIdSelectionFragment fragment)
  {
    injectFields(fragment);
  }
}
