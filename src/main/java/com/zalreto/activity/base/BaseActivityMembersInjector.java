package com.zalreto.activity.base;

import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPageLifeCycleObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the payment interface and the payment page lifecycle observer of a BaseActivity.
 */
public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity>
{
    private final MembersInjector<? super BaseActivity> supertypeInjector;
    private final Provider<PaymentInterface> paymentInterfaceProvider;
    private final Provider<PaymentPageLifeCycleObserver> lifeCycleObserverProvider;

    public BaseActivityMembersInjector(MembersInjector<? super BaseActivity> supertypeInjector,
                                       Provider<PaymentInterface> paymentInterfaceProvider,
                                       Provider<PaymentPageLifeCycleObserver> lifeCycleObserverProvider)
    {
        this.supertypeInjector = supertypeInjector;
        this.paymentInterfaceProvider = paymentInterfaceProvider;
        this.lifeCycleObserverProvider = lifeCycleObserverProvider;
    }

    @Override
    public void injectMembers(BaseActivity instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.paymentInterface = paymentInterfaceProvider.get();
        instance.lifeCycleObserver = lifeCycleObserverProvider.get();
    }

    public static MembersInjector<BaseActivity> create(MembersInjector<? super BaseActivity> supertypeInjector,
                                                       Provider<PaymentInterface> paymentInterfaceProvider,
                                                       Provider<PaymentPageLifeCycleObserver> lifeCycleObserverProvider)
    {
        return new BaseActivityMembersInjector(supertypeInjector, paymentInterfaceProvider, lifeCycleObserverProvider);
    }
}
