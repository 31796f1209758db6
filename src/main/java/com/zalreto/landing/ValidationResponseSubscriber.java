/*
 * Applies the validation API response to app-wide state: theme, subscription flag, preference
 * flags, notification schedules, tab data, blocked packages, offline-cab settings, locale and news
 * settings, and the user's email. After that block it marks the validation call as done, stores
 * the appsee key, hands the response to the activity's storeValidationSettings, and sets the
 * wallet CTA flag. If the activity's profile fragment has an offer subject, a main-thread Single
 * triggers onProfileRefresh, which notifies the drawer's ViewProfileFragment. On error, the appsee
 * key is cleared and the error is logged.
 */
package com.zalreto.landing;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.components.fragments.ViewProfileFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.data.TabData;
import com.zalreto.data.ValidateApiResponse;
import com.zalreto.notification.client.ClientNotificationPrefs;
import com.zalreto.notification.client.ClientNotificationScheduler;
import com.zalreto.notification.pubnub.PubnubScheduleManager;
import com.zalreto.theme.ThemeManager;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ValvaroCashManager;
import com.zalreto.utilities.volley.userprofile.UserInfo;

import java.util.Arrays;

import modularity.subscription.SubscriptionPrefs;

class ValidationResponseSubscriber extends rx.Subscriber<ValidateApiResponse> {
  final LandingActivity activity;

  ValidationResponseSubscriber(LandingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    // Clearing the key on failure stops a key from an earlier response from being kept.
    PreferenceStore.getInstance().putString("appsee_key", "");
    if (e != null) {
      Logger.log(activity.TAG, e.toString());
    }
  }

  @Override
  public void onNext(ValidateApiResponse validateApiResponse) {
    if (validateApiResponse != null) {
      ThemeManager.saveTheme(validateApiResponse.appThemeId);
      SubscriptionPrefs.setSubscribed(validateApiResponse.isSubscribed);
      PreferenceStore.getInstance().putBoolean("merge_payments", validateApiResponse.shouldMergePayments);

      PreferenceStore.getInstance().putInt("suspicious_user", validateApiResponse.suspicious);
      PreferenceStore.getInstance().putString("suspicious_user_message_title", validateApiResponse.suspiciousMessageTitle);
      PreferenceStore.getInstance().putString("suspicious_user_message_body", validateApiResponse.suspiciousMessageBody);
      PreferenceStore.getInstance().putString("sampled_user_number", validateApiResponse.sampledUsers);
      PreferenceStore.getInstance().putInt("is_ixigo_user", validateApiResponse.isIxigoUser);
      activity.handleAppUpdate(validateApiResponse.userUpdateDTO);
      // A schedule is saved only when the server sends at least one entry. A null or empty array
      // keeps the schedule already stored.
      if (validateApiResponse.pubnubNotificationDatas != null && validateApiResponse.pubnubNotificationDatas.length != 0) {
        PubnubScheduleManager.getInstance().saveSchedule(validateApiResponse.pubnubNotificationDatas);
      }

      if (validateApiResponse.clientNotificationData != null && validateApiResponse.clientNotificationData.length != 0) {
        Logger.log(activity.TAG, "ValidateApiResponse->ClientNotificationData is " + Arrays.toString
            (validateApiResponse.clientNotificationData));
        // The index is reset and the time range set before the new schedule is saved.
        if (validateApiResponse.isReset) {
          ClientNotificationPrefs.resetNotificationIndex();
        }
        // A zero or negative time range leaves the stored range unchanged.
        if (validateApiResponse.timeRange > 0) {
          ClientNotificationPrefs.setShownTimeRange(validateApiResponse.timeRange);
        }
        ClientNotificationScheduler.getInstance().saveSchedule(validateApiResponse.clientNotificationData);
      }

      // Null tab data keeps the tab data already saved.
      if (validateApiResponse.tabData != null) {
        TabData.saveTabData(validateApiResponse.tabData);
      }

      // The list is stored as JSON text made by the shared Gson. A null or empty list keeps the
      // previous value.
      if (validateApiResponse.blockedPkgList != null && validateApiResponse.blockedPkgList.length != 0) {
        String blockedPackages = GsonProvider.getInstance().getGson().toJson(validateApiResponse.blockedPkgList);
        PreferenceStore.getInstance().putString("blocked_pkg_list", blockedPackages);
      }

      PreferenceStore.getInstance().putBoolean("isCustomerSupportEnabled", validateApiResponse.isCustomerSupportEnabled);

      PreferenceStore.getInstance().putBoolean("is_offline_cab_enabled", validateApiResponse.cabOfflineData.isOfflineCabEnabled);
      // Concatenating with "" stores the operator as text whatever its type. A null value would be
      // stored as "null".
      PreferenceStore.getInstance().putString("sms_operator_number", "" + validateApiResponse.cabOfflineData
          .mobileOperator);
      PreferenceStore.getInstance().putString("sms_prefix", validateApiResponse.cabOfflineData.smsPrefix);

      PreferenceStore.getInstance().putBoolean("locale_supported", validateApiResponse.localeSupport);

      activity.recreateSubject.onNext(true);
      activity.storeFlashNewsSettings(validateApiResponse);
      PreferenceStore.getInstance().putInt("is_news_native", validateApiResponse.isNewsNative);

      // Only a non-null email replaces the stored one. The user info is read, updated and saved
      // back as a whole.
      if (validateApiResponse.email != null) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        userInfo.setEmailId(validateApiResponse.email);
        UserManager.getInstance().saveUserInfo(userInfo);
        Logger.log(activity.TAG, "updated user email: " + UserManager.getInstance().getUserInfo().getEmailId());
      }
    }
    PreferenceStore.getInstance().putBoolean("isValidationApiCalled", true);
    // A null or empty key is stored as "", so the preference never keeps the previous response's
    // key.
    if (TextUtils.isEmpty(validateApiResponse.appseeKey)) {
      PreferenceStore.getInstance().putString("appsee_key", "");
    } else {
      PreferenceStore.getInstance().putString("appsee_key", validateApiResponse.appseeKey);
    }
    activity.storeValidationSettings(validateApiResponse);
    ValvaroCashManager.setCtaShown(validateApiResponse.valvaroWallet.showCta);
    // Both checks must pass before the refresh is scheduled. The refresh itself looks the fragment
    // up again in the drawer.
    if (activity.profileFragment != null && activity.profileFragment.offerSubject != null) {
      // Emits 1 on the scheduler from rx.android.schedulers.AndroidSchedulers so onProfileRefresh can touch fragments; errors go
      // to ErrorLogAction11.
      rx.Single.just(1).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(IntegerNotificationAction.create
          (this), ErrorLogAction11.getInstance());
    }
  }

  // Notifies the profile fragment in the navigation drawer, if it is shown
  static void onProfileRefresh(ValidationResponseSubscriber subscriber, Integer value) {
    // Looks the fragment up in the navigation drawer container rather than using
    // activity.profileFragment. It is notified only if it is a ViewProfileFragment that is
    // currently added.
    Fragment fragment = subscriber.activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    if (fragment instanceof ViewProfileFragment && fragment.isAdded()) {
      ((ViewProfileFragment) fragment).offerSubject.onNext(true);
    }
  }

  static void logError(Throwable onErrorNotImplemented) {
    // Logs only the message text, which can be null for throwables created without one.
    Logger.log((Object) onErrorNotImplemented.getMessage());
  }
}
