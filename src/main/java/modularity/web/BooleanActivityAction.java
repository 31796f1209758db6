/*
 * Adapts an Rx Action1 so that each emitted value, cast to Boolean, goes to the wrapped
 * WebFeedActivity's onRefreshRequested.
 */
package modularity.web;

import rx.functions.Action1;

final class BooleanActivityAction implements Action1 {
  private final WebFeedActivity activity;

  private BooleanActivityAction(WebFeedActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(WebFeedActivity activity) {
    return new BooleanActivityAction(activity);
  }

  @Override
  public void call(Object o) {
    activity.onRefreshRequested((Boolean) o);
  }
}
