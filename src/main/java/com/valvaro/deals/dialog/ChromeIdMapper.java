/*
 * Adapts DealDialogOverChrome.onCloseIdMappingAction to an Rx Func1: it casts each incoming value
 * to Long and returns whatever that method produces.
 */
package com.valvaro.deals.dialog;

import rx.functions.Func1;

final class ChromeIdMapper implements Func1 {
  private final DealDialogOverChrome chrome;

  private ChromeIdMapper(DealDialogOverChrome chrome) {
    this.chrome = chrome;
  }

  public static Func1 create(DealDialogOverChrome chrome) {
    return new ChromeIdMapper(chrome);
  }

  @Override
  public Object call(Object value) {
    return chrome.onCloseIdMappingAction(((Long) value));
  }
}
