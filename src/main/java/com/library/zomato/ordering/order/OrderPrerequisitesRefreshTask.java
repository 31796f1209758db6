/*
 * Network-only reload of the same prerequisites, started after cached data was shown. The
 * background step fetches with the language and, when known, the coordinates. It caches a result
 * whose user id is positive and reports success when a user is present. The UI step then copies
 * the user, subzones and checkout data into the fragment and redraws.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserData2;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

class OrderPrerequisitesRefreshTask extends AsyncTask
{

    final LocationSelectionFragment fragment;

    OrderPrerequisitesRefreshTask(LocationSelectionFragment locationselectionfragment)
    {
        fragment = locationselectionfragment;
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return refreshPrerequisites((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onPrerequisitesRefreshed((Boolean)result);
    }

    protected Boolean refreshPrerequisites(Void... params)
    {
        try
        {
            String url = (new StringBuilder()).append(OrderSDK.getInstance().getApi_server()).append("order/address/get_user_addresses_with_subzones.xml?res_id=").append(fragment.resId).toString();
            OrderUtils.logMessage("update url", url);
            String languageUrl = (new StringBuilder()).append(url).append(OrderUtils.getLanguageQuery(fragment.activity)).toString();
            String requestUrl;
            if (fragment.orderSdk.lat != 0.0D || fragment.orderSdk.lon != 0.0D)
            {
                requestUrl = (new StringBuilder()).append(languageUrl).append("&lat=").append(fragment.orderSdk.lat).append("&lon=").append(fragment.orderSdk.lon).toString();
            } else
            {
                requestUrl = languageUrl;
            }
            // savedLocation is replaced by whatever the fetch returns, null included; only an
            // exception leaves the earlier value in place.
            fragment.savedLocation = (UserData2)RequestWrapper.fetchAndParse(requestUrl, "ORDER_PREREQUISITES", -1);
            if (fragment.savedLocation != null && fragment.savedLocation.getUser() != null && fragment.savedLocation.getUser().getId() > 0)
            {
                RequestWrapper.store(url, fragment.savedLocation, "ORDER_PREREQUISITES", -1);
            }
            if (fragment.savedLocation != null)
            {
                // fragment.user is written here on the background thread, and again by the UI
                // step.
                fragment.user = fragment.savedLocation.getUser();
                if (fragment.user != null)
                {
                    return Boolean.valueOf(true);
                }
            }
        }
        catch (Exception exception)
        {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
        }
        return Boolean.valueOf(false);
    }

    protected void onPrerequisitesRefreshed(Boolean refreshed)
    {
        // Success needs only a non-null user; subzones and checkout data are copied as they are,
        // even when null or empty.
        if (refreshed.booleanValue() && fragment.isAdded())
        {
            fragment.user = fragment.savedLocation.getUser();
            fragment.subzoneList = fragment.savedLocation.getDeliverySubzones();
            fragment.paymentMethods = fragment.savedLocation.getCheckoutData();
            fragment.showDeliverableAddresses();
        }
    }
}
