package com.library.zomato.ordering.order;

import android.os.AsyncTask;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

/**
 * Loads the user's saved addresses for the home locality search (cached copy first) and shows
 * them in the address book.
 */
class LocationDataTask extends AsyncTask<Void, Void, Boolean> {

    final ZomatoOrderingHome home;

    LocationDataTask(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        String url = OrderSDK.getInstance().getApi_server() + "order/address/get_user_addresses.xml?" + OrderUtils.getLanguageQuery(home.getApplicationContext());
        OrderUtils.logMessage("url", url);
        User user = (User) RequestWrapper.getCached(url, "UserData", -1);
        // A cached user with id 0 counts as absent.
        if (user == null || user.getId() == 0) {
            user = (User) RequestWrapper.getOrLoad(url, "UserData", -1);
        }
        if (user != null) {
            home.currentUser = user;
            return true;
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (loaded && !home.destroyed && home.currentUser.getAddresses() != null) {
            home.populateAddressList();
        }
    }
}
