/*
 * First load of the user's saved addresses for the location screen. The background step tries the
 * cache for the address URL; a cached user with a nonzero id sets isLoading, and otherwise
 * getOrLoad is used. On success the UI step starts a UserAddressRefreshTask when isLoading is set
 * and the network is connected. It then shows the addresses and writes the alias and phone fields
 * to preferences, as the refresh task does.
 */
package com.library.zomato.ordering.order;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

class UserDataLoadTask extends AsyncTask
{

    final LocationSelectionFragment fragment;

    UserDataLoadTask(LocationSelectionFragment locationselectionfragment)
    {
        fragment = locationselectionfragment;
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadUserData((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onUserDataLoaded((Boolean)result);
    }

    protected Boolean loadUserData(Void... params)
    {
        String url = (new StringBuilder()).append(OrderSDK.getInstance().getApi_server()).append("order/address/get_user_addresses.xml?").append(OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext())).toString();
        OrderUtils.logMessage("url", (new StringBuilder()).append("").append(url).toString());
        fragment.user = (User)RequestWrapper.getCached(url, "UserData", -1);
        if (fragment.user != null && fragment.user.getId() != 0)
        {
            // A cached user was found; it gets refreshed after display
            fragment.isLoading = true;
        } else
        {
            fragment.user = (User)RequestWrapper.getOrLoad(url, "UserData", -1);
        }
        // A null user after both attempts returns false, and onUserDataLoaded then does nothing.
        if (fragment.user != null)
        {
            return Boolean.valueOf(true);
        } else
        {
            return Boolean.valueOf(false);
        }
    }

    protected void onUserDataLoaded(Boolean loaded)
    {
        if (loaded.booleanValue() && fragment.activity != null && fragment.isAdded())
        {
            // The refresh starts before showSavedAddresses runs; when it succeeds it sets
            // fragment.user again and redraws.
            if (fragment.isLoading && OrderUtils.isNetworkConnected(fragment.activity.getApplicationContext()))
            {
                (new UserAddressRefreshTask(fragment)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
            fragment.showSavedAddresses();
            SharedPreferences.Editor editor = fragment.prefs.edit();
            // Blank alias or phone values leave the stored preferences as they were.
            if (fragment.user.getDeliveryAlias() != null && fragment.user.getDeliveryAlias().trim().length() > 0)
            {
                editor.putString("delivery_alias", fragment.user.getDeliveryAlias());
            }
            if (fragment.user.get_phone() != null && fragment.user.get_phone().trim().length() > 0 && fragment.prefs != null)
            {
                editor.putString("phone", fragment.user.get_phone());
                editor.putBoolean("is_phone_verified", fragment.user.isPhoneVerified());
                editor.putInt("phone_country_id", fragment.user.getPhoneCountryId());
            }
            editor.commit();
        }
    }
}
