/*
 * Drives the home services landing screen. fetchData reads the current location and combines the
 * grid request with the ad request through LandingWrapperCombiner into one landing wrapper
 * delivered on the main thread; LandingErrorMapper turns ad failures into null so the grid still
 * loads. loadAds turns ad responses into explore offers, caches them and replaces the shared
 * adOffers list, which setLoadingVisible tracks and shows. onLandingLoaded and refreshLanding turn
 * the wrapper into ViewItemModel rows through buildSections: type 1 is banners, 2 a category grid,
 * 3 a separator, 4 a collection and 5 the trailing row.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.zalreto.dfp.AdCache;
import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.LandingContract;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesGridPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridModelWrapper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridModelWrapperList;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2LandingModelWrapper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandingPresenter extends LandingContract.LandingPresenter {

  private static final String ZERO_FLAG = "0";
  private static final String ONE_FLAG = "1";
  static final String TAG = LandingPresenter.class.getSimpleName();
  private HomeServicesGridPresenter dataSource;
  private String categoryId;
  /**
   * Package-visible so LandingErrorMapper can read the service version. It is also used for the
   * landing emptiness check in fetchLanding.
   */
  HomeServicesV2Helper validator;
  /**
   * Offers currently shown. It starts as a copy of the constructor's offers, and each non-empty ad
   * load replaces its contents in place.
   */
  private List<AdExploreOffer> adOffers;

  
  public boolean isValid(Object data) {
    return !isEmpty((HomeServicesV2LandingModelWrapper) data);
  }

  
  public Observable createObservable(Object data) {
    return saveData((HomeServicesV2LandingModelWrapper) data);
  }

  public LandingPresenter(HomeServicesGridPresenter dataSource, String categoryId,
      List<AdExploreOffer> initialAdOffers) {
    this.dataSource = dataSource;
    this.categoryId = categoryId;
    this.validator = new HomeServicesV2Helper();
    adOffers = new ArrayList<>();
    adOffers.clear();
    // The entries are copied rather than the caller's list kept, so later clear and addAll calls
    // here leave the caller's list alone.
    if (!StringUtils.isEmptyList(initialAdOffers)) {
      adOffers.addAll(initialAdOffers);
    }
  }

  @Override
  public void loadMore() {
    // Shows and tracks the current offers before the reload starts through loadData.
    setLoadingVisible(true);
    loadData();
  }

  @Override
  public void setLoadingVisible(boolean isVisible) {
    // Does nothing without an attached view, and nothing when there are no offers to show.
    if (getView() == null) return;
    if (!StringUtils.isEmptyList(adOffers)) {
      {
        for (AdExploreOffer adOffer : adOffers) {
          // Offers without an ad unit id are tracked under the default landing banner unit.
          String dfpAdUnit = StringUtils.isNull((Object) adOffer.adUnitId) ? "hs_v2_landing_banner" : adOffer.adUnitId;
          if (isVisible) {
            // indexOf returns the first equal element, so equal offers in the list are all tracked
            // at the first one's position.
            int position = adOffers.indexOf(adOffer);
            DfpAdHelper.trackDfpAdAdded(position, dfpAdUnit, adOffer.orderId, adOffer.lineItemId,
                adOffer.creativeId, true);
          }
        }
      }
      // Offers are shown even when isVisible is false; only the tracking depends on the flag.
      getView().showExploreOffers(adOffers);
    }
  }

  @Override
  public void loadAds(AdRequestData wrapper, String adUnitId) {
    // Taken before subscribing; onNext subtracts it to report how long the ads took, in
    // milliseconds.
    long timeStamp = System.currentTimeMillis();
    Subscription subscription =
      AdExploreMapper.fetchAdsFromItems(wrapper, validator.getServiceVersion())
        .subscribe(new Subscriber<List<NativeTemplateAdHolder>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable throwable) {
            Logger.error(TAG, "fetchAndCacheBannersDfpData onError", throwable);
          }

          @Override
          public void onNext(List<NativeTemplateAdHolder> adHolders) {
            long timeDifference = System.currentTimeMillis() - timeStamp;
            DfpAdHelper.trackConsolidatedResponse(validator.getServiceVersion(),
              wrapper.adData.size(), adHolders.size(), timeDifference);
            List<AdExploreOffer> exploreOffers = AdExploreMapper.toExploreOffers(TAG,
              adHolders, "hs_v2_landing_banner");
            // An empty result leaves both the cache and the current offers untouched, so banners
            // already shown stay.
            if (StringUtils.isEmptyList(exploreOffers)) {
              return;
            }
            Logger.debug(TAG, "Refreshing with Dfp Banners " + exploreOffers.size());
            // The offers are cached before the in-memory list is replaced and the view refreshed.
            cacheDfpBanners(exploreOffers);
            adOffers.clear();
            adOffers.addAll(exploreOffers);
            if (getView() != null) {
              getView().showExploreOffers(exploreOffers);
            }
          }
        });
    // Kept in the shared subscription group when one exists so it is released with the others;
    // otherwise no reference is held here.
    if (subscriptions != null) {
      subscriptions.add(subscription);
    }
  }

  private void cacheDfpBanners(List<AdExploreOffer> exploreOffers) {
    Logger.debug(TAG, "cache Dfp Banners " + exploreOffers.size());
    DfpAdHelper.trackDfpDataCached(validator.getServiceVersion(), "manual",
      exploreOffers.size());
    // Recorded as a manual cache event with the offer count, then saved under the landing banner
    // cache key.
    AdCache.save("dfp_cache_hs_v2_landing_banner", exploreOffers);
  }

  @Override
  public Observable<HomeServicesV2LandingModelWrapper> fetchData() {
    Observable<HomeServicesV2LandingModelWrapper> observable = null;
    HomeServicesV2Helper helper = new HomeServicesV2Helper();

    final LocationModel currentLocation = helper.getCurrentLocation();
    // Either coordinate at exactly 0.0 counts as no location; the method then returns null and
    // makes no request.
    if (currentLocation.latitude == 0.0 || currentLocation.longitude == 0.0) return observable;

    HashMap<String, Object> params = new HashMap<>();
    params.put("categoryId", categoryId);
    params.put("lat", currentLocation.latitude);
    params.put("long", currentLocation.longitude);

    Observable<HomeServicesV2GridModelWrapperList> localObservable = dataSource.getGridModels(params);
    // onErrorReturn swaps an ad failure for a null emission, so the combined stream still yields a
    // wrapper with null ad data and the landing load does not fail.
    Observable<AdRequestData> dfpBannerObservable =
        dataSource.fetchAd(validator.getServiceVersion())
               .onErrorReturn(LandingErrorMapper.create(this));
    // combineLatest emits only after both sources have emitted, then again whenever either emits,
    // each time pairing their latest values.
    observable = Observable.combineLatest(
               dfpBannerObservable,
               localObservable,
               LandingWrapperCombiner.getInstance()
    );

    return ObservableSchedulers.applyMainThreadSchedulers(observable);
  }

  @Override
  public Observable<HomeServicesV2LandingModelWrapper> fetchCachedData() {
    return null;
  }

  public Observable<Boolean> saveData(HomeServicesV2LandingModelWrapper data) {
    return null;
  }

  public boolean isEmpty(HomeServicesV2LandingModelWrapper data) {
    return new HomeServicesV2Helper().isLandingEmpty(data);
  }

  @Override public void fetchLanding(HomeServicesV2LandingModelWrapper wrapper) {
    // Banners are required; when StringUtils reports the banner list empty, nothing is shown.
    if (getView() == null || StringUtils.isEmptyList(wrapper.landingBannerListModel)) return;

    // When the helper reports the landing empty, the banner row is sent as a one-row list;
    // otherwise it is passed alone to showCategory.
    if (validator.isLandingEmpty(wrapper)) {
      List<ViewItemModel> modelList = new ArrayList<>();
      modelList.add(wrapBanners(wrapper.landingBannerListModel));
      getView().showCategories(modelList, true);
    } else {
      getView().showCategory(wrapBanners(wrapper.landingBannerListModel));
    }
  }

  private ViewItemModel wrapBanners(List<AdExploreOffer> banners) {
    ViewItemModel viewItemModel = new ViewItemModel();
    // Banner rows use view type 1, the same type onLandingLoaded gives its banner row.
    viewItemModel.viewType = 1;
    viewItemModel.viewData = banners;
    return viewItemModel;
  }

  @Override
  public void refreshLanding(HomeServicesV2LandingModelWrapper data) {
    // Unlike onLandingLoaded, a refresh builds no banner row and passes false to showCategories.
    final ArrayList<ViewItemModel> items = new ArrayList<>();
    if (getView() == null) return;

    getView().showCategories(buildSections(data, items), false);
  }

  @Override
  public void onLandingLoaded(HomeServicesV2LandingModelWrapper data) {
    final List<ViewItemModel> items = new ArrayList<>();

    // binding banners
    if (!StringUtils.isEmptyList(data.landingBannerListModel)) {
      final ViewItemModel itemModel = new ViewItemModel();
      itemModel.viewType = 1;
      itemModel.viewData = data.landingBannerListModel;
      items.add(itemModel);
    }

    // Returns before building sections, since buildSections calls getView().showTitle.
    if (getView() == null) return;

    getView().showCategories(buildSections(data, items), true);
  }

  /**
   * Appends rows to the given list and returns that same list. The first pass finds
   * GRID_COLLECTION grids and the second GRID_CATEGORY grids, both compared ignoring case.
   * Collection rows follow all category rows, then one type 5 row closes the list. Requires an
   * attached view and a non-null grid wrapper list.
   */
  private List<ViewItemModel> buildSections(HomeServicesV2LandingModelWrapper data,
      List<ViewItemModel> items) {

    // "1" when at least one collection grid is present, "0" otherwise
    String search = "";
    boolean hasTitle = false;
    final List<ViewItemModel> collections = new ArrayList<>();
    int collectionIndex = 0;
    for (HomeServicesV2GridModelWrapper x : data.homeServicesV2GridModelWrapperList.gridModelWrapperList) {
      if ("GRID_COLLECTION".equalsIgnoreCase(x.gridType)) {
        hasTitle = true;
        // The numbering starts at 1 and counts collections only: if the first and third grids are
        // collections, they get indexes 1 and 2.
        collectionIndex = collectionIndex + 1;
        final ViewItemModel itemModel = new ViewItemModel();
        itemModel.viewType = 4;
        // Writes into the incoming grid data, so the index stays on the model after this call.
        x.gridData.collectionIndex = collectionIndex;
        itemModel.viewData = x.gridData;
        collections.add(itemModel);
      }
    }

    search = search + (hasTitle ? ONE_FLAG : ZERO_FLAG);

    for (HomeServicesV2GridModelWrapper x : data.homeServicesV2GridModelWrapperList.gridModelWrapperList) {
      if ("GRID_CATEGORY".equalsIgnoreCase(x.gridType)) {
        final ViewItemModel viewItemModel = new ViewItemModel();
        // A category grid is cut only when a collection exists and visibleCount lies strictly
        // between 0 and the list size. With visibleCount 4, 10 entries and a collection present,
        // the row holds the first 4 entries and a type 3 separator follows. visibleCount 0 or 10
        // shows all 10 with no separator.
        if (x.gridData.visibleCount > 0 &&
            x.gridData.visibleCount < x.gridData.homeServicesV2CollectionDataModelList.size() &&
            hasTitle) {
          viewItemModel.viewType = 2;
          final List<Object> visible = new ArrayList<>();
          for (int i = 0; i < x.gridData.visibleCount; i++) {
            final Object v =
                  x.gridData.homeServicesV2CollectionDataModelList.get(i);
            visible.add(v);
          }
          viewItemModel.viewData = visible;
          items.add(viewItemModel);
          final ViewItemModel separator = new ViewItemModel();
          separator.viewType = 3;
          items.add(separator);
        } else {
          viewItemModel.viewType = 2;
          viewItemModel.viewData = x.gridData.homeServicesV2CollectionDataModelList;
          items.add(viewItemModel);
        }
      }
    }

    // Collection rows go after every category row, whatever their order in the response.
    items.addAll(collections);
    final ViewItemModel navigationHint = new ViewItemModel();
    navigationHint.viewType = 5;
    items.add(navigationHint);
    // The title flag is set on every build, refreshes included.
    getView().showTitle(search);
    return items;
  }

}
