/*
 * Share button handler for ChatWebviewDisplayActivity; on a tap it builds a share intent from the
 * activity's shareImageUrl and shareText.
 */
package com.zalreto.activity.company;

import android.content.Intent;
import android.view.View;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;

final class ShareClickListener implements View.OnClickListener {
    private final ChatWebviewDisplayActivity activity;

    private ShareClickListener(ChatWebviewDisplayActivity chatWebviewDisplayActivity) {
        activity = chatWebviewDisplayActivity;
    }

    public static View.OnClickListener create(ChatWebviewDisplayActivity activity) {
        return new ShareClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        Intent intent = AppUtils.buildShareIntent(activity.shareImageUrl, activity.shareText);
        // The chooser opens only if some installed app can handle the share intent; otherwise the
        // tap does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(AppResources.StringRes.tz_share_choose_title)));
        }
    }
}
