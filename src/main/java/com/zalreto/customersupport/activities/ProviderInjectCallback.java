/*
 * Injects the write-to-us activity through the application's customer-support provider component
 * whenever that activity's loading subject emits. The emitted value is ignored, so true and false
 * both cause the same injection.
 */
package com.zalreto.customersupport.activities;

import com.zalreto.ZalretoApplication;

import rx.functions.Action1;

final class ProviderInjectCallback implements Action1 {

    private final CustomerSupportWriteToUsActivity activity;

    private ProviderInjectCallback(CustomerSupportWriteToUsActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CustomerSupportWriteToUsActivity activity) {
        return new ProviderInjectCallback(activity);
    }

    @Override
    public void call(Object obj) {
        ZalretoApplication.getInstance().getProviderComponent().customerSupportProvider().inject(activity);
    }
}
