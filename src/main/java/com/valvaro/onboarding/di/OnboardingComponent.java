package com.valvaro.onboarding.di;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;

/**
 * Depends on MainComponent, so building it needs the application graph; see
 * OnboardingComponentFactory.
 */
@dagger.Component(modules = { OnboardingNetworkModule.class },
    dependencies = { MainComponent.class })
@RuntimeMarker
public interface OnboardingComponent {
    /**
     * A simple factory class which returns a fully dagger-initialized instance of {@link OnboardingComponent} using
     * {@link OnboardingComponentImpl#builder()}.
     */
    final class OnboardingComponentFactory {
        /**
         * Requires ZalretoApplication to be initialised, since build() throws when the graph is
         * null.
         */
        public static OnboardingComponent create() {
            return OnboardingComponentImpl.builder().graph(ZalretoApplication.getInstance().component()).build();
        }
    }
}
