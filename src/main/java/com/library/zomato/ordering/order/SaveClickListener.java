package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.network.ResponseParser2;
import com.library.zomato.ordering.utils.OrderUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * Save button of the add-address form. The subzone, the address and the alias are required (their
 * labels carry a "*"); a valid form is sent to the server, and the saved address goes back to the
 * caller as an ADD_ADDRESS result.
 */
class SaveClickListener implements View.OnClickListener {

    final AddUserAddressFragment fragment;

    SaveClickListener(AddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
        // Every check runs, so all missing fields are flagged at once.
        boolean canSave = true;
        String address = fragment.addressLine1.getText().toString().trim();
        String alias = fragment.aliasInput.getText().toString().trim();
        if (fragment.deliverySubzoneId < 1) {
            canSave = false;
            fragment.subzoneError.setVisibility(View.VISIBLE);
        }
        if (address.length() == 0) {
            canSave = false;
            fragment.addressLine1.setError(fragment.getString(R.string.enter_address));
        }
        if (alias.length() == 0) {
            canSave = false;
            fragment.aliasInput.setError("*");
        }
        if (canSave) {
            new SaveAddressTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, address, alias,
                    fragment.instructionsInput.getText().toString().trim());
        }
    }

    /**
     * Posts the address (args: address, alias, instructions); an edited address keeps its id.
     */
    static class SaveAddressTask extends AsyncTask<String, Void, UserAddress> {

        final AddUserAddressFragment fragment;

        SaveAddressTask(AddUserAddressFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected void onPreExecute() {
            fragment.saveButton.setEnabled(false);
        }

        @Override
        protected UserAddress doInBackground(String... args) {
            try {
                String url = OrderSDK.getInstance().getApi_server() + "order/address/add_user_address.xml?" + OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
                ArrayList<NameValuePair> params = new ArrayList<>();
                if (fragment.userAddress != null && fragment.userAddress.getId() > 0) {
                    params.add(new BasicNameValuePair("address_id", "" + fragment.userAddress.getId()));
                }
                params.add(new BasicNameValuePair("address", args[0]));
                params.add(new BasicNameValuePair("alias", args[1]));
                params.add(new BasicNameValuePair("instructions", args[2]));
                params.add(new BasicNameValuePair("delivery_subzone_id", "" + fragment.deliverySubzoneId));
                if (fragment.resId > 0) {
                    params.add(new BasicNameValuePair("res_id", "" + fragment.resId));
                }
                OrderUtils.logMessage("url", url);
                UserAddress saved = ResponseParser2.parseAddress(OrderUtils.readResponse(OrderUtils.readResponse(RequestSender.sendPost(url, params, fragment.activity))));
                if (saved != null && saved.getId() > 0) {
                    if (saved.getDeliverySubzoneName() == null || saved.getDeliverySubzoneName().length() == 0) {
                        saved.setDeliverySubzoneName(fragment.subzoneName);
                    }
                    return saved;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(UserAddress saved) {
            if (!fragment.isAdded()) {
                return;
            }
            fragment.saveButton.setEnabled(true);
            if (saved == null) {
                Toast.makeText(fragment.activity, R.string.could_not_connect, Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle result = new Bundle();
            result.putString("action", "ADD_ADDRESS");
            result.putSerializable("address", saved);
            if (fragment.activity instanceof ZFragmentContainerActivity) {
                ((ZFragmentContainerActivity) fragment.activity).handleResultBundle(result);
            }
        }
    }
}
