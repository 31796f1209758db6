/*
 * Places an order or wallet recharge in the background and turns the server's answer into UI.
 * onPreExecute tells every OrderManager listener that the request has started, doInBackground runs
 * submitOrder to turn the bundle into form fields, POST them and parse the checkout reply, and
 * onPostExecute hands the result to showResult. showResult picks a dialog, broadcast or retry
 * prompt from the parsed status code, then tells the listeners the outcome. It relies on
 * OrderManager.init having set context and prefs.
 */
package com.library.zomato.ordering.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderTabSummary;
import com.library.zomato.ordering.data.SerializableNameValuePair;
import com.library.zomato.ordering.data.ZNotification;
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment;
import com.library.zomato.ordering.order.OrderChangedDialogFragment;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;

class PlaceOrderTask extends AsyncTask<Bundle, Void, Boolean> {
	Activity activity;
	Bundle params;
	/**
	 * Starts as an empty summary, so listeners receive that if submitOrder fails before parsing;
	 * otherwise it holds whatever the parser returns, which may be null.
	 */
	OrderTabSummary response;
	String message;
	/**
	 * Server status code taken from the reply's count; it stays 0 when submission fails, so
	 * showResult then opens no dialog.
	 */
	int status;

	public PlaceOrderTask(Activity a) {
		message = "";
		response = new OrderTabSummary();
		activity = a;
	}

	@Override
	protected void onPreExecute() {
		// Request code 2100 identifies this order flow to the listeners; the closing onDataChanged
		// uses the same code.
		for (AddressCallbacks cb : OrderManager.listeners)
			cb.onStateChanged(2100, 0, "", null);

		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Bundle... p) {

		boolean status = false;
		status = submitOrder(p);
		return status;
	}

	@Override
	protected void onPostExecute(Boolean status) {
		showResult(status);
	}

	/**
	 * Returns true only when the parsed response has a non-blank title. In that case the count
	 * becomes the status code and getMessage becomes the message.
	 */
	protected Boolean submitOrder(Bundle... params) {
		try {

			// Only the first bundle is used; it is kept so showResult and RetryClickListener can
			// reuse it.
			this.params = params[0];
			OrderUtils.logBundle(this.params);

			ArrayList<SerializableNameValuePair> p = new ArrayList<SerializableNameValuePair>();
			// Integers become strings by concatenation; a missing res_id or address_id is sent as
			// "0".
			p.add(new SerializableNameValuePair("res_id", this.params
					.getInt("res_id") + ""));
			p.add(new SerializableNameValuePair("address_id", this.params
					.getInt("address_id") + ""));
			p.add(new SerializableNameValuePair("address", this.params
					.getString("address")));
			p.add(new SerializableNameValuePair("name", this.params
					.getString("name")));
			p.add(new SerializableNameValuePair("phone", this.params
					.getString("phone")));
			p.add(new SerializableNameValuePair("special_instructions",
					this.params.getString("special_instructions")));
			p.add(new SerializableNameValuePair(
					"address_special_instructions", this.params
							.getString("address_special_instructions")));
			p.add(new SerializableNameValuePair("phone_country_id", this.params
					.getInt("phone_country_id", 1)
					+ ""));
			p.add(new SerializableNameValuePair("order", this.params
					.getString("order")));
			p.add(new SerializableNameValuePair("lat", OrderSDK.getInstance().lat
					+ ""));
			p.add(new SerializableNameValuePair("lon", OrderSDK.getInstance().lon
					+ ""));

			// Pickup unless an address is given: address_id 7 or a non-empty address text gives
			// delivery, while address_id 0 with an empty address stays pickup. The mode is also
			// written back into the bundle that showResult passes on.
			String deliveryMode = "pickup";
			if (this.params.getInt("address_id") > 0
					|| this.params.getString("address", "").length() > 0) {
				deliveryMode = "delivery";
			}
			this.params.putString("delivery_mode", deliveryMode);
			p.add(new SerializableNameValuePair("delivery_mode", deliveryMode));

			if (this.params.containsKey("payment_method_type")) {
				p.add(new SerializableNameValuePair(
						"payment_method_type", this.params
								.getString("payment_method_type")));
			}
			if (this.params.containsKey("payment_method_id")) {
				p.add(new SerializableNameValuePair(
						"payment_method_id", this.params
								.getString("payment_method_id")));
			}
			if (this.params.containsKey("wallet_type")) {
				p.add(new SerializableNameValuePair(
						"wallet_type", this.params
								.getString("wallet_type")));
			}
			if (this.params.containsKey("recharge_method_type")) {
				p.add(new SerializableNameValuePair(
						"recharge_method_type", this.params
								.getString("recharge_method_type")));
			}
			if (this.params.containsKey("recharge_amount")) {
				 // Formatted with two decimals and Locale.US so the separator is always a dot; 50
				 // becomes "50.00" and 7.5 becomes "7.50".
				 p.add(new SerializableNameValuePair(
						"recharge_amount", String.format(
								java.util.Locale.US, "%.2f",
								params[0].getDouble("recharge_amount", 0))));
			}
			if (this.params.containsKey("recharge")) {
				p.add(new SerializableNameValuePair("recharge", this.params
						.getInt("recharge", 0) + ""));
			}
			if (this.params.containsKey("card_token")) {
				p.add(new SerializableNameValuePair("card_token",
						this.params.getString("card_token", "")));
			}
			if (this.params.containsKey("vault")) {
				p.add(new SerializableNameValuePair("vault", this.params
						.getString("vault", "")));
			}
			if (this.params.containsKey("scanned")) {
				p.add(new SerializableNameValuePair("scanned", this.params
						.getString("scanned", "0")));
			}
			if (this.params.containsKey("card_name")) {
				p.add(new SerializableNameValuePair("card_name", this.params
						.getString("card_name", "")));
			}
			if (this.params.containsKey("voucher_code")) {
				p.add(new SerializableNameValuePair("voucher_code",
						this.params.getString("voucher_code", "")));
			}
			if (this.params.containsKey("user_forced")) {
				p.add(new SerializableNameValuePair("user_forced", this.params
						.getString("user_forced", "0")));
			}
			// The stored auth_key is sent only when is_dominos is present and true.
			if (this.params.containsKey("is_dominos")
					&& this.params.getBoolean("is_dominos")) {
				p.add(new SerializableNameValuePair("auth_key", OrderManager.prefs
						.getString("auth_key", "")));
			}
			if (this.params.containsKey("dob")) {
				p.add(new SerializableNameValuePair("dob", this.params
						.getString("dob", "")));
			}
			p.add(new SerializableNameValuePair("loyalty_discount_applied",
					this.params.getInt("loyalty_discount_applied", 0) + ""));
			// Only parameter names are logged; values include card tokens and auth keys
			for (SerializableNameValuePair param : p) {
				OrderUtils.logMessage("DBug", "Param : " + param.getName());
			}
			String URL = OrderSDK.getInstance().getApi_server() + "order/make.xml?"
					+ OrderUtils.getLanguageQuery(OrderManager.context);
			HttpResponse r = OrderManager.postForm(URL, p, OrderManager.context);

			InputStream response = OrderUtils.getResponseStream(r);

			this.response = ResponseParser2.parseCheckoutResponse(response);
			// A reply only counts as handled when its title has text after trimming; any other
			// reply, or any exception on the way, returns false with status left at 0.
			if (this.response != null
					&& this.response.getTitle() != null
					&& this.response.getTitle().trim().length() > 0) {
				this.status = this.response.getCount();
				message = this.response.getMessage();
				return true;
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return false;
	}

	/**
	 * Here the Boolean parameter status is the task result, while this.status is the server's
	 * code; the two are read separately below.
	 */
	protected void showResult(Boolean status) {

		// A failure shows a generic error toast; the chain below then matches no branch because
		// this.status is still 0.
		if (status == false) {
			Toast.makeText(
					OrderManager.context,
					OrderManager.context.getResources().getString(
							R.string.err_occurred), Toast.LENGTH_SHORT).show();
		}
		try {
			// Code 1 opens nothing; only the listeners are told.
			if (this.status == 1) {

			} else if (this.status == 2) {
				// Code 2 shows the delivery-closed dialog for this restaurant and sends a
				// DELIVERY_UNAVAILABLE tab notification as a local broadcast with the
				// "ZomatoOrder-Tab-Broadcast" action.
				DeliveryClosedDialogFragment dialog = DeliveryClosedDialogFragment
						.newInstance(0, params.getInt("res_id"), message);
				dialog.show(activity.getFragmentManager(),
						"DeliveryClosedDialog");

				ZNotification notification = new ZNotification();
				notification.setTabType("delivery");
				notification.setAction("DELIVERY_UNAVAILABLE");
				notification.setObjectId(params.getInt("res_id") + "");
				if (null != notification
						&& null != notification.getTabType()
						&& notification.getTabType().trim().length() > 0) {
					Intent intent = new Intent(
							"ZomatoOrder-" + "Tab" + "-Broadcast");
					intent.putExtra("tabNotification", notification);
					LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
				}

			} else if (this.status == 3 || this.status == 4) {
				// Codes 3 and 4: the tag lookup keeps a second order-changed dialog from opening
				// while one is shown; errors from showing it are ignored.
				if (activity.getFragmentManager().findFragmentByTag(
						"OrderChangedDialog") == null) {
					try {
						OrderChangedDialogFragment dialog = OrderChangedDialogFragment
								.newInstance(params, message);
						dialog.show(activity.getFragmentManager(),
								"OrderChangedDialog");
					} catch (Exception e) {

					}
				}
			} else if (this.status == 5) {
				// Code 5 shows a dialog that back cannot dismiss; OK starts a new task with
				// user_forced set to "1", and Cancel only dismisses.
				Dialog dialog = new AlertDialog.Builder(
						new ContextThemeWrapper(activity,
								R.style.ZomatoActionBarTheme)).setTitle(
						OrderManager.context.getResources().getString(
								R.string.quick_reorder_alert_title))
						.setMessage(message).setCancelable(false)
						.setPositiveButton(R.string.ok, new RetryClickListener(this))
						.setNegativeButton(R.string.dialog_cancel,new CancelClickListener(this))
						.create();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.show();

			} else if (this.status == 6) {
				// Code 6 falls back to the order_place_failed text when the reply had no message;
				// the OK button is handled by RaiseIssueRunnable built with this task.
				if (message == null || message.length() == 0)
					message = OrderManager.context.getResources().getString(
							R.string.order_place_failed);
				Dialog dialog = new AlertDialog.Builder(
						new ContextThemeWrapper(activity,
								R.style.ZomatoActionBarTheme)).setMessage(
						message).setCancelable(true).setPositiveButton(
						R.string.ok, new RaiseIssueRunnable(this)).show();

			}
		} catch (Exception e) {
			// Errors from building dialogs are logged and do not stop the listener calls below.
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		// Listeners always get request code 2100, the stored uid (0 if missing), the parsed
		// response and the Boolean result, whichever dialog was shown.
		for (AddressCallbacks cb : OrderManager.listeners)
			cb.onDataChanged(2100,
					OrderManager.prefs.getInt("uid", 0),
					0, response, 0, status, "");
	}
}
