/*
 * Dagger component that exposes CricketApi, built from CricketRetrofitModule with MainComponent as
 * a dependency; Factory.create wires it to the running ZalretoApplication's main component.
 */
package com.valvaro.cricket.injection;

import dagger.Component;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;

@Component(dependencies = { MainComponent.class }, modules = { CricketRetrofitModule.class }) @RuntimeMarker
public interface CricketComponent {

    CricketApi cricketApi();

    final class Factory {

        public static CricketComponent create() {
            return CricketComponentImpl.builder().setGraph(ZalretoApplication.getInstance().component())
                    .build();
        }
    }
}
