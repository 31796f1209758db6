/*
 * Lets the user pick English or Hindi from two rows, each with a radio button. onCreate checks the
 * radio that matches the stored "language_selected" preference. A click stores the choice, applies
 * the locale, posts LANGUAGE_CHANGED on the event bus, shows a toast, logs a hamburger click
 * event, sends the choice to the server as one batch of three POSTs and closes the screen.
 */
package com.zalreto.activity.init;

import android.os.Bundle;
import android.support.annotation.AnyRes;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.AppResources.STRINGS;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.BatchRequest;
import com.zalreto.utilities.CommonUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;

import java.util.HashMap;

public class LanguageSelectionActivity extends AppBaseActivity implements View.OnClickListener {

	private ViewGroup englishLayout, hindiLayout;
	private AppCompatRadioButton englishRadio, hindiRadio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutRes.tz_activity_language_selection);

		setupToolbarRes(true, STRINGS.tz_language_settings);

		englishLayout = (ViewGroup) findViewById(IdRes.english_layout);
		hindiLayout = (ViewGroup) findViewById(IdRes.hindi_layout);

		englishRadio = (AppCompatRadioButton) findViewById(IdRes.english_radio);
		hindiRadio = (AppCompatRadioButton) findViewById(IdRes.hindi_radio);

		englishLayout.setOnClickListener(this);
		hindiLayout.setOnClickListener(this);

		englishRadio.setOnClickListener(this);
		hindiRadio.setOnClickListener(this);

		// Only the stored value "hi" selects Hindi; a missing preference or any other value shows
		// English.
		if ("hi".equals(PreferenceStore.getInstance().getString("language_selected", ""))) {
			englishRadio.setChecked(false);
			hindiRadio.setChecked(true);
		} else { //default to english
			englishRadio.setChecked(true);
			hindiRadio.setChecked(false);
		}
	}


	@Override
	public void onClick(View view) {
		EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
		// This is set on every click, so choosing a language also records that the language prompt
		// has been shown.
		PreferenceStore.getInstance().putBoolean("lang_popup_shown", true);
		// Both the English row and its radio count as English. Any other clicked view, which here
		// can only be the Hindi row or radio, is handled as Hindi.
		if (view.getId() == IdRes.english_layout || view.getId() == IdRes.english_radio) {
			englishRadio.setChecked(true);
			hindiRadio.setChecked(false);

			PreferenceStore.getInstance().putString("language_selected", "en");
			AppUtils.setLocale(this, "en");
			ZalretoApplication.getInstance().showToast(STRINGS.tz_languauge_set_to_english);
			trackHamburgerEvent(STRINGS.tz_hamburger_english_selected);
			eventBus.post(EventKeys.LANGUAGE_CHANGED, "en");
			// English sends "1" as both the news and horoscope ids and {2} as the social language
			// list; the Hindi branch below sends "2", "2" and {1}.
			sendLanguageUpdates("1", "1", new Integer[]{2});
			finish();
		}
		else {
			englishRadio.setChecked(false);
			hindiRadio.setChecked(true);

			PreferenceStore.getInstance().putString("language_selected", "hi");
			AppUtils.setLocale(this, "hi");
			eventBus.post(EventKeys.LANGUAGE_CHANGED, "hi");
			ZalretoApplication.getInstance().showToast(STRINGS.tz_languauge_set_to_hindi);
			trackHamburgerEvent(STRINGS.tz_hamburger_hindi_selected);
			sendLanguageUpdates("2", "2", new Integer[]{1});
			finish();
		}
	}

	/**
	 * Batches three POST requests: the news language with the map {"id": newsId}, the horoscope
	 * preference with {"language_id": languageId}, and the social languages path with languageIds
	 * passed as arguments rather than a body. The registration id is given twice to
	 * executeWithParams.
	 */
	private void sendLanguageUpdates(String newsId, String languageId, Integer[] languageIds) {

		// v5/news/language
		HashMap<String, Object> map = new HashMap<>();
		map.put("id", newsId);

		// v4/horoscope/language/preference
		HashMap<String, Object> map2 = new HashMap<>();
		map2.put("language_id", languageId);

		BatchRequest batchRequest = new BatchRequest();
		batchRequest
				.addRequest(buildMapRequest("POST", "/feed/mobileapp/v5/news/language", map))
				.addRequest(buildMapRequest("POST", "/feed/mobileapp/v4/horoscope/language/preference", map2))
				.addRequest(buildArrayRequest("POST", "/feed/social/languages", languageIds));
		batchRequest.executeWithParams(CommonUtils.getRegistrationId(), CommonUtils.getRegistrationId());
	}

	/**
	 * buildMapRequest and buildArrayRequest differ only in whether the data goes to setBody or
	 * setArgs; both expect a String response.
	 */
	private BatchRequest.RequestBuilder buildMapRequest(String method, String url, HashMap<String, Object> map) {
		BatchRequest.RequestBuilder builder = new BatchRequest.RequestBuilder<>(String.class).setMethod(method).setPath(url).setBody(map);
		builder.getSubscriber();
		return builder;
	}

	private BatchRequest.RequestBuilder buildArrayRequest(String method, String url, Object[] ids) {
		BatchRequest.RequestBuilder builder = new BatchRequest.RequestBuilder<>(String.class).setMethod(method).setPath(url).setArgs(ids);
		builder.getSubscriber();
		return builder;
	}

	/**
	 * desc is a resource id; the event text is resolved from it and logged under the "hamburger"
	 * category.
	 */
	private void trackHamburgerEvent(@AnyRes int desc) {
		ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		eventBuilder.setEventCategory("hamburger").setEventDescFromResource(desc);
		ClickEvents.sendBasicClick(eventBuilder);
	}

}
