package com.library.zomato.ordering.payments;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.parser.JsonReader;
import com.library.zomato.ordering.utils.OrderUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the server to add the wallet of the screen's type, which sends an OTP to the user. The
 * returned auth reference id is kept for LinkWalletTask. On a resend (firstRequest false) the
 * resend countdown starts again.
 */
class AddWalletTask extends AsyncTask<Void, Void, Boolean> {

    final CreateWalletFragment fragment;
    final boolean firstRequest;
    String status = "";
    String message = "";
    String authReferenceId = "";

    AddWalletTask(CreateWalletFragment fragment, boolean firstRequest) {
        this.fragment = fragment;
        this.firstRequest = firstRequest;
    }

    @Override
    protected void onPreExecute() {
        fragment.rootView.findViewById(R.id.progress_container).setAlpha(.5f);
        fragment.rootView.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        String uri = OrderSDK.getInstance().getApi_server() + "order/payments/add_wallet.xml?" + OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
        OrderUtils.logMessage("url", uri);
        try {
            List<NameValuePair> postData = new ArrayList<NameValuePair>();
            postData.add(new BasicNameValuePair("wallet_type", fragment.type));
            JsonReader reader = OrderUtils.readResponse(OrderUtils.getResponseStream(RequestSender.sendPost(uri, postData, fragment.activity)));
            if (reader.expect(2)) {
                do {
                    String name = reader.asString(reader.nextName());
                    if (name.equals("status")) {
                        status = reader.asString(reader.nextValue());
                    } else if (name.equals("message")) {
                        message = reader.asString(reader.nextValue());
                    } else if (name.equals("auth_reference_id")) {
                        authReferenceId = reader.asString(reader.nextValue());
                    }
                } while (reader.expect(4));
            }
            reader.expect(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return authReferenceId != null && authReferenceId.trim().length() > 0;
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        if (fragment.destroyed || !fragment.isAdded()) {
            return;
        }
        fragment.rootView.findViewById(R.id.progress_container).setAlpha(1f);
        fragment.rootView.findViewById(R.id.progress_container).setVisibility(View.GONE);
        if (sent) {
            fragment.otpSent = true;
            fragment.otpValue = authReferenceId;
            if (!firstRequest) {
                fragment.startResendTimer();
            }
        }
        if (message != null && message.trim().length() > 0) {
            Toast.makeText(fragment.activity, message, Toast.LENGTH_LONG).show();
        } else if (!sent) {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
        }
    }
}
