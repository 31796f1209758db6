/*
 * Fills the injected fields of a FeedPresenter from Dagger providers. create wraps the
 * constructor, and injectMembers delegates to injectFeedPresenter, which first runs the injector
 * for the LcePresenter superclass and then assigns the API, the event bus and the four queue keys.
 * Each injection calls get() on every provider, so whether presenters share these objects depends
 * on how the providers are scoped.
 */
package com.valvaro.newfeed;

import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.events.FeedEvent;
import com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent;
import com.valvaro.newfeed.di.FeedApi;

import java.util.List;

import dagger.MembersInjector;
import in.garmefen.mvp.lce.LcePresenter;
import javax.inject.Provider;
import modularity.core.EventPnrUpdate;
import modularity.core.Feed;

public final class FeedPresenterFactory implements MembersInjector<FeedPresenter> {
  /**
   * Handles the members declared on LcePresenter, which this class does not set itself.
   */
  private final MembersInjector<LcePresenter<FeedView, List<Feed>>> membersInjector;
  private final Provider<FeedApi> feedServiceProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventKey<Boolean>> feedDirtyQueueProvider;
  private final Provider<EventKey<FeedEvent>> sportsUpdateQueueProvider;
  private final Provider<EventKey<FeedUpdateEvent>> feedUpdateQueueProvider;
  private final Provider<EventKey<EventPnrUpdate>> pnrUpdateQueueProvider;

  public FeedPresenterFactory(
      MembersInjector<LcePresenter<FeedView, List<Feed>>> membersInjector,
      Provider<FeedApi> feedServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventKey<Boolean>> feedDirtyQueueProvider,
      Provider<EventKey<FeedEvent>> sportsUpdateQueueProvider,
      Provider<EventKey<FeedUpdateEvent>> feedUpdateQueueProvider,
      Provider<EventKey<EventPnrUpdate>> pnrUpdateQueueProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert feedServiceProvider != null;
    this.feedServiceProvider = feedServiceProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert feedDirtyQueueProvider != null;
    this.feedDirtyQueueProvider = feedDirtyQueueProvider;  
    assert sportsUpdateQueueProvider != null;
    this.sportsUpdateQueueProvider = sportsUpdateQueueProvider;  
    assert feedUpdateQueueProvider != null;
    this.feedUpdateQueueProvider = feedUpdateQueueProvider;  
    assert pnrUpdateQueueProvider != null;
    this.pnrUpdateQueueProvider = pnrUpdateQueueProvider;
  }

  @Override
  public void injectMembers(FeedPresenter instance) {
    injectFeedPresenter(instance);
  }

  public static MembersInjector<FeedPresenter> create(
      MembersInjector<LcePresenter<FeedView, List<Feed>>> membersInjector,
      Provider<FeedApi> feedServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventKey<Boolean>> feedDirtyQueueProvider,
      Provider<EventKey<FeedEvent>> sportsUpdateQueueProvider,
      Provider<EventKey<FeedUpdateEvent>> feedUpdateQueueProvider,
      Provider<EventKey<EventPnrUpdate>> pnrUpdateQueueProvider) {  
    return new FeedPresenterFactory(membersInjector, feedServiceProvider, eventBusProvider, feedDirtyQueueProvider, sportsUpdateQueueProvider, feedUpdateQueueProvider, pnrUpdateQueueProvider);
  }

  /**
   * A null instance fails fast with NullPointerException instead of failing partway through
   * assignment.
   */
  public void injectFeedPresenter(FeedPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected before the subclass fields, so both are set by the time
    // this method returns.
    membersInjector.injectMembers(instance);
    instance.feedService = feedServiceProvider.get();  
    instance.eventBus = eventBusProvider.get();  
    instance.feedDirtyQueue = feedDirtyQueueProvider.get();  
    instance.sportsUpdateQueue = sportsUpdateQueueProvider.get();  
    instance.feedUpdateQueue = feedUpdateQueueProvider.get();  
    instance.pnrUpdateQueue = pnrUpdateQueueProvider.get();
  }
}
