/*
 * Shows a location popup for a profile record on the UI thread. The background step does no work,
 * so the task only defers showPopup to onPostExecute, which skips it once the fragment is marked
 * destroyed.
 */
package com.library.zomato.ordering.order;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.data.ProfileDetails;

class LocationBannerTask extends AsyncTask<Void, Void, Void> {

    ProfileDetails banner;
    String bannerText;
    private Bitmap bitmap;
    final RestaurantSearchFragment fragment;


    /**
     * The banner must be non-null: its email is read at once, replacing the placeholder object and
     * empty text set just before.
     */
    LocationBannerTask(RestaurantSearchFragment fragment, ProfileDetails banner) {
        super();
        this.banner = new ProfileDetails();
        this.bannerText = "";
        this.fragment = fragment;
        this.banner = banner;
        bannerText = this.banner.getEmail();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    public void onPostExecute(Void aBoolean) {
        showBanner(aBoolean);
    }

    public void showBanner(Void result) {
        try {
            if (!fragment.isDestroyed) {
                fragment.showPopup(banner, bitmap);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
