package com.zalreto.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.zalreto.R;
import com.zalreto.utilities.AppUtils;

/**
 * Asks the user to update the app from the store. A "force" update can't be dismissed and closes
 * the app when backed out of; a "soft" one can be put off with Later.
 */
public class UpdateDialog extends AlertDialog {

    private final Activity activity;
    private final boolean forced;

    public UpdateDialog(Activity activity, String updateType) {
        super(activity);
        this.activity = activity;
        this.forced = "force".equals(updateType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle(R.string.tz_app_update_title);
        setMessage(activity.getString(forced ? R.string.tz_app_update_force_message : R.string.tz_app_update_soft_message));
        setCancelable(!forced);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.tz_app_update_now), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.openPlayStoreApp(activity.getPackageName(), activity);
                if (forced) {
                    activity.finish();
                }
            }
        });
        if (!forced) {
            setButton(BUTTON_NEGATIVE, activity.getString(R.string.tz_app_update_later), (OnClickListener) null);
        }
        super.onCreate(savedInstanceState);
    }
}
