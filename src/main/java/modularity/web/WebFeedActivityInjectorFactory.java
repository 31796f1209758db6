package modularity.web;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.rx.eventbus.EventBus;

public final class WebFeedActivityInjectorFactory
    implements a.MembersInjector {

  private final a.MembersInjector<AppBaseActivity>
      baseInjector;
  private final javax.a.Provider<
      EventBus> eventBus;

  @Override
  public void injectMembers(final Object instance) {
    injectActivity((WebFeedActivity) instance);
  }

  /**
   * Constructs a new {@link a.MembersInjector} for
   * {@link WebFeedActivity}.
   */
  public WebFeedActivityInjectorFactory(
      final a.MembersInjector<AppBaseActivity> baseInjector,
      final javax.a.Provider<EventBus> eventBus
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
    instance.eventBus27 = eventBus.get();
  }

  public static a.MembersInjector<WebFeedActivity> create(
      final a.MembersInjector<AppBaseActivity> baseInjector,
      final javax.a.Provider<EventBus> eventBus) {
    return new WebFeedActivityInjectorFactory(baseInjector, eventBus);
  }
}
