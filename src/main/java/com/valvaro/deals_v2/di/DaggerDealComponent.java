/*
 * Implements DealComponent by wiring providers and member injectors once, at construction, from a
 * Builder that must hold a MainComponent and may hold a DealModule. Retrofit, PaymentInterface and
 * PaymentPageLifeCycleObserver are fetched from the MainComponent on every request. The
 * DealRepository built from that Retrofit is cached, so one component hands out a single
 * repository. SearchPresenter is injected with the repository provider, and
 * DealsOrderReviewActivity receives only what BaseActivity's injector supplies, the two payment
 * objects. Callers go through builder(), set mainComponent, then call build().
 */
package com.valvaro.deals_v2.di;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.base.BaseActivityMembersInjector;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPageLifeCycleObserver;
import com.zalreto.di.MainComponent;
import com.valvaro.deals_v2.activities.DealsOrderReviewActivity;
import com.valvaro.deals_v2.presenter.SearchPresenter;
import com.valvaro.deals_v2.presenter.SearchPresenterMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerDealComponent implements DealComponent {

    /**
     * Not cached: each get() asks the MainComponent again, so the MainComponent's own scoping
     * decides whether the same Retrofit comes back.
     */
    private Provider<Retrofit> baseRetrofitProvider;
    /**
     * Caching wrapper around the DealModule factory: the first get() builds the repository, and
     * later calls return that same object.
     */
    private Provider<DealRepository> dealRepositoryProvider;
    private MembersInjector<SearchPresenter> searchPresenterMembersInjector;
    private Provider<PaymentInterface> paymentInterfaceProvider;
    private Provider<PaymentPageLifeCycleObserver> paymentPageLifeCycleObserverProvider;
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    /**
     * Delegates straight to baseActivityMembersInjector, so this activity gets no members beyond
     * those of BaseActivity.
     */
    private MembersInjector<DealsOrderReviewActivity> dealsOrderReviewActivityMembersInjector;

    private DaggerDealComponent(DaggerDealComponent.Builder builder) {
        // Only checked when the JVM runs with assertions enabled; the private constructor is
        // reached only from Builder.build(), which passes itself.
        assert builder != null;
        initialize(builder);
    }

    public static DaggerDealComponent.Builder builder() {
        return new DaggerDealComponent.Builder();
    }

    /**
     * Order matters: each provider is assigned before any provider or injector that reads it,
     * because they capture the field values when created. Reordering would hand null into the
     * later create calls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerDealComponent.Builder builder) {
        this.baseRetrofitProvider =
                new Factory<Retrofit>() {
                    // Read once when this factory is built; later changes to the Builder are not
                    // seen.
                    private final MainComponent mainComponent = builder.mainComponent;

                    @Override
                    public Retrofit get() {

                        Retrofit retrofit = mainComponent.getBaseRetrofit();
                        // A null from the parent component fails here at the first request instead
                        // of surfacing later as a null field.
                        if (retrofit == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return retrofit;
                    }
                };
        // Because of ScopedProvider, the Retrofit lookup and DealModule.provideDealRepository run
        // once per component, on first use; two calls to dealRepository() yield the same instance.
        this.dealRepositoryProvider =
                ScopedProvider.create(
                        DealModule_ProvideDealRepositoryFactory.create(
                                builder.dealModule, baseRetrofitProvider));
        // The no-op supertype injector means this injector fills nothing declared in
        // SearchPresenter's superclasses.
        this.searchPresenterMembersInjector =
                SearchPresenterMembersInjector.create(
                        MembersInjectors.noOp(), dealRepositoryProvider);
        this.paymentInterfaceProvider =
                new Factory<PaymentInterface>() {
                    private final MainComponent mainComponent = builder.mainComponent;

                    @Override
                    public PaymentInterface get() {

                        PaymentInterface paymentInterface = mainComponent.getPaymentInterface();
                        if (paymentInterface == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return paymentInterface;
                    }
                };
        this.paymentPageLifeCycleObserverProvider =
                new Factory<PaymentPageLifeCycleObserver>() {
                    private final MainComponent mainComponent = builder.mainComponent;

                    @Override
                    public PaymentPageLifeCycleObserver get() {

                        PaymentPageLifeCycleObserver paymentPageLifeCycleObserver =
                                mainComponent.getPaymentPageLifeCycleObserver();
                        if (paymentPageLifeCycleObserver == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return paymentPageLifeCycleObserver;
                    }
                };
        // Both payment providers are unscoped, so each injection fetches the values from the
        // MainComponent again.
        this.baseActivityMembersInjector =
                BaseActivityMembersInjector.create(
                        MembersInjectors.noOp(),
                        paymentInterfaceProvider,
                        paymentPageLifeCycleObserverProvider);
        this.dealsOrderReviewActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector);
    }

    /**
     * Returns the cached repository; the first call triggers the Retrofit lookup and creates the
     * repository.
     */
    @Override
    public DealRepository dealRepository() {
        return dealRepositoryProvider.get();
    }

    @Override
    public void inject(SearchPresenter searchPresenter) {
        searchPresenterMembersInjector.injectMembers(searchPresenter);
    }

    /**
     * Fills only the BaseActivity members, through the delegating injector.
     */
    @Override
    public void inject(DealsOrderReviewActivity activity) {
        dealsOrderReviewActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private DealModule dealModule;
        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * dealModule is optional and defaults to a new DealModule, while mainComponent is
         * required; builder().build() with no mainComponent throws IllegalStateException.
         */
        public DealComponent build() {
            if (dealModule == null) {
                this.dealModule = new DealModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException("graph must be set");
            }
            return new DaggerDealComponent(this);
        }

        /**
         * Rejects null at once, so a module the caller passes in is never null.
         */
        public DaggerDealComponent.Builder dealModule(DealModule dealsModule) {
            if (dealsModule == null) {
                throw new NullPointerException("dealsModule");
            }
            this.dealModule = dealsModule;
            return this;
        }

        /**
         * The MainComponent supplies Retrofit and the payment objects; null is rejected here, and
         * leaving it unset fails in build().
         */
        public DaggerDealComponent.Builder mainComponent(MainComponent graph) {
            if (graph == null) {
                throw new NullPointerException("graph");
            }
            this.mainComponent = graph;
            return this;
        }
    }
}
