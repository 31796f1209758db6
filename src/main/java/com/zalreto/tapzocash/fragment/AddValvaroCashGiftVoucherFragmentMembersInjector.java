/*
 * Dagger members injector for AddValvaroCashGiftVoucherFragment. injectMembers first runs the
 * BaseDialogFragment injector on the instance, then sets voucherApi from a WalletApi provider. The
 * static create and the public constructor build the same object.
 */
package com.zalreto.tapzocash.fragment;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.api.WalletApi;

public final class AddValvaroCashGiftVoucherFragmentMembersInjector
    implements dagger.MembersInjector<AddValvaroCashGiftVoucherFragment> {
  private final javax.inject.Provider<WalletApi> apiServiceProvider;

  private final dagger.MembersInjector<BaseDialogFragment> baseDialogMembersInjector;

  public AddValvaroCashGiftVoucherFragmentMembersInjector(
      dagger.MembersInjector<BaseDialogFragment> baseDialogMembersInjector,
      javax.inject.Provider<WalletApi> apiServiceProvider) {
    // These assertions run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and only fails on the first injection.
    assert baseDialogMembersInjector != null;
    this.baseDialogMembersInjector = baseDialogMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(AddValvaroCashGiftVoucherFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own field, so base setup is in place when
    // voucherApi is assigned.
    baseDialogMembersInjector.injectMembers(instance);
    // get is called on every injection, so whether fragments share one WalletApi depends on the
    // provider's scope.
    instance.voucherApi = apiServiceProvider.get();
  }

  public static dagger.MembersInjector<AddValvaroCashGiftVoucherFragment> create(
      dagger.MembersInjector<BaseDialogFragment> baseDialogMembersInjector,
      javax.inject.Provider<WalletApi> apiServiceProvider) {
    return new AddValvaroCashGiftVoucherFragmentMembersInjector(baseDialogMembersInjector, apiServiceProvider);
  }
}
