/*
 * Posts a wallet top-up for the recharge fragment's wallet and amount, then acts on the parsed
 * reply on the UI thread. onPreExecute swaps the button text for a spinner and disables the
 * button. onPostExecute restores the button, hides the keyboard and branches on the reply. The
 * reply is an address object: a zip code of "failed" marks failure, and the primary flag decides
 * whether a dialog shows the landmark text. Otherwise, street and city carry the checkout and
 * response URLs for a payment web view.
 */
package com.library.zomato.ordering.order;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.AddressDetails2;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.network.ResponseParser2;
import com.library.zomato.ordering.payments.PaymentWebview;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class WalletRechargeTask extends AsyncTask<String, Void, Object> {

    final ExternalWalletRechargeFragment fragment;

    /**
     * Filled by submitRecharge and read again in onPostExecute, which uses this field rather than
     * its argument; it stays null if the request throws.
     */
    AddressDetails2 response;

    WalletRechargeTask(ExternalWalletRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(String... params) {
        return submitRecharge(params);
    }

    protected Object submitRecharge(String... params) {
        try {
            String url = OrderSDK.getInstance().getApi_server() + "addmoney.xml?" + OrderUtils.getLanguageQuery(fragment.activity);
            OrderUtils.logMessage("url", url);

            ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();

            nameValuePairs.add(new BasicNameValuePair("wallet_id", String.valueOf(fragment.wallet.getWalletId())));
            nameValuePairs.add(new BasicNameValuePair("wallet_type", fragment.wallet.getWalletType()));
            // The amount is a double, so it is sent with a decimal point, for example "500.0".
            nameValuePairs.add(new BasicNameValuePair("amount", String.valueOf(fragment.amount)));

            response = ResponseParser2.parseReauthResponse(OrderUtils.readResponse(RequestSender.sendPost(url, nameValuePairs, fragment.activity)));
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return response;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.rootView.findViewById(R.id.action_button_progress).setVisibility(View.VISIBLE);
        fragment.rootView.findViewById(R.id.action_button_text).setVisibility(View.GONE);
        fragment.actionButton.setEnabled(false);
    }

    @Override
    protected void onPostExecute(Object result) {
        // A task that finishes after the fragment is detached or destroyed returns before touching
        // any views.
        if (!fragment.isAdded() || fragment.destroyed) {
            return;
        }
        fragment.rootView.findViewById(R.id.action_button_progress).setVisibility(View.GONE);
        fragment.rootView.findViewById(R.id.action_button_text).setVisibility(View.VISIBLE);
        fragment.actionButton.setEnabled(true);

        fragment.hideKeyboard();



        if (response != null) {

            if ("failed".equals(response.getZipCode())) {

                // A failed reply with the primary flag false shows nothing, leaving only the
                // button re-enabled above.
                if (response.getPrimary()) {

                    new AlertDialog.Builder(new ContextThemeWrapper(fragment.activity, R.style.ZomatoActionBarTheme))
                            .setMessage((response.getLandmark() != null) ? response.getLandmark() : "").setCancelable(true).setPositiveButton(R.string.ok, new FinishOnOkListener(this))
                            .show();
                }

            } else {


                // Both URLs must be non-blank, otherwise no payment screen opens.
                if (response.getStreet() != null && response.getStreet().trim().length() > 0 && response.getCity() != null && response.getCity().trim().length() > 0) {

                    try {
                        PaymentWebview paymentWebview = new PaymentWebview();
                        Bundle args = new Bundle();
                        args.putString("checkout_url", response.getStreet());
                        args.putString("response_url", response.getCity());
                        args.putString("title", fragment.activity.getResources().getString(R.string.wallet_payment, fragment.wallet.getWalletName()));
                        paymentWebview.setArguments(args);

                        // The payment screen replaces the view with id fragment and is added to
                        // the back stack, so pressing back returns to the recharge screen.
                        fragment.activity.getFragmentManager().beginTransaction().replace(R.id.fragment, paymentWebview, PaymentWebview.class.getSimpleName()).addToBackStack(null).commit();

                    } catch (Exception e) {
                        // A transaction error is printed, and the user stays on the recharge
                        // screen.
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }
                }
            }
        }
    }
}
