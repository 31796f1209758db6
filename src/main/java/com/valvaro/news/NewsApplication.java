/*
 * Holds one process-wide instance that owns the news dependency component. The first call to
 * initialize creates it and appends a NewsInitializer to the caller's list; later calls change
 * nothing. getInstance returns null until initialize has run.
 */
package com.valvaro.news;

import com.zalreto.di.MainComponent;
import com.zalreto.scope.ScopeListener;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.news.di.NewsComponent;

import java.util.List;

public class NewsApplication implements ScopeListener {

	private NewsComponent appComponent;
	private static NewsApplication instance;

	public static void initialize(List<ModuleInitListener> initializers) {
		if (instance == null) {
			instance = new NewsApplication();
			initializers.add(new NewsInitializer());
		}
	}

	public static NewsApplication getInstance() {
		return instance;
	}

	private NewsApplication() {
		appComponent = NewsComponent.NewsComponentFactory.create();
	}

	public NewsComponent component() {
		return appComponent;
	}

	@Override
	public void onEnterScope(List<ModuleInitListener> initializers, MainComponent mainComponent) {
		// empty
	}

	@Override
	public void onExitScope() {
		// empty
	}
}
