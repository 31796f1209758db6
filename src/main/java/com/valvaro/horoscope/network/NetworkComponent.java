/*
 * Describes the network graph that injects presenters and exposes the API, and depends on the
 * application's MainComponent. The nested factory builds it from the running application's
 * component with the default network module.
 */
package com.valvaro.horoscope.network;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.horoscope.ads.HoroscopePresenter;

@dagger.Component(
        modules = HoroscopeNetworkModule.class,
        dependencies = MainComponent.class
)
@RuntimeMarker
public interface NetworkComponent {
    void inject(HoroscopePresenter presenter);

    HoroscopeApi getHoroscopeApi();

    final class Factory {
        public static NetworkComponent create() {
            return DaggerNetworkComponent.builder().setGraph(ZalretoApplication.getInstance().component()).build();
        }
    }
}
