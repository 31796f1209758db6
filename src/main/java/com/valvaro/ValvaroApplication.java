/*
 * Application entry point: attachBaseContext installs MultiDex before onCreate runs, then onCreate
 * builds the shared ZalretoApplication with the debug flag, a ProviderFactory, the theme and log
 * level, initializes it, and enables vector drawables from resources.
 */
package com.valvaro;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.valvaro.provider.valvaro.impl.ProviderFactory;

public class ValvaroApplication extends MultiDexApplication {

	public static final String className = ValvaroApplication.class.getName();
	public boolean debug = BuildConfig.DEBUG;
	public int logLevel = 1;

	@Override
	public void onCreate() {
		super.onCreate();

		ZalretoApplication zalretoApplication = new ZalretoApplication(this, "1",
				debug, new ProviderFactory(), R.style.ValvaroTheme, logLevel);
		zalretoApplication.initialize();

		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Must run here, before onCreate, so classes in secondary dex files can load.
		MultiDex.install(this);
	}

}
