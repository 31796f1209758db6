/*
 * Loads horoscope detail for one sun sign through a load-content-error presenter, and separately
 * fetches a native template ad whose fields are copied into a HoroscopeError shown through the
 * view's renderError. Detail is fetched from the API by sign id and saved to a preference cache
 * under a per-sign file name; no cached read is offered. The ad path keeps two pieces of state:
 * the mapped ad, reused on later loadAd calls, and a loading flag that blocks a second request
 * while one is pending. Results come back on the main thread through AdLoadedCallback and
 * AdErrorCallback, which call into this presenter.
 */
package com.valvaro.horoscope.ads;

import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.PreferenceCache;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.valvaro.horoscope.HoroscopeApplication;
import com.valvaro.horoscope.data.HoroscopeData;
import com.valvaro.horoscope.data.HoroscopeError;
import com.valvaro.horoscope.network.HoroscopeApi;
import com.valvaro.horoscope.view.HoroscopeView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import in.garmefen.mvp.lce.LcePresenter;

public class HoroscopePresenter extends LcePresenter<HoroscopeView, HoroscopeData> {
    static final String LOG_TAG = HoroscopePresenter.class.getSimpleName();
    private static final String CATEGORY_NAME = "horoscope";

    @javax.inject.Inject
    HoroscopeApi api;

    /**
     * Holds the mapped ad after a successful load. While it is non-null and a view is attached,
     * loadAd re-renders it instead of requesting a new ad.
     */
    HoroscopeError adData;

    /**
     * Set when a request starts and cleared by either callback.
     */
    boolean loading;

    private final int sunSignId;

    public HoroscopePresenter(int sunSignId) {
        // The application component fills api here, before fetchData can be called.
        HoroscopeApplication.getInstance().component().inject(this);
        this.sunSignId = sunSignId;
    }

    public void reload() {
        refresh();
    }

    @Override
    public Observable<HoroscopeData> fetchData() {
        return api.getCategoryDetail(sunSignId);
    }

    @Override
    public Observable<HoroscopeData> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(HoroscopeData data) {
        // The file name is per sign, so sign 3 is stored as horoscope_3.json.
        return PreferenceCache.getInstance().putCache("horoscope_" + sunSignId + ".json", data);
    }

    @Override
    public boolean isEmpty(HoroscopeData data) {
        // Data without sunsign contents counts as empty, the same as null data.
        return data == null || data.sunsignContents == null;
    }

    public void loadAd() {
        // With a stored ad but no view attached, this branch is skipped. A fresh request then
        // starts unless one is already loading.
        if (adData != null && getView() != null) {
            getView().renderError(adData);
        } else if (!loading) {
            loading = true;
            // The request runs on the io scheduler and reports on the main thread, so both
            // callbacks change loading and touch the view on the UI thread.
            Subscription emits = DfpAdHelper.loadTemplateAd("7")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdLoadedCallback.create(this), AdErrorCallback.create(this));
            // The subscription is added to the base collection only when that collection exists.
            if (subscriptions != null) {
                subscriptions.add(emits);
            }
        }
    }

    // Keeps the loaded ad and shows it when a view is attached.
    void onAdLoaded(NativeCustomTemplateAd ad) {
        // A null ad or a missing view leaves adData as it was. When no ad was stored, a later
        // loadAd requests one again.
        if (ad != null && getView() != null) {
            adData = toAdData(ad);
            getView().renderError(adData);
        }
        loading = false;
    }

    void onAdError(Throwable throwable) {
        Logger.log(LOG_TAG, throwable.getMessage());
        loading = false;
    }

    /**
     * Reads each template field by its key through AdExploreMapper. The image URL comes from its
     * own accessor, and position is read as an int.
     */
    private HoroscopeError toAdData(NativeCustomTemplateAd ad) {
        HoroscopeError result = new HoroscopeError();
        result.nativeAd = ad;
        result.creativeId = AdExploreMapper.getTextOrNull("creative_id", ad);
        result.lineItemId = AdExploreMapper.getTextOrNull("line_item_id", ad);
        result.orderId = AdExploreMapper.getTextOrNull("order_id", ad);
        result.imageUrl = AdExploreMapper.getImageUrl(ad);
        result.title = AdExploreMapper.getTextOrNull("title", ad);
        result.description = AdExploreMapper.getTextOrNull("description", ad);
        result.couponCode = AdExploreMapper.getTextOrNull("coupon_code", ad);
        result.deepLink = AdExploreMapper.getTextOrNull("deep_link", ad);
        result.position = AdExploreMapper.getTextAsInt("position", ad);
        result.actionName = AdExploreMapper.getTextOrNull("action_name", ad);
        return result;
    }
}
