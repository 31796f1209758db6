/*
 * Static hub for ordering requests: init stores the context, preferences and SDK that
 * PlaceOrderTask later reads, and the listeners registered here are notified by each order task.
 * placeOrder and rechargeWallet start that task on the shared thread pool, and postForm sends the
 * form-encoded POST that the task builds. init must run before any order is placed, because the
 * task reads context and prefs from here.
 */
package com.library.zomato.ordering.network;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;

import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.SerializableNameValuePair;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;

public class OrderManager {
	public static Context context;
	static SharedPreferences prefs;
	private static OrderSDK sdk;
	public static Hashtable<Integer, AsyncTask> runningTasks = new Hashtable<Integer, AsyncTask>();
	/**
	 * Read by PlaceOrderTask in onPreExecute and onPostExecute, which both run on the main thread.
	 */
	static ArrayList<AddressCallbacks> listeners = new ArrayList<AddressCallbacks>();

	public static void init(Context c) {
		context = c;
		prefs = AppPreferences.getPreferences();
		sdk = OrderSDK.getInstance();

	}

	/**
	 * A callback that is already registered is ignored, so each one is notified once per event.
	 */
	public static void addListener(AddressCallbacks cb) {
		if (!listeners.contains(cb))
			listeners.add(cb);
		long heapSize = Debug.getNativeHeapAllocatedSize();
		long heapMaxSize = Runtime.getRuntime().maxMemory();
		if ((((double) heapSize / (double) heapMaxSize)) > 0.7) {
			if (sdk != null) {
				if (null != sdk.cache && sdk.cache.isReady()) {
				}
			}
		}

	}

	public static void removeListener(AddressCallbacks cb) {
		if (listeners.contains(cb))
			listeners.remove(cb);
	}

	/**
	 * The task is started before tracking, and a tracking failure is only logged, so it never
	 * affects the order; executeOnExecutor lets several orders run in parallel.
	 */
	public static void placeOrder(Activity a, Bundle params) {
		new PlaceOrderTask(a).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR, params);
		try {
			AnalyticsTracker.trackEvent(a, "Placed Order");
		} catch (Exception e) {

			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Recharges a wallet: the same request as an order, flagged with "recharge" (the bundle
	 * carries payment_method_id, recharge_amount and recharge_method_type). Listeners get the
	 * result under request code 2100.
	 */
	public static void rechargeWallet(Activity a, Bundle params) {
		// The "recharge" key makes submitOrder send recharge=1; the caller's bundle is changed in
		// place.
		params.putInt("recharge", 1);
		new PlaceOrderTask(a).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR, params);
	}

	static HttpResponse postForm(String URL,
			ArrayList<SerializableNameValuePair> data, Context context) throws IOException {
		URL = URL + OrderUtils.getLanguageQuery(context);
		HttpPost httppost = new HttpPost(URL);
		OrderUtils.addRequestHeaders(httppost, context);
		// With null data the POST is sent without a body.
		if (data != null)
			httppost.setEntity(new UrlEncodedFormEntity(data, "UTF-8"));
		return ApiHttpClient.executePost(httppost);
	}
}
