/*
 * Dagger module that binds ClickHandler to a DefaultClickLogger built from the injected Context.
 * The Singleton scope gives one shared instance per component.
 */
package com.zalreto.di3;

import dagger.Module;
import dagger.Provides;

import android.content.Context;

import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.analytics.DefaultClickLogger;

@Module
public class UtilitiesModule {
    @Provides
    @javax.inject.Singleton
    public ClickHandler provideHelper(final Context mContext) {
        return new DefaultClickLogger(mContext);
    }
}
