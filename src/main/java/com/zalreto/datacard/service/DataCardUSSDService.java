package com.zalreto.datacard.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.zalreto.PreferenceStore;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.utilities.Logger;

import java.util.Calendar;

/**
 * Checks the data balance by dialling the operator's balance USSD code. The reply dialog is read
 * by {@link GarmeFenAccessibilityService}, which parses and stores the balance.
 */
public class DataCardUSSDService extends IntentService {

    private static final String TAG = DataCardUSSDService.class.getSimpleName();

    public DataCardUSSDService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        DataCardPrefs prefs = DataCardPrefs.getInstance();
        String ussd = prefs.getDataBalanceUssd();
        if (ussd == null || !ussd.startsWith("*")) {
            return;
        }
        prefs.setUssdRunning(true);
        PreferenceStore.getInstance().putLong("lastAutoUSSDTimeStamp", Calendar.getInstance().getTimeInMillis());
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(ussd)));
        call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(call);
        } catch (SecurityException e) {
            // no CALL_PHONE permission
            prefs.setUssdRunning(false);
            Logger.log(TAG, e.getLocalizedMessage());
        }
    }
}
