/*
 * Factory for the OkHttpClient.Builder transformer. Each get reads an IdentityTransformer from the
 * supplied provider, passes it to DebugModule.provideTransformer, and rejects a null result.
 * Because MainComponentImpl scopes the identity provider, repeated calls pass the same identity
 * instance, and with DebugModule that instance is also what is returned.
 */
package com.zalreto.di;

import com.zalreto.callback.IdentityTransformer;
import com.zalreto.callback.Transformer;

import javax.inject.Provider;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class ProviderFactoryC implements Factory {
  private final DebugModule module;

  private final Provider<IdentityTransformer> identityTransformerProvider;

  @Override
  public Object get() {
    return provideTransformer();
  }

  public ProviderFactoryC(
      DebugModule module, Provider<IdentityTransformer> identityTransformerProvider) {
    assert module != null;
    this.module = module;
    assert identityTransformerProvider != null;
    this.identityTransformerProvider = identityTransformerProvider;
  }

  public Transformer<OkHttpClient.Builder> provideTransformer() {
    // The identity provider is read inside each call rather than in the constructor, so this
    // factory can be built before any IdentityTransformer exists.
    Transformer<OkHttpClient.Builder> transformer =
        module.provideTransformer(identityTransformerProvider.get());
    // Same null rule as the other provider factories; the error names the non-nullable provision.
    if (transformer == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return transformer;
  }

  public static Factory<Transformer<OkHttpClient.Builder>> create(
      DebugModule module, Provider<IdentityTransformer> identityTransformerProvider) {
    return new ProviderFactoryC(module, identityTransformerProvider);
  }
}
