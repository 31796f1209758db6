package com.cyveria.android;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.List;
import java.util.Locale;

public final class LocationTracker
{
    Context context;
    LocationManager locationManager;
    LocationUpdateListener listener;

    public LocationTracker(Context pContext)
    {
        context = pContext;
    }

    /**
     * Returns the first last-known location from the enabled providers.
     * @return Last known location, or null
     */
    final Location getLastKnownLocation()
    {
        LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are checked, in the order the manager lists them; the first
        // non-null fix wins.
        List<String> providers = lm.getProviders(true);

        Location l = null;
        for (String provider : providers)
        {
            l = lm.getLastKnownLocation(provider);
            if (l != null)
            {
                break;
            }
        }
        return l;
    }

    final void updateLocationStats(Boolean pSuccess)
    {
        try
        {
            final Boolean success = pSuccess;
            // User location info is sent only on success when no check is due. App user stats are
            // always recorded.
            if(!CyveriaManager.isCheckDue(true) && success) {
                new ApiClient(context).executeAction(SdkUtils.ApiEndpoint.UpdateUserLocationInfo, null);
            }
            new ApiClient(context).executeAction(SdkUtils.ApiEndpoint.RecordAppUserStats, null);
        }
        catch (Exception e)
        {}
    }

    final class ReverseGeocodeTask extends AsyncTask<Object, Integer, Object>
    {
        Location location;

        public ReverseGeocodeTask(Location pLocation)
        {
            location = pLocation;
        }

        @Override
        protected final Object doInBackground(Object... arg0)
        {
            boolean success = reverseGeocode(location);
            return success;
        }

        @Override
        protected final void onPostExecute(Object result)
        {
            Boolean success = (Boolean)result;
            updateLocationStats(success);
        }
    }

    protected final boolean reverseGeocode(Location pLoc)
    {
        try
        {
            // A null location falls back to the last known one. Returns false when no address is
            // found or geocoding throws.
            Location l = pLoc == null ? getLastKnownLocation() : pLoc;
            if (l != null)
            {
                Geocoder g = new Geocoder(context, Locale.ENGLISH);
                List<Address> addresses = g.getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0)
                {
                    Address a = addresses.get(0);
                    String offerAddress = "";
                    // Address line 0 is included only when the max index is above 0, and line 1
                    // only when it is above 1.
                    offerAddress += a.getMaxAddressLineIndex() > 0 ? a.getAddressLine(0) + ", " : "";
                    offerAddress += a.getMaxAddressLineIndex() > 1 ? a.getAddressLine(1) : "";
                    SessionStore.setOfferDetails(offerAddress, a.getLocality(), a.getAdminArea(), a.getCountryName(),
                            a.getSubLocality());
                    return true;
                }
            }
        }
        catch (Exception e)
        {}
        return false;
    }

    public final class LocationUpdateListener implements LocationListener
    {
        @Override
        public final void onLocationChanged(Location location)
        {
            try
            {
                // Handles a single update: the listener is removed and both fields are cleared, so
                // later callbacks find them null and do nothing.
                if (locationManager != null && listener != null)
                {
                    if (location != null)
                    {
                        new ReverseGeocodeTask(location).execute();
                    }
                    else
                    {
                        updateLocationStats(false);
                    }

                    locationManager.removeUpdates(listener);
                    locationManager = null;
                    listener = null;

                }
            }
            catch (Exception e)
            {
                updateLocationStats(false);
            }
        }

        @Override
        public final void onProviderDisabled(String provider)
        {}

        @Override
        public final void onProviderEnabled(String provider)
        {}

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras)
        {}
    }
}
