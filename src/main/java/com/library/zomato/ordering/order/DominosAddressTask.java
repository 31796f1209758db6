/*
 * Posts the address form's fields in the background and turns the parsed reply into either
 * navigation to the delivery menu or a toast. onPreExecute shows a half-transparent progress
 * overlay, and fetchDominosStores builds the parameters from its varargs and from fragment state.
 * handleResult then hides the overlay and reads a three-slot array: an id sent as res_id at index
 * 0, a serializable address at index 1, and a message at index 2.
 */
package com.library.zomato.ordering.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.network.ResponseParser;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class DominosAddressTask extends AsyncTask<String, Void, Object[]> {

    final DominosAddUserAddressFragment fragment;
    String[] addressArgs;
    ArrayList<NameValuePair> params = new ArrayList<>();

    DominosAddressTask(DominosAddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object[] doInBackground(String... params) {
        return fetchDominosStores(params);
    }

    @Override
    public void onPostExecute(Object[] result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        (fragment.rootView.findViewById(R.id.add_user_progress_container)).setAlpha(0.5f);
        fragment.rootView.findViewById(R.id.add_user_progress_container).setVisibility(View.VISIBLE);
    }

    protected Object[] fetchDominosStores(String... params) {
        // Default returned when the request throws: id 0, no address and the could-not-connect
        // text, which handleResult shows as a toast.
        Object[] address = new Object[] {0 , null, fragment.activity.getResources().getString(R.string.could_not_connect)};
        addressArgs = params;
        try {
            String url = OrderSDK.getInstance().getApi_server() + "order/dominos/dominos_store.json?" + OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());

            OrderUtils.logMessage("url", url);

            // The phone is sent only when it is non-blank and the verified flag is true, and a
            // missing flag counts as true.
            if(fragment.prefs.getBoolean("is_phone_verified", true) && fragment.prefs.getString("phone", "").trim().length() > 0)
                this.params.add(new BasicNameValuePair("phone", fragment.prefs.getString("phone", "")));

            // params[0] and params[1] are always read, while params[2] and params[3] are read only
            // when the matching area input has text, so callers must pass four values whenever
            // either area is filled.
            this.params.add(new BasicNameValuePair("flat_no", params[0]));
            this.params.add(new BasicNameValuePair("street_add", params[1]));
            if (!"".equals(fragment.area1Input.getText().toString().trim()))
                this.params.add(new BasicNameValuePair("area1", params[2]));
            if (!"".equals(fragment.area2Input.getText().toString().trim()))
                this.params.add(new BasicNameValuePair("area2", params[3]));
            this.params.add(new BasicNameValuePair("locality", "" + fragment.subzoneId));
            // A sublocality id of 0 means none, so the parameter is left out.
            if (fragment.subLocalityId != 0)
                this.params.add(new BasicNameValuePair("sublocality", "" + fragment.subLocalityId));

            this.params.add(new BasicNameValuePair("city", fragment.cityName));

            OrderUtils.logMessage("nameValuePairs", this.params.toString());

            // Any exception from the network call or the parser leaves address at its default.
            address = ResponseParser.parseLoginResponse(OrderUtils.readResponse(RequestSender.sendPost(url, this.params ,fragment.getActivity())), fragment.prefs);

        }catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

        return address;
    }

    public void handleResult(Object[] result) {
        // A result that arrives after the fragment is detached is dropped, so no view lookups run
        // on a removed fragment.
        if(fragment.isAdded()) {
            fragment.rootView.findViewById(R.id.add_user_progress_container).setVisibility(View.GONE);

            // A non-null address at index 1 marks success, and the cast of index 0 assumes the
            // parser stored an Integer there.
            if (result != null && result.length > 1 && result[1] != null) {
                OrderUtils.hideKeyboard(fragment.activity, fragment.getView());
                Intent i = new Intent(fragment.activity, DeliveryMenuActivity.class);
                Bundle b=new Bundle();
                i.putExtra("res_id", (Integer) result[0]);
                b.putSerializable("selectedAddress", (Serializable) result[1]);
                b.putInt("REQUEST_CODE", 1901);
                b.putString("source", "fromHome");
                b.putBoolean("is_dominos", true);
                i.putExtras(b);

                // The menu activity is started with request code 120, and the container is then
                // finished with the same bundle, so the caller also receives the selected address.
                fragment.startActivityForResult(i, 120);
                ((ZFragmentContainerActivity)fragment.activity).finishWithAddressSelected(b);

            } else if (result != null && result.length > 2 && result[2] != null) {
                // Otherwise the message at index 2 is shown, and only a result without one gets
                // the generic retry text.
                Toast.makeText(fragment.activity, result[2].toString(), Toast.LENGTH_SHORT).show();
            }
            else
                Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
