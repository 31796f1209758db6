/*
 * Turns a deep link string or Uri into an IntentAction chosen by its first path segment. A null
 * link goes to the home route and a path-less Uri to the resolver's default action. Otherwise the
 * segments pass through deepLinkResolver().mapPathSegments: a leading "user" goes to
 * UserDeepLinkHandler, and any other segment goes to a handler class named in
 * DeepLinkHandlerRegistry and called by reflection. Whenever a handler yields null, the same
 * resolver's defaultAction takes over.
 */
package com.zalreto.activity.deeplink;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parses deep link URIs and resolves them to intent actions.
 */
public class DeepLinkRouter {

    public static final String BASE_URL = "garmefen://garmefen";

    private static final String TAB = "tab";

    private static final String USER = "user";

    private static final String WEB = "web";

    private static final String REFERRAL = "referral";

    private static final String DATA_BALANCE = "data_balance";

    private static final String NEWS = "news";

    private static final String SERVICE = "service";

    private static final String CART = "cart";

    private static final String CUSTOMER_SUPPORT = "customersupport";

    private static final String EXTERNAL = "external";

    private static final String SPORTS = "sports";

    private static final String HOROSCOPE = "horoscope";

    private static final String CRICKET = "cricket";

    private static final String CRICKET_LISTING = "cricketlisting";

    private static final String RECEIPT = "receipt";

    private static final String SERIES = "series";


    private static final String TAB_SEGMENT = "tab";

    private static final String ID = "id";

    private static final String TITLE = "title";

    private static final String AFFILIATE = "affiliate";

    private static final String HOME_SERVICES_V2 = "homeservicesv2";

    private static final String ORDERS = "orders";

    private static final String ONBOARDING = "onboarding";

    private static final String LOG_TAG = DeepLinkRouter.class.getName();

    /**
     * A null string reaches resolveIntent as a null Uri, which gives the home intent instead of
     * failing in Uri.parse.
     */
    public static IntentAction resolveUrlIntent(String urlString) {
        return resolveIntent(urlString == null ? null : Uri.parse(urlString));
    }

    @NonNull
    public static IntentAction resolveIntent(Uri uri) {
        Map<String, String> queryParams;
        IntentAction intentAction;

        if (uri == null) {
            intentAction = homeIntent(new HashMap<>());
        } else {
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments == null || pathSegments.size() == 0) {
                intentAction = fallbackIntent(uri, new HashMap<>());
            } else {
                // The segments are copied into an ArrayList so the resolver gets a list separate
                // from the Uri's own; the mapped result, not the raw path, decides the route.
                List<String> newPathSegments = new ArrayList<>(pathSegments);
                newPathSegments = ZalretoApplication.getInstance().getProviderComponent().deepLinkResolver().mapPathSegments(newPathSegments);
                queryParams = DeepLinkIntents.parseQueryParams(uri);
                // Matched in lower case, so User/profile still reaches UserDeepLinkHandler; the
                // segments themselves are passed on unchanged.
                switch (newPathSegments.get(0).toLowerCase()) {
                    case USER:
                        intentAction = new UserDeepLinkHandler().getIntentAction(uri, newPathSegments, queryParams);
                        break;
                    default:
                        intentAction = routeToHandler(uri, newPathSegments, queryParams);
                }

                // No handler produced an action, so fall back to the default resolution
                if (intentAction == null) {
                    intentAction = ZalretoApplication.getInstance().getProviderComponent().deepLinkResolver().defaultAction(uri);
                }
            }
        }
        return intentAction;
    }

    /**
     * Creates the class registered for the lower-cased first segment through its no-argument
     * constructor and invokes its getIntentAction(Uri, List, Map). Any failure is logged and
     * returns null, which resolveIntent replaces with the default action. Failures include a
     * segment with no registered name, a class that cannot load or be created, and an exception
     * thrown inside the handler.
     */
    public static IntentAction routeToHandler(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        Object deepLinkHandler;
        try {
            Class<?> intentActionClass = Class.forName(DeepLinkHandlerRegistry.handlersByType.get(pathSegments.get(0).toLowerCase()));
            deepLinkHandler = intentActionClass.newInstance();
            Method getIntentMethod = intentActionClass.getDeclaredMethod("getIntentAction",
                    Uri.class, List.class, Map.class);
            return (IntentAction) getIntentMethod.invoke(deepLinkHandler, uri, pathSegments, queryParams);

        } catch (ClassNotFoundException exception) {
            Logger.log(LOG_TAG, (Object) exception);
        } catch (IllegalAccessException exception) {
            Logger.log(LOG_TAG, (Object) exception);
        } catch (InstantiationException exception) {
            Logger.log(LOG_TAG, (Object) exception);
        } catch (InvocationTargetException exception) {
            Logger.log(LOG_TAG, (Object) exception);
        } catch (NoSuchMethodException exception) {
            Logger.log(LOG_TAG, (Object) exception);
        } catch (Exception e) {
            Logger.log(LOG_TAG, (Object) e);
        }
        return null;
    }


    /**
     * Delegates to the resolver's defaultAction for the Uri; reached for path-less links and,
     * through homeIntent, for null ones.
     */
    public static IntentAction fallbackIntent(Uri uri, Map<String, String> queryParams) {
        return ZalretoApplication.getInstance().getProviderComponent().deepLinkResolver().defaultAction(uri);
    }

    /**
     * Maps each parameter name to its value. A repeated name keeps only the first value from
     * getQueryParameter, e.g. ?a=1&a=2 gives a=1, and a Uri without a query gives an empty map.
     */
    public static Map<String, String> parseQueryParams(Uri uri) {
        Map<String, String> queryParams = new HashMap<>();
        Set<String> keys = uri.getQueryParameterNames();
        if (keys != null && keys.size() != 0) {
            for (String k : keys) {
                queryParams.put(k, uri.getQueryParameter(k));
            }
        }

        return queryParams;
    }

    /**
     * Joins entries as key=value pairs separated by &, in map iteration order and without
     * encoding: {a=1, b=2} gives a=1&b=2, and an empty map gives an empty string. The separator
     * test works because every appended pair contains = and so leaves query non-empty.
     */
    public static String buildQueryString(Map<String, String> map) {
        String query = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.isEmpty(query)) {
                query += "&";
            }
            query += entry.getKey() + "=" + entry.getValue();
        }
        return query;
    }

    public static IntentAction homeIntent(Map<String, String> queryParams) {
        return fallbackIntent(Uri.parse(BASE_URL), queryParams);
    }
}
