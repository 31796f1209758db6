/*
 * Declares the application's dependency entry points. The inject methods fill the injectable
 * members of the listed activities, presenters, fragment and click handler. The getter methods
 * hand out the shared network APIs, the event bus, the base Retrofit and OkHttp objects and other
 * services. The object each getter returns is set by its declared type and any @Named qualifier,
 * not by the getter's name.
 */
package com.zalreto.di;

import com.zalreto.activity.company.CompanyActionMenuActivity;
import com.zalreto.activity.company.faq.CompanyFaqPresenter;
import com.zalreto.activity.transactions.recharge.Audit.AuditPresenter;
import com.zalreto.activity.user.transaction.UserTransactionsPresenter;
import com.zalreto.centraltravellerprofile.repository.ProfileRepository;
import com.zalreto.customersupport.activities.CustomerSupportLandingActivity;
import com.zalreto.dfp.api.AdRequestApi;
import com.zalreto.network.api.AnalyticsApi;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.api.BaseApi;
import com.zalreto.network.api.CabsApi;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.network.api.CustomerSupportApi;
import com.zalreto.network.api.FeedApi;
import com.zalreto.network.api.GeocodeApi;
import com.zalreto.network.api.ImageUploadApi;
import com.zalreto.network.api.JobProfileApi;
import com.zalreto.network.api.MapsApi;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.network.api.TravellerApi;
import com.zalreto.network.api.WalletApi;
import com.zalreto.tapzocash.AddMoneyPresenter;
import com.zalreto.tapzocash.fragment.AddValvaroCashGiftVoucherFragment;
import com.zalreto.tapzocash.activity.ValvaroCashUpgradeActivity;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.eventbus.EventBus;

import javax.inject.Named;

/**
 * Provides application dependencies to other classes.
 */
public interface AppComponent {

    void inject(CompanyActionMenuActivity activity);

    void inject(CompanyFaqPresenter presenter);

    void inject(AuditPresenter presenter);

    void inject(UserTransactionsPresenter presenter);

    void inject(CustomerSupportLandingActivity presenter);

    void inject(ValvaroCashUpgradeActivity valvaroCashUpgradeActivity);

    void inject(AddMoneyPresenter addMoneyPresenter);

    void inject(AddValvaroCashGiftVoucherFragment addValvaroCashGiftVoucherFragment);
    /**
     * ClickHandler is both an injection target here and an object handed out by getFileStore,
     * which AppModule binds to a DefaultClickLogger.
     */
    void inject(ClickHandler clickHandler);

    ApiService getFlightApi();

    MobileAppApi getHotelApi();

    GeocodeApi getTrainApi();

    MapsApi getBusApi();

    CheckoutApi getCabApi();

    TravellerApi getUserApi();

    EventBus getEventBus();

    JobProfileApi getPaymentApi();

    WalletApi getWalletApi();

    CustomerSupportApi getOffersApi();

    /**
     * Declares the same WalletApi type as getWalletApi, so both getters resolve to the same
     * binding.
     */
    WalletApi getAuthApi();

    @Named("baseRetrofit")
    retrofit2.Retrofit getBaseRetrofit();

    @Named("baseOkHttp")
    okhttp3.OkHttpClient getBaseOkHttp();

    /**
     * Returns the builder rather than a built Retrofit, so a caller can configure its own
     * instance.
     */
    retrofit2.Retrofit.Builder getRetrofitBuilder();

    ClickHandler getFileStore();

    AdRequestApi getDfpComponent();

    FeedApi getProfileApi();

    CabsApi getBookingApi();

    BaseApi getCouponApi();

    AnalyticsApi getConfigApi();

    ProfileRepository getCentralTravellerProfileComponent();

}
