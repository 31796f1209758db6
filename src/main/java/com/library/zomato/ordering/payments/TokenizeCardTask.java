package com.library.zomato.ordering.payments;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.OrderManager;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.parser.JsonReader;
import com.library.zomato.ordering.utils.OrderUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a new card's details to the server, which keeps the card and answers with a card token;
 * the order is then placed with that token. Parameters, in order: first name, last name, cvv,
 * card number, expiry month, expiry year, card name, EMI option, phone.
 */
class TokenizeCardTask extends AsyncTask<String, Void, String[]> {

    final CardProcessFragment fragment;

    TokenizeCardTask(CardProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String[] doInBackground(String... params) {
        List<NameValuePair> postData = new ArrayList<NameValuePair>();
        postData.add(new BasicNameValuePair("first_name", params[0]));
        postData.add(new BasicNameValuePair("last_name", params[1]));
        postData.add(new BasicNameValuePair("cvv", params[2]));
        postData.add(new BasicNameValuePair("card_number", params[3]));
        postData.add(new BasicNameValuePair("expiry_month", params[4]));
        postData.add(new BasicNameValuePair("expiry_year", params[5]));
        postData.add(new BasicNameValuePair("card_name", params[6]));
        postData.add(new BasicNameValuePair("emi", params[7]));
        if (params[8] != null) {
            postData.add(new BasicNameValuePair("phone", params[8]));
        }
        String[] result = requestToken("order/payments/tokenize_card.xml?", postData, fragment.activity);
        result[3] = params[6];
        return result;
    }

    @Override
    protected void onPostExecute(String[] result) {
        if (fragment.isAdded()) {
            placeOrderWithToken(fragment.activity, fragment.arguments, result);
        }
    }

    /**
     * Posts to the API and reads status, message and card_token: {status, message, token, name}.
     */
    static String[] requestToken(String path, List<NameValuePair> postData, Activity activity) {
        String[] result = {"failed", "", "", ""};
        try {
            String url = OrderSDK.getInstance().getApi_server() + path + OrderUtils.getLanguageQuery(activity.getApplicationContext());
            OrderUtils.logMessage("url", url);
            JsonReader reader = OrderUtils.readResponse(OrderUtils.getResponseStream(RequestSender.sendPost(url, postData, activity)));
            if (reader.expect(2)) {
                do {
                    String name = reader.asString(reader.nextName());
                    if (name.equals("status")) {
                        result[0] = reader.asString(reader.nextValue());
                    } else if (name.equals("message")) {
                        result[1] = reader.asString(reader.nextValue());
                    } else if (name.equals("card_token")) {
                        result[2] = reader.asString(reader.nextValue());
                    }
                } while (reader.expect(4));
            }
            reader.expect(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A successful token places the order (request 2100) as a card payment; otherwise the server
     * message, or the generic error, is shown.
     */
    static void placeOrderWithToken(Activity activity, Bundle arguments, String[] result) {
        if ("success".equalsIgnoreCase(result[0]) && result[2] != null && result[2].trim().length() > 0) {
            Bundle bundle = arguments != null ? (Bundle) arguments.clone() : new Bundle();
            bundle.putString("card_token", result[2]);
            if (result[3] != null && result[3].length() > 0) {
                bundle.putString("card_name", result[3]);
            }
            if (!bundle.containsKey("payment_method_type")) {
                bundle.putString("payment_method_type", "card");
            }
            OrderManager.placeOrder(activity, bundle);
        } else {
            String message = result[1] != null && result[1].trim().length() > 0 ? result[1]
                    : activity.getResources().getString(R.string.error_try_again);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
