/*
 * Checks a voucher code against the generic voucher-validation endpoint for a given restaurant and
 * payment method, then hands the parsed result to the payment fragment. The voucher code,
 * restaurant id and payment method travel in the query string. The serialized order, the voucher
 * code and the phone captured in onPreExecute go as form fields, and no auth_key is sent. The
 * parsed result is stored in the fragment's appliedVoucher and also returned, so onVoucherResult
 * and later readers of that field see the same object.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderJson;
import com.library.zomato.ordering.data.RestaurantSummary;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.network.ResponseParser2;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ValidateVoucherTask extends AsyncTask<Void, Void, RestaurantSummary> {
	final PaymentDetailsFragment fragment;
	String voucherCode;
	String restaurantId;
	String paymentMethod;
	String phone = "";

	public ValidateVoucherTask(PaymentDetailsFragment fragment,
			String voucherCode, String restaurantId, String paymentMethod) {
		this.fragment = fragment;
		this.voucherCode = voucherCode;
		this.restaurantId = restaurantId;
		this.paymentMethod = paymentMethod;
	}

	protected void onPreExecute() {
		super.onPreExecute();
		fragment.rootView.findViewById(R.id.payment_detail_progress_container)
				.setAlpha(0.5f);
		fragment.rootView.findViewById(R.id.payment_detail_progress_container)
				.setVisibility(View.VISIBLE);
		// Captured on the UI thread before the background post, which sends it as the phone field.
		phone = fragment.phoneInput.getText().toString();

	}

	@Override
	protected RestaurantSummary doInBackground(Void... params) {
		return checkVoucher(params);
	}

	@Override
	protected void onPostExecute(RestaurantSummary aVoid) {
		onVoucherResult(aVoid);
	}

	protected RestaurantSummary checkVoucher(Void... params) {
		// The values are concatenated without encoding, and the language query is appended last,
		// after payment_method.
		String voucherUrl = OrderSDK.getInstance().getApi_server()
				+ "order/voucher/is_voucher_valid.xml?voucher_code="
				+ voucherCode + "&tab_type=ONLINE_ORDERING&res_id="
				+ restaurantId + "&payment_method=" + paymentMethod
				+ OrderUtils.getLanguageQuery(fragment.activity);
		OrderUtils.logMessage("url", voucherUrl);
		try {
			List<NameValuePair> nvList = new ArrayList<NameValuePair>();

			nvList.add(new BasicNameValuePair("order", new OrderJson(
					fragment.order).toString()));
			nvList.add(new BasicNameValuePair("voucher_code", voucherCode));
			nvList.add(new BasicNameValuePair("phone", phone));
			InputStream is = OrderUtils.getResponseStream(RequestSender.sendPost(voucherUrl, nvList,
					fragment.activity));
			// On an exception the earlier appliedVoucher is kept, and null is returned to the
			// handler.
			fragment.appliedVoucher = ResponseParser2.parseVoucherStream(is);
		} catch (Exception ex) {
			ThrowableExtension.printStackTrace(ex);
			return null;
		}
		return fragment.appliedVoucher;
	}

	protected void onVoucherResult(RestaurantSummary aVoid) {
		super.onPostExecute(aVoid);
		// showPromoResult is called with null when the check threw.
		fragment.showPromoResult(aVoid);
	}
}
