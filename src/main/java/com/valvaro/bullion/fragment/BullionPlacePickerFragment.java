/*
 * Map screen for choosing a bullion delivery point. The camera opens at zoom 15 on the user's
 * saved location, or on a fixed default point if there is none. Pressing pick turns the camera's
 * centre into a BullionLocation tagged with the vendor source and asks BullionApi whether it is
 * serviceable. A serviceable point goes on through emitCameraCenter; otherwise an analytics event
 * is logged and a dialog shows the server's message. Request errors are reported and shown as a
 * toast.
 */
package com.valvaro.bullion.fragment;

import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.location.component.fragment.BasePlacePickerFragment;
import com.zalreto.utilities.ErrorUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.dialog.LocationNotServiceableDialog;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.valvaro.bullion.R;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.model.BullionLocation;
import com.valvaro.bullion.helpers.AnalyticsTracker;

import in.garmefen.DebugLog;

public class BullionPlacePickerFragment extends BasePlacePickerFragment {

  /**
   * Fallback camera target used when no valid saved user location exists.
   */
  private static final double DEFAULT_LAT = 22.855929;
  private static final double DEFAULT_LNG = 78.881836;
  private static final String TAG = BullionPlacePickerFragment.class.getSimpleName();
  private String vendorSource;
  private BullionApi locationService;

  public static BullionPlacePickerFragment newInstance(String vendorSource) {
    Bundle args = new Bundle();
    BullionPlacePickerFragment fragment = new BullionPlacePickerFragment();
    args.putString("vendor_source", vendorSource);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle args) {
    super.onCreate(args);
    // Reads the vendor source, empty if absent, and fetches the API from the module's component.
    setupMapFragment();
  }

  private void setupMapFragment() {
    vendorSource = getArguments().getString("vendor_source", "");
    locationService = BullionModule.getInstance().component().getBullionApi();
  }

  @Override
  protected CameraUpdate getCameraUpdate() {
    UserLocation userLocation = StringUtils.getUserLocation();
    double lat = DEFAULT_LAT;
    double lng = DEFAULT_LNG;
    if (StringUtils.isValidLocation(userLocation)) {
      lat = userLocation.lat;
      lng = userLocation.lon;
    }
    // The same zoom level is used for the saved and the default location.
    return CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15);
  }

  @Override
  protected int getLocationOption() {
    return 0;
  }

  @Override
  protected void onPickButtonClicked() {
    BullionLocation location = setupMyLocationButton();
    // Set on the location before the call, so the request object carries the vendor source.
    location.vendorSource = vendorSource;
    // Progress is shown before the request and hidden in both the success and the error path.
    showProgress();
    checkServiceability(location);
  }

  private BullionLocation setupMyLocationButton() {
    // Takes the camera target, the point at the map's centre, as the picked position.
    LatLng latLng = map.getCameraPosition().target;
    return BullionLocation.fromLocation(latLng.latitude, latLng.longitude);
  }

  private void checkServiceability(BullionLocation location) {
    subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(
        locationService.checkServiceability(location)
    ).subscribe(serviceability -> {
          hideProgress();
          if (serviceability.isServiceable) {
            emitCameraCenter();
          } else {
            logUnserviceableLocation(location.latitude, location.longitude);
            LocationNotServiceableDialog.show(getChildFragmentManager(), TAG, serviceability.nonServiceableMessage);
          }
        },
        e -> {
          hideProgress();
          // A blank vendor source also logs the throwable for debugging; the error report and
          // toast follow in every case.
          if (StringUtils.isBlank(location.vendorSource)) {
            DebugLog.logThrowable(TAG, "Vendor Source is absent.", e);
          }
          // Reports under the place picker screen with category OTHER, action serviceability and
          // the error's type.
          AnalyticsTracker.reportErrorWithCode(BullionModule.getInstance().component().getPreferences(),
              "bullion_address_place_picker", "OTHER", "serviceability", ErrorUtils.errorType(e));
          ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong_try_again);
        }));
  }

  private void logUnserviceableLocation(double latitude, double longitude) {
    // Records the rejected latitude and longitude as the event's two descriptions, with the
    // popup-shown text as its event description.
    BullionModule.getInstance().component().getPreferences().onBasicClick(new ClickHandler.ClickEventBuilder()
        .setScreen("bullion_address_place_picker").setDesc1(String.valueOf(latitude))
        .setDesc2(String.valueOf(longitude)).setEventDesc(getString(R.string
            .tz_delivery_address_not_serviceable_popup_shown)));
  }
}
