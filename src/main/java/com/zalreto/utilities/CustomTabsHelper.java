package com.zalreto.utilities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;

import com.zalreto.ZalretoApplication;

import java.util.List;

/**
 * Binds to the browser's Custom Tabs service once and warms it up, so links open faster later.
 */
public final class CustomTabsHelper {

    private static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";
    private static CustomTabsHelper instance;

    private CustomTabsClient client;

    private CustomTabsHelper(Context context) {
        String packageName = findCustomTabsPackage(context);
        if (packageName == null) {
            return;
        }
        CustomTabsClient.bindCustomTabsService(context, packageName, new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient connected) {
                client = connected;
                client.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                client = null;
            }
        });
    }

    public static synchronized CustomTabsHelper getInstance() {
        if (instance == null) {
            instance = new CustomTabsHelper(ZalretoApplication.getInstanceContext());
        }
        return instance;
    }

    private static String findCustomTabsPackage(Context context) {
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(new Intent(ACTION_CUSTOM_TABS_CONNECTION), 0);
        return services == null || services.isEmpty() ? null : services.get(0).serviceInfo.packageName;
    }
}
