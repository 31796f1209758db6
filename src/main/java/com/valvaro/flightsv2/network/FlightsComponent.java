/*
 * Dagger component that exposes FlightsApi from FlightsNetworkModule, takes its remaining bindings
 * from MainComponent, and creates ReviewComponent children through plus.
 */
package com.valvaro.flightsv2.network;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.flightsv2.di.ReviewComponent;
import com.valvaro.flightsv2.di.ReviewModule;

@dagger.Component(
    modules = FlightsNetworkModule.class,
    dependencies = MainComponent.class
)
@RuntimeMarker
public interface FlightsComponent {

    FlightsApi flightsApi();

    ReviewComponent plus(ReviewModule module);

    final class FlightsComponentFactory {

        /**
         * Needs ZalretoApplication.getInstance() to be set, since build() throws without a graph.
         */
        public static FlightsComponent create() {
            // Supplies the application's component as graph and leaves FlightsNetworkModule unset,
            // so build falls back to a new default instance.
            return FlightsComponentImpl.builder()
                    .graph(ZalretoApplication.getInstance().component())
                    .build();
        }

    }
}
