package com.library.zomato.ordering.utils;

import android.app.IntentService;
import android.content.Intent;

/**
 * Run once a day by the alarm OrderSDK sets: drops the pictures the ordering screens saved on disk.
 */
public class CacheCleanerService extends IntentService {

    public CacheCleanerService() {
        super("CacheCleanerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        OrderUtils.clearCache(getApplicationContext());
    }
}
