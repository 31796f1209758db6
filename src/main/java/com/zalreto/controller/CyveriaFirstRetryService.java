/*
 * Scheduled task that runs only once the Cyveria SDK is initialized and no user key is stored yet;
 * it then asks CyveriaAPI for its user instance. When the callback yields a key, the key and the
 * referrer flags are stored in PreferenceStore, and referral is initialized if user info exists.
 * When it yields no key, the periodic CyveriaRetryKeyService task is scheduled, guarded by the
 * cyveria_service_executed flag. onRunTask returns 0 whatever the callback later does.
 */
package com.zalreto.controller;

import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.BaseTaskService;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.Logger;
import com.cyveria.android.CyveriaAPI;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.TaskParams;

public class CyveriaFirstRetryService extends BaseTaskService
{

    private static final String TAG = CyveriaFirstRetryService.class.getSimpleName();

    /**
     * Period for the retry task: 10 * 60 * 60 = 36000 seconds.
     */
    private static final int PERIOD_SECONDS = 10 * 60 * 60;    // Run every 10 hours.

    private static final int FLEX_SECONDS = 10;    // Allow running anytime within this window of the period.

    @Override
    public int onRunTask(TaskParams params)
    {
        if ( ZalretoApplication.getInstance().isCyveRiaInitialized() )
        {
            // A stored av_user_key means the key was already obtained, so the task does nothing.
            if ( PreferenceStore.getInstance().getString("av_user_key", null) == null )
            {
                CyveriaAPI.getInstance(getApplicationContext(), new CyveriaAPI.UserInstance()
                {
                    @Override
                    public void onUserReady(CyveriaAPI api)
                    {
                        String userKey = api.getUserKey();
                        boolean hasReferrer = api.isReferrerUser();
                        String refCode = CyveriaAPI.getReferralCode();
                        Logger.log(TAG, "=========== Virality UserKey: " + userKey);
                        Logger.log(TAG, "=========== Virality hasReferrer: " + hasReferrer);
                        Logger.log(TAG, "=========== Virality referralCode: " + refCode);

                        // A null or empty key counts as not ready.
                        if ( !TextUtils.isEmpty(userKey) )
                        {
                            PreferenceStore.getInstance().putString("av_user_key", userKey);
                            PreferenceStore.getInstance().putBoolean("has_referrer", hasReferrer);
                            if ( hasReferrer )
                            {
                                // show_friend_popup is only ever set to true in this class, never
                                // cleared.
                                PreferenceStore.getInstance().putBoolean("show_friend_popup", true);
                            }
                            initReferralIfUser();
                        } else
                        {
                            // The executed flag lets the retry be scheduled at most once, even if
                            // this task runs again with no key.
                            if ( PreferenceStore.getInstance().getBoolean("cyveria_service_executed", false) == false )
                            {
                                PreferenceStore.getInstance().putBoolean("cyveria_service_executed", true);
                                scheduleRetry();
                            }
                        }
                    }
                });
            }
        }

        return 0;
    }

    private void scheduleRetry()
    {
        PreferenceStore.getInstance().getInt("av_retry_count", 1);
        GcmNetworkManager mGcmNetworkManager = GcmNetworkManager.getInstance(ZalretoApplication.getInstanceContext());
        // A persisted periodic task with update-current, so scheduling tag "cyveria_retry" again
        // replaces the existing one; network value 0 is Task.NETWORK_STATE_CONNECTED, and a 10 s
        // flex keeps runs near each 36000 s boundary.
        PeriodicTask periodic = new PeriodicTask.Builder().setService(CyveriaRetryKeyService.class).setTag("cyveria_retry").setRequiredNetwork(0).setPersisted(true).setUpdateCurrent(true).setPeriod(PERIOD_SECONDS).setFlex(FLEX_SECONDS).build();
        mGcmNetworkManager.schedule(periodic);
    }

    /**
     * Referral is initialized only when UserManager already holds user info; av_new_user defaults
     * to false.
     */
    private void initReferralIfUser()
    {
        // Referral initialization
        if ( UserManager.getInstance().hasUserInfo() )
        {
            ZalretoApplication.getInstance().initReferral(false, PreferenceStore.getInstance().getBoolean("av_new_user", false));
        }
    }
}
