/*
 * Forwards each item of a Void-typed Rx stream to AddValvaroCashFragment.onCompletion along with
 * the stored fragment. A cast to Void succeeds only for null, so the emission itself is the
 * signal.
 */
package com.zalreto.tapzocash.fragment;

/* package */ final class AddValvaroCashFragmentCompletionSubscriber implements rx.functions.Action1 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentCompletionSubscriber(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentCompletionSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.onCompletion(fragment, (Void) value);
  }
}
