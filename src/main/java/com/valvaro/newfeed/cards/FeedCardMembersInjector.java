/*
 * Member injector for feed card view holders. It first lets the delegate fill the inherited
 * RecyclerView.ViewHolder members, then sets the card's eventBus from the provider, replacing the
 * bus that the FeedCardView constructor assigned. The constructor's asserts check for null
 * collaborators only when Java assertions are enabled. Injecting into null throws
 * NullPointerException, and create builds an injector for any Feed type.
 */
package com.valvaro.newfeed.cards;

import android.support.v7.widget.RecyclerView;

import com.zalreto.utilities.rx.eventbus.EventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

import modularity.core.Feed;

public final class FeedCardMembersInjector<T extends Feed> implements MembersInjector<FeedCardView<T>> {
  private final MembersInjector<RecyclerView.ViewHolder> membersInjector;
  private final Provider<EventBus> eventBusProvider;

  public FeedCardMembersInjector(
      MembersInjector<RecyclerView.ViewHolder> membersInjector,
      Provider<EventBus> eventBusProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override public void injectMembers(FeedCardView<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
  }

  public static <T extends Feed> MembersInjector<FeedCardView<T>> create(
      MembersInjector<RecyclerView.ViewHolder> membersInjector,
      Provider<EventBus> eventBusProvider) {
    return new FeedCardMembersInjector<T>(membersInjector, eventBusProvider);
  }
}
