package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserData2;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

/**
 * Loads the user's addresses with the restaurant's delivery subzones for the address selection
 * screen, showing the spinner meanwhile and the retry view when nothing could be loaded.
 */
class LoadUserDataTask extends AsyncTask<Void, Void, Boolean> {

    final AddressSelectionFragment fragment;

    LoadUserDataTask(AddressSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        fragment.rootView.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        fragment.rootView.findViewById(R.id.no_data_container).setVisibility(View.GONE);
        fragment.rootView.findViewById(R.id.addresses_container_scroll).setVisibility(View.GONE);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            OrderSDK sdk = OrderSDK.getInstance();
            String url = sdk.getApi_server() + "order/address/get_user_addresses_with_subzones.xml?res_id=" + fragment.restaurantId
                    + OrderUtils.getLanguageQuery(fragment.activity);
            // Coordinates of exactly 0,0 are treated as unknown and are not sent.
            if (sdk.lat != 0.0D || sdk.lon != 0.0D) {
                url = url + "&lat=" + sdk.lat + "&lon=" + sdk.lon;
            }
            OrderUtils.logMessage("url", url);
            UserData2 data = (UserData2) RequestWrapper.loadResponse(url, "ORDER_PREREQUISITES", -1);
            if (data != null && data.getUser() != null && data.getUser().getId() > 0) {
                fragment.userData = data;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.rootView.findViewById(R.id.progress_container).setVisibility(View.GONE);
        if (loaded) {
            fragment.user = fragment.userData.getUser();
            fragment.subzones = fragment.userData.getDeliverySubzones();
            if (fragment.userData.getCheckoutData() != null) {
                fragment.checkoutData = fragment.userData.getCheckoutData();
            }
            fragment.rootView.findViewById(R.id.no_data_container).setVisibility(View.GONE);
            fragment.rootView.findViewById(R.id.addresses_container_scroll).setVisibility(View.VISIBLE);
            fragment.loadAddresses(false, true);
        } else {
            fragment.rootView.findViewById(R.id.no_data_container).setVisibility(View.VISIBLE);
        }
    }
}
