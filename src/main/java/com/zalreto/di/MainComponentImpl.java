/*
 * Implements MainComponent by wiring one javax.inject Provider per binding in initialize, which
 * the private constructor runs once from Builder.build. Most providers are wrapped in
 * ScopedProvider, which keeps the first object so later get calls return the same instance for the
 * life of this component. The four OkHttpClient providers, the Retrofit.Builder provider and the
 * two payment providers are not wrapped and consult their factory on every call. Getters and
 * inject methods only delegate to these fields, and many overrides under different names read the
 * same provider. The Builder supplies the module instances, requiring an AppModule and creating
 * defaults for the rest.
 */
package com.zalreto.di;

import com.zalreto.ZalretoApplication;
import com.zalreto.RechargeOperator;
import com.zalreto.TypedRegistry;
import com.zalreto.activity.company.ActionMenuMembersInjector;
import com.zalreto.activity.company.CompanyActionMenuActivity;
import com.zalreto.activity.company.faq.CompanyFaqPresenter;
import com.zalreto.activity.company.faq.CompanyFaqPresenterMembersInjector;
import com.zalreto.activity.transactions.recharge.Audit.AuditPresenter;
import com.zalreto.activity.transactions.recharge.Audit.AuditPresenterInjector;
import com.zalreto.activity.user.transaction.UserTransactionsPresenter;
import com.zalreto.activity.user.transaction.UserTransactionsPresenterInjector;
import com.zalreto.centraltravellerprofile.repository.ProfileRepository;
import com.zalreto.customersupport.activities.CustomerSupportLandingActivity;
import com.zalreto.callback.CallbackProvider;
import com.zalreto.callback.IdentityTransformer;
import com.zalreto.callback.Transformer;
import com.zalreto.dfp.api.AdRequestApi;
import com.zalreto.network.BookingServiceFactory;
import com.zalreto.network.CachedHttpClientFactory;
import com.zalreto.network.CallHandleFactory;
import com.zalreto.network.ChannelFactory;
import com.zalreto.network.ClientFactory;
import com.zalreto.network.ConfigServiceFactory;
import com.zalreto.network.ConnectionFactory;
import com.zalreto.network.DfpServiceFactory;
import com.zalreto.network.GatewayServiceFactory;
import com.zalreto.network.HttpClientBuilderFactory;
import com.zalreto.network.HttpClientFactory;
import com.zalreto.network.InsuranceServiceFactory;
import com.zalreto.network.InterceptorFactory;
import com.zalreto.network.JourneyServiceFactory;
import com.zalreto.network.LazyOptionsFactory;
import com.zalreto.network.MessageServiceFactory;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.OptionsBuilderFactory;
import com.zalreto.network.OptionsFactory;
import com.zalreto.network.PooledHttpClientFactory;
import com.zalreto.network.ProxiedOptionsFactory;
import com.zalreto.network.RequestFactory;
import com.zalreto.network.RetrofitModule;
import com.zalreto.network.CabsRetrofitFactory;
import com.zalreto.network.BaseRetrofitFactory;
import com.zalreto.network.SessionFactory;
import com.zalreto.network.TravellerProfileFactory;
import com.zalreto.network.UserServiceFactory;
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
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.base.BaseActivityMembersInjector;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPageLifeCycleObserver;
import com.zalreto.surfacing.repository.SurfacingEventLogger;
import com.zalreto.surfacing.repository.SurfacingRepository;
import com.zalreto.surfacing.di.module.SurfacingEventLoggerFactory;
import com.zalreto.surfacing.di.module.SurfacingModule;
import com.zalreto.surfacing.di.module.SurfacingRepositoryFactory;
import com.zalreto.tapzocash.AddMoneyPresenter;
import com.zalreto.tapzocash.AddMoneyPresenterInjector;
import com.zalreto.tapzocash.activity.ValvaroCashUpgradeActivity;
import com.zalreto.tapzocash.activity.ValvaroCashUpgradeMembersInjector;
import com.zalreto.tapzocash.fragment.AddValvaroCashGiftVoucherFragment;
import com.zalreto.tapzocash.fragment.AddValvaroCashGiftVoucherFragmentMembersInjector;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.events.FeedEvent;
import com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import modularity.core.EventPnrUpdate;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class MainComponentImpl implements MainComponent {
  private Provider<TravellerApi> travellerApiProvider;

  private Provider<JobProfileApi> jobProfileApiProvider;

  /**
   * Unscoped client built from the same options builder and transformer as the other clients.
   * Through the pooled Retrofit it reaches only the image upload API.
   */
  private Provider<OkHttpClient> proxiedOptionsProvider;

  /**
   * Scoped Retrofit over proxiedOptionsProvider; imageUploadApiProvider is its only user.
   */
  private Provider<Retrofit> pooledHttpClientProvider;

  private Provider<ImageUploadApi> imageUploadApiProvider;

  private Provider<CustomerSupportApi> customerSupportApiProvider;

  private Provider<ClickHandler> clickHandlerProvider;

  private Provider<AdRequestApi> adRequestApiProvider;

  private Provider<FeedApi> feedApiProvider;

  /**
   * Scoped Retrofit for the cabs API. It is separate from the base Retrofit, though built from the
   * same client and builder providers.
   */
  private Provider<Retrofit> cabsHttpClientProvider;

  private Provider<CabsApi> cabsApiProvider;

  private Provider<BaseApi> baseApiProvider;

  /**
   * Unscoped client that feeds httpClientProvider and, through it, only the analytics API.
   */
  private Provider<OkHttpClient> optionsProvider;

  private Provider<Retrofit> httpClientProvider;

  private Provider<AnalyticsApi> analyticsApiProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<EventKey<Boolean>> booleanEventKeyProvider;

  private Provider<EventKey<FeedEvent>> feedEventKeyProvider;

  private Provider<EventKey<FeedUpdateEvent>> feedUpdateEventKeyProvider;

  private Provider<EventKey<EventPnrUpdate>> pnrUpdateEventKeyProvider;

  private Provider<CallbackProvider> callbackProvider;

  private Provider<TypedRegistry> typedRegistryProvider;

  private MembersInjector<ZalretoApplication> applicationInjector;

  private Provider<PaymentInterface> paymentInterfaceProvider;

  private Provider<PaymentPageLifeCycleObserver> paymentPageLifeCycleObserverProvider;

  private MembersInjector<BaseActivity> baseActivityInjector;

  private Provider<SurfacingRepository> surfacingRepositoryProvider;

  private Provider<SurfacingEventLogger> surfacingEventLoggerProvider;

  /**
   * One bus per component, shared by the getters and by every injector that takes
   * eventBusProvider.
   */
  private Provider<EventBus> eventBusProvider;

  private Provider<OkHttpClient.Builder> optionsBuilderProvider;

  private Provider<IdentityTransformer> identityTransformerProvider;

  private Provider<Transformer<OkHttpClient.Builder>> transformerProvider;

  /**
   * Unscoped client underlying the base, cached and cabs Retrofit instances. It is also what
   * getOptions and getBaseOkHttp return.
   */
  private Provider<OkHttpClient> lazyOptionsProvider;

  private Provider<Retrofit.Builder> httpClientBuilderProvider;

  /**
   * Scoped Retrofit that most API providers are created from, so all of them share one instance.
   */
  private Provider<Retrofit> baseRetrofitProvider;

  private Provider<MobileAppApi> mobileAppApiProvider;

  private MembersInjector<CompanyActionMenuActivity> companyActionMenuInjector;

  private Provider<CheckoutApi> checkoutApiProvider;

  private MembersInjector<AuditPresenter> auditPresenterInjector;

  private MembersInjector<CompanyFaqPresenter> companyFaqPresenterInjector;

  private MembersInjector<UserTransactionsPresenter> userTransactionsPresenterInjector;

  private Provider<WalletApi> walletApiProvider;

  private MembersInjector<AddMoneyPresenter> addMoneyPresenterInjector;

  private MembersInjector<AddValvaroCashGiftVoucherFragment>
      addValvaroCashGiftVoucherFragmentInjector;

  private MembersInjector<ValvaroCashUpgradeActivity> valvaroCashUpgradeInjector;

  private Provider<ApiService> apiServiceProvider;

  private Provider<GeocodeApi> geocodeApiProvider;

  /**
   * Second scoped Retrofit over the same client and builder providers, used only by the maps API.
   */
  private Provider<Retrofit> cachedHttpClientProvider;

  private Provider<MapsApi> mapsApiProvider;

  /**
   * The assert runs only when assertions are enabled. The constructor is private, so callers reach
   * it through Builder.build, which passes itself.
   */
  private MainComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current values of the fields it is given, so a provider must be
   * assigned before any statement that passes it. For example, moving the lazyOptionsProvider
   * assignment below baseRetrofitProvider would hand BaseRetrofitFactory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.eventBusProvider =
        ScopedProvider.create(EventBusFactory.create(builder.appModule));
    this.optionsBuilderProvider =
        ScopedProvider.create(OptionsBuilderFactory.create(builder.networkModule));
    // The identity transformer is assigned first because the transformer factory takes its
    // provider. With DebugModule, both scoped providers end up holding the same
    // IdentityTransformer object.
    this.identityTransformerProvider =
        ScopedProvider.create(ProviderFactoryB.create(builder.debugModule));
    this.transformerProvider =
        ScopedProvider.create(
            ProviderFactoryC.create(builder.debugModule, identityTransformerProvider));
    // Not wrapped in ScopedProvider, so every get reaches LazyOptionsFactory again. Only the
    // Retrofit providers built over it cache their own results.
    this.lazyOptionsProvider =
        LazyOptionsFactory.create(
            builder.networkModule, optionsBuilderProvider, transformerProvider);
    this.httpClientBuilderProvider =
        HttpClientBuilderFactory.create(builder.networkModule);
    // Scoped base Retrofit. The mobile app, checkout, wallet, API service, geocode, traveller, job
    // profile, customer support, ad request and feed APIs are all created from it.
    this.baseRetrofitProvider =
        ScopedProvider.create(
            BaseRetrofitFactory.create(
                builder.retrofitModule, lazyOptionsProvider, httpClientBuilderProvider));
    this.mobileAppApiProvider =
        ScopedProvider.create(ChannelFactory.create(builder.networkModule, baseRetrofitProvider));
    // MembersInjectors.noOp() is passed first, followed by the providers whose objects the
    // activity receives. The event bus and mobile app API providers must already be assigned at
    // this point.
    this.companyActionMenuInjector =
        ActionMenuMembersInjector.create(
            MembersInjectors.noOp(), eventBusProvider, mobileAppApiProvider);
    // Checkout API from the base Retrofit, shared by the audit and user transactions presenter
    // injectors below.
    this.checkoutApiProvider =
        ScopedProvider.create(ClientFactory.create(builder.networkModule, baseRetrofitProvider));
    this.auditPresenterInjector =
        AuditPresenterInjector.create(
            MembersInjectors.noOp(), checkoutApiProvider, eventBusProvider);
    this.companyFaqPresenterInjector =
        CompanyFaqPresenterMembersInjector.create(
            MembersInjectors.noOp(), eventBusProvider, mobileAppApiProvider);
    this.userTransactionsPresenterInjector =
        UserTransactionsPresenterInjector.create(
            MembersInjectors.noOp(), checkoutApiProvider);
    // Wallet API from the base Retrofit. The add-money presenter, gift voucher fragment and
    // upgrade activity injectors all take this one provider, so they share one WalletApi.
    this.walletApiProvider =
        ScopedProvider.create(BookingServiceFactory.create(builder.networkModule, baseRetrofitProvider));
    this.addMoneyPresenterInjector =
        AddMoneyPresenterInjector.create(
            MembersInjectors.noOp(), walletApiProvider);
    this.addValvaroCashGiftVoucherFragmentInjector =
        AddValvaroCashGiftVoucherFragmentMembersInjector.create(
            MembersInjectors.noOp(), walletApiProvider);
    this.valvaroCashUpgradeInjector =
        ValvaroCashUpgradeMembersInjector.create(
            MembersInjectors.noOp(), walletApiProvider);
    // Assigned before profileRepositoryProvider, which takes it as a dependency.
    this.apiServiceProvider =
        ScopedProvider.create(ConnectionFactory.create(builder.networkModule, baseRetrofitProvider));
    this.geocodeApiProvider =
        ScopedProvider.create(InterceptorFactory.create(builder.networkModule, baseRetrofitProvider));
    // Built like the base Retrofit but by CachedHttpClientFactory, which gives the maps API its
    // own Retrofit instance.
    this.cachedHttpClientProvider =
        ScopedProvider.create(
            CachedHttpClientFactory.create(
                builder.networkModule, lazyOptionsProvider, httpClientBuilderProvider));
    this.mapsApiProvider =
        ScopedProvider.create(GatewayServiceFactory.create(builder.networkModule, cachedHttpClientProvider));
    this.travellerApiProvider =
        ScopedProvider.create(MessageServiceFactory.create(builder.networkModule, baseRetrofitProvider));
    this.jobProfileApiProvider =
        ScopedProvider.create(JourneyServiceFactory.create(builder.networkModule, baseRetrofitProvider));
    // Third unscoped client from the same builder and transformer providers; it leads through the
    // pooled Retrofit to the image upload API.
    this.proxiedOptionsProvider =
        ProxiedOptionsFactory.create(
            builder.networkModule, optionsBuilderProvider, transformerProvider);
    this.pooledHttpClientProvider =
        ScopedProvider.create(
            PooledHttpClientFactory.create(
                builder.networkModule, proxiedOptionsProvider, httpClientBuilderProvider));
    this.imageUploadApiProvider =
        ScopedProvider.create(
            InsuranceServiceFactory.create(builder.networkModule, pooledHttpClientProvider));
    this.customerSupportApiProvider =
        ScopedProvider.create(UserServiceFactory.create(builder.networkModule, baseRetrofitProvider));
    // The click handler comes from the app module and must exist before the profile repository
    // that takes it.
    this.clickHandlerProvider =
        ScopedProvider.create(FileStoreFactory.create(builder.appModule));
    this.adRequestApiProvider =
        ScopedProvider.create(DfpServiceFactory.create(builder.networkModule, baseRetrofitProvider));
    this.feedApiProvider =
        ScopedProvider.create(SessionFactory.create(builder.networkModule, baseRetrofitProvider));
    // Cabs Retrofit from the Retrofit module with the same inputs as the base one; the next
    // assignment wraps it for the cabs API.
    this.cabsHttpClientProvider =
        ScopedProvider.create(
            CabsRetrofitFactory.create(
                builder.retrofitModule, lazyOptionsProvider, httpClientBuilderProvider));
    this.cabsApiProvider =
        ScopedProvider.create(CallHandleFactory.create(builder.networkModule, cabsHttpClientProvider));
    // The base API is created from the network module alone, with no Retrofit provider.
    this.baseApiProvider =
        ScopedProvider.create(ConfigServiceFactory.create(builder.networkModule));
    // Fourth unscoped client. It feeds a separate scoped Retrofit that only the analytics API
    // uses.
    this.optionsProvider =
        OptionsFactory.create(
            builder.networkModule, optionsBuilderProvider, transformerProvider);
    this.httpClientProvider =
        ScopedProvider.create(
            HttpClientFactory.create(
                builder.networkModule, optionsProvider, httpClientBuilderProvider));
    this.analyticsApiProvider =
        ScopedProvider.create(RequestFactory.create(builder.networkModule, httpClientProvider));
    // Depends on apiServiceProvider and clickHandlerProvider, both of which are assigned above.
    this.profileRepositoryProvider =
        ScopedProvider.create(
            TravellerProfileFactory.create(
                builder.networkModule, apiServiceProvider, clickHandlerProvider));
    // The four event keys come from the queue module. The FeedDirty and SportsUpdate factories
    // back the Boolean and FeedEvent keys.
    this.booleanEventKeyProvider =
        ScopedProvider.create(FeedDirtyQueueFactory.create(builder.queueModule));
    this.feedEventKeyProvider =
        ScopedProvider.create(SportsUpdateQueueFactory.create(builder.queueModule));
    this.feedUpdateEventKeyProvider =
        ScopedProvider.create(FeedUpdateQueueFactory.create(builder.queueModule));
    this.pnrUpdateEventKeyProvider =
        ScopedProvider.create(PnrUpdateQueueFactory.create(builder.queueModule));
    // The callback provider and typed registry are both scoped and feed the application injector
    // that follows.
    this.callbackProvider =
        ScopedProvider.create(ProviderFactoryA.create(builder.debugModule));
    this.typedRegistryProvider =
        ScopedProvider.create(TypedRegistryFactory.create(builder.appModule));
    this.applicationInjector =
        RechargeOperator.create(callbackProvider, typedRegistryProvider);
    // The payment interface and observer are not scoped. Each get, including the one made during
    // each BaseActivity injection, calls the app module's factory again.
    this.paymentInterfaceProvider =
        PaymentInterfaceFactory.create(builder.appModule);
    this.paymentPageLifeCycleObserverProvider =
        PaymentPageLifeCycleObserverFactory.create(builder.appModule);
    // noOp comes first, then the two payment providers whose objects the activity receives.
    this.baseActivityInjector =
        BaseActivityMembersInjector.create(
            MembersInjectors.noOp(),
            paymentInterfaceProvider,
            paymentPageLifeCycleObserverProvider);
    // The surfacing repository and event logger come from the surfacing module and are scoped. No
    // other provider in initialize takes them.
    this.surfacingRepositoryProvider =
        ScopedProvider.create(SurfacingRepositoryFactory.create(builder.surfacingModule));
    this.surfacingEventLoggerProvider =
        ScopedProvider.create(SurfacingEventLoggerFactory.create(builder.surfacingModule));
  }

  @Override
  public void inject(CompanyActionMenuActivity activity) {
    companyActionMenuInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuditPresenter presenter) {
    auditPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(CompanyFaqPresenter presenter) {
    companyFaqPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(UserTransactionsPresenter presenter) {
    userTransactionsPresenterInjector.injectMembers(presenter);
  }

  /**
   * The no-op injector leaves the activity's fields unchanged.
   */
  @Override
  public void inject(CustomerSupportLandingActivity activity) {
    MembersInjectors.<CustomerSupportLandingActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(AddMoneyPresenter presenter) {
    addMoneyPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AddValvaroCashGiftVoucherFragment fragment) {
    addValvaroCashGiftVoucherFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ValvaroCashUpgradeActivity activity) {
    valvaroCashUpgradeInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClickHandler clickHandler) {
    // Leaves the click handler's fields unchanged, like the customer support overload.
    MembersInjectors.<ClickHandler>noOp().injectMembers(clickHandler);
  }

  @Override
  public ApiService getApiService() {
    return apiServiceProvider.get();
  }

  @Override
  public MobileAppApi getMobileAppApi() {
    return mobileAppApiProvider.get();
  }

  @Override
  public GeocodeApi getGeocodeApi() {
    return geocodeApiProvider.get();
  }

  @Override
  public MapsApi getMapsApi() {
    return mapsApiProvider.get();
  }

  @Override
  public CheckoutApi getCheckoutApi() {
    return checkoutApiProvider.get();
  }

  @Override
  public TravellerApi getTravellerApi() {
    return travellerApiProvider.get();
  }

  /**
   * Inherited getter that the six EventBus aliases in MainComponent forward to.
   */
  @Override
  public EventBus getEventBus() {
    return eventBusProvider.get();
  }

  @Override
  public JobProfileApi getJobProfileApi() {
    return jobProfileApiProvider.get();
  }

  @Override
  public ImageUploadApi getImageUploadApi() {
    return imageUploadApiProvider.get();
  }

  @Override
  public CustomerSupportApi getCustomerSupportApi() {
    return customerSupportApiProvider.get();
  }

  @Override
  public WalletApi getWalletApi() {
    return walletApiProvider.get();
  }

  /**
   * Target of the Retrofit aliases in MainComponent and of getAccountsApi there.
   */
  @Override
  public Retrofit getBaseRetrofit() {
    return baseRetrofitProvider.get();
  }

  /**
   * Backed by the unscoped lazyOptionsProvider, so repeated calls are not promised the same
   * client.
   */
  @Override
  public OkHttpClient getOptions() {
    return lazyOptionsProvider.get();
  }

  @Override
  public Retrofit.Builder getHttpClientBuilder() {
    // Unscoped as well, so each call reaches HttpClientBuilderFactory.
    return httpClientBuilderProvider.get();
  }

  @Override
  public ClickHandler getClickHandler() {
    return clickHandlerProvider.get();
  }

  @Override
  public AdRequestApi getAdRequestApi() {
    return adRequestApiProvider.get();
  }

  @Override
  public FeedApi getFeedApi() {
    return feedApiProvider.get();
  }

  @Override
  public CabsApi getCabsApi() {
    return cabsApiProvider.get();
  }

  @Override
  public BaseApi getBaseApi() {
    return baseApiProvider.get();
  }

  @Override
  public AnalyticsApi getAnalyticsApi() {
    return analyticsApiProvider.get();
  }

  @Override
  public ProfileRepository getProfileRepository() {
    return profileRepositoryProvider.get();
  }

  @Override
  public EventKey<Boolean> getBooleanEventKey() {
    return booleanEventKeyProvider.get();
  }

  @Override
  public EventKey<FeedEvent> getFeedEventKey() {
    return feedEventKeyProvider.get();
  }

  @Override
  public EventKey<FeedUpdateEvent> getFeedUpdateEventKey() {
    return feedUpdateEventKeyProvider.get();
  }

  @Override
  public EventKey<EventPnrUpdate> getPnrUpdateEventKey() {
    return pnrUpdateEventKeyProvider.get();
  }

  /**
   * Injects the scoped callback provider and typed registry through applicationInjector.
   */
  @Override
  public void inject(ZalretoApplication application) {
    applicationInjector.injectMembers(application);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityInjector.injectMembers(baseActivity);
  }

  /**
   * Unscoped, so each call consults PaymentInterfaceFactory again.
   */
  @Override
  public PaymentInterface getPaymentInterface() {
    return paymentInterfaceProvider.get();
  }

  @Override
  public PaymentPageLifeCycleObserver getPaymentPageLifeCycleObserver() {
    return paymentPageLifeCycleObserverProvider.get();
  }

  @Override
  public SurfacingRepository getSurfacingRepository() {
    return surfacingRepositoryProvider.get();
  }

  @Override
  public SurfacingEventLogger getSurfacingEventLogger() {
    return surfacingEventLoggerProvider.get();
  }

  /**
   * From here to getEventLogger, each override answers a parent component's getter under another
   * name and reads the same provider as a getter above. For example, getFlightApi and
   * getApiService return one cached ApiService.
   */
  @Override
  public ApiService getFlightApi() {
    return apiServiceProvider.get();
  }

  @Override
  public MobileAppApi getHotelApi() {
    return mobileAppApiProvider.get();
  }

  @Override
  public GeocodeApi getTrainApi() {
    return geocodeApiProvider.get();
  }

  @Override
  public MapsApi getBusApi() {
    return mapsApiProvider.get();
  }

  @Override
  public CheckoutApi getCabApi() {
    return checkoutApiProvider.get();
  }

  @Override
  public TravellerApi getUserApi() {
    return travellerApiProvider.get();
  }

  @Override
  public JobProfileApi getPaymentApi() {
    return jobProfileApiProvider.get();
  }

  @Override
  public CustomerSupportApi getOffersApi() {
    return customerSupportApiProvider.get();
  }

  @Override
  public WalletApi getAuthApi() {
    return walletApiProvider.get();
  }

  /**
   * Same unscoped provider as getOptions.
   */
  @Override
  public OkHttpClient getBaseOkHttp() {
    return lazyOptionsProvider.get();
  }

  @Override
  public Retrofit.Builder getRetrofitBuilder() {
    return httpClientBuilderProvider.get();
  }

  @Override
  public ClickHandler getFileStore() {
    return clickHandlerProvider.get();
  }

  @Override
  public AdRequestApi getDfpComponent() {
    return adRequestApiProvider.get();
  }

  @Override
  public FeedApi getProfileApi() {
    return feedApiProvider.get();
  }

  @Override
  public CabsApi getBookingApi() {
    return cabsApiProvider.get();
  }

  @Override
  public BaseApi getCouponApi() {
    return baseApiProvider.get();
  }

  @Override
  public AnalyticsApi getConfigApi() {
    return analyticsApiProvider.get();
  }

  @Override
  public ProfileRepository getCentralTravellerProfileComponent() {
    return profileRepositoryProvider.get();
  }

  @Override
  public EventKey<FeedUpdateEvent> getFeedUpdateQueue() {
    return feedUpdateEventKeyProvider.get();
  }

  @Override
  public EventKey<EventPnrUpdate> getPnrUpdateQueue() {
    return pnrUpdateEventKeyProvider.get();
  }

  /**
   * Pairs with getBooleanEventKey; both read the key made by FeedDirtyQueueFactory.
   */
  @Override
  public EventKey<Boolean> getFeedDirtyQueue() {
    return booleanEventKeyProvider.get();
  }

  /**
   * Pairs with getFeedEventKey; both read the key made by SportsUpdateQueueFactory.
   */
  @Override
  public EventKey<FeedEvent> getSportsUpdateQueue() {
    return feedEventKeyProvider.get();
  }

  @Override
  public SurfacingEventLogger getEventLogger() {
    return surfacingEventLoggerProvider.get();
  }

  /**
   * Holds one instance per module. Each setter rejects null with NullPointerException and returns
   * the builder for chaining, and a later call replaces an earlier value.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private QueueModule queueModule;

    private RetrofitModule retrofitModule;

    private DebugModule debugModule;

    private SurfacingModule surfacingModule;

    private Builder() {}

    /**
     * The app module has no default, so leaving it unset throws IllegalStateException. The other
     * modules fall back to no-argument instances only when unset. Calling build twice yields two
     * components that share the module objects but keep separate scoped caches.
     */
    public MainComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("mainModule must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (queueModule == null) {
        this.queueModule = new QueueModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (debugModule == null) {
        this.debugModule = new DebugModule();
      }
      if (surfacingModule == null) {
        this.surfacingModule = new SurfacingModule();
      }
      return new MainComponentImpl(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      if (networkModule == null) {
        throw new NullPointerException("networkModule");
      }
      this.networkModule = networkModule;
      return this;
    }

    public Builder queueModule(QueueModule queueModule) {
      if (queueModule == null) {
        throw new NullPointerException("queueModule");
      }
      this.queueModule = queueModule;
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      if (retrofitModule == null) {
        throw new NullPointerException("retrofitModule");
      }
      this.retrofitModule = retrofitModule;
      return this;
    }

    public Builder debugModule(DebugModule debugModule) {
      if (debugModule == null) {
        throw new NullPointerException("debugModule");
      }
      this.debugModule = debugModule;
      return this;
    }

    public Builder surfacingModule(SurfacingModule surfacingModule) {
      if (surfacingModule == null) {
        throw new NullPointerException("surfacingModule");
      }
      this.surfacingModule = surfacingModule;
      return this;
    }
  }
}
