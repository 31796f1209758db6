/*
 * Dagger module that binds CallbackProvider to a NoOpCallbackProvider and IdentityTransformer to a
 * new instance. It then reuses that identity instance as the Transformer for OkHttpClient.Builder.
 */
package com.zalreto.di;

import com.zalreto.callback.CallbackProvider;
import com.zalreto.callback.IdentityTransformer;
import com.zalreto.callback.NoOpCallbackProvider;
import com.zalreto.callback.Transformer;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

@Module
public class DebugModule {

	/**
	 * Provides {@link CallbackProvider}
	 *
	 * @return {@link CallbackProvider}
	 */
	@Provides
	@Singleton
	public CallbackProvider provideCallback() {
		return new NoOpCallbackProvider();
	}

	/**
	 *
	 * @return {@link IdentityTransformer}
     */
	@Provides
	@Singleton
	public IdentityTransformer provideIdentityTransformer() {
		return new IdentityTransformer();
	}

	/**
	 * Provide Transformer
	 *
	 * @return {@link Transformer}
     */
	@Provides
	@Singleton
	public Transformer<OkHttpClient.Builder> provideTransformer(IdentityTransformer transformer) {
		// The parameter is returned as is, so within one component the transformer binding and the
		// identity binding are the same singleton object.
		return transformer;
	}

}
