package com.zalreto.tapzocash.fragment;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.api.WalletApi;

/**
 * Fills the gift voucher fragment's injected fields: the base dialog fields first, then voucherApi
 * from the provider.
 */
public final class AddValvaroCashGiftVoucherFragmentMembersInjector
    implements a.d_2<AddValvaroCashGiftVoucherFragment> {
  private final javax.a.c_2<WalletApi> apiServiceProvider;

  private final a.d_2<BaseDialogFragment> baseDialogMembersInjector;

  public AddValvaroCashGiftVoucherFragmentMembersInjector(
      a.d_2<BaseDialogFragment> baseDialogMembersInjector,
      javax.a.c_2<WalletApi> apiServiceProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument surfaces later,
    // when injectMembers is called.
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
    // Base class fields are injected before the subclass field, so the base state is already set
    // when voucherApi is assigned.
    baseDialogMembersInjector.injectMembers(instance);
    // The provider is asked anew on every injection; whether each call yields the same WalletApi
    // depends on its binding.
    instance.voucherApi = apiServiceProvider.b();
  }

  public static a.d_2<AddValvaroCashGiftVoucherFragment> create(
      a.d_2<BaseDialogFragment> baseDialogMembersInjector,
      javax.a.c_2<WalletApi> apiServiceProvider) {
    return new AddValvaroCashGiftVoucherFragmentMembersInjector(baseDialogMembersInjector, apiServiceProvider);
  }
}
