/*
 * Dagger members injector for OrderReviewPresenter. It first delegates to the injector for the
 * base presenter type, then sets orderApi from its provider, calling get() once per injection.
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.network.api.CheckoutApi;
import com.valvaro.recharge.activity.orders.recharge.view.OrderReviewView;

public final class OrderReviewPresenterInjector implements dagger.MembersInjector {
    private final dagger.MembersInjector<com.hannesdorfmann.mosby.mvp.MvpBasePresenter<OrderReviewView>>
            memberInjector;

    private final javax.inject.Provider<CheckoutApi> orderApiProvider;

    @Override
    public void injectMembers(Object o) {
        // The cast is unchecked, so an argument that is not an OrderReviewPresenter raises
        // ClassCastException.
        injectFields((OrderReviewPresenter) o);
    }

    public OrderReviewPresenterInjector(
            dagger.MembersInjector<com.hannesdorfmann.mosby.mvp.MvpBasePresenter<OrderReviewView>>
                    memberInjector,
            javax.inject.Provider<CheckoutApi> orderApiProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // unchecked.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert orderApiProvider != null;
        this.orderApiProvider = orderApiProvider;
    }

    public void injectFields(OrderReviewPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before this class's own field.
        this.memberInjector.injectMembers(instance);
        instance.orderApi = orderApiProvider.get();
    }

    public static dagger.MembersInjector<OrderReviewPresenter> create(
            dagger.MembersInjector<com.hannesdorfmann.mosby.mvp.MvpBasePresenter<OrderReviewView>>
                    memberInjector,
            javax.inject.Provider<CheckoutApi> orderApiProvider) {
        return new OrderReviewPresenterInjector(memberInjector, orderApiProvider);
    }
}
