/*
 * Asks the Dominos remove-coupon endpoint to drop the voucher held in the fragment's
 * appliedVoucher, and starts the request again whenever the server does not confirm removal.
 * removeCoupon posts the voucher label, the stored auth_key and the voucher's count as the coupon
 * line id, then returns the parsed status. onCouponRemoved acts only while the fragment is still
 * attached.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.network.ResponseParser;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class RemoveCouponTask extends AsyncTask<Void, Void, Boolean> {
	final PaymentDetailsFragment fragment;

	public RemoveCouponTask(PaymentDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return removeCoupon(params);
	}

	@Override
	protected void onPostExecute(Boolean aVoid) {
		onCouponRemoved(aVoid);
	}

	protected Boolean removeCoupon(Void... params) {
		// Starts false, so any exception while building or sending the request, including one from
		// a null appliedVoucher, is reported as not removed.
		Boolean updated = false;
		String voucherUrl = OrderSDK.getInstance().getApi_server()
				+ "order/dominos/dominos_remove_coupon.json?"
				+ OrderUtils.getLanguageQuery(fragment.activity);
		try {
			List<NameValuePair> nvList = new ArrayList<NameValuePair>();

			nvList.add(new BasicNameValuePair("voucher_code", fragment.appliedVoucher.getLabel()));
			nvList.add(new BasicNameValuePair("auth_key", fragment.prefs
					.getString("auth_key", "")));
			nvList.add(new BasicNameValuePair("coupon_line_id", fragment.appliedVoucher.getCount()+""));

			OrderUtils.logMessage("url", voucherUrl);
			InputStream is = OrderUtils.getResponseStream(RequestSender.sendPost(voucherUrl, nvList,
					fragment.activity));
			updated = ResponseParser.parseStatus(is);
		} catch (Exception ex) {
			ThrowableExtension.printStackTrace(ex);
		}
		return updated;
	}

	protected void onCouponRemoved(Boolean aVoid) {
		super.onPostExecute(aVoid);
		// No new task is scheduled once the fragment is destroyed or detached; a true result ends
		// the chain with no UI change.
		if (!fragment.isDestroyed && fragment.isAdded()) {
			// retry until the coupon is removed
			if (!aVoid) {
				(new RemoveCouponTask(fragment)).executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			}
		}

	}
}
