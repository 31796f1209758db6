package com.zalreto.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.zalreto.directtalk.R;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.permissions.PermissionState;
import com.zalreto.utilities.AppUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Opened by a cabs deep link while the phone-call permission is missing: asks for it (explaining
 * why when the system wants a rationale) and then goes on to the cabs screen the link names,
 * whether or not the permission was given.
 */
public class IntermediatePermissionActivity extends AppCompatActivity {

    private static final String CABS_ACTION_URL = "garmefen://garmefen/cabs/cabs_action_service?url=";

    private String deepLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deepLink = getIntent().getStringExtra("call_deep_link_key");
        requestCallPermission();
    }

    private void requestCallPermission() {
        PermissionHandler.request(this, Manifest.permission.CALL_PHONE)
                .setListener(PermissionResultListener.create(this));
    }

    void onResult(HashMap result) {
        Object state = result.get(Manifest.permission.CALL_PHONE);
        if (state instanceof Integer && (Integer) state == PermissionState.STATE_RATIONALE) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.tz_call_permission_rationale)
                    .setPositiveButton(android.R.string.ok, PermissionPositiveListener.create(this))
                    .setNegativeButton(android.R.string.cancel, PermissionNegativeListener.create(this))
                    .setCancelable(false)
                    .show();
        } else {
            openCabs();
        }
    }

    void positiveClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        requestCallPermission();
    }

    void negativeClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        openCabs();
    }

    private void openCabs() {
        if (!TextUtils.isEmpty(deepLink)) {
            Map<String, String> queryParams = DeepLinkRouter.parseQueryParams(Uri.parse(deepLink));
            DeepLinkIntents.putActionExtras(DeepLinkRouter.resolveUrlIntent(CABS_ACTION_URL
                    + URLEncoder.encode(AppUtils.buildUrlWithParams(queryParams))), queryParams)
                    .performAction(this);
        }
        finish();
    }
}
