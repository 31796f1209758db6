package modularity.web;

import rx.functions.Action1;

final class BooleanActivityAction implements Action1 {
  private final WebFeedActivity$6 activity;

  private BooleanActivityAction(WebFeedActivity$6 activity) {
    this.activity = activity;
  }

  public static Action1 create(WebFeedActivity$6 activity) {
    return new BooleanActivityAction(activity);
  }

  @Override
  public void call(Object o) {
    WebFeedActivity$6.access$2400(activity, (Boolean) o);
  }
}
