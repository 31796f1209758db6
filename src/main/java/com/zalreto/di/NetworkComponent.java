/*
 * Separate singleton component that exposes only a FeedApi from NetworkServiceModule, with feedApi
 * as a forwarding alias.
 */
package com.zalreto.di;

import com.zalreto.network.NetworkServiceModule;
import com.zalreto.network.api.FeedApi;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {NetworkServiceModule.class})
public interface NetworkComponent {
    FeedApi getFeedApi();

    default FeedApi feedApi() { return getFeedApi(); }
}
