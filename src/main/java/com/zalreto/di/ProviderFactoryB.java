/*
 * Factory that asks a DebugModule for the IdentityTransformer on each get call and turns a null
 * result into NullPointerException. MainComponentImpl scopes it, so the transformer it returns
 * becomes the component's single identity instance.
 */
package com.zalreto.di;

import com.zalreto.callback.IdentityTransformer;

import dagger.internal.Factory;

public final class ProviderFactoryB implements Factory {
  private final DebugModule module;

  @Override
  public Object get() {
    return provideIdentityTransformer();
  }

  public ProviderFactoryB(DebugModule module) {
    assert module != null;
    this.module = module;
  }

  public IdentityTransformer provideIdentityTransformer() {
    IdentityTransformer identityTransformer = module.provideIdentityTransformer();
    // The null check makes a bad module fail when the binding is provided, not later when the
    // transformer is first used.
    if (identityTransformer == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return identityTransformer;
  }

  public static Factory<IdentityTransformer> create(DebugModule module) {
    return new ProviderFactoryB(module);
  }
}
