/*
 * A WhatsNewFragment variant for the upgrade welcome screen that also refreshes tab configuration.
 * newInstance stores a header, a title and a third string under the welcome_header, welcome_title
 * and welcome_content argument keys. Each onCreateView first starts loading the init config and
 * then lets WhatsNewFragment build the view. Tab data found in the loaded config is saved through
 * TabData and handed to the application. subscribeEvents posts an IndexedValue with index 9 and no
 * payload on the UI event bus, and trackEvent records the welcome screen event with the upgrade
 * type.
 */
package com.valvaro.onboarding.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.DeviceUtils;
import com.zalreto.activity.init.AppConfig;
import com.zalreto.data.TabData;
import com.zalreto.ui.model.IndexedValue;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.PingConfigLoader;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UpdateFragment extends WhatsNewFragment {

	private final String tag = UpdateFragment.class.getName();


	public static UpdateFragment newInstance(String headerText, String title, String emailId) {
		UpdateFragment updateFragment = new UpdateFragment();
		Bundle args = new Bundle();
		args.putString("welcome_header", headerText);
		args.putString("welcome_title", title);
		args.putString("welcome_content", emailId);
		updateFragment.setArguments(args);
		return updateFragment;
	}

	@Override
	protected void subscribeEvents() {
		EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
		IndexedValue<UpdateFragment> indexedValue = new IndexedValue<>(9, null);
		eventBus.post(getUiEventBus(), indexedValue);
	}

	@Override
	protected void trackEvent(String whichScreenStr) {
		com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
		analyticsEvent.putValue("category", "OnBoarding");
		analyticsEvent.putValue("type", "upgrade");
		AnalyticsTracker.trackEventWithData("Screen_Onboarding_Welcome", analyticsEvent);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		// Loading starts before the view is built, so every recreation of the view triggers
		// another config request.
		subscribeToNetworkEvents();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public void subscribeToNetworkEvents() {
		Map<String, Object> initParams = new HashMap<>();
		initParams.put("device_id", DeviceUtils.getAndroidId());

		// Work runs on the io scheduler, and with no observeOn the onNext callback also runs
		// there, so the tab data is saved off the main thread.
		PingConfigLoader.loadInitConfig()
				.subscribeOn(Schedulers.io())
				.subscribeOn(Schedulers.io())
				.subscribe(new Subscriber<AppConfig>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Errors are only logged, and the previously saved tab data stays as it
						// was.
						Logger.log(tag, e.toString());
					}

					@Override
					public void onNext(AppConfig appConfig) {
						// A null config, or a config without tabs, leaves the saved and in-memory
						// tab data unchanged.
						if (appConfig != null && appConfig.tabs != null) {
							TabData.saveTabData(appConfig.tabs);
							ZalretoApplication.getInstance().setTabData(appConfig.tabs);
						}
					}
				});
	}
}
