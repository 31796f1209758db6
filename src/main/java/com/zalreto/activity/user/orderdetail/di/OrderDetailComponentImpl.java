package com.zalreto.activity.user.orderdetail.di;

import a.a.h_2;
import a.a.i_2;

import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.activity.user.OrderDetailActivityMembersInjector;
import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.OrderDetailMembersInjector;
import com.zalreto.dfp.api.AdRequestByOrderApi;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

import h.m;
import javax.a.c_2;

/**
 * Wires order detail dependencies from an OrderDetailModule and a parent MainComponent.
 */
public final class OrderDetailComponentImpl implements OrderDetailComponent {

    private c_2<RxEventBus> eventBusProvider;

    private c_2<EventKey<OrderDetailEvent>> eventsProvider;

    private a.d_2<BaseOrderDetailActivity> orderDetailInjector;

    private c_2<m> retrofitProvider;

    private c_2<AdRequestByOrderApi> dfpServiceHolder;

    private a.d_2<BaseOrderDetailFragment> fragmentInjector;

    /**
     * The builder has already checked that graph is set and module is filled in.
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

        // Event bus and event key are wrapped by i_2.a and shared by both injectors, so activity
        // and fragment get the same instances.
        this.eventBusProvider = i_2.a(EventBusFactory.create(builder.module));

        this.eventsProvider = i_2.a(OrderDetailEventsFactory.create(builder.module));

        this.orderDetailInjector =
                OrderDetailActivityMembersInjector.create(
                        h_2.a(), eventBusProvider, eventsProvider);

        // Retrofit comes from the parent graph on each call; a null result is rejected rather than
        // passed on.
        this.retrofitProvider =
                new a.a.d_2<m>() {
                    private final MainComponent graph = builder.graph;

                    @Override
                    public m b() {
                        m httpClient = graph.baseRetrofit();
                        if (httpClient == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return httpClient;
                    }
                };

        // The ad API depends on the retrofit provider, so that provider must be created first.
        this.dfpServiceHolder =
                i_2.a(
                        DfpServiceFactory.create(
                                builder.module,
                                retrofitProvider));

        this.fragmentInjector =
                OrderDetailMembersInjector.create(
                        h_2.a(), dfpServiceHolder, eventBusProvider, eventsProvider);
    }

    @Override
    public RxEventBus eventBus() {
        return eventBusProvider.b();
    }

    @Override
    public EventKey<OrderDetailEvent> events() {
        return eventsProvider.b();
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
         * A missing module is replaced with a default one, but a missing graph fails the build.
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
         * Null is refused here so a null module cannot be set explicitly.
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
