/*
 * Dagger members injector for WebFeedActivity. It first runs the injector supplied for
 * AppBaseActivity on the instance, then sets the activity's eventBus field from the provider, so
 * base-class members are filled before the subclass field. The static create method and the
 * constructor both build it from those two dependencies.
 */
package modularity.web;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.rx.eventbus.EventBus;

public final class WebFeedActivityInjectorFactory
    implements dagger.MembersInjector {

  private final dagger.MembersInjector<AppBaseActivity>
      baseInjector;
  private final javax.inject.Provider<
      EventBus> eventBus;

  @Override
  public void injectMembers(final Object instance) {
    injectActivity((WebFeedActivity) instance);
  }

  /**
   * Constructs a new {@link dagger.MembersInjector} for
   * {@link WebFeedActivity}.
   */
  public WebFeedActivityInjectorFactory(
      final dagger.MembersInjector<AppBaseActivity> baseInjector,
      final javax.inject.Provider<EventBus> eventBus
      ) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  public void injectActivity(final WebFeedActivity instance) {
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    this.baseInjector.injectMembers(instance);
    // eventBus.get() is called on every injection, so each activity receives whatever the provider
    // returns at that moment, which may or may not be one shared instance.
    instance.eventBus = eventBus.get();
  }

  public static dagger.MembersInjector<WebFeedActivity> create(
      final dagger.MembersInjector<AppBaseActivity> baseInjector,
      final javax.inject.Provider<EventBus> eventBus) {
    return new WebFeedActivityInjectorFactory(baseInjector, eventBus);
  }
}
