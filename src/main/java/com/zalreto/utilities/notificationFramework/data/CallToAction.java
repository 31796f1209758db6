/*
 * Holds one notification action button. It carries its label, the IntentAction that tapping leads
 * to (resolved through DeepLinkRouter), an optional icon given as a URL, drawable or id, and
 * whether the tap dismisses the notification. It is Serializable and annotated for parceler, whose
 * wrapper fills the fields directly after calling the package-private no-argument constructor.
 * Static helpers check feed call-to-actions for non-empty text.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;

import java.io.Serializable;

import modularity.core.Feed;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public final class CallToAction implements Serializable{
    @NonNull public String text;
    @NonNull
    public IntentAction intentAction;

    public String iconUrl = null;

    /**
     * -1 means no drawable is set; iconId uses the same -1 sentinel.
     */
    @DrawableRes
    public int drawableId = -1;

    public int iconId = -1;
    public int actionType;

    /**
     * Defaults to true, so unless it is changed, a tap dismisses the notification.
     */
    public boolean cancelNotification = true;

    @ParcelConstructor
    CallToAction() {

    }

    public CallToAction(String text, String deeplink, int type) {
        this.text = text;
        // Fall back to the app's home deeplink when none is given
        if (TextUtils.isEmpty(deeplink)) {
            deeplink = "garmefen://garmefen";
        }
        // Resolves the deeplink after parsing it into a Uri, whereas setDeeplink passes the raw
        // string to resolveUrlIntent.
        this.intentAction = DeepLinkRouter.resolveIntent(Uri.parse(deeplink));
        this.actionType = type;
    }

    public void setDeeplink(@NonNull String deeplink) {
        this.intentAction = DeepLinkRouter.resolveUrlIntent(deeplink);
    }

    @NonNull
    public String getText() {
        return text;
    }


    @NonNull
    public IntentAction getIntentAction() {
        return intentAction;
    }



    public static boolean isValidCta(Feed.CallToAction2 callToAction2) {
        return callToAction2 != null && !TextUtils.isEmpty(callToAction2.text);
    }

    /**
     * Returns true as soon as any element has non-empty text, and false for a null or empty array.
     * For example, [null, a CTA with text "Buy"] skips index 0 and returns true at index 1.
     */
    public static boolean isValidCta(Feed.CallToAction2[] callToActions) {
        if (callToActions == null || callToActions.length == 0) return false;
        for (int index = 0; index < callToActions.length; index++) {
            if (isValidCta(callToActions[index])) {
                return true;
            }
        }
        return false;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getIconId() {
        return iconId;
    }
}
