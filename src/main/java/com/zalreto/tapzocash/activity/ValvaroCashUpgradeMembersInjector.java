/*
 * A Dagger members injector for ValvaroCashUpgradeActivity. It first runs the AppBaseActivity
 * injector on the instance, then sets the activity's apiClient field from a WalletApi provider.
 * Both collaborators are supplied once, through the constructor or create, and are reused for
 * every injection.
 */
package com.zalreto.tapzocash.activity;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.api.WalletApi;

public final class ValvaroCashUpgradeMembersInjector implements dagger.MembersInjector<ValvaroCashUpgradeActivity> {
  private final dagger.MembersInjector<AppBaseActivity> parentInjector;
  private final javax.inject.Provider<WalletApi> networkProvider;

  public ValvaroCashUpgradeMembersInjector(
      dagger.MembersInjector<AppBaseActivity> parentInjector,
      javax.inject.Provider<WalletApi> networkProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null argument is stored,
    // and the failure surfaces later in injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
  }

  @Override
  public void injectMembers(ValvaroCashUpgradeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so inherited fields are set before this class's own
    // field.
    parentInjector.injectMembers(instance);
    // The provider's get is called on every injection. Whether it returns a new or a shared
    // WalletApi depends on the provider's binding.
    instance.apiClient = networkProvider.get();
  }

  public static dagger.MembersInjector<ValvaroCashUpgradeActivity> create(
      dagger.MembersInjector<AppBaseActivity> parentInjector,
      javax.inject.Provider<WalletApi> networkProvider) {
    return new ValvaroCashUpgradeMembersInjector(parentInjector, networkProvider);
  }
}
