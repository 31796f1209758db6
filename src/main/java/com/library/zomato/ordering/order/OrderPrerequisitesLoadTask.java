/*
 * Loads the user's addresses, delivery subzones and checkout data for the fragment's restaurant.
 * The background step first reads a cached UserData2; a cached user with a nonzero id sets isBusy,
 * and otherwise it fetches from the network and caches a result with a positive user id. The UI
 * step copies a complete result into user, subzoneList and paymentMethods and shows it. When
 * isBusy is set and the network is up, it also starts an OrderPrerequisitesRefreshTask.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserData2;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

class OrderPrerequisitesLoadTask extends AsyncTask
{

    final LocationSelectionFragment fragment;

    OrderPrerequisitesLoadTask(LocationSelectionFragment locationselectionfragment)
    {
        fragment = locationselectionfragment;
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadPrerequisites((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onPrerequisitesLoaded((Void)result);
    }

    protected Void loadPrerequisites(Void... params)
    {
        try
        {
            // The cache key is this base URL, without language or coordinates, while the request
            // adds both, so one cached entry is shared across languages and locations.
            String url = (new StringBuilder()).append(OrderSDK.getInstance().getApi_server()).append("order/address/get_user_addresses_with_subzones.xml?res_id=").append(fragment.resId).toString();
            OrderUtils.logMessage("url", url);
            String languageUrl = (new StringBuilder()).append(url).append(OrderUtils.getLanguageQuery(fragment.activity)).toString();
            String requestUrl;
            // Coordinates are added only when at least one is nonzero; lat 0.0 together with lon
            // 0.0 counts as no location.
            if (fragment.orderSdk.lat == 0.0D && fragment.orderSdk.lon == 0.0D)
            {
                requestUrl = languageUrl;
            } else
            {
                requestUrl = (new StringBuilder()).append(languageUrl).append("&lat=").append(fragment.orderSdk.lat).append("&lon=").append(fragment.orderSdk.lon).toString();
            }
            // Cached prerequisites with a user are shown first and refreshed later
            fragment.savedLocation = (UserData2)RequestWrapper.getCached(url, "ORDER_PREREQUISITES", 86400);
            // A cached entry is accepted with any nonzero user id, while a fresh result is stored
            // only with a positive id.
            if (fragment.savedLocation != null && fragment.savedLocation.getUser() != null && fragment.savedLocation.getUser().getId() != 0)
            {
                fragment.isBusy = true;
            } else
            {
                fragment.savedLocation = (UserData2)RequestWrapper.fetchAndParse(requestUrl, "ORDER_PREREQUISITES", -1);
                // A response without a user, or with an id of zero or below, is not cached, so the
                // next load fetches again.
                if (fragment.savedLocation != null && fragment.savedLocation.getUser() != null && fragment.savedLocation.getUser().getId() > 0)
                {
                    RequestWrapper.store(url, fragment.savedLocation, "ORDER_PREREQUISITES", -1);
                }
            }
        }
        catch (Exception exception)
        {
            // Errors are only printed; savedLocation keeps whatever was last assigned, and
            // onPrerequisitesLoaded decides by its contents.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
        }
        return null;
    }

    protected void onPrerequisitesLoaded(Void result)
    {
        try
        {
            // The user, a non-empty subzone list and non-empty checkout items must all be present;
            // otherwise the fragment's fields stay unchanged and nothing is shown.
            if (fragment.isAdded() && fragment.savedLocation != null && fragment.savedLocation.getUser() != null && fragment.savedLocation.getDeliverySubzones() != null && !fragment.savedLocation.getDeliverySubzones().isEmpty() && fragment.savedLocation.getCheckoutData() != null && fragment.savedLocation.getCheckoutData().getItems() != null && !fragment.savedLocation.getCheckoutData().getItems().isEmpty())
            {
                // The refresh is queued before the fields are set; when it succeeds it sets them
                // again and redraws.
                if (fragment.isBusy && OrderUtils.isNetworkConnected(fragment.activity))
                {
                    (new OrderPrerequisitesRefreshTask(fragment)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
                fragment.user = fragment.savedLocation.getUser();
                fragment.subzoneList = fragment.savedLocation.getDeliverySubzones();
                fragment.paymentMethods = fragment.savedLocation.getCheckoutData();
                fragment.showDeliverableAddresses();
            }
        }
        catch (Exception exception)
        {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
        }
    }
}
