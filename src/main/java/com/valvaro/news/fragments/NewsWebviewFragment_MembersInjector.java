/*
 * Dagger members injector for NewsWebviewFragment. Injection first lets the BaseFragment injector
 * fill the inherited members, then sets eventBus44 from the EventBus provider. The constructor
 * checks both dependencies for null only when assertions are enabled.
 */
package com.valvaro.news.fragments;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.rx.eventbus.EventBus;

public final class NewsWebviewFragment_MembersInjector implements dagger.MembersInjector<NewsWebviewFragment> {
    private final dagger.MembersInjector<BaseFragment> baseInjector;
    private final javax.inject.Provider<EventBus> eventBusProvider;

    @Override
    public void injectMembers(final NewsWebviewFragment newsWebviewFragment) {
        this.injectFragment(newsWebviewFragment);
    }

    public NewsWebviewFragment_MembersInjector(final dagger.MembersInjector<BaseFragment> baseInjector, final javax.inject.Provider<EventBus> eventBusProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public void injectFragment(final NewsWebviewFragment newsWebviewFragment) {
        if (newsWebviewFragment == null) {
            // A null fragment is rejected before either dependency is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs before eventBus44 is set, so the base-class members are in place first.
        this.baseInjector.injectMembers(newsWebviewFragment);
        // get is called on each injection, so the provider decides whether every fragment receives
        // the same EventBus.
        newsWebviewFragment.eventBus44 = this.eventBusProvider.get();
    }

    public static dagger.MembersInjector<NewsWebviewFragment> create(final dagger.MembersInjector<BaseFragment> baseInjector, final javax.inject.Provider<EventBus> eventBusProvider) {
        return new NewsWebviewFragment_MembersInjector(baseInjector, eventBusProvider);
    }
}
