/*
 * Receives the value emitted by the language update request, casts it to a NewsFeed array and
 * passes it to the dialog's onLanguagesSaved; any other value type throws a ClassCastException.
 */
package com.valvaro.newfeed.dialog;

import rx.functions.Action1;
import modularity.core.NewsFeed;

/**
 * Callback for successful saving of Vernacular settings on server
 */

final class SelectVernacularSuccessCallback implements Action1 {
  private final SelectVernacularDialog dialog;

  private SelectVernacularSuccessCallback(SelectVernacularDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(SelectVernacularDialog dialog) {
    return new SelectVernacularSuccessCallback(dialog);
  }

  @Override
  public void call(Object o) {
    dialog.onLanguagesSaved((NewsFeed[]) o);
  }
}
