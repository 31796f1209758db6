/*
 * Dagger members injector for UserTransactionsPresenter. It runs the base LcePresenter injector
 * and then sets orderApi from a provider. create is the factory, and injectMembers is the untyped
 * entry that casts and forwards to injectPresenter.
 */
package com.zalreto.activity.user.transaction;

import com.zalreto.activity.user.transaction.data.UserOrdersLiteData;
import com.zalreto.network.api.CheckoutApi;

import dagger.MembersInjector;

import in.garmefen.mvp.lce.LcePresenter;

import javax.inject.Provider;

public final class UserTransactionsPresenterInjector implements MembersInjector {
    private final MembersInjector<LcePresenter<UserTransactionsView, UserOrdersLiteData>> membersInjector;
    private final Provider<CheckoutApi> orderApiProvider;

    public UserTransactionsPresenterInjector(MembersInjector<LcePresenter<UserTransactionsView, UserOrdersLiteData>> membersInjector, Provider<CheckoutApi> orderApiProvider) {

        // These asserts run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderApiProvider != null;
        this.orderApiProvider = orderApiProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not a UserTransactionsPresenter throws ClassCastException here.
        injectPresenter((UserTransactionsPresenter) instance);
    }

    /**
     * Rejects null, injects the base class first, then sets orderApi to the provider's value,
     * replacing the inline default.
     */
    public void injectPresenter(UserTransactionsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.membersInjector.injectMembers(instance);
        instance.orderApi = this.orderApiProvider.get();
    }

    public static MembersInjector<UserTransactionsPresenter> create(MembersInjector<LcePresenter<UserTransactionsView, UserOrdersLiteData>> membersInjector, Provider<CheckoutApi> orderApiProvider) {
        return new UserTransactionsPresenterInjector(membersInjector, orderApiProvider);
    }
}
