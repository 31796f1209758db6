/*
 * Asks the server to price the fragment's current order and copies the computed cost sections back
 * into it. onPreExecute swaps the cost breakdown for a spinner, disables the order button and
 * captures the phone text. fetchCart uses isDominos to pick the Dominos or generic cart endpoint,
 * then stores the status, priced Order, error code and message in fields. applyCart then takes one
 * of three paths: it refreshes the cost UI and re-enables the button, closes the activity on error
 * code 3, or starts a fresh CartLoadTask. These fields carry results from the worker thread to
 * applyCart.
 */
package com.library.zomato.ordering.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderJson;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.network.ResponseParser2;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class CartLoadTask extends AsyncTask<Void, Void, Void> {
	final PaymentDetailsFragment fragment;
	/**
	 * Priced order parsed from a "success" response; it stays null on failure or on an exception,
	 * which sends applyCart down the non-success path.
	 */
	Order order;
	String message;
	String status;
	/**
	 * Stays 0 unless a "failed" response carries a third element; applyCart treats only the value
	 * 3 specially.
	 */
	int errorCode;
	String phone = "";

	CartLoadTask(PaymentDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return fetchCart(params);
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		applyCart(aVoid);

	}

	@Override
	protected void onPreExecute() {
		// disable order button

		if (fragment.costContainer != null) {
			fragment.costContainer.findViewById(R.id.cost_container)
					.setVisibility(View.INVISIBLE);
			fragment.costContainer.findViewById(R.id.progress_container)
					.setVisibility(View.VISIBLE);
		}
		fragment.rootView.findViewById(R.id.action_button_progress)
				.setVisibility(View.VISIBLE);
		fragment.rootView.findViewById(R.id.action_button_text).setVisibility(
				View.GONE);
		fragment.rootView.findViewById(R.id.action_button).setEnabled(false);

		phone = fragment.phoneInput.getText().toString();
		super.onPreExecute();
	}

	protected Void fetchCart(Void... params) {
		String url;
		if (fragment.isDominos) {
			url = OrderSDK.getInstance().getApi_server()
					+ "order/dominos/calculate_dominos_cart.xml?"
					+ OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
		} else {
			url = OrderSDK.getInstance().getApi_server()
					+ "order/cart.xml?"
					+ OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
		}

		// A selected address with a positive id means delivery; a null address or an id of 0 or
		// less means pickup. For example, id 57 gives "delivery" and address_id "57", while no
		// address gives "pickup" and address_id "0".
		final String deliveryMode = fragment.selectedAddress != null
				&& fragment.selectedAddress.getId() > 0 ? "delivery"
				: "pickup";

		OrderUtils.logMessage("url", url);
		try {
			// order string
			String orderStr = new OrderJson(fragment.order).toString();

			List<NameValuePair> nvp = new ArrayList<NameValuePair>();

			// Only the Dominos endpoint receives the stored auth_key; the generic cart post omits
			// it.
			if (fragment.isDominos) {
				nvp.add(new BasicNameValuePair("auth_key", fragment.prefs
						.getString("auth_key", "")));
			}
			OrderUtils.logMessage("orderJson", orderStr);
			nvp.add(new BasicNameValuePair("order", orderStr));
			nvp.add(new BasicNameValuePair("res_id", fragment.restaurantId
					+ ""));
			nvp.add(new BasicNameValuePair("address_id", ""
					+ ((fragment.selectedAddress != null && fragment.selectedAddress
							.getId() > 0) ? fragment.selectedAddress.getId()
							: 0)));
			nvp.add(new BasicNameValuePair("delivery_mode", deliveryMode));
			nvp.add(new BasicNameValuePair("phone", phone));
			InputStream is = OrderUtils.getResponseStream(RequestSender.sendPost(url, nvp, fragment.activity));

			// The parsed array is positional: [0] status, [1] Order on success, and on failure [2]
			// an Integer error code and [3] a message. The length checks guard the optional slots,
			// so a failed reply of length 3 sets errorCode but leaves message null.
			Object[] cart = ResponseParser2.parseOrderStatus(is);
			status = (String) cart[0];
			if ("success".equals(status) && cart.length > 1) {
				order = (Order) cart[1];
			} else if ("failed".equals(status)) {
				if (cart.length > 2) {
					errorCode = (Integer) cart[2];
				}
				if (cart.length > 3) {
					message = (String) cart[3];
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return null;
	}

	protected void applyCart(Void aVoid) {

		// Once the fragment is destroyed the result is dropped and no new task is started.
		if (!fragment.isDestroyed) {
			// A cart counts as usable only if total and subtotal2 both have a non-null first entry
			// and that subtotal's total cost is positive. A zero-cost cart falls to the else
			// branch.
			if (order != null && order.getTotal() != null
					&& order.getTotal().size() > 0
					&& order.getTotal().get(0) != null
					&& order.getSubtotal2() != null
					&& order.getSubtotal2().size() > 0
					&& order.getSubtotal2().get(0) != null
					&& order.getSubtotal2().get(0).getTotal_cost() > 0) {
				// Only the priced sections are copied; the fragment keeps its own order object and
				// items.
				fragment.order.setSubtotal2(order.getSubtotal2());
				fragment.order.setSalt_discounts(order.getSalt_discounts());
				fragment.order.setTaxes(order.getTaxes());
				fragment.order.setCharges(order.getCharges());
				fragment.order.setTotal(order.getTotal());

				if (fragment.costContainer != null) {
					fragment.costContainer.findViewById(R.id.progress_container)
							.setVisibility(View.GONE);
					fragment.costContainer.findViewById(R.id.cost_container)
							.setVisibility(View.VISIBLE);
					fragment.updateCostBreakdown(fragment.costContainer);
				}

				// Totals and terms are refreshed after the cost sections are replaced, so they
				// read the new values.
				fragment.updateTotals();
				fragment.rootView.findViewById(R.id.action_button_progress)
						.setVisibility(View.GONE);
				fragment.rootView.findViewById(R.id.action_button_text)
						.setVisibility(View.VISIBLE);
				fragment.rootView.findViewById(R.id.action_button).setEnabled(
						true);

				fragment.setupTermsText();

			} else {

				// Error code 3 ends the screen, returning result code 3 and the server message
				// (possibly null) to the calling activity.
				if (errorCode == 3) {
					Intent intent = new Intent();
					intent.putExtra("message", message);
					fragment.activity.setResult(3, intent);
					fragment.activity.finish();

				} else {

					// retry until a usable cart comes back
					new CartLoadTask(fragment).executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
				}

			}

		}

	}

}
