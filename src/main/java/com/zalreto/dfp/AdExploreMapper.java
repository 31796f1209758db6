/*
 * Turns an ad request description into native ad holders, and those holders into AdExploreOffer
 * items. fetchAds and fetchAdsFromItems walk the request's ad units on the io scheduler, request
 * one native ad per unit in order, drop null holders and deliver a single list on the Android main
 * thread. toExploreOffers reads each ad's image, deep link and tracking ids through the
 * null-tolerant getters, and reports every added or failed ad to DfpAdHelper.
 */
package com.zalreto.dfp;

import static com.zalreto.dfp.AdFieldKeys.CREATIVE_ID_KEY;
import static com.zalreto.dfp.AdFieldKeys.DEEP_LINK_KEY;
import static com.zalreto.dfp.AdFieldKeys.IMAGE_KEY;
import static com.zalreto.dfp.AdFieldKeys.LINE_ITEM_ID_KEY;
import static com.zalreto.dfp.AdFieldKeys.ORDER_ID_KEY;

import android.net.Uri;

import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import java.util.ArrayList;
import java.util.List;

public class AdExploreMapper {

    /**
     * Returns null rather than throwing when either the ad or its text for the key is missing; the
     * text is fetched twice, once to check it and once to convert it.
     */
    public static String getTextOrNull(String key, NativeCustomTemplateAd nativeAppInstallAd) {
        return (StringUtils.isNull(nativeAppInstallAd) || StringUtils.isNull(nativeAppInstallAd.getText(key))) ? null : nativeAppInstallAd.getText(key).toString();
    }

    /**
     * Returns null when the ad, its IMAGE_KEY image or that image's Uri is missing, and otherwise
     * the Uri's string form.
     */
    public static String getImageUrl(NativeCustomTemplateAd nativeAppInstallAd) {
        String imageUrl = null;
        if(!StringUtils.isNull(nativeAppInstallAd) && !StringUtils.isNull(nativeAppInstallAd.getImage(IMAGE_KEY))) {
            Uri imageUri = nativeAppInstallAd.getImage(IMAGE_KEY).getUri();
            imageUrl = StringUtils.isNull(imageUri)? null : imageUri.toString();
        }
        return imageUrl;
    }

    /**
     * A missing ad or missing text yields 0. Text that is present must be a decimal int, because
     * Integer.parseInt throws NumberFormatException on anything else, such as "12a".
     */
    public static int getTextAsInt(String key, NativeCustomTemplateAd nativeAppInstallAd) {
        return (StringUtils.isNull(nativeAppInstallAd) || StringUtils.isNull(nativeAppInstallAd.getText(key)))
                ? 0 : Integer.parseInt(nativeAppInstallAd.getText(key).toString());
    }

    /**
     * concatMap subscribes to one unit's request at a time, so results keep the order of adData.
     * toList emits once, after every request completes, and an error from any request fails the
     * whole list.
     */
    public static rx.Observable<List<NativeTemplateAdHolder>> fetchAds(AdRequestData adRequestData, String category) {
        return rx.Observable.from(adRequestData.adData)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .concatMap(AdRequestMapper2.create(adRequestData, category))
                .filter(AdNonNullFilter.getInstance())
                .toList()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static rx.Observable<List<NativeTemplateAdHolder>> fetchAdsFromItems(AdRequestData adRequestData, String category) {
        // The unit list is copied into an array of the same size, so Observable.from emits the
        // same units in the same order as fetchAds.
        AdRequestData.AdUnit[] arr = new AdRequestData.AdUnit[adRequestData.adData.size()];
        arr = adRequestData.adData.toArray(arr);
        return rx.Observable.from((arr))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .concatMap(AdSlotMapper.create(adRequestData, category))
                .filter(AdListNonNullFilter.getInstance())
                .toList()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * TAG is used only to log caught exceptions.
     */
    public static List<AdExploreOffer> toExploreOffers(String TAG, List<NativeTemplateAdHolder> nativeAdList, final String defaultAdUnitId) {
        ArrayList<AdExploreOffer> adExploreOffers = new ArrayList<>();
        AdExploreOffer dfpOffer;

        for(int id = 0;id < nativeAdList.size();id++) {
            try {
                NativeTemplateAdHolder nativeTemplateAdHolder = nativeAdList.get(id);
                dfpOffer = new AdExploreOffer();

                dfpOffer.dfpAdData = nativeTemplateAdHolder.nativeAd;
                dfpOffer.dfpImageUri = AdExploreMapper.getImageUrl(nativeTemplateAdHolder.nativeAd);
                dfpOffer.deeplink = AdExploreMapper.getTextOrNull(DEEP_LINK_KEY, nativeTemplateAdHolder.nativeAd);
                dfpOffer.adUnitId = nativeTemplateAdHolder.templateId;

                dfpOffer.orderId = AdExploreMapper.getTextOrNull(ORDER_ID_KEY, nativeTemplateAdHolder.nativeAd);
                dfpOffer.lineItemId = AdExploreMapper.getTextOrNull(LINE_ITEM_ID_KEY, nativeTemplateAdHolder.nativeAd);
                dfpOffer.creativeId = AdExploreMapper.getTextOrNull(CREATIVE_ID_KEY, nativeTemplateAdHolder.nativeAd);

                // Falls back to defaultAdUnitId when the holder has no templateId; this affects
                // tracking only, and the offer keeps the holder's value.
                String adUnitId = StringUtils.isNull((Object) dfpOffer.adUnitId) ? defaultAdUnitId : dfpOffer.adUnitId;

                // The position reported is the offer's index in the output list, not in
                // nativeAdList: if item 1 throws, item 2 is reported at position 1.
                DfpAdHelper.trackDfpAdAdded(adExploreOffers.size(),
                                            adUnitId,
                                            AdExploreMapper.getTextOrNull(ORDER_ID_KEY, nativeTemplateAdHolder.nativeAd),
                                            AdExploreMapper.getTextOrNull(LINE_ITEM_ID_KEY, nativeTemplateAdHolder.nativeAd),
                                            AdExploreMapper.getTextOrNull(CREATIVE_ID_KEY, nativeTemplateAdHolder.nativeAd),
                                            false);

                adExploreOffers.add(dfpOffer);
            } catch (Exception e) {
                Logger.logException(TAG, e);
                DfpAdHelper.trackDfpAdAdded(-1, defaultAdUnitId,"", "", "", false);
            }
        }
        return adExploreOffers;
    }
}
