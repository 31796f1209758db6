/*
 * Implements OnboardingComponent through a builder that requires a MainComponent graph and
 * supplies a default OnboardingNetworkModule when none is given.
 */
package com.valvaro.onboarding.di;

import com.zalreto.di.MainComponent;

public final class OnboardingComponentImpl implements OnboardingComponent {

    private OnboardingComponentImpl(Builder builder) {
        assert builder != null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private OnboardingNetworkModule networkModule;
        private MainComponent graph;

        private Builder() {
        }

        public OnboardingComponent build() {
            // Defaulted here so that callers only have to set the graph.
            if (this.networkModule == null) {
                this.networkModule = new OnboardingNetworkModule();
            }
            // Checked after defaulting; builder().build() with no graph call throws
            // IllegalStateException.
            if (this.graph == null) {
                throw new IllegalStateException("graph must be set");
            }
            return new OnboardingComponentImpl(this);
        }

        public Builder networkModule(OnboardingNetworkModule networkModule) {
            // The setters reject null at once with a NullPointerException that names the argument,
            // instead of failing later in build.
            if (networkModule == null) {
                throw new NullPointerException("onboardingNetworkModule");
            }
            this.networkModule = networkModule;
            return this;
        }

        public Builder graph(MainComponent graph) {
            if (graph == null) {
                throw new NullPointerException("graph");
            }
            this.graph = graph;
            return this;
        }
    }
}
