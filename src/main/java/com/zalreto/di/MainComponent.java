package com.zalreto.di;

import android.app.Application;

import com.zalreto.network.NetworkModule;
import com.zalreto.network.RetrofitModule;
import com.zalreto.surfacing.di.component.SurfacingComponent;
import com.zalreto.surfacing.di.module.SurfacingModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application graph; it merges several component interfaces into one implementation.
 */
@Singleton
@Component(modules = {
		AppModule.class, NetworkModule.class, QueueModule.class,
		RetrofitModule.class, DebugModule.class, SurfacingModule.class
})
public interface MainComponent extends ApplicationComponent, AppComponent, QueueComponent, SurfacingComponent {
	final class Factory {
		/**
		 * Only the Application is supplied; the other modules take their default instances in
		 * build.
		 */
		public static MainComponent create(Application application) {
			return MainComponentImpl.builder()
					.appModule(new AppModule(application))
					.build();
		}
	}
}
