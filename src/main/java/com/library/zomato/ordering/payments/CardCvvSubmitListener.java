package com.library.zomato.ordering.payments;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.utils.OrderUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Pay button of the saved-card CVV screen: a CVV of three or four digits is sent with the saved
 * card to get a payment token, and the order is then placed with it.
 */
class CardCvvSubmitListener implements View.OnClickListener {

    final CardCVVFragment fragment;

    CardCvvSubmitListener(CardCVVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final String cvv = fragment.cvvField.getText().toString().trim();
        if (cvv.length() == 0) {
            Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.cvv_mandatory), Toast.LENGTH_SHORT).show();
            return;
        }
        if (cvv.length() < 3 || cvv.length() > 4) {
            Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.cvv_3digit_error), Toast.LENGTH_SHORT).show();
            return;
        }
        OrderUtils.hideKeyboard(fragment.activity, fragment.rootView);
        new AsyncTask<Void, Void, String[]>() {
            @Override
            protected String[] doInBackground(Void... voids) {
                List<NameValuePair> postData = new ArrayList<NameValuePair>();
                postData.add(new BasicNameValuePair("card_id", String.valueOf(fragment.cardId)));
                postData.add(new BasicNameValuePair("card_token", fragment.cardToken));
                postData.add(new BasicNameValuePair("cvv", cvv));
                return TokenizeCardTask.requestToken("order/payments/tokenize_card.xml?", postData, fragment.activity);
            }

            @Override
            protected void onPostExecute(String[] result) {
                if (fragment.isAdded()) {
                    TokenizeCardTask.placeOrderWithToken(fragment.activity, fragment.arguments, result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
