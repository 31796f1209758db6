/*
 * Dagger component for order details, built on the MainComponent graph and bound through
 * OrderDetailModule. It hands out the event bus and the event key, and it injects the order-detail
 * activity and fragment.
 */
package com.zalreto.activity.user.orderdetail.di;

import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

@dagger.Component(modules = OrderDetailModule.class,
        dependencies = MainComponent.class)
@RuntimeMarker
public interface OrderDetailComponent {

    RxEventBus eventBus();

    EventKey<OrderDetailEvent> events();

    void inject(BaseOrderDetailActivity baseOrderDetailActivity);

    void inject(BaseOrderDetailFragment baseOrderDetailFragment);

}
