/*
 * Loads the home services listing for one category through the lifecycle-aware LCE presenter base.
 * Each fetch builds a request payload from the user's current location and the category IDs given
 * to the constructor, and it returns the API's observable directly. No caching is done, and no
 * result is treated as empty.
 */
package com.valvaro.affiliate.financialservices.presenters;

import com.zalreto.controller.UserManager;
import com.valvaro.affiliate.financialservices.FinancialServicesApplication;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;
import com.valvaro.affiliate.financialservices.network.api.FinancialServicesApi;
import com.valvaro.affiliate.financialservices.views.HomeServicesView;

import rx.Observable;

import in.garmefen.mvp.lce.LcePresenter;

import java.util.HashMap;

public class HomeServicesListPresenter extends LcePresenter<HomeServicesView, HomeServicesListModel> {

  private static final String LAT_KEY = "lat";
  private static final String LONG_KEY = "long";
  private static final String ID_KEY = "id";
  private static final String SUPER_CATEGORY_ID_KEY = "superCategoryId";
  private int categoryId;
  private String superCategoryId;
  /**
   * The API comes from the application component at construction, so the application instance must
   * already exist when this presenter is created.
   */
  private FinancialServicesApi service;

  public HomeServicesListPresenter(int categoryId, String superCategoryId) {
    this.categoryId = categoryId;
    this.superCategoryId = superCategoryId;
    service = FinancialServicesApplication.getInstance().component().getPresenter();
  }

  /**
   * Null here, together with saveData returning null, means every load goes to the network.
   */
  @Override public Observable<HomeServicesListModel> fetchCachedData() {
    return null;
  }

  @Override public Observable<HomeServicesListModel> fetchData() {
    HashMap<String, Object> payload = new HashMap<>();
    // A missing location is sent as 0.0 for both coordinates rather than leaving the keys out. For
    // example, a latitude of 12.5 is sent as the string "12.5".
    double lat = UserManager.getInstance().getLocation() == null ? 0.0 : UserManager.getInstance().getLocation().lat;
    double lon = UserManager.getInstance().getLocation() == null ? 0.0 : UserManager.getInstance().getLocation().lon;
    payload.put(LAT_KEY, String.valueOf(lat));
    payload.put(LONG_KEY, String.valueOf(lon));
    // The category ID is stored as an Integer while the coordinates are strings, so the payload
    // mixes value types.
    payload.put(ID_KEY, categoryId);
    payload.put(SUPER_CATEGORY_ID_KEY, superCategoryId);
    return service.getHomeServicesListing(payload);
  }

  @Override public Observable<Boolean> saveData(HomeServicesListModel homeServicesListModel) {
    return null;
  }

  /**
   * Returns false for every model, so no loaded model is reported as empty.
   */
  @Override public boolean isEmpty(HomeServicesListModel homeServicesListModel) {
    return false;
  }
}
