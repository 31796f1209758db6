/*
 * Builds Intents and IntentAction objects for deep link handlers. Intents are created against the
 * application context, and query parameters can be copied into extras. Each factory tags its
 * action with a numeric type: 3 for the plain intent factories, 1 for the service ones, 2 for the
 * queued ones, and -1 for a bare URL action without an intent. All typed factories funnel into
 * createAction.
 */
package com.zalreto.activity.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.zalreto.ZalretoApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Common intent generating code used in deep linking
 */
public class DeepLinkIntents {
    /**
     * Uses the application-wide context, so an intent can be built without an Activity at hand.
     */
    public static Intent newIntent(@NonNull Class<?> clazz) {
        return new Intent(ZalretoApplication.getInstanceContext(), clazz);
    }

    static Intent newIntentWithExtras(@NonNull Class<?> clazz, @NonNull Map<String, String> params) {
        Intent intent = newIntent(clazz);
        return putExtras(intent, params);
    }

    /**
     * Each map entry becomes a String extra under the same key, overwriting any extra already
     * stored under that key. The intent passed in is changed and then returned for chaining.
     */
    static Intent putExtras(@NonNull Intent intent, @NonNull Map<String, String> params) {
        for (String key : params.keySet()) {
            intent.putExtra(key, params.get(key));
        }
        return intent;
    }

    /**
     * Carries only the URL string, with type -1 and no intent.
     */
    @NonNull static IntentAction newAction(@NonNull Uri uri) {
        return new IntentAction(-1, uri.toString());
    }

    public static IntentAction newActionForClass(@NonNull Uri uri, @NonNull Class<?> clazz) {
        return newActionForIntent(uri, newIntent(clazz));
    }

    public static IntentAction newActionForClassWithExtras(@NonNull Uri uri,
                                                           @NonNull Class<?> clazz,
                                                           @NonNull Map<String, String> extras) {
        // The extras go onto the action through IntentAction.putExtra, not onto the intent before
        // it is wrapped.
        return putActionExtras(newActionForIntent(uri, newIntent(clazz)), extras);
    }

    @NonNull public static IntentAction newActionForIntent(@NonNull Uri uri, @NonNull Intent intent) {
        // The URI's string form becomes the action's type string.
        return newTypedActionForIntent(uri.toString(), intent);
    }

    @NonNull public static IntentAction newTypedActionForIntent(@NonNull String url,
                                                          @NonNull Intent intent) {
        return createAction(3, url, intent);
    }

    public static IntentAction newServiceActionWithExtras(@NonNull Uri uri,
                                                          @NonNull Class<?> clazz,
                                                          @NonNull Map<String, String> extras) {
        return putActionExtras(newServiceActionForIntent(uri, newIntent(clazz)), extras);
    }


    @NonNull public static IntentAction newServiceActionForIntent(@NonNull Uri uri, @NonNull Intent intent) {
        return newServiceTypedAction(uri.toString(), intent);
    }

    @NonNull public static IntentAction newServiceTypedAction(@NonNull String type, @NonNull Intent intent) {
        return createAction(1, type, intent);
    }

    public static IntentAction newQueuedActionForIntent(@NonNull Uri uri, @NonNull Intent intent) {
        return newQueuedTypedAction(uri.toString(), intent);
    }
    public static IntentAction newQueuedTypedAction(@NonNull String operationType,
                                                          @NonNull Intent intent) {
        return createAction(2, operationType, intent);
    }
    @NonNull private static IntentAction createAction(int actionType,
                                                @NonNull String type,
                                                @NonNull Intent intent) {
        return new IntentAction(actionType, type, intent);
    }

    /**
     * Same per-key copy as putExtras, applied to the action rather than to a bare intent.
     */
    public static IntentAction putActionExtras(@NonNull IntentAction action, @NonNull Map<String, String> extras) {
        for (String key : extras.keySet()) {
            action.putExtra(key, extras.get(key));
        }
        return action;
    }

    /**
     * Returns a new map, which may be empty. When a parameter appears more than once,
     * getQueryParameter gives only its first value, so ?a=1&a=2 yields a=1.
     */
    public static Map<String,String> parseQueryParams(Uri uri) {
        Map<String,String> params = new HashMap<>();
        Set<String> paramNames = uri.getQueryParameterNames();
        if (paramNames == null || paramNames.size() == 0) {
            return params;
        }
        for (String param : paramNames) {
            params.put(param, uri.getQueryParameter(param));
        }
        return params;
    }
}
