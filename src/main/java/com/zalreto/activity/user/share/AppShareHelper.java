package com.zalreto.activity.user.share;

import android.content.Context;

/**
 * Shares the app from the side menu: opens the bottom sheet that lists the apps the invite message
 * can be sent with.
 */
public class AppShareHelper {

    private final Context context;

    public AppShareHelper(Context context) {
        this.context = context;
    }

    public void shareApp() {
        new ShareAppSheet(context).showShareSheet();
    }
}
