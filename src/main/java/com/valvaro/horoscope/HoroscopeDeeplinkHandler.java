/*
 * Answers every deep link with an action that opens HoroscopeCaroselActivity, carrying the link's
 * extras along; the path params are not used.
 */
package com.valvaro.horoscope;

import android.net.Uri;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.horoscope.activity.HoroscopeCaroselActivity;

import java.util.List;
import java.util.Map;

public class HoroscopeDeeplinkHandler implements DeepLinkHandler
{
    @Override
    public IntentAction getIntentAction(Uri uri, List<String> params, Map<String, String> extras)
    {
        return DeepLinkIntents.newActionForClassWithExtras(uri, HoroscopeCaroselActivity.class, extras);
    }
}
