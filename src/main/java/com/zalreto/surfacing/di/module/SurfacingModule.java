/*
 * Dagger module providing the surfacing repository and event logger, both marked @Singleton. Each
 * method constructs a new instance on every call, so reuse comes only from that scope.
 */
package com.zalreto.surfacing.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import com.zalreto.surfacing.repository.SurfacingEventLogger;
import com.zalreto.surfacing.repository.SurfacingRepository;

@Module
public class SurfacingModule {

    @Provides
    @Singleton
    public SurfacingRepository provideSurfacingRepository() {
        return new SurfacingRepository();
    }

    @Provides
    @Singleton
    public SurfacingEventLogger provideEventLogger() {
        return new SurfacingEventLogger();
    }
}
