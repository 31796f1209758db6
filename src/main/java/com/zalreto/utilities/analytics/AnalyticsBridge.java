/*
 * Passes analytics events and user traits to a handler class that is looked up by name at run time
 * and reached only through reflection. Each call copies the given Properties or Traits into a
 * HashMap. It then resolves the handler class, its getInstance result and the target method,
 * caches them in static fields, and invokes the method. Any lookup or invocation failure is thrown
 * to the caller. The enabled flag is only stored here, and AnalyticsTracker reads it to choose a
 * path.
 */
package com.zalreto.utilities.analytics;

import android.content.Context;

import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Forwards events and traits through reflection to the AnalyticsHandler class.
 */
public class AnalyticsBridge {

	private static boolean enabled;

	private static Method trackMethod;

	private static Method updateTraitsMethod;

	private static Class handlerClass;

	private static Object handlerInstance;

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean enabled) {
		AnalyticsBridge.enabled = enabled;
	}

	public static void trackEvent(String eventName, Properties event)
			throws Exception {
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.putAll(event);
		// handlerClass and handlerInstance are shared with updateTraitsFor, so whichever method
		// runs first resolves them; a failed lookup leaves the field null, and the next call tries
		// again.
		if (handlerClass == null) {
			handlerClass = Class
					.forName("com.zalreto.analytics.handler.AnalyticsHandler");
		}
		if (handlerInstance == null) {
			Method getInstanceMethod = handlerClass
					.getDeclaredMethod("getInstance");
			handlerInstance = getInstanceMethod.invoke(null);
		}
		if (trackMethod == null) {
			Class[] paramsClasses = new Class[] { String.class, HashMap.class };
			trackMethod = handlerClass.getDeclaredMethod("track",
					paramsClasses);
		}
		trackMethod.invoke(handlerInstance, eventName, data);
	}

	public static void updateTraitsFor(Context context, Traits traits)
			throws Exception {
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.putAll(traits);

		if (handlerClass == null) {
			handlerClass = Class
					.forName("com.zalreto.analytics.handler.AnalyticsHandler");
		}
		if (handlerInstance == null) {
			Method getInstanceMethod = handlerClass
					.getDeclaredMethod("getInstance");
			handlerInstance = getInstanceMethod.invoke(null);
		}
		if (updateTraitsMethod == null) {
			Class[] paramsClasses = new Class[] { Context.class, HashMap.class };
			updateTraitsMethod = handlerClass.getDeclaredMethod(
					"updateTraits", paramsClasses);
		}
		updateTraitsMethod.invoke(handlerInstance, context, data);
	}
}
