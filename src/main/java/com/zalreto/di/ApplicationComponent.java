package com.zalreto.di;

import com.zalreto.ZalretoApplication;
import com.zalreto.payment.BaseActivity;
import com.zalreto.payment.PaymentInterface;
import com.zalreto.payment.PaymentPageLifeCycleObserver;

/**
 * Members injected into the application and activities, plus the payment objects exposed directly.
 */
public interface ApplicationComponent {
	void inject(ZalretoApplication application);

	void inject(BaseActivity baseActivity);

	PaymentInterface getPaymentInterface();

	PaymentPageLifeCycleObserver getPaymentPageLifeCycleObserver();
}
