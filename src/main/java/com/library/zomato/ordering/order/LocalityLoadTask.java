/*
 * Downloads the locality list for the current delivery subzone and position, then fills the
 * locality dropdown or shows an error view. onPreExecute swaps the form for a progress view.
 * doInBackground fetches and parses the data into the fragment's subzoneInfo. onPostExecute
 * restores the form on success, or shows a no-results view with a retry button only when there is
 * no network connection.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.MenuCategory;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

class LocalityLoadTask extends AsyncTask<Void, Void, Boolean> {
    final DominosAddUserAddressFragment fragment;

    LocalityLoadTask(DominosAddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.rootView.findViewById(R.id.add_user_progress_container).setAlpha(1.0f);
        fragment.rootView.findViewById(R.id.add_user_progress_container).setVisibility(View.VISIBLE);
        fragment.rootView.findViewById(R.id.addressLayout).setVisibility(View.GONE);
        fragment.rootView.findViewById(R.id.no_results_container).setVisibility(View.GONE);

    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadLocalities(params);
    }

    /**
     * Runs on a worker thread. Success means the parsed result is non-null, and any exception is
     * printed and reported as failure.
     */
    protected Boolean loadLocalities(Void... params) {
        Boolean isSuccess = false;
        try {
            // The query carries the subzone id, the current latitude and longitude, and a language
            // suffix from OrderUtils.
            String url = OrderSDK.getInstance().getApi_server() + "order/dominos/dominos_localities.json?delivery_subzone_id=" + fragment.sdk.deliverySubzoneId + "&presentlat=" + fragment.sdk.lat + "&presentlon=" + fragment.sdk.lon + OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
            OrderUtils.logMessage("url", url);
            fragment.subzoneInfo = (MenuCategory) RequestWrapper.fetchAndParse(url, "SEARCH_DOMINOS_LOCATION_SUGGESTIONS", -1);
            if (fragment.subzoneInfo != null)
                isSuccess = true;
            else
                isSuccess = false;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            isSuccess = false;
        }
        return isSuccess;
    }

    protected void onPostExecute(Boolean isSuccess) {
        showLocalities(isSuccess);
    }

    protected void showLocalities(Boolean isSuccess) {
        // The fragment may have been detached while the request ran, so views are touched only
        // while it is still added.
        if (fragment.isAdded()) {
            fragment.rootView.findViewById(R.id.add_user_progress_container).setVisibility(View.GONE);
            if (isSuccess) {
                fragment.rootView.findViewById(R.id.addressLayout).setVisibility(View.VISIBLE);
                // The adapter is built from the freshly loaded items and kept in the fragment's
                // helper field before it is attached to the locality input.
                fragment.helper = new LocalityArrayAdapter(fragment, fragment.activity.getApplicationContext(), R.layout.ordering_cuisines_locality_list, fragment.subzoneInfo.getItems());
                fragment.cityName = (fragment.subzoneInfo.getName());
                fragment.subzoneInput.setAdapter(fragment.helper);
                fragment.subzoneInput.requestFocus();
            } else {
                fragment.rootView.findViewById(R.id.no_results_container).setVisibility(View.VISIBLE);
                View retryContainer = fragment.rootView.findViewById(R.id.retry_container);
                // Without a connection the user gets a retry button. With one, the failure is
                // shown as an empty result and the retry button is hidden.
                if (!OrderUtils.isNetworkConnected(fragment.activity.getApplicationContext())) {
                    ((TextView) fragment.rootView.findViewById(R.id.empty_text)).setText(fragment.getResources().getString(R.string.no_internet_message));
                    ((TextView) fragment.rootView.findViewById(R.id.empty_icon)).setText("?");
                    retryContainer.setVisibility(View.VISIBLE);
                    // The retry button is a square one-seventh of the screen width, for example
                    // 1080/7 = 154 px.
                    retryContainer.getLayoutParams().height = fragment.screenWidth / 7;
                    retryContainer.getLayoutParams().width = fragment.screenWidth / 7;
                    fragment.rootView.findViewById(R.id.empty_text).setPadding(fragment.screenWidth / 20, 0, fragment.screenWidth / 20, fragment.screenWidth / 20);
                    retryContainer.setOnClickListener(new RetryClickListener2(this));
                } else {
                    retryContainer.setVisibility(View.GONE);
                    ((TextView) fragment.rootView.findViewById(R.id.empty_icon)).setText("7");
                    ((TextView) fragment.rootView.findViewById(R.id.empty_text)).setText(fragment.getResources().getString(R.string.nothing_here));
                }
            }
        }
    }

    /**
     * Starts a new instance, since an AsyncTask can be executed only once. The progress view from
     * onPreExecute appears again while it loads.
     */
    void retryLoad() {
        new LocalityLoadTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
