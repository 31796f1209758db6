/*
 * Presents the match list and a single native ad. The LCE data path fetches the CricketData array
 * from CricketApi.fetchMatches, has no cache or save step, and treats an empty array as empty.
 * loadAd works separately from that path: it shows the cached ad when a view is attached, or else
 * starts a template ad request on the io scheduler. The request's result comes back through
 * AdLoadSuccessCallback or AdLoadErrorCallback, which update adModel and clear adLoading.
 */
package com.valvaro.cricket.match;

import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.valvaro.cricket.injection.CricketApi;
import com.valvaro.cricket.model.CricketAdItem;
import com.valvaro.cricket.model.CricketData;
import com.valvaro.cricket.view.CricketDataView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import in.garmefen.mvp.lce.LcePresenter;

public class CricketAdPresenter extends LcePresenter<CricketDataView, CricketData[]> {
  static final         String        TAG = CricketAdPresenter.class.getSimpleName();
  private final        CricketApi    api;
  /**
   * Holds the mapped ad after a load succeeds while a view is attached, and stays null until then.
   */
  CricketAdItem adModel;
  /**
   * Stays true from the start of an ad request until either callback runs, so repeated loadAd
   * calls do not start overlapping requests.
   */
  boolean       adLoading;

  public CricketAdPresenter(final CricketApi api) {
    this.api = api;
  }

  @Override
  public Observable<CricketData[]> fetchData() {
    return this.api.fetchMatches();
  }

  @Override
  public Observable<CricketData[]> fetchCachedData() {
    return null;
  }

  @Override
  public Observable<Boolean> saveData(final CricketData[] cricketData) {
    return null;
  }

  @Override
  public boolean isEmpty(final CricketData[] cricketData) {
    return StringUtils.isEmptyArray(cricketData);
  }

  public void loadAd() {
    // If an ad is cached but no view is attached, control goes to the else branch, which may start
    // a new request.
    if (adModel != null && getView() != null) {
      getView().showAd(adModel);
    } else {
      if (!adLoading) {
        adLoading = true;
        final Subscription subscription = DfpAdHelper.loadTemplateAd("2")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdLoadSuccessCallback.create(this), AdLoadErrorCallback.create(this));
        // subscriptions comes from LcePresenter; when it is null, the ad subscription is not
        // tracked.
        if (subscriptions != null) {
          subscriptions.add(subscription);
        }
      }
    }
  }

  // Caches the loaded ad and shows it when a view is attached
  static void onAdLoaded(CricketAdPresenter presenter, NativeCustomTemplateAd templateAd) {
    // A null ad, or no attached view, leaves adModel unchanged and shows nothing, and adLoading is
    // cleared in every case so that a later loadAd can retry.
    if (templateAd != null && presenter.getView() != null) {
      presenter.adModel = presenter.toAdModel(templateAd);
      presenter.getView().showAd(presenter.adModel);
    }
    presenter.adLoading = false;
  }

  static void onAdLoadFailed(CricketAdPresenter presenter, Throwable e) {
    Logger.logError(TAG, e.getMessage());
    presenter.adLoading = false;
  }

  private CricketAdItem toAdModel(NativeCustomTemplateAd templateAd) {
    CricketAdItem adItem = new CricketAdItem();
    adItem.nativeAd = templateAd;
    adItem.position = AdExploreMapper.getTextAsInt("position", templateAd);
    adItem.imageUrl = AdExploreMapper.getImageUrl(templateAd);
    adItem.headline = AdExploreMapper.getTextOrNull("order_id", templateAd);
    adItem.deeplink = AdExploreMapper.getTextOrNull("deep_link", templateAd);
    adItem.body = AdExploreMapper.getTextOrNull("line_item_id", templateAd);
    adItem.callToAction = AdExploreMapper.getTextOrNull("creative_id", templateAd);
    return adItem;
  }
}
