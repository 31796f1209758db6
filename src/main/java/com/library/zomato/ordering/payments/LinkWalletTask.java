/*
 * Links a wallet by posting the stored reference id together with the code typed into the
 * fragment's OTP field, then parses the JSON reply on the worker thread. The status, message and
 * wallet fields carry the parsed reply from linkWallet to showResult. message starts as the
 * generic try-again text, so a failed or unreadable request still produces a toast. showResult
 * restores and hides the progress overlay, shows any non-blank message and finishes the activity;
 * it sets a result only for a wallet with a positive quantity.
 */
package com.library.zomato.ordering.payments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.parser.JsonReader;
import com.library.zomato.ordering.data.OrderOptions;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.network.ResponseParser2;
import com.library.zomato.ordering.order.PaymentDetailsFragment;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Background task that links a wallet by posting the auth reference id and the
 * entered auth code. If a wallet comes back, it is returned to the caller via
 * setResult; the activity finishes either way.
 */
class LinkWalletTask extends AsyncTask<String, Void, Void> {

    final CreateWalletFragment fragment;
    OrderOptions wallet;
    String status = "";
    String message;

    LinkWalletTask(CreateWalletFragment fragment) {
        this.fragment = fragment;
        // Resolved in the constructor on the calling thread. A reply carrying a message key
        // replaces it, and an empty message replaces it too, which suppresses the toast.
        message = fragment.activity.getResources().getString(R.string.error_try_again);
    }

    @Override
    protected Void doInBackground(String... params) {
        return linkWallet(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showResult(aVoid);
    }

    @Override
    protected void onPreExecute() {
        // Half alpha turns the overlay into a translucent cover for the duration of the request;
        // showResult sets it back to 1.
        fragment.rootView.findViewById(R.id.progress_container).setAlpha(.5f);
        fragment.rootView.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    protected Void linkWallet(String... params) {

        String uri = OrderSDK.getInstance().getApi_server() + "order/payments/link_wallet.xml?" + OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
        OrderUtils.logMessage("url", uri);
        // Any exception from the network call or the parsing is swallowed. wallet stays null and
        // message keeps its latest value, so showResult simply toasts and finishes the activity.
        try {
            List<NameValuePair> postData = new ArrayList<NameValuePair>();
            postData.add(new BasicNameValuePair("auth_reference_id", fragment.otpValue));
            // The code is read from the EditText inside doInBackground, so the task uses the text
            // present when it runs, not when it was created.
            postData.add(new BasicNameValuePair("auth_code", fragment.otpField.getText().toString()));
            OrderUtils.logMessage("link wallet", "auth_reference_id" + fragment.otpValue);
            JsonReader reader = OrderUtils.readResponse(OrderUtils.getResponseStream(RequestSender.sendPost(uri, postData, fragment.activity)));
            // Only the status, message and wallet keys are taken from the reply object; the loop
            // keeps going while expect(4) returns true.
            if (reader.expect(2)) {
                do {
                    String name = reader.asString(reader.nextName());
                    if (name.equals("status")) {
                        status = reader.asString(reader.nextValue());
                    } else if (name.equals("message")) {
                        message = reader.asString(reader.nextValue());
                    } else if (name.equals("wallet")) {
                        wallet = ResponseParser2.parseWallet(reader);
                    }
                } while (reader.expect(4));
            }
            reader.expect(1);
        } catch (Exception e) {

        }
        return null;
    }

    protected void showResult(Void result) {

        // When the fragment is no longer attached, nothing at all happens: no toast is shown, no
        // result is set and the activity is not finished.
        if (fragment.isAdded()) {
            fragment.rootView.findViewById(R.id.progress_container).setAlpha(1f);
            if (message != null && message.trim().length() > 0) {

                Toast.makeText(fragment.activity, message, Toast.LENGTH_LONG).show();
            }
            fragment.rootView.findViewById(R.id.progress_container).setVisibility(View.GONE);
            // A wallet whose getQuantity() is 0 or less counts as not linked, so the activity
            // finishes without setting any result.
            if (wallet != null && wallet.getQuantity() > 0) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("wallet", wallet);
                Intent returnIntent = new Intent();
                returnIntent.putExtras(bundle);
                // The wallet is carried as a Serializable extra under the key "wallet", paired
                // with PaymentDetailsFragment.WALLET_ADDED_RESULT as the result code.
                fragment.activity.setResult(PaymentDetailsFragment.WALLET_ADDED_RESULT, returnIntent);
                fragment.activity.finish();
            } else {

                fragment.activity.finish();
            }
        }
    }
}
