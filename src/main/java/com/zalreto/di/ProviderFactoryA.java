/*
 * Factory that asks a DebugModule for the CallbackProvider on each get call and rejects a null
 * result. MainComponentImpl wraps it in ScopedProvider, so the module is asked once per component.
 */
package com.zalreto.di;

import com.zalreto.callback.CallbackProvider;

import dagger.internal.Factory;

public final class ProviderFactoryA implements Factory {
  private final DebugModule module;

  @Override
  public Object get() {
    return provideCallback();
  }

  public ProviderFactoryA(DebugModule module) {
    assert module != null;
    this.module = module;
  }

  public CallbackProvider provideCallback() {
    CallbackProvider callback = module.provideCallback();
    // A module that returns null fails here, at provision time, rather than at the callback's
    // first use.
    if (callback == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return callback;
  }

  public static Factory<CallbackProvider> create(DebugModule module) {
    return new ProviderFactoryA(module);
  }
}
