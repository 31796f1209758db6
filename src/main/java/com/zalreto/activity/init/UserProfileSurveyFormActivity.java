/*
 * Walks a new user through a sequence of profile survey screens for email, gender and date of
 * birth in one fragment container, then opens LandingActivity. The sequence comes from the
 * intent's survey options, or defaults to all three. screenIndex names the next screen to show,
 * one past the visible one. Fragments call updateProfile, whose success path calls showNextScreen;
 * a back press steps the index back, and the index is saved across recreation.
 */
package com.zalreto.activity.init;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.activity.base.NetworkAwareActivity;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.components.fragments.BasicProfileSurveyFragment;
import com.zalreto.components.fragments.DOBSelectionFragment;
import com.zalreto.components.fragments.GenderSelectionFragment;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;
import com.zalreto.view.ProgressLoader;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserProfileSurveyFormActivity extends NetworkAwareActivity {

	public static final String EXTRA_SURVEY_OPTIONS = "survey_options";
	public static final String KEY_EMAIL = "email";
	public static final String KEY_GENDER = "gender";
	public static final String KEY_AGE = "age";
	private static final String TAG6 = UserProfileSurveyFormActivity.class.getSimpleName();
	private static final String STATE_SCREEN_INDEX = "screen_index";
	private ProgressLoader loader;
	private ApiService profileApi;
	private ArrayList<String> surveyScreens = new ArrayList<>();
	private int screenIndex = 0;
	/**
	 * Holds the profile update subscriptions so they can be released in onDestroy.
	 */
	rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hands every pending profile request to NetworkModule.disposeSubscription once the screen
		// is gone.
		NetworkModule.disposeSubscription(disposables);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the index lets onCreate resume at the same step after recreation, rather than
		// restarting from the first screen or from the intent's start screen.
		outState.putInt(STATE_SCREEN_INDEX, screenIndex);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		profileApi = ZalretoApplication.getInstance().component().apiService();
		setContentView(LayoutRes.tz_user_survey_activity);
		List<SignUpResponse.SurveyOption> surveyOptions = (List<SignUpResponse.SurveyOption>) getIntent().getSerializableExtra(EXTRA_SURVEY_OPTIONS);
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		// Without options, all three screens are shown in order. With options, only those marked
		// isShow are kept, in list order, and a name that matches no known screen yields no
		// fragment later.
		if (surveyOptions == null) { //default
			surveyScreens.add(KEY_EMAIL);
			surveyScreens.add(KEY_GENDER);
			surveyScreens.add(KEY_AGE);
		} else {
			for (SignUpResponse.SurveyOption option : surveyOptions) {
				if (option.isShow)
					surveyScreens.add(option.name);
			}
		}
		String nextScreen = getIntent().getStringExtra("next_survey_screen");
		// A start screen that is not in the list is ignored and the survey starts at index 0; for
		// example, "gender" with the default list starts at 1.
		if (nextScreen != null && !TextUtils.isEmpty(nextScreen)) {
			int nextIndex = surveyScreens.indexOf(nextScreen);
			if (nextIndex >= 0) {
				screenIndex = nextIndex;
			}
		}
		// The saved index takes precedence over the intent's start screen, because the user may
		// already have moved past it before the recreation.
		if (savedInstanceState != null) {
			screenIndex = savedInstanceState.getInt(STATE_SCREEN_INDEX, screenIndex);
		}
		Fragment fragmentById = supportFragmentManager.findFragmentById(IdRes.servey_form);
		// A restored fragment already fills the container, so nothing is added. Otherwise an index
		// past the end (such as 3 of 3 after finishing) goes straight to showNextScreen and the
		// landing screen. If not, the screen at the index is added without a back stack entry and
		// the index moves one ahead, so back from the first screen leaves the activity.
		if (fragmentById == null) {
			if (screenIndex >= surveyScreens.size()) {
				showNextScreen();
			} else {
				supportFragmentManager.beginTransaction().add(IdRes.servey_form, createScreenFragment(surveyScreens.get(screenIndex),
						screenIndex, surveyScreens.size())).commitAllowingStateLoss();
				screenIndex++;
			}

		}
	}

	/**
	 * counter is the zero-based position, stored as "COUNTER", and total is the list size, stored
	 * as "TOTAL". An unknown screen name returns null.
	 */
	private BaseFragment createScreenFragment(String screen, int counter, int total) {
		BaseFragment fragment = null;
		switch (screen) {
			case KEY_EMAIL:
				fragment = new BasicProfileSurveyFragment();
				break;
			case KEY_GENDER:
				fragment = new GenderSelectionFragment();
				break;
			case KEY_AGE:
				fragment = new DOBSelectionFragment();
				break;
		}
		Bundle arguments = new Bundle();
		arguments.putInt("TOTAL", total);
		arguments.putInt("COUNTER", counter);
		if (fragment != null) {
			fragment.setArguments(arguments);
		}
		return fragment;
	}


	/**
	 * With screens [email, gender, age] and index 1 (email showing), this shows gender, saves its
	 * name and leaves the index at 2. Once the index reaches 3, it schedules notifications and
	 * opens LandingActivity with the CLEAR_TOP, SINGLE_TOP and NEW_TASK flags.
	 */
	public void showNextScreen() {
		if (screenIndex >= surveyScreens.size()) {
			scheduleNextStageNotifications();
			Intent finalIntent = new Intent(UserProfileSurveyFormActivity.this, LandingActivity.class);
			finalIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(finalIntent);
		} else {
			showFragment(createScreenFragment(surveyScreens.get(screenIndex), screenIndex, surveyScreens.size()));
			ZalretoApplication.getInstance().saveScreenNameInSharedPreferences(surveyScreens.get(screenIndex));
			screenIndex++;
		}
	}

	/**
	 * Schedules the next stage notification
	 * after completing the survey
	 */
	private void scheduleNextStageNotifications() {
		// The same stage number, 3, is stored, marked as the next notification and scheduled.
		ZalretoApplication.getInstance().setNotificationStageInPreference(3);
		ZalretoApplication.getInstance().setShowNextNotificationNumber(3);
		ZalretoApplication.getInstance().scheduleNextStageNotification(3);
	}

	public void showFragment(Fragment fragment) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Replacing with a back stack entry lets back return to the previous survey screen; a null
		// fragment is skipped.
		if (fragment != null && fragmentManager != null) {
			fragmentManager.beginTransaction().replace(IdRes.servey_form, fragment)
					.addToBackStack((String) null).commitAllowingStateLoss();
		} else if (fragment != null) {
			getSupportFragmentManager().beginTransaction().add(IdRes.servey_form, fragment).commitAllowingStateLoss();
		}

	}

	@Override
	public void onBackPressed() {
		// Keeps the index one past the visible screen: back from gender (index 2) pops to email
		// and leaves 1, so the next success shows gender again.
		screenIndex--;
		super.onBackPressed();
	}

	/**
	 * Despite its name, this shows a progress loader over the content view, creating one only when
	 * none is showing, so repeated calls don't stack loaders.
	 */
	protected void subscribeEvents() {
		if (loader == null || !loader.isShowing()) {
			loader = ProgressLoader.create(findViewById(android.R.id.content));
			loader.show();
		}
	}

	protected void hideLoader() {
		if (loader != null && loader.isShowing()) {
			loader.hide();
		}
	}

	/**
	 * Posts the non-empty profile fields and moves on to the next screen on success.
	 */
	public void updateProfile(String email, String firstname, String lastname, String gender, String age, final ConflictListener listener) {
		subscribeEvents();
		HashMap<String, String> data = new HashMap<>();
		if (!TextUtils.isEmpty(email))
			data.put("email", email);
		if (!TextUtils.isEmpty(age))
			data.put("age", age);
		if (!TextUtils.isEmpty(firstname))
			data.put("firstName", firstname);
		if (!TextUtils.isEmpty(lastname))
			data.put("lastName", lastname);
		if (!TextUtils.isEmpty(gender))
			data.put("gender", gender);

		// The request runs on the io scheduler and delivers on the main thread, where the loader
		// and fragments can be touched.
		Subscription subscription = profileApi.postUserProfile(data)
				.compose(NetworkModule.errorTransformer())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						hideLoader();
						Logger.log(TAG6, e.toString());
						// An HTTP 409 calls listener.onConflict when a listener is given. Other
						// HTTP codes are only logged and leave the user on the same screen, and
						// only non-HTTP failures show the "Unable to update" toast.
						if (e != null && e instanceof retrofit2.adapter.rxjava.HttpException) {
							retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;
							Logger.log("" + httpException.response().code());
							if (httpException.response().code() == 409) {
								if (listener != null) {
									listener.onConflict();
								}
							}
						} else {
							ZalretoApplication.getInstance().showToast("Unable to update");
						}

					}

					@Override
					public void onNext(String s) {
						// Each successful response advances exactly one screen.
						hideLoader();
						showNextScreen();
					}
				});
		disposables.add(subscription);

	}

	public interface ConflictListener {
		void onConflict();
	}

}
