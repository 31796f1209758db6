/*
 * Implements NetworkComponent with one scoped FeedApi provider built from a NetworkServiceModule.
 * create is shorthand for builder().build(), and build supplies a default module when none was
 * set. Each build makes a new component, so callers get one FeedApi per component, separate from
 * the FeedApi in MainComponentImpl.
 */
package com.zalreto.di;

import com.zalreto.network.ApiServiceProvider;
import com.zalreto.network.NetworkServiceModule;
import com.zalreto.network.api.FeedApi;

import javax.inject.Provider;

import dagger.internal.ScopedProvider;

public final class NetworkComponentImpl implements NetworkComponent {
  private Provider<FeedApi> feedApiProvider;

  private NetworkComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static NetworkComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider keeps the FeedApi from the first get, so later getFeedApi calls on this
    // component return that same object.
    this.feedApiProvider =
        ScopedProvider.create(ApiServiceProvider.create(builder.networkServiceModule));
  }

  @Override
  public FeedApi getFeedApi() {
    return feedApiProvider.get();
  }

  public static final class Builder {
    private NetworkServiceModule networkServiceModule;

    private Builder() {}

    public NetworkComponent build() {
      if (networkServiceModule == null) {
        this.networkServiceModule = new NetworkServiceModule();
      }
      return new NetworkComponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException. A module set here replaces the default that build
     * would otherwise create.
     */
    public Builder networkServiceModule(NetworkServiceModule networkServiceModule) {
      if (networkServiceModule == null) {
        throw new NullPointerException("backgroundServiceModule");
      }
      this.networkServiceModule = networkServiceModule;
      return this;
    }
  }
}
