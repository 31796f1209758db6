/*
 * Implements the order-detail component by wiring factories into providers and members injectors
 * once, at construction. The builder supplies the module, creating a default one if none is set.
 * It also supplies the required MainComponent graph, whose baseRetrofit backs the ad API. The
 * event bus, event key and ad API providers are cached, so every call to eventBus, events or
 * inject sees the same instances for the life of this component.
 */
package com.zalreto.activity.user.orderdetail.di;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.activity.user.OrderDetailActivityMembersInjector;
import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.OrderDetailMembersInjector;
import com.zalreto.dfp.api.AdRequestByOrderApi;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class OrderDetailComponentImpl implements OrderDetailComponent {

    private Provider<RxEventBus> eventBusProvider;

    private Provider<EventKey<OrderDetailEvent>> eventsProvider;

    private dagger.MembersInjector<BaseOrderDetailActivity> orderDetailInjector;

    private Provider<Retrofit> retrofitProvider;

    private Provider<AdRequestByOrderApi> dfpServiceHolder;

    private dagger.MembersInjector<BaseOrderDetailFragment> fragmentInjector;

    /**
     * The builder's build method has already defaulted the module and checked the graph, so
     * initialize can read both fields.
     */
    private OrderDetailComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Event bus and event key are wrapped by ScopedProvider.a and shared by both injectors, so activity
        // and fragment get the same instances.
        this.eventBusProvider = ScopedProvider.create(EventBusFactory.create(builder.module));

        // The event key provider is cached, so events() and both injectors share one key.
        this.eventsProvider = ScopedProvider.create(OrderDetailEventsFactory.create(builder.module));

        // The activity receives only the bus and the event key. The noOp injector means no
        // superclass members are injected.
        this.orderDetailInjector =
                OrderDetailActivityMembersInjector.create(
                        MembersInjectors.noOp(), eventBusProvider, eventsProvider);

        // This provider is not cached: each get calls graph.baseRetrofit and rejects null. The
        // cached ad API provider below calls it only once, though.
        this.retrofitProvider =
                new dagger.internal.Factory<Retrofit>() {
                    private final MainComponent graph = builder.graph;

                    @Override
                    public Retrofit get() {
                        Retrofit httpClient = graph.baseRetrofit();
                        if (httpClient == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return httpClient;
                    }
                };

        // Must come after retrofitProvider, which it reads. The caching wrapper keeps one ad API
        // instance per component.
        this.dfpServiceHolder =
                ScopedProvider.create(
                        DfpServiceFactory.create(
                                builder.module,
                                retrofitProvider));

        // The fragment gets the ad API in addition to the same bus and key that the activity gets.
        this.fragmentInjector =
                OrderDetailMembersInjector.create(
                        MembersInjectors.noOp(), dfpServiceHolder, eventBusProvider, eventsProvider);
    }

    @Override
    public RxEventBus eventBus() {
        // Returns the cached bus, the same one held by the injected activity and fragment.
        return eventBusProvider.get();
    }

    @Override
    public EventKey<OrderDetailEvent> events() {
        return eventsProvider.get();
    }

    @Override
    public void inject(BaseOrderDetailActivity baseOrderDetailActivity) {
        orderDetailInjector.injectMembers(baseOrderDetailActivity);
    }

    @Override
    public void inject(BaseOrderDetailFragment baseOrderDetailFragment) {
        fragmentInjector.injectMembers(baseOrderDetailFragment);
    }

    public static final class Builder {

        private OrderDetailModule module;

        private MainComponent graph;

        private Builder() {}

        /**
         * A missing module is replaced with a new OrderDetailModule, but a missing graph fails
         * here, since retrofitProvider needs it.
         */
        public OrderDetailComponent build() {
            if (module == null) {
                this.module = new OrderDetailModule();
            }
            if (graph == null) {
                throw new IllegalStateException("graph must be set");
            }
            return new OrderDetailComponentImpl(this);
        }

        /**
         * Rejects null at once rather than waiting for build.
         */
        public Builder setModule(OrderDetailModule module) {
            if (module == null) {
                throw new NullPointerException("orderDetailModule");
            }
            this.module = module;
            return this;
        }

        public Builder setGraph(MainComponent graph) {
            if (graph == null) {
                throw new NullPointerException("graph");
            }
            this.graph = graph;
            return this;
        }
    }
}
