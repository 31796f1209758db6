/*
 * Periodic task scheduled by CyveriaFirstRetryService; it keeps asking CyveriaAPI for a user key
 * until one is stored or the retry budget is spent. Each run increments av_retry_count in
 * PreferenceStore. A key that is found, or one already stored, triggers referral init and cancels
 * every task of this service. When the callback reports no key, finishRetry cancels the task once
 * the count exceeds MAX_RETRY_COUNT, and then stops the service.
 */
package com.zalreto.controller;

import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.BaseTaskService;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.Logger;
import com.cyveria.android.CyveriaAPI;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;

public class CyveriaRetryKeyService extends BaseTaskService
{

    private static final String TAG = CyveriaRetryKeyService.class.getSimpleName();

    /**
     * The count starts at 1 and is incremented before each attempt, so the first run reads 2 (no
     * cancel) and the second reads 3 (cancel): at most two keyless runs.
     */
    private static final int MAX_RETRY_COUNT = 2;

    @Override
    public int onRunTask(TaskParams params)
    {
        if ( ZalretoApplication.getInstance().isCyveRiaInitialized() )
        {
            // Incremented before the key check, so every run counts, including one that finds a
            // stored key.
            incrementRetryCount();
            if ( PreferenceStore.getInstance().getString("av_user_key", null) == null )
            {
                CyveriaAPI.getInstance(getApplicationContext(), new CyveriaAPI.UserInstance()
                {
                    @Override
                    public void onUserReady(CyveriaAPI api)
                    {
                        String user_key = api.getUserKey();
                        boolean hasReferrer = api.isReferrerUser();
                        String refCode = CyveriaAPI.getReferralCode();
                        Logger.log(TAG, "=========== Virality UserKey: " + user_key);
                        Logger.log(TAG, "=========== Virality hasReferrer: " + hasReferrer);
                        Logger.log(TAG, "=========== Virality referralCode: " + refCode);

                        if ( !TextUtils.isEmpty(user_key) )
                        {
                            PreferenceStore.getInstance().putString("av_user_key", user_key);
                            PreferenceStore.getInstance().putBoolean("has_referrer", hasReferrer);
                            if ( hasReferrer )
                            {
                                PreferenceStore.getInstance().putBoolean("show_friend_popup", true);
                            }
                            initReferralIfUser();
                            cancelRetryTask();
                        }
                        // Runs for both outcomes, so a successful run also reaches stopSelf.
                        finishRetry();
                    }
                });
            } else
            {
                // A key stored by another path still needs referral init, and retries then stop.
                initReferralIfUser();
                cancelRetryTask();
            }
        }
        return 0;
    }

    private void initReferralIfUser()
    {
        // Referral initialization
        if ( UserManager.getInstance().hasUserInfo() )
        {
            ZalretoApplication.getInstance().initReferral(false, PreferenceStore.getInstance().getBoolean("av_new_user", false));
        }
    }

    private void finishRetry()
    {
        int retryCount = PreferenceStore.getInstance().getInt("av_retry_count", 1);
        if ( retryCount > MAX_RETRY_COUNT )
        {
            cancelRetryTask();
        }
        stopSelf();
    }

    private void incrementRetryCount()
    {
        int retryCount = PreferenceStore.getInstance().getInt("av_retry_count", 1);
        retryCount++;
        PreferenceStore.getInstance().putInt("av_retry_count", retryCount);
    }

    private void cancelRetryTask()
    {
        GcmNetworkManager mGcmNetworkManager = GcmNetworkManager.getInstance(ZalretoApplication.getInstanceContext());
        // Cancels every scheduled task for this service class, not only the "cyveria_retry" tag.
        mGcmNetworkManager.cancelAllTasks(CyveriaRetryKeyService.class);
    }
}
