/*
 * Provides one shared Rx Action1 instance that casts each received value to Throwable and hands it
 * to Logger.log.
 */
package modularity.web;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ThrowableLogger implements Action1 {
  private static final ThrowableLogger INSTANCE = new ThrowableLogger();

  private ThrowableLogger() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    Logger.log((Throwable) o);
  }
}
