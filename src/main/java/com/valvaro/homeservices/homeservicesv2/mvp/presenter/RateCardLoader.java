/*
 * Presenter that loads a rate card for RateCardView. Each constructor injects the API into
 * repository through the application component; one keeps a bare id, the other an intent model.
 * fetchData sends the user's current latitude and longitude with either the id or the intent's
 * item and vendor ids. It runs the call with main-thread schedulers and the network error
 * transformer, and isEmpty defers to HomeServicesUtils. fetchCachedData and saveData return null.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.homeservices.homeservicesv2.HomeServicesV2Application;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesUtils;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.RateCardView;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2RateCardModel;

import java.util.HashMap;

import in.garmefen.mvp.lce.LcePresenter;
import javax.inject.Inject;
import rx.Observable;

public class RateCardLoader extends LcePresenter<RateCardView, HomeServicesV2RateCardModel> {

    private static final String TAG = RateCardLoader.class.getSimpleName();

    private static final String ID_KEY = "id";

    private static final String LAT_KEY = "lat";

    private static final String LONG_KEY = "long";
    /**
     * Read only when intentModel is null, that is, after the int constructor.
     */
    private int requestId;

    private HomeServicesV2IntentModel intentModel;

    /**
     * Public and unset until injection; RateCardLoaderMembersInjector writes it.
     */
    @Inject
    public HomeServicesApi repository;

    public RateCardLoader(int id) {
        this.requestId = id;
        HomeServicesV2Application.getInstance().component().inject(this);
    }

    public RateCardLoader(HomeServicesV2IntentModel model) {
        this.intentModel = model;
        HomeServicesV2Application.getInstance().component().inject(this);
    }

    @Override
    public Observable<HomeServicesV2RateCardModel> fetchData() {
        UserLocation userLocation = StringUtils.getUserLocation();
        HashMap<String, Object> params = new HashMap<>();
        // Coordinates are sent as strings, while the id keeps its numeric type.
        params.put(LAT_KEY, String.valueOf(userLocation.lat));
        params.put(LONG_KEY, String.valueOf(userLocation.lon));
        // Without an intent only the plain id is sent, otherwise item and vendor of the intent
        if (intentModel == null) {
            params.put(ID_KEY, requestId);
        } else {
            params.put(ID_KEY, intentModel.itemId);
            params.put("vendorId", intentModel.vendorId);
        }
        // The error transformer is composed after the scheduler wrapping, so it acts on the
        // already scheduled stream.
        return ObservableSchedulers.applyMainThreadSchedulers(repository.getRateCard(params))
                .compose(NetworkModule.errorTransformer());
    }

    @Override
    public Observable<HomeServicesV2RateCardModel> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(HomeServicesV2RateCardModel rateCardModel) {
        return null;
    }

    @Override
    public boolean isEmpty(HomeServicesV2RateCardModel rateCardModel) {
        return HomeServicesUtils.isRateCardEmpty(rateCardModel);
    }
}
