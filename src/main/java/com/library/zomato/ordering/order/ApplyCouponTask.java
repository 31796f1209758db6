/*
 * Sends a coupon code to the Dominos add-coupon endpoint on a worker thread and hands the parsed
 * voucher back to the payment fragment. onPreExecute dims and shows the progress overlay and
 * captures the phone field text on the UI thread. applyCoupon then posts the serialized order, the
 * coupon, the stored auth_key and that phone, and stores the parsed result in
 * fragment.appliedVoucher. applyCouponResult passes the returned value to showPromoResult. The
 * fragment's appliedVoucher is shared state that RemoveCouponTask also reads.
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
import com.library.zomato.ordering.network.ResponseParser;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ApplyCouponTask extends AsyncTask<Void, Void, RestaurantSummary> {
	final PaymentDetailsFragment fragment;
	String couponCode;
	String phone = "";

	public ApplyCouponTask(PaymentDetailsFragment fragment, String couponCode) {
		this.fragment = fragment;
		this.couponCode = couponCode;
	}

	protected void onPreExecute() {
		super.onPreExecute();
		fragment.rootView.findViewById(R.id.payment_detail_progress_container)
				.setAlpha(0.5f);
		fragment.rootView.findViewById(R.id.payment_detail_progress_container)
				.setVisibility(View.VISIBLE);
		// Read here rather than in doInBackground so the EditText is touched only on the UI
		// thread; the background post sends this captured value as the phone field.
		phone = fragment.phoneInput.getText().toString();

	}

	@Override
	protected RestaurantSummary doInBackground(Void... params) {
		return applyCoupon(params);
	}

	@Override
	protected void onPostExecute(RestaurantSummary aVoid) {
		applyCouponResult(aVoid);
	}

	protected RestaurantSummary applyCoupon(Void... params) {
		// The coupon code is appended to the query string as given and is also sent as the
		// voucher_code form field.
		String voucherUrl = OrderSDK.getInstance().getApi_server()
				+ "order/dominos/dominos_add_coupon.json?voucher_code="
				+ couponCode + OrderUtils.getLanguageQuery(fragment.activity);
		try {
			List<NameValuePair> nvList = new ArrayList<NameValuePair>();

			nvList.add(new BasicNameValuePair("order", new OrderJson(
					fragment.order).toString()));
			nvList.add(new BasicNameValuePair("voucher_code", couponCode));
			nvList.add(new BasicNameValuePair("auth_key", fragment.prefs
					.getString("auth_key", "")));
			nvList.add(new BasicNameValuePair("phone", phone));

			OrderUtils.logMessage("url", voucherUrl);
			InputStream is = OrderUtils.getResponseStream(RequestSender.sendPost(voucherUrl, nvList,
					fragment.activity));
			fragment.appliedVoucher = ResponseParser.parseVoucher(is);
		} catch (Exception ex) {
			ThrowableExtension.printStackTrace(ex);
		}
		// If sending or parsing throws, appliedVoucher is not overwritten, so the previous voucher
		// (possibly null) is returned and shown.
		return fragment.appliedVoucher;
	}

	protected void applyCouponResult(RestaurantSummary aVoid) {
		super.onPostExecute(aVoid);
		fragment.showPromoResult(aVoid);
	}
}
