/*
 * Dagger component for the affiliate module, built from AffiliateModule and depending on
 * MainComponent; it injects AffiliateActivity and exposes AffiliateApi, and
 * DaggerAffiliateComponent implements it.
 */
package com.valvaro.affiliate.affiliate.component;

import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.affiliate.affiliate.activity.AffiliateActivity;
import com.valvaro.affiliate.affiliate.injection.AffiliateModule;
import com.valvaro.affiliate.affiliate.api.AffiliateApi;

import dagger.Component;

@Component(
        modules = AffiliateModule.class,
        dependencies = MainComponent.class
)
@RuntimeMarker
public interface AffiliateComponent {
    void inject(AffiliateActivity activity);

    AffiliateApi getApi();
}
