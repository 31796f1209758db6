/*
 * Turns an external-app link into an email compose intent. Only the segment "mail" at index 1 is
 * handled: the to and subject query values are used as given, and the data value is Base64-decoded
 * as UTF-8 text for the body. A path with one segment, or any other second segment, yields a null
 * action.
 */
package com.zalreto.activity.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;

import java.util.List;
import java.util.Map;

public class ExternalAppDeepLinkHandler implements DeepLinkHandler {

    private static final String MAIL_PATH = "mail";
    private static final String DATA_PARAM = "data";
    private static final String TO_PARAM = "to";
    private static final String SUBJECT_PARAM = "subject";

    private static final String LOG_TAG = ExternalAppDeepLinkHandler.class.getSimpleName();

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> path, Map<String, String> query) {

        IntentAction intentAction = null;

        if (path.size() > 1) {
            switch (path.get(1)) {
                case MAIL_PATH: {

                    // Query values that are absent come back as null here.
                    String encodedData = query.get(DATA_PARAM);
                    String toEmail = query.get(TO_PARAM);
                    String subject = query.get(SUBJECT_PARAM);

                    String emailData;
                    try {
                        // Any exception while decoding, such as malformed Base64, is caught below
                        // and leaves the body empty, so the mail can still be composed.
                        emailData = new String(Base64.decode(encodedData, Base64.DEFAULT), "UTF-8");

                    } catch (Exception ex) {
                        emailData = "";
                        Logger.logError(LOG_TAG, "Unable to decode data for mail", ex);
                    }

                    // ACTION_SENDTO with a bare mailto: URI asks for mail apps only. If no
                    // installed app resolves it, a plain ACTION_SEND intent carrying the same
                    // extras is used instead.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));

                    if (emailIntent.resolveActivity(ZalretoApplication.getInstanceContext().getPackageManager()) == null) {
                        emailIntent = new Intent(Intent.ACTION_SEND);
                    }

                    // EXTRA_EMAIL expects a String array, so the single recipient is wrapped in
                    // one.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmail});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, emailData);

                    intentAction = new IntentAction(IntentAction.ComponentType.COMPONENT_ACTIVITY, emailIntent);

                }
                break;
            }
        }

        return intentAction;
    }
}
