/*
 * Injection contract for the application object and BaseActivity, plus getters for the payment
 * interface and the payment page lifecycle observer.
 */
package com.zalreto.di;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPageLifeCycleObserver;

public interface ApplicationComponent {
	void inject(ZalretoApplication application);

	void inject(BaseActivity baseActivity);

	PaymentInterface getPaymentInterface();

	PaymentPageLifeCycleObserver getPaymentPageLifeCycleObserver();
}
