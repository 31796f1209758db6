/*
 * Reloads the user's saved addresses after cached data was shown, then redraws and saves profile
 * fields. The background step requests the address URL through getOrLoad and stores a non-null
 * user in the fragment. The UI step calls showSavedAddresses and writes the delivery alias and
 * phone details to the fragment's preferences.
 */
package com.library.zomato.ordering.order;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

class UserAddressRefreshTask extends AsyncTask
{

    final LocationSelectionFragment fragment;

    UserAddressRefreshTask(LocationSelectionFragment locationselectionfragment)
    {
        fragment = locationselectionfragment;
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return refreshUserData((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onUserDataRefreshed((Boolean)result);
    }

    protected Boolean refreshUserData(Void... params)
    {
        try
        {
            String url = (new StringBuilder()).append(OrderSDK.getInstance().getApi_server()).append("order/address/get_user_addresses.xml?").append(OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext())).toString();
            OrderUtils.logMessage("updated url", url);
            // The loaded user is assigned to the fragment so the display uses the fresh data.
            User refreshedUser = (User)RequestWrapper.getOrLoad(url, "UserData", -1);
            if (refreshedUser != null)
            {
                fragment.user = refreshedUser;
                return Boolean.valueOf(true);
            }
        }
        catch (Exception exception)
        {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
        }
        return Boolean.valueOf(false);
    }

    protected void onUserDataRefreshed(Boolean refreshed)
    {
        // Nothing is shown or saved when the load failed, or when the fragment is not added or has
        // no activity.
        if (refreshed.booleanValue() && fragment.activity != null && fragment.isAdded())
        {
            fragment.showSavedAddresses();
            SharedPreferences.Editor editor = fragment.prefs.edit();
            // A blank alias is skipped, so the stored alias is not overwritten with an empty one.
            if (fragment.user.getDeliveryAlias() != null && fragment.user.getDeliveryAlias().trim().length() > 0)
            {
                editor.putString("delivery_alias", fragment.user.getDeliveryAlias());
            }
            // The phone, its verification flag and its country id are written together, and only
            // when the phone is non-blank.
            if (fragment.user.get_phone() != null && fragment.user.get_phone().trim().length() > 0 && fragment.prefs != null)
            {
                editor.putString("phone", fragment.user.get_phone());
                editor.putBoolean("is_phone_verified", fragment.user.isPhoneVerified());
                editor.putInt("phone_country_id", fragment.user.getPhoneCountryId());
            }
            // commit writes synchronously; when neither block ran, there are no changes to write.
            editor.commit();
        }
    }
}
